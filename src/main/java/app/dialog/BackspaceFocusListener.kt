package app.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.synemex.phlebo.IdRes

/**
 * When backspace is pressed in an empty box other than et_digit_one, this clears previousView and
 * moves focus to it.
 */
class BackspaceFocusListener   : View.OnKeyListener {
    private val currentView: EditText
    private val previousView: EditText?

     constructor(currentView: EditText, previousView: EditText?) {
        this.currentView = currentView
        this.previousView = previousView
    }

    /**
     * Only key down moves back, so one press clears and focuses one box.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN && currentView.id != IdRes.et_digit_one && currentView.text.isEmpty()) {
            previousView?.setText(null)
            previousView?.requestFocus()
            // Returning true consumes the delete key so the empty box does not handle it as well.
            return true
        }
        return false
    }
}
