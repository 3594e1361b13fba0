package com.jalletia.resi_common.utils

object CommonConstants {

    /**
     * What a request that got no HTTP answer reports: a timeout, no connection (any other
     * IOException), or any other failure. The codes stay clear of the HTTP codes that
     * Resource.errorFor maps to a status of their own, apart from ERROR_SERVER (500).
     */
    enum class ErrorConstants(val errorMsg: String, val errorCode: Int) {
        ERROR_CONNECTION_TIMEOUT("The connection timed out. Please try again.", 408),
        ERROR_INTERNET_CONNECTION("No internet connection. Please check your network and try again.", -1),
        ERROR_SERVER("Something went wrong. Please try again later.", 500)
    }
}
