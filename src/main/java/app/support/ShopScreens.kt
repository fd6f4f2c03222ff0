/*
 * Renders the shop tab. resultScreen collects a ShopComponent's UI state and events, shows a
 * spinner while loading, and otherwise puts the categories in a pull-to-refresh LazyColumn.
 * addCategoryItems turns each category into one lazy item, and contentDispatch sends it either to
 * productCard for a full-asset card or to stateContent, which picks a column, list, tiles or
 * product-carousel layout from the container's card type. Every click path shown ends in the same
 * four-argument navigation callback, always with null as the fourth argument. A map of video
 * states keyed by card id and the list's layout coordinates are held once in resultScreen and
 * passed down to the video players.
 */
package app.support

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.color.BrandColor
import app.network.Protocol
import app.refresh.PullRefreshBox
import app.resources.FallbackReference
import app.shop.IconSize
import app.shop.ShopCardList
import app.shop.ShopScreenType
import app.shop.ThumbnailSize
import app.strings.appStrings
import app.theme.LocalCustomColors
import app.theme.LocalCustomDimensions
import app.theme.LocalCustomTypography
import app.theme.colorOf
import app.theme.composeColorOf
import app.ui.compose3.ScrollableCardColumn
import app.ui.compose3.colorFromHex
import app.ui.compose3.gradientBrush
import app.ui.compose3.normalize
import app.ui.modifier.noRippleClickable
import app.ui3.VideoViewState
import app.video.VideoPlayer
import bottomnavigation.models.CategoryHeader
import bottomnavigation.models.FullAssetCard
import bottomnavigation.models.MediaType
import bottomnavigation.models.NavComponent
import bottomnavigation.models.NavContainer
import bottomnavigation.models.NavSection
import bottomnavigation.models.ShopCard
import bottomnavigation.models.ShopTabContent
import bottomnavigation.models.ShopUiCategory
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductCarousel
import shop.RefreshStatus
import shop.ShopComponent
import shop.ShopFailed
import shop.ShopLoaded
import shop.ShopLoading

/**
 * Lays out a top bar as one row with the back icon at the start and the optional search icon at
 * the end. Tapping the back icon calls onBackPressed. The search icon is drawn only when
 * showSearch is true, and tapping it calls onSearchClick, which does nothing by default.
 */
@Composable
internal fun searchBar(
    onBackPressed: () -> Unit,
    onSearchClick: () -> Unit = {},
    text: String? = null,
    showSearch: Boolean,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = spacing.small, top = spacing.medium, end = spacing.small, bottom = spacing.large),
    verticalAlignment = Alignment.CenterVertically,
) {
    Icon(
        painter = painterResource(2131230852),
        contentDescription = appStrings().backIconDescription(),
        modifier = Modifier.size(IconSize).noRippleClickable(onBackPressed),
    )
    // Weight 1 makes this empty box take all the width the icons leave, so the search icon sits at
    // the far end. With showSearch false, the back icon stays alone at the start.
    Box(
        modifier = Modifier.weight(1f).padding(horizontal = 2.dp),
        contentAlignment = Alignment.Center,
    ) {}
    if (showSearch) {
        Icon(
            painter = painterResource(2131231357),
            contentDescription = "search icon",
            modifier = Modifier.size(IconSize).noRippleClickable(onSearchClick),
        )
    }
}

/**
 * Draws a navigation section as an optional headline followed by one tappable row per item, with a
 * divider after every row, including the last. A tap passes the item's link, title and image URL
 * to onNavigationClick, with null as the fourth argument.
 */
