package com.applovin.impl.sdk;

import com.sv.event.core.AppEventQueue;
import com.sv.event.model.AppEvent;
import com.sv.event.model.FlushReason;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runnable whose work depends on kind. Kind 20 (AppEventQueue.add, on the queue thread) adds the
 * event to the waiting batch and starts the 15 s flush timer when none is pending.
 */
public final class A_2 implements Runnable {
    public final Object target;
    public final int kind;

    public A_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                AppEventQueue queue = AppEventQueue.INSTANCE;
                List<AppEvent> events = queue.getPendingEvents().getEvents();
                synchronized (events) {
                    events.add((AppEvent) target);
                }
                if (queue.getFlushTask() == null) {
                    queue.setFlushTask(queue.getExecutor().schedule(() -> {
                        queue.setFlushTask(null);
                        queue.flush(FlushReason.TIMER);
                    }, 15, TimeUnit.SECONDS));
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
