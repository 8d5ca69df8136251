/*
 * Base for plain dialogs. onCreate sets content from createBinding and runs initView. When
 * isFullScreen returns true, it also hides the status bar and makes the window fill the screen in
 * both directions. Unlike the bottom-sheet base, showSafely and dismissSafely only check isShowing
 * and let exceptions reach the caller.
 */
package com.pelvivik.readpdf.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.R

@Suppress("DEPRECATION")
abstract class BaseDialog<VB : ViewDataBinding> constructor(private val context: Context, resId: Int) :
    Dialog(context, resId), View.OnClickListener {

    /**
     * Falls back to the app's default dialog theme.
     */
    constructor(context: Context): this(context, R.style.AppDialogTheme)

    /** The content's binding, set in onCreate. */
    lateinit var binding: VB

    fun dismissSafely() {
        if (!isShowing) return
        dismiss()
    }

    fun showSafely() {
        if (isShowing) return
        show()
    }

    @SuppressLint("PrivateResource")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = createBinding() as VB
        setContentView(binding.root)
        initView()

        // Checked after setContentView, so the window changes apply on top of the content already
        // set.
        if (isFullScreen()) {
            window?.apply {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                attributes = attributes.apply {
                    this.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }

    abstract fun isFullScreen(): Boolean
    abstract fun createBinding(): ViewDataBinding
    abstract fun initView()

    override fun onClick(v: View) {}
}
