package app.dialog

import android.widget.EditText
import com.pelvivik.readpdf.ext.showKeyboard

/**
 * Posted shortly after a dialog opens: focuses the field and shows the keyboard for it.
 */
class FocusRunnable(private val editText: EditText, private val mode: Int) : Runnable {
    override fun run() {
        editText.showKeyboard()
    }
}
