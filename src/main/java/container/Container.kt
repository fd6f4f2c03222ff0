package container

import org.koin.core.Koin

/**
 * The app's running dependency container; the work is Koin's.
 */
class Container(val koin: Koin) {
    /** The instance defined for [type]. */
    fun get(type: Class<*>): Any = koin.get(type.kotlin)
}
