/*
 * Binds the transfer animation screen to its view model, where three live values choose the
 * animation, the message text and the indicator's progress. Setters and observed changes OR a bit
 * into mDirtyFlags and request a rebind. executeBindings then takes the bits under the lock and
 * updates only the affected views. Bits 1, 2 and 4 mark the animation, message and progress
 * values, 8 the view model and 16 a full rebind.
 */
package com.pelvivik.readpdf.databinding

import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.viewmodel.TransferAnimationViewModel

class ActvitityAnimationTransferBindingImpl private constructor(
    binder: DataBindingComponent?,
    root: View,
    objs: Array<Any?>,
) :
    ActvitityAnimationTransferBinding(
        binder,
        root,
        objs[1] as LottieAnimationView,
        objs[3] as LinearProgressIndicator,
        objs[2] as TextView,
    ) {

    /**
     * With no id map, all 4 views are found through their tags, and index 0 is the root layout.
     */
    constructor(binder: DataBindingComponent?, root: View) :
        this(binder, root, ViewDataBinding.mapBindings(binder, root, 4, null, null))

    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * Clears the locating tags, attaches this binding to the root and schedules the first full
     * bind.
     */
    init {
        this.animationView!!.tag = null
        (objs[0] as ConstraintLayout).tag = null
        this.progressIndicator!!.tag = null
        this.tvContent!!.tag = null

        this.setRootTag(root)

        this.invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (this.mDirtyFlags != 0L) true else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L
        }

        this.requestRebind()
    }

    /**
     * Ids follow the registration order in executeBindings (0 for the animation type, 1 for the
     * message, 2 for the progress), and only change code 0 marks a bit.
     */
    override fun onFieldChange(id: Int, `var`: Any?, m: Int): Boolean {
        when (id) {
            0 -> return this.onChangeAnimationType(m)
            1 -> return this.onChangeMessageText(m)
            2 -> {
                if (m != 0) {
                    return false
                }

                synchronized(this) {
                    this.mDirtyFlags = this.mDirtyFlags or 4L
                }

                return true
            }
            else -> return false
        }
    }

    override fun setViewModel(viewModel: TransferAnimationViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 8L
        }

        notifyPropertyChanged(14)

        this.requestRebind()
    }

    fun onChangeAnimationType(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1L
        }

        return true
    }

    fun onChangeMessageText(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2L
        }

        return true
    }

    /**
     * Flags are taken and reset under the lock, so changes made during the bind are kept for the
     * next pass.
     */
    override fun executeBindings() {
        var localId: Long
        synchronized(this) {
            localId = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val vm = this.mViewModel
        var animationFile: String? = null
        var message: String? = null
        var progress = 0

        // Each value is read and its observer re-registered only when its own bit, the view model
        // bit or the full-rebind bit is set, so a progress change alone leaves the animation and
        // the message untouched.
        if ((localId and 0x1fL) != 0L) {
            if ((localId and 0x19L) != 0L) {
                val animationType = vm?.resultView
                updateLiveDataRegistration(0, animationType)
                // The AnimationType's value string is handed to the animation view, and a null
                // view model or value yields null.
                animationFile = (animationType?.value as com.pelvivik.readpdf.data.enums.AnimationType?)?.value
            }

            if ((localId and 0x1aL) != 0L) {
                val messageText = vm?.messageView
                updateLiveDataRegistration(1, messageText)
                message = messageText?.value
            }

            if ((localId and 0x1cL) != 0L) {
                val progressView = vm?.progressView
                updateLiveDataRegistration(2, progressView)
                // A missing progress value unboxes to 0.
                progress = ViewDataBinding.safeUnbox(progressView?.value)
            }
        }

        if ((localId and 0x19L) != 0L) {
            this.animationView!!.setAnimation(animationFile)
        }

        if ((localId and 0x1cL) != 0L) {
            // The two-argument setProgress exists from API 24 and animates the change, while older
            // devices jump straight to the value.
            if (Build.VERSION.SDK_INT >= 24) {
                this.progressIndicator!!.setProgress(progress, true)
            } else {
                this.progressIndicator!!.setProgress(progress)
            }
        }

        if ((localId and 0x1aL) != 0L) {
            TextBindingComponent.setTextContent(this.tvContent, message)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setViewModel(variable as TransferAnimationViewModel?)
            else -> return false
        }
        return true
    }
}
