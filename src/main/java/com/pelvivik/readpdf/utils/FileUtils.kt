/*
 * Finds document files and removable files on shared storage and turns each one into a FileModel.
 * On API 30 and up, listDocumentFiles queries MediaStore for the mime types of every DocumentType.
 * Below that it walks storage recursively through collectFiles, which relies on isDocumentFile,
 * getFileSize and getMimeType. Demo files are then appended, and any entry whose path no longer
 * exists is dropped. getUselessFiles walks the tree the same way with isUselessFile and reports
 * progress through suspend callbacks. Both paths store dates in seconds: MediaStore's
 * DATE_MODIFIED already is, and the walkers divide lastModified() milliseconds by 1000.
 */
package com.pelvivik.readpdf.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.ext.toFileModel
import java.io.File
import java.io.FileInputStream
import java.util.Locale

/**
 * Holds no state of its own. The methods that need a Context use the global appContext, except
 * scanMediaFiles, which takes one as a parameter.
 */
object FileUtils {

    /**
     * Thu thập tất cả các file documents trên thiết bị
     */
    fun listDocumentFiles(): ArrayList<FileModel> {
        // Accumulator shared by the MediaStore branch, the recursive walk and the demo step before
        // the final existence filter.
        val files = ArrayList<FileModel>()
        
        // R is API 30; older devices take the recursive file walk instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Only the primary external volume is queried, so other volumes are not part of the
            // result on this branch.
            val queryUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val projection = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.TITLE,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE
            )
            // Union of the mime types of all DocumentType entries, in declaration order.
            val mimeTypes = DocumentType.entries.flatMap { it.mimeTypes }
            // For two types application/pdf and application/msword this yields "mime_type IN
            // ('application/pdf','application/msword')", with values quoted inline rather than
            // bound as selection args. An empty list gives a null selection, which matches every
            // file row.
            val mimeSelection = if (mimeTypes.isEmpty()) null else mimeTypes.joinToString(",") {
                "'$it'"
            }.let { "${MediaStore.Files.FileColumns.MIME_TYPE} IN ($it)" }
            val selection = mimeSelection.let { it }
            val selectionArgs = null
            val sortOrder = null
            
            val contentResolver: ContentResolver = appContext.contentResolver
            // A null cursor skips the loop, so nothing from MediaStore is added.
            val cursor: Cursor? = contentResolver.query(queryUri, projection, selection, selectionArgs, sortOrder)
            
