/*
 * Function0 that runs one of five UI actions chosen by kind, casting target and payload to the
 * types that action needs. Kind 0 opens an image path in an external viewer, 1 logs an event and
 * downloads one cloud file, and 2 starts the main screen from the splash activity. Kind 3 clears
 * the trash list and then runs a callback, and any other kind deletes one trash file through the
 * recycle bin's view model. If kind does not match the objects supplied, the casts throw
 * ClassCastException when invoke is called.
 */
package app.deferred;

import android.content.Intent;

import com.blankj.utilcode.util.UriUtils;
import com.pelvivik.readpdf.base.BasePreviewActivity;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.entity.TrashFile;
import com.pelvivik.readpdf.data.enums.ActionType;
import com.pelvivik.readpdf.data.enums.FromType;
import com.pelvivik.readpdf.dialog.ImagePreviewDialog;
import com.pelvivik.readpdf.ext.StringKt;
import com.pelvivik.readpdf.view.cloud.CloudFileActivity;
import com.pelvivik.readpdf.view.main.MainActivity;
import com.pelvivik.readpdf.view.other.SplashActivity;
import com.pelvivik.readpdf.view.recyclebin.RecycleBinActivity;
import com.pelvivik.readpdf.viewmodel.TrashViewModel;

import java.io.File;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import recyclebin.callbacks.DeleteResultCallback;

public final class ActionInvoker implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments are kind, then target (the object acted on), then payload (the data it needs). For
     * kind 0 they are a file path string and an ImagePreviewDialog. For kind 4 they are a
     * RecycleBinActivity and a TrashFile.
     */
    public ActionInvoker(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Unit invoke() {
        Object obj;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.payload;
        Object obj3 = this.target;
        switch (this.kind) {
            case 0:
                String str = (String) obj3;
                ImagePreviewDialog imagePreviewDialog = (ImagePreviewDialog) obj2;
                // Every Throwable from building the intent or starting the activity is caught and
                // turned into a Result failure. The error is only printed, so invoke still returns
                // Unit instead of throwing.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(268435456);
                    intent.addFlags(1);
                    intent.setDataAndType(UriUtils.file2Uri(new File(str)), "image/*");
                    imagePreviewDialog.getContext().startActivity(intent);
                    obj = unit;
                } catch (Throwable th) {
                    obj = ResultKt.createFailure(th);
                }
                Throwable error = (obj instanceof Result.Failure ? ((Result.Failure) obj).exception : null);
                if (error != null) {
                    error.printStackTrace();
                    return unit;
                }
                break;
            case 1:
                StringKt.logEventOrEmptyBundle("cloud_file_open_confirm");
                CloudFileActivity cloudFileActivity = (CloudFileActivity) obj3;
                FileModel fileModel = (FileModel) obj2;
                // startDownload takes a list, so the single file is wrapped in a one-element
                // ArrayList.
                ArrayList files = CollectionsKt.arrayListOf(new FileModel[]{fileModel});
                cloudFileActivity.startDownload(files, true);
                return unit;
            case 2:
                SplashActivity.Companion splashCompanion = SplashActivity.Companion;
                SplashActivity splashActivity = (SplashActivity) obj3;
                FromType fromType = (FromType) obj2;
                MainActivity.Companion companion = MainActivity.Companion;
                // The main activity intent carries ActionType.HOME and the payload's FromType.
                splashActivity.startActivity(MainActivity.Companion.createIntent(splashActivity, ActionType.HOME, fromType));
                break;
            case 3:
                ((TrashViewModel) obj3).setTrashes(EmptyList.INSTANCE);
                ((Function0) obj2).invoke();
                break;
            default:
                RecycleBinActivity activity = (RecycleBinActivity) obj3;
                TrashFile trashFile = (TrashFile) obj2;
                ((TrashViewModel) activity.getViewModel()).delete(activity, CollectionsKt.listOf(trashFile),
                        new DeleteResultCallback(activity, 2));
                break;
        }
        // Every branch ends with the same Unit instance.
        return unit;
    }
}
