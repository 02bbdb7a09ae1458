// Stand-in for an AppLovin ad view internal, used only by CapturedArgsTask's kind 2; compile-only, no job reaches it.
package com.applovin.impl.adview;

public class a_2 {
    public static void m(a_2 adView, String first, String second) {
    }
}
