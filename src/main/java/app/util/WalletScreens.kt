package app.util

import activation.ActivationCard
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.PrimaryButton
import buttons.SecondaryButton
import com.bumptech.glide.f_2
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import app.support.AppText
import app.theme.AppTheme
import designsystem.RemoteImage
import app.config3.ImageData
import itemstyle.ActivatedItemStyle
import itemstyle.DefaultItemStyle
import itemstyle.RedeemedItemStyle
import itemstyle.RewardItemStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import localization.localizedStrings
import metadata.ProtoVisibility
import wallet.model.BonusActivation
import wallet.model.GiftCard
import model.OfferState
import wallet.model.Reward
import wallet.model.SmallOffer
import tabs.WalletTab
import app.theme.LocalSpacing
import theme.LocalThemeColors
import app.theme.toColor
import app.theme.toTextStyle
import wallet.OffersUiState
import wallet.WalletUiState
import wallet.WalletViewModel
import java.util.Locale

// Moved as they stand from WalletComposablesKt.kt: the wallet's amounts, item lists, details, captions, popup, tab row,
// image card, action bar, scaffold and offers pager, and a declaration's visibility mapping (wallet.WalletViewModel/
// WalletUiState/OffersUiState, tabs.WalletTab, itemstyle's item styles, activation.ActivationCard, buttons.SecondaryButton,
// designsystem.RemoteImage, theme.LocalThemeColors, localization's wallet texts, the compiler's descriptor visibilities,
// in no file).
@Composable
fun FormattedAmount(
    amount: Double,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = localizedStrings().balanceText(String.format(Locale.getDefault(), "%.2f", amount)),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body.toTextStyle()
        )
        // An empty balance gets an extra link that flashes before running onClick
        if (amount == 0.0) {
            val scope = rememberCoroutineScope()
            val highlight = remember { Animatable(Color.Transparent) }
            val linkStyle = TextStyle(textDecoration = TextDecoration.Underline)
                .merge(AppTheme.typography.body.toTextStyle())
            Text(
                text = " ",
                style = AppTheme.typography.body.toTextStyle()
            )
            Text(
                text = localizedStrings().earnPointsLink,
                modifier = Modifier
                    .drawBehind { drawRect(color = highlight.value) }
                    .clickable {
                        // The flash runs in its own coroutine, so onClick fires at once and does
                        // not wait for the animation.
                        scope.launch {
                            // The two animateTo calls run in sequence: fade to grey, then back to
                            // transparent.
                            highlight.animateTo(Color.LightGray)
                            highlight.animateTo(Color.Transparent)
                        }
                        onClick()
                    },
                style = linkStyle
            )
        }
    }
}

