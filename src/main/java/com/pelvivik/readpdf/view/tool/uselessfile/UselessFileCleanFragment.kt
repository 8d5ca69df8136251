/*
 * Shows the cleaning animation with a progress message while the shared view model cleans the
 * selected files. The view model is taken from the activity scope, so this fragment sees the same
 * selection and cleanedSize as the other stages. The selected sizes are totalled once, and each
 * cleanedSize update becomes a formatted size plus a percentage.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentBaseCommonAnimationBinding
import com.pelvivik.readpdf.utils.StringFormatUtils
import com.pelvivik.readpdf.view.tool.base.BaseCommonAnimationFragment
import com.pelvivik.readpdf.viewmodel.UselessFileViewModel

class UselessFileCleanFragment : BaseCommonAnimationFragment() {

    override fun initView() {
        super.initView()
        "junk_cleaning_view".logEvent()
        val activity = activity ?: return
        viewModel = ViewModelProvider(activity)[UselessFileViewModel::class.java]
        binding.container.visibility = if (viewModel.hasNoUselessFiles()) View.GONE else View.VISIBLE
        val totalBytes = viewModel.selectedFilesLive.value?.sumOf { it.size } ?: 0L
        // With nothing selected, no observer is attached, which also keeps the percentage from
        // dividing by zero.
        if (totalBytes <= 0L){
            return
        }

        // Example: 25 MB cleaned of 100 MB gives 25; toInt drops any fraction, so 99.9 shows as
        // 99.
        viewModel.cleanedSize.observe(lifecycleOwner) { cleanedBytes ->
            val progress = (cleanedBytes.toDouble() / totalBytes.toDouble() * 100).toInt()
            binding.messageText.text = getString(R.string.tool_cleaned_size, StringFormatUtils.formatFileSize2(requireContext(), cleanedBytes), progress)
        }
    }

    lateinit var viewModel:  UselessFileViewModel

    override fun getMessage(): String {
        return getString(R.string.str_cleaning_files)
    }

    override fun getBackgroundRes(): Int {
        return R.drawable.bg_storage_clean
    }

    override fun getAnimationAsset(): String {
        return "tool/storage_clean/clean.json"
    }

    override fun shouldShowProgress(): Boolean {
        return true
    }

}
