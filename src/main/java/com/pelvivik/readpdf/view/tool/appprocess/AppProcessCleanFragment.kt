/*
 * Shows the cleaning stage: it plays tool/app_process/clean.json over the app-process cover with
 * the Finishing message and no progress indicator, and logs process_finishing_view when its view
 * is set up.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.view.tool.base.BaseCommonAnimationFragment

class AppProcessCleanFragment : BaseCommonAnimationFragment() {
    
    override fun shouldShowProgress(): Boolean = false
    
    override fun getAnimationAsset(): String {
        return "tool/app_process/clean.json"
    }

    override fun initView() {
        super.initView()
        "process_finishing_view".logEvent()
    }
    
    override fun getBackgroundRes(): Int = R.drawable.cover_app_process
    
    override fun getMessage(): String = getString(R.string.Finishing)
}
