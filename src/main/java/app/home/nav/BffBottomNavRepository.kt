package app.home.nav

import android.support.v4.media.session.b_2
import app.components.BffVideoData
import app.basket.getPromoText
import app.content.BackgroundImageCard2
import app.content.BackgroundWithImageCardContentComponentQuery
import app.content.BottomNavigationContentQuery
import app.content.Card2
import app.content.ContentComponentData2
import app.content.ContentComponentQuery
import app.content.NavigationItemDetailed
import app.content.PageEntriesWrapper
import app.graphql.enums.GenericParams
import app.menu.NavigationTabType
import app.store.Left
import app.store.Right
import app.support.toCarouselType
import app.support.toNavType
import app.text.isPromoTextBlank
import bottomnavigation.models.BackgroundImage
import bottomnavigation.models.BottomNavigationTab
import bottomnavigation.models.CardType
import bottomnavigation.models.ChildNavItem
import bottomnavigation.models.ChildNavItemsList
import bottomnavigation.models.ColorData
import bottomnavigation.models.Link
import bottomnavigation.models.NavContainer
import bottomnavigation.models.Promotion
import bottomnavigation.models.ShopCard
import bottomnavigation.models.ShopTabContent
import com.squareup.picasso.r_2
import graphql.core.PresentValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.ApiClient
import reporting.ErrorReporter

/**
 * The bottom navigation's tabs as the navigation service (BFF) gives them, with the shop tab's content, in the
 * shape the shop landing (`shop.ShopComponent`), the start's load and a category page (`shop.ShopCategoryComponent`)
 * call it: [value], [loadBottomNavigation] and [fetchPageMetaData].
 * Written from those callers: the home's `BottomNavRepository.kt` (same name, still out) builds tabs of another shape
 * from another query. A tab's content follows the shop tab loader's order (`app.sync.flow.ShopTabLoader`): banner
 * carousels, then the child categories, then the other containers.
 */
class BottomNavRepository(private val api: ApiClient, private val errorReporter: ErrorReporter) {
    private val tabs = MutableStateFlow<List<BottomNavigationTab>>(emptyList())
    val value: StateFlow<List<BottomNavigationTab>> = tabs
    val state: StateFlow<List<BottomNavigationTab>> get() = value

    /** Publishes and returns the loaded tabs; a failed query is reported, keeps the last tabs and gives null. */
    suspend fun loadBottomNavigation(): List<BottomNavigationTab>? {
        val query = BottomNavigationContentQuery(GenericParams(PresentValue(3), PresentValue(true)))
        val body = when (val result = api.client.execute(query, true)) {
            is Right -> result.value.body as PageEntriesWrapper?
            is Left -> {
                r_2.t(result.value, "Failed to load Bottom Navigation and Shop Tab landing page", null, 10, errorReporter)
                return null
            }
        }
        val items = body?.pageEntries?.bottomNavListItem?.navigationListItems.orEmpty().mapNotNull { it.navigationItem }
        val promotions = loadPromotionCards(items)
        val loaded = items.map { buildTab(it, promotions) }
        tabs.value = loaded
        return loaded
    }

    /** A navigation page's content (a category page's, by its entry); a failed query is reported and gives null. */
    suspend fun fetchPageMetaData(entryId: String): ContentComponentData2? {
        val query = ContentComponentQuery("nav", entryId, GenericParams(PresentValue(3), PresentValue(true)))
        return when (val result = api.client.execute(query, true)) {
            is Right -> result.value.body
            is Left -> {
                r_2.t(result.value, "Failed to load the navigation page $entryId", null, 10, errorReporter)
                null
            }
        }
    }

    /**
     * The details of the tabs' promotion header cards (background cards of header type Promotion), each from its own
     * query by its uid, as the shop tab loader loads them (`ShopTabLoader.loadPromotionBackgrounds`); a failed one is
     * reported and left out.
     */
    private suspend fun loadPromotionCards(items: List<NavigationItemDetailed>): List<BackgroundImageCard2> =
        items.flatMap { it.levelContent.orEmpty() }.flatMap { it?.navContainer?.cards.orEmpty() }
            .mapNotNull { it?.backgroundWithImageCard }
            .filter { it.contentTypeUid == "background_with_image_card" && it.headerType == "Promotion" }
            .mapNotNull { card ->
                val query = BackgroundWithImageCardContentComponentQuery(GenericParams(PresentValue(3), PresentValue(true)), card.uid)
                when (val result = api.client.execute(query, true)) {
                    is Right -> result.value.body?.contentComponent?.onBackgroundWithImageCard
                    is Left -> {
                        r_2.t(result.value, "Shop Tab: failed to load promotion background with image card", null, 10, errorReporter)
                        null
                    }
                }
            }

    private fun buildTab(item: NavigationItemDetailed, promotions: List<BackgroundImageCard2>): BottomNavigationTab {
        val title = item.title.orEmpty()
        val icons = item.iconImage.orEmpty().filterNotNull()
        return BottomNavigationTab(
            textLabel = item.navLabel ?: title,
            tabType = when (title) {
                "Shop" -> NavigationTabType.SHOP_NATIVE_COMMERCE
                "Rewards" -> NavigationTabType.WALLET
                "Account" -> NavigationTabType.ACCOUNT
                else -> NavigationTabType.HOME
            },
            selectedIconUrl = icons.firstOrNull { it.selected == true }?.url.orEmpty(),
            unselectedIconUrl = icons.firstOrNull { it.selected == false }?.url.orEmpty(),
            shopTabContent = buildContent(item, promotions),
        )
    }

