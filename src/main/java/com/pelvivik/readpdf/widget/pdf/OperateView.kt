/*
 * Maps finger coordinates on a rendered PDF page to page space, finds which words of the page's
 * text fall inside a drag selection, and draws both the resulting highlight boxes and freehand
 * stroke lists over the page. A selection flows from startSelectJob to an IO coroutine running
 * selectTextInRect, which reads MuPDF structured text under a lock on the core. collectLineRects
 * then reduces that text to one box per line in resultingRects, and onDraw paints it after
 * invalidate. Drawing and hit-testing share the scale factor, so coordinates are stored in page
 * units and scaled only at draw time.
 */
package com.pelvivik.readpdf.widget.pdf

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.artifex.mupdf.fitz.Point
import com.artifex.mupdf.fitz.Rect
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@SuppressLint("ViewConstructor")
class OperateView constructor(context: Context):View(context) {

    /**
     * Page-to-view factor: divides incoming view coordinates in viewToPageX/Y and multiplies the
     * canvas in onDraw.
     */
    var scale = 1f
    private val matrix = Matrix()
    private val paint = Paint()
    private val path = Path()
    var currentDrawList = ArrayList<ArrayList<Point>>()     //当前绘制list的集合（一个list为一条路径）
    var undoDrawList = ArrayList<ArrayList<Point>>()

    var resultingRects: MutableList<Rect> = ArrayList() //所有需要绘制包括文本的属性
    var mSelectTask: Job? = null
    var tool = DrawingTools()

    /**
     * Builds one highlight box per text line, like a text-editor selection. A line counts when its
     * first word overlaps the selection vertically. The first line is cut at the start x, the last
     * line at the end x, and middle lines are taken whole.
     */
    fun collectLineRects(sel: Rect, lines: ArrayList<ArrayList<TextWord>>) {
        val result = ArrayList<ArrayList<TextWord>>()
        for (line in lines) {
            if (line.isNotEmpty() && line[0].y1 > sel.y0 && line[0].y0 < sel.y1) {
                result.add(line)
            }
        }

        val rects = ArrayList<Rect>()
        for (line in result) {
            // With sel spanning y 100..200, a line at y 90..110 is beforeFirst only, so it keeps
            // words right of sel.x0 to the line end. A line at 190..210 is afterLast only and
            // keeps words up to sel.x1. A line at 90..210 is both, so it keeps words between the
            // two x values in either order.
            val beforeFirst = line[0].y0 < sel.y0
            val afterLast = line[0].y1 > sel.y1
            val firstLeft: Float
            val lastRight: Float

            if (beforeFirst && afterLast) {
                firstLeft = min(sel.x0, sel.x1)
                lastRight = max(sel.x0, sel.x1)
            } else if (beforeFirst) {
                firstLeft = sel.x0
                lastRight = Float.POSITIVE_INFINITY
            } else if (afterLast) {
                firstLeft = Float.NEGATIVE_INFINITY
                lastRight = sel.x1
            } else {
                firstLeft = Float.NEGATIVE_INFINITY
                lastRight = Float.POSITIVE_INFINITY
            }

            val line_r = Rect()
            for (word in line) {
                if (word.x1 > firstLeft && word.x0 < lastRight) {
                    line_r.union(word)
                }
            }
            // 任一坐标为 Int.MAX_VALUE 边界值的矩形不绘制
            if (abs(line_r.x0) == Int.MAX_VALUE/1f || abs(line_r.y0) == Int.MAX_VALUE/1f || abs(line_r.x1) == Int.MAX_VALUE/1f || abs(line_r.y1) == Int.MAX_VALUE/1f)
                continue
            rects.add(line_r)
        }
        // Replaces the previous highlights wholesale, so a selection matching no line clears them.
        resultingRects = rects
    }

    /**
     * Subtracts the parent's offset and then divides by scale, e.g. x=250, parent left=50, scale=2
     * gives page x 100; viewToPageY does the same with top.
     */
    fun viewToPageX(x: Float) = (x - (parent as ViewGroup).left) / scale

    fun viewToPageY(y: Float) = (y - (parent as ViewGroup).top) / scale

