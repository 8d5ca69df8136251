/*
 * Runtime exception for guide build failures whose message puts a fixed label before the given
 * detail.
 */
package com.pelvivik.readpdf.widget.guideview

class BuildException(private val detailMessage: String) : RuntimeException() {
    override val message: String
        get() = "Build GuideFragment failed: $detailMessage"

    companion object {
        private val serialVersionUID = 6208777692136933357L
    }
}
