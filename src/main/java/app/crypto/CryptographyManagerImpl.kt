/*
 * Encrypts and decrypts strings with AES-GCM keys held in the Android Keystore, and keeps the
 * result in the session store. To encrypt, a caller gets a cipher from getEncryptCipher, passes it
 * to encrypt and saves the returned wrapper. To decrypt, it loads the wrapper, builds a cipher
 * from the wrapper's vector with getDecryptCipher, and passes that cipher to decrypt. A key is
 * generated the first time its name is used and is deleted when cipher setup fails.
 */
package app.crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Log
import app.permissions.SessionStore
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptographyManagerImpl(private val sessionStore : SessionStore) : CryptographyManager {

    /**
     * Key length in bits for newly generated keys; together with the next three fields it gives
     * the transformation AES/GCM/NoPadding.
     */
    private val keySize = 256
    private val keystoreProvider =  "AndroidKeyStore"
    private val blockMode = KeyProperties.BLOCK_MODE_GCM
    private val padding = KeyProperties.ENCRYPTION_PADDING_NONE
    private val algorithm = KeyProperties.KEY_ALGORITHM_AES

    /**
     * On any failure this deletes the named key and rethrows, so the next call for that name
     * generates a new key.
     */
    override fun getEncryptCipher(keyName: String, userAuthentication: Boolean): Cipher {
        val cipher = getCipher()
        try {
            val secretKey = getOrCreateKey(keyName, userAuthentication)
            try{
                cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            } catch (e : Exception){
                Log.e("CM", "enc", e)
                deleteKey(keyName)
                throw e
            }
        } catch (e: Exception) {
            Log.e("CM", "enc", e)
            deleteKey(keyName)
            throw e
        }
        return cipher
    }

    /**
     * When initialization fails, this deletes the key and returns null instead of throwing; data
     * encrypted under that key then cannot be decrypted.
     */
    override fun getDecryptCipher(keyName: String, initializationVector: ByteArray, userAuthentication: Boolean): Cipher? {
        val cipher = getCipher()
        try {
            // 128 is the GCM authentication tag length in bits, and the vector must be the one
            // that encrypt returned for this key.
            cipher.init(
                Cipher.DECRYPT_MODE,
                getOrCreateKey(keyName, userAuthentication),
                GCMParameterSpec(128, initializationVector)
            )
            return cipher
        } catch (e: Exception) {
            deleteKey(keyName)
            Log.e("YES", "help", e)
        }
        return null
    }
    /**
     * The Cipher created with [getEncryptCipher] is used here
     */
    override fun encrypt(plainText: String, cipher: Cipher): CipherTextWrapper {
        val cipherText = cipher.doFinal(plainText.toByteArray(Charset.forName("UTF-8")))
        // cipher.iv is the vector that the encrypt-mode cipher generated at init, and it must be
        // kept for decryption.
        return CipherTextWrapper(cipherText, cipher.iv)
    }

    /**
     * The Cipher created with [getDecryptCipher] is used here
     */
    override fun decrypt(cipherText: ByteArray, cipher: Cipher): String {
        // Any doFinal failure, such as a tag mismatch, leaves this array empty, so the method
        // returns an empty string rather than throwing.
        var bytes = ByteArray(0)
        try {
            bytes = cipher.doFinal(cipherText)
        } catch (e: Exception) {
        }
        return String(bytes, Charset.forName("UTF-8"))
    }

    override fun save(cipherTextWrapper: CipherTextWrapper?) {
        // A null wrapper is stored as an empty string; otherwise the whole wrapper is serialized
        // to JSON, including its byte arrays.
        val jsonString = if (cipherTextWrapper != null) Gson().toJson(cipherTextWrapper) else ("")
        sessionStore.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", jsonString)
    }

    override fun load(): CipherTextWrapper {
        val jsonString = sessionStore.getSecureString("SessionStore.CIPHER_TEXT_WRAPPER")
        return Gson().fromJson(jsonString, CipherTextWrapper::class.java)
    }

    private fun getCipher(): Cipher {
        val transformation = "$algorithm/$blockMode/$padding"
        return Cipher.getInstance(transformation)
    }

    fun deleteKey(keyName: String) : Boolean {
        try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            // Before the keystore can be accessed, it must be loaded.
            ks.load(null)
            ks.deleteEntry(keyName)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun  getOrCreateKey(keyName: String, userAuthenticationRequired : Boolean): SecretKey {
        val keyStore =
            KeyStore.getInstance(keystoreProvider)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        // An existing key is returned as it is, so userAuthenticationRequired affects only keys
        // created below.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )

        // Both branches set the same block mode, padding and size; only the authentication
        // settings differ.
        if(userAuthenticationRequired) paramsBuilder.apply {
            setBlockModes(blockMode)
            setEncryptionPaddings(padding)
            setKeySize(keySize)
            setUserAuthenticationRequired(true)
        }
        else paramsBuilder.apply {
            setBlockModes(blockMode)
            setEncryptionPaddings(padding)
            setKeySize(keySize)
            setUserAuthenticationValidityDurationSeconds(10);
        }
        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keystoreProvider)
        keyGenerator.init(keyGenParams)
        val key = keyGenerator.generateKey()

        return key
    }
}
