// Stand-in for the Vungle SDK (not served): internal type the app's merged lambdas name.
package com.vungle.ads.internal.downloader;

public class DownloadRequest {}
