// Stand-in for GMS signin's internal zaa (auth result), made by ParcelableCreator; compile-only, no job reaches it.
package signin;

import android.content.Intent;

public class AuthResultData {
    public AuthResultData(int versionCode, int connectionResultCode, Intent resolution) {
    }
}
