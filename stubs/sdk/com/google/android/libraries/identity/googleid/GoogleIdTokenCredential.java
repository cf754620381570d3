// Stand-in for Google Identity (googleid): a Google ID credential, its id (the email) and id token kept in the
// credential's Bundle. The stand-in CredentialManager makes them with the token "local-google-token:<email>".
package com.google.android.libraries.identity.googleid;

import android.net.Uri;
import android.os.Bundle;

import androidx.credentials.CustomCredential;

public class GoogleIdTokenCredential extends CustomCredential {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";

    public GoogleIdTokenCredential(String id, String idToken) {
        super(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, bundle(id, idToken));
    }

    private static Bundle bundle(String id, String idToken) {
        Bundle data = new Bundle();
        data.putString("id", id);
        data.putString("idToken", idToken);
        return data;
    }

    public static GoogleIdTokenCredential createFrom(Bundle data) {
        return new GoogleIdTokenCredential(data.getString("id"), data.getString("idToken"));
    }

    public String getId() {
        return getData().getString("id");
    }

    public String getIdToken() {
        return getData().getString("idToken");
    }

    /**
     * The local account has no picture.
     */
    public Uri getProfilePictureUri() {
        return null;
    }
}
