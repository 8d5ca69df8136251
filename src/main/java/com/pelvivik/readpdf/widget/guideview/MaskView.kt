/*
 * Draws a translucent fill over its whole area with a hole cut where the target rectangle lies,
 * and lays out the guide's component views around that rectangle. Padding is applied only when the
 * rectangle is set, so callers set it first. Colour and alpha both write the one paint that onDraw
 * fills with.
 */
package com.pelvivik.readpdf.widget.guideview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.ViewGroup

/**
 * Dims the whole screen except the target rectangle, and places the guide's component views
 * around that target by their LayoutParams.
 */
class MaskView(context: Context) : ViewGroup(context) {

    private val targetRect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private var corner = 0
    private var graphStyle = 0
    private var overlayTarget = false
    private var padLeft = 0
    private var padTop = 0
    private var padRight = 0
    private var padBottom = 0

    init {
        setWillNotDraw(false)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setFullingColor(color: Int) {
        // Keeps the paint's current alpha and takes only the RGB bits of color: with alpha 0x80,
        // color 0xFF123456 becomes 0x80123456.
        paint.color = (paint.alpha shl 24) or (color and 0xFFFFFF)
    }

    fun setFullingAlpha(alpha: Int) {
        // Only the alpha byte changes, so this may come before or after setFullingColor.
        paint.alpha = alpha
    }

    fun setHighTargetCorner(corner: Int) {
        this.corner = corner
    }

    /** 0 cuts the target out as a rounded rectangle, 1 as a circle. */
    fun setHighTargetGraphStyle(style: Int) {
        graphStyle = style
    }

    /** When true the target is dimmed too. */
    fun setOverlayTarget(overlay: Boolean) {
        overlayTarget = overlay
    }

    /** Space added around the target on every side. */
    fun setPadding(padding: Int) {
        padLeft = padding
        padTop = padding
        padRight = padding
        padBottom = padding
    }

    fun setPaddingLeft(padding: Int) {
        padLeft = padding
    }

    fun setPaddingTop(padding: Int) {
        padTop = padding
    }

    fun setPaddingRight(padding: Int) {
        padRight = padding
    }

    fun setPaddingBottom(padding: Int) {
        padBottom = padding
    }

    /**
     * Padding is read here, not at draw time: rect (100, 200, 300, 400) with padding 10 gives (90,
     * 190, 310, 410), and later padding changes need another call.
     */
    fun setTargetRect(rect: Rect) {
        targetRect.set(
            (rect.left - padLeft).toFloat(), (rect.top - padTop).toFloat(),
            (rect.right + padRight).toFloat(), (rect.bottom + padBottom).toFloat(),
        )
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes the given sizes whatever the spec mode, so the mask fills what its parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        // AT_MOST lets each component wrap its content but never grow past the mask.
        measureChildren(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST),
        )
    }

    /** Anchors: 1 left of, 2 above, 3 right of, 4 below, 5 over the target; fit 16 start, 32 end, 48 centre. */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            val w = child.measuredWidth
            val h = child.measuredHeight
            val target = targetRect
            val x = when (lp.anchor) {
                // Left of the target: the child's right edge meets the target's left, so left 90
                // and width 50 give x 40.
                1 -> target.left - w
                3 -> target.right
                else -> when (lp.fitPosition) {
                    32 -> target.right - w
                    48 -> target.centerX() - w / 2
                    else -> target.left
                }
            }
            val y = when (lp.anchor) {
                2 -> target.top - h
                4 -> target.bottom
                else -> when (lp.fitPosition) {
                    32 -> target.bottom - h
                    48 -> target.centerY() - h / 2
                    else -> target.top
                }
            }
            // Offsets are in dp and are converted to pixels after the anchor is placed.
            val left = x.toInt() + DimenUtil.dp2px(context, lp.offsetX.toFloat())
            val top = y.toInt() + DimenUtil.dp2px(context, lp.offsetY.toFloat())
            child.layout(left, top, left + w, top + h)
        }
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // With EVEN_ODD, the region covered by both the full rectangle and the target shape stays
        // unfilled, which makes the hole.
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        if (!overlayTarget) {
            if (graphStyle == 1) {
                // The radius is half the target's width, so a target taller than it is wide has
                // its top and bottom dimmed.
                path.addCircle(targetRect.centerX(), targetRect.centerY(), targetRect.width() / 2, Path.Direction.CW)
            } else {
                path.addRoundRect(targetRect, corner.toFloat(), corner.toFloat(), Path.Direction.CW)
            }
        }
        canvas.drawPath(path, paint)
    }

    class LayoutParams : ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT) {
        /**
         * By default a component sits below the target, aligned with its left edge.
         */
        var anchor = 4
        var fitPosition = 16
        var offsetX = 0
        var offsetY = 0
    }
}
