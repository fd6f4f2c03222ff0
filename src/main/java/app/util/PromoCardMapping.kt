package app.util

import androidx.compose.runtime.Composable
import app.components.BffBadgeData
import app.components.BffColorData
import app.components.BffExternalLinkData
import app.components.BffInternalLinkData
import app.components.BffLinkData
import app.components.BffOverlayLinkData
import app.components.ImageBadgePlacement
import app.components.LargeCardMultiPricePromo
import app.components.LargeCardPromo
import app.components.LargeCardThematic
import app.components.Price
import app.components.Promotion
import app.components.SessionSnapshot
import app.compose3.Annotation
import app.support.BottomSheetComponent
import app.content.OnLargeCardBlock
import app.deferred.DeferredSource
import app.links.Link
import app.mapping.validation.ModelMapperResult
import app.monitoring.ResourceCount
import app.product.ui.ProductCardUi
import app.product3.BaseSingle
import app.reflect.Descriptor
import app.compose3.OverlayVisibility
import app.signature.FieldInsn
import app.signature.MethodInsn
import app.ui.root.HttpStatusException
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

// Moved as they stand from PromoUtils.kt: the promotion sheet, a RUM resource count parse (its parseCount clashes with
// ComposeLayouts' parseCount(JsonObject?), in), an instruction's descriptor and a large card's promotion mapping
// (app.support.BottomSheetComponent, app.monitoring.ResourceCount, app.reflect.Descriptor, app.signature.FieldInsn/
// MethodInsn, app.links.Link, app.deferred.DeferredSource, the Compose screens' listed app.product3.BaseSingle, ProductCardUi as an
// object, in no file).
/**
 * The sheet opens half-expanded and can be dismissed. Its body is the header text built from title
 * and desc.
 */
object PromoUtils {

    /**
     * Shows a dismissible, half-expanded bottom sheet with an optional title and description.
     *
     * @param [title] Optional sheet title, not shown when null or empty.
     * @param [desc] Optional description shown below the title, not shown when null or empty.
     * @param [onDismiss] Invoked when the sheet is closed.
     */
    @Composable
    fun showDismissibleSheet(
        title: String?,
        desc: String?,
        onDismiss: () -> Unit
    ) = BottomSheetComponent(
        height = OverlayVisibility.HALF_EXPANDED,
        ctas = { renderHeaderText(title, desc) },
        onCloseButtonClick = { onDismiss() },
        sheetIsDismissible = true
    )

}
/**
 * Reads "count" as a Long. A missing key, a JSON null, a value that is not a number, or a
 * non-primitive value all surface as JsonParseException, with the original exception kept as the
 * cause.
 */
