/*
 * Binds CloudAccount items to item_cloud_account rows through data binding and forwards clicks to
 * callbacks that the owning activity sets. The more icon reports the account together with the
 * icon view, which can serve as an anchor, while the row root reports only the account; both use
 * throttled listeners.
 */
package com.pelvivik.readpdf.view.cloud

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.DataBindingHolder
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.databinding.ItemCloudAccountBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class CloudAccountAdapter :
    BaseQuickAdapter<CloudAccount, DataBindingHolder<ItemCloudAccountBinding>>() {

    /**
     * Null until the owner assigns it; the safe call turns clicks before then into no-ops.
     */
    var onMoreClick: ((CloudAccount, View) -> Unit)? = null

    var onItemClick: ((CloudAccount) -> Unit)? = null

    override fun onBindViewHolder(
        holder: DataBindingHolder<ItemCloudAccountBinding>,
        position: Int,
        item: CloudAccount?
    ) {
        // A null item skips binding entirely, so the row keeps whatever the holder showed before.
        item?.let { account ->
            with(holder.binding) {
                this.cloudAccount = account
                icon.setThrottledClickListener {
                    onMoreClick?.invoke(account, icon)
                }
                root.setThrottledClickListener {
                    onItemClick?.invoke(account)
                }
                // Applies the new account at once instead of on the next frame, so a recycled row
                // never shows the previous account.
                executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ) = DataBindingHolder<ItemCloudAccountBinding>(R.layout.item_cloud_account, parent)
}
