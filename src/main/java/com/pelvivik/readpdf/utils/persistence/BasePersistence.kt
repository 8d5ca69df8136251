/*
 * Turns any Java-serializable value into a URL-encoded string and back, so stores that hold only
 * primitives and strings can keep other objects. Implementations route put and get by the value's
 * runtime type and use these helpers for everything else.
 */
package com.pelvivik.readpdf.utils.persistence

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset

interface BasePersistence {
    fun put(value: Any?, name: String)
    fun get(value: Any?, name: String): Any

    fun <T> serialize(value: T): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(value)
        // ISO-8859-1 maps each byte to exactly one char, so no byte is lost; e.g. byte 0xE9
        // becomes 'é', which is then encoded as %C3%A9.
        val result = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()

        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> deserialize(value: String): T {
        val data = URLDecoder.decode(value, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(data.toByteArray(charset("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val `object` = objectInputStream.readObject() as T
        objectInputStream.close()
        byteArrayInputStream.close()

        return `object`
    }
}
