/*
 * Runs one of nine handlers, chosen by kind, each time this function value is called. invoke casts
 * the stored target and argument, and its own parameter, to the types that kind expects, so all
 * three must match or the call throws ClassCastException. Handlers open a document viewer, update
 * adapter state and refresh rows, or pass data to callbacks held by an adapter, activity or view
 * model.
 */
package app.battery

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.data.enums.SortType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.utils.FileUtils
import com.pelvivik.readpdf.view.cloud.CloudAccountAdapter
import com.pelvivik.readpdf.view.language.LanguageListAdapter
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeAdapter
import com.pelvivik.readpdf.view.pdf.sort.SortAdapter
import com.pelvivik.readpdf.view.premium.SubAdapter
import com.pelvivik.readpdf.view.recyclebin.TrashListAdapter
import com.pelvivik.readpdf.view.tool.base.BaseToolActivity
import com.pelvivik.readpdf.viewmodel.TrashViewModel
import java.util.Locale

/**
 * kind selects the branch in invoke; any value above 7 falls to the trash list branch.
 */
class ViewClickAction(val kind: Int,
                      val target: Any?,
                      val argument: Any?,
) : (Any) -> Unit {



    /**
     * Fixes kind to 2 and takes the adapter first, the reverse of the primary order.
     */
    constructor(argument: PdfMergeAdapter, target: FileModel) : this(2,target,argument)


    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                p1 as Boolean
                val file = target as FileModel
                val activity = argument as Activity
                // type 0 opens the PDF preview, types 1..3 the office document viewer
                when (FileUtils.getDocumentType(file.mimeType).ordinal) {
                    0->{
                        activity.startActivity(PdfPreviewActivity.createIntent(activity,file))

                    }
                    1,2,3->{
                        val intent = Intent(activity,DocumentOfficeActivity::class.java)
                        intent.putExtra("file_model",file)
                        activity.startActivity(intent)

                    }
                    else -> throw NoWhenBranchMatchedException()

                }
            }

            1 -> {
                val languageAdapter = target as LanguageListAdapter
                val langObject = argument as Locale
                p1 as View
                // Reading value creates the adapter's lazy holder on first access, then stores the
                // tapped locale in it.
                languageAdapter.localeLazy.value.set(langObject)
            }

            2 -> {
                val fileModel = target as FileModel
                val pdfMergeAdapter = argument as PdfMergeAdapter
                p1 as View
                // With three files queued, the callback receives 2; with no callback set, nothing
                // is reported.
                pdfMergeAdapter.remove(fileModel)
                val listChangedCallback = pdfMergeAdapter.listChangedCallback
                if (listChangedCallback != null) {
                    listChangedCallback.invoke(pdfMergeAdapter.items.size)
                }
            }

            3 -> {
                val sortAdapter = target as SortAdapter
                val sortType = argument as SortType
                p1 as View
                sortAdapter.sortType = sortType
                // Every row is rebound, so both the old and the new sort choice redraw.
                sortAdapter.notifyDataSetChanged()
            }

            4 -> {
                val cloudAccountAdapter = target as CloudAccountAdapter
                val account = argument as CloudAccount
                p1 as View
                // Nothing happens if the adapter has no listener set.
                val listener = cloudAccountAdapter.onMoreClick
                if (listener != null) {
                    listener.invoke(account, p1)
                }
            }

            5 -> {
                val subAdapter = target as SubAdapter
                val dataBindingHolder = argument as DataBindingHolder<*>
                p1 as View
                // Saved before overwriting so both rows redraw: moving from position 2 to 5
                // refreshes row 2 and row 5.
                val previousSelectedPosition = subAdapter.selectedPosition
                subAdapter.selectedPosition = dataBindingHolder.adapterPosition
                subAdapter.notifyItemChanged(previousSelectedPosition)
                subAdapter.notifyItemChanged(subAdapter.selectedPosition)
            }

            6 -> {
                val toolDetailType = argument as ToolDetailType
                p1 as Boolean
                (target as BaseToolActivity<*>).showToolFragment(toolDetailType)
            }

            7 -> {
                val trashCallback = argument as (List<Any>) -> Unit
                p1 as List<*>
                val trashViewModel = target as TrashViewModel
                // The view model's trash list is cleared before the received list goes to the
                // callback.
                trashViewModel.setTrashes(emptyList())
                trashCallback.invoke(p1 as List<Any>)
            }

            else -> {
                val trashListAdapter = target as TrashListAdapter
                val trashFile = argument as TrashFile
                p1 as View
                // In selection mode a tap toggles the file; otherwise it restores that single
                // file.
                if ((trashListAdapter.selection.value as androidx.databinding.ObservableBoolean).get()) {
                    // remove returns false when the file was absent: with {a} selected, tapping b
                    // gives {a, b}, tapping a then gives {b}.
                    if (!trashListAdapter.selectedItems.remove(trashFile)) {
                        trashListAdapter.selectedItems.add(trashFile)
                    }
                    trashListAdapter.onDelete.invoke(trashListAdapter.selectedItems.toList())
                } else {
                    trashListAdapter.onRestore.invoke(trashFile)
                }
            }
        }
    }
}
