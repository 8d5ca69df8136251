/*
 * Reports whether the app holds storage and usage-stats access. Storage counts as granted when
 * all-files access is on (Android 11+), or when every required permission declared in the manifest
 * is granted. Required permissions missing from the manifest are logged and skipped. Usage-stats
 * access is read from the app-ops state.
 */
package com.pelvivik.readpdf.utils

import android.Manifest
import android.app.AppOpsManager
import android.content.pm.PackageManager
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.pelvivik.readpdf.appContext

object PermissionUtils {
  /**
   * Built once on first use and shared by every later read of requiredPermissions.
   */
  private val lazyPermissions = lazy {
    arrayOf(
      Manifest.permission.READ_EXTERNAL_STORAGE
    ).toList()
  }

  val requiredPermissions: List<String> @JvmStatic get() = lazyPermissions.value

  @JvmStatic
  fun hasAllPermissions(): Boolean
    {
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
        if (android.os.Environment.isExternalStorageManager()) {
          return true
        }
      }
      val appInfo = appContext
      val permissions = requiredPermissions
      // Re-read from the package manager on every call. An unknown package gives an empty list, so
      // every permission is then skipped and the check passes.
      val manifestPermissions = requiredManifestPermissions
      permissions.forEach { permission ->
        if (manifestPermissions.contains(permission)) {
          // permission is in manifest
          val permissionStatus = ContextCompat.checkSelfPermission(appInfo, permission)
          if (permissionStatus == PackageManager.PERMISSION_DENIED) {
            return false
          }
        } else {
          LogUtils.log("cant find $permission at manifest")
        }
      }
      return true
    }

  private val requiredManifestPermissions: List<String> get() {
    var permissions = listOf<String>()
    try {
      val info = Utils.getApp().packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_PERMISSIONS)
      val ps = info.requestedPermissions
      if (ps != null && ps.isNotEmpty()) {
        permissions = listOf(*ps)
      }
    } catch (e: PackageManager.NameNotFoundException) {
      e.printStackTrace()
    }
    return permissions
  }

  fun hasUsageStatsPermission(): Boolean
    {
      // Before Android 8 this reports access without checking.
      return if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
        true
      } else {
        val mode = AppOpsManagerCompat.noteOpNoThrow(appContext, AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), appContext.packageName)
        mode == AppOpsManager.MODE_ALLOWED
      }
    }
}
