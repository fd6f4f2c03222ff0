package app.root

import android.webkit.WebView
import androidx.activity.ComponentActivity
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.webstate.PageNavigator
import app.webstate.PageState
import app.webview2.PageWebViewClient
import app.auth4.SlasAuthManager
import app.cli.RecClicksArgs
import app.constructor.RendavoEventTracker
import com.dorsazo.bbw.StartApp
import app.guesthome.InitialLoadPending
import app.guesthome.LoadState
import app.navigation.DefaultNavigationDelegate
import app.modal.MenuTitle
import app.components.ShopProduct
import app.demo.RatingDistribution2
import app.demo.ReviewStatistics2
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.ratings.ProductStatus
import app.ratings.RatingsDetailsData
import app.ratings.RelativeDate
import app.ratings.RelativeDateKind
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import app.ratings.ReviewLabel
import com.google.gson.JsonParser
import shop.ProductSubMenuPage
import shop.RecommendationSucceeded
import app.shop.HomeTab
import app.shop.ShopChild
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import shop.CartItemStatus
import shop.InitialLoadSucceeded
import shop.PdpDestination
import shop.ProductDetailsLoader
import app.detailview.ProductDetailView
import shop.ShopNativeCommerce
import shop.ShopRootComponent
import shop.ShopRootState
import shop.ShopStackChild
import standin.BasketRoutes
import standin.ReviewsRoutes
import standin.ShopperLogin
import standin.StandInServer
import standin.StoreRoutes
import java.nio.file.Files

