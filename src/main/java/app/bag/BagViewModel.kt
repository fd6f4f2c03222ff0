/*
 * Backs the shopping bag screen by holding its state in a set of MutableValue holders: screen
 * state, loading status, coupons, offers, rewards, accelerators, a refresh counter and the sign-in
 * state. The repositories it needs are resolved lazily from BagDependencies, and some are forced
 * during construction. Actions that change the basket move the loading state to in-progress, then
 * launch a job on the component's coroutine scope and pass the caller's callback on to it.
 * refreshState reloads the rewards data and the basket, then writes the results back into the
 * holders. While the screen is resumed, init keeps it in step with sign-in changes and basket
 * updates.
 */
package app.bag

import app.basket.model.CouponItem
import app.basket.model.CouponType
import app.checkout4.CheckoutRepository
import app.common.StateUpdates
import app.component.base.ScreenTracker
import app.component.createComponentScope
import app.component.trackEvent
import app.component2.ComponentContext
import app.basket.model.GiftCardDetails
import app.bag.UiState
import app.navigation.ScreenFunction
import app.network.RewardsRepository
import app.loading.OfferOptInService
import app.snackbar.SnackBarStateData
import app.snackbar.SnackBarType
import app.store.Left
import app.store.Right
import app.user.UserRepository
import app.util.analyticsValue
import app.util.formatExpiryDate
import app.util.scopeCallback
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.ObserveLifecycleMode
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.launch
import wallet.model.PromoDisplayItem
import wallet.model.Reward
import wallet.model.SmallOffer
import wallet.model.WalletCoupon

/**
 * Screen model tracked under "cart" for both ScreenTracker labels; it delegates ComponentContext
 * to the context it is given, so lifecycle and snackbar calls go to that context.
 */
