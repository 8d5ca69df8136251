/*
 * Base binding for the document screen that keeps its one button and declares one observable slot.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDocumentMainBinding extends ViewDataBinding {
    public final Button button;
    public FragmentDocumentMainBinding(Object _bindingComponent, View _root, Button button) {
        super(_bindingComponent, _root, 1);
        this.button = button;
    }

}
