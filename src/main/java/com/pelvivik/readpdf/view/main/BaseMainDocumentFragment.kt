/*
 * Base for the main document screens; each subclass supplies a MainEnum that picks the pager's
 * pages and the event logged on each resume. initView links a ViewPager2 of file pages to tabs,
 * sets up a ReFileAdAdapter list for search results, and observes the MainViewModel, which is
 * scoped to the activity and shared with its other fragments. The selected tab index is kept in
 * viewModel.pageCount; the more button uses it to find the current page's FileListFragment in the
 * pager's cache. Mode and file-list emissions go to MainStateHandler, and notify events remove or
 * redraw list rows.
 */
package com.pelvivik.readpdf.view.main

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.enums.ListType
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.databinding.FragmentBaseMainBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.cloud.CloudSignInActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity
import com.pelvivik.readpdf.viewmodel.MainViewModel
import kotlinx.coroutines.launch

abstract class BaseMainDocumentFragment : BaseFragment<FragmentBaseMainBinding>(R.layout.fragment_base_main) {

    private val viewModelLazy = lazy {
        // Scoping to the activity makes every fragment of that activity get the same MainViewModel
        // instance.
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
    }

    private val adapterLazy = lazy {
        ReFileAdAdapter()
    }

    val viewModel: MainViewModel get() = viewModelLazy.value
    var pagerAdapter: FilePagerAdapter? = null

    val adapter: ReFileAdAdapter get() = adapterLazy.value

    /**
     * Redraws every row of the search list whenever the VIP live data emits.
     */
    private val vipObserver = Observer<Any?> { adapter.notifyDataSetChanged() }

    override fun initView() {
        binding.lifecycleOwner = this
        binding.documentLayout.fragment = this
        binding.documentLayout.viewModel = viewModel
        binding.documentLayout.viewPager.run {
            isUserInputEnabled = true
            // Keeps one page on each side of the current page alive.
            offscreenPageLimit = 1
            // Inside run, adapter is the ViewPager2's own, so the new FilePagerAdapter is set on
            // the pager and also kept in pagerAdapter for titles and cache lookups.
            pagerAdapter = FilePagerAdapter(requireActivity(), getMainEnum()).also { adapter = it }
        }

        binding.documentLayout.tabLayout.run {
            // Tab titles come from pagerAdapter; an empty title is used while it is null.
            TabLayoutMediator(this, binding.documentLayout.viewPager) { tab, position ->
                tab.text = pagerAdapter?.getPageTitle(position) ?: ""
            }.attach()

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.run {
                        // The tab index is stored so that the more button can find the matching
                        // page fragment.
                        viewModel.pageCount = position
                    }
                }
            })
        }

        binding.documentLayout.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because a plain adapter inside run would be the RecyclerView's
            // own.
            adapter = this@BaseMainDocumentFragment.adapter
        }
        context?.run { adapter.setStateViewLayout(this, R.layout.layout_no_files) }
        adapter.isStateViewEnable = true
        adapter.displayMode = MainModel.SEARCH
        adapter.onItemClick = DocumentItemAction(this, 0)
        adapter.onBookmarkClick = DocumentItemAction(this, 1)

        binding.documentLayout.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))

        // A new MainStateHandler is built for each emission, with 1 for mode changes and 2 for
        // file lists.
        viewModel.modeData.observe(this) { MainStateHandler(this, 1)(it) }
        viewModel.fileListData.observe(this) { MainStateHandler(this, 2)(it) }
        viewModel.notifyData.observe(this) { pair ->
            lifecycleScope.launch {
                val type = pair.first
                // Ordinal 0 takes the given files out of the list; REMOVE only redraws each file's
                // row in place; any other type does nothing.
                when {
                    // First NotifyListType constant
                    type.ordinal == 0 -> for (file in pair.second) adapter.remove(file)
                    type == NotifyListType.REMOVE -> for (file in pair.second) {
                        adapter.notifyItemChanged(adapter.items.indexOf(file))
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.documentLayout.sortButton -> {
                "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "main"))
                context?.run { PremiumActivity.start(this) }
            }

            binding.documentLayout.searchButton -> {
                // In the third MainModel mode the button runs the search directly
                when ((viewModel.modeData.value as MainModel?)?.ordinal) {
                    // Ordinal 2 runs the search with the current text; any other mode, null
                    // included, logs the click and switches to SEARCH.
                    2 -> viewModel.search(binding.documentLayout.searchEdit.text.toString())

                    else -> {
                        "main_search_click".logEventOrEmptyBundle()
                        viewModel.setMode(MainModel.SEARCH)
                    }
                }
            }

            binding.documentLayout.backButton -> {
                (activity as MainActivity).onBackPressed()
            }

            binding.documentLayout.moreButton -> {
                // Toggles the value: false becomes true, and true or null becomes false.
                viewModel.selectionModeLive.value = viewModel.selectionModeLive.value == false
                // pageCount comes from the tab listener, so this is the fragment on the selected
                // tab, or null if the pager has not cached it.
                val fragment = pagerAdapter?.fragmentCache?.get(viewModel.pageCount) as FileListFragment?
                if (fragment != null) {
                    // selected is true only when selectionModeData holds true; false and null both
                    // clear the rows.
                    val selected = viewModel.selectionModeData.value == true
                    val fileAdapter = fragment.adapter
                    // Every file on the current page takes isSelected from the selection state, so
                    // each row changes. An ad slot stays in the list, hidden, when no ad fills it:
                    // it is never picked.
                    fileAdapter.items.forEach { file -> file.isSelected = selected && file.listType != ListType.AD }
                    fileAdapter.notifyDataSetChanged()
                }
            }

            binding.documentLayout.emptyText -> {

            }

            binding.documentLayout.addButton -> {
                "file_upload_click".logEventOrEmptyBundle(bundleOf("source" to "main"))
                // The sign-in screen is started with a null second argument.
                context?.run { CloudSignInActivity.start(this, null) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Each subclass logs its own event, taken from its MainEnum, on every resume.
        getMainEnum().eventName.logEventOrEmptyBundle()
        // LiveData ignores re-adding the same observer with the same owner, so repeated resumes
        // register it once; it is removed when this fragment is destroyed.
        VipHelper.vipLiveDataCopy.observe(this, vipObserver)
    }

    /**
     * Decides which pages the pager shows and which event onResume logs.
     */
    abstract fun getMainEnum(): MainEnum
}
