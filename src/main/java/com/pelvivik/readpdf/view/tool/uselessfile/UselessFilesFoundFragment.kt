/*
 * Shows the results screen after a scan and observes the scanned size from the activity-scoped
 * UselessFileViewModel, the same one the scan and list fragments use.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import androidx.lifecycle.ViewModelProvider
import app.listeners.UiEventHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentUselessFilesFoundBinding
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel

class UselessFilesFoundFragment : BaseToolFragment<FragmentUselessFilesFoundBinding>(R.layout.fragment_useless_files_found) {

    override fun initView() {
        super.initView()

        // requireActivity throws if there is no host, whereas the other fragments return early in
        // that case.
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity)[UselessFileViewModel::class.java]
        viewModel.scannedSizeLive.observe(lifecycleOwner, UiEventHandler(this, 12))
    }

    private fun onScannedSize(size: Long) {
    }
}
