/*
 * Supplies a tool view model whose scan and clean jobs launch in the given scope and complete at
 * once, doing nothing.
 */
package com.pelvivik.readpdf.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 无操作ViewModel
 */
class NothingToolViewModel : BaseToolViewModel() {
    
    override fun scanJob(tempScope: CoroutineScope): Job {
        return tempScope.launch {
            // 空实现
        }
    }

    override fun cleanJob(tempScope: CoroutineScope): Job {
        return tempScope.launch {
            // 空实现
        }
    }
}
