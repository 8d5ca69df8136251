/*
 * Shows a bottom action sheet for one file, passing the listener, position, document type and
 * visibility flags to the layout. Builder's build returns the dialog without showing it. It
 * returns null unless the document type, listener and position are all set. Row clicks reach the
 * OnClickListener through its default click methods, and every dismiss also calls onDismiss.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.PosType
import com.pelvivik.readpdf.databinding.DialogDocumentMoreBinding

class DocumentMoreDialog(context: Context, val fileModel: FileModel) :
    BaseBottomDialog<DialogDocumentMoreBinding>(context) {

    var showFavorite: Boolean = false

    lateinit var onClickListener: OnClickListener

    lateinit var pos: PosType

    lateinit var documentType: DocumentType
    /**
     * Read by shouldCancelOnTouchOutside; false keeps the sheet open when the user taps outside
     * it.
     */
    @JvmField var cancelable: Boolean = true
    var showShare: Boolean = false

    override fun createBinding(): DialogDocumentMoreBinding {
        return DialogDocumentMoreBinding.inflate(layoutInflater)
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss on each dismiss call; a dismiss before onClickListener is set
        // would throw, and build rules that out.
        onClickListener.onDismiss()
    }

    override fun shouldCancelOnTouchOutside(): Boolean {
        return cancelable
    }

    override fun initView() {
        expand()
        binding.documentType = documentType
        binding.clickListener = onClickListener
        binding.posType = pos
        binding.showIcon = showFavorite
        binding.showShare = showShare
        binding.fileModel = fileModel
    }

    companion object {
        class Builder(
            @JvmField val context: Context,
            @JvmField val fileModel: FileModel
        ) {
            var documentType: DocumentType? = null
            var listener: OnClickListener? = null
            var pos: PosType? = null
            var showFavorite = false
            /**
             * showShare and cancelable have no setter method, so callers assign them directly
             * before build.
             */
            var showShare = false
            var cancelable = true

            fun setDocumentType(documentType: DocumentType?): Builder {
                this.documentType = documentType
                return this
            }

            fun setShowFavorite(showFavorite: Boolean): Builder {
                this.showFavorite = showFavorite
                return this
            }

            fun setListener(listener: OnClickListener?): Builder {
                this.listener = listener
                return this
            }

            fun setPos(pos: PosType?): Builder {
                this.pos = pos
                return this
            }

            fun build(): DocumentMoreDialog? {
                // Each of documentType, listener and pos must be non-null, otherwise build returns
                // null; the flags keep their defaults (false, false, true) unless assigned.
                return documentType?.let { type ->
                    listener?.let { clickListener ->
                        pos?.let { posType ->
                            DocumentMoreDialog(context, fileModel).apply {
                                this.documentType = type
                                this.onClickListener = clickListener
                                this.pos = posType
                                this.showFavorite = this@Builder.showFavorite
                                this.showShare = this@Builder.showShare
                                this.cancelable = this@Builder.cancelable
                            }
                        }
                    }
                }
            }
        }

        interface OnClickListener {
            fun onOpen()
            fun onRename()
            fun onShare()
            fun onDelete()
            fun onMove()
            fun onCopy()
            fun onDetails()
            fun onFavorite()
            fun onPrint()
            fun onBookmark()
            fun onAddToCloud()
            fun onSetDefault()
            fun onSelectAll()
            /**
             * Called from the dialog's dismiss override rather than from a row.
             */
            fun onDismiss()

            // The layout's rows (dialog_document_more) call these; each passes on to its job:
            // bookmark, print, details, share, PDF to image, lock, unlock, delete, go to page,
            // split, rename, upload and merge.
            fun onMenuIconClick() = onMove()
            /**
             * Each default forwards to a single abstract callback, and the target is set by the
             * body. For example, onPrintClick calls onRename, onDeleteClick calls onOpen and
             * onMenuLayoutClick calls onDelete. The thirteen defaults reach every abstract method
             * except onDismiss, which is called from dismiss.
             */
            fun onPrintClick() = onRename()
            fun onPropertiesClick() = onShare()
            fun onShareClick() = onAddToCloud()
            fun onViewClick() = onDetails()
            fun onMenuRenamaClick() = onSelectAll()
            fun onFavoriteClick() = onCopy()
            fun onDeleteClick() = onOpen()
            fun onRenameClick() = onBookmark()
            fun onMenuTopClick() = onFavorite()
            fun onEditClick() = onPrint()
            fun onMoveFileClick() = onSetDefault()
            fun onMenuLayoutClick() = onDelete()
        }
    }
}
