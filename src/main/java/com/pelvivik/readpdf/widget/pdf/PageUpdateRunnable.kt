/*
 * Runs one pass of upkeep for the high-quality patch image of a PageView passed in as target. With
 * mode 0 it drops the patch: it cancels any pending task, forgets the stored patch rect and size,
 * and blanks the patch image. With any other mode it blanks the patch when a rendered page is
 * already present, or when the laid-out size matches viewSize in at least one dimension. When both
 * dimensions differ, it works out the visible part of the page and, if that differs from the last
 * request, starts a DrawPageTask wrapped in an UpdateHqTask. hqRect and hqSize hold the last
 * request, so repeated runs skip redundant renders.
 */
package com.pelvivik.readpdf.widget.pdf

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import android.widget.ImageView

/**
 * target must be a PageView, because both branches cast it.
 */
class PageUpdateRunnable(
        private val reader: ReaderView,
        private val target: View,
        private val mode: Int,
    ) : Runnable {
        override fun run() {
            if (mode == 0) {
                val pageView = target as PageView

                pageView.task?.let {
                    it.cancelTask()
                    pageView.task = null
                }

                pageView.hqSize = null
                pageView.hqRect = null

                pageView.imageView?.apply {
                    setImageBitmap(null)
                    invalidate()
                }
                return
            }

            val pageView = target as PageView
            if (pageView.renderedPage != null) {
                pageView.imageView?.apply {
                    setImageBitmap(null)
                    invalidate()
                }
                return
            }
            val viewArea = Rect(
                pageView.left,
                pageView.top,
                pageView.right,
                pageView.bottom
            )
            // Both the laid-out width and the height must differ from viewSize; if either one
            // matches, the else branch blanks the patch instead.
            if (viewArea.width() != pageView.viewSize!!.x && viewArea.height() != pageView.viewSize!!.y) {
                val patchViewSize = Point(viewArea.width(), viewArea.height())
                val pageSize = pageView.pageSize!!
                val patchArea = Rect(0, 0, pageSize.x, pageSize.y)
                // Example: a view laid out at (100,50)-(700,850) over a 1000x1000 page intersects
                // to (100,50,700,850), and the offset then gives (0,0,600,800) with a patch size
                // of 600x800; with no overlap, nothing is changed.
                if (patchArea.intersect(viewArea)) {
                    // Offset patch area to be relative to the view top left
                    patchArea.offset(-viewArea.left, -viewArea.top)
                    // The same area at the same size was already requested, so an unchanged layout
                    // does not draw again.
                    if (patchArea != pageView.hqRect || patchViewSize != pageView.hqSize) {

                        pageView.task?.let {
                            it.cancelTask()
                            pageView.task = null
                        }

                        // The patch ImageView is created on first use, and operateView is raised
                        // again so it stays above the newly added image.
                        if (pageView.imageView == null) {
                            pageView.imageView = OpaqueImageView(pageView.context).apply {
                                scaleType = ImageView.ScaleType.MATRIX
                            }
                            pageView.addView(pageView.imageView)
                            pageView.operateView?.bringToFront()
                        }

                        pageView.task = UpdateHqTask(
                            DrawPageTask(
                                pageView.bitmap, pageView,
                                patchViewSize.x, patchViewSize.y,
                                patchArea.left, patchArea.top,
                                patchArea.width(), patchArea.height()
                            ), pageView, patchViewSize, patchArea
                        )
                        // The task is stored before it runs, so a later pass can cancel it.
                        pageView.task!!.asyncTask.execute()
                        return
                    }
                }
            } else {
                pageView.imageView?.apply {
                    setImageBitmap(null)
                    invalidate()
                }
            }

        }
    }
