// Stand-in for the Facebook SDK's AppEventsLogger anonymous-id lookup, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

import android.content.Context;

public final class AnonymousDeviceId {
    public static String get(Context context) {
        // This always gives null, whereas the SDK always returns an id.
        return null;
    }
}
