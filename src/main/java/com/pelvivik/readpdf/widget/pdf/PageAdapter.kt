/*
 * Supplies one PageView per page of a MuPDFCore document to an adapter-backed list. Page sizes are
 * read once and cached in pageSizes. Until a page's size is known, its view shows a white
 * background with a spinner while an AsyncTask reads the size on a background thread. The result
 * is applied on the UI thread only if the view still shows that page. One bitmap sized to the
 * parent is shared with newly created views and is rebuilt when the parent's size changes.
 */
package com.pelvivik.readpdf.widget.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.os.AsyncTask
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ProgressBar
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity

class PageAdapter(context: PdfPreviewActivity,private val core: MuPDFCore) : BaseAdapter() {

    private val context: Context = context
    private var bitmap: Bitmap? = null
    /**
     * Indexed by page position; a null entry means the size is unknown or failed to load, and it
     * will be retried.
     */
    private val pageSizes = SparseArray<PointF?>() // caches the page sizes

    /**
     * Reports zero pages when the core throws, e.g. for a document that cannot be read.
     */
    override fun getCount(): Int {
        var count = 0
        try{
            count = core.pageCount
        }catch (e:RuntimeException){}
        return count
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    //根据成员变量pageSize的大小，适配页面的大小
    @Synchronized
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val pageView: PageView
        // Only new views need the bitmap: it is recreated when the parent's width or height no
        // longer matches, and stays null while the parent has no size yet.
        if (convertView == null) {
            if (bitmap != null) {
                if (bitmap!!.width != parent.width) {
                    bitmap = if (parent.width > 0 && parent.height > 0) Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888) else null
                } else {
                    if (bitmap!!.height != parent.height) bitmap = if (parent.width > 0 && parent.height > 0) Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888
                    ) else null
                }
            } else {
                bitmap = if (parent.width > 0 && parent.height > 0) Bitmap.createBitmap(parent.width, parent.height, Bitmap.Config.ARGB_8888) else null
            }
            pageView = PageView(context, core, Point(parent.width, parent.height), bitmap)
        } else {
            pageView = convertView as PageView
        }

        // Known sizes are applied at once; recycled views fall through to this check as well.
        val pageSize: PointF? = pageSizes.get(position)
        if (pageSize != null) {
            // We already know the page size. Set it up first.
            pageView.setPage(position, pageSize)
        } else {
            // We don't know the page size yet. Start decoding and do the rest for this later asynchronously
            pageView.reinit()
            // Set before the task starts, so onPostExecute can tell whether the view was rebound
            // meanwhile.
            pageView.page = position
            // Create the view in two steps
            // 1. Set the background progress bar. Quick and easy
            if (pageView.mBusyIndicator == null) {
                pageView.mBusyIndicator = ProgressBar(pageView.context)
                pageView.mBusyIndicator!!.isIndeterminate = true
                pageView.addView(pageView.mBusyIndicator)
            }
            pageView.setBackgroundColor(Color.WHITE)
            // 2. Decode the page size.
            object : AsyncTask<Void?, Void?, PointF?>() {

                override fun doInBackground(vararg params: Void?): PointF? {
                    try {
                        // Locks on the same core object as OperateView, since the page size read
                        // depends on the current page set by gotoPage.
                        synchronized(core) {
                            core.gotoPage(position)
                            return PointF(core.pageWidth, core.pageHeight)
                        }
                    }catch (err:RuntimeException){
                        return null
                    }
                }

                // A failed lookup stores null, so the next getView for this position starts
                // another attempt. The position check skips views that were recycled for a
                // different page while decoding ran.
                override fun onPostExecute(result: PointF?) {
                    super.onPostExecute(result)
                    // Adjust page size on UI thread
                    pageSizes.put(position, result)
                    // Check this view will still being used for the page it was intended for
                    if (pageView.page == position) {
                        pageView.setPage(position, result)
                    }
                }
            }.execute(null)
        }

        return pageView
    }

}
