// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.ironsource.sdk.controller;

import com.ironsource.ih;

public class v_2 {
    public static void a(v_2 target, ih ih) {}
}
