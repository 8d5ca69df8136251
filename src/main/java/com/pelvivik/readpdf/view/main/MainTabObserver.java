/*
 * Keeps the main view pager in step with an observed tab index: a valid index that differs from
 * the current page moves the pager there without animation.
 */
package com.pelvivik.readpdf.view.main;

import androidx.lifecycle.Observer;

import com.pelvivik.readpdf.base.BaseVmActivity;
import com.pelvivik.readpdf.data.enums.MainEnum;
import com.pelvivik.readpdf.databinding.ActivityMainBinding;

import kotlin.collections.AbstractCollection;

public final class MainTabObserver implements Observer<Object> {

    public final MainActivity activity;

    public MainTabObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object index) {
        int position = ((Integer) index).intValue();
        MainActivity.Companion Companion = MainActivity.Companion;
        // Indices outside 0 to the number of MainEnum entries minus one are ignored, for example
        // -1 or a value equal to the entry count.
        if (position >= 0 && position < MainEnum.getEntries().size()) {
            BaseVmActivity baseVmActivity = this.activity;
            // When the index is already the current page, the pager is left untouched.
            if (((ActivityMainBinding)baseVmActivity.getBinding()).viewPager.getCurrentItem() != position) {
                ((ActivityMainBinding)baseVmActivity.getBinding()).viewPager.setCurrentItem(position, false);
            }
        }
    }
}
