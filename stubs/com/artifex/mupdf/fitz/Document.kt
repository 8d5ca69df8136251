// Stands in for MuPDF's Document and PDFDocument (com.artifex.mupdf.fitz), over Apache PDFBox.
package com.artifex.mupdf.fitz

import java.io.ByteArrayOutputStream
import java.io.File
import org.apache.pdfbox.Loader
import org.apache.pdfbox.cos.COSDictionary
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.rendering.PDFRenderer

/** A stream the document can be read from: read fills buf and returns the count, or -1 at the end. */
interface SeekableInputStream {
    fun read(buf: ByteArray): Int
    fun seek(offset: Long, whence: Int): Long
    fun position(): Long

    companion object {
        const val SEEK_SET = 0
        const val SEEK_CUR = 1
        const val SEEK_END = 2
    }
}

/** An opened document. Only PDF is read, so every document is a [PDFDocument]. */
abstract class Document {
    internal abstract val pd: PDDocument?
    internal val renderer by lazy { PDFRenderer(pd!!) }

    abstract fun needsPassword(): Boolean
    abstract fun authenticatePassword(password: String?): Boolean

    /** Pages of the document; 0 while it is locked. */
    fun countPages() = pd?.numberOfPages ?: 0

    /** Sets the reflow layout; PDF pages have a fixed layout, so this does nothing. */
    fun layout(width: Float, height: Float, em: Float) {}
    val isReflowable: Boolean get() = false

    fun loadPage(number: Int): Page = PDFPage(this as PDFDocument, number)
    fun asPDF() = this as PDFDocument
    open fun destroy() { pd?.close() }

    companion object {
        @JvmStatic fun openDocument(path: String): Document = PDFDocument(File(path).readBytes())
        @JvmStatic fun openDocument(buffer: ByteArray?, mimeType: String?): Document =
            PDFDocument(requireNotNull(buffer) { "no document data" })

        @JvmStatic fun openDocument(stream: SeekableInputStream, mimeType: String?): Document {
            val out = ByteArrayOutputStream()
            val buf = ByteArray(64 * 1024)
            stream.seek(0, SeekableInputStream.SEEK_SET)
            while (true) {
                val n = stream.read(buf)
                if (n <= 0) break
                out.write(buf, 0, n)
            }
            return PDFDocument(out.toByteArray())
        }
    }
}

/** A PDF document: opened from bytes, or new and empty, to which pages can be grafted and saved. */
class PDFDocument private constructor(private val bytes: ByteArray?, private var doc: PDDocument?) : Document() {
    private var locked = false
    private var opened: Lock? = null
    override val pd: PDDocument? get() = doc

    constructor() : this(null, PDDocument())

    internal constructor(bytes: ByteArray) : this(bytes, null) {
        doc = try {
            Loader.loadPDF(bytes)
        } catch (e: InvalidPasswordException) {
            locked = true
            null
        }
    }

    /** True when the file is encrypted with a user password (the empty one does not open it). */
    override fun needsPassword() = locked

    /** Opens a locked file with password; true when it opened (or was never locked). */
    override fun authenticatePassword(password: String?): Boolean {
        if (doc != null) return true
        doc = try { Loader.loadPDF(bytes, password ?: "") } catch (e: InvalidPasswordException) { null }
        doc?.encryption?.let { opened = Lock(password ?: "", password ?: "", it.length, it.version >= 4) }
        return doc != null
    }

    /** The page dictionary of page [number]. */
    fun findPage(number: Int) = PDFObject(pd!!.getPage(number).cosObject)

    fun newPDFGraftMap() = PDFGraftMap(pd!!)
    fun newDictionary() = PDFObject(COSDictionary())
    fun newName(name: String) = PDFObject(COSName.getPDFName(name))

    /** PDFBox numbers objects when it writes, so the object itself stands for its reference. */
    fun addObject(obj: PDFObject) = obj

    /** Inserts page dictionary [page] before page [at], or at the end when at is -1. */
    fun insertPage(at: Int, page: PDFObject) {
        val p = PDPage(page.obj as COSDictionary)
        val pages = pd!!.pages
        if (at < 0 || at >= pages.count) pages.add(p) else pages.insertBefore(p, pages.get(at))
    }

    /**
     * Writes the document to [path]. Options are comma separated: "decrypt" drops the encryption,
     * "encrypt=aes-256|aes-128|rc4-128|rc4-40" with "user-password=" and "owner-password=" sets it;
     * otherwise a file opened with a password is written encrypted again with that password.
     * Only objects reachable from the pages are written, which is what "garbage" asks for. The
     * document stays usable: encryption is applied to a copy.
     */
    fun save(path: String, options: String) {
        val opts = options.split(',').map { it.trim() }
        val value = { key: String -> opts.firstOrNull { it.startsWith("$key=") }?.substringAfter('=') }
        val method = value("encrypt")
        val lock = when {
            "decrypt" in opts || method == "none" -> null
            method != null && method != "keep" -> value("user-password").orEmpty().let { user ->
                Lock(value("owner-password") ?: user, user, method.filter { it.isDigit() }.toIntOrNull() ?: 128, method.startsWith("aes"))
            }
            else -> opened
        }
        val doc = pd!!
        doc.isAllSecurityToBeRemoved = true
        if (lock == null) return doc.save(File(path))
        val plain = ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
        Loader.loadPDF(plain).use { copy ->
            copy.protect(StandardProtectionPolicy(lock.owner, lock.user, AccessPermission()).apply {
                encryptionKeyLength = lock.bits
                isPreferAES = lock.aes
            })
            copy.save(File(path))
        }
    }

    /** Passwords and cipher of an encrypted file. */
    private class Lock(val owner: String, val user: String, val bits: Int, val aes: Boolean)
}
