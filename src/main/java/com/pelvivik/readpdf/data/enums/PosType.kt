package com.pelvivik.readpdf.data.enums

/**
 * Where the document menu was opened: inside a document, from a list, or from the file manager.
 */
enum class PosType {
    In,
    Out,
    FileManager
}
