/*
 * Bundles the no-argument actions of the PDF preview screen into one Function0, with caseId
 * choosing which action invoke runs against the held activity and its PdfPreviewViewModel. Most
 * cases act and return Unit. Case 3 instead returns a new thumbnail adapter, so callers of that
 * case use the result as a factory value.
 */
package com.pelvivik.readpdf.view.pdf;

import androidx.core.os.BundleKt;

import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.PdfMode;
import com.pelvivik.readpdf.databinding.ActivityPdfPreviewBinding;
import com.pelvivik.readpdf.ext.IntentKt;
import com.pelvivik.readpdf.ext.StringKt;
import com.pelvivik.readpdf.view.cloud.CloudSignInActivity;
import com.pelvivik.readpdf.viewmodel.PdfPreviewViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class PdfPreviewCallback implements Function0 {
    public final int caseId;
    public final PdfPreviewActivity activity;

    public PdfPreviewCallback(PdfPreviewActivity pdfPreviewActivity, int i) {
        this.caseId = i;
        this.activity = pdfPreviewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 and 1 switch the view model's undo availability off and on.
            case 0:
                ((PdfPreviewViewModel) this.activity.getViewModel()).undoEnabled.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((PdfPreviewViewModel) this.activity.getViewModel()).undoEnabled.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                PdfPreviewActivity pdfPreviewActivity = this.activity;
                // With no conversion job there is nothing to cancel; passing a null cause gives
                // the job the default cancellation exception.
                Job job = ((PdfPreviewViewModel) pdfPreviewActivity.getViewModel()).convertJob;
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                return new PdfThumbnailAdapter(((PdfPreviewViewModel) this.activity.getViewModel()).core);
            case 4:
                // Logs the upload click with "preview" as its source, then opens cloud sign-in for
                // the file model carried in this screen's intent.
                StringKt.logEventOrEmptyBundle("file_upload_click", BundleKt.bundleOf(new Pair("source", "preview")));
                PdfPreviewActivity pdfPreviewActivity2 = this.activity;
                FileModel fileModel = IntentKt.getFileModel(pdfPreviewActivity2.getIntent());
                CloudSignInActivity.Companion.start(pdfPreviewActivity2, fileModel);
                return Unit.INSTANCE;
            case 5:
                this.activity.setPdfMode(PdfMode.NORMAL);
                return Unit.INSTANCE;
            default:
                StringKt.logEventOrEmptyBundle("file_edit_guide_click");
                ((ActivityPdfPreviewBinding) this.activity.getBinding()).secondIconButton.performClick();
                return Unit.INSTANCE;
        }
    }
}
