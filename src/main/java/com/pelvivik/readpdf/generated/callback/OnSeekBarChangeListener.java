/*
 * Bridges the DocumentOfficeBindingComponent progress callback to a Listener, mapping onProgress
 * to onProgressChanged.
 */
package com.pelvivik.readpdf.generated.callback;

import com.pelvivik.readpdf.bindingcomponent.DocumentOfficeBindingComponent;

public final class OnSeekBarChangeListener implements DocumentOfficeBindingComponent.OnSeekBarChangeListener {

    public final Listener seekBarListener;

    public OnSeekBarChangeListener(Listener listener) {
        this.seekBarListener = listener;
    }

    @Override
    public final void onProgress(float newProgressValue) {
        // The value is not clamped or rounded, so 0.5f arrives as 0.5f.
        this.seekBarListener.onProgressChanged(newProgressValue);
    }

    public interface Listener {

        void onProgressChanged(float progress);

    }
}