/**
 * A product opened from the shop's search page opens the root's product page, and a product link the native shop's, each
 * showing the product as the stand-in has it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailRootTest {
    private val server = StandInServer.startAndPoint(StandInServer.shippedData())
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()

    init {
        storeEducationShown()
        ReviewsRoutes.register()
        // The home tab's screen is another part's; the tab bar starts on it.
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

    private fun idleUntil(done: () -> Boolean) = StartApp.settleUntil(done = done)

    /** The root of a guest whose session the stand-in's basket and login routes serve. */
    private fun guestRoot(): RootComponent {
        BasketRoutes.register()
        ShopperLogin.register()
        runBlocking { GlobalContext.get().get<SlasAuthManager>().ensureGuestSession() }
        return RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
    }

    /** The root's product page for [productId], opened from the shop's search page. */
    private fun openFromSearch(
        productId: String,
        root: RootComponent = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root")),
    ): ShopRootState {
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        tabBar.openSearch()
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val search = (shop.childStack.value.active.instance as ShopStackChild.Search).component

        search.openProduct(productId, true)

        assertEquals(RootConfig.ProductDetail(productId, true), root.childStack.value.stack.active.configuration)
        return (root.childStack.value.stack.active.instance as IRootComponent.Child.ProductDetail).component
    }

    @Test
    fun aProductOpenedFromSearchShowsItsLoadedPage() {
        val page = openFromSearch("026501")
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        val product = (page.state.value.uiState as InitialLoadSucceeded).page.productDetail!!
        assertEquals("026501" to "Frosted Apple & Pear", product.id to product.name)
        assertEquals(listOf(26.5) to 12.95, product.price to product.salePrice)
    }

    @Test
    fun aLoadedProductIsReportedAsADetailViewAndOneTheCatalogueLacksIsNot() {
        val session = GlobalContext.get().get<RendavoEventTracker>().reportSesstion
        fun viewed() = session.events().filterIsInstance<ProductDetailView>().flatMap { it.products }.map { it.product }

        // A product that the catalogue doesn't have: its page loads without one, and its load, run to its end, reports no view.
        val missing = openFromSearch("000000")
        idleUntil { missing.state.value.uiState is InitialLoadSucceeded }
        assertNull((missing.state.value.uiState as InitialLoadSucceeded).page.productDetail)
        runBlocking { ProductDetailsLoader(missing)(this) }
        assertEquals(emptyList<String>(), viewed())

        // A loaded product's page reports its view, with the product's id.
        val other = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        openFromSearch("026501", RootComponent(DefaultNavigationDelegate(other).childContext(key = "Root")))
        idleUntil { viewed().isNotEmpty() }
        assertEquals(listOf("026501"), viewed().distinct())
    }

    @Test
    fun theRootProductPagesReviewsTileOpensTheReviewsOnTheNativeShop() {
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val page = openFromSearch("026501", root)
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        val product = (page.state.value.uiState as InitialLoadSucceeded).page.productDetail!!

        page.cartStateMapper(MenuTitle.REVIEWS, product)
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        assertEquals(ProductSubMenuPage(MenuTitle.REVIEWS, product), shop.childStack.value.active.configuration)
    }

    @Test
    fun aProductAddedToTheBagFromItsPageIsShownAsAdded() {
        val root = guestRoot()
        val page = openFromSearch("026501", root)
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }

        page.addToBag("026501", true, true, "Added", "Not added", null)
        assertEquals(CartItemStatus.INPROGRESS, page.itemsAddedInCart.value.items.getValue("026501").productStatus)

        // The basket's answer marks the product as added, with the success message.
        idleUntil { page.itemsAddedInCart.value.items["026501"]?.productStatus == CartItemStatus.ADDED }
        val added = page.itemsAddedInCart.value.items.getValue("026501")
        assertEquals(Triple(CartItemStatus.ADDED, "Frosted Apple & Pear", 1), Triple(added.productStatus, added.productName, added.quantity))
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Added"), root.snackBarState.value)

        // A product the basket refuses is marked as failed (it stayed in progress), with the error message.
        page.addToBag("000000", true, true, "Added", "Not added", null)
        idleUntil { page.itemsAddedInCart.value.items["000000"]?.productStatus == CartItemStatus.FAILED }
        assertEquals(SnackBarStateData(true, SnackBarType.ERROR, "Not added"), root.snackBarState.value)
    }

    @Test
    fun aProductsQuantityChangedOnItsPageUpdatesTheBagAndEndsTheLoading() {
        val root = guestRoot()
        val page = openFromSearch("026501", root)
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        page.addToBag("026501", true, true, "Added", "Not added", null)
        idleUntil { page.itemsAddedInCart.value.items["026501"]?.productStatus == CartItemStatus.ADDED }
        val itemId = page.checkoutRepository.basket.value!!.basketItems.single().itemId

        // The page's plus: one more in the bag, the page's loading ended, the success message shown.
        page.updateQuantity(itemId, "026501", "Updated", true, "Not updated")
        idleUntil { !page.state.value.isLoading }
        assertEquals(false, page.state.value.isLoading)
        assertEquals(2 to 2, page.checkoutRepository.basket.value!!.basketItems.single().quantity to page.itemsAddedInCart.value.items.getValue("026501").quantity)
        assertEquals(SnackBarStateData(true, SnackBarType.SUCCESS, "Updated"), root.snackBarState.value)

        // The minus down to none: the product leaves the bag and the page, shown as removed.
        page.updateQuantity(itemId, "026501", "Updated", false, "Not updated")
        idleUntil { page.itemsAddedInCart.value.items["026501"]?.quantity == 1 && !page.state.value.isLoading }
        page.updateQuantity(itemId, "026501", "Removed", false, "Not updated")
        idleUntil { "026501" !in page.itemsAddedInCart.value.items }
        assertEquals(SnackBarStateData(true, SnackBarType.REMOVED, "Removed"), root.snackBarState.value)
    }

    @Test
    fun aQuantityChangeOnItsPageThatFailsShowsTheErrorAndLeavesTheBag() {
        val root = guestRoot()
        val page = openFromSearch("026501", root)
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        page.addToBag("026501", true, true, "Added", "Not added", null)
        idleUntil { page.itemsAddedInCart.value.items["026501"]?.productStatus == CartItemStatus.ADDED }
        val itemId = page.checkoutRepository.basket.value!!.basketItems.single().itemId

        // The basket service gone: the page's plus ends the loading with the error message; the product stays at one.
        server.close()
        page.updateQuantity(itemId, "026501", "Updated", true, "Not updated")
        idleUntil { !page.state.value.isLoading }
        assertEquals(SnackBarStateData(true, SnackBarType.ERROR, "Not updated"), root.snackBarState.value)
        assertEquals(1 to 1, page.checkoutRepository.basket.value!!.basketItems.single().quantity to page.itemsAddedInCart.value.items.getValue("026501").quantity)
    }

    @Test
    fun aStoreThatTheRootSelectsShowsAsTheOpenProductPagesLocation() {
        StoreRoutes.register()
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val page = openFromSearch("026501", root)
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }

        // The root's load of a basket's preferred store selects it; the open page shows its name.
        runBlocking { LoadProductJob(root, "S-0102").run() }
        idleUntil { page.state.value.currentLocation == "Dublin Mall" }
        assertEquals("Dublin Mall", page.state.value.currentLocation)
    }

    @Test
    fun aMemberWhoSignsInWhileTheProductPageShowsIsShownSignedInOnIt() {
        ShopperLogin.register()
        val shown = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val root = RootComponent(DefaultNavigationDelegate(shown.get()).childContext(key = "Root"))
        val page = openFromSearch("026501", root)
        shown.start().resume()
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        assertEquals(false, page.state.value.isAuthenticated)

        // The session's change reaches the page while it shows.
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        idleUntil { page.state.value.isAuthenticated }
        assertEquals(true, page.state.value.isAuthenticated)
    }

    @Test
    fun aProductLinkOpensItsLoadedPageOnTheNativeShopsStack() {
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component

        root.openProductInShop("026501", null, null)

        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val page = (shop.childStack.value.active.instance as ShopStackChild.ProductDetail).component
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        assertEquals("Frosted Apple & Pear", (page.state.value.uiState as InitialLoadSucceeded).page.productDetail?.name)

        // A recommended product tapped on the page opens its page over it, and each page's close takes it off the shop's
        // stack (the screen reads both callbacks itself).
        page.addressMapper("026502", null)
        val recommended = shop.childStack.value.active.instance as ShopStackChild.ProductDetail
        assertEquals(PdpDestination("026502", null, null), recommended.config)
        recommended.component.productRepository()
        assertEquals(PdpDestination("026501", null, null), shop.childStack.value.active.configuration)
        page.productRepository()
        assertEquals(ShopNativeCommerce, shop.childStack.value.active.configuration)
    }

    /**
     * A quiz page's link to the native shop (its page id SHOP_NATIVE_COMMERCE, the root's native shop destination) names a
     * product: its page opens loaded on the native shop's stack.
     */
    @Test
    fun aQuizPagesNativeShopLinkOpensItsProductsPageOnTheNativeShop() {
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        root.handleDeepLink(ContentModuleLink("Quiz", "https://quiz.example/start", ContentLinkType.WEB_VIEW))
        val quiz = (root.childStack.value.stack.active.instance as OrderAction).payload
        PageWebViewClient(quiz).apply { state = PageState(); navigator = PageNavigator() }
            .onPageStarted(WebView(activity), "https://quiz.example/result?pageId=shop_native_commerce&link=026501", null)

        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val page = shop.childStack.value.active.instance as ShopStackChild.ProductDetail
        assertEquals(PdpDestination("026501", null, null), page.config)
        idleUntil { page.component.state.value.uiState is InitialLoadSucceeded }
        assertEquals("Frosted Apple & Pear", (page.component.state.value.uiState as InitialLoadSucceeded).page.productDetail?.name)
    }

    @Test
    fun theSitesConfigurationTurnsStorePickUpAndSocialProofingOff() {
        // The site's preferences turn both off (the page starts with both on).
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        Files.writeString(
            data.resolve("graphql/SitePreferences.json"),
            """{"sitePreferences": [{"key": "enableStorePickUp", "value": false}, {"key": "isSocialProofingEnabled", "value": false}]}""",
        )
        StandInServer.startAndPoint(data).use {
            val page = openFromSearch("026501")
            idleUntil { !page.state.value.isStorePickUpEnabled && !page.state.value.isSocialProofingEnabled }
            assertEquals(false to false, page.state.value.isStorePickUpEnabled to page.state.value.isSocialProofingEnabled)
        }
    }

    /** The native shop's product page for 026501, its reviews tile tapped: the reviews page, its first page loaded. */
    private fun openReviews(reviews: String = """[
            {"Id": "r1", "ProductId": "026501", "Rating": 5, "Title": "Lovely", "ReviewText": "Lasts all day", "UserNickname": "ann",
             "LastModeratedTime": "2026-12-01T10:00:00.000Z", "Badges": {"verifiedPurchaser": {"Id": "verifiedPurchaser"}},
             "ContextDataValues": {"AssociateReview": {"Id": "AssociateReview", "ValueLabel": "Yes"},
                                   "IncentivizedReview": {"Id": "IncentivizedReview", "ValueLabel": "yes"}}},
            {"Id": "r2", "ProductId": "026501", "Rating": 4, "LastModeratedTime": "2026-12-02T10:00:00.000Z"}]""",
    ): Pair<ShopProduct, ShopStackChild.Reviews> {
        server.keep("reviews", JsonParser.parseString(reviews))
        val root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        val tabBar = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        root.openProductInShop("026501", null, null)
        val shop = (tabBar.childStack.active.instance as ShopChild.NativeCommerce).component as ShopRootComponent
        val page = (shop.childStack.value.active.instance as ShopStackChild.ProductDetail).component
        idleUntil { page.state.value.uiState is InitialLoadSucceeded }
        val product = (page.state.value.uiState as InitialLoadSucceeded).page.productDetail!!

        // The page's reviews tile opens the product's reviews page on the shop's stack, which loads their first page.
        page.cartStateMapper(MenuTitle.REVIEWS, product)
        val reviews = shop.childStack.value.active.instance as ShopStackChild.Reviews
        idleUntil { !reviews.component.reviewsState.value.isLoadingReview }
        return product to reviews
    }

    @Test
    fun aProductPagesReviewsTileOpensItsReviewsWithTheirLabels() {
        val (product, reviews) = openReviews()
        assertEquals(ProductSubMenuPage(MenuTitle.REVIEWS, product), reviews.config)
        val state = reviews.component.reviewsState.value
        assertEquals(listOf("r1", "r2") to 2, state.reviews.map { (it as RatingsDetailsData).id } to state.totalReviewCount)
        // A verified purchase comes first, then the review's other labels in their set order.
        assertEquals(
            listOf(ProductStatus.VERIFIED_PURCHASE, ProductStatus.RECEIVED_FREE_PRODUCT, ProductStatus.ASSOCIATE_REVIEW),
            (state.reviews[0] as RatingsDetailsData).reviewLabels.map { (it as ReviewLabel).type },
        )
        // The page's summary: the product's rating from the reviews service, counted by stars.
        idleUntil { reviews.component.reviewsState.value.reviewStatistics != null }
        assertEquals(
            ReviewStatistics2(4.5f, 2, RatingDistribution2(0, 0, 0, 1, 1)),
            reviews.component.reviewsState.value.reviewStatistics,
        )
    }

    /** A review's date shows how long ago it was moderated, in whole days: today, a day, days, months of 30 days, years. */
    @Test
    fun aReviewsDateShowsHowLongAgoItWasModerated() {
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC)
        val now = Instant.now().minus(Duration.ofHours(1))
        val reviews = listOf(0L, 1L, 10L, 45L, 400L).joinToString(",", "[", "]") { days ->
            """{"Id": "r$days", "ProductId": "026501", "Rating": 5, "LastModeratedTime": "${format.format(now.minus(Duration.ofDays(days)))}"}"""
        }
        val page = openReviews(reviews).second.component
        assertEquals(
            listOf(
                RelativeDate(RelativeDateKind.TODAY, 0), RelativeDate(RelativeDateKind.DAY_AGO, 1), RelativeDate(RelativeDateKind.DAYS_AGO, 10),
                RelativeDate(RelativeDateKind.MONTHS_AGO, 1), RelativeDate(RelativeDateKind.YEARS_AGO, 1),
            ),
            page.reviewsState.value.reviews.map { (it as RatingsDetailsData).lastModeratedDate },
        )
    }

    /** 25 reviews of the product: a first page of 20 and a next of 5. */
    private val twentyFiveReviews = (1..25).joinToString(",", "[", "]") {
        """{"Id": "r$it", "ProductId": "026501", "Rating": 5, "LastModeratedTime": "2026-12-01T10:00:00.000Z"}"""
    }

    @Test
    fun theReviewsListsEndLoadsTheNextPageAfterTheFirst() {
        val page = openReviews(twentyFiveReviews).second.component
        fun ids() = page.reviewsState.value.reviews.map { (it as RatingsDetailsData).id }
        assertEquals((1..20).map { "r$it" } to 25, ids() to page.totalCount)

        // The list's end loads more while fewer than the product's reviews are loaded: the rest come after the first page.
        page.loadMore(true)
        idleUntil { ids().size == 25 }
        assertEquals((1..25).map { "r$it" }, ids())
        assertEquals(page.totalCount, page.loadedCount)
    }

    @Test
    fun aNextPageOfReviewsThatCannotBeLoadedEndsTheLoadingAndKeepsTheFirst() {
        val page = openReviews(twentyFiveReviews).second.component

        // The reviews service gone: the list's end ends its loading, and the first page stays, still its 20.
        server.close()
        page.loadMore(true)
        idleUntil { !page.reviewsState.value.isLoadingReview }
        assertEquals(false, page.reviewsState.value.isLoadingReview)
        assertEquals((1..20).map { "r$it" } to 20, page.reviewsState.value.reviews.map { (it as RatingsDetailsData).id } to page.loadedCount)
    }

    @Test
    fun aReviewsHelpfulnessVotesAndReportReachTheReviewsService() {
        val page = openReviews().second.component
        fun review(id: String) = server.kept("reviews").asJsonArray.map { it.asJsonObject }.first { it["Id"].asString == id }

        page.onHelpfulYes("r1", "")
        idleUntil { review("r1").has("TotalPositiveFeedbackCount") }
        page.onHelpfulNo("r2", "")
        idleUntil { review("r2").has("TotalNegativeFeedbackCount") }
        page.onReport("r2", "")
        idleUntil { review("r2").has("Reported") }
        assertEquals(1, review("r1")["TotalPositiveFeedbackCount"].asInt)
        assertEquals(1, review("r2")["TotalNegativeFeedbackCount"].asInt)

        // A vote that the service refuses (a review it doesn't have) is dropped; the page goes on.
        page.onHelpfulYes("gone", "")
        page.onHelpfulYes("r1", "")
        idleUntil { review("r1")["TotalPositiveFeedbackCount"].asInt == 2 }
        assertEquals(2, review("r1")["TotalPositiveFeedbackCount"].asInt)
    }

    @Test
    fun aClickOnTheProductPagesRecommendationIsReportedWithItsToken() {
        // The page's block is a recommendation carousel: its products come from the personalization service.
        val data = Files.createTempDirectory("standin")
        StandInServer.shippedData().toFile().copyRecursively(data.toFile())
        val cms = data.resolve("graphql/PdpCmsContent.json")
        Files.writeString(cms, Files.readString(cms).replace("\"contentTypeUid\": \"modular_block\"", "\"contentTypeUid\": \"recommendation_carousel\""))
        StandInServer.startAndPoint(data).use {
            val page = openFromSearch("026501")
            idleUntil { page.recommendationCarousel != null }
            // The carousel loader keeps the loaded carousel as its block's result in the page's state.
            idleUntil { page.state.value.recommendationUIState?.value?.values?.any { it is RecommendationSucceeded } == true }
            assertTrue(page.state.value.recommendationUIState!!.value.values.single() is RecommendationSucceeded)

            page.trackRecommendationClick("candle-1")
            val session = GlobalContext.get().get<RendavoEventTracker>().reportSesstion
            idleUntil { session.events().any { it is RecClicksArgs } }
            assertEquals(listOf("rec-token-1"), session.events().filterIsInstance<RecClicksArgs>().single().arguments.toList())
        }
    }
}
