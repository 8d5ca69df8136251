package com.applovin.impl;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task on the given handler's thread.
 */
public final class U2 implements Executor {
    public final Handler handler;

    public U2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
