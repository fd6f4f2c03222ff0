/*
 * Implements ProductRepository over shared services that loaders reach through it. Product pages
 * and carousels each load inside their own coroutineScope, so child work finishes before the call
 * returns. It also turns recommendation responses into bulk rating summaries and attaches ratings
 * to single products.
 */
package app.product

import app.components.ShopProduct
import app.content.RecommendationPersonalization
import app.flow2.ErrorReporter
import app.network.ApiConfig
import app.pdp.PdpContent
import app.ratings2.SocialProofRepository
import outcome.Success
import ratings.RatingSummary
import app.session.SessionStore
import app.settings.GlobalSettingsLoader
import app.components.ModularBlockData
import kotlinx.coroutines.coroutineScope

class CarouselRepository(
    val config: ApiConfig,
    val sessionStore: SessionStore,
    val errorReporter: ErrorReporter,
    internal val remote: SocialProofRepository,
    val productSource: GlobalSettingsLoader,
) : ProductRepository {
    /**
     * These interface members alias the constructor services, so both names reach the same
     * instances.
     */
    override val api: ApiConfig get() = config
    override val logger: ErrorReporter get() = errorReporter
    override val badgeService: SocialProofRepository get() = remote

    /** The product page: its product and its content blocks, loaded side by side. */
    suspend fun loadProductPage(productId: String): PdpContent =
        coroutineScope { ProductPageLoader(this@CarouselRepository, productId)(this) }

    /** A page block's recommendation carousel, its products asked of the personalization service (as [CarouselLauncher] loads it). */
    suspend fun loadCarousel(block: ModularBlockData): ModularBlockData? =
        coroutineScope { CarouselLauncher(this@CarouselRepository, block).launch(this) }

    override suspend fun completeProduct(product: ShopProduct?): ShopProduct? = enrichProduct(product)

    /**
     * Flattens personalizations to recommendations to items, keeps each non-null product id once
     * (a, b, a becomes a, b) and fetches their ratings in one call; any non-Success result gives
     * an empty list.
     */
    internal suspend fun collectProductIds(personalizations: List<RecommendationPersonalization?>?): List<RatingSummary> {
        val recommendations = personalizations.orEmpty().flatMap { it?.recommendation.orEmpty() }
        val items = recommendations.flatMap { it?.items.orEmpty() }

        val productIds = items.mapNotNull { it?.product?.id }.distinct()
        val result = remote.fetchBulkRatings(productIds)
        return if (result is Success) result.value as List<RatingSummary> else emptyList()
    }

    internal suspend fun enrichProduct(product: ShopProduct?): ShopProduct? {
        // A null product returns null; otherwise a copy carries the ratings fetched by its id.
        val target = product ?: return null
        return target.copy(bazaarRating = remote.fetchProductRatings(target.id))
    }
}
