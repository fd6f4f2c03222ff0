/*
 * Loads a product page for the owner's uid, then publishes it to the owner's mutable state and
 * reports analytics. A null result only swaps the state through a transformer and stops. Otherwise
 * it fetches badge text and, for gift cards, a price range, syncs the cart and reduces the state
 * with the loaded data. It then launches a follow-up task before sending screen, item-view and
 * detail-view events.
 */
package shop

import app.reducers.LoadedStateReducer
import app.ui.compose2.StateTransformer
import app.support.ParsingUtils
import app.support.TextLayoutUtils
import app.common.trackItemView
import app.common.trackScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProductDetailsLoader(private val owner: ShopRootState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val repo = owner.carouselRepository.value
        val result = repo.loadProductPage(owner.uid)
        val savedState = owner.state.value.uiState
        // Reload state is carried over only when the current UI state is InitialLoadSucceeded;
        // otherwise it is null.
        val localResult = savedState as? InitialLoadSucceeded
        val localContent = localResult?.reloadState

        if (result == null) {
            TextLayoutUtils.updateState(
                owner.mutableState, StateTransformer(23)
            )
            return
        }

        // look up the text for the product badge
        val social = owner.socialProofRepository.value
        val badgeIcon = result.productDetail?.badgeIcon
        val badgeText = social.lookupString(badgeIcon)

        val extra = if (result.productDetail?.isGiftCard == true)
            owner.loadPriceRange(owner)
        else
            null
        owner.syncCartStatus(owner, result)
        TextLayoutUtils.updateState(
            owner.mutableState, LoadedStateReducer(result, badgeText, localContent, extra, 5)
        )
        owner.coroutineScope.launch(block = ProductLoadedTask(owner))

        val pd = result.productDetail
        // Interpolating null fields yields the text "null", so a missing product type gives
        // "<name> null | example shop".
        val displayName = "${pd?.name} ${pd?.productType} | example shop"
        // The sale price wins; without it the first listed price is used, and the original price
        // below is always that first price.
        val priceInfo = pd?.salePrice ?: pd?.price?.firstOrNull()

        // Keys are added only for non-null values, so an empty detail yields an empty map.
        val params = buildMap {
            pd?.id?.let { put("product_id", ParsingUtils.wrapSingleton(it)) }
            pd?.name?.let { put("product_name", ParsingUtils.wrapSingleton(it)) }
            priceInfo?.let { put("product_price", ParsingUtils.wrapSingleton(it.toDouble())) }
            pd?.price?.firstOrNull()?.let {
                put(
                    "product_origin_price",
                    ParsingUtils.wrapSingleton(it.toDouble())
                )
            }
            pd?.productType?.let { put("product_category", ParsingUtils.wrapSingleton(it)) }
        }

        owner.trackScreen(displayName.lowercase(), params)

        val encoded = "${pd?.name} ${pd?.productType}"
        owner.analyticsTracker.trackItemView(
            encoded,
            pd?.id.toString(),
            "app/pdp/$encoded"
        )

        if (result.uid != null && pd != null) {
            owner.rendavoTracker.value.sendDetailViewEvent(pd.id, owner.uid)
        }
    }
}
