package app.permissions

object AppLogger {
    val LOGGER: ye.a_2

    /**
     * Logger name is the class name cut before "Kt$" or "$". "app.permissions.AppLoggerInit" has
     * neither, so it stays whole.
     */
    init {
        val initFunc: () -> Any? = AppLoggerInit
        var name: String = initFunc::class.java.name
        val delimiter: String
        if (name.contains("Kt$", false)) {
            delimiter = "Kt$"
            name = name.substringBefore(delimiter, name)
        } else {
            if (name.contains("$", false)) {
                delimiter = "$"
                name = name.substringBefore(delimiter, name)
            }
        }

        val logger: ei.b_2 = ei.d_2.c(name)
        LOGGER =
            if (logger is ii.a_2) ze.a_2(logger) else ze.b_2(logger)
    }
}
