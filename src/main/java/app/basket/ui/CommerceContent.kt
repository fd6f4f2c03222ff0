/*
 * Renders the basket screen in Compose. CommerceScreen collects the view model's UI, config and
 * action-state flows, maps any error to a user-facing message, and always draws the
 * pull-to-refresh content. On top of that it stacks a full-screen loading layer while loading and
 * a touch-blocking spinner while an action runs. PullToRefreshBox wraps CommerceScaffold in a
 * refresh container tied to the view model's pull callback. CommerceScaffold keeps local state for
 * the options sheet, the remove dialog and one shared snackbar, and routes every callback outcome
 * from the basket sections and the sheet into that snackbar. EmptyState and ItemList are
 * standalone layouts for an empty basket and for a list of saved items.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.basket.model.Basket
import app.cart.CartActionState
import app.cart.CartError
import app.cart.CartTotals
import app.cart.CartViewModel
import app.checkout.CheckoutBar
import app.config.CartConfig
import app.loading.LoadingIndicator
import app.options.BasketOptionsSheet
import app.refresh.RefreshContainer
import app.state.LoadState
import app.text.appStrings
import app.theme.DesignSystem
import app.theme.toColor
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonType
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceSnackbar
import com.dorsazo.bbw.ui.nativeCommerce.components.InfoSnackbarStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.SnackbarStyle

/**
 * Fixed dimensions for the empty-state layout; the animation uses one size for both width and
 * height, so it is drawn square.
 */
val EmptyStateSpacerHeight = 73.dp
val EmptyStateTopPadding = 90.dp
val EmptyStateSectionSpacing = 80.dp
val EmptyStateAnimationSize = 345.dp
val EmptyStateButtonHeight = 52.dp
val EmptyStateButtonCornerRadius = 8.dp

@Composable
fun CommerceScreen(
    viewModel: CartViewModel,
    modifier: Modifier = Modifier
) {
    val uiState by viewModel.uiState.collectAsState()
    val config by viewModel.config.collectAsState()
    // Only the InProgress action state counts as busy; any other action state leaves the screen
    // interactive.
    val isActionInProgress = viewModel.actionState.collectAsState().value is CartActionState.InProgress
    val error = uiState.error
    // SILENT deliberately maps to null, like having no error, so it never reaches onErrorShown.
    val errorMessage = if (error == null) {
        null
    } else {
        when (error) {
            CartError.OFFLINE -> appStrings().offlineErrorMessage
            CartError.TIMEOUT -> appStrings().timeoutErrorMessage
            CartError.SILENT -> null
            CartError.GENERIC -> appStrings().genericErrorMessage
        }
    }
    // Keyed on the message text, so the effect runs again only when the text changes. The same
    // message twice in a row, with no null in between, is reported once.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { viewModel.onErrorShown(it) }
    }
    // isRefreshing is true only with no error, not loading, and loadState RELOADING. For example,
    // an error plus RELOADING still gives false. The basket is uiState.basket in every branch.
    val (isRefreshing, basket) = if (uiState.error == null && !uiState.isLoading) {
        if (uiState.loadState == LoadState.RELOADING) {
            Pair(true, uiState.basket)
        } else {
            Pair(false, uiState.basket)
        }
    } else {
        Pair(false, uiState.basket)
    }
    // Always composed, even while loading; the boxes below are later siblings and draw over it.
    PullToRefreshBox(basket, isRefreshing, viewModel, config, uiState.totals, modifier)
    // The caller's modifier is reused here, so this overlay gets the same outer modifiers as the
    // content beneath it.
    if (uiState.isLoading) {
        Box(
            modifier = modifier
                .background(DesignSystem.colors.screenBackground.toColor())
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingIndicator()
        }
    }
    if (isActionInProgress) {
        Box(
            modifier = modifier
                .fillMaxSize()
                // Blocks touches to the content underneath while an action runs.
                .pointerInput(Unit) {
                    // Consuming every change in an endless loop swallows all pointer input for as
                    // long as this box is in composition. Keying pointerInput on Unit keeps the
                    // same handler across recompositions instead of restarting it.
                    awaitPointerEventScope {
                        while (true) {
                            awaitPointerEvent().changes.forEach { it.consume() }
                        }
                    }
                }
        ) {
            LoadingIndicator()
        }
    }
}

@Composable
fun ItemList(
    config: CartConfig,
    isEditable: Boolean,
    items: List<Any>,
    modifier: Modifier,
    onItemClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.screenBackground.toColor())
    ) {
        // weight(1f) gives the list all the height left in the Column. The given modifier is
        // passed to savedItems for each item, not applied to the container.
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                savedItems(config, isEditable, items, modifier, onItemClick)
            }
        }
    }
}

@Composable
fun EmptyState(
    onStartShopping: () -> Unit
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131820545))
    // iterations = 1 plays the animation once and leaves it on its final frame. Passing progress
    // as a lambda below defers the read, so the changing progress value is read inside
    // LottieAnimation rather than by this function.
    val progress by animateLottieCompositionAsState(composition, iterations = 1)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = DesignSystem.spacing.medium,
                top = EmptyStateTopPadding,
                end = DesignSystem.spacing.medium
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition,
            { progress },
            Modifier
                .width(EmptyStateAnimationSize)
                .height(EmptyStateAnimationSize)
        )
        Spacer(Modifier.height(EmptyStateSpacerHeight))
        CommerceButton(
            ButtonType.LargeDefault,
            appStrings().startShoppingLabel,
            Modifier
                .height(EmptyStateButtonHeight)
                .clip(RoundedCornerShape(EmptyStateButtonCornerRadius))
        ) {
            // The button only forwards the click; navigation is left to the caller.
            onStartShopping()
        }
        Spacer(Modifier.height(DesignSystem.spacing.medium))
    }
}

