/*
 * Hosts the activity_force_stop_app layout with a plain BaseViewModel, and passes itself to the
 * binding in initView so the layout can call the activity's methods.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityForceStopAppBinding

class ForceStopAppActivity : BaseVmActivity<ActivityForceStopAppBinding, BaseViewModel>(R.layout.activity_force_stop_app) {

    override fun initView() {
        binding.setActivity(this)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
