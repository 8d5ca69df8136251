/*
 * Sits between a native ad's show callback and the wrapped listener, and adjusts the ad container
 * before passing the result on. In mode 0 it stores the container in NativeAd's static
 * containerRef and reports true whatever the outcome. In any other mode it hides the container on
 * failure, shows it on success, and forwards the real result.
 */
package com.pelvivik.readpdf.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.sv.base.BaseNative;

import java.lang.ref.WeakReference;

public final class NativeAdListener implements BaseNative.NativeListener {
  public final int mode;
  public final FrameLayout adContainer;
  public final BaseNative.NativeListener listener;

  public NativeAdListener(FrameLayout frameLayout, BaseNative.NativeListener nativeListener, int mode) {
    this.mode = mode;
    this.adContainer = frameLayout;
    this.listener = nativeListener;
  }

  @Override
  public final void onShowResult(boolean bl) {
    BaseNative.NativeListener listener = this.listener;
    View container = this.adContainer;
    // Mode 0 remembers the container and always reports success;
    // any other mode shows or hides the container by the result.
    switch (this.mode) {
      case 0: {
        NativeAd nativeAd = NativeAd.INSTANCE;
        // Held weakly, so this static field does not keep the container view alive.
        NativeAd.containerRef = new WeakReference(container);
        listener.onShowResult(true);
        return;
      }
      default: {
        NativeAd nativeAd = NativeAd.INSTANCE;
        if (!bl) {
          container.setVisibility(View.GONE);
        } else {
          container.setVisibility(View.VISIBLE);
        }
        listener.onShowResult(bl);
        return;
      }
    }
  }
}
