/*
 * Data-binding adapters that put a document icon on an ImageView. setPdfIcon takes a FileModel and
 * setDocumentTypeIcon takes a DocumentType. Both map ordinals 0 to 3 onto four drawables, and a
 * higher ordinal throws NoWhenBranchMatchedException during binding. The object also holds the
 * fractional-progress callback interface that SeekBarProgressListener calls.
 */
package com.pelvivik.readpdf.bindingcomponent

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType

@Suppress("DEPRECATION")
object DocumentOfficeBindingComponent {

    @BindingAdapter("setPdfIcon")
    @JvmStatic
    fun setFileIcon(view: ImageView, fileModel: FileModel) {
        // Drawable resource chosen by the document type's ordinal
        view.setImageResource(
            when (fileModel.documentType.ordinal) {
                // Only ordinal 0 uses isEncrypted to choose between two icons.
                0 -> {
                    // For example, an encrypted FileModel with ordinal 0 gets ic_doc_pdf_cloud,
                    // and an unencrypted one gets ic_doc_pdf.
                    if (fileModel.isEncrypted) R.drawable.ic_doc_pdf_cloud
                    else R.drawable.ic_doc_pdf
                }
                1 -> R.drawable.ic_doc_word
                2 -> R.drawable.ic_doc_excel
                3 -> R.drawable.ic_doc_ppt
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    /**
     * Same mapping as setPdfIcon without the encrypted case. Reordering DocumentType changes both.
     */
    @BindingAdapter("setDocumentTypeIcon")
    @JvmStatic
    fun setDocumentTypeIcon(view: ImageView, documentType: DocumentType) {
        view.setImageResource(
            when (documentType.ordinal) {
                0 -> R.drawable.ic_doc_pdf
                1 -> R.drawable.ic_doc_word
                2 -> R.drawable.ic_doc_excel
                3 -> R.drawable.ic_doc_ppt
                else -> throw NoWhenBranchMatchedException()
            }

        )
    }

    /**
     * Receives the seek position as a fraction of the bar's maximum.
     */
    interface OnSeekBarChangeListener {
        fun onProgress(progress: Float)
    }
}
