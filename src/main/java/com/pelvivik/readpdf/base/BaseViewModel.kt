/*
 * Open ViewModel parent for the app. It declares no members of its own.
 */
package com.pelvivik.readpdf.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
}
