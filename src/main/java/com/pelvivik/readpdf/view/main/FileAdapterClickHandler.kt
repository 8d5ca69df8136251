/*
 * Click handler for views in a FileAdapter, whose mode is set by which constructor builds it. The
 * four-argument constructor selects MODE_DETAIL_LEFT and the three-argument one selects
 * MODE_DETAIL_RIGHT. Only the mode and the adapter are kept as properties.
 */
package com.pelvivik.readpdf.view.main

import android.view.View
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.MainModel

class FileAdapterClickHandler private constructor(
    private val mode: Int,
    private val adapter: FileAdapter,
) : (View) -> Unit {
    companion object {
        private const val MODE_DETAIL_LEFT = 0
        private const val MODE_DETAIL_RIGHT = 1
    }

    /**
     * The extra FileModel parameter is what tells this overload apart from the three-argument one.
     */
    constructor(adapter: FileAdapter, item: FileModel, holder: DataBindingHolder<*>, file: FileModel):
            this(MODE_DETAIL_LEFT, adapter)

    constructor(adapter: FileAdapter, item: FileModel, holder: DataBindingHolder<*>):
            this(MODE_DETAIL_RIGHT, adapter)
    override fun invoke(it: View) {
        when (mode) {
            MODE_DETAIL_LEFT -> {
                val model = MainModel.NORMAL
            }

            else -> {
            }
        }
    }
}
