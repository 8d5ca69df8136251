/*
 * Lets the user reorder PdfMergeActivity's file list by dragging rows. ItemTouchHelper reads the
 * allowed gestures from getMovementFlags and accepts every move in onMove. onMoved then swaps the
 * two items in the adapter's list and notifies the adapter, so the rows animate.
 */
package com.pelvivik.readpdf.view.pdf.merge

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class DragSwapCallback(private val activity: PdfMergeActivity) : ItemTouchHelper.Callback() {

    // Drag flags for up, down, start and end; no swipe.
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int = 3342336

    override fun onMove(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = true

    override fun onMoved(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        oldPosition: Int,
        target: RecyclerView.ViewHolder,
        newPosition: Int,
        x: Int,
        y: Int
    ) {
        val adapter = activity.adapter
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        synchronized(adapter) {
            try {
                // Each call swaps only two entries. With one call per row crossed, dragging A from
                // 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A]. A position of -1 throws here
                // and is caught, which leaves the list unchanged.
                Collections.swap(adapter.items, fromPosition, toPosition)
                adapter.notifyItemMoved(fromPosition, toPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

}
