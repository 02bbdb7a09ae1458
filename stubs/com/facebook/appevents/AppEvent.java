// Stand-in for the Facebook SDK's AppEvent, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

public class AppEvent {
}
