package com.pelvivik.readpdf.data.enums

/**
 * How the cloud file list shows its rows: plain, or with a check box for picking files.
 */
enum class CloudFileType {
    NORMAL,
    SELECT
}
