/*
 * Root screen component that hands all ComponentContext calls to the wrapped context and resolves
 * its services lazily through ServiceLocator. Two lazy slots, created with indices 0 and 1, are
 * built on first read under a lock. continueAsGuest reads the second slot as an AuthSessionStore,
 * may fire the store-selected callback, then dismisses.
 */
package shop

import app.component2.ComponentContext
import app.torrebex.DismissType
import storeoptions.UserStoreOptions as StoreOptions
import app.session3.AuthSessionStore
import app.flow3.StateFlowBase
import app.util.AnalyticsTracker as CoroutineLauncher
import org.koin.core.component.KoinComponent

class DelegatingRootComponent(
    private val componentContext: ComponentContext,
    internal val searchKey: String?,
    private val origin: CustomFieldState,
    private val onDismiss: DismissHandler,
    private val storeOptions: StoreOptions,
    private val runOnStoreSelected: () -> Unit,
) : ComponentContext by componentContext, KoinComponent {

    /** The container that ServiceLocator resolves this screen's services from. */
    internal val serviceLocator: KoinComponent get() = this

    private val scope = CoroutineLauncher.componentScope(this)
    /**
     * Built once on first read; SYNCHRONIZED makes concurrent first reads share one ServiceLocator
     * result.
     */
    internal val storeLocatorState: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 0))
    /**
     * continueAsGuest casts this value to AuthSessionStore, so a value of any other type throws
     * ClassCastException there.
     */
    internal val cartState: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLocator(this, 1))
    internal val stateHolder = StateFlowBase(InitialState)
    /**
     * Same object as stateHolder, so an update through either name is seen through both.
     */
    internal val state = stateHolder

    fun continueAsGuest(dismissType: DismissType) {
        // The store callback only runs when the saved selection has both a name and an id.
        if (!(cartState.value as AuthSessionStore)
                .userStoreSelection
                ?.storeName.isNullOrBlank() &&
            !(cartState.value as AuthSessionStore)
                .userStoreSelection
                ?.storeId.isNullOrBlank()
        ) {
            runOnStoreSelected.invoke()
        }
        // Dismissal happens on every call, after the store callback whenever that callback runs.
        onDismiss.invoke()
    }
}
