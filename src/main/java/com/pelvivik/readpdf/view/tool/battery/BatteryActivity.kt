/*
 * Configures the battery tool on top of BaseToolActivity. It maps each ToolDetailType step to its
 * fragment and supplies ad placement names chosen by fromType. ToolEventHandler passes getToolTag
 * as the interstitial label for SCAN_RESULT and getToolTitle for the other ad step. Opening the
 * screen also stores the current time under BATTERY_VIEW.
 */
package com.pelvivik.readpdf.view.tool.battery

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.tool.base.BaseToolActivity
import com.pelvivik.readpdf.viewmodel.NothingToolViewModel

class BatteryActivity : BaseToolActivity<NothingToolViewModel>() {

    companion object {
        @JvmStatic
        fun createIntent(context: Context, fromType: FromType): Intent {
            return Intent(context, BatteryActivity::class.java)
                .putExtra("from", fromType.value)
        }
    }

    override fun initViews() {
        super.initViews()
        // Assigning to the delegated local writes through Preference, so the millisecond timestamp
        // is persisted, not just held in the variable.
        var batteryView by Preference("BATTERY_VIEW", 0L)
        batteryView = System.currentTimeMillis()
    }

    override fun getInterAdId(): String {
        // MAIN and the three PU sources each get their own name, and any other source yields an
        // empty string. getToolTitle and getToolTag follow the same pattern.
        return when (fromType) {
            FromType.MAIN -> "inter_battery_return"

            FromType.PU_TOP,
            FromType.PU_PUSH,
            FromType.PU_NEW,
            -> "inter_pu_battery_return"

            else -> ""
        }
    }

    override fun getBannerAdId(): String {
        return "banner_battery"
    }

    override fun getToolTitle(): String {
        return when (fromType) {
            FromType.MAIN -> "inter_battery_complete"

            FromType.PU_TOP,
            FromType.PU_PUSH,
            FromType.PU_NEW,
            -> "inter_pu_battery_complete"

            else -> ""
        }
    }

    override fun getFragmentMap(): Map<ToolDetailType, Class<out Fragment>> {
        return mapOf(
            ToolDetailType.SCANNING to BatteryScanFragment::class.java,
            ToolDetailType.SCAN_RESULT to BatteryStatusFragment::class.java,
            ToolDetailType.CLEANING to BatteryCleanFragment::class.java,
            ToolDetailType.COMPLETED to BatteryCompletedFragment::class.java
        )
    }

    override fun getToolTag(): String {
        return when (fromType) {
            FromType.MAIN -> "inter_battery_scan"

            FromType.PU_TOP,
            FromType.PU_PUSH,
            FromType.PU_NEW,
            -> "inter_pu_battery_scan"

            else -> ""
        }
    }
}
