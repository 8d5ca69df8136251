package com.pelvivik.readpdf.view.tool.uselessfile

import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.local.AppDatabase

/**
 * Makes the value a `lazy` asks for: 1 and 3 the bookmarks DAO, 2 the view-record DAO, 4 the
 * cloud-account DAO, 5 the view-log DAO; 6 is the "access granted" step after a permission
 * check, with nothing left to do.
 */
class ComponentFactory2<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val database = AppDatabase.getInstance(appContext)
        return when (kind) {
            1, 3 -> database.getBookmarksDao()
            2 -> database.getViewRecordDao()
            4 -> database.getCloudAccountDao()
            5 -> database.getViewLogDao()
            else -> Unit
        } as T
    }
}
