/*
 * Adds a TextWatcher to an EditText that hands the full text, as a String, to a callback after
 * each change; the other two hooks do nothing.
 */
package app.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Extension function to simplify setting an afterTextChanged action to EditText components.
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (afterText: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable becomes the string "null" through Kotlin's nullable toString.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // ignore
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // ignore
        }
    })
}
