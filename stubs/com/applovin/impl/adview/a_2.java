// Stand-in for the AppLovin SDK (not rebuilt): internal type the app's merged lambdas name.
package com.applovin.impl.adview;

public class a_2 {}
