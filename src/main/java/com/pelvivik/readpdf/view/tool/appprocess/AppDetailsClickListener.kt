/*
 * Handles a child-view click in the background-app list. It opens the system app-details settings
 * screen for that row's package through the given launcher, then calls the fragment's
 * startForceStopAppPage. An exception from either step is caught, so the click never crashes the
 * list.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelvivik.readpdf.data.entity.AppModel

class AppDetailsClickListener(
    adapter: BackAppsAdapter,
    private val launcher: ActivityResultLauncher<Intent>,
    private val fragment: AppProcessFragment,
) : BaseQuickAdapter.OnItemChildClickListener<AppModel> {

    override fun onItemClick(
        adapter: BaseQuickAdapter<AppModel, *>,
        view: View,
        position: Int
    ) {
        // getOrNull gives null for an out-of-range position, so a stale click does nothing, and
        // rows with a null packageName are skipped too.
        val appModel = adapter.items.getOrNull(position)
        appModel?.packageName?.let { packageName ->
            runCatching {
                launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
                fragment.startForceStopAppPage()
            }.onFailure { it.stackTraceToString() }
        }
    }
}
