package app.ble

/**
 * Only the runtime class name of this lambda is used, to name the logger below.
 */
private val LoggerNameSupplier = {}

// The logger is named after this file's class, without the "Kt" suffix or inner class part
@JvmField
val logger: ye.a_2 = run {

    // For a name like app.ble.LoggerHolderKt$x the first branch gives app.ble.LoggerHolder, and
    // for Outer$Inner the second gives Outer.
    var name = LoggerNameSupplier::class.java.name
    if (name.contains("Kt$")) {
        name = name.substringBefore("Kt\$")
    } else if (name.contains("$")) {
        name = name.substringBefore("$")
    }

    val baseLogger = ei.d_2.c(name)
    val appLogger = if (baseLogger is ii.a_2) ze.a_2(baseLogger as ii.a_2) else ze.b_2(baseLogger)
    appLogger
}
