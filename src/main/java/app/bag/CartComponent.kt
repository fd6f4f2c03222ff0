package app.bag

import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.checkout4.CheckoutRepository
import app.compose.UnaryDispatchFunction
import app.component2.ComponentContext
import app.root.CheckoutRoot
import app.network.RewardsRepository
import app.pelrinix.ImageLoader
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right
import app.support.updateState
import app.util.AnalyticsTracker
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import shop.LinkOptions
import wallet.model.PromoDisplayItem
import wallet.model.RewardsAndOffersData
import wallet.model.SmallOffer

/**
 * The bag screen's component: the shopper's basket as the bag shows it ([cartStateFlow]), fetched from the cart
 * store, the session's basket state holder.
 */
class CartComponent(val componentContext: ComponentContext) : ComponentContext by componentContext {
    /** The cart store: the session's basket state holder, which the bag's basket and coupon jobs go through. */
    val cartStore: CheckoutRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { sessionConfig.koin.get<CheckoutRepository>() }

    val cartStateFlow = MutableValue(UiState(isLoading = true))

    val coroutineScope = AnalyticsTracker.coroutineScope(this)

    /** The scope of the bag's jobs, as its line callbacks name it. */
    val scope get() = coroutineScope

    /** The member's rewards, as the bag lists them (`rewardList`). */
    @JvmField
    val couponFlow = MutableValue(RewardListData().apply { rewardList = emptyList<Any>() })

    /** How many rewards the member has ([couponFlow]'s count). */
    val resumePauseFlow = MutableValue(0)

    /** The coupons on the basket. */
    val bannerFlow = MutableValue(CouponListData(emptyList()))

    /** The member's offers not yet applied to the basket. */
    val offerFlow = MutableValue(AvailablePromosListData(emptyList()))

    /** The offers and coupons applied to the basket. */
    val progressFlow = MutableValue(AppliedPromoListData(emptyList()))

    /** The coupon and offer work in flight; [IdleState] when none is. */
    val meltaToFlow = MutableValue<Any>(IdleState.instance)

    /** The member's offer whose coupon was last taken off the basket. */
    val selectedPromotion = MutableStateFlow<SmallOffer?>(null)

    /** The member's offers and rewards as a coupon's removal last refreshed them. */
    val promotionsState = MutableStateFlow<RewardsAndOffersData?>(null)

    /** The rewards' order figures: the basket's total when a reward coupon was applied. */
    val rewardsOrderFlow = MutableValue(RewardsOrderState(OrderRewardsStateInfo(null)))

    /** The basket's total as the service last answered it. */
    val finalTotal: String? get() = cartStore.basket.value?.orderTotalExact

    init {
        // The bag shows the basket as the server has it when it opens, then the member's offers and rewards.
        coroutineScope.launch {
            refreshBasket()
            refreshCart()
        }
        // The products saved for later on this device, and each basket that the cart store holds after a change (a
        // promo code, a line's store...).
        coroutineScope.launch(block = LoadSavedProductIdsCoroutine(this))
        coroutineScope.launch {
            // A basket the store forgets (an order placed) leaves the bag with none, and no error. The basket the store
            // holds as the bag opens is the first fetch's to show: taken here, it could clear that fetch's error.
            cartStore.basket.drop(1).collect { basket ->
                cartStateFlow.updateState(if (basket != null) ItemMapper(basket, 0) else UnaryDispatchFunction(14))
            }
        }
    }

    /** The member's offers and rewards service. */
    fun getCartProcessor(): RewardsRepository = sessionConfig.koin.get<RewardsRepository>()

    /** Refreshes the member's rewards and offers and the basket's coupons into the bag's states. */
    suspend fun refreshCart() = refreshCartContents()

    /** An applied coupon as the bag shows it: [calloutMessage] and [promotionDetails] are its price adjustment's. */
    fun buildCouponItem(coupon: CouponItem, calloutMessage: String?, promotionDetails: String?): AppliedCoupon =
        PromoDisplayItem(
            id = coupon.couponItemId,
            title = calloutMessage ?: coupon.code,
            subTitle = promotionDetails,
            applyCode = coupon.code,
            isApplied = true,
            couponItemId = coupon.couponItemId,
            code = coupon.code,
            type = coupon.type,
            description = "",
            bullet = null,
            statusCode = coupon.statusCode,
        )

