// Stand-in for the InMobi SDK (not served): internal type the app's merged lambdas name.
package com.inmobi.media;

public class V1 {}