            cursor?.let { c ->
                while (c.moveToNext()) {
                    // DATA holds the absolute path; rows whose file is gone or is a directory are
                    // skipped before any other column is read.
                    val columnData = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val pathStr = c.getString(columnData)
                    val f = File(pathStr)
                    if (!f.exists() || !f.isFile) continue

                    val columnName = c.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                    val fileName = c.getString(columnName)
                    val columnMime = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
                    val mineType = c.getString(columnMime)
                    val columnPath = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                    val filePath = c.getString(columnPath)
                    val columnDate = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                    // MediaStore stores this in seconds, matching the /1000 used by collectFiles.
                    val lastModifiedDate = c.getLong(columnDate)
                    val columnSize = c.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                    // SIZE can be 0 for rows the scanner has not measured, hence the fallback
                    // below.
                    val fileSize = c.getLong(columnSize)

                    // Nếu SIZE = 0 thì lấy kích thước từ file
                    val sizeFinal = if (fileSize == 0L) File(filePath).length() else fileSize

                    // Kiểm tra tồn tại và thêm vào list
                    if (File(filePath).exists()) {
                        // Argument order is date, name, path, size, mime, the same order
                        // collectFiles and scanUselessFiles use.
                        files.add(FileModel(lastModifiedDate, fileName, filePath, sizeFinal, mineType))
                    }
                }
                c.close()
            }
        } else {
            // Android < 30 -> quét đệ quy
            val rootPath = Environment.getExternalStorageDirectory().absolutePath
            // Walks the whole external storage tree on the calling thread, so the time taken grows
            // with the number of files.
            collectFiles(files, File(rootPath))
        }

        // Thêm demo files
        val demoFiles = ArrayList<FileModel>()
        // Each entry of the demo directory is converted through toFileModel, with no
        // document-suffix check.
        DemoUtils.demoDirPath.let { path ->
            val directory = File(path)
            if (directory.exists() && directory.isDirectory) {
                directory.listFiles().forEach { file ->
                    demoFiles.add(file.absolutePath.toFileModel())
                }
            }
        }
        // Demo entries come after device entries in the returned list.
        files.addAll(demoFiles)
        
        // Lọc bỏ những file không tồn tại
        val finalFiles = ArrayList<FileModel>()
        // This last existence check also covers demo entries and those found by the recursive
        // walk.
        files.forEach { fileEntity ->
            val isExf = File(fileEntity.filePath).exists()
            if (isExf) {
                finalFiles.add(fileEntity)
            }
        }
        return finalFiles
    }

    /**
     * Xác định loại document của file dựa vào MIME type
     */
    fun getDocumentType(mineType: String): DocumentType {
        // Returns the first entry, in declaration order, whose list contains the mime type.
        DocumentType.entries.forEach { dt ->
            if (dt.mimeTypes.contains(mineType)) {
                return dt
            }
        }
        // Any unmatched mime type, including the empty string the walkers store when getMimeType
        // yields null, maps to PPT.
        return DocumentType.PPT
    }

    /**
     * Lấy MIME type của file
     */
    fun getMimeType(file: File): String? {
        val context = appContext
        // From API 24 a content URI is built through FileProvider with the package name as
        // authority; getUriForFile throws IllegalArgumentException if no provider with that
        // authority covers the file.
        val fileUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                context, 
                context.packageName, 
                file, 
                context.packageName + ".fileprovider"
            )
        } else {
            Uri.fromFile(file)
        }

        val contentResolver = appContext.contentResolver
        // Can return null when the resolver knows no type; the callers substitute "".
        return contentResolver.getType(fileUri)
    }

    /**
     * Lấy kích thước của file
     */
    fun getFileSize(path: String): Long {
        val file = File(path)
        // Stays 0 when the file does not exist.
        var inputSize = 0L;
        if (file.exists()) {
            val fis = FileInputStream(file)
            // available() gives the bytes readable without blocking, as an Int; when that is zero
            // or negative, the file system length is used instead.
            inputSize = fis.available().toLong()
            if (inputSize <= 0) {
                // fallback khi available() <= 0
                inputSize = file.length()
            }
            fis.close()
        }
        return inputSize
    }

    /**
     * Kiểm tra xem có phải file document không
     */
    fun isDocumentFile(name: String): Boolean {
        // Lower-casing first makes "Report.PDF" match ".pdf".
        val lowerCase = name.lowercase(Locale.getDefault())
        return lowerCase.endsWith(".doc") || 
               lowerCase.endsWith(".docx") || 
               lowerCase.endsWith(".pdf") || 
               lowerCase.endsWith(".xlsx") || 
               lowerCase.endsWith(".xls") ||
               lowerCase.endsWith(".ppt") || 
               lowerCase.endsWith(".pptx")
    }

    /**
     * Kiểm tra xem có phải file không cần thiết không
     */
    fun isUselessFile(name: String): Boolean {
        // Same suffix rule as isDocumentFile, applied to installer, log and temp extensions, plus
        // the names the UselessFileType groups look for (Office's ~$ files, the gallery's .thumbdata).
        val lowerCase = name.lowercase(Locale.getDefault())
        // A name such as "~$report.docx" matches here through the prefix even though it also
        // passes isDocumentFile.
        return lowerCase.endsWith(".apk") || 
               lowerCase.endsWith(".aab") ||
               lowerCase.endsWith(".xapk") || 
               lowerCase.endsWith(".log") || 
               lowerCase.endsWith(".tmp") ||
               lowerCase.endsWith(".temp") ||
               lowerCase.startsWith("~\$") ||
               lowerCase.endsWith(".thumbnail") || lowerCase.startsWith(".thumbdata")
    }

    /**
     * Quét file vào media store
     */
    fun scanMediaFiles(context: Context, pathList: List<String>) {
        // A null mime type array lets the scanner infer types from the paths.
        MediaScannerConnection.scanFile(context, pathList.toTypedArray(), null, MediaScanNoopListener())
    }

    /**
     * Appends matches to the given list in place. A missing path adds nothing, and a plain file
     * passed as the root is checked by itself.
     */
    fun collectFiles(videos: ArrayList<FileModel>, pathResult: File) {
        val isExitsPathResult = pathResult.exists()
        if (isExitsPathResult) {
            val isDirectory =  pathResult.isDirectory
            if (isDirectory) {
                // listFiles returns null for directories that cannot be read; those are skipped.
                val filesChildren = pathResult.listFiles()
                if (filesChildren != null && filesChildren.isNotEmpty()) {
                    for (child in filesChildren) {
                        if (child.isDirectory) {
                            collectFiles(videos, child)
                        } else {
                            val name = child.name
                            val isDocumentFile = isDocumentFile(name)
                            if (isDocumentFile) {
                                val size  = getFileSize(child.absolutePath)
                                // An empty string is stored when no type can be resolved.
                                val mineType = getMimeType(child) ?: ""
                                videos.add(
                                    FileModel(
                                        child.lastModified() / 1000,
                                        child.name,
                                        child.absolutePath,
                                        size,
                                        mineType
                                    )
                                )
                            }
                        }
                    }
                }
            } else {
                val name = pathResult.name
                val isDocumentFile = isDocumentFile(name)
                if (isDocumentFile) {
                    val size = getFileSize(pathResult.absolutePath)
                    val mineType = getMimeType(pathResult) ?: ""
                    videos.add(
                        FileModel(
                            pathResult.lastModified() / 1000,
                            pathResult.name,
                            pathResult.absolutePath,
                            size,
                            mineType
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns only after the whole tree under external storage has been walked; both callbacks run
     * inside that walk on the caller's coroutine.
     */
    suspend fun getUselessFiles(onPathChanged: suspend (String) -> Unit, onSize: suspend (Long) -> Unit): ArrayList<FileModel> {
        val files = arrayListOf<FileModel>()
        scanUselessFiles(files, Environment.getExternalStorageDirectory(), onPathChanged, onSize)
        return files
    }

    /**
     * Mirrors collectFiles with isUselessFile, but suspends so the progress callbacks can suspend.
     */
    suspend fun scanUselessFiles(
        videos: MutableList<FileModel>, pathResult: File, onPathChanged: suspend (String) -> Unit, onSize: suspend (Long) -> Unit
    ) {
        val isExitsPathResult = pathResult.exists()
        if (!isExitsPathResult) return
        val isDirectory =  pathResult.isDirectory
        if (isDirectory) {
            val filesChildren = pathResult.listFiles()
            // An unreadable or empty directory ends this branch without a callback.
            if (filesChildren.isNullOrEmpty()) return
            for (child in filesChildren) {
                if (child.isDirectory) {
                    // Reports the parent's path, not the child's, once per subdirectory. A folder
                    // with three subfolders reports its own path three times.
                    onPathChanged.invoke(pathResult.absolutePath)
                    scanUselessFiles(videos, child, onPathChanged, onSize)
                } else {
                    val name = child.name
                    val isUselessFile = isUselessFile(name)
                    if (isUselessFile) {
                        val size  = getFileSize(child.absolutePath)
                        val mineType = getMimeType(child) ?: ""
                        videos.add(
                            FileModel(
                                child.lastModified() / 1000,
                                child.name,
                                child.absolutePath,
                                size,
                                mineType
                            )
                        )
                        // Each matched file's size is reported separately; any running total is
                        // left to the caller.
                        onSize.invoke(size)
                    }
                }
            }
        } else {
            val name = pathResult.name
            // Root-is-a-file case, checked with isUselessFile even though the local is named
            // isDocumentFile.
            val isDocumentFile = isUselessFile(name)
            if (isDocumentFile) {
                val size = getFileSize(pathResult.absolutePath)
                val mineType = getMimeType(pathResult) ?: ""
                videos.add(
                    FileModel(
                        pathResult.lastModified() / 1000,
                        pathResult.name,
                        pathResult.absolutePath,
                        size,
                        mineType
                    )
                )
                onSize.invoke(size)
            }
        }
    }
}
