// Stand-in for ExoPlayer's ColorInfo.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Bundleable;

/** Colour space, range, transfer and HDR info; h..k are its bundle keys. */
public final class ColorInfo implements Bundleable {
    public static final String h = "0";
    public static final String i = "1";
    public static final String j = "2";
    public static final String k = "3";

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
