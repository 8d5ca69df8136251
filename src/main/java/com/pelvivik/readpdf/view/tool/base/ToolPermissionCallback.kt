/*
 * Asks for broad storage access: on Android 11 and later it opens this app's all-files-access
 * settings page, and on older versions it requests the runtime permissions PermissionUtils lists.
 * It then hands requestStoPermission a step that opens the useless-file tool from the main entry
 * and finishes the host activity.
 */
package com.pelvivik.readpdf.view.tool.base

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileActivity
import kotlinx.coroutines.launch

/**
 * Confirm of the storage-permission dialog on a completion page: asks for storage access, waits
 * for it and then opens the useless-file tool.
 */
class ToolPermissionCallback(private val fragment: BaseCompletedFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            fragment.startActivityLauncher.launch(
                Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    .setData(Uri.parse("package:" + fragment.requireContext().packageName))
            )
        } else {
            fragment.permissionLauncher.launch(PermissionUtils.requiredPermissions.toTypedArray())
        }
        // Started in the same call as the request, not from either launcher's result.
        fragment.lifecycleScope.launch {
            requestStoPermission(fragment) {
                fragment.startActivity(UselessFileActivity.createIntent(fragment.context, FromType.MAIN))
                fragment.activity?.finish()
            }
        }
    }
}
