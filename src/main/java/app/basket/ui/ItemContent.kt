/*
 * Renders one of three composable bodies through a single invoke, and the constructor used fixes
 * kind and decides what the shared fields first, second, input, enabled and callback hold. Kind 0
 * emits a column node with the auth status label, followed by either a promo chip list or a promo
 * entry point. Kind 1 emits an optional spacer, an optional checkout button and a divider that is
 * always drawn. Kind 2 builds a labelled item from a function that produces the label. Every
 * branch reads p2 as the Composer and p3 as an integer flag word, and kind 2 also reads p1 as a
 * LabeledItemScope.
 */
package app.basket.ui

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import app.util.BagItems
import app.checkout2.CheckoutRootComponent
import checkout.PlpHeaderImageAdapter
import checks.Preconditions
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponentsKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonType
import app.functions.ComposeHelpers
import dimens.Dimens
import navigation.LabeledItemScope
import navigation.LabeledItems
import runtime.CapturedAction
import runtime.ComposeRuntimeOps
import status.StatusLabels
import strings.AppStrings
import app.theme.CustomColors
import app.theme.DesignSystem
import app.theme.SpacingTokens

// kind selects which of the three item contents this instance renders.
class ItemContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor to 1, 0 and 2 for the three constructors in order; invoke treats any
     * value other than 0 or 1 as the labelled-item case.
     */
    @JvmField val kind: Int
    /**
     * Its runtime shape depends on kind: a two-argument function for kind 1 and a no-argument
     * function for kinds 0 and 2, and invoke casts it to match.
     */
    @JvmField val callback: Function<*>
    /**
     * Holds an AuthState for kind 0, a PlpHeaderImageAdapter for kind 1 and the label-producing
     * Function2 for kind 2.
     */
    @JvmField val first: Any?
    @JvmField val enabled: Boolean
    /**
     * Holds the promo list for kind 0, the second PlpHeaderImageAdapter for kind 1 and the
     * Function3 forwarded to labeledItem for kind 2.
     */
    @JvmField val second: Any?
    @JvmField val input: Any?

    constructor(nav: PlpHeaderImageAdapter, promoComponent: PlpHeaderImageAdapter, primaryDark: Boolean, component: CheckoutRootComponent, onPromoClick: Function2<Any?, Any?, Unit>) {
        // The two adapters only decide whether the leading spacer appears, while primaryDark
        // becomes enabled and controls whether the button is emitted.
        kind = 1
        first = nav
        second = promoComponent
        enabled = primaryDark
        input = component
        callback = onPromoClick
    }

    constructor(value: AuthState, lifecycleSource: Boolean, Authenticated: List<Any?>, Unauthenticated: Modifier, onClearPromos: () -> Unit) {
        // The parameter named Authenticated carries the promo list and Unauthenticated carries the
        // Modifier given to StatusLabel; enabled, taken from lifecycleSource, must be true for the
        // chip list to show.
        kind = 0
        first = value
        enabled = lifecycleSource
        second = Authenticated
        input = Unauthenticated
        callback = onClearPromos
    }

    constructor(selectedTab: Function2<Any?, Any?, Any?>, atTop: Boolean, component: Modifier, currencyInfo: Function3<Any?, Any?, Any?, Any?>, onBackClick: () -> Unit) {
        // enabled is passed straight to labeledItem, and currencyInfo must be a Function3 because
        // kind 2 casts second to that type.
        kind = 2
        first = selectedTab
        enabled = atTop
        input = component
        second = currencyInfo
        callback = onBackClick
    }

    /**
     * Each branch returns Unit; p2 must be a Composer and p3 a Number, or the casts throw
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Trace: flags 16 gives 16 and 0x11 = 16, so H() decides, and a true result leads
                // only to Y(); flags 17 gives 17, so the column is emitted whatever H() returns.
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = Modifier.Companion
                    // Uses arrangement Top and alignment Start; the policy is obtained before the
                    // node starts so that it can be written into the node below.
                    val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                        androidx.compose.foundation.layout.Arrangement.Top,
                        androidx.compose.ui.Alignment.Start, composer, 0
                    )
                    val impl = composer as ComposerImpl
                    // This hash is compared with S() below, so SetCompositeKeyHash runs only when
                    // Q is true or the stored value differs.
                    val hashCode = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = composer.materialize(companion)
                    val constructor = ComposeUiNode.Constructor
                    // A null B() makes invalidApplier run before any node is started.
                    if (impl.B() == null) {
                        ComposeRuntimeOps.invalidApplier()
                    }
                    impl.i0()
                    // Q chooses between m, which is handed the node constructor, and s0(); the
                    // setters that follow run in either case.
                    if (impl.Q) {
                        impl.m(constructor)
                    } else {
                        impl.s0()
                    }
                    // Policy, locals, key hash and modifier are written in this order, and the
                    // s(true) at the end of the branch closes this node.
                    ComposeRuntimeOps.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    ComposeRuntimeOps.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (impl.Q || impl.S() != hashCode) {
                        ComposeHelpers.updateCompositeKeyHash(hashCode, impl, hashCode, setKeyHash)
                    }
                    ComposeRuntimeOps.set(composer, materialized, ComposeUiNode.SetModifier)
                    // Only Authenticated and Unauthenticated are handled; any other AuthState
                    // subtype reaches the throw below.
                    val state = first as AuthState
                    val isAuthenticated = state is Authenticated
                    val modifier = input as Modifier
                    val onClick = callback as Function0<*>
                    if (isAuthenticated) {
                        impl.e0(-882275454)
                        val promos = second
                        // The chip list needs an Authenticated state, enabled true and a non-empty
                        // promo list; an empty list falls to the status label plus PromoEntry path
                        // even when enabled is true.
                        if (enabled && !(promos as Collection<*>).isEmpty()) {
                            impl.e0(-882200248)
                            StatusLabels.StatusLabel(modifier, state, composer, 0)
                            // This e0 and the s(false) right after it bracket only the
                            // LocalSpacing read, so each e0 in this branch has one matching
                            // s(false).
                            impl.e0(-1599507308)
                            val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                            impl.s(false)
                            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, spacing.sectionGap))
                            val title = AppStrings.current(composer).chipListTitle()
                            impl.e0(-1552465638)
                            val promosChanged = impl.j(promos)
                            var remembered = impl.S()
                            // A new ListLambdas(promos, 0) is built only when j(promos) is true or
                            // S() returned Composer.Empty, and it is stored via p0; otherwise the
                            // value from S() is reused as the chip click handler.
                            if (promosChanged || remembered === Composer.Empty) {
                                remembered = ListLambdas(promos, 0)
                                impl.p0(remembered)
                            }
                            val onChipClick = remembered as Function1<*, *>
                            impl.s(false)
                            // The chip list gets the localized title, the promos and the
                            // remembered handler; callback is not used on this path.
                            BagItems.chipList(title, promos as List<*>, onChipClick, false, composer, 3072)
                            impl.s(false)
                        } else {
                            impl.e0(-881433587)
                            StatusLabels.StatusLabel(modifier, state, composer, 0)
                            // callback reaches the UI only through PromoEntry.content, both here
                            // and in the unauthenticated path.
                            PromoEntry.content(onClick, composer, 0)
                            impl.s(false)
                        }
                        impl.s(false)
                    } else {
                        if (state !is Unauthenticated) {
                            throw com.squareup.picasso.r_2.c(-1552483564, impl, false)
                        }
                        impl.e0(-881135367)
                        StatusLabels.StatusLabel(modifier, state, composer, 0)
                        PromoEntry.content(onClick, composer, 0)
                        impl.s(false)
                    }
                    // Closes the node opened by i0 once every nested e0 group has been closed.
                    impl.s(true)
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val impl = composer as ComposerImpl
                    impl.e0(-2031444964)
                    // A spacer of itemGap height appears if either adapter is visible; when both
                    // are hidden, only the empty e0/s pair runs.
                    if ((first as PlpHeaderImageAdapter).visible || (second as PlpHeaderImageAdapter).visible) {
                        val fullWidth = J0_2.e(Modifier.Companion, 1.0f)
                        impl.e0(-1599507308)
                        val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                        impl.s(false)
                        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(fullWidth, spacing.itemGap))
                    }
                    impl.s(false)
                    impl.e0(-2031432552)
                    if (enabled) {
                        val type = ButtonType.LargeDefault
                        val label = AppStrings.current(impl).primaryButtonLabel()
                        val buttonModifier = J0_2.g(J0_2.e(Modifier.Companion, 1.0f), 52f)
                        impl.e0(-2031418868)
                        val component = input as CheckoutRootComponent
                        val componentChanged = impl.j(component)
                        val onPromoClick = callback as Function2<*, *, *>
                        // CapturedAction(14, component, onPromoClick) is rebuilt when j(component)
                        // or h(onPromoClick) is true, or when S() holds Composer.Empty; the
                        // non-short-circuit or makes both checks run every time.
                        val changedAny = componentChanged or impl.h(onPromoClick)
                        var remembered = impl.S()
                        if (changedAny || remembered === Composer.Empty) {
                            remembered = CapturedAction(14, component, onPromoClick)
                            impl.p0(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        impl.s(false)
                        ButtonComponentsKt.button(type, label, false, false, false, buttonModifier, onClick,
                            impl, 196614, 28)
                    }
                    impl.s(false)
                    val companion = Modifier.Companion
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.LocalSpacing) as SpacingTokens
                    impl.s(false)
                    // The divider is drawn whatever enabled and the adapters say; its modifier is
                    // built from sectionGap and its color from dividerColor in LocalColors.
                    val dividerModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, spacing.sectionGap, 1)
                    impl.e0(1573113757)
                    val colors = impl.l(DesignSystem.LocalColors) as CustomColors
                    impl.s(false)
                    val color = DesignSystem.toColor(colors.dividerColor)
                    V1_2.f(dividerModifier, Dimens.dividerThickness, color, impl, 48, 0)
                }
                return Unit
            }
            else -> {
                val scope = p1 as LabeledItemScope
                val composer = p2 as Composer
                var flags = (p3 as Number).toInt()
                // When both bits of mask 6 are clear, h(scope) supplies them, adding 4 if true and
                // 2 if false; e.g. flags 0 with h true becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or if ((composer as ComposerImpl).h(scope)) 4 else 2
                }
                // changed is false only when flags and 0x13 equal 18; flags 18 gives false and
                // flags 19 gives true. Together with bit 1, it feeds V, which decides between
                // building the item and Y().
                val changed = (flags and 0x13) != 18
                val firstBit = flags and 1
                val impl = composer as ComposerImpl
                if (impl.V(firstBit, changed)) {
                    // The label comes from calling first with the composer and 0, and a blank
                    // result goes to Preconditions.fail before labeledItem runs.
                    val label = (first as Function2<Any?, Any?, Any?>).invoke(impl, 0) as String
                    if (label.isBlank()) {
                        Preconditions.fail("Label must not be blank")
                    }
                    // Shifts flags six places and keeps only mask 0x380; e.g. flags 4 gives 256
                    // and flags 6 gives 384.
                    val dirty = flags shl 6 and 0x380
                    val onClick = callback as Function0<*>
                    LabeledItems.labeledItem(label, enabled, scope, input as Modifier,
                        second as Function3<*, *, *, *>, onClick, impl, dirty)
                } else {
                    impl.Y()
                }
                return Unit
            }
        }
    }
}
