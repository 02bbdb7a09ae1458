// Stand-in for the Facebook SDK's Profile (shrunk name), made by a parcel creator fragment; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class f0_2 {
    public f0_2(Parcel parcel) {
    }
}
