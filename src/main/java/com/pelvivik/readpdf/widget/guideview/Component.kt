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

    companion object
}
