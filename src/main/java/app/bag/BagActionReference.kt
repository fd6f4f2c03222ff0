/*
 * Runs one of 30 deferred navigation or registry actions on receiver, chosen by actionId. Ids 0–3,
 * 7–10 and 26 add a stack transform and a callback to a ComponentRegistry. Ids 4–6 and 11–25 call
 * StackNavStore.transformStack with a trimmer variant and a diff callback. Id 27 runs a
 * DeliveryOptionsScreen.OTHERS store action on a ProductListComponent. Id 28 and every other id
 * add a flag mapper with a no-op action to an ActionRegistry. Each branch casts receiver to the
 * type it needs, so a mismatched receiver throws ClassCastException.
 */
package app.bag

import app.account2.FlagMapper
import app.account2.NoOpAction
import app.actions.ActionRegistry
import app.checkout2.StackDiffCallback as CheckoutStackDiffCallback
import app.checkout2.StackTrimmer as CheckoutStackTrimmer
import app.navigation.ComponentRegistry
import app.navigation2.ItemMapper
import app.navigation2.StackChangeCallback
import app.navigation3.StackNavStore
import app.root.StackDiffCallback as RootStackDiffCallback
import app.root.StackDiffer
import app.root.StackTrimmer as RootStackTrimmer
import app.root.ActionMarker
import shop.DeliveryOptionsScreen
import shop.ProductListComponent
import shop.StackDiffCheck
import shop.StackListValidator
import shop.StackTrimmer as ShopStackTrimmer

class BagActionReference(private val actionId: Int, private val receiver: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        when (actionId) {
            // FIRST pops the top entry but keeps a single-entry stack: [Bag, Delivery] becomes
            // [Bag], and [Bag] stays [Bag].
            0 -> (receiver as ComponentRegistry).add(StackTrimmer.FIRST, ActionCallback(0))
            // Arity 4 falls to StackTrimmer's else branch, which keeps only the first entry: [Bag,
            // A, B] becomes [Bag].
            1 -> (receiver as ComponentRegistry).add(StackTrimmer(4), ActionCallback(1))
            2 -> (receiver as ComponentRegistry).add(StackTrimmer.SECOND, ActionCallback(2))
            3 -> (receiver as ComponentRegistry).add(StackTrimmer.THIRD, ActionCallback(3))
            // Checkout trimmer variants 0–2 pair with diff callbacks 0–2 in order.
            4 -> (receiver as StackNavStore).transformStack(CheckoutStackTrimmer.variant0, CheckoutStackDiffCallback(0))
            5 -> (receiver as StackNavStore).transformStack(CheckoutStackTrimmer.variant1, CheckoutStackDiffCallback(1))
            6 -> (receiver as StackNavStore).transformStack(CheckoutStackTrimmer.variant2, CheckoutStackDiffCallback(2))
            7 -> (receiver as ComponentRegistry).add(ShopStackTrimmer.variant0, StackDiffCheck(2))
            8 -> (receiver as ComponentRegistry).add(ShopStackTrimmer.variant1, StackListValidator(8))
            9 -> (receiver as ComponentRegistry).add(ShopStackTrimmer.variant2, StackListValidator(12))
            10 -> (receiver as ComponentRegistry).add(ShopStackTrimmer.variant3, StackListValidator(15))
            // Root trimmer variants 0–9 pair with StackDiffer indices that are not sequential (5,
            // 6, 7, 9, 10, 11, 13, 14, 28, 29).
            11 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant0, StackDiffer(5))
            12 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant1, StackDiffer(6))
            13 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant2, StackDiffer(7))
            14 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant3, StackDiffer(9))
            15 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant4, StackDiffer(10))
            16 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant5, StackDiffer(11))
            17 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant6, StackDiffer(13))
            18 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant7, StackDiffer(14))
            19 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant8, StackDiffer(28))
            20 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant9, StackDiffer(29))
            // Variants 10–14 use the root StackDiffCallback instead, with indices 1 and 7–10.
            21 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant10, RootStackDiffCallback(1))
            22 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant11, RootStackDiffCallback(7))
            23 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant12, RootStackDiffCallback(8))
            24 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant13, RootStackDiffCallback(9))
            25 -> (receiver as StackNavStore).transformStack(RootStackTrimmer.variant14, RootStackDiffCallback(10))
            26 -> (receiver as ComponentRegistry).add(ItemMapper.variant, StackChangeCallback(0))
            27 -> {
                val component = receiver as ProductListComponent
                // The first argument is null, and the marker wraps the same component with false.
                component.runOnStore(null, DeliveryOptionsScreen.OTHERS, ActionMarker(component, false))
            }
            28 -> (receiver as ActionRegistry).add(FlagMapper.variant0, NoOpAction(0))
            else -> (receiver as ActionRegistry).add(FlagMapper.variant1, NoOpAction(1))
        }
        // The result of the chosen branch is discarded; the caller always gets Unit.
        return Unit
    }
}
