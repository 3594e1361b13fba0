/*
 * Outcomes a request or screen can report: success, loading, and several server, connection and
 * other error cases.
 */
package com.jalletia.resi_common.utils

enum class Status {
    SUCCESS,
    NO_MAIN_ACCOUNT,
    INSTALLATION_ID_INVALID,
    TOO_MANY_REQUESTS,
    NEW_DEVICE,
    PENDING_REQUEST_EXIST,
    SERVER_ERROR,
    SERVER_NOT_AVAILABLE,
    ERROR_UNKNOWN,
    SMART_HOME_EXTERNAL,
    ERROR,
    LOADING,
    CONNECTION_FAILURE}
