/*
 * Holds one target object and an integer selector, and on invoke(composer, changed) runs one of
 * thirty composable bodies picked by that selector. Most of these bodies draw a header with an
 * icon whose click calls a method on the target. A few build a layout node by hand, add children
 * to it and close it. All bodies except selector 1 start with the same gate: when the low two bits
 * of changed are 2 and H() is true, only Y() runs. Click lambdas are built only when j or h
 * reports a changed target or S() returns Composer.Empty; otherwise the value from S() is reused.
 * The class holds no mutable state, and a target of the wrong runtime type fails with a
 * ClassCastException at its cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import android.text.Html
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.v_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import animation.StackAnimator
import bag.BagViewModel
import app.basket.model.Basket
import app.bag.CartComponent
import app.strings.StringCatalog
import checkout.ActionInvoker
import app.checkout2.BillingAddressComponent
import app.checkout2.CheckoutPageComponent
import app.checkout2.CheckoutPresenter
import app.checkout2.CheckoutRootComponent
import checkout.CheckoutSectionComponent
import app.checkout2.GiftMessageComponent
import checkout.PageReferenceAdapter
import app.checkout2.PaymentsSummaryComponent
import app.checkout2.PickUpLocationComponent
import app.checkout2.ShippingAddressComponent
import checkout.ShippingOptionsComponent
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import app.support.AppText
import components.ErrorViews
import app.support.HomeComposables
import components.LabelText
import components.Painters
import components.ThemeValues
import composable.ComposableLambdas
import app.component.base.FeatureToggle
import config.LocalizedText
import contact.LinkPageAdapter
import content.ContentPageComponent
import ui.header.HeaderComponents
import app.home.state.HomeComponent
import icon.TextIcon
import keyhash.NodeHashes
import navigation.ScaleAnimators
import navigation.StackAnimations
import navigation.StackChildren
import navigation.StackFades
import navigation.StateCollectors
import node.UiNodeSetters
import app.tokens.AppColors
import wallet.model.PromoDisplayItem
import resources.StringLookups
import runtime.NodeUpdater
import screen.ScreenComponent
import app.checkout.shippingmethod.ShippingMethod
import status.ErrorRetryComponent
import stores.StoreLocatorState
import strings.AppStrings
import text.AppTextStyle
import app.theme.LocalColors
import app.theme.LocalSpacing
import app.theme.LocalTypography
import theme.toColorLong
import app.basket.ui.BasketComponents
import ui.ChildContent
import app.functions.*

class ScreenLambda(
    @JvmField val target: Any?,
    @JvmField val arity: Int,
) : Function2<Any?, Any?, Any?> {

    // Selector 21 routes here. Draws a primaryHeader with an empty title, a leading TextIcon and
    // no trailing icon, and a click on the icon calls onBackClicked on the target. The target must
    // be a CheckoutPageComponent. The tint comes from borderDefault, and the description comes
    // from StringLookups.lookup with this method's own key.
    private fun composeActionButton(composer: Composer, changed: Int) {
        // Worked example: changed = 6 gives 6 and 3 = 2, so if H() also returns true only Y()
        // runs. changed = 5 gives 1, so the header is always built.
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            // In this class, every read of LocalColors sits between this e0 call and an s(false)
            // call. Keep the pair together if the read moves.
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            // toColorLong turns the theme color into the form TextIcon takes as its tint.
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, -678048662)
            val onClick = target as CheckoutPageComponent
            // j(onClick) is the change test for the target. If it is false and S() returned
            // something other than Composer.Empty, that returned value is passed to the header as
            // is.
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                // A new lambda is built only on the first pass or after a target change, and it is
                // handed to p0 before use.
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            // The cast to () -> Unit checks only that the value is a Function0 at runtime, so S()
            // must return the lambda stored here, not some other slot value.
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 22. Same header as composeActionButton, but the target must be a
    // CheckoutRootComponent and the description uses a different lookup key.
    private fun composeCardAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, -1667762554)
            val onClick = target as CheckoutRootComponent
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 23. Same as composeActionButton, with a CheckoutSectionComponent target and its own
    // description key.
    private fun composeSectionAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, -2078187997)
            val onClick = target as CheckoutSectionComponent
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 24. The target is a LinkPageAdapter, which selectors 3, 4 and 17 also use for an
    // identical back header. These four differ only in how the description string is obtained.
    private fun composeSearchAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, 1913176117)
            val onClick = target as LinkPageAdapter
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 25. A PageReferenceAdapter whose onBackClicked drives a leading icon. Selector 2
    // takes the same type but calls dismiss from a trailing icon in a secondaryHeader.
    private fun composeRowAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, 1927933619)
            val onClick = target as PageReferenceAdapter
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 26. Same back header, with a ShippingAddressComponent target.
    private fun composeOptionAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint = colors.borderDefault.toColorLong()
            val description = StringLookups.lookup(composer, composerImpl, 1298541313)
            val onClick = target as ShippingAddressComponent
            val targetChanged = composerImpl.j(onClick)
            var action = composerImpl.S()
            if (targetChanged || action === Composer.Empty) {
                action = { onClick.onBackClicked() }
                composerImpl.p0(action)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, description, action as () -> Unit), null, composerImpl, 390)
        }
    }

    // Selector 27. Unlike the other helpers, this one reads no colors or strings. It hands a
    // lambda that calls HomeComponent.onBack to HomeComposables.homeHeader, which receives no
    // icon, tint or title from here.
    private fun composeHeaderSection(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(466035282)
            val component = target as HomeComponent
            val targetChanged = composerImpl.j(component)
            var onAction = composerImpl.S()
            if (targetChanged || onAction === Composer.Empty) {
                // The lambda is rebuilt only when j reports a different HomeComponent, so the
                // stored lambda always captures the current target.
                onAction = { component.onBack() }
                composerImpl.p0(onAction)
            }
            composerImpl.s(false)
            HomeComposables.homeHeader(onAction as () -> Unit, composerImpl, 0)
        }
    }

    // Selector 28. Same back header, with a ContentPageComponent target and its own description
    // key.
    private fun composeLinkAction(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && (composer as ComposerImpl).H()) {
            composer.Y()
        } else {
            val composerImpl = composer as ComposerImpl
            composerImpl.e0(1573113757)
            val colors = composerImpl.l(LocalColors)
            composerImpl.s(false)
            val tint2 = colors.borderDefault.toColorLong()
            val description2 = StringLookups.lookup(composer, composerImpl, 80457797)
            val page = target as ContentPageComponent
            val targetChanged = composerImpl.j(page)
            var action2 = composerImpl.S()
            if (targetChanged || action2 === Composer.Empty) {
                action2 = { page.onBackClicked() }
                composerImpl.p0(action2)
            }
            composerImpl.s(false)
            HeaderComponents.primaryHeader("", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390)
        }
    }

    // p1 must be a Composer and p2 a Number whose int value is the changed bit set. A selector
    // from 21 to 28 forwards to the helpers above. Any other value outside 0..28, negative ones
    // included, falls through to the error-retry body at the end.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            // Large header titled homeTitle. The trailing close icon is always present, but the
            // leading icon exists only when FeatureToggle.isEnabled() returns true on this pass.
            0 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    // The title is fetched before the e0 group opens, using the composer directly.
                    val homeTitle = AppStrings.get(composer).homeTitle()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1026117356)
                    // The toggle is read on every pass through this body, so a change in its value
                    // decides on the next pass whether the leading icon and its lambda slot are
                    // created.
                    val backEnabled = FeatureToggle.isEnabled()
                    // One Composer.Empty reference serves both cache checks in this branch.
                    val empty = Composer.Empty
                    val bag = target as BagViewModel
                    val navigationIcon: TextIcon?
                    if (backEnabled) {
                        composerImpl.e0(1573113757)
                        val colors = composerImpl.l(LocalColors)
                        composerImpl.s(false)
                        // Both icons here are tinted with iconDefault, whereas the helper headers
                        // use borderDefault.
                        val tint = colors.iconDefault.toColorLong()
                        val description = AppStrings.get(composerImpl).backLabel()
                        composerImpl.e0(1026127324)
                        val bagChanged = composerImpl.j(bag)
                        var action = composerImpl.S()
                        if (bagChanged || action === empty) {
                            // Here a bound reference, not a wrapping lambda, is stored. It is
                            // handed to p0 first and then becomes action, so the returned value
                            // and the stored value are the same object.
                            val reference = bag::onBackClicked
                            composerImpl.p0(reference)
                            action = reference
                        }
                        composerImpl.s(false)
                        navigationIcon = TextIcon(2131230852, tint, description, action as () -> Unit)
                    } else {
                        // When the toggle is off, no lambda is built or stored for the back
                        // action. The enclosing e0/s(false) pair still opens and closes in both
                        // outcomes.
                        navigationIcon = null
                    }
                    composerImpl.s(false)
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.iconDefault.toColorLong()
                    val description2 = AppStrings.get(composerImpl).closeLabel()
                    // This group has its own key and its own change test on bag, separate from the
                    // back-icon group, so each icon's lambda is cached independently.
                    composerImpl.e0(1026140829)
                    val bagChanged2 = composerImpl.j(bag)
                    var action2 = composerImpl.S()
                    if (bagChanged2 || action2 === empty) {
                        // dismiss is wrapped in a lambda, so the click calls dismiss on the bag
                        // instance that was current when the lambda was last rebuilt.
                        action2 = { bag.dismiss() }
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    // Argument order is title, leading icon (possibly null), trailing icon,
                    // composer and flags.
                    HeaderComponents.largeHeader(
                        homeTitle,
                        navigationIcon,
                        TextIcon(2131231363, tint2, description2, action2 as () -> Unit),
                        composerImpl,
                        0
                    )
                }
            }
            // Selector 1 emits nothing. shouldCompose is false only when the low two bits equal 2,
            // and forceFlag keeps bit 0. For changed = 3, shouldCompose is true and forceFlag is
            // 1. Both go to V, and Y() follows when V returns false.
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceFlag = changed and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.V(forceFlag, shouldCompose)) {
                    throw NullPointerException()
                }
                composerImpl.Y()
            }
            // Secondary header titled listTitle, with no leading icon and a trailing icon that
            // calls dismiss on a PageReferenceAdapter. The description is actionLabel, tinted
            // iconDefault.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val title = AppStrings.get(composer).listTitle()
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.iconDefault.toColorLong()
                    val description2 = AppStrings.get(composer).actionLabel()
                    composerImpl.e0(-1484490634)
                    val page = target as PageReferenceAdapter
                    val pageChanged = composerImpl.j(page)
                    var action2 = composerImpl.S()
                    if (pageChanged || action2 === Composer.Empty) {
                        action2 = { page.dismiss() }
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    // Unlike the primaryHeader calls, this passes the null leading icon as its
                    // second argument and the action icon as its third.
                    HeaderComponents.secondaryHeader(
                        title,
                        null,
                        TextIcon(2131230877, tint2, description2, action2 as () -> Unit),
                        composerImpl,
                        48
                    )
                }
            }
            // Back header for a LinkPageAdapter, tinted iconDefault, with its description from
            // r_2.i and a key of its own.
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.iconDefault.toColorLong()
                    val description2 = com.squareup.picasso.r_2.i(composer, composerImpl, 204473698)
                    val page = target as LinkPageAdapter
                    val pageChanged = composerImpl.j(page)
                    var action2 = composerImpl.S()
                    if (pageChanged || action2 === Composer.Empty) {
                        action2 = { page.onBackClicked() }
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        "", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390
                    )
                }
            }
            // Same as selector 3; only the key handed to r_2.i differs.
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.iconDefault.toColorLong()
                    val description2 = com.squareup.picasso.r_2.i(composer, composerImpl, 2096602460)
                    val page = target as LinkPageAdapter
                    val pageChanged = composerImpl.j(page)
                    var action2 = composerImpl.S()
                    if (pageChanged || action2 === Composer.Empty) {
                        action2 = { page.onBackClicked() }
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        "", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390
                    )
                }
            }
            // The only primaryHeader in this class with a non-empty title. The title comes from a
            // string selector resolved through LocalizedText.
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(-1759957290)
                    // The selector lambda captures nothing, so it is built only when S() returns
                    // Composer.Empty, with no change test. Later passes reuse the stored one.
                    var selector = composerImpl.S()
                    val empty = Composer.Empty
                    if (selector === empty) {
                        selector = { strings: StringCatalog -> strings.homeTitle() }
                        composerImpl.p0(selector)
                    }
                    composerImpl.s(false)
                    // AppStrings.resolve receives the selector wrapped in LocalizedText, so the
                    // title is picked from the current StringCatalog instead of being fetched
                    // directly as in selector 0.
                    val t = AppStrings.resolve(LocalizedText(selector as (StringCatalog) -> String), composerImpl)
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.borderDefault.toColorLong()
                    val description2 = AppStrings.get(composerImpl).backLabel()
                    composerImpl.e0(-1759946536)
                    // The target must be a ScreenComponent. Its onBackClicked runs through a
                    // lambda that is rebuilt only when j reports a change.
                    val screen = target as ScreenComponent
                    val screenChanged = composerImpl.j(screen)
                    var action2 = composerImpl.S()
                    if (screenChanged || action2 === empty) {
                        action2 = { screen.onBackClicked() }
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        t, TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 384
                    )
                }
            }
            // Builds a column node by hand: a full-width-style divider on top, then a checkout
            // button whose click calls onCheckout on the CartComponent target.
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val companion = Modifier
                    // The measure policy uses Arrangement.Top with Alignment.Start, and it is
                    // applied to the node below through setMeasurePolicy.
                    val policy = A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // The composite key hash is R.hashCode(), and it is compared with S() below to
                    // decide whether the node needs it again.
                    val hashCode = composerImpl.R.hashCode()
                    val locals = composerImpl.n()
                    val materialized = composer.materialize(companion)
                    val constructor = UiNodeSetters.constructor
                    // Column layout node
                    if (composerImpl.B() == null) {
                        // B() must not be null. If it is, reportInvalidApplier runs and the
                        // NullPointerException thrown next ends this body before any node work.
                        NodeUpdater.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    // Q picks between m(constructor) and s0(). Either way, the setters that follow
                    // apply to the node just entered.
                    if (composerImpl.Q) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.s0()
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash when
                    // needed, then modifier.
                    NodeUpdater.set(composer, policy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The hash setter runs when Q is true or when S() differs from hashCode. For
                    // example, a stored 17 against a current 42 triggers it; a match skips it.
                    if (composerImpl.Q || composerImpl.S() != hashCode) {
                        NodeHashes.setCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    composerImpl.e0(-1599507308)
                    // The spacing local is kept in a variable because it is read twice, once for
                    // the divider inset and once for the button padding.
                    val spacingLocal = LocalSpacing
                    val spacing = composerImpl.l(spacingLocal)
                    composerImpl.s(false)
                    // The modifier is built innermost first: c_2.G with dividerInset and 0f, then
                    // J0_2.g with 1f, then J0_2.e with 1.0f.
                    val dividerModifier = J0_2.e(J0_2.g(c_2.G(companion, spacing.dividerInset, 0.0f, 2), 1f), 1.0f)
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    // V1_2.f receives the divider modifier and the dividerDefault color from
                    // LocalColors.
                    V1_2.f(dividerModifier, 0.0f, colors.dividerDefault.toColorLong(), composer, 0, 2)
                    val size = ButtonSize.LargeDefault
                    val t = AppStrings.get(composer).checkoutLabel()
                    val fillWidth = J0_2.e(companion, 1.0f)
                    composerImpl.e0(-1599507308)
                    val buttonSpacing = composerImpl.l(spacingLocal)
                    composerImpl.s(false)
                    // The button modifier adds contentPadding through c_2.E on top of the J0_2.e
                    // chain.
                    val buttonModifier = c_2.E(fillWidth, buttonSpacing.contentPadding)
                    composerImpl.e0(577360698)
                    // The target must be a CartComponent. Its onCheckout runs through a lambda
                    // cached in its own e0 group.
                    val cart = target as CartComponent
                    val cartChanged = composerImpl.j(cart)
                    var action = composerImpl.S()
                    if (cartChanged || action === Composer.Empty) {
                        action = { cart.onCheckout() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    // The button takes the LargeDefault size and checkoutLabel text, with both
                    // boolean flags false.
                    ButtonComponents.button(
                        size,
                        t,
                        buttonModifier,
                        false,
                        false,
                        action as () -> Unit,
                        composer,
                        6,
                        24
                    )
                    // Each hand-built node in this class ends with s(true) after its last child,
                    // paired with the i0 call that opened it.
                    composerImpl.s(true)
                }
            }
            // Delegates the whole body to basketSection, passing the target cast to Basket.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    BasketComponents.basketSection(this.target as Basket, composer, 0)
                }
            }
            // Column node padded with contentPadding on both sides, holding a promo title label
            // and a promo description label.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val companion = Modifier
                    // c_2.I puts contentPadding in the first and third slots and 0f in the second
                    // and fourth.
                    val columnModifier = c_2.I(
                        J0_2.e(companion, 1.0f),
                        ThemeValues.spacing(composer).contentPadding, 0.0f, ThemeValues.spacing(composer).contentPadding, 0.0f, 10
                    )
                    val policy = A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.R.hashCode()
                    val locals = composerImpl.n()
                    val materialized = composer.materialize(columnModifier)
                    val constructor = UiNodeSetters.constructor
                    // Column layout node
                    if (composerImpl.B() == null) {
                        NodeUpdater.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.s0()
                    }
                    NodeUpdater.set(composer, policy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (composerImpl.Q || composerImpl.S() != hashCode) {
                        NodeHashes.setCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    val titleModifier = c_2.I(
                        J0_2.e(companion, 1.0f),
                        0.0f, ThemeValues.spacing(composer).titleGap, 0.0f, 0.0f, 13
                    )
                    // The target must be a PromoDisplayItem. Its message may be null.
                    val promo = this.target as PromoDisplayItem
                    // A null message and a null title both give an empty title label, so the
                    // column always holds exactly two labels.
                    val title = promo.message?.title
                    LabelText.label(title ?: "", titleModifier, ThemeValues.typography(composer).title, null, 0, 0, composer, 0, 56)
                    // The description label uses the same top gap modifier as the title, built
                    // again rather than shared.
                    val descModifier = c_2.I(
                        J0_2.e(companion, 1.0f),
                        0.0f, ThemeValues.spacing(composer).titleGap, 0.0f, 0.0f, 13
                    )
                    val desc = promo.message?.description
                    // The description falls back to an empty string on null in the same way and
                    // uses the body style instead of the title style.
                    LabelText.label(desc ?: "", descModifier, ThemeValues.typography(composer).body, null, 0, 0, composer, 0, 56)
                    composerImpl.s(true)
                }
            }
            // Row node, vertically centered and arranged from Start, holding bannerText followed
            // by a small icon whose click runs the target function.
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val alignment = Alignment.CenterVertically
                    val companion = Modifier
                    val rowPadding = 12f
                    // The same 12f is passed to c_2.F for both of its padding arguments.
                    val rowModifier = c_2.F(companion, rowPadding, rowPadding)
                    val policy = C0_2.a(Arrangement.Start, alignment, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.R.hashCode()
                    val locals = composerImpl.n()
                    val materialized = composer.materialize(rowModifier)
                    val constructor = UiNodeSetters.constructor
                    // Row layout node
                    if (composerImpl.B() == null) {
                        NodeUpdater.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.s0()
                    }
                    NodeUpdater.set(composer, policy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (composerImpl.Q || composerImpl.S() != hashCode) {
                        NodeHashes.setCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    composerImpl.e0(-1599507308)
                    val spacing = composerImpl.l(LocalSpacing)
                    composerImpl.s(false)
                    // iconGap goes in the third padding slot of c_2.I, the only non-zero one, to
                    // separate the text from the icon after it.
                    val textModifier = c_2.I(companion, 0.0f, 0.0f, spacing.iconGap, 0.0f, 11)
                    val bannerText = AppStrings.get(composer).bannerText()
                    composerImpl.e0(-548349252)
                    val typography = composerImpl.l(LocalTypography)
                    composerImpl.s(false)
                    val style = typography.label
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    // The label style is copied with textDefault from LocalColors; the other copy
                    // arguments are left null or 0.
                    AppText.text(
                        bannerText,
                        textModifier,
                        AppTextStyle.copy(style, null, 0.0f, 0.0f, 0.0f, colors.textDefault, false, false, 239),
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                    // The painter comes from a drawable id via Painters.painter, and dismissLabel
                    // becomes its content description.
                    val painter = Painters.painter(2131231049, composer, 0)
                    val contentDescription = AppStrings.get(composer).dismissLabel()
                    val tint = Color.a
                    val iconModifier = J0_2.n(companion, 18f)
                    composerImpl.e0(337238542)
                    // The target here is a plain () -> Unit, not a component. It is compared with
                    // h() instead of j().
                    val onDismiss = target as () -> Unit
                    val dismissChanged = composerImpl.h(onDismiss)
                    var onClick = composerImpl.S()
                    if (dismissChanged || onClick === Composer.Empty) {
                        // The wrapper calls whichever onDismiss was current when it was last
                        // rebuilt. h reporting a new function instance forces a rebuild.
                        onClick = { onDismiss() }
                        composerImpl.p0(onClick)
                    }
                    composerImpl.s(false)
                    // G0_2.b receives the painter, its description, the icon modifier combined
                    // with onClick through v_2.l, and the tint.
                    G0_2.b(
                        painter,
                        contentDescription,
                        v_2.l(iconModifier, onClick as () -> Unit, null, false, 15),
                        tint,
                        composer,
                        3072,
                        0
                    )
                    composerImpl.s(true)
                }
            }
            // Back header for a BillingAddressComponent. Like selectors 18 and 19, it stores a
            // bound method reference, not a wrapping lambda.
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.borderDefault.toColorLong()
                    val description2 = com.squareup.picasso.r_2.i(composer, composerImpl, -311348785)
                    val billing = target as BillingAddressComponent
                    val billingChanged = composerImpl.j(billing)
                    var action2 = composerImpl.S()
                    if (billingChanged || action2 === Composer.Empty) {
                        action2 = billing::onBackClicked
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        "", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390,
                    )
                }
            }
            // Shows a child stack taken from the presenter's state flow, animated by a combined
            // fade and scale.
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    // The flow's value is cast to StoreLocatorState on every pass, so the
                    // presenter must emit only that type while this selector is in use.
                    val storeState = StateCollectors.collectAsState((target as CheckoutPresenter).stateFlow, composer, 0)
                    // Only the stack is read here. The State object itself is handed on to the
                    // child content below.
                    val stack = (storeState.value as StoreLocatorState).stack
                    val modifier = Modifier.then(J0_2.c)
                    val fade = StackFades.fade()
                    val scale = ScaleAnimators.scale()
                    // The children receive the stack, a modifier that is Modifier.then(J0_2.c),
                    // the stack animation and the remembered child lambda.
                    StackChildren.children(
                        stack,
                        modifier,
                        StackAnimations.stackAnimation(StackAnimator(1, fade, scale)),
                        ComposableLambdas.rememberLambda(-2062923739, ChildContent(1, storeState), composer),
                        composer,
                        3120,
                        0
                    )
                }
            }
            // Header with no leading icon and a trailing icon that calls dismiss on a
            // PickUpLocationComponent. Its description comes from StringLookups.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val c2t = colors.borderDefault.toColorLong()
                    val t = StringLookups.lookup(composer, composerImpl, -111291787)
                    val pickUp = target as PickUpLocationComponent
                    val pickUpChanged = composerImpl.j(pickUp)
                    var action = composerImpl.S()
                    if (pickUpChanged || action === Composer.Empty) {
                        action = { pickUp.dismiss() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    // Unlike the back headers, the TextIcon goes in the third argument with null
                    // in the second, and a different drawable id and flag value are used.
                    HeaderComponents.primaryHeader("", null, TextIcon(2131230913, c2t, t, action as () -> Unit), composerImpl, 54)
                }
            }
            // Back header for a CheckoutPageComponent, like composeActionButton, except that the
            // description comes from r_2.i with its own key.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val c2t = colors.borderDefault.toColorLong()
                    val t = com.squareup.picasso.r_2.i(composer, composerImpl, 821313511)
                    val page = target as CheckoutPageComponent
                    val pageChanged = composerImpl.j(page)
                    var action = composerImpl.S()
                    if (pageChanged || action === Composer.Empty) {
                        action = { page.onBackClicked() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader("", TextIcon(2131230852, c2t, t, action as () -> Unit), null, composerImpl, 390)
                }
            }
            // Back header for a GiftMessageComponent. Its click calls onBack, not onBackClicked,
            // and the tint is iconDefault.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint = colors.iconDefault.toColorLong()
                    val desc = com.squareup.picasso.r_2.i(composer, composerImpl, -1543586283)
                    val onClick = target as GiftMessageComponent
                    val targetChanged = composerImpl.j(onClick)
                    var action = composerImpl.S()
                    if (targetChanged || action === Composer.Empty) {
                        action = { onClick.onBack() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader("", TextIcon(2131230852, tint, desc, action as () -> Unit), null, composerImpl, 390)
                }
            }
            // Secondary header with an empty title and a trailing icon. Its click calls onBack on
            // a LinkPageAdapter, the only LinkPageAdapter branch that calls onBack.
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val c2t = colors.iconDefault.toColorLong()
                    val t = StringLookups.lookup(composer, composerImpl, 385444724)
                    val page = target as LinkPageAdapter
                    val pageChanged = composerImpl.j(page)
                    var action = composerImpl.S()
                    if (pageChanged || action === Composer.Empty) {
                        action = { page.onBack() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    HeaderComponents.secondaryHeader("", null, TextIcon(2131230913, c2t, t, action as () -> Unit), composerImpl, 54)
                }
            }
            // Trailing-icon header whose click calls invoke() on an ActionInvoker target. The
            // lambda is rebuilt only when j reports a new invoker.
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val c2t = colors.borderDefault.toColorLong()
                    val t = StringLookups.lookup(composer, composerImpl, 1367697961)
                    val invoker = target as ActionInvoker
                    val invokerChanged = composerImpl.j(invoker)
                    var action = composerImpl.S()
                    if (invokerChanged || action === Composer.Empty) {
                        action = { invoker.invoke() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader("", null, TextIcon(2131230913, c2t, t, action as () -> Unit), composerImpl, 54)
                }
            }
            // Back header for a LinkPageAdapter calling onBackClicked; only its lookup key
            // separates it from selector 24.
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val c2t = colors.borderDefault.toColorLong()
                    val t = StringLookups.lookup(composer, composerImpl, -1243815155)
                    val page = target as LinkPageAdapter
                    val pageChanged = composerImpl.j(page)
                    var action = composerImpl.S()
                    if (pageChanged || action === Composer.Empty) {
                        action = { page.onBackClicked() }
                        composerImpl.p0(action)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader("", TextIcon(2131230852, c2t, t, action as () -> Unit), null, composerImpl, 390)
                }
            }
            // Back header for a ShippingOptionsComponent, storing a bound onBackClicked reference,
            // tinted iconDefault.
            18 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.iconDefault.toColorLong()
                    val description2 = com.squareup.picasso.r_2.i(composer, composerImpl, 599755047)
                    val shipping = target as ShippingOptionsComponent
                    val shippingChanged = composerImpl.j(shipping)
                    var action2 = composerImpl.S()
                    if (shippingChanged || action2 === Composer.Empty) {
                        action2 = shipping::onBackClicked
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        "", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390,
                    )
                }
            }
            // Back header for a PaymentsSummaryComponent, storing a bound onBackClicked reference,
            // tinted borderDefault.
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(1573113757)
                    val colors = composerImpl.l(LocalColors)
                    composerImpl.s(false)
                    val tint2 = colors.borderDefault.toColorLong()
                    val description2 = com.squareup.picasso.r_2.i(composer, composerImpl, -307070699)
                    val payments = target as PaymentsSummaryComponent
                    val paymentsChanged = composerImpl.j(payments)
                    var action2 = composerImpl.S()
                    if (paymentsChanged || action2 === Composer.Empty) {
                        action2 = payments::onBackClicked
                        composerImpl.p0(action2)
                    }
                    composerImpl.s(false)
                    HeaderComponents.primaryHeader(
                        "", TextIcon(2131230852, tint2, description2, action2 as () -> Unit), null, composerImpl, 390,
                    )
                }
            }
            // Column node for one shipping method: a price-and-name line, then its description
            // converted from HTML to plain text.
            20 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val companion = Modifier
                    // c_2.G gets 0f and sectionPadding, so this column gets vertical padding only.
                    val columnModifier = c_2.G(companion, 0.0f, ThemeValues.spacing(composer).sectionPadding, 1)
                    val policy = A_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.R.hashCode()
                    val locals = composerImpl.n()
                    val materialized = composer.materialize(columnModifier)
                    val constructor = UiNodeSetters.constructor
                    // Column layout node
                    if (composerImpl.B() == null) {
                        NodeUpdater.reportInvalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.s0()
                    }
                    NodeUpdater.set(composer, policy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, locals, UiNodeSetters.setLocals)
                    val setKeyHash = UiNodeSetters.setCompositeKeyHash
                    if (composerImpl.Q || composerImpl.S() != hashCode) {
                        NodeHashes.setCompositeKeyHash(hashCode, composerImpl, hashCode, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    val strings = AppStrings.get(composer)
                    // The target must be a ShippingMethod. Its price and name feed the label, and
                    // its description feeds the second text.
                    val shippingMethod = this.target as ShippingMethod
                    // "%.2f" uses the default locale, so a price of 4.5 becomes "4.50" in English
                    // and "4,50" in a locale that uses a decimal comma. The formatted price is
                    // passed before the name.
                    val priceLabel = strings.shippingPriceLabel("%.2f".format(shippingMethod.price), shippingMethod.name)
                    // The price style copies the subtitle typography with textDefault from
                    // ThemeValues, with a different last integer than the other copies in this
                    // class.
                    val priceStyle = AppTextStyle.copy(
                        ThemeValues.typography(composer).subtitle, null, 0.0f, 0.0f, 0.0f,
                        ThemeValues.colors(composer).textDefault, false, false, 175
                    )
                    // sectionPadding serves here as the price line's vertical padding, the same
                    // value the column uses.
                    val verticalPadding = ThemeValues.spacing(composer).sectionPadding
                    AppText.text(
                        priceLabel,
                        c_2.F(companion, ThemeValues.spacing(composer).contentPadding, verticalPadding),
                        priceStyle,
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                    // FROM_HTML_MODE_COMPACT parses the HTML markup, and toString drops the
                    // styling spans. For example, "<b>Fast</b> delivery" becomes "Fast delivery".
                    AppText.text(
                        Html.fromHtml(shippingMethod.description, Html.FROM_HTML_MODE_COMPACT).toString(),
                        c_2.G(companion, ThemeValues.spacing(composer).contentPadding, 0.0f, 2),
                        AppTextStyle.copy(
                            ThemeValues.typography(composer).caption, null, 0.0f, 0.0f, 0.0f,
                            AppColors.Gray700.color, false, false, 239
                        ),
                        null,
                        0,
                        0,
                        composer,
                        0,
                        56
                    )
                    composerImpl.s(true)
                }
            }
            // Selectors 21 to 28 pass the same Composer and changed int to the helpers, which
            // repeat the skip gate themselves.
            21 -> composeActionButton(p1 as Composer, (p2 as Number).toInt())
            22 -> composeCardAction(p1 as Composer, (p2 as Number).toInt())
            23 -> composeSectionAction(p1 as Composer, (p2 as Number).toInt())
            24 -> composeSearchAction(p1 as Composer, (p2 as Number).toInt())
            25 -> composeRowAction(p1 as Composer, (p2 as Number).toInt())
            26 -> composeOptionAction(p1 as Composer, (p2 as Number).toInt())
            27 -> composeHeaderSection(p1 as Composer, (p2 as Number).toInt())
            28 -> composeLinkAction(p1 as Composer, (p2 as Number).toInt())
            else -> {
                // Fallback for every selector outside 0..28: an error state whose action calls
                // onTryAgain on an ErrorRetryComponent target.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
                    composer.Y()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.e0(-1239266431)
                    val retry = target as ErrorRetryComponent
                    val retryChanged = composerImpl.j(retry)
                    var onAction = composerImpl.S()
                    if (retryChanged || onAction === Composer.Empty) {
                        // A bound reference to onTryAgain is handed to p0 first and then used, so
                        // the stored value and the one passed on are the same object.
                        val reference = retry::onTryAgain
                        composerImpl.p0(reference)
                        onAction = reference
                    }
                    composerImpl.s(false)
                    // errorState gets null as its first argument and the retry action as its
                    // second, with flag values 0 and 1.
                    ErrorViews.errorState(
                        null,
                        onAction as () -> Unit,
                        composerImpl,
                        0,
                        1
                    )
                }
            }
        }
        // Every branch ends here, so invoke always returns Unit. Callers only need its effect on
        // the composition.
        return Unit
    }
}
