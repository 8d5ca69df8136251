// Stand-in for ExoPlayer's ListenerSet.
package com.google.android.exoplayer2.util;

public final class ListenerSet<T> {
    /** An event sent to one listener. */
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Called on a listener after an iteration of events. */
    public interface IterationFinishedEvent<T> {
        void d(T listener, FlagSet flags);
    }
}
