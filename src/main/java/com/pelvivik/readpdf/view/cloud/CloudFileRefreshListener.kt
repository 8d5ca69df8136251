/*
 * Reloads the cloud file list through the view model after a swipe-down gesture or when a launched
 * activity returns.
 */
package com.pelvivik.readpdf.view.cloud

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class CloudFileRefreshListener(private val activity: CloudFileActivity) :
    SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    override fun onRefresh() {
        activity.viewModel.refreshList()
    }

    override fun onActivityResult(result: ActivityResult) {
        // -1 is Activity.RESULT_OK, so a cancelled result leaves the list as it is.
        if (result.resultCode == -1) {
            activity.viewModel.refreshList()
        }
    }
}
