/*
 * Typed preference store like the MMKV version but backed by SPUtils, whose instance is fetched
 * again on every access of store; other value types go through the serialized-string helpers.
 */
package com.pelvivik.readpdf.utils.persistence

import com.blankj.utilcode.util.SPUtils

internal class SpPersistence : BasePersistence {
    private val store get() = SPUtils.getInstance("")

    override fun put(value: Any?, name: String) {
        store.apply {
            when (value) {
                is Boolean -> put(name, value)
                is String -> put(name, value)
                is Float -> put(name, value)
                is Int -> put(name, value)
                is Long -> put(name, value)
                else -> put(name, serialize(value))
            }
        }
    }

    override fun get(value: Any?, name: String): Any {
        // For other types the serialized default is passed as the fallback, so a missing key
        // yields a copy of the default; a null result from any branch becomes an empty string.
        val get = store.run {
            when (value) {
                is Boolean -> getBoolean(name, value)
                is String -> getString(name, value)
                is Float -> getFloat(name, value)
                is Int -> getInt(name, value)
                is Long -> getLong(name, value)
                else -> getString(name, serialize(value))?.let { deserialize<Any>(it) }
            }
        } ?: ""

        if (value == get){
            put(get, name)
        }

        return get

    }
}
