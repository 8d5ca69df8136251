package com.sv.utils;

/**
 * Whether a full-screen ad is on screen now.
 */
public class FullScreenShowingHelper {
    public static boolean isShowing = false;
}
