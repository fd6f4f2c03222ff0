/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: the constructor
 * stores a receiver and an integer case, and invoke casts the receiver and the argument to the
 * types that case needs, then runs that case's action. Cases either pass the argument to a setter
 * or store update, build a new state copy from the argument and receiver, or launch work on a view
 * model's coroutine scope. Cases that return nothing fall through to a final Unit. A receiver or
 * argument of the wrong type throws ClassCastException at its cast.
 */
package functions

import account.AccountFormViewModel
import account.FieldUpdate
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.Recomposer
import callbacks.CallbackAdapter
import checkout.AccountHeaderViewModel
import checkout.BarcodeScanViewModel
import checkout.NavLinkCodec
import checkout.NicknameInput
import checkout.PaymentSelectionState
import app.checkout2.PickupContactInformationState
import checkout.ProfileHeaderState
import app.checkout2.SaveCoroutine
import checkout.SavedCardsLoaded
import checkout.SheetCallback
import checkout.ShippingViewModel
import contacts.Contact
import content.ContentBlock
import coupons.CouponData
import effects.DisposeCallback
import events.ValueEvent
import flow.updateState
import items.SelectableItem
import java.util.ArrayList
import java.util.LinkedHashMap
import jobs.ScanDefaultJob
import kotlinx.coroutines.launch
import mapping.MappedValue
import mapping.ValueMapper
import model.CardDetailsArgs
import model.PickupPersonType
import model.ShippingFormState
import app.checkout2.ShippingState
import navigation.RouteEntry
import navigation.TabList
import observers.ScreenObserver
import offers.CouponList
import offers.OfferSelection
import offers.OffersConverter
import params.ParamsHandler
import profile.UserProfile
import reducers.ScanStateReducer
import rewards.RewardsSummary
import routes.Route
import scanner.ScanViewModelHolder
import screens.ScreenState
import session.DefaultSessionRepository
import state.StateStore
import storelocator.OpenStoreDetails
import storelocator.StoreListState
import storelocator.StoreListStatus
import storelocator.StoreLocatorAction
import storelocator.StoreLocatorState
import storelocator.StoreLocatorViewModel
import stores.StoreDetails
import tabs.Tab
import wallet.WalletContent
import wallet.WalletState

/**
 * Single-argument callback that runs one of several small actions on [receiver],
 * chosen by [caseId].
 */
