// Stands in for the office viewer's Application (com.wxiwei.office.macro): Apache POI reads the text, a TextView shows it.
package com.wxiwei.office.macro

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.wxiwei.office.addone.IOfficeListener
import java.io.File
import kotlin.math.ceil
import org.apache.poi.POIDocument
import org.apache.poi.extractor.ExtractorFactory
import org.apache.poi.hwpf.HWPFDocument
import org.apache.poi.sl.usermodel.SlideShow
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xwpf.usermodel.XWPFDocument

/** Shows a doc/docx/xls/xlsx/ppt/pptx file as text inside [parent] and finds words in it. */
class Application(context: Context, private val parent: ViewGroup) {
    private val textView = TextView(context).apply { setTextIsSelectable(false); setPadding(24, 24, 24, 24) }
    private val scrollView = ScrollView(context).apply { addView(textView) }
    private val finishListeners = ArrayList<OpenFileFinishListener>()
    private var touchListener: TouchEventListener? = null
    private var listener: IOfficeListener? = null
    private var text = ""
    private var query = ""
    private var hit = -1

    /** Pages of a document, sheets of a workbook, slides of a presentation. */
    var pagesCount = 0
        private set

    init {
        parent.addView(scrollView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                touchListener?.onEventMethod(textView, e, e, e.x, e.y, 3)
                return true
            }
        })
        textView.setOnTouchListener { _, e -> taps.onTouchEvent(e) }
        scrollView.setOnScrollChangeListener { _, _, y, _, _ -> reportPage(y) }
    }

    fun setViewBackground(color: Int) = scrollView.setBackgroundColor(color)
    fun addOpenFileFinishListener(l: OpenFileFinishListener) { finishListeners.add(l) }
    fun addTouchEventListener(l: TouchEventListener) { touchListener = l }

    /**
     * Reads the file's text and page count, shows it and tells [listener] and the finish listeners.
     * A file that cannot be read shows the error instead and finishes nothing.
     */
    fun openFile(path: String, listener: IOfficeListener) {
        this.listener = listener
        try {
            ExtractorFactory.createExtractor(File(path)).use { ex ->
                text = ex.text
                pagesCount = maxOf(1, when (val doc = ex.document) {
                    is XWPFDocument -> doc.properties.extendedProperties.pages.takeIf { it > 0 }
                        ?: (doc.paragraphs.size + PARAGRAPHS_PER_PAGE - 1) / PARAGRAPHS_PER_PAGE
                    is HWPFDocument -> doc.summaryInformation?.pageCount?.takeIf { it > 0 }
                        ?: (doc.range.numParagraphs() + PARAGRAPHS_PER_PAGE - 1) / PARAGRAPHS_PER_PAGE
                    is Workbook -> doc.numberOfSheets
                    is SlideShow<*, *> -> doc.slides.size
                    is POIDocument -> doc.summaryInformation?.pageCount ?: 1
                    else -> 1
                })
            }
        } catch (e: Exception) {
            textView.text = e.toString()
            return
        }
        textView.setText(text, TextView.BufferType.SPANNABLE)
        reportPage(0)
        finishListeners.forEach { it.openFileFinish() }
    }

    /** Highlights the first match of [s] (case-insensitive); false when there is none. */
    fun find(s: String?): Boolean {
        query = s ?: ""
        hit = -1
        return show(if (query.isEmpty()) -1 else text.indexOf(query, ignoreCase = true))
    }

    /** Moves to the next match, or tells the listener there is none. */
    fun findForward() {
        if (query.isEmpty() || !show(text.indexOf(query, hit + 1, ignoreCase = true))) listener?.onFindForwardFail()
    }

    /** Moves to the previous match, or tells the listener there is none. */
    fun findBackward() {
        if (query.isEmpty() || hit <= 0 || !show(text.lastIndexOf(query, hit - 1, ignoreCase = true))) listener?.onFindBackwardFail()
    }

    /** Scrolls to [fraction] (0..1) of the scroll range, over which [reportPage] counts the pages. */
    fun scrollByPercent(fraction: Float) =
        scrollView.scrollTo(0, ceil(scrollRange() * fraction.coerceIn(0f, 1f)).toInt())

    fun removeHighLight() {
        val span = textView.text as? Spannable ?: return
        span.getSpans(0, span.length, BackgroundColorSpan::class.java).forEach { span.removeSpan(it) }
    }

    /** Drops the view and the text. */
    fun dispose() {
        parent.removeView(scrollView)
        finishListeners.clear()
        touchListener = null
        listener = null
        text = ""
    }

    private fun show(at: Int): Boolean {
        if (at < 0) return false
        hit = at
        removeHighLight()
        (textView.text as? Spannable)?.setSpan(BackgroundColorSpan(Color.YELLOW), at, at + query.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.layout?.let { scrollView.scrollTo(0, it.getLineTop(it.getLineForOffset(at))) }
        return true
    }

    /** Page n of N starts at (n - 1) / N of the scroll range, so the bottom shows the last page. */
    private fun reportPage(scrollY: Int) {
        listener?.onDrawPageCount(pagesCount, minOf(pagesCount, 1 + scrollY * pagesCount / scrollRange()), 0f)
    }

    private fun scrollRange() = maxOf(1, textView.height - scrollView.height)

    private companion object { const val PARAGRAPHS_PER_PAGE = 25 }
}
