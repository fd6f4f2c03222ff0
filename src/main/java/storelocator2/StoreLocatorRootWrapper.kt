/*
 * Hosts the store locator's child navigation: a ChildRouter drives a child stack of serializable
 * Config entries that starts at InitialStoreLocatorConfig and handles the back button.
 */
package storelocator2

import app.component2.ComponentContext as IAppComponentContext
import app.root.ScreenType
import app.util.childStack
import navigation.ChildRouter

class StoreLocatorRootWrapper(
    private val componentContext: IAppComponentContext,
    private val screenType: String,
    private val config: ScreenType.StoreLocator?,
) : IAppComponentContext by componentContext {

    private val childRouter = ChildRouter<Config, IAppComponentContext>()

    /**
     * The child factory returns the supplied context itself, so each stack entry pairs a config
     * with its context rather than a separate child component.
     */
    val stack = childStack(
        source = childRouter,
        config = Config.serializer(),
        initialConfig = InitialStoreLocatorConfig,
        handleBackButton = true,
        childFactory = { _: Config, ctx: IAppComponentContext -> ctx },
    )
}
