package com.pelvivik.readpdf.start

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.pelvivik.readpdf.utils.FileObserverUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The host's device for the launcher and the tests: a display whose frames come with the clock, a MIME map that
 * knows the document types, a mounted external storage that the user has let the app read, and the system's media
 * index over it (Robolectric has none), as a phone gives them.
 */
object Device {
    /** The document types the device knows by extension, as its MIME map and media index give them. */
    val types = mapOf(
        "pdf" to "application/pdf", "doc" to "application/msword",
        "docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "xls" to "application/vnd.ms-excel", "xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "ppt" to "application/vnd.ms-powerpoint",
        "pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
    )

    /** Sets the device up as above; returns the storage root. */
    fun setUp(): File {
        // A phone's storage is there before the app starts; here the app starts first, and its start-up walk reads
        // the storage root on a background thread, where the host makes a default root when none is set: let the
        // walk end first, or the default may replace the root set below.
        (FileObserverUtils::class.java.getDeclaredField("watchJob").apply { isAccessible = true }.get(null) as Job?)
            ?.let { runBlocking { it.join() } }
        ShadowChoreographer.setPaused(true)
        types.forEach { (extension, type) -> shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(extension, type) }
        // The storage folder outlives a test in the same process: each test's device starts with it empty.
        val root = ShadowEnvironment.addExternalDir("sdcard").apply { listFiles()?.forEach { it.deleteRecursively() } }
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        Robolectric.buildContentProvider(MediaIndex::class.java).create(ProviderInfo().apply { authority = MediaStore.AUTHORITY })
        return root
    }
}

/** The media index: one row per file under the storage root, filtered by a `mime_type IN ('a', ...)` selection. */
class MediaIndex : ContentProvider() {

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val wanted = selection?.let { Regex("'([^']*)'").findAll(it).map { m -> m.groupValues[1] }.toSet() }
        val columns = projection ?: arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA)
        val cursor = MatrixCursor(columns)
        Environment.getExternalStorageDirectory().walk().filter { it.isFile }.forEachIndexed { id, file ->
            val mime = Device.types[file.extension.lowercase()] ?: return@forEachIndexed
            if (wanted != null && mime !in wanted) return@forEachIndexed
            val row = mapOf(
                MediaStore.Files.FileColumns._ID to id.toLong(), MediaStore.MediaColumns.DISPLAY_NAME to file.name,
                MediaStore.Files.FileColumns.TITLE to file.nameWithoutExtension, MediaStore.Files.FileColumns.DATA to file.path,
                MediaStore.Files.FileColumns.SIZE to file.length(), MediaStore.Files.FileColumns.DATE_MODIFIED to file.lastModified() / 1000,
                MediaStore.Files.FileColumns.MIME_TYPE to mime,
            )
            cursor.addRow(columns.map { row[it] })
        }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
