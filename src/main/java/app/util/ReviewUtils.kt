/*
 * Turns personalized recommendation data into a carousel model and computes Poly1305 one-time
 * authentication tags. buildReviewSummary walks each recommendation's items in order and builds
 * one carousel item per non-null item. It fills product details, ratings, badges and social-proof
 * text from the lookup collections passed in. extractProductIds walks the same nesting to collect
 * product ids. computePoly1305Tag keeps a 130-bit accumulator in five 26-bit limbs and uses
 * readLeInt and writeLeInt to move little-endian 32-bit words between bytes and Longs.
 */
package app.util

import app.components.BffAppSettingItem
import app.components.Ingredients
import app.components.ModularBlockComponentData
import app.components.PromoDetails
import app.components.RecommendationPersonalizationCarousel
import app.components.RecommendationPersonalizationCarouselItem
import app.components.ShopProduct
import app.content.ListPrice2
import app.content.PromotionWithPrice
import app.content.RecommendationPersonalization
import datetime.Timestamp.Companion as TimestampParser
import kotlin.math.min
import ratings.RatingSummary as BazaarRating

fun buildReviewSummary(
    recommendations: List<RecommendationPersonalization?>?,
    allReviews: List<ModularBlockComponentData>?,
    ratings: List<BazaarRating>,
    productBadgeList: List<BffAppSettingItem>,
    socialProofTagData: MutableMap<String, String>
): RecommendationPersonalizationCarousel {

    // The headline and the add-to-bag flag come only from the first entry of allReviews; when
    // allReviews is null or empty, the headline is empty and the flag is false.
    val carouselHeader = if (allReviews.isNullOrEmpty()) "" else allReviews[0].headline
    // Null recommendations, null recommendation lists and null item lists each contribute nothing,
    // so a null input gives an empty carousel rather than an error; item order follows the input
    // nesting.
    val products = (recommendations?.flatMap { it?.recommendation ?: emptyList() }
        ?.flatMap { it?.items ?: emptyList() })?.map { item ->
        val rating = ratings.firstOrNull { it.productId == item?.product?.id }
        val imageUrl = item?.imageUrl ?: ""
        val product = item?.product?.let {
            // Missing fields default to empty strings, false or empty lists. List prices without a
            // value are dropped, null promotions are dropped, and a promotion with no price gets
            // 0.0.
            ShopProduct(
                id = it.id,
                name = try {
                    // The name field is taken from the brand text rendered as plain text; if
                    // parsing throws, the raw brand string is used unchanged.
                    TextProcessor.parse(it.brand ?: "").toPlainText()
                } catch (ex: Exception) {
                    it.brand ?: ""
                },
                    badgeIcon = if (!it.productBadgeData.isNullOrEmpty()) {
                        // productBadgeData takes precedence over productBadgeIcon; when the chosen
                        // key matches no badge type, badgeIcon is null and the other key is not
                        // tried.
                        productBadgeList.find { badge -> badge.type == it.productBadgeData }?.url
                    } else if (!it.productBadgeIcon.isNullOrEmpty()) {
                        productBadgeList.find { badge -> badge.type == it.productBadgeIcon }?.url
                    } else null,
                    isMemberExclusive = it.isMemberExclusive ?: false,
                    productType = it.productType ?: "",
                    price = it.listPrices?.mapNotNull { price -> (price as ListPrice2?)?.price?.value } ?: emptyList(),
                    salePrice = it.salePrice?.value,
                    productImage = emptyList(),
                    promoMessagingLabel = it.promotions?.mapNotNull { promo ->
                        (promo as PromotionWithPrice?)?.let { promotion ->
                            PromoDetails(
                                price = promotion.price?.value ?: 0.0,
                                startDate = TimestampParser.parse(promotion.startDate ?: ""),
                                endDate = TimestampParser.parse(promotion.endDate ?: ""),
                                promotionId = promotion.promotionId ?: "",
                                promoDescription = promotion.details ?: "",
                                name = promotion.name ?: "",
                                calloutMsg = promotion.calloutMsg ?: "",
                                alwaysShowCalloutMsg = promotion.alwaysShowCalloutMsg ?: false,
                            )
                        }
                    } ?: emptyList(),
                    scentScriptionEligibilityLabel = it.productFeatures?.autoRefresh ?: false,
                    availableForInStorePickup = it.availability?.deliveryOptions?.availableForPickup ?: false,
                    availableForShipping = it.availability?.deliveryOptions?.availableForShipping ?: false,
                    socialProofingBadge = false,
                    ratingsAndReviews = false,
                    productSize = it.productFeatures?.size ?: "",
                    overview = it.overview ?: "",
                    usage = it.usage ?: "",
                    ingredients = it.ingredients?.let { ingredient ->
                        Ingredients(
                            ingredientDescription = ingredient.description ?: "",
                            designatedList = ingredient.designatedList ?: "",
                            iln = ingredient.iln ?: "",
                            sds = ingredient.sds ?: "",
                            upc = ingredient.upc ?: ""
                        )
                    },
                    bazaarRating = rating,
                    fragranceDescription = it.productFeatures?.fragranceDescription,
                    socialProofingBadgeText = socialProofTagData[it.id],
                    isGiftCard = it.isGiftCard ?: false,
                    giftCardInfo = GiftCardInfoMapper.toGiftCardInfo(
                        isGiftCard = it.isGiftCard,
                        isVirtualGiftCard = it.isVirtual
                    )
                )
            }
            // Every non-null item is kept, even when it has no product
            item?.let {
                RecommendationPersonalizationCarouselItem(
                    imageUrl = imageUrl,
                    product = product,
                    recToken = it.recToken ?: ""
                )
            }
        }?.filterNotNull() ?: emptyList()

    // ArrayList(products) builds a new mutable list from the mapped items.
    return RecommendationPersonalizationCarousel(
        headline = carouselHeader,
        includeAddToBagButton = if(!allReviews.isNullOrEmpty()) allReviews[0].includeAddToBagButton else false,
        recommendations = ArrayList(products)

    )
}

