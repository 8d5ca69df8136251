/*
 * Binds one row of a language list. The row's locale supplies the label text, and comparing it
 * with the locale held in the adapter's observable field decides whether the row is drawn as the
 * chosen one. Setters and the field-change callback only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views whose
 * inputs changed. The adapter's field is watched through registration slot 0, so changing the
 * selected locale restyles the row without any setter call.
 */
package com.pelvivik.readpdf.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import com.pelvivik.readpdf.bindingcomponent.RenderBindingComponent
import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.utils.LocaleUtils
import com.pelvivik.readpdf.view.language.LanguageListAdapter
import java.util.Locale

open class ItemLanguageListBindingImpl(
    bindingComponent: Any?,
    root: View,
    nameText: TextView,
    flagImage: ImageView,
    rootLayout: ConstraintLayout
) : ItemLanguageListBinding(bindingComponent, root, nameText, flagImage, rootLayout) {
    // Dirty bits: 1 = adapter's locale field, 2 = adapter, 4 = locale, 8 = everything
    @JvmField var mDirtyFlags: Long = 0L

    override fun setAdapter(adapter: LanguageListAdapter?) {
        this.mAdapter = adapter
        synchronized(this) {
            // Bit 2 lies inside mask 15, so a new adapter makes executeBindings re-register slot 0
            // on that adapter's field.
            mDirtyFlags = mDirtyFlags or 2L
        }

        this.notifyPropertyChanged(1)
        this.requestRebind()
    }

    override fun setLocale(locale: Locale?) {
        this.mLocale = locale
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }

        // Bit 4 lies in both masks 12 and 15, so a new locale recomputes the label and the
        // selection styling.
        this.notifyPropertyChanged(7)
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 lies in both masks 12 and 15, so the next pass rebinds every view.
            mDirtyFlags = 8L
        }

        this.requestRebind()
    }

    /**
     * Slot 0 is the adapter's locale field registered in executeBindings. Only field id 0 sets bit
     * 1, and returning true tells the caller that a rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                observable as ObservableField<*>?
                if (fieldId != 0) {
                    false
                } else {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }

                    true
                }
            }
            else -> false
        }
    }

    override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a change that lands during
            // binding sets fresh bits and gets its own pass instead of being lost.
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        var nameTextJavaLangStringNull: String? = null
        val adapter: LanguageListAdapter? = this.mAdapter
        val locale: Locale? = this.mLocale
        var age: ObservableField<*>? = null
        var isSameLanguage = false
        if (flags and 15L != 0L) {

            // Registering the current field on every pass moves the listener onto a new adapter's
            // field, or releases slot 0 when the adapter or its field is null.
            age = adapter?.localeLazy?.value as ObservableField<*>?
            this.updateRegistration(0, age)
            // The comparison is between the adapter's selected locale and this row's locale, and
            // it yields the one boolean behind all three selection cues below. A null field value
            // passes null to LocaleUtils.isSameLanguage.
            isSameLanguage = LocaleUtils.isSameLanguage((age?.get() as Locale?), locale)
        }

        if (flags and 12L != 0L) {
            // Chinese rows use the full display name, which also carries the region or script, so
            // variants of zh stay distinguishable. Other languages show only the language name,
            // each written in its own locale.
            if (locale!!.language == "zh") {
                nameTextJavaLangStringNull = locale.getDisplayName(locale)
            } else {
                nameTextJavaLangStringNull = locale.getDisplayLanguage(locale)
            }
        }

        if (flags and 12L != 0L) {
            TextViewBindingAdapter.setText(this.nameText, nameTextJavaLangStringNull)
        }

        // All three cues share one boolean, so the bold label, the flag image visibility and the
        // root layout's selected state always change together.
        if (flags and 15L != 0L) {
            TextBindingComponent.setBoldTypeface(this.nameText, isSameLanguage)
            RenderBindingComponent.setVisible(this.flagImage, isSameLanguage)
            RenderBindingComponent.setSelectedFlag(this.rootLayout, isSameLanguage)
        }
    }

    /**
     * Returns false for ids other than 1 and 7, so the caller knows this binding does not hold
     * that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setAdapter(variable as LanguageListAdapter?)
            7 -> setLocale(variable as Locale?)
            else -> return false
        }
        return true
    }
}
