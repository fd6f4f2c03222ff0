/*
 * Routes values from many flows to the objects that react to them: one collector type serves every
 * caller, and the integer chosen at construction selects which branch handles each emitted value.
 * Each branch casts both the stored owner and the incoming value to the types it expects. It then
 * updates state, launches coroutine work on the owner's scope, or forwards the value. A flow hands
 * values to its collector one after another, so a branch that suspends, as the pending-queue
 * branch does, holds back the next value until it returns. Any kind without its own branch passes
 * the value on to the owner as a Delegate.
 */
package app.schedule

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.foundation.gestures.A0_2
import androidx.compose.foundation.lazy.grid.n_2
import androidx.compose.foundation.text.input.internal.k
import androidx.compose.foundation.text.input.internal.v_2
import androidx.compose.ui.platform.B0_2
import app.account2.AccountLandingComponent
import app.auth.DataBridge
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.auth.state.AuthStateFlow
import app.auth.state.AuthStateStore
import app.basket.model.Basket
import app.checkout2.AccountComponent
import app.checkout2.AuthStateUpdate
import app.checkout2.CheckoutPresenter
import app.checkout2.LoadedState
import app.checkout2.OrderConfirmationComponent
import app.checkout2.PaymentsSummaryComponent
import app.checkout2.ShippingAddressComponent
import app.functions.LambdaDispatcher
import app.giftcard.GiftCardDetailsComponent
import app.model2.GiftCardListUpdate
import app.model2.SearchAction
import app.model2.SearchLandingComponent
import app.model2.SearchState
import app.navigation2.CounterUpdater
import app.rum.RumEvent
import app.startup.ConsentTypeB
import app.startup.GuestMode
import app.startup.InitialLoadSucceeded
import app.startup.WalletComponent
import app.ui.root.HttpStatusException
import app.ui3.BiometricAvailability
import com.arkivanov.decompose.value.MutableValue
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import com.urbanairship.UALog
import com.urbanairship.android.layout.ui.ModalActivity
import com.urbanairship.android.layout.ui.ThomasBannerView
import com.urbanairship.permission.PermissionsActivity
import common.modify
import delegate.Delegate
import gesture.DragStart
import gesture.DragStop
import gesture.GestureEvent
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import layout.banner.BannerTracker
import layout.event.Banner
import layout.event.Batch
import layout.event.Entry
import layout.model.ActionsPresenter
import layout.model.ItemAction
import layout.model.ItemsEvent
import layout.model.ItemsHelper
import layout.model.ItemsPresenter
import layout.model.ListAdapter
import layout.model.ListPresenter
import layout.model.reset
import layout.view.ProgressView
import lifecycle.ResumeHandler
import menu.ChannelType
import reducers.BasketStateUpdate
import reducers.ListStateUpdate
import shop.ReducerLambda
import shop.ShopComponent

/**
 * The caller must pair kind and owner correctly; a mismatched cast fails with ClassCastException
 * on the first emission, not at construction.
 */
