/*
 * Builds a Cookie header for each outgoing request from what SessionStore holds, then sends the
 * request on down the chain. The stored cookie set is read first, skipping entries that contain
 * "deleteMe", and the remember-me string saved by RememberMeInterceptor is appended last. A failed
 * read of the set is logged and counts as empty.
 */
package app.session

import app.permissions.CookieReadFailureLog
import app.permissions.AppLogger.LOGGER
import app.permissions.SessionStore
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AddCookiesInterceptor
    @Inject
    constructor(
        private val sessionStore: SessionStore,
    ) : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            chain as RealInterceptorChain

            val builder = chain.request().newBuilder()
            val preferences =
                try {
                    // A missing set comes back as null, so the missing case and the failing case
                    // both end with an empty set.
                    sessionStore.getSecurePrefs().getStringSet("SessionStore.COOKIES", null)
                        ?: mutableSetOf()
                } catch (exception: Exception) {
                    LOGGER.error(exception, CookieReadFailureLog)
                    mutableSetOf()
                }
            val sb = StringBuilder()

            if (preferences.isNotEmpty()) {
                for (cookie in preferences) {
                    sessionLog.trace { "delete Me : " + cookie.contains("deleteMe") }
                    if (!cookie.contains("deleteMe")) {
                        sb.append(cookie).append(";")
                    }
                }
            }

            val rememberme = sessionStore.getSecureString("SessionStore.REMEMBER_ME_COOKIE")

            if (rememberme != null && rememberme.isNotEmpty()) {
                sb.append(rememberme).append(";")
            }

            // Each part ends with ";", so the last one is cut: {"a=1","b=2"} plus "rememberMe=x"
            // gives "a=1;b=2;rememberMe=x", with no spaces. When nothing was appended, no header
            // is added.
            if (sb.length > 1) {
                builder.addHeader(
                    "Cookie",
                    sb.substring(0, sb.length - 1),
                )
            }

            return chain.proceed(builder.build())
        }
    }
