/*
 * Builds a comparator ordering files by name in reverse string order.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

fun getSortedByNameDescending() = compareByDescending<FileModel> { it.name }
