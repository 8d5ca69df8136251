// Stand-in for the IronSource (LevelPlay) SDK (not rebuilt): internal type the app's merged lambdas name.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {}
