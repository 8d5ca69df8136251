/*
 * Idle handler that starts PdfService as a foreground service, using the application context, when
 * the message queue goes idle.
 */
package com.pelvivik.readpdf.service;

import android.content.Intent;
import android.os.MessageQueue;

import androidx.core.content.ContextCompat;

import com.pelvivik.readpdf.AppKt;

public final class ForegroundServiceStarter implements MessageQueue.IdleHandler {


    @Override
    public final boolean queueIdle() {
        boolean isRunning = PdfService.isRunning;
        try {
            Intent pdfIntent = new Intent(AppKt.getAppContext(), PdfService.class);
            ContextCompat.startForegroundService(AppKt.getAppContext(), pdfIntent);
        } catch (Exception ex) {
            // A failure to start the service is printed and swallowed.
            ex.printStackTrace();
        }
        // Returning false removes this handler from the queue, so it runs only once.
        return false;
    }

}
