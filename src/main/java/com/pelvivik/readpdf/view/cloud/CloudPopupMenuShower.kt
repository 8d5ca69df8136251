/*
 * Builds and shows the drop-down menu for a row, anchored to the tapped view: kind 0 shows a cloud
 * account menu and any other kind a cloud file menu. Each entry gets a throttled click listener
 * that carries the row's data and an action number. The new PopupWindow is stored in the
 * activity's popupWindow field so those listeners can dismiss it after acting.
 */
package com.pelvivik.readpdf.view.cloud

import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ConvertUtils
import com.pelvivik.readpdf.R
import com.pelvivik.readpdf.base.BaseVmActivity
import com.pelvivik.readpdf.data.entity.CloudAccount
import com.pelvivik.readpdf.data.entity.FileModel
import com.pelvivik.readpdf.databinding.WindowCloudAccountBinding
import com.pelvivik.readpdf.databinding.WindowCloudFileOperateBinding
import com.pelvivik.readpdf.ext.setThrottledClickListener

class CloudPopupMenuShower(private val activity: BaseVmActivity<*, *>, private val kind: Int) : (View, Any) -> Unit {


    override fun invoke(view: View, data: Any) {
        when (kind) {
            0 -> {
                val cloudAccount = data as CloudAccount
                val act = activity as CloudAccountActivity
                // Dismissing the previous popup first keeps at most one menu open, because the
                // field is then overwritten with the new window.
                act.popupWindow?.dismiss()
                val inflater = act.layoutInflater
                val dataBinding =
                    DataBindingUtil.inflate<WindowCloudAccountBinding>(inflater, R.layout.window_cloud_account, null, false)
                // The title entry maps to action 1, rename, and the subtitle to action 2, which
                // falls into the remove branch.
                dataBinding.titleText.setThrottledClickListener(onClick = CloudAccountActionListener(act, cloudAccount, 1))
                dataBinding.subtitleText.setThrottledClickListener(onClick = CloudAccountActionListener(act, cloudAccount, 2))
                act.popupWindow = PopupWindow(act).apply { isOutsideTouchable = true }
                act.popupWindow?.setBackgroundDrawable(null)
                act.popupWindow?.contentView = dataBinding.root
                // The offsets move the popup 100 dp left and 10 dp up from the default drop-down
                // position below the anchor, converted to pixels for the current density.
                act.popupWindow?.showAsDropDown(
                    view,
                    -ConvertUtils.dp2px(100f),
                    -ConvertUtils.dp2px(10f),
                    Gravity.CENTER
                )
            }

            else -> {
                val fileModel = data as FileModel
                val act = activity as CloudFileActivity
                act.popupWindow?.dismiss()
                val inflater = act.layoutInflater
                val dataBinding =
                    DataBindingUtil.inflate<WindowCloudFileOperateBinding>(inflater, R.layout.window_cloud_file_operate, null, false)
                dataBinding.firstView.setThrottledClickListener(onClick = CloudFileActionListener(act, fileModel, 0))
                // The two-argument constructor fixes kind 1, so the five entries map in order to
                // kinds 0 to 4: open, download, rename, details and delete.
                dataBinding.secondView.setThrottledClickListener(onClick = CloudFileActionListener(fileModel, act))
                dataBinding.thirdView.setThrottledClickListener(onClick = CloudFileActionListener(act, fileModel, 2))
                dataBinding.fourthView.setThrottledClickListener(onClick = CloudFileActionListener(act, fileModel, 3))
                dataBinding.fifthView.setThrottledClickListener(onClick = CloudFileActionListener(act, fileModel, 4))
                act.popupWindow = PopupWindow(act).apply { isOutsideTouchable = true }
                act.popupWindow?.setBackgroundDrawable(null)
                act.popupWindow?.contentView = dataBinding.root
                act.popupWindow?.showAsDropDown(
                    view,
                    -ConvertUtils.dp2px(100f),
                    -ConvertUtils.dp2px(10f),
                    Gravity.CENTER
                )
            }
        }
        return
    }
}
