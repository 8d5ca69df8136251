/*
 * Adapts a flat list of parent groups and their child files into two row types for the useless
 * files screen. The expanded state lives in each Parent and the selection state in each Child.
 * ParentToggleListener inserts or removes children in the list. Clicks on a child row or a
 * parent's select-all view flip selection, refresh the rows and report the changed children with
 * their new state to selectionListener.
 */
package com.pelvivik.readpdf.view.tool.uselessfile

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.UselessFileModel
import com.pelvivik.readpdf.data.enums.UselessFileType
import com.pelvivik.readpdf.databinding.ItemUselessFilesChildBinding
import com.pelvivik.readpdf.databinding.ItemUselessFilesParentBinding
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.utils.StringFormatUtils

class UselessFilesAdapter(
        val selectionListener: (nodes: List<UselessFileModel.Child>, visible: Boolean) -> Unit
) : BaseQuickAdapter<UselessFileModel, DataBindingHolder<out ViewDataBinding>>() {

    /**
     * Read once on first use and cached for this adapter's lifetime, so permission granted later
     * is not seen until a new adapter is created.
     */
    val hasPermission: Boolean by lazy {
        PermissionUtils.hasUsageStatsPermission()
    }

    /**
     * Type 0 is a parent row and type 1 a child row; onCreateViewHolder relies on the same
     * numbers.
     */
    override fun getItemViewType(position: Int, list: List<UselessFileModel>): Int {
        val node = list[position]
        return if (node is UselessFileModel.Parent) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<out ViewDataBinding> {
        return if (viewType == 0) {
            DataBindingHolder<ViewDataBinding>(R.layout.item_useless_files_parent, parent)
        } else {
            DataBindingHolder<ViewDataBinding>(R.layout.item_useless_files_child, parent)
        }
    }

    override fun onBindViewHolder(holder: DataBindingHolder<out ViewDataBinding>, position: Int, item: UselessFileModel?) {
        item ?: return
        val binding = holder.binding

        if (binding is ItemUselessFilesParentBinding && item is UselessFileModel.Parent) {
            val parentNode = item
            binding.arrowImage.setImageResource(parentNode.iconRes)

            val type = parentNode.type
            binding.countText.setText(type.titleRes)

            // The permission notice appears only on the app cache group, and only when usage stats
            // access is missing.
            binding.titleText.visibility = if (!hasPermission && type == UselessFileType.APP_CACHE) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The group size is the sum of all its children's sizes, whether or not they are
            // selected or shown, e.g. files of 100, 200 and 300 bytes give 600.
            var totalSize = 0L
            val context = context
            for (node in parentNode.children) {
                totalSize += node.size
            }

            val sizeStr = StringFormatUtils.formatFileSize2(context, totalSize)

            binding.sizeText.apply {
                text = sizeStr
                // Marked selected only when parentNode.allSelected() holds, giving the select-all
                // state.
                isSelected = parentNode.allSelected()
            }

            binding.checkImage.apply {
                setImageResource(R.drawable.ic_input_select)
                // Rotated 90 degrees while the group is expanded and left at 0 when it is
                // collapsed.
                rotation = if (parentNode.expanded) 90f else 0f
            }

            val icon = if (parentNode.expanded) {
                R.drawable.bg_file_module_common
            } else {
                R.drawable.bg_file_module_collapsed
            }

            binding.root.setBackgroundResource(icon)
            binding.root.setOnClickListener(ParentToggleListener(parentNode, holder, this@UselessFilesAdapter))

            // Select all
            binding.sizeText.setOnClickListener { toggleChildren(parentNode) }

            binding.executePendingBindings()

        } else if (binding is ItemUselessFilesChildBinding && item is UselessFileModel.Child) {
            val childNode = item
            val icon = childNode.icon

            if (icon is Int) {
                binding.iconImage.setImageResource(icon)
            } else if (icon is Drawable) {
                binding.iconImage.setImageDrawable(icon)
            }

            val context = context
            val sizeStr = StringFormatUtils.formatFileSize2(context, childNode.size)

            binding.sizeText.apply {
                text = sizeStr
                isSelected = childNode.selected
            }

            binding.nameText.text = childNode.name

            binding.dateText.apply {
                val modifiedTime = childNode.modifiedTime
                visibility = if (modifiedTime != 0L) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // modifiedTime is multiplied by 1000, so it is treated as seconds and passed on as
                // milliseconds; a zero time hides this text.
                text = StringFormatUtils.formatDate(context, "yyyy-MM-dd HH:mm:ss", modifiedTime * 1000)
            }

            // The last child of its parent, compared by identity, gets the bottom background that
            // closes the group's block.
            val backgroundRes = if (childNode === childNode.parent.children.last()) {
                R.drawable.bg_file_module_bottom
            } else {
                R.color.c_useless_child_bg
            }

            binding.root.setBackgroundResource(backgroundRes)
            // Toggle selection of this file
            binding.root.setOnClickListener {
                // Selection is changed in place on the model, so every row is rebound to update
                // the parent's select-all state as well.
                childNode.selected = !childNode.selected
                notifyDataSetChanged()
                selectionListener.invoke(listOf(childNode), childNode.selected)
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Selects every child when any child is unselected, otherwise clears them all, then resubmits
     * the same items and reports the whole child list with the new state.
     */
    fun toggleChildren(parent: UselessFileModel.Parent) {
        val selected = !parent.allSelected()
        val list = parent.children
        if (list.isNotEmpty()) {
            for (child in list) {
                child.selected = selected
            }
        }
        submitList(items)
        selectionListener.invoke(list, selected)
    }
}
