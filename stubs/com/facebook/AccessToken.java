// Stand-in for the Facebook SDK's AccessToken, made by ParcelableCreator; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class AccessToken {
    public AccessToken(Parcel parcel) {
    }
}
