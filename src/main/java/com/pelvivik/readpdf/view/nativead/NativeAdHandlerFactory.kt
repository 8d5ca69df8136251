/*
 * Function object that returns a new Handler on the main looper.
 */
package com.pelvivik.readpdf.view.nativead

import android.os.Handler
import android.os.Looper

object NativeAdHandlerFactory : () -> Handler {
    override operator fun invoke(): Handler = Handler(Looper.getMainLooper())
}
