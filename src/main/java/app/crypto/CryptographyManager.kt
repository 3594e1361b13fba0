package app.crypto

import javax.crypto.Cipher

interface CryptographyManager {

    fun getEncryptCipher(keyName: String, userAuthentication: Boolean): Cipher

    /**
     * Uses the IV returned with the ciphertext.
     */
    fun getDecryptCipher(keyName: String, initializationVector: ByteArray, userAuthentication: Boolean): Cipher?

    /**
     * The Cipher created with [getEncryptCipher] is used here
     */
    fun encrypt(plainText: String, cipher: Cipher): CipherTextWrapper

    /**
     * The Cipher created with [getDecryptCipher] is used here
     */
    fun decrypt(cipherText: ByteArray, cipher: Cipher): String

    /**
     * Also accepts null.
     */
    fun save(cipherTextWrapper: CipherTextWrapper?)

    /**
     * Returns what save stored most recently.
     */
    fun load(): CipherTextWrapper
}
