/*
 * Stops a request before it is sent when the device has no usable network, and throws
 * NoConnectivityException instead of calling the rest of the chain. A network counts only if it is
 * the active one and its capabilities report a Wi-Fi, cellular or Ethernet transport.
 */
package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.jalletia.resi_common.service.NoConnectivityException
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/** [Interceptor] that checks that there is an internet connection. */
class ConnectivityInterceptor @Inject constructor(
    @ApplicationContext private val context: Context,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, or no capabilities for it, the result is false through the
        // elvis. A network with only some other transport, such as Bluetooth, is also false.
        val isConnected =
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.run {
                    if (hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    ) {
                        connectivityLog.trace { "Internet Connected" }
                        true
                    } else {
                        connectivityLog.debug { "Internet Not Connected" }
                        false
                    }
                }
            } ?: false
        if (!isConnected) {
            throw NoConnectivityException()
        }
        // The request is passed on unchanged, because the builder adds nothing.
        val builder = (chain as RealInterceptorChain).request().newBuilder()

        return chain.proceed(builder.build())
    }
}
