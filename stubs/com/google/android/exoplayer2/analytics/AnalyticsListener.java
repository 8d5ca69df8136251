// Stand-in for ExoPlayer's AnalyticsListener.
package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import java.io.IOException;

/** Player analytics callbacks; all do nothing unless overridden. */
public interface AnalyticsListener {
    default void B(EventTime time, PlaybackParameters parameters) {
    }

    default void F(EventTime time, VideoSize size) {
    }

    default void J(EventTime time, Object output) {
    }

    default void M(EventTime time, MediaLoadData data) {
    }

    default void e(EventTime time, Exception error) {
    }

    default void h(EventTime time, MediaLoadData data, IOException error) {
    }

    default void j(EventTime time, Metadata metadata) {
    }

    default void l(Player player, Events events) {
    }

    default void u(EventTime time, Tracks tracks) {
    }

    default void v(EventTime time, DecoderCounters counters) {
    }

    default void z(EventTime time, PlaybackException error) {
    }

    /** When an event happened. */
    final class EventTime {
    }

    /** The events of one iteration and their times. */
    final class Events {
        public final FlagSet flags;
        public final SparseArray<EventTime> times;

        /**
         * The library's constructor copies the time of each flag into a new SparseArray and fails
         * if one is missing; this one keeps the given array and checks nothing.
         */
        public Events(FlagSet flags, SparseArray<EventTime> times) {
            this.flags = flags;
            this.times = times;
        }
    }
}
