/*
 * Runs one of many static entry points in SDK and AndroidX classes from a single Runnable type:
 * kind picks the call and target is its sole argument, cast to the type that branch needs. The two
 * constructor values are the only state. Most kinds make one static call; kind 23 makes two calls
 * in a set order, and kind 24 reaches a private method through reflection. The file-level
 * suppression lets the code reach members that Kotlin visibility rules would otherwise block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.task

import android.net.Network
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.f
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca
import com.inmobi.media.I6
import com.inmobi.media.Ic
import com.inmobi.media.J2
import com.inmobi.media.K1
import com.inmobi.media.K9
import com.inmobi.media.N_2
import com.inmobi.media.O0
import com.inmobi.media.S2
import com.inmobi.media.a2
import com.inmobi.media.cd
import com.inmobi.media.d4
import com.inmobi.media.dd
import com.inmobi.media.f1
import com.inmobi.media.j1
import com.inmobi.media.k_2
import com.inmobi.media.n0_2
import com.inmobi.media.o0_2
import com.inmobi.media.q1
import com.inmobi.media.s1
import com.inmobi.media.u2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import org.json.JSONObject

/**
 * A kind and target that do not match throw ClassCastException inside run; any kind outside 0 to
 * 28 falls to the last branch and casts target to f.
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
): Runnable {

    override fun run() {
        when (kind) {
            0 -> InMobiAudio.a(target as InMobiAudio)
            1 -> Ca.a(target as Ca)
            2 -> I6.a(target as I6)
            3 -> Ic.a(target as Ic)
            4 -> J2.a(target as J2)
            5 -> K1.a(target as K1)
            // From here the cast type and the class owning the called method can differ, e.g. kind
            // 6 needs a JSONObject for K9.b; kind alone fixes which method runs, not target's
            // class.
            6 -> K9.b(target as JSONObject)
            7 -> N_2.a(target as N_2)
            8 -> O0.a(target as O0)
            9 -> S2.b(target as Network)
            10 -> a2.a(target as WebView)
            11 -> com.inmobi.media.b.b(target as com.inmobi.media.b)
            12 -> cd.a(target as dd)
            13 -> d4.a(target as d4)
            14 -> f1.b(target as k_2)
            15 -> j1.a(target as j1)
            16 -> n0_2.a(target as o0_2)
            17 -> q1.a(target as q1)
            18 -> s1.a(target as s1)
            19 -> u2.a(target as List<*>)
            20 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            21 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            22 -> LevelPlayNativeAd.c(target as LevelPlayNativeAd)

            23 -> {
                val self = target as ProcessLifecycleOwner
                // ON_PAUSE is sent only when no activity is resumed; ON_STOP also needs that pause,
                // from this run or an earlier one. A single run can send both events in order.
                self.dispatchPauseIfNeeded()
                self.dispatchStopIfNeeded()
            }

            // Reflection looks up the method by exact name on InvalidationTracker itself; if it is
            // absent, NoSuchMethodException escapes run, and any throw from inside it arrives
            // wrapped in InvocationTargetException. target is passed as the receiver without a
            // cast.
            24 -> {
                // The tracker's auto-close callback resets its triggers and closes the cleanup
                // statement under its lock; it is private, so it is called through reflection.
                InvalidationTracker::class.java.getDeclaredMethod("onAutoCloseCallback")
                    .apply { isAccessible = true }.invoke(target)
            }

            25 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            26 -> com.applovin.exoplayer2.ui.b.b(target as com.applovin.exoplayer2.ui.b)
            27 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            28 -> com.applovin.impl.sdk.b.a(target as com.applovin.impl.sdk.b)
            else -> f.a(target as f)
        }
    }
}
