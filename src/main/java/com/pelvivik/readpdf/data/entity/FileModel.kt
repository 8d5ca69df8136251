/*
 * Describes one document, either a local file or a cloud file whose downloaded copy is found
 * through a preference keyed by cloudId, and opens it with MuPDF. filePath chooses between path
 * and that stored copy, and equals, hashCode, openDocument and recordViewTime all go through it.
 * When name is empty, openDocument treats filePath as a content URI and reads at most 8 MiB into
 * memory; otherwise MuPDF opens the path directly. The companion Parceler writes and reads a fixed
 * field order, so fields left out of that order return to their defaults after a parcel round
 * trip.
 */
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

@Parcelize
class FileModel(var lastModified: Long, @JvmField var name: String, var path: String, var size: Long, @JvmField var mimeType: String) : Parcelable {
    @JvmField
    var isSelected = false
    @JvmField
    var isEncrypted = false
    @JvmField
    var isBookmarked = false
    var isTransferred = false
    var progress = 0
    /**
     * A non-empty cloudId makes filePath resolve to the stored local copy instead of path.
     */
    var cloudId = ""
    var password: String = ""
    /**
     * Starts true, and isRecent requires it as well as the date; unlike isSelected, it is written
     * to the parcel.
     */
    var isUnviewed = true
    var listType = ListType.FILE

    /**
     * Leaves path empty, so callers must set it or cloudId before getFilePath gives a usable
     * value.
     */
    constructor(name: String = "", mimeType: String = "", lastModified: Long = System.currentTimeMillis() / 1000, size: Long = 0) : this(lastModified, name, "", size, mimeType)


