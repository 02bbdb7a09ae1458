// Stand-in for the Facebook SDK's SessionEventsState (shrunk name), used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.appevents;

import java.util.List;

public class v_2 {
    public List c;

    public v_2(com.facebook.internal.d identifiers, String anonymousAppDeviceGUID) {
    }

    public void a(e_2 event) {
    }
}
