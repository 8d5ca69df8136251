/*
 * Accepts broadcasts but does nothing, because onReceive has an empty body.
 */
package com.pelvivik.readpdf.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class StartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
