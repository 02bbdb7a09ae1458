// Stand-in for GMS signin's internal zag (granted scopes), made by ParcelableCreator; compile-only, no job reaches it.
package signin;

import java.util.ArrayList;

public class ScopeGrant {
    public ScopeGrant(ArrayList scopes, String token) {
    }
}
