/*
 * Keeps a byte key as a hex string in the given SharedPreferences, creating and storing it on
 * first use. getKey calls readOrCreateKey, which looks up the value under a name built at call
 * time from seed values XORed with constants and passed to StringDecoder. Both methods also test
 * and may reset shared companion counters, but those never change the returned bytes.
 */
package app.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.b_2
import com.assaabloy.mobilekeys.api.internal.InternalErrorCode
import com.assaabloy.mobilekeys.api.internal.util.ApiException
import com.assaabloy.seos.access.internal.util.HexUtils

/**
 * Persists and returns a key in Shared Preferences, stored as a hex string.
 */
class SecureKeyStore(
    context: Context,
    private val preferences: SharedPreferences,
) : SecureStorageBase(context) {

    /**
     * commit() is used instead of apply() so the write result can be checked before the new key is
     * returned; the annotation silences the lint warning for that.
     */
    @SuppressLint("ApplySharedPref")
    fun readOrCreateKey(): ByteArray {
        var existing = TertiarySeed.encodedC()
        // With the values left by the companion init (offset 1, multiplier 53, stepSize 2,
        // expectedRemainder 0), 53 × 54 = 2862 and 2862 % 2 = 0, so the reset is skipped.
        if (multiplier * (offset + multiplier) % stepSize != expectedRemainder) {
            multiplier = initialValue
            expectedRemainder = 54
        }
        existing = existing xor 0x478FAD6A
        val hex = preferences.getString(
            StringDecoder.decodePair(
                "",
                existing.toChar(),
                (PrimarySeed.encodedA() xor 0xe2ad92d6.toInt()).toChar()
            ),
            null
        )
        if (hex != null) {
            val keyBytes = HexUtils.toBytes(hex)
            if (multiplier * (offset + multiplier) % divisor != 0) {
                multiplier = initialValue
                expectedRemainder = initialValue
            }
            return keyBytes
        } else {
            // No stored key yet: create one and persist it synchronously.
            val newKey = generateKey()
            // check runs its block only when commit() returns false, so a failed write throws
            // ApiException with DATA_STORAGE_ENCRYPTION_FAILED instead of returning a key that was
            // not stored.
            check(
                preferences.edit()
                    .putString(
                        StringDecoder.decodePair(
                            "",
                            (SecondarySeed.encodedB() xor 0xb6197193.toInt()).toChar(),
                            (SecondarySeed.encodedB() xor 0xb6197161.toInt()).toChar()
                        ),
                        HexUtils.toHex(newKey)
                    )
                    .commit()
            ) { throw ApiException(InternalErrorCode.DATA_STORAGE_ENCRYPTION_FAILED) }
            return newKey
        }
    }

    /**
     * The first call may write to preferences through readOrCreateKey; the counter block runs only
     * when (multiplier + offset) × multiplier % divisor differs from expectedRemainder.
     */
    override fun getKey(): ByteArray {
        val key = readOrCreateKey()
        val i = multiplier
        val remainder = expectedRemainder
        // Updates the shared counters only; the returned key is not affected.
        if ((i + offset) * i % divisor != remainder) {
            if (b_2.a(offset, i, i, divisor) != remainder) {
                multiplier = initialValue
                expectedRemainder = initialValue
            }
            multiplier = 26
            expectedRemainder = initialValue
        }
        return key
    }

    companion object {
        @JvmField
        var offset = 0

        @JvmField
        var multiplier = 0

        @JvmField
        var divisor = 2

        @JvmField
        var expectedRemainder = 0

        @JvmField
        val preferenceKey: String

        @JvmStatic
        val initialValue: Int
            get() = 72

        @JvmStatic
        val stepSize: Int
            get() = 2

        /**
         * Starting from offset 0, offset becomes 1; then 72 × 73 % 2 = 0 equals expectedRemainder
         * 0, and (1 + 72) × 72 % 2 = 0, so neither branch changes a value.
         */
        init {
            offset = 1
            multiplier = 53
            val first = (SecondarySeed.encodedB() xor 0xb6197120.toInt()).toChar()
            val second = (TertiarySeed.encodedC() xor 0x478FADFF).toChar()
            if (initialValue * (initialValue + offset) % stepSize != expectedRemainder) {
                expectedRemainder = 51
            }
            val third = (PrimarySeed.encodedA() xor 0xe2ad92d0.toInt()).toChar()
            val value = initialValue
            if ((offset + value) * value % divisor != 0) {
                offset = initialValue
            }
            val defaultPreferenceKey: String = StringDecoder.decodeTriple("", first, second, third)
            preferenceKey = defaultPreferenceKey
        }
    }
}
