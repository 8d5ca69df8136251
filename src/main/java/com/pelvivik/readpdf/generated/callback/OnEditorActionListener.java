/*
 * Forwards the TextBindingComponent editor-action callback to a Listener supplied at construction,
 * adding no filtering or state of its own.
 */
package com.pelvivik.readpdf.generated.callback;

import android.view.View;

import com.pelvivik.readpdf.bindingcomponent.TextBindingComponent;

public final class OnEditorActionListener implements TextBindingComponent.OnEditorActionListener {

    public final Listener listener;

    public OnEditorActionListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEditorAction(View text) {
        // The view is passed on exactly as received.
        this.listener.onEditorAction(text);
    }

    public interface Listener {

        void onEditorAction(View text);
    }
}