@Composable
fun ItemList(
    items: List<GiftCard>,
    title: String,
    total: Double,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    onItemClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalThemeColors.current.background.toColor(), RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        FormattedAmount(amount = total, onClick = onDismiss)
        CaptionText(text = title, isEmpty = false)
        Spacer(modifier = Modifier.height(LocalSpacing.current.medium))

        // Each card reports its position in items, not the card itself.
        items.forEachIndexed { index, item ->
            WalletPager(item = item, onClick = { onItemClick(index) })
        }

        // Extra gap before the button only when at least one card is shown.
        if (items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(30.dp))
        }

        PrimaryButton(localizedStrings().giftCardsAction, onClick = { onRetry() })
        Spacer(modifier = Modifier.height(LocalSpacing.current.bottom))
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletTabsPager(
    viewModel: WalletViewModel,
    offersState: OffersUiState,
    onRewardsClick: () -> Unit,
    onOffersClick: () -> Unit,
    onItemSelected: (Int) -> Unit,
    onGiftCardsClick: () -> Unit,
    onHelpClick: () -> Unit
) {
    val tabSelection = viewModel.tabSelection.collectAsState()
    val tabs = listOf(WalletTab.REWARDS, WalletTab.OFFERS, WalletTab.GIFT_CARDS)
    // The pager starts on the page of the current tab selection and has one page per entry in
    // tabs.
    val pagerState = rememberPagerState(tabs.indexOf(tabSelection.value.tab)) { tabs.size }
    val scope = rememberCoroutineScope()
    // The refresh indicator spins only while offers are refreshing and the offers tab is selected.
    val isRefreshing = offersState.isRefreshing && tabSelection.value.tab == WalletTab.OFFERS
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.refreshOffers() }
    )
    // Selection to pager: when the selected tab changes, the pager animates to the matching page.
    LaunchedEffect(tabSelection.value) {
        pagerState.animateScrollToPage(tabs.indexOf(tabSelection.value.tab))
    }
    // Pager to selection: a swipe reports the new page back. The equality check stops the two
    // effects from re-triggering each other in a loop.
    LaunchedEffect(pagerState.currentPage) {
        val tab = tabs[pagerState.currentPage]
        if (tab != tabSelection.value.tab) {
            viewModel.selectTab(tab)
        }
    }
    WalletTabRow(viewModel, pagerState, scope)
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth()
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .pullRefresh(pullRefreshState)
        ) {
            ActionBar(
                onClick = when (tabs[page]) {
                    WalletTab.REWARDS -> onRewardsClick
                    WalletTab.OFFERS -> onOffersClick
                    WalletTab.GIFT_CARDS -> onGiftCardsClick
                }
            )
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@Composable
fun DetailsList(
    onTitle: (String) -> String,
    details: ArrayList<BonusActivation>,
    isSelected: (String) -> Boolean,
    offers: ArrayList<SmallOffer>,
    rewards: List<Reward>,
    title: String,
    onOpen: (String) -> Unit,
    onActivate: (BonusActivation, Boolean) -> Unit,
    onOfferClick: (Int) -> Unit,
    onToggle: (String) -> Unit,
    onDetails: (BonusActivation, Boolean) -> Unit,
    onFirst: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(LocalThemeColors.current.background.toColor(), RectangleShape),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The empty caption is used only when all three lists are empty.
        CaptionText(
            text = title,
            modifier = Modifier.padding(top = LocalSpacing.current.medium),
            isEmpty = details.isEmpty() && offers.isEmpty() && rewards.isEmpty()
        )
        if (details.isNotEmpty()) {
            SectionTitle(localizedStrings().activationsSection)
        }
        details.forEach { detail ->
            val subtitle = localizedStrings().subtitle(onTitle(detail.mainTitle))
            val id = detail.id
            val selected = isSelected(id)
            ActivationCard(
                detail.image,
                detail.title,
                detail.description,
                subtitle,
                detail.isActive,
                id,
                selected,
                onToggle,
                { onActivate(detail, true) },
                { onDetails(detail, false) }
            )
        }
        if (offers.isNotEmpty()) {
            SectionTitle(localizedStrings().offersSection)
        }
        offers.forEachIndexed { index, offer ->
            val style: ListItemStyle = when (offer.state) {
                OfferState.Available -> DefaultItemStyle
                OfferState.Activated -> ActivatedItemStyle
                OfferState.Redeemed -> RedeemedItemStyle
                OfferState.Expired -> DefaultItemStyle
            }
            WalletListItem(
                style = style,
                title = offer.title,
                subtitle = localizedStrings().subtitle(onTitle(offer.headline)),
                onClick = { onOfferClick(index) }
            )
        }
        ActionBar(onClick = onFirst)
        Spacer(modifier = Modifier.height(LocalSpacing.current.bottom))
    }
}

@Composable
fun ItemsColumn(
    onTitle: (String) -> String,
    title: String,
    rewards: List<Reward>,
    onOpen: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeColors.current.background.toColor(), RectangleShape),
        verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        horizontalAlignment = Alignment.Start
    ) {
        CaptionText(
            text = title,
            modifier = Modifier.padding(top = LocalSpacing.current.medium),
            isEmpty = rewards.isEmpty()
        )
        rewards.forEachIndexed { index, reward ->
            WalletListItem(
                RewardItemStyle,
                reward.logoUrl,
                reward.title,
                localizedStrings().subtitle(onTitle(reward.headline)),
                reward.badge,
                { onOpen(index) }
            )
        }
        Spacer(modifier = Modifier.height(LocalSpacing.current.bottom))
    }
}

@Composable
fun CaptionText(
    text: String?,
    modifier: Modifier = Modifier,
    isEmpty: Boolean
) {
    // A null title renders nothing at all, not even the padding row.
    if (text == null) {
        return
    }
    val caption = if (isEmpty) {
        localizedStrings().emptyCaption(text)
    } else {
        localizedStrings().caption(text)
    }
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                start = AppTheme.dimens.large,
                end = AppTheme.dimens.large,
                bottom = AppTheme.dimens.small
            ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            caption,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun WalletPopup(viewModel: WalletViewModel) {
    // Only the current popup's content is shown. A null popup or null content shows nothing.
    val content = viewModel.popups.state.collectAsState().value.current?.content
    if (content != null) {
        f_2.c(content)
    }
}

@Composable
fun WalletTabRow(
    viewModel: WalletViewModel,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // These indices must follow the order of titles below and of the pager's tab list. Tapping a
    // tab updates the selection, and the selection effect then scrolls the pager.
    val selectedTab = when (viewModel.tabSelection.collectAsState().value.tab) {
        WalletTab.REWARDS -> 0
        WalletTab.OFFERS -> 1
        WalletTab.GIFT_CARDS -> 2
    }
    val titles = listOf(
        localizedStrings().rewardsTab,
        localizedStrings().offersTab,
        localizedStrings().giftCardsTab
    )
    val rewardsCount = viewModel.rewardsCount.collectAsState()
    val offersCount = viewModel.offersCount.collectAsState()
    val containerColor = LocalThemeColors.current.surface.toColor()
    TabRow(
        selectedTabIndex = selectedTab,
        containerColor = containerColor,
        contentColor = LocalThemeColors.current.content.toColor(),
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTab]))
        },
        divider = {},
        tabs = {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = index == selectedTab,
                    onClick = { viewModel.selectTab(listOf(WalletTab.REWARDS, WalletTab.OFFERS, WalletTab.GIFT_CARDS)[index]) },
                    text = { Text(text = title) }
                )
            }
        }
    )
}

