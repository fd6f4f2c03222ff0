/*
 * Fetches the bottom navigation definition through GraphQL and turns it into BottomNavigationTab
 * models that are published through a StateFlow. loadBottomNavigation runs the navigation query,
 * then calls loadTopOffersBackgrounds to fetch each promotion background card the page refers to,
 * and passes both results into buildTabs. buildTabs builds one tab per navigation entry, and the
 * card builders fill each tab's sections, choosing per card between nav, component, promotion and
 * product data. The state starts with five built-in tabs and is replaced only after a successful
 * navigation query.
 */
package app.home.nav

import android.support.v4.media.session.b_2
import cards.primaryText
import com.squareup.picasso.r_2
import content.BackgroundCardMedia
import content.BackgroundCardQuery
import app.content.BackgroundImageCard
import content.BottomNavPage
import content.BottomNavigationQuery
import content.CardListContent
import content.ComponentMedia
import content.ContentComponent
import content.NavCardContent
import content.NavigationContainer
import content.NavigationEntry
import content.NavigationTab
import content.ProductCardContent
import content.SingleCardContent
import graphql.Present
import graphql.QueryParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import logging.logTag
import logging.logger
import mapping.parseCardType
import mapping.parseTheme
import bottomnavigation.models.BottomNavigationTab
import model.CardButton
import model.CardListSection
import model.CardStyle
import bottomnavigation.models.CardType
import model.LinkItem
import model.LinkListSection
import model.MediaAsset
import bottomnavigation.models.NavCard
import model.NavLink
import model.NavSection
import model.SingleCardSection
import navigation.NavigationTabType
import network.GraphQlClient
import product.ProductInfo
import reporting.ErrorReporter
import app.store.Left
import app.store.Right

/**
 * Keeps no cache besides mutableState, so each load call issues fresh queries through
 * graphQlClient. Query failures that come back as Left are handed to r_2.t together with
 * errorReporter and are not rethrown here.
 */
