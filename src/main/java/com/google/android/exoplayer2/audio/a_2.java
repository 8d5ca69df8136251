package com.google.android.exoplayer2.audio;

import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.core.ConfigRequestHelper;
import com.sv.core.ConfigResultTask;
import com.sv.core.SdkHelper;
import com.sv.event.net.HttpRequestHelper;

import org.json.JSONObject;

/**
 * Runnable whose work depends on kind.
 * Kind 0 (worker pool) sends the config request and posts the result to the main thread.
 * Kinds 13-15 (AdMob Open, Reward, RewardInter) and 17-18 (MAX Open, Reward) run after the
 * loading dialog's delay: they close the adapter's dialog and then show through the task.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object adapter;
    public final Object task;

    public a_2(ConfigRequestHelper.Response response) {
        this(0, null, response);
    }

    public a_2(int kind, Object adapter, Object task) {
        this.kind = kind;
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                requestConfig((ConfigRequestHelper.Response) task);
                return;
            case 13:
                ((com.sv.mediation.adapters.admob.Open) adapter).dismissLoadingDialog();
                break;
            case 14:
                ((com.sv.mediation.adapters.admob.Reward) adapter).dismissLoadingDialog();
                break;
            case 15:
                ((com.sv.mediation.adapters.admob.RewardInter) adapter).dismissLoadingDialog();
                break;
            case 17:
                ((com.sv.mediation.adapters.max.Open) adapter).dismissLoadingDialog();
                break;
            default:
                ((com.sv.mediation.adapters.max.Reward) adapter).dismissLoadingDialog();
                break;
        }
        ((BaseFullScreen.OnShowDialogCallBack) task).onShowDialog();
    }

    /**
     * POSTs the config request to the SDK's base URL. A failure reports type 1 with the reason,
     * so the stored config stays in use.
     */
    private static void requestConfig(ConfigRequestHelper.Response response) {
        JSONObject result;
        int type;
        try {
            result = HttpRequestHelper.postJson(SdkHelper.initParams.url, ConfigRequestHelper.buildConfigRequest());
            type = 0;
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
