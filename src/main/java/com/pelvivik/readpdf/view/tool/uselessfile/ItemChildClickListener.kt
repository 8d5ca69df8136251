/*
 * Handles clicks on an item's child view by asking the hosting UselessFileActivity to open usage
 * access settings; if there is no such host, the click does nothing.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelvivik.readpdf.data.entity.UselessFileModel

class ItemChildClickListener(val fragment: UselessFileFragment) : BaseQuickAdapter.OnItemChildClickListener<UselessFileModel> {

    override fun onItemClick(adapter: BaseQuickAdapter<UselessFileModel, *>, view: View, position: Int) {
        val activity = fragment.activity as? UselessFileActivity
        activity?.openUsageAccessSettings()
    }
}
