package com.pelvivik.readpdf.widget.pdf

import android.net.Uri
import com.artifex.mupdf.fitz.SeekableInputStream
import com.pelvivik.readpdf.App
import com.pelvivik.readpdf.data.entity.FileModel
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

/**
 * Seekable read of a document too large for memory. As in PdfUtils.openDocument2, a model with
 * an empty name has a content Uri as its path and is opened through the content resolver; any
 * other is read as a file.
 */
class ContentInputStream(fileModel: FileModel) : SeekableInputStream {

    private val channel: FileChannel = if (fileModel.name.isEmpty()) {
        FileInputStream(App.instance.contentResolver.openFileDescriptor(Uri.parse(fileModel.filePath), "r")!!.fileDescriptor).channel
    } else {
        FileInputStream(fileModel.filePath).channel
    }

    override fun read(buf: ByteArray): Int = channel.read(ByteBuffer.wrap(buf))

    /** whence is 0 from the start, 1 from the current position, 2 from the end. */
    override fun seek(offset: Long, whence: Int): Long {
        val base = when (whence) {
            1 -> channel.position()
            2 -> channel.size()
            else -> 0L
        }
        channel.position(base + offset)
        return channel.position()
    }

    override fun position(): Long = channel.position()
}
