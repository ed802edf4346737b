// Stand-in for com.google.crypto.tink.SecretKeyAccess of Tink, which is not in the build: the token that allows reading secret key bytes.
package com.google.crypto.tink;

public final class SecretKeyAccess {
    private SecretKeyAccess() {
    }
}
