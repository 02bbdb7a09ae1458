// Stand-in for GMS signin's internal zak (sign-in response), made by ParcelableCreator; compile-only, no job reaches it.
package signin;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;

public class SignInResponseData {
    public SignInResponseData(int versionCode, ConnectionResult result, zav response) {
    }
}
