// Stand-in for the AppLovin SDK (not rebuilt): internal class with the types and static member the app's merged lambdas name; it does nothing here.
package com.applovin.impl.sdk;

import java.io.File;

public class c {
    public static void b(c target, File file, c_2 c2, a_2 a2) {}

    public static class a_2 {}

    public static class c_2 {}

    public interface b {
        void a(a_2 event);
    }
}
