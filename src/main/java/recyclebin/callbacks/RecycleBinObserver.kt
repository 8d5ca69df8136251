/*
 * LiveData observer for the recycle-bin screen whose mode chooses the handling. Mode 0 submits a
 * new trash list to the adapter. Mode 1 takes a Boolean, tints the empty-state image and syncs the
 * adapter's selection flag. Any other mode replaces the adapter's selected items.
 */
package recyclebin.callbacks

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Observer
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.TrashFile
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity
import com.pelvivik.readpdf.viewmodel.TrashViewModel

class RecycleBinObserver(
    val activity: RecycleBinActivity,
    private val mode: Int
) : Observer<Any?> {
    override fun onChanged(p0: Any?) {
        val thisRef = activity
        when (mode) {
            0 -> {
                with(thisRef) {
                    with(viewModel as TrashViewModel) {
                        // When a new list arrives during edit mode, the selection is cleared and
                        // edit mode is left before the list is shown.
                        if (editMode.value == true) {
                            setTrashes(emptyList())
                            editMode.value = false
                        }
                    }
                    trashListAdapter.submitList(p0 as MutableList<TrashFile>)
                }
            }

            1 -> {
                thisRef.binding.emptyImage
                    .imageTintList = if (p0 as Boolean) {
                    null
                } else {
                    ContextCompat.getColorStateList(
                        thisRef,
                        R.color.content_text_color
                    )
                }
                // The flag is written only when it differs from the incoming Boolean.
                if (p0 != (thisRef.trashListAdapter.selection.value as ObservableBoolean).get()) (thisRef.trashListAdapter.selection.value as ObservableBoolean).set(
                    p0
                )
            }

            else -> {
                with(thisRef.trashListAdapter){
                    // Clear followed by addAll replaces the contents in place, so the adapter
                    // keeps the same collection instance.
                    selectedItems.clear()
                    selectedItems.addAll(p0 as List<TrashFile>)
                }
            }
        }
    }
}
