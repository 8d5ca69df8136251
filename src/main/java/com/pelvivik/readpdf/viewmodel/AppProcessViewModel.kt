/*
 * Gives a screen the device's memory figures and a list of third-party apps that are not stopped,
 * both held as LiveData. getRam and getBgApps each launch on Dispatchers.IO in viewModelScope and
 * use postValue, so observers receive results on the main thread. Each value has a writable
 * MutableLiveData exposed as a @JvmField and a read-only LiveData view of the same object.
 */
package com.pelvivik.readpdf.viewmodel

import android.app.ActivityManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.getSystemService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.entity.AppModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppProcessViewModel : BaseToolViewModel() {

    /**
     * The pair is (available bytes, total bytes); it starts at (0, 0) and is set to that again if
     * the ActivityManager service can't be obtained.
     */
    @JvmField val ramInfo: MutableLiveData<Pair<Long, Long>> = MutableLiveData(Pair(0L, 0L))
    val ramInfoLiveData: LiveData<Pair<Long, Long>> = ramInfo
    @JvmField val bgApps: MutableLiveData<List<AppModel>> = MutableLiveData(emptyList())
    val bgAppsLiveData: LiveData<List<AppModel>> = bgApps

    override fun scanJob(tempScope: CoroutineScope): Job {
        return tempScope.launch { }
    }

    override fun cleanJob(tempScope: CoroutineScope): Job {
        return tempScope.launch { }
    }

    fun getRam() {
        viewModelScope.launch(Dispatchers.IO) {
            val manager = appContext.getSystemService<ActivityManager>()
            ramInfo.postValue(
                if (manager == null) Pair(0L, 0L) else ActivityManager.MemoryInfo().let {
                    // getMemoryInfo fills the new MemoryInfo in place, so its fields are read only
                    // after this call.
                    manager.getMemoryInfo(it)
                    Pair(it.availMem, it.totalMem)
                })
        }
    }

    fun getBgApps() {
        viewModelScope.launch(Dispatchers.IO) {
            val context = appContext
            // Apps collected before a failure are still posted
            val apps = ArrayList<AppModel>()
            bgApps.postValue(
                runCatching {
                    context.packageManager.let {
                        // From TIRAMISU onward the PackageInfoFlags overload is used; both
                        // branches ask for no extra flags.
                        it?.run {
                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                getInstalledPackages(PackageManager.PackageInfoFlags.of(0L))
                            else getInstalledPackages(0)).filter { packageInfo ->
                                packageInfo?.run {
                                    // Keeps a package only if it is not this app and its flags
                                    // hold none of FLAG_SYSTEM, FLAG_UPDATED_SYSTEM_APP or
                                    // FLAG_STOPPED. For example, a force-stopped user app or an
                                    // updated preinstalled app is dropped, and so is any entry
                                    // whose PackageInfo or applicationInfo is null.
                                    packageName != context.packageName && applicationInfo?.run {
                                        flags and ApplicationInfo.FLAG_SYSTEM == 0
                                                && flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP == 0
                                                && flags and ApplicationInfo.FLAG_STOPPED == 0
                                    } == true
                                } == true
                            }.mapTo(apps) {
                                // A missing package name or label becomes "", while the icon may
                                // stay null.
                                AppModel(
                                    it.packageName ?: "",
                                    it.applicationInfo?.run { loadLabel(context.packageManager) }
                                        ?.toString() ?: "",
                                    it.applicationInfo?.run { loadIcon(context.packageManager) }
                                )
                            }
                        }
                    } ?: emptyList()
                }.onFailure {
                    // The error is only printed and is not rethrown.
                    it.printStackTrace()
                }.getOrDefault(apps)
            )
        }
    }
}
