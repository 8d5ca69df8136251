package com.pelvivik.readpdf.utils

import app.deferred.ResourceFactory
import com.facebook.appevents.AppEventsLogger

/**
 * 事件总线
 */
object EventUtils {

    /**
     * Created on first access (ResourceFactory kind 13); all callers share this one logger.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val eventLazy: Lazy<AppEventsLogger> = lazy(ResourceFactory(13) as () -> AppEventsLogger)
}
