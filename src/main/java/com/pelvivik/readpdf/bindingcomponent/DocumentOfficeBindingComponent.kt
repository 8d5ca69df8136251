package com.pelvivik.readpdf.bindingcomponent

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType

@Suppress("DEPRECATION")
object DocumentOfficeBindingComponent {

    /**
     * Picks the icon by DocumentType ordinal. An ordinal above 3 throws
     * NoWhenBranchMatchedException.
     */
    @BindingAdapter("setPdfIcon")
    @JvmStatic
    fun setFileIcon(view: ImageView, fileModel: FileModel) {
        // Drawable resource chosen by the document type's ordinal
        view.setImageResource(
            when (fileModel.documentType.ordinal) {
                // Only ordinal 0 uses isEncrypted to choose between two icons.
                0 -> {
                    if (fileModel.isEncrypted) 2131231444
                    else 2131231426
                }
                1 -> 2131231517
                2 -> 2131231351
                3 -> 2131231471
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
                0 -> 2131231426
                1 -> 2131231517
                2 -> 2131231351
                3 -> 2131231471
                else -> throw NoWhenBranchMatchedException()
            }

        )
    }

    /**
     * Receives seek bar progress as a fraction of max.
     */
    interface OnSeekBarChangeListener {
        fun onProgress(progress: Float)
    }
}
