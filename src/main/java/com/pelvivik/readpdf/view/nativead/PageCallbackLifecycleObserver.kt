/*
 * Ties a page-change callback to a fragment's lifecycle. Construction registers the callback on
 * the pager and adds this object as an observer. The first event whose target state is DESTROYED
 * unregisters the callback and removes the observer.
 */
package com.pelvivik.readpdf.view.nativead

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class PageCallbackLifecycleObserver(
    private val viewPager: ViewPager2,
    private val pageCallback: PageIndicatorCallback,
    fragment: Fragment,
) : LifecycleEventObserver {
    init {
        viewPager.registerOnPageChangeCallback(pageCallback)
        fragment.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event.targetState == Lifecycle.State.DESTROYED) {
            viewPager.unregisterOnPageChangeCallback(pageCallback)
            source.lifecycle.removeObserver(this)
        }
    }
}
