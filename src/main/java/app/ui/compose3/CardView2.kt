package app.ui.compose3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.components.RecommendationPersonalizationCarousel
import app.compose3.ActionHandler
import app.listing2.ProductDetailComponent
import app.model2.SearchLandingComponent
import app.rendavo.LandingSuccess
import app.rendavo.StorytellingLandingComponent
import app.strings.AppStrings
import app.support.ProductDetailActionContent
import bottomnavigation.models.ChildNavItemsList
import bottomnavigation.models.FullAssetCard
import bottomnavigation.models.NavContainer
import bottomnavigation.models.ShopCard
import bottomnavigation.models.ShopTabContent
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.update
import shop.BagPageConfig
import shop.BasketSheetLambda
import shop.ButtonType
import shop.ContentState
import shop.DeliveryOptionsConfig
import shop.ListError
import shop.ListLoaded
import shop.ListLoading
import shop.ProductListComponent
import shop.ReloadStatus
import shop.ShopComponent
import shop.ShopRootComponent
import shop.ShopStackChild

/**
 * The native shop tab: its bag button, and the page in front of its stack. The landing lists the shop tab's categories and cards, a
 * category's page its content, a product list its products, the search page its suggestions, the storytelling page its
 * content; the product page is the root's product page screen. A page still out of the build draws nothing.
 */
object CardView2 {
    @Composable
    @JvmStatic
    fun renderCard(component: ShopRootComponent, modifier: Modifier = Modifier) {
        val stack by component.childStack.subscribeAsState()
        Column(modifier) {
            TextButton(onClick = { component.openBag() }) { Text(AppStrings.current.bag()) }
            when (val page = stack.active.instance) {
                is ShopStackChild.Landing -> Landing(page.component)
                is ShopStackChild.Category -> Category(page, component)
                is ShopStackChild.ProductList -> ProductList(page.component)
                is ShopStackChild.Search -> Search(page.component)
                is ShopStackChild.ProductDetail -> ProductDetailActionContent(page.component, Modifier)
                is ShopStackChild.Reviews -> Reviews(page.component)
                is ShopStackChild.Storytelling -> Storytelling(page.component)
                is ShopStackChild.Page -> Unit
            }
        }
    }

    /**
     * The landing shows the native shop's content (this is the native shop's stack), loaded as it first shows; a
     * failed load shows its error and a retry.
     */
    @Composable
    private fun Landing(landing: ShopComponent) {
        val state by landing.uiStateHolder.subscribeAsState()
        val view by landing.viewStateHolder.subscribeAsState()
        LaunchedEffect(landing) {
            if (landing.uiStateHolder.value.pane == ButtonType.DEFAULT) {
                landing.uiStateHolder.update { it.copy(pane = DeliveryOptionsConfig(BasketSheetLambda(emptyList()))) }
                landing.reload()
            }
        }
        val content = state.pane as? DeliveryOptionsConfig
        if (state.isSearchEnabled) {
            Button(onClick = { landing.storeDependencies("") }) { Text(AppStrings.current.searchLabel()) }
        }
        if (content?.reloadStatus == ReloadStatus.RELOADING && content.paneState.items.isEmpty()) CircularProgressIndicator()
        if (view == BagPageConfig && content?.reloadStatus == ReloadStatus.FAILED) {
            Text(AppStrings.current.loadPageErrorMessage())
            Button(onClick = { landing.reload() }) { Text(AppStrings.current.retry()) }
        }
        Column(Modifier.verticalScroll(rememberScrollState())) {
            content?.paneState?.items.orEmpty().forEach { item -> LandingItem(item, landing::onItemClick) }
        }
    }

    /**
     * A navigation page: its title and its entry's content as its component loaded it (a failed load's message); each
     * entry opens its page through the page's entry click (ActionHandler kind 2: the stack's navigation click, under this
     * page's category).
     */
    @Composable
    private fun Category(page: ShopStackChild.Category, shop: ShopRootComponent) {
        val content by page.component.contentItems.collectAsState()
        val onEntry = remember(page) { ActionHandler(shop, page.config, 2) }
        page.config.navigationCategory?.let { Text(it) }
        when (val state = content) {
            ContentState.EmptyContentState -> CircularProgressIndicator()
            ContentState.LoadFailed -> Text(AppStrings.current.loadPageErrorMessage())
            is ContentState.Loaded -> Column(Modifier.verticalScroll(rememberScrollState())) {
                state.content.items.forEach { item -> LandingItem(item, onEntry) }
            }
        }
    }

    /**
     * A category list's entries, a container's cards and a full asset card; each opens its page by its type (a promotion
     * card by its promotion's link) through [open] (uid, category id, title, type).
     */
    @Composable
    private fun LandingItem(item: ShopTabContent, open: (String, String, String, String) -> Unit) {
        when (item) {
            is ChildNavItemsList -> Column {
                item.headline?.let { Text(it) }
                item.navItems.forEach { entry ->
                    TextButton(onClick = { open(entry.uid, entry.plpCategoryId, entry.title, entry.contentTypeUid.name) }) {
                        Text(entry.title)
                    }
                }
            }
            is NavContainer -> Column {
                item.containerHeadline?.let { Text(it) }
                item.cards.forEach { card -> Card(card, open) }
            }
            is FullAssetCard -> Card(item.shopCard, open)
        }
    }

