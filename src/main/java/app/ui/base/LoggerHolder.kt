package app.ui.base

object LoggerHolder {
    @JvmField
    val logger: ye.a_2

    init {
        // This lambda's class name is used only to build a logger name.
        val func: () -> Unit = {}
        // Logger name is the enclosing class name, without the lambda suffix
        var name = func.javaClass.name
        // For example, "app.ui.base.FooKt$x$1" becomes "app.ui.base.Foo".
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$", name)
        } else if (name.contains("$")) {
            name = name.substringBefore("$", name)
        }
        val underlyingLogger = ei.d_2.c(name)
        logger = if (underlyingLogger is ii.a_2) ze.a_2(underlyingLogger) else ze.b_2(underlyingLogger)
    }
}
