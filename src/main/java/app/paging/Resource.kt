package app.paging

import com.jalletia.common.model.Status

/** Result wrapper with a status, optional data, message and error code. Equality ignores the error code. */
class Resource<T>(val status: Status, val data: T?, val message: String? = "", val errorCode: Int? = 0) {

    companion object {
        /**
         * @return [Resource] with [Status.SUCCESS].
         */
        fun <T> success(data: T?): Resource<T> {
            // The message is null rather than the constructor default, so this never equals a
            // resource built with the default message.
            return Resource(Status.SUCCESS, data, null, 0)
        }

        /**
         * @return [Resource] with [Status.ERROR] and the given message.
         */
        fun <T> error(message: String?, data: T): Resource<T> {
            // The message argument is kept, and errorCode takes the constructor default.
            return Resource(Status.ERROR, data, message)
        }

        fun <T> error(message: String?, code : Int, data: T): Resource<T> {
            return Resource(Status.ERROR, data, message, code)
        }

        fun <T> errorInConnection(message: String?, code : Int, data: T): Resource<T> {
            return Resource(Status.CONNECTION_FAILURE, data, message, code)
        }

        /**
         * @return [Resource] with [Status.LOADING].
         */
        fun <T> loading(data: T): Resource<T> {
            return Resource(Status.LOADING, data, null, 0)
        }
    }

    /**
     * Only status, message and data are compared. Two errors that differ only in errorCode are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as Resource<*>
        if (status != other.status) return false
        if (message != other.message) return false
        return if (data != null) data == other.data else other.data == null
    }

    /**
     * Uses the same fields as equals, so equal resources hash alike.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    /**
     * errorCode is left out of the text as well.
     */
    override fun toString(): String {
        return "Resource{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }
}
