// Stand-in for androidx.credentials: a kind of credential a request asks for.
package androidx.credentials;

public abstract class CredentialOption {
}
