package com.pelvivik.readpdf.view.pdf

import android.text.Editable
import android.text.TextWatcher
import com.pelvivik.readpdf.widget.pdf.SearchTaskResult

/**
 * Forgets the last search result once the search text changes, so "next" does not go on from a
 * result of other text.
 */
class SearchTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        SearchTaskResult.empty = null
    }
}
