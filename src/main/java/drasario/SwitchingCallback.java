/*
 * Routes several unrelated callback interfaces through one object whose int type, fixed at
 * construction, picks the branch each callback method runs. apply maps types 7 to 16 onto static
 * methods of com.applovin.impl.sdk.ad.b and any other type onto AppLovinNativeAdImpl.x.
 * onCompleted maps 19 to 28 onto Facebook SDK feature start-ups and any other value onto the
 * codeless indexing flag. create maps 0 and 1 to TransportRegistrar factories. Every method reads
 * the same type, so an instance built for one interface still answers the others through their
 * default branches, while a and onPurchasesUpdated ignore type entirely.
 */
package drasario;

import app.tasks.SdkTaskRunner;

import androidx.arch.core.util.Function;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.applovin.impl.adview.b;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.ub;
import com.facebook.FacebookSdk;
import com.facebook.UserSettingsManager;
import com.facebook.appevents.AppEventsManager;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.eventdeactivation.EventDeactivationManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FeatureManager$checkFeature$1;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.inmobi.media.Y9;
import com.pelvivik.readpdf.dialog.ExitAppDialog;
import com.pelvivik.readpdf.view.language.LanguageActivity;
import com.pelvivik.readpdf.view.main.MainEventListener;
import com.sv.base.BaseNative;

import java.util.List;

import kotlin.reflect.KProperty;