class InternalLinkPageAdapter(val receiver: Any?, val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Secondary constructor fixes the case to 10 and keeps only the coupon as receiver; the
     * converter argument is not stored, since case 10 calls toCoupon through OffersConverter
     * itself.
     */
    constructor(converter: OffersConverter, coupon: CouponData) : this(coupon, 10)

    /**
     * Returns the case's own result where it has one, and every other case ends at the trailing
     * Unit. Any case id outside 0 to 28 goes to the else branch.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                val runningRecomposers = Recomposer.w
                (receiver as CompositionImpl).D(p1)
            }
            1 -> Recomposer.w(receiver as Recomposer, p1 as Throwable?)
            2 -> (receiver as B0.p0_2).setIntValue(p1 as Int)
            3 -> (receiver as B0.e1<Any?>).setValue(p1)
            4 -> {
                if (p1 is L0.B_2) {
                    p1.`recordReadIn_h_f27i8$runtime`(4)
                }
                (receiver as a0.K_2<Any?>).a(p1)
            }
            5 -> {
                // A null or empty list returns Unit at once without touching the view model;
                // otherwise each result's value is read and nulls are dropped. For results whose
                // values read as null, null, "123", the list becomes ["123"] and "123" is the
                // code.
                val list2: List<String> =
                    (p1 as List<yh.a_2>?)
                        ?.takeIf { it.isNotEmpty() }
                        ?.mapNotNull { it.a.l() }
                        ?: return Unit
                val code = list2.firstOrNull()
                if (code != null) {
                    val viewModel = (receiver as ScanViewModelHolder).viewModel as BarcodeScanViewModel
                    // Updates the scan UI state first, then launches ScanDefaultJob with the code
                    // on the view model's scope and records the event; the job runs
                    // asynchronously, so the event is tracked without waiting for it.
                    updateState(viewModel.uiState as StateStore, ScanStateReducer(12))
                    viewModel.scope.launch(block = ScanDefaultJob(viewModel, code, null))
                    viewModel.trackEvent("scan default", emptyMap())
                }
            }
            // Returns a new DisposeCallback bound to the observer instead of acting now; the
            // argument is ignored.
            6 -> return DisposeCallback(receiver as ScreenObserver, 1)
            // Cases 7 and 8 both push the typed string through updateState, but into different
            // stores and with FieldUpdate tag 1 here and 0 in case 8.
            7 -> updateState(
                (receiver as AccountFormViewModel).emailState as StateStore,
                FieldUpdate(p1 as String, 1)
            )
            8 -> updateState(
                (receiver as AccountFormViewModel).formState as StateStore,
                FieldUpdate(p1 as String, 0)
            )
            // Returns the receiver unchanged; the argument is ignored.
            9 -> return receiver as ContentBlock
            10 -> {
                val offer = p1 as CouponList
                val currentOffer = OffersConverter.toCoupon(receiver as CouponData)

                // Matching is by id only, so a coupon whose id is already present is never added
                // twice. Example: with ids [A, B], current coupon B returns the same list, and
                // current coupon C returns a new list [A, B, C] with C appended at the end.
                val isOfferApplied = offer.coupons.any { it.id == currentOffer.id }

                return if (isOfferApplied) {
                    offer
                } else {
                    CouponList(offer.coupons + currentOffer)
                }
            }
            // Removes the item from the selection itself.
            11 -> (receiver as OfferSelection).items.remove(p1 as SelectableItem)
            // Builds a fresh SavedCardsLoaded holding only cards not marked removed; filter makes
            // a new list, so the receiver's own list is left as it is.
            12 -> return (receiver as SavedCardsLoaded).cards.filter { !it.isRemoved }.let({ SavedCardsLoaded(it) })
            13 -> {
                val card = (receiver as CardDetailsArgs).card
                return NicknameInput().apply {
                    // A missing card gives an empty nickname rather than null.
                    value = if (card != null) card.nickname else ""
                }
            }
            14 -> {
                val personType = receiver as PickupPersonType
                return (p1 as PickupContactInformationState).run {
                    // Choosing MYSELF clears both name fields to empty strings and sets their
                    // messages to null; any other type keeps the current names and messages, so
                    // only the type changes.
                    copy(
                        pickupPersonType = personType,
                        firstNameMessage = if (personType == PickupPersonType.MYSELF) null else firstNameMessage,
                        lastNameMessage = if (personType != PickupPersonType.MYSELF) lastNameMessage else null,
                        firstName = if (personType == PickupPersonType.MYSELF) "" else firstName,
                        lastName = if (personType != PickupPersonType.MYSELF) lastName else ""
                    )
                }
            }
            15 -> {
                return (receiver as AccountHeaderViewModel).run {
                    // Reads the session repository's lazy value twice, once for the email and once
                    // for the profile, then returns a copy of the current header state carrying
                    // both; nothing is written back to headerState.
                    val email = ((sessionRepository as Lazy<*>).value as DefaultSessionRepository).currentEmail()
                    val currentState = headerState.get() as ProfileHeaderState
                    val profile = ((sessionRepository as Lazy<*>).value as DefaultSessionRepository)
                        .profileState.value as UserProfile
                    currentState.copy(profile, email)
                }
            }
            16 -> (receiver as B0.a0_2).c(ValueEvent(p1))
            // Cases 17, 18 and 22 share the mapper: 17 unwraps a MappedValue and 22 takes an
            // entry's target before mapping to a Route, while 18 maps a Route and wraps the result
            // in a MappedValue.
            17 -> return (receiver as ValueMapper).invoke((p1 as MappedValue).value) as Route?
            18 -> return MappedValue((receiver as ValueMapper).invoke(p1 as Route))
            19 -> {
                return (receiver as ParamsHandler).invoke(
                    (p1 as List<Any?>).let {
                        val result: MutableMap<String, Any?> = LinkedHashMap()
                        // An odd count means a key lacks its value, so this fails before any pair
                        // is read. For ["a", 1, "b", 2] the map is {a=1, b=2}, and LinkedHashMap
                        // keeps that order. A later duplicate key overwrites the earlier value.
                        if (it.size % 2 != 0) throw IllegalStateException("non-zero remainder")
                        // The list holds alternating keys and values.
                        for (i in it.indices step 2) result[it[i] as String] = it[i + 1]
                        result
                    }
                )
            }
            // Falls back to true when there is nothing to call.
            20 -> return (receiver as K0.f_2).c?.a(p1) ?: true
            21 -> {
                val tabList = receiver as TabList
                // When the lookup by index yields no tab, the tab list's fallback tab is returned
                // instead.
                return (im.n_2.Q(p1 as Int, tabList.tabs) as Tab?) ?: tabList.fallback
            }
            22 -> return (receiver as ValueMapper).invoke((p1 as RouteEntry).target) as Route?
            23 -> {
                val observer = receiver as L0.v_2
                // Runs under the observer's lock, so the check and creation of the slot node below
                // cannot interleave with other callers holding the same lock; both non-null
                // assertions throw if the internal state is not set up.
                synchronized(observer.g) {
                    val internalState: L0.u_2 = observer.i!!
                    val internalScopeId = internalState.b!!
                    val currentHookToSlotNode = internalState.d
                    // The node is created only on first use, stored back on the state and
                    // registered under the scope id, so later calls reuse it.
                    val slotNode = internalState.c
                        ?: a0.E_2<Any>().also {
                            internalState.c = it
                            internalState.f.m(internalScopeId, it)
                        }
                    internalState.c(p1, currentHookToSlotNode, internalScopeId, slotNode)
                }
            }
            24 -> {
                val navigationController = (receiver as StoreLocatorViewModel).navigationController
                // Navigates to the details of the chosen store, wrapping the open action in a
                // CallbackAdapter with case 20.
                navigationController.navigate(
                    CallbackAdapter(OpenStoreDetails(p1 as StoreDetails), 20),
                    StoreLocatorAction(0)
                )
            }
            25 -> {
                p1 as StoreLocatorState
                val currentListState = receiver as ScreenState as StoreListState

                // Returns a copy with the list status set to RELOADING; every other field of the
                // given state is kept.
                return p1.copy(
                    uiState = StoreListState(StoreListStatus.RELOADING),
                )
            }
            // Writes the contact straight into the form store with set instead of going through
            // updateState.
            26 -> ((receiver as AccountFormViewModel).formState as StateStore).set(p1 as Contact)
            27 -> {

                val isHD: Boolean = p1 as Boolean
                val event = SheetCallback
                return (receiver as ShippingViewModel).run {
                    val formStore = formState
                    val eventBus = scope
                    val errorMsg = sheetState
                    val pageNavigator = navigationState
                    // Both branches set the sheet event and launch SaveCoroutine; they differ in
                    // the navigation code, 19 or 21, and in where the address comes from. With
                    // true, the address fields come from the payment billing address and only the
                    // name and phone come from the form. With false, every field comes from the
                    // form.
                    if (isHD) {
                        updateState(pageNavigator, NavLinkCodec(19))
                        errorMsg.set(event)
                        val billingAddress = (paymentState.get() as PaymentSelectionState).billingAddress
                        val originalState = formStore.get() as ShippingFormState
                        eventBus.launch(
                            block = SaveCoroutine(
                                this,
                                ShippingState(
                                    billingAddress.line1,
                                    billingAddress.line2,
                                    billingAddress.city,
                                    billingAddress.region,
                                    originalState.firstName,
                                    originalState.lastName,
                                    originalState.phoneNumber,
                                    billingAddress.country,
                                    billingAddress.postalCode,
                                ),
                                null
                            )
                        )
                    } else {
                        updateState(pageNavigator, NavLinkCodec(21))
                        errorMsg.set(event)
                        val originalState = formStore.get() as ShippingFormState
                        eventBus.launch(
                            block = SaveCoroutine(
                                this,
                                ShippingState(
                                    originalState.line1,
                                    originalState.line2,
                                    originalState.city,
                                    originalState.region,
                                    originalState.firstName,
                                    originalState.lastName,
                                    originalState.phoneNumber,
                                    originalState.country,
                                    originalState.postalCode,
                                ),
                                null
                            )
                        )
                    }
                    // The launch is not awaited, so this returns Unit while saving goes on.
                    Unit
                }
            }
            // Replaces the wallet content with one built from the rewards summary, keeping the
            // rest of the wallet state.
            28 -> return (p1 as WalletState).copy(WalletContent(receiver as RewardsSummary))
            else -> return (receiver as G0.m_2).c(p1 as Int)
        }
        return Unit
    }
}
