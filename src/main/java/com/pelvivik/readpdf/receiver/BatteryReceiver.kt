/*
 * Turns battery broadcasts into LiveData updates and charging or low-battery push notifications.
 * Charger plugged in and unplugged each show a push at most once per configured interval, tracked
 * by a persisted timestamp. Battery-changed broadcasts refresh the shared batteryLevel, publish a
 * BatteryModel and show a low-battery push once per dip below a configured threshold. The plug and
 * unplug texts read batteryLevel, so they show the level from the latest battery-changed
 * broadcast. registerBatteryReceiver creates and registers an instance and, given a Lifecycle,
 * unregisters it on destroy.
 */
package com.pelvivik.readpdf.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.data.entity.BatteryModel
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.utils.persistence.Preference
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.utils.XorUtils

class BatteryReceiver : BroadcastReceiver() {

    private val batteryData = MutableLiveData<BatteryModel>()
    /**
     * This is the same MutableLiveData object, not a read-only view, so observers receive every
     * BatteryModel posted in onReceive.
     */
    val batteryState = batteryData

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        when (intent.action.orEmpty()) {
            Intent.ACTION_POWER_CONNECTED -> {
                // The default of 0 makes the elapsed time huge on the first plug-in, so the first
                // push always passes the interval check.
                var batteryBeginShow by Preference("BATTERY_BEGIN_SHOW", 0L)
                // The config value is in seconds. With the default of 5 it becomes 5000 ms, so a
                // second plug-in within five seconds of the last shown push is skipped.
                if (NotificationHelper.canShowPush(
                        System.currentTimeMillis() - batteryBeginShow > ConfigHelper.getConfig("pref_default")
                            .optInt(XorUtils.decodeXor("readpdf", "EBU/AgEUPxMUARIU"), 5) * 1000L && !NotificationHelper.isPushLimitReached(
                            FromType.PUSH_BATTERY_BEGIN
                        )
                    )
                ) {
                    "push_view".logEventOrEmptyBundle(bundleOf("type" to "battery_bg"))
                    NotificationHelper.prepareNotification(
                        R.drawable.ic_push_charge_start,
                        buildSpannedString {
                            append(appContext.getString(R.string.str_battery_prefix)).append(' ')
                            color(ContextCompat.getColor(appContext, R.color.c_battery_percent)) {
                                // batteryLevel stays 0 until the first battery-changed broadcast
                                // arrives.
                                append(batteryLevel.toString()).append('%')
                            }
                            append(' ')
                            append(appContext.getString(R.string.str_battery_charging_started))
                        },
                        "",
                        appContext.getString(R.string.str_battery_push_message),
                        R.drawable.bg_push_charge_start,
                        FromType.PUSH_BATTERY_BEGIN
                    )
                    // The timestamp is saved only after a push is shown, so skipped pushes do not
                    // restart the interval.
                    batteryBeginShow = System.currentTimeMillis()
                }
            }

            Intent.ACTION_POWER_DISCONNECTED -> {
                // This is a separate timestamp from the plug-in one, so the two interval checks do
                // not block each other.
                var batteryEndShow by Preference("BATTERY_END_SHOW", 0L)
                if (NotificationHelper.canShowPush(
                        System.currentTimeMillis() - batteryEndShow > ConfigHelper.getConfig("pref_default")
                            .optInt(XorUtils.decodeXor("readpdf", "EBU/AgEUPwUOBA=="), 5) * 1000L && !NotificationHelper.isPushLimitReached(
                            FromType.PUSH_BATTERY_END
                        )
                    )
                ) {
                    "push_view".logEventOrEmptyBundle(bundleOf("type" to "battery_ed"))
                    NotificationHelper.prepareNotification(
                        R.drawable.ic_push_charge_end,
                        buildSpannedString {
                            append(appContext.getString(R.string.str_battery_prefix)).append(' ')
                            color(ContextCompat.getColor(appContext, R.color.c_battery_percent)) {
                                append(batteryLevel.toString()).append('%')
                            }
                            append(' ')
                            append(appContext.getString(R.string.str_battery_charge_stopped))
                        },
                        "",
                        appContext.getString(R.string.str_battery_push_message),
                        R.drawable.bg_push_charge_end,
                        FromType.PUSH_BATTERY_END
                    )
                    batteryEndShow = System.currentTimeMillis()
                }
            }

            Intent.ACTION_BATTERY_CHANGED -> {
                // This is the first extra times 100 divided by the second. For example, 45 and 60
                // give 75.0.
                val percent = intent.getIntExtra(XorUtils.decodeXor("readpdf", "DAUWBQw="), 0) * 100.0 /
                    intent.getIntExtra(XorUtils.decodeXor("readpdf", "EwMBDAU="), 0)
                // toInt truncates, so 57.9 becomes 57.
                batteryLevel = percent.toInt()

                with(context) {
                    // The raw int extra is scaled by one tenth, so 315 becomes 31.5. A missing
                    // extra gives 0.0.
                    val tenthsValue =
                        intent.getIntExtra(XorUtils.decodeXor("readpdf", "FAUNEAUSARQVEgU="), 0) / 10.0
                    // This extra is scaled by one thousandth, so 4123 becomes 4.123.
                    val thousandthsValue =
                        intent.getIntExtra(XorUtils.decodeXor("readpdf", "Fg8MFAEHBQ=="), 0) / 1000.0
                    // Both code extras default to 1, not 0, when absent.
                    val firstCode =
                        intent.getIntExtra(XorUtils.decodeXor("readpdf", "ExQBFBUT"), 1)
                    val secondCode =
                        intent.getIntExtra(XorUtils.decodeXor("readpdf", "CAUBDBQI"), 1)
                    val extraText = intent.getStringExtra(XorUtils.decodeXor("readpdf", "FAUDCA4PDA8HGQ==")).orEmpty()

                    // Reads a value through reflection; falls back to 0.0 when that fails
                    val reflectedValue = runCatching {
                        // The class and method names are decoded at runtime. The class is built
                        // with its Context constructor, and the result is kept only when it is a
                        // Double, otherwise 0.0.
                        Class.forName(XorUtils.decodeXor("readpdf", "Aw8NTgEOBBIPCQROCQ4UBRIOAQxODxNOMA8XBRIwEg8GCQwF"))
                            .run {
                                getDeclaredMethod(XorUtils.decodeXor("readpdf", "BwUUIgEUFAUSGSMBEAEDCRQZ"))
                                    .invoke(getDeclaredConstructor(Context::class.java).newInstance(this@with))
                            }
                            .let { it as? Double } ?: 0.0
                    }.onFailure { it.printStackTrace() }.getOrDefault(0.0)

                    // LiveData.setValue must run on the main thread. That holds here because the
                    // receiver is registered without a handler.
                    batteryData.setValue(
                        BatteryModel(
                            percent,
                            tenthsValue,
                            thousandthsValue,
                            extraText,
                            firstCode,
                            reflectedValue,
                            secondCode
                        )
                    )

                    // This is a percentage threshold, 50 by default, compared against the
                    // truncated batteryLevel.
                    val lowBatteryLevel = ConfigHelper.getConfig("pref_default").optInt(XorUtils.decodeXor("readpdf", "EBU/AgEUPxMNAQwM"), 50)
                    // The flag latches so the low-battery push fires once per dip. With threshold
                    // 50, level 48 shows it, 45 skips it, and 51 clears the flag.
                    var lowBatteryShow by Preference("LOW_BATTERY_SHOW", false)
                    if (batteryLevel <= lowBatteryLevel) {
                        if (NotificationHelper.canShowPush(!NotificationHelper.isPushLimitReached(FromType.PUSH_BATTERY_LOW)) && lowBatteryShow.not()) {
                            "push_view".logEventOrEmptyBundle(bundleOf("type" to "battery_lw"))
                            NotificationHelper.prepareNotification(
                                R.drawable.ic_push_battery_low,
                                buildSpannedString {
                                    append(appContext.getString(R.string.str_battery_prefix)).append(' ')
                                    color(ContextCompat.getColor(appContext, R.color.c_battery_percent)) {
                                        append(batteryLevel.toString()).append('%')
                                    }
                                    append(' ')
                                    append(appContext.getString(R.string.str_battery_low))
                                },
                                "",
                                appContext.getString(R.string.str_battery_push_message),
                                R.drawable.bg_push_battery_low,
                                FromType.PUSH_BATTERY_LOW
                            )
                            lowBatteryShow = true
                        }
                    } else {
                        lowBatteryShow = false
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is shared by all instances. Battery-changed broadcasts write it, and the plug and
         * unplug texts read it.
         */
        @Volatile
        var batteryLevel = 0

        /**
         * The receiver is registered as exported for three actions. Because battery-changed is
         * sticky, the current state arrives right after registration. Without a Lifecycle the
         * caller must unregister it.
         */
        fun registerBatteryReceiver(context: Context, lifecycle: Lifecycle?): BatteryReceiver? {
            val batteryReceiver = BatteryReceiver()
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
            intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
            ContextCompat.registerReceiver(context, batteryReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)

            val lifecycleOwner = lifecycle ?: return batteryReceiver
            // Registration has already happened, so an owner that is already destroyed must have
            // it undone before returning null.
            if (lifecycleOwner.currentState == Lifecycle.State.DESTROYED) {
                context.unregisterReceiver(batteryReceiver)
                return null
            }
            lifecycleOwner.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // ON_DESTROY is the only event whose target state is DESTROYED, so this
                    // unregisters exactly once and then detaches the observer.
                    if (event.targetState == Lifecycle.State.DESTROYED) {
                        context.unregisterReceiver(batteryReceiver)
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
            return batteryReceiver
        }
    }
}
