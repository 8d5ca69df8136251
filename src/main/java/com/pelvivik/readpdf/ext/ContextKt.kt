/*
 * Tells whether this app is the default PDF viewer. It resolves a view intent for a fixed
 * application/pdf content URI among default-category activities, then compares the resolved
 * package name with this app's own.
 */
package com.pelvivik.readpdf.ext

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

fun Context.isDefaultPdfViewer(): Boolean {
    return Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse("content://pdf_reader.pdf"), "application/pdf")
        .addCategory(Intent.CATEGORY_DEFAULT)
        .resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY)
        .packageName == packageName
}
