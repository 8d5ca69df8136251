/*
 * Builds the battery result screen that BatteryActivity maps to SCAN_RESULT. It sets up a two-page
 * pager holding BatteryPowerFragment and a native-ad page with matching indicator dots, a live
 * battery observer, and bindings to this fragment and the activity-scoped NothingToolViewModel.
 * Pager setup is skipped when the ad layout lacks the pager or indicator views, but the battery
 * and binding steps still run.
 */
package com.pelvivik.readpdf.view.tool.battery

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.listeners.UiEventHandler
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.databinding.FragmentBatteryStatusBinding
import com.pelvivik.readpdf.receiver.BatteryReceiver
import com.pelvivik.readpdf.view.nativead.BatteryNativeAdFragment
import com.pelvivik.readpdf.view.nativead.NativeAdHandlerFactory
import com.pelvivik.readpdf.view.nativead.PageIndicatorCallback
import com.pelvivik.readpdf.view.nativead.PageCallbackLifecycleObserver
import com.pelvivik.readpdf.view.nativead.NativeAdViewPagerAdapter
import com.pelvivik.readpdf.view.tool.base.BaseToolFragment
import com.pelvivik.readpdf.viewmodel.NothingToolViewModel

class BatteryStatusFragment : BaseToolFragment<FragmentBatteryStatusBinding>(R.layout.fragment_battery_status) {
    override fun initView() {
        super.initView()

        "battery_scanfinish_view".logEvent()
        val nativeAdView = binding.adViewPagerBinding.root

        val nativeAdViewPager =
            nativeAdView.findViewById<ViewPager2?>(R.id.view_pager_native_ad)
        if (nativeAdViewPager != null) {
            val indicatorContainer =
                nativeAdView.findViewById<LinearLayout?>(R.id.indicator_container)
            if (indicatorContainer != null) {
                // lazy wraps NativeAdHandlerFactory, so the handler is built only when something
                // first reads it. Here only the page callback receives it.
                val handler = lazy(NativeAdHandlerFactory)

                // 配置 ViewPager 和适配器
                val adapter = NativeAdViewPagerAdapter(
                    this,
                    BatteryPowerFragment::class.java,
                    BatteryNativeAdFragment::class.java
                )
                nativeAdViewPager.adapter = adapter

                // With just two pages, a limit of 1 keeps the neighbouring page built, so both
                // pages stay alive while swiping.
                nativeAdViewPager.setOffscreenPageLimit(1)

                // Clearing first keeps the dot count at two if initView runs again on the same
                // container.
                indicatorContainer.removeAllViews()

                // 动态添加 2 个指示点圆点
                repeat(2) { i ->
                    val imageView = ImageView(indicatorContainer.context)
                    imageView.setImageResource(R.drawable.indicator_dot)
                    // Only the second dot gets the 8 dp start margin, which spaces it from the
                    // first.
                    if (i == 0) {
                        indicatorContainer.addView(
                            imageView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    } else {
                        val layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.marginStart = ConvertUtils.dp2px(8.0f)
                        indicatorContainer.addView(imageView, layoutParams)
                    }
                }

                // The page callback is set up only while the fragment is not destroyed, and the
                // observer is handed this fragment.
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    val pageChangeCallback = PageIndicatorCallback(
                        indicatorContainer,
                        handler,
                        nativeAdViewPager,
                        adapter
                    )
                    PageCallbackLifecycleObserver(nativeAdViewPager, pageChangeCallback, this)
                }
            }
        }

        // 初始化电池监听
        context?.let { safeContext ->
            BatteryReceiver.registerBatteryReceiver(safeContext, lifecycleOwner.lifecycle)?.batteryState?.observe(
                lifecycleOwner,
                UiEventHandler(this, 8)
            )
        }
        // The fragment is bound as a layout variable first; the view model is bound only if an
        // activity is attached.
        binding.fragment = this

        // 获取 Activity 级别的 ViewModel
        val activity = activity ?: return
        // ViewModelProvider on the activity returns one instance per activity, so every fragment
        // requesting it from this activity shares the same state.
        val toolDetailViewModel = ViewModelProvider(activity).get(NothingToolViewModel::class.java)
        binding.viewModel = toolDetailViewModel
    }

}