/**
 * Returns a 16-byte Poly1305 tag: key bytes 0..15 give r after clamping, and bytes 16..31 give s,
 * which is added at the end. Any key size other than 32 throws IllegalArgumentException. For
 * example, an empty message skips the loop and leaves h at 0, so the tag equals key bytes 16..31.
 */
fun computePoly1305Tag(key: ByteArray, message: ByteArray): ByteArray {
    if (key.size != 32) {
        throw IllegalArgumentException("The key length in bytes must be 32.")
    }
    // mask keeps the low 26 bits of a value, which is the width of each limb.
    val mask = 67108863L
    // Clamped r, split into 26-bit limbs
    val r0 = readLeInt(0, key) and mask
    val r1 = (readLeInt(3, key) shr 2) and 67108611L
    val r2 = (readLeInt(6, key) shr 4) and 67092735L
    val r3 = (readLeInt(9, key) shr 6) and 66076671L
    val r4 = (readLeInt(12, key) shr 8) and 1048575L
    // Multiplying by 5 folds terms past 2^130 back in, since 2^130 is congruent to 5 modulo 2^130
    // - 5; computing these once saves work per block.
    val s1 = r1 * 5L
    val s2 = r2 * 5L
    val s3 = r3 * 5L
    val s4 = r4 * 5L
    val block = ByteArray(17)
    var h0 = 0L
    var h1 = 0L
    var h2 = 0L
    var h3 = 0L
    var h4 = 0L
    var i = 0
    while (i < message.size) {
        // Each pass consumes up to 16 bytes, and only the last block can be shorter.
        val length = min(16, message.size - i)
        message.copyInto(block, 0, i, i + length)
        // Append a 1 byte after the data and zero the rest of the block
        block[length] = 1
        if (length != 16) {
            block.fill(0, length + 1, 17)
        }
        val m0 = h0 + (readLeInt(0, block) and mask)
        val m1 = h1 + ((readLeInt(3, block) shr 2) and mask)
        val m2 = h2 + ((readLeInt(6, block) shr 4) and mask)
        val m3 = h3 + ((readLeInt(9, block) shr 6) and mask)
        // For a full block, block[16] is 1, which sets bit 128 of the block value. For a short
        // block, the 1 byte sits right after the data and block[16] is 0.
        val m4 = h4 + (((readLeInt(12, block) shr 8) and mask) or (block[16].toInt() shl 24).toLong())
        // The d values are the limbs of (h + block) * r, with wrapped terms scaled through s. Each
        // m limb stays near 27 bits and each r or s limb under 29 bits, so every sum fits in a
        // signed Long. Each d also takes the carry of the one before it.
        val d0 = m4 * s1 + m3 * s2 + m2 * s3 + m1 * s4 + m0 * r0
        val d1 = m4 * s2 + m3 * s3 + m2 * s4 + m1 * r0 + m0 * r1 + (d0 shr 26)
        val d2 = m4 * s3 + m3 * s4 + m2 * r0 + m1 * r1 + m0 * r2 + (d1 shr 26)
        val d3 = m4 * s4 + m3 * r0 + m2 * r1 + m1 * r2 + m0 * r3 + (d2 shr 26)
        val d4 = m4 * r0 + m3 * r1 + m2 * r2 + m1 * r3 + m0 * r4 + (d3 shr 26)
        h4 = d4 and mask
        // The overflow above limb 4 is multiplied by 5 and added to limb 0. Its carry goes into
        // limb 1, which may briefly exceed 26 bits until the next block or the final carry.
        val carry = (d4 shr 26) * 5L + (d0 and mask)
        h1 = (d1 and mask) + (carry shr 26)
        i += 16
        h2 = d2 and mask
        h3 = d3 and mask
        h0 = carry and mask
    }
    // Fully carry the accumulator
    val c2 = h2 + (h1 shr 26)
    // After this chain each limb fits in 26 bits, except that f1 may take a small carry from limb
    // 0.
    val f2 = c2 and mask
    val c3 = h3 + (c2 shr 26)
    val f3 = c3 and mask
    val c4 = h4 + (c3 shr 26)
    val f4 = c4 and mask
    val c0 = (c4 shr 26) * 5L + h0
    val f0 = c0 and mask
    val f1 = (h1 and mask) + (c0 shr 26)
    // Compute h + 5 - 2^130 and keep it only when it is not negative
    val g0 = f0 + 5L
    val g1 = f1 + (g0 shr 26)
    val g2 = f2 + (g1 shr 26)
    val g3 = f3 + (g2 shr 26)
    val g4 = f4 + (g3 shr 26) - 67108864L
    // keepH is all ones when g4 is negative, meaning h is below 2^130 - 5 and is kept, and zero
    // otherwise; this selects between f and g without a branch.
    val keepH = g4 shr 63
    val useG = keepH.inv()
    val t1 = (f1 and keepH) or (g1 and mask and useG)
    val t2 = (f2 and keepH) or (g2 and mask and useG)
    val t3 = (f3 and keepH) or (g3 and mask and useG)
    // Add s and serialize as four little-endian words
    val out0 = readLeInt(16, key) + (((f0 and keepH) or (g0 and mask and useG) or (t1 shl 26)) and 0xffffffffL)
    val out1 = readLeInt(20, key) + (((t1 shr 6) or (t2 shl 20)) and 0xffffffffL) + (out0 shr 32)
    val out2 = readLeInt(24, key) + (((t2 shr 12) or (t3 shl 14)) and 0xffffffffL) + (out1 shr 32)
    // Masking out3 drops the final carry, so the tag is (h + s) mod 2^128.
    val out3 = (readLeInt(28, key) + (((((g4 and useG) or (f4 and keepH)) shl 8) or (t3 shr 18)) and 0xffffffffL) + (out2 shr 32)) and 0xffffffffL
    val tag = ByteArray(16)
    writeLeInt(tag, out0 and 0xffffffffL, 0)
    writeLeInt(tag, out1 and 0xffffffffL, 4)
    writeLeInt(tag, out2 and 0xffffffffL, 8)
    writeLeInt(tag, out3, 12)
    return tag
}

