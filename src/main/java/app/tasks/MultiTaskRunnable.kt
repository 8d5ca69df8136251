/*
 * Wraps one of several fixed calls in a single Runnable, so the call can be posted to a Handler or
 * executor and run later. The constructor stores up to five untyped arguments, and run() picks the
 * call by taskId, casting each argument to the type that call expects. If an argument has the
 * wrong type for the chosen taskId, the ClassCastException is thrown only when run() executes, not
 * at construction. Any taskId outside 0 to 5 instead performs a blocking HTTP fetch, stores one
 * JSON string field in a shared reference and signals a Condition, so a thread waiting on the same
 * lock can read the result.
 */
package app.tasks

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout
import com.applovin.impl.he
import com.applovin.impl.ka
import com.applovin.impl.la
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.a_2
import com.applovin.impl.x4
import com.facebook.internal.security.OidcSecurityUtil
import com.inmobi.media.V1
import com.inmobi.media.a2
import com.inmobi.media.b2
import com.sv.base.BaseFullScreen
import com.sv.manager.AdFullscreenManager
import com.sv.manager.ShowResultListener
import com.sv.manager.container.BaseAdContainer
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.io.readText
import kotlin.jvm.internal.Ref

class MultiTaskRunnable(
    val taskId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val forth: Any?,
    val fifth: Any?
) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                a2.a(first as a2,second as V1,third as Handler,forth as b2, fifth as WebView)
            }
            1-> {
                // forth is passed on without a cast, so for this task it may be null or of any
                // type.
                la.a(
                    first as la,
                    second as String,
                    third as ka,
                    forth,
                    fifth as JSONObject,
                )
            }

            2->{
                MediationServiceImpl.h(
                    first as MediationServiceImpl,
                    second as he,
                    third as com.applovin.impl.mediation.g,
                    forth as Activity,
                    fifth as a_2.a_3
                )
            }

            3->{
                val firstParam = first as x4
                x4.i(
                        firstParam,
                    second as View,
                    third as FrameLayout,
                    forth as ViewTreeObserver,
                    fifth as ViewTreeObserver.OnGlobalLayoutListener
                )
            }
            // Casts the container's ad to BaseFullScreen, so a container holding any other ad type
            // throws here. The callback in fifth is wrapped in a ShowResultListener with the fixed
            // second argument 1.
            4->{
                ((first as BaseAdContainer).ad as BaseFullScreen).show(
                second as Activity,
                third as String, forth as Boolean,
                ShowResultListener(fifth as AdFullscreenManager.FullScreenManagerShowCallBack, 1))
            }

            5->{
                AnalyticsClient.a(
                    first as Sdk.SDKError.Reason,
                    second as String,
                    third as String,
                    forth as String,
                    fifth as String
                )
            }

            else -> {
                // In this fallback, first is the URL, second receives the result, third is the
                // JSON key, and forth and fifth are the lock and condition the caller waits on.
                val condition = fifth as Condition
                val url = first as URL
                val responseRef = second as Ref.ObjectRef<Any?>
                val keyId = third as String
                val lock = forth as ReentrantLock
                // The connection is opened before the try, so an exception here leaves run()
                // without reaching the finally block and without signalling.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val data = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    // optString gives "" rather than null when keyId is missing. If parsing or
                    // reading throws, element keeps whatever value it held before.
                    responseRef.element = JSONObject(data).optString(keyId)
                } catch (e: Exception) {
                    // Errors are logged at debug level under the OidcSecurityUtil class name and
                    // then swallowed, so the caller sees a failure only as an unchanged reference.
                    Log.d(
                        OidcSecurityUtil::class.java.name,
                        e.message ?: "Error getting public key"
                    )
                } finally {
                    connection.disconnect()
                    // The lock must be held to call signal on its Condition. Signalling in finally
                    // wakes the waiter after both a success and a caught error.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }


        }
    }
}
