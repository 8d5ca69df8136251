/*
 * Handles several activity callbacks in one class, and the integer caseId given at construction
 * picks the branch that runs. An instance can be passed wherever a one-argument Kotlin function or
 * a LiveData observer is expected, and both entry points run invoke. Cases 0 to 3 expect the
 * activity to be a SplashActivity and the argument to be a Boolean. Case 0 starts ad loading and
 * shows the splash content once permissions are granted, case 1 chooses and opens the next screen,
 * and cases 2 and 3 request an interstitial ad. Any other caseId expects a SettingActivity and a
 * RestoreStatus, and drives the loading dialog and toasts of a history restore.
 */
package com.pelvivik.readpdf.view.other;

import app.deferred.ActionInvoker;
import app.nav.NavigationAction;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import com.blankj.utilcode.util.UriUtils;
import com.pelvivik.readpdf.R;
import com.pelvivik.readpdf.ad.BaseFullscreenAd;
import com.pelvivik.readpdf.ad.Inter;
import com.pelvivik.readpdf.base.BaseDialog;
import com.pelvivik.readpdf.base.BaseVmActivity;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.entity.FileModelKt;
import com.pelvivik.readpdf.data.entity.RestoreStatus;
import com.pelvivik.readpdf.data.enums.DocumentType;
import com.pelvivik.readpdf.data.enums.FromType;
import com.pelvivik.readpdf.databinding.ActivitySplashBinding;
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog;
import com.pelvivik.readpdf.dialog.LoadingDialog;
import com.pelvivik.readpdf.ext.IntentKt;
import com.pelvivik.readpdf.utils.PermissionUtils;
import com.pelvivik.readpdf.view.language.LanguageActivity;
import com.pelvivik.readpdf.view.main.MainActivity;
import com.pelvivik.readpdf.view.office.DocumentOfficeActivity;
import com.pelvivik.readpdf.view.pdf.PdfPreviewActivity;
import com.pelvivik.readpdf.view.tool.appprocess.AppProcessActivity;
import com.pelvivik.readpdf.view.tool.battery.BatteryActivity;
import com.pelvivik.readpdf.view.tool.uselessfile.UselessFileActivity;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.AbstractList;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

public final class OtherViewCallback implements Function1<Object, Unit>, androidx.lifecycle.Observer<Object> {
    /**
     * LiveData delivers values here, and forwarding them to invoke lets the same branch logic
     * serve both observer and function use.
     */
    @Override
    public final void onChanged(Object value) { invoke(value); }

    /**
     * Fixed per instance, it picks the branch in invoke and so also the activity subtype and
     * argument type that branch casts to; a mismatch fails with ClassCastException.
     */
    public final int caseId;
    public final BaseVmActivity activity;

