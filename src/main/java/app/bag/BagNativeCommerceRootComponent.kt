package app.bag

import app.component2.IAppComponentContext
import app.navigation.ComponentRegistry
import app.navigation2.LinkDataHandler
import app.stack.childStack

class BagNativeCommerceRootComponent(private val componentContext: IAppComponentContext, val childFactory: LinkDataHandler) : IAppComponentContext by componentContext {
    /**
     * Built at most once, on first access, even when several threads reach it.
     */
    private val childrenLazy: Lazy<DiagnosticMessageSupplier> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DiagnosticMessageSupplier(this) }
    private val router = ComponentRegistry()

    // Stack of bag screens, starting at the bag itself and handling the back button.
    private val childStack = childStack(
        router,
        BagConfigSerializer.serializer(),
        BagNativeCommerce,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * The config type decides which child is built. This is also the factory the stack calls again
     * when it restores configs through the serializer.
     */
    private fun createChild(config: Config, childContext: IAppComponentContext): IBagNativeCommerceRootComponent.Child =
        BagChildFactory.create(this, config, childContext)
}
