/*
 * Builds a chooser intent that sends one file as an EXTRA_STREAM with the given MIME type.
 */
package com.pelvivik.readpdf.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

object ShareUtils {
    fun createShareIntent(context: Context, path: String, mineType: String): Intent {
        val file = File(path)
        val intent = Intent(Intent.ACTION_SEND)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the app's package name, so a FileProvider must be declared with
            // that exact authority and a path covering this file. The file name is used as the
            // display name.
            FileProvider.getUriForFile(context, context.packageName, file, file.name)
        } else {
            Uri.fromFile(file)
        }

        intent.type = mineType
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant is set on the chooser intent, which carries the stream URI on to the
        // chosen app.
        return Intent.createChooser(intent, file.name)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
