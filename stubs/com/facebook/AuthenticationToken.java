// Stand-in for the Facebook SDK's AuthenticationToken, made by ParcelableCreator; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class AuthenticationToken {
    public AuthenticationToken(Parcel parcel) {
    }
}