@Composable
internal fun shopSection(
    modifier: Modifier,
    isSubPage: Boolean,
    section: NavSection,
    onNavigationClick: (String?, String?, String?, String?) -> Unit,
    screenType: ShopScreenType,
) {
    // Sub pages get the medium horizontal inset, and every other screen type gets the extra-small
    // one.
    val horizontalPadding = if (screenType == ShopScreenType.SHOP_SUB_PAGE) {
        LocalCustomDimensions.current.medium
    } else {
        LocalCustomDimensions.current.extraSmall
    }
    Column(modifier.padding(horizontal = horizontalPadding)) {
        section.headline?.let {
            AppText(
                it,
                style = LocalCustomTypography.current.subtitle.copy(color = LocalCustomColors.current.secondaryText),
            )
        }
        // Rows and dividers are emitted in the items' order. The index is used only to decide the
        // first row's top padding.
        section.items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onNavigationClick(item.link, item.title, item.imageUrl, null) }
                    // the first row sits flush with the header when requested
                    .padding(
                        top = if (isSubPage && index == 0) 0.dp else LocalCustomDimensions.current.medium,
                        bottom = spacing.small,
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The thumbnail is left out when the item has no image URL, so the row then holds
                // only the title and the arrow.
                item.imageUrl?.let {
                    SourceImage(it, null, Modifier.size(ThumbnailSize), contentScale = ContentScale.Fit)
                }
                // This weighted column takes the width left after the thumbnail and the arrow, so
                // a long title cannot push the arrow out of the row.
                Column(Modifier.weight(1.5f)) {
                    AppText(item.title, style = typography.body.copy(color = colors.primaryText))
                }
                Icon(
                    painter = painterResource(2131230876),
                    contentDescription = appStrings().arrowIconDescription(),
                    modifier = Modifier.semantics { role = Role.Image },
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(vertical = spacing.extraSmall),
                thickness = 1.dp,
                color = colorOf(BrandColor.Gray50.value),
            )
        }
    }
}

/**
 * Shows a container's cards in a scrollable column that fills the available space. The scroll
 * state is remembered here, so the scroll position survives recomposition at this call site.
 */
@Composable
internal fun scrollableContent(
    modifier: Modifier = Modifier,
    container: NavContainer,
    onItemClick: (ShopCard) -> Unit,
) {
    val state = rememberScrollState()
    Box(modifier.fillMaxSize()) {
        ScrollableCardColumn(null, state, container.cards, onItemClick)
    }
}

/**
 * Hands a container's title and cards to ShopCardList. It adds its own horizontal inset on top of
 * any padding already on the caller's modifier: medium on sub pages, extra-small otherwise.
 */
@Composable
internal fun itemList(
    modifier: Modifier,
    container: NavContainer,
    isSubPage: Boolean,
    screenType: ShopScreenType,
    onItemClick: (ShopCard) -> Unit,
) {
    val onCardClick: (ShopCard) -> Unit = { onItemClick(it) }
    val horizontalPadding = if (screenType == ShopScreenType.SHOP_SUB_PAGE) {
        LocalCustomDimensions.current.medium
    } else {
        LocalCustomDimensions.current.extraSmall
    }
    ShopCardList(
        container.title,
        container.cards,
        isSubPage,
        onCardClick,
        modifier.padding(horizontal = horizontalPadding),
    )
}

/**
 * Draws a full-asset card as a rounded, clickable box filled with the gradient built from the
 * card's background, with optional media at the top and the title at the bottom. Nothing is drawn
 * unless a gradient results, so a card without a background shows nothing at all. A tap reports
 * the card's link, title and image URL with a null fourth argument.
 */
