// Stand-in for androidx.credentials: a saved user name and password (never answered by the stand-in manager).
package androidx.credentials;

import android.os.Bundle;

public class PasswordCredential extends Credential {
    private final String id;

    public PasswordCredential(String id) {
        super("android.credentials.TYPE_PASSWORD_CREDENTIAL", new Bundle());
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
