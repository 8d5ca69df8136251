/*
 * Pairs an index with a selection flag, both mutable and defaulting to 0 and false.
 */
package com.pelvivik.readpdf.data.entity

data class SpiltModel(
    var index: Int = 0,
    var selected: Boolean = false
)
