/*
 * Keeps preferences in the default MMKV instance: Boolean, String, Float, Int and Long use native
 * calls, and any other value is stored as a serialized string.
 */
package com.pelvivik.readpdf.utils.persistence

import com.tencent.mmkv.MMKV

internal class MMKVPersistence : BasePersistence {
    private val store by lazy { MMKV.defaultMMKV() }

    override fun put(value: Any?, name: String) {
        store!!.run {
            when (value) {
                is Boolean -> putBoolean(name, value)
                is String -> putString(name, value)
                is Float -> putFloat(name, value)
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                else -> putString(name, serialize(value))
            }
            commit()
        }
    }

    override fun get(value: Any?, name: String): Any {
        val store: MMKV = store!!
        val get  = when (value) {
            is Boolean -> store.getBoolean(name, value)
            is String -> store.getString(name, value)
            is Float -> store.getFloat(name, value)
            is Int -> store.getInt(name, value)
            is Long -> store.getLong(name, value)
            else -> deserialize<Any>((store.getString(name, serialize(value))!!))
        }!!

        // A result equal to the default is written back, so an unset Int key read with 0 returns 0
        // and then holds 0.
        if (value == get){
            put(get, name)
        }

        return get

    }
}
