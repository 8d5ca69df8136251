// Stand-in for the AppLovin SDK (not rebuilt): internal class whose static member the app's merged lambdas call; it does nothing here.
package com.applovin.impl.communicator;

import com.applovin.communicator.AppLovinCommunicatorMessage;

public class MessagingServiceImpl {
    public static void c(AppLovinCommunicatorMessage message) {}
}
