/*
 * Returns one value chosen by kind, most of them newly built objects for a lazy holder to keep.
 * Kinds 0, 2, 19, 24 and 27 return only Unit, and kind 8 returns the default MMKV store instead of
 * constructing one. Kinds 29 and above, and negative kinds, fall through to the default array of
 * tool names. The result is typed as Object, so the caller must cast it to the type that belongs
 * to the kind it passed.
 */
package app.deferred;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.PathUtils;
import com.facebook.appevents.AppEventsLogger;
import com.pelvivik.readpdf.App;
import com.pelvivik.readpdf.AppKt;
import com.pelvivik.readpdf.ad.BannerAd;
import com.pelvivik.readpdf.ad.NativeAd;
import com.pelvivik.readpdf.base.BasePreviewActivity;
import com.pelvivik.readpdf.data.entity.FileModel;
import com.pelvivik.readpdf.data.enums.CloudFileType;
import com.pelvivik.readpdf.data.enums.SelectAction;
import com.pelvivik.readpdf.data.local.AppDatabase;
import com.pelvivik.readpdf.dialog.AuthorizationRequestDialog;
import com.pelvivik.readpdf.dialog.LockTypeDialog;
import com.pelvivik.readpdf.receiver.AppReceiver;
import com.pelvivik.readpdf.receiver.UnlockReceiver;
import com.pelvivik.readpdf.utils.EventUtils;
import com.pelvivik.readpdf.utils.NotificationHelper;
import com.pelvivik.readpdf.utils.PermissionUtils;
import com.pelvivik.readpdf.utils.TrashUtils;
import com.pelvivik.readpdf.view.cloud.CloudAccountActivity;
import com.pelvivik.readpdf.view.cloud.CloudAccountAdapter;
import com.pelvivik.readpdf.view.cloud.CloudFileActivity;
import com.pelvivik.readpdf.view.cloud.CloudFileAdapter;
import com.pelvivik.readpdf.view.main.MainActivity;
import com.pelvivik.readpdf.view.main.ReFileAdAdapter;
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeActivity;
import com.pelvivik.readpdf.view.pdf.merge.PdfMergeAdapter;
import com.pelvivik.readpdf.view.pdf.select.PdfSelectActivity;
import com.pelvivik.readpdf.view.pdf.select.PdfSelectAdapter;
import com.pelvivik.readpdf.view.premium.PremiumActivity;
import com.pelvivik.readpdf.view.premium.SubAdapter;
import com.pelvivik.readpdf.view.tool.base.BaseToolActivity;
import com.sv.event.utils.XorUtils;
import com.sv.manager.AdBannerManager;
import com.sv.manager.AdNativeManager;
import com.sv.manager.AllAdManager;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Supplies lazily created values; kind selects which one. The otherwise unused
// static reads only force the owning class to be initialized.
public final class ResourceFactory implements Function0 {
    /**
     * Kinds 0 to 28 have their own branch, and any other value reaches the default case.
     */
    public final int kind;

    public ResourceFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                FileModel.Companion companion = FileModel.Companion;
                String basePath = PathUtils.getExternalAppFilesPath();
                App app = App.instance;
                // Passes four pieces in order: the external app files path, "/", the package name
                // of the App singleton, and "/cloud/".
                return androidx.datastore.preferences.protobuf.a_2.k(basePath, "/",
                        App.Companion.getInstance().getPackageName(), "/cloud/");
            case 2:
                return unit;
            case 3:
                // Kinds 3 to 5 each return a new ObservableField, so no two holders share one.
                // Kind 3 starts empty and kinds 4 and 5 start false.
                return new ObservableField("");
            case 4:
                return new ObservableField(Boolean.FALSE);
            case 5:
                return new ObservableField(Boolean.FALSE);
            case 6:
                return new AppReceiver();
            case 7:
                return new UnlockReceiver();
            case 8:
                return MMKV.defaultMMKV();
            case 9:
                return new PdfMergeAdapter();
            case 10:
                // The time is taken when invoke runs, so a lazy holding it records its first
                // access, not the moment the factory was built.
                return Long.valueOf(System.currentTimeMillis());
            case 11:
                Lazy bannerLazy = BannerAd.managerLazy;
                String placementId = XorUtils.decodeXor("readpdf", "AgEODgUS");
                // The same decoded placement id is passed to the constructor and assigned again to
                // placementId. The loading flag is cleared and an empty ConcurrentHashMap cache is
                // set before the manager is returned.
                AdBannerManager adBannerManager = new AdBannerManager(placementId);
                adBannerManager.loading = false;
                adBannerManager.placementId = placementId;
                adBannerManager.adCache = new ConcurrentHashMap();
                return adBannerManager;
            case 12:
                NativeAd nativeAd = NativeAd.INSTANCE;
                AdNativeManager adNativeManager = new AdNativeManager(XorUtils.decodeXor("readpdf", "DgEUCRYF"));
                // Every call registers a new manager in AllAdManager.managers, so invoking kind 12
                // twice adds two entries.
                AllAdManager.managers.add(adNativeManager);
                return adNativeManager;
            case 13:
                Lazy eventLazy = EventUtils.eventLazy;
                Context context = AppKt.getAppContext();
                // The logger is built on the application context, not on an activity.
                return new AppEventsLogger(context);
            case 14:
                return MediaStore.Files.getContentUri("external");
            case 15:
                NotificationHelper notificationHelper = NotificationHelper.INSTANCE;
                // The Handler is bound to the main looper, so work posted to it runs on the UI
                // thread.
                return new Handler(Looper.getMainLooper());
            case 16:
                // The list holds the read permission first and then the write permission.
                return CollectionsKt.listOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE"});
            case 17:
                TrashUtils trashUtils = TrashUtils.INSTANCE;
                // The trash DAO comes from the database instance for the application context.
                return AppDatabase.Companion.getInstance(AppKt.getAppContext()).getTrashFileDao();
            case 18:
                return new CloudAccountAdapter();
            case 19:
                return unit;
            case 20:
                CloudFileAdapter cloudFileAdapter = new CloudFileAdapter();
                // The file type is set to NORMAL before the adapter is handed out.
                cloudFileAdapter.fileType = CloudFileType.NORMAL;
                return cloudFileAdapter;
            case 21:
                return new ReFileAdAdapter();
            case 22:
                // Kinds 21 and 22 each build a separate ReFileAdAdapter instance.
                return new ReFileAdAdapter();
            case 23:
                return new SparseArray();
            case 24:
                MainActivity.Companion companion6 = MainActivity.Companion;
                return unit;
            case 25:
                return new SparseArray();
            case 26:
                PdfSelectAdapter pdfSelectAdapter = new PdfSelectAdapter();
                // The select adapter is preset to the merge action.
                pdfSelectAdapter.selectAction = SelectAction.SELECT_MERGE;
                return pdfSelectAdapter;
            case 27:
                return unit;
            case 28:
                PremiumActivity.Companion companion7 = PremiumActivity.Companion;
                return new SubAdapter();
            default:
                Lazy lazy2 = BaseToolActivity.toolMapLazy;
                // Each call returns a new array of the three names.
                return new String[]{"inter_space_scan", "inter_battery_scan", "inter_process_scan"};
        }
    }
}
