/*
 * Adds rows to a lazy list: search result rows built from cart coupon items, and content module
 * rows taken from either a plain list or a feed UI state. Search rows ask the cart component for a
 * title and subtitle, and show a search input only when the subtitle is not blank. Module rows
 * branch on module type and, for videos, on layout. Video rows get visibility and playback flags
 * from shared id lists and share one player manager. Thumbnail videos stay under a tappable cover
 * image until revealed, and modules that ask for it get a divider colored from a hex string or the
 * theme.
 */
package app.basket.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.bag.CartComponent
import app.basket.model.CouponItem
import app.color.ColorValue
import app.components.CompactVideoModule
import app.components.ImageTextModuleItem
import app.components.InlineVideoModule
import app.components.ScrollingVideoModule
import app.components.SearchInput
import app.components.ThumbnailVideoModule
import app.content.model.CompactLayout
import app.content.model.ContentModule
import app.content.model.ImageTextModule
import app.content.model.InlineLayout
import app.content.model.ScrollingLayout
import app.content.model.ThumbnailLayout
import app.content.model.VideoModule
import app.feed.FeedUiState
import app.feed.FeedViewModel
import app.imaging.RemoteImage
import app.ui3.PlayerManager
import app.theme.AppTheme
import app.theme.toComposeColor

// Search result rows; the subtitle of each row is written to a shared state before it is shown.
internal fun LazyListScope.searchResultItems(
    cartItems: List<CouponItem>,
    cartComponent: CartComponent,
    modifier: Modifier,
    searchTerm: String,
    onExpandItem: (String?, Boolean) -> Unit,
    subTitleState: MutableState<String>,
) {
    // Adds one item per coupon, in list order. Items have no key, so a row's identity follows its
    // position.
    items(cartItems) { cartItem ->
        val (title, subTitleText) = cartComponent.handleAsSearchViewModel(cartItem)
        // A null title is shown as an empty string; the row is not skipped.
        val titleText = title ?: ""
        // Every composed row overwrites the shared subtitle state, so after composition it holds
        // the subtitle of the last row composed. Each row shows its own subtitle.
        subTitleState.value = subTitleText
        // Rows whose subtitle is empty or only whitespace compose nothing, but the shared state
        // has already been written and the lazy item slot still exists.
        if (subTitleText.trim().isNotEmpty()) {
            // The expand callback always passes true, along with the id the row reports.
            SearchInput(
                modifier,
                cartComponent,
                searchTerm,
                cartItem.couponItemId,
                titleText,
                subTitleText,
                { itemId -> onExpandItem(itemId, true) },
            )
        }
    }
}

/**
 * Renders each content module as one lazy item and forwards every action to onModuleAction,
 * together with the module it came from.
 */
