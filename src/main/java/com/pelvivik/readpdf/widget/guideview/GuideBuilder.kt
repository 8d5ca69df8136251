package com.pelvivik.readpdf.widget.guideview

/**
 * Holds what a Guide is made of until it is built; once built is set, the builder is spent.
 */
class GuideBuilder {
    var components: MutableList<Component>? = ArrayList()
    internal var configuration: Configuration? = Configuration()
    var built = false

    interface OnVisibilityChangedListener {
        fun onShown()

        fun onDismiss()
    }

    interface OnSlideListener {
        fun onSlide()
    }
}
