/*
 * Shows the scanning progress screen, binding itself and the activity-scoped UselessFileViewModel
 * to the layout and observing the scanned size. A grant button sends the user to usage access
 * settings through UselessFileActivity, and it is visible only while usage stats permission is
 * missing.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.listeners.UiEventHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentUselessFileScanBinding
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.tool.base.BaseAnimationFragment
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel

class UselessFileScanFragment : BaseAnimationFragment<FragmentUselessFileScanBinding>(R.layout.fragment_useless_file_scan) {

    override fun initView() {
        super.initView()

        "junk_scanning_view".logEvent()
        binding.setFragment(this)

        val activity = activity ?: return
        val viewModel = ViewModelProvider(activity)[UselessFileViewModel::class.java]
        binding.setViewModel(viewModel)

        // Permission is checked once here, so the button keeps this visibility until initView runs
        // again.
        binding.grantPermission.visibility = if (PermissionUtils.hasUsageStatsPermission()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        viewModel.scannedSizeLive.observe(lifecycleOwner, UiEventHandler(this, 11))
    }

    override fun onClick(v: View) {
        // openUsageAccessSettings is in UselessFileActivity
        when {
            v === binding.grantPermission -> {
                (activity as? UselessFileActivity)?.openUsageAccessSettings()
            }
        }
    }

    private fun onScannedSize(size: Long) {
    }
}
