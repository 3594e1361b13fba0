/*
 * Holds the ActivationConfig of a mobile access session and logs a debug line when it is created.
 * The companion keeps a current session and a pending config as shared mutable state.
 */
package app.mobileaccess

import app.session.sessionLog

/**
 * Mobile access session holding its activation config.
 */
internal class MobileAccessSession {

    var config: ActivationConfig

    constructor(config: ActivationConfig) {
        this.config = config
        sessionLog.debug(LogInit)
        val ctx = this.config.contextRef.get()
    }

    companion object {

        var instance: MobileAccessSession? = null

        var pendingConfig: ActivationConfig? = null
    }

    private object LogInit : () -> Any? {
        override fun invoke(): Any? = ".init()"
    }
}
