package com.pelvivik.readpdf.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.pelvivik.readpdf.data.entity.AppCacheModel

object PackageUtils {
  suspend fun getCacheApps(context: Context, totalCacheSize: suspend (points: Long) -> Unit): List<AppCacheModel> {
    val cacheApps = arrayListOf<AppCacheModel>()

    // Any exception stops the scan; apps collected so far are still returned.
    runCatching {
      val installedPackages: List<PackageInfo> = context.packageManager
        ?.run {
          if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
          } else {
            getInstalledPackages(0)
          }
        } ?: return emptyList()

      for (packageInfo in installedPackages) {
        if (packageInfo !== null) {
          if (packageInfo.packageName == context.packageName) {
            continue
          }

          // This throws for packages that cannot be opened, which ends the whole scan.
          val packageCtx = context.createPackageContext(packageInfo.packageName.orEmpty(), 0)
          val cacheSize = packageCtx.cacheDir.length()

          // Apps reporting no cache are left out of both the list and the total.
          if (cacheSize <= 0) {
            continue
          }

          val applicationInfo = packageInfo.applicationInfo

          if (applicationInfo !== null) {
            cacheApps.add(
              AppCacheModel(
                packageName = packageInfo.packageName.orEmpty(),
                label = applicationInfo.loadLabel(context.packageManager).toString(),
                icon = applicationInfo.loadIcon(context.packageManager),
                size = cacheSize
              )
            )

            // Called once per listed app with that app's size alone, so the caller sums the total.
            totalCacheSize(cacheSize)
            continue
          }
        }
      }
    }.onFailure { it.printStackTrace() }

    return cacheApps
  }
}
