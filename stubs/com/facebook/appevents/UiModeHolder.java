// Stand-in for a Facebook SDK holder of the UiModeManager, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.appevents;

import android.app.UiModeManager;

public final class UiModeHolder {
    public static UiModeManager uiModeManager;
}
