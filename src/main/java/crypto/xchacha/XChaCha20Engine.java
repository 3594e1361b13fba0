/*
 * Sets up XChaCha20 block state from a 256-bit key and a 192-bit nonce. It fills a ChaCha state
 * with the key and the first four nonce words, permutes it, and takes words 0-3 and 12-15 as a
 * derived subkey. It then builds a normal ChaCha state from that subkey, the block counter and the
 * last two nonce words.
 */
package crypto.xchacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

@SuppressWarnings("all")
public final class XChaCha20Engine extends ChaChaBase {

    public XChaCha20Engine(byte[] key, int blockCount) throws InvalidKeyException {
        super(key, blockCount);
    }

    @Override
    public final int[] createInitialState(int[] issuerKey, int blockCount) {
        // The nonce arrives as 32-bit words, and six words make the 192 bits. For example, a
        // 4-word nonce is reported as 128-bit.
        if (issuerKey.length != 6) {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(issuerKey.length * 32)));
        }
        int[] state = new int[16];
        int[] key = this.keyState;
        int[] subkey = new int[16];
        initState(subkey, key);
        subkey[12] = issuerKey[0];
        subkey[13] = issuerKey[1];
        subkey[14] = issuerKey[2];
        subkey[15] = issuerKey[3];
        permute(subkey);
        // Words 12-15 are moved into slots 4-7 so that the first eight words hold the two output
        // halves used as the subkey.
        subkey[4] = subkey[12];
        subkey[5] = subkey[13];
        subkey[6] = subkey[14];
        subkey[7] = subkey[15];

        // The first eight words now hold the subkey derived from the key and the first four nonce words
        initState(state, Arrays.copyOf(subkey, 8));
        // Word 12 is the 32-bit block counter and word 13 is fixed at zero. Only nonce words 4 and
        // 5 reach the final state directly.
        state[12] = blockCount;
        state[13] = 0;
        state[14] = issuerKey[4];
        state[15] = issuerKey[5];
        return state;
    }

    @Override
    public final int getNonceSize() {
        // 24 bytes is the six 32-bit nonce words checked above.
        return 24;
    }
}
