/*
 * Sends HTTP requests for the endpoint API through a client that the init block builds once, with
 * fixed timeouts, an in-memory cookie store, an optional connection spec and, when environments
 * are given, pinned host keys. Every public request method goes through executeRequest.
 * executeRequest parses the URL, has buildCall assemble the headers, body and authorization, runs
 * the call synchronously, and then parseResponse turns the result into an ApiResponse. Any
 * exception on that path comes out as ApiException2. Bodies that mention the access token or push
 * id are first passed through stripSensitive, which drops those keys from one nested JSON object.
 */
package app.analytics

import af.a0_2
import af.b0_2
import af.e0_2
import af.e_2
import af.f0_2
import af.g_2
import af.l_2
import af.m_2
import af.o_2
import af.w_2
import af.y_2

import bf.c_2

import com.assaabloy.mobilekeys.api.tsm.Environment
import com.assaabloy.mobilekeys.endpointApi.dto.EndpointApiProperty
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

internal open class EndpointHttpClient @JvmOverloads constructor(
    environments: List<Environment>? = null,
    connectTimeout: Int = DEFAULT_CONNECT_TIMEOUT_MS,
    readTimeout: Int = DEFAULT_READ_TIMEOUT_MS,
    writeTimeout: Int = DEFAULT_WRITE_TIMEOUT_MS,
    useCustomSpec: Boolean = false
) : EndpointApi {
    private val logger: ei.b_2 = ei.d_2.b(
        EndpointHttpClient::class.java
    )!!
    /**
     * Keeps one cookie list per value of the request URL's e field. Each save replaces the whole
     * list for that key instead of merging, and a key that has not been seen yet loads as an empty
     * list.
     */
    private val cookieJar = object : o_2 {
        private val cookies = HashMap<String, List<m_2>>()
        override fun loadForRequest(url: w_2): List<m_2> {
            val cookieList = cookies[url.e]
            return cookieList ?: ArrayList()
        }

        override fun saveFromResponse(url: w_2, cookieList: List<m_2>) {
            cookies[url.e] = cookieList
        }
    }
    /**
     * Set once at the end of init and shared by every call that buildCall creates.
     */
    private val client: a0_2

    init {
        val defaultSpec = l_2.e
        // Copies the four fields of the default l_2.e into a new l_2, which is then used as the
        // only entry of the spec list below.
        val connectionSpec = l_2(defaultSpec.a, defaultSpec.b, defaultSpec.c, defaultSpec.d)
        val specBuilder = a0_2.a_2()
        specBuilder.c(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        specBuilder.d(readTimeout.toLong(), TimeUnit.MILLISECONDS)
        specBuilder.e(writeTimeout.toLong(), TimeUnit.MILLISECONDS)
        specBuilder.h = true
        specBuilder.i = true
        specBuilder.f = true
        specBuilder.j = cookieJar
        // The spec list is replaced only when useCustomSpec is false. The field C is cleared only
        // when the new list differs from the one already in r, so an unchanged list keeps C.
        if (!useCustomSpec) {
            val connectionSpecs = e6.d_2.s(connectionSpec)
            if (connectionSpecs != specBuilder.r) {
                specBuilder.C = null
            }
            specBuilder.r = c_2.x(connectionSpecs)
        }
        if (environments != null) {
            // Certificates are only pinned when environments are provided
            val certificatePinnerBuilder = g_2.a_2()
            // Each environment adds one host and public key pair. An empty list still installs a
            // pinner, but with no entries.
            for (env in environments) {
                certificatePinnerBuilder.a(env.host(), env.publicKey())
            }
            specBuilder.b(certificatePinnerBuilder.b())
        }
        val httpClient = a0_2(specBuilder)
        u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
            "",
            (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc90.toInt()).toChar(),
            (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92ab.toInt()).toChar(),
            (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92d7.toInt()).toChar()
        )
        this.client = httpClient
    }

    /**
     * Returns an unexecuted call. The caller runs it with c() and so decides when the network is
     * touched.
     */
    private fun buildCall(
        method: HttpMethod,
        url: URL,
        accept: String,
        body: String?,
        authToken: String?
    ): e_2 {
        val requestBuilder = b0_2.a_2()
        val builder = w_2.a_2()
        builder.d(null, url.toString())
        requestBuilder.a = builder.a()
        // Two header names both receive the same accept value.
        requestBuilder.a(
            u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                "",
                (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc80.toInt()).toChar(),
                (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1f).toChar()
            ), accept
        )
        requestBuilder.a(
            u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                "",
                (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197148.toInt()).toChar(),
                (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92d0.toInt()).toChar()
            ), accept
        )
        // GET requests and null bodies get no request body, so a POST with a null body goes out
        // empty.
        val requestBody = if (method == HttpMethod.GET || body == null) {
            null
        } else {
            // An empty body, or any accept value other than the fixed one compared here, makes the
            // media type get parsed from accept itself. Only a non-empty body with exactly that
            // accept value falls back to defaultMediaType.
            val mediaType = if (body.isEmpty() || accept != u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
                    "",
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb619717e.toInt()).toChar(),
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb619714b.toInt()).toChar(),
                    (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1e).toChar()
                )
            ) {
                y_2.f.b(accept)
            } else {
                defaultMediaType
            }
            e0_2.a.a(body, mediaType)
        }
        // Passes the HttpMethod's name as the method text, with the body chosen above, or null.
        requestBuilder.d(method.name, requestBody)
        // An explicit authToken takes precedence and is sent as given. URL credentials are used
        // only when there is no token.
        if (authToken != null) {
            requestBuilder.a(
                u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                    "",
                    (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92fc.toInt()).toChar(),
                    (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad16).toChar()
                ), authToken
            )
        } else if (url.userInfo != null) {
            val userInfo: String = url.userInfo
            val bytes = userInfo.toByteArray(charset)
            ai.a_2.a
            val encoded = ai.a_2.b(bytes, bytes.size)
            val prefix = u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                "",
                (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad9219.toInt()).toChar(),
                (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad19).toChar()
            )
            u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
                "",
                (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb619716b.toInt()).toChar(),
                (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92d5.toInt()).toChar(),
                (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1f).toChar()
            )
            // The header value is the fixed prefix followed by the encoded credentials decoded
            // back into text with the same charset. When there is neither a token nor user info,
            // no such header is added.
            val need = prefix + String(encoded, charset)
            requestBuilder.a(
                u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                    "",
                    (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dcee.toInt()).toChar(),
                    (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc9d.toInt()).toChar()
                ), need
            )
        }
        val call = ef.e_2(client, requestBuilder.b(), false)
        u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
            "",
            (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad920a.toInt()).toChar(),
            (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb619719b.toInt()).toChar(),
            (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1d).toChar()
        )
        return call
    }

    @Throws(IOException::class, ApiException2::class)
    private fun parseResponse(response: f0_2, url: URL): ApiResponse {
        val code = response.U
        val responseBody = response.X
        val body = if (responseBody != null) responseBody.f() else null
        // Runs before the 503 check, so ApiResponse.checkStatus sees every status first.
        verifyResponse(url, code, body)
        // A 503 is turned into an exception. Other codes, such as 404, come back as
        // ApiResponse(code, body) unless checkStatus throws.
        if (code == 503) {
            throw ApiException2(
                u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                    "",
                    (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dcd0.toInt()).toChar(),
                    (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad19).toChar()
                )
            )
        }
        return ApiResponse(code, body)
    }

    private fun verifyResponse(url: URL, statusCode: Int, body: String?) {
        ApiResponse.checkStatus(statusCode)
        url.toString()
    }

    // Removes the access token and push id from a nested object of a JSON body
    private fun stripSensitive(body: String?): String? {
        var sanitisedBody: String? = body
        if (body != null) {
            val containsToken = re.r_2.m(
                body,
                EndpointApiProperty.ACCESS_TOKEN.toString(),
                true
            )
            val containsPushId = re.r_2.m(
                body,
                EndpointApiProperty.PUSH_ID.toString(),
                true
            )
            if (containsToken || containsPushId) {
                try {
                    val jsonRoot: JsonElement = Gson().fromJson(body, JsonElement::class.java)
                    // Throws if the root is not a JSON object. That, a nested value that is not an
                    // object, or malformed JSON all land in the catch and make the result null.
                    val rootObject = jsonRoot.asJsonObject
                    val mdesiResp = rootObject[u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                        "",
                        (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fadec).toChar(),
                        (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92d5.toInt()).toChar()
                    )]
                    val vdesi = mdesiResp?.asJsonObject
                    removeSensitiveKeys(vdesi)
                    sanitisedBody = rootObject.toString()
                } catch (e: Exception) {
                    sanitisedBody = null
                }
            }
        }
        return sanitisedBody
    }

    /**
     * Removes only direct keys of this object, not deeper ones. A missing key or a null object
     * leaves everything as it was.
     */
    private fun removeSensitiveKeys(vdesi: JsonObject?) {
        if (vdesi != null) {
            vdesi.remove(EndpointApiProperty.ACCESS_TOKEN.toString())
            vdesi.remove(EndpointApiProperty.PUSH_ID.toString())
        }
    }

    private fun logRequest(url: String, body: String?, method: HttpMethod) {
        method.name
        stripSensitive(body)
    }

    @Throws(ApiException2::class)
    override fun requestWithBody(
        url: String,
        body: String?,
        method: HttpMethod,
        token: String?
    ): ApiResponse {
        // Uses a fixed accept value that differs from the one sendWithoutBody passes.
        return executeRequest(
            url,
            u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                "",
                (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc75.toInt()).toChar(),
                (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197161.toInt()).toChar()
            ),
            body,
            method,
            token
        )
    }

    @Throws(ApiException2::class)
    override fun sendWithoutBody(url: String, method: HttpMethod, token: String?): ApiResponse {
        // The null body means buildCall never attaches a request body, whatever the method.
        return executeRequest(
            url,
            u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                "",
                (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad9233.toInt()).toChar(),
                (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1e).toChar()
            ),
            null,
            method,
            token
        )
    }

    @Throws(ApiException2::class)
    override fun requestAsync(
        url: String,
        method: HttpMethod,
        token: String?
    ): () -> ApiResponse {
        // Nothing is sent until the returned function is invoked. Each invocation sends a fresh
        // request, and any ApiException2 surfaces at that time, not here.
        return { this.sendWithoutBody(url, method, token) }
    }

    @Throws(ApiException2::class)
    override fun executeRequest(
        url: String,
        acceptType: String,
        requestBody: String?,
        method: HttpMethod,
        authToken: String?
    ): ApiResponse {
        // Runs outside the try, so it happens even for URLs that fail to parse.
        logRequest(url, requestBody, method)
        try {
            // A malformed URL string throws here and is wrapped by the catch below, like any
            // network or parsing failure.
            val parsedUrl = URL(url)
            val response = buildCall(
                method,
                parsedUrl,
                acceptType,
                requestBody,
                authToken
            ).c()
            return parseResponse(response, parsedUrl)
        } catch (e: Exception) {
            // Keeps the original exception as the cause and reuses its message, which may be null.
            throw ApiException2(e.message, e)
        }
    }

    companion object {
        /**
         * Defaults, in milliseconds, for the constructor: 6 s to connect, 15 s to read and 5 s to
         * write.
         */
        const val DEFAULT_CONNECT_TIMEOUT_MS: Int = 6000
        const val DEFAULT_READ_TIMEOUT_MS: Int = 15000
        const val DEFAULT_WRITE_TIMEOUT_MS: Int = 5000

        @JvmField
        val DEFAULT_CONTENT_TYPE: String = u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
            "",
            (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad92c6.toInt()).toChar(),
            (u3d1u3d1u3acu3d1u3d1u3d1u3d1.ѻѻ047B047Bѻѻ047B() xor 0xc160dc37.toInt()).toChar(),
            (u3d1u3d1u3d1u3acu3d1u3d1u3d1.ѻѻ047Bѻ047Bѻ047B() xor 0x478fad1d).toChar()
        )
        /**
         * Used in buildCall both to turn URL user info into bytes and to turn the encoded bytes
         * back into text.
         */
        private val charset: Charset =
            Charset.forName(
                u3adu3adu3adu3adu3ccu3adu3ad.ЅЅ0405Ѕ040504050405(
                    "",
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197179.toInt()).toChar(),
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb619715e.toInt()).toChar(),
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197164.toInt()).toChar()
                )
            )
        /**
         * Used in buildCall for a non-empty body whose accept value matches the fixed one checked
         * there.
         */
        private val defaultMediaType =
            y_2.c(
                u3adu3adu3adu3adu3ccu3adu3ad.ЅЅЅЅ040504050405(
                    "",
                    (u3d1u3acu3d1u3d1u3d1u3d1u3d1.ѻѻѻ047Bѻѻ047B() xor 0xe2ad9252.toInt()).toChar(),
                    (u3d1u3acu3acu3d1u3d1u3d1u3d1.ѻ047Bѻ047B047Bѻ047B() xor 0xb6197166.toInt()).toChar()
                )
            )
    }
}
