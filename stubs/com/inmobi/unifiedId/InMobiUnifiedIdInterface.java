// Stand-in for the InMobi SDK (not served): internal type the app's merged lambdas name.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {}
