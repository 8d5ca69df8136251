/*
 * Runs the useless-file cleanup tool by mapping each tool stage to its fragment and choosing ad
 * and tag ids from the screen it was opened from. openUsageAccessSettings opens the system
 * usage-access settings through the launcher registered in initViews and shows a tips screen on
 * top. It then polls until the permission is granted, logs an event, brings this activity back to
 * the front and starts a new scan on the view model.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.ext.getFromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.ActivityLifeTracker
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.main.MainEventListener
import com.pelvivik.readpdf.view.tool.base.BaseToolActivity
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 无用文件清理
 */
class UselessFileActivity : BaseToolActivity<UselessFileViewModel>() {

    companion object{
        const val defaultCode = 0

        /**
         * The caller's FromType is stored by its value under the "from" extra.
         */
        fun createIntent(context: Context?, fromType: FromType): Intent {
            return Intent(context, UselessFileActivity::class.java).apply {
                putExtra("from", fromType.value)
            }
        }
    }

    /**
     * MAIN gets its own id, the tools and drawer entry points share the pu id, and any other
     * source gets an empty string; getToolTag and getInterAdId follow the same split.
     */
    override fun getToolTitle(): String {
        return when(fromType){
            FromType.MAIN ->  "inter_space_clean"
            FromType.TOOLS, FromType.HOME_DRAWER, FromType.HOME_DRAWER_TOOLS -> "inter_pu_space_clean"
            else -> ""
        }
    }

    override fun getToolTag(): String {
        return when(fromType){
            FromType.MAIN ->  "inter_space_scan"
            FromType.TOOLS, FromType.HOME_DRAWER, FromType.HOME_DRAWER_TOOLS -> "inter_pu_space_scan"
            else -> ""
        }
    }

    override fun getFragmentMap(): Map<ToolDetailType, Class<out Fragment>> {
        return mapOf(
            ToolDetailType.SCANNING to UselessFileScanFragment::class.java,
            ToolDetailType.SCAN_RESULT to UselessFileFragment::class.java,
            ToolDetailType.CLEANING to UselessFileCleanFragment::class.java,
            ToolDetailType.COMPLETED to UselessFileCompletedFragment::class.java
        )
    }

    /**
     * Set in initViews, so openUsageAccessSettings must not run before that; each result is passed
     * to a MainEventListener built with 11.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Holds the running permission poll so a repeated call cancels the earlier loop instead of
     * running two.
     */
    private var usagePollJob: Job? = null

    override fun initViews() {
        super.initViews()
        // Registered during setup, because result launchers must be registered before the activity
        // reaches the started state.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { MainEventListener(11).onActivityResult(it) }
    }

    override fun getBannerAdId(): String {
        return "banner_space"
    }

    override fun getInterAdId(): String {
        return when(fromType){
            FromType.MAIN -> "inter_space_return"
            FromType.TOOLS, FromType.HOME_DRAWER, FromType.HOME_DRAWER_TOOLS -> "inter_pu_space_return"
            else -> ""
        }
    }

    fun openUsageAccessSettings() {
        // Below Android O this returns without opening settings, showing tips or polling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // 尝试针对当前 App 的详情页（优先）
        var ok = false
        // Tries this app's own entry first; if launching throws, ok stays false and the generic
        // page is tried next.
        try {
            val pkgIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                data = Uri.parse("package:${appContext.packageName}")
            }
            launcher.launch(pkgIntent)
            ok = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        if (!ok) {
            // 回退：无 data 的通用使用访问页
            try {
                val genericIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                launcher.launch(genericIntent)
                ok = true
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        // The pending flag, tips screen and poll are set up only if one of the two launches
        // succeeded.
        if (ok) {
            ActivityLifeTracker.homePending.set(true)
            lifecycleScope.launch {
                // The tips screen starts 200 ms after the settings launch, so it opens after it.
                delay(200)
                startActivity(Intent(this@UselessFileActivity, UsageStatsTipsActivity::class.java))
            }
            // 轮询直到获得使用情况访问权限，然后回到本页并重新扫描
            usagePollJob?.cancel()
            usagePollJob = lifecycleScope.launch {
                // Checks every 500 ms with no time limit; the loop ends only when permission is
                // granted or the lifecycle scope is cancelled.
                while (!PermissionUtils.hasUsageStatsPermission()) {
                    delay(500)
                }
                // Falls back to MAIN when the intent carries no source.
                val from = intent?.getFromType() ?: FromType.MAIN
                "usage_permission_success".logEventOrEmptyBundle(bundleOf("source" to from.source))
                // Relaunches this activity's own intent with CLEAR_TOP, so activities stacked
                // above it in its task, such as the tips screen, are closed before the rescan.
                startActivity(intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                viewModel.scan()
            }
        }
    }

}
