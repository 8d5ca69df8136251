package com.pelvivik.readpdf.view.tool.uselessfile

import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.local.AppDatabase

/**
 * Makes the value a `lazy` asks for; kind 9 is the trash-file DAO.
 */
class LazyValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = AppDatabase.getInstance(appContext).getTrashFileDao()
}
