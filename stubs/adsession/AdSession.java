// Stand-in for the IAB OMID AdSession, used only by MultiDispatcher; compile-only, no job reaches it.
package adsession;

import java.lang.ref.WeakReference;

public class AdSession {
    public WeakReference viewReference;
}
