// Stand-in for the Facebook SDK's AppEventsLoggerImpl (not served): logs nothing.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class AppEventsLoggerImpl {
    /** The SDK's background executor; read only by InstallReferrerListener's SDK kind, which no job reaches. */
    public static ScheduledThreadPoolExecutor c;

    public AppEventsLoggerImpl(Context context, String applicationId) {
    }

    /** logEvent(name, parameters). */
    public void e(String eventName, Bundle parameters) {
    }

    /** logEvent(name, valueToSum, parameters). */
    public void d(String eventName, double valueToSum, Bundle parameters) {
    }
}