    private fun buildContent(item: NavigationItemDetailed, promotions: List<BackgroundImageCard2>): List<ShopTabContent> {
        val children = item.childNavItems.orEmpty().mapNotNull { child ->
            val entry = child.navigationListItem
            val label = entry.navigationItem?.navLabel ?: return@mapNotNull null
            ChildNavItem(entry.uid, entry.contentTypeUid.toNavType(), entry.navigationItem.productImageOverride?.url, label, "")
        }
        val childList = if (item.childNavItemsHeadline.isNullOrEmpty() && children.isEmpty()) null
        else ChildNavItemsList(item.childNavItemsHeadline, children)
        val containers = item.levelContent.orEmpty().mapIndexedNotNull { index, level ->
            level?.navContainer?.let {
                NavContainer(
                    it.uid, it.contentTypeUid.toNavType(), it.cardType.toCarouselType(),
                    it.cards.filterNotNull().mapIndexedNotNull { inner, card -> buildCard(card, index * 1000 + inner, promotions) }
                        // Top offers are kept only when they show a foreground image and have promo text.
                        .filter { card -> it.cardType != "top-offers" || (card.cardForegroundImages.orEmpty().any { url -> url.isNotEmpty() } && !isPromoTextBlank(getPromoText(card))) },
                    it.containerHeadline,
                )
            }
        }
        val (banners, others) = containers.partition {
            it.cardType == CardType.FeaturedCardCarousel || it.cardType == CardType.FeaturedListItem
        }
        return banners + listOfNotNull(childList) + others
    }

    /**
     * A container's card as the shop tab loader builds it ([listId] its container's index times 1000 plus its own): a
     * full asset card with its nav image, video, media kind and first linked page; a background-with-image card with its
     * foreground images, promotions and link; a promotion header card from its loaded details ([promotions], by uid;
     * none without them).
     */
    private fun buildCard(card: Card2, listId: Int, promotions: List<BackgroundImageCard2>): ShopCard? {
        card.fullAssetCard?.let { asset ->
            val page = asset.link?.internalLinkPages?.firstOrNull()
            return ShopCard(
                listId = listId,
                cardTitle = page?.pageTitle,
                cardColorData = asset.colorData?.let { ColorData(it.contrast, it.extendedContrast, it.palette) },
                cardBackgroundImage = asset.images?.navImage?.url?.let { BackgroundImage(null, it) },
                cardVideo = asset.videos?.navVideo?.takeIf { !it.uid.isNullOrEmpty() }?.let {
                    BffVideoData(it.title ?: "", it.uid ?: "", it.videoTypeID ?: "", it.videoUrl ?: "", it.duration ?: 0.0, null)
                },
                cardMediaType = asset.mediaType?.mediaType?.let { b_2.c(it) },
                link = page?.let {
                    Link(
                        asset.link?.linkType, it.uid ?: "", it.contentTypeId.orEmpty().toNavType().toString(),
                        if (asset.productListPage?.id == it.uid) asset.productListPage?.categoryPicker?.firstOrNull()?.id ?: "" else null,
                    )
                },
            )
        }
        val background = card.backgroundWithImageCard ?: return null
        if (background.headerType == "Promotion") {
            val details = promotions.firstOrNull { it.uid == background.uid } ?: return null
            return ShopCard(
                listId = listId,
                cardTitle = details.title,
                cardColorData = details.colorData?.let { ColorData(it.contrast, it.extendedContrast, it.palette) },
                cardForegroundImages = details.foregroundImages?.mapNotNull { it?.navImage?.url },
                promotions = details.promotions?.mapNotNull { promo ->
                    promo?.let {
                        Promotion(
                            promotionHeadline = it.promotionHeadline, urgency = it.urgency, formHeadline = it.formHeadline,
                            type = it.type, dollarPrice = it.price?.firstOrNull()?.dollarPrice?.toInt(),
                            centPrice = it.price?.firstOrNull()?.centPrice?.toInt(), percentOffDiscount = null,
                            link = it.link?.let { link ->
                                link.internalLinkPages?.firstOrNull()?.let { page ->
                                    Link(
                                        link.linkType, page.uid, page.contentTypeId,
                                        if (it.productListPage?.id == page.uid) it.productListPage?.categoryPicker?.firstOrNull()?.id else null,
                                    )
                                }
                            },
                        )
                    }
                },
            )
        }
        val page = background.link?.internalLinkPages?.firstOrNull()
        return ShopCard(
            listId = listId,
            cardTitle = page?.pageTitle,
            cardColorData = background.colorData?.let { ColorData(it.contrast, it.extendedContrast, it.palette) },
            cardForegroundImages = background.foregroundImages?.mapNotNull { it?.navImage?.url },
            promotions = background.promotions?.mapNotNull { promo ->
                promo?.let {
                    Promotion(
                        promotionHeadline = it.promotionHeadline, urgency = it.urgency, formHeadline = it.formHeadline,
                        type = it.type, dollarPrice = it.price?.firstOrNull()?.dollarPrice?.toInt(),
                        centPrice = it.price?.firstOrNull()?.centPrice?.toInt(), percentOffDiscount = null,
                    )
                }
            },
            link = Link(background.link?.linkType, page?.uid, page?.contentTypeId, background.productListPage?.categoryPicker?.firstOrNull()?.id),
        )
    }
}