/**
 * Reads four bytes at offset as an unsigned little-endian 32-bit value; for example, bytes 01 02
 * 03 04 give 0x04030201. offset + 3 must lie within the array, or indexing throws.
 */
fun readLeInt(offset: Int, bytes: ByteArray): Long {
    val low = (bytes[offset].toInt() and 0xff) or
        ((bytes[offset + 1].toInt() and 0xff) shl 8) or
        ((bytes[offset + 2].toInt() and 0xff) shl 16)
    return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
}

/**
 * Writes the low 32 bits of value as four little-endian bytes starting at offset; higher bits are
 * ignored, and offset + 3 must be in range.
 */
fun writeLeInt(bytes: ByteArray, value: Long, offset: Int) {
    var remaining = value
    var index = 0
    while (index < 4) {
        bytes[offset + index] = (remaining and 0xffL).toByte()
        index++
        remaining = remaining shr 8
    }
}

/**
 * Collects every non-null product id across all recommendations and items, in input order, and a
 * null receiver gives an empty array. Unlike buildReviewSummary, this skips items without a
 * product id, so positions need not line up with carousel items.
 */
fun List<RecommendationPersonalization?>?.extractProductIds(): Array<String> {
    return this?.mapNotNull {
        it?.recommendation?.flatMap { rec ->
            rec?.items?.mapNotNull { item ->
                item?.product?.id
            } ?: emptyList()
        }
    }?.flatten()?.toTypedArray() ?: emptyArray()
}
