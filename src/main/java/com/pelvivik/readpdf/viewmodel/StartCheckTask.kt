/*
 * Polls every 500 ms until all permissions are granted, then logs the event, updates
 * permissionGranted, opens MainActivity, restarts file watching and calls onComplete.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import android.content.Intent
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.FileObserverUtils
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.main.MainActivity
import kotlinx.coroutines.delay

suspend fun MainViewModel.startCheckTask(context: Context?, onComplete: () -> Unit) {
    // There is no timeout, so only cancelling the calling coroutine ends the wait early.
    while (!PermissionUtils.hasAllPermissions()) {
        delay(500)
    }
    "file_authorize_success".logEventOrEmptyBundle()
    permissionGranted.value = PermissionUtils.hasAllPermissions()
    context?.startActivity(Intent(context, MainActivity::class.java))
    FileObserverUtils.restartWatching()
    onComplete()
}
