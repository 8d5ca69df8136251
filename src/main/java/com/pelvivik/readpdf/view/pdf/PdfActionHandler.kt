/*
 * Routes a two-argument callback to one of three behaviours, chosen by kind. Kind 0 moves a
 * PdfPreviewActivity to a page. Kind 1 reacts to a file selection in PdfSelectActivity according
 * to the select action in its intent. Every other kind adds files to, or removes them from, the
 * UselessFileFragment's selected set. Each branch casts target and both arguments unchecked, so a
 * host or argument that does not match the kind throws ClassCastException.
 */
package com.pelvivik.readpdf.view.pdf

import androidx.lifecycle.MutableLiveData
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.LockType
import com.pelvivik.readpdf.dialog.LockTypeDialog
import com.pelvivik.readpdf.ext.getSelectAction
import com.pelvivik.readpdf.utils.ThrottleClickHandler
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.pdf.select.PdfSelectCallback
import com.pelvivik.readpdf.view.pdf.select.PdfSelectCallback2
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileFragment
import app.deferred.ResourceFactory
import kotlin.NoWhenBranchMatchedException

/**
 * target and kind are fixed at construction and must agree, because kind alone decides which type
 * target is cast to in invoke.
 */
class PdfActionHandler(
    val target: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {


    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                // Both arguments must be Int, and only p2 reaches goToPage; for example (12, 3)
                // moves the preview to page index 3.
                val (pageCount, pageIndex) = p1 as Int to p2 as Int
                (target as PdfPreviewActivity).goToPage(pageIndex)
                return Unit
            }
            1 -> {
                val (selectCount, model) = p1 as Int to p2 as FileModel
                val activity = target as PdfSelectActivity
                // Branching is on the enum ordinal, so it follows declaration order: reordering
                // the enum silently changes which branch runs, and any ordinal above 5 throws
                // NoWhenBranchMatchedException.
                when (activity.intent.getSelectAction().ordinal) {
                    0, 1 -> {
                        // 更新选择数量显示
                        activity.viewModel.selectCountLive.value = selectCount
                    }
                    2 -> {
                        val callback = PdfSelectCallback2(activity, model, 3)
                        // Locked files must pass the enter-password dialog first; the callback then
                        // runs only through onPasswordSet, so cancelling the dialog does nothing.
                        if (model.isEncrypted){
                            val dialog = LockTypeDialog(activity, LockType.TYPE_ENTER, model)
                            dialog.onPasswordSet = ThrottleClickHandler(callback, 2)
                            dialog.show()
                        }else{
                            callback.invoke()
                        }
                    }
                    // Unlike ordinals 2 and 5, this branch always opens the dialog without
                    // checking isEncrypted, and it also sets a cancel handler.
                    3 -> {
                        val dialog = LockTypeDialog(activity, LockType.TYPE_LOCK, model)
                        dialog.onPasswordSet = PdfSelectCallback(activity, model, 3)
                        dialog.onCancel = ResourceFactory(27) as () -> Unit
                        dialog.show()
                    }
                    // Same dialog flow as ordinal 3, but with the unlock type and a
                    // PdfSelectCallback built with 0 instead of 3.
                    4 -> {
                        val dialog = LockTypeDialog(activity, LockType.TYPE_UNLOCK, model)
                        dialog.onPasswordSet = PdfSelectCallback(activity, model, 0)
                        dialog.onCancel = ResourceFactory(27) as () -> Unit
                        dialog.show()
                    }
                    // Non-VIP users never reach the file logic. VIP users follow the same
                    // encrypted-or-direct path as ordinal 2, with a callback built with 4.
                    5 -> {
                        if (VipHelper.isVip()) {
                            val callback = PdfSelectCallback2(activity, model, 4)
                            if (model.isEncrypted){
                                val dialog = LockTypeDialog(activity, LockType.TYPE_ENTER, model)
                                dialog.onPasswordSet = ThrottleClickHandler(callback, 2)
                                dialog.show()
                            }else{
                                callback.invoke()
                            }
                        } else {
                            // 非会员跳转到会员页
                            PremiumActivity.start(activity)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Unit is returned to satisfy Function2's Any? result; callers get nothing else
                // from this branch.
                return Unit
            }
            else -> {
                val (files, isSelected) = p1 as List<Any?> to p2 as Boolean
                val uselessFileViewModel = (target as UselessFileFragment).viewModel
                val selectedFiles = uselessFileViewModel.selectedFiles as MutableLiveData<Set<Any?>>
                // A null LiveData value counts as an empty set, so the first selection still
                // works.
                val current = selectedFiles.value ?: emptySet()
                // Set arithmetic ignores duplicates and absent items. From {a, b} with files [b,
                // c], selecting gives {a, b, c} and deselecting gives {a}.
                selectedFiles.value = if (isSelected) {
                    current + files
                } else {
                    current - files
                }
                return Unit
            }
        }
    }
}
