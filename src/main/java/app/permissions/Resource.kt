/*
 * Wraps a call's outcome as a status with optional data, message and numeric code, built through
 * the companion's factory methods. errorFor turns an HTTP-style code into a specific status, and
 * equality and hashing look only at status, message and data.
 */
package app.permissions

import com.jalletia.resi_common.utils.Status

class Resource<T>(
    val status: Status,
    val data: T? = null,
    val message: String? = null,
    val code: Int? = 0
) {
    val errorCode: Int? get() = code
    val errorMessage: String? get() = message

    /**
     * Code is not compared, so two errors that differ only in code are equal, and because the type
     * argument is erased, the class check cannot tell Resource<String> from Resource<Int>.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Resource<*>

        if (status != other.status) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Resource { Status = '$status', Message = '$message', Data = '$data'}"
    }

    companion object Factory {
        val factory: Factory get() = this

        /**
         * Success and loading carry code 0, as does the error overload without a code, which gets
         * 0 from the constructor default.
         */
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null, 0)

        fun <T> error(message: String?, code: Int): Resource<T> = Resource(Status.ERROR, null, message, code)

        fun <T> error(message: String?, data: T?): Resource<T> = Resource(Status.ERROR, data, message)

        fun <T> error(message: String?, code: Int, data: T?): Resource<T> = Resource(Status.ERROR, data, message, code)

        fun <T> errorInConnection(message: String?, code: Int, data: T?): Resource<T> =
            Resource(Status.CONNECTION_FAILURE, data, message, code)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, 0)

        /**
         * For example, 502 and 504 both give SERVER_NOT_AVAILABLE, while 401 or any other unlisted
         * code gives ERROR_UNKNOWN, and the code is kept next to the message.
         */
        fun<T> errorFor(apiError: String?, code: Int): Resource<T> {
            return Resource<T>(
                status = when (code) {
                    400 -> Status.NO_MAIN_ACCOUNT
                    409 -> Status.INSTALLATION_ID_INVALID
                    452 -> Status.NEW_DEVICE
                    460 -> Status.PENDING_REQUEST_EXIST
                    463 -> Status.SMART_HOME_EXTERNAL
                    502, 504 -> Status.SERVER_NOT_AVAILABLE
                    500 -> Status.SERVER_ERROR
                    429 -> Status.TOO_MANY_REQUESTS
                    else -> Status.ERROR_UNKNOWN
                },
                message = apiError,
                code = code
            )
        }
    }
}
