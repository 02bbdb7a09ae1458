/*
 * Gathers three unrelated helpers: a battery capacity read through reflection, error logging under
 * the tag "App", and a null check.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

/** Small helpers: the battery's design capacity, an error log and a null check. */
public final class MiscHelpers {
    /** Design capacity of the battery in mAh, from the platform power profile; 0 when unknown. */
    public static double batteryCapacity(Context context) {
        try {
            // Any failure, from a missing class to a failing call, is caught and gives 0.
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(context);
            // A null result fails when unboxed, which the catch also turns into 0.
            return (Double) profile.getMethod("getBatteryCapacity").invoke(instance);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Logs an error. */
    public static void logError(String message, Throwable error) {
        Log.e("App", message, error);
    }

    /** Throws a NullPointerException naming the argument when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            // The exception message is only the given name.
            throw new NullPointerException(name);
        }
    }
}
