/*
 * Drives native ad display through a lazily created AdNativeManager. For a container whose context
 * is a ComponentActivity, showNative runs a retry loop in that activity's lifecycleScope for up to
 * 30 seconds; otherwise it makes one request. Both paths end in the synchronized requestNative,
 * which drops empty placements and same-placement repeats within one second. containerRef records
 * the container that a loop found a ready ad for, and loopJob holds the single active loop, which
 * a new loop cancels.
 */
package com.pelvivik.readpdf.ad

import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.callback.EventDispatcher
import app.deferred.ResourceFactory
import com.pelvivik.readpdf.R
import com.sv.base.BaseNative
import com.sv.manager.AdNativeManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NativeAd {

    @Suppress("UNCHECKED_CAST")
    val managerLazy: AdNativeManager by lazy(ResourceFactory(12) as () -> AdNativeManager)

    @JvmField
    var containerRef: WeakReference<FrameLayout>? = null
    private var loopJob: Job? = null

    private var lastPlacement: String = ""
    private var lastRequestTime: Long = 0

    /**
     * 预加载原生广告资源
     */
    fun prefetch(callback: (isSuccess: Boolean) -> Unit) {
        managerLazy.load(NativeLoadCallback(callback))
    }

    /**
     * 请求原生广告（核心入口）
     *
     * @param placementName  广告ID
     * @param displayLayout  展示容器
     * @param layoutMap      布局映射（1=小图，2=大图）
     * @param isPersistent   是否需要持久缓存
     * @param listener       渲染/状态监听回调
     */
    @Synchronized
    fun requestNative(
        placementName: String,
        displayLayout: FrameLayout,
        layoutMap: Map<Int, Int>,
        isPersistent: Boolean,
        listener: BaseNative.NativeListener
    ) {
        // 参数校验 + 防抖：同广告ID 1秒内重复请求拦截
        if (placementName.isEmpty() || (lastPlacement == placementName && System.currentTimeMillis() - lastRequestTime < 1000)) {
            // A rejected request hides the layout but still reports true to the listener.
            displayLayout.isVisible = false
            listener.onShowResult(true)
            return
        }

        // Only accepted requests move the guard. Calls for the same placement at 0 and 999 ms are
        // rejected, but a call at 1000 ms passes.
        lastPlacement = placementName
        lastRequestTime = System.currentTimeMillis()

        // The listener is wrapped again here, so the non-activity path below passes through two
        // NativeAdListener layers.
        managerLazy.show(
            layoutMap,
            placementName,
            isPersistent,
            displayLayout,
            NativeAdListener(displayLayout, listener, 1)
        )
    }

    /**
     * 展示原生广告（ComponentActivity 中轮询 / 其他情况单次加载）
     */
    fun showNative(placementID: String, nativeAdContainerView: FrameLayout, nativeListener: BaseNative.NativeListener) {
        // Layout keys: 1 maps to the small layout and 2 to the big one.
        val map: HashMap<Int, Int> =
            hashMapOf(1 to R.layout.layout_native_ad_small, 2 to R.layout.layout_native_ad_big)
        // 容器是否位于 ComponentActivity 中（决定是否轮询）
        val isListPage = nativeAdContainerView.context is androidx.activity.ComponentActivity

        if (isListPage) {
            synchronized(this) {
                // 容器未被占用 → 启动轮询展示
                if (containerRef == null || containerRef!!.get() != nativeAdContainerView) {
                    loopJob?.cancel()
                    val activity = nativeAdContainerView.context as androidx.activity.ComponentActivity
                    // Because the loop runs in lifecycleScope, it ends with the activity as well
                    // as on cancel.
                    loopJob = activity.lifecycleScope.launch {
                        loopShow(nativeAdContainerView, placementID, map, true, nativeListener)
                    }
                } else {
                    nativeListener.onShowResult(false)
                }
            }
        } else {
            requestNative(
                placementID,
                nativeAdContainerView,
                map,
                true,
                NativeAdListener(nativeAdContainerView, nativeListener, 0)
            )
        }
    }

    /**
     * 广告轮询展示（协程实现）
     * 逻辑：每秒检测一次，直到成功或超时（默认30秒）
     */
    private suspend fun loopShow(
        container: FrameLayout,
        placementName: String,
        layoutMap: Map<Int, Int>,
        isPersistent: Boolean,
        listener: BaseNative.NativeListener
    ) {
        // The flag is shared with the dispatcher, and this loop sets it as soon as the manager is
        // ready.
        val finished = Ref.BooleanRef()
        var waitedMs = 0
        var isFirst = true
        // 轮询逻辑：首次立即请求，后续仅在广告就绪时请求
        while (true) {
            // The first pass requests regardless of readiness, later passes only when ready. Each
            // pass sleeps 1000 ms, so a retry always clears the one-second guard in requestNative.
            if (isFirst || managerLazy.isReady()) {
                if (managerLazy.isReady()) {
                    // 缓存命中 → 锁定展示权
                    finished.element = true
                    containerRef = WeakReference(container)
                }

                requestNative(
                    placementName,
                    container,
                    layoutMap,
                    isPersistent,
                    EventDispatcher(3, finished, container, listener)
                )

                isFirst = false
            }
            // Counting 1000 per pass, the loop gives up after the 30th sleep, about 30 s, if no
            // ready ad appears.
            waitedMs += 1000
            delay(1000)
            if (finished.element || waitedMs >= 30_000) break
        }
    }

    /**
     * 延迟展示原生广告
     */
    private suspend fun showInList(
        placementName: String,
        container: FrameLayout,
        listener: BaseNative.NativeListener
    ) {
        delay(500) // 延迟500ms 后展示
        showNative(placementName, container, listener)
    }
}
