/*
 * Gathers PDF jobs built on MuPDF: rendering every page into one tall PNG, merging or splitting
 * pages into new files, adding or removing AES password protection, and sending a document to the
 * system print service. Documents open through FileModel.openDocument or openDocument2, which
 * reads the file into memory when it fits in 8 MiB and streams it otherwise. Merge and split share
 * one page-copy path: each source page dictionary is rebuilt inside a fresh PDFDocument, with
 * copyEntry grafting a fixed set of keys. pdfToImage reports progress on the main thread in three
 * bands: 0–60 for rendering, 60–90 for stacking and 90–100 for writing.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.net.Uri
import android.print.PrintManager
import androidx.lifecycle.MutableLiveData
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.artifex.mupdf.fitz.PDFGraftMap
import com.artifex.mupdf.fitz.PDFObject
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.getAppContext
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.SpiltModel
import com.pelvivik.readpdf.widget.pdf.ContentInputStream
import com.pelvivik.readpdf.widget.pdf.MuPDFCore
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PdfUtils {

    val liveData = MutableLiveData<Any>()

    /**
     * Stacks the bitmaps top to bottom into one bitmap as wide as the first, returning null for an
     * empty list. Each input is recycled right after it is drawn, so callers must not touch them
     * afterwards. Progress for four bitmaps with base 60 and range 30 runs 60, 67, 75, 82.
     */
    suspend fun mergeBitmap(
        bitmaps: List<Bitmap>,
        baseProgress: Int,
        progressRange: Int,
        onProgress: (Int) -> Unit
    ): Bitmap? {
        val mergedWidth = bitmaps.firstOrNull()?.width ?: return null
        val mergedHeight = bitmaps.sumOf { it.height }
        // RGB_565 drops alpha and uses half the memory of ARGB_8888, which matters because the
        // height is the sum of all pages.
        val mergedBitmap =
            Bitmap.createBitmap(mergedWidth, mergedHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(mergedBitmap)
        var top = 0
        for ((index, bitmap) in bitmaps.withIndex()) {
            canvas.drawBitmap(bitmap, 0f, top.toFloat(), null)
            top += bitmap.height
            // The callback is switched to the main thread so it can update views, and the loop
            // suspends for it on every bitmap.
            withContext(Dispatchers.Main) {
                onProgress.invoke(index * progressRange / bitmaps.size + baseProgress)
            }
            bitmap.recycle()
        }
        return mergedBitmap
    }

    /**
     * Compresses the whole bitmap into memory first so the total size is known, then writes it in
     * 1024-byte chunks and reports progress after each chunk. For 2500 bytes with base 90 and
     * range 10, the reports are 94, 98 and 100. IO errors are printed and swallowed, and the
     * bitmap is recycled either way.
     */
    suspend fun saveBitmapWithProgress(
        bitmap: Bitmap,
        file: File,
        baseProgress: Int,
        progressRange: Int,
        onProgress: (Int) -> Unit
    ) {
        try {
            FileOutputStream(file).use { fos ->
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                val imageBytes = baos.toByteArray()
                val totalSize = imageBytes.size
                var currentSize = 0
                val bufferSize = 1024
                var offset = 0
                while (offset < totalSize) {
                    val remaining = totalSize - offset
                    val bytesToRead = minOf(remaining, bufferSize)
                    fos.write(imageBytes, offset, bytesToRead)
                    currentSize += bytesToRead
                    offset += bytesToRead
                    withContext(Dispatchers.Main) {
                        onProgress.invoke(currentSize * progressRange / totalSize + baseProgress)
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Renders every page at screen width, stacks the pages, saves them as one PNG under
     * filesDir/pdf2image and passes that path to cb. cb gets null when anything fails, because
     * runCatching catches every exception from the IO block.
     */
    suspend fun pdfToImage(
        fileModel: FileModel,
        onProgress: (Int) -> Unit,
        cb: (String?) -> Unit
    ) {
        var imagePath: String? = null
        runCatching {
            imagePath = withContext(Dispatchers.IO) {
                val core = openDocument2(fileModel)
                // If openDocument2 returns null, the !! throws here and the result becomes null.
                val document = core!!.document ?: return@withContext null
                val screenWidthPx = ScreenUtils.getScreenWidth().toFloat()
                // 处理加密的文件，如不支持，则转换失败
                if (document.needsPassword()) {
                    document.authenticatePassword(fileModel.password)
                }
                val pageCount = document.countPages()
                val bitmaps = ArrayList<Bitmap>()
                for (i in 0 until pageCount) {
                    // temp starts at 0×0, so a page without bounds makes createBitmap throw, which
                    // ends the whole conversion with null.
                    val temp = Point()
                    val page = document.loadPage(i)
                    val bounds = page?.bounds
                    if (bounds != null) {
                        temp.x = screenWidthPx.toInt()
                        val pageHeightPt = (bounds.y1 - bounds.y0).toInt()
                        val pageWidthPt = (bounds.x1 - bounds.x0).toInt()
                        // Scales the height so the page keeps its aspect ratio at screen width; a
                        // 612×792 pt page on a 1080 px screen gives 1080/612×792 ≈ 1397 px.
                        temp.y = (screenWidthPx / pageWidthPt * pageHeightPt).toInt()
                    }
                    page?.destroy()
                    val bitmap =
                        Bitmap.createBitmap(temp.x, temp.y, Bitmap.Config.ARGB_8888)
                    core.drawPage(bitmap, i, temp.x, temp.y, 0, 0, null)
                    bitmaps.add(bitmap)
                    withContext(Dispatchers.Main) {
                        // For five pages this reports 0, 12, 24, 36 and 48; mergeBitmap then
                        // continues from 60.
                        onProgress.invoke(60 * i / pageCount)
                    }
                }
                // Every rendered page stays in memory until mergeBitmap draws and recycles it.
                document.destroy()
                // 合并和保存分别占30%和10%的进度
                val mergedBitmap =
                    mergeBitmap(bitmaps, 60, 30, onProgress)!!
                val imagePath =
                    "${Utils.getApp().filesDir?.absolutePath ?: ""}/pdf2image/pdf2image_${System.currentTimeMillis()}.png"
                val file = File(imagePath)
                file.parentFile?.mkdirs()
                saveBitmapWithProgress(
                    mergedBitmap,
                    file,
                    90,
                    10,
                    onProgress
                )
                // saveBitmapWithProgress swallows write errors, so checking that the file exists
                // is the only failure signal here.
                if (!file.exists()) return@withContext null
                val paths = mutableListOf(imagePath)
                FileUtils.scanMediaFiles(getAppContext(), paths)
                return@withContext imagePath
            }
        }.onFailure {
            it.printStackTrace()
        }
        cb.invoke(imagePath)
    }

    /**
     * Copies one key from the source page dictionary into the destination through the graft map,
     * which brings referenced objects into the destination document. A missing or null entry is
     * skipped. Errors are printed, so the page is kept without that key.
     */
    fun copyEntry(
        map: PDFGraftMap,
        dstObj: PDFObject,
        srcObj: PDFObject,
        key: String
    ) {
        try {
            val entry = srcObj.get(key)
            if (entry == null || entry.isNull) {
                return
            }
            val graftedEntry = map.graftObject(entry)
            dstObj.put(key, graftedEntry)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * An empty name means filePath holds a content URI, which is opened through the content
     * resolver; otherwise filePath is read as a plain file. Returns null when MuPDF cannot open
     * the data.
     */
    fun openDocument2(fileModel: FileModel): MuPDFCore? {
        val inputStream = if (fileModel.name.isEmpty()) {
            App.instance.contentResolver.openInputStream(
                Uri.parse(fileModel.filePath)
            )
        } else {
            FileInputStream(File(fileModel.filePath))
        }
        // available() decides the path: up to 8 MiB is read whole into memory, and anything larger
        // falls back to streaming.
        val bufferSize = inputStream!!.available()
        val maxBufferSize = 8 * 1024 * 1024
        var buffer: ByteArray? = null
        var size = -1
        val mimeType = fileModel.mimeType
        inputStream.use { stream ->
            try {
                // When no size is known, the code reads up to 8 MiB, then reads one more byte to
                // tell whether the file ended there or is larger than the buffer.
                if (bufferSize < 0) {
                    buffer = ByteArray(maxBufferSize)
                    size = stream.read(buffer)
                    val atEOF = stream.read() == -1
                    if (size < 0) {
                        // 读不出东西来
                        buffer = null
                    } else if (size == maxBufferSize && !atEOF) {
                        // 缓冲区中无法容纳文件的全部内容
                        buffer = null
                    }
                } else if (bufferSize > maxBufferSize) {
                    buffer = null
                } else {
                    // For a 3 MiB file the buffer is exactly 3 MiB; a short read drops it and
                    // falls back to streaming.
                    buffer = ByteArray(bufferSize)
                    size = stream.read(buffer)
                    if (size <= 0) {
                        // 读不出东西来
                        buffer = null
                    } else if (size < bufferSize) {
                        // 没有读到指定大小的内容
                        buffer = null
                    }
                }
                // 缓冲区只保留实际读到的内容
                if (buffer != null && buffer!!.size != size) {
                    val newBuffer = ByteArray(size)
                    System.arraycopy(buffer!!, 0, newBuffer, 0, size)
                    buffer = newBuffer
                }
            } catch (e: OutOfMemoryError) {
                buffer = null
            }
        }
        if (buffer != null) {
            LogUtils.log("  Opening document from memory buffer of size " + buffer!!.size)
            return try {
                // The mime type is passed as MuPDF's format hint, because a byte buffer has no
                // file extension.
                MuPDFCore(Document.openDocument(buffer, mimeType))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            val istream = ContentInputStream(fileModel)
            return try {
                MuPDFCore(Document.openDocument(istream, mimeType))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Builds <Documents>/<packageName>/<fileName>.<extension> and creates the folder if it is
     * missing; for example, "report" and "pdf" end in /report.pdf.
     */
    fun buildOutputPath(context: Context, fileName: String, extension: String): String {
        val path = PathUtils.getExternalDocumentsPath() + "/" + context.packageName
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(path))
        return "$path/$fileName.$extension"
    }

    /**
     * Rewrites the file in place with AES-256, using the same password as both the user and the
     * owner password.
     */
    fun encryptFile(
        context: Context,
        fileModel: FileModel,
    ) {
        // With an empty password the file is left untouched.
        if (fileModel.password.isEmpty()) {
            return
        }
        val outputPath = fileModel.filePath
        val muPDFCore = fileModel.openDocument()
        muPDFCore.save(
            outputPath,
            "user-password=${fileModel.password},owner-password=${fileModel.password},encrypt=aes-256"
        )
        muPDFCore.destroy()
        FileUtils.scanMediaFiles(context, mutableListOf(outputPath))
    }

    /**
     * Appends the pages of each file, in list order, to one new document saved under the Documents
     * path. The usage counters are updated before any work, so a merge that throws still counts.
     */
    fun mergeFiles(
        app: App,
        fileModels: List<FileModel>,
        outputFileName: String
    ) {
        // 统计用户合并文件次数
        VipHelper.lastMergeTime = System.currentTimeMillis()
        VipHelper.mergeTodayCount++
        val outputDocument = PDFDocument()
        for (fileModel in fileModels) {
            val fileDocument = fileModel.openDocument()
            // A file that does not open throws, as an unreadable one does, rather than being left out.
            check(fileDocument.authenticatePassword(fileModel.password)) {
                // This message lambda runs only when authentication fails, so both documents are
                // freed just before check throws IllegalStateException.
                fileDocument.destroy()
                outputDocument.destroy()
                "${fileModel.name} did not open"
            }
            val totalPages = fileDocument.countPages()
            // Each source file gets its own graft map, so objects shared between its pages are
            // copied once into the output.
            val copyArgs = outputDocument.newPDFGraftMap()
            for (i in 0 until totalPages) {
                // A null page object is skipped, which leaves the output with fewer pages.
                val srcPage = fileDocument.findPage(i)
                if (srcPage.isNull) {
                    continue
                }
                // Only the five keys copied below carry over; every other key in the source page
                // dictionary is dropped.
                val destPage = outputDocument.newDictionary()
                destPage.put("Type", outputDocument.newName("Page"))
                copyEntry(copyArgs, destPage, srcPage, "MediaBox")
                copyEntry(copyArgs, destPage, srcPage, "Rotate")
                copyEntry(copyArgs, destPage, srcPage, "Resources")
                copyEntry(copyArgs, destPage, srcPage, "Contents")
                copyEntry(copyArgs, destPage, srcPage, "Annots")
                val obj = outputDocument.addObject(destPage)
                // -1 appends the page at the end.
                outputDocument.insertPage(-1, obj)
                srcPage.destroy()
            }
            fileDocument.destroy()
        }
        val outputPath = buildOutputPath(app, outputFileName, "pdf")
        outputDocument.save(
            outputPath,
            "garbage"
        )
        outputDocument.destroy()
        FileUtils.scanMediaFiles(app, mutableListOf(outputPath))
    }

    /**
     * Prints the file as it is, or, when it is encrypted and the password matches, prints a
     * decrypted copy written into filesDir/print.
     */
    fun printFile(context: Context, fileModel: FileModel) {
        var fileName = fileModel.name
        var filePath = fileModel.filePath
        val rootDir = File(context.filesDir, "print")
        if (!rootDir.exists()) {
            rootDir.mkdirs()
        }
        // 清空之前可能打印遗留的文件
        rootDir.listFiles()?.forEach {
            it.delete()
        }
        val muPDFCore = fileModel.openDocument()
        val documentPages = muPDFCore.countPages()
        if (muPDFCore.needsPassword()) {
            // Hashing the source path keeps copies of same-named files from different folders
            // apart.
            val md5String = EncryptUtils.encryptMD5ToString(filePath)
            fileName = "${md5String}_${fileModel.name}"
            filePath = File(rootDir, fileName).absolutePath
            val flag = muPDFCore.authenticatePassword(fileModel.password)
            if (flag) {
                muPDFCore.save(filePath, "-p ${fileModel.password},decrypt")
                FileUtils.scanMediaFiles(context, mutableListOf(filePath))
            }
        }
        muPDFCore.destroy()
        val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
        // A timestamp gives each print job a distinct name.
        val jobName = System.currentTimeMillis().toString()
        val adapter = PrintAdapter(fileName, filePath, documentPages)
        printManager.print(jobName, adapter, null)
    }

    /**
     * Copies the selected pages, in the order they appear in selectedPages, into a new PDF under
     * the Documents path, using the same page rebuild as mergeFiles. Indices are zero-based:
     * selected indices 3 and then 0 become output pages one and two.
     */
    fun splitFile(
        app: App,
        fileModel: FileModel,
        selectedPages: List<SpiltModel>,
        outputFileName: String
    ) {
        // 统计用户拆分文件次数
        VipHelper.lastSplitTime = System.currentTimeMillis()
        VipHelper.splitTodayCount++
        val selectedModels = selectedPages.filter { it.selected }
        val newDocument = PDFDocument()
        val document = fileModel.openDocument()
        // The result is not checked, so with a wrong password the page lookups below run on a
        // locked document.
        document.authenticatePassword(fileModel.password)
        val copyArgs = newDocument.newPDFGraftMap()
        for (model in selectedModels) {
            val srcPage = document.findPage(model.index)
            if (srcPage.isNull) {
                continue
            }
            val destPage = newDocument.newDictionary()
            destPage.put("Type", newDocument.newName("Page"))
            copyEntry(copyArgs, destPage, srcPage, "MediaBox")
            copyEntry(copyArgs, destPage, srcPage, "Rotate")
            copyEntry(copyArgs, destPage, srcPage, "Resources")
            copyEntry(copyArgs, destPage, srcPage, "Contents")
            copyEntry(copyArgs, destPage, srcPage, "Annots")
            val obj = newDocument.addObject(destPage)
            newDocument.insertPage(-1, obj)
            srcPage.destroy()
        }
        document.destroy()
        val outputPath = buildOutputPath(app, outputFileName, "pdf")
        newDocument.save(
            outputPath,
            "garbage"
        )
        newDocument.destroy()
        FileUtils.scanMediaFiles(app, mutableListOf(outputPath))
    }

    /**
     * Overwrites the file in place with a decrypted copy when the password matches; with a wrong
     * password nothing is written, but the document is still freed.
     */
    fun decryptFile(context: Context, fileModel: FileModel) {
        val outputPath = fileModel.filePath
        val muPDFCore = fileModel.openDocument()
        val flag = muPDFCore.authenticatePassword(fileModel.password)
        if (flag) {
            muPDFCore.save(outputPath, "-p ${fileModel.password},decrypt")
            FileUtils.scanMediaFiles(context, mutableListOf(outputPath))
        }
        muPDFCore.destroy()
    }

}
