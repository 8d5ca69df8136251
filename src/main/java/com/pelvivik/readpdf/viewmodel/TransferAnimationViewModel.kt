/*
 * Runs a timed progress animation while waiting for an ad to become ready. One coroutine in
 * viewModelScope polls every 100 ms, raising progress toward 95 and cycling trailing dots on the
 * message. It exits once at least 2 s have passed, PdfUtils.liveData is not false, and either
 * Inter.manager is ready or 7.5 s have elapsed. On exit it shows 100, waits 500 ms, then sets
 * finished.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.ad.Inter
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.enums.AnimationType
import com.pelvivik.readpdf.utils.PdfUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransferAnimationViewModel: BaseViewModel() {
    val message = MutableLiveData<String>()
    val messageView: LiveData<String> get() = message

    val progress = MutableLiveData(0)
    val progressView: LiveData<Int> get() = progress

    val finished = MutableLiveData(false)
    val finishedView: LiveData<Boolean> get() = finished

    val result = MutableLiveData<Any>()
    val resultView: LiveData<Any> get() = result

    /**
     * Context is only used to resolve type.textRes on every tick.
     */
    fun startProgress(context: Context, type: AnimationType) {
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            val minDuration = 2000L       // mínimo 2s
            val maxDuration = 7500L       // máximo 7.5s
            val adLoadInterval = 100L
            val completeDuration = 500L

            var animationProgress = 0
            var length = 0

            // Avanza la animación hasta que el anuncio cargue o pase el tiempo máximo
            while (true) {
                // Verifica condiciones de salida
                if (PdfUtils.liveData.value != false && System.currentTimeMillis() - startTime >= minDuration) {
                    // Anuncio cargado, o pasaron más de 7.5s sin anuncio
                    if (Inter.manager?.isReady() == true || System.currentTimeMillis() - startTime > maxDuration) {
                        // Jumping to 100 here is the only way the bar passes the 95 cap applied
                        // during waiting.
                        progress.value = 100
                        // Holds the full bar on screen for 500 ms before finished flips.
                        delay(completeDuration)
                        break
                    }
                }

                // Actualiza la animación mientras esperamos
                animationProgress = (((System.currentTimeMillis() - startTime) * 100) / maxDuration).toInt().coerceAtMost(95)
                // Progress is elapsed time over the 7.5 s maximum. At 3000 ms that gives
                // 3000*100/7500 = 40, and past about 7125 ms it stays at 95.
                progress.value = animationProgress
                length += 1
                // length is incremented before the modulo, so the dots cycle 1, 2, 3, 0, 1, …
                val dotCount = length % 4
                val dotString = ".".repeat(dotCount)
                message.value = context.getString(type.textRes) + dotString

                delay(adLoadInterval)
            }

            // Set only after the loop exits, so observers see it after progress has reached 100.
            finished.value = true
        }
    }
}
