/*
 * Publishes a FilterAndSortViewState flow and offers click handlers, each of which launches one
 * request in a coroutine scope tied to this store. Requests read repositories through the lazy
 * lookups declared here and report results by setting stateChannel. Each lookup receives this
 * store as owner, and DependencyLookup reads the session config from it through the
 * SessionProvider side.
 */
package app.demo

import app.api.SessionProvider
import app.checkout4.CheckoutRepository
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.coroutine4.LocalizationRepository
import app.coroutines.StoreLocatorRepository
import app.session3.AuthSessionStore
import app.store.fetch.StoreLocator
import store.search.StoreSearchClient
import app.torrebex.Dependencies
import app.lifecycle.scopeFor
import app.support.StateFlows
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Holds lazily resolved repositories and publishes the list state. */
class PrivacyLegalStore(dependencies: Dependencies?, componentContext: ComponentContext) :
    ComponentContext by componentContext, SessionProvider {
    /**
     * The DependencyLookup index, not the property name, fixes the type resolved. For example,
     * accountRepository holds StoreSearchClient and loyaltyRepository holds
     * StoreLocatorRepository. The getters below cast to the real types.
     */
    private val appConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(0, this))
    private val storeConfig = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(1, this))
    private val userSession = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(2, this))
    private val accountRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(3, this))
    /**
     * Has no typed getter here. StateListPublisher reads it and casts it to BottomNavRepository
     * itself.
     */
    internal val cartState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(4, this))
    private val addressRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(5, this))
    private val orderRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(6, this))
    private val loyaltyRepository = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(7, this))

    /**
     * Starts at InitialState. The properties state and _stateChannel both return this same flow
     * object.
     */
    internal val stateChannel = StateFlows.create<FilterAndSortViewState>(InitialState)
    val state = stateChannel
    internal val _stateChannel get() = stateChannel

    /** The resolved dependencies, under the names the sample requests read them. */
    internal val configRepository get() = appConfig.value as AppConfigRepository
    /**
     * Each getter casts on every read, and the first read triggers the lookup.
     */
    internal val storeLocator get() = storeConfig.value as StoreLocator
    internal val authSessionStore get() = userSession.value as AuthSessionStore
    internal val storeSearchClient get() = accountRepository.value as StoreSearchClient
    internal val checkoutServices get() = addressRepository.value as CheckoutRepository
    internal val localizationRepository get() = orderRepository.value as LocalizationRepository
    internal val storeLocatorRepository get() = loyaltyRepository.value as StoreLocatorRepository
    val scope: CoroutineScope = scopeFor(this)

    /** The sample screen's buttons (SampleResponseViews.RenderSampleContent): each runs its request in [scope]. */
    fun onCategoriesClicked() { scope.launch { fetchList() } }

    fun onAppConfigClicked() { scope.launch { fetchRatings() } }

    fun onStoreClicked() { scope.launch { zipCodeLookup() } }

    fun onMemberSearchClicked() { scope.launch { emailCheck() } }

    /**
     * A new StateListPublisher is created on every click.
     */
    fun onGraphQLQueryClicked() { scope.launch { StateListPublisher(this@PrivacyLegalStore).publish() } }

    fun onCreateBasketIfNeeded() { scope.launch { loadViewModel() } }

    /**
     * Passes a prebuilt suspend block as the coroutine body instead of a lambda.
     */
    fun onStoreLocatorZipCodeSearchWithProduct() { scope.launch(block = listLoadKeyedCoroutine()) }

    fun onStoreLocatorZipCodeSearchWithoutProduct() { scope.launch(block = listLoadCoroutine()) }

    fun onStoreLocatorGeolocationSearchWithProduct() { scope.launch { storeLookup() } }

    fun onStoreLocatorGeolocationSearchWithoutProduct() { scope.launch { storeLookupDefault() } }

    /**
     * Only null maps to IdleState. Any list, even an empty one, publishes StoreLocatorSuccess; for
     * example, postItems(emptyList()) emits StoreLocatorSuccess with no items.
     */
    fun postItems(products: List<LeadTimeOption>?) {
        if (products == null) {
            stateChannel.value = IdleState
        } else {
            stateChannel.value = StoreLocatorSuccess(products)
        }
    }
}
