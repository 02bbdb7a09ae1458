// Stand-in for the Facebook SDK's PersistedEvents, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

import java.util.HashMap;

public class PersistedEvents {
    public HashMap b;
}
