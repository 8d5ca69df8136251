package com.pelvivik.readpdf.widget.guideview

import android.view.LayoutInflater
import android.view.View

/**
 * Implementations supply the guide with a view and its x and y offsets.
 */
interface Component {
    fun getXOffset(): Int

    fun getYOffset(): Int

    fun createView(layoutInflater: LayoutInflater): View

    /** Side of the target the view is placed on (MaskView.LayoutParams.anchor); 5 lays it over. */
    fun getAnchor(): Int = 5

    /** Alignment along that side (MaskView.LayoutParams.fitPosition); 16 aligns the starts. */
    fun getFitPosition(): Int = 16

    companion object
}
