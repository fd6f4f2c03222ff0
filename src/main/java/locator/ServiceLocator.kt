@file:OptIn(KoinInternalApi::class)

package locator

import kotlin.reflect.KClass
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Koin's scope registry as the service lookups read it: its root scope hands out the instance
 * defined for a type.
 */
class ServiceLocator(private val registry: ScopeRegistry) {
    val rootScope = RootScope()

    inner class RootScope {
        fun get(type: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any? =
            registry.rootScope.get<Any?>(type, qualifier, parameters)
    }

    /** The instance defined for [T], as the components' lazy service lookups ask for it. */
    inline fun <reified T : Any> resolve(): T = rootScope.get(T::class, null, null) as T
}
