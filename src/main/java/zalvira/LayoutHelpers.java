/*
 * Sets the display-cutout layout mode on window layout params and creates PrecomputedText
 * parameter builders from a paint.
 */
package zalvira;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class LayoutHelpers {
  public static void setCutoutModeAlways(WindowManager.LayoutParams params) {
    // ALWAYS lets the window extend into cutouts on every edge, whereas setCutoutModeShortEdges
    // limits this to the short edges. Both write the same field, so whichever helper runs last
    // wins.
    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
  }

  public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(TextPaint paint) {
    // The builder starts from the given paint; the caller sets other options on it before
    // building.
    return new PrecomputedText.Params.Builder(paint);
  }

  public static void setCutoutModeShortEdges(WindowManager.LayoutParams params) {
    params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
  }
}
