// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class x4 {
    public static void i(x4 target, View view, FrameLayout frame, ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {}
}
