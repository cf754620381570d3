/*
 * Holds one lazily created Google sign-in setup per process. initGoogle builds a
 * CredentialManager, a request with a Google ID option for the app's server client id, and a
 * cancellation signal, each only if it is still missing. googleSign then sends that request
 * asynchronously.
 */
package com.chat.cora.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.CancellationSignal;

import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.chat.cora.R;
import com.google.android.libraries.identity.googleid.GetGoogleIdOption;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GoogleLoginUtils {
    private CredentialManager credentialManager;
    private GetCredentialRequest request;
    private CancellationSignal cancellationSignal;
    private final Executor callbackExecutor = Executors.newSingleThreadExecutor();
    private GoogleLoginUtils() {
    }

    public static GoogleLoginUtils getInstance() {
        return GoogleUtilsHolder.INSTANCE;
    }

    /**
     * The holder class is loaded, and INSTANCE built, on the first getInstance call; class
     * initialization makes this thread-safe without locks.
     */
    private static class GoogleUtilsHolder {
        private static final GoogleLoginUtils INSTANCE = new GoogleLoginUtils();
    }

    public void initGoogle(Context context){
        if (credentialManager == null) {
            credentialManager = CredentialManager.create(context.getApplicationContext());
        }
        if (request == null) {
            try {
                // Passing false lists every Google account on the device, not only the ones that
                // already authorized this app.
                GetGoogleIdOption googleIdOption = new GetGoogleIdOption.Builder()
                        .setFilterByAuthorizedAccounts(false)
                        //google api console 的 Credentials -> OAuth 2.0 Client IDs 中的id
                        .setServerClientId(context.getString(R.string.default_web_client_id))
                        .build();
                GetCredentialRequest req = new GetCredentialRequest.Builder()
                        .addCredentialOption(googleIdOption)
                        .build();
                request = req;
            } catch (Resources.NotFoundException e) {
                LogUtils.d("google login id not found");
            }
        }
        // One signal is created and passed to every googleSign call.
        if (cancellationSignal == null) {
            cancellationSignal = new CancellationSignal();
            cancellationSignal.setOnCancelListener(() -> {
                LogUtils.e("sjc","cancel login");
            });
        }
    }

    public void googleSign(Context context, CredentialManagerCallback<GetCredentialResponse, GetCredentialException> callback) {
        // Only a missing manager triggers initGoogle; once the manager exists, request and signal
        // are used as they are.
        if (credentialManager == null) {
            initGoogle(context);
        }
        // The callback runs on a shared single-thread executor, not the main thread.
        credentialManager.getCredentialAsync(context,
                request, cancellationSignal, callbackExecutor,
                callback
        );
    }
}
