/*
 * Scans installed packages, measures each one's cache directory and returns those with a non-empty
 * cache, reporting each size through the callback as it is found. The app's own package, packages
 * that cannot be opened, empty caches and packages without application info are left out.
 * Cancellation is rethrown so coroutine cancellation is not swallowed.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.pelvivik.readpdf.data.entity.AppCacheModel
import kotlin.coroutines.cancellation.CancellationException

object PackageUtils {
  suspend fun getCacheApps(context: Context, totalCacheSize: suspend (points: Long) -> Unit): List<AppCacheModel> {
    val cacheApps = arrayListOf<AppCacheModel>()

    // A package whose context cannot be opened is skipped; other exceptions stop the scan and apps collected so far are still returned.
    runCatching {
      // Android 13 and later use the flags-object overload. A null package manager returns an
      // empty list at once.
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

          // This throws for packages that cannot be opened; such packages are skipped.
          val packageCtx = try {
            context.createPackageContext(packageInfo.packageName.orEmpty(), 0)
          } catch (e: Exception) {
            continue
          }
          // Sums the byte length of every file under the package's cache directory, recursing into
          // subfolders.
          val cacheSize = packageCtx.cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() }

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

            // Called once for each listed app with that app's size, so a caller can keep a running
            // total.
            totalCacheSize(cacheSize)
            continue
          }
        }
      }
    }.onFailure {
      if (it is CancellationException) throw it
      it.printStackTrace()
    }

    return cacheApps
  }
}
