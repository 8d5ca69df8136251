package com.sv.base_params.utils;

import java.io.File;

/**
 * System checks for the request header.
 */
public class SystemUtils {
    /**
     * True when an executable of this name is found on PATH or in the usual system bin folders
     * (used with "su" and "busybox" for the rooted flag).
     */
    public static boolean hasBinary(String name) {
        String path = System.getenv("PATH");
        String dirs = (path == null ? "" : path + ":") + "/sbin:/system/bin:/system/xbin:/system/sd/xbin:/data/local/bin:/data/local/xbin:/data/local";
        for (String dir : dirs.split(":")) {
            if (!dir.isEmpty() && new File(dir, name).exists()) {
                return true;
            }
        }
        return false;
    }
}
