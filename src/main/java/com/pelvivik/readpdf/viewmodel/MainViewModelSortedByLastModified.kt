/*
 * Builds a comparator ordering files oldest first by lastModified.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

fun getSortedByLastModified() = compareBy<FileModel> { it.lastModified }
