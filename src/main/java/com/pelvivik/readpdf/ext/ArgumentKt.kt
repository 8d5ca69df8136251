/*
 * Maps the fragment_main_type int of a possibly null Bundle to the MainEnum with that value. It
 * falls back to DOCUMENT when nothing matches.
 */
package com.pelvivik.readpdf.ext

import android.os.Bundle
import com.pelvivik.readpdf.data.enums.MainEnum

fun Bundle?.getMainEnum(): MainEnum {
    val subscriptionType: Int? = this?.let {
        it.getInt("fragment_main_type", 0)
    }
    val result = MainEnum.values().find {
        it.value == subscriptionType
    }
    return result ?: MainEnum.DOCUMENT
}
