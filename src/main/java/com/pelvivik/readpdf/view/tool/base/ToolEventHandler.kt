/*
 * Routes tool-screen events through one class that can act as a LiveData observer or as a plain
 * callback, with mode choosing both the branch and the type that target must have. Mode 0 takes a
 * ToolDetailType and either does nothing, shows an interstitial, or asks the BaseToolActivity to
 * show that step's fragment. Mode 1 returns to MainActivity and finishes the activity. Any other
 * mode toasts from a BaseAnimationFragment. A target or argument of the wrong type fails with a
 * ClassCastException.
 */
package com.pelvivik.readpdf.view.tool.base

import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import app.battery.ViewClickAction
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.ad.InterAd
import com.pelvivik.readpdf.data.enums.ActionType
import com.pelvivik.readpdf.data.enums.ToolDetailType
import com.pelvivik.readpdf.view.main.MainActivity

class ToolEventHandler(
    private val target: Any,
    private val mode: Int
) : Function1<Any?, Unit>, Observer<Any?> {
    /** As the tool's state observer: handles each new state. */
    override fun onChanged(value: Any?) = invoke(value)

    override operator fun invoke(it: Any?) {
        when (mode) {
            0 -> {
                val value = it as ToolDetailType?
                val adUnitIds by BaseToolActivity.toolMapLazy
                if (value != null) {
                    when (value.ordinal) {
                        0 -> {}
                        2, 4 -> {
                            val activity = this.target as BaseToolActivity<*>
                            val str = if (value == ToolDetailType.SCAN_RESULT) {
                                activity.getToolTag()
                            } else {
                                activity.getToolTitle()
                            }
                            InterAd.showInterstitial(
                                activity,
                                str,
                                !adUnitIds.containsKey(activity::class),
                                ViewClickAction(6, activity, value)
                            )
                        }
                        else -> (this.target as BaseToolActivity<*>).showToolFragment(value)
                    }
                }
            }

            1 -> {
                // The Boolean value itself is unused; the cast only rejects other argument types.
                it as Boolean
                val actionType = ActionType.TOOL
                val activity = this.target as BaseToolActivity<*>
                activity.startActivity(MainActivity.createIntent(activity, actionType, activity.fromType))
                activity.finish()
            }

            else -> {
                it as OnBackPressedCallback
                (this.target as BaseAnimationFragment<*>).context?.let { context ->
                    Toast.makeText(context, R.string.press_first, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
