/*
 * Serves three roles, each chosen by the caller: a TabLayoutMediator tab strategy, an activity
 * result callback and a Play services success listener. target is cast to whatever each role
 * needs. Each tab gets a custom view inflated from tab_document_type, titled with the DocumentType
 * entry name at that position, with text and background tinted per type. A RESULT_OK activity
 * result switches MainActivity to its document tab. A success result is forwarded to target,
 * invoked as a function.
 */
package com.pelvivik.readpdf.view.main

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.databinding.TabDocumentTypeBinding
import kotlin.NoWhenBranchMatchedException

class DocumentTabConfigurator(private val target: Any, private val type: Int) :
    TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult> {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // target must be a BaseMainDocumentFragment here; attachToParent is false because the view
        // is attached as the tab's custom view instead.
        val tabBinding =
            DataBindingUtil.inflate<TabDocumentTypeBinding>(
                (target as BaseMainDocumentFragment).layoutInflater,
                R.layout.tab_document_type,
                tab.view,
                false,
            )
        // Tab position indexes DocumentType.entries directly, so a position past the last entry
        // throws IndexOutOfBoundsException.
        val documentType = DocumentType.entries[position]
        val title = documentType.name
        tabBinding.titleText.text = title

        // Text tint per document type
        val tintId = when (documentType.ordinal) {
            // Ordinals 0 to 3 map to the pdf, word, excel and ppt colors, and any further entry
            // throws; the background mapping below follows the same order.
            0 -> R.color.c_tab_text_pdf
            1 -> R.color.c_tab_text_word
            2 -> R.color.c_tab_text_excel
            3 -> R.color.c_tab_text_ppt
            else -> throw NoWhenBranchMatchedException()
        }
        // requireContext throws if the fragment is not attached when the tab is configured.
        val tintColor = ContextCompat.getColorStateList(target.requireContext(), tintId)
        tabBinding.titleText.setTextColor(tintColor)

        // Background tint per document type
        val tintBackgroundId = when (documentType.ordinal) {
            0 -> R.color.c_tab_bg_pdf
            1 -> R.color.c_tab_bg_word
            2 -> R.color.c_tab_bg_excel
            3 -> R.color.c_tab_bg_ppt
            else -> throw NoWhenBranchMatchedException()
        }
        val tintBackgroundColor = ContextCompat.getColorStateList(target.requireContext(), tintBackgroundId)
        // The background tint goes on the title text view, not on the tab itself.
        tabBinding.titleText.backgroundTintList = tintBackgroundColor
        tab.customView = tabBinding.root
    }

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            // Type 2 expects a MainToolFragment and any other type a ReMainToolFragment; the cast
            // runs before the result check, so a wrong target throws even for a cancelled result.
            2 -> {
                (target as MainToolFragment)
                if (result.resultCode == Activity.RESULT_OK) {
                    (target.activity as MainActivity).selectDocumentTab()
                }
            }

            else -> {
                (target as ReMainToolFragment)
                if (result.resultCode == Activity.RESULT_OK) {
                    (target.activity as MainActivity).selectDocumentTab()
                }
            }
        }
    }

    /**
     * The unchecked cast requires target to be a function taking one value when this is used as a
     * success listener.
     */
    override fun onSuccess(result: Any?) {
        MainActivity.apply {
            (target as (Any?) -> Unit).invoke(result)
        }
    }
}
