/*
 * Base for bottom sheets shown with the app's bottom-sheet theme. onCreate builds content from
 * createBinding, sets it, runs initView and stretches the window to full width. Any exception in
 * those steps is printed, and the dialog is dismissed on a later main-thread turn. showSafely and
 * dismissSafely check isShowing first and swallow any exception from show or dismiss.
 */
package com.pelvivik.readpdf.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelvivik.readpdf.R

@Suppress("DEPRECATION")
abstract class BaseBottomDialog<VB : ViewDataBinding> constructor(private val context: Context) :
    BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme), View.OnClickListener {

    lateinit var binding: VB

    fun dismissSafely() {
        kotlin.runCatching {
            // The lambda is inline, so this return leaves dismissSafely itself.
            if (!isShowing) return
            dismiss()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun showSafely() {
        kotlin.runCatching {
            if (isShowing) return
            show()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Override to return true so taps outside the sheet cancel it. onCreate reads it only once.
     */
    open fun shouldCancelOnTouchOutside(): Boolean = false

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        kotlin.runCatching {
            super.onCreate(savedInstanceState)
            setCanceledOnTouchOutside(shouldCancelOnTouchOutside())
            @Suppress("UNCHECKED_CAST")
            binding = createBinding() as VB
            setContentView(binding.root)
            initView()
            window?.apply {
                attributes = attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }.onFailure {
            it.printStackTrace()
            // Posted instead of called directly, so the dismissal runs after onCreate has
            // returned.
            Handler(Looper.getMainLooper()).post { dismissSafely() }
        }
    }

    /**
     * Call only after onCreate. The cast assumes binding.root sits inside the sheet's FrameLayout
     * container, whose BottomSheetBehavior is then forced open.
     */
    fun expand() {
        (binding.root.parent as FrameLayout).apply {
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    abstract fun createBinding(): ViewDataBinding
    abstract fun initView()

    override fun onClick(v: View) {}
}
