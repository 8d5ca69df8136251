// Stand-in for the Facebook SDK's suggested-events ViewOnClickListener.
package com.facebook.appevents.suggestedevents;

public final class ViewOnClickListener {
    /** The activity's name. */
    public final String f;

    ViewOnClickListener(String activityName) {
        this.f = activityName;
    }

    public static final class Companion {
        /** Logs the predicted event; events stay local here. */
        public static void c(String prediction, String buttonText, float[] dense) {
        }
    }
}
