/*
 * Hosts a Decompose child stack for finding a store. It opens on a store list built from the given
 * store id and origin, and the list's callback pushes a details screen for the store it hands
 * back. The `ComponentContext` members are delegated to the context passed in.
 */
package shop

import app.component2.ComponentContext
import com.arkivanov.decompose.value.Value as ObservableValue
import app.navigation.ShopStateHolder
import com.arkivanov.decompose.router.stack.StackNavigation as ChildNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push

class DelegatingStoreLocatorComponent(
    private val componentContext: ComponentContext,
    storeId: String?,
    origin: DeliveryOptionsScreen,
    private val stateHolder: ShopStateHolder?,
    private val runOnStoreSelected: () -> Unit
) : ComponentContext by componentContext {

    /**
     * Private, so within this class the only push comes from the store list's callback, and
     * details open only from the list.
     */
    private val childSlot = ChildNavigation<NativeCommerceConfig>()
    /**
     * With `handleBackButton` set, back pops details to reveal the list, and the serializer lets
     * the configurations be saved and restored.
     */
    val childStack: ObservableValue<*> = childStack(
        source = childSlot,
        serializer = NCStoreLocatorConfigSerializers.serializer(),
        initialConfiguration = NcStoreList(storeId, origin),
        handleBackButton = true,
        childFactory = ::createChild
    )

    private fun createChild(configuration: NativeCommerceConfig, childContext: ComponentContext): StoreLocatorChild {
        // Any other `NativeCommerceConfig` subtype reaching this factory throws
        // `IllegalStateException`.
        return when (configuration) {
            is NcStoreList -> StoreLocatorChild.StoreList(
                StoreListComponent(
                    childContext,
                    configuration.productId,
                    configuration.origin,
                    stateHolder,
                    runOnStoreSelected
                ) { store -> childSlot.push(NcStoreDetails(store)) }
            )

            is NcStoreDetails -> StoreLocatorChild.StoreDetails(configuration.storeDetails)

            else -> throw IllegalStateException("Unknown configuration: $configuration")
        }
    }
}
