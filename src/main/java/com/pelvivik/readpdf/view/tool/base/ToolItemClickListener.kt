/*
 * Handles taps on the more-tools list of a completed-screen fragment. It logs the fragment's
 * description event, then opens the tool for the tapped MoreToolType, either by starting that
 * tool's activity with FromType.MAIN or by handing a select action back to the fragment. After any
 * branch that does not return early, the host activity is finished, so the completed screen closes
 * behind the new tool.
 */
package com.pelvivik.readpdf.view.tool.base

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter
import com.pelvivik.readpdf.data.enums.FromType
import com.pelvivik.readpdf.data.enums.MoreToolType
import com.pelvivik.readpdf.data.enums.SelectAction
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog
import com.pelvivik.readpdf.utils.PermissionUtils
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessActivity
import com.pelvivik.readpdf.view.tool.battery.BatteryActivity
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileActivity
import app.deferred.ResourceFactory

class ToolItemClickListener(private val fragment: BaseCompletedFragment) :
    BaseQuickAdapter.OnItemClickListener<MoreToolType> {
    override fun onClick(
        adapter: BaseQuickAdapter<MoreToolType, *>,
        view: View,
        position: Int
    ) {
        // An out-of-range position is ignored before anything is logged.
        val item = adapter.items.getOrNull(position) ?: return
        with(fragment) { getDescription().logEvent() }

        when (item) {
            MoreToolType.USELESS_FILE_REMOVER, MoreToolType.STORAGE_CLEAN -> {
                // When any permission is missing, the dialog is shown and the method returns, so
                // the host activity is not finished on this path.
                if (!PermissionUtils.hasAllPermissions()) {
                    AuthorizationRequestDialog.showNotLimit(
                        fragment.requireContext(),
                        { ResourceFactory(2).invoke() },
                        ToolPermissionCallback(fragment, 0)
                    )
                    return
                }
                // This elvis return, like those in the other branches, exits before finish() when
                // the fragment has lost its context.
                val intent =
                    UselessFileActivity.createIntent(fragment.context ?: return, FromType.MAIN)
                fragment.startActivity(intent)
            }

            MoreToolType.SPLITTER -> {
                fragment.handleSelectAction(SelectAction.SELECT_SPILT)
            }

            MoreToolType.BATTERY_INFO -> {
                fragment.startActivity(
                    BatteryActivity.createIntent(
                        fragment.context ?: return,
                        FromType.MAIN
                    )
                )
            }

            MoreToolType.MERGE -> {
                fragment.handleSelectAction(SelectAction.SELECT_MERGE)
            }

            MoreToolType.APP_PROCESS -> {
                fragment.startActivity(
                    AppProcessActivity.createIntent(
                        fragment.context ?: return,
                        FromType.MAIN
                    )
                )
            }
        }
        fragment.activity?.finish()
    }

}
