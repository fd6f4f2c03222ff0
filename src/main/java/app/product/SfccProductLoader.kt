/*
 * Queries product data for the current site, turns it into a shop product and hands that to the
 * repository for completion. A failed query is logged and returns null before completeProduct is
 * reached, while a successful response without a product still reaches completeProduct with null.
 * Social proof badges are fetched first, from a URL built from the product type and name, and are
 * then looked up by product id. HTML text fields are reduced to plain text, falling back to the
 * raw text when parsing throws.
 */
package app.product

import app.components.BffImageData
import app.components.Ingredients
import app.components.PromoDetails
import app.components.ShopProduct as ProductDetail
import app.content.Image2
import app.content.ListPrice2
import app.content.PdpSfccContentQuery as ProductQuery
import app.content.ProductData
import app.content.Promotion2
import app.store.Left as Failure
import app.store.Right as Success
import app.util.TextProcessor as HtmlParser
import com.squareup.picasso.r_2
import datetime.Timestamp.Companion as DateParser

class SfccProductLoader(val repository: ProductRepository, val productId: String) {
    private val HIRES = "hires"

    suspend operator fun invoke(): ProductDetail? {
        val siteId = repository.siteProvider.currentSiteId()
        // A success whose value is null also ends the load with null through the elvis below.
        val response = when (val result = repository.api.client.query(ProductQuery(productId, siteId), false)) {
            is Success -> result.value
            is Failure -> {
                r_2.t(result.value, "Failed to load SFCC Content for PDP page", null, 10, repository.logger)
                null
            }
        } ?: return null
        val data = response.body as ProductData?

        val categoryId = data?.product?.let { it.productType ?: "" }
        val productName = data?.product?.let {
            val raw = it.name
            try {
                HtmlParser.parse(raw ?: "").toPlainText()
            } catch (e: Exception) {
                raw ?: ""
            }
        }
        // The badge request names only this product id; its result is read below by the product's
        // own id.
        val badges = repository.badgeService.fetchSocialProof(
            "https://www.store.example/c/$categoryId/$productName",
            "Category",
            arrayOf(productId)
        )

        // Without a product in the data, detail stays null, and that null still goes to
        // completeProduct.
        val detail = data?.product?.let { product ->
            val name = try {
                HtmlParser.parse(product.name ?: "").toPlainText()
            } catch (e: Exception) {
                product.name ?: ""
            }
            val subtitle = product.productBadgeData ?: product.productBadgeIcon
            val category = product.productType ?: ""
            // Entries that are null or lack a price value are dropped. For example, one price of
            // 10.0, one null entry and one entry with no price give [10.0], and a missing list
            // gives an empty one.
            val prices = product.listPrices?.mapNotNull { (it as ListPrice2?)?.price?.value } ?: emptyList()
            val rating = product.salePrice?.value
            // Only high-resolution images are kept.
            val images = product.images.mapNotNull { image ->
                (image as Image2).takeIf { it.imageType == HIRES }?.let { BffImageData(null, null, it.altText ?: "", it.path ?: "") }
            }
            val id = product.id
            // Null when the badge result has no entry for this id.
            val badge = badges[id]
            // A missing promotion list gives an empty list, and a null entry is skipped rather
            // than turned into a default promotion.
            val variants = product.promotions?.mapNotNull { variant ->
                (variant as Promotion2?)?.let {
                    // A promotion with no price gets 0.0, so a zero price may mean missing data.
                    val price = it.price?.value ?: 0.0
                    PromoDetails(
                        it.promotionId ?: "", it.details ?: "", price, it.name ?: "",
                        it.startDate?.let(DateParser::parse), it.endDate?.let(DateParser::parse),
                        it.calloutMsg ?: "", it.alwaysShowCalloutMsg ?: false
                    )
                }
            } ?: emptyList()
            val promotionActive = product.productFeatures?.autoRefresh ?: false
            val availability = product.availability?.deliveryOptions
            // Pickup and shipping each default to false when availability, its delivery options or
            // the flag itself is absent.
            val inStore = availability?.availableForPickup ?: false
            val online = availability?.availableForShipping ?: false
            // Description comes from the overview and details from the usage text; missing text
            // becomes an empty string before parsing.
            val description = try {
                HtmlParser.parse(product.overview ?: "").toPlainText()
            } catch (e: Exception) {
                product.overview ?: ""
            }
            val details = try {
                HtmlParser.parse(product.usage ?: "").toPlainText()
            } catch (e: Exception) {
                product.usage ?: ""
            }
            // Both flags default to false when the response leaves them out.
            val isNew = product.isMemberExclusive ?: false
            val isLimited = product.isGiftCard ?: false
            val promotionLabel = product.productFeatures?.size ?: ""
            // Null when the product has no ingredients; otherwise each missing field becomes an
            // empty string.
            val promoMessage = product.ingredients?.let { message ->
                Ingredients(message.description ?: "", message.designatedList ?: "", message.iln ?: "", message.sds ?: "", message.upc ?: "")
            }
            // Null when there is no description; a parse failure falls back to the raw text.
            val promotionText = product.productFeatures?.fragranceDescription?.let {
                try {
                    HtmlParser.parse(it).toPlainText()
                } catch (e: Exception) {
                    it
                }
            }
            // The two false flags are fixed here and never derived from the response; the rating and the gift card's
            // kind are left for completeProduct and the gift card's own load.
            ProductDetail(
                id, name, subtitle, isNew, category, prices, rating, images, false, false, variants,
                promotionActive, inStore, online, promotionLabel, description, details, promoMessage,
                null, promotionText, badge, isLimited
            )
        }
        // Receives the assembled product, or null when the response carried none.
        return repository.completeProduct(detail)
    }
}
