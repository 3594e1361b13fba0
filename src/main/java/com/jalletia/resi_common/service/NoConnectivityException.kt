package com.jalletia.resi_common.service

import java.io.IOException

/** Thrown by ConnectivityInterceptor when the device has no usable network, before the request goes out. */
class NoConnectivityException : IOException("No internet connection")
