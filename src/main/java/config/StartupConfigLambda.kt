package config

import kotlin.jvm.internal.Lambda

/**
 * The start's configuration of a new Koin application (kind 25); it sets nothing beyond Koin's
 * defaults, the modules come from the declaration that runs it.
 */
class StartupConfigLambda(private val kind: Int) : Lambda<Unit>(1), (zo.a_2) -> Unit {
    override fun invoke(application: zo.a_2) = Unit
}
