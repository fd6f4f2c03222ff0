/*
 * Implements one no-argument function object whose invoke switches on caseIndex to run one of
 * thirty bodies. Each body reads its inputs by casting the three captured slots first, second and
 * third to the types it expects. A caller must pair caseIndex with slots of matching types,
 * because a mismatch only fails with ClassCastException when invoke runs, not at construction. The
 * bodies save and restore composer fields, write Compose MutableState values and decompose
 * MutableValue events, track analytics and start Android activities. Cases 1, 23, 24 and 25 return
 * a computed value; every body except case 0 returns Unit.
 */
package app.functions

import B0.H0_2
import B0.K_2
import B0.V0_2
import B0.Z0_2
import B0.h0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import address.AddressMapper
import analytics.Analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.o2_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.ComposerImpl
import basket.Address
import basket.AddressForm
import app.basket.model.Basket
import basket.BasketOption
import cart.CartContent
import cart.CartViewModel
import checkout.CheckoutFormState
import checkout.CheckoutFormViewModel
import checkout.CheckoutViewModel
import giftcard.LoadGiftCardViewModel
import kotlinx.coroutines.flow.update
import modal.GiftCardDetailsComponent
import modal.GiftCardFormViewModel
import modal.LocationServicesModal
import modal.RemoveGiftCardModal
import outcome.ConfirmedOutcome
import prompt.PromptViewModel
import search.SearchUiState
import app.torrebex.DismissType
import snackbar.SnackBarMessage
import snackbar.SnackBarType
import status.LoadedStatus
import store.StoreDetailsViewModel
import storedetails.StoreDetails
import app.store.model.StoreItem
import storelocator.LocationPermission
import storelocator2.StoreLocatorComponent
import storelocator.StoreLocatorViewModel
import validation.InputValidator
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/**
 * Runs one of several small lambda bodies that share this class: [caseIndex] picks the body,
 * and [first], [second] and [third] hold the values that body captured.
 */
