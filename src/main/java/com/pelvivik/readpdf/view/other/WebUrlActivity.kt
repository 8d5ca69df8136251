/*
 * Shows the web page named by the intent's "url" extra, with a back icon and a page title exposed
 * to the layout through data binding.
 */
package com.pelvivik.readpdf.view.other

import android.view.View
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityPrivacyPolicyBinding

class WebUrlActivity :
    BaseVmActivity<ActivityPrivacyPolicyBinding, BaseViewModel>(R.layout.activity_privacy_policy) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * The title is computed on first read from the "url" extra and is the About or intro string
     * for those known URLs, or "Web" otherwise; its type is Any because the initializer returns
     * Any.
     */
    val pageTitle by lazy(ActivityActionFunction(this, 2))
    override fun onClick(v: View) {
        super.onClick(v)
        when (v) {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            binding.backIcon -> onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun initView() {
        binding.activity = this
        // A missing extra gives an empty string, which is still passed to loadUrl.
        val url = intent.getStringExtra("url") ?: ""
       binding.webView.loadUrl(url)
    }

}
