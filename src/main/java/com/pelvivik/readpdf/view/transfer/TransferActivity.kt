/*
 * Turns a tap on a notification or push into an analytics event and then a launch of
 * SplashActivity. createIntent packs the source, the action and a notification id into "from",
 * "action" and "id" extras. initView reads them back through getFromType, getActionType and
 * getIntExtra, then logs, stops the repeating push, cancels the notification, forwards and
 * finishes, all in that one call.
 */
package com.pelvivik.readpdf.view.transfer

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.appContext
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.databinding.ActivityTransferBinding
import com.pelvivik.readpdf.ext.getActionType
import com.pelvivik.readpdf.ext.getFromType
import com.pelvivik.readpdf.ext.logEventOrEmptyBundle
import com.pelvivik.readpdf.utils.LogUtils
import com.pelvivik.readpdf.utils.NotificationHelper
import com.pelvivik.readpdf.view.other.SplashActivity

class TransferActivity : BaseVmActivity<ActivityTransferBinding, BaseViewModel>(
    R.layout.activity_transfer
) {
    companion object {
        /**
         * "id" is the value initView later passes to NotificationManager.cancel to dismiss the
         * tapped notification.
         */
        fun createIntent(type: ActionType, fromType: FromType, id: Int): Intent =
            Intent(appContext, TransferActivity::class.java).putExtra("from", fromType.value)
                .putExtra("action", type.value).putExtra("id", id)
    }

    override fun initView() {
        when (intent.getFromType()) {
            // Taps from the fixed notification are told apart by action: HOME, DOCUMENT and
            // BOOKMARKS each log "noticebar_click" with their own type, and any other action logs
            // nothing.
            FromType.FIX_NOTIFY -> when (intent.getActionType()) {
                ActionType.HOME -> "noticebar_click".logEventOrEmptyBundle(bundleOf("type" to "icon"))
                ActionType.DOCUMENT -> "noticebar_click".logEventOrEmptyBundle(bundleOf("type" to "docs")
                )

                ActionType.BOOKMARKS -> "noticebar_click".logEventOrEmptyBundle(bundleOf("type" to "bookmark")
                )

                else -> {}
            }

            // Each push source below logs "push_click" with one fixed "type" value, and a source
            // not listed logs no event.
            FromType.PUSH_UNLOCK -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "unlock")
            )

            FromType.PUSH_FILE -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "file_add")
            )

            FromType.PUSH_BATTERY_BEGIN -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "battery_bg")
            )

            FromType.PUSH_BATTERY_END -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "battery_ed")
            )

            FromType.PUSH_BATTERY_LOW -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "battery_lw")
            )

            FromType.TIMER_MAIN -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "timer_main")
            )

            FromType.PUSH_TIMER_USELESS_FILE -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "timer_junk")
            )

            FromType.PUSH_TIMER_RAM -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "timer_process")
            )

            FromType.PUSH_APP_INSTALLED -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "install")
            )

            FromType.PUSH_APP_UNINSTALLED -> "push_click".logEventOrEmptyBundle(bundleOf("type" to "uninstall")
            )

            else -> {}
        }
        // Pending runs of mPushRepeatTask are dropped from this handler, then the notification is
        // cancelled by the "id" extra, with -1 used when there is no intent.
        NotificationHelper.handler.apply {
            removeCallbacks(NotificationHelper.mPushRepeatTask)
        }
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
            intent?.getIntExtra("id", -1) ?: -1
        )
        val splashIntent = SplashActivity.createIntent(this, intent.getActionType(), intent.getFromType())
        LogUtils.log("TransferActivity ${intent.getActionType()} ${intent.getFromType()}")
        // CLEAR_TOP together with NEW_TASK means that if a SplashActivity is already in the task,
        // the activities above it are closed, so the tap does not stack a new splash screen on top
        // of them.
        splashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(splashIntent)
        // Finishing right after forwarding keeps this routing screen out of the back stack.
        finish()
    }
}
