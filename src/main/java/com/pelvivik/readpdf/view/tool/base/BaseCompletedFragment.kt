/*
 * Base for the screen shown when a tool has finished. It logs the subclass's event name and lists
 * every other tool in a clickable list, then sets the background and binds itself to the layout.
 * handleSelectAction either opens PDF selection for an allowed action or sends the user to the
 * premium screen. A native ad is shown on each resume when the subclass returns a non-blank ad id.
 */
package com.pelvivik.readpdf.view.tool.base

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.BannerAd
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.databinding.FragmentBaseCompletedBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.VipHelper
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity
import com.pelvivik.readpdf.view.premium.PremiumActivity

abstract class BaseCompletedFragment : BaseToolFragment<FragmentBaseCompletedBinding>(R.layout.fragment_base_completed) {

    /**
     * Both launchers are registered in initView with empty result callbacks, so they must not be
     * used before initView has run.
     */
    lateinit var startActivityLauncher: ActivityResultLauncher<Intent>

    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun initView() {
        super.initView()
        // fromType is set by super.initView just above, so the event carries the right source.
        getEventName().logEvent()
        startActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { }
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { }
        val adapter = MoreToolsAdapter()
        adapter.setOnItemClickListener(ToolItemClickListener(this))
        // Drops the current tool so the list only recommends the others; with five tool types,
        // four rows remain.
        adapter.submitList(MoreToolType.entries - getToolType())
        binding.run {
            root.setBackgroundResource(getBackgroundRes())
            this.fragment = this@BaseCompletedFragment
            recyclerView.adapter = adapter
        }
        BannerAd.resetIfExpired()
    }

    fun handleSelectAction(action: SelectAction) {
        // Returns quietly when the fragment is no longer attached.
        val context = context ?: return
        // Allowed actions open PdfSelectActivity with a null third argument. Any other action
        // opens the premium screen, and only the PDF-to-image action also logs an entrance event
        // first.
        if (VipHelper.canUseFeature(action)) {
            startActivity(
                PdfSelectActivity.createIntent(context, action, null)
            )
        } else {
            if (action == SelectAction.SELECT_PDF_TO_IMAGE) {
                "iap_entrance_click".logEventOrEmptyBundle(bundleOf("type" to "pdfimage"))
            }
            PremiumActivity.start(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible skips the ad while the fragment is hidden; each later resume calls showNative
        // again.
        if (isVisible && getNativeAdId().isNotBlank()) {
            NativeAd.showNative(getNativeAdId(), binding.contentContainer) { }
        }
    }

    /**
     * 获取工具类型（用于过滤推荐列表）
     */
    abstract fun getToolType(): MoreToolType

    /**
     * 获取背景资源 ID
     */
    @DrawableRes
    abstract fun getBackgroundRes(): Int

    /**
     * 获取描述文本
     */
    abstract fun getDescription(): String

    /**
     * 获取 Native 广告 ID（可选）
     */
    abstract fun getNativeAdId(): String


    /**
     * Logged once per initView, with the source attached by logEvent.
     */
    abstract fun getEventName(): String
}
