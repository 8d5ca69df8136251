/*
 * Suspends and polls every 500 ms until all permissions are granted, then logs the authorization
 * event, restarts file watching and runs success; it keeps polling until granted or cancelled.
 */
package com.pelvivik.readpdf.view.tool.base

import com.pelvivik.readpdf.utils.FileObserverUtils
import com.pelvivik.readpdf.utils.PermissionUtils
import kotlinx.coroutines.delay

suspend fun requestStoPermission(fragment: BaseCompletedFragment, success: () -> Unit) {
    while (!PermissionUtils.hasAllPermissions()) {
        delay(500)
    }
    with(fragment) { "file_authorize_success".logEvent() }
    FileObserverUtils.restartWatching()
    success()
}
