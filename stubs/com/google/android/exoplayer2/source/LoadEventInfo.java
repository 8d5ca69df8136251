// Stand-in for ExoPlayer's LoadEventInfo.
package com.google.android.exoplayer2.source;

public class LoadEventInfo {
}
