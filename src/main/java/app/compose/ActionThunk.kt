/*
 * Runs one parameterless action chosen by kind against the object held in target, so one class can
 * stand in for many different no-argument lambdas. invoke casts target to the type its branch
 * expects, then reads a value, builds a message, updates state, launches a coroutine or calls a
 * stored callback. Branches with side effects return Unit and the rest return what they computed,
 * so callers must know which kind they created. The pairing of kind and target is fixed at
 * construction, and a target of the wrong type surfaces as a ClassCastException only when invoke
 * runs.
 */
package app.compose

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Recomposer
import androidx.core.os.bundleOf
import app.auth.DataBridge
import app.auth4.ClientSettings
import app.basket.model.BasketItem
import app.cart.DeliveryOptionsComponent
import app.cart.ReloadStatusUpdater
import app.checkout.DeviceId
import app.checkout2.BillingAddressComponent
import app.checkout2.CheckoutPageComponent
import app.checkout2.CreateOrderContinuation
import app.checkout2.GiftMessageComponent
import app.checkout2.PickUpLocationComponent
import app.checkout2.SubmittingOrder
import app.component.base.BaseUrlProvider
import app.components.ShopProduct
import app.constructor.RendavoEventTracker
import app.torrebex.DismissType
import app.flow.RootComponentWrapper
import app.navigation.ComponentDelegate
import app.origin.Origin
import app.shop.FilledFieldState
import shop.ProductListComponent
import shop.ShopComponent
import shop.TitledDelegatingComponent
import app.sniffer.SnifferDialogState
import app.modal.StoreInfo
import app.sync.tree.RemoveItem
import app.tracing.Trace
import app.tracing.TrackedSpan
import app.util.ContentHelpers
import bottomnavigation.models.BottomNavigationTab
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.launch

