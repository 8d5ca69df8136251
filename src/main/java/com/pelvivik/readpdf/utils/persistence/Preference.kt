/*
 * Delegates a property to a named preference in the shared persistence, which must be set before
 * first use; the default's runtime type picks the storage kind, and a null default throws on read.
 */
package com.pelvivik.readpdf.utils.persistence

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class Preference<T>(val name: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {
    companion object {
        lateinit var persistence: BasePersistence
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return persistence.get(defaultValue!!, name) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        persistence.put(value, name)
    }
}
