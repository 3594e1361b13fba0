/*
 * Supplies cryptographically strong random bytes from one SecureRandom per thread, so threads
 * never share a generator instance.
 */
package crypto.xchacha;

import java.security.SecureRandom;
import java.util.Random;

@SuppressWarnings("all")
public final class RandomSource {

    // Each thread gets its own SecureRandom instance
    public static final ThreadLocal<Random> localRandom;

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        // A count of zero gives an empty array, and a negative count throws
        // NegativeArraySizeException when the array is allocated.
        localRandom.get().nextBytes(bytes);
        return bytes;
    }
    static {
        localRandom = new ThreadLocal<Random>() {
            @Override
            public final Random initialValue() {
                Random random = new SecureRandom();
                // Drawing one value here makes any self-seeding happen when a thread's generator
                // is created, not on its first randomBytes call.
                random.nextLong();
                return random;
            }
        };
    }
}
