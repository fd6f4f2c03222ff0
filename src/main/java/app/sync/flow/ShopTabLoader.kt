/*
 * Loads one shop tab's navigation entry over GraphQL and turns it into a NavigationItem holding an
 * ordered list of nav cards. loadShopTab runs the main content query and then calls
 * loadPromotionBackgrounds with the same component, which runs one extra query for each
 * "Promotion" background card. After that it maps child nav items, nav containers and full asset
 * cards. The result puts banner-style containers first, then the child item list, then every other
 * card. A failed main load is reported and yields null, while failed promotion loads are reported
 * and skipped.
 */
package app.sync.flow

import android.support.v4.media.session.b_2
import app.basket.getPromoText
import app.components.BffVideoData
import app.content.BackgroundImageCard2
import app.content.BackgroundWithImageCardContentComponentQuery
import app.content.ContentComponent
import app.content.ContentComponentQuery
import app.flow2.ErrorReporter
import app.graphql.enums.GenericParams
import network.ApiClient as ShopApi
import app.serial.NavigationItem
import app.store.Left
import app.store.Right
import app.support.toCarouselType
import app.support.toNavType
import app.text.isPromoTextBlank
import bottomnavigation.models.Promotion as BonusLineItem
import bottomnavigation.models.BackgroundImage
import bottomnavigation.models.CardType
import bottomnavigation.models.ChildNavItem
import bottomnavigation.models.ChildNavItemsList
import bottomnavigation.models.ColorData
import bottomnavigation.models.ContentType
import bottomnavigation.models.FullAssetCard
import bottomnavigation.models.Link
import bottomnavigation.models.NavCard
import bottomnavigation.models.NavContainer
import bottomnavigation.models.ShopCard
import com.squareup.picasso.r_2
import graphql.core.PresentValue

/**
 * Holds only the API client and the error reporter, which both methods share. It keeps no mutable
 * state between calls, so one instance can serve repeated loads.
 */
class ShopTabLoader(private val api: ShopApi, private val reporter: ErrorReporter) {

