/*
 * Drives the list landing screen: on create it fetches a page through the lazily resolved
 * ItemRepository and keeps the UI in listState, which is exposed as stateHolder. Each resume
 * reports the screen view again from the current uiState, and taps send events to AnalyticsTracker
 * that carry product names looked up in the loaded list. startSync keeps at most one fetch running
 * in scope by cancelling pendingJob before it launches the next one. dispatch records each
 * product's removal progress in the same state.
 */
package app.dalnetro

import app.catalog2.ItemRepository
import app.compose.ActionCallbacks
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import app.modal.ModeComponentDelegate
import app.paging.PageHandle
import app.paging.WishListPage
import app.root.FullAssetCard
import app.shop.LoveItListTab
import app.support.ParsingUtils
import app.support.StateFlows
import app.support.updateState
import app.util.AnalyticsTracker
import app.wishlist.WishListItem
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.featureflag.FeatureFlags
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnResume

/**
 * Component for the list landing screen
 */
public class DalneTroComponent(
  public val componentContext: ComponentContext,
  @JvmField val onContinueShopping: () -> Unit,
  private val callback: () -> Unit
) : ScreenTracker(
    componentContext,
    SCREEN_NAME,
    "account"
  ),
  LoveItListTab,
  ComponentContext by componentContext {
  /**
   * startSync and showUndoRemove launch their work in this scope.
   */
  @JvmField internal val scope: CoroutineScope = AnalyticsTracker.createScope(this)

  /**
   * Each dependency is resolved at most once, on first access, and SYNCHRONIZED keeps concurrent
   * first reads from resolving twice; the store is typed here, the Any values are cast back at the use site.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lazyStoreService = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 0)) as Lazy<ItemRepository>
  /**
   * Selector 1 makes DependencyLookup resolve AuthSession, and the value stays typed as Any.
   */
  internal val lazyAccountService: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 1))
  /**
   * Selector 2 falls through to FeatureFlags, which is cast and first resolved in
   * onProductTileClick rather than at construction.
   */
  private val lazyFeatureFlags: Lazy<Any> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyLookup(this, 2))

  /**
   * Handle of the latest startSync launch. It is null until the first sync starts.
   */
  internal var pendingJob: Job? = null
  /**
   * The starting state before any fetch: idle UI, list layout and no removals in progress.
   */
  @JvmField internal val listState =
    StateFlows.create(
      initialValue =
      ProductListState(
        uiState = ProductListIdle,
        isReloading = false,
        isListView = true,
        productIdDeletionState = HashMap()
      )
    )

  /**
   * This is the same object as listState, so reads here see every updateState change.
   */
  public val stateHolder: MutableValue<ProductListState> = listState
  public val genericErrorModal: ModeComponentDelegate = ModeComponentDelegate(
    childContext(
      key = "Generic API Error Modal",
      lifecycle = null
    ),
    1
  )

  init {
    // Fetching happens once per create, while resume only reports the screen view again, so coming
    // back to the screen does not refetch.
    componentContext.lifecycle.doOnCreate { reload() }
    componentContext.lifecycle.doOnResume { trackListScreenView() }
    // Once started, the list follows the sign-in state (TaskDispatcher's last kind).
    componentContext.lifecycle.subscribe(DalneTroLifecycleCallbacks(componentContext.lifecycle, this))
  }

  /**
   * Stores where a product stands in being removed in the list state.
   */
  internal fun dispatch(productId: String, details: ProductDeletionState) {
    // The map is copied before the put, so the previous state's map is never mutated. A second
    // dispatch for the same id overwrites the earlier entry.
    updateState(listState) { state ->
      state.copy(productIdDeletionState = HashMap(state.productIdDeletionState).apply { put(productId, details) })
    }
  }

  /**
   * Empty and an empty loaded list report no attributes, and a non-empty loaded list adds
   * Screen_View with the layout. Any other uiState, such as ProductListIdle, reports nothing.
   */
  public fun trackListScreenView(): Unit = when (val state = stateHolder.value.uiState) {
    Empty -> trackScreen(SCREEN_NAME, emptyMap())
    is InitialLoadSucceeded -> {
      if (state.productContentList.isEmpty()) {
        trackScreen(SCREEN_NAME, emptyMap())
      } else {
        val currentView = if (stateHolder.value.isListView) LIST_VIEW else GRID_VIEW
        trackScreen(SCREEN_NAME, mapOf("Screen_View" to currentView))
      }
    }
    else -> Unit
  }

  /** After the layout icon switches list and grid, the screen view is reported again with the new layout. */
  public fun onLayoutIconClick(): Unit = trackListScreenView()

  public fun reload() {
    // This always syncs from a null cursor, and starting a reload cancels any sync still running.
    startSync(null, ActionCallbacks(this, 7), InitialPageHandler(this), ActionCallbacks(this, 8))
  }

  public fun onContinueShoppingClick() {
    AnalyticsTracker.track(
      this,
      "Continue Shopping Selected",
      mapOf(
        "CTA_Button" to "Continue Shopping",
        "Destination_Link" to "web view (shop)"
      )
    )
    onContinueShopping()
  }

  public fun onProductTileClick(id: String) {
    val analyticsData = buildMap<String, Any> {
      put("product_id", ParsingUtils.wrapSingleton(id))
      // product_name is added only when the id is found in a loaded list, so before
      // InitialLoadSucceeded the event carries only the id.
      findProductName(id)?.let { put("product_name", ParsingUtils.wrapSingleton(it)) }
      put("CTA_Button", "Product Tile")
      put("Destination_Link", "Web View (Shop) PDP")
    }
    AnalyticsTracker.track(this, "Wishlist product selected", analyticsData)
    when {
      (lazyFeatureFlags.value as FeatureFlags).isNativeCommerceEnabled() ->
        openProductInShop(
          productId = id,
          lineItemId = null,
          link = null
        )
      else -> openPage(id = id, options = null)
    }
  }

  public fun onWishlistScanClick() {
    val state = stateHolder.value.uiState
    // The scan event fires only in a loaded state, with the CTA label chosen by whether the list
    // is empty, while enqueue runs in every state.
    if (state is InitialLoadSucceeded) {
      if (state.productContentList.isEmpty()) {
        AnalyticsTracker.track(
          this,
          "Wishlist Scan Selected",
          mapOf(
            "CTA_Button" to "Scan A Barcode",
            "Destination_Link" to "List Landing"
          )
        )
      } else {
        AnalyticsTracker.track(
          this,
          "Wishlist Scan Selected",
          mapOf(
            "CTA_Button" to "Scan to Add",
            "Destination_Link" to "List Landing"
          )
        )
      }
    }
    enqueue(FullAssetCard)
  }

  public fun showUndoRemove(item: WishListItem) {
    // The removed item is still in the list (marked deleted): the undo saves it again and puts it back in its
    // place, actionable again (productUpdateCoroutine), instead of appending a second copy.
    scope.launch { productUpdateCoroutine(item) }
    val productId = item.product.id
    val analyticsData = buildMap<String, Any> {
      put(
        "product_id",
        ParsingUtils.wrapSingleton(productId)
      )
      findProductName(productId)?.let { productName -> put("product_name", ParsingUtils.wrapSingleton(productName)) }
      put("CTA_Button", "Undo")
    }
    AnalyticsTracker.track(this, "Wishlist Remove Undo", analyticsData)
  }

  /**
   * Returns the name of the first product whose id matches. It is null outside
   * InitialLoadSucceeded or when no product matches.
   */
  public fun findProductName(productId: String): String? =
    when (val state = stateHolder.value.uiState) {
      is InitialLoadSucceeded ->
        state.productContentList.find { it.product.id == productId }?.product?.name
      else -> null
    }

  private fun startSync(
    cursor: PageHandle?,
    onSyncInitiated: () -> Any?,
    onDataFetched: (WishListPage) -> Unit,
    onNoDataFetched: () -> Any?
  ) {
    // Only one sync runs at a time; a new one replaces the pending one.
    pendingJob?.cancel(null)
    pendingJob =
      scope.launch {
        // onSyncInitiated runs inside the coroutine, so a job cancelled before it starts never
        // calls it.
        onSyncInitiated()
        val result = lazyStoreService.value.fetchPage(cursor)
        // A null page goes to onNoDataFetched. An exception thrown by fetchPage is not caught here
        // and propagates to scope.
        if (result != null) {
          onDataFetched(result)
        } else {
          onNoDataFetched()
        }
      }
  }

  public companion object {
    /**
     * The same name is passed to ScreenTracker and used for every trackScreen call.
     */
    public const val SCREEN_NAME: String = "list landing"

    private const val LIST_VIEW: String = "List View"

    private const val GRID_VIEW: String = "Grid View"
  }
}
