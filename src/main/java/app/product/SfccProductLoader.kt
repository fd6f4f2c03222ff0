package app.product

import app.domain.ImageType
import app.domain.ProductDetail
import app.domain.ProductVariant
import app.domain.PromoMessage
import app.functions.HtmlParser
import app.functions.LabelMapper
import app.graphql.ProductQuery
import app.images.ImageMapper
import app.result.Failure
import app.result.Success
import app.time.DateParser
import com.squareup.picasso.r_2

class SfccProductLoader(val repository: ProductRepository, val productId: String) {

    /**
     * Returns whatever completeProduct gives for null when the query fails, and null without
     * calling it when the response itself is null.
     */
    suspend operator fun invoke(): ProductDetail? {
        val siteId = repository.siteProvider.currentSiteId()
        val response = when (val result = repository.api.client.query(ProductQuery(productId, siteId), false)) {
            is Success -> result.value
            is Failure -> {
                r_2.t(result.error, "Failed to load SFCC Content for PDP page", null, 10, repository.logger)
                null
            }
        } ?: return null

        // Both URL parts are null when the product is absent, so the badge URL then holds the text
        // "null".
        val categoryId = response.data?.product?.let { it.categoryId ?: "" }
        val productName = response.data?.product?.let {
            val raw = it.name
            // Markup is stripped from the name; if parsing throws, the raw name is used so a bad
            // fragment never drops the product.
            try {
                HtmlParser.parse(raw ?: "").text()
            } catch (e: Exception) {
                raw ?: ""
            }
        }
        // Badges are fetched before the product is mapped, and only for the requested id; the
        // lookup below uses product.id, which may differ.
        val badges = repository.badgeService.fetchBadges(
            "https://www.store.example/c/$categoryId/$productName",
            "Category",
            arrayOf(productId)
        )

        val detail = response.data?.product?.let { product ->
            val name = try {
                HtmlParser.parse(product.name ?: "").text()
            } catch (e: Exception) {
                product.name ?: ""
            }
            val subtitle = product.titleOverride ?: product.title
            val category = product.categoryId ?: ""
            // Null price entries are discarded rather than turned into zero.
            val prices = product.prices?.mapNotNull { it?.price?.value } ?: emptyList()
            val rating = product.rating?.value
            // Only high-resolution images are kept, and those the mapper rejects are skipped.
            val images = product.images.mapNotNull { image ->
                if (image.viewType == ImageType.HIRES.key) {
                    ImageMapper.map(null, null, image.url, image.alt).value
                } else {
                    null
                }
            }
            val id = product.id
            val badge = badges[id]
            val variants = product.variants?.mapNotNull { variant ->
                variant?.let {
                    val sku = it.sku ?: ""
                    val variantName = try {
                        HtmlParser.parse(it.name ?: "").text()
                    } catch (e: Exception) {
                        it.name ?: ""
                    }
                    // A variant with no price gets 0.0, so a zero price may mean missing data.
                    val price = it.price?.amount ?: 0.0
                    val size = it.size ?: ""
                    // Missing dates are parsed from an empty string; the result depends on
                    // DateParser.
                    val availableFrom = DateParser.parse(it.availableFrom ?: "")
                    val availableUntil = DateParser.parse(it.availableUntil ?: "")
                    val imageUrl = it.imageUrl ?: ""
                    val isAvailable = it.isAvailable ?: false
                    ProductVariant(price, availableFrom, availableUntil, sku, variantName, size, imageUrl, isAvailable)
                }
            } ?: emptyList()
            val promotion = product.promotion
            val promotionActive = promotion?.isActive ?: false
            val availability = product.availability
            val inStore = availability?.status?.isInStore ?: false
            val online = availability?.status?.isOnline ?: false
            val description = try {
                HtmlParser.parse(product.description ?: "").text()
            } catch (e: Exception) {
                product.description ?: ""
            }
            val details = try {
                HtmlParser.parse(product.details ?: "").text()
            } catch (e: Exception) {
                product.details ?: ""
            }
            val isNew = product.isNew ?: false
            val isLimited = product.isLimited ?: false
            val promotionLabel = promotion?.label ?: ""
            val promoMessage = product.promoMessage?.let { message ->
                val headline = try {
                    HtmlParser.parse(message.headline ?: "").text()
                } catch (e: Exception) {
                    message.headline ?: ""
                }
                PromoMessage(
                    headline,
                    message.body ?: "",
                    message.linkText ?: "",
                    message.linkUrl ?: "",
                    message.imageUrl ?: ""
                )
            }
            // Null when there is no promotion or it has no message; a parse failure falls back to
            // the raw message.
            val promotionText = if (promotion != null) {
                try {
                    promotion.message?.let { HtmlParser.parse(it).text() }
                } catch (e: Exception) {
                    promotion.message
                }
            } else {
                null
            }
            val labels = LabelMapper.map(product.isLimited, product.labels)
            // The two false flags are fixed here and never derived from the response.
            ProductDetail(
                id, name, subtitle, isNew, category, prices, rating, images, false, false, variants,
                promotionActive, inStore, online, promotionLabel, description, details, promoMessage,
                null, promotionText, badge, isLimited, labels
            )
        }
        return repository.completeProduct(detail)
    }
}
