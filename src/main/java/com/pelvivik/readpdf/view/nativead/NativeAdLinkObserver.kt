/*
 * Lifecycle observer that ignores every event except one moving to DESTROYED, where it throws a
 * NullPointerException.
 */
package com.pelvivik.readpdf.view.nativead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class NativeAdLinkObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) throw NullPointerException()
    }
}