public class BottomNavRepository(
    private val graphQlClient: GraphQlClient,
    private val errorReporter: ErrorReporter
) {
    /**
     * Seeded with defaultNavItems so collectors see five tabs before any load finishes; only
     * loadBottomNavigation replaces it.
     */
    private val mutableState: MutableStateFlow<List<BottomNavigationTab>> = MutableStateFlow(defaultNavItems())
    /**
     * Read-only view of mutableState for observers.
     */
    public val state: StateFlow<List<BottomNavigationTab>> = mutableState

    /**
     * Walks every navigation entry, its tab's sections and each card list, collecting the uids of
     * components whose componentType and contentType both match, then queries each uid in turn. A
     * null at any level contributes nothing, so a null container yields an empty list without any
     * query, and a uid listed twice is queried twice.
     */
    public suspend fun loadTopOffersBackgrounds(topNavItem: NavigationContainer?): List<BackgroundImageCard> {
        val topOffersPromotionUids =
            topNavItem?.items?.flatMap { entry ->
                entry.tab?.sections?.flatMap { section ->
                    section?.cardList?.cards?.mapNotNull { card ->
                        card?.component?.takeIf {
                            // Both conditions must hold; a Promotion component with another
                            // componentType is not collected, so buildCardListSection finds no
                            // background card for it.
                            it.componentType == "background_with_image_card" && it.contentType == "Promotion"
                        }?.uid
                    } ?: emptyList()
                } ?: emptyList()
            } ?: emptyList()

        // mapNotNull drops failed queries and responses with no card, so the result can be shorter
        // than the uid list and is later matched by uid, not by position.
        return topOffersPromotionUids.mapNotNull { promotionUid ->
            val backgroundCardQuery = BackgroundCardQuery(QueryParams(Present(3), Present(true)), promotionUid)
            // Queries run one after another, so the total time grows with the number of promotion
            // cards.
            when (val result = graphQlClient.executor.query(backgroundCardQuery, true)) {
                is Right -> result.value.data?.component?.card
                is Left -> {
                    // A failed query is reported and the loop moves on to the next uid instead of
                    // failing the whole load.
                    r_2.t(
                        result.value,
                        "Top Offers: failed to load promotion background with image card",
                        null,
                        10,
                        errorReporter
                    )
                    null
                }
            }
        }
    }

    /**
     * Returns the built tabs and publishes them to state, or returns null and leaves state
     * untouched when the navigation query fails. The background cards are loaded before the tabs
     * are built because buildCardListSection looks promotion cards up in that list.
     */
    public suspend fun loadBottomNavigation(): List<BottomNavigationTab>? {
        val bottomNavQuery = BottomNavigationQuery(
            QueryParams(Present(4), Present(true), Present("App Bottom Nav"))
        )

        // Right carries the response; Left is the failure branch.
        val response = when (val result = graphQlClient.executor.query(bottomNavQuery, true)) {
            is Right -> result.value
            is Left -> {
                r_2.t(
                    result.value,
                    "Failed to load Bottom Navigation and Shop Tab landing page",
                    null,
                    10,
                    errorReporter
                )
                // Returning early skips both the background queries and the state update.
                return null
            }
        }

        // Runs after the navigation query because the promotion uids come from its response; it
        // may issue several further queries.
        val loadedBackGroundWithImageCards =
            loadTopOffersBackgrounds(topNavItem = response.data?.page?.navigation)

        // Without page data the built-in tabs are used
        val tabs = response.data?.page?.let { page ->
            buildTabs(page, loadedBackGroundWithImageCards)
        } ?: defaultNavItems()

        // When page data exists but buildTabs returns an empty list, that empty list is published,
        // not the defaults.
        mutableState.update { tabs }
        return tabs
    }

    /**
     * Converts every navigation entry into a tab and accepts the result only if all of them
     * succeed. Example: five entries where one lacks an unselected icon give four tabs, 4 is not
     * 5, so the warning is logged and an empty list is returned.
     */
    private fun buildTabs(
        page: BottomNavPage,
        loadedBackGroundWithImageCards: List<BackgroundImageCard>
    ): List<BottomNavigationTab> {
        // No navigation block means no tabs at all.
        val navigation = page.navigation ?: return emptyList()
        val items = navigation.items
        val tabs = items.mapNotNull { entry ->
            entry.tab?.let { tab ->
                buildTab(entry, tab, loadedBackGroundWithImageCards)
            }
        }
        // Comparing sizes detects entries dropped by mapNotNull, whether their tab was null or
        // buildTab returned null.
        if (tabs.size == items.size) {
            return tabs
        }
        logger.w(logTag) { "Encountered missing or incorrect data. Some of the icons for the bottom navigation are missing" }
        return emptyList()
    }

    /**
     * Returns null unless the tab has a title and both a selected and an unselected icon. Icons
     * whose selected flag is null count as neither, and when several match, the first in list
     * order wins.
     */
    private fun buildTab(
        entry: NavigationEntry,
        tab: NavigationTab,
        loadedBackGroundWithImageCards: List<BackgroundImageCard>
    ): BottomNavigationTab? {
        val title = tab.title
        val icons = tab.icons?.filterNotNull() ?: return null
        val selectedIcon = icons.firstOrNull { it.selected == true }
        val unselectedIcon = icons.firstOrNull { it.selected == false }
        if (selectedIcon == null || unselectedIcon == null || title == null) {
            return null
        }

        // Links without a target or without a target url are dropped; the target page id may still
        // be null.
        val linkItems = (tab.links ?: emptyList()).mapNotNull { link ->
            val content = link.content
            val theme = parseTheme(content.theme)
            val target = content.target
            val targetUrl = target?.url
            if (target != null && targetUrl != null) {
                LinkItem(content.title, theme, target.page?.id, targetUrl, "")
            } else {
                null
            }
        }
        // The link section is always created, even when linkItems is empty and linksTitle is null,
        // so every tab has at least one child.
        val linkSection = LinkListSection(linkItems, tab.linksTitle)

        // sectionIndex counts positions in the raw list, null sections included, so skipped
        // sections leave gaps in the ids. A section with a card list is built as a card list even
        // if it also has a single card.
        val sections: List<NavSection> = (tab.sections ?: emptyList()).mapIndexedNotNull { sectionIndex, section ->
            val cardList = section?.cardList
            if (cardList != null) {
                buildCardListSection(cardList, sectionIndex, loadedBackGroundWithImageCards)
            } else {
                // Sections with neither kind of content are dropped.
                section?.singleCard?.let { buildSingleCardSection(it, sectionIndex) }
            }
        }

        // Featured sections come before the link section, all others after it
        val (featuredSections, otherSections) = sections.partition {
            // partition keeps the original order inside each group. Only card list sections can be
            // featured, so a single card section always goes after the links.
            it is CardListSection && it.cardType.let { cardType ->
                cardType == CardType.FeaturedCardCarousel || cardType == CardType.FeaturedListItem
            }
        }
        val children = featuredSections + linkSection + otherSections

        // The type is chosen from the entry's contentType together with the raw title, not
        // displayTitle. Example: contentType "nav" with title "Shop" becomes SHOP_NATIVE_COMMERCE,
        // while "app_bottom_end_nav" with "Shop" matches no branch and falls to HOME.
        val contentType = entry.contentType
        val type = when {
            contentType == "app_bottom_end_nav" && title == "Home" -> NavigationTabType.HOME
            contentType == "nav" && title == "Shop" -> NavigationTabType.SHOP_NATIVE_COMMERCE
            contentType == "app_bottom_end_nav" && title == "Rewards" -> NavigationTabType.WALLET
            contentType == "app_bottom_end_nav" && title == "Bag" -> NavigationTabType.BAG_NATIVE_COMMERCE
            contentType == "app_bottom_end_nav" && title == "Account" -> NavigationTabType.ACCOUNT
            else -> NavigationTabType.HOME
        }

        // displayTitle overrides the shown title while title still decides the type; missing icon
        // urls become empty strings.
        return BottomNavigationTab(
            title = tab.displayTitle ?: title,
            type = type,
            iconSelectedUrl = selectedIcon.url ?: "",
            iconUnselectedUrl = unselectedIcon.url ?: "",
            children = children
        )
    }

    /**
     * Builds each card from the first available source: navCard, then a component, then
     * productCard. The layout string decides both cardType and whether the top-offers filter
     * applies.
     */
    private fun buildCardListSection(
        cardList: CardListContent,
        sectionIndex: Int,
        loadedBackGroundWithImageCards: List<BackgroundImageCard>
    ): CardListSection {
        val theme = parseTheme(cardList.theme)
        val layout = cardList.layout
        val cardType = parseCardType(layout)
        // cardIndex counts after null cards are removed but before cards are dropped, so dropped
        // cards leave gaps. Example: section 2, card 5 gives 2 * 1000 + 5 = 2005; ids stay
        // distinct only while a section has fewer than 1000 cards.
        val cards = cardList.cards.filterNotNull().mapIndexedNotNull { cardIndex, card ->
            // Card ids encode the section and the card position
            val id = sectionIndex * 1000 + cardIndex
            val navCard = card.navCard
            if (navCard != null) {
                buildNavCard(navCard, id)
            } else {
                val component = card.component
                val componentCard = if (component != null) {
                    // Promotion components are not built from their own fields; they reuse the
                    // background card loaded earlier with the same uid, and none is found when
                    // that query failed or returned no card.
                    val candidate = if (component.contentType == "Promotion") {
                        loadedBackGroundWithImageCards.firstOrNull { it.uid == component.uid }
                            ?.let { buildPromotionCard(it, id) }
                    } else {
                        buildComponentCard(component, id)
                    }
                    // Top offers only show cards that have an image and text
                    val imageUrls = candidate?.imageUrls
                    // For any other layout the candidate passes as it is, null included. For
                    // top-offers it needs at least one non-empty image url and non-blank text from
                    // primaryText, so a card whose imageUrls is only an empty string is rejected.
                    if (layout != "top-offers" ||
                        (candidate != null && !imageUrls.isNullOrEmpty() && imageUrls.any { it.isNotEmpty() } &&
                            primaryText(candidate).isNotBlank())
                    ) {
                        candidate
                    } else {
                        null
                    }
                } else {
                    null
                }
                // A component that was missing, unmatched or rejected by the filter falls back to
                // productCard; with no product card either, the card is dropped.
                componentCard ?: card.productCard?.let { buildProductCard(it, id) }
            }
        }
        return CardListSection(cardList.title, theme, cardType, cards, cardList.description)
    }

    /**
     * Maps the nav card's optional button, label, style and link; each part may be null on its
     * own.
     */
    private fun buildNavCard(navCard: NavCardContent, id: Int): NavCard {
        val buttonData = navCard.button
        val buttonText = buttonData?.text
        // A button is made only when both the button and its text are present; its action url may
        // still be null.
        val button = if (buttonData != null && buttonText != null) {
            CardButton(buttonText, buttonData.action?.url)
        } else {
            null
        }
        val label = navCard.label?.content?.text
        val style = navCard.style?.let { CardStyle(it.background, it.accent, it.text) }
        val linkConfig = navCard.linkConfig
        // Only the first link target is used.
        val linkTarget = linkConfig?.targets?.firstOrNull()
        val link = if (linkConfig != null && linkTarget != null) {
            val linkPage = navCard.linkPage
            // The page url is taken only when linkPage has the same id as the target, and then
            // only from its first page.
            val pageUrl = if (linkPage?.id == linkTarget.id && linkPage != null) {
                linkPage.pages?.firstOrNull()?.url
            } else {
                null
            }
            NavLink(linkConfig.title, linkTarget.id, linkTarget.type, pageUrl)
        } else {
            null
        }
        return NavCard(
            id = id,
            title = navCard.title,
            subtitle = navCard.subtitle,
            description = navCard.description,
            style = style,
            button = button,
            label = label,
            link = link
        )
    }

    /**
     * Builds a card from a preloaded background card using only title, style, images and media;
     * null images, images without an asset url and null media entries are dropped.
     */
    private fun buildPromotionCard(backgroundCard: BackgroundImageCard, id: Int): NavCard {
        val style = backgroundCard.style?.let { CardStyle(it.background, it.accent, it.text) }
        val imageUrls = backgroundCard.images?.mapNotNull { it?.asset?.url }
        val media = backgroundCard.media?.mapNotNull { media -> media?.let { buildBackgroundMedia(it) } }
        return NavCard(
            id = id,
            title = backgroundCard.title,
            style = style,
            imageUrls = imageUrls,
            media = media
        )
    }

    /**
     * Width and height come from the first entry of sizes only and are converted with toInt; a
     * missing or empty sizes list gives null for both.
     */
    private fun buildBackgroundMedia(media: BackgroundCardMedia): MediaAsset {
        val sizes = media.sizes
        val width = sizes?.firstOrNull()?.width?.toInt()
        val height = sizes?.firstOrNull()?.height?.toInt()
        val linkConfig = media.linkConfig
        val linkTarget = linkConfig?.targets?.firstOrNull()
        // The link follows the same rule as in buildNavCard: first target, and a page url only
        // when linkPage's id matches that target.
        val link = if (linkConfig != null && linkTarget != null) {
            val linkPage = media.linkPage
            val pageUrl = if (linkPage?.id == linkTarget.id && linkPage != null) {
                linkPage.pages?.firstOrNull()?.url
            } else {
                null
            }
            NavLink(linkConfig.title, linkTarget.id, linkTarget.type, pageUrl)
        } else {
            null
        }
        return MediaAsset(media.type, media.thumbnailUrl, media.url, media.altText, width, height, link)
    }

    /**
     * The title comes from the first heading entry only.
     */
    private fun buildComponentCard(component: ContentComponent, id: Int): NavCard {
        val title = component.heading?.entries?.firstOrNull()?.text
        val style = component.style?.let { CardStyle(it.background, it.accent, it.text) }
        val imageUrls = component.images?.mapNotNull { it?.asset?.url }
        val media = component.media?.mapNotNull { media -> media?.let { buildComponentMedia(it) } }
        return NavCard(
            id = id,
            title = title,
            style = style,
            imageUrls = imageUrls,
            media = media
        )
    }

    /**
     * Same steps as buildBackgroundMedia for the component media type, with the same first-size
     * and first-target rules.
     */
    private fun buildComponentMedia(media: ComponentMedia): MediaAsset {
        val sizes = media.sizes
        val width = sizes?.firstOrNull()?.width?.toInt()
        val height = sizes?.firstOrNull()?.height?.toInt()
        val linkConfig = media.linkConfig
        val linkTarget = linkConfig?.targets?.firstOrNull()
        val link = if (linkConfig != null && linkTarget != null) {
            val linkPage = media.linkPage
            val pageUrl = if (linkPage?.id == linkTarget.id && linkPage != null) {
                linkPage.pages?.firstOrNull()?.url
            } else {
                null
            }
            NavLink(linkConfig.title, linkTarget.id, linkTarget.type, pageUrl)
        } else {
            null
        }
        return MediaAsset(media.type, media.thumbnailUrl, media.url, media.altText, width, height, link)
    }

    /**
     * Title and link both come from the first target of details.
     */
    private fun buildProductCard(productCard: ProductCardContent, id: Int): NavCard {
        val details = productCard.details
        val title = details?.targets?.firstOrNull()?.title
        val style = productCard.style?.let { CardStyle(it.background, it.accent, it.text) }
        val link = if (details != null) {
            val linkTarget = details.targets?.firstOrNull()
            if (linkTarget != null) {
                val targetId = linkTarget.id
                val page = productCard.page
                // When page and the target id are both null this comparison is still true and
                // gives an empty page url; a matching page without a url also gives an empty
                // string, while a mismatch gives null.
                val pageUrl = if (page?.id == targetId) {
                    page?.pages?.firstOrNull()?.url ?: ""
                } else {
                    null
                }
                // A missing target id or type becomes an empty string, so NavLink never gets null
                // for either.
                NavLink(details.title, targetId ?: "", linkTarget.type ?: "", pageUrl)
            } else {
                null
            }
        } else {
            null
        }
        // A product is attached only when its data has a non-empty id; its other missing fields
        // default to empty strings and a price of 0.0.
        val product = productCard.product?.data?.takeIf { !it.id.isNullOrEmpty() }?.let {
            ProductInfo(it.url ?: "", it.id ?: "", it.name ?: "", it.imageUrl ?: "", it.price ?: 0.0, null)
        }
        val label = productCard.label?.content?.text
        // The variant value is passed to b_2.c even when it is null.
        val variant = b_2.c(productCard.variant?.value)
        return NavCard(
            id = id,
            title = title,
            style = style,
            label = label,
            variant = variant,
            product = product,
            link = link
        )
    }

    /**
     * Builds a one-card section with the same title, link, product and label rules as
     * buildProductCard.
     */
    private fun buildSingleCardSection(singleCard: SingleCardContent, sectionIndex: Int): SingleCardSection {
        val theme = parseTheme(singleCard.theme)
        // The id is the first of the section's block, for example 3000 for section 3; a card list
        // never has the same section index, so it cannot clash with card ids in the same tab.
        val id = sectionIndex * 1000
        val details = singleCard.details
        val title = details?.targets?.firstOrNull()?.title
        val style = singleCard.style?.let { CardStyle(it.background, it.accent, it.text) }
        val link = if (details != null) {
            val linkTarget = details.targets?.firstOrNull()
            if (linkTarget != null) {
                val targetId = linkTarget.id
                val page = singleCard.page
                val pageUrl = if (page?.id == targetId) {
                    page?.pages?.firstOrNull()?.url ?: ""
                } else {
                    null
                }
                NavLink(details.title, targetId ?: "", linkTarget.type ?: "", pageUrl)
            } else {
                null
            }
        } else {
            null
        }
        val product = singleCard.product?.data?.takeIf { !it.id.isNullOrEmpty() }?.let {
            ProductInfo(it.url ?: "", it.id ?: "", it.name ?: "", it.imageUrl ?: "", it.price ?: 0.0, null)
        }
        val label = singleCard.label?.content?.text
        val variantValue = singleCard.variant?.value
        // Unlike buildProductCard, b_2.c is called only for a non-null value.
        val variant = if (variantValue != null) b_2.c(variantValue) else null
        val card = NavCard(
            id = id,
            title = title,
            style = style,
            label = label,
            variant = variant,
            product = product,
            link = link
        )
        return SingleCardSection(singleCard.title, theme, card)
    }

    /**
     * Icon urls for the built-in tabs.
     */
    public companion object {
        private const val HOME_SELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt72b83933285e995f/67f7eed3a471a4134447a5c7/Home_selected.png?branch=dev"
        private const val HOME_UNSELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt5e9e542eb5b9c9af/67f7eed6133ad5d544a84691/Home_unselected.png?branch=dev"
        private const val SHOP_SELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt54eb47094cac3451/67f7eed517dc83e7130b4e8d/Shop_selected.png?branch=dev"
        private const val SHOP_UNSELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt6425495b2c612c3a/67f7eed7cb505927679036f5/Shop_unselected.png?branch=dev"
        private const val REWARDS_SELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blta02412f6274a10d8/67f7eed5cb5059416a9036f1/Rewards_selected.png?branch=dev"
        private const val REWARDS_UNSELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt8d600d871f70036e/67f7eed6e247d7468d6b1630/Rewards_unselected.png?branch=dev"
        private const val BAG_SELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt3bf311f7dfafc33d/67f7eed417dc830ff10b4e89/Bag_selected.png?branch=dev"
        private const val BAG_UNSELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blt28b2bf0d0a7b1ebc/67f7eed7133ad52c9ea84695/Bag_unselected.png?branch=dev"
        private const val ACCOUNT_SELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/blte8299fafc6caea4d/67f7eed3b5b7b46839355922/Profile_selected.png?branch=dev"
        private const val ACCOUNT_UNSELECTED_URL =
            "https://azure-na-images.contentstack.com/v3/assets/STACK_API_KEY/bltcf7ad938eb872393/67f7eed85a3b92bd8b1d9b53/Profile_unselected.png?branch=dev"

        /**
         * Five tabs with no children, used as the initial state and when the response has no page
         * data; the list is rebuilt on each call.
         */
        private fun defaultNavItems(): List<BottomNavigationTab> = listOf(
            BottomNavigationTab(
                title = "Home",
                type = NavigationTabType.HOME,
                iconSelectedUrl = HOME_SELECTED_URL,
                iconUnselectedUrl = HOME_UNSELECTED_URL,
                children = listOf()
            ),
            BottomNavigationTab(
                title = "Shop",
                type = NavigationTabType.SHOP_NATIVE_COMMERCE,
                iconSelectedUrl = SHOP_SELECTED_URL,
                iconUnselectedUrl = SHOP_UNSELECTED_URL,
                children = listOf()
            ),
            BottomNavigationTab(
                title = "Rewards",
                type = NavigationTabType.WALLET,
                iconSelectedUrl = REWARDS_SELECTED_URL,
                iconUnselectedUrl = REWARDS_UNSELECTED_URL,
                children = listOf()
            ),
            BottomNavigationTab(
                title = "Bag",
                type = NavigationTabType.BAG_NATIVE_COMMERCE,
                iconSelectedUrl = BAG_SELECTED_URL,
                iconUnselectedUrl = BAG_UNSELECTED_URL,
                children = listOf()
            ),
            BottomNavigationTab(
                title = "Account",
                type = NavigationTabType.ACCOUNT,
                iconSelectedUrl = ACCOUNT_SELECTED_URL,
                iconUnselectedUrl = ACCOUNT_UNSELECTED_URL,
                children = listOf()
            )
        )
    }
}
