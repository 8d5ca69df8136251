/*
 * Adds to the ViewModel activity base one activity-result launcher, registered in onCreate. Each
 * result reaches both the legacy onActivityResult, tagged with DEFAULT_REQUEST_CODE, and a
 * CallbackAdapter.
 */
package com.pelvivik.readpdf.base

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.deferred.CallbackAdapter

abstract class BasePreviewActivity<B : ViewDataBinding, VM : ViewModel> constructor(layoutId: Int) :
    BaseVmActivity<B, VM>(layoutId) {

    companion object {
        /**
         * Request code passed for every result, since the launcher carries none of its own.
         */
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * Assigned in onCreate. Using it earlier throws, because the property is lateinit.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Registration happens here because the Activity Result API requires it before the activity
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forwards launcher results to onActivityResult, and a saved image to its preview dialog
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            onActivityResult(DEFAULT_REQUEST_CODE, result.resultCode, result.data)
            CallbackAdapter(this, 0).onActivityResult(result)
        }
    }
}
