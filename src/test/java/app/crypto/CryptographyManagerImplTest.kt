package app.crypto

import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CryptographyManagerImplTest {
    private val manager = CryptographyManagerImpl(SessionStore(ApplicationProvider.getApplicationContext()))

    @Before
    fun installKeyStore() = FakeAndroidKeyStore.install()

    @After
    fun removeKeyStore() = FakeAndroidKeyStore.uninstall()

    @Test
    fun savedSecretDecryptsWithTheStoredIvAndAnotherKeyCannotReadIt() {
        val wrapper = manager.encrypt("s3cret-password", manager.getEncryptCipher("biometric", true))
        manager.save(wrapper)

        val loaded = manager.load()
        val decrypt = manager.getDecryptCipher("biometric", loaded.initializationVector!!, true)!!
        assertEquals("s3cret-password", manager.decrypt(loaded.ciphertext, decrypt))

        // After the key is deleted a fresh one is made: the old ciphertext then fails its tag and reads as "".
        manager.deleteKey("biometric")
        val other = manager.getDecryptCipher("biometric", loaded.initializationVector!!, true)!!
        assertEquals("", manager.decrypt(loaded.ciphertext, other))
    }
}
