package shop

import app.component2.ComponentContext
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffOverlayLinkData
import app.components.TitledEntry
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.model.ProductDetailArgs
import app.listing2.ProductDetailComponent
import app.model2.SearchLandingComponent
import app.rendavo.StorytellingLandingComponent
import app.shop.NativeCommerceTab
import app.navigation2.LinkDataHandler
import app.support.toNavType
import app.util.AnalyticsTracker
import bottomnavigation.models.ContentType
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import navigation.PendingActions

/**
 * Hosts the shop child stack. Every route, link and navigation click ends as a config pushed
 * through pendingActions, never as a direct stack call.
 */
class ShopRootComponent(
    componentContext: ComponentContext,
    private val linkDataHandler: LinkDataHandler? = null,
) : ComponentContext by componentContext, NativeCommerceTab {
    /**
     * Must exist before childStack below, because the stack takes it as its navigation source
     * during construction.
     */
    internal val pendingActions = PendingActions()
    /**
     * Starts on DefaultShop. With handleBackButton set, back presses pop this stack before the
     * parent sees them.
     */
    val childStack =
        this.childStack(
            source = pendingActions,
            serializer = ShopConfigSerializers.serializer(),
            initialConfiguration = ShopNativeCommerce,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    private fun createChild(config: Config, componentContext: ComponentContext): ShopStackChild = when (config) {
        // The landing: the shop tab's categories and navigation. It takes the stack's moves for a product
        // (ShopActionHandler, kind 0), the search page for a key (ShopCallbacks, kind 0) and a navigation entry
        // (MultiActionCallback, kind 0, typed as the function type it implements: the class is out).
        is ShopNativeCommerce -> ShopStackChild.Landing(
            config,
            ShopComponent(
                componentContext,
                ShopActionHandler(this, 0),
                ShopCallbacks(this, 0),
                { uid, categoryId, title, type ->
                    trackNavigationClick(uid as String, categoryId as String, title as String, type as String, null)
                },
            ),
        )
        // A navigation page: a category of the landing (or a link's), with its entry's content.
        is NavigationItem -> ShopStackChild.Category(
            config,
            ShopCategoryComponent(
                componentContext, config.entryId, config.navigationCategory, config.navigationSubCategory,
                config.contentTypeUid, null, null,
            ),
        )
        // A category's list, or the search results when the list was opened from a search.
        is PlpConfig -> ShopStackChild.ProductList(
            config,
            ProductListComponent(componentContext, config.uid, config.categoryId, null, null, null, null, null, null, config.isFromSearch),
        )
        // The search page: recent and suggested searches, and the autocomplete suggestions for the query.
        is SearchPageConfig -> ShopStackChild.Search(
            config,
            SearchLandingComponent(
                config.searchKey, config.screenName, config.screenType, componentContext,
                // A submitted query opens its results list (the stack's search callback, ShopCallbacks kind 1).
                ShopCallbacks(this, 1),
                null,
                // Its close takes it off the stack (BagCheckAction, kind 1).
                BagCheckAction(config, this, 1),
            ),
        )
        // A product's page. Its close (BagCheckAction, kind 0) takes it off the stack, and goes back on the root when it
        // was opened from the bag; a product that it opens is pushed on the stack (ShopActionHandler's kinds).
        is PdpDestination -> {
            val close = BagCheckAction(config, this, 0)
            // A tile of the page (its reviews) opens the product's sub-menu page (ShopActionHandler, kind 1).
            val bagStateMapper = object : BagStateMapper {}
            ShopStackChild.ProductDetail(
                config,
                ShopRootState(
                    componentContext, config.productId, close, ShopActionHandler(this, 1), bagStateMapper,
                    ShopActionHandler(this, 0), bagStateMapper,
                ),
            )
        }
        // A product's sub-menu page: its reviews, the first page loaded as it opens.
        is ProductSubMenuPage -> ShopStackChild.Reviews(
            config,
            ProductDetailComponent(componentContext, config.menuTitle, config.details, null),
        )
        // A storytelling page: its content and its carousels' recommendations. It is handed the stack's back, a product
        // (ShopActionHandler, kind 0) and a content link (ShopCallbacks, kind 2); nothing on the page calls them yet.
        is StoryTellingPage -> ShopStackChild.Storytelling(
            config,
            StorytellingLandingComponent(
                componentContext,
                config.entryId,
                { pendingActions.pop() },
                ShopActionHandler(this, 0),
                ShopCallbacks(this, 2),
                object : ProductHandler {},
            ),
        )
        else -> ShopStackChild.Page(config)
    }

    /** The stack's host callback (ShopCallbacks kind 5, which nothing makes yet): a link, opened at once by the context's root. */
    internal val host: (String) -> Unit = { link -> openLink(link) }

    /** What the tab bar opens in the native shop, as the routes that this stack turns into its configs. */
    override fun openProduct(args: ProductDetailArgs) =
        handleLaunchRequest(ProductDetailRoute(args.productId, args.linkOptions, args.channelId))

    override fun openProductList(path: String, categoryId: String) = handleLaunchRequest(ProductListRoute(path, categoryId))

    override fun openNavigationPage(path: String) = handleLaunchRequest(NavRoute(path))

    override fun openStorytellingPage(pageId: String) = handleLaunchRequest(StoryTellingRoute(pageId))

    /** The search page, before anything is typed. */
    override fun openSearch() = pendingActions.enqueue(SearchPageConfig())

    /** The bag is the root's (its showCart). */
    override fun openBag() = showCart()

    /** Reloads the page in front, when it is a product list or the landing. */
    override fun refresh() {
        when (val page = childStack.value.active.instance) {
            is ShopStackChild.ProductList -> page.component.reload()
            is ShopStackChild.Landing -> page.component.reload()
            else -> Unit
        }
    }

    private fun handleLaunchRequest(route: BottomNavRoute) {
        // Each route maps to exactly one config. Routes of other types enqueue nothing.
        when (route) {
            is ProductListRoute ->
                pendingActions.enqueue(
                    PlpConfig(
                        uid = route.uid,
                        categoryId = route.categoryId,
                    ),
                )

            is ProductDetailRoute ->
                pendingActions.enqueue(
                    PdpDestination(
                        productId = route.productId,
                        scrollTo = route.scrollTo,
                        isFrom = route.isFrom,
                    ),
                )

            is SearchRoute ->
                pendingActions.enqueue(
                    SearchPageConfig(route.query, true, route.screenName, route.screenType),
                )

            is StoryTellingRoute ->
                pendingActions.enqueue(
                    StoryTellingPage(entryId = route.entryId),
                )

            is NavRoute ->
                pendingActions.enqueue(
                    NavigationItem(route.entityId, ContentType.NAV),
                )
        }
    }

    /**
     * Turns a content link into navigation. Internal links use only the first linked page, and
     * external or overlay links go through handleDeepLink with the matching link type.
     */
    internal fun handleRouteEvent(launchData: TitledEntry) {
        when (launchData) {
            is BffInternalLinkData -> {
                // An empty internalLinkPages list gives null here, so nothing is enqueued. That
                // keeps the first() calls below from throwing.
                val safeInternalLinkPage = launchData.internalLinkPages.firstOrNull()
                safeInternalLinkPage?.let { safeNotNull ->
                    when (safeNotNull.contentTypeId) {
                        "nav" ->
                            pendingActions.enqueue(
                                NavigationItem(
                                    entryId = launchData.internalLinkPages.first().uid,
                                    contentTypeUid = ContentType.NAV,
                                ),
                            )

                        "storytelling_landing_page" ->
                            launchData.internalLinkPages.firstOrNull()?.let {
                                // A null or blank uid enqueues nothing, so no deep link is opened
                                // without an entry id.
                                it.uid.takeIf { uid -> uid?.isNotBlank() ?: false }?.let { uid ->
                                    pendingActions.enqueue(
                                        StoryTellingPage(entryId = uid),
                                    )
                                }
                            }

                        "plp" ->
                            launchData.categoryId?.let { categoryId ->
                                val contentPageId = launchData.internalLinkPages.first().uid
                                // This runs only when categoryId is non-null. A plp link without a
                                // category is ignored.
                                pendingActions.enqueue(
                                    PlpConfig(
                                        uid = contentPageId,
                                        categoryId = categoryId,
                                    ),
                                )
                            }
                    }
                }
            }

            is BffExternalLinkData ->
                handleDeepLink(
                    link = ContentModuleLink(launchData.title, launchData.href, ContentLinkType.EXTERNAL),
                )

            is BffOverlayLinkData ->
                handleDeepLink(
                    link = ContentModuleLink(launchData.title, launchData.href, ContentLinkType.WEB_VIEW),
                )
        }
    }

    /**
     * Despite the name, this both navigates and tracks. The type match ignores case, so "NAV" and
     * "nav" behave the same, and unknown types do nothing.
     */
    internal fun trackNavigationClick(
        uid: String,
        categoryId: String,
        ctaButton: String,
        type: String,
        navigationCategory: String?,
    ) {
        when (type.lowercase()) {
            "nav" -> {
                // Navigation is enqueued before the analytics event, so a tracking failure cannot
                // stop the screen from opening.
                pendingActions.enqueue(
                    NavigationItem(uid, type.lowercase().toNavType(), ctaButton),
                )
                val analyticsData =
                    buildMap {
                        put("CTA_Button", ctaButton)
                        put("navigation_type", "shop")
                        // Both CTA_Button and navigation_category carry ctaButton, and the
                        // navigationCategory parameter is not used for nav clicks.
                        put("navigation_category", ctaButton)
                    }
                AnalyticsTracker.trackEvent(this, "shop_navigation_menu_click", analyticsData)
            }

            "plp" -> {
                // Both ids must be non-empty. Otherwise the click neither navigates nor tracks.
                if (categoryId.isNotEmpty() && uid.isNotEmpty()) {
                    pendingActions.enqueue(
                        PlpConfig(
                            uid = uid,
                            categoryId = categoryId,
                        ),
                    )
                    // track navigation clicks for Plp pages
                    if (categoryId.isNotEmpty()) {
                        AnalyticsTracker.trackEvent(
                            this,
                            "shop_navigation_menu_click",
                            buildMap {
                                put("CTA_Button", categoryId.lowercase())
                                put("navigation_type", "shop")
                                // A null navigationCategory is sent as the text "null", because
                                // toString() is called before lowercase().
                                put("navigation_category", navigationCategory.toString().lowercase())
                                put("navigation_subcategory", categoryId.lowercase())
                            },
                        )
                    }
                }
            }

            "storytelling_landing_page" -> {
                // An empty uid skips the deep link.
                uid.takeIf { it.isNotEmpty() }?.let {
                    pendingActions.enqueue(
                        StoryTellingPage(entryId = uid),
                    )
                }
            }
        }
    }
}
