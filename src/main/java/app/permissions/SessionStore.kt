/*
 * Keeps settings and session data in three lazily opened SharedPreferences stores: a plain file,
 * an encrypted store with a plain fallback file, and an installation store with its own encrypted
 * and plain pair. Each getter opens its store on first call and caches it, so a fallback chosen
 * once stays for this instance. String writes treat an empty value as removal, and reads give ""
 * for missing keys. Session and profile objects live as Gson JSON in the encrypted store.
 */
package app.permissions

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.AppLogger.LOGGER
import com.google.gson.Gson

class SessionStore(app: Context) {

    private val appContext: Context = app
    /**
     * The same name is passed to both the plain store and the encrypted store.
     */
    private val prefsName = "com.jalletia.parkplace"

    // Used only when the secure store can't be retrieved
    private val fallbackPrefsName = "com.jalletia.parkplace_NEW_SECURE_FALLBACK"

    val installationIdKey = "installation_id"

    /**
     * Null until the matching getter first runs; afterwards the getter returns this cached
     * instance.
     */
    private var plainPrefs: SharedPreferences? = null
    private var securePrefs: SharedPreferences? = null
    private var installationPrefs: SharedPreferences? = null

    fun getPlainPrefs(): SharedPreferences {
        if (this.plainPrefs == null) {
            this.plainPrefs = this.appContext.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE)
        }

