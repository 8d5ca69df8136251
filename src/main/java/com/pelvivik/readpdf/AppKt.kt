@file:JvmName("AppKt")

package com.pelvivik.readpdf

import android.content.Context

/**
 * Set in App.onCreate; reading it earlier throws UninitializedPropertyAccessException.
 */
lateinit var appContext: Context
