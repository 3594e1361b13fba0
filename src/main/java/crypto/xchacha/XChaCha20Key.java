/*
 * Supplies XChaCha20 engines to the shared ChaCha key base, passing the nonce and the starting
 * block count directly to each new engine.
 */
package crypto.xchacha;

import java.security.InvalidKeyException;

@SuppressWarnings("all")
public final class XChaCha20Key extends ChaChaKeyBase {

    public XChaCha20Key(byte[] keyBytes) throws InvalidKeyException {
        super(keyBytes);
    }

    @Override
    public final ChaChaBase createEngine(byte[] nonce, int blockCount) throws InvalidKeyException {
        return new XChaCha20Engine(nonce, blockCount);
    }
}
