// Stand-in for Glide's ResourceTranscoder, used only by AdHolder's transcode fragment; compile-only, no job reaches it.
package transcode;

import engine.Dispatchable;
import load.LoadOptions;

public interface ResourceTranscoder {
    Dispatchable transcode(Dispatchable toTranscode, LoadOptions options);
}
