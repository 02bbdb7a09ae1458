// Stand-in for a Facebook SDK class (shrunk name e0_2) that the install-referrer SDK fragment takes; compile-only, no job reaches it.
package com.facebook;

public class e0_2 {
}
