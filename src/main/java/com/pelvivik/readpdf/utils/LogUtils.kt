package com.pelvivik.readpdf.utils

object LogUtils {
  /**
   * Lets Java callers use LogUtils.log as a static method.
   */
  @JvmStatic
  fun log(msg: String) {
    // Intentionally does nothing.
  }
}
