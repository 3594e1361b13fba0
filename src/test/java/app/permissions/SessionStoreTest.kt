/*
 * Checks that SessionStore writes secure and plain entries to storage, so that a second instance
 * over the same context reads them back parsed into user data, profile and cookie. It then checks
 * that clearSession wipes the secure session entries and keeps the plain ones.
 */
package app.permissions

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun keepsTheSessionAcrossInstancesAndClearSessionDropsIt() {
        val store = SessionStore(context)
        // The user data JSON carries unit id 100 and time zone Asia/Tokyo, which the asserts below
        // read back through typed getters.
        store.putSecureString("SessionStore.USER_DATA",
            """{"unit":{"id":100,"timeZoneId":"Asia/Tokyo"},"authentication":{"id":7,"userName":"u"},
               "residentAccount":{"id":8},"roles":["primary"]}""")
        store.putSecureString("SessionStore.USER_PROFILE", """{"username":"u","personDetails":{"fullName":"Ann Lee"}}""")
        store.putSecureString("SessionStore.REMEMBER_ME_COOKIE", "rememberMe=abc")
        store.putPlainString("SessionStore.LOGIN_TIME", "123")

        // A new SessionStore over the same context can see the values only if the first instance
        // wrote them to preferences rather than holding them in memory.
        val reopened = SessionStore(context)
        assertEquals(100L, reopened.getUserData()!!.unit!!.id)
        // getUser is read from the same USER_DATA entry as getUserData and is checked here through
        // the unit's time zone.
        assertEquals("Asia/Tokyo", reopened.getUser()!!.unit!!.timeZoneId)
        assertEquals("Ann Lee", reopened.getUserProfile()!!.personDetails.fullName)
        assertEquals("rememberMe=abc", reopened.getSecureString("SessionStore.REMEMBER_ME_COOKIE"))

        reopened.clearSession()
        assertNull(reopened.getUserData())
        assertNull(reopened.getUserProfile())
        // Once cleared, a secure string that is no longer stored reads back as the empty string,
        // not null.
        assertEquals("", reopened.getSecureString("SessionStore.REMEMBER_ME_COOKIE"))
        assertFalse(reopened.getSecurePrefs().contains("SessionStore.USER_DATA"))
        // clearSession leaves plain settings such as the login time alone.
        assertEquals("123", reopened.getString("SessionStore.LOGIN_TIME"))
        // The COOKIES set must still exist after clearing, or the !! throws, and every entry left
        // in it must be empty.
        assertTrue(reopened.getSecurePrefs().getStringSet("SessionStore.COOKIES", null)!!.all { it.isEmpty() })
    }
}
