// Stand-in for the vendor's remote feature flags (not served here): no flag is fetched, so the
// session SDK's switch stays off.
package flags

class RemoteFlags private constructor() {
    fun isEnabled(): Boolean = false

    companion object {
        @JvmStatic
        val instance = RemoteFlags()
    }
}
