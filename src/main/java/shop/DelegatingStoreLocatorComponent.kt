package shop

import app.component2.ComponentContext
import app.flow3.ObservableValue
import app.navigation.ShopStateHolder
import app.router.ChildNavigation
import app.util.TaskUtils

/**
 * Hosts a child stack of store locator screens and implements ComponentContext by forwarding every
 * call to the given context.
 */
class DelegatingStoreLocatorComponent(
    private val componentContext: ComponentContext,
    storeId: String?,
    origin: StoreLocatorOrigin,
    private val stateHolder: ShopStateHolder?,
    private val runOnStoreSelected: () -> Unit
) : ComponentContext by componentContext {

    private val childSlot = ChildNavigation<StoreLocatorConfig>()
    /**
     * The stack starts on the store list for the given origin and store id, and the back button
     * pops it.
     */
    val childStack: ObservableValue<*> = TaskUtils.createChildStack(
        componentContext = this,
        source = childSlot,
        serializer = StoreLocatorConfig.serializer(),
        initialConfiguration = StoreLocatorListConfig(origin, storeId),
        handleBackButton = true,
        childFactory = ::createChild
    )

    private fun createChild(configuration: StoreLocatorConfig, childContext: ComponentContext): StoreLocatorChild {
        // Only list configurations can be built; any other configuration subtype throws
        // IllegalStateException when created.
        return when (configuration) {
            is StoreLocatorListConfig -> StoreLocatorChild.StoreList(
                StoreListComponent(
                    childContext,
                    configuration.storeId,
                    configuration.origin,
                    stateHolder,
                    runOnStoreSelected
                )
            )

            else -> throw IllegalStateException("Unknown configuration: $configuration")
        }
    }
}
