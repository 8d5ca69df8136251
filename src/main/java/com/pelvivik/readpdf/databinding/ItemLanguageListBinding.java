/*
 * Declares the views and two variables, a LanguageListAdapter and a Locale, for a language-list
 * row. The constructor takes the row's name text, flag image and root layout from a subclass and
 * keeps them as final fields. The getters only read back the stored variables.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvivik.readpdf.view.language.LanguageListAdapter;

import java.util.Locale;

public abstract class ItemLanguageListBinding extends ViewDataBinding {

    public LanguageListAdapter mAdapter;

    public Locale mLocale;

    public final TextView nameText;

    public final ConstraintLayout rootLayout;

    public final ImageView flagImage;

    public abstract void setLocale(Locale locale);

    public abstract void setAdapter(LanguageListAdapter adapter);

    public ItemLanguageListBinding(Object _bindingComponent, View root, TextView nameText, ImageView flagImage, ConstraintLayout rootLayout) {
        // A local field count of 1 sizes the base class's table of observed fields for one
        // observable expression.
        super(_bindingComponent, root, 1);
        this.nameText = nameText;
        this.flagImage = flagImage;
        this.rootLayout = rootLayout;
    }

    /** Returns the locale variable. */
    public Locale getLocale() {
        return mLocale;
    }

    /** Returns the adapter variable. */
    public LanguageListAdapter getAdapter() {
        return mAdapter;
    }
}
