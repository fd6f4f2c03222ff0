package startup

import config.StartupConfigLambda
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

/**
 * The start's declaration of the Koin application (kind 13): runs the configuration, then loads
 * the module that the start passes.
 */
class AppDeclarationLambda(
    private val kind: Int,
    private val config: StartupConfigLambda,
    private val module: Module,
) : Lambda<Unit>(1), (zo.a_2) -> Unit {
    override fun invoke(application: zo.a_2) {
        config.invoke(application)
        application.application.modules(module)
    }
}
