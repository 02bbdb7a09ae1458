// Stand-in for AppLovin's AppLovinPostbackListener, used only by room/e_2's kind 3; compile-only, no job reaches it.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
