/*
 * Implements one zero-argument callback whose action is fixed by caseIndex and the bound receiver.
 * invoke casts the receiver to the type that case expects, then calls a close, refresh, sign-in,
 * navigation or tracking method, or launches a coroutine block on the component's scope. Two cases
 * first swap the component's observable state in a compare-and-set loop and only then start a
 * load. Every case returns Unit except the two DataLoader cases, which return the result of
 * load().
 */
package app.compose

import app.account.AccountComponent
import app.root.AccountScreen
import app.account.LoyaltyProgramScreen
import app.analytics.trackEvent
import app.analytics.trackScreen
import app.bag.CartComponent
import app.bag.ScreenLaunchBlock
import app.basket.ChannelType
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.checkout2.BillingAddressComponent
import app.checkout2.BillingSaveBlock
import app.checkout2.CheckoutComponent
import app.checkout2.CheckoutLoadBlock
import app.checkout2.CheckoutRefreshBlock
import app.checkout2.IdleState
import app.checkout2.LoadedState
import app.checkout2.PaymentsLoadBlock
import app.checkout2.PaymentsSummaryComponent
import app.checkout2.PickUpLocationComponent
import app.checkout2.ShippingAddressComponent
import app.data.DataLoader
import app.flow3.ObservableValue
import app.host.HostNavigator
import app.prompt.PromptController
import app.rewards.RewardsComponent
import app.rewards.RewardsLambda
import app.screens.ScreenName
import app.support.AuthSelection
import app.support.ChannelDefaults
import kotlin.jvm.internal.i_2
import kotlinx.coroutines.launch

/**
 * Bound method references on several components, the one invoked being chosen by [caseIndex].
 */
class LambdaDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : i_2(arity, flags, owner, receiver, name, signature), kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch assumes the receiver was built with the matching type, so a mismatched caseIndex
     * and receiver pair throws ClassCastException. Any index not listed, including negative ones
     * or ones above 28, falls to the HostNavigator branch.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            // Cases 0 to 5 expect a RewardsComponent receiver.
            0 -> {
                (receiver as RewardsComponent).onClose.invoke()
                return Unit
            }
            1 -> {
                (receiver as RewardsComponent).close()
                return Unit
            }
            2 -> {
                val component = receiver as RewardsComponent
                // The first argument is null, and the three callbacks are all bound to the same
                // component through IndexedLambda cases 9 and 10 and RewardsLambda case 2.
                component.showSignInPrompt(
                    null,
                    IndexedLambda(component, 9),
                    RewardsLambda(component, 2),
                    IndexedLambda(component, 10)
                )
                return Unit
            }
            3 -> {
                val component = receiver as RewardsComponent
                // The event is tracked before navigating, and buildMap keeps the two keys in
                // insertion order.
                component.trackEvent(
                    "Learn More Selected",
                    buildMap {
                        put("CTA_Button", "Learn More")
                        put("Destination_Link", "guest loyalty program overlay")
                    }
                )
                component.navigateTo(LoyaltyProgramScreen)
                return Unit
            }
            4 -> {
                val component = receiver as RewardsComponent
                component.trackEvent(
                    "Sign In or Join Rewards Selected",
                    buildMap {
                        put("CTA_Button", "Sign In Or Join Rewards")
                        put("Destination_Link", "benefits showcase")
                    }
                )
                // Sign-in is started with the LOVE_IT selection only after the event above is
                // tracked.
                component.signIn(AuthSelection.LOVE_IT)
                return Unit
            }
            5 -> {
                (receiver as RewardsComponent).refresh()
                return Unit
            }
            6 -> {
                val component = receiver as CartComponent
                // launch does not wait for the block, so invoke returns before the screen block
                // has run.
                component.scope.launch(block = ScreenLaunchBlock(component, null))
                return Unit
            }
            7 -> {
                val component = receiver as CartComponent
                // The destination is built from the config and the auth state read at the moment
                // of the call, for the WEB channel.
                component.navigate(
                    ChannelDefaults.destination(
                        component.appConfig,
                        component.authSession.authState.value,
                        ChannelType.WEB
                    )
                )
                return Unit
            }
            8 -> {
                (receiver as CartComponent).onClose.invoke()
                return Unit
            }
            9 -> {
                (receiver as CartComponent).signIn(AuthSelection.BAG)
                return Unit
            }
            10 -> {
                (receiver as DeliveryOptionsComponent).onClose.invoke()
                return Unit
            }
            11 -> {
                (receiver as DeliveryOptionsComponent).trackScreen(screen = ScreenName.DELIVERY_OPTIONS)
                return Unit
            }
            12 -> {
                val component = receiver as DeliveryOptionsComponent
                // A reload happens only once the initial load has succeeded; in every other state
                // this case does nothing.
                if (component.state.value is InitialLoadSucceeded) {
                    component.reload()
                }
                return Unit
            }
            13 -> {
                (receiver as ShippingAddressComponent).onClose.invoke()
                return Unit
            }
            14 -> {
                val component = receiver as BillingAddressComponent
                // The save runs in the component's scope, and this call returns without waiting
                // for it.
                component.scope.launch(block = BillingSaveBlock(component, null))
                return Unit
            }
            15 -> {
                (receiver as PickUpLocationComponent).onClose.invoke()
                return Unit
            }
            // Cases 16 and 17 behave identically, as do 19 and 20, 24 and 25, and 26 and 27.
            16 -> {
                (receiver as PaymentsSummaryComponent).onClose.invoke()
                return Unit
            }
            17 -> {
                (receiver as PaymentsSummaryComponent).onClose.invoke()
                return Unit
            }
            18 -> {
                // For example, suppose expected is read as A, and another thread sets B before the
                // lock is taken. The identity check then fails and the loop rereads B. Only the
                // writer that finds no emission running sets isEmitting and calls emit, so an
                // emission already in progress is not started a second time. The state becomes
                // LoadedState before the load block is launched, so observers see the new state
                // before loading begins.
                val component = receiver as PaymentsSummaryComponent
                val state = component.state
                // Compare-and-set the state; observers are notified only when no emission is already running
                while (true) {
                    // value is read outside the lock, and current is compared with it by identity
                    // inside the lock.
                    val expected = state.value
                    var swapped = false
                    var shouldEmit = false
                    synchronized(state.lock) {
                        if (state.current === expected) {
                            state.current = LoadedState
                            swapped = true
                            if (!state.isEmitting) {
                                state.isEmitting = true
                                shouldEmit = true
                            }
                        }
                    }
                    // A lost race does not write anything, so retrying is the only way the new
                    // state gets stored.
                    if (!swapped) {
                        continue
                    }
                    if (shouldEmit) {
                        ObservableValue.emit(state)
                    }
                    break
                }
                // The load starts only after the swap has completed, whether or not this call
                // emitted.
                component.scope.launch(block = PaymentsLoadBlock(component, null))
                return Unit
            }
            // This case returns load's result directly instead of Unit.
            19 -> return (receiver as DataLoader).load()
            20 -> return (receiver as DataLoader).load()
            21 -> {
                (receiver as CheckoutComponent).onClose.invoke()
                return Unit
            }
            22 -> {
                val component = receiver as CheckoutComponent
                // The refresh block is launched without first changing the state, unlike case 23.
                component.scope.launch(block = CheckoutRefreshBlock(component, null))
                return Unit
            }
            23 -> {
                val component = receiver as CheckoutComponent
                // This is the same compare-and-set loop as case 18, but it stores IdleState.
                val state = component.state
                // Compare-and-set the state; observers are notified only when no emission is already running
                while (true) {
                    val expected = state.value
                    var swapped = false
                    var shouldEmit = false
                    synchronized(state.lock) {
                        if (state.current === expected) {
                            state.current = IdleState
                            swapped = true
                            if (!state.isEmitting) {
                                state.isEmitting = true
                                shouldEmit = true
                            }
                        }
                    }
                    if (!swapped) {
                        continue
                    }
                    if (shouldEmit) {
                        ObservableValue.emit(state)
                    }
                    break
                }
                // The load is launched only after the component's state has been set to IdleState.
                component.scope.launch(block = CheckoutLoadBlock(component, null))
                return Unit
            }
            24 -> {
                (receiver as PromptController).dismiss()
                return Unit
            }
            25 -> {
                (receiver as PromptController).dismiss()
                return Unit
            }
            // Cases 26 and 27 expect an AccountComponent and both refresh it.
            26 -> {
                (receiver as AccountComponent).refresh()
                return Unit
            }
            27 -> {
                (receiver as AccountComponent).refresh()
                return Unit
            }
            28 -> {
                (receiver as HostNavigator).navigateTo(AccountScreen)
                return Unit
            }
            else -> {
                (receiver as HostNavigator).goBack()
                return Unit
            }
        }
    }
}
