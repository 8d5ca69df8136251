/*
 * Shows RAM usage from an AppProcessViewModel scoped to the host activity, so this fragment shares
 * one instance with anything else in that activity using the same scope. It asks for fresh figures
 * each time the fragment starts.
 */
package com.pelvivik.readpdf.view.tool.appprocess

import androidx.lifecycle.ViewModelProvider
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentRamUsageBinding
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment
import com.pelvivik.readpdf.viewmodel.AppProcessViewModel

class RamUsageFragment : BaseToolFragment<FragmentRamUsageBinding>(R.layout.fragment_ram_usage) {

    lateinit var viewModel: AppProcessViewModel

    override fun initView() {
        super.initView()

        val fragmentActivity = activity ?: return

        viewModel = ViewModelProvider(fragmentActivity)[AppProcessViewModel::class.java]

        binding.viewModel = viewModel
    }

    override fun onStart() {
        super.onStart()

        // Relies on initView having already assigned viewModel.
        viewModel.getRam()
    }
}