@Composable
fun ImageCard(
    source: ImageData,
    height: Dp,
    title: String
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .graphicsLayer { clip = true }
            .then(Modifier.background(LocalThemeColors.current.surface.toColor(), RectangleShape)),
        contentAlignment = Alignment.TopStart
    ) {
        RemoteImage(
            source.url,
            localizedStrings().imageDescription(title),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun ActionBar(onClick: () -> Unit) {
    Column {
        SecondaryButton(
            localizedStrings().actionBarText,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = LocalSpacing.current.medium, vertical = 20.dp),
            onClick = { onClick() }
        )
    }
}

@Composable
fun WalletScaffold(viewModel: WalletViewModel, modifier: Modifier) {
    val uiState = viewModel.uiState.collectAsState()
    Scaffold(
        topBar = { SectionTitle(text = viewModel.title) },
        containerColor = LocalThemeColors.current.surface.toColor()
    ) { padding ->
        Box(modifier = modifier.padding(padding)) {
            WalletScreen(viewModel, uiState.value)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WalletScreen(viewModel: WalletViewModel, uiState: WalletUiState) {
    val tabSelection = viewModel.tabSelection.collectAsState()
    val walletData = viewModel.walletData.collectAsState()
    val image = when (tabSelection.value.tab) {
        WalletTab.REWARDS -> viewModel.imageLinks.rewards
        WalletTab.OFFERS -> viewModel.imageLinks.offers
        WalletTab.GIFT_CARDS -> viewModel.imageLinks.giftCards
    }
    // The header keeps the image's aspect ratio across the full screen width
    val aspectRatio = image.width.toFloat() / image.height
    val imageHeight = (LocalConfiguration.current.screenWidthDp / aspectRatio).dp
    val rewardsRefreshing = uiState.isRefreshing && tabSelection.value.tab == WalletTab.REWARDS
    val offersRefreshing = uiState.isRefreshing && tabSelection.value.tab == WalletTab.OFFERS
    val giftCardsRefreshing = uiState.isRefreshing && tabSelection.value.tab == WalletTab.GIFT_CARDS
    val rewardsPullState = rememberPullRefreshState(
        refreshing = rewardsRefreshing,
        onRefresh = { viewModel.refreshRewards() }
    )
    val offersPullState = rememberPullRefreshState(
        refreshing = offersRefreshing,
        onRefresh = { viewModel.refreshOffers() }
    )
    val giftCardsPullState = rememberPullRefreshState(
        refreshing = giftCardsRefreshing,
        onRefresh = { viewModel.refreshGiftCards() }
    )
    val tabs = listOf(WalletTab.REWARDS, WalletTab.OFFERS, WalletTab.GIFT_CARDS)
    // The same two-way sync between tab selection and pager as in WalletTabsPager. The order must
    // match the indices used by WalletTabRow.
    val pagerState = rememberPagerState(tabs.indexOf(tabSelection.value.tab)) { tabs.size }
    val scope = rememberCoroutineScope()
    LaunchedEffect(pagerState.currentPage) {
        val tab = tabs[pagerState.currentPage]
        if (tab != tabSelection.value.tab) {
            viewModel.selectTab(tab)
        }
    }
    LaunchedEffect(tabSelection.value) {
        pagerState.animateScrollToPage(tabs.indexOf(tabSelection.value.tab))
    }
    // Only the selected tab's pull state is attached to the screen, so a pull refreshes just that
    // tab's data.
    val activePullState = when (tabSelection.value.tab) {
        WalletTab.REWARDS -> rewardsPullState
        WalletTab.OFFERS -> offersPullState
        WalletTab.GIFT_CARDS -> giftCardsPullState
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalThemeColors.current.background.toColor(), RectangleShape)
            .pullRefresh(activePullState)
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // The tab's enum name is passed as the title used for the image description.
            item { ImageCard(source = image, height = imageHeight, title = tabSelection.value.tab.name) }
            item { WalletTabRow(viewModel, pagerState, scope) }
        }
    }
    WalletPopup(viewModel)
}

/**
 * Maps a serialized visibility to its descriptor visibility; unknown or missing values map to PRIVATE.
 */
public fun mapVisibility(visibility: ProtoVisibility?): DescriptorVisibility = when (visibility) {
    ProtoVisibility.INTERNAL -> DescriptorVisibilities.INTERNAL
    ProtoVisibility.PRIVATE -> DescriptorVisibilities.PRIVATE
    ProtoVisibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
    ProtoVisibility.PROTECTED -> DescriptorVisibilities.PROTECTED
    ProtoVisibility.PUBLIC -> DescriptorVisibilities.PUBLIC
    ProtoVisibility.LOCAL -> DescriptorVisibilities.LOCAL
    else -> DescriptorVisibilities.PRIVATE
}
