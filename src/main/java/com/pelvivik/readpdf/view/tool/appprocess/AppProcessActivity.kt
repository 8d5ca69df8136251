/*
 * Hosts the app-process tool as a BaseToolActivity. It maps the scanning, scan-result, cleaning
 * and completed stages to their fragments. Its title, interstitial id and tool tag depend on the
 * ordinal of fromType: ordinal 0 and ordinal 11 each get their own strings, and every other
 * ordinal gets an empty string. The banner id is the same for every source. Each time the views
 * are set up, it stores the current time in a preference.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.tool.base.BaseToolActivity
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel

class AppProcessActivity : BaseToolActivity<AppProcessViewModel>() {

    companion object {
        /**
         * Stores fromType.value under the "from" extra; the stored value is not the ordinal.
         */
        fun createIntent(context: Context, fromType: FromType): Intent {
            return Intent(context, AppProcessActivity::class.java).putExtra(
                "from",
                fromType.value
            )
        }
    }

    override fun initViews() {
        super.initViews()
        // Remembers when the process tool was last opened
        var appProcessView by Preference("APP_PROCESS_VIEW", 0L)
        val now: Long = System.currentTimeMillis()
        appProcessView = now
    }

    override fun getToolTitle(): String {
        // Matching on the ordinal ties these strings to the declaration order of FromType, so
        // reordering that enum changes which id each source gets.
        return when (fromType.ordinal) {
            0 -> {
                "inter_process_complete"
            }
            11 -> {
                "inter_pu_ram_complete"
            }
            else -> {
                ""
            }
        }
    }
    
    override fun getFragmentMap(): Map<ToolDetailType, Class<out Fragment>> {
        // Each ToolDetailType key selects the fragment class the base activity uses for that
        // stage.
        return mapOf(
            ToolDetailType.SCANNING to AppProcessScanFragment::class.java,
            ToolDetailType.SCAN_RESULT to AppProcessFragment::class.java,
            ToolDetailType.CLEANING to AppProcessCleanFragment::class.java,
            ToolDetailType.COMPLETED to AppProcessCompletedFragment::class.java
        )
    }
    
    override fun getInterAdId(): String {
        return when (fromType.ordinal) {
            0 -> {
                "inter_process_return"
            }
            11 -> {
                "inter_pu_ram_return"
            }
            else -> {
                ""
            }
        }
    }
    
    override fun getBannerAdId(): String = "banner_ram"
    
    override fun getToolTag(): String {
        return when (fromType.ordinal) {
            0 -> {
                "inter_process_scan"
            }
            11 -> {
                "inter_pu_ram_scan"
            }
            else -> {
                ""
            }
        }
    }
}
