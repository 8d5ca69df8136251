/*
 * Toggles password visibility when a finger lifts near the field's right icon, flipping the
 * dialog's passwordVisible flag and swapping the transformation method to match.
 */
package app.dialog

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.dialog.LockTypeDialog

class PasswordToggleTouchListener(val passwordField: EditText, val dialog: LockTypeDialog) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
       try{
           when (event!!.action) {
               MotionEvent.ACTION_UP -> {
                   // Index 2 is the right drawable; e.g. right 1000 px, icon 48 px and 20 dp at
                   // density 3 give touchStart 892.
                   val drawableRight = passwordField.compoundDrawables[2]
                   val iconWidth = drawableRight.bounds.width()
                   val touchArea = ConvertUtils.dp2px(20.0f)
                   val touchStart = passwordField.right - iconWidth - touchArea

                   if (event.rawX >= touchStart) {
                       // A null flag counts as hidden, so the first tap shows the text.
                       dialog.passwordVisible.set(dialog.passwordVisible.get() != true)
                       passwordField.transformationMethod = if (dialog.passwordVisible.get() == true) {
                           HideReturnsTransformationMethod.getInstance()
                       } else {
                           PasswordTransformationMethod.getInstance()
                       }
                       passwordField.setSelection(passwordField.text.length) // keep cursor at end
                       return true
                   }
               }
           }}catch (e:Throwable){
           // Any exception, such as a null event or no right drawable, is printed and the touch
           // returns false.
           e.printStackTrace()
       }
        return false
    }
}
