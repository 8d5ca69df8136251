// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import com.inmobi.commons.core.configs.AdConfig;

public class Mc {
    public static void b(h target, AdConfig config, Nc container, N4 listener) {}
}
