package com.applovin.impl;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that runs each task by posting it to one Handler (ExecutorUtils.mainExecutor: the main
 * thread).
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
