/*
 * Runs one of two delayed UI steps picked by id, casting its two untyped arguments differently in
 * each branch. Id 0 expects a fragment and an EditText; it hides the keyboard for the search field
 * and moves the cursor to the end of the text. Any other id expects an ad row holder and its
 * ReFileAdAdapter, and either hides the ad container or loads the native ad, depending on which
 * tab is active.
 */
package com.pelvivik.readpdf.view.main

import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.databinding.ItemAdBinding
import com.pelvivik.readpdf.ext.getMainViewModel
import com.pelvivik.readpdf.ext.hide

class MainDeferredAction(
    private val id: Int,
    private val query:Any?,
    private val keywords:Any?
) : Runnable {

    override fun run() {
        when(id){
            0 -> {
                val fragment = query as BaseMainDocumentFragment
                KeyboardUtils.hideSoftInput(fragment.binding.documentLayout.searchEdit)
                (keywords as EditText).setSelection((keywords as EditText).text.length)
            }
            else -> {
                val viewHolder =query as DataBindingHolder<ItemAdBinding>
                // When the container's context is not MainActivity, the row is left as it is.
                if (viewHolder.binding.adContainer.context is MainActivity) {
                    val adapter = keywords as ReFileAdAdapter
                    // The adapter's sortType ordinal is compared with the tab index in
                    // progressData; for example, ordinal 1 against value 1 loads the ad, and
                    // ordinal 1 against 0 hides the container.
                    val adIndex = adapter.sortType
                    val currentindex = (viewHolder.binding.adContainer.context as MainActivity).getMainViewModel().progressData.value
                    // Only the ad of the currently shown tab loads a native ad
                    if (currentindex == null || adIndex.ordinal != currentindex) {
                        viewHolder.binding.adContainer.hide()
                    } else {
                        NativeAd.showNative("native_main", viewHolder.binding.adContainer, MainEventListener(1))
                    }
                }
            }
        }
    }
}
