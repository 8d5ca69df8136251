/*
 * Static wrappers for application info flags, typed parcelable reads from intents and bundles, and
 * registering back callbacks at fixed priorities.
 */
package telnevo;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.c;

import com.fyber.inneractive.sdk.activities.b;
import com.fyber.inneractive.sdk.web.t;
import com.inmobi.media.Z5;
import com.pelvivik.readpdf.data.entity.FileModel;

import java.util.ArrayList;

public abstract class BackCallbackHelpers {
  public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
    return PackageManager.ApplicationInfoFlags.of(128L);
  }

  public static Object getLpTelemetryControlInfo(Intent intent) {
    // The class-typed overloads return null when the key is absent.
    return intent.getParcelableExtra("lpTelemetryControlInfo", Z5.class);
  }

  public static Object getDialogIntent(Bundle instanceState) {
    return instanceState.getParcelable("dialog.intent", PendingIntent.class);
  }

  /**
   * The result is a list of FileModel read under the "file_model_list" key, or null when that key
   * is absent.
   */
  public static ArrayList getFileModelList(Intent intent) {
    return intent.getParcelableArrayListExtra("file_model_list", FileModel.class);
  }

  public static void registerAppCompatBackCallback(OnBackInvokedDispatcher dispatcher, c callback) {
    // Priority 1000000 is higher than the 0 used by the other three helpers, so the dispatcher
    // invokes this callback ahead of those.
    dispatcher.registerOnBackInvokedCallback(1000000, callback);
  }

  public static void registerActivityBackCallback(OnBackInvokedDispatcher dispatcher, b callback) {
    // These three helpers differ only in the callback type they accept; all register at priority
    // 0.
    dispatcher.registerOnBackInvokedCallback(0, callback);
  }

  public static void registerTaskBackCallback(OnBackInvokedDispatcher dispatcher, t callback) {
    dispatcher.registerOnBackInvokedCallback(0, callback);
  }

  public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
    dispatcher.registerOnBackInvokedCallback(0, callback);
  }
}
