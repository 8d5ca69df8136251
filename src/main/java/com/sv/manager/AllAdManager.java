package com.sv.manager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The managers of the app; they reload when the third-party SDKs finish a new init.
 */
public class AllAdManager {
    public static final List<BaseAdManager> managers = new CopyOnWriteArrayList<>();
    public static boolean initFinished = false;

    public static void onInitFinished() {
        for (BaseAdManager manager : managers) {
            manager.reload();
        }
    }
}
