/*
 * Launches a poll in the view model's scope that logs once when the app becomes the default PDF
 * viewer.
 */
package com.pelvivik.readpdf.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.pelvivik.readpdf.ext.isDefaultPdfViewer
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun MainViewModel.startDefaultTimer(context: Context) {
    viewModelScope.launch {
        // If the app is already the default, nothing is logged; otherwise polling every 500 ms
        // runs until it is or the scope is cancelled.
        if (context.isDefaultPdfViewer()) return@launch
        while (!context.isDefaultPdfViewer()) {
            delay(500)
        }
        "file_default_success".logEventOrEmptyBundle()
    }
}