        return this.plainPrefs!!
    }

    /**
     * Opens the installation store with the MasterKeys alias API as "parkplace_1"; if that throws,
     * the plain file "parkplace_2" is opened and cached instead. It uses the passed context, not
     * appContext.
     */
    @Synchronized
    fun getInstallationPrefs(context: Context): SharedPreferences? {
        if (this.installationPrefs == null) {
            try {
                val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
                val masterKeyAlias: String = MasterKeys.getOrCreate(keyGenParameterSpec)
                this.installationPrefs = EncryptedSharedPreferences.create(
                        "parkplace_1",
                        masterKeyAlias,
                        context,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (e: Exception) {
                this.installationPrefs = context.getSharedPreferences("parkplace_2", Context.MODE_PRIVATE)
            }
        }
        return this.installationPrefs
    }

    /**
     * If createMasterKey returns null, the !! throws a NullPointerException, which the catch
     * handles like any other failure: a warning is logged and the fallback file is cached.
     */
    @Synchronized
    fun getSecurePrefs(): SharedPreferences {
        if (this.securePrefs == null) {
            try {
                this.securePrefs = EncryptedSharedPreferences.create(this.appContext,
                        this.prefsName,
                        this.createMasterKey()!!,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            } catch (e: Exception) {
                LOGGER.warn(SessionStore::class.java.simpleName + ": Using fallback for secure store", e)

                this.securePrefs = this.appContext.getSharedPreferences(this.fallbackPrefsName, Context.MODE_PRIVATE)
            }
        }

        return this.securePrefs!!
    }

    /**
     * Re-reads and re-parses the JSON under SessionStore.USER_DATA on every access; a missing key
     * reads as "" and gives null. Unparseable JSON is not caught here.
     */
    val userData: SessionProfile?
        @JvmName("userData") get() {
            val userJson: String? = getSecureString(this, "SessionStore.USER_DATA")
            return if (!userJson.isNullOrEmpty()) Gson().fromJson(userJson, SessionProfile::class.java) else null
        }

    val userProfile: AccountInfo?
        @JvmName("userProfile") get() {
            val userJson: String? = getSecureString(this, "SessionStore.USER_PROFILE")
            return if (!userJson.isNullOrEmpty()) Gson().fromJson(userJson, AccountInfo::class.java) else null
        }

    companion object {
        /**
         * Reads the encrypted store or its fallback; a missing key gives "".
         */
        @JvmStatic
        fun getSecureString(store: SessionStore, key: String?): String? = store.getSecurePrefs().getString(key, "")
    }

    // The names callers use for the members above.
    fun getUserData(): SessionProfile? = userData
    /**
     * Each alias reads userData, so every call parses the stored JSON again.
     */
    fun getUser(): SessionProfile? = userData
    fun getSession(): SessionProfile? = userData
    fun getCurrentUser(): SessionProfile? = userData
    fun currentSession(): SessionProfile? = userData
    fun currentProfile(): SessionProfile? = userData
    fun getSessionData(): SessionProfile? = userData
    fun getUserProfile(): AccountInfo? = userProfile
    fun getAccountInfo(): AccountInfo? = userProfile
    fun getSecureString(key: String?): String? = getSecureString(this, key)
    fun getString(key: String?): String? = getPlainString(key)
    fun getStringForKey(key: String?): String? = getPlainString(key)
    /**
     * putString writes to the plain store, not the encrypted one.
     */
    fun putString(key: String?, value: String): Boolean = putPlainString(key, value)
    fun getPreferences(context: Context): SharedPreferences? = getInstallationPrefs(context)

    fun getPlainString(key: String?): String? = this.getPlainPrefs().getString(key, "")

    /**
     * Commits synchronously and returns whether the write succeeded; a null set removes the key.
     * Any exception is logged and gives false.
     */
    fun storeCookies(cookies: Set<String>?): Boolean {
        return try {
            this.getSecurePrefs().edit().putStringSet("SessionStore.COOKIES", cookies).commit()
        } catch (e: Exception) {
            LOGGER.error(e, StoreCookieErrorMessage)
            false
        }
    }

    /**
     * An empty value removes the key instead of storing "", so a later read gives "" through the
     * default either way.
     */
    fun putSecureString(key: String?, value: String): Boolean {
        val edit: SharedPreferences.Editor = this.getSecurePrefs().edit()
        return if (value.isEmpty()) {
            edit.remove(key).commit()
        } else edit.putString(key, value).commit()
    }

    fun putPlainString(key: String?, value: String): Boolean {
        val edit: SharedPreferences.Editor = this.getPlainPrefs().edit()
        return if (value.isEmpty()) {
            edit.remove(key).commit()
        } else edit.putString(key, value).commit()
    }

    fun clearSession() {
        // getPlainString returns "" for a missing key, not null, so the "false" default is
        // skipped: "" is passed on and IS_DRAREZA_RENEWED is removed.
        val DRAREZA_STATUS = this.getPlainString("SessionStore.DEFAULT_DRAREZA_STATUS")
        this.putPlainString("SessionStore.IS_DRAREZA_RENEWED", DRAREZA_STATUS ?: "false")
        // Empty values remove these keys, after which userData and userProfile return null.
        this.putSecureString("SessionStore.REMEMBER_ME_COOKIE", "")
        this.putSecureString("SessionStore.USER_PROFILE", "")
        this.putSecureString("SessionStore.USER_DATA", "")
        // Stores a set holding one empty string, so the cookie key stays present.
        this.storeCookies(setOf(""))
    }

    //region INSTALLATION ID
    fun clearInstallationId(context: Context) {
        // Writes "" instead of removing the key; a null store does nothing, and the commit result
        // is dropped.
        this.getInstallationPrefs(context)?.edit()?.putString(installationIdKey, "")?.commit()
    }

    //region MASTER KEY
    fun createMasterKey(): MasterKey? {
        // Builds a 256-bit AES-GCM spec without padding under the default alias, the same alias
        // given to the builder. Any failure is logged and becomes null, which sends getSecurePrefs
        // to its fallback.
        return try {
            val keyGenParams: KeyGenParameterSpec = KeyGenParameterSpec.Builder(
                    MasterKey.DEFAULT_MASTER_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
            )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build()

            val builder = MasterKey.Builder(appContext, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            builder.setKeyGenParameterSpec(keyGenParams)
            builder.build()
        } catch (e: Exception) {
            LOGGER.warn(SessionStore::class.java.simpleName + ": Error on getting master key", e)
            null
        }
    }
}
