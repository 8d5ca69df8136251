package com.sv.utils;

/**
 * Class-name paths.
 */
public class PathUtils {
    /** "a.b" and "C" give "a.b.C". */
    public static String join(String prefix, String name) {
        return prefix + "." + name;
    }
}
