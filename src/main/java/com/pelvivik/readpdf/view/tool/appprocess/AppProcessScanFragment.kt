/*
 * Shows the scanning stage: it plays tool/app_process/scan.json over the app-process cover with
 * the Scanning message and no progress indicator, and logs process_scanning_view when its view is
 * set up.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.view.tool.base.BaseCommonAnimationFragment

class AppProcessScanFragment : BaseCommonAnimationFragment() {
    
    override fun shouldShowProgress(): Boolean = false
    
    override fun getAnimationAsset(): String {
        return "tool/app_process/scan.json"
    }

    override fun initView() {
        super.initView()
        "process_scanning_view".logEvent()
    }
    
    override fun getBackgroundRes(): Int = R.drawable.cover_app_process
    
    override fun getMessage(): String = getString(R.string.Scanning)
}
