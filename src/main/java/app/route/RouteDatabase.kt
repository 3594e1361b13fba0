package app.route

import af.Route
import java.util.LinkedHashSet

/**
 * Only a private set is kept; LinkedHashSet keeps insertion order and holds each route once.
 */
class RouteDatabase {
  /** Routes that recently failed. */
  private val failedRoutes = LinkedHashSet<Route>()
}
