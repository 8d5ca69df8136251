/*
 * Static wrappers over window insets, insets animation, SDK extension and process-exit APIs. Each
 * passes its arguments through and returns the platform result, with no shared state.
 */
package jalvevio;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class InsetsHelpers {
  public static int getSdkExtensionVersion() {
    // Queries the extension version for SDK level 30 (Android R).
    return SdkExtensions.getExtensionVersion(30);
  }

  public static Insets getSystemGesturesInsets(WindowInsets insets) {
    return insets.getInsets(WindowInsets.Type.systemGestures());
  }

  public static WindowInsetsAnimation.Bounds createInsetsBounds(Insets lowerBound, Insets upperBound) {
    return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
  }

  public static WindowInsetsAnimation createInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
    return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
  }

  public static List getHistoricalProcessExitReasons(ActivityManager manager, String packageName) {
    // Returns at most 10 exit records for packageName; pid 0 asks for records from any process of
    // that package.
    return manager.getHistoricalProcessExitReasons(packageName, 0, 10);
  }

  public static void noOp() {

  }

  public static void setInsetsForType(WindowInsets.Builder builder, int type, Insets insets) {
    // type is an insets type mask such as WindowInsets.Type.systemGestures(); the builder is
    // updated in place.
    builder.setInsets(type, insets);
  }

  public static Insets getDisplayCutoutInsets(WindowInsets insets) {
    return insets.getInsets(WindowInsets.Type.displayCutout());
  }
}
