package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.R

/**
 * The groups of the useless-file scan. APP_CACHE holds the apps' caches; the others take the
 * files whose lowercased name contains one of their `keywords`.
 */
enum class UselessFileType(val keywords: List<String>, val titleRes: Int, val iconRes: Int) {
    APP_CACHE(listOf(), R.string.enum_useless_app_cache, R.drawable.enum_useless_app_cache),
    TEMP_FILE(listOf(".tmp", ".temp", "~\$"), R.string.enum_useless_temp, R.drawable.enum_useless_temp),
    LOG_FILE(listOf(".log"), R.string.enum_useless_log, R.drawable.enum_useless_log),
    APK_FILE(listOf(".apk", ".aab", ".xapk"), R.string.enum_useless_apk, R.drawable.enum_useless_apk),
    THUMBNAIL(listOf(".thumbnail", "thumbdata"), R.string.enum_useless_thumbnail, R.drawable.enum_useless_thumbnail)
}
