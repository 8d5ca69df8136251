/*
 * Carries out one cloud account's popup-menu action, with the branch fixed by an integer chosen at
 * construction. Action 1 opens a rename dialog whose rename callback is a second instance with
 * action 0, which stores the entered name as the remark and refreshes that row. Any other action
 * removes the account from both the adapter and the view model. The argument must be a String for
 * action 0 and a View otherwise, or the cast throws.
 */
package com.pelvivik.readpdf.view.cloud

import android.view.View
import app.deferred.ResourceFactory
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.dialog.RenameDialog

class CloudAccountActionListener : (Any) -> Unit {
    private val action: Int
    private val account: CloudAccount
    private val activity: CloudAccountActivity

    /**
     * Builds the action 0 variant, which is used only as a rename callback receiving the new name.
     */
    constructor(account: CloudAccount, activity: CloudAccountActivity) {
        this.action = 0
        this.account = account
        this.activity = activity
    }

    constructor(activity: CloudAccountActivity, account: CloudAccount, action: Int) {
        this.action = action
        this.activity = activity
        this.account = account
    }

    override fun invoke(p1: Any) {
        when (action) {
            0 -> {
                val name = p1 as String
                account.remark = name
                activity.viewModel.updateCurrentAccount(account)
                // indexOf matches by equals, so the row refreshed is the one in items that equals
                // the edited account.
                activity.adapter.notifyItemChanged(activity.adapter.items.indexOf(account))
            }

            1 -> {
                val view = p1 as View
                val accountName = account.accountName
                val renameDialog = RenameDialog(activity, accountName, true)
                renameDialog.onCancel = { ResourceFactory(19).invoke() }
                renameDialog.onRenamed = CloudAccountActionListener(account, activity)
                renameDialog.show()
                val window = activity.popupWindow
                if (window != null) {
                    window.dismiss()
                }
            }

            else -> {
                val view = p1 as View
                activity.adapter.remove(account)
                activity.viewModel.removeCurrentAccount(account)
                val window = activity.popupWindow
                if (window != null) {
                    window.dismiss()
                }
            }
        }
    }
}
