/*
 * Forwards the dialog's cancel event to the authorization dialog's click listener as onCancel,
 * ignoring the interface argument.
 */
package app.dialog

import android.content.DialogInterface
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog

class AuthorizationCancelListener(val dialog: AuthorizationRequestDialog) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        dialog.onClickListener.onCancel()
    }
}
