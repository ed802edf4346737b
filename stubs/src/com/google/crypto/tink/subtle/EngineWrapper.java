// Stand-in for com.google.crypto.tink.subtle.EngineWrapper of Tink, which is not in the build: makes a JCE engine of an algorithm, from a provider or the default one when it is null.
package com.google.crypto.tink.subtle;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface EngineWrapper<T> {
    T getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
