// Stand-in for the Facebook SDK's AppEvent (shrunk name), used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.appevents;

public class e_2 {
}
