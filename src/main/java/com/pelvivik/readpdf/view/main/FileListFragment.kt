/*
 * Shows one page of files in a RecyclerView, covering both the permission prompt and the sort and
 * select actions. initView wires the binding, the result launchers and the adapter callbacks.
 * onResume subscribes to the view model's permission, mode and notify data, and does so once.
 * Notify events then reach applyNotify, which edits or removes adapter rows through
 * updateFileModel and refreshes the file count.
 */
package com.pelvivik.readpdf.view.main

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.video.a_2
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.base.BaseFragment
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.enums.ListType
import com.pelvivik.readpdf.data.enums.MainEnum
import com.pelvivik.readpdf.data.enums.MainModel
import com.pelvivik.readpdf.data.enums.NotifyListType
import com.pelvivik.readpdf.databinding.FragmentFileListBinding
import com.pelvivik.readpdf.dialog.SortDialog
import com.pelvivik.readpdf.ext.getMainEnum
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2
import com.pelvivik.readpdf.viewmodel.MainViewModel
import app.deferred.ResourceFactory

class FileListFragment : BaseFragment<FragmentFileListBinding>(R.layout.fragment_file_list) {
    val viewModel: MainViewModel by lazy(FragmentViewModelProvider(this,1))
    val adapter: ReFileAdAdapter by lazy(ResourceFactory(22) as () -> ReFileAdAdapter)
    /**
     * Stays true until the observers are registered. onResume runs on every return to the
     * fragment, and without this flag each run would add another set of observers. If the fragment
     * is not visible on its first resume, registration waits for a later resume where it is.
     */
    private var dataObserved = true
    var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null
    private var manageStorageLauncher: ActivityResultLauncher<Intent>? = null
    override fun initView() {
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.fragment = this
        binding.noPermissionLayout.fragment = this

        // Both launchers are stored in fields so that onClick can start them later.
        manageStorageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { a_2(23).onActivityResult(it) }
        )
        permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            { a_2(22).onActivityResult(it) }
        )
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.sortType = arguments.getMainEnum()
        context?.let {
            adapter.setStateViewLayout(it, R.layout.layout_no_files)
        }
        adapter.onItemClick = FileItemActionHandler(this, 0)
        adapter.onItemLongClick = FileItemActionHandler(this, 1)
        adapter.onMoreClick = FileItemActionHandler(this, 2)
        adapter.onBookmarkClick = FileItemActionHandler(this, 3)
    }

    fun updateCountText() {
        // Ad rows are left out of the count. For example, 6 rows with one of them an ad gives 5.
        val count = adapter.items.filter { it.listType != ListType.AD }.size
        binding.emptyText.text = "$count ${context?.getString(R.string.files)}"
    }

    override fun onClick(view: View) {
        when (view) {
            binding.noPermissionLayout.grantButton -> {
                // From Android 11 on, broad file access is granted on a settings screen rather
                // than by a runtime prompt. The code first tries the app-specific screen, with a
                // package: URI. If launching throws, it falls back to the general all-files
                // screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + appContext.packageName)
                        manageStorageLauncher?.launch(intent)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // Retry with the general all-files access settings screen
                        try {
                            val intent =
                                Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                            manageStorageLauncher?.launch(intent)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Older versions request the runtime permissions listed in PermissionUtils.
                    permissionsLauncher?.launch(PermissionUtils.requiredPermissions.toTypedArray())
                }
                // Runs after either branch, whether or not a launch succeeded.
                viewModel.startCheckTask(requireContext(),ComponentFactory2(6))
            }
            binding.placeholderImage -> {
                "main_sort_click".logEventOrEmptyBundle()
                // Sort
                context?.let {
                    // The dialog opens with the view model's current sort type preselected.
                    val sortDialog = SortDialog(it, viewModel.sortType).apply { onSortSelected = FileListObserver(this@FileListFragment,2) }
                    sortDialog.show()
                }
            }
            binding.actionImage -> {
                "main_select_click".logEventOrEmptyBundle()
                // Select
                viewModel.setMode(MainModel.SELECT)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible && dataObserved) {
            dataObserved = false
            viewModel.permissionGrantedData.observe(this,FileListObserver(this,0))
            viewModel.modeData.observe(this,FileListObserver(this,3))
            viewModel.notifyData.observe(this, FileListObserver(this,1))
        }
    }
     /**
      * The first part of the pair picks the action, and the second lists the files it applies to.
      */
     fun applyNotify(notify: Pair<NotifyListType, List<FileModel>>){
        val notifyListType = notify.first
        val notifyData = notify.second
        when (notifyListType) {
            // Matching rows are dropped from the adapter. A file with no matching row changes
            // nothing.
            NotifyListType.REMOVE -> {
                notifyData.forEach {
                    adapter.remove(it)
                }
            }
            NotifyListType.UpdateAll -> {
                notifyData.forEach { updateFileModel(this,it)}
            }
            // A rename, a lock change or a star added or removed shows at once on every page.
            NotifyListType.ClearHistory, NotifyListType.CHANGE,
            NotifyListType.CHANGE_BOOKMARK_ADD, NotifyListType.CHANGE_BOOKMARK_REMOVE -> {
                // On the bookmarks page a change can add or drop rows, so the whole list is
                // reloaded. Other pages only patch matching rows in place.
                if (arguments.getMainEnum() == MainEnum.BOOKMARKS) {
                    viewModel.loadFileList(MainEnum.BOOKMARKS)
                } else {
                    notifyData.forEach { updateFileModel(this,it)}
                }
            }
            // A row whose bookmark was cleared no longer belongs on the bookmarks page. Elsewhere
            // the row stays and only its flags are updated.
            NotifyListType.ClearBookmark -> {
                notifyData.forEach {
                    if (arguments.getMainEnum() == MainEnum.BOOKMARKS) {
                        adapter.remove(it)
                    } else {
                        updateFileModel(this,it)
                    }
                }
            }
            NotifyListType.Collection -> {
                notifyData.forEach {
                    updateFileModel(this,it)
                }
            }
            else -> {}
        }
        // Runs after every notify, including ignored types, so the count matches the current rows.
        updateCountText()
    }

    companion object {
        /**
         * Copies isBookmarked and the recent flag onto the first adapter row with the same filePath.
         * If no row matches, nothing changes. The row object is edited in place, so only
         * notifyItemChanged makes it redraw.
         */
        fun updateFileModel(fragment: FileListFragment, fileModel: FileModel){
            val model =
                fragment.adapter.items.firstOrNull { it.filePath == fileModel.filePath }
            model?.let {
                model.isBookmarked = fileModel.isBookmarked
                val unviewed = fileModel.isRecent()
                // isUnviewed is written only when the value differs.
                if (it.isUnviewed != unviewed) it.isUnviewed = unviewed
                val index = fragment.adapter.items.indexOf(model)
                fragment.adapter.notifyItemChanged(index)
            }
        }
    }

}