fun parseCount(json: JsonObject): ResourceCount {
    return try {
        // get returns null for a missing key, so asLong throws NullPointerException. A JSON null
        // or an array throws IllegalStateException or UnsupportedOperationException, and text that
        // is not a number throws NumberFormatException.
        val count = json.get("count").asLong
        ResourceCount(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Resource", e)
    }
}

/**
 * The descriptor is the name followed directly by desc for FieldInsn, and the name, then "#", then
 * desc for MethodInsn. Any other Annotation throws.
 */
fun descriptorOf(annotation: Annotation): Descriptor = when (annotation) {
    is FieldInsn -> Descriptor(annotation.name + annotation.desc)
    is MethodInsn -> Descriptor(annotation.name + "#" + annotation.desc)
    else -> throw HttpStatusException(20)
}

/**
 * Builds one card from this block; the position argument is passed through unchanged as
 * offerPosition. The card class depends on type: "thematic" gives LargeCardThematic, "promo" gives
 * LargeCardPromo, and any other value, null included, gives LargeCardMultiPricePromo.
 */
fun OnLargeCardBlock.toPromo(
    position: Int
): SessionSnapshot {
    // Deeplinks come from the pages of the card link target. Null pages are dropped first, then
    // any page that parseInternalLink cannot turn into a value is dropped. A missing link, target
    // or page list gives an empty list, not null.
    val deeplinks =
        cardLink?.target?.pages?.filterNotNull()?.map {
            BaseSingle.parseInternalLink(
                it.id,
                it.type,
                it.slug,
                it.name,
                it.category
            ).value
        }?.filterNotNull() ?: emptyList()
    // The promotion list is built from the type before the card class is picked, so a "thematic"
    // card still computes it and then discards it. A "multi-price promo" block reads only
    // multiPricePromotions, even when promotions is also set. Any other type reads promotions, and
    // if neither applies the result is an empty list, never null.
    val promotionResult = when {
        type == "multi-price promo" -> {
            multiPricePromotions?.filterNotNull()?.map { deal ->
                val prices = deal.prices?.filterNotNull()?.map {
                    // Missing numeric fields default to 0.0 and missing strings to "", so a price
                    // with no data still produces an entry rather than being skipped.
                    Price(
                        minQty = it.minQty ?: 0.0,
                        price = it.price ?: 0.0,
                        saving = it.saving ?: 0.0,
                        link = it.link ?: "",
                        type = it.type ?: ""
                    )
                } ?: emptyList()
                // The result of promotionTypeOf is passed to offerType, and the rest of the
                // promotion fields are copied as they are, nulls included.
                val isOfferActive = promotionTypeOf(deal.promotionType)
                Promotion(
                    dealId = deal.dealId,
                    title = deal.title,
                    imgUrl = deal.imageUrl,
                    alt = deal.altText,
                    offerType = isOfferActive,
                    promotionId = deal.promotionId,
                    prices = prices,
                    promoType = deal.cta?.promoType,
                    destination = deal.cta?.destination,
                    action = deal.cta?.action,
                    heading = deal.heading,
                    commentary = deal.commentary,
                    endDate = deal.endDate
                )
            }?.filterNotNull()
        }
        // This branch is taken for every type other than "multi-price promo" once promotions is
        // non-null, including "thematic" and types that end up as LargeCardMultiPricePromo.
        promotions != null -> {
            promotions?.filterNotNull()?.map { deal ->
                val prices = deal.prices?.filterNotNull()?.map {
                    Price(
                        minQty = it.minQty ?: 0.0,
                        price = it.price ?: 0.0,
                        saving = it.saving ?: 0.0,
                        link = it.link ?: "",
                        type = it.type ?: ""
                    )
                } ?: emptyList()
                val isOfferActive = promotionTypeOf(deal.promotionType)
                Promotion(
                    dealId = deal.dealId,
                    title = deal.title,
                    imgUrl = deal.imageUrl,
                    alt = deal.altText,
                    offerType = isOfferActive,
                    promotionId = deal.promotionId,
                    prices = prices,
                    promoType = deal.cta?.promoType,
                    destination = deal.cta?.destination,
                    action = deal.cta?.action,
                    heading = deal.heading,
                    commentary = deal.commentary,
                    endDate = deal.endDate
                )
            }
        }
        else -> null
    } ?: emptyList()
    return when {
        type == "thematic" -> {
            val style = ProductCardUi.parseBannerStyle(
                bannerStyle?.textColor,
                bannerStyle?.backgroundColor,
                bannerStyle?.accentColor,
                bannerStyle?.theme
            )
            // The badge is taken only from the first entry of badges; later badges are ignored.
            // Missing colour hex values are passed to cardTypeOf as "".
            val badge = BffBadgeData(
                size = badges?.firstOrNull()?.label,
                icon = BffColorData.cardTypeOf(badges?.firstOrNull()?.iconColor?.hex ?: ""),
                backgroundColor = BffColorData.cardTypeOf(badges?.firstOrNull()?.backgroundColor?.hex ?: ""),
                fontColor = badges?.firstOrNull()?.fontColor
            )
            // A missing alignment gives "" for both axes instead of null.
            val badgePosition = ImageBadgePlacement(
                x = badgeAlignment?.horizontal ?: "",
                y = badgeAlignment?.vertical ?: ""
            )
            val ctaPosition = ImageBadgePlacement(
                x = ctaAlignment?.horizontal ?: "",
                y = ctaAlignment?.vertical ?: ""
            )
            val linkLabel = cardLink?.target?.label
            val href = cardLink?.target?.href
            val endpoint = cardLink?.endpoint
            // Maps the link type to a link model; failures carry an error message instead of a value.
            val linkResult: ModelMapperResult<BffLinkData> = when (cardLink?.target?.linkType) {
                // A link type of null, an external type with no href, or an unknown type each give
                // a null value plus an error message. Only the value is read below, so in all of
                // these cases the card has a null entity.
                null -> ModelMapperResult(null, listOf("Missing Link Type"))
                "internal link", "internal-link" -> {
                    // The endpoint id is used only when the first deeplink's page id equals the
                    // endpoint's pageId; otherwise it is null. With no deeplinks it is also null,
                    // since firstOrNull gives null.
                    val endpointKey: String? = deeplinks.firstOrNull()?.let { page ->
                        if (page.id == endpoint?.pageId) {
                            endpoint?.values?.firstOrNull()?.id
                        } else {
                            null
                        }
                    }
                    // Internal links are always built, even when deeplinks is empty. A missing
                    // label or href becomes "".
                    ModelMapperResult(
                        BffInternalLinkData(
                            deeplinks = deeplinks,
                            pageId = linkLabel ?: "",
                            URL = href ?: "",
                            endpointId = endpointKey
                        ),
                        emptyList()
                    )
                }
                "external link", "external-link" ->
                    if (href == null) {
                        ModelMapperResult(null, listOf("Missing Href Type"))
                    } else {
                        ModelMapperResult(
                            BffExternalLinkData(
                                destination = linkLabel ?: "",
                                URL = href
                            ),
                            emptyList()
                        )
                    }
                "external overlay", "external-overlay" ->
                    if (href == null) {
                        ModelMapperResult(null, listOf("Missing Href Type"))
                    } else {
                        ModelMapperResult(
                            BffOverlayLinkData(
                                destination = linkLabel ?: "",
                                URL = href
                            ),
                            emptyList()
                        )
                    }
                else -> ModelMapperResult(null, listOf("Link Type did not match"))
            }
            // The error list in linkResult is not read here; only the mapped value reaches the
            // card.
            val link = linkResult.value
            // The video poster is built with null height and width, an empty description, and only
            // its url. The same media block is repeated in all three branches.
            val image = DeferredSource.mediaResult(
                media?.altText,
                DeferredSource.imageResult(
                    media?.image?.height,
                    media?.image?.width,
                    media?.image?.url,
                    media?.image?.description
                ).value,
                DeferredSource.videoResult(
                    media?.video?.url,
                    media?.video?.streamUrl,
                    media?.video?.fallbackUrl,
                    media?.video?.assetId,
                    media?.video?.duration,
                    DeferredSource.imageResult(
                        null,
                        null,
                        media?.video?.poster?.url,
                        ""
                    ).value
                ).value
            ).value
            LargeCardThematic(
                id = id,
                media = image,
                th = style,
                posLinks = label,
                badge = badge,
                position = badgePosition,
                ctaPosition = ctaPosition,
                offerPosition = position,
                topic = cardLink?.title,
                items = cardLink?.subtitle,
                entity = link,
                tCommentary = cardLink?.description
            )
        }
        // The promo card takes its entry link from promotions, even though promotionResult may
        // have been built from multiPricePromotions.
        type == "promo" -> {
            val style = ProductCardUi.parseBannerStyle(
                bannerStyle?.textColor,
                bannerStyle?.backgroundColor,
                bannerStyle?.accentColor,
                bannerStyle?.theme
            )
            val badge = BffBadgeData(
                size = badges?.firstOrNull()?.label,
                icon = BffColorData.cardTypeOf(badges?.firstOrNull()?.iconColor?.hex ?: ""),
                backgroundColor = BffColorData.cardTypeOf(badges?.firstOrNull()?.backgroundColor?.hex ?: ""),
                fontColor = badges?.firstOrNull()?.fontColor
            )
            val badgePosition = ImageBadgePlacement(
                x = badgeAlignment?.horizontal ?: "",
                y = badgeAlignment?.vertical ?: ""
            )
            val ctaPosition = ImageBadgePlacement(
                x = ctaAlignment?.horizontal ?: "",
                y = ctaAlignment?.vertical ?: ""
            )
            val image = DeferredSource.mediaResult(
                media?.altText,
                DeferredSource.imageResult(
                    media?.image?.height,
                    media?.image?.width,
                    media?.image?.url,
                    media?.image?.description
                ).value,
                DeferredSource.videoResult(
                    media?.video?.url,
                    media?.video?.streamUrl,
                    media?.video?.fallbackUrl,
                    media?.video?.assetId,
                    media?.video?.duration,
                    DeferredSource.imageResult(
                        null,
                        null,
                        media?.video?.poster?.url,
                        ""
                    ).value
                ).value
            ).value
            // Link of the first promotion's first category item; the endpoint id is taken only when the ids match.
            val promoActionPos =
                promotions?.firstOrNull()?.category?.let { category ->
                    category.items?.firstOrNull()?.let { first ->
                        val linkId = promotions?.firstOrNull()?.linkTarget?.id
                        // The url is the first category item's id. marketLocale is filled only
                        // when the first promotion's linkTarget id equals that item id; otherwise
                        // it is null.
                        Link(
                            title = category.title,
                            url = first.id,
                            destination = first.name,
                            marketLocale = if (linkId == first.id) {
                                promotions?.firstOrNull()?.linkTarget?.values?.firstOrNull()?.id
                            } else {
                                null
                            }
                        )
                    }
                }
            LargeCardPromo(
                id = id,
                backImage = image,
                style = style,
                posLinks = label,
                badge = badge,
                badgePosition = badgePosition,
                ctaPosition = ctaPosition,
                offerPosition = position,
                promotions = promotionResult,
                entry = promoActionPos
            )
        }
        else -> {
            val style = ProductCardUi.parseBannerStyle(
                bannerStyle?.textColor,
                bannerStyle?.backgroundColor,
                bannerStyle?.accentColor,
                bannerStyle?.theme
            )
            val badge = BffBadgeData(
                size = badges?.firstOrNull()?.label,
                icon = BffColorData.cardTypeOf(badges?.firstOrNull()?.iconColor?.hex ?: ""),
                backgroundColor = BffColorData.cardTypeOf(badges?.firstOrNull()?.backgroundColor?.hex ?: ""),
                fontColor = badges?.firstOrNull()?.fontColor
            )
            val badgePosition = ImageBadgePlacement(
                x = badgeAlignment?.horizontal ?: "",
                y = badgeAlignment?.vertical ?: ""
            )
            val ctaPosition = ImageBadgePlacement(
                x = ctaAlignment?.horizontal ?: "",
                y = ctaAlignment?.vertical ?: ""
            )
            val image = DeferredSource.mediaResult(
                media?.altText,
                DeferredSource.imageResult(
                    media?.image?.height,
                    media?.image?.width,
                    media?.image?.url,
                    media?.image?.description
                ).value,
                DeferredSource.videoResult(
                    media?.video?.url,
                    media?.video?.streamUrl,
                    media?.video?.fallbackUrl,
                    media?.video?.assetId,
                    media?.video?.duration,
                    DeferredSource.imageResult(
                        null,
                        null,
                        media?.video?.poster?.url,
                        ""
                    ).value
                ).value
            ).value
            // Link of the first multi-price promotion's first category item; the endpoint id is taken only when the ids match.
            val promoActionPos =
                multiPricePromotions?.firstOrNull()?.category?.let { category ->
                    category.items?.firstOrNull()?.let { first ->
                        val linkId = multiPricePromotions?.firstOrNull()?.linkTarget?.id
                        // This mirrors the promo branch but reads multiPricePromotions, which can
                        // be null here because any type other than "thematic" and "promo" reaches
                        // this branch.
                        Link(
                            title = category.title,
                            url = first.id,
                            destination = first.name,
                            marketLocale = if (linkId == first.id) {
                                multiPricePromotions?.firstOrNull()?.linkTarget?.values?.firstOrNull()?.id
                            } else {
                                null
                            }
                        )
                    }
                }
            LargeCardMultiPricePromo(
                id = id,
                backImage = image,
                style = style,
                posLinks = label,
                badge = badge,
                badgePosition = badgePosition,
                ctaPosition = ctaPosition,
                offerPosition = position,
                promotions = promotionResult,
                entry = promoActionPos
            )
        }
    }
}
