// Stand-in for androidx.credentials: why a credential request failed (the stand-in manager never fails).
package androidx.credentials.exceptions;

public abstract class GetCredentialException extends Exception {
    protected GetCredentialException(String errorMessage) {
        super(errorMessage);
    }
}