    /**
     * Suspends while the network queries run. It returns null when the main query fails, when the
     * body or component is missing, or when the component is not a navigation list item.
     */
    public suspend fun loadShopTab(
        entryId: String,
        contentType: ContentType
    ): NavigationItem? {
        // The when is exhaustive, so adding a ContentType entry will not compile until it gets its
        // query uid here.
        val contentTypeUid = when (contentType) {
            ContentType.NAV -> "nav"
            ContentType.END_NAV -> "end_nav"
            ContentType.PLP -> "plp"
            ContentType.APP_BOTTOM_NAV -> "app_bottom_nav"
            ContentType.APP_BOTTOM_END_NAV -> "app_bottom_end_nav"
            ContentType.NAV_CONTAINER -> "nav_container"
            ContentType.FULL_ASSET_CARD -> "full_asset_card"
            ContentType.VIDEO_LARGE_CARD -> "video_large_card"
            ContentType.STORYTELLING_LANDING_PAGE -> "storytelling_landing_page"
            ContentType.UNKNOWN -> "unknown"
        }
        // Requests an include depth of 3 with includeAll set, so nested levelContent, cards and
        // links arrive in this one response.
        val tabQuery = ContentComponentQuery(
            genericInput = GenericParams(includeDepthCount = PresentValue(3), includeAll = PresentValue(true)),
            contentTypeUid = contentTypeUid,
            entryId = entryId,
        )
        val tabLoaded = api.client.execute(tabQuery, true)
        // A Left goes to r_2.t together with the reporter, and the method returns null. A Right
        // with a null body gives a null contentData, which the elvis below also turns into null.
        val contentData = when (tabLoaded) {
            is Left -> {
                r_2.t(tabLoaded.value, "Shop Tab: failed to load NAV or END_NAV content", null, 10, reporter)
                return null
            }
            is Right -> tabLoaded.value.body
        }
        val contentComponent = contentData?.contentComponent
        // Promotion backgrounds must be fetched before the mapping, because the "Promotion" branch
        // below looks them up by uid. These queries run even if the component then turns out not
        // to be a navigation item.
        val promotionBackgroundCards = loadPromotionBackgrounds(contentComponent)
        // Only a navigation list item produces a tab, and any other component type ends here with
        // null.
        val navigationItem = contentComponent
            ?.onNavigationListItem
            ?.navigationItem
            ?: return null
        val childItems = navigationItem.childNavItems
        val headline = navigationItem.childNavItemsHeadline
        // The list is built when either a headline or child items exist. For example, headline
        // "Shop" with no items gives a ChildNavItemsList whose navItems is empty.
        val childNavItemsList = if (headline.isNullOrEmpty() && childItems.isNullOrEmpty()) null else ChildNavItemsList(
            navItems = childItems
                ?.mapNotNull { item ->
                    val page = item.navigationItem?.link?.internalLinkPages
                        ?.firstOrNull()
                    // For PLP children, the id and content type come from the first internal link
                    // page rather than from the child item itself.
                    val pageId = page?.contentTypeId
                    val linkContentUid = item.contentTypeUid
                    val navType = toNavType(linkContentUid)

                    // A PLP child takes its type from the lowercased page contentTypeId. If that
                    // is null, the ChildNavItem below falls back to toNavType(linkContentUid).
                    val navTypeLinkContentType: ContentType? = when (navType) {
                        ContentType.PLP -> pageId?.lowercase()?.let(::toNavType)
                        else -> toNavType(linkContentUid)
                    }

                    // The item is dropped when this id is null, for example a PLP child whose link
                    // has no internal page.
                    val id: String? = when (navType) {
                        ContentType.PLP -> page?.uid
                        else -> item.uid
                    }
                    // A missing navLabel also drops the item through return@mapNotNull. A missing
                    // category id becomes "" rather than null.
                    id?.let {
                        ChildNavItem(
                            uid = it,
                            contentTypeUid = navTypeLinkContentType
                                ?: toNavType(linkContentUid),
                            imageUrl = item.navigationItem?.productImageOverride?.url,
                            title = item.navigationItem?.navLabel
                                ?: return@mapNotNull null,
                            plpCategoryId = item.navigationItem?.productListPage?.categoryPicker?.firstOrNull()?.id ?: "",
                        )
                    }
                } ?: emptyList(),
            headline = headline,
        )

        // Null entries are skipped by mapIndexedNotNull, but index still counts them, so the
        // listIds below follow positions in the raw levelContent.
        val levelContent = navigationItem.levelContent.orEmpty()
        // Each entry becomes a NavContainer if it has navContainer, otherwise a FullAssetCard,
        // otherwise nothing. The trailing filterNotNull removes entries that produced neither.
        val navCards = levelContent.mapIndexedNotNull { index, content ->
            content?.navContainer?.let { navContainer ->
                val navType = toNavType(navContainer.contentTypeUid)
                NavContainer(
                    uid = navContainer.uid,
                    contentTypeUid = navType,
                    cardType = toCarouselType(navContainer.cardType),
                    cards = navContainer.cards.filterNotNull().mapIndexedNotNull innerContainer@ { innerIndex, it ->
                        it.fullAssetCard?.let { fullAssetCard ->
                            // Create a unique ID by combining container index and card index
                            val containerCardId = (index * 1000 + innerIndex)

                            // The title is the pageTitle of the first internal link page, or null
                            // when there is none.
                            ShopCard(
                                listId = containerCardId,
                                cardTitle = fullAssetCard.link?.internalLinkPages?.firstOrNull()?.pageTitle,
                                cardColorData = fullAssetCard.colorData?.let {
                                    ColorData(
                                        it.contrast,
                                        it.extendedContrast,
                                        it.palette,
                                    )
                                },
                                cardBackgroundImage = fullAssetCard.images?.navImage?.url?.let { BackgroundImage(null, it) },
                                cardVideo = fullAssetCard.videos?.navVideo?.takeIf {
                                    // A video is kept only when its uid is non-empty. Its other
                                    // missing fields default to "" and a 0.0 duration.
                                    !it.uid.isNullOrEmpty()
                                }?.let {
                                    BffVideoData(
                                        title = it.title ?: "",
                                        uid = it.uid ?: "",
                                        videoTypeID = it.videoTypeID ?: "",
                                        videoUrl = it.videoUrl ?: "",
                                        duration = it.duration ?: 0.0,
                                        thumbImage = null,
                                    )
                                },
                                cardMediaType = fullAssetCard.mediaType?.mediaType?.let {
                                    b_2.c(
                                        it,
                                    )
                                },
                                link = fullAssetCard.link?.internalLinkPages?.firstOrNull()
                                    ?.let {
                                        // A Link exists only when the link has at least one
                                        // internal page. categoryId is set only when
                                        // productListPage's id equals that page's uid: it gets the
                                        // first category id, or "" if there is none. In every
                                        // other case it is null.
                                        Link(
                                            linkType = fullAssetCard.link.linkType,
                                            uId = it.uid ?: "",
                                            contentTypeId = toNavType(it.contentTypeId ?: "").toString(),
                                            categoryId = if (fullAssetCard.productListPage?.id == it.uid) {
                                                fullAssetCard.productListPage?.categoryPicker?.firstOrNull()?.id
                                                    ?: ""
                                            } else {
                                                null
                                            },
                                        )
                                    },
                            )
                        } ?: it.backgroundWithImageCard?.let { backgroundWithImageCard ->
                            // Create a unique ID for background image cards too
                            val backgroundCardId = (index * 1000 + innerIndex)

                            // "Promotion" cards are built from the separately fetched backgrounds,
                            // not from this response's card data. If the fetch failed or the card
                            // had no uid, no match exists and the card is dropped.
                            val shopCard = if (backgroundWithImageCard.headerType == "Promotion") {
                                // With duplicate uids, the first fetched card wins.
                                val promotionCard = promotionBackgroundCards.firstOrNull { it.uid == backgroundWithImageCard.uid }
                                promotionCard?.let { card ->
                                    ShopCard(
                                        listId = backgroundCardId,
                                        cardTitle = card.title,
                                        cardColorData = card.colorData?.let {
                                            ColorData(
                                                it.contrast,
                                                it.extendedContrast,
                                                it.palette,
                                            )
                                        },
                                        cardForegroundImages = card.foregroundImages?.mapNotNull { image ->
                                            image?.navImage?.url
                                        },
                                        promotions = card.promotions?.mapNotNull { promo ->
                                            promo?.let {
                                                // Only the first price entry is read for both the
                                                // dollar and cent values, and percentOffDiscount is
                                                // left null.
                                                BonusLineItem(
                                                    promotionHeadline = it.promotionHeadline,
                                                    urgency = it.urgency,
                                                    formHeadline = it.formHeadline,
                                                    type = it.type,
                                                    dollarPrice = it.price?.firstOrNull()?.dollarPrice?.toInt(),
                                                    centPrice = it.price?.firstOrNull()?.centPrice?.toInt(),
                                                    percentOffDiscount = null,
                                                    link = it.link?.let { link ->
                                                        link.internalLinkPages?.firstOrNull()?.let { page ->
                                                            Link(
                                                                linkType = link.linkType,
                                                                uId = page.uid,
                                                                contentTypeId = page.contentTypeId,
                                                                categoryId = if (it.productListPage?.id == page.uid) {
                                                                    it.productListPage?.categoryPicker?.firstOrNull()?.id
                                                                } else {
                                                                    null
                                                                },
                                                            )
                                                        }
                                                    },
                                                )
                                            }
                                        },
                                    )
                                }
                            } else {
                                // A non-promotion card uses this response's own data. A Link
                                // object is created even when the card has no link, with every
                                // field null.
                                ShopCard(
                                    listId = backgroundCardId,
                                    cardTitle = backgroundWithImageCard.link?.internalLinkPages?.firstOrNull()?.pageTitle,
                                    cardColorData = backgroundWithImageCard.colorData?.let {
                                        ColorData(
                                            it.contrast,
                                            it.extendedContrast,
                                            it.palette,
                                        )
                                    },
                                    cardForegroundImages = backgroundWithImageCard.foregroundImages?.mapNotNull { foregroundImage ->
                                        foregroundImage?.navImage?.url
                                    },
                                    promotions = backgroundWithImageCard.promotions?.mapNotNull { promo ->
                                        promo?.let {
                                            BonusLineItem(
                                                promotionHeadline = it.promotionHeadline,
                                                urgency = it.urgency,
                                                formHeadline = it.formHeadline,
                                                type = it.type,
                                                dollarPrice = it.price?.firstOrNull()?.dollarPrice?.toInt(),
                                                centPrice = it.price?.firstOrNull()?.centPrice?.toInt(),
                                                percentOffDiscount = null,
                                            )
                                        }
                                    },
                                    link = Link(
                                        linkType = backgroundWithImageCard.link?.linkType,
                                        uId = backgroundWithImageCard.link?.internalLinkPages?.firstOrNull()?.uid,
                                        contentTypeId = backgroundWithImageCard.link?.internalLinkPages?.firstOrNull()?.contentTypeId,
                                        categoryId = backgroundWithImageCard.productListPage?.categoryPicker?.firstOrNull()?.id,
                                    ),
                                )
                            }

                            // Top offers are only kept when they show a foreground image and have promo text
                            if (navContainer.cardType == "top-offers") {
                                // Beyond the rule above, a null shopCard is dropped, and so is a
                                // list such as ["", ""], because none of its entries is non-empty.
                                val foregroundImages = shopCard?.cardForegroundImages
                                val hasValidContent = if (shopCard != null &&
                                    !foregroundImages.isNullOrEmpty() &&
                                    foregroundImages.any { it.isNotEmpty() } &&
                                    !isPromoTextBlank(getPromoText(shopCard))
                                ) {
                                    shopCard
                                } else {
                                    null
                                }

                                hasValidContent
                            } else {
                                shopCard
                            }
                        }
                    },
                    navContainer.containerHeadline,
                )
            } ?: content?.fullAssetCard?.let {
                // A full asset card placed directly in levelContent uses listId index*1000. This
                // matches a container's first card at the same index, but the two cannot share an
                // index.
                val childNavType = toNavType(it.contentTypeUid)
                FullAssetCard(
                    uid = it.uid,
                    contentTypeUid = childNavType,
                    shopCard = ShopCard(
                        listId = (index * 1000),
                        cardTitle = it.link?.internalLinkPages?.firstOrNull()?.pageTitle,
                        cardColorData = it.colorData?.let {
                            ColorData(
                                it.contrast,
                                it.extendedContrast,
                                it.palette,
                            )
                        },
                        link = it.link?.internalLinkPages?.firstOrNull()
                            ?.let { page ->
                                val contentType = page.contentTypeId ?: ""
                                // Here a missing page uid becomes "", and contentTypeId is passed
                                // through unmapped. When the productListPage matches the page, a
                                // missing category becomes "".
                                Link(
                                    linkType = it.link.linkType,
                                    uId = page.uid ?: "",
                                    contentTypeId = contentType,
                                    categoryId = if (it.productListPage?.id == page.uid) {
                                        it.productListPage?.categoryPicker?.firstOrNull()?.id ?: ""
                                    } else {
                                        null
                                    },
                                )
                            },
                        cardVideo = it.videos?.navVideo?.takeIf {
                            !it.uid.isNullOrEmpty()
                        }?.let {
                            BffVideoData(
                                title = it.title ?: "",
                                uid = it.uid ?: "",
                                videoTypeID = it.videoTypeID ?: "",
                                videoUrl = it.videoUrl ?: "",
                                duration = it.duration ?: 0.0,
                                thumbImage = null,
                            )
                        },
                        cardBackgroundImage = it.images?.navImage?.url?.let { BackgroundImage(null, it) },
                        cardMediaType = it.mediaType?.mediaType?.let {
                            b_2.c(
                                it,
                            )
                        },
                    ),
                )
            }
        }.filterNotNull()

        // Only NavContainers whose cardType is FeaturedCardCarousel or FeaturedListItem count as
        // banners. FullAssetCards and all other containers go to the default list, and both lists
        // keep their original order.
        val bannerCards = mutableListOf<NavCard>()
        val defaultNavItems = mutableListOf<NavCard>()
        navCards.forEach {
            val cardType = (it as? NavContainer)?.cardType

            if (cardType == CardType.FeaturedCardCarousel ||
                cardType == CardType.FeaturedListItem
            ) {
                bannerCards.add(it)
            } else {
                defaultNavItems.add(it)
            }
        }

        // For example, cards [A of another type, B FeaturedCardCarousel, C full asset] plus a
        // child list give [B, child list, A, C].
        val navItems = buildList {
            if (bannerCards.isNotEmpty()) addAll(bannerCards)
            childNavItemsList?.let(::add)
            if (defaultNavItems.isNotEmpty()) addAll(defaultNavItems)
        }

        // The tab title is the navigation item's navLabel, and it may be null.
        return NavigationItem(
            shopTabContent = navItems,
            title = navigationItem.navLabel,
        )
    }

