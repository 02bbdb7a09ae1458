// Stand-in for Audience Network's WrappedParcelable, made by ParcelableCreator; compile-only, no job reaches it.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public WrappedParcelable(Parcel parcel) {
    }
}
