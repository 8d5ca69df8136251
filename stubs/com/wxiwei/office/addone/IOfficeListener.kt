// Stands in for the office viewer's IOfficeListener (com.wxiwei.office.addone).
package com.wxiwei.office.addone

/** Callbacks of an opened office document. */
interface IOfficeListener {
    /** Page count and the page shown (1-based); bookmarksPage is unused here (0). */
    fun onDrawPageCount(pageCount: Int, currentPage: Int, bookmarksPage: Float)
    fun onFindForwardFail()
    fun onFindBackwardFail()
}
