package com.pelvivik.readpdf.data.enums

/**
 * The states of the PDF reader. The preview binding and PdfModeUtils test ordinals: 4 and 5 show
 * the search result bar, 6 to 10 the edit bars and 7 to 10 are the drawing tools, so the order
 * below is fixed. PASSWORD asks for the password of a locked document.
 */
enum class PdfMode {
    NORMAL,
    VIEW,
    SEARCH,
    SEARCHING,
    SEARCH_DONE,
    SEARCH_DONE_DIRECTION,
    EDIT,
    EDIT_DRAW,
    EDIT_HIGH_LIGHT,
    EDIT_UNDER_LINE,
    EDIT_STRIPPER,
    EDIT_SELECT_HIGHLIGHT,
    EDIT_SELECT_UNDERLINE,
    EDIT_SELECT_STRIPPER,
    EDIT_TEXT,
    EDIT_FREETEXT,
    EDIT_SIGN,
    FREE,
    SEARCH_EMPTY,
    PASSWORD;

    /**
     * The MuPDF annotation type (PDFAnnotation.TYPE_) an edit in this mode adds: 15 ink, 8
     * highlight, 9 underline, 11 strike-out; -1 for modes that add none.
     */
    val kind: Int
        get() = when (this) {
            EDIT_DRAW -> 15
            EDIT_SELECT_HIGHLIGHT -> 8
            EDIT_SELECT_UNDERLINE -> 9
            EDIT_SELECT_STRIPPER -> 11
            else -> -1
        }
}
