// Stand-in for play-services-base's ResolveAccountRequest (zat), read by ParcelableCreator; compile-only, no job reaches it.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class zat {
    /**
     * Null until assigned.
     */
    public static Parcelable.Creator CREATOR;
}
