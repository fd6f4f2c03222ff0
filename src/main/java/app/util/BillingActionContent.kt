package app.util

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.support.StoreDetailsContent
import app.support.StoreListContent
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import shop.DelegatingStoreLocatorComponent
import shop.StoreLocatorChild

/**
 * The store locator that the root opens to choose a store: its stack's active screen, the store list or a store's
 * details (whose back is the stack's, as the system back).
 */
@Composable
fun BillingActionContent(component: DelegatingStoreLocatorComponent, modifier: Modifier? = null) {
    @Suppress("UNCHECKED_CAST")
    val stack by (component.childStack as Value<ChildStack<*, StoreLocatorChild>>).subscribeAsState()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    when (val child = stack.active.instance) {
        is StoreLocatorChild.StoreList -> StoreListContent(child.component, modifier ?: Modifier)
        is StoreLocatorChild.StoreDetails -> StoreDetailsContent(child.store, { back?.onBackPressed() }, modifier ?: Modifier)
    }
}
