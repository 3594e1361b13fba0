/*
 * Logger message lambda that returns a fixed text naming the connection-opened step.
 */
package app.mobileaccess

internal object LogConnectionOpened: () -> Any? {
  override fun invoke(): Any? = ".onConnectionOpened()"
}
