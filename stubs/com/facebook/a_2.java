// Stand-in for the Facebook SDK's AccessToken (shrunk name), made by a parcel creator fragment; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class a_2 {
    public a_2(Parcel parcel) {
    }
}
