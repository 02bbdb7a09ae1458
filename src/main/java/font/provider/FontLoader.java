/*
 * Loads a font by id, using a resolver, into a LoadResult.
 */
package font.provider;

import android.content.Context;

import loader.LoadResult;

public interface FontLoader {
    LoadResult load(Context context, String fontId, FontIdResolver resolver);
}
