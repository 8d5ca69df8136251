/*
 * Abstract binding base that holds five text views of a layout as final fields, set once by the
 * constructor; the Impl subclass supplies the binding lifecycle.
 */
package com.pelvivik.readpdf.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WindowCloudFileOperateBinding extends ViewDataBinding {

    /**
     * Passed to ViewDataBinding as the count of observed local fields, which is zero here.
     */
    public static final int FLAG_NONE = 0;

    public final TextView firstView;

    public final TextView secondView;

    public final TextView thirdView;

    public final TextView fourthView;

    public final TextView fifthView;

    public WindowCloudFileOperateBinding(Object root, View rootView, TextView first, TextView second, TextView third, TextView fourth, TextView fifth) {
        super(root, rootView, FLAG_NONE);
        this.firstView = first;
        this.secondView = second;
        this.thirdView = third;
        this.fourthView = fourth;
        this.fifthView = fifth;
    }

}
