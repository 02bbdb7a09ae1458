// Stand-in for GMS signin's internal zai (sign-in request), made by ParcelableCreator; compile-only, no job reaches it.
package signin;

import com.google.android.gms.common.internal.zat;

public class SignInRequestData {
    public SignInRequestData(int versionCode, zat request) {
    }
}
