/*
 * Forwards a native ad's load-finished flag, boxed as a Boolean, to the stored Kotlin function;
 * the callback's return value is ignored.
 */
package com.pelvivik.readpdf.ad;

import com.sv.base.BaseNative;

import kotlin.jvm.functions.Function1;

public final class NativeLoadCallback implements BaseNative.NativeLoadListener {
  public final Function1 callback;

  public NativeLoadCallback(Function1 f) {
    this.callback = f;
  }

  @Override
  public final void onLoadFinished(boolean bl) {
    NativeAd nativeAd = NativeAd.INSTANCE;
    Boolean bl2 = Boolean.valueOf(bl);
    this.callback.invoke(bl2);
  }
}
