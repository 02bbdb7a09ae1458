// Stand-in for the Facebook SDK's AppEventsLoggerImpl (shrunk name appevents.m_2): not served here; logs nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class m_2 {
    /** The SDK's background executor; read only by a merged SDK fragment that no job reaches. */
    public static ScheduledThreadPoolExecutor c;

    public m_2(Context context, String applicationId) {
    }

    /** logEvent(name, parameters). */
    public void e(String eventName, Bundle parameters) {
    }

    /** logEvent(name, valueToSum, parameters). */
    public void d(String eventName, double valueToSum, Bundle parameters) {
    }
}
