// Stand-in for the Chartboost SDK (not served): internal type the app's merged lambdas name.
package com.chartboost.sdk.impl;

public class y1 {}
