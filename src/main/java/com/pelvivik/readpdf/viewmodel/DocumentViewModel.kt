package com.pelvivik.readpdf.viewmodel

import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.Bookmarks
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2

open class DocumentViewModel : BaseViewModel() {

    /**
     * Each DAO is created lazily, on first use.
     */
    private val documentDaoLazy by lazy(ComponentFactory2(2))
    private val bookmarksDao by lazy(ComponentFactory2(3))
    private val fileDaoLazy by lazy(ComponentFactory2(4))
    /**
     * This is internal so the extension functions in this module can reach the view-log DAO.
     */
    internal val viewLogDaoLazy by lazy(ComponentFactory2(5))


    fun addBookmark(path: String) {
        bookmarksDao.insert(Bookmarks(path))
    }

    fun removeBookmark(path: String) {
        bookmarksDao.update(Bookmarks(path))
    }


}
