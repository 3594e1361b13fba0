/*
 * Saves the cookies a response sets into SessionStore, where AddCookiesInterceptor reads them for
 * later requests, and returns the response unchanged. Headers containing "rememberMe" go to their
 * own secure string, and all the others are stored together in one call.
 */
package app.session

import app.permissions.SessionStore
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Interceptor that stores the cookies of responses, keeping the remember-me cookie apart
 */
class RememberMeInterceptor
    @Inject
    constructor(
        private val sessionStore: SessionStore,
    ) :
    Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            chain as RealInterceptorChain

            val originalResponse = chain.proceed(chain.request())
            if (originalResponse.headers("Set-Cookie").isNotEmpty()) {
                val cookies = HashSet<String>()
                originalResponse.headers("Set-Cookie").forEach { cookie ->
                    if (cookie.contains("rememberMe")) {
                        // When there are several remember-me headers, the last one written wins.
                        sessionStore.putSecureString("SessionStore.REMEMBER_ME_COOKIE", cookie)
                    } else {
                        cookies.add(cookie)
                    }
                }
                // This is called whenever any Set-Cookie header exists, even when all of them were
                // remember-me cookies and the set is empty.
                sessionStore.storeCookies(cookies)
            }

            return originalResponse
        }
    }
