/*
 * Packs many two-argument lambda bodies into one Function2: invoke picks a body by kind, and each
 * body casts the captured first and second to the types it needs. Most bodies take a Composer and
 * an Int of flags. Unless a check on the low two flag bits lets them skip, they emit UI built from
 * first and second. For callbacks and effects, a body reads a value with S() and builds a new
 * object only when the impl.j, h or i results on its inputs are true or that value is
 * Composer.Empty; it then passes the new object to p0, and otherwise uses the value from S(). Kind
 * 0 instead computes a lazy grid span from a list item, and kind 21 compares both arguments with
 * first and second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import If.K0_2
import If.L0_2
import If.v0
import address.form.StateAction
import android.content.Context
import androidx.compose.foundation.layout.F0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.lazy.layout.K_2
import androidx.compose.foundation.lazy.layout.M_2
import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.foundation.text.s0_2
import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.foundation.text.selection.p0_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.materialize
import app.bag.BagNativeCommerceRootComponent
import app.bag.StackContent
import app.basket.BasketRootState
import app.basket.BasketSheetComponent
import app.basket.BasketViewState
import app.basket.ui.BagSheets
import app.basket.ui.SheetSlotCacheA
import app.checkout.CheckoutState
import app.color.TypographyStyle
import app.compose3.RewardsActions
import app.consent2.ActionCallback
import app.content.ContentComposableSingletons
import app.content.ContentRootComponent
import app.torrebex.TorreBexComponent
import app.torrebex.TorreBexSheetEffect
import app.events.EventEffects
import app.featureflags.SiteComponent
import app.modal.GiftCardComponent
import app.header.HeaderActionItem
import ui.header.HeaderComponents
import app.home.state.HomeComponent
import app.home.state.HomeUiState
import app.ineligiblezip.IneligibleZipComposableSingletons
import app.confirmation.IneligibleZipRootComponent
import app.lambdas.ComposableLambdaHolder
import app.lambdas.ItemStateHolder
import app.checkout3.OnboardingComponent
import app.checkout3.OnboardingState
import app.outline.NodeUpdates
import app.page.BasePage
import app.auth.DataBridge
import app.auth.PasswordState
import app.references.ActionReference
import app.actions2.ReferenceInvoker
import app.catalog.TextSuggestion
import app.emailentry.SlideToCloseEffect
import app.signin.SignInComponent
import app.signin.SignInComposableSingletons
import signin.SignInRootComponent
import signin.SignInState
import app.strings.AppStrings
import app.support.AppText
import app.theme.AppTheme
import app.support.ErrorState
import app.support.HomeComposables
import app.support.IconResource
import app.support.SearchBar
import app.theme.CustomColors
import app.theme.ThemeColors
import app.ui.button.AppButtons
import app.ui.button.ShortcutButtons
import app.ui.compose3.HiddenSheetDismissEffect
import app.ui.compose3.HiddenSheetEffect
import app.webview.WebViewAction
import app.webview.WebViewComponent
import com.dorsazo.bbw.ui.nativeCommerce.components.ActionLambda
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import kotlin.jvm.internal.Ref
import kotlin.reflect.KFunction
import storelocator2.StoreLocatorComponent
import app.functions.*
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.style.TextAlign

// Several composable lambdas share this class; [kind] selects which body runs.
class ComposeLambda2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the list before the callback and fixes kind 18. That body expects second to be a List
     * of TextSuggestion and first a Function1, so passing other types here makes the casts in that
     * body fail.
     */
    constructor(second: List<*>, first: Function1<*, *>) : this(18, first, second)

    /**
     * Body for kind 24. Reads second as a MutableState holding a SignInState and emits a button
     * only while canUseDifferentEmail is true; otherwise, after the skip check, it emits nothing
     * and still returns Unit. The click handler refers to SignInComponent's
     * onChangeToUseDifferentEmail.
     */
    private fun showUseDifferentEmail(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        // Skip check used by most bodies: o1 carries Int flags and only their low two bits are
        // tested. Example: flags 2 or 6 give 2, so if impl.H() is also true only impl.Y() runs;
        // flags 0, 1 or 3 never take this path and the body always runs. The && keeps H() from
        // being called when the bits differ.
        if (((o1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else if (((second as MutableState<*>).value as SignInState).canUseDifferentEmail) {
            // The label is fetched through AppStrings.get(composer) on every run, before the e0
            // bracket, and is not held in a slot.
            val text = AppStrings.get(composer).useDifferentEmailText()
            val impl = composer as ComposerImpl
            impl.e0(1941732080)
            val component = first as SignInComponent
            val changed = impl.j(component)
            var action = impl.S()
            // A value of Composer.Empty from S() forces the build even when impl.j(component)
            // returns false.
            if (changed || action === Composer.Empty) {
                // The reference names the method both by name and by its JVM descriptor ()V,
                // meaning no parameters and a void result, and is built around this component
                // instance.
                action = ActionReference(0, component, SignInComponent::class.java, "onChangeToUseDifferentEmail", "onChangeToUseDifferentEmail()V", 0,
                        29)
                // On later runs the build is skipped while impl.j(component) is false and S()
                // returns something other than Composer.Empty; the value from S() is then used as
                // the action.
                impl.p0(action)
            }
            // The same object is viewed first as a KFunction and then as Function0<Unit>; both
            // casts must hold for the ActionReference, or the call throws.
            val reference = action as KFunction<*>
            // This s(false) pairs with e0(1941732080) above and runs before the button is emitted.
            impl.s(false)
            ShortcutButtons.styledButton(text, false, null, reference as Function0<Unit>, impl, 0, 6)
        }
        return Unit
    }

    /**
     * Body for kind 25, gated by impl.V instead of the H check: shouldRun is false only when the
     * low two flag bits equal 2, and changedFlag is bit 0. Example: flags 3 give shouldRun true
     * and changedFlag 1; flags 2 give false and 0. When V returns false, only Y() runs.
     */
    private fun renderContextMenu(o: Any?, o1: Any?): Any? {
        val flags = (o1 as Number).toInt()
        val shouldRun = (flags and 3) != 2
        val changedFlag = flags and 1
        val impl = (o as Composer) as ComposerImpl
        if (impl.V(changedFlag, shouldRun)) {
            // The cached object depends only on first, so it is rebuilt when impl.h(first) is true
            // or S() gives Composer.Empty. It wraps a reference to the data member of q0.e_2,
            // whose descriptor returns TextContextMenuData, and is later read as a State.
            val changed = impl.h(first as q0.e_2)
            var state = impl.S()
            if (changed || state === Composer.Empty) {
                state = B0.b_2.q(p0.l_2(0, first as q0.e_2, q0.e_2::class.java, "data",
                        "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0))
                impl.p0(state)
            }
            // The wrapper's value is read on every run and cast to n0.c_2, then passed with second
            // as n0.g_2; a value of any other type makes the cast throw.
            val value = (state as State<*>).value as n0.c_2
            p0.m_2.a(second as n0.g_2, value, impl, 0)
        } else {
            impl.Y()
        }
        return Unit
    }

    /**
     * Body for kind 27. first must be a ContentRootComponent and second a Modifier, which is
     * extended with J0_2.c. The same sequence serves kind 23 and the else branch with a different
     * component type and content singleton, while kind 2 passes a single animator.
     */
    private fun renderContent(o: Any?, o1: Any?): Any? {
        val composer = o as Composer
        if (((o1 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val component = first as ContentRootComponent
            val modifier = (second as androidx.compose.ui.Modifier).then(J0_2.c)
            // If.J0_2.g() and K0_2.c() are each called on every run; their results are combined by
            // D6.e_2 with 1 and then wrapped by L0_2.d.
            val firstAnimator = If.J0_2.g()
            val secondAnimator = K0_2.c()
            val animation = L0_2.d(D6.e_2(1, firstAnimator, secondAnimator))
            val content = ContentComposableSingletons.content
            // The constant 3072 passed last to v0.b here is the same in kinds 2 and 23 and in the
            // else branch.
            v0.b(component.childStack, modifier, animation, content, composer, 3072)
        }
        return Unit
    }

    /**
     * Dispatches on kind with no shared setup besides empty. Every body casts first, second and
     * its arguments to the types it needs, so a mismatch between kind and the captured values
     * surfaces here as a cast exception rather than at construction. Composable bodies return
     * Unit; kind 0 returns a span object and kind 21 a Boolean.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val empty = Composer.Empty
        when (kind) {
            0 -> {
                // Kind 0 is not composable: o is cast to the lazy grid t_2 type and o1 is an index
                // into the list in second. Example: with second of size 5 and o1 = 2, the third
                // element goes to first; an index of 5 or more throws from the list lookup.
                val scope = o as androidx.compose.foundation.lazy.grid.t_2
                val index = (o1 as Number).toInt()
                val item = (second as List<*>)[index]
                // first is a GridItemSpanLambda called with the scope and the item. Its result
                // must be a b_2, whose a field is copied into a fresh b_2 that is returned instead
                // of the result itself.
                val span = (first as GridItemSpanLambda)
                        .invoke(scope, item) as androidx.compose.foundation.lazy.grid.b_2
                return androidx.compose.foundation.lazy.grid.b_2(span.a)
            }

            // Kind 1 emits a single button whose label follows state.isPasswordMasked: hideText
            // while masked, showText otherwise. Each branch opens its own e0 key, and both share
            // the s(false) that follows.
            1 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val state = first as PasswordState
                val impl: ComposerImpl
                val text: String
                if (state.isPasswordMasked) {
                    impl = composer as ComposerImpl
                    impl.e0(-408359870)
                    text = AppStrings.get(impl).hideText()
                } else {
                    impl = composer as ComposerImpl
                    impl.e0(-408359038)
                    text = AppStrings.get(impl).showText()
                }
                impl.s(false)
                val impl1 = composer as ComposerImpl
                impl1.e0(-408357536)
                val bridge = second as DataBridge
                // Uses or, not ||, so both impl.j calls run on every pass regardless of the first
                // result; the action B0.I0_2(3, bridge, state) is rebuilt when either returns
                // true.
                val changed = impl1.j(bridge) or impl1.j(state)
                var action = impl1.S()
                if (changed || action === empty) {
                    action = B0.I0_2(3, bridge, state)
                    impl1.p0(action)
                }
                // On runs that skip the rebuild, this cast applies to whatever S() returned, which
                // is the object earlier passed to p0.
                val onClick = action as Function0<Unit>
                impl1.s(false)
                ShortcutButtons.styledButton(text, false, null, onClick, impl1, 0, 6)
                return Unit
            }

            // Kind 2 follows the kind 27 sequence with a BagNativeCommerceRootComponent and
            // SheetSlotCacheA.content. L0_2.d receives the single animator from If.J0_2.g(),
            // without the D6.e_2 combination.
            2 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val component = first as BagNativeCommerceRootComponent
                val modifier = (second as androidx.compose.ui.Modifier).then(J0_2.c)
                val animation = L0_2.d(If.J0_2.g())
                val content = SheetSlotCacheA.content
                v0.b(component.childStack, modifier, animation, content, composer, 3072)
                return Unit
            }

            3 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 3 casts second to the dismiss callback and first to StackContent and hands
                // both to BagSheets.Sheet with no S()/p0 caching, so the callback passed is
                // exactly the one captured.
                val onDismiss = second as Function0<Unit>
                BagSheets.Sheet(first as StackContent, onDismiss, composer, 0)
                return Unit
            }

            4 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 4 emits two nested nodes by hand rather than through a layout call: an
                // outer node holding the title, and an inner node holding the body text. Both
                // nodes repeat the same setup order that kind 16 also uses, and the two s(true)
                // calls at the end close the inner node, then the outer one.
                val companion = androidx.compose.ui.Modifier.P0_3
                val startPadding = AppTheme.spacing(composer).horizontal
                val endPadding = AppTheme.spacing(composer).horizontal
                // Start and end both take spacing.horizontal, top takes spacing.top and bottom is
                // 0.0f, with 8 passed as the last argument.
                val padded = androidx.compose.foundation.layout.c_2.I(companion, startPadding, AppTheme.spacing(composer).top,
                        endPadding, 0.0f, 8)
                val arrangement = androidx.compose.foundation.layout.Arrangement.Start
                // Children of the outer node are separated by spacing.horizontal through r_2.h.
                // That value is combined with Alignment.Start into the policy later handed to the
                // policy setter c1.k.g.
                val spacedBy = androidx.compose.foundation.layout.r_2.h(AppTheme.spacing(composer).horizontal)
                val alignment = androidx.compose.ui.Alignment.Start
                val policy = androidx.compose.foundation.layout.A_2.a(spacedBy, alignment, composer, 0)
                val impl = composer as ComposerImpl
                // Long.hashCode folds the 64-bit impl.R into an Int as the high half xor the low
                // half. Example: R = 0x1_0000_0002 gives 1 xor 2 = 3.
                val hashCode = java.lang.Long.hashCode(impl.R)
                val localMap = impl.n()
                val materialized = composer.materialize(padded)
                val constructor = c1.k.b
                // Emit the outer column node.
                if (impl.B() == null) {
                    B0.b_2.u()
                }
                impl.i0()
                // impl.Q selects between two paths: when true, m receives the constructor c1.k.b;
                // otherwise s0 is called with no constructor. The setters below run on both paths.
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                val policySetter = c1.k.g
                B0.b_2.A(composer, policy, policySetter)
                val localsSetter = c1.k.f
                B0.b_2.A(composer, localMap, localsSetter)
                val hashSetter = c1.k.j
                // The hash setter runs only when impl.Q is true or S() holds a value other than
                // hashCode. The policy, locals and modifier setters go through B0.b_2.A on every
                // pass.
                if (impl.Q || impl.S() != hashCode) {
                    NodeUpdates.setCompositeKeyHash(hashCode, impl, hashCode, hashSetter)
                }
                val modifierSetter = c1.k.d
                B0.b_2.A(composer, materialized, modifierSetter)
                // TypographyStyle.copy receives the theme's title style and the primaryText
                // colour, with zeros, null, false and 239 for its other arguments.
                val titleStyle = TypographyStyle.copy(AppTheme.typography(composer).title, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(composer).primaryText, false, false, 239)
                val fullWidth = J0_2.e(companion, 1.0f)
                val textAlign = TextAlign.Start
                // first is the title String, and a non-String first fails this cast; the title is
                // rendered with TextAlign.Start and 48 for both trailing integers.
                AppText.render(first as String, fullWidth, titleStyle, textAlign, 0, 0, composer, 48, 48)
                // The inner node's modifier comes from v_2.w applied to the value v_2.t(composer)
                // produces on each run. Its policy uses Arrangement.Top with the same start
                // alignment.
                val scrolled = androidx.compose.foundation.v_2.w(companion,
                        androidx.compose.foundation.v_2.t(composer))
                val scrollPolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top,
                        alignment, composer, 0)
                val scrollHashCode = java.lang.Long.hashCode(impl.R)
                val scrollLocalMap = impl.n()
                // The inner node takes its own hash, locals and materialized modifier from impl at
                // this point, after the title has been emitted, rather than reusing the outer
                // node's values.
                val scrollMaterialized = composer.materialize(scrolled)
                // Emit the inner scrollable column node.
                if (impl.B() == null) {
                    B0.b_2.u()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                B0.b_2.A(composer, scrollPolicy, policySetter)
                B0.b_2.A(composer, scrollLocalMap, localsSetter)
                if (impl.Q || impl.S() != scrollHashCode) {
                    NodeUpdates.setCompositeKeyHash(scrollHashCode, impl, scrollHashCode, hashSetter)
                }
                B0.b_2.A(composer, scrollMaterialized, modifierSetter)
                // second must be a BasePage. A null layoutMode becomes an empty String, so the
                // render call always receives a non-null text.
                val layoutMode = (second as BasePage).layoutMode()
                val text = layoutMode ?: ""
                val bodyStyle = TypographyStyle.copy(AppTheme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(composer).secondaryText, false, false, 239)
                // The body text gets a top gap of spacing.small and the secondaryText colour, with
                // 13 and 56 as its trailing integers.
                AppText.render(text,
                        androidx.compose.foundation.layout.c_2.I(J0_2.e(companion, 1.0f), 0.0f, AppTheme.spacing(composer).small, 0.0f,
                        0.0f, 13), bodyStyle, null, 0, 0, composer, 0, 56)
                // The first s(true) closes the node opened at the second i0 and the next closes
                // the first one, so the title sits in the outer node and the body text in the
                // inner node.
                impl.s(true)
                impl.s(true)
                return Unit
            }

            5 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 5 branches on the HomeUiState held in second. Loading passes its data to
                // BalanceWarningBanner, and Content builds or reuses a RewardsActions(component,
                // 2) callback for HomeTabList. Any other state emits nothing between its e0 and
                // s(false). value is a local val, so the is checks smart-cast it.
                val value = (second as MutableState<*>).value as HomeUiState
                if (value is HomeUiState.Loading) {
                    val impl = composer as ComposerImpl
                    impl.e0(422192194)
                    HomeComposables.BalanceWarningBanner(value.data, impl, 0)
                    impl.s(false)
                } else if (value is HomeUiState.Content) {
                    val impl = composer as ComposerImpl
                    impl.e0(422196431)
                    // The Content branch opens two keys. The first s(false) closes the callback
                    // bracket, and the one after HomeTabList closes the outer key.
                    impl.e0(422197671)
                    val component = first as HomeComponent
                    val changed = impl.j(component)
                    var action = impl.S()
                    if (changed || action === empty) {
                        action = RewardsActions(component, 2)
                        impl.p0(action)
                    }
                    val onSelect = action as Function1<Any?, Unit>
                    impl.s(false)
                    HomeComposables.HomeTabList(value, onSelect, impl, 0)
                    impl.s(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.e0(203488299)
                    impl.s(false)
                }
                return Unit
            }

            6 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 6 emits one clickable icon. Its click action StateAction(2, state,
                // onSelect) is rebuilt when impl.h returns true for either onSelect or the state
                // in second; both h calls run because they are joined with or.
                val companion = androidx.compose.ui.Modifier.P0_3
                val impl = composer as ComposerImpl
                impl.e0(153734108)
                val onSelect = first as Function1<Any?, Unit>
                val changedCallback = impl.h(onSelect)
                val state = second as MutableState<*>
                val changed = changedCallback or impl.h(state)
                var action = impl.S()
                if (changed || action === empty) {
                    action = StateAction(2, state, onSelect)
                    impl.p0(action)
                }
                val onClick = action as Function0<Unit>
                impl.s(false)
                val clickable = androidx.compose.foundation.v_2.l(companion, onClick, null, false, 15)
                // The drawable id and the 6 are forwarded as given, and the content description
                // comes from AppStrings.
                val painter = IconResource.painterResource(2131231357, impl, 6)
                val description = AppStrings.get(impl).iconContentDescription()
                impl.e0(1573113757)
                // The colour set is read with impl.l(ThemeColors.local) inside its own e0 bracket;
                // its iconColor is converted with ThemeColors.toColor and passed to G0_2.c.
                val colors = impl.l(ThemeColors.local) as CustomColors
                impl.s(false)
                androidx.compose.material3.G0_2.c(painter, description, clickable, ThemeColors.toColor(colors.iconColor), impl, 0, 0)
                return Unit
            }

            7 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kinds 7, 8 and 10 share one shape: first is a ModalBottomSheetState whose
                // currentValue is read on every run and passed to B0.b_2.f with a block. Here the
                // block is a HiddenSheetEffect over the sheet and the CheckoutState in second,
                // rebuilt when either j result is true. Only the effect class and the type of
                // second differ across the three kinds.
                val sheet = first as androidx.compose.material.ModalBottomSheetState
                val sheetValue = sheet.currentValue
                val impl = composer as ComposerImpl
                impl.e0(-177018381)
                val changedSheet = impl.j(sheet)
                val checkout = second as CheckoutState
                val changed = changedSheet or impl.j(checkout)
                var effect = impl.S()
                if (changed || effect === empty) {
                    effect = HiddenSheetEffect(sheet, checkout, null)
                    impl.p0(effect)
                }
                val block = effect as Function2<Any?, Any?, Any?>
                impl.s(false)
                // currentValue is passed separately from the cached block, so the latest sheet
                // value reaches B0.b_2.f on every run even when the block is reused.
                B0.b_2.f(impl, sheetValue, block)
                return Unit
            }

            8 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val sheet = first as androidx.compose.material.ModalBottomSheetState
                val sheetValue = sheet.currentValue
                val impl = composer as ComposerImpl
                impl.e0(-13713620)
                val changedSheet = impl.j(sheet)
                // In kind 8, second is a BasketSheetComponent and the block is a
                // HiddenSheetDismissEffect.
                val basket = second as BasketSheetComponent
                val changed = changedSheet or impl.j(basket)
                var effect = impl.S()
                if (changed || effect === empty) {
                    effect = HiddenSheetDismissEffect(sheet, basket, null)
                    impl.p0(effect)
                }
                val block = effect as Function2<Any?, Any?, Any?>
                impl.s(false)
                B0.b_2.f(impl, sheetValue, block)
                return Unit
            }

            9 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 9 builds three references to BasketRootState methods (onBackPressed,
                // navigateToSearch and onTryAgain), each in its own e0 bracket. Each is rebuilt
                // only when its impl.j(root) result is true or its S() value is Empty. The last
                // integer in each ReferenceInvoker differs per method and is passed as given.
                val impl = composer as ComposerImpl
                impl.e0(-10319603)
                val root = first as BasketRootState
                val changedBack = impl.j(root)
                var back = impl.S()
                if (changedBack || back === empty) {
                    back = ReferenceInvoker(0, root, BasketRootState::class.java, "onBackPressed", "onBackPressed()V", 0, 9)
                    impl.p0(back)
                }
                val backReference = back as KFunction<*>
                impl.s(false)
                val onBack = backReference as Function0<Unit>
                impl.e0(-10317616)
                val changedSearch = impl.j(root)
                var search = impl.S()
                if (changedSearch || search === empty) {
                    search = ReferenceInvoker(0, root, BasketRootState::class.java, "navigateToSearch", "navigateToSearch()V", 0, 10)
                    impl.p0(search)
                }
                val searchReference = search as KFunction<*>
                impl.s(false)
                // The search text comes from the BasketViewState in second and is read on every
                // run. SearchBar is emitted before ErrorState, and both appear on every pass that
                // is not skipped.
                SearchBar.render(onBack, searchReference as Function0<Unit>, null, ((second as MutableState<*>).value as BasketViewState).searchText, impl, 0, 4)
                impl.e0(-10312022)
                val changedRetry = impl.j(root)
                var retry = impl.S()
                if (changedRetry || retry === empty) {
                    retry = ReferenceInvoker(0, root, BasketRootState::class.java, "onTryAgain", "onTryAgain()V", 0, 11)
                    impl.p0(retry)
                }
                val retryReference = retry as KFunction<*>
                impl.s(false)
                ErrorState.render(null, retryReference as Function0<Unit>, impl, 0, 1)
                return Unit
            }

            10 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val sheet = first as androidx.compose.material.ModalBottomSheetState
                val sheetValue = sheet.currentValue
                val impl = composer as ComposerImpl
                impl.e0(-680691506)
                val changedSheet = impl.j(sheet)
                // Kind 10 uses a GiftCardComponent and a SlideToCloseEffect in the same shape as
                // kind 7.
                val giftCard = second as GiftCardComponent
                val changed = changedSheet or impl.j(giftCard)
                var effect = impl.S()
                if (changed || effect === empty) {
                    effect = SlideToCloseEffect(sheet, giftCard, null)
                    impl.p0(effect)
                }
                val block = effect as Function2<Any?, Any?, Any?>
                impl.s(false)
                B0.b_2.f(impl, sheetValue, block)
                return Unit
            }

            11 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 11 emits the text button only when q() on first returns true; otherwise
                // nothing is emitted. The click action ActionCallback(locator, 2) is rebuilt when
                // impl.j(locator) is true.
                if ((first as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2).q()) {
                    val text = AppStrings.get(composer).actionText()
                    val impl = composer as ComposerImpl
                    impl.e0(-1925418261)
                    val locator = second as StoreLocatorComponent
                    val changed = impl.j(locator)
                    var action = impl.S()
                    if (changed || action === empty) {
                        action = ActionCallback(locator, 2)
                        impl.p0(action)
                    }
                    val onClick = action as Function0<Unit>
                    impl.s(false)
                    // 384 and 57 are forwarded as the last two integers, and the null and false
                    // arguments are passed unchanged.
                    AppButtons.textButton(null, text, false, null, false, false, onClick, impl, 384, 57)
                }
                return Unit
            }

            12 -> {
                // Kinds 12, 14 and 17 forward to d on the J0.c_2 in first under the impl.V gate.
                // Each passes second cast to the type that kind needs, plus impl and 0; when V
                // returns false only Y() runs.
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    (first as J0.c_2).d(second as androidx.compose.foundation.layout.z_2, impl, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }

            13 -> {
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    // Kind 13 emits one lazy layout item. The provider is fetched anew by invoking
                    // itemFactory.b on every run, and item.c holds a cached index that is checked
                    // against key before use.
                    val itemFactory = first as K_2
                    val provider = itemFactory.b.invoke() as M_2
                    val item = second as androidx.compose.foundation.lazy.layout.J_2
                    var index = item.c
                    val count = provider.a()
                    val key = item.a
                    // Re-resolve the index when the cached one no longer matches the key.
                    if (index >= count || provider.b(index) != key) {
                        // A result of -1 leaves item.c unchanged and leads to the empty bracket
                        // below. Example: item.c = 4 with count 3 forces this lookup; if it
                        // returns 1, item.c becomes 1 and index 1 is rendered.
                        index = provider.d(key)
                        if (index != -1) {
                            item.c = index
                        }
                    }
                    // A valid index renders through m_2.d with the provider, itemFactory.a, the
                    // index and the key; -1 opens and closes a separate key with nothing inside.
                    if (index != -1) {
                        impl.e0(-1664741271)
                        androidx.compose.foundation.lazy.layout.m_2.d(provider, itemFactory.a, index, item.a, impl, 0)
                        impl.s(false)
                    } else {
                        impl.e0(-1664505826)
                        impl.s(false)
                    }
                    // The ItemStateHolder(item, 23) is rebuilt only when impl.j(item) is true. It
                    // is passed with key to B0.b_2.d on every run, including when the index was
                    // -1.
                    val changed = impl.j(item)
                    var effect = impl.S()
                    if (changed || effect === empty) {
                        effect = ItemStateHolder(item, 23)
                        impl.p0(effect)
                    }
                    B0.b_2.d(key, effect as Function1<Any?, Any?>, impl)
                } else {
                    impl.Y()
                }
                return Unit
            }

            14 -> {
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    (first as J0.c_2).d(second as l0_2, impl, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }

            15 -> {
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    (first as J0.c_2).invoke(impl, 0)
                    // Kind 15 first invokes the content in first. It emits two handles only when
                    // manager.h() is true, manager.i holds true, and the selection from g() has
                    // differing a and b; otherwise it falls through to the empty bracket keyed
                    // 2013602667.
                    val manager = second as n0_2
                    if (manager.h() && (manager.i.value as Boolean)) {
                        val selection = manager.g()
                        // A null selection counts as false here, and equal anchors also skip the
                        // handles.
                        if (if (selection == null) false else selection.a != selection.b) {
                            impl.e0(-1736225307)
                            // g() is called again instead of reusing selection. Its null case
                            // still opens its own key, so the closing s(false) calls below stay
                            // paired.
                            val current = manager.g()
                            if (current == null) {
                                impl.e0(2011629175)
                            } else {
                                impl.e0(2011629176)
                                impl.e0(-1736222526)
                                // Start comes first, then end. isStart drives the slot checks, the
                                // anchor chosen, and the index 0 or 1 given to J_2.
                                val list = listOf(true, false)
                                val size = (list as Collection<*>).size
                                // One handle for the selection start, one for its end.
                                for (index in 0 until size) {
                                    val isStart = list[index]
                                    // The observer C0_2 and the position J_2 are each rebuilt only
                                    // when impl.i(isStart) is true or S() gives Empty, and the two
                                    // iterations always run in start-then-end order.
                                    val changedObserver = impl.i(isStart)
                                    var observer = impl.S()
                                    if (changedObserver || observer === empty) {
                                        observer = C0_2(isStart, manager)
                                        impl.p0(observer)
                                    }
                                    val dragObserver = observer as s0_2
                                    val changedPosition = impl.i(isStart)
                                    var position = impl.S()
                                    if (changedPosition || position === empty) {
                                        position = if (isStart)
                                            androidx.compose.foundation.text.selection.J_2(manager, 0)
                                        else
                                            androidx.compose.foundation.text.selection.J_2(manager, 1)
                                        impl.p0(position)
                                    }
                                    val positionProvider = position as Function0<Any?>
                                    // The a field of the chosen anchor (current.a for start,
                                    // current.b for end) is passed to p0_2.d as its third
                                    // argument.
                                    val direction = if (isStart) current.a.a else current.b.a
                                    val lineHeight: Float
                                    // lineHeight is u_2.x applied to the anchor's layout and its b
                                    // offset. It falls back to 0.0f when g() now returns null,
                                    // when d finds no selectable for the anchor, or when the
                                    // selectable's layout function returns null.
                                    if (isStart) {
                                        val anchors = manager.g()
                                        if (anchors != null) {
                                            val start = anchors.a
                                            val selectable = manager.d(start)
                                            val layout = if (selectable != null) selectable.c.invoke() as l1.K_2? else null
                                            lineHeight = if (layout != null) {
                                                androidx.compose.foundation.text.u_2.x(layout, start.b)
                                            } else {
                                                0.0f
                                            }
                                        } else {
                                            lineHeight = 0.0f
                                        }
                                    } else {
                                        val anchors = manager.g()
                                        if (anchors != null) {
                                            val end = anchors.b
                                            val selectable = manager.d(end)
                                            val layout = if (selectable != null) selectable.c.invoke() as l1.K_2? else null
                                            lineHeight = if (layout != null) {
                                                androidx.compose.foundation.text.u_2.x(layout, end.b)
                                            } else {
                                                0.0f
                                            }
                                        } else {
                                            lineHeight = 0.0f
                                        }
                                    }
                                    val handle = androidx.compose.foundation.text.selection.M_2(positionProvider)
                                    val companion = androidx.compose.ui.Modifier.P0_3
                                    val changedHandler = impl.j(dragObserver)
                                    var handler = impl.S()
                                    if (changedHandler || handler === empty) {
                                        // The handler K_2(dragObserver, 0) depends only on the
                                        // observer and is rebuilt when impl.j(dragObserver) is
                                        // true.
                                        handler = androidx.compose.foundation.text.selection.K_2(dragObserver, 0)
                                        impl.p0(handler)
                                    }
                                    val pointerModifier = Z0.E_2.b(companion, dragObserver,
                                            handler as PointerInputEventHandler)
                                    // Each handle receives, in this order: its position provider,
                                    // isStart, the anchor field, current.c, 0L, the computed
                                    // lineHeight and the pointer modifier.
                                    p0_2.d(handle, isStart, direction, current.c, 0L, lineHeight, pointerModifier, impl, 0)
                                }
                                // Three closing calls follow: this one ends the -1736222526
                                // bracket, the next the 2011629175 or 2011629176 bracket, and the
                                // last the -1736225307 bracket. The return after them skips the
                                // fall-through bracket.
                                impl.s(false)
                            }
                            impl.s(false)
                            impl.s(false)
                            return Unit
                        }
                    }
                    // Reached when any selection condition fails, so this path and the handle path
                    // never run under the same key.
                    impl.e0(2013602667)
                    impl.s(false)
                } else {
                    impl.Y()
                }
                return Unit
            }

            16 -> {
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    // Kind 16 emits a row node by hand, with the same setup order as kind 4. Its
                    // modifier starts from J0_2.e(..., 1.0f), then applies the M_2 in first
                    // through c_2.O, J0_2.b with I_2.b, and j1.l_2.b with s_2(5). Children are
                    // placed with Arrangement.SpaceEvenly and Alignment.Top.
                    val modifier = j1.l_2.b(J0_2.b(androidx.compose.foundation.layout.c_2.O(J0_2.e(androidx.compose.ui.Modifier.P0_3,
                            1.0f), first as androidx.compose.foundation.layout.M_2), 0.0f,
                            androidx.compose.material.I_2.b, 1), false, androidx.compose.foundation.lazy.s_2(5))
                    val policy = androidx.compose.foundation.layout.C0_2.a(androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                            androidx.compose.ui.Alignment.Top, impl, 6)
                    val hashCode = java.lang.Long.hashCode(impl.R)
                    val localMap = impl.n()
                    val materialized = impl.materialize(modifier)
                    val constructor = c1.k.b
                    // Emit the row node.
                    if (impl.B() == null) {
                        B0.b_2.u()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(constructor)
                    } else {
                        impl.s0()
                    }
                    B0.b_2.A(impl, policy, c1.k.g)
                    B0.b_2.A(impl, localMap, c1.k.f)
                    val hashSetter = c1.k.j
                    if (impl.Q || impl.S() != hashCode) {
                        NodeUpdates.setCompositeKeyHash(hashCode, impl, hashCode, hashSetter)
                    }
                    B0.b_2.A(impl, materialized, c1.k.d)
                    // The content in second runs inside the row node with the F0_2.a scope and 6,
                    // and the single s(true) after it closes the row.
                    val rowScope = F0_2.a
                    (second as J0.c_2).d(rowScope, impl, 6)
                    impl.s(true)
                } else {
                    impl.Y()
                }
                return Unit
            }

            17 -> {
                val flags = (o1 as Number).toInt()
                val shouldRun = (flags and 3) != 2
                val changedFlag = flags and 1
                val impl = (o as Composer) as ComposerImpl
                if (impl.V(changedFlag, shouldRun)) {
                    // Kind 17 reads the State in second on every run and converts any Number to
                    // Float. Example: a State holding Int 1 gives 1.0f and a Double 0.25 gives
                    // 0.25f; a non-Number value fails the cast.
                    val fraction: Float = ((second as State<*>).value as Number).toFloat()
                    (first as J0.c_2).d(fraction, impl, 0)
                } else {
                    impl.Y()
                }
                return Unit
            }

            18 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 18 emits one action button per TextSuggestion in second, in list order, and
                // an empty list emits nothing. Every element must be a TextSuggestion, or the cast
                // throws partway through the loop.
                for (element in second as List<*>) {
                    val suggestion = element as TextSuggestion
                    val modifier = J0_2.v(androidx.compose.ui.Modifier.P0_3, null, false, 3)
                    val name = suggestion.name
                    val impl = composer as ComposerImpl
                    impl.e0(-1490243202)
                    val onSelect = first as Function1<Any?, Unit>
                    val changed = impl.h(onSelect)
                    var action = impl.S()
                    // The click action Action(19, onSelect) depends only on onSelect, not on the
                    // suggestion. Each iteration runs its own e0 bracket with the same key.
                    if (changed || action === empty) {
                        action = ComposableLambdaHolder.Action(19, onSelect)
                        impl.p0(action)
                    }
                    val onClick = action as Function1<Any?, Unit>
                    impl.s(false)
                    // The suggestion's name is the only per-item value passed, together with the
                    // onClick and the modifier built in each iteration.
                    CommerceComposables.actionButton(onClick, modifier, name, impl, 48)
                }
                return Unit
            }

            19 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 19 builds a header from a title resolved from webView.initialTitle and two
                // HeaderActionItem entries. Each entry has a drawable id, the actionColor from
                // CustomColors, a label and a click action.
                val webView = first as WebViewComponent
                val title = AppStrings.resolve(webView.initialTitle, composer)
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val local = ThemeColors.local
                val colors = impl.l(local) as CustomColors
                impl.s(false)
                val primaryColor = ThemeColors.toColor(colors.actionColor)
                val primaryLabel = AppStrings.get(composer).headerPrimaryAction()
                impl.e0(-1737564312)
                val context = second as Context
                // The primary action ActionLambda(13, context, webView) is rebuilt when impl.j
                // returns true for either the Context in second or the web view; both checks run
                // because they are joined with or.
                val changed = impl.j(context) or impl.j(webView)
                var action = impl.S()
                if (changed || action === empty) {
                    action = ActionLambda(13, context, webView)
                    impl.p0(action)
                }
                val onPrimary = action as Function0<Unit>
                impl.s(false)
                val primary = HeaderActionItem(2131231358, primaryColor, primaryLabel, onPrimary)
                impl.e0(1573113757)
                // For the secondary item, the colour set is read a second time through the same
                // local instead of reusing colors.
                val secondaryColors = impl.l(local) as CustomColors
                impl.s(false)
                val secondaryColor = ThemeColors.toColor(secondaryColors.actionColor)
                val secondaryLabel = AppStrings.get(impl).headerSecondaryAction()
                impl.e0(-1737548196)
                val changedWebView = impl.j(webView)
                var secondaryAction = impl.S()
                if (changedWebView || secondaryAction === empty) {
                    // The secondary action WebViewAction(webView, 0) depends only on the web view.
                    secondaryAction = WebViewAction(webView, 0)
                    impl.p0(secondaryAction)
                }
                val onSecondary = secondaryAction as Function0<Unit>
                impl.s(false)
                HeaderComponents.Header(title, primary, HeaderActionItem(2131230913, secondaryColor, secondaryLabel, onSecondary), impl, 0)
                return Unit
            }

            20 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.e0(1354936563)
                val site = first as SiteComponent
                val changed = impl.j(site)
                var action = impl.S()
                if (changed || action === empty) {
                    // The action ActionLambda(18, site, state) is rebuilt only when impl.j(site)
                    // is true or the slot value is Empty, so a different MutableState in second
                    // with the same site keeps the earlier action.
                    action = ActionLambda(18, site, second as MutableState<*>)
                    impl.p0(action)
                }
                val onClick = action as Function0<Unit>
                impl.s(false)
                // The label is a literal rather than a string read from AppStrings, and 6 and 6
                // are the last two arguments.
                ShortcutButtons.styledButton("Add", false, null, onClick, impl, 6, 6)
                return Unit
            }

            21 -> {
                // Kind 21 is not composable and returns a Boolean: it compares o with first and o1
                // with second using ==, so equals decides and two nulls count as equal. Example:
                // with first "a" and second 1, invoke("a", 1) is true and invoke("a", 2) is false.
                return o == first && o1 == second
            }

            22 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 22 mirrors kind 1 for the OnboardingState in second, whose isPasswordMasked
                // picks hideText or showText. The action ActionLambda(26, component, state) is
                // rebuilt when impl.j(component) or impl.h(state) is true.
                val state: State<*> = second as MutableState<*>
                val impl: ComposerImpl
                val text: String
                if ((state.value as OnboardingState).isPasswordMasked) {
                    impl = composer as ComposerImpl
                    impl.e0(362758521)
                    text = AppStrings.get(impl).hideText()
                } else {
                    impl = composer as ComposerImpl
                    impl.e0(362759353)
                    text = AppStrings.get(impl).showText()
                }
                impl.s(false)
                val impl1 = composer as ComposerImpl
                impl1.e0(362761391)
                val component = first as OnboardingComponent
                val changed = impl1.j(component) or impl1.h(state)
                var action = impl1.S()
                if (changed || action === empty) {
                    action = ActionLambda(26, component, state)
                    impl1.p0(action)
                }
                val onClick = action as Function0<Unit>
                impl1.s(false)
                ShortcutButtons.styledButton(text, false, null, onClick, impl1, 0, 6)
                return Unit
            }

            23 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Kind 23 repeats the kind 27 sequence for a SignInRootComponent and
                // SignInComposableSingletons.content.
                val component = first as SignInRootComponent
                val modifier = (second as androidx.compose.ui.Modifier).then(J0_2.c)
                val firstAnimator = If.J0_2.g()
                val secondAnimator = K0_2.c()
                val animation = L0_2.d(D6.e_2(1, firstAnimator, secondAnimator))
                val content = SignInComposableSingletons.content
                v0.b(component.childStack, modifier, animation, content, composer, 3072)
                return Unit
            }

            24 -> {
                return showUseDifferentEmail(o, o1)
            }

            25 -> {
                return renderContextMenu(o, o1)
            }

            26 -> {
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // first is an ObjectRef whose element must be a non-null ModalBottomSheetState
                // when this runs, or the cast fails.
                val sheetRef = first as Ref.ObjectRef<*>
                val sheetValue = (sheetRef.element as androidx.compose.material.ModalBottomSheetState).currentValue
                val component = second as TorreBexComponent
                // Unlike kinds 7, 8 and 10, a new TorreBexSheetEffect is built on every call.
                // The sheet is read through the ObjectRef, so its current element is used.
                B0.b_2.f(composer, sheetValue, TorreBexSheetEffect(sheetRef, component, null))
                // EventEffects.observe runs after the sheet effect on every pass that is not
                // skipped, with component.events and 0.
                EventEffects.observe(component.events, composer, 0)
                return Unit
            }

            27 -> {
                return renderContent(o, o1)
            }

            else -> {
                // Any kind outside 0 to 27, negative values included, lands here and runs the kind
                // 27 sequence for an IneligibleZipRootComponent with
                // IneligibleZipComposableSingletons.content.
                val composer = o as Composer
                if (((o1 as Number).toInt() and 3) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val component = first as IneligibleZipRootComponent
                val modifier = (second as androidx.compose.ui.Modifier).then(J0_2.c)
                val firstAnimator = If.J0_2.g()
                val secondAnimator = K0_2.c()
                val animation = L0_2.d(D6.e_2(1, firstAnimator, secondAnimator))
                val content = IneligibleZipComposableSingletons.content
                v0.b(component.childStack, modifier, animation, content, composer, 3072)
                return Unit
            }
        }
    }
}
