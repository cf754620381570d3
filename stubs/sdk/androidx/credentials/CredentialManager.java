// Stand-in for androidx.credentials with Google sign-in: every request is answered, on the caller's executor,
// with a Google ID credential (GoogleIdTokenCredential, a CustomCredential of TYPE_GOOGLE_ID_TOKEN_CREDENTIAL)
// for the one local account ACCOUNT. Its id is the account's email and its id token the plain string
// "local-google-token:<email>", which the backend stand-in accepts as the Google sign-in of that email.
package androidx.credentials;

import android.content.Context;
import android.os.CancellationSignal;

import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executor;

public class CredentialManager {
    public static final String ACCOUNT = "local.user@example.com";

    private CredentialManager() {
    }

    public static CredentialManager create(Context context) {
        return new CredentialManager();
    }

    public void getCredentialAsync(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal,
                                   Executor executor, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        executor.execute(() -> callback.onResult(new GetCredentialResponse(
                new GoogleIdTokenCredential(ACCOUNT, "local-google-token:" + ACCOUNT))));
    }
}
