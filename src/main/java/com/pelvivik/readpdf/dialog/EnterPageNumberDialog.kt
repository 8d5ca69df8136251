/*
 * Shows a bottom dialog that takes a page number from the user and hands it to
 * OnClickListener.onPageEntered. Builder's pageNumber is the document's page count: it is copied
 * into totalPage. Builder's show creates nothing unless that count is at least 1 and a listener is
 * set. The read button parses the text held in pageNumber and ignores anything that is not a
 * positive integer; otherwise it reports the number and closes the dialog.
 */
package com.pelvivik.readpdf.dialog

import android.content.Context
import androidx.databinding.ObservableField
import com.pelvivik.readpdf.base.BaseBottomDialog
import com.pelvivik.readpdf.databinding.DialogEnterPageNumberBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.ext.showKeyboard
import listeners.InputTouchListener

class EnterPageNumberDialog(context: Context) :
    BaseBottomDialog<DialogEnterPageNumberBinding>(context) {
    /**
     * Copied from Builder and bound to the layout as the page count.
     */
    var totalPage: Int = 0
    var onClickListener: OnClickListener? = null
    val pageNumber = ObservableField<String>()
    override fun createBinding(): DialogEnterPageNumberBinding {
        return DialogEnterPageNumberBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Any Throwable during setup is printed and swallowed, so the dialog can stay up with only
        // part of its views wired.
        try {
            expand()
            binding.dialog = this
            binding.totalPage = totalPage
            binding.pageNumberInput.requestFocus()
            binding.pageNumberInput.showKeyboard()
            binding.pageNumberInput.setOnTouchListener(InputTouchListener(2))
            binding.readButton.setThrottledClickListener {
                val pageNumber = this.pageNumber.get()?.toIntOrNull()
                // Empty, null or non-numeric text gives null, and zero or negative numbers are
                // also dropped without feedback. Nothing above totalPage is rejected here, so with
                // totalPage 10 an input of 12 reaches onPageEntered.
                if (pageNumber == null) {
                    return@setThrottledClickListener
                }
                if (pageNumber <= 0) {
                    return@setThrottledClickListener
                }
                onClickListener?.onPageEntered(pageNumber)
                dismissSafely()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    companion object {
        class Builder(@JvmField val context: Context) {
            /**
             * -1 means unset; show treats anything below 1 as no pages and does nothing.
             */
            var pageNumber: Int = -1
            private var listener: OnClickListener? = null
            fun setPageNumber(pageNumber: Int): Builder {
                return apply { this.pageNumber = pageNumber }
            }

            fun setListener(listener: OnClickListener?): Builder {
                return apply { this.listener = listener }
            }

            fun show() {
                val page = pageNumber
                if (page >= 1) {
                    val l = listener
                    if (l != null) {
                        EnterPageNumberDialog(context).apply {
                            this.totalPage = this@Builder.pageNumber
                            this.onClickListener = l
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }?.showSafely()
            }
        }

        fun interface OnClickListener {
            fun onPageEntered(pageNumber: Int)
        }
    }
}
