// Stand-in for androidx.credentials: the credential options a sign-in asks for (the stand-in manager answers
// every request alike).
package androidx.credentials;

public class GetCredentialRequest {
    private GetCredentialRequest() {
    }

    public static class Builder {
        public Builder addCredentialOption(CredentialOption credentialOption) {
            return this;
        }

        public GetCredentialRequest build() {
            return new GetCredentialRequest();
        }
    }
}
