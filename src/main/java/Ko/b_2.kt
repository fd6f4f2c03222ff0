package Ko

import org.koin.core.Koin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin's container under the names its coded callers use: [d] is its root scope, whose [Scope.a]
 * gets an instance by class.
 */
class b_2(val koin: Koin) {
    val d = Scope(koin)

    class Scope(private val koin: Koin) {
        fun a(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): Any =
            koin.get(clazz, qualifier, parameters)
    }
}

/** The current Koin container as [Ao.a_2.X] hands it out: [b] is the container. */
class Context(val b: Any)
