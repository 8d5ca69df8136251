package com.pelvivik.readpdf.widget.guideview

import android.content.Context

class DimenUtil {
    companion object {
        fun dp2px(context: Context, dp: Float): Int {
            // density does not apply font scale. At 1.5, 3dp gives 4.5 + 0.5, which rounds to
            // 5px.
            val scale = context.applicationContext.resources.displayMetrics.density
            return (dp * scale + 0.5f).toInt()
        }
    }
}
