/*
 * Composable pieces for the basket, checkout, catalog, orders, saved items, overlay, range picker
 * and banner screens. The callers own all state and pass it in, often as MutableState holders.
 * Each function reads those holders with .value while composing, so a change to one redraws the
 * part that reads it. LaunchedEffect blocks keyed on a value do one-off work, such as scrolling to
 * the top or showing a snackbar, when the content first appears and whenever that key changes. The
 * range picker builder is different: it returns a composable lambda, and that lambda keeps its
 * picked values in plain captured variables rather than in Compose state.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.basket.BasketProducts
import app.basket.BasketStatus
import app.basket.BasketViewModel
import app.buttons.LinkButton
import app.catalog.CatalogActions
import app.catalog.CatalogState
import app.catalog.LoadStatus
import app.catalog.LoadedCatalogState
import app.checkout.CheckoutScreenState
import app.checkout.CheckoutUiState
import app.checkout.CheckoutViewModel
import app.components.CheckoutForm
import app.components.FlatButton
import app.components.InvalidBasketMessage
import app.components.OrderFilter
import app.components.Pager
import app.components.ScrollingList
import app.support.AppText
import app.theme.AppTheme
import app.design.LoadingIndicator
import app.design.OrderListContent
import app.design.ProductList
import app.design.SelectionScrollHandler
import app.display.ScreenLayout
import app.messages.MessageType
import app.messages.SnackbarMessage
import app.orders.OrdersUiState
import app.orders.OrdersViewModel
import app.overlay.OverlayHost
import app.palette.Palette
import app.picker.CancelLabel
import app.picker.ConfirmLabel
import app.picker.RangePicker
import app.placeholders.EmptySavedItems
import app.promotions.BannerCarousel
import app.promotions.BannerPage
import app.saved.SavedItemsState
import app.saved.SavedItemsViewModel
import app.saved.savedItemRows
import app.selection.SelectionConfig
import app.selection.SelectionMode
import app.selection.SelectionState
import app.store.Store
import app.strings.appStrings
import app.theme.LocalAppColors
import app.theme.asColor
import app.theme.toTextStyle
import app.theme.tokenColor

/**
 * Picks one of three branches in a fixed order. An INVALID_BASKET status wins even when an
 * available store is present, so the support message replaces the store content in that case. A
 * null store, or one whose isAvailable() is false, falls through to the empty-basket content.
 */
@Composable
internal fun BasketScreenContent(
    viewModel: BasketViewModel,
    store: Store?,
    screenLayout: ScreenLayout,
    modifier: Modifier,
    basketProducts: BasketProducts,
) {
    // Reads uiState.value during composition, so a change of basket status recomposes this
    // function and can switch the branch.
    if (viewModel.uiState.value.status == BasketStatus.INVALID_BASKET) {
        InvalidBasketMessage(null, viewModel::onGetSupportClick)
    } else if (store != null && store.isAvailable()) {
        StoreBasketContent(store, viewModel, screenLayout, modifier, basketProducts)
    } else {
        // The basket items go to the empty-basket content together with the login flag and the
        // start-shopping callback.
        val items = basketProducts.items
        EmptyBasketContent(
            screenLayout,
            viewModel.accountStatus.isLoggedIn(),
            items,
            modifier,
            viewModel::onStartShopping,
        )
    }
}

/**
 * The checkout form is always drawn. A failed load shows an error snackbar, and a reload covers
 * the form with an opaque loading layer.
 */
@Composable
internal fun CheckoutScreenContent(
    screenState: CheckoutScreenState,
    uiState: CheckoutUiState,
    viewModel: CheckoutViewModel,
    errorMessage: String,
    screenLayout: MutableState<ScreenLayout>,
) {
    // The Box fills the whole screen so the reloading layer, drawn after the form, sits on top of
    // it and matches its full size.
    Box(modifier = Modifier.fillMaxSize()) {
        CheckoutForm(viewModel, screenLayout.value, screenState)
        val loadStatus = uiState.loadStatus
        if (loadStatus == LoadStatus.FAILED) {
            // Keyed on loadStatus, so the snackbar is shown once each time the status becomes
            // FAILED, not again on every recomposition while it stays FAILED.
            LaunchedEffect(loadStatus) {
                viewModel.messages.show(SnackbarMessage(true, MessageType.ERROR, errorMessage))
            }
        } else if (loadStatus == LoadStatus.RELOADING) {
            // Covers the form while it reloads
            val colors = LocalAppColors.current
            // The opaque background fill hides the form beneath, and the indicator is centered in
            // it.
            Box(
                modifier =
                    Modifier
                        .background(asColor(colors.background))
                        .fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingIndicator()
            }
        }
    }
}

