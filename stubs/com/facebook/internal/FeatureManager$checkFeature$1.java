// Stand-in for the Facebook SDK's feature check callback.
package com.facebook.internal;

/** Answers the callback with the feature's switch once gatekeepers are loaded. */
public final class FeatureManager$checkFeature$1 implements FetchedAppGateKeepersManager.Callback {
    private final FeatureManager.Callback callback;
    private final FeatureManager.Feature feature;

    public FeatureManager$checkFeature$1(FeatureManager.Callback callback, FeatureManager.Feature feature) {
        this.callback = callback;
        this.feature = feature;
    }

    @Override
    public void a() {
        callback.onCompleted(FeatureManager.isEnabled(feature));
    }
}
