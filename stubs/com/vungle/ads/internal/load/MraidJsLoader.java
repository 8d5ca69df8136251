// Stand-in for the Vungle SDK (not served): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.downloader.Downloader;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.util.PathProvider;

public class MraidJsLoader {
    public static void a(DownloadResultListener listener, PathProvider pathProvider, Downloader downloader, VungleThreadPoolExecutor executor) {}

    public interface DownloadResultListener {}
}
