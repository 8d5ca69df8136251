/*
 * Forwards each show result from a BaseFullScreen adapter unchanged to an AdFullscreenManager show
 * callback; when the listener is null the result is dropped.
 */
package com.sv.manager;

import com.sv.base.BaseFullScreen;

/**
 * Passes an adapter's show result on to the manager-level callback.
 */
public final class ShowResultListener implements BaseFullScreen.FullScreenShowCallBack {
    public final AdFullscreenManager.FullScreenManagerShowCallBack listener;
    public final int kind;

    /**
     * Both values are held as given, and listener may be null.
     */
    public ShowResultListener(AdFullscreenManager.FullScreenManagerShowCallBack listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onShowResult(boolean isSuccess) {
        if (listener != null) {
            listener.onResult(isSuccess);
        }
    }
}
