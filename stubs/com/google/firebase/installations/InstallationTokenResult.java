// Stand-in for Firebase Installations' InstallationTokenResult, used only by MultiDispatcher; compile-only, no job reaches it.
package com.google.firebase.installations;

public class InstallationTokenResult {
}
