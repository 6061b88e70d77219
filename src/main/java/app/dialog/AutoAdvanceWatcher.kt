/*
 * Moves focus forward once a code-entry box is filled. After each edit, if the watched view's id
 * is et_digit_one, et_digit_two or et_digit_three and its text is exactly one character long,
 * focus goes to nextView. Empty or longer text, a null nextView or any other id does nothing.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.synemex.phlebo.IdRes

class AutoAdvanceWatcher   : TextWatcher {
    private val currentView: View
    private val nextView: View?

    constructor(currentView: View, nextView: View?) {
        this.currentView = currentView
        this.nextView = nextView
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        when (currentView.id) {
            IdRes.et_digit_one ->
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            IdRes.et_digit_two ->
                if (text.length == 1) {
                    nextView?.requestFocus()
                }
            IdRes.et_digit_three -> if (text.length == 1) nextView?.requestFocus()
        }
    }
}
