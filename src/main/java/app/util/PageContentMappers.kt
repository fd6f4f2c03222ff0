package app.util

import app.components.BadgePlacement
import app.components.BffBadgeData
import app.components.BffInternalLinkPage
import app.components.ImageBadgePlacement
import app.components.LargeCardMultiPricePromo
import app.components.LargeCardPromo
import app.components.LargeCardThematic
import app.components.Price
import app.components.Promotion
import app.components.SessionSnapshot
import app.content.ContentComponent2
import app.content.Promotion5
import links.LinkParser
import app.product3.BaseSingle
import bottomnavigation.models.Link
import app.product.ui.ProductCardUi

// Moved as they stand from PageUtils.kt: a promotion's and a content page's mapping (another version of the promotion
// models: contentTypeId, promotionDetail, promoPrices; links.LinkParser, app.product.ui.ProductCardUi as an object,
// the Compose screens' listed app.product3.BaseSingle, in no file).
fun mapItem(item: Promotion5): Promotion = Promotion(
    uid = item.uid,
    contentTypeId = item.contentTypeId,
    formHeadline = item.formHeadline,
    promotionHeadline = item.promotionHeadline,
    type = ProductComponents.toBadgeType(item.type),
    promotionDetail = item.detail,
    promoPrices = item.price?.mapNotNull { price ->
        price?.let {
            Price(
                dollarPrice = it.dollarPrice ?: 0.0,
                centPrice = it.centPrice ?: 0.0,
                value = it.value ?: 0.0,
                form = it.form ?: "",
                currency = it.currency ?: ""
            )
        }
    } ?: listOf(),
    disclaimerHeading = item.disclaimer?.disclaimerHeading,
    disclaimerDescription = item.disclaimer?.disclaimerDescription,
    includeDisclaimer = item.disclaimer?.includeDisclaimer,
    channel = item.channel,
    urgency = item.urgency,
    combinedUrgencyChannel = item.combinedUrgencyChannel
)