@Composable
internal fun productCard(
    modifier: Modifier,
    card: ShopCard,
    layoutCoordinates: LayoutCoordinates?,
    videoStates: MutableState<Map<Int, VideoViewState>>,
    onNavigationClick: (String?, String?, String?, String?) -> Unit,
) {
    val currentVideoStates = rememberStateOrDefault(videoStates) { emptyMap<Int, VideoViewState>() }
    val background = card.background
    // The gradient and the overlay colour are remembered against the background object. They are
    // rebuilt only when the card's background changes, not on every recomposition.
    val gradient = remember(background) { background?.let { gradientBrush(it, true) } }
    val overlayColor = remember(background) { card.overlayColor() }
    if (gradient != null) {
        Box(
            modifier = modifier
                .padding(horizontal = spacing.small, vertical = spacing.extraLarge)
                .clip(RoundedCornerShape(spacing.small))
                .clickable { onNavigationClick(card.link, card.title, card.imageUrl, null) }
                .background(gradient)
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // Media is drawn only when the card names a media type. The 70 dp bottom padding keeps
            // the media clear of the title, which is aligned to the bottom of the outer box. Size
            // changes, such as an image finishing loading, animate over 500 ms.
            card.mediaType?.let { mediaType ->
                Box(
                    modifier = Modifier
                        .padding(bottom = 70.dp)
                        .animateContentSize(tween(500))
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.TopCenter),
                ) {
                    when (mediaType) {
                        MediaType.IMAGE -> {
                            val imageUrl = card.imageUrl
                            // A null or empty URL leaves the media box empty instead of loading an
                            // image.
                            if (!imageUrl.isNullOrEmpty()) {
                                SourceImage(
                                    imageUrl,
                                    null,
                                    Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillWidth,
                                )
                            }
                        }
                        MediaType.VIDEO -> {
                            val video = card.video
                            if (video != null) {
                                val cardId = card.id
                                // The derived state is remembered per cardId, so it is rebuilt
                                // when a different card takes this position; the card's
                                // entry in the shared map is read lazily, so only this player
                                // recomposes when its own state changes.
                                val videoState = remember(cardId) { derivedStateOf { currentVideoStates.value[cardId] } }
                                // Each report replaces the shared map with a copy that holds this
                                // card's new entry, so other cards' states are kept and the
                                // MutableState sees a new value. Example: from {3: A}, card 5
                                // reporting B gives {3: A, 5: B}; card 3 then reporting C gives
                                // {3: C, 5: B}.
                                val onVideoStateChange = { state: VideoViewState ->
                                    currentVideoStates.value = currentVideoStates.value + (cardId to state)
                                }
                                // The lambda is recreated on every composition. Holding it in
                                // updated state means the player is handed the latest one.
                                val currentOnVideoStateChange = rememberUpdatedState(onVideoStateChange)
                                VideoPlayer(
                                    Modifier.fillMaxSize(),
                                    1f,
                                    null,
                                    null,
                                    false,
                                    false,
                                    false,
                                    layoutCoordinates,
                                    false,
                                    false,
                                    false,
                                    false,
                                    videoState.value,
                                    currentOnVideoStateChange.value,
                                    video,
                                    {},
                                    {},
                                )
                            }
                        }
                    }
                    if (overlayColor != null) {
                        // The hex is stripped of a leading "#" and re-prefixed, so overlay values
                        // with or without "#" both parse; it is parsed once per colour, and a
                        // string that is not a valid colour fades to nothing.
                        val hex = overlayColor.removePrefix("#")
                        val overlay = remember(hex) {
                            try { Color(android.graphics.Color.parseColor("#$hex")) } catch (e: IllegalArgumentException) { Color.Transparent }
                        }
                        // fades the media into the overlay colour behind the title
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(80.dp)
                                .align(Alignment.BottomCenter)
                                .drawBehind {
                                    // With default bounds, the vertical gradient spans the whole
                                    // 80 dp box: transparent at the top and the overlay colour at
                                    // the bottom edge.
                                    drawRect(
                                        Brush.verticalGradient(
                                            listOf(Color.Transparent, overlay),
                                        ),
                                    )
                                },
                        )
                    }
                }
            }
            // The title takes its colour from the background's text colour and is cut to two lines
            // with an ellipsis.
            val textColor = background?.textColor
            card.title?.let { title ->
                AppText(
                    title,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = spacing.small, vertical = spacing.medium)
                        .align(Alignment.BottomStart),
                    typography.caption.copy(color = colorFromHex(textColor ?: "")),
                    TextAlign.Left,
                    2,
                    TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * Routes one navigation component to its renderer. A full-asset card goes to productCard with a
 * medium horizontal inset, and a container goes to stateContent. This when is an expression with
 * no else branch, so it must cover every kind of NavComponent, and a new kind needs a branch here.
 */
@Composable
internal fun contentDispatch(
    content: NavComponent,
    isSubPage: Boolean,
    screenType: ShopScreenType,
    layoutCoordinates: LayoutCoordinates?,
    videoStates: MutableState<Map<Int, VideoViewState>>,
    onNavigationClick: (String?, String?, String?, String?) -> Unit,
) = when (content) {
    is FullAssetCard -> productCard(
        Modifier.padding(horizontal = LocalCustomDimensions.current.medium),
        content.shopCard,
        layoutCoordinates,
        videoStates,
        onNavigationClick,
    )
    is NavContainer -> stateContent(content, isSubPage, screenType, videoStates, onNavigationClick)
}

/**
 * Picks the layout for a container from its card type. Each branch turns a tapped card, or a
 * carousel's link, title and image URL, into a call to onNavigationClick with null as the fourth
 * argument.
 */
@Composable
internal fun stateContent(
    container: NavContainer,
    isSubPage: Boolean,
    screenType: ShopScreenType,
    videoStates: MutableState<Map<Int, VideoViewState>>,
    onNavigationClick: (String?, String?, String?, String?) -> Unit,
) {
    when (container.cardType) {
        ShopTabContent.COLUMN -> scrollableContent(
            container = container,
            onItemClick = { card -> onNavigationClick(card.link, card.title, card.imageUrl, null) },
        )
        // List containers get a medium inset here plus the inset itemList adds itself, so on a sub
        // page each side is padded by medium twice.
        ShopTabContent.LIST -> itemList(
            Modifier.padding(horizontal = LocalCustomDimensions.current.medium),
            container,
            isSubPage,
            screenType,
            { card -> onNavigationClick(card.link, card.title, card.imageUrl, null) },
        )
        // Tiles use a large inset on sub pages and a medium one elsewhere.
        ShopTabContent.TILES -> NavigationTiles(
            container,
            isSubPage,
            { card: ShopCard -> onNavigationClick(card.link, card.title, card.imageUrl, null) },
            Modifier.padding(
                horizontal = if (screenType == ShopScreenType.SHOP_SUB_PAGE) {
                    LocalCustomDimensions.current.large
                } else {
                    LocalCustomDimensions.current.medium
                },
            ),
        )
        // The product carousel is the only layout here that receives the shared video states, so
        // its players use the same card-id map as full-asset cards.
        ShopTabContent.PRODUCTS -> ProductCarousel(
            null,
            isSubPage,
            container.title,
            container.cards,
            videoStates,
        ) { link, title, imageUrl -> onNavigationClick(link, title, imageUrl, null) }
        ShopTabContent.UNKNOWN -> Text("Unknown, here we should show empty view")
    }
}

/**
 * Hosts the category items in a full-width LazyColumn on a white background. onRefresh receives
 * the list's layout coordinates whenever its global position changes. onItemClick is the builder
 * that adds the lazy items.
 */
@Composable
internal fun pullRefreshList(
    isRefreshing: Boolean,
    shopComponent: ShopComponent,
    listState: LazyListState?,
    onRefresh: (LayoutCoordinates) -> Unit,
    onItemClick: LazyListScope.() -> Unit,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 0.dp, bottom = LocalCustomDimensions.current.small)
        .onGloballyPositioned(onRefresh)
        .background(colorOf(BrandColor.White.value))
    // When the caller passes no list state, one is remembered here, so the scroll position lasts
    // while this call stays in composition.
    val state = listState ?: rememberLazyListState()
    LazyColumn(modifier = modifier, state = state) {
        onItemClick()
    }
}

/**
 * Top-level shop screen. It observes the component's UI state and events in a lifecycle-aware way
 * and shows one of three load states.
 */
@Composable
internal fun resultScreen(
    shopComponent: ShopComponent,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxSize()
        .background(composeColorOf(LocalCustomColors.current.background)),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    val uiState = shopComponent.uiState.collectAsStateWithLifecycle()
    val videoStates = rememberVideoStates()
    // Holds the list's latest layout coordinates. pullRefreshList writes them, and
    // addCategoryItems passes them on to the video players.
    val layoutCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val eventState = shopComponent.event.collectAsStateWithLifecycle()
    val errorMessage = appStrings().errorMessage()
    // The effect is keyed by the event value, so it runs once per distinct event, and a new event
    // cancels a handler still running for the previous one. The localized error message is handed
    // to the component with each event.
    LaunchedEffect(eventState.value) {
        shopComponent.handleEvent(eventState.value, errorMessage)
    }
    // Loaded shows the categories carried by the loaded state. Failed shows the categories kept on
    // the UI state itself, and pulling calls onPullAndRefresh in both cases.
    when (val state = uiState.value.loadState) {
        is ShopLoading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        is ShopLoaded -> PullRefreshBox(
            shopComponent::onPullAndRefresh,
            state.refreshStatus == RefreshStatus.RELOADING,
        ) {
            // The list is shown as refreshing only while the loaded state is reloading.
            pullRefreshList(
                state.refreshStatus == RefreshStatus.RELOADING,
                shopComponent,
                null,
                { layoutCoordinates.value = it },
            ) {
                addCategoryItems(
                    state.categories,
                    layoutCoordinates.value,
                    videoStates,
                    shopComponent::onNavigationClick,
                    uiState.value.screenType,
                )
            }
        }
        is ShopFailed -> PullRefreshBox(
            shopComponent::onPullAndRefresh,
            state.refreshStatus == RefreshStatus.RELOADING,
        ) {
            // In the failed state the list itself never reports refreshing, though the surrounding
            // box still follows the reloading status.
            pullRefreshList(
                false,
                shopComponent,
                null,
                { layoutCoordinates.value = it },
            ) {
                addCategoryItems(
                    uiState.value.categories,
                    layoutCoordinates.value,
                    videoStates,
                    shopComponent::onNavigationClick,
                    uiState.value.screenType,
                )
            }
        }
    }
}

/**
 * Normalizes the name and looks the result up in Protocol.byName. A key with no entry yields a new
 * Protocol built from the normalized key and 0.
 */
fun lookupByName(name: String): Protocol {
    val key = normalize(name)
    return Protocol.byName[key] ?: Protocol(key, 0)
}

/**
 * Returns the link unchanged when it is present. Otherwise, if a fallback with a non-null ref is
 * given, it opens that ref with the fallback's own fallback value. Every case without a link
 * returns null, whether or not anything was opened.
 */
fun Context.resolveLink(link: String?, fallback: FallbackReference?): String? {
    if (link != null) return link
    if (fallback != null) {
        val ref = fallback.ref
        if (ref != null) {
            app.ui.compose3.open(this, ref, fallback.fallback)
        }
    }
    return null
}

/**
 * Adds one lazy item per category, in order. Only the first category gets true as the isSubPage
 * flag passed to contentDispatch. A category that is not a NavComponent still takes an item slot
 * but draws nothing.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.addCategoryItems(
    uiCategories: List<ShopUiCategory>,
    layoutCoordinates: LayoutCoordinates?,
    videoStates: MutableState<Map<Int, VideoViewState>>,
    onNavigationClick: (String?, String?, String?, String?) -> Unit,
    screenType: ShopScreenType,
) {
    uiCategories.forEachIndexed { index, category ->
        // content type combines the class name with the category's id and layout
        val contentType = category::class.simpleName?.let { simpleName ->
            when (category) {
                is FullAssetCard -> "$simpleName.${category.id}.${category.shopCard.mediaType?.name ?: ""}"
                is NavContainer -> "$simpleName.${category.id}.${category.cardType.name}"
                is CategoryHeader -> "$simpleName.${category.headerId()}"
                else -> simpleName
            }
        }
        // Items carry a content type but no key, so the list tracks them by position. Compositions
        // are reused only between items whose content-type strings match; for example, a
        // NavContainer with id 7 and card type LIST gives "NavContainer.7.LIST". A class with no
        // simple name gives a null content type.
        item(contentType = contentType) {
            if (category is NavComponent) {
                contentDispatch(category, index == 0, screenType, layoutCoordinates, videoStates, onNavigationClick)
            }
        }
    }
}
