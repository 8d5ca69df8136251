package com.pelvivik.readpdf.widget.guideview

import android.os.Parcelable
import android.view.View
import kotlinx.android.parcel.Parcelize

@Parcelize
internal class Configuration : Parcelable {
    var targetView: View? = null
    var fullscreen: Boolean = false
    var gravity: Int = 0
    /**
     * 0xFF (255) is the highest alpha value.
     */
    var maskAlpha: Int = 0xFF
    var dismissible: Boolean = true
    /** When true, touches outside the target reach the views under the mask. */
    var touchOutside: Boolean = false
}
