// Stand-in for the Facebook SDK's AttributionIdentifiers, used only by MultiDispatcher; compile-only, no job reaches it.
package com.facebook.internal;

public class AttributionIdentifiers {
}
