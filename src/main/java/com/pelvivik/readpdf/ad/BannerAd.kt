/*
 * Tracks the current banner layout in a weak reference and hands the layout and placement to a
 * lazily created AdBannerManager. showBanner releases any banner still marked as showing before it
 * starts a new one. release clears the layout and cancels the manager's countdown timer. It also
 * destroys every banner in the manager's containers and stamps the time that resetIfExpired
 * compares against.
 */
package com.pelvivik.readpdf.ad

import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.deferred.ResourceFactory
import com.sv.base.BaseBanner
import com.sv.manager.AdBannerManager
import com.sv.manager.container.BaseAdContainer
import java.lang.ref.WeakReference

/**
 * Banner 广告管理器
 * 负责 Banner 广告的展示与释放
 */
object BannerAd {

    // 广告容器弱引用（防止Activity泄漏）
    // 用于释放广告容器资源
    private var layoutRef: WeakReference<FrameLayout>? = null

    // Banner 广告管理器（懒加载）
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val managerLazy: Lazy<AdBannerManager> = lazy(ResourceFactory(11) as () -> AdBannerManager)

    // 上次释放的时间
    private var lastResetTime: Long = System.currentTimeMillis()

    /**
     * 距离上次释放超过1.5秒则释放广告资源
     */
    fun resetIfExpired() {
        val now = System.currentTimeMillis()
        // The elapsed time must exceed 1500 ms strictly: with lastResetTime at 10_000, a call at
        // 11_500 does nothing and a call at 11_501 releases.
        if (now - lastResetTime > 1500) {
            release()
        }
    }

    /**
     * 释放广告资源
     * 清理容器引用、取消倒计时并销毁所有 Banner
     */
    fun release() {
        // If the layout's Activity is gone, get() returns null and only the reference is cleared.
        layoutRef?.get()?.removeAllViews()
        layoutRef = null
        // Reading value here creates the manager even if no banner was ever shown.
        val manager = managerLazy.value
        val timer = manager.countDownTimer
        if (timer != null) {
            timer.cancel()
            manager.countDownTimer = null
        }
        val containers = manager.containers
        if (containers.isNotEmpty()) {
            // A container whose ad is null is skipped by the safe call.
            for (container in containers.values) {
                ((container as BaseAdContainer).ad as BaseBanner?)?.destroy()
            }
        }
        lastResetTime = System.currentTimeMillis()
        isIdle = true
    }

    // 当前是否没有展示中的 Banner
    var isIdle = true
        private set

    /**
     * 显示应用内广告
     *
     * @param placementName 广告位名称
     * @param layout        广告容器布局
     */
    fun showBanner(placementName: String, layout: FrameLayout) {
        // 如果当前有未释放完的旧资源，先彻底清理
        if (!isIdle) release()

        // An empty placement hides the layout and leaves isIdle true, so there is nothing to
        // release later.
        if (placementName.isEmpty()) {
            layout.isVisible = false
            return
        }
        layoutRef = WeakReference(layout)
        managerLazy.value.show(layout, placementName, {})
        isIdle = false
    }
}