    @Composable
    private fun Card(card: ShopCard, open: (String, String, String, String) -> Unit) {
        val link = card.link ?: card.promotions?.firstNotNullOfOrNull { it.link }
        Text(
            card.cardTitle.orEmpty(),
            Modifier.clickable(enabled = link != null) {
                open(link!!.uId.orEmpty(), link.categoryId.orEmpty(), card.cardTitle.orEmpty(), link.contentTypeId.orEmpty())
            },
        )
    }

    /** A product list: its products, each opening its page; its error with a retry; a guest's sign-in. */
    @Composable
    private fun ProductList(list: ProductListComponent) {
        val state by list.state.subscribeAsState()
        if (!state.isAuthenticated) {
            Button(onClick = { list.open(auth.Origin.PLP) }) { Text(AppStrings.current.signIn()) }
        }
        when (val listState = state.listState) {
            ListLoading -> CircularProgressIndicator()
            is ListError -> {
                Text(AppStrings.current.loadPageErrorMessage())
                Button(onClick = { list.reload() }, enabled = !listState.isRetrying) { Text(AppStrings.current.retry()) }
            }
            is ListLoaded -> {
                Text(listState.page.title)
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    listState.page.productList.filterNotNull().forEach { product ->
                        Row(Modifier.clickable { list.openProductInShop(product.id, null, null) }) {
                            Text(product.name)
                            Text(" $%.2f".format(product.currentPrice ?: product.actualPrice))
                            state.errorItems[product.id]?.let { Text(" x${it.quantity}") }
                        }
                    }
                }
            }
        }
    }

    /** The search page: the query field, the suggestions before anything is typed and the query's suggestions. */
    @Composable
    private fun Search(search: SearchLandingComponent) {
        val state by search.suggestionsState.subscribeAsState()
        val query = remember { mutableStateOf(state.searchKey) }
        Row {
            TextField(
                query.value,
                { query.value = it; search.onSearchKeyChanged(it) },
                label = { Text(AppStrings.current.searchHint()) },
            )
            TextButton(onClick = { search.close() }) { Text(AppStrings.current.cancelLabel()) }
        }
        Button(onClick = { search.submitSearch(query.value) }) { Text(AppStrings.current.searchLabel()) }
        if (state.isDefaultsLoading || state.isLoading) CircularProgressIndicator()
        val suggestions = if (query.value.isBlank()) state.defaultSuggestions else state.trending
        suggestions.forEach { suggestion ->
            TextButton(onClick = { search.submitSearch(suggestion.name) }) { Text(suggestion.name) }
        }
    }

    /** A product's reviews: each with its helpful answers, and the next page while there are more. */
    @Composable
    private fun Reviews(reviews: ProductDetailComponent) {
        val state by reviews.reviewsState.collectAsState()
        Text(state.productDetails.name)
        Text(AppStrings.current.reviewsLabel() + " " + state.totalReviewCount)
        if (state.isLoadingReview) CircularProgressIndicator()
        Column(Modifier.verticalScroll(rememberScrollState())) {
            state.reviews.filterIsInstance<app.ratings.RatingsDetailsData>().forEach { review ->
                Column {
                    Text(review.userNickName + ": " + review.title)
                    Text(review.reviewText)
                    Row {
                        Text(AppStrings.current.helpfulLabel())
                        TextButton(onClick = { reviews.onHelpfulYes(review.id, review.authorId) }) { Text(AppStrings.current.yesLabel()) }
                        TextButton(onClick = { reviews.onHelpfulNo(review.id, review.authorId) }) { Text(AppStrings.current.noLabel()) }
                    }
                }
            }
        }
        if (reviews.loadedCount < reviews.totalCount) {
            Button(onClick = { reviews.loadMore(true) }) { Text(AppStrings.current.loadMoreButton()) }
        }
    }

    /** A storytelling page: its title and text, its carousels' products (each opening its page), and its back. */
    @Composable
    private fun Storytelling(story: StorytellingLandingComponent) {
        val state by story.cartFlowCopy.collectAsState()
        TextButton(onClick = { story.onBackClick() }) { Text(AppStrings.current.backButton()) }
        val content = (state.uiState as? LandingSuccess)?.landingContent
        if (content == null) {
            CircularProgressIndicator()
            return
        }
        content.description?.headline?.let { Text(it) }
        content.description?.body?.let { Text(it) }
        content.blocks.orEmpty().forEach { block ->
            val carousel = block.modularBlockContent as? RecommendationPersonalizationCarousel ?: return@forEach
            carousel.headline?.let { Text(it) }
            carousel.recommendations.mapNotNull { it?.product }.forEach { product ->
                TextButton(onClick = { story.onProductClick(product.id, null) }) { Text(product.name) }
            }
        }
    }
}
