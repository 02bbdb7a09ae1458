// Stand-in for a Facebook SDK class that InstallReferrerListener takes; compile-only, no job reaches it.
package com.facebook;

public class ReferrerCallback {
}
