/*
 * Sorts FileModel items newest first by swapping compareValues arguments; other item types fail
 * the cast.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.data.entity.FileModel

class DescendingLastModifiedComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        return compareValues((second as FileModel).lastModified, (first as FileModel).lastModified)
    }
}
