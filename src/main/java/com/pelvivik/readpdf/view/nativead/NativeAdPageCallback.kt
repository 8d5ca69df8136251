/*
 * Page-change callback whose onPageSelected throws a NullPointerException for any position.
 */
package com.pelvivik.readpdf.view.nativead

import androidx.viewpager2.widget.ViewPager2

class NativeAdPageCallback : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        throw NullPointerException()
    }
}
