package com.google.android.exoplayer2.video

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.text.Editable
import androidx.activity.result.ActivityResultCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.datatransport.Transformer
import com.google.android.exoplayer2.Bundleable
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.ClampedCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.pelvivik.readpdf.utils.PurchaseHelper
import com.sv.base.BaseBanner
import com.sv.base.BaseNative
import com.sv.core.SdkHelper
import java.nio.charset.Charset

/**
 * Methods that depend on type switch on it; all the others ignore it.
 */
class a_2(val type: Int) :
    Bundleable.Creator<Bundleable>,
    ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter,
    LibraryVersionComponent.VersionExtractor<Context>,
    ComponentRegistrarProcessor,
    Deferred.DeferredHandler<Any?>,
    Transformer<CrashlyticsReport, ByteArray>,
    ComponentFactory<Any>,
    FirebaseAppLifecycleListener,
    BaseBanner.BannerShowListener,
    OnCompleteListener<Any>, PurchasesUpdatedListener, ActivityResultCallback<Any?>, SdkHelper.RequestCallBack,
    BaseNative.NativeListener {
    /**
     * The listener argument is not kept; only type 9 is recorded.
     */
    constructor(crashlyticsRemoteConfigListener: CrashlyticsRemoteConfigListener) : this(9)

    override fun apply(cornerSize: CornerSize): CornerSize {
        return if (cornerSize is AbsoluteCornerSize) {
            val cor = cornerSize as AbsoluteCornerSize
            // Only absolute sizes are wrapped in a clamped size; any other corner size is returned
            // unchanged.
            ClampedCornerSize(cor.a)
        } else {
            cornerSize
        }
    }

    /**
     * The report is encoded as JSON text, then turned into UTF-8 bytes.
     */
    override fun apply(crashlyticsReport: CrashlyticsReport): ByteArray {
        //transformReportToBytes
        return CrashlyticsReportJsonTransform.a.encode(crashlyticsReport)
            .toByteArray(Charset.forName("UTF-8"))
    }

    override fun onShown() {
        // Nothing to do when the banner is shown
    }

    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.getComponents()
    }

    override fun countLength(charSequence: Editable?): Int {
        // Null text counts as length 0.
        return charSequence?.length ?: 0
    }

    override fun create(componentContainer: ComponentContainer): Any {
        // Types 11 and 13 to 17 map to specific factories; every other type falls through to
        // FirebaseSessionsRegistrar.b.
        return when (type) {
            11 -> FirebaseInstallationsRegistrar.a(componentContainer)
            13 -> FirebaseSessionsRegistrar.f(componentContainer)
            14 -> FirebaseSessionsRegistrar.e(componentContainer)
            15 -> FirebaseSessionsRegistrar.d(componentContainer)
            16 -> FirebaseSessionsRegistrar.c(componentContainer)
            17 -> FirebaseSessionsRegistrar.a(componentContainer)
            else -> FirebaseSessionsRegistrar.b(componentContainer)
        }
    }

    override fun extract(context: Context): String {
        return when (type) {
            // Gives an empty string when applicationInfo is null.
            3 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                if (applicationInfo != null) {
                    applicationInfo.targetSdkVersion.toString()
                } else {
                    ""
                }
            }

            4 -> {
                val applicationInfo: ApplicationInfo? = context.applicationInfo
                // ApplicationInfo.minSdkVersion exists only from API 24, so older releases give an
                // empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }

            5 -> {
                val sdk = Build.VERSION.SDK_INT
                context.packageManager.run {
                    // Checks run in order, so the first matching feature wins. Automotive is
                    // checked only from API 23 and embedded from API 26. No match gives "".
                    when {
                        hasSystemFeature("android.hardware.type.television") -> "tv"
                        hasSystemFeature("android.hardware.type.watch") -> "watch"
                        sdk >= 23 && hasSystemFeature("android.hardware.type.automotive") -> "auto"
                        sdk >= 26 && hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                        else -> ""
                    }
                }
            }
            else -> {
                val manager = context.packageManager
                // This is null when no installer is recorded for the package, which gives an empty
                // string.
                val installerPackageNameValue = manager.getInstallerPackageName(context.packageName)
                if (installerPackageNameValue != null) {
                    FirebaseCommonRegistrar.a(installerPackageNameValue)
                } else {
                    ""
                }
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Missing keys read as -1 for the three integers and null for the byte array.
        return ColorInfo(
            bundle.getInt(ColorInfo.h, -1),
            bundle.getInt(ColorInfo.i, -1),
            bundle.getInt(ColorInfo.j, -1),
            bundle.getByteArray(ColorInfo.k)
        )
    }

    override fun onComplete(result: Task<Any>) {
        //ignore
    }

    override fun onComplete2() {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The result is forwarded only if PurchaseHelper currently holds a callback; otherwise it
        // is dropped.
        PurchaseHelper.purchaseCallback?.invoke(billingResult, purchases)
    }

    override fun handle(provider: Provider<Any?>) {
        when (type) {
            // Type 8 leaves the provider untouched; every other type fetches the interop and calls
            // it before logging.
            8 -> {
                // Nothing to register for this handler
            }
            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).a()
                Logger.b.b("Registering RemoteConfig Rollouts subscriber", null)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The registered result callbacks ignore their results
    }

    override fun onShowResult(shown: Boolean) {
    }
}
