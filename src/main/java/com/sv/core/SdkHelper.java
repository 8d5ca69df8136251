/*
 * Static holder for SDK-wide state (context, init parameters and callbacks) and the entry point
 * for fetching remote config. The static initialiser sets default init parameters, so initParams
 * is non-null before any caller sets it. requestConfig throttles requests and hands the work to a
 * worker pool, with a ConfigRequestListener that eventually calls the caller's onComplete2.
 */
package com.sv.core;

import android.content.Context;
import android.os.Bundle;

import com.sv.base_params.utils.ConfigHelper;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.entity.AdInitParams;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.InBackMoitor;
import com.sv.utils.LogUtils;
import com.sv.utils.SpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkHelper {

    // 上下文对象
    public static Context appContext;

    // 初始化参数
    public static AdInitParams initParams;

    // 对外SDK回调接口
    public static SdkCallBack sdkCallBack;

    public static InBackMoitor backMonitor;

    /** Listener set by the main screen. */
    public static RequestCallBack listener;

    static {
        AdInitParams.Builder builder = new AdInitParams.Builder();
        AdInitParams params = new AdInitParams();
        // LoadConfig reads its ad-unit strategy from the preference named by this key.
        params.configKey = "dfz";
        params.option = builder.option;
        params.extra = "";
        initParams = params;
    }

    // SDK回调接口
    public interface SdkCallBack {
        /**
         * 事件回调
         *
         * @param bundle    参数
         * @param eventName 事件名称
         */
        void onEvent(Bundle bundle, String eventName);
    }

    // SDK请求回调接口
    public interface RequestCallBack {
        /**
         * 请求完成回调
         */
        void onComplete2();
    }

    public static void setListener(RequestCallBack requestCallBack) {
        listener = requestCallBack;
    }

    /**
     * Returns silently without calling the callback when a request is already in progress, or when
     * fewer than config_interval seconds have passed since config_time. For example, an interval
     * of 3600 and a last fetch 10 minutes ago blocks the call. With the default interval of 0,
     * only the in-progress flag blocks.
     */
    public static void requestConfig(final RequestCallBack callback) {

        final ConfigRequestListener requestListener = new ConfigRequestListener(callback);

        AtomicBoolean requesting = ConfigRequestHelper.requesting;
        if (requesting.get() || System.currentTimeMillis() - SpUtils.getLong("config_time", 0L)
                < ConfigHelper.getConfig("pref_default").optLong("config_interval", 0L) * 1000L) {
            LogUtils.debug("request config block by isRequesting or time limit");
            return;
        }

        // The flag is set before dispatch, so a later call blocks even before the worker starts.
        requesting.set(true);

        Bundle bundle = new Bundle();
        AdSdkEventUtils.logEvent(bundle, "configRequest");
        // The request runs on ExecutorUtils.workPool instead of the calling thread, and
        // requestListener is passed into the task.
        ExecutorUtils.workPool.execute(new com.google.android.exoplayer2.audio.a_2(new app.deferred.CallbackAdapter(requestListener, 19)));
    }

}
