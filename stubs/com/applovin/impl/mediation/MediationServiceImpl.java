// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl.mediation;

import android.app.Activity;
import com.applovin.impl.he;
import com.applovin.impl.mediation.ads.a_2;

public class MediationServiceImpl {
    public static void h(MediationServiceImpl target, he ad, g parameters, Activity activity, a_2.a_3 listener) {}
}
