package com.pelvivik.readpdf.utils

object DataListTranUtils {
    /**
     * One list shared process-wide; every caller sees and changes it.
     */
    val smartFeatureType: MutableList<Any> = mutableListOf()
}
