/*
 * Adds a size to AppModel and defines value equality over all four properties; equals and hashCode
 * use the same fields, so equal instances hash alike.
 */
package com.pelvivik.readpdf.data.entity

import android.graphics.drawable.Drawable

class AppCacheModel(
    packageName: String,
    label: String,
    icon: Drawable?,
    val size: Long
) : AppModel(packageName, label, icon){
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is AppCacheModel) return false

        if (packageName != o.packageName) return false
        if (label != o.label) return false
        // Drawable does not override equals, so icons match only when they are the same object.
        if (icon != o.icon) return false
        return size == o.size
    }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppCacheModel(packageName=$packageName, label=$label, icon=$icon, size=$size)"
    }

}
