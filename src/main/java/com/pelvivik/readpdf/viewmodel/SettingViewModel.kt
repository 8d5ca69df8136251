package com.pelvivik.readpdf.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.listeners.UiEventHandler
import com.pelvivik.readpdf.base.BaseViewModel
import com.pelvivik.readpdf.data.entity.RestoreStatus
import com.pelvivik.readpdf.utils.PurchaseHelper
import kotlinx.coroutines.launch

/**
 * Settings screen's view model: restores earlier purchases.
 */
class SettingViewModel : BaseViewModel() {
    val restoreStatus = MutableLiveData<RestoreStatus>()
    /** Read-only view of [restoreStatus]. */
    val restoreStatusState: LiveData<RestoreStatus> get() = restoreStatus

    /**
     * Shows the connecting state, then asks billing for every bought product; the answer becomes
     * RestoreSuccess or EmptyHistory.
     */
    fun restorePurchase() {
        restoreStatus.value = RestoreStatus.ConnectGp
        viewModelScope.launch {
            PurchaseHelper.queryAllBuyProducts { UiEventHandler(this@SettingViewModel, 13).invoke(it) }
        }
    }
}
