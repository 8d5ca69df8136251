@file:JvmName("AppKt")

package com.pelvivik.readpdf

import android.content.Context

/**
 * Set in App.onCreate; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var appContext: Context

/**
 * The same context as [appContext], for Kotlin callers that read it through a function; Java
 * reaches the property itself through `AppKt.getAppContext()`.
 */
@JvmName("appContextOf")
fun getAppContext(): Context = appContext