fun mapPageContent(
    componentArg: ContentComponent2,
    position: Int
): SessionSnapshot? {
    // Null pages are dropped by mapNotNull, and so is a page whose parseInternalLink result gives
    // a null value. A missing chain anywhere yields an empty list instead of null. The list is
    // only used by the thematic card below.
    val internalLinkPages: List<BffInternalLinkPage> =
        componentArg.onLargeCardBlock?.thematicCard?.thematicCardLink?.internalLinkPages?.mapNotNull { internalLinkPage ->
            internalLinkPage?.let { page ->
                LinkParser.parseInternalLink(
                    uid = page.uid,
                    contentTypeId = page.contentTypeId,
                    title = page.title,
                    pageTitle = page.pageTitle,
                    url = page.url
                ).value
            }
        } ?: emptyList()

    // Promotions are built once, before the card type switch. "multi-price promo" cards read from
    // multiPricePromotion, and every other card type reads from promotion, so a thematic card
    // still builds this list even though it never uses it.
    val promotions: List<Promotion> = when(componentArg.onLargeCardBlock?.cardType) {
        "multi-price promo" -> {
            // This mapping is the same as mapItem, but the element type differs and uses
            // contentTypeID rather than contentTypeId, so mapItem cannot be reused here as
            // written.
            componentArg.onLargeCardBlock?.multiPricePromotion?.mapNotNull { item ->
                item?.let {
                    Promotion(
                        uid = it.uid,
                        contentTypeId = it.contentTypeID,
                        formHeadline = it.formHeadline,
                        promotionHeadline = it.promotionHeadline,
                        type = ProductComponents.toBadgeType(it.type),
                        promotionDetail = it.detail,
                        promoPrices = it.price?.mapNotNull { price ->
                            price?.let { p ->
                                Price(
                                    dollarPrice = p.dollarPrice ?: 0.0,
                                    centPrice = p.centPrice ?: 0.0,
                                    value = p.value ?: 0.0,
                                    form = p.form ?: "",
                                    currency = p.currency ?: ""
                                )
                            }
                        } ?: listOf(),
                        disclaimerHeading = it.disclaimer?.disclaimerHeading,
                        disclaimerDescription = it.disclaimer?.disclaimerDescription,
                        includeDisclaimer = it.disclaimer?.includeDisclaimer,
                        channel = it.channel,
                        urgency = it.urgency,
                        combinedUrgencyChannel = it.combinedUrgencyChannel
                    )
                }
            }
        }
        else -> componentArg.onLargeCardBlock?.promotion?.mapNotNull { item -> item?.let { mapItem(it) } }
    } ?: emptyList()

    // Only "promo", "thematic" and "multi-price promo" produce a snapshot. Any other cardType, or
    // a missing onLargeCardBlock, returns null, so callers must skip null entries.
    return when (componentArg.onLargeCardBlock?.cardType) {
        "promo" -> {
            LargeCardPromo(
                id = componentArg.onLargeCardBlock?.uid,
                media = BaseSingle.parseMedia(
                    type = componentArg.onLargeCardBlock?.mediaType?.mediaType,
                    image = BaseSingle.parseImage(
                        url = componentArg.onLargeCardBlock?.mediaType?.image?.url,
                        txt = componentArg.onLargeCardBlock?.mediaType?.image?.title,
                        width = componentArg.onLargeCardBlock?.mediaType?.image?.width,
                        height = componentArg.onLargeCardBlock?.mediaType?.image?.height
                    ).value(),
                    video = BaseSingle.parseVideo(
                        title = componentArg.onLargeCardBlock?.mediaType?.video?.title,
                        url = componentArg.onLargeCardBlock?.mediaType?.video?.videoUrl,
                        duration = componentArg.onLargeCardBlock?.mediaType?.video?.duration,
                        id = componentArg.onLargeCardBlock?.mediaType?.video?.uid,
                        contentTypeId = componentArg.onLargeCardBlock?.mediaType?.video?.contentTypeId,
                        imageFile = BaseSingle.parseImage(
                            url = componentArg.onLargeCardBlock?.mediaType?.video?.poster?.src,
                            txt = "",
                            width = null,
                            height = null
                        ).value()
                    ).value()
                ).value(),
                cardType = ProductCardUi.parseBannerStyle(
                    contrast = componentArg.onLargeCardBlock?.colorData?.contrast,
                    palette = componentArg.onLargeCardBlock?.colorData?.palette,
                    extendedContrast = componentArg.onLargeCardBlock?.colorData?.extendedContrast,
                    colorHex = componentArg.onLargeCardBlock?.colorData?.colorHexValue
                ),
                buttonText = componentArg.onLargeCardBlock?.ctaLabel,
                badgeData = BffBadgeData(
                    imageFile = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageFile,
                    imageBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageBadgePosition?.label ?: ""),
                    videoBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.videoBadgePosition?.label ?: ""),
                    value = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.cardType
                ),
                imageBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.imageBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.imageBadgePosition?.label ?: ""
                ),
                videoBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.videoBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.videoBadgePosition?.label ?: ""
                ),
                position = position,
                promotions = promotions,
                internalLink = componentArg.onLargeCardBlock?.promotion?.firstOrNull()?.let { p ->
                    val link = p.link
                    // The internal link comes only from the first promotion and its first internal
                    // link page. If either is absent, internalLink is null and the card has no
                    // link.
                    val page = link?.internalLinkPages?.firstOrNull()
                    if (link != null && page != null) {
                        Link(
                            linkType = link.linkType,
                            title = page.uid,
                            url = page.url,
                            categoryId = if (componentArg.onLargeCardBlock?.promotion?.firstOrNull()?.productListPage?.id == page.uid) {
                                p.productListPage?.categoryPicker?.firstOrNull()?.id
                            } else {
                                null
                            }
                        )
                    } else {
                        null
                    }
                }
            )
        }
        "thematic" -> {
            LargeCardThematic(
                id = componentArg.onLargeCardBlock?.uid,
                media = BaseSingle.parseMedia(
                    type = componentArg.onLargeCardBlock?.mediaType?.mediaType,
                    image = BaseSingle.parseImage(
                        url = componentArg.onLargeCardBlock?.mediaType?.image?.url,
                        txt = componentArg.onLargeCardBlock?.mediaType?.image?.title,
                        width = componentArg.onLargeCardBlock?.mediaType?.image?.width,
                        height = componentArg.onLargeCardBlock?.mediaType?.image?.height
                    ).value(),
                    video = BaseSingle.parseVideo(
                        title = componentArg.onLargeCardBlock?.mediaType?.video?.title,
                        url = componentArg.onLargeCardBlock?.mediaType?.video?.videoUrl,
                        duration = componentArg.onLargeCardBlock?.mediaType?.video?.duration,
                        id = componentArg.onLargeCardBlock?.mediaType?.video?.uid,
                        contentTypeId = componentArg.onLargeCardBlock?.mediaType?.video?.contentTypeId,
                        imageFile = BaseSingle.parseImage(
                            url = componentArg.onLargeCardBlock?.mediaType?.video?.poster?.src,
                            txt = "",
                            width = null,
                            height = null
                        ).value(),
                    ).value()
                ).value(),
                cardType = ProductCardUi.parseBannerStyle(
                    contrast = componentArg.onLargeCardBlock?.colorData?.contrast,
                    palette = componentArg.onLargeCardBlock?.colorData?.palette,
                    extendedContrast = componentArg.onLargeCardBlock?.colorData?.extendedContrast,
                    colorHex = componentArg.onLargeCardBlock?.colorData?.colorHexValue
                ),
                buttonText = componentArg.onLargeCardBlock?.ctaLabel,
                badgeData = BffBadgeData(
                    imageFile = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageFile,
                    imageBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageBadgePosition?.label ?: ""),
                    videoBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.videoBadgePosition?.label ?: ""),
                    value = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.cardType
                ),
                imageBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.imageBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.imageBadgePosition?.label ?: ""
                ),
                videoBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.videoBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.videoBadgePosition?.label ?: ""
                ),
                position = position,
                thematicCardHeadline = componentArg.onLargeCardBlock?.thematicCard?.thematicCardHeadline,
                thematicCardBody = componentArg.onLargeCardBlock?.thematicCard?.thematicCardBody,
                thematicCardLink = LinkParser.parseLink(
                    linkType = componentArg.onLargeCardBlock?.thematicCard?.thematicCardLink?.linkType,
                    href = componentArg.onLargeCardBlock?.thematicCard?.thematicCardLink?.href,
                    title = componentArg.onLargeCardBlock?.thematicCard?.thematicCardLink?.title,
                    pages = internalLinkPages,
                    productListPage = componentArg.onLargeCardBlock?.thematicCard?.productListPage
                ).value(),
                eyebrow = componentArg.onLargeCardBlock?.thematicCard?.thematicCardEyebrow
            )
        }
        "multi-price promo" -> {
            LargeCardMultiPricePromo(
                id = componentArg.onLargeCardBlock?.uid,
                media = BaseSingle.parseMedia(
                    type = componentArg.onLargeCardBlock?.mediaType?.mediaType,
                    image = BaseSingle.parseImage(
                        url = componentArg.onLargeCardBlock?.mediaType?.image?.url,
                        txt = componentArg.onLargeCardBlock?.mediaType?.image?.title,
                        width = componentArg.onLargeCardBlock?.mediaType?.image?.width,
                        height = componentArg.onLargeCardBlock?.mediaType?.image?.height
                    ).value(),
                    video = BaseSingle.parseVideo(
                        title = componentArg.onLargeCardBlock?.mediaType?.video?.title,
                        url = componentArg.onLargeCardBlock?.mediaType?.video?.videoUrl,
                        duration = componentArg.onLargeCardBlock?.mediaType?.video?.duration,
                        id = componentArg.onLargeCardBlock?.mediaType?.video?.uid,
                        contentTypeId = componentArg.onLargeCardBlock?.mediaType?.video?.contentTypeId,
                        imageFile = BaseSingle.parseImage(
                            url = componentArg.onLargeCardBlock?.mediaType?.video?.poster?.src,
                            txt = "",
                            width = null,
                            height = null
                        ).value(),
                    ).value()).value(),
                cardType = ProductCardUi.parseBannerStyle(
                    contrast = componentArg.onLargeCardBlock?.colorData?.contrast,
                    palette = componentArg.onLargeCardBlock?.colorData?.palette,
                    extendedContrast = componentArg.onLargeCardBlock?.colorData?.extendedContrast,
                    colorHex = componentArg.onLargeCardBlock?.colorData?.colorHexValue
                ),
                badgeData = BffBadgeData(
                    imageFile = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageFile,
                    imageBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.imageBadgePosition?.label ?: ""),
                    videoBadgePosition = BadgePlacement.fromLabel(componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.videoBadgePosition?.label ?: ""),
                    value = componentArg.onLargeCardBlock?.badgeData?.firstOrNull()?.cardType
                ),
                buttonText = componentArg.onLargeCardBlock?.ctaLabel,
                imageBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.imageBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.imageBadgePosition?.label ?: ""
                ),
                videoBadgePosition = ImageBadgePlacement(
                    componentArg.onLargeCardBlock?.videoBadgePosition?.value ?: "",
                    componentArg.onLargeCardBlock?.videoBadgePosition?.label ?: ""
                ),
                position = position,
                promotions = promotions,
                internalLink = componentArg.onLargeCardBlock?.multiPricePromotion?.firstOrNull()?.let { p ->
                    val link = p.link
                    // Same link rule as the promo card, but based on the first multiPricePromotion
                    // entry instead of promotion.
                    val page = link?.internalLinkPages?.firstOrNull()
                    if (link != null && page != null) {
                        Link(
                            linkType = link.linkType,
                            title = page.uid,
                            url = page.url,
                            categoryId = if (componentArg.onLargeCardBlock?.multiPricePromotion?.firstOrNull()?.productListPage?.id == page.uid) {
                                p.productListPage?.categoryPicker?.firstOrNull()?.id
                            } else {
                                null
                            }
                        )
                    } else {
                        null
                    }
                }
            )
        }
        else -> null
    }
}
