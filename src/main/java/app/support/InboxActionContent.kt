package app.support

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import shop.DeliveryOptionsScreen
import shop.StoreListComponent
import storelocator.StoreLocatorInfo
import storelocator2.InitialStoreLocatorConfig
import storelocator2.StoreLocatorRootWrapper

/**
 * The account's store locator: its stack's children are its own context, and their configuration says what each
 * shows. Its first screen is the store list on that context (the stores around a zip code, none for a product), a
 * store's details shown over it until their back.
 */
@Composable
fun InboxActionContent(component: StoreLocatorRootWrapper, modifier: Modifier? = null) {
    val stack by component.stack.subscribeAsState()
    val child = stack.active
    when (child.configuration) {
        InitialStoreLocatorConfig -> {
            var details by remember(child.instance) { mutableStateOf<StoreLocatorInfo?>(null) }
            val list = remember(child.instance) {
                StoreListComponent(child.instance, null, DeliveryOptionsScreen.OTHERS, null, {}) { details = it }
            }
            BackHandler(enabled = details != null) { details = null }
            details?.let { StoreDetailsContent(it, { details = null }, modifier ?: Modifier) }
                ?: StoreListContent(list, modifier ?: Modifier)
        }
    }
}
