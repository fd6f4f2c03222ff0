/*
 * Acts as a single FlowCollector for several flows, with id, fixed at construction, choosing how
 * each value changes the component's state.
 */
package shop

import app.auth.StateUpdater
import app.catalog.PLPPage
import app.reducers.BooleanStateReducer
import app.store.UserSelectedStoreDetail
import kotlinx.coroutines.flow.FlowCollector

// Collects the component's flows; id tells which flow the values come from.
class ShopStateCollector2(
    private val component: ProductListComponent,
    private val id: Int,
) : FlowCollector<Any?> {

    /**
     * A null store skips selectStore, but the store label, store state and screen event are still
     * refreshed.
     */
    suspend fun onStoreSelected(storeDetail: UserSelectedStoreDetail?) {
        if (storeDetail != null) {
            component.selectStore(storeDetail)
        }
        val storeName = component.resolveStoreName()
        StateUpdater.update(component.state, StoreLabelReducer(storeDetail, storeName, 0))
        component.updateStoreState()
        component.sendEvent(component.screenName, emptyMap())
    }

    /**
     * Ids 0 and 1 ignore the emitted value; ids 2 to 4 cast it; any other id treats it as a
     * nullable store detail.
     */
    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> StateUpdater.update(component.userInfo, ShopSelectionReducer(component, 0))
            1 -> {
                // The store is selected again only when the current ui state is LoadedUiState; any
                // other state leaves it unchanged.
                val uiState = component.state.value.uiState
                if (uiState is LoadedUiState) {
                    component.selectStore(uiState.storeDetail)
                }
            }
            2 -> {
                component.pageState.value = value as PLPPage
                StateUpdater.update(component.state, ShopSelectionReducer(component, 1))
            }
            3 -> StateUpdater.update(component.state, BooleanStateReducer(value as Boolean, 15))
            4 -> StateUpdater.update(component.state, BooleanStateReducer(value as Boolean, 16))
            else -> onStoreSelected(value as UserSelectedStoreDetail?)
        }
    }
}
