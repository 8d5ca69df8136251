package com.pelvivik.readpdf.widget.pdf

import android.graphics.Point
import android.graphics.Rect

/**
 * Renders the sharp patch of a zoomed page in the background and, when done, shows it in the
 * page's imageView over patchArea and records its size and area on the page.
 */
class UpdateHqTask(
    drawTask: DrawPageTask,
    private val pageView: PageView,
    private val patchViewSize: Point,
    private val patchArea: Rect,
) : CancellableAsyncTask<Void, Boolean>(drawTask) {

    override fun onResult(result: Boolean?) {
        if (result != true) return
        pageView.hqSize = patchViewSize
        pageView.hqRect = patchArea
        pageView.imageView?.apply {
            setImageBitmap(pageView.bitmap)
            layout(patchArea.left, patchArea.top, patchArea.right, patchArea.bottom)
            invalidate()
        }
    }
}
