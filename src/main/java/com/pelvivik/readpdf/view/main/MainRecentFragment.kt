/*
 * Base main document screen set to the recent list via getMainEnum.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.data.enums.MainEnum

class MainRecentFragment : BaseMainDocumentFragment() {
    override fun getMainEnum(): MainEnum = MainEnum.RECENT
}
