package shop

import android.os.Looper
import androidx.activity.ComponentActivity
import app.components.BffInternalLinkData
import app.components.BffInternalLinkPage
import app.components.RecommendationPersonalizationCarousel
import app.guesthome.InitialLoadPending
import app.home.nav.BottomNavRepository
import app.guesthome.LoadState
import app.navigation.DefaultNavigationDelegate
import app.navigation2.LinkDataHandler
import app.rendavo.LandingLoading
import app.rendavo.LandingSuccess
import app.settings.GlobalSettingsLoader
import app.root.IRootComponent
import app.root.RootComponent
import app.root.GuestSignInBottomSheet
import app.shop.HomeTab
import app.shop.ShopChild
import app.menu.NavigationTabType
import bottomnavigation.models.ChildNavItemsList
import bottomnavigation.models.ContentType
import bottomnavigation.models.NavContainer
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import app.loyalty.actions.ProductTileClickHandler
import app.rendavo.StorytellingLandingComponent
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.ShopperLogin
import org.robolectric.shadows.ShadowLog
import standin.StandInServer
import app.checkout4.CheckoutRepository
import java.time.Duration
import java.nio.file.Files
import app.root.storeEducationShown
import com.dorsazo.bbw.StartApp
import app.compose3.ActionHandler

/**
 * The native shop tab as the app's start builds it (the tab bar takes it from the container): it opens on
 * its landing with the navigation service's shop tab content; the root's links open the shop's own pages on
 * its stack, and so do content links through the tab bar's link handler; a category's product list shows the
 * products the search server answers.
 */
@RunWith(RobolectricTestRunner::class)
class ShopRootComponentTest {
    // The shipped site settings leave search on, so that a start which loads them late, once signed in, sets no test's
    // search switch back.
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

