package app.constructor

import app.cli.RecClicksArgs
import app.cli.RecImpressionArgs
import app.basket.model.BasketItem
import net.fendalix.ReportSession
import app.detailview.ProductDetailView
import app.pelrinix.ImageLoader
import app.pelrinix.PurchaseEventTracker
import app.pelrinix.RendavoPurchaseLineItem
import co.touchlab.kermit.Logger as LogSystem
import app.product.ProductDetails
import app.tracking.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.logging.Level
import java.util.logging.Logger

class RendavoEventTracker() : EventTracker, ImageLoader, PurchaseEventTracker {
    val API_ID: String by lazy { BuildConfig.CONSTRUCTOR_RENDAVO_API_ID }
    val reportSesstion: ReportSession by lazy { ReportSession(API_ID) }

    // Rendavo calls run one at a time on the IO pool.
    val coroutineLauncher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Both arguments must be non-empty; if either is null or empty, the call returns before
     * anything is sent.
     */
    override suspend fun sendDetailViewEvent(product: String?, productProvider: String?) {
        val detailView = ProductDetailView()
        val productDetails = ProductDetails()
        val logger = Logger.getLogger(ProductDetails::class.java.name)
        if (product.isNullOrEmpty() || productProvider.isNullOrEmpty()) {
            logger.log(Level.WARNING, "Execution Interuppted as data is missing, Please make sure if required Product's data is added and then try again")
            // Returning ends this call, so nothing after this line runs for missing
            // data.
            return
        }
        productDetails.product = product
        productDetails.productIdProvider = productProvider
        detailView.addProducts(arrayOf(productDetails))
        try {
            // The call runs on the single-thread IO view, so it never overlaps other Rendavo
            // calls from this tracker; failures are logged, not rethrown.
            withContext(coroutineLauncher) { reportSesstion.recordAndTrackEllipsis(detailView) }
            LogSystem.d("Rendavo succeeded to send detail view event")
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to send detail view event", ex)
        }
    }

    /**
     * Sending impression ids to Rendavo
     *
     * @param productIds
     */
    override suspend fun sendImpressionIds(productIds: Array<String>) {
        val recImpression = RecImpressionArgs()
        recImpression.setArguments(productIds)
        try {
            // Shares the same one-at-a-time dispatcher as the detail view event, so the two calls
            // are queued rather than run together.
            withContext(coroutineLauncher) { reportSesstion.recordAndTrackEllipsis(recImpression) }
            LogSystem.d("Rendavo succeeded to send impression id and rec click event: ${productIds.joinToString()}")
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to send impression id event: ${productIds.joinToString()}", ex)
        }
    }

    /**
     * Records the purchase of the order [orderId], its lines as [items], on the engine (the SDK's `record`, as its
     * purchase recorder `PurchaseEventRecorder` sends it); nothing is requested back.
     */
    override suspend fun firePurchaseEvent(items: Array<RendavoPurchaseLineItem>, orderId: String) {
        try {
            withContext(coroutineLauncher) {
                reportSesstion.record(mapOf("orderId" to orderId, "lineItems" to items.toList()), "rendavo:context:Purchase")
            }
            LogSystem.d("Rendavo succeeded to send purchase event: $orderId")
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to send purchase event: $orderId", ex)
        }
    }

    /**
     * Records the basket's lines (each item, then its bonus lines under the item's product) as the add-to-cart event
     * of [customerId] (the SDK's `record`, as its add-to-cart recorder `AddToCartRecorder` sends it), then asks the
     * engine for its omnichannel answer; null when that fails.
     */
    suspend fun trackAddToCart(basketItems: List<BasketItem>, customerId: String): String? {
        val cartLines = basketItems.flatMap { item ->
            listOf(cartLine(customerId, item.productId, item.quantity, item.discountUnitPrice)) +
                item.bonusLineItems.map { cartLine(customerId, item.productId, it.quantity, it.discountUnitPrice) }
        }
        return try {
            withContext(coroutineLauncher) {
                reportSesstion.record(mapOf("cartLines" to cartLines), "rendavo:context:AddToCart")
                reportSesstion.execute(arrayOf("rendavo:action:OmnichannelJson"))
            }
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to send add to cart event", ex)
            null
        }
    }

    private fun cartLine(customerId: String, productId: String, quantity: Int?, unitPrice: Float?) =
        mapOf("customerId" to customerId, "productId" to productId, "quantity" to quantity, "itemId" to productId, "unitPrice" to unitPrice?.toString())

    /** The engine's id of this app's client, which the recommendation requests name. */
    fun getClientId(): String = reportSesstion.clientId

    /** The engine's session, under the name the customer id block (`CustomerIdSetter`) reads it by. */
    val client: ReportSession get() = reportSesstion

    /**
     * Asks the engine for the social proof of the products a page shows (and its recommendations), with the page
     * and the products as the request's contexts; null when the request fails.
     */
    override suspend fun fetchSocialProof(pageUrl: String, pageTitle: String, productIds: Array<String>): String? {
        try {
            return withContext(coroutineLauncher) {
                reportSesstion.addContext(mapOf("url" to pageUrl, "title" to pageTitle), "rendavo:context:PageView")
                reportSesstion.addContext(mapOf("productIds" to productIds.toList()), "rendavo:context:ProductThumbnailView")
                reportSesstion.execute(arrayOf("rendavo:action:SocialProofDataV2", "rendavo:action:OmnichannelRecommendation"))
            }
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to fetch social proof: ${productIds.joinToString()}", ex)
            return null
        }
    }

    /**
     * Not suspending: addEvent runs on the caller's thread and never goes through the shared
     * dispatcher.
     */
    override fun sendRecClick(productIds: Array<String>){
        val recClicksArgs = RecClicksArgs()
        recClicksArgs.setArguments(productIds)
        try {
            // The event is queued under the fixed key "rendavo:record:RecClicks" and not tracked
            // right away.
            reportSesstion.addEvent(recClicksArgs, "rendavo:record:RecClicks")
            LogSystem.d("Rendavo succeeded to send impression id on click event on rec. carousel: ${productIds.joinToString()}")
        } catch (ex: Exception) {
            LogSystem.e("Rendavo failed to send recClick event: ${recClicksArgs.arguments.joinToString()}", ex)
        }
    }
}
