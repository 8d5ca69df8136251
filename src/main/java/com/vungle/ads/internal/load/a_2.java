package com.vungle.ads.internal.load;

import com.sv.event.model.AppEvent;
import com.sv.event.net.Callback;
import com.sv.event.net.HttpRequestHelper;

import java.util.List;

/**
 * Uploads one batch of events (run on HttpRequestHelper.executor) and reports to the callback.
 */
public final class a_2 implements Runnable {
    public final Callback callback;
    public final List<AppEvent> events;

    public a_2(Callback callback, List<AppEvent> events) {
        this.callback = callback;
        this.events = events;
    }

    @Override
    public void run() {
        HttpRequestHelper.INSTANCE.uploadEvents(events, callback);
    }
}