internal fun LazyListScope.contentModuleItems(
    modules: List<ContentModule>,
    onModuleAction: (ContentModule, String) -> Unit,
    listState: LazyListState,
    visibleIds: State<List<String>>,
    playingIds: State<List<String>>,
    playerManager: MutableState<PlayerManager?>,
) {
    // Items are keyed by index only; remembered and saved row state is keyed on the module.
    items(modules.size) { index ->
        when (val module = modules[index]) {
            is ImageTextModule -> {
                // Image-text modules take no visibility or playback state.
                ImageTextModuleItem(module) { action -> onModuleAction(module, action) }
            }
            is VideoModule -> {
                // Reading the state values here ties this row's recomposition to the visible and
                // playing id lists. A module counts as visible or playing only if its id is in the
                // list.
                val isVisible = visibleIds.value.any { it == module.id }
                val isPlaying = playingIds.value.any { it == module.id }
                // Each of the four handled layouts has its own composable, and only
                // ScrollingLayout also gets the list state. Any other layout throws
                // NoWhenBranchMatchedException during composition.
                when (module.layout) {
                    ScrollingLayout -> {
                        ScrollingVideoModule(
                            listState,
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> onModuleAction(module, action) }
                    }
                    ThumbnailLayout -> {
                        // The width comes from the current configuration, so a rotation or resize
                        // changes it.
                        val screenWidthDp = LocalConfiguration.current.screenWidthDp
                        // The height is recomputed when the screen width or the module changes.
                        val thumbnailHeight = remember(module, screenWidthDp) { derivedStateOf { module.heightForWidth(screenWidthDp) } }
                        // Reveal state survives recreation and goes back to false when a different
                        // module id lands at this index.
                        val isRevealed = rememberSaveable(module.id) { mutableStateOf(false) }
                        // The overlay height resets when the module id or the computed height
                        // changes. Before reveal it takes the new height, so 200 becomes 240;
                        // after reveal it stays 0.
                        val overlayHeight = rememberSaveable(module.id, thumbnailHeight.value) {
                            mutableFloatStateOf(if (isRevealed.value) 0f else thumbnailHeight.value.toFloat())
                        }
                        // The Box stacks the video and the cover image in one area of thumbnail
                        // height. The image is drawn last, so it sits on top.
                        Box(modifier = Modifier.fillMaxWidth().height(thumbnailHeight.value.dp)) {
                            // Until the cover is tapped, the video is treated as neither visible
                            // nor playing, whatever the shared id lists say.
                            ThumbnailVideoModule(
                                module,
                                isVisible && isRevealed.value,
                                isPlaying && isRevealed.value,
                                playerManager.value,
                                onEvent = { action -> onModuleAction(module, action) },
                            )
                            // At full height the image covers the video. Tapping it shrinks it to
                            // zero height and marks the module revealed, which hands the video its
                            // real flags.
                            RemoteImage(
                                module.thumbnail.url,
                                module.thumbnail.contentDescription,
                                Modifier
                                    .clickable {
                                        overlayHeight.floatValue = 0f
                                        isRevealed.value = true
                                    }.height(overlayHeight.floatValue.dp),
                            )
                        }
                    }
                    InlineLayout -> {
                        InlineVideoModule(
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> onModuleAction(module, action) }
                    }
                    CompactLayout -> {
                        CompactVideoModule(
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> onModuleAction(module, action) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The divider is drawn under the module content, inside the same lazy item.
        if (modules[index].showDivider) {
            val dividerColorHex = modules[index].dividerColor
            var dividerColor: ColorValue? = null
            if (!dividerColorHex.isNullOrEmpty()) {
                // The leading # is optional. Eight digits are read as ARGB, so "#80112233" gives
                // 0x80112233. Any other length is parsed as an Int and gets an FF alpha, so
                // "33AA55" gives the bits 0xFF33AA55. A non-hex character makes the parse throw
                // NumberFormatException.
                val hex = dividerColorHex.removePrefix("#")
                dividerColor =
                    if (hex.length == 8) {
                        ColorValue(hex.toLong(16))
                    } else {
                        // Colors without an alpha part are made fully opaque.
                        ColorValue((hex.toInt(16) or 0xFF000000.toInt()).toLong())
                    }
            }
            // A null or empty color string falls back to the theme divider color; the thickness
            // always comes from the theme spacing.
            Spacer(
                modifier =
                    Modifier
                        .height(AppTheme.spacing.dividerThickness)
                        .fillMaxWidth()
                        .background((dividerColor ?: AppTheme.colors.divider).toComposeColor(), RectangleShape),
            )
        }
    }
}

/**
 * Renders modules the same way as contentModuleItems, but reads them from the feed UI state and
 * sends every action to the view model's onModuleAction.
 */
internal fun LazyListScope.feedModuleItems(
    uiState: FeedUiState,
    viewModel: FeedViewModel,
    listState: LazyListState,
    visibleIds: State<List<String>>,
    playingIds: State<List<String>>,
    playerManager: MutableState<PlayerManager?>,
) {
    // Keyed by index, as in contentModuleItems. The ThumbnailLayout reveal state is keyed on the
    // module.
    items(uiState.modules.size) { index ->
        when (val module = uiState.modules[index]) {
            is ImageTextModule -> {
                ImageTextModuleItem(module) { action -> viewModel.onModuleAction(module, action) }
            }
            is VideoModule -> {
                // Reading these states ties the row's recomposition to the shared id lists; a
                // module matches only if its id is listed.
                val isVisible = visibleIds.value.any { it == module.id }
                val isPlaying = playingIds.value.any { it == module.id }
                when (module.layout) {
                    ScrollingLayout -> {
                        ScrollingVideoModule(
                            listState,
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> viewModel.onModuleAction(module, action) }
                    }
                    ThumbnailLayout -> {
                        val screenWidthDp = LocalConfiguration.current.screenWidthDp
                        // Recomputed when the screen width or the module changes.
                        val thumbnailHeight = remember(module, screenWidthDp) { derivedStateOf { module.heightForWidth(screenWidthDp) } }
                        // Saved per module id, so the revealed thumbnail stays revealed across
                        // recreation.
                        val isRevealed = rememberSaveable(module.id) { mutableStateOf(false) }
                        val overlayHeight = rememberSaveable(module.id, thumbnailHeight.value) {
                            // The overlay restarts at the new thumbnail height unless the module
                            // was already revealed, in which case it stays 0.
                            mutableFloatStateOf(if (isRevealed.value) 0f else thumbnailHeight.value.toFloat())
                        }
                        Box(modifier = Modifier.fillMaxWidth().height(thumbnailHeight.value.dp)) {
                            // The video gets visibility and playback only after the cover image
                            // has been tapped.
                            ThumbnailVideoModule(
                                module,
                                isVisible && isRevealed.value,
                                isPlaying && isRevealed.value,
                                playerManager.value,
                                onEvent = { action -> viewModel.onModuleAction(module, action) },
                            )
                            RemoteImage(
                                module.thumbnail.url,
                                module.thumbnail.contentDescription,
                                Modifier
                                    .clickable {
                                        // Both writes take effect at the next recomposition: the
                                        // cover collapses and the video's flags turn on.
                                        overlayHeight.floatValue = 0f
                                        isRevealed.value = true
                                    }.height(overlayHeight.floatValue.dp),
                            )
                        }
                    }
                    InlineLayout -> {
                        InlineVideoModule(
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> viewModel.onModuleAction(module, action) }
                    }
                    CompactLayout -> {
                        CompactVideoModule(
                            module,
                            isVisible,
                            isPlaying,
                            playerManager.value,
                        ) { action -> viewModel.onModuleAction(module, action) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The item count came from this same list's size, so index is in range for it.
        val modules = uiState.modules
        if (modules[index].showDivider) {
            val dividerColorHex = modules[index].dividerColor
            // Assigned exactly once in one of the two branches below; null means the theme color
            // is used.
            val dividerColor: ColorValue?
            if (!dividerColorHex.isNullOrEmpty()) {
                val hex = dividerColorHex.removePrefix("#")
                dividerColor =
                    if (hex.length == 8) {
                        // An eight-digit value fits in a Long without sign trouble, e.g.
                        // "FF000000" stays positive.
                        ColorValue(hex.toLong(16))
                    } else {
                        // Colors without an alpha part are made fully opaque.
                        ColorValue((hex.toInt(16) or 0xFF000000.toInt()).toLong())
                    }
            } else {
                dividerColor = null
            }
            // The divider spans the full width and takes its thickness from the theme spacing.
            Spacer(
                modifier =
                    Modifier
                        .height(AppTheme.spacing.dividerThickness)
                        .fillMaxWidth()
                        .background((dividerColor ?: AppTheme.colors.divider).toComposeColor(), RectangleShape),
            )
        }
    }
}
