// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static converters the app's merged lambdas call; they convert nothing here.
package com.applovin.impl.sdk.ad;

import androidx.arch.core.util.Function;
import com.applovin.impl.tl;

public class b {
    public static Object V(Function<Object, Object> function, tl response) {
        return null;
    }

    public static Object B(tl response) {
        return null;
    }

    public static Object C(tl response) {
        return null;
    }

    public static Object G(tl response) {
        return null;
    }

    public static Object I(tl response) {
        return null;
    }

    public static Object N(tl response) {
        return null;
    }

    public static Object O(tl response) {
        return null;
    }

    public static Object P(tl response) {
        return null;
    }

    public static Object R(tl response) {
        return null;
    }

    public static Object x(tl response) {
        return null;
    }

    public static Object y(tl response) {
        return null;
    }
}
