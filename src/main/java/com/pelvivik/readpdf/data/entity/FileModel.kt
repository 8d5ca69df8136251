package com.pelvivik.readpdf.data.entity

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.data.enums.DocumentType
import com.pelvivik.readpdf.data.enums.ListType
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.utils.StringFormatUtils
import com.pelvivik.readpdf.utils.persistence.Preference
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.io.File
import java.io.IOException
import java.util.Calendar

/**
 * Parcelled through the companion Parceler, not the generated code. lastModified is in seconds:
 * toFileModel divides by 1000 and readers multiply back.
 */
@Parcelize
class FileModel(var lastModified: Long, var name: String, var _path: String, var size: Long, var mineType: String) : Parcelable {
    var pinned = false
    var isCloud = false
    var isLocked = false
    var isHidden = false
    var sortOrder = 0
    var cloudId = ""
    var localPath: String = ""
    var valid = true
    var listType = ListType.FILE

    /**
     * Leaves _path empty, so callers must set it or cloudId before getFilePath gives a usable
     * value.
     */
    constructor(name: String = "", mineType: String = "", lastModified: Long = System.currentTimeMillis(), size: Long = 0) : this(lastModified, name, "", size, mineType)


    @Throws(IOException::class)
    fun openDocument(): PDFDocument {
        // An empty name means the path is read as a content Uri and the whole stream is loaded
        // into memory, capped at 8 MiB.
        return if (name.isEmpty()) {
            val cr = App.getInstance().contentResolver
            val inp = cr.openInputStream(Uri.parse(getFilePath()))!!
            val available = inp.available()
            var result: ByteArray? = null
            var more = 0
            var len = -1
            try {
                // With no size hint, up to 8 MiB is read, then one more byte is probed. A full
                // buffer with bytes still left keeps result null.
                if (available < 0) {
                    var n: Int
                    val b = ByteArray(1024 * 1024 * 8)
                    len = inp.read(b)
                    n = inp.read()
                    if (n == -1)
                        more = 0
                    else
                        more = 1
                    if (len >= 0 && !(len == 1024 * 1024 * 8 && more == 1))
                        result = b
                } else if (available <= 1024 * 1024 * 8) {
                    val b = ByteArray(available)
                    len = inp.read(b)
                    if (len >= 0 && len >= available)
                        result = b
                }
                // Trims to the bytes actually read, e.g. 3 MiB read into an 8 MiB buffer yields a
                // 3 MiB array.
                if (result != null && result.size != len) {
                    val b1 = ByteArray(len)
                    System.arraycopy(result, 0, b1, 0, len)
                    result = b1
                }
            } catch (e: OutOfMemoryError) {
                //ignore the exception we expect that the doc is too big
            } finally {
                inp.close()
            }
            // result is still null here if the stream went past the cap or allocation failed.
            Document.openDocument(result, mineType) as PDFDocument
        } else {
            Document.openDocument(getFilePath()) as PDFDocument
        }
    }

    val documentType: DocumentType
        get() = FileUtils.getDocumentType(mineType)

    /**
     * Equality uses name and resolved path. For cloud files the path comes from a preference, so
     * equality follows that stored value. Keep hashCode on the same fields.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val matched = o as FileModel
        return if (name != matched.name) false else getFilePath() == matched.getFilePath()
    }

    fun getFormattedDate(context: Context): String {
        // Seconds to milliseconds for the formatter.
        return StringFormatUtils.formatDate(context, "yyyy-MM-dd", lastModified * 1000)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + getFilePath().hashCode()
        return result
    }

    fun getCloudFilePath(): String {
        // One preference per cloudId; "" until a local copy path is stored.
        val localPath by Preference("CLOUD_FILE$cloudId", "")
        return localPath
    }

    fun getFilePath(): String {
        return if (cloudId.isEmpty()) _path else getCloudFilePath()
    }

    fun getFormattedSize(context: Context): String {
        return StringFormatUtils.formatFileSize2(context, size)
    }

    fun exists2(): Boolean {
        // make sure the cloud file directory is there
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(cloudDir))
        // An empty stored path counts as not existing, without touching the file system.
        val cloudFilePath: String = getCloudFilePath()
        return (cloudFilePath.length > 0) && File(cloudFilePath).exists()
    }

    /**
     * True only from one calendar month ago up to now; future timestamps and invalid models are
     * excluded.
     */
    fun isRecent(): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        val aMonthAgo = cal.timeInMillis
        val today = System.currentTimeMillis()
        val lastModified = lastModified * 1000
        return lastModified in aMonthAgo..today && valid
    }

    fun recordViewTime() {
        // Keyed by the resolved path, so a cloud file's key follows its stored local path.
        var pViewTime by Preference("RECORD_VIEW_TIME${getFilePath()}", System.currentTimeMillis())
        pViewTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "FileModel(name=$name, _path=$_path, lastModified=$lastModified, size=$size, mineType=$mineType)"
    }

    companion object : Parceler<FileModel> {
        private val cloudDir: String by lazy { App.getInstance().filesDir.absolutePath + "/cloud" }

        /**
         * Field order must match create exactly. pinned, isHidden, sortOrder and listType are not
         * written and come back as defaults.
         */
        override fun FileModel.write(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(_path)
            dest.writeLong(lastModified)
            dest.writeLong(size)
            dest.writeString(mineType)
            dest.writeInt(if (isCloud) 1 else 0)
            dest.writeString(localPath)
            dest.writeInt(if (isLocked) 1 else 0)
            // This slot carries isRecent(), and create reads it back into valid.
            dest.writeInt(if (isRecent()) 1 else 0)
            dest.writeString(cloudId)
        }

        override fun create(parcel: Parcel): FileModel {
            val model = FileModel()
            // write never emits null strings because every written field is a non-null String.
            model.name = parcel.readString()!!
            model._path = parcel.readString()!!
            model.lastModified = parcel.readLong()
            model.size = parcel.readLong()
            model.mineType = parcel.readString()!!
            model.isCloud = parcel.readInt() == 1
            model.localPath = parcel.readString()!!
            model.isLocked = parcel.readInt() == 1

            val valid = parcel.readInt() == 1
            if (model.valid != valid) model.valid = valid

            model.cloudId = parcel.readString()!!
            return model
        }
    }
}
