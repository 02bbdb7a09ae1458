// Stand-in for Firebase In-App Messaging's InstallationIdResult, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.firebase.inappmessaging.internal;

import com.google.firebase.installations.InstallationTokenResult;

public class InstallationIdResult {
    public static InstallationIdResult create(String installationId, InstallationTokenResult token) {
        // Always null, and the arguments are ignored.
        return null;
    }
}
