/*
 * Small View extensions. Hiding uses GONE, so hidden views take no layout space. Throttled clicks
 * wrap ThrottleClickListener with a 500 ms default. EditText keyboard helpers go through
 * InputMethodManager, and grids use GridLayoutManager.
 */
package com.pelvivik.readpdf.ext

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.isGone(): Boolean {
    return visibility == View.GONE
}

/**
 * Replaces any click listener already set on the view.
 */
fun View.setThrottledClickListener(
    intervalAmount: Long = 500,
    intervalUnit: TimeUnit = TimeUnit.MILLISECONDS,
    onClick: (View) -> Unit
) {
    setOnClickListener(
        ThrottleClickListener(intervalAmount, intervalUnit, onClick)
    )
}

/**
 * The view is made focusable and given focus first, because showSoftInput acts on the focused
 * view.
 */
fun EditText.showKeyboard() {
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val manager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    manager?.showSoftInput(this, 0)
}

/**
 * Returns false when no InputMethodManager is found or it is not active. Otherwise returns what
 * hideSoftInputFromWindow reports for this view's window token.
 */
fun EditText.hideKeyboard(): Boolean {
    val manager = ContextCompat.getSystemService(context, InputMethodManager::class.java)
    if (manager != null && manager.isActive) {
        return manager.hideSoftInputFromWindow(windowToken, 0)
    }
    return false
}

/**
 * Lays the list out as a grid of [spanCount] columns and gives it [adapter].
 */
fun RecyclerView.setupGird(adapter: RecyclerView.Adapter<*>, spanCount: Int = 3) {
    layoutManager = GridLayoutManager(context, spanCount)
    this.adapter = adapter
}
