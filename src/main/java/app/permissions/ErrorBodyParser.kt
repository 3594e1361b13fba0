package app.permissions

import com.google.gson.JsonParser
import okhttp3.ResponseBody

/**
 * Reads the text of a backend error body {"code": <http status>, "message": "..."}. Gives null when
 * the body is not such JSON or holds no message; callers keep the HTTP code next to it.
 */
object ErrorBodyParser {
    @JvmStatic
    fun parse(errorBody: ResponseBody, code: Int): String? =
        try {
            val message = JsonParser.parseString(errorBody.string()).asJsonObject.get("message")
            if (message == null || message.isJsonNull) null else message.asString
        } catch (e: Exception) {
            AppLogger.LOGGER.warn("Unreadable error body (HTTP $code)", e)
            null
        }

    @JvmStatic
    fun parseError(errorBody: ResponseBody, code: Int): String? = parse(errorBody, code)

    @JvmStatic
    fun parseErrorBody(errorBody: ResponseBody, code: Int): String? = parse(errorBody, code)
}
