// Stand-in for AppLovin's PostbackService, used only by CapturedArgsTask's kind 3; compile-only, no job reaches it.
package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

public class PostbackService {
    public static void dispatchPostback(PostbackService service, PostbackRequest request, AppLovinPostbackListener listener) {
    }
}
