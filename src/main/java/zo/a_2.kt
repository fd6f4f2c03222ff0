package zo

import org.koin.core.KoinApplication

/**
 * A new Koin application as the start builds it: a is the application that the global context
 * holds, h() creates its eager instances.
 */
class a_2 {
    val application: KoinApplication = KoinApplication.init()

    @JvmField
    val a: a_2 = this

    fun h() {
        application.createEagerInstances()
    }
}
