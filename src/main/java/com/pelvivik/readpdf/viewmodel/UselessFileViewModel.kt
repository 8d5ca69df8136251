/*
 * Finds removable junk files and, when usage-stats permission is granted, app caches, then deletes
 * the selected file entries, reporting progress through LiveData. scanJob clears all state, runs a
 * file scanner and an app-cache scanner in parallel, and adds their size callbacks into one
 * running total. When both finish, it sorts the results into one Parent per UselessFileType,
 * selects every child and posts the final total. cleanJob reads whatever selection is current and
 * removes only non-app-cache entries, adding their sizes to cleanedSize.
 */
package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils as BlankjFileUtils
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.data.entity.UselessFileModel
import com.pelvivik.readpdf.data.enums.UselessFileType
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.PackageUtils
import com.pelvivik.readpdf.utils.PermissionUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class UselessFileViewModel : BaseToolViewModel() {

    val scanPathLive: LiveData<String> get() = scanPath
    val scannedSizeLive: LiveData<Long> get() = scannedSize
    val selectedFilesLive: LiveData<Set<UselessFileModel.Child>> get() = selectedFiles
    val uselessGroupsLive: LiveData<List<UselessFileModel.Parent>> get() = uselessGroups

    /**
     * The mutex is created lazily on the first size report; it guards runningSize because both
     * scanner jobs can report sizes at the same time on IO threads.
     */
    private val scanMutex = lazy { Mutex() }
    @JvmField val scanPath = MutableLiveData("")
    private val scannedSize = MutableLiveData(0L)
    val selectedFiles = MutableLiveData<Set<UselessFileModel.Child>>()
    val cleanedSize = MutableLiveData(0L)
    private val uselessGroups = MutableLiveData<List<UselessFileModel.Parent>>(emptyList())

    /**
     * This is true before any groups are posted, and also when every group is empty.
     */
    fun hasNoUselessFiles(): Boolean {
        val groups = uselessGroups.value ?: return true
        return groups.all { it.children.isEmpty() }
    }

    /**
     * postValue is used throughout because this code runs on an IO thread, and setValue would fail
     * there.
     */
    override fun scanJob(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        scanPath.postValue("")
        scannedSize.postValue(0L)
        selectedFiles.postValue(emptySet())
        cleanedSize.postValue(0L)
        uselessGroups.postValue(emptyList())

        coroutineScope {
            // Both scanners add their found sizes under the shared mutex
            var runningSize = 0L
            val sizeUpdater: suspend (Long) -> Unit = { size ->
                scanMutex.value.withLock {
                    runningSize += size
                    scannedSize.postValue(runningSize)
                }
            }

            val fileJob = async(Dispatchers.IO) {
                FileUtils.getUselessFiles(
                    onPathChanged = { path -> scanPath.postValue(path) },
                    onSize = sizeUpdater
                )
            }

            val appJob = async(Dispatchers.IO) {
                if (PermissionUtils.hasUsageStatsPermission()) {
                    PackageUtils.getCacheApps(getAppContext(), sizeUpdater)
                } else {
                    emptyList()
                }
            }

            val files = fileJob.await()
            val apps = appJob.await()

            // Each Parent is created before its children so that every Child can hold a reference
            // to it; the Parent's list is then cleared and refilled.
            val groups = UselessFileType.entries.map { type ->
                val parent = UselessFileModel.Parent(type)
                val children = if (type == UselessFileType.APP_CACHE) {
                    apps.map {
                        // App caches have no modification time, so it is set to 0; the type's icon
                        // is used when the app has none.
                        UselessFileModel.Child(type, it.packageName, it.label, it.size, 0L, it.icon ?: type.iconRes, parent)
                    }
                } else {
                    // A file goes only to the first type in entries whose keyword appears in its
                    // lowercased name. If two types both match, only the earlier one gets the
                    // file, and a file that matches no keyword appears in no group.
                    files.mapNotNull { file ->
                        val matchedType = UselessFileType.entries.firstOrNull { candidate ->
                            candidate.keywords.any { file.name.lowercase(Locale.getDefault()).contains(it) }
                        }
                        if (matchedType != type) return@mapNotNull null
                        UselessFileModel.Child(type, file.filePath, file.name, file.size, file.lastModified, type.iconRes, parent)
                    }
                }
                parent.children.apply { clear();addAll(children) }
                parent
            }

            uselessGroups.postValue(groups)
            // Every found item starts out selected.
            selectedFiles.postValue(groups.flatMap { it.children }.toSet())
            // The running total from the scan is replaced by the sum of the grouped children only.
            scannedSize.postValue(groups.sumOf { group -> group.children.sumOf { it.size } })
        }
    }

    override fun cleanJob(scope: CoroutineScope) = scope.launch(Dispatchers.IO) {
        val selected = selectedFiles.value

        if (selected.isNullOrEmpty()) {
            return@launch
        }

        // The total builds on the current cleanedSize, so repeated cleans add up until scanJob
        // resets it to 0.
        var cleaned = cleanedSize.value ?: 0L
        withContext(Dispatchers.IO) {
            // 只处理文件（排除 APP_CACHE）
            selected.filter { it.type != UselessFileType.APP_CACHE }
                .forEach { child ->
                    child.let { BlankjFileUtils.getFileByPath(it.key) }?.let { file ->
                        val success = if (file.isDirectory) {
                            // Directories are removed together with their contents.
                            BlankjFileUtils.delete(file)
                        } else {
                            // A path that no longer exists counts as cleaned, but an existing
                            // entry that is not a regular file fails.
                            !file.exists() || file.isFile && file.delete()
                        }

                        if (success) {
                            FileUtils.scanMediaFiles(getAppContext(), listOf(child.key))
                            // The size added is the one recorded at scan time, not a fresh
                            // measurement.
                            cleaned += child.size
                            cleanedSize.postValue(cleaned)
                        }
                    }
                }
        }
    }
}
