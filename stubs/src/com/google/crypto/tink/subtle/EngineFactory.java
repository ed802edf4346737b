// Stand-in for com.google.crypto.tink.subtle.EngineFactory of Tink, which is not in the build: only its policy type, which picks the provider an engine comes from.
package com.google.crypto.tink.subtle;

import java.security.GeneralSecurityException;

public final class EngineFactory {
    private EngineFactory() {
    }

    public interface Policy<T> {
        T getInstance(String algorithm) throws GeneralSecurityException;
    }
}
