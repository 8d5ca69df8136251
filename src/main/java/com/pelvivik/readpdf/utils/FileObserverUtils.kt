/*
 * Watches every directory under external storage for new or moved-in files. For each image or
 * DocumentType file that arrives, it posts a detection notification. restartWatching stops the
 * current observers and cancels the previous walk. It then waits for that walk to end before
 * starting a fresh recursive walk. walkStopped tells a walk still running to stop. The observers
 * list is shared between walks, so it is only touched under synchronized.
 */
package com.pelvivik.readpdf.utils

import android.os.Environment
import android.os.FileObserver
import com.pelvivik.readpdf.data.enums.DocumentType
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileObserverUtils {

    private var watchJob: Job? = null
    private val observers: MutableList<FileObserver> = mutableListOf()
    @Volatile
    private var walkStopped = false

    fun restartWatching() {
        val pref = ConfigHelper.getConfig("pref_default")
        // A config flag from pref_default, true by default. When false, nothing is restarted and
        // the current observers stay active.
        if (!pref.optBoolean(XorUtils.decodeXor("readpdf", "BgkMBT8EBRQFAxQ="), true)) {
            return
        }
        // Set first, because traverseAndObserve does not check coroutine cancellation. The old
        // walk only stops when it reads this flag.
        walkStopped = true
        try {
            stopObservers()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val previous = watchJob
        if (watchJob != null) {
            watchJob!!.cancel()
            watchJob = null
        }
        watchJob = CoroutineScope(Dispatchers.Default).launch {
            // NonCancellable makes the join finish even if this job is cancelled by a later
            // restart. ensureActive then ends this job.
            withContext(NonCancellable) { previous?.join() }
            ensureActive()
            // Cleared only after the old walk has ended, so that walk cannot see false and keep
            // going.
            walkStopped = false
            // Removes observers that the old walk added after the first stop.
            stopObservers()
            traverseAndObserve(File(Environment.getExternalStorageDirectory().absolutePath))
        }
    }

    /** Stops and forgets every observer, including any the previous walk added after it was told to stop. */
    private fun stopObservers() {
        synchronized(observers) {
            observers.forEach {
                it.stopWatching()
            }
            observers.clear()
        }
    }

    /**
     * 遍历并监听文件目录
     *
     * @param file File对象
     */
    private fun traverseAndObserve(file: File) {
        // Checked at each directory, so a stop takes effect at the next directory visited.
        if (walkStopped) return
        if (file.isDirectory) {
            val observer = object : FileObserver(
                file.absolutePath,
                CREATE or MOVED_TO
            ) {
                override fun onEvent(event: Int, path: String?) {
                    // Ignores names that are empty or start with a dot.
                    if (path.isNullOrEmpty()) return
                    if (path.startsWith(".")) return
                    if (path.startsWith("..")) return
                    val filePath = File(file.path, path).path
                    val type = FileUtils.getMimeType(File(filePath)) ?: ""
                    // Directories are skipped, so no observer is added for folders created after
                    // the walk.
                    if (File(filePath).isDirectory) return
                    val isImage = type.startsWith(
                        "image",
                        true
                    )
                    val isFile = DocumentType.entries.firstOrNull {
                        it.mimeTypes.contains(type)
                    }
                    if (!isImage && isFile == null) return
                    // Keeps only the low event bits, so extra flag bits do not stop the CREATE and
                    // MOVED_TO comparison.
                    val mask = 0x0FFF and event
                    if (!(mask == MOVED_TO || mask == CREATE)) return
                    // Only the file name is passed, not the full path.
                    NotificationHelper.sendFileDetectNotify(path)
                    LogUtils.log("file receiver send notify $path $type")
                }
            }
            observer.startWatching()
            synchronized(observers) {
                observers.add(observer)
            }
            // listFiles returns null for unreadable directories, which are then skipped. Recursion
            // depth follows directory depth.
            file.listFiles()?.forEach { childFile ->
                traverseAndObserve(childFile)
            }
        }
    }
}
