// Stand-in for AppLovin's PostbackService, used only by room/e_2's kind 3; compile-only, no job reaches it.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class b_2 {
    public static void e(b_2 service, d request, AppLovinPostbackListener listener) {
    }
}
