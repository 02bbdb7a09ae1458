/*
 * Registers the given callback with the dispatcher (API 33+) at PRIORITY_DEFAULT, the level used
 * for ordinary in-app back handling.
 */
package com.galnonex.brzyeec.afirst;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Registers a back callback at the default priority.
 */
public final class BackCallbacks {
    public static void registerDefault(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }
}
