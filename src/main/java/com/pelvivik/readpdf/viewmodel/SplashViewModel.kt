package com.pelvivik.readpdf.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.FileObserverUtils
import com.pelvivik.readpdf.utils.PermissionUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Splash screen's view model: waits for the storage access asked for from the splash.
 */
class SplashViewModel : BaseViewModel() {

    /**
     * Polls every 500 ms until storage access is granted, then restarts file watching and brings
     * [activity] back to the front, whose onResume opens the page it keeps pending.
     */
    fun onPermissionRequested(activity: Activity) {
        viewModelScope.launch {
            while (!PermissionUtils.hasAllPermissions()) {
                delay(500)
            }
            "file_authorize_success".logEventOrEmptyBundle()
            FileObserverUtils.restartWatching()
            activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }
}
