/*
 * LiveData observer that unboxes each emitted value as a Boolean; a null or non-Boolean value
 * throws.
 */
package com.pelvivik.readpdf.view.main;

import androidx.lifecycle.Observer;

public final class MainBooleanObserver implements Observer<Object> {



    @Override
    public final void onChanged(Object value) {
        boolean success = ((Boolean) value).booleanValue();
        MainActivity.Companion Companion = MainActivity.Companion;
    }

}
