/*
 * Shows a CloudAccount's account name and email in a list row. setCloudAccount stores the account
 * and sets bit 0x1, and invalidateAll sets 0x2. executeBindings acts when either bit is set,
 * covered by mask 0x3. The action image view passed to the superclass is not written by any
 * binding here.
 */
package com.pelvivik.readpdf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.data.entity.CloudAccount

class ItemCloudAccountBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : ItemCloudAccountBinding(
    bindingComponent,
    root,
    bindings[4] as ImageView,
) {
    /**
     * Starts as -1 until init's invalidateAll narrows it to 0x2.
     */
    var _dirtyFlags: Long = -1L
    val accountNameView: TextView
    val emailView: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex),
    )

    init {
        (bindings[0] as ConstraintLayout).tag = null
        accountNameView = bindings[1] as TextView
        this.accountNameView.tag = null
        emailView = bindings[2] as TextView
        this.emailView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    public override fun executeBindings() {
        val __dirtyFlags: Long
        synchronized(this) {
            __dirtyFlags = _dirtyFlags
            _dirtyFlags = 0L
        }
        val account = mCloudAccount

        // The email is read only when a bit in 0x3 is set and an account exists; otherwise it is
        // null.
        val cloudAccount2 =
            if ((__dirtyFlags and 0x3L) != 0L && account != null) account.email else null

        if ((__dirtyFlags and 0x3L) != 0L) {

            // A null account sets null text on the name view.
            this.accountNameView.setText(
                account?.accountName
            )

            // The email goes through TextBindingComponent.setTextContent, while the name uses a
            // plain setText.
            TextBindingComponent.setTextContent(
                this.emailView,
                cloudAccount2
            )
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            _dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) {
        if (_dirtyFlags != 0L) true else false
    }

    /**
     * No observables are registered, so an edit inside the account shows only after
     * setCloudAccount or invalidateAll.
     */
    public override fun onFieldChange(
        fieldId: Int,
        obj: Any?,
        observedFieldId: Int,
    ): Boolean = when (fieldId) {
        else -> false
    }

    override fun setCloudAccount(cloudAccount: CloudAccount?) {
        this.mCloudAccount = cloudAccount
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        notifyPropertyChanged(14)
        requestRebind()
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            14 -> setCloudAccount(variable as CloudAccount?)
            else -> return false
        }
        return true
    }
    companion object {
        val viewIdToIndex = SparseIntArray().apply {
            // Slot 4 is also the image view passed to the superclass, so the same view is
            // reachable both by id lookup and as a bound view.
            put(R.id.id_0339, 3)
            put(R.id.ic_cloud_account_action, 4)
        }
    }
}
