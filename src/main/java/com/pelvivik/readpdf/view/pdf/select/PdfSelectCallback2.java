/*
 * Groups the follow-up actions of the PDF selection screen for one FileModel, with caseId choosing
 * the action. Cases 0 and 1 record a new isEncrypted value, drop the model from the list and show
 * a success dialog. That dialog's close action is another instance of this class running case 2,
 * which opens the preview. Case 3 opens the split screen, and any other caseId starts a conversion
 * while its progress dialog is shown.
 */
package com.pelvivik.readpdf.view.pdf.select;

import app.deferred.ResourceFactory;
import app.dialog.ValueFactory;

import com.pelvivik.readpdf.base.BaseDialog;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.dialog.HandleConvertDialog;
import com.pelvivik.readpdf.dialog.LockTypeSuccessDialog;
import com.pelvivik.readpdf.view.pdf.ConvertProgressCallback;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.view.pdf.spilt.PdfSpiltActivity;
import com.pelvivik.readpdf.viewmodel.PdfSelectViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdfSelectCallback2 implements Function0<Unit> {
    /**
     * Final like the other fields, so each instance always performs the same single action.
     */
    public final int caseId;
    public final FileModel model;
    public final PdfSelectActivity activity;

    public PdfSelectCallback2(FileModel fileModel, PdfSelectActivity pdfSelectActivity, int i) {
        this.caseId = i;
        this.model = fileModel;
        this.activity = pdfSelectActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.caseId) {
            case 0:
                FileModel fileModel = this.model;
                // Cases 0 and 1 differ only in the isEncrypted value written to the model before it is
                // handed to the adapter. The loading dialog is dismissed, if one exists, before
                // the success dialog appears.
                fileModel.isEncrypted = false;
                PdfSelectActivity pdfSelectActivity = this.activity;
                // The model leaves the adapter but is still passed on, with its updated flag, to
                // the success dialog and its close action.
                pdfSelectActivity.getAdapter().remove(fileModel);
                BaseDialog baseDialog = pdfSelectActivity.loadingDialog;
                if (baseDialog != null) {
                    baseDialog.dismissSafely();
                }
                LockTypeSuccessDialog lockTypeSuccessDialog = new LockTypeSuccessDialog(pdfSelectActivity, this.model);
                lockTypeSuccessDialog.onDoneClick = new ResourceFactory(27);
                // Closing the dialog runs case 2 for the same model, which opens it in the PDF
                // preview.
                lockTypeSuccessDialog.onCloseClick = new PdfSelectCallback2(this.activity, this.model, 2);
                lockTypeSuccessDialog.show();
                return Unit.INSTANCE;
            case 1:
                FileModel fileModel2 = this.model;
                fileModel2.isEncrypted = true;
                PdfSelectActivity pdfSelectActivity2 = this.activity;
                pdfSelectActivity2.getAdapter().remove(fileModel2);
                BaseDialog baseDialog2 = pdfSelectActivity2.loadingDialog;
                if (baseDialog2 != null) {
                    baseDialog2.dismissSafely();
                }
                LockTypeSuccessDialog lockTypeSuccessDialog2 = new LockTypeSuccessDialog(pdfSelectActivity2, this.model);
                lockTypeSuccessDialog2.onDoneClick = new ResourceFactory(27);
                lockTypeSuccessDialog2.onCloseClick = new PdfSelectCallback2(this.activity, this.model, 2);
                lockTypeSuccessDialog2.show();
                return Unit.INSTANCE;
            case 2:
                FileModel fileModel3 = this.model;
                PdfSelectActivity pdfSelectActivity3 = this.activity;
                pdfSelectActivity3.startActivity(PdfPreviewActivity.Companion.createIntent(pdfSelectActivity3, fileModel3));
                return Unit.INSTANCE;
            case 3:
                FileModel fileModel4 = this.model;
                PdfSelectActivity pdfSelectActivity4 = this.activity;
                pdfSelectActivity4.startActivity(PdfSpiltActivity.Companion.createIntent(pdfSelectActivity4, fileModel4));
                return Unit.INSTANCE;
            default:
                FileModel fileModel5 = this.model;
                PdfSelectActivity pdfSelectActivity5 = this.activity;
                // The dialog is built first so the convert action and the progress callback are
                // both bound to it before the task starts. The progress callback is case 1 of
                // ConvertProgressCallback, which only lets the value grow.
                HandleConvertDialog handleConvertDialog = new HandleConvertDialog(pdfSelectActivity5);
                handleConvertDialog.onConvertAction = new ValueFactory(pdfSelectActivity5, 5);
                PdfSelectViewModel pdfSelectViewModel = (PdfSelectViewModel) pdfSelectActivity5.getViewModel();
                ConvertProgressCallback progressCallback = new ConvertProgressCallback(handleConvertDialog, 1);
                PdfSelectCallback pdfSelectCallback = new PdfSelectCallback(handleConvertDialog, pdfSelectActivity5);
                // The task receives the model plus the progress and completion callbacks; the
                // completion callback holds both the dialog and the activity, and the dialog is
                // shown right after the task is started.
                pdfSelectViewModel.startConvertTask(fileModel5, progressCallback, pdfSelectCallback);
                handleConvertDialog.show();
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes the activity first but sets the same fields as the other constructor; the success
     * dialogs above use it to build their case 2 close action.
     */
    public PdfSelectCallback2(PdfSelectActivity pdfSelectActivity, FileModel fileModel, int i) {
        this.caseId = i;
        this.activity = pdfSelectActivity;
        this.model = fileModel;
    }
}
