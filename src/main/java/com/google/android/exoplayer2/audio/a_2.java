package com.google.android.exoplayer2.audio;

import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.core.ConfigRequestHelper;
import com.sv.core.ConfigResultTask;
import com.sv.core.SdkHelper;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runnable group. Kind 0 fetches the ad config; kinds 13 to 18 end a delayed full-screen show:
 * they dismiss the adapter's loading dialog, then run the show task.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public a_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /** The config request, answered to response. */
    public a_2(ConfigRequestHelper.Response response) {
        this(0, null, response);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                requestConfig((ConfigRequestHelper.Response) arg);
                return;
            case 13:
                ((com.sv.mediation.adapters.admob.Open) target).dismissLoadingDialog();
                break;
            case 14:
                ((com.sv.mediation.adapters.admob.Reward) target).dismissLoadingDialog();
                break;
            case 15:
                ((com.sv.mediation.adapters.admob.RewardInter) target).dismissLoadingDialog();
                break;
            case 17:
                ((com.sv.mediation.adapters.max.Open) target).dismissLoadingDialog();
                break;
            default:
                ((com.sv.mediation.adapters.max.Reward) target).dismissLoadingDialog();
                break;
        }
        ((BaseFullScreen.OnShowDialogCallBack) arg).onShowDialog();
    }

    /**
     * POSTs the config request to the SDK url and hands the answer to the main thread: type 0 with
     * the response JSON, or type 1 with a JSON whose "reason" tells why it failed.
     */
    private static void requestConfig(ConfigRequestHelper.Response response) {
        JSONObject result;
        int type;
        try {
            Request request = new Request.Builder().url(SdkHelper.initParams.url)
                    .post(RequestBody.create(ConfigRequestHelper.buildConfigRequest(), MediaType.get("application/json")))
                    .build();
            try (Response http = new OkHttpClient().newCall(request).execute()) {
                result = new JSONObject(http.body().string());
                type = 0;
            }
        } catch (Exception e) {
            result = new JSONObject();
            try {
                result.put("reason", String.valueOf(e));
            } catch (Exception ignored) {
            }
            type = 1;
        }
        ExecutorUtils.mainHandler.post(new ConfigResultTask(response, result, type));
    }
}