/**
 * Precondition: catalogState must be a LoadedCatalogState, or the cast below throws
 * ClassCastException.
 */
@Composable
internal fun CatalogListContent(
    catalogState: CatalogState,
    listState: MutableState<LazyListState>,
    modifier: Modifier,
    actions: CatalogActions,
    selectedTab: MutableState<Int>,
) {
    val loaded = catalogState as LoadedCatalogState
    // Runs on first composition and whenever the products value changes, scrolling the list back
    // to item 0. For example, applying a filter that yields a different product list returns the
    // user to the top.
    LaunchedEffect(loaded.products) {
        listState.value.scrollToItem(0)
    }
    ProductList(
        listState.value,
        modifier,
        loaded,
        actions,
        selectedTab,
        loaded.filters,
        loaded.pageInfo,
    )
}

/**
 * The list scrolls to the top whenever the filter changes. Selection state is created here and
 * shared by the scroll handler and the order-click handler.
 */
@Composable
internal fun OrdersScreenContent(
    filter: OrderFilter,
    listState: MutableState<LazyListState>,
    viewModel: OrdersViewModel,
    uiState: MutableState<OrdersUiState>,
    showFilters: MutableState<Boolean>,
) {
    LaunchedEffect(filter) {
        listState.value.scrollToItem(0)
    }
    // Remembered without keys, so the same holder survives recompositions. It starts with no items
    // and mode NOT_ALLOWED.
    val selection =
        remember {
            mutableStateOf(
                SelectionState(
                    emptyList(),
                    SelectionConfig(enabled = true, mode = SelectionMode.NOT_ALLOWED),
                ),
            )
        }
    // Receives the same selection holder that order clicks later pass to the view model, so both
    // see the same state.
    SelectionScrollHandler(selection, listState.value)
    val isLoading = uiState.value.isLoading
    // Remembered without keys, this lambda keeps writing to the showFilters holder seen on first
    // composition. It stays the same instance across recompositions.
    val onFiltersToggled = remember { { show: Boolean -> showFilters.value = show } }
    OrderListContent(
        isLoading,
        viewModel,
        listState.value,
        onFiltersToggled,
        { order -> viewModel.onOrderClick(order, filter, selection, showFilters) },
    )
}

/**
 * Draws a header (title, count, view-all link) above either a placeholder or a scrolling list. The
 * count text comes from state.count, while the choice between placeholder and list depends on
 * state.items.
 */
@Composable
internal fun SavedItemsSection(
    state: SavedItemsState,
    viewModel: SavedItemsViewModel,
    listState: LazyListState,
    modifier: Modifier,
    expandedItem: MutableState<Long?>,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Header: title, item count and a link to the full list
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(asColor(AppTheme.colors.sectionBackground))
                    .padding(AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AppText(
                text = appStrings().savedItemsTitle(),
                style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.accent),
            )
            Spacer(modifier = Modifier.width(AppTheme.spacing.small))
            AppText(
                text = state.count.toString(),
                style = AppTheme.typography.counter.copy(color = AppTheme.colors.accent),
            )
            // The weighted spacer takes all leftover width, pushing the view-all link to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            LinkButton(
                text = appStrings().viewAll(),
                showIcon = false,
                color = AppTheme.colors.accent,
                onClick = { viewModel.onViewAllClicked() },
            )
        }

        // Empty items show the shop-now placeholder regardless of what state.count says.
        if (state.items.isEmpty()) {
            EmptySavedItems(null, viewModel::onShopNowClicked)
        } else {
            // weight(1f) inside the Column gives the list the height left under the header, so it
            // scrolls rather than growing past the screen.
            ScrollingList(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = AppTheme.spacing.medium),
                state = listState,
            ) {
                // The rows come from savedItemRows; expandedItem is passed through to them.
                savedItemRows(state, viewModel, expandedItem)
            }
        }
    }
}

