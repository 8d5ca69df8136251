/*
 * Passes the fullscreen ad manager's load result to a Kotlin function: onLoadResult boxes the flag
 * and calls the stored callback, ignoring its return value.
 */
package com.pelvivik.readpdf.ad;

import com.sv.manager.AdFullscreenManager;

import kotlin.jvm.functions.Function1;

public final class AdLoadCallback implements AdFullscreenManager.FullScreenManagerLoadCallBack {
  public final Function1 callback;

  public AdLoadCallback(Function1 f) {
    this.callback = f;
  }

  @Override
  public final void onLoadResult(boolean bl) {
    Boolean bl2 = Boolean.valueOf(bl);
    this.callback.invoke(bl2);
  }
}
