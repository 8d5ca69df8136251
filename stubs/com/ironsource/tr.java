// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.ironsource;

import android.content.Context;

public class tr {
    public static void g() {}

    public static void h(Context context, mr mr, nr nr, Context other) {}
}
