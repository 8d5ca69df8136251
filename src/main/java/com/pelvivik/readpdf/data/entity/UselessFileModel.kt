/*
 * Models a two-level expandable list of removable files. Each Parent groups the Child entries of
 * one UselessFileType, and each Child keeps a reference back to its Parent.
 */
package com.pelvivik.readpdf.data.entity

import com.pelvivik.readpdf.data.enums.UselessFileType

sealed interface UselessFileModel {
    data class Parent(
        val type: UselessFileType,
        var expanded: Boolean = false,
        val iconRes: Int = type.iconRes
    ) : UselessFileModel {
        /**
         * children is declared outside the constructor, so data-class equals and hashCode ignore
         * it.
         */
        val children: ArrayList<Child> = ArrayList()
        /**
         * An empty group returns false, so it never counts as all selected.
         */
        fun allSelected(): Boolean {
            return if (children.isEmpty()) false else children.all { it.selected }
        }
    }

    data class Child(
        val type: UselessFileType,
        val key: String,
        val name: String,
        val size: Long,
        val modifiedTime: Long,
        val icon: Any,
        val parent: Parent,
        var selected: Boolean = true
    ) : UselessFileModel

    companion object
}
