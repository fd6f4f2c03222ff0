package Bo

import org.koin.core.context.GlobalContext

/**
 * Koin's global context as the start reads it: a is its lock, b the application started last;
 * setting b registers that application with Koin's global context, so lookups through
 * GlobalContext see it.
 */
object a_2 {
    @JvmField
    val a: Any = GlobalContext

    @JvmStatic
    var b: zo.a_2? = null
        set(value) {
            field = value
            if (value != null) GlobalContext.startKoin(value.application)
        }
}
