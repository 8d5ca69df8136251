/*
 * Base view model that holds lazily created DAO instances and writes bookmarks keyed by file path.
 * The fields are internal so that the extension functions in this module can reach them.
 */
package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.Bookmarks
import com.pelvivik.readpdf.data.local.BookmarksDao
import com.pelvivik.readpdf.data.local.CloudAccountDao
import com.pelvivik.readpdf.data.local.ViewLogDao
import com.pelvivik.readpdf.data.local.ViewRecordDao
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2

open class DocumentViewModel : BaseViewModel() {

    internal val documentDaoLazy = lazy(ComponentFactory2<ViewRecordDao>(2))
    internal val bookmarksDaoLazy = lazy(ComponentFactory2<BookmarksDao>(3))
    internal val fileDaoLazy = lazy(ComponentFactory2<CloudAccountDao>(4))
    internal val viewLogDaoLazy = lazy(ComponentFactory2<ViewLogDao>(5))


    /**
     * Builds a Bookmarks entity from the path alone. The office subclass calls these two methods
     * from the IO dispatcher.
     */
    fun addBookmark(path: String) {
        bookmarksDaoLazy.value.insert(Bookmarks(path))
    }

    fun removeBookmark(path: String) {
        bookmarksDaoLazy.value.delete(Bookmarks(path))
    }


}
