package com.pelvivik.readpdf.view.tool.uselessfile

import androidx.databinding.ObservableBoolean

/**
 * Makes the value a `lazy` asks for; kind 9 is the recycle bin's selection-mode flag, which each
 * trash row's binding reads as `adapter.selection`.
 */
class LazyValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = ObservableBoolean()
}
