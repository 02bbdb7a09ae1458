// Stand-in for play-services-base's ResolveAccountResponse (zav), read by ParcelableCreator; compile-only, no job reaches it.
package com.google.android.gms.common.internal;

import android.os.Parcelable;

public class zav {
    /**
     * Null until assigned.
     */
    public static Parcelable.Creator CREATOR;
}
