// Stand-in for OkHttp's Headers.Builder, used only by MultiDispatcher; compile-only, no job reaches it.
package http;

import java.util.List;

public class HeaderListBuilder {
    public List namesAndValues;
}
