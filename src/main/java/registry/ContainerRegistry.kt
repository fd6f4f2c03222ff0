package registry

import container.Container
import org.koin.core.context.GlobalContext

/**
 * Hands out the container that was started last (Koin's global context).
 */
object ContainerRegistry {
    @JvmStatic
    fun current(): Container = Container(GlobalContext.get())
}
