/*
 * A ReaderView over a PageAdapter that routes touch input by pdfMode. In EDIT_DRAW, down and move
 * events build strokes in page coordinates inside the current page's operateView. In EDIT_TEXT,
 * EDIT_FREETEXT and EDIT_SIGN, scroll gestures become a text or rectangle selection. FREE swallows
 * scrolling, and the other modes use the default paging. The selecting flag pairs onHideView with
 * onShowView, so each fires once per gesture. setBarsEnabled reports through onBackView and
 * onForwardView whether the stroke list and the undo list hold entries. syncOperateScale refreshes
 * operateView.scale right before each view-to-page conversion.
 */
package com.pelvivik.readpdf.widget.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.pelvivik.readpdf.data.enums.PdfMode
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.PdfModeUtils
import kotlinx.coroutines.launch
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class PdfViewer(
    val adapter: PageAdapter,
    context: Context,
) : ReaderView(context, null, 0) {

    /**
     * This block runs after the superclass constructor, so the adapter is registered with
     * ReaderView as construction ends.
     */
    init {
        setAdapter(adapter)
    }

    /**
     * This throws when nothing is displayed or when the displayed view is not a PageView.
     */
    val pageView: PageView
        get() = displayedView as PageView

    val operateView: OperateView?
        get() = pageView.operateView

    var onHideView: (() -> Unit)? = null

    var onShowView: (() -> Unit)? = null

    var onBackView: ((Boolean) -> Unit)? = null

    var onForwardView: ((Boolean) -> Unit)? = null

    /**
     * This flag is true from the first hide of a gesture until its matching show, which stops
     * repeated down or move events from hiding again.
     */
    var selecting = false

    /**
     * The last recorded point, in view coordinates, used for the 2-pixel movement threshold.
     */
    var lastX = 0f
    var lastY = 0f


    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        /**
         * 1.特殊模式下抬起，结束选择，show View
         * 2.涂鸦模式，点击开始画，Hide View，
         * 3.其他模式下，滑动滚动
         * 4.涂鸦模式沿途滑动绘画
         * 5.离开屏幕，show View，意味着绘画完成
         */
        if (PdfModeUtils.isSpecialMode(pdfMode) && motionEvent.action == MotionEvent.ACTION_UP) {
            if (selecting) {
                selecting = false
                onShowView?.invoke()
            }
            super.onTouchEvent(motionEvent)
            return true
        }
        if (PdfMode.EDIT_DRAW == pdfMode) {
            val x1 = motionEvent.x
            val y1 = motionEvent.y
            when (motionEvent.action) {
                // A touch-down starts a new stroke holding one point and empties undoDrawList, so
                // the forward callback then receives false.
                MotionEvent.ACTION_DOWN -> {
                    if (!selecting) {
                        selecting = true
                        onHideView?.invoke()
                    }
                    syncOperateScale()
                    pageView.operateView?.apply {
                        val curPoint = ArrayList<Point>()
                        curPoint.add(Point(viewToPageX(x1), viewToPageY(y1)))
                        currentDrawList.add(curPoint)
                        undoDrawList.clear()
                        setBarsEnabled(currentDrawList.isNotEmpty(), undoDrawList.isNotEmpty())
                        invalidate()
                    }
                    lastX = x1
                    lastY = y1
                }
                MotionEvent.ACTION_UP -> {
                    if (selecting) {
                        selecting = false
                        onShowView?.invoke()
                    }
                }
                // last() throws when no stroke exists yet, such as a move without a preceding
                // down; runCatching catches that and only prints it.
                MotionEvent.ACTION_MOVE -> {
                    runCatching {
                        if (!selecting) {
                            selecting = true
                            onHideView?.invoke()
                        }
                        val abs = abs(x1 - lastX)
                        val abs2 = abs(y1 - lastY)
                        // Example: moving from (100,100) to (101,101.5) adds no point and keeps
                        // lastX and lastY, so points are added only once the touch is 2 pixels
                        // away on either axis.
                        if (abs >= 2.0f || abs2 >= 2.0f) {
                            syncOperateScale()
                            pageView?.operateView?.apply {
                                currentDrawList.last().add(Point(viewToPageX(x1), viewToPageY(y1)))
                                setBarsEnabled(
                                    currentDrawList.isNotEmpty(),
                                    undoDrawList.isNotEmpty()
                                )
                                invalidate()
                            }
                            lastX = x1
                            lastY = y1
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                else -> {}
            }
            super.onTouchEvent(motionEvent)
            return true
        }
        super.onTouchEvent(motionEvent)
        return true
    }

    /**
     * Does nothing when no page is displayed; otherwise it empties the strokes, the undo list and
     * resultingRects, then disables both bars even when operateView is null.
     */
    fun clearCurrentPage() {
        LogUtils.log("clearCurrentPageWithOperate $displayedView")
        if (displayedView != null) {
            pageView.operateView?.apply {
                currentDrawList.clear()
                undoDrawList.clear()
                resultingRects.clear()
                invalidate()
            }
            setBarsEnabled(isEnable = false, isUndoEnable = false)
        }
    }

    fun setBarsEnabled(isEnable: Boolean, isUndoEnable: Boolean) {
        LogUtils.log("setBarEnable $isEnable $isUndoEnable")
        onBackView?.invoke(isEnable)
        onForwardView?.invoke(isUndoEnable)
    }

    /**
     * Example: with sourceScale 2, a laid-out width of 1200 and viewSize.x of 600, scale becomes
     * 4. viewSize must be non-null.
     */
    fun syncOperateScale() {
        val pageView = pageView
        pageView.operateView?.apply {
            scale = pageView.sourceScale * pageView.width.toFloat() / pageView.viewSize!!.x.toFloat()
        }
    }

    /**
     * A fling is still consumed when it is disabled, so it never falls through to a parent.
     */
    override fun onFling(event: MotionEvent?, motionEvent2: MotionEvent, f: Float, f2: Float): Boolean {
        if (isFlingEnabled()) {
            super.onFling(event, motionEvent2, f, f2)
        }
        return true
    }

    override fun onScroll(event: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (pdfMode) {
            PdfMode.EDIT_TEXT, PdfMode.EDIT_FREETEXT, PdfMode.EDIT_SIGN -> {
                if (!selecting) {
                    selecting = true
                    onHideView?.invoke()
                }
                // The gesture's start comes from event, falling back to (0,0) when null, and its
                // current point comes from e2.
                val firstX = event?.x ?: 0f
                val firstY = event?.y ?: 0f
                val lastX = e2.x
                val lastY = e2.y
                (displayedView as? PageView)?.apply page@{
                    syncOperateScale()
                    operateView?.apply {
                        if (this@page.context is ComponentActivity) {
                            // Each scroll event cancels the previous selectTask before launching a
                            // new one in the activity's lifecycleScope, so only the newest
                            // selection finishes.
                            selectTask?.cancel()
                            selectTask = (this@page.context as ComponentActivity).lifecycleScope.launch {
                                val startX = viewToPageX(firstX)
                                val startY = viewToPageY(firstY)
                                val endX = viewToPageX(lastX)
                                val endY = viewToPageY(lastY)
                                // With a text field selected, only EDIT_SIGN sets a rectangle, and
                                // this path calls no invalidate.
                                if (mIsTextFieldSelected) {
                                    if (pdfMode == PdfMode.EDIT_SIGN) {
                                        selectionRects = arrayListOf((Rect(startX, startY, endX, endY)))
                                    }
                                } else {
                                    if (mIsTextSelectionActivated) {
                                        selectionRects = selectTextInRect(this@page, firstX, firstY, lastX, lastY)!!
                                    }
                                    invalidate()
                                }
                            }
                        } else {
                            // Without a ComponentActivity, the selection runs on the spot instead
                            // of in a coroutine.
                            selectTextInRect(this@page, firstX, firstY, lastX, lastY)
                            invalidate()
                        }
                    }
                }
            }
            // FREE mode consumes scroll events without moving the view.
            PdfMode.FREE -> {
                //do nothing
            }
            else -> super.onScroll(event, e2, distanceX, distanceY)
        }
        return true
    }
}
