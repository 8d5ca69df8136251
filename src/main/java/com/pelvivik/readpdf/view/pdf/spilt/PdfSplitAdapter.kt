/*
 * Renders each PDF page as a small thumbnail in a selectable grid and tracks which pages are
 * ticked. Thumbnails are drawn off the main thread and kept in a per-position cache of weak
 * references, so a bitmap the system reclaims is simply drawn again on the next bind. Both maps
 * are keyed by adapter position, which matches the page index because the list holds one entry per
 * page in order. Tapping a tile flips its flag, rebinds it and calls onSelectionChange.
 */
package com.pelvivik.readpdf.view.pdf.spilt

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
import com.pelvivik.readpdf.data.entity.SpiltModel
import com.pelvivik.readpdf.databinding.ItemPdfSplitBinding
import com.pelvivik.readpdf.ext.hide
import com.pelvivik.readpdf.ext.setThrottledClickListener
import com.pelvivik.readpdf.ext.show
import com.pelvivik.readpdf.widget.pdf.MuPDFCore
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PdfSplitAdapter(private val core: MuPDFCore) : BaseQuickAdapter<SpiltModel, DataBindingHolder<ItemPdfSplitBinding>>() {
  var onSelectionChange: (() -> Unit)? = null
  private val bitmapCache = mutableMapOf<Int, WeakReference<Bitmap>>()
  /**
   * Marks positions with a render in flight so rebinding the same position does not start a second
   * one; the entry is cleared once the render finishes.
   */
  private val loadingJobs = mutableMapOf<Int, Job?>()

  override fun onBindViewHolder(holder: DataBindingHolder<ItemPdfSplitBinding>, position: Int, item: SpiltModel?) {
    item?.let {
      holder.binding.run {
        spiltModel = item
        val pos = holder.adapterPosition
        val bitmapSize = Point(ConvertUtils.dp2px(69f), ConvertUtils.dp2px(100f))
        val cachedBitmap = bitmapCache[pos]?.get()
        if (cachedBitmap != null) {
          progressIndicator.hide()
          iconImage.setImageBitmap(bitmapCache[pos]?.get())
        } else {
          if (loadingJobs[pos] == null) {
            iconImage.hide()
            progressIndicator.show()
            (root.context as? ComponentActivity)?.let { activity ->
              loadingJobs[pos] = activity.lifecycleScope.launch(Dispatchers.IO) {
                // Renders page pos at 69 by 100 dp converted to pixels, on the IO dispatcher.
                val bitmap = Bitmap.createBitmap(bitmapSize.x, bitmapSize.y, Bitmap.Config.ARGB_8888)
                core.drawPage(bitmap, pos, bitmapSize.x, bitmapSize.y, 0, 0, null)
                withContext(Dispatchers.Main) {
                  bitmapCache[pos] = WeakReference(bitmap)
                  // The holder may have been recycled for another page while rendering, so its
                  // views are only updated if it still shows pos; the cache keeps the bitmap
                  // either way.
                  if (holder.adapterPosition == pos) {
                    iconImage.show()
                    iconImage.setImageBitmap(bitmap)
                    progressIndicator.hide()
                  }
                  loadingJobs[pos] = null
                }
              }
            }
          }
        }
        root.setThrottledClickListener {
          item.selected = !item.selected
          this@PdfSplitAdapter.notifyItemChanged(holder.bindingAdapterPosition)
          onSelectionChange?.invoke()
        }
        executePendingBindings()
      }
    }
  }

  override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): DataBindingHolder<ItemPdfSplitBinding> {
    return DataBindingHolder(R.layout.item_pdf_split, parent)
  }

  val selectedCount: Int get() = items.count { it.selected }

  /** The pages ticked for the split, in page order. */
  val selectedPages: List<SpiltModel> get() = items.filter { it.selected }
}
