/*
 * Base main document screen set to the bookmarks list via getMainEnum.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.enums.MainEnum

class MainBookMarksFragment : BaseMainDocumentFragment() {
    override fun getMainEnum(): MainEnum = MainEnum.BOOKMARKS
}
