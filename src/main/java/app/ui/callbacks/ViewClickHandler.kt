/*
 * Dispatches click and dialog callbacks for several list screens, with type choosing the case and
 * item, adapter and view reread as different objects in each case. Toggle cases flip a flag on the
 * row's model and redraw only that row, by its holder's adapter position. Other cases forward to
 * adapter listeners or to a view model's rename.
 */
package app.ui.callbacks

import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.data.entity.SpiltModel
import com.pelvivik.readpdf.databinding.ItemCloudAccountBinding
import com.pelvivik.readpdf.databinding.ItemCloudFileBinding
import com.pelvivik.readpdf.view.cloud.CloudAccountAdapter
import com.pelvivik.readpdf.view.cloud.CloudFileActivity
import com.pelvivik.readpdf.view.cloud.CloudFileAdapter
import com.pelvivik.readpdf.view.main.FileAdapter
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeAdapter
import com.pelvivik.readpdf.view.pdf.select.PdfSelectAdapter
import com.pelvivik.readpdf.view.pdf.spilt.PdfSplitAdapter
import com.pelvivik.readpdf.viewmodel.CloudFileViewModel
import com.pelvivik.readpdf.viewmodel.MainViewModel

class ViewClickHandler(val type: Int, val item: Any?, val adapter: Any?, val view: Any?) :
    Function1<Any?, Unit> {

    /**
     * The argument order differs from the primary constructor: type moves to the front and model
     * becomes item.
     */
    constructor(adapter: Any?, view: Any?, model: FileModel, type: Int) : this(type, model, adapter, view)

    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                val model = item as FileModel
                // Only this row is redrawn, at its current adapter position, after isSelected is
                // flipped.
                model.isSelected = !model.isSelected
                (adapter as PdfMergeAdapter).notifyItemChanged((view as DataBindingHolder<*>).adapterPosition)
            }

            // Here item holds the account adapter and view holds the clicked account; with no
            // click listener set, nothing happens.
            1 -> {
                (item as CloudAccountAdapter).onItemClick?.invoke(view as CloudAccount)
            }

            // Renames a cloud file where adapter carries the extension, so "report" with "pdf"
            // becomes "report.pdf", while an empty extension leaves the typed name as it is.
            2 -> {
                var name = it as String
                val extension = adapter as String
                if (extension.isNotEmpty()) {
                    name = "$name.$extension"
                }
                val model = item as FileModel
                // The model is changed in place before the view model is asked to rename it.
                model.name = name
                ((view as CloudFileActivity).viewModel as CloudFileViewModel).renameFile(
                    model
                )
            }

            // The more-options listener gets the file and the secondaryIcon view from the row
            // binding.
            3 -> {
                (adapter as CloudFileAdapter).onMoreClick?.invoke(
                    item as FileModel, (view as ItemCloudFileBinding).secondaryIcon
                )
            }

            4 -> {
                val model = item as FileModel
                model.isBookmarked = !model.isBookmarked
                (adapter as FileAdapter).notifyItemChanged((view as DataBindingHolder<*>).adapterPosition)
            }

            // Here adapter and view both hold the main activity, which the view model's rename
            // receives along with the new name and the file.
            5 -> {
                val name = it as String
                (((adapter as MainActivity).viewModel as MainViewModel).renameFile(
                    view as MainActivity,
                    name,
                    item as FileModel
                ))
            }

            6 -> {
                // The count is taken over all items after the toggle; with two selected, toggling a
                // third on reports 3.
                val noNeedMerge = item as FileModel
                noNeedMerge.isSelected = !noNeedMerge.isSelected
                (adapter as PdfSelectAdapter).notifyItemChanged((view as DataBindingHolder<*>).adapterPosition)
                // Reports how many items are selected after the toggle
                (adapter.selectCallback as Function2<Int, Any, Unit>?)?.invoke(
                    adapter.items.filter { m -> (m as FileModel).isSelected }.size,
                    noNeedMerge
                )
            }

            else -> {
                // Split toggles redraw the row and then call the adapter's selection listener with
                // no arguments, if one is set.
                val split = item as SpiltModel
                split.selected = !split.selected
                (adapter as PdfSplitAdapter).notifyItemChanged((view as DataBindingHolder<*>).adapterPosition)
                adapter.onSelectionChange?.invoke()
            }
        }
    }
}