    public OtherViewCallback(BaseVmActivity baseVmActivity, int i) {
        this.caseId = i;
        this.activity = baseVmActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object p) {
        Object matched = null;
        // Fetched once before the switch; only cases 2 and 3 use it.
        BaseFullscreenAd interInstance = Inter.INSTANCE;
        switch (this.caseId) {
            case 0:
                // Unboxing the cast argument means a null value fails here with a
                // NullPointerException.
                boolean isAllGranted = ((Boolean) p).booleanValue();
                SplashActivity.Companion companion = SplashActivity.Companion;
                SplashActivity splashActivity = (SplashActivity) this.activity;
                // When every permission is granted, the progress bar is hidden (8 is View.GONE),
                // the status text and splash view are shown (0 is View.VISIBLE), and loading
                // resumes; otherwise nothing on screen changes.
                if (isAllGranted) {
                    IntentKt.getFromType(splashActivity.getIntent());
                    splashActivity.loadAd();
                    ((ActivitySplashBinding) splashActivity.getBinding()).progressIndicator.setVisibility(8);
                    ((ActivitySplashBinding) splashActivity.getBinding()).statusText.setVisibility(0);
                    ((ActivitySplashBinding) splashActivity.getBinding()).splashView.setVisibility(0);
                    splashActivity.resumeLoadingTask();
                    break;
                }
                break;
            case 1:
                ((Boolean) p).getClass();
                SplashActivity.Companion companion2 = SplashActivity.Companion;
                SplashActivity this_gotoNextPage = (SplashActivity) this.activity;
                // Any failure while resolving the incoming file, such as a URI that cannot become
                // a File, is caught below. It is logged and reported with an unsupported-format
                // toast, and routing by FromType then continues as if no file had been sent.
                try {
                    if (this_gotoNextPage.getIntent() != null) {
                        Uri uri = this_gotoNextPage.getIntent().getData();
                        String type = this_gotoNextPage.getIntent().getType();
                        // A file is opened directly only when all permissions are held and the
                        // intent carries both a URI with a path and a MIME type; otherwise control
                        // skips to the FromType routing.
                        if (PermissionUtils.hasAllPermissions() && uri != null && uri.getPath() != null && type != null) {
                            File file = UriUtils.uri2File(uri);
                            if (file != null && file.exists() && file.isFile()) {
                                // Takes the first DocumentType whose MIME list contains the intent
                                // type; once one matches, later entries are not checked.
                                for (Object entry : DocumentType.getEntries()) {
                                    if (((DocumentType) entry).mimeTypes.contains(type)) {
                                        matched = entry;
                                        break;
                                    }
                                }
                                DocumentType documentType = (DocumentType) matched;
                                // Maps the match to its ordinal plus one, and no match to -1. For
                                // example, a type found in the second entry gives ordinal 1, so i
                                // is 2 and the office viewer opens; a type found in no entry gives
                                // -1, neither branch runs, and routing continues below.
                                int i = documentType == null ? -1 : documentType.ordinal() + 1;
                                // The first DocumentType entry opens the PDF preview, and the
                                // intent's MIME type overwrites the model's mimeType before the
                                // model is passed on.
                                if (i == 1) {
                                    FileModel fileModel = FileModelKt.toFileModel(file);
                                    fileModel.mimeType = type;
                                    this_gotoNextPage.startActivity(PdfPreviewActivity.Companion.createIntent(this_gotoNextPage, fileModel));
                                    // Finishing the splash and returning at once keeps the
                                    // FromType routing below from also starting a screen.
                                    this_gotoNextPage.finish();
                                    return Unit.INSTANCE;
                                }
                                if (i == 2 || i == 3 || i == 4) {
                                    FileModel fileModel = FileModelKt.toFileModel(file);
                                    Intent intent = new Intent(this_gotoNextPage, DocumentOfficeActivity.class);
                                    intent.putExtra("file_model", fileModel);
                                    this_gotoNextPage.startActivity(intent);
                                    this_gotoNextPage.finish();
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    Throwable error = ((Result.Failure) ResultKt.createFailure(th)).exception;
                    if (error != null) {
                        error.printStackTrace();
                        this_gotoNextPage.showToast(R.string.unsupported_format);
                    }
                }
                // Routes by the ordinal of the launch source read from the intent, with ordinals
                // grouped by the tool screen they open.
                FromType fromType2 = IntentKt.getFromType(this_gotoNextPage.getIntent());
                switch (fromType2.ordinal()) {
                    case 6:
                    case 7:
                    case 8:
                        BatteryActivity.Companion.getClass();
                        this_gotoNextPage.startActivity(BatteryActivity.Companion.createIntent(this_gotoNextPage, fromType2));
                        break;
                    // These sources need all permissions. Without them, the intent is parked in
                    // pendingIntent and the authorization dialog is shown, and the method returns
                    // before finish(), so the splash stays open.
                    case 10:
                    case 12:
                    case 13:
                        Intent intent1 = UselessFileActivity.Companion.createIntent(this_gotoNextPage, fromType2);
                        if (!PermissionUtils.hasAllPermissions()) {
                            this_gotoNextPage.pendingIntent = intent1;
                            AuthorizationRequestDialog.Companion companion3 = AuthorizationRequestDialog.Companion;
                            ActionInvoker action = new ActionInvoker(2, this_gotoNextPage, fromType2);
                            ActivityActionFunction activityActionFunction = new ActivityActionFunction(this_gotoNextPage, 1);
                            companion3.getClass();
                            AuthorizationRequestDialog.Companion.showNotLimit(this_gotoNextPage, action, (kotlin.jvm.functions.Function0) activityActionFunction);
                            return Unit.INSTANCE;
                        }
                        this_gotoNextPage.startActivity(intent1);
                        break;
                    case 11:
                        AppProcessActivity.Companion.getClass();
                        this_gotoNextPage.startActivity(AppProcessActivity.Companion.createIntent(this_gotoNextPage, fromType2));
                        break;
                    default:
                        // FRONT starts no new screen, so the splash simply finishes. Until a language
                        // is chosen, the language screen comes first and opens the main screen.
                        if (fromType2 != FromType.FRONT) {
                            if (!this_gotoNextPage.isSelectedLanguage()) {
                                this_gotoNextPage.startActivity(new Intent(this_gotoNextPage, LanguageActivity.class));
                                break;
                            }
                            MainActivity.Companion.getClass();
                            this_gotoNextPage.startActivity(MainActivity.Companion.createIntent(this_gotoNextPage, IntentKt.getActionType(this_gotoNextPage.getIntent()), IntentKt.getFromType(this_gotoNextPage.getIntent())));
                        }
                        break;
                }
                // Every path that breaks out of the switch ends here, so the splash closes after
                // starting its next screen. The direct file openings have already finished, and
                // the permission-dialog branch returns without finishing.
                this_gotoNextPage.finish();
                return Unit.INSTANCE;
            // Cases 2 and 3 run the same steps: while the splash is not destroyed, an interstitial
            // ad is requested with false and a NavigationAction(2) completion function; on a
            // destroyed activity nothing happens.
            case 2:
                ((Boolean) p).getClass();
                SplashActivity splashActivity2 = (SplashActivity) this.activity;
                if (!splashActivity2.isDestroyed()) {
                    interInstance.requestAd(false, (Function1) new NavigationAction(2));
                    break;
                }
                break;
            case 3:
                ((Boolean) p).getClass();
                SplashActivity splashActivity3 = (SplashActivity) this.activity;
                if (!splashActivity3.isDestroyed()) {
                    interInstance.requestAd(false, (Function1) new NavigationAction(2));
                    break;
                }
                break;
            default:
                RestoreStatus restoreStatus = (RestoreStatus) p;
                SettingActivity.Companion companion4 = SettingActivity.Companion;
                SettingActivity this_handleRestoreStatus = (SettingActivity) this.activity;
                // The connecting state creates the loading dialog and stores it on the activity,
                // so each later result state can dismiss that same dialog.
                if (restoreStatus instanceof RestoreStatus.ConnectGp) {
                    LoadingDialog loadingDialog = new LoadingDialog(this_handleRestoreStatus);
                    loadingDialog.showSafely();
                    this_handleRestoreStatus.loadingDialog = loadingDialog;
                    break;
                } else if (restoreStatus instanceof RestoreStatus.NetFail) {
                    BaseDialog baseDialog = this_handleRestoreStatus.loadingDialog;
                    if (baseDialog != null) {
                        baseDialog.dismissSafely();
                    }
                    this_handleRestoreStatus.showToast(R.string.net_err);
                    break;
                } else if (restoreStatus instanceof RestoreStatus.EmptyHistory) {
                    BaseDialog baseDialog2 = this_handleRestoreStatus.loadingDialog;
                    if (baseDialog2 != null) {
                        baseDialog2.dismissSafely();
                    }
                    this_handleRestoreStatus.showToast(R.string.history_unavailable);
                    break;
                } else if (restoreStatus instanceof RestoreStatus.RestoreSuccess) {
                    BaseDialog baseDialog3 = this_handleRestoreStatus.loadingDialog;
                    if (baseDialog3 != null) {
                        baseDialog3.dismissSafely();
                    }
                    this_handleRestoreStatus.showToast(R.string.restore_success);
                    break;
                } else {
                    // A RestoreStatus of any other type ends in NoWhenBranchMatchedException, so a
                    // new status subtype needs its own branch here.
                    throw new NoWhenBranchMatchedException();
                }
        }
        return Unit.INSTANCE;
    }
}
