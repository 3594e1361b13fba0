package app.crypto

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Test helper: an in-memory JCA provider named "AndroidKeyStore" (KeyStore + AES KeyGenerator taking a
 * KeyGenParameterSpec), because Robolectric has none. Keys are plain AES keys kept by alias.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // newInstance is overridden so the JCA gets a fresh Store without reflecting on the class
        // name; keys still live in the shared map.
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    companion object {
        /**
         * Shared by all Store and Generator instances and outlives a single test until uninstall()
         * clears it.
         */
        val keys = HashMap<String, SecretKey>()

        fun install() {
            // addProvider appends at the lowest priority and returns -1 without adding if a
            // provider with this name is already installed.
            Security.addProvider(FakeAndroidKeyStore())
        }

        fun uninstall() {
            Security.removeProvider("AndroidKeyStore")
            // Cleared so keys from one test are not seen by the next.
            keys.clear()
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Loading is a no-op, but KeyStore.load(null) is still needed before the KeyStore class
         * lets other calls through.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineIsKeyEntry(alias: String) = alias in keys
        /**
         * toList() copies the aliases, so the enumeration is not affected by later changes to the
         * map.
         */
        override fun engineAliases() = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        /**
         * Only secret keys are held, so every certificate query answers null or false.
         */
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Keys enter only through Generator; importing one from outside throws.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    }

    class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other spec type fails here with ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()

        override fun engineGenerateKey(): SecretKey {
            // keySize is in bits, so a 256-bit spec gives 32 random bytes; spec!! throws if
            // engineInit was never called.
            val bytes = ByteArray(spec!!.keySize / 8).also { SecureRandom().nextBytes(it) }
            // A second key under the same keystoreAlias replaces the first.
            return SecretKeySpec(bytes, "AES").also { keys[spec!!.keystoreAlias] = it }
        }
    }
}
