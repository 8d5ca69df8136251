// Stand-in for the InMobi SDK (not served): internal type the app's merged lambdas name.
package com.inmobi.commons.core.configs;

public class AdConfig {}
