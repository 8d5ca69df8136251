/*
 * Adapts a one-value callback to three tool-screen actions chosen by type: running a no-argument
 * function, raising a HandleConvertDialog's progress, or toggling the animation of a
 * MainToolFragment's icon.
 */
package com.pelvivik.readpdf.view.main

import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent
import com.pelvivik.readpdf.dialog.HandleConvertDialog

class MainToolCallback(private val target: Any, private val type: Int) : (Any?) -> Unit {
    companion object {
        private const val MODE_NEXT_TO_MAIN = 0
        private const val MODE_PROGRESS = 1
        private const val MODE_ANIMATED = 2
    }
    override fun invoke(it: Any?) {
        MainActivity.apply {
            when (type) {
                MODE_NEXT_TO_MAIN -> {
                    // The String is only type-checked, and target must be a no-argument function.
                    it as String
                    (target as () -> Unit).invoke()
                }

                MODE_PROGRESS -> {
                    val newProgress = it as Int
                    val dialog = target as HandleConvertDialog
                    // Progress only moves forward, with a null value counting as 0: with progress
                    // at 50, a new value of 30 is ignored and 70 is set.
                    if ((dialog.progress.get() ?: 0) < newProgress) {
                        dialog.progress.set(newProgress)
                    }
                }

                else -> {
                    val isEmpty = it as Boolean
                    // The icon animates while the value is false and stops when it is true.
                    TextBindingComponent.setAnimating((target as MainToolFragment).binding.iconView, !isEmpty)
                }
            }
        }
    }
}
