// Stand-in for AppLovin's AppLovinPostbackListener, used only by CapturedArgsTask's kind 3; compile-only, no job reaches it.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