class EventCollector(
    private val owner: Any,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                value as Set<ScheduleEntry>
                UALog.d(null, LogMessageSupplier(0, value))
                val scheduleRepository = owner as ScheduleRepository
                val pendingQueue: MutableStateFlow<Set<ScheduleEntry>> = scheduleRepository.pending
                // Kind 0 reads the current pending set rather than the emitted one, so it works on
                // the latest state; the lowest priority value wins, e.g. priorities {3, 1, 2} pick
                // the entry with 1, and an empty set does nothing.
                val priority: ScheduleEntry? = pendingQueue.value
                    .minByOrNull { it.priority }
                if (priority != null) {
                    UALog.d(null, ScheduleLogMessage(priority, 3))
                    // The entry is removed before it runs so it cannot be picked again; this
                    // update makes pending emit again, and the collector handles that only after
                    // this call returns.
                    pendingQueue.update { it.toMutableSet().apply { remove(priority) } }
                    // The flag starts false, and the wait below resumes only after execute has
                    // returned true, so entries run one at a time.
                    val result = MutableStateFlow(false)
                    scheduleRepository.scope.launch {
                        val scheduleResult = scheduleRepository.execute(priority)
                        result.update { scheduleResult }
                    }
                    result.first { it }
                }
            }

            1 -> {
                value as List<CheckoutEvent>?
                if (value == null) {
                    return
                }
                val checkoutEventProcessor = owner as CheckoutEventProcessor
                for (checkoutEvent in value) {
                    // Each event is forwarded before its toggle handling, so listeners see the
                    // events in list order.
                    checkoutEventProcessor.emitter.emit(checkoutEvent)
                    if (checkoutEvent is ToggleEvent) {
                        // Toggle ordinal 0 assigns a fresh random UUID label and ordinal 1 clears
                        // it; any other ordinal only forwards the event.
                        when (checkoutEvent.type.ordinal) {
                            0 -> {
                                checkoutEventProcessor.state.update { current ->
                                    current.copy(label = UUID.randomUUID().toString())
                                }
                            }

                            1 -> {
                                checkoutEventProcessor.state.update { current ->
                                    current.copy(label = null)
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                value as AuthState
                val checkoutPresenter = owner as CheckoutPresenter
                // Only Authenticated counts as signed in; every other auth state sets false.
                checkoutPresenter.isSignedIn = value is Authenticated
            }

            3 -> {
                value as AuthState
                val orderConfirmationComponent = owner as OrderConfirmationComponent
                orderConfirmationComponent.uiState.modify(AuthStateUpdate(value, 0))
            }

            4 -> {
                value as Basket?

                val paymentsSummaryComponent = owner as PaymentsSummaryComponent
                // A present basket is folded into the payment summary state; a null one switches
                // to LoadedState and starts loading the initial basket in the background, so emit
                // returns without waiting for it.
                if (value != null) {
                    paymentsSummaryComponent.stateFlow.modify(BasketStateUpdate(value, 1))
                } else {
                    paymentsSummaryComponent.stateFlow.modify { LoadedState }
                    paymentsSummaryComponent.scope.launch {
                        paymentsSummaryComponent.loadInitialBasket()
                    }
                }
            }

            5 -> {
                value as Basket?

                val shippingAddressComponent = owner as AccountComponent
                shippingAddressComponent.let { component ->
                    component.city = value?.basketId ?: ""
                    component.region = value?.unnamedShipment?.id.toString()
                }
            }

            6 -> {
                value as AuthState

                val shippingAddressComponent = owner as ShippingAddressComponent
                // The state is stored synchronously, while reload runs later on the component's
                // scope, so emit returns before reloading finishes.
                shippingAddressComponent.storeCartState.set(value)
                shippingAddressComponent.scope.launch {
                    shippingAddressComponent.reload()
                }
            }

            7 -> {
                value as RumEvent

                val rumClient = owner as d_2
                // d is called with the event only when e returns true for it.
                if (rumClient.e(value)) {
                    rumClient.d(value)
                }
            }

            8 -> {
                value as List<*>

                val shopComponent = owner as ShopComponent
                // A non-empty list is applied as list state; an empty one applies a different
                // reducer instead.
                if (value.isNotEmpty()) {
                    shopComponent.uiStateHolder.modify(ListStateUpdate(value, 2))
                } else {
                    shopComponent.uiStateHolder.modify(ReducerLambda(4))
                }
            }

            9 -> {
                value as String

                val searchLandingComponent = owner as SearchLandingComponent
                // The current search UI state is captured now, before the new search is launched.
                val channelDefaults = (searchLandingComponent.resultsState.get() as SearchState).uiState
                val searchAction = SearchAction(value, 0)
                val lambdaDispatcher = LambdaDispatcher(
                    29, channelDefaults, searchLandingComponent
                )
                // Any earlier search that is still running is cancelled first, so only the latest
                // query keeps running; job is null before the first search.
                searchLandingComponent.job?.cancel()
                searchLandingComponent.job = searchLandingComponent.scope.launch {
                    searchLandingComponent.search(searchAction, value, lambdaDispatcher)
                }
            }

            10 -> {
                // Kinds 10 and 11 ignore the emitted value and only request a refresh.
                val authStateStore = owner as AuthStateStore
                authStateStore.stateHolder.refresh(2)
            }

            11 -> {
                val authStateStore = owner as AuthStateFlow
                authStateStore.requestRefresh(2)
            }

            12 -> {
                value as AuthState

                val dataBridge = owner as DataBridge
                (dataBridge.state as MutableValue<Any?>).modify(AuthStateUpdate(value, 1))
            }

            13 -> {
                (owner as MutableCollection<Any?>).add(value)
            }

            14 -> {
                value as AuthState
                val walletComponent = owner as WalletComponent
                // When signed in, offers are requested directly if the initial load succeeded,
                // otherwise the component reloads. Signed-out guests also request offers. Any
                // other signed-out state moves to ConsentTypeB, unless already there, and syncs
                // consent in the background. Any other AuthState throws.
                when (value) {
                    is Authenticated -> {
                        if (walletComponent.uiState.get() is InitialLoadSucceeded) {
                            walletComponent.requestOffers()
                        } else {
                            walletComponent.reloadOnStart()
                        }
                    }

                    is Unauthenticated -> {
                        when (walletComponent.uiState.get()) {
                            is GuestMode -> {
                                walletComponent.requestOffers()
                            }

                            else -> {
                                if (walletComponent.uiState.get() != ConsentTypeB) {
                                    walletComponent.offerStateHolder.modify { ConsentTypeB }
                                }
                                walletComponent.scope.launch {
                                    walletComponent.syncConsent()
                                }
                            }
                        }
                    }

                    else -> throw HttpStatusException(20)
                }
            }

            15 -> {
                value as List<*>

                val giftCardDetailsComponent = owner as GiftCardDetailsComponent
                giftCardDetailsComponent.redeemingState.modify(
                    GiftCardListUpdate(giftCardDetailsComponent, value)
                )
            }

            16 -> {
                value as Unit
                val tagged = owner as v_2
                // Handwriting starts only on API 34 (UPSIDE_DOWN_CAKE) or newer; older devices do
                // nothing for this event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    tagged.K()
                        .startStylusHandwriting(tagged.b as View)
                }
            }

            17 -> {
                value as Unit
                val inputHandler = owner as k
                inputHandler.d()
            }

            18 -> {
                // Any Number is accepted and converted, e.g. the Int 3 becomes 3.0f.
                val floatValue = (value as Number).toFloat()

                val composeHost = owner as B0_2
                composeHost.a.e(floatValue)
            }

            19 -> {
                value as AuthState

                val accountLandingComponent = owner as AccountLandingComponent
                // The new auth state is stored first because the menu selection below reads it
                // back from balanceState.
                accountLandingComponent.balanceState.set(value)
                // AOL entries are always hidden; TouchID entries are also hidden when biometric
                // authentication is not available.
                val hiddenChannelTypes = mutableListOf(ChannelType.AOL).apply {
                    val featureAvailability: BiometricAvailability =
                        accountLandingComponent.deviceLazy.value
                    if (!featureAvailability.canAuthenticate2()) {
                        add(ChannelType.TouchID)
                    }
                }
                val menuItems = accountLandingComponent.wishlistLazy.value
                    .run {
                        val currentAuthState = accountLandingComponent.balanceState.get()
                        // Authenticated users get nonGuestItems and unauthenticated ones get
                        // nonLoyaltyItems; any other state throws.
                        when (currentAuthState) {
                            is Authenticated -> {
                                nonGuestItems
                            }

                            is Unauthenticated -> {
                                nonLoyaltyItems
                            }

                            else -> {
                                throw HttpStatusException(20)
                            }
                        }
                    }
                    .filterNot {
                        hiddenChannelTypes.contains(it.channelType)
                    }
                val loyaltyEntryEnabled = accountLandingComponent.profileLazy.value
                    .run {
                        // getCurrentMember is called separately for each field; a null member
                        // yields null for both.
                        val points = getCurrentMember()?.pointsBalance
                        val pointsToNextReward = getCurrentMember()?.pointsToNextReward
                        Pair(points, pointsToNextReward)
                    }
                val menuState = accountLandingComponent.menuState
                menuState.modify(n_2(24, accountLandingComponent, menuItems))
                // The counter update runs after the menu items are set, and only when both numbers
                // are known, e.g. 120 points with 30 to the next reward give CounterUpdater(120,
                // 30, 1).
                if (loyaltyEntryEnabled.first != null && loyaltyEntryEnabled.second != null) {
                    menuState.modify(
                        CounterUpdater(
                            loyaltyEntryEnabled.first!!.toInt(),
                            loyaltyEntryEnabled.second!!.toInt(),
                            1
                        )
                    )
                }
            }

            20 -> {
                value as GestureEvent

                val gestureHandler = owner as A0_2
                // Only drag start and stop reach the handler; other gesture events are ignored.
                when (value) {
                    is DragStart ->
                        gestureHandler.c(value.data)

                    is DragStop ->
                        gestureHandler.d(value.data)

                    else -> Unit
                }
            }

            21 -> {
                value as Entry
                val listPresenter: ListPresenter = owner as ListPresenter
                // The action code is 1 here and 2 for ActionsPresenter below; the entry is
                // otherwise passed on unchanged.
                listPresenter.eventHandler.handle(ItemAction(value, 1))
            }

            22 -> {
                value as Batch

                val adapter = (owner as ItemsPresenter).adapter
                if (adapter != null) {
                    val size = value.items.size
                    val initialized = adapter.initialized
                    val progressView = adapter.view as ProgressView
                    // The count is set only on the first batch this adapter sees, and later
                    // batches only move the position; e.g. a first batch of 5 items sets count 5,
                    // and a later batch updates only the position.
                    if (!initialized) {
                        adapter.initialized = true
                        progressView.setCount(size)
                    }
                    progressView.setPosition(value.position)
                }
            }

            23 -> {
                value as Entry
                val listPresenter: ActionsPresenter = owner as ActionsPresenter
                listPresenter.eventHandler.handle(ItemAction(value, 2))
            }

            24 -> {
                value as ItemsEvent

                val adapter = (owner as ListAdapter).adapter
                // Events that arrive before an adapter is attached are dropped, not queued.
                if (adapter != null) {
                    adapter.bind(
                        value.index, value.offset, value.count, value.items, value.animate
                    )
                }
            }

            25 -> {
                value as Unit
                val itemsHelper: ItemsHelper = owner as ItemsHelper
                itemsHelper.reset()
            }

            26 -> {
                value as Activity

                val resumeHandler = owner as ResumeHandler
                // The class comparison is exact, so only PermissionsActivity itself is skipped;
                // for any other activity each item from items() is dispatched in order.
                if (value.javaClass != PermissionsActivity::class.java)
                    for (i in resumeHandler.items()) {
                        resumeHandler.dispatch(i)
                    }
            }

            27 -> {
                value as Banner

                val bannerTracker = owner as BannerTracker
                (bannerTracker.bannerViewReference?.get() as ThomasBannerView?)?.m(false, false)
            }

            28 -> {
                value as Banner

                val modalActivity = owner as ModalActivity
                // Any banner event closes the modal activity, whatever the banner holds.
                modalActivity.finish()
            }

            else -> {
                (owner as Delegate<Any?>).emit(value)
            }
        }
    }
}
