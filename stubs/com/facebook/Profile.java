// Stand-in for the Facebook SDK's Profile, made by ParcelableCreator; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class Profile {
    public Profile(Parcel parcel) {
    }
}
