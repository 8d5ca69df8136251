/*
 * Pins enum declaration order, ordinals, values and the reader's mode predicates with plain
 * assertions, so reordering or renumbering an entry that screens depend on fails here.
 */
package com.pelvivik.readpdf.data.enums

import com.pelvivik.readpdf.utils.PdfModeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules the app's screens read from the enums: the order the sort dialog offers, how a MIME
 * type picks a document kind, the ordinals the splash screen routes by and the reader's modes.
 */
class EnumRulesTest {

    @Test
    fun sortDialogOffersNewestNameAndOldestInThatOrder() {
        // entries follows declaration order, so this fixes the declaration order itself.
        assertEquals(
            listOf(SortType.SORT_TIME, SortType.SORT_NAME_A2Z, SortType.SORT_NAME_Z2A, SortType.SORT_TIME_OLD2NEW),
            SortType.entries
        )
        // Four distinct label resources mean no two sort options share a label.
        assertEquals(4, SortType.entries.map { it.labelRes }.toSet().size)
    }

    @Test
    fun mimeTypePicksTheFirstDocumentKindListingIt() {
        // firstOrNull means that a MIME type listed by two kinds resolves to the one declared
        // earlier.
        fun kindOf(mime: String) = DocumentType.entries.firstOrNull { mime in it.mimeTypes }
        assertEquals(DocumentType.PDF, kindOf("application/pdf"))
        assertEquals(DocumentType.WORD, kindOf("application/vnd.openxmlformats-officedocument.wordprocessingml.document"))
        assertEquals(DocumentType.EXCEL, kindOf("application/vnd.ms-excel"))
        assertEquals(DocumentType.PPT, kindOf("application/vnd.openxmlformats-officedocument.presentationml.presentation"))
        // A MIME type that no kind lists gives null.
        assertEquals(null, kindOf("text/plain"))
        // Each kind's value equals its position, 0 to 3.
        assertEquals(listOf(0, 1, 2, 3), DocumentType.entries.map { it.value })
    }

    @Test
    fun pushSourcesSitAtTheOrdinalsTheSplashRoutesBy() {
        assertEquals(0, FromType.MAIN.value)
        // Entries are looked up by position, so inserting an entry before index 6 moves these
        // pushes off the checked ordinals.
        assertEquals(
            listOf(FromType.PUSH_BATTERY_BEGIN, FromType.PUSH_BATTERY_END, FromType.PUSH_BATTERY_LOW),
            listOf(6, 7, 8).map { FromType.entries[it] }
        )
        assertEquals(FromType.PUSH_TIMER_RAM, FromType.entries[11])
        assertEquals(
            listOf(FromType.PUSH_TIMER_USELESS_FILE, FromType.PUSH_APP_INSTALLED, FromType.PUSH_APP_UNINSTALLED),
            listOf(10, 12, 13).map { FromType.entries[it] }
        )
        // Every notifyId is unique: the set is as large as the list of entries.
        assertEquals(FromType.entries.size, FromType.entries.map { it.notifyId }.toSet().size)
    }

    @Test
    fun readerModesKeepTheirOrdinalRules() {
        assertEquals(2, MainModel.SEARCH.ordinal)
        assertEquals(listOf(LockType.TYPE_LOCK, LockType.TYPE_UNLOCK, LockType.TYPE_ENTER), LockType.entries.take(3))
        // The two search-done modes, and only those, hold ordinals 4 and 5.
        assertEquals(setOf(PdfMode.SEARCH_DONE, PdfMode.SEARCH_DONE_DIRECTION), PdfMode.entries.filter { it.ordinal == 4 || it.ordinal == 5 }.toSet())
        // The drawing and stripper edit modes count as special, while plain EDIT does not.
        assertTrue(PdfModeUtils.isSpecialMode(PdfMode.EDIT_DRAW))
        assertTrue(PdfModeUtils.isSpecialMode(PdfMode.EDIT_STRIPPER))
        assertFalse(PdfModeUtils.isSpecialMode(PdfMode.EDIT))
        assertTrue(PdfModeUtils.isInputMode(PdfMode.SEARCHING))
        assertFalse(PdfModeUtils.isReadingMode(PdfMode.EDIT_HIGH_LIGHT))
        assertTrue(PdfModeUtils.isPagesMode(PdfMode.NORMAL))
    }
}
