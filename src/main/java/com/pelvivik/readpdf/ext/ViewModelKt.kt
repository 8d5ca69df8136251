/*
 * Activity helpers. One gets the MainViewModel by casting the receiver to MainActivity, so it must
 * be called with a MainActivity and throws otherwise. The other observes a MutableLiveData with
 * the activity as lifecycle owner.
 */
@file:JvmName("ViewModelKt")

package com.pelvivik.readpdf.ext

import androidx.core.app.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.pelvivik.readpdf.view.main.MainActivity
import com.pelvivik.readpdf.viewmodel.MainViewModel

fun FragmentActivity?.getMainViewModel(): MainViewModel {
    return (this as MainActivity).viewModel as MainViewModel
}

fun <T> ComponentActivity.observeLiveData(
    liveData: MutableLiveData<T>,
    liveDataObserver: Observer<in T?>,
) {
    // Because the activity is the lifecycle owner, updates arrive only while it is at least
    // started, and the observer is removed when it is destroyed.
    liveData.observe(this, liveDataObserver)
}
