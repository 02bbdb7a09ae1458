// Stand-in for GMS auth's GoogleSignInAccount, made by ParcelableCreator; compile-only, no job reaches it.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.ArrayList;

public class GoogleSignInAccount {
    /**
     * Keeps none of its arguments.
     */
    public GoogleSignInAccount(int versionCode, String id, String idToken, String email, String displayName, Uri photoUrl,
            String serverAuthCode, long expirationTimeSecs, String obfuscatedIdentifier, ArrayList scopes,
            String givenName, String familyName) {
    }
}
