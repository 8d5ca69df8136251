/*
 * Runs one of three actions picked by an integer mode, acting on the activity passed in. Mode 0
 * moves a splash screen on, mode 1 asks for file access, and any other mode returns a page title
 * read from a web page activity. Each mode casts the activity to the type it needs, so a caller
 * must pair each mode with a matching activity. Modes 0 and 1 return Unit, and the other modes
 * return a String.
 */
package com.pelvivik.readpdf.view.other

import android.content.Intent
import android.net.Uri
import android.os.Build
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.common.Constants
import com.pelvivik.readpdf.utils.PermissionUtils

class ActivityActionFunction(private val activity: BaseVmActivity<*, *>, private val mode: Int) :
    () -> Any {
    /**
     * A mismatched activity for the chosen mode throws ClassCastException at the cast.
     */
    override fun invoke(): Any = when (mode) {
        0 -> (activity as SplashActivity).navigateNext()
        1 -> with(activity as SplashActivity) {
            // From API 30 on, all-files access is granted on a system settings screen, not through
            // a runtime permission dialog.
            if (Build.VERSION.SDK_INT >= 30) {
                runCatching {
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.data = Uri.parse("package:" + appContext.packageName)
                    // If intentLauncher is null, nothing launches and nothing throws, so the
                    // fallback below does not run.
                    intentLauncher?.launch(intent)
                }.onFailure { error ->
                    error.printStackTrace()
                    // Retry without the package uri when the app-specific settings screen is unavailable
                    runCatching {
                        intentLauncher?.launch(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
                    }.onFailure { it.printStackTrace() }
                }
            } else {
                // The required permissions are asked for at runtime, and a null launcher skips the
                // request.
                permissionLauncher?.launch(PermissionUtils.requiredPermissions.toTypedArray())
            }
            // This runs after either branch, whether or not a launch happened or failed.
            viewModel.onPermissionRequested(this)
            Unit
        }
        else -> ((activity as WebUrlActivity).intent.getStringExtra("url") ?: "")
            .let { if (it == Constants.aboutAppUrl) activity.getString(R.string.text_About_app) else if (it == Constants.introUrl)activity.getString(R.string.text_intro) else "Web" }
    }
}
