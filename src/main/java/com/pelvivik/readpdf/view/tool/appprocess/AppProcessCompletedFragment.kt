/*
 * Supplies the completed-stage settings for the app-process tool: the background, the APP_PROCESS
 * tool type, a native ad id, and the view and click event names that BaseCompletedFragment reads
 * through these overrides.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.view.tool.base.BaseCompletedFragment

class AppProcessCompletedFragment : BaseCompletedFragment() {
    
    override fun getBackgroundRes(): Int {
        return R.drawable.completed_app_process
    }
    
    override fun getToolType(): MoreToolType {
        return MoreToolType.APP_PROCESS
    }
    
    override fun getNativeAdId(): String {
        return "native_ram_complete"
    }
    
    override fun getEventName(): String {
        return "process_finishend_view"
    }
    
    override fun getDescription(): String {
        return "process_finishend_click"
    }
}
