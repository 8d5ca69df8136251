/*
 * Pushes conversion progress values into a HandleConvertDialog's progress holder and keeps the
 * shown value from going backwards. Both caseId branches run the same update.
 */
package com.pelvivik.readpdf.view.pdf;

import com.pelvivik.readpdf.dialog.HandleConvertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConvertProgressCallback implements Function1 {
    public final int caseId;
    public final HandleConvertDialog dialog;

    public ConvertProgressCallback(HandleConvertDialog handleConvertDialog, int i) {
        this.caseId = i;
        this.dialog = handleConvertDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        switch (this.caseId) {
            case 0:
                Integer p2 = (Integer) p;
                HandleConvertDialog handleConvertDialog = this.dialog;
                // A missing value counts as 0, so the first positive update is stored. For
                // example, with 40 stored, 30 is ignored and 55 replaces it, and an equal value is
                // not written again.
                Integer value = (Integer) handleConvertDialog.getProgress().get();
                // Only move the progress forward
                if ((value != null ? value.intValue() : 0) < p2.intValue()) {
                    handleConvertDialog.getProgress().set(p2);
                }
                break;
            default:
                Integer p3 = (Integer) p;
                HandleConvertDialog handleConvertDialog2 = this.dialog;
                Integer value2 = (Integer) handleConvertDialog2.getProgress().get();
                if ((value2 != null ? value2.intValue() : 0) < p3.intValue()) {
                    handleConvertDialog2.getProgress().set(p3);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
