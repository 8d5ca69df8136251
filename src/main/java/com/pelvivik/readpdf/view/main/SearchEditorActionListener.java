/*
 * Runs a search with the current text of the document search field whenever the editor action
 * fires, whatever the action id or key event.
 */
package com.pelvivik.readpdf.view.main;

import android.view.KeyEvent;
import android.widget.TextView;

import com.pelvivik.readpdf.databinding.FragmentBaseMainBinding;

public final class SearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    public final BaseMainDocumentFragment fragment;

    public SearchEditorActionListener(BaseMainDocumentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        BaseMainDocumentFragment fragment = this.fragment;
        CharSequence text = ((FragmentBaseMainBinding) fragment.getBinding()).documentLayout.searchEdit.getText();
        // The text is read from the binding, not from the callback's view argument.
        fragment.getViewModel().search(text.toString());
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false;
    }

}
