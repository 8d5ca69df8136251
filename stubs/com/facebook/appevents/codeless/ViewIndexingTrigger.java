// Stand-in for the Facebook SDK's ViewIndexingTrigger.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {
    /** Called on a shake. */
    public interface OnShakeListener {
        void b();
    }
}
