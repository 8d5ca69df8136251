/*
 * Adapts a view click into a call on Listener that carries the fixed position given at
 * construction, so one listener can serve many views.
 */
package com.pelvivik.readpdf.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {

    public final Listener listener;

    public final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        listener.onItemClick(position);
    }

    public interface Listener {

        void onItemClick(int item);

    }
}
