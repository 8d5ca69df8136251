/*
 * Lists the supported locales for picking, with the saved locale always first. Each row's binding
 * gets its locale and a reference to this adapter. A click on a row stores that locale in
 * localeLazy's observable field, which holds the current choice and starts at the saved locale, so
 * bound layouts can follow the choice through the adapter.
 */
package com.pelvivik.readpdf.view.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.ItemLanguageListBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.utils.LocaleUtils
import java.util.Locale

class LanguageListAdapter(context: Context) : BaseQuickAdapter<Locale, DataBindingHolder<ItemLanguageListBinding>>() {
    init {
        val currentLocale = LocaleUtils.getSavedLocale(context)
        val locales = LocaleUtils.getSupportedLocales().toMutableList()
        // Matching is by language through isSameLanguage, not by full locale equality; index is -1
        // when no supported locale matches.
        val index = locales.indexOfFirst { locale ->
            LocaleUtils.isSameLanguage(currentLocale, locale)
        }
        // The current locale always comes first in the list
        if (index == -1) {
            // A saved locale with no supported match is still offered, so the list is one longer
            // than the supported set.
            locales.add(0, currentLocale)
        } else {
            // For example, supported [en, fr, de] with fr saved gives index 1; fr is removed and
            // re-added at 0, giving [fr, en, de] with no duplicate.
            locales.add(0, locales.removeAt(index))
        }
        submitList(locales)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemLanguageListBinding>,
        position: Int,
        item: Locale?
    ) {
        if (item != null) {
            val binding = holder.binding
            binding.locale = item
            // ObservableField.set notifies its observers only when the new locale differs from the
            // held one, so clicking the chosen row again changes nothing.
            holder.itemView.setThrottledClickListener { localeLazy.value.set(item) }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): DataBindingHolder<ItemLanguageListBinding> {
        return DataBindingHolder<ItemLanguageListBinding>(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_language_list,
                parent,
                false
            ) as ItemLanguageListBinding
        ).apply {
            // Each row's binding gets this adapter so that the layout can reach localeLazy.
            binding.adapter = this@LanguageListAdapter
        }
    }

    /**
     * Built on first access, the first click or the first read from a binding; it holds the chosen
     * locale and starts at the saved one.
     */
    val localeLazy = lazy {
        androidx.databinding.ObservableField(LocaleUtils.getSavedLocale(context))
    }
}
