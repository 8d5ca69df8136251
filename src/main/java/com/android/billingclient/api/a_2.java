package com.android.billingclient.api;

import java.util.Map;

/**
 * Outlined helpers of the binding code.
 */
public final class a_2 {
    private a_2() {
    }

    /**
     * Puts two tag-to-layout-id pairs into map.
     */
    @SuppressWarnings("unchecked")
    public static void r(int id1, Map map, String tag1, int id2, String tag2) {
        map.put(tag1, id1);
        map.put(tag2, id2);
    }

    /**
     * Returns value followed by suffix, e.g. 42 and "%" give "42%".
     */
    public static String g(int value, String suffix) {
        return value + suffix;
    }
}
