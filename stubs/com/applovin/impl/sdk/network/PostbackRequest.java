// Stand-in for AppLovin's postback request, used only by CapturedArgsTask's kind 3; compile-only, no job reaches it.
package com.applovin.impl.sdk.network;

public class PostbackRequest {
}
