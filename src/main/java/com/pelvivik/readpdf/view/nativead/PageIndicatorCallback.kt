/*
 * On each page selection, marks the matching indicator dot as selected and restarts a 4-second
 * timer that moves the pager to the next page, wrapping to the first. The lazy Handler is created
 * on the first selection. Every selection clears all pending posts before reposting, so only one
 * advance is ever pending, and the pager keeps cycling while the callback stays registered.
 */
package com.pelvivik.readpdf.view.nativead

import android.os.Handler
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.Lazy

class PageIndicatorCallback(
    private val indicatorLayout: LinearLayout,
    private val handler: Lazy<Handler>,
    private val viewPager: ViewPager2,
    private val adapter: NativeAdViewPagerAdapter<*, *>,
) : ViewPager2.OnPageChangeCallback() {

    private val delayMillis = 4000L
    private var currentPage = 0

    override fun onPageSelected(position: Int) {
        currentPage = position

        for (i in 0 until indicatorLayout.childCount) {
            val view = indicatorLayout.getChildAt(i)
            view?.isSelected = (i == position)
        }

        // Auto-advance to the next page after the delay
        handler.value.run {
            removeCallbacksAndMessages(null)
            postDelayed(object : Runnable {
                override fun run() {
                    // With two pages, page 1 gives (1 + 1) % 2 = 0, so the pager returns to the
                    // first page.
                    val nextPage = (currentPage + 1) % adapter.itemCount
                    viewPager.setCurrentItem(nextPage)
                }
            }, delayMillis)
        }
    }
}
