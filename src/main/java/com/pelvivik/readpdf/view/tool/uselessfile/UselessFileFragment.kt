/*
 * Shows the scan results as an expandable list of useless file groups, lets the user pick files,
 * and cleans them through the activity-scoped UselessFileViewModel. initView registers the result
 * launcher, wires the adapter and ad container, then observes the group and selection data. The
 * clean button either calls viewModel.clean directly or, when app caches are selected, first
 * launches a settings screen and cleans only if that screen does not come back cancelled.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.listeners.UiEventHandler
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.UselessFileModel
import com.pelvivik.readpdf.data.enums.UselessFileType
import com.pelvivik.readpdf.databinding.FragmentUselessFileBinding
import com.pelvivik.readpdf.view.nativead.NativeAdHelper
import com.pelvivik.readpdf.view.pdf.PdfActionHandler
import com.pelvivik.readpdf.view.nativead.UselessFileAdFragment
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel
import com.sv.event.utils.XorUtils

class UselessFileFragment : BaseToolFragment<FragmentUselessFileBinding>(R.layout.fragment_useless_file) {

    lateinit var viewModel: UselessFileViewModel
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun initView() {
        super.initView()
        
        "junk_scanfinish_view".logEvent()

        // The launcher must be registered before the fragment is started, so it is set up here
        // rather than on click; its results arrive in onActivityResult.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onActivityResult)

        // Without a host activity there is no shared ViewModel, so the rest of setup is skipped.
        val activity = activity ?: return

        // Use activity scope ViewModel so data is shared with the other useless file fragments
        viewModel = ViewModelProvider(activity)[UselessFileViewModel::class.java]

        // Selection changes made in the list are reported back through toggleChildren.
        val adapter = UselessFilesAdapter(this::toggleChildren)
        // Item child view whose clicks open the usage access settings
        adapter.addOnItemChildClickListener(R.id.grant_permission_01de, ItemChildClickListener(this))

        binding.setFragment(this)

        // Native Ad ViewPager
        NativeAdHelper.link<UselessFilesFoundFragment, UselessFileAdFragment>(this, binding.adContainer)

        binding.uselessRecycler.adapter = adapter

        viewModel.uselessGroupsLive.observe(lifecycleOwner, UiEventHandler(adapter, 9))
        viewModel.selectedFilesLive.observe(lifecycleOwner, this::updateActionButton)
        viewModel.selectedFilesLive.observe(lifecycleOwner, UiEventHandler(this, 10))
    }

    override fun onClick(v: View) {
        when {
            v === binding.cleanButton -> {
                // The warning appears only when there are useless files but none are selected; if
                // nothing was found at all, the click goes on to cleaning.
                if (!viewModel.hasNoUselessFiles() && viewModel.selectedFilesLive.value.isNullOrEmpty()) {
                    context?.let {
                        Toast.makeText(it, R.string.please_select_files_to_delete, Toast.LENGTH_LONG)
                            .show()
                    }
                    return
                }

                // Selected app caches go through the settings screen first; cleaning runs directly if it can't be opened
                val containsApps = viewModel.selectedFilesLive.value?.any { it.type == UselessFileType.APP_CACHE } == true
                if (containsApps) {
                    try {
                        launcher.launch(Intent(XorUtils.decodeXor("readpdf", "AQ4EEg8JBE4PE04TFA8SAQcFTgEDFAkPDk4jLCUhMj8hMDA/IyEjKCU=")))
                    } catch (err: Throwable) {
                        err.printStackTrace()
                        viewModel.clean()
                    }
                    // Returning here stops clean from running a second time; on the launcher path
                    // it runs later in onActivityResult.
                    return
                }

                viewModel.clean()
            }
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // Any result other than cancelled, including a custom result code, leads to cleaning.
        if (result.resultCode == Activity.RESULT_CANCELED)
            return
        viewModel.clean()
    }

    /**
     * Called by the adapter with the children whose selection just changed and their new state; a
     * deselection also shows a short reminder toast.
     */
    private fun toggleChildren(nodes: List<UselessFileModel.Child>, visible: Boolean) {
        PdfActionHandler(this, 2).invoke(nodes, visible)
        if (!visible) {
            context?.let {
                Toast.makeText(it, R.string.please_select_files_to_delete, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only the empty case is handled: with no selection the clean button reads done, and this text
     * is not changed back when files are selected again.
     */
    private fun updateActionButton(files: Set<UselessFileModel.Child>) {
        if (files.isEmpty()) {
            binding.cleanButton.text = getString(R.string.done)
        }
    }

}
