/*
 * Maps a font name to an integer resource id, optionally with fallback.
 */
package font.provider;

import android.content.Context;

public interface FontIdResolver {
    int resolveResourceIdByName(Context context, String name);

    int resolveResourceId(Context context, String name, boolean useFallback);
}
