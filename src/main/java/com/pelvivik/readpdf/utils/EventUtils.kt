package com.pelvivik.readpdf.utils

/**
 * 事件总线
 */
object EventUtils {

    /**
     * Created on first access; all callers share this one LiveEvent.
     */
    val eventLazy by lazy { return@lazy LiveEvent<Any?>() }
}