    /**
     * Collects uids from every container's "background_with_image_card" cards whose headerType is
     * "Promotion", then queries each one in turn. A null component gives an empty list. A
     * duplicate uid is queried twice, and the returned cards follow the order of the uids.
     */
    public suspend fun loadPromotionBackgrounds(contentComponent: ContentComponent?): List<BackgroundImageCard2> {
        val links = contentComponent?.onNavigationListItem?.navigationItem?.levelContent
            .orEmpty()
            .flatMap { it?.navContainer?.cards.orEmpty() }
            .mapNotNull { it?.backgroundWithImageCard }
            .filter {
                it.contentTypeUid == "background_with_image_card" &&
                    it.headerType == "Promotion"
            }
            .mapNotNull { it.uid }

        val cards = mutableListOf<BackgroundImageCard2>()

        links.forEach { uid ->
            val promoQuery = BackgroundWithImageCardContentComponentQuery(
                genericInput = GenericParams(includeDepthCount = PresentValue(3), includeAll = PresentValue(true)),
                entryId = uid,
            )
            // Each query is awaited before the next one starts, so the total time grows with the
            // number of promotion cards.
            val promoLoaded = api.client.execute(promoQuery, true)
            val promoContent = when (promoLoaded) {
                is Left -> {
                    // A failure is reported through r_2.t with the reporter and becomes null, so
                    // the loop moves on instead of aborting.
                    r_2.t(
                        promoLoaded.value,
                        "Shop Tab: failed to load promotion background with image card",
                        null,
                        10,
                        reporter,
                    )
                    null
                }
                is Right -> promoLoaded.value.body
            }

            // Only responses that resolve to a background-with-image card are kept. Other
            // component types and null bodies add nothing.
            promoContent?.contentComponent?.onBackgroundWithImageCard?.let { cards.add(it) }
        }

        return cards
    }
}
