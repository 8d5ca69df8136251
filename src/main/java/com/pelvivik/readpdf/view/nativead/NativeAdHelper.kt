package com.pelvivik.readpdf.view.nativead

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R

/**
 * Links a tool page's two-page pager: the page's own card [F] first, then the native ad [A], with
 * one indicator dot a page and the automatic advance of [PageIndicatorCallback].
 */
object NativeAdHelper {

    /** Does nothing when [root] holds no native-ad pager or no indicator container. */
    inline fun <reified F : Fragment, reified A : NativeAdFragment> link(fragment: Fragment, root: View) {
        val viewPager = root.findViewById<ViewPager2?>(R.id.view_pager_native_ad) ?: return
        val indicators = root.findViewById<LinearLayout?>(R.id.indicator_container) ?: return
        val adapter = NativeAdViewPagerAdapter(fragment, F::class.java, A::class.java)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        indicators.removeAllViews()
        repeat(adapter.itemCount) { i ->
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            if (i > 0) params.marginStart = ConvertUtils.dp2px(8.0f)
            indicators.addView(ImageView(indicators.context).apply { setImageResource(R.drawable.indicator_dot) }, params)
        }
        PageCallbackLifecycleObserver(viewPager, PageIndicatorCallback(indicators, lazy(NativeAdHandlerFactory), viewPager, adapter), fragment)
    }
}