public final class SwitchingCallback implements ComponentFactory, PurchasesUpdatedListener, BaseNative.NativeListener, ub.b, Function,
    FacebookSdk.GraphRequestCreator, FeatureManager.Callback {
  /**
   * Read by apply, onCompleted, create and onShowResult; final, so an instance's routing never
   * changes after construction.
   */
  public final int type;

  public SwitchingCallback(int type) {
    this.type = type;
  }

  @Override
  public void a(Object value) {
    // Ignores type; the cast means any argument that is not a b throws ClassCastException.
    tr.d((b) value);
  }

  @Override
  public Object apply(Object input) {
    // The cast runs before the switch, so every type, the default included, needs a tl input, and
    // anything else throws ClassCastException.
    tl response = (tl) input;
    switch (type) {
      case 7:
        return com.applovin.impl.sdk.ad.b.C(response);
      case 8:
        return com.applovin.impl.sdk.ad.b.G(response);
      case 9:
        return com.applovin.impl.sdk.ad.b.x(response);
      case 10:
        return com.applovin.impl.sdk.ad.b.I(response);
      case 11:
        return com.applovin.impl.sdk.ad.b.y(response);
      case 12:
        return com.applovin.impl.sdk.ad.b.R(response);
      case 13:
        return com.applovin.impl.sdk.ad.b.P(response);
      case 14:
        return com.applovin.impl.sdk.ad.b.N(response);
      case 15:
        return com.applovin.impl.sdk.ad.b.O(response);
      case 16:
        return com.applovin.impl.sdk.ad.b.B(response);
      // Every type outside 7 to 16, such as 0 or 19, lands here, so an instance built for another
      // interface still returns a native-ad result from apply.
      default:
        return AppLovinNativeAdImpl.x(response);
    }
  }

  @Override
  public void onCompleted(boolean enabled) {
    switch (type) {
      case 19:
        {
          FacebookSdk sdk = FacebookSdk.a;
          // The three report checks run only when enabled is true and UserSettingsManager.b() also
          // returns true. Each wraps a MainEventListener with its own type (18, 19, 20) and hands
          // it to FetchedAppGateKeepersManager.c.
          if (enabled && UserSettingsManager.b()) {
            FeatureManager featureManager = FeatureManager.a;
            FeatureManager.Feature crashReport = FeatureManager.Feature.CrashReport;
            MainEventListener crashListener = new MainEventListener(18);
            FetchedAppGateKeepersManager.c(new FeatureManager$checkFeature$1(crashListener, crashReport));
            FeatureManager.Feature errorReport = FeatureManager.Feature.ErrorReport;
            MainEventListener errorListener = new MainEventListener(19);
            FetchedAppGateKeepersManager.c(new FeatureManager$checkFeature$1(errorListener, errorReport));
            FeatureManager.Feature anrReport = FeatureManager.Feature.AnrReport;
            MainEventListener anrListener = new MainEventListener(20);
            FetchedAppGateKeepersManager.c(new FeatureManager$checkFeature$1(anrListener, anrReport));
          }
          return;
        }
      case 20:
        {
          FacebookSdk sdk = FacebookSdk.a;
          // The block is skipped when CrashShieldHandler.b returns true for AppEventsManager; any
          // Throwable from the start-up goes to CrashShieldHandler.a instead of propagating.
          if (enabled && !CrashShieldHandler.b(AppEventsManager.class)) {
            try {
              AppEventsManager$start$1 starter = new AppEventsManager$start$1();
              // The starter is added to FetchedAppSettingsManager.e before c() is called, so it is
              // already in that collection when c() runs.
              FetchedAppSettingsManager.e.add(starter);
              FetchedAppSettingsManager.c();
            } catch (Throwable e) {
              CrashShieldHandler.a(AppEventsManager.class, e);
            }
          }
          return;
        }
      case 21:
        // Cases 21 to 23 only ever set their FacebookSdk flag to true; a false result leaves the
        // flag unchanged, since the else branch only reads FacebookSdk.a.
        if (enabled) {
          FacebookSdk.n = true;
        } else {
          FacebookSdk sdk = FacebookSdk.a;
        }
        return;
      case 22:
        if (enabled) {
          FacebookSdk.o = true;
        } else {
          FacebookSdk sdk = FacebookSdk.a;
        }
        return;
      case 23:
        if (enabled) {
          FacebookSdk.p = true;
        } else {
          FacebookSdk sdk = FacebookSdk.a;
        }
        return;
      case 24:
        if (enabled && !CrashShieldHandler.b(MetadataIndexer.class)) {
          try {
            try {
              // An Exception thrown while submitting to the executor is caught by the inner
              // handler and dropped; only other Throwables reach CrashShieldHandler.a.
              FacebookSdk.e().execute(new com.vungle.ads.internal.executor.a_2(5));
            } catch (Exception e) {
              FacebookSdk sdk = FacebookSdk.a;
            }
          } catch (Throwable e) {
            CrashShieldHandler.a(MetadataIndexer.class, e);
          }
        }
        return;
      case 25:
        if (enabled) {
          RestrictiveDataManager manager = RestrictiveDataManager.a;
          if (!CrashShieldHandler.b(RestrictiveDataManager.class)) {
            try {
              // The static flag b is set before a.b() runs, so it is already true during that call
              // and stays true if the call throws.
              RestrictiveDataManager.b = true;
              RestrictiveDataManager.a.b();
            } catch (Throwable e) {
              CrashShieldHandler.a(RestrictiveDataManager.class, e);
            }
          }
        }
        return;
      case 26:
        if (enabled) {
          ModelManager manager = ModelManager.a;
          if (!CrashShieldHandler.b(ModelManager.class)) {
            try {
              // As in case 24, an Exception from execute is silently ignored; only other
              // Throwables reach CrashShieldHandler.a.
              SdkTaskRunner sdkTaskRunner = new SdkTaskRunner(20);
              try {
                FacebookSdk.e().execute(sdkTaskRunner);
              } catch (Exception e) {}
            } catch (Throwable e) {
              CrashShieldHandler.a(ModelManager.class, e);
            }
          }
        }
        return;
      case 27:
        if (enabled) {
          EventDeactivationManager manager = EventDeactivationManager.a;
          if (!CrashShieldHandler.b(EventDeactivationManager.class)) {
            try {
              // Same order as case 25: the flag is set first, then a.a() runs.
              EventDeactivationManager.b = true;
              EventDeactivationManager.a.a();
            } catch (Throwable e) {
              CrashShieldHandler.a(EventDeactivationManager.class, e);
            }
          }
        }
        return;
      case 28:
        if (enabled) {
          InAppPurchaseManager manager = InAppPurchaseManager.a;
          if (!CrashShieldHandler.b(InAppPurchaseManager.class)) {
            try {
              // Flag b is set to true before InAppPurchaseManager.a() is called, so it is already
              // set while that call runs.
              InAppPurchaseManager.b.set(true);
              InAppPurchaseManager.a();
            } catch (Throwable e) {
              CrashShieldHandler.a(InAppPurchaseManager.class, e);
            }
          }
        }
        return;
      default:
        {
          // Any type outside 19 to 28 lands here. CodelessManager.e is set to match enabled, so
          // unlike the cases above, a false result turns the flag off.
          String tag = ActivityLifecycleTracker.a;
          if (enabled) {
            ViewIndexingTrigger trigger = CodelessManager.a;
            if (!CrashShieldHandler.b(CodelessManager.class)) {
              try {
                CodelessManager.e.set(true);
              } catch (Throwable e) {
                CrashShieldHandler.a(CodelessManager.class, e);
              }
            }
          } else {
            ViewIndexingTrigger trigger = CodelessManager.a;
            if (!CrashShieldHandler.b(CodelessManager.class)) {
              try {
                CodelessManager.e.set(false);
              } catch (Throwable e) {
                CrashShieldHandler.a(CodelessManager.class, e);
              }
            }
          }
          return;
        }
    }
  }

  @Override
  public Object create(ComponentContainer container) {
    switch (type) {
      case 0:
        // Type 0 maps to c, type 1 to b and every other type to a, so an instance built for apply
        // or onCompleted answers create with a.
        return TransportRegistrar.c(container);
      case 1:
        return TransportRegistrar.b(container);
      default:
        return TransportRegistrar.a(container);
    }
  }

  @Override
  public void onShowResult(boolean shown) {
    // Both branches return without acting, so the shown result is ignored for every type.
    switch (type) {
      case 4:
        {
          return;
        }
      default:
        {
          return;
        }
    }
  }

  @Override
  public void onPurchasesUpdated(BillingResult result, List purchases) {
    // Ignores type and passes both arguments unchanged to Y9.a.
    Y9.a(result, purchases);
  }
}
