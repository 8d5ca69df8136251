/*
 * Completion callback for locking or unlocking a file from the main activity; kind 0 reports a
 * successful lock and any other value a successful unlock. Each branch shows a long toast,
 * dismisses the activity's loading dialog and document-more dialog when present, logs a named
 * event, and returns Unit.
 */
package com.pelvivik.readpdf.view.main;

import android.widget.Toast;

import com.pelvivik.readpdf.AppKt;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.base.BaseBottomDialog;
import com.pelvivik.readpdf.base.BaseDialog;
import com.pelvivik.readpdf.dialog.LockTypeDialog;
import com.pelvivik.readpdf.ext.StringKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LockTypeResultAction implements Function0<Unit> {

    public final int kind;

    public final LockTypeDialog dialog;

    public final MainActivity activity;

    public LockTypeResultAction(LockTypeDialog dialog, MainActivity activity, int data) {
        this.kind = data;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit;
        LockTypeDialog lockTypeDialog;
        unit = Unit.INSTANCE;
        lockTypeDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        // The default branch comes first but matches every kind except 0, so kind 1 gives the
        // unlock message, for example.
        switch (this.kind) {
            default: {
                MainActivity.Companion Companion = MainActivity.Companion;
                // Calling getClass() on a null dialog throws NullPointerException, so a null
                // dialog fails here before any toast is shown.
                lockTypeDialog.getClass();
                Toast.makeText(AppKt.getAppContext(), R.string.str_unlock_success, Toast.LENGTH_LONG).show();
                BaseDialog loadingDialog = mainActivity.loadingDialog;
                // Either dialog reference may be null, so each is dismissed only when set.
                if (loadingDialog != null) {
                    loadingDialog.dismissSafely();
                }
                BaseBottomDialog moreDialog = mainActivity.documentMoreDialog;
                if (moreDialog != null) {
                    moreDialog.dismissSafely();
                }
                // The event name differs by branch: file_unlock_success here, file_lock_success
                // for kind 0.
                StringKt.logEventOrEmptyBundle("file_unlock_success");
                return unit;
            }
            case 0: {
                MainActivity.Companion Companion2 = MainActivity.Companion;
                // This is the same null check on the dialog as in the unlock branch.
                lockTypeDialog.getClass();
                Toast.makeText(AppKt.getAppContext(), R.string.str_lock_success, Toast.LENGTH_LONG).show();
                BaseDialog loadingDialog2 = mainActivity.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismissSafely();
                }
                BaseBottomDialog moreDialog2 = mainActivity.documentMoreDialog;
                if (moreDialog2 != null) {
                    moreDialog2.dismissSafely();
                }
                StringKt.logEventOrEmptyBundle("file_lock_success");
                return unit;
            }
        }
    }
}
