/*
 * A RecyclerView adapter lists page indices as thumbnails and renders each one in the background
 * from the MuPDF core. Two maps keyed by adapter position link the binds and the background jobs.
 * A bind first tries the weakly held bitmap cache, then starts a render job unless one is already
 * recorded for that position. The job clears its entry on the main thread when it finishes.
 * selectedPage is read only when an item binds, so a caller must notify the adapter after changing
 * it.
 */
package com.pelvivik.readpdf.view.pdf

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.ItemPdfThumbBinding
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.ext.show
import com.pelvivik.readpdf.widget.pdf.MuPDFCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfThumbnailAdapter(private val core: MuPDFCore?) :
    BaseQuickAdapter<Int, DataBindingHolder<ItemPdfThumbBinding>>() {
    /**
     * Weak references let the GC reclaim bitmaps, and a cleared entry causes a fresh render on the
     * next bind.
     */
    private val bitmapCache = mutableMapOf<Int, WeakReference<Bitmap>>()
    /**
     * A non-null entry means a render is in flight for that position, which stops a rebind from
     * starting a second job.
     */
    private val loadingJobs = mutableMapOf<Int, Job?>()
    internal var selectedPage = 0

    internal var onThumbnailClick: ((Int, Int) -> Unit)? = null

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): DataBindingHolder<ItemPdfThumbBinding> {
        return DataBindingHolder(R.layout.item_pdf_thumb, parent)
    }

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemPdfThumbBinding>, position: Int, item: Int?
    ) {
        item?.let { pageNumber ->
            holder.binding.apply {
                this.pageNumber = pageNumber
                currentPage = selectedPage
                root.setThrottledClickListener {
                    // The position is read when the click happens, not when the item binds, so it
                    // reflects where the item is at that moment.
                    onThumbnailClick?.invoke(pageNumber, holder.adapterPosition)
                }

                val startTime = System.currentTimeMillis()
                val adapterPosition = holder.adapterPosition

                // The 44 x 64 dp size is converted to pixels, so at density 2 the bitmap is 88 x
                // 128.
                val thumbnailSize = Point(ConvertUtils.dp2px(44f), ConvertUtils.dp2px(64f))

                val weakRef = bitmapCache[adapterPosition]
                val cachedBitmap = weakRef?.get()
                if (cachedBitmap != null) {
                    loadingIndicator.hide()
                    thumbImage.setImageBitmap(cachedBitmap)
                } else {
                    // While a job for this position is still running, this bind starts no second
                    // job.
                    if (loadingJobs[adapterPosition] == null) {
                        thumbImage.hide()
                        loadingIndicator.show()
                        (root.context as? ComponentActivity)?.let { activity ->
                            loadingJobs[adapterPosition] = activity.lifecycleScope.launch(Dispatchers.IO) {
                                val bitmap = Bitmap.createBitmap(thumbnailSize.x, thumbnailSize.y, Bitmap.Config.ARGB_8888)
                                // The page rendered is the one at the adapter position, and with a
                                // null core the blank bitmap is still cached and shown.
                                core?.drawPage(bitmap, adapterPosition, thumbnailSize.x, thumbnailSize.y, 0, 0, null)
                                bitmapCache[adapterPosition] = WeakReference(bitmap) // 保存到内存缓存
                                // The view updates and the clearing of the job entry run on the
                                // main thread.
                                withContext(Dispatchers.Main) {
                                    thumbImage.show()
                                    thumbImage.setImageBitmap(bitmap)
                                    loadingIndicator.hide()
                                    loadingJobs[adapterPosition] = null // 清理任务
                                }
                            }
                        }
                    }
                }
                val endTime = System.currentTimeMillis()

                // Applies pageNumber and currentPage to the views now instead of on the next
                // frame.
                executePendingBindings()
            }
        }
    }
}
