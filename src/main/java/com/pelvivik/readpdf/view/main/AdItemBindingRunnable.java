/*
 * Runnable tied to an ad item holder that, when run, checks whether the ad container's context is
 * a MainActivity.
 */
package com.pelvivik.readpdf.view.main;

import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.pelvivik.readpdf.databinding.ItemAdBinding;

public final class AdItemBindingRunnable implements Runnable {

/**
 * The holder's binding is cast to ItemAdBinding when the runnable runs.
 */
public final DataBindingHolder holder;

    public AdItemBindingRunnable(DataBindingHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        if (((ItemAdBinding) holder.getBinding()).adContainer.getContext() instanceof MainActivity) {
            throw null;
        }
    }
}
