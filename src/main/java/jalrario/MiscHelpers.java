/*
 * Three unrelated single-call wrappers for a crypto pattern, a progress indicator and a locale
 * list comparison.
 */
package jalrario;

import android.media.MediaCodec;
import android.os.LocaleList;

import com.google.android.material.progressindicator.BaseProgressIndicator;

public abstract class MiscHelpers {
  public static void resetPattern(MediaCodec.CryptoInfo.Pattern pattern) {
    // Sets both the encrypt-block and skip-block counts to 0.
    pattern.set(0, 0);
  }

  public static void setProgressAnimated(BaseProgressIndicator<?> indicator, int progress) {
    indicator.setProgress(progress, true);
  }

  public static boolean localeListEquals(Object localeList, LocaleList list) {
    // equals is called on list, so list must not be null while localeList may be.
    return list.equals(localeList);
  }
}
