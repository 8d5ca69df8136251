/*
 * Runs a timed tool screen: scan() and clean() each set a busy state, animate progress from 0 to 1
 * over 6 s, and then wait for the subclass's job and an ad-readiness gate before setting the
 * result state. Subclasses supply the real work through scanJob and cleanJob. Both flows write the
 * same state and progress LiveData on viewModelScope's main dispatcher.
 */
package com.pelvivik.readpdf.viewmodel

import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.ad.Inter
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.enums.ToolDetailType
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class BaseToolViewModel : BaseViewModel() {
    val state = MutableLiveData(ToolDetailType.IDLE)
    /**
     * The same object as state, so it is also writable rather than a read-only view.
     */
    val stateData: MutableLiveData<ToolDetailType> = state

    val progress = MutableLiveData(0f)
    val progressData: MutableLiveData<Float> = progress

    /**
     * tempScope is the coroutine started by clean(); clean() joins the returned job before it sets
     * COMPLETED.
     */
    abstract fun cleanJob(tempScope: CoroutineScope): Job
    abstract fun scanJob(tempScope: CoroutineScope): Job

    fun scan() {
        viewModelScope.launch {
            state.value = ToolDetailType.SCANNING
            launch {
                progress.value = 0f
                // Suspends until the animator ends. This coroutine is not joined below, so state
                // can change before progress reaches 1.
                suspendCancellableCoroutine<Unit> { cont ->
                    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 6000
                        interpolator = LinearInterpolator()
                    }
                    animator.addUpdateListener { anim ->
                        val value = anim.animatedValue as? Float
                        // The animator is not cancelled with the coroutine, so this check stops
                        // progress writes after cancellation.
                        if (value != null && cont.isActive) {
                            progress.value = value
                        }
                    }
                    animator.doOnEnd {
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                    animator.start()
                }
            }
            // Waits at least 2 s, then until an ad is ready or 6 s have passed.
            val completedAdUI = launch {
                val start = SystemClock.elapsedRealtime()
                do {
                    // The check runs once per second. If an ad becomes ready at 3.4 s, the loop
                    // exits at the 4 s tick; if none becomes ready, it exits at the 6 s tick.
                    delay(1000)
                    val elapsed = SystemClock.elapsedRealtime() - start
                } while (!((elapsed >= 2000 && Inter.manager?.isReady() == true)
                            || (elapsed >= 6000))
                )
            }

            // The result state waits for the slower of the subclass work and the ad gate.
            joinAll(scanJob(this), completedAdUI)
            state.value = ToolDetailType.SCAN_RESULT
        }
    }

    /**
     * Mirrors scan(), but uses CLEANING, cleanJob and COMPLETED.
     */
    fun clean() {
        viewModelScope.launch {
            state.value = ToolDetailType.CLEANING
            launch {
                progress.value = 0f
                suspendCancellableCoroutine<Unit> { cont ->
                    val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = 6000
                        interpolator = LinearInterpolator()
                    }
                    animator.addUpdateListener { anim ->
                        val value = anim.animatedValue as? Float
                        if (value != null && cont.isActive) {
                            progress.value = value
                        }
                    }
                    animator.doOnEnd {
                        if (cont.isActive) {
                            cont.resume(Unit)
                        }
                    }
                    animator.start()
                }
            }
            // Waits at least 2 s, then until an ad is ready or 6 s have passed.
            val completedAdUI = launch {
                val start = SystemClock.elapsedRealtime()
                do {
                    delay(1000)
                    val elapsed = SystemClock.elapsedRealtime() - start
                } while (!((elapsed >= 2000 && Inter.manager?.isReady() == true)
                            || (elapsed >= 6000))
                )
            }

            joinAll(cleanJob(this), completedAdUI)
            state.value = ToolDetailType.COMPLETED
        }
    }

    companion object
}