@Composable
fun PullToRefreshBox(
    basket: Basket,
    isRefreshing: Boolean,
    viewModel: CartViewModel,
    config: CartConfig,
    totals: CartTotals,
    modifier: Modifier
) {
    // The refresh indicator follows the isRefreshing flag from CommerceScreen, while pulling calls
    // onPullToRefresh on the view model.
    RefreshContainer(viewModel::onPullToRefresh, isRefreshing) {
        CommerceScaffold(basket, viewModel, config, modifier, totals)
    }
}

@Composable
fun CommerceScaffold(
    basket: Basket,
    viewModel: CartViewModel,
    config: CartConfig,
    modifier: Modifier,
    totals: CartTotals
) {
    var showRemoveDialog by remember { mutableStateOf(false) }
    // Holds the snackbar style together with a counter that grows on every request. The value
    // handed to CommerceSnackbar therefore changes each time, even when the same message and style
    // repeat. For example, two identical "removed" messages give counters 4 and then 5.
    var snackbarState by remember { mutableStateOf(Pair<SnackbarStyle, Int>(InfoSnackbarStyle(), 0)) }
    var snackbarMessage by remember { mutableStateOf("") }
    // The strings are read once per composition and captured by the callbacks below, so the
    // callbacks only use plain values.
    val moveSuccessMessage = appStrings().moveSuccessMessage
    val genericErrorMessage = appStrings().genericErrorMessage
    val removeSuccessMessage = appStrings().removeSuccessMessage
    val promoAppliedMessage = appStrings().promoAppliedMessage
    val promoRemovedMessage = appStrings().promoRemovedMessage
    val offlineErrorMessage = appStrings().offlineErrorMessage
    val quantityUpdatedMessage = appStrings().quantityUpdatedMessage
    val itemLimitMessage = appStrings().itemLimitMessage
    val viewWishlistLabel = appStrings().viewWishlistLabel
    var showOptionsSheet by remember { mutableStateOf(false) }
    val promoCodes by viewModel.promoCodes.collectAsState()
    // Remembered without keys, yet still current, because snackbarMessage and snackbarState are
    // delegated state: each call reads the latest counter and writes it back plus one.
    val showSnackbar: (String, SnackbarStyle) -> Unit = remember {
        { message, style ->
            snackbarMessage = message
            snackbarState = Pair(style, snackbarState.second + 1)
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignSystem.colors.screenBackground.toColor())
    ) {
        Box {
            LazyColumn(modifier = Modifier.fillMaxWidth()) {
                basketSections(
                    basket = basket,
                    viewModel = viewModel,
                    config = config,
                    totals = totals,
                    promoCodes = promoCodes,
                    itemModifier = modifier,
                    showSnackbar = showSnackbar,
                    onShowOptions = { showOptionsSheet = true },
                    onRemoveItem = { showRemoveDialog = true },
                    onQuantityChanged = { success: Boolean ->
                        showSnackbar(
                            if (success) quantityUpdatedMessage else genericErrorMessage,
                            InfoSnackbarStyle()
                        )
                    },
                    onItemLimitReached = { showSnackbar(itemLimitMessage, InfoSnackbarStyle()) },
                    onItemRemoved = { success: Boolean ->
                        snackbarMessage = if (success) removeSuccessMessage else genericErrorMessage
                        snackbarState = Pair(InfoSnackbarStyle(), snackbarState.second + 1)
                    },
                    onPromoChanged = { applied: Boolean ->
                        showSnackbar(
                            if (applied) promoAppliedMessage else promoRemovedMessage,
                            InfoSnackbarStyle()
                        )
                    },
                    onOffline = { showSnackbar(offlineErrorMessage, InfoSnackbarStyle()) }
                )
            }
            // Declared after the list in the same Box, so the checkout bar is pinned to the bottom
            // and draws over the list's last rows.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                color = DesignSystem.colors.screenBackground.toColor()
            ) {
                CheckoutBar(viewModel)
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                if (showOptionsSheet) {
                    // The last two callbacks report move and remove results. On a successful move
                    // the text joins the move message and the wishlist label with one space.
                    BasketOptionsSheet(
                        basket.id,
                        { showOptionsSheet = false },
                        viewModel.sheetItems,
                        viewModel.sheetState,
                        viewModel,
                        { success: Boolean ->
                            snackbarMessage = if (success) "$moveSuccessMessage $viewWishlistLabel" else genericErrorMessage
                            snackbarState = Pair(InfoSnackbarStyle(), snackbarState.second + 1)
                        },
                        { success: Boolean ->
                            snackbarMessage = if (success) removeSuccessMessage else genericErrorMessage
                            snackbarState = Pair(InfoSnackbarStyle(), snackbarState.second + 1)
                        }
                    )
                }
                // The style callback replaces the style but keeps the counter, so it does not
                // count as a new show request.
                CommerceSnackbar(
                    Modifier
                        .testTag("Snackbar")
                        .align(Alignment.BottomStart)
                        .padding(DesignSystem.spacing.medium),
                    snackbarState.second,
                    snackbarState.first,
                    2f,
                    { style: SnackbarStyle -> snackbarState = Pair(style, snackbarState.second) },
                    snackbarMessage
                )
            }
            // Set by onRemoveItem from the basket sections and cleared by the dialog's dismiss
            // callback. As the last child, the dialog is drawn above the sheet and the snackbar.
            if (showRemoveDialog) {
                RemoveItemDialog(basket, { showRemoveDialog = false })
            }
        }
    }
}
