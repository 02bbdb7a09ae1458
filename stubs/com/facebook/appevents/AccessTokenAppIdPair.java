// Stand-in for the Facebook SDK's AccessTokenAppIdPair, used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.appevents;

public class AccessTokenAppIdPair {
}
