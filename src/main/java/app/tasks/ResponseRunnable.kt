/*
 * Defers one of two callbacks with preset arguments. A type of 0 forwards first, second, flag,
 * third and forth to h2.a. Any other type builds an ImageResponse from the request, the optional
 * error, the flag and the optional bitmap, and hands it to the ImageRequest.Callback held in
 * forth.
 */
package app.tasks

import android.graphics.Bitmap
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.inmobi.media.L1
import com.inmobi.media.N4
import com.inmobi.media.h2

class ResponseRunnable(
    val first: Any?,
    val second: Any?,
    val flag:Boolean,
    val third:Any?,
    val forth:Any?,
    val type:Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                h2.a(
                    first as String,
                    second as Map<*,*>,
                    flag,
                    third as N4,
                    forth as L1
                )
            }
             else -> {
                (forth as ImageRequest.Callback).onCompleted(ImageResponse(
                    first as ImageRequest,
                    second as Exception?,
                    flag,
                    third as Bitmap?
                ))
            }
        }
    }
}
