/*
 * Builds one flat HashMap describing the app, device, locale, screen, network and run environment,
 * with each built value turned into a string. Generated ids are kept in SpUtils preferences so
 * that later calls reuse them, and the install referrer stored by ParamsHelper$1 is read back as
 * "rf". Device-environment checks (developer mode, emulator, VPN, root) are each guarded so that a
 * failure yields "false" instead of aborting the build. Extra parameters stored as JSON are merged
 * last, so they override any built key with the same name.
 */
package com.sv.base_params.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.sv.base_params.IProvider;
import com.sv.base_params.utils.ParamsHelper;
import com.sv.base_params.utils.SpUtils;
import com.sv.base_params.utils.SystemUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

public class BaseRequestParams {

    public static HashMap buildParams() {
        HashMap map = new HashMap();
        // This context is used only for the developer-mode and VPN checks; every other lookup goes
        // through Utils.getApp() directly.
        Context context = IProvider.appContext;
        if (context == null) {
            context = Utils.getApp();
        }
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        map.put("app", Utils.getApp().getPackageName());
        map.put("avc", String.valueOf(AppUtils.getAppVersionCode()));
        String did;
        // The device id is created once and persisted; InitTask writes the same key, and whichever
        // stores first wins, because InitTask keeps a stored value.
        String storedDid = SpUtils.getString("pref_request_params_did", "");
        did = storedDid;
        if (storedDid.equals("")) {
            String uuid = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_did", uuid);
            did = uuid;
        }
        map.put("did", did);
        String androidID = Settings.Secure.getString(Utils.getApp().getContentResolver(), "android_id");
        // Null, and one fixed value, are both reported as an empty string.
        if ("9774d56d682e549c".equals(androidID) || androidID == null) {
            androidID = "";
        }
        map.put("andid", androidID);
        map.put("sw", String.valueOf(ConvertUtils.px2dp(ScreenUtils.getScreenWidth())));
        map.put("lang", LanguageUtils.getSystemLanguage().getLanguage());
        map.put("os", "android");
        map.put("osv", String.valueOf(Build.VERSION.SDK_INT));
        map.put("mfr", Build.MANUFACTURER);
        map.put("brand", Build.BRAND);
        String model = Build.MODEL;
        String model2 = "";
        if (model != null) {
            // The replacement is the still-empty model2, so every whitespace run is removed, e.g.
            // "Pixel 7 Pro" becomes "Pixel7Pro".
            model2 = model.trim().replaceAll("\\s*", model2);
        }
        map.put("model", model2);
        WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // Height comes from the display's real size; without a WindowManager, -1 is converted
        // instead.
        int realHeight = -1;
        if (windowManager != null) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            realHeight = point.y;
        }
        map.put("sh", String.valueOf(ConvertUtils.px2dp(realHeight)));
        // Orientation value 1 is portrait; any other value, including undefined, is reported as
        // landscape.
        map.put("so", Utils.getApp().getResources().getConfiguration().orientation == 1 ? "portrait" : "landscape");
        // Drops the 8-character "NETWORK_" enum prefix, so NETWORK_WIFI becomes "wifi".
        map.put("nt", NetworkUtils.getNetworkType().name().substring(8).toLowerCase());
        // Milliseconds become whole hours, truncated toward zero: +5:30 is 19,800,000 ms, which
        // gives 5.
        map.put("tzoff", String.valueOf((TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60) / 60 / 1000));
        // Empty until ParamsHelper$1 has stored a referrer.
        map.put("rf", SpUtils.getString("pref_request_params_ref", ""));
        map.put("dl", "");
        // Separate from did, but with the same create-once pattern under its own key.
        String uid = SpUtils.getString("pref_request_params_uid", "");
        if (uid.equals("")) {
            uid = UUID.randomUUID().toString();
            SpUtils.putString("pref_request_params_uid", uid);
        }
        map.put("uid", uid);
        map.put("fi", String.valueOf(ParamsHelper.firstInstall()));
        map.put("dpi", String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi));
        boolean isDev = false;
        // Developer mode is true if ADB or the developer settings are enabled; otherwise it is
        // true if any listed package is installed.
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0 || Settings.Secure.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            isDev = true;
        } else {
            String[] testPackagesStr = "com.android.testcases,com.android.changesettings,androidx.test.tools.crawler,com.syntheticsoft.telecomm,com.android.google.gce.gceservice".split(",");
            PackageManager packageManager = context.getPackageManager();
            for (String packageName : testPackagesStr) {
                try {
                    // A missing package throws NameNotFoundException, so the empty catch is the
                    // normal "not installed" path.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                    isDev = true;
                    break;
                } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                }
            }
        }
        map.put("dv", String.valueOf(isDev));
        boolean isEmu = false;
        try {
            // Any matching build property marks an emulator; only when none match are the listed
            // file paths checked for existence.
            if (!(Build.MANUFACTURER.contains("Genymotion") ||
                    Build.MODEL.contains("google_sdk") ||
                    Build.MODEL.toLowerCase().contains("droid4x") ||
                    Build.MODEL.contains("Emulator") ||
                    Build.MODEL.contains("Android SDK built for x86") ||
                    Objects.equals(Build.HARDWARE, "goldfish") ||
                    Objects.equals(Build.HARDWARE, "vbox86") ||
                    Build.HARDWARE.toLowerCase().contains("nox") ||
                    Build.FINGERPRINT.startsWith("generic") ||
                    Objects.equals(Build.PRODUCT, "sdk") ||
                    Objects.equals(Build.PRODUCT, "google_sdk") ||
                    Objects.equals(Build.PRODUCT, "sdk_x86") ||
                    Objects.equals(Build.PRODUCT, "vbox86p") ||
                    Build.PRODUCT.toLowerCase().contains("nox") ||
                    (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")))) {
                for (String s : Arrays.asList("/dev/socket/genyd", "/dev/socket/baseband_genyd", "/dev/socket/qemud", "/dev/qemu_pipe", "ueventd.android_x86.rc", "x86.prop", "ueventd.ttVM_x86.rc", "init.ttVM_x86.rc", "fstab.ttVM_x86", "fstab.vbox86", "init.vbox86.rc", "ueventd.vbox86.rc", "fstab.andy", "ueventd.andy.rc", "fstab.nox", "init.nox.rc", "ueventd.nox.rc")) {
                    if (new File(s).exists()) {
                        isEmu = true;
                        break;
                    }
                }
            } else {
                isEmu = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("mu", String.valueOf(isEmu));
        boolean vpn = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Below API 23 no active network is looked up, and null is passed on; any exception
            // leaves "iv" false.
            Network activeNetwork = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? connectivityManager.getActiveNetwork() : null;
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                vpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("iv", String.valueOf(vpn));
        // Unlike "dv", this reflects only the ADB setting.
        map.put("iadb", String.valueOf(Settings.Secure.getInt(Utils.getApp().getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0));
        // Build tags containing "test-keys" are checked only when neither binary is found.
        boolean rt = SystemUtils.hasBinary("su") || SystemUtils.hasBinary("busybox");
        if (!rt) {
            String tags = Build.TAGS;
            rt = tags != null && tags.contains("test-keys");
        }
        map.put("rt", String.valueOf(rt));
        try {
            // Stored JSON defaults to "{}"; its values keep their parsed types, not strings, and a
            // parse failure leaves the map as built.
            map.putAll(GsonUtils.getGson().fromJson(SpUtils.getString("sp_params", "{}"), Map.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