    @Throws(IOException::class)
    fun openDocument(): PDFDocument {
        // An empty name selects the content-resolver route, so filePath must then hold a URI
        // string; the !! throws if the resolver returns no stream.
        return if (name.isEmpty()) {
            val cr = App.instance.contentResolver
            val inp = cr.openInputStream(Uri.parse(filePath))!!
            val available = inp.available()
            var result: ByteArray? = null
            var more = 0
            var len = -1
            try {
                if (available < 0) {
                    var n: Int
                    // The size is unknown here, so this does one read of up to 8 MiB and then
                    // reads a single probe byte to see whether the stream goes on.
                    val b = ByteArray(1024 * 1024 * 8)
                    len = inp.read(b)
                    n = inp.read()
                    if (n == -1)
                        more = 0
                    else
                        more = 1
                    // The buffer is kept unless it was filled and the probe found more data; for
                    // example, len = 8,388,608 with the probe at end of stream keeps it, while the
                    // same len with one more byte leaves result null.
                    if (len >= 0 && !(len == 1024 * 1024 * 8 && more == 1))
                        result = b
                } else if (available <= 1024 * 1024 * 8) {
                    // The reported size is only a hint, so read until end of stream within the cap.
                    val b = ByteArray(1024 * 1024 * 8)
                    len = 0
                    while (len < b.size) {
                        val n = inp.read(b, len, b.size - len)
                        if (n == -1) break
                        len += n
                    }
                    more = if (len == b.size && inp.read() != -1) 1 else 0
                    if (more == 0)
                        result = b
                }
                // Trims the buffer to the bytes actually read, because MuPDF receives the whole
                // array; for example, 3,000,000 bytes in the 8,388,608-byte buffer become a
                // 3,000,000-byte array.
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
            // result is null here when the stream was over the cap, by reported or read size, or
            // when allocation failed; the as cast needs MuPDF to return a PDF document.
            Document.openDocument(result, mimeType) as PDFDocument
        } else {
            Document.openDocument(filePath) as PDFDocument
        }
    }

    val documentType: DocumentType
        get() = FileUtils.getDocumentType(mimeType)

    /**
     * Equality uses name and the resolved filePath, matching hashCode, and ignores size, flags and
     * the other fields; changing name, path or cloudId changes both results.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val matched = o as FileModel
        return if (name != matched.name) false else filePath == matched.filePath
    }

    fun getFormattedDate(context: Context): String {
        // lastModified is kept in seconds, since toFileModel divides by 1000, so it is scaled back
        // to milliseconds for formatting.
        return StringFormatUtils.formatDate(context, "yyyy-MM-dd", lastModified * 1000)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + filePath.hashCode()
        return result
    }

    fun getCloudFilePath(): String {
        // Reads the path saved under "CLOUD_FILE" plus cloudId, or an empty string when nothing
        // was saved.
        val localPath by Preference("CLOUD_FILE$cloudId", "")
        return localPath
    }

    val filePath: String
        get() = if (cloudId.isEmpty()) path else getCloudFilePath()

    /**
     * The folder the file lies in, shown under its name in the lists.
     */
    fun getPathText(context: Context): String = File(filePath).parent.orEmpty()

    fun getFormattedSize(context: Context): String {
        return StringFormatUtils.formatFileSize2(context, size)
    }

    /**
     * Checks only the stored cloud copy, not path, after making sure cacheDir exists; it returns
     * false when no path is saved or that file is gone.
     */
    fun exists(): Boolean {
        // make sure the cloud file directory is there
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(com.blankj.utilcode.util.FileUtils.getFileByPath(cacheDir.value))
        val cloudFilePath: String = getCloudFilePath()
        return (cloudFilePath.length > 0) && File(cloudFilePath).exists()
    }

    /**
     * True only from one calendar month ago up to now; future timestamps and viewed models are
     * excluded.
     */
    fun isRecent(): Boolean {
        val cal = Calendar.getInstance()
        cal.add(Calendar.MONTH, -1)
        val aMonthAgo = cal.timeInMillis
        val today = System.currentTimeMillis()
        // Shadows the property with a millisecond value so it can be compared with the Calendar
        // bounds.
        val lastModified = lastModified * 1000
        return lastModified in aMonthAgo..today && isUnviewed
    }

    /**
     * The Drive link of a cloud file, copied by the "copy link" action.
     */
    val shareUrl: String
        get() = "https://drive.google.com/file/d/$cloudId/view"

    fun recordViewTime() {
        // Keyed by filePath, so each resolved path gets its own entry; the default matters only on
        // reads, and the assignment stores the current time.
        var pViewTime by Preference("RECORD_VIEW_TIME${filePath}", System.currentTimeMillis())
        pViewTime = System.currentTimeMillis()
    }

    override fun toString(): String {
        return "FileModel(name=$name, path=$path, lastModified=$lastModified, size=$size, mimeType=$mimeType)"
    }

    companion object : Parceler<FileModel> {
        /**
         * The folder, ending in a separator, where downloaded cloud files are kept.
         */
        val cacheDir: Lazy<String> = lazy { App.instance.filesDir.absolutePath + "/cloud/" }

        /**
         * Field order must match create exactly. isSelected, isTransferred, progress and listType are not
         * written and come back as defaults.
         */
        override fun FileModel.write(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeString(path)
            dest.writeLong(lastModified)
            dest.writeLong(size)
            dest.writeString(mimeType)
            dest.writeInt(if (isEncrypted) 1 else 0)
            dest.writeString(password)
            dest.writeInt(if (isBookmarked) 1 else 0)
            // This slot carries isUnviewed, and create reads it back into isUnviewed.
            dest.writeInt(if (isUnviewed) 1 else 0)
            dest.writeString(cloudId)
        }

        override fun create(parcel: Parcel): FileModel {
            // The no-argument constructor fills in defaults, including isUnviewed = true, which
            // the reads below overwrite.
            val model = FileModel()
            model.name = parcel.readString()!!
            model.path = parcel.readString()!!
            model.lastModified = parcel.readLong()
            model.size = parcel.readLong()
            model.mimeType = parcel.readString()!!
            model.isEncrypted = parcel.readInt() == 1
            model.password = parcel.readString()!!
            model.isBookmarked = parcel.readInt() == 1

            val unviewed = parcel.readInt() == 1
            // Assigns only when the parcelled value differs, which ends with the same value a
            // plain assignment would give.
            if (model.isUnviewed != unviewed) model.isUnviewed = unviewed

            model.cloudId = parcel.readString()!!
            return model
        }
    }
}
