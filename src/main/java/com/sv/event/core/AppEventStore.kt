/*
 * Keeps unsent events as one serialized list in the app's private file named Events. requeueEvents
 * appends events to the stored list, adding error details when a reason is given. loadEvents reads
 * the list and then empties the file, while saveEvents overwrites the file with whatever list it
 * gets. The two instance methods are synchronized on the shared instance, but saveEvents takes no
 * lock itself.
 */
package com.sv.event.core

import android.os.Bundle
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.sv.event.model.AppEvent
import com.sv.event.utils.LogUtils
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.OutputStream

class AppEventStore {
    @Synchronized
    fun requeueEvents(failReason: String, appEvents: List<AppEvent>) {
        // Reading through loadEvents also clears the file, so the save below rewrites the full
        // merged list.
        val storedEvents: MutableList<AppEvent> = loadEvents()
        // With an empty reason, as from a background move or the install-time hold, events are
        // stored without error details.
        if (failReason.isNotEmpty()) {
            appEvents.forEach {
                Bundle().apply {
                    putString("error_msg", failReason)
                    // Each retry raises the count by one from the event's own errorCount; for
                    // example, 2 becomes 3.
                    putInt("error_count", it.errorCount + 1)
                    it.addData(this)
                }
            }
        }
        storedEvents.addAll(appEvents)
        saveEvents(storedEvents)
    }

    // Reads the stored events and then clears the stored file.
    @Synchronized
    fun loadEvents(): MutableList<AppEvent> {
        var events = mutableListOf<AppEvent>()
        var inputStream: BufferedInputStream? = null
        var objectInputStream: ObjectInputStream? = null
        try {
            val eFile = File(Utils.getApp().filesDir?.absolutePath ?: "", "Events")
            // Ensures the file exists so openFileInput does not throw on the first read. An empty
            // file then fails in ObjectInputStream and is caught.
            FileUtils.createOrExistsFile(eFile)
            inputStream = BufferedInputStream(Utils.getApp().openFileInput("Events"))
            objectInputStream = ObjectInputStream(inputStream)
            // The cast is unchecked. Any read or cast failure is caught below and leaves events as
            // the empty list.
            events = objectInputStream.readObject() as MutableList<AppEvent>
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                objectInputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
        }
        // This runs even after a failed read, so an unreadable file is replaced by an empty list.
        saveEvents(mutableListOf())
        return events
    }

    companion object {
        val instance = AppEventStore()
        fun saveEvents(events: List<AppEvent>) {
            LogUtils.log("saveEventsToDisk: $events")
            var outputStream: OutputStream? = null
            var objectOutputStream: ObjectOutputStream? = null
            try {
                val eFile = File(Utils.getApp().filesDir?.absolutePath ?: "", "Events")
                FileUtils.createOrExistsFile(eFile)
                // Mode 0 is private and truncates, so each save replaces the whole previous list.
                outputStream = BufferedOutputStream(Utils.getApp().openFileOutput("Events", 0))
                objectOutputStream = ObjectOutputStream(outputStream)
                // The list and every AppEvent in it must be serializable. A failure is only
                // printed.
                objectOutputStream.writeObject(events)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream?.close()
                    objectOutputStream?.close()
                } catch (closeError: IOException) {
                    closeError.printStackTrace()
                }
            }

        }
    }
}
