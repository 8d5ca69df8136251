/*
 * Main tool fragment callback chosen by kind: 0 requests file access and then starts the view
 * model's check task, and any other value returns the shared MainViewModel from the fragment's
 * activity. On API 30 and above, access goes through the all-files settings screen, with one retry
 * on the generic screen if the first launch throws. Below 30, the runtime permissions from
 * PermissionUtils are requested.
 */
package com.pelvivik.readpdf.view.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import com.pelvivik.readpdf.AppKt;
import com.pelvivik.readpdf.ext.ViewModelKt;
import com.pelvivik.readpdf.utils.PermissionUtils;
import com.pelvivik.readpdf.view.tool.uselessfile.ComponentFactory2;
import com.pelvivik.readpdf.viewmodel.MainViewModel;

import java.util.Collection;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class MainToolPermissionAction implements Function0 {

    public final int kind;

    public final MainToolFragment fragment;

    public MainToolPermissionAction(MainToolFragment fragment, int index) {
        this.kind = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0: {
                MainToolFragment fragment1 = (MainToolFragment)this.fragment;
                // A null fragment throws NullPointerException here, before any launch.
                fragment1.getClass();
                unit = Unit.INSTANCE;
                if (Build.VERSION.SDK_INT >= 30) {
                    Object retryResult = null;
                    Object result;
                    try {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.setData(Uri.parse("package:" + AppKt.getAppContext().getPackageName()));
                        // The settings intent goes through pickFileLauncher, while the runtime
                        // request below uses permissionLauncher.
                        ActivityResultLauncher launcher = fragment1.pickFileLauncher;
                        if (launcher != null) {
                            launcher.launch(intent);
                            result = unit;
                        } else {
                            // With no launcher there is no attempt and no failure, so the retry is
                            // skipped.
                            result = null;
                        }
                    } catch (Throwable e) {
                        result = ResultKt.createFailure(e);
                    }
                    // This is non-null only when building or launching the first intent threw.
                    Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                    if (exception != null) {
                        exception.printStackTrace();
                        // Retry with the generic settings screen, without the package uri
                        try {
                            // This action has no package uri, so it opens the general all-files
                            // list rather than this app's page.
                            Intent intent2 = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                            ActivityResultLauncher launcher2 = fragment1.pickFileLauncher;
                            if (launcher2 != null) {
                                launcher2.launch(intent2);
                                retryResult = unit;
                            }
                        } catch (Throwable e2) {
                            retryResult = ResultKt.createFailure(e2);
                        }
                        // A second failure is printed and ignored; the check task still starts
                        // whichever branch ran.
                        Throwable exception2 = (retryResult instanceof Result.Failure ? ((Result.Failure) retryResult).exception : null);
                        if (exception2 != null) {
                            exception2.printStackTrace();
                        }
                    }
                } else {
                    ActivityResultLauncher launcher3 = fragment1.permissionLauncher;
                    if (launcher3 != null) {
                        Collection permissions = (Collection) PermissionUtils.getRequiredPermissions();
                        // All required permissions are requested in a single launch.
                        launcher3.launch(permissions.toArray(new String[permissions.size()]));
                    }
                }
                ((MainViewModel)fragment1.getViewModel()).startCheckTask(fragment1.getContext(), new ComponentFactory2(6));
                return unit;
            }
            // Returns the view model instead of Unit, hence the Object return type.
            default: {
                MainToolFragment fragment3 = (MainToolFragment)this.fragment;
                return ViewModelKt.getMainViewModel(fragment3.getActivity());
            }
        }
    }
}
