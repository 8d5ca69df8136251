// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import java.util.List;

public class u2 {
    public static void a(List<?> list) {}
}
