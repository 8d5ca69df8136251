// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal class whose static members the app's merged lambdas call; it does nothing here.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;

public class TestSuiteActivity extends Activity {
    public static void c(TestSuiteActivity activity) {}

    public static void d(TestSuiteActivity activity) {}
}
