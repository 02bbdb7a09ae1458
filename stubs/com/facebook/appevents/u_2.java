// Stand-in for the Facebook SDK's PersistedEvents (shrunk name), used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.appevents;

import java.util.HashMap;

public class u_2 {
    public HashMap b;
}
