/*
 * Main activity callback chosen by kind: 0 builds the MainPagerAdapter, 1 finishes the activity, 2
 * cancels the view model's convert job, and any other value requests file access and then starts
 * the view model's check task. On API 30 and above, access goes through the all-files settings
 * screen, with one retry on the generic screen if the first launch throws. Below 30, it requests
 * the runtime permissions from PermissionUtils.
 */
package com.pelvivik.readpdf.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvivik.readpdf.AppKt;
import com.pelvivik.readpdf.utils.PermissionUtils;
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

import java.util.Collection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MainActivityInitAction implements Function0 {

    public final int kind;

    public final MainActivity activity;

    public MainActivityInitAction(MainActivity activity, int index) {
        this.kind = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActivityResultLauncher launcher;
        ActivityResultLauncher launcher2;
        Unit unit;
        unit = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        // The return type differs by kind, an adapter for 0 and Unit otherwise, which is why the
        // method returns Object.
        switch (this.kind) {
            case 0: {
                MainActivity.Companion Companion = MainActivity.Companion;
                return new MainPagerAdapter(mainActivity);
            }
            case 1: {
                MainActivity.Companion Companion2 = MainActivity.Companion;
                mainActivity.finish();
                return unit;
            }
            case 2: {
                MainActivity.Companion Companion3 = MainActivity.Companion;
                Job job = ((MainViewModel) mainActivity.getViewModel()).convertJob;
                // A null job means no conversion is running.
                if (job != null) {
                    job.cancel(null);
                }
                return unit;
            }
            default: {
                MainActivity.Companion Companion4 = MainActivity.Companion;
                Object obj1 = null;
                // API 30 is Android 11, where broad file access is granted on the all-files
                // settings screen rather than through a runtime permission.
                if (Build.VERSION.SDK_INT >= 30) {
                    Object result;
                    try {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        // The package uri opens the settings page for this app directly.
                        intent.setData(Uri.parse("package:" + AppKt.getAppContext().getPackageName()));
                        launcher = mainActivity.activityLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                            result = unit;
                        } else {
                            // A missing launcher leaves result null, which does not count as a
                            // failure, so no retry happens.
                            result = null;
                        }
                    } catch (Throwable e) {
                        // The throwable is wrapped as a Kotlin Result failure so the check below
                        // can extract it.
                        result = ResultKt.createFailure(e);
                    }
                    // This is non-null only when building or launching the first intent threw, for
                    // example when no activity handles the action.
                    Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (error != null) {
                        error.printStackTrace();
                        // Retry with the generic settings screen, without the package uri
                        try {
                            // This action carries no package uri, so it opens the general
                            // all-files list rather than this app's page.
                            Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            launcher2 = mainActivity.activityLauncher;
                            if (launcher2 != null) {
                                launcher2.launch(intent2);
                                obj1 = unit;
                            }
                        } catch (Throwable e2) {
                            obj1 = ResultKt.createFailure(e2);
                        }
                        // A retry failure is only printed; the check task below still starts.
                        Throwable error2 = (obj1 instanceof Result.Failure ? ((Result.Failure) obj1).exception : null);
                        if (error2 != null) {
                            error2.printStackTrace();
                        }
                    }
                } else {
                    ActivityResultLauncher permissionLauncher = mainActivity.permissionLauncher;
                    if (permissionLauncher != null) {
                        Collection permissions = (Collection) PermissionUtils.getRequiredPermissions();
                        // The required permission collection is turned into the String array that
                        // the launcher takes, and all permissions are requested in one launch.
                        permissionLauncher.launch(permissions.toArray(new String[permissions.size()]));
                    }
                }
                ((MainViewModel)mainActivity.getViewModel()).startCheckTask(mainActivity, new ComponentFactory2(6));
                // This line is reached on every default path, whether or not a launch succeeded.
                return unit;
            }

        }
    }
}
