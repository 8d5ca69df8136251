// Stand-in for the InMobi SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.inmobi.media;

import java.util.List;

public class Y9 {
    public static void a(Object billingResult, List<?> purchases) {}
}
