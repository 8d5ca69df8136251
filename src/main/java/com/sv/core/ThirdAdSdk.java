/*
 * Loads the ad platform init classes by reflection for platform ids 2, 1, 3, 4, 6 and 8, caches
 * them, and then starts init on every cached instance. All init callbacks share two one-element
 * arrays as mutable state, and the static listener is replaced on each call.
 */
package com.sv.core;

import android.content.Context;

import com.sv.base.BaseSdkInit;
import com.sv.utils.LogUtils;
import com.sv.utils.PathUtils;
import com.sv.utils.PlatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ThirdAdSdk {

    public interface OnThirdSDKListener {
        void onInitFinish();
    }

    /**
     * Keyed by platform id. Entries persist across calls, so a platform is instantiated only once,
     * but init is called again on every cached entry each time.
     */
    public static final HashMap<Integer, BaseSdkInit> initedSdks = new HashMap();
    public static OnThirdSDKListener listener;

    public static void initThirdSdks(Context context, OnThirdSDKListener onThirdSDKListener) {
        LogUtils.debug("start init plat finish:");
        listener = onThirdSDKListener;
        ArrayList<Integer> thirdPlats = new ArrayList<Integer>();
        thirdPlats.add(2);
        thirdPlats.add(1);
        thirdPlats.add(3);
        thirdPlats.add(4);
        thirdPlats.add(6);
        thirdPlats.add(8);

        Iterator<Integer> it = thirdPlats.iterator();
        while (it.hasNext()) {
            Integer plat = it.next();
            if (!initedSdks.containsKey(plat)) {
                // The class name is built from the platform's class prefix joined with "Init".
                String initClassName = PathUtils.join(PlatUtils.getPlatClassPrefix(plat), "Init");
                try {
                    LogUtils.debug("initClassName:" + initClassName);
                    // Needs an accessible no-argument constructor. A missing class is logged and
                    // skipped, other failures are printed, and objects that are not BaseSdkInit
                    // are dropped.
                    Object obj = Class.forName(initClassName).newInstance();
                    if (obj instanceof BaseSdkInit) {
                        initedSdks.put(plat, (BaseSdkInit) obj);
                    }
                } catch (ClassNotFoundException e) {
                    LogUtils.error("lack of " + initClassName);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }

        // One-element arrays let every callback read and update the same counter and flag.
        final int[] sdkInitIndex = {0};
        final boolean[] isOrigin = {true};
        // Init order follows HashMap iteration order, not the order of the list above.
        for (Map.Entry it2 : initedSdks.entrySet()) {
            ((BaseSdkInit) it2.getValue()).init(context, new app.callback.EventDispatcher(5, it2, isOrigin, sdkInitIndex));
        }
    }
}
