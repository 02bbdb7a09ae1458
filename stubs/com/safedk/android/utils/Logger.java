// Stand-in for SafeDK's logger (com.safedk.android.utils.Logger): not served here; logs nothing.
package com.safedk.android.utils;

public class Logger {
    public static void d(String message) {
    }
}
