package app.di

import org.koin.core.KoinApplication

/**
 * The dependency container that a preview starts for itself (RuleParser.startKoin), held until the
 * preview closes it; the lock guards starting, closing and clearing it.
 */
object AppContext {
    @JvmField
    val lock = Any()

    @Volatile
    @JvmStatic
    var instance: KoinApplication? = null
}
