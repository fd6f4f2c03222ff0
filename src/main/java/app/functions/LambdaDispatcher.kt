/*
 * Bundles many unrelated single-argument callbacks into one class: each instance is built with a
 * numeric kind plus two captured values, and every call to invoke picks the body for that kind,
 * casts the captured values and the argument to the types that body expects, and runs it. Roughly,
 * the bodies fall into three groups: state reducers that take the current state and return an
 * updated copy, event handlers that push updates into component models and return Unit, and
 * factories that return a disposer, a cached instance or a computed view state. Instances keep no
 * state of their own between calls; all effects go through the captured objects.
 */
package app.functions

import a0.K_2
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.actions.BooleanStateUpdate
import app.actions.FormActions
import app.actions.StringStateUpdate
import app.auth.model.Authenticated
import app.bag.UiState
import app.basket.model.Basket
import app.basket.model.BasketItem
import app.basket.model.CreditCardToAdd
import app.basket.model.Order
import app.catalog.CatalogItem
import app.catalog.SortOption
import app.checkout2.BillingAddressComponent
import app.checkout2.BillingAddressState
import app.checkout2.CheckoutComponent
import app.checkout.CheckoutContent
import app.checkout.CheckoutLoaded
import app.checkout2.CheckoutRootComponent
import app.checkout2.CvvValidationState
import app.checkout2.ItemsDetails
import app.checkout2.OrderConfirmation
import app.checkout2.OrderConfirmationComponent
import app.checkout.OrderConfirmationState
import app.checkout2.OrderDetails
import app.checkout.OrderProgress
import app.checkout2.OrderStatus
import app.checkout.PaymentUiState
import app.checkout.PickupComponent
import app.checkout.shippingmethod.ShippingMethod
import app.component.ComponentContext
import app.consent.ConsentDependencyBundle
import app.consent.ConsentRequest
import app.containers.ContainerInfo
import app.effects.EffectCallback
import app.effects.EffectDisposer
import app.flows.ConsentCalls
import app.home2.HomeContent
import app.home2.HomePageFooterComponent
import app.home2.HomePageHeaderComponent
import app.home.state.HomeComponent
import app.home.state.HomeTabContent
import app.home.state.LoadState
import app.home.state.ScreenState
import app.jobs.Retrier
import app.lists.ListFallback
import app.lists.ListResult
import app.mappers.ContainerMapper
import app.serial.NavigationItem
import checkout.pickupinfo.PickupContactDetails
import app.model2.SearchLandingComponent
import app.search.SearchLoaded
import app.search.SearchUpdate
import app.shop.CategoriesLoaded
import app.shop.CategoryScreenState
import shop.DelegatingRootComponent
import app.shop.ItemsStatus
import shop.ReloadState
import shop.ShopComponent
import app.shop.ShopItems
import app.shop.ShopLoadState
import shop.ShopState
import app.shop.ShopUiState
import app.store.UserSelectedStoreDetail
import app.sync.SyncClient
import app.sync.SyncWork
import app.values.ListValues
import app.values.LoadResult
import app.values.ValueSource
import app.values.ValueUpdates
import app.viewmodel.Cleanable
import co.touchlab.kermit.Logger
import com.dorsazo.bbw.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Lambda group: [kind] selects the body, [target] and [extra] are its captured values. */
class LambdaDispatcher(val kind: Int, val target: Any?, val extra: Any?) :
    Function1<Any?, Any?> {

    /**
     * Builds a kind 7 instance with the loaded checkout state as the target and the CVV state as
     * the extra value; the component argument is not kept.
     */
    constructor(state: CheckoutLoaded, component: CheckoutComponent, cvvState: CvvValidationState) :
        this(7, state, cvvState)

    /**
     * The casts are unchecked against kind, so building an instance with a kind whose body expects
     * other types fails with a ClassCastException only when it is invoked; kinds above 28 all fall
     * through to the search body at the end.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as CompositionImpl).E(p1)
            (extra as K_2?)?.a(p1)
            // The callback on extra is skipped when extra is null, but the composition call always
            // runs first.
            Unit
        }
        1 -> {
            // The recomposer, the captured throwable and the incoming throwable are forwarded in
            // that order.
            Recomposer.u(target as Recomposer, extra as Throwable, p1 as Throwable)
            Unit
        }
        // Subscribes a callback that writes into the captured state holder; the returned
        // subscription is wrapped so that the caller can dispose it later.
        2 -> (target as ValueSource).subscribe(EffectCallback(0, extra as MutableState<*>))
            .let { EffectDisposer(it, 0) }
        3 -> {
            val result = Retrier.execute(
                999, extra as ArrayList<*>, SyncWork(target as SyncClient, null), p1 as Continuation<Any?>
            )
            // Follows the suspend-lambda convention: if the retry call suspended, its marker is
            // passed back unchanged so the caller suspends too; otherwise the call has completed
            // and Unit is returned.
            if (result === COROUTINE_SUSPENDED) result else Unit
        }
        4 -> {
            (target as FormActions).submit()
            (extra as SoftwareKeyboardController?)?.hide()
            Unit
        }
        // Reducer for the bag screen: it installs a copy of the captured basket, clears any bag
        // error and defaults the reload state to SUCCESS when none was captured.
        5 -> (p1 as UiState).copy(
            basket = (target as Basket).copy(),
            reloadState = (extra as LoadState?) ?: LoadState.SUCCESS,
            bagErrorType = null
        )
        6 -> {
            // Runs only when the incoming flag is false. A quantity of 3 stores 2, while a null or
            // zero quantity stores 0, so the counter never goes below zero.
            if (!(p1 as Boolean)) {
                (extra as MutableIntState).intValue =
                    (target as BasketItem).quantity?.takeIf { it != 0 }
                        ?.let { (target as BasketItem).quantity!! - 1 } ?: 0
            }
            Unit
        }
        // Rebuilds the checkout content with the same basket and payment, but with the CVV state's
        // error recomputed from its current CVV, passing false as the second validation argument.
        7 -> (target as CheckoutLoaded).copy(
            content = CheckoutContent(
                (target as CheckoutLoaded).content.basket,
                (extra as CvvValidationState).copy(
                    error = CheckoutComponent.validateCvv(
                        (extra as CvvValidationState).cvv,
                        false,
                    )
                ),
                (target as CheckoutLoaded).content.payment
            )
        )
        // Reducer that swaps only the basket inside the loaded checkout content and keeps
        // everything else.
        8 -> (target as CheckoutLoaded).copy(
            content = (target as CheckoutLoaded).content.copy(basket = extra as Basket)
        )
        9 -> (target as CheckoutLoaded).copy(
            content = (target as CheckoutLoaded).content.copy(basket = extra as Basket)
        )
        // Builds the whole order confirmation view state from a possibly null order, without
        // throwing for a null order.
        10 -> {
            val component = target as OrderConfirmationComponent
            val order = extra as Order?
            val orderNumber = order?.summary?.number.toString()
            val orderId = order?.id.toString()
            // The creation time is read as a UTC instant and formatted as "Month day, year", with
            // the month enum name such as MARCH turned into March. Any parse failure, including
            // the one caused by a null order, is logged and gives an empty string.
            val estimatedDate = try {
                val dateTime = Instant.parse(order?.createdAt.toString()).toLocalDateTime(TimeZone.UTC)
                val month = dateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }
                month + " " + dateTime.dayOfMonth + ", " + dateTime.year
            } catch (e: Exception) {
                Logger.e { "Exception in formatOrderEstimatedDate: $e" }
                ""
            }
            // The total goes through its string form before being parsed as a double; a null order
            // or total gives 0.0.
            val total = order?.total?.toString()?.toDouble() ?: 0.0
            val details = OrderDetails(orderNumber, orderId, estimatedDate, total)
            val shippedDetails = ItemsDetails(
                order?.primaryShipment()?.address?.fullName.toString(),
                order?.shippedItems() ?: emptyList()
            )
            // Store name of the first shipment whose fulfillment code is blank
            val pickupStoreName = order?.let { placed ->
                placed.shipments.firstOrNull { it?.fulfillmentCode?.isBlank() ?: false }?.store?.name
            }
            val pickupDetails = ItemsDetails(
                pickupStoreName.toString(),
                order?.pickupItems() ?: emptyList()
            )
            val includedDetails = ItemsDetails(
                "",
                order?.productItems?.filter { it.included && it.active } ?: emptyList()
            )
            // Both progress trackers are fixed: shipping starts at step 2 of its three statuses
            // and pickup at step 1 of its three statuses, and each fills only its own list slot.
            val shippedProgress = OrderProgress(
                2, "SHIPPED",
                listOf(OrderStatus.PREPARING_ORDER, OrderStatus.SHIPPED, OrderStatus.DELIVERED), null
            )
            val pickupProgress = OrderProgress(
                1, "RECEIVED", null,
                listOf(OrderStatus.RECEIVED, OrderStatus.PREPARING, OrderStatus.READY)
            )
            val recipientName = order?.primaryShipment()?.address?.fullName.toString()
            // True only when the order exists and has both pickup items and shipped items.
            val hasBothItemKinds = order != null &&
                order.pickupItems().isNotEmpty() && order.shippedItems().isNotEmpty()
            val shippingAddress = order?.let {
                val address = it.primaryShipment()?.address
                "${address?.fullName}\n${address?.addressLine}"
            }.toString()
            // The final flag is read from the component's current app config at the moment of the
            // call.
            OrderConfirmationState(
                OrderConfirmation(
                    details, shippedDetails, pickupDetails, includedDetails,
                    shippedProgress, pickupProgress, recipientName, hasBothItemKinds, shippingAddress
                ),
                component.appConfig.value.isEnabled()
            )
        }
        // Hands the new card to the component inside a coroutine on the component's scope, so this
        // call returns before the card is added.
        11 -> {
            val newCard = p1 as CreditCardToAdd
            val component = target as CheckoutRootComponent
            val onResult = extra as (Any?) -> Any?
            component.scope.launch { component.addCard(newCard, onResult) }
            Unit
        }
        // Saves the selected index in the shared ref before notifying the callback, so code
        // reading the ref from inside the callback already sees the new value.
        12 -> {
            (target as Ref.IntRef).element = p1 as Int
            (extra as Function1<Int, Unit>).invoke(p1)
            Unit
        }
        // Get-or-create for a keyed instance in the component's instance store: the factory runs
        // only when nothing is stored under the key, and its result is stored before being
        // returned, so later calls with the same key reuse it.
        13 -> {
            val factory = p1 as () -> Any?
            val store = (target as ComponentContext).instanceStore()
            val key = extra as String
            var instance = (store.instances as HashMap<*, *>)[key] as Cleanable?
            if (instance == null) {
                instance = factory() as Cleanable
                store.put(key, instance)
            }
            instance
        }
        // Fills the first-name placeholder in the template with the captured name; matching is
        // case-sensitive and every occurrence is replaced.
        14 -> (extra as String).replace("{{first_name}}", target as String, false)
        // Builds the home tab content; login state, the loyalty member and the toolbar flag are
        // read from the home component each time, and refreshing is always reset to false.
        15 -> (p1 as ScreenState).let {
            // Header and footer come from index 0; empty headers or footers, or a null
            // HomeContent, leave them null.
            HomeTabContent(
                tabHeader = (target as HomeContent?)?.headers?.firstOrNull() as HomePageHeaderComponent?,
                tabFooter = (target as HomeContent?)?.footers?.firstOrNull() as HomePageFooterComponent?,
                components = (target as HomeContent?)?.components,
                loyaltyMember = (extra as HomeComponent).loyaltyRepository.value.currentMember(),
                loadState = (p1 as? HomeTabContent)?.loadState ?: LoadState.SUCCESS,
                isLoggedIn = (extra as HomeComponent).session.currentState() is Authenticated,
                isRefreshing = false,
                toolbar = !(extra as HomeComponent).settings.value.isToolbarHidden
            )
        }
        // Stores the typed phone first. If it holds more than 10 digits, the phone is read back
        // from state and rewritten as its first 10 digits, so for example 12 digits become the
        // first 10. Focus moves to the next field only once the form is complete.
        16 -> {
            val enteredPhone = p1 as String
            val component = target as BillingAddressComponent
            ValueUpdates.update(component.model, StringStateUpdate(enteredPhone, 18))
            if (enteredPhone.count { Character.isDigit(it) } > 10) {
                val phone = (component.state.value as BillingAddressState).contact.phone
                val digits = phone.filter { it.isDigit() }
                ValueUpdates.update(
                    component.model,
                    StringStateUpdate(digits.substring(0, minOf(digits.length, 10)), 13)
                )
            }
            if (component.isComplete()) {
                (extra as FocusRequester).requestFocus()
            }
            Unit
        }
        17 -> {
            // Fires the callback only when the field loses focus after the CVV has been touched,
            // so the first focus change on an untouched field does nothing.
            if (!(p1 as FocusState).isFocused && (target as CvvValidationState).touched) {
                (extra as Function0<Unit>).invoke()
            }
            Unit
        }
        // Reports the captured shipping method's id to the selection callback; the incoming
        // argument is ignored.
        18 -> {
            val id = (extra as ShippingMethod).id
            (target as Function1<String?, Unit>).invoke(id)
            Unit
        }
        // The continuation is passed straight through, and the request call's result is returned
        // unchanged.
        19 -> ConsentCalls.request(
            target as ConsentDependencyBundle, extra as ConsentRequest, p1 as Continuation<Any?>
        )
        // Uses the mapper's list when it gives one; only a null result falls back to the list
        // resolved from the fallback source.
        20 -> ((target as ContainerMapper).invoke(p1 as ContainerInfo) as List<*>?)
            .let { ListResult(it ?: ListValues.resolve((extra as ListFallback).source) as List<*>) }
        // Window flags are set only when screen capture is not allowed by the current payment UI
        // state. The returned disposer, built from the activity, is what the caller keeps.
        21 -> (target as MainActivity).let {
            (target as MainActivity).window?.takeIf {
                !((extra as MutableState<*>).value as PaymentUiState).allowScreenCapture
            }?.setFlags(8192, 8192)
            EffectDisposer(target, 3)
        }
        // Reloads products for the component's current category using the store id from the
        // selected store detail.
        22 -> {
            val component = target as DelegatingRootComponent
            component.loadProducts(component.categoryId, (extra as UserSelectedStoreDetail).storeId)
            Unit
        }
        // Reducer that installs the loaded categories and marks the reload as SUCCESS.
        23 -> (p1 as CategoryScreenState).copy(
            content = (target as CategoriesLoaded).copy(
                categories = extra as NavigationItem,
                reloadState = ReloadState.SUCCESS
            )
        )
        // Reducers for kinds 24 to 27 replace one field of the shop state, using the values
        // captured when the instance was built rather than anything read at call time.
        24 -> (p1 as ShopState).copy(uiState = (target as ShopUiState).copy(selectedSortOption = extra as SortOption))
        25 -> (p1 as ShopState).copy(uiState = (target as ShopUiState).copy(allFacetData = extra as ArrayList<*>))
        26 -> (p1 as ShopLoadState).copy(reloadShopItems = (target as ShopItems).copy(items = extra as List<*>))
        // Unlike kind 26, this body merges the new items through the component and always marks
        // the item status as SUCCESS.
        27 -> (p1 as ShopLoadState).copy(
            reloadShopItems = ShopItems((target as ShopComponent).mergeItems(extra as List<*>), ItemsStatus.SUCCESS)
        )
        // Copies the pickup contact's current selection flag into the pickup model.
        28 -> {
            val selected = ((extra as MutableState<*>).value as PickupContactDetails).isSelected
            ValueUpdates.update((target as PickupComponent).model, BooleanStateUpdate(selected, 9))
            Unit
        }
        else -> {
            // Passes the tapped catalog item to the search model together with the current
            // results, which are used only when the captured result is a loaded search; any other
            // result sends an empty list.
            val item = p1 as CatalogItem
            val result = target as LoadResult
            val results = if (result is SearchLoaded) result.results else emptyList()
            ValueUpdates.update((extra as SearchLandingComponent).model, SearchUpdate(0, results, item))
            Unit
        }
    }
}
