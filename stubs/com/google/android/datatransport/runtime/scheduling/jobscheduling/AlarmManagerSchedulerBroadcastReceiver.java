// Stand-in for datatransport's AlarmManagerSchedulerBroadcastReceiver.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class AlarmManagerSchedulerBroadcastReceiver {
    /** Reading it initialises the class. */
    public static int a;
}