class BagViewModel(
    val componentContext: ComponentContext,
    val cartInteractor: BasketActionLambda,
    val couponInteractor: BasketActionLambda,
    val orderInteractor: BasketActionLambda,
    val storeInteractor: BasketActionLambda2,
    val loyaltyInteractor: BasketActionLambda,
    val accountInteractor: BasketActionLambda,
    val meltaToRepository: OfferOptInService,
    val productInteractor: BasketActionLambda2,
    val navigationHelper: ScreenFunction,
) :
    ScreenTracker(componentContext, "cart", "cart"), ComponentContext by componentContext {

    // Dependencies are resolved lazily; the index selects which one.
    val cartStateStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 1))
    val couponStateStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 2))
    val itemStateStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 3))
    val totalsStateStore = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 4))

    val cartStateFlow = MutableValue(
        BagScreenState(
            false,
            null,
            Cart(emptyList()),
            null,
            null
        )
    )

    /**
     * Refers to the same MutableValue instance, so an update through either name is seen by
     * observers of both; the same holds for every Alias field below.
     */
    val cartStateFlowAlias = cartStateFlow

    val visibleItemCount = 8

    init {
        MutableValue(GiftCardDetails())
    }

    /**
     * Starts idle; each basket action sets LoadingInProgress before launching its job, and
     * refreshState sets it back to idle when fetchBasket returns Right or Left.
     */
    val loadingFlow = MutableValue<LoadingStatus>(LoadingIdle)

    val loadingFlowAlias = loadingFlow

    val couponsState = MutableValue(CouponsState().apply { coupons = emptyList() })

    val couponsStateAlias = couponsState

    val offersFlow = MutableValue(OffersState(emptyList()))

    val offersFlowAlias = offersFlow

    val rewardsFlow = MutableValue(RewardsListState(emptyList()))

    val rewardsFlowAlias = rewardsFlow

    val couponsFlow = MutableValue(CouponOffersState(emptyList()))

    val couponsFlowAlias = couponsFlow

    val meltaToState =
        MutableValue(PointsAcceleratorsState().apply { accelerators = emptyList() })

    val meltaToStateAlias = meltaToState

    val userState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 5))
    val cartInteractorState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 6))
    val accountState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 7))
    val basketState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 8))
    val rewardsState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 9))
    val resumeState = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BagDependencies(this, 0))

    /**
     * Changed through CounterUpdate on every refreshState call, before the basket is fetched.
     */
    val refreshCount = MutableValue(0)

    val refreshCountAlias = refreshCount

    /**
     * Reads userState during construction, which is fine only because userState is declared above;
     * Kotlin runs initializers in declaration order, so moving this line higher would read the
     * lazy before it exists. It stores the sign-in value as it is at construction, and later
     * changes come in through the observer set up in init.
     */
    val pageFlowState = MutableValue((userState.value as UserRepository).isAuthenticated.value)

    /**
     * Must stay above the init block below, which passes this scope to scopeCallback.
     */
    val coroutineScope = createComponentScope()

    init {
        val lifecycle = componentContext.lifecycle
        lifecycle.subscribe(CouponStateListener(lifecycle, this, 0))

        val authenticationFlow = (userState.value as UserRepository).isAuthenticated
        // RESUME_PAUSE keeps both observers active only between resume and pause, so no updates
        // arrive while the screen is paused.
        val mode = ObserveLifecycleMode.RESUME_PAUSE
        scopeCallback(
            authenticationFlow,
            mode,
            componentContext.lifecycle,
            coroutineScope,
            ResumeHandler(this, 0)
        )
        // The basket updates go to ResumeHandler index 1, and sign-in changes go to index 0 above.
        scopeCallback(
            checkoutRepository().basketUpdates,
            mode,
            componentContext.lifecycle,
            coroutineScope,
            ResumeHandler(this, 1)
        )
    }

    companion object {
        /**
         * Builds an offer Reward whose code falls back from onlineOfferCode to barCode to "". For
         * example, with onlineOfferCode null and barCode "  ", applyCode is "  " but promoCode is
         * null, because the code is blank. The title prefers headline, then name, then "".
         */
        fun toCartItemUi(offer: SmallOffer): Reward {
            val details = offer.details
            val code = details.onlineOfferCode ?: details.barCode ?: ""
            val name = offer.name
            val headline = offer.headline
            val title = headline ?: name ?: ""
            val promoCode = if (code.isBlank()) null else code
            val description = offer.description ?: ""
            val displayTitle = headline ?: name ?: ""
            return Reward(
                id = offer.id,
                title = title,
                promoCode = promoCode,
                applyCode = code,
                isCoupon = false,
                expiryDate = null,
                couponId = null,
                isOffer = true,
                type = CouponType.OFFER,
                isAccelerator = false,
                isApplied = false,
                description = description,
                display = PromoDisplayItem(displayTitle, offer.details.subtitle),
            )
        }

        /**
         * SUCCESS writes the result through StatusUpdate, and FAILED applies StateUpdates(9); null
         * or any other value leaves the screen state unchanged.
         */
        fun setStateHolderFlag(
            viewModel: BagViewModel,
            pauseBagResult: UiState?
        ) {
            val cartStateFlow = viewModel.cartStateFlow
            if (pauseBagResult == UiState.SUCCESS) {
                cartStateFlow.update(StatusUpdate(pauseBagResult, 0))
            } else if (pauseBagResult == UiState.FAILED) {
                cartStateFlow.update(StateUpdates(9))
            }
        }
    }

    /**
     * Builds an applied coupon Reward and enriches it from the first SmallOffer in the current bag
     * data whose onlineOfferCode, or else barCode, equals the coupon code.
     */
    fun toCouponReward(coupon: CouponItem, title: String?, subtitle: String?): Reward {
        val offer = bagState().currentData()?.offers
            ?.filterIsInstance<SmallOffer>()
            ?.firstOrNull {
                (it.details.onlineOfferCode ?: it.details.barCode) == coupon.code
            }
        val id = coupon.id
        val code = coupon.code
        // Precedence differs here: the title falls back straight to the code, while the display
        // title tries the offer headline first. With title null and headline "Sale", title is the
        // code but the display shows "Sale".
        val rewardTitle = title ?: code
        val description = offer?.description ?: ""
        val displayTitle = title ?: offer?.headline ?: code
        val displaySubtitle = subtitle ?: offer?.details?.subtitle
        return Reward(
            id = id,
            title = rewardTitle,
            promoCode = null,
            applyCode = code,
            isCoupon = true,
            expiryDate = null,
            couponId = id,
            isOffer = false,
            type = coupon.type,
            isAccelerator = false,
            isApplied = true,
            description = description,
            display = PromoDisplayItem(displayTitle, displaySubtitle),
            statusCode = coupon.statusCode,
        )
    }

    /**
     * Returns false only when fetchBasket gives Left; the rewards and coupon steps run first and
     * do not affect the result.
     */
    suspend fun refreshState(): Boolean {
        var success = true
        // Captured before any update, so the opt-in status can be written back through
        // StatusUpdate after a successful fetch.
        val status = cartStateFlow.value.optInStatus
        couponsState.update(StateUpdates(12))
        bagState().refresh()
        val data = bagState().currentData()
        // If the refresh leaves no data, couponsState keeps whatever StateUpdates(12) produced.
        if (data != null) {
            couponsState.update(CouponsUpdate(this, data.coupons, 0))
        }
        refreshCount.update(CounterUpdate(this, 0))
        when (checkoutRepository().fetchBasket()) {
            is Right<*> -> {
                cartStateFlow.update(StatusUpdate(status, 1))
                loadingFlow.update { LoadingIdle }
            }

            is Left<*> -> {
                cartStateFlow.update(StateUpdates(13))
                loadingFlow.update { LoadingIdle }
                success = false
            }
        }
        return success
    }

    /**
     * The loading state is set synchronously, so progress shows before the coroutine starts;
     * onComplete is handed to the job along with the ids.
     */
    fun removeItem(basketId: String?, itemId: String, onComplete: (Boolean) -> Unit) {
        loadingFlow.update { LoadingInProgress }
        coroutineScope.launch(block = RemoveItemJob(this, basketId, itemId, onComplete, null))
    }

    fun updateItem(
        basketId: String?,
        itemId: String,
        enabled: Boolean,
        quantity: Int,
        onComplete: (Boolean) -> Unit
    ) {
        loadingFlow.update { LoadingInProgress }
        coroutineScope.launch(
            block = UpdateItemJob(this, basketId, itemId, enabled, quantity, onComplete, null)
        )
    }

    fun removeCoupon(basketId: String, couponItemId: String, onComplete: (Boolean) -> Unit) {
        loadingFlow.update { LoadingInProgress }
        coroutineScope.launch(
            block = RemoveCouponJob(this, basketId, couponItemId, onComplete, null)
        )
    }

    /**
     * wasPrice is sent as the original price and isPrice as the current price.
     */
    fun trackAddToCart(
        action: String?,
        ctaButton: String?,
        productId: String?,
        quantity: Int,
        wasPrice: Float,
        isPrice: Float,
        bopisIndicator: String?,
        scentscriptionIndicator: String?,
        productName: String?,
        productCategory: String?
    ) {
        // Every value except ctaButton goes through analyticsValue; cart totals are added only
        // when the repository currently holds a basket.
        val eventData = buildMap<String, Any?> {
            put("CTA_Button", ctaButton)
            put("product_id", analyticsValue(productId))
            put("product_quantity", analyticsValue(quantity))
            put("product_price", analyticsValue(isPrice))
            put("product_origin_price", analyticsValue(wasPrice))
            put("bopis_indicator", analyticsValue(bopisIndicator))
            put("scentscription_indicator", analyticsValue(scentscriptionIndicator))
            put("product_name", analyticsValue(productName))
            put("product_category", analyticsValue(productCategory))
            val basket = checkoutRepository().basket.value
            if (basket != null) {
                put("cart_total_price", basket.subTotal)
                put("cart_total_items", basket.totalItemCount)
            }
        }
        trackEvent(action, eventData)
    }

    /**
     * Shows the snackbar through the component context, then applies StateUpdates(8) to the screen
     * state.
     */
    fun showError(
        type: SnackBarType?,
        message: String,
    ) {
        componentContext.showSnackBar(
            SnackBarStateData(
                isVisible = true,
                type = type,
                message = message
            ),
        )

        cartStateFlow.update(StateUpdates(8))
    }

    fun setAcceleratorOptIn(acceleratorId: String, isApplied: Boolean) {
        // Only the entry whose id matches has isApplied changed; if no id matches, the new list
        // has the same contents.
        val updated = meltaToState.value.accelerators.map {
            if (it.id == acceleratorId) it.copy(isApplied = isApplied) else it
        }
        // Replaces the value through update with a new state holding the list, so observers are
        // notified.
        meltaToState.update { PointsAcceleratorsState().apply { accelerators = updated } }
    }

    /**
     * previousQuantity is passed to the job together with the new quantity.
     */
    fun changeQuantity(
        basketId: String?,
        quantity: Int,
        enabled: Boolean,
        previousQuantity: Int,
        itemID: String,
        onComplete: (Boolean) -> Unit
    ) {
        loadingFlow.update { LoadingInProgress }
        coroutineScope.launch(
            block = ChangeQuantityJob(
                this,
                basketId,
                quantity,
                enabled,
                previousQuantity,
                itemID,
                onComplete,
                null
            )
        )
    }

    fun removeItemWithUndo(itemId: String, quantity: Int, basketId: String?, message: String) {
        // Looks up the item in the current basket before launching; it is null if there is no
        // basket or no item with that id.
        val item = checkoutRepository().basket.value?.items?.firstOrNull { it.id == itemId }
        // Unlike the other basket actions, this one does not touch loadingFlow; it applies
        // StateUpdates(10) to the screen state instead.
        cartStateFlow.update(StateUpdates(10))
        coroutineScope.launch(
            block = RemoveItemWithUndoJob(this, itemId, quantity, basketId, message, item, null)
        )
    }

    fun applyCoupon(
        basketId: String?,
        couponCode: String,
        onResult: (Boolean, String?) -> Unit
    ) {
        // onResult receives a Boolean and a nullable String from the job.
        loadingFlow.update { LoadingInProgress }
        coroutineScope.launch(block = ApplyCouponJob(this, basketId, couponCode, onResult, null))
    }

    /**
     * The cast throws ClassCastException if dependency 6 does not resolve to a CheckoutRepository.
     */
    fun checkoutRepository(): CheckoutRepository =
        cartInteractorState.value as CheckoutRepository

    // Reads the leading number of the text, 0 if there is none.
    fun monthNumber(month: String): Int {
        // "  12 months" trims and splits to "12", giving 12; "Jan 5" gives 0, because only the
        // first word is read.
        return month.trim().split(" ").firstOrNull()?.toIntOrNull() ?: 0
    }

    fun getCouponDate(coupon: CouponItem): Pair<String, String> {
        // Returns a pair of text and date. When wallet coupons are loaded, a coupon with a
        // matching code gives its pinkText and its expiry formatted with isDollars true. Otherwise
        // the coupon's first message is used with an empty date. When no wallet coupons are loaded
        // at all, the result is ("", "") even if the coupon has messages.
        if (couponsState.value.coupons.isNotEmpty()) {
            val response = couponsState.value.coupons.firstOrNull { it.details.code == coupon.code }
            if (response != null) {
                val formattedDate = response.expiration.formatExpiryDate(isDollars = true)
                return Pair(response.pinkText, formattedDate)
            }

            val label = if (coupon.messages.isNotEmpty()) coupon.messages[0] else ""

            return Pair(label, "")
        }
        return Pair("", "")
    }

    // Hides welcome coupons once the basket's welcome offer is redeemed.
    fun List<WalletCoupon>.filterWelcomeCoupons(): List<WalletCoupon> {
        // Reads the welcome offer again for each coupon. A coupon is kept unless the offer exists,
        // is redeemed and the coupon type is exactly "Welcome", which is case-sensitive.
        return filter { coupon ->
            val welcomeOffer = cartStateFlow.value.basket?.welcomeOffer
            !(welcomeOffer != null && welcomeOffer.isRedeemed && coupon.couponType == "Welcome")
        }
    }

    /**
     * The cast throws ClassCastException if dependency 9 does not resolve to a RewardsRepository.
     */
    fun bagState(): RewardsRepository =
        rewardsState.value as RewardsRepository
}
