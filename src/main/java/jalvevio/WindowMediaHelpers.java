/*
 * Static wrappers that read rounded corners from insets or a display, and that fill
 * ApplicationMediaCapabilities, ContentInfo and JobInfo builders. The capabilities methods return
 * the builder they receive, so the result of createMediaCapabilitiesBuilder can be passed through
 * addHdr10, addHlg and the others in turn. The ContentInfo and JobInfo setters return nothing and
 * change the builder in place.
 */
package jalvevio;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.media.ApplicationMediaCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowMediaHelpers {
  public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
    // The platform returns null when no rounded corner is reported at that position.
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
  }

  public static ApplicationMediaCapabilities.Builder addHdr10(ApplicationMediaCapabilities.Builder builder) {
    // Each HDR helper adds one fixed feature string, so calling several of them declares several
    // supported types on the same builder.
    return builder.addSupportedHdrType("android.media.feature.hdr.hdr10");
  }

  public static ApplicationMediaCapabilities.Builder addHdr10Plus(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.hdr10_plus");
  }

  public static ApplicationMediaCapabilities.Builder addHlg(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.hlg");
  }

  public static ApplicationMediaCapabilities.Builder createMediaCapabilitiesBuilder() {
    return new ApplicationMediaCapabilities.Builder();
  }

  public static ApplicationMediaCapabilities.Builder addHevcVideoMimeType(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedVideoMimeType("video/hevc");
  }

  public static ContentInfo.Builder createContentInfoBuilder(ClipData contentData, int sourceId) {
    return new ContentInfo.Builder(contentData, sourceId);
  }

  /**
   * position is one of the RoundedCorner.POSITION_ constants; note the order, position first and
   * display second.
   */
  public static RoundedCorner getDisplayRoundedCorner(int position, Display display) {
    return display.getRoundedCorner(position);
  }

  public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
    return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
  }

  public static void setJobExpedited(JobInfo.Builder builder) {
    // Always sets expedited to true; this helper offers no way to clear it.
    builder.setExpedited(true);
  }

  public static void setContentFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
    builder.setLinkUri(uri);
  }

  public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }

  public static ApplicationMediaCapabilities.Builder addDolbyVisionHdrType(ApplicationMediaCapabilities.Builder builder) {
    return builder.addSupportedHdrType("android.media.feature.hdr.dolby_vision");
  }
}
