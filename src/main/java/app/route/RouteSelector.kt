package app.route

import af.Address
import af.Call
import af.EventListener
import af.Route
import bf.immutableListOf
import bf.toImmutableList
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.NoSuchElementException

/**
 * Selects routes to connect to an origin server.
 */
class RouteSelector(
  private val address: Address,
  private val routeDatabase: RouteDatabase,
  private val call: Call,
  private val eventListener: EventListener
) {
  /* State for negotiating the next proxy to use. */
  private var proxies: List<Proxy> = emptyList()
  private var nextProxyIndex: Int = 0

  /* State for negotiating the next socket address to use. */
  private var inetSocketAddresses: List<InetSocketAddress> = emptyList()

  /* Routes held back for later attempts. */
  private val postponedRoutes: MutableList<Route> = mutableListOf()

  init {
    val url = address.url
    val proxyWrapper = address.proxy
    // An explicit proxy on the address wins, and the proxy selector is never consulted.
    if (proxyWrapper != null) {
      proxies = listOf(proxyWrapper)
    } else {
      val uri = url.toUri()
      // With no host in the URI the selector is skipped, and a direct connection is the only
      // candidate.
      if (uri.host == null) {
        proxies = immutableListOf(Proxy.NO_PROXY)
      } else {
        val proxiesOrNull = address.proxySelector.select(uri)
        proxies =
          if (proxiesOrNull == null || proxiesOrNull.isEmpty()) {
            immutableListOf(Proxy.NO_PROXY)
          } else {
            proxiesOrNull.toImmutableList()
          }
      }
    }
  }

  /** Returns true if there's another set of routes to attempt. */
  operator fun hasNext(): Boolean {
    // Stays true after every proxy is used up while postponed routes remain.
    return hasNextProxy()
      || postponedRoutes.isNotEmpty()
  }

  /**
   * Returns true if there's another proxy to try.
   */
  private fun hasNextProxy(): Boolean = nextProxyIndex < proxies.size

  class Selection(
    val routes: List<Route>
  ) {
    private var nextIndex = 0

    operator fun hasNext(): Boolean = nextIndex < routes.size

    /**
     * Each call advances the cursor by one and throws once every route has been returned.
     */
    operator fun next(): Route {
      if (!hasNext()) throw NoSuchElementException()
      return routes[nextIndex++]
    }
  }
}
