/*
 * Two setters that apply a media URI to a MediaDescription builder and a text-direction heuristic
 * to a StaticLayout builder, changing each builder in place.
 */
package mediaext;

import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class MediaTextBuilders {
  public static void applyMediaUri(MediaDescription.Builder builder, Uri uri) {
    builder.setMediaUri(uri);
  }

  public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic heuristic) {
    builder.setTextDirection(heuristic);
  }
}
