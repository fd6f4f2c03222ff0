package Bo

import org.koin.core.context.GlobalContext

/**
 * Koin's global context as the start reads it: a is its lock, b the application started and not stopped;
 * setting b registers that application with Koin's global context, so lookups through
 * GlobalContext see it.
 */
object a_2 {
    @JvmField
    val a: Any = GlobalContext

    @JvmStatic
    var b: zo.a_2? = null
        // Koin's own global state decides: once stopped (stopKoin), no application is started.
        get() = field?.takeIf { GlobalContext.getOrNull() === it.application.koin }
        set(value) {
            field = value
            if (value != null) GlobalContext.startKoin(value.application)
        }
}
