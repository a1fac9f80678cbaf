package app.diagnostics;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

/**
 * Creates a JCE primitive for an algorithm, from the given provider or, when it is null, from the
 * first provider that has one.
 */
public interface CryptoFactory {
    /**
     * Throws when no provider has the algorithm or it names an unknown padding.
     */
    Object createCryptoPrimitive(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