@Suppress("UNCHECKED_CAST")
class LambdaDispatch(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int,
) : () -> Any? {

    /**
     * Builds an instance that runs case 0, placing composer, changeList and reader in first,
     * second and third to match the casts that body makes.
     */
    constructor(composer: ComposerImpl, changeList: C0.a_2, reader: V0_2, scope: h0_2) :
        this(composer, changeList, reader, 0)

    /**
     * Index values 0 through 28 each select their own body; any other value, including a negative
     * one, falls to the gift-card removal body at the end.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val changeList = second as C0.a_2
                val reader = third as V0_2
                val composer = first as ComposerImpl
                val writer = composer.K
                // writer.b is saved before it is overwritten so that the outermost finally can put
                // it back.
                val savedChangeList = writer.b
                try {
                    writer.b = changeList
                    val savedReader = composer.E
                    val savedNodeCounts = composer.m
                    val savedVirtualCounts = composer.t
                    // composer.m and composer.t are cleared only for the duration of the body, and
                    // their saved values are put back in the matching finally.
                    composer.m = null
                    composer.t = null
                    try {
                        composer.E = reader
                        val savedImplicitStart = writer.e
                        try {
                            writer.e = false
                            // The body run with the swapped state always fails with a null dereference.
                            throw NullPointerException()
                        } finally {
                            writer.e = savedImplicitStart
                        }
                    } finally {
                        // This finally restores all three composer fields even when the inner body
                        // throws, so later callers see the state as it was before.
                        composer.E = savedReader
                        composer.m = savedNodeCounts
                        composer.t = savedVirtualCounts
                    }
                } finally {
                    // This restore runs last, after the inner finally blocks, so the changes are
                    // undone in the reverse order they were made.
                    writer.b = savedChangeList
                }
            }

            1 -> {
                val writer = second as Z0_2
                val anchor = first as B0.a_2?
                if (anchor != null) {
                    // When an anchor is given, writer.a receives writer.c(anchor) minus writer.t;
                    // for example, 12 and 5 give 7.
                    writer.a(writer.c(anchor) - writer.t)
                }
                val moved = Jf.g_2.b(writer, null, writer.t, null) as List<*>
                // head is nullable, so headIndex is null when im.n_2.X yields nothing usable from
                // moved.
                val head = im.n_2.X(moved) as M0.a_2?
                val headIndex = head?.a
                var extracted = (third as C0.K_2).a(headIndex) as List<*>
                // Only when headIndex exists and third returned a non-empty list is extracted
                // rebuilt from a new M0.a_2(null, headIndex) followed by what im.n_2.I returns for
                // it.
                if (headIndex != null && extracted.isNotEmpty()) {
                    im.n_2.N(extracted) as M0.a_2
                    val rest = im.n_2.I(extracted)
                    extracted = im.n_2.d0(Jf.J3_2.e(M0.a_2(null, headIndex)) as Collection<*>, rest)
                }
                // The case returns moved joined with extracted through im.n_2.d0.
                im.n_2.d0(moved as Collection<*>, extracted)
            }

            2 -> {
                val item = first as D6.b_2<Any, Any>
                // isExit comes from If.I0_2.e on item.b. When it is true, items.value is replaced
                // by im.A_2.i applied to key and the map. Otherwise the entry is rebuilt with a
                // null fourth slot.
                val isExit = If.I0_2.e(item.b)
                val items = third as MutableState<Any?>
                val key = second
                if (isExit) {
                    items.value = im.A_2.i(key, items.value as Map<*, *>)
                } else {
                    val current = items.value as Map<Any?, Any?>
                    val settled = D6.b_2(item.a, item.b, item.c, null)
                    // Map plus Pair builds a new map that replaces any entry for the same key.
                    // Assigning that new map gives the state a new reference.
                    items.value = current + Pair(key, settled)
                }
                Unit
            }

            3 -> {
                val viewModel = first as PromptViewModel
                val firstText = second as String
                val secondText = third as String
                // The Bj.g_2 callback built with selector 3 and both texts is wrapped by Ha.c_2,
                // then handed to Qn.F_2.I with the view model's scope.
                val callback = Bj.g_2(viewModel, firstText, secondText, 3)
                Qn.F_2.I(viewModel.scope, null, null, Ha.c_2(viewModel, callback, null), 3)
                Unit
            }

            4 -> {
                // second receives the current search query only when the list in first is empty;
                // otherwise this case does nothing.
                if ((first as List<*>).isEmpty()) {
                    val query = (third as SearchUiState).query
                    (second as (String) -> Any?).invoke(query)
                }
                Unit
            }

            // The flag in third is set to false before the callback in first runs, and the focus
            // manager is passed to FocusManager.a last.
            5 -> {
                (third as MutableState<Any?>).value = false
                (first as () -> Any?).invoke()
                androidx.compose.ui.focus.FocusManager.a(second as androidx.compose.ui.focus.FocusManager)
                Unit
            }

            6 -> {
                // second is cleared only when the basket is not ready, while third is cleared on
                // every path.
                if (!(first as Basket).isReady()) {
                    (second as MutableState<Any?>).value = false
                }
                (third as MutableState<Any?>).value = false
                Unit
            }

            7 -> {
                val viewModel = first as CartViewModel
                val holder = second as kotlin.jvm.internal.x_2
                val text = third as String
                val onDone = Bj.g_2(viewModel, holder, text, 6)
                // Nothing is sent when no basket is loaded or availableItemCount is zero, although
                // onDone is still built.
                val basket = viewModel.loadedContent?.basket
                if (basket != null && basket.availableItemCount() > 0) {
                    // An item is kept only if its quantity does not exceed availableQuantity. For
                    // example, quantity 3 with 2 available is dropped, and each kept item
                    // contributes its id, variant name and quantity.
                    val updates = basket.items
                        .filter { it.quantity <= it.availableQuantity }
                        .map { Triple(it.id, it.variantName, it.quantity) }
                    Qn.F_2.I(viewModel.scope, null, null, Ga.t_2(viewModel, updates, basket, onDone, null), 3)
                }
                Unit
            }

            8 -> {
                val viewModel = first as CartViewModel
                val firstText = second as String
                val secondText = third as String
                val onDone = Gb.C_2(viewModel, firstText, secondText, 1)
                // The as? cast makes any uiState other than CartContent yield null, so in that
                // case no update is sent.
                val content = viewModel.uiState.value as? CartContent
                val basket = content?.basket
                if (basket != null && basket.pickupItemCount() > 0) {
                    // An item must fit within pickupQuantity and not be pickup-excluded. For
                    // example, quantity 2, pickupQuantity 2 and not excluded is kept as the pair
                    // of id and 2.
                    val updates = basket.items
                        .filter { it.quantity <= it.pickupQuantity && !it.isPickupExcluded }
                        .map { Pair(it.id, it.quantity) }
                    Qn.F_2.I(viewModel.scope, null, null, Ga.s_2(viewModel, updates, basket, onDone, null), 3)
                }
                Unit
            }

            9 -> {
                val viewModel = first as CheckoutViewModel
                val form = second as AddressForm
                val saved = third as Address
                // The saved address wins when AddressMapper accepts it, then an address built from
                // a complete form; otherwise null is passed. The form itself is passed in every
                // case.
                var resolved: Any? = null
                if (AddressMapper.isValid(saved)) {
                    resolved = saved
                } else if (form.isComplete()) {
                    resolved = AddressMapper.toAddress(form)
                }
                viewModel.onAddressResolved.invoke(resolved, form)
                Unit
            }

            10 -> {
                // The basket id and the option code are read first, then handed with the view
                // model to Fa.E_2 for Qn.F_2.I.
                val basketId = (second as Basket).id
                val code = (third as BasketOption).code
                val viewModel = first as CheckoutViewModel
                Qn.F_2.I(viewModel.scope, null, null, Fa.E_2(viewModel, basketId, code, null), 3)
                Unit
            }

            11 -> {
                // isActive is checked twice, first on the state captured in first and then on the
                // view model's own formState, and both checks must pass.
                if (((first as MutableState<Any?>).value as CheckoutFormState).isActive) {
                    val viewModel = second as CheckoutFormViewModel
                    val errorMessage = third as String
                    val formState = viewModel.formState
                    if (formState.value.isActive) {
                        // The event built by Fa.f_2(26) is emitted every time the form is active,
                        // before any input check.
                        val events = viewModel.events
                        (events as MutableValue<Any>).update(Fa.f_2(26))
                        val current = formState.value
                        val inputBlank = Nn.q_2.Q(current.input)
                        val inputRequired = current.isInputRequired
                        run check@{
                            // When the input is neither blank nor required, the block ends at the
                            // event with 27 and then falls through to the error snackbar.
                            if (inputBlank || inputRequired) {
                                // A required input that is blank emits 28, and one that fails
                                // InputValidator emits 29; either way the block ends and the
                                // snackbar shows.
                                if (inputRequired) {
                                    val input = current.input
                                    if (Nn.q_2.Q(input)) {
                                        (events as MutableValue<Any>).update(Fa.f_2(28))
                                        return@check
                                    }
                                    if (!InputValidator.isValid(Jf.g3_2.d(input))) {
                                        (events as MutableValue<Any>).update(Fa.f_2(29))
                                        return@check
                                    }
                                }
                                (events as MutableValue<Any>).update(Fa.O0_2(0))
                                // This point is reached when the input is blank but not required,
                                // or required and valid. The early return then skips the error
                                // snackbar.
                                Qn.F_2.I(viewModel.scope, null, null, Fa.Q0_2(viewModel, null), 3)
                                return Unit
                            }
                            (events as MutableValue<Any>).update(Fa.f_2(27))
                        }
                        // The snackbar is reached only after event 27, 28 or 29, and it shows the
                        // errorMessage captured in third.
                        viewModel.snackBar.show(SnackBarMessage(true, SnackBarType.ERROR, errorMessage))
                    }
                }
                Unit
            }

            12 -> {
                // second runs when first is a LoadedStatus; third runs for any other value,
                // including null.
                if (first is LoadedStatus) {
                    (second as () -> Any?).invoke()
                } else {
                    (third as () -> Any?).invoke()
                }
                Unit
            }

            13 -> {
                // The same choice as the previous case, keyed on ConfirmedOutcome, so a null first
                // also runs third.
                if (first is ConfirmedOutcome) {
                    (second as () -> Any?).invoke()
                } else {
                    (third as () -> Any?).invoke()
                }
                Unit
            }

            14 -> {
                val sheetState = second as androidx.compose.material.ModalBottomSheetState
                // The sheet state goes to Pb.l_2 with the scope in first. D6.h(5, onFinished) is
                // registered as the returned job's completion handler, so onFinished is tied to
                // that job ending.
                val job = Qn.F_2.I(first as Qn.D_2, null, null, Pb.l_2(sheetState, null), 3)
                val onFinished = third as () -> Any?
                job.invokeOnCompletion(D6.h(5, onFinished))
                Unit
            }

            15 -> {
                // When confirmed is true, the current store details go to La.o0_2 and H0_2(22,
                // viewModel, storeDetails) is attached as the completion handler.
                val confirmed = (third as MutableState<Any?>).value as Boolean
                val viewModel = first as StoreDetailsViewModel
                if (confirmed) {
                    val storeDetails = (second as MutableState<Any?>).value as StoreDetails
                    Qn.F_2.I(viewModel.scope, null, null, La.o0_2(viewModel, storeDetails, null), 3)
                        .invokeOnCompletion(H0_2(22, viewModel, storeDetails))
                }
                // dismiss runs whether or not confirmed was true, without waiting for the job
                // started above.
                viewModel.dismiss(DismissType.SlideToClose)
                Unit
            }

            // Three separate state writes, in order: first and second become true, then third
            // becomes false.
            16 -> {
                (first as MutableState<Any?>).value = true
                (second as MutableState<Any?>).value = true
                (third as MutableState<Any?>).value = false
                Unit
            }

            17 -> {
                (second as MutableState<Any?>).value = false
                // second is set to false before the sheet state is handed to Sb.O_2 through
                // Qn.F_2.I with the scope in first.
                Qn.F_2.I(first as Qn.D_2, null, null, Sb.O_2(third as SheetState, null), 3)
                Unit
            }

            18 -> {
                val viewModel = first as GiftCardFormViewModel
                val successMessage = second as String
                val errorMessage = third as String
                // isSubmitAttempted is set to true and then read back, and the Xb.c_2 event with 8
                // depends on that read.
                viewModel.isSubmitAttempted.update { true }
                val submitAttempted = viewModel.isSubmitAttempted.value
                val events = viewModel.events
                if (submitAttempted) {
                    (events as MutableValue<Any>).update(Xb.c_2(viewModel, 8))
                }
                val formState = viewModel.formState
                // Each field's current value is passed back through its change handler with false,
                // before validateForm(true) picks the branch.
                viewModel.onCardNumberChanged(formState.value.cardNumber, false)
                viewModel.onPinChanged(formState.value.pin, false)
                viewModel.onNicknameChanged(formState.value.nickname, false)
                // On success, isSubmitting becomes true before za.z_2 receives both messages. On
                // failure, showErrors becomes true and the event with 7 is emitted.
                if (viewModel.validateForm(true)) {
                    viewModel.isSubmitting.update { true }
                    Qn.F_2.I(viewModel.scope, null, null, za.z_2(viewModel, errorMessage, successMessage, null), 3)
                } else {
                    viewModel.showErrors.update { true }
                    (events as MutableValue<Any>).update(Xb.c_2(viewModel, 7))
                }
                Unit
            }

            19 -> {
                val phoneNumber = (third as StoreItem).phoneNumber
                val component = first as StoreLocatorComponent
                val dialer = second as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
                // The Call Store event is tracked with a one-entry map before dialer.t receives
                // the store's phone number.
                Analytics.trackEvent(component, "Call Store", buildMap { put("CTA_Button", "Call Store") })
                dialer.t(phoneNumber)
                Unit
            }

            20 -> {
                val context = first as Context
                val component = second as StoreLocatorComponent
                val storeItem = third as StoreItem
                Analytics.trackEvent(component, "Store Directions", buildMap { put("CTA_Button", "Directions") })
                val storeName = storeItem.storeName
                val encodedName = Uri.encode(storeName)
                // For example, latitude 1.5, longitude 2.5 and the name A B give
                // geo:1.5,2.5?q=A%20B, because Uri.encode escapes the space.
                val uri = Uri.parse("geo:" + storeItem.latitude + "," + storeItem.longitude + "?q=" + encodedName)
                val intent = Intent("android.intent.action.VIEW")
                intent.data = uri
                // A chooser with a null title wraps the VIEW intent so the user picks which app
                // handles the geo URI.
                val chooser = Intent.createChooser(intent, null)
                chooser.addFlags(268435456)
                context.startActivity(chooser)
                Unit
            }

            21 -> {
                val permission = third as State<Any?>
                // Denied opens LocationServicesModal through modalHost navigation. Granted opens
                // location settings only when locationHelper.q() returns false, and any other
                // value does nothing.
                if (permission.value == LocationPermission.Denied) {
                    val modalHost = (first as StoreLocatorViewModel).modalHost
                    modalHost.navigation.b(ra.t0_2(LocationServicesModal(), 18), za.d_2(15))
                } else if (permission.value == LocationPermission.Granted) {
                    val locationHelper = second as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
                    if (!locationHelper.q()) {
                        val settingsIntent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
                        locationHelper.b.startActivity(settingsIntent)
                    }
                }
                Unit
            }

            22 -> {
                val node = first as androidx.compose.foundation.gestures.q_2
                val requests = node.e
                // The loop inspects the last request in the queue. It stops when the size is 0, or
                // when that request's bounds are non-null and node.A0 rejects them with node.i.
                // Otherwise it resumes, with Unit, the continuation of the element pending.l
                // returns for the last index, so null bounds never stop it.
                while (true) {
                    val queue = requests.a as D0.e_2<*>
                    val size = queue.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val bounds = (queue.a[size - 1] as androidx.compose.foundation.gestures.n_2).a.invoke() as P0.c_2?
                    if (if (bounds == null) false else !node.A0(bounds, node.i)) {
                        break
                    }
                    val pending = requests.a as D0.e_2<*>
                    (pending.l(pending.c - 1) as androidx.compose.foundation.gestures.n_2).b
                        .resumeWith(Result.success(Unit))
                }
                // node.g is cleared only when node.z0 gives non-null bounds that node.A0 accepts.
                // Afterwards, second's e is set from q_2.y0 for node and third.
                if (node.g) {
                    val bounds = node.z0()
                    if (bounds != null && node.A0(bounds, node.i)) {
                        node.g = false
                    }
                }
                (second as o2_2).e = androidx.compose.foundation.gestures.q_2.y0(
                    node,
                    third as androidx.compose.foundation.gestures.k
                )
                Unit
            }

            23 -> {
                // The current content is read from the K_2 in first and the visible range from
                // state. keyIndexMap is built with Hf.f_2, and the case returns what i_2 builds
                // from all four.
                val content = (first as K_2<Any?>).value as androidx.compose.foundation.lazy.g_2
                val state = second as LazyListState
                val visibleRange = state.e.f.value as Cm.k
                val keyIndexMap = Hf.f_2(visibleRange, content)
                val beyondBounds = third as androidx.compose.foundation.lazy.LazyItemScope
                androidx.compose.foundation.lazy.i_2(state, content, beyondBounds, keyIndexMap)
            }

            24 -> {
                val pageContent = (first as MutableState<Any?>).value as wm.p_2
                val pageKey = (second as MutableState<Any?>).value as ((Int) -> Any)?
                val pageCount = ((third as () -> Any?).invoke() as Number).toInt()
                androidx.compose.foundation.pager.q_2(pageContent, pageKey, pageCount)
            }

            25 -> {
                val coordinates = second as c1.d0_2
                val boundsProvider = third as androidx.compose.ui.focus.B_2
                val node = first as androidx.compose.foundation.relocation.k
                val bounds = androidx.compose.foundation.relocation.k.y0(node, coordinates, boundsProvider)
                var result: Any? = null
                // When y0 yields null the case returns null. Otherwise, bounds.j receives
                // responder.C0 with the sign-bit flip applied.
                if (bounds != null) {
                    val responder = node.a as androidx.compose.foundation.gestures.q_2
                    // When x1.l_2.b matches responder.i against 0L, the message is passed to
                    // j0.a_2.c before the offset is computed.
                    if (x1.l_2.b(responder.i, 0L)) {
                        j0.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset.
                    result = bounds.j(responder.C0(bounds, responder.i) xor 0x8000000080000000UL.toLong())
                }
                result
            }

            26 -> {
                val uriHandler = third as androidx.compose.ui.platform.X_2
                val link = (second as l1.e_2<*>).a as l1.m_2
                // l1.l_2 links go to their listener c when one is set, and are otherwise opened as
                // a URL. l1.k links only call their listener when present, and other link types do
                // nothing.
                if (link is l1.l_2) {
                    val listener = link.c
                    if (listener != null) {
                        listener.a(link)
                    } else {
                        try {
                            val url = link.a
                            try {
                                // ActivityNotFoundException is rethrown as
                                // IllegalArgumentException with the url in its message, which the
                                // enclosing catch then absorbs.
                                uriHandler.a.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                            } catch (e: ActivityNotFoundException) {
                                throw IllegalArgumentException(com.squareup.picasso.r_2.h('.', "Can't open ", url), e)
                            }
                        } catch (e: IllegalArgumentException) {
                            // Links that cannot be opened are ignored.
                        }
                    }
                } else if (link is l1.k) {
                    link.c?.a(link)
                }
                Unit
            }

            27 -> {
                // params and callback are passed to bc.m_2, whose result is handed to Qn.F_2.I
                // with the scope in first.
                val params = second as c0.d_2
                val callback = third as () -> Any?
                Qn.F_2.I(first as Qn.D_2, null, null, bc.m_2(params, callback, null), 3)
                Unit
            }

            28 -> {
                val cardNumber = (second as MutableState<Any?>).value as String
                val pin = (third as MutableState<Any?>).value as String
                val viewModel = first as LoadGiftCardViewModel
                // Analytics is tracked before validation, so the event fires even when the input
                // is invalid.
                Analytics.trackEvent(
                    viewModel,
                    "Add to Wallet Selected",
                    buildMap {
                        put("CTA_Button", "Load a Gift Card")
                        put("Destination_Link", "gc landing")
                    }
                )
                // The card number must be exactly 19 characters and the PIN exactly 4. An
                // 18-character number with a 4-digit PIN gives false and true, so formStatus
                // receives Fa.a3_2(2, false, true) and nothing is sent.
                val cardNumberValid = cardNumber.length == 19
                val pinValid = pin.length == 4
                val formStatus = viewModel.formStatus
                if (cardNumberValid && pinValid) {
                    (formStatus as MutableValue<Any>).update(Fa.a3_2(1, cardNumberValid, pinValid))
                    Qn.F_2.I(viewModel.scope, null, null, Za.b_2(viewModel, cardNumber, pin, null), 3)
                } else {
                    (formStatus as MutableValue<Any>).update(Fa.a3_2(2, cardNumberValid, pinValid))
                }
                Unit
            }

            else -> {
                val component = first as GiftCardDetailsComponent
                val cardNumber = second as String
                val onBack = third as () -> Any?
                Analytics.trackEvent(
                    component,
                    "Remove GC Selected",
                    buildMap {
                        put("CTA_Button", "Remove")
                        put("Destination_Link", "gc landing")
                    }
                )
                // cardNumber is stored before navigation opens RemoveGiftCardModal, while onBack
                // is assigned only after navigation.b has returned.
                component.cardNumber = cardNumber
                component.navigation.b(ra.t0_2(RemoveGiftCardModal(), 21), za.d_2(26))
                component.onBack = onBack
                Unit
            }
        }
    }
}
