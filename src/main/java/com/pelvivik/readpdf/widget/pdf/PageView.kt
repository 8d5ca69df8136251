package com.pelvivik.readpdf.widget.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Rect
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import kotlin.math.min

/**
 * One page of the reader: the whole page rendered at its fitted size, a sharp patch of the visible
 * part once zoomed (imageView, drawn by UpdateHqTask) and the annotation overlay on top.
 * pageSize is the reader's size, viewSize the page fitted into it.
 */
@SuppressLint("ViewConstructor")
class PageView(
    context: Context,
    val muPDFCore: MuPDFCore,
    var pageSize: Point?,
    /** The patch bitmap the adapter shares between its pages. */
    val bitmap: Bitmap?,
) : ViewGroup(context) {

    /** Index of the page shown. */
    var page = 0
    var viewSize: Point? = pageSize
    /** Fitted pixels per page unit. */
    var sourceScale = 1f
    var mBusyIndicator: ProgressBar? = null
    /** Size and area of the patch shown in imageView; null when none is shown. */
    var hqSize: Point? = null
    var hqRect: Rect? = null
    var imageView: ImageView? = null
    var task: UpdateHqTask? = null
    /** A full-resolution render that would make the patch unneeded; none is made here. */
    var renderedPage: Bitmap? = null
    var operateView: OperateView? = null

    private val entireBitmap: Bitmap? = pageSize?.let {
        if (it.x > 0 && it.y > 0) Bitmap.createBitmap(it.x, it.y, Bitmap.Config.ARGB_8888) else null
    }
    private var entire: OpaqueImageView? = null
    private var drawEntire: CancellableAsyncTask<Void, Boolean>? = null
    private val entireMatrix = Matrix()
    private val hitPaint = Paint().apply { color = Color.parseColor("#66EA322E") }

    /** Shows a blank page with the busy indicator until setPage is called. */
    fun reinit() {
        drawEntire?.cancelTask()
        drawEntire = null
        task?.cancelTask()
        task = null
        page = 0
        viewSize = pageSize
        hqSize = null
        hqRect = null
        entire?.setImageBitmap(null)
        imageView?.setImageBitmap(null)
        operateView?.apply {
            currentDrawList.clear()
            undoDrawList.clear()
            resultingRects = ArrayList()
        }
    }

    /**
     * Shows page position, whose size in page units is size, and renders it in the background; a
     * size that could not be read leaves the page blank.
     */
    fun setPage(position: Int, size: PointF?) {
        size ?: return
        drawEntire?.cancelTask()
        page = position
        if (entire == null) {
            entire = OpaqueImageView(context).apply { scaleType = ImageView.ScaleType.MATRIX }
            addView(entire)
        }
        if (operateView == null) {
            operateView = OperateView(context)
            addView(operateView)
        }
        val parent = pageSize ?: Point(0, 0)
        sourceScale = min(parent.x / size.x, parent.y / size.y)
        val fitted = Point((size.x * sourceScale).toInt(), (size.y * sourceScale).toInt())
        viewSize = fitted
        entire!!.setImageBitmap(null)
        drawEntire = object : CancellableAsyncTask<Void, Boolean>(
            DrawPageTask(entireBitmap, this, fitted.x, fitted.y, 0, 0, fitted.x, fitted.y),
        ) {
            override fun onResult(result: Boolean?) {
                mBusyIndicator?.let { removeView(it) }
                mBusyIndicator = null
                if (result == true) entire?.setImageBitmap(entireBitmap)
                setBackgroundColor(Color.TRANSPARENT)
            }
        }
        drawEntire!!.asyncTask.execute()
        requestLayout()
    }

    /** Draws the current search's hits on this page (page units, scaled as the overlay) over it. */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val hits = SearchTaskResult.empty?.takeIf { it.pageIndex == page } ?: return
        val scale = operateView?.scale ?: return
        hits.searchBoxes.flatten().map { it.toRect() }.forEach { canvas.drawRect(it.x0 * scale, it.y0 * scale, it.x1 * scale, it.y1 * scale, hitPaint) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = viewSize ?: Point(0, 0)
        val x = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) size.x else MeasureSpec.getSize(widthMeasureSpec)
        val y = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) size.y else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(x, y)
        mBusyIndicator?.measure(MeasureSpec.AT_MOST or x, MeasureSpec.AT_MOST or y)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val w = right - left
        val h = bottom - top
        val size = viewSize ?: return
        entire?.apply {
            // The whole-page render is fitted size; the matrix stretches it to the zoomed size.
            entireMatrix.setScale(w / size.x.toFloat(), h / size.y.toFloat())
            imageMatrix = entireMatrix
            layout(0, 0, w, h)
        }
        operateView?.apply {
            scale = sourceScale * w / size.x
            layout(0, 0, w, h)
        }
        val patchSize = hqSize
        val patchArea = hqRect
        if (patchSize != null && patchArea != null) {
            if (patchSize.x != w || patchSize.y != h) {
                // The zoom changed, so the old patch no longer fits.
                hqSize = null
                hqRect = null
                imageView?.setImageBitmap(null)
            } else {
                imageView?.layout(patchArea.left, patchArea.top, patchArea.right, patchArea.bottom)
            }
        }
        mBusyIndicator?.apply {
            layout((w - measuredWidth) / 2, (h - measuredHeight) / 2, (w + measuredWidth) / 2, (h + measuredHeight) / 2)
        }
    }
}
