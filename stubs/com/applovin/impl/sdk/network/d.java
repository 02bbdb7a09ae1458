// Stand-in for AppLovin's postback request (shrunk name), used only by room/e_2's kind 3 fragment; compile-only, no job reaches it.
package com.applovin.impl.sdk.network;

public class d {
}
