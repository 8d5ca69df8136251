/*
 * Image view that always reports itself opaque, so the view system can skip drawing what lies
 * behind it.
 */
package com.pelvivik.readpdf.widget.pdf

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

class OpaqueImageView(context: Context) : AppCompatImageView(context) {
    override fun isOpaque(): Boolean {
        return true
    }
}