/**
 * Records where this box sits on screen into anchor and draws the overlay after the content, so
 * the overlay renders above it. propagateMinConstraints passes the box's minimum size on to both
 * children.
 */
@Composable
internal fun OverlayAnchorBox(
    anchor: MutableState<LayoutCoordinates?>,
    content: @Composable () -> Unit,
    overlayHost: OverlayHost,
    modifier: Modifier,
    onDismiss: () -> Unit,
) {
    // Remembered so the positioning callback stays the same instance. Each global layout pass
    // writes fresh coordinates into anchor.
    val onPositioned = remember { { coordinates: LayoutCoordinates -> anchor.value = coordinates } }
    Box(
        modifier = modifier.onGloballyPositioned(onPositioned),
        propagateMinConstraints = true,
    ) {
        content()
        overlayHost.Overlay(onDismiss)
    }
}

/**
 * Not composable itself; it returns a composable lambda. start and end live outside composition,
 * so picker updates do not trigger recomposition and survive it. Each new call resets them to the
 * initial values. For example, with 1..5 given and only the start changed to 3, confirming calls
 * onConfirm(3, 5, onDismiss). Untouched values are passed as given.
 */
internal fun rangePickerDialogContent(
    title: String,
    initialStart: Int,
    initialEnd: Int,
    onDismiss: () -> Unit,
    onConfirm: (Int, Int, () -> Unit) -> Unit,
): @Composable () -> Unit {
    // Updated by the picker and handed over when the dialog is confirmed
    var start = initialStart
    var end = initialEnd
    return {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(AppTheme.spacing.medium),
                color = tokenColor(Palette.Blue600.token),
                textAlign = TextAlign.Start,
                style = toTextStyle(AppTheme.typography.heading),
            )
            // A 1dp-high full-width line under the title separates it from the picker.
            Spacer(
                modifier =
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(tokenColor(Palette.Blue600.token)),
            )
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            // The two callbacks overwrite the captured start and end, which the confirm button
            // reads later.
            RangePicker({ start = it }, { end = it })
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

            // Action bar
            Column {
                Spacer(
                    modifier =
                        Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(tokenColor(Palette.Gray50.token)),
                )
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(AppTheme.spacing.large),
                ) {
                    // Cancel closes the dialog directly through onDismiss, passing no values.
                    FlatButton(
                        onClick = { onDismiss() },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .height(AppTheme.spacing.large)
                                .background(asColor(AppTheme.colors.background)),
                        elevation = null,
                        colors = ButtonDefaults.buttonColors(backgroundColor = asColor(AppTheme.colors.background)),
                        content = { CancelLabel() },
                    )
                    // A 1dp vertical separator sits between the two equally weighted buttons.
                    Spacer(
                        modifier =
                            Modifier
                                .width(1.dp)
                                .height(AppTheme.spacing.large)
                                .background(tokenColor(Palette.Gray50.token)),
                    )
                    // Confirm hands onDismiss to onConfirm instead of calling it, so closing the
                    // dialog after confirming is up to onConfirm.
                    FlatButton(
                        onClick = { onConfirm(start, end, onDismiss) },
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .weight(1f)
                                .height(AppTheme.spacing.large),
                        elevation = null,
                        colors = ButtonDefaults.buttonColors(backgroundColor = asColor(AppTheme.colors.background)),
                        content = { ConfirmLabel() },
                    )
                }
            }
        }
    }
}

/**
 * A click anywhere on the pager reports carousel, while the pages are drawn from pageCarousel, and
 * each page also gets onBannerClick.
 */
@Composable
internal fun BannerCarouselSection(
    carousel: BannerCarousel,
    onBannerClick: (BannerCarousel) -> Unit,
    pagerState: PagerState,
    bannerHeight: State<Double>,
    pageCarousel: BannerCarousel,
) {
    // bannerHeight is read during composition, so a new height value recomposes the pager; the
    // Double is turned into dp. beyondViewportPageCount = 2 keeps two pages on each side of the
    // visible one composed.
    Pager(
        pagerState,
        Modifier
            .fillMaxWidth()
            .clickable { onBannerClick(carousel) }
            .height(bannerHeight.value.dp),
        beyondViewportPageCount = 2,
        verticalAlignment = Alignment.Bottom,
    ) { page ->
        BannerPage(pageCarousel, page, bannerHeight, onBannerClick)
    }
}
