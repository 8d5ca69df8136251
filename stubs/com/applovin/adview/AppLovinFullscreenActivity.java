// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
    public static void a(AppLovinFullscreenActivity activity) {}
}
