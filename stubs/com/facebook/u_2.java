// Stand-in for the Facebook SDK's AuthenticationToken (shrunk name), made by a parcel creator fragment; compile-only, no job reaches it.
package com.facebook;

import android.os.Parcel;

public class u_2 {
    public u_2(Parcel parcel) {
    }
}
