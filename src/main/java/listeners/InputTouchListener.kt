package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.pelvivik.readpdf.ext.showKeyboard

/**
 * Brings the keyboard back when the page-number field is tapped; the touch still reaches the
 * field.
 */
class InputTouchListener(private val mode: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) (v as? EditText)?.showKeyboard()
        return false
    }
}
