/*
 * Forwards a thumbnail click to the adapter's optional onThumbnailClick, passing the position
 * captured at bind time and the holder's current adapterPosition; nothing happens when the
 * callback is null.
 */
package com.pelvivik.readpdf.view.pdf

import android.view.View
import com.chad.library.adapter4.viewholder.DataBindingHolder

class PdfThumbnailClickHandler(
    val adapter: PdfThumbnailAdapter,
    val position: Int,
    val holder: DataBindingHolder<*>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        adapter.onThumbnailClick?.invoke(position, holder.adapterPosition)
    }
}
