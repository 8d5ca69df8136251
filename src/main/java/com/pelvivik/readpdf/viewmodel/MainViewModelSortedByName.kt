/*
 * Builds a comparator ordering files by name in natural, case-sensitive string order.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

fun getSortedByName() = compareBy<FileModel> { it.name }
