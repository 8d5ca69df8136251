/*
 * Supplies fixed values for the storage-clean completion screen: its event name, description
 * string, background, native ad id and tool type, each returned by an override of
 * BaseCompletedFragment.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.view.tool.base.BaseCompletedFragment

class UselessFileCompletedFragment : BaseCompletedFragment() {

    override fun getEventName(): String {
        return "junk_cleanfinish_view"
    }

    override fun getDescription(): String {
        return "junk_cleanfinish_click"
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.bg_tool_clean_space_completed
    }

    override fun getNativeAdId(): String {
        return "native_space_complete"
    }

    override fun getToolType(): MoreToolType {
        return MoreToolType.STORAGE_CLEAN
    }
}
