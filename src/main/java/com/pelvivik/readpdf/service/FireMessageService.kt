/*
 * Receives Firebase Cloud Messaging pushes and only logs the sender of each incoming message, with
 * no further handling.
 */
package com.pelvivik.readpdf.service

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelvivik.readpdf.utils.LogUtils

class FireMessageService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        LogUtils.log("onMessageReceived ${remoteMessage.from}")
    }

    companion object
}
