// Stand-in for the Facebook SDK's FacebookSdk (no Facebook service here).
package com.facebook;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** SDK state: the app context, its id and the executor; the shrunk names are the ones the app calls. */
public final class FacebookSdk {
    /** The SDK instance; reading it initialises the class. */
    public static final FacebookSdk a = new FacebookSdk();
    /** Feature flags the feature callbacks switch on. */
    public static volatile boolean n;
    public static volatile boolean o;
    public static volatile boolean p;

    /** Work runs on one background thread. */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    /** The application context. */
    public static Context a() {
        return Utils.getApp();
    }

    /** The Facebook application id; none is configured here. */
    public static String b() {
        return "";
    }

    /** Whether codeless setup may run; off without a Facebook service. */
    public static boolean d() {
        return false;
    }

    /** The SDK executor. */
    public static Executor e() {
        return EXECUTOR;
    }

    /** Builds Graph requests. */
    public interface GraphRequestCreator {
    }
}