    init {
        // The push and location education were shown, else the start queues them over the tabs.
        storeEducationShown()
        // The home tab's screen is another part's; it starts on it.
        loadKoinModules(module {
            factory<HomeTab> {
                object : HomeTab {
                    override val contentState = MutableValue<LoadState>(InitialLoadPending)
                    override fun withContent(current: LoadState, contentId: String) = current
                }
            }
        })
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    private val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))

    private fun tabBar() = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component

    private fun shopPage() =
        ((tabBar().childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent)
            .childStack.value.active.instance

    @Test
    fun theShopTabOpensOnItsLandingWithTheNavigationServicesCategories() {
        tabBar().selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
        val landing = (shopPage() as ShopStackChild.Landing).component
        // The native shop's content is on show: the tabs' new items go into it.
        landing.uiStateHolder.value = ShopBannerState(DeliveryOptionsConfig(BasketSheetLambda(emptyList())), true)
        // The root's refresh reloads the landing in front: the tabs are loaded again (as a signed-in member's start,
        // app/root/SessionStartupJob, loads them).
        root.resetDeepLinks()

        StartApp.settleUntil { (landing.uiStateHolder.value.pane as DeliveryOptionsConfig).paneState.items.isNotEmpty() }
        val items = runBlocking { landing.productFlow.first() }
        assertEquals(listOf("Candles"), (items[0] as ChildNavItemsList).navItems.map { it.title })
        assertEquals("New in", (items[1] as NavContainer).containerHeadline)
        // Its cards are the service's: a background card's page, images and promotion; a promotion header card's from its own query.
        val cards = (items[1] as NavContainer).cards
        assertEquals(listOf("3-Wick Candles", "Buy 3, Get 3 Free"), cards.map { it.cardTitle })
        assertEquals("cat-3-wick", cards[1].promotions!!.single().link?.categoryId)
        val card = cards[0]
        assertEquals(listOf("3-Wick Candles", "plp-3-wick", "cat-3-wick"), listOf(card.cardTitle, card.link?.uId, card.link?.categoryId))
        assertEquals(listOf("https://images.example/3-wick-new.png"), card.cardForegroundImages)
        assertEquals(listOf(26 to 50), card.promotions!!.map { it.dollarPrice to it.centPrice })
        StartApp.settleUntil { (landing.uiStateHolder.value.pane as DeliveryOptionsConfig).reloadStatus == ReloadStatus.SUCCESS }
        assertEquals(items, (landing.uiStateHolder.value.pane as DeliveryOptionsConfig).paneState.items)

        // A reload that fails (the server gone) keeps the landing's categories, marks the reload failed and shows the
        // failed view.
        server.close()
        root.resetDeepLinks()
        StartApp.settleUntil { (landing.uiStateHolder.value.pane as DeliveryOptionsConfig).reloadStatus == ReloadStatus.FAILED }
        assertEquals(BagPageConfig, landing.viewStateHolder.value)
        assertEquals(items, (landing.uiStateHolder.value.pane as DeliveryOptionsConfig).paneState.items)
        assertNull(runBlocking { GlobalContext.get().get<BottomNavRepository>().loadBottomNavigation() })
    }

    @Test
    fun theLandingsItemsAndSearchFieldOpenTheirPages() {
        tabBar().selectTab(NavigationTabType.SHOP_NATIVE_COMMERCE, false)
        val landing = (shopPage() as ShopStackChild.Landing).component
        landing.onItemClick("candles-nav", "", "Candles", "NAV")
        assertEquals(NavigationItem("candles-nav", ContentType.NAV, "Candles"), shopPage().config)

        landing.onItemClick("candles-page", "candles", "Candles", "plp")
        assertEquals(PlpConfig(uid = "candles-page", categoryId = "candles"), shopPage().config)
        // A product list without its category opens nothing.
        landing.onItemClick("soap-page", "", "Soap", "plp")
        assertEquals(PlpConfig(uid = "candles-page", categoryId = "candles"), shopPage().config)

        // Its search bar opens the search page, its search field the search page for what is typed.
        landing.storeDependencies("")
        assertEquals(SearchPageConfig(), shopPage().config)
        landing.onSearch("citrus")
        assertEquals(SearchPageConfig("citrus"), shopPage().config)
    }

    @Test
    fun theRootsLinksAndContentLinksOpenTheShopsPages() {
        root.openProductInShop("p-1", null, "bag")
        assertEquals(PdpDestination(productId = "p-1", scrollTo = null, isFrom = "bag"), shopPage().config)

        tabBar().openProductList("candles", "cat-1")
        assertEquals(PlpConfig(uid = "candles", categoryId = "cat-1"), shopPage().config)

        // A content link to a product list, through the tab bar's handler, opens its last page's uid.
        val link = BffInternalLinkData(
            listOf(BffInternalLinkPage("first", "plp", "Candles", "Candles", null), BffInternalLinkPage("last", "plp", "", "", null)),
            "Candles", "/candles", "cat-2",
        )
        LinkDataHandler(0, tabBar()).invoke(link)
        assertEquals(PlpConfig(uid = "last", categoryId = "cat-2"), shopPage().config)

        // A product list link without a category opens nothing.
        LinkDataHandler(0, tabBar()).invoke(link.copy(categoryId = null))
        assertEquals(PlpConfig(uid = "last", categoryId = "cat-2"), shopPage().config)
    }

    @Test
    fun aCategorysProductListShowsItsProductsFromTheServer() {
        tabBar().openProductList("candles-page", "candles")
        val list = (shopPage() as ShopStackChild.ProductList).component
        StartApp.settleUntil { list.state.value.listState is ListLoaded }
        val page = (list.state.value.listState as ListLoaded).page
        assertEquals(listOf("026502"), page.productList.map { it?.id })

        // A guest's sign-in prompt on the list opens the root's sign-in: the guest sign-in sheet.
        list.open(auth.Origin.PLP)
        assertEquals(GuestSignInBottomSheet(""), root.childStack.value.stack.active.configuration)
    }

    @Test
    fun aListShowsTheBagsQuantityOfItsProductsAndFollowsTheBasket() {
        BasketRoutes.register()
        ShopperLogin.register()
        val cart = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { cart.addItemToBasket("026501", 2, null) }
        tabBar().openSearch()
        (shopPage() as ShopStackChild.Search).component.submitSearch("candle")
        val list = (shopPage() as ShopStackChild.ProductList).component
        StartApp.settleUntil { "026501" in list.state.value.errorItems }
        val line = cart.basket.value!!.basketItems.single()
        assertEquals(listOf("026501", line.itemId, 2), list.state.value.errorItems.getValue("026501").let { listOf(it.productID, it.itemID, it.quantity) })

        // The line taken out of the basket: the list's product no longer shows a quantity.
        runBlocking { cart.removeItem(line.itemId) }
        StartApp.settleUntil { list.state.value.errorItems.isEmpty() }
        assertEquals(emptyMap<String, Any>(), list.state.value.errorItems)
    }

    @Test
    fun aCategorysListThatCannotLoadShowsItsErrorAndItsRetryLoadsIt() {
        // The search service gone: the list's load fails, and the list shows its error.
        val port = java.net.URI(server.baseUrl()).port
        server.close()
        tabBar().openProductList("candles-page", "candles")
        val list = (shopPage() as ShopStackChild.ProductList).component
        StartApp.settleUntil { list.state.value.listState is ListError }
        assertEquals(ListError(null, false), list.state.value.listState)

        // The service back, the list's retry loads it.
        StandInServer.start(StandInServer.shippedData(), port).use {
            list.reload()
            assertEquals(ListError(null, true), list.state.value.listState)
            StartApp.settleUntil { list.state.value.listState is ListLoaded }
            assertEquals(listOf("026502"), (list.state.value.listState as ListLoaded).page.productList.map { it?.id })
        }
    }

    @Test
    fun theSearchPageShowsSuggestionsAndAQuerysProducts() {
        tabBar().openSearch()
        val search = (shopPage() as ShopStackChild.Search).component
        assertEquals(SearchPageConfig(), shopPage().config)
        idleUntil { !search.suggestionsState.value.isDefaultsLoading }
        assertEquals(listOf("candles", "hand soap"), search.suggestionsState.value.defaultSuggestions.map { it.name })

        // What is typed runs the autocomplete search; its suggestions (at most three) replace the last ones.
        search.onSearchKeyChanged("cit")
        idleUntil { search.resultsState.value.trending.isNotEmpty() }
        val state = search.resultsState.value
        assertEquals(listOf("citrus", "citrus candle"), state.trending.map { it.name })
        assertEquals(false, state.isLoading)

        // A submitted query opens its results: the list of the products that the search server answers.
        search.submitSearch("candle")
        assertEquals(PlpConfig(uid = "", categoryId = "candle", isFromSearch = true), shopPage().config)
        val list = (shopPage() as ShopStackChild.ProductList).component
        idleUntil { list.state.value.listState is ListLoaded }
        assertEquals(listOf("026501", "026502"), (list.state.value.listState as ListLoaded).page.productList.map { it?.id })
    }

    /** Waits until [done], letting the main looper's clock run (the search query's debounce waits on it). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun aQueryTheSearchServiceCannotAnswerEndsItsLoadingWithNoSuggestions() {
        tabBar().openSearch()
        val search = (shopPage() as ShopStackChild.Search).component
        search.onSearchKeyChanged("cit")
        idleUntil { search.resultsState.value.trending.isNotEmpty() }
        assertEquals(listOf("citrus", "citrus candle"), search.resultsState.value.trending.map { it.name })

        // The search service gone: the next query's suggestions are none, and the page's loading ends.
        server.close()
        search.onSearchKeyChanged("soap")
        idleUntil { search.resultsState.value.trending.isEmpty() && !search.resultsState.value.isLoading }
        val state = search.resultsState.value
        assertEquals(emptyList<Any>() to false, state.trending to state.isTrendingLoading)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun theSearchPagesSuggestionsThatTheServiceCannotGiveAreNoneAndTheirLoadingEnds() {
        server.close()
        tabBar().openSearch()
        val search = (shopPage() as ShopStackChild.Search).component
        idleUntil { !search.suggestionsState.value.isDefaultsLoading }
        assertEquals(emptyList<Any>() to false, search.suggestionsState.value.let { it.defaultSuggestions to it.isDefaultsLoading })
    }

    @Test
    fun theSearchPagesCloseTakesItOffTheShopsStack() {
        tabBar().openSearch()
        (shopPage() as ShopStackChild.Search).component.close()
        assertEquals(ShopNativeCommerce, shopPage().config)
    }

    @Test
    fun aStorytellingLinkOpensItsPageWithItsContentAndItsCarouselsRecommendations() {
        val link = BffInternalLinkData(
            listOf(BffInternalLinkPage("summer-story", "storytelling_landing_page", "Summer", "Summer", null)),
            "Summer", "/summer", null,
        )
        LinkDataHandler(0, tabBar()).invoke(link)
        val page = shopPage() as ShopStackChild.Storytelling
        assertEquals(StoryTellingPage("summer-story"), page.config)

        // The page's content shows once loaded, then each carousel block's recommendations in it.
        fun blocks() = (page.component.cartFlowCopy.value.uiState as? LandingSuccess)?.landingContent?.blocks
        StartApp.settleUntil { blocks()?.firstOrNull()?.modularBlockContent is RecommendationPersonalizationCarousel }
        val content = (page.component.cartFlowCopy.value.uiState as LandingSuccess).landingContent
        assertEquals("A summer story", content.description!!.headline)
        val carousel = content.blocks!![0].modularBlockContent as RecommendationPersonalizationCarousel
        assertEquals(listOf("candle-1"), carousel.recommendations.map { it!!.product!!.id })

        // A carousel's product tile tapped opens the product's page on the shop's stack.
        ProductTileClickHandler(6, 0, StorytellingLandingComponent::class.java, page.component, "onProductTileClick", "").invoke("candle-1", null, 0, 0, null, "Summer")
        assertEquals(PdpDestination(productId = "candle-1", scrollTo = null, isFrom = null), shopPage().config)
        page.component.onBackClick()

        // A content link tapped on the page opens its page on the shop's stack; the page's back is the stack's.
        page.component.onEntrySelected(BffInternalLinkData(listOf(BffInternalLinkPage("candles-nav", "nav", "", "", null)), "Candles", "/nav", null))
        assertEquals(NavigationItem("candles-nav", ContentType.NAV), shopPage().config)
        page.component.onBackClick()
        assertEquals(StoryTellingPage("summer-story"), shopPage().config)
        page.component.onBackClick()
        assertEquals(ShopNativeCommerce, shopPage().config)
    }

    @Test
    fun theStorytellingPageHidesSocialProofWhenTheSiteTurnsItOff() {
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.writeString(data.resolve("graphql/SitePreferences.json"), """{"sitePreferences": [{"key": "isSocialProofingEnabled", "value": false}]}""")
        StandInServer.startAndPoint(data).use {
            LinkDataHandler(0, tabBar()).invoke(BffInternalLinkData(listOf(BffInternalLinkPage("summer-story", "storytelling_landing_page", "Summer", "Summer", null)), "Summer", "/summer", null))
            val page = (shopPage() as ShopStackChild.Storytelling).component
            // The page starts with social proof shown, then follows the site's preference.
            StartApp.settleUntil { !page.visibleFlowCopy.value }
            assertEquals(false, page.visibleFlowCopy.value)
        }
    }

    @Test
    fun aStorytellingPageTheContentServiceCannotLoadStaysLoadingAndIsReported() {
        // The content service has no page under this entry (the stand-in answers its query with errors).
        LinkDataHandler(0, tabBar()).invoke(BffInternalLinkData(listOf(BffInternalLinkPage("winter-story", "storytelling_landing_page", "Winter", "Winter", null)), "Winter", "/winter", null))
        val page = (shopPage() as ShopStackChild.Storytelling).component
        fun reported() = ShadowLog.getLogsForTag("BBWApplication").any { it.msg == "Failed to load story telling landing content" }
        StartApp.settleUntil { reported() }
        assertTrue(reported())
        assertEquals(LandingLoading, page.cartFlowCopy.value.uiState)
    }

    @Test
    fun aStorytellingPagesCarouselTheEngineCannotAnswerIsReportedAndThePageShowsWithoutIt() {
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.delete(data.resolve("graphql/RecommendationPersonalization.json"))
        StandInServer.startAndPoint(data).use {
            LinkDataHandler(0, tabBar()).invoke(BffInternalLinkData(listOf(BffInternalLinkPage("summer-story", "storytelling_landing_page", "Summer", "Summer", null)), "Summer", "/summer", null))
            val page = (shopPage() as ShopStackChild.Storytelling).component
            fun reported() = ShadowLog.getLogsForTag("BBWApplication").any { it.msg == "Failed to load Recommendation Carousel Content for PDP" }
            StartApp.settleUntil { reported() && page.cartFlowCopy.value.uiState is LandingSuccess }
            assertTrue(reported())
            val content = (page.cartFlowCopy.value.uiState as LandingSuccess).landingContent
            assertEquals("A summer story", content.description!!.headline)
            assertFalse(content.blocks!![0].modularBlockContent is RecommendationPersonalizationCarousel)
        }
    }

    @Test
    fun aNavigationPageOpensItsCategoryPage() {
        val settings = GlobalContext.get().get<GlobalSettingsLoader>()
        settings.searchDisabled = true
        tabBar().openNavigationPage("candles-nav")
        val page = shopPage() as ShopStackChild.Category
        assertEquals(NavigationItem("candles-nav", ContentType.NAV), page.config)
        assertEquals(SearchScreenState(ShopInitialState, false), page.component.displayState.value)
        assertEquals(ContentState.EmptyContentState, page.component.contentItems.value)

        // Once the page's content is fetched from the navigation service, the search switch is read again.
        settings.searchDisabled = false
        StartApp.settleUntil { page.component.displayState.value.isSearchEnabled }
        assertEquals(SearchScreenState(ShopInitialState, true), page.component.displayState.value)
    }

    /** A navigation page's entries (its screen's ActionHandler, kind 2, on the page's config): a category opens its list, a navigation entry its page. */
    @Test
    fun aNavigationPagesEntriesOpenTheirPages() {
        tabBar().openNavigationPage("candles-nav")
        val shop = (tabBar().childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val onEntry = ActionHandler(shop, shopPage().config as NavigationItem, 2)
        onEntry("candles-page", "candles", "Soy Candles", "plp")
        assertEquals(PlpConfig(uid = "candles-page", categoryId = "candles"), shopPage().config)
        onEntry("gifts-nav", "", "Gifts", "nav")
        assertEquals(NavigationItem("gifts-nav", ContentType.NAV, "Gifts"), shopPage().config)
    }
}
