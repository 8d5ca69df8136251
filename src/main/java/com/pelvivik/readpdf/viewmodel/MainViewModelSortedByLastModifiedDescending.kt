/*
 * Builds a comparator ordering files newest first by lastModified.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

fun getSortedByLastModifiedDescending() = compareByDescending<FileModel> { it.lastModified }
