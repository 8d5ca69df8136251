/*
 * Shows the language picker. initView requests an interstitial ad, logs a page-view event and
 * binds this activity into the layout, and onResume shows a native ad in the frame layout. The
 * confirm button applies the locale chosen in the language view, records that a language has been
 * set, and then replaces this screen with the main screen.
 */
package com.pelvivik.readpdf.view.language

import android.view.View
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.Inter
import com.pelvivik.readpdf.ad.NativeAd
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.databinding.ActivityLanguageBinding
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.persistence.Preference
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.viewmodel.LanguageViewModel

class LanguageActivity : BaseVmActivity<ActivityLanguageBinding, LanguageViewModel>(R.layout.activity_language) {
    /**
     * Reads and writes go through the Preference delegate under the key "SET_LANGUAGE", with false
     * as the default; only the confirm click sets it to true.
     */
    private var selectedLanguage: Boolean by Preference("SET_LANGUAGE", false)

    companion object {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val binding = this.binding
        if (v == binding.confirmButton) {
            binding.languageView.applyLocale(false)
            selectedLanguage = true
            startActivity(MainActivity.createIntent(this))
            // Finishing right after starting MainActivity takes this screen off the back stack, so
            // Back from the main screen does not return to the picker.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        NativeAd.showNative("native_language", binding.frameLayout) { }
    }

    override fun initView() {
        Inter.requestAd(false) { }

        "language_page_view".logEventOrEmptyBundle()

        LanguageListAdapter(this)
        binding.activity = this

    }
}
