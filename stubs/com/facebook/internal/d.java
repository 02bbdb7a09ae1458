// Stand-in for the Facebook SDK's AttributionIdentifiers (shrunk name), used only by a MultiDispatcher fragment; compile-only, no job reaches it.
package com.facebook.internal;

public class d {
}