    companion object {
        /** A member's offer as the bag offers it: applied by its online code, else its bar code. */
        fun toCartItemUi(offer: SmallOffer): CartItemUi {
            val code = offer.details.onlineOfferCode ?: offer.details.barCode ?: ""
            return PromoDisplayItem(
                id = offer.unreadId,
                title = offer.headline ?: offer.details.title ?: "",
                subTitle = offer.pinkTitle,
                applyCode = code,
                isApplied = false,
                code = code.ifBlank { null },
                type = CouponType.OFFER,
                description = offer.descriptionText ?: "",
                bullet = null,
            )
        }
    }

    fun getCartStore(): Any? = cartStore

    /** The basket service that the item removals go through: the cart store. */
    fun orderingRepository(): Any? = cartStore

    /** Whether a change to the basket is in flight; a removal sets [NotLoading] when it ends. */
    val loadingState = MutableStateFlow<Any>(NotLoading)

    /** Where failed basket changes are reported. */
    val logger: ErrorReporter by lazy { sessionConfig.koin.get<ErrorReporter>() }

    /**
     * A line's save for later: takes the line out of the basket; [callback] hears whether it went (the line's
     * callback then keeps its product on the device, or shows its error).
     */
    fun addItem(basketId: String, itemId: String, callback: (Boolean) -> Unit) {
        coroutineScope.launch { removeBasketItemContinuation(basketId, itemId, callback) }
    }

    /**
     * A promo code entered in the bag: applies [couponCode] to the basket; [onResult] hears whether it was applied,
     * the service's message when it was refused, and the code applied.
     */
    fun applyCouponCode(basketId: String, couponCode: String, onResult: (Boolean, String, String?) -> Unit) {
        coroutineScope.launch { applyCouponContinuation(this@CartComponent, basketId, couponCode, onResult) }
    }

    /** An applied coupon taken off the basket by its code; [onComplete] hears whether it came off. */
    fun removeCoupon(basketId: String, couponCode: String, onComplete: (Boolean) -> Unit) {
        coroutineScope.launch { removeCouponContinuation(basketId, couponCode, onComplete) }
    }

    /** Opens a line's product page. */
    fun onProductSelected(productId: String, options: LinkOptions?) = openPage(productId, options)

    /** The bag's checkout button: the root opens the checkout of the basket. */
    fun onCheckout() = enqueue(CheckoutRoot())

    /** The container's personalization engine tracker, which records the basket's lines after a line's change. */
    val imageLoader: ImageLoader by lazy { sessionConfig.koin.get<ImageLoader>() }

    /** The basket's item count after a line's change ([storeInteractor] hands it on). */
    val itemCount = MutableValue(0)
    val storeInteractor: (Int) -> Unit = { itemCount.value = it }

    /** Shows [message] in the root's snack bar. */
    fun showError(type: SnackBarType?, message: String) = showSnackBar(SnackBarStateData(true, type, message))

    /** Tracks a line's quantity change ([action]: cart_add or cart_remove), with the basket's totals once it has one. */
    fun trackAddToCart(
        action: String, ctaButton: String, productId: String, quantity: Int, wasPrice: Float, isPrice: Float,
        bopisIndicator: String, scentscriptionIndicator: String, productName: String, productCategory: String,
    ) {
        val basket = cartStore.basket.value
        AnalyticsTracker.trackEvent(this, action, mapOf(
            "CTA_Button" to ctaButton, "product_id" to productId, "product_quantity" to quantity, "product_price" to isPrice,
            "product_origin_price" to wasPrice, "bopis_indicator" to bopisIndicator,
            "scentscription_indicator" to scentscriptionIndicator, "product_name" to productName,
            "product_category" to productCategory,
        ) + (basket?.let { mapOf("cart_total_price" to it.subTotal, "cart_total_items" to it.getTotalItemCount()) } ?: emptyMap()))
    }

    /** Fetches the current basket into the bag's state; a failed fetch leaves the basket shown and sets the error. */
    suspend fun refreshBasket() {
        when (val result = (getCartStore() as CheckoutRepository).fetchCurrentBasket()) {
            is Right -> {
                // The basket the store holds: a fetch answered after a later change (a line's quantity) shows that change.
                val basket = cartStore.basket.value ?: result.value
                if (basket != null) cartStateFlow.updateState(ItemMapper(basket, 0))
                else cartStateFlow.update { it.copy(isLoading = false) }
            }
            is Left -> cartStateFlow.update { it.copy(isLoading = false, error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED) }
        }
    }
}
