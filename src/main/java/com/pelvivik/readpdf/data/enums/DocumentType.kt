package com.pelvivik.readpdf.data.enums

/**
 * The document kinds the app lists and opens, in tab order. `mimeTypes` are the MIME types of the
 * kind, `value` goes in the "fragment_document_type" argument and `typeName` in event parameters.
 */
enum class DocumentType(
    val value: Int,
    val typeName: String,
    @JvmField val mimeTypes: List<String>
) {
    PDF(0, "pdf", listOf("application/pdf")),
    WORD(
        1, "word", listOf(
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        )
    ),
    EXCEL(
        2, "excel", listOf(
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
    ),
    PPT(
        3, "ppt", listOf(
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
        )
    )
}
