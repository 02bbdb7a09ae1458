// Stand-in for the Facebook SDK's SessionEventsState, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

import java.util.List;

public class SessionEventsState {
    public List c;

    public SessionEventsState(com.facebook.internal.AttributionIdentifiers identifiers, String anonymousAppDeviceGUID) {
    }

    public void a(AppEvent event) {
    }
}
