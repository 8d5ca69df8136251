package com.pelvivik.readpdf.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 无操作ViewModel
 */
class NothingToolViewModel : BaseToolViewModel() {
    
    /**
     * An empty job is still launched, so callers can join or cancel it like other tools.
     */
    override fun scan(scope: CoroutineScope): Job {
        return scope.launch {
            // 空实现
        }
    }

    override fun clean(scope: CoroutineScope): Job {
        return scope.launch {
            // 空实现
        }
    }
}
