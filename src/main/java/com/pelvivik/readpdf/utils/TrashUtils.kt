/*
 * Moves files into an app-private "Trash" folder, restores them, deletes them for good and lists
 * what is there, keeping matching TrashFile rows through TrashFileDao. Trashing flows from
 * trashByFiles or trashByPaths into trashByPath, which picks a free trash location and builds a
 * TrashFile. trashByPath then calls trash, which copies the file, deletes the source, updates the
 * media index and inserts the row. Restoring flows from restoreByPaths, which first fetches the
 * row by trash path, or from restoreByFiles into restore, which copies the file back under a free
 * name. Every DAO call goes through one lazily fetched DAO and runs on Dispatchers.IO, while the
 * file existence checks run on the caller's dispatcher.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.data.entity.toFileModel
import com.pelvivik.readpdf.data.local.AppDatabase
import com.pelvivik.readpdf.data.local.TrashFileDao
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TrashUtils {

    /**
     * Held in a lazy so the database and DAO are fetched only on first use; Kotlin's default lazy
     * is synchronized, so concurrent first callers share one instance.
     */
    private val daoLazy = lazy { AppDatabase.getInstance(getAppContext()).getTrashFileDao() }

    private val trashFileDao: TrashFileDao get() = daoLazy.value

    /**
     * Lists the app's own filesDir/Trash folder by delegating to getAllTrashFiles.
     */
    suspend fun getAllTrashFilesFromAppDir(): List<TrashFile> {
        val trashDir = File(getAppContext().filesDir, "Trash")
        return getAllTrashFiles(trashDir)
    }

    /**
     * Permanently removes each path that is an existing regular file; missing paths, directories
     * and failed deletes are skipped without error. After a successful delete on API 29 and later,
     * the MediaStore files row whose DATA column equals the absolute path is removed, then the DAO
     * row for that path is deleted on IO.
     */
    suspend fun deleteByPaths(context: Context, paths: ArrayList<String>) {
        paths.forEach {
            val file = File(it)
            if (file.exists() && file.isFile) {
                val delete = file.delete()
                if (delete) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.contentResolver?.delete(
                            MediaStore.Files.getContentUri("external"),
                            "${MediaStore.Files.FileColumns.DATA} = ?",
                            arrayOf(file.absolutePath)
                        )
                    }

                    withContext(Dispatchers.IO) {
                        trashFileDao.deleteByPath(file.absolutePath)
                    }
                }
            }
        }
        // Every given path is passed to the scan, including ones skipped above.
        FileUtils.scanMediaFiles(context, paths)
    }

    /**
     * Walks the folder depth first, handing each regular file's absolute path to deleteById and
     * collecting only non-null TrashFile results. A missing path or a non-directory gives an empty
     * list, and a null listFiles result is treated as empty.
     */
    suspend fun getAllTrashFiles(file: File): List<TrashFile> {
        val fileList = mutableListOf<TrashFile>()
        if (file.exists() && file.isDirectory) {
            file.listFiles()?.forEach {
                if (it != null && it.exists()) {
                    if (it.isFile) {
                        withContext(Dispatchers.IO) {
                            trashFileDao.deleteById(it.absolutePath)
                        }?.let { trashFile ->
                            fileList.add(trashFile)
                        }
                    } else if (it.isDirectory) {
                        // Sub-directories are searched recursively
                        fileList.addAll(getAllTrashFiles(it))
                    }
                }
            }
        }
        return fileList
    }

    /**
     * Returns the restored file as a FileModel only when the DAO update reports at least one
     * changed row; any exception inside the copy block yields null. When the trash copy is
     * missing, the row is still passed to update and null is returned.
     */
    suspend fun restore(context: Context, file: TrashFile): FileModel? {
        val sourceFile = File(file.trashPath)
        if (sourceFile.exists() && sourceFile.isFile) {
            val restoreFile = File(file.filePath)
            var duplicateCount = 0

            // Append or bump a "(n)" suffix until the target name is free
            var nonExistingFile: File = restoreFile
            // Example: if report.pdf exists, the first pass gives report(1).pdf; if that also
            // exists, "(1)" is replaced by "(2)" to give report(2).pdf, and so on.
            while (nonExistingFile.exists()) {
                val parent = nonExistingFile.parent
                val fileName = buildString {
                    if (duplicateCount == 0) {
                        append("${nonExistingFile.nameWithoutExtension}(${++duplicateCount})")
                    } else {
                        append(
                            nonExistingFile.nameWithoutExtension
                                .replace("($duplicateCount)", "(${++duplicateCount})")
                        )
                    }

                    append(".${nonExistingFile.extension}")
                }
                nonExistingFile = File(parent, fileName)
            }

            // Creates missing parent folders so createNewFile below can succeed when the original
            // directory no longer exists.
            val parentFile = nonExistingFile.parentFile
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs()
            }

            return runCatching {
                withContext(Dispatchers.IO) {
                    if (!nonExistingFile.exists()) {
                        val createNewFile = nonExistingFile.createNewFile()

                        if (createNewFile) {
                            // The channel copy and timestamp run only when the target was newly
                            // created here; the trash copy is deleted afterwards in either case.
                            FileInputStream(sourceFile).channel.use { inputStream ->
                                FileOutputStream(nonExistingFile).channel.use { outputStream ->
                                    inputStream.transferTo(0, inputStream.size(), outputStream)
                                }
                            }
                            nonExistingFile.setLastModified(file.lastModified)
                        }
                    }

                    sourceFile.delete()

                    // Both the recorded original path and the actual target are scanned so the
                    // media index reflects whichever name was used.
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(file.filePath, nonExistingFile.absolutePath),
                        arrayOf(file.mineType),
                        null
                    )

                    if (trashFileDao.update(file) > 0) {
                        nonExistingFile.toFileModel()
                    } else {
                        null
                    }
                }
            }.getOrNull()
        } else {
            withContext(Dispatchers.IO) {
                trashFileDao.update(file)
            }
        }

        return null
    }

    /**
     * Restores each row in order and keeps only non-null results, so failed restores are dropped
     * silently.
     */
    suspend fun restoreByFiles(context: Context, files: List<TrashFile>): List<FileModel> {
        val list = mutableListOf<FileModel>()

        files.forEach { trashFile ->
            restore(context, trashFile)?.let {
                list.add(it)
            }
        }

        return list
    }

    /**
     * Each path is looked up through deleteById on IO, and only a non-null TrashFile is restored.
     */
    suspend fun restoreByPaths(context: Context, paths: List<String>): List<FileModel> {
        val list = mutableListOf<FileModel>()

        paths.forEach { trashFilePath ->
            withContext(Dispatchers.IO) {
                trashFileDao.deleteById(trashFilePath)
            }?.let { trashFile ->
                restore(context, trashFile)?.let {
                    list.add(it)
                }
            }
        }

        return list
    }

    /**
     * Copies filePath into trashPath, deletes the original, removes its MediaStore row on API 29
     * and later, rescans both paths and inserts the row. Returns the insert result, or 0L if any
     * step throws. trashPath's parent folder must already exist, as trashByPath ensures.
     */
    suspend fun trash(context: Context, file: TrashFile): Long {
        val sourceFile = File(file.filePath)
        val trashFile = File(file.trashPath)

        return runCatching {
            withContext(Dispatchers.IO) {
                if (!trashFile.exists()) {
                    val createNewFile = trashFile.createNewFile()

                    if (createNewFile) {
                        FileInputStream(sourceFile).channel.use { inputStream ->
                            FileOutputStream(trashFile).channel.use { outputStream ->
                                inputStream.transferTo(0, inputStream.size(), outputStream)
                            }
                        }
                        trashFile.setLastModified(file.lastModified)
                    }
                }

                sourceFile.delete()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.contentResolver?.delete(
                        MediaStore.Files.getContentUri("external"),
                        "${MediaStore.Files.FileColumns.DATA} = ?",
                        arrayOf(file.filePath)
                    )
                }

                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(file.filePath, file.trashPath),
                    arrayOf(file.mineType),
                    null
                )

                trashFileDao.insert(file)
            }
        }.getOrDefault(0L)
    }

    /**
     * Trashes each FileModel by its filePath, one after another.
     */
    suspend fun trashByFiles(context: Context, files: List<FileModel>) {
        files.forEach { file ->
            trashByPath(context, file.filePath)
        }
    }

    suspend fun trashByPaths(context: Context, paths: List<String>) {
        paths.forEach { filePath ->
            trashByPath(context, filePath)
        }
    }

    /**
     * Only existing regular files are handled; any other path is ignored.
     */
    suspend fun trashByPath(context: Context, filePath: String) {
        val sourceFile = File(filePath)

        if (sourceFile.exists() && sourceFile.isFile) {
            var fileName = sourceFile.name

            var trashFile: File
            var trashDirectory = File(context.filesDir, "Trash")

            trashFile = File(trashDirectory, fileName)

            // On a name clash, move into a timestamped sub-directory of the trash
            while (trashFile.exists()) {
                // The loop takes a fresh millisecond stamp until the name is free, for example
                // Trash/<millis>/a.pdf; the folder itself is created only after the loop.
                trashDirectory =
                    File(context.filesDir, "Trash" + File.separator + System.currentTimeMillis())
                trashFile = File(trashDirectory, fileName)
            }

            if (!trashDirectory.exists()) {
                trashDirectory.mkdirs()
            }

            // lastModified and size are read from the source now, before trash deletes it;
            // mineType falls back to an empty string when getMimeType returns null.
            val file = TrashFile(
                name = sourceFile.name,
                filePath = sourceFile.absolutePath,
                trashPath = trashFile.absolutePath,
                lastModified = sourceFile.lastModified(),
                size = sourceFile.length(),
                mineType = FileUtils.getMimeType(sourceFile) ?: ""
            )

            trash(context, file)
        }
    }
}