    fun selectTextInRect(pageView: PageView, x0: Float, y0: Float, x1: Float, y1: Float): List<Rect> {
        val lines = ArrayList<ArrayList<TextWord>>()
        val pageX0 = viewToPageX(x0)
        val pageX1 = viewToPageX(x1)
        val pageY0 = viewToPageY(y0)
        val pageY1 = viewToPageY(y1)
        // Swaps both corners together when dragging upward, so sel.x0 stays the x of the upper
        // point, which collectLineRects treats as the start of the selection.
        val sel: Rect = if (pageY0 <= pageY1)
            Rect(pageX0, pageY0, pageX1, pageY1)
        else
            Rect(pageX1, pageY1, pageX0, pageY0)

        val core = pageView.muPDFCore
        val page = pageView.page
        // gotoPage changes the core's current page, so the lock keeps PageAdapter's size lookups
        // from switching pages in between.
        synchronized(core!!) {
            core.gotoPage(page)
            val mPage = core.page ?: return@synchronized
            val text = mPage.toStructuredText() ?: return@synchronized
            val textBlocks = text.blocks ?: return@synchronized
            for (block in textBlocks) {
                for (textLine in block.lines) {
                    val line = ArrayList<TextWord>()
                    var word = TextWord()
                    // Splits each line into words at whitespace; runs of spaces produce no empty
                    // words.
                    for (ch in textLine.chars) {
                        if (ch.isWhitespace) {
                            if (!word.isEmpty()) {
                                line.add(word)
                            }
                            word = TextWord()
                        } else {
                            word.addGlyph(ch.c, ch.quad)
                        }
                    }
                    if (!word.isEmpty()) {
                        line.add(word)
                    }
                    lines.add(line)
                }
            }
            // 得到最终绘制的线段
            collectLineRects(sel, lines)
        }
        // If any of the early returns fired, this is the earlier selection's result, left
        // unchanged.
        return resultingRects
    }


    fun startSelectJob(pageView: PageView, x0: Float, y0: Float, x1: Float, y1: Float) {
        val previous = mSelectTask
        previous?.cancel()
        mSelectTask = GlobalScope.launch(Dispatchers.Main) {
            // Waits for the cancelled job to finish, so two selections never fill resultingRects
            // at once; invalidate then redraws on the main thread.
            previous?.join()
            withContext(Dispatchers.IO){
                selectTextInRect(pageView,x0,y0,x1,y1)
            }
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Scales the canvas so the page-unit points and boxes land on screen at the current zoom.
        matrix.setScale(scale, scale)
        canvas.setMatrix(matrix)
        if (currentDrawList.isNotEmpty()){
            paint.reset()
            paint.isAntiAlias = true
            paint.isDither = true
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeCap = Paint.Cap.ROUND
            // Divided by scale so the stroke stays about 1.5dp on screen after the canvas matrix
            // enlarges it.
            paint.strokeWidth = ConvertUtils.dp2px(1.5f)/scale
            paint.style = Paint.Style.STROKE
            paint.color = ContextCompat.getColor(context, R.color.color_EA322E)

            path.reset()
            //遍历列表
            for (list in currentDrawList){
                // All strokes of two or more points are gathered into one path and drawn once
                // after the loop; single points become a dot of the stroke's width.
                if (list.size >= 2) {
                    path.moveTo(list[0].x, list[0].y)
                    for (bean in list) {
                        path.lineTo(bean.x, bean.y)
                    }
                    continue
                }else{
                    // 单点情况
                    canvas.drawCircle(list[0].x,list[0].y,paint.strokeWidth/2,paint)
                }
            }
            canvas.drawPath(path, paint)
        }
        // 渲染列表中有文本路径时执行渲染
        if (resultingRects.isNotEmpty()){
            // Highlights are filled with a translucent tint of the stroke color, so the text
            // beneath stays readable.
            val paint = Paint()
            paint.reset()
            paint.isAntiAlias = true
            paint.color = Color.parseColor("#66EA322E")

            for (hit in resultingRects){
                val path = Path()
                path.reset()
                path.moveTo( hit.x0, hit.y0)
                path.lineTo(hit.x0, hit.y1)
                path.lineTo(hit.x1, hit.y1)
                path.lineTo(hit.x1, hit.y0)
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }


}
