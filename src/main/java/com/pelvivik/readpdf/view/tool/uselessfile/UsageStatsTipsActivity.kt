/*
 * Shows the usage-access tips screen from its layout, and puts itself into the layout's activity
 * variable so the layout can refer back to it.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityUsageStatsTipsBinding

class UsageStatsTipsActivity : BaseVmActivity<ActivityUsageStatsTipsBinding, BaseViewModel>(R.layout.activity_usage_stats_tips) {

    companion object{
        const val defaultCode = 0
    }

    override fun initView() {
        binding.activity = this
    }

}