class ActionThunk(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Kinds 0 through 28 have their own branch; any other kind, negative ones included, falls to
     * the last branch and returns the size of the product's items list.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // True when the last visible item is the grid's last item but not its first one
            val state = target as LazyGridState
            val lastItem = state.layoutInfo.visibleItemsInfo.lastOrNull()
            // A grid of 10 items showing indices 4 to 9 gives true. A one-item grid gives false
            // because its last visible index is 0, and a layout with nothing visible gives false
            // through the null check.
            lastItem != null && lastItem.index != 0 &&
                lastItem.index == state.layoutInfo.totalItemsCount - 1
        }
        1 -> {
            Recomposer.v(target as Recomposer)
            Unit
        }
        // Builds the message for a span that finished twice but does not log it; only the
        // operation name, span id and trace id of the span's data go into it.
        2 -> (target as TrackedSpan)
            .let { b ->
                "Span " + b.data.operationName + " finished but duration already set; dropped spanId:" + b.data.spanId +
                    " traceid:" + b.data.traceId
            }
        3 -> {
            val writer = target as Trace
            "Trace " + writer.traceId + " write ignored: isWritten already true"
        }
        4 -> {
            (target as ComponentDelegate).state.invoke()
            Unit
        }
        5 -> ((target as Y5.h).getValue() as Number).toFloat()
        6 -> {
            val wrapper = target as RootComponentWrapper
            wrapper.loading = true
            // loading is set before the modal is shown, and the modal receives the base URL with
            // the cart path appended.
            wrapper.leaveAppModal.show(BaseUrlProvider.getBaseUrl() + "/cart")
            Unit
        }
        7 -> B0.b_2.w((target as BasketItem).details)
        8 -> {
            val comp = target as DeliveryOptionsComponent
            // Each call creates a fresh ReloadStatusUpdater and runs it in the component's own
            // scope, so it lives no longer than that scope.
            comp.scope.launch(block = ReloadStatusUpdater(comp, null))
            Unit
        }
        9 -> {
            (target as B0.a0_2).c(RemoveItem)
            Unit
        }
        10 -> (target as BottomNavigationTab).textLabel
        11 -> {
            val comp = target as BillingAddressComponent
            // The flow is moved to SubmittingOrder before the order coroutine is launched, so
            // collectors see that state before the coroutine does any work.
            comp.regionCodeFlow.update { SubmittingOrder }
            comp.scope.launch(block = CreateOrderContinuation(comp, null))
            Unit
        }
        // Branches 12 to 17 call a function stored on the target and drop its result, so each
        // yields Unit.
        12 -> (target as StoreInfo).onStoreClicked.invoke().let { Unit }
        13 -> (target as CheckoutPageComponent).callback.invoke().let { Unit }
        14 -> (target as GiftMessageComponent).formState.invoke().let { Unit }
        15 -> (target as DataBridge).action.invoke().let { Unit }
        16 -> (target as PickUpLocationComponent).listener.invoke().let { Unit }
        // Does the same as kind 13: it calls the checkout page callback and discards its result.
        17 -> (target as CheckoutPageComponent).callback.invoke().let { Unit }
        18 -> {
            val holder = target as K0.c_2
            val dvp = holder.d
            // If holder.d is still null, this throws IllegalArgumentException with the given
            // message and holder.a.k is never reached.
            requireNotNull(dvp) { "Value should be initialized" }
            holder.a.k(holder, dvp)
        }
        19 -> {
            // The bundle starts empty and is filled by the call below; when nothing was written,
            // null is returned instead of an empty bundle.
            val bundle = bundleOf()
            (target as K0.k).b.o0(bundle)
            if (bundle.isEmpty) null else bundle
        }
        20 -> K6.d_2(im.n_2.J((target as K6.d_2).a))
        21 -> K6.d_2(Jf.J3_2.e((target as K6.b_2).b) as List<*>)
        22 -> {
            val v = target as L0.v_2
            // The whole pass is repeated for as long as v.b() returns true after the lock is
            // released.
            do {
                synchronized(v.g) {
                    // synchronized is reentrant, so a callback on the same thread could enter this
                    // block again. The v.c flag makes such a nested entry skip the pass, and the
                    // finally block clears the flag even when a callback throws.
                    if (!v.c) {
                        v.c = true
                        try {
                            val set2 = v.f
                            val elements = set2.a
                            val indices = set2.c
                            var base = 0
                            // Visits the first set2.c entries of set2.a, casting each one to
                            // L0.u_2.
                            while (base < indices) {
                                val obj = elements[base] as L0.u_2
                                val list = obj.g
                                val valuesArr = list.b
                                val dataBuffer = list.a
                                val maxDataIdx = dataBuffer.size - 2
                                // A buffer with fewer than two words has no slots to scan, but
                                // list.b() is still called before moving on to the next entry.
                                if (maxDataIdx < 0) {
                                    list.b()
                                    base++
                                    continue
                                }
                                // Walks the occupied slots of the set, eight per metadata word
                                var dataIdx = 0
                                while (true) {
                                    val metaWord = dataBuffer[dataIdx]
                                    if (((metaWord.inv() shl 7) and metaWord and (-0x7f7f7f7f7f7f7f80L)) != -9187201950435737472L) {
                                        // Every word but the last yields 8 slots. On the last
                                        // word, dataIdx minus maxDataIdx is 0, its inverse is -1,
                                        // and -1 ushr 31 is 1, so only 7 slots are scanned. With a
                                        // three-word buffer, maxDataIdx is 1: word 0 scans 8 slots
                                        // and word 1 scans 7.
                                        val deletedCount = 8 - ((dataIdx - maxDataIdx).inv() ushr 31)
                                        var j = 0
                                        var shifted = metaWord
                                        while (j < deletedCount) {
                                            // A slot whose low byte is below 128 counts as
                                            // occupied. Its value sits at index dataIdx * 8 + j
                                            // and is passed to obj.a; for example, word 1 slot 3
                                            // reads valuesArr[11].
                                            if ((shifted and 255L) < 128L) {
                                                val elem = valuesArr[(dataIdx shl 3) + j]
                                                obj.a.invoke(elem)
                                            }
                                            shifted = shifted shr 8
                                            j = j + 1
                                        }
                                        // Only the last word scans fewer than 8 slots, so this
                                        // break ends the walk after it; the check below also ends
                                        // the walk there when the mask test skipped that word.
                                        if (deletedCount != 8) break
                                    }
                                    if (dataIdx == maxDataIdx) break
                                    dataIdx++
                                }
                                list.b()
                                base++
                            }
                        } finally {
                            v.c = false
                        }
                    }
                }
            } while (v.b())
            Unit
        }
        23 -> {
            // Both dependencies are fetched from the global Koin container on every call, and a
            // missing definition makes get() throw.
            val clientSettings: ClientSettings = ContentHelpers.getKoin().get()
            val deviceId: DeviceId = ContentHelpers.getKoin().get()
            val config = Mh.a_2("shop.example", "ACCOUNT_ID", "p", "exampleshop")
            // The identity combines the tracker's client id, the client secret and the device id
            // value; the result of Mh.c_2 on the identity and the config is returned.
            val identity = Mh.d_2(
                (target as RendavoEventTracker).getClientId(),
                clientSettings.getClientSecret(),
                deviceId.value,
            )
            Mh.c_2(identity, config)
        }
        24 -> {
            (target as FilledFieldState).onDismiss(DismissType.SlideToClose)
            Unit
        }
        25 -> (target as SnifferDialogState).onDismiss.invoke().let { Unit }
        26 -> {
            (target as ProductListComponent).open(Origin.PLP)
            Unit
        }
        27 -> {
            (target as TitledDelegatingComponent).stateHolder.invoke()
            Unit
        }
        28 -> {
            (target as ShopComponent).storeDependencies.invoke("")
            Unit
        }
        else -> (target as ShopProduct).items.size
    }
}
