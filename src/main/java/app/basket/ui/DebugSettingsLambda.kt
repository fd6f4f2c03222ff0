/*
 * Draws one of two Compose bodies from a single callable object, chosen by kind. Kind 0 draws the
 * applied-promotions section of a lazy list for a cart. Any other kind draws a column of debug
 * settings rows. Those rows read feature-flag, site-configuration, store and update-bar state and
 * write back through callbacks bound to the context, cast as a SiteComponent. Both paths read the
 * third argument as a change mask and can take the Y() branch instead of the body. Otherwise they
 * build each callback only when S() yields Composer.Empty or a j/h check on its inputs returns
 * true, passing new ones to p0 inside an e0/s(false) pair. Values shown come from the four
 * MutableState fields as they stand when the body runs.
 */
package app.basket.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.actions.ActionInvoker
import app.bag.AppliedPromoListData
import app.bag.CartComponent
import app.bag.PromoListState
import app.basket.model.Basket
import app.compose.PageActions
import app.component2.ComponentContext
import app.debug.UnitValue
import app.dialogs.DebugDialogs
import app.functions.ComposeHelpers
import app.featureflags.FeatureFlagsDefaults
import app.featureflags.FeatureFlagsState
import app.featureflags.FlagToggleAction
import app.featureflags.MenuItem2
import app.featureflags.MenuSection
import app.featureflags.SiteComponent
import app.featureflags.SiteConfigState
import app.featureflags.StoreState
import app.featureflags.UpdateBarUIState
import app.text.AppStrings
import app.theme.AppTheme
import app.ui.button.ShortcutButtons
import app.ui4.OneTrustBannerAction
import app.ui4.ViewModelAction
import app.util.ComposeSetter
import java.util.Locale

/**
 * Every field is typed Any? or MutableState<*> and is cast where it is used, so its meaning
 * depends on kind. For kind 0, context is a CartComponent, data a Basket, extra and host Strings,
 * viewModel a Function2, and siteConfigState holds a PromoListState. For other kinds, context is a
 * SiteComponent, data a List of MenuSection, extra a FeatureFlagsDefaults, host an Android
 * Context, viewModel an h0_2, and siteConfigState holds a SiteConfigState. A wrong pairing
 * compiles and constructs fine, then fails with ClassCastException at the first cast inside
 * invoke.
 */
class DebugSettingsLambda(
    val context: ComponentContext,
    val data: Any?,
    val extra: Any?,
    val host: Any?,
    val viewModel: Any?,
    val flagsState: MutableState<*>,
    val siteConfigState: MutableState<*>,
    val storeIdState: MutableState<*>,
    val updateBarState: MutableState<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p2 must be a Composer and p3 a Number whose Int value is the change mask, while the type
     * expected for p1 depends on kind. Any kind other than 0 takes the settings branch, so kind 1
     * and kind 7 behave the same.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Lazy list item with the applied promotions section
                p1 as LazyItemScope
                // p1 is cast to LazyItemScope on the line above and is not used after that, so the
                // cast only checks that the caller passed a lazy item scope.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The body is bypassed only when the bits 0x11 of changed equal exactly 16 and H()
                // also returns true. Example: for changed = 16, 16 and 0x11 = 16, so H() decides.
                // For changed = 17, 17 and 0x11 = 17, so the body runs regardless of H().
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // context must be a CartComponent on this path. The same cart object feeds the
                    // totals collection, every remembered callback below and the section itself.
                    val cart = context as CartComponent
                    // totals is read only once, further down, where its value must be an
                    // AppliedPromoListData.
                    val totals = ComposeHelpers.collectAsState(cart.totalsStateStore, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    // Each e0 call in this file passes an integer used nowhere else and is closed
                    // by one s(false) once its value is settled. A new callback block should copy
                    // that shape with a fresh integer.
                    composerImpl.e0(-1229694741)
                    var stateAction = composerImpl.S()
                    val empty = Composer.Empty
                    // Unlike the cart callbacks below, StateAction has no key check. It is built
                    // only when S() returns Composer.Empty, so a different flagsState on a later
                    // invocation still finds the earlier StateAction.
                    if (stateAction === empty) {
                        stateAction = StateAction(2, flagsState)
                        composerImpl.p0(stateAction)
                    }
                    composerImpl.s(false)
                    // On this path siteConfigState holds a PromoListState. On the settings path
                    // the same field holds a SiteConfigState. Its items list becomes the promo
                    // list argument.
                    val promoItems = (siteConfigState.value as PromoListState).items
                    composerImpl.e0(-1229689818)
                    // CartAction is rebuilt when j(cart) is true or nothing has been stored yet. A
                    // different cart object therefore yields a fresh action bound to it.
                    val cartChanged = composerImpl.j(cart)
                    var cartAction = composerImpl.S()
                    if (cartChanged || cartAction === empty) {
                        cartAction = CartAction(cart, 0)
                        composerImpl.p0(cartAction)
                    }
                    composerImpl.s(false)
                    // The totals value is cast here, after the CartAction block. A totals store
                    // producing any other type fails at this line before PageActions is built.
                    val totalsValue = totals.value as AppliedPromoListData
                    composerImpl.e0(-1229684491)
                    // Four checks cover the captured inputs of PageActions: j for cart and basket,
                    // h for the two strings. storeIdState and updateBarState are captured but not
                    // checked.
                    val cartChangedForActions = composerImpl.j(cart)
                    // data must be a Basket here. Its appPrefs is read once more as the last data
                    // argument to the section.
                    val basket = data as Basket
                    // The infix or evaluates both operands, so all four j/h calls run on every
                    // pass, even when an earlier one already returned true.
                    val actionsChanged = cartChangedForActions or composerImpl.j(basket) or
                            composerImpl.h(extra as String) or composerImpl.h(host as String)
                    var pageActions = composerImpl.S()
                    if (actionsChanged || pageActions === empty) {
                        // PageActions captures the two MutableState holders themselves, not their
                        // values. It therefore reads them whenever it runs, not only when it is
                        // rebuilt.
                        pageActions = PageActions(
                            cart,
                            basket,
                            extra as String,
                            host as String,
                            storeIdState,
                            updateBarState,
                            1
                        )
                        composerImpl.p0(pageActions)
                    }
                    composerImpl.s(false)
                    composerImpl.e0(-1229650110)
                    // The two CartCallback instances differ only in their integer argument, 2 and
                    // 3. Each has its own e0/s(false) block and its own j(cart) check, so both are
                    // replaced together when the cart changes.
                    val cartChangedForFirst = composerImpl.j(cart)
                    var firstCartCallback = composerImpl.S()
                    if (cartChangedForFirst || firstCartCallback === empty) {
                        firstCartCallback = CartCallback(cart, 2)
                        composerImpl.p0(firstCartCallback)
                    }
                    composerImpl.s(false)
                    composerImpl.e0(-1229644576)
                    val cartChangedForSecond = composerImpl.j(cart)
                    var secondCartCallback = composerImpl.S()
                    if (cartChangedForSecond || secondCartCallback === empty) {
                        secondCartCallback = CartCallback(cart, 3)
                        composerImpl.p0(secondCartCallback)
                    }
                    composerImpl.s(false)
                    val appPrefs = basket.appPrefs
                    // The section takes these in a fixed order: state action, promo items, cart
                    // action, totals, page actions, cart, the viewModel field cast to Function2,
                    // both cart callbacks and appPrefs, then the composer and two constant ints.
                    // viewModel is passed through as is, without any key check.
                    PromoCodeComponents.AppliedPromosSection(
                        null,
                        stateAction as Function0<*>,
                        promoItems as List<*>,
                        cartAction as Function0<*>,
                        totalsValue,
                        pageActions as Function1<*, *>,
                        cart,
                        viewModel as Function2<*, *, *>,
                        firstCartCallback as Function2<*, *, *>,
                        secondCartCallback as Function2<*, *, *>,
                        appPrefs,
                        composerImpl,
                        12582960,
                        0
                    )
                }
                // Both branches return Unit, so the value handed back carries nothing for the
                // caller.
                return Unit
            }
            else -> {
                // Scrollable debug settings column
                val padding = p1 as androidx.compose.foundation.layout.PaddingValues
                // On this path p1 is the PaddingValues for the column and p2/p3 play the same
                // roles as in kind 0.
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When both bits 6 of changed are clear, the padding's status is worked out here:
                // h(padding) true ORs in 4, false ORs in 2. Example: changed = 16 gives 18 when h
                // is false and 20 when it is true. If either bit is already set, the caller's mask
                // is kept unchanged.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).h(padding)) 4 else 2)
                } else {
                    changed
                }
                // For dirty = 18, 18 and 0x13 = 18, so H() decides whether Y() replaces the body.
                // For dirty = 20 the result is 16, and for dirty = 2 it is 2, so the body runs.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // The padding from p1 is applied inside this modifier chain. The outer call
                    // also takes a value obtained from the composer, and the whole chain is
                    // rebuilt each time the body runs.
                    val columnModifier = androidx.compose.foundation.v_2.w(
                        androidx.compose.foundation.layout.c_2.D(J0_2.e(Modifier, 1.0f), padding),
                        androidx.compose.foundation.v_2.t(composer)
                    )
                    // Arrangement.Top with Alignment.Start stacks the rows from the top in the
                    // order they are emitted below and aligns them to the start edge.
                    val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                        androidx.compose.foundation.layout.Arrangement.Top,
                        androidx.compose.ui.Alignment.Start,
                        composer,
                        0
                    )
                    val composerImpl = composer as ComposerImpl
                    // keyHash, the locals map and the materialized modifier are all obtained
                    // before the node is started, because each is handed to the node afterwards.
                    val keyHash = composerImpl.R.hashCode()
                    val localMap = composerImpl.n()
                    // materialize resolves columnModifier against the current composition. It is
                    // the result, not columnModifier, that is set on the node with SetModifier.
                    val materializedModifier = composer.materialize(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A null from B() ends the call here: B0.b_2.u() runs, then a
                    // NullPointerException is thrown, so neither the column node nor any row is
                    // emitted.
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    // After i0(), the Q flag selects between passing nodeFactory to m and calling
                    // s0(). The setters below run in both cases.
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    // Values go to the node in this order: measure policy, resolved composition
                    // locals, composite key hash when required, then the materialized modifier.
                    // Every row below runs only after all of them.
                    B0.b_2.A(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    B0.b_2.A(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when Q is true or S() returns a value different
                    // from keyHash. Example: with Q false and S() already equal to keyHash,
                    // setCompositeKeyHash is not called.
                    if (composerImpl.Q || composerImpl.S() != keyHash) {
                        ComposeSetter.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    B0.b_2.A(composer, materializedModifier, ComposeUiNode.SetModifier)

                    // data must be a List whose first two entries are MenuSection. An empty list
                    // throws IndexOutOfBoundsException at index 0 and a one-element list at index
                    // 1. Entries after the second are never drawn.
                    val sections = data as List<*>
                    // Each section title goes through AppStrings.title with the composer before it
                    // reaches the header.
                    UnitValue.sectionHeader(AppStrings.title((sections[0] as MenuSection).title, composer), composer, 0)
                    composerImpl.e0(2013296595)
                    // Every item must be a MenuItem2. Each row gets only its label and value, with
                    // no callback, so these two sections only display information.
                    for (item in (sections[0] as MenuSection).items as List<*>) {
                        val menuItem = item as MenuItem2
                        UnitValue.label(menuItem.label, menuItem.value, composer, 0)
                    }
                    composerImpl.s(false)
                    // The second section repeats the first one's shape in its own e0/s(false)
                    // block, so the two loops stay separate even when their items match.
                    UnitValue.sectionHeader(AppStrings.title((sections[1] as MenuSection).title, composer), composer, 0)
                    composerImpl.e0(2013303347)
                    for (item in (sections[1] as MenuSection).items as List<*>) {
                        val menuItem = item as MenuItem2
                        UnitValue.label(menuItem.label, menuItem.value, composer, 0)
                    }
                    composerImpl.s(false)

                    // Headers with literal text pass 6 as their last argument, while the two
                    // headers built from MenuSection titles above pass 0.
                    UnitValue.sectionHeader("Feature Flags", composer, 6)
                    // flagsState must hold a FeatureFlagsState. Its value is read again for each
                    // row rather than once for the whole section.
                    val adobeTargetEnabled = (flagsState.value as FeatureFlagsState).adobeTargetEnabled
                    composerImpl.e0(2013314723)
                    // From here on, context must be a SiteComponent. Every callback below is bound
                    // to it and is rebuilt whenever j(settings) returns true.
                    val settings = context as SiteComponent
                    val settingsChanged0 = composerImpl.j(settings)
                    var adobeTargetToggle = composerImpl.S()
                    val empty = Composer.Empty
                    if (settingsChanged0 || adobeTargetToggle === empty) {
                        // A bound reference to the setter serves as the toggle callback, so it
                        // calls setAdobeTargetEnabled on the same SiteComponent that j(settings)
                        // tracked.
                        adobeTargetToggle = settings::setAdobeTargetEnabled
                        composerImpl.p0(adobeTargetToggle)
                    }
                    composerImpl.s(false)
                    // In this file, every toggleSwitch and simpleToggle call that passes literal
                    // false just before the composer ends with 24. Every one that passes a state
                    // value there ends with 8.
                    UnitValue.toggleSwitch(
                        "Adobe Target Enabled",
                        adobeTargetEnabled,
                        adobeTargetToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // Unlike most rows, this one draws through featureToggle, which takes no label
                    // text, only the flag value and its action.
                    val nativeCommerceEnabled = (flagsState.value as FeatureFlagsState).nativeCommerceEnabled
                    composerImpl.e0(2013323502)
                    val settingsChanged1 = composerImpl.j(settings)
                    var nativeCommerceToggle = composerImpl.S()
                    if (settingsChanged1 || nativeCommerceToggle === empty) {
                        // The FlagToggleAction instances here differ only by their integer
                        // argument, and each of 12 through 22 is used exactly once. The number,
                        // not the row position, tells one row's action from another.
                        nativeCommerceToggle = FlagToggleAction(settings, 12)
                        composerImpl.p0(nativeCommerceToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.featureToggle(
                        nativeCommerceEnabled,
                        nativeCommerceToggle as Function1<*, *>,
                        null,
                        composer,
                        6
                    )

                    // This value comes from a field separate from nativeCommerceEnabled, which is
                    // read again below for the same row.
                    val seasonalExampleEnabled =
                        (flagsState.value as FeatureFlagsState).nativeCommerceSeasonalExampleEnabled
                    composerImpl.e0(2013331798)
                    val settingsChanged2 = composerImpl.j(settings)
                    var seasonalExampleToggle = composerImpl.S()
                    if (settingsChanged2 || seasonalExampleToggle === empty) {
                        seasonalExampleToggle = FlagToggleAction(settings, 21)
                        composerImpl.p0(seasonalExampleToggle)
                    }
                    composerImpl.s(false)
                    // Where neighbouring rows pass false, this row passes nativeCommerceEnabled,
                    // re-read from flagsState. This ties the seasonal row to the Native Commerce
                    // flag shown just above.
                    UnitValue.toggleSwitch(
                        "Native Commerce Seasonal Example",
                        seasonalExampleEnabled,
                        seasonalExampleToggle as Function1<*, *>,
                        null,
                        (flagsState.value as FeatureFlagsState).nativeCommerceEnabled,
                        composer,
                        6,
                        8
                    )

                    // This row keeps two separate actions, FlagToggleAction 22 and 13, each in its
                    // own e0/s(false) block with its own key check.
                    val firstOverrideEnabled = (flagsState.value as FeatureFlagsState).firstOverrideEnabled
                    composerImpl.e0(2013342119)
                    val settingsChanged3 = composerImpl.j(settings)
                    var firstOverrideToggle = composerImpl.S()
                    if (settingsChanged3 || firstOverrideToggle === empty) {
                        firstOverrideToggle = FlagToggleAction(settings, 22)
                        composerImpl.p0(firstOverrideToggle)
                    }
                    composerImpl.s(false)
                    // The second action of the pair is checked against settings on its own, so
                    // both actions are replaced together only because they share the same key.
                    composerImpl.e0(2013344531)
                    val settingsChanged4 = composerImpl.j(settings)
                    var firstOverrideSelect = composerImpl.S()
                    if (settingsChanged4 || firstOverrideSelect === empty) {
                        firstOverrideSelect = FlagToggleAction(settings, 13)
                        composerImpl.p0(firstOverrideSelect)
                    }
                    composerImpl.s(false)
                    // settings.options().firstOptions() is called each time the body runs and is
                    // not part of any key check. A new options list therefore reaches labelRow
                    // without rebuilding either action.
                    UnitValue.labelRow(
                        firstOverrideEnabled,
                        firstOverrideToggle as Function1<*, *>,
                        firstOverrideSelect as Function1<*, *>,
                        null,
                        settings.options().firstOptions(),
                        composer,
                        6
                    )

                    // Same shape as the row above, but drawn with overrideRow using actions 14 and
                    // 15 and settings.options().secondOptions().
                    val secondOverrideEnabled = (flagsState.value as FeatureFlagsState).secondOverrideEnabled
                    composerImpl.e0(2013354599)
                    val settingsChanged5 = composerImpl.j(settings)
                    var secondOverrideToggle = composerImpl.S()
                    if (settingsChanged5 || secondOverrideToggle === empty) {
                        secondOverrideToggle = FlagToggleAction(settings, 14)
                        composerImpl.p0(secondOverrideToggle)
                    }
                    composerImpl.s(false)
                    composerImpl.e0(2013357113)
                    val settingsChanged6 = composerImpl.j(settings)
                    var secondOverrideSelect = composerImpl.S()
                    if (settingsChanged6 || secondOverrideSelect === empty) {
                        secondOverrideSelect = FlagToggleAction(settings, 15)
                        composerImpl.p0(secondOverrideSelect)
                    }
                    composerImpl.s(false)
                    // The option list is fetched fresh on each pass, just as for the first
                    // override row.
                    UnitValue.overrideRow(
                        secondOverrideEnabled,
                        secondOverrideToggle as Function1<*, *>,
                        secondOverrideSelect as Function1<*, *>,
                        null,
                        settings.options().secondOptions(),
                        composer,
                        6
                    )

                    // The next three flag rows, Flex Opt-In, Flex Rewards and CIAM, share one
                    // shape: read a boolean from flagsState, remember a FlagToggleAction keyed on
                    // settings, and draw a toggleSwitch with false and 24.
                    val flexOptInEnabled = (flagsState.value as FeatureFlagsState).flexOptInMessagingEnabled
                    composerImpl.e0(2013367538)
                    val settingsChanged7 = composerImpl.j(settings)
                    var flexOptInToggle = composerImpl.S()
                    if (settingsChanged7 || flexOptInToggle === empty) {
                        flexOptInToggle = FlagToggleAction(settings, 16)
                        composerImpl.p0(flexOptInToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "Flex Opt-In Messaging Enabled",
                        flexOptInEnabled,
                        flexOptInToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // Action 17 is remembered in its own block, separate from 16 above, even
                    // though both depend only on settings.
                    val flexRewardsEnabled = (flagsState.value as FeatureFlagsState).flexRewardsEnabled
                    composerImpl.e0(2013375211)
                    val settingsChanged8 = composerImpl.j(settings)
                    var flexRewardsToggle = composerImpl.S()
                    if (settingsChanged8 || flexRewardsToggle === empty) {
                        flexRewardsToggle = FlagToggleAction(settings, 17)
                        composerImpl.p0(flexRewardsToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "Flex Rewards Enabled",
                        flexRewardsEnabled,
                        flexRewardsToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // CIAM uses action 18, and its toggleSwitch call matches the two rows above
                    // argument for argument except for label, value and action.
                    val ciamEnabled = (flagsState.value as FeatureFlagsState).ciamEnabled
                    composerImpl.e0(2013382180)
                    val settingsChanged9 = composerImpl.j(settings)
                    var ciamToggle = composerImpl.S()
                    if (settingsChanged9 || ciamToggle === empty) {
                        ciamToggle = FlagToggleAction(settings, 18)
                        composerImpl.p0(ciamToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "CIAM Enabled",
                        ciamEnabled,
                        ciamToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // The row labelled Queue-It reads caldaTraEnabled and writes through the bound
                    // setCaldaTraEnabled reference, not through a FlagToggleAction.
                    val caldaTraEnabled = (flagsState.value as FeatureFlagsState).caldaTraEnabled
                    composerImpl.e0(2013389151)
                    val settingsChanged10 = composerImpl.j(settings)
                    var caldaTraToggle = composerImpl.S()
                    if (settingsChanged10 || caldaTraToggle === empty) {
                        // A bound reference keeps the callback's parameter type equal to the
                        // setter's, which toggleSwitch receives as Function1.
                        caldaTraToggle = settings::setCaldaTraEnabled
                        composerImpl.p0(caldaTraToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "Queue-It Enabled",
                        caldaTraEnabled,
                        caldaTraToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // The clear-session callback is remembered like the others, keyed only on
                    // settings.
                    composerImpl.e0(2013394663)
                    val settingsChanged11 = composerImpl.j(settings)
                    var clearCaldaTraSession = composerImpl.S()
                    if (settingsChanged11 || clearCaldaTraSession === empty) {
                        clearCaldaTraSession = settings::clearCaldaTraActiveSession
                        composerImpl.p0(clearCaldaTraSession)
                    }
                    composerImpl.s(false)
                    // This button only calls clearCaldaTraActiveSession. It does not change the
                    // Queue-It flag shown above it.
                    UnitValue.actionButton(
                        "Clear CaldaTra Active Session",
                        clearCaldaTraSession as Function0<*>,
                        composer,
                        6
                    )

                    // The save-for-later row closes the flag section with action 19, and
                    // flagsState is not read again until the Automation section.
                    val saveForLaterEnabled = (flagsState.value as FeatureFlagsState).bagSaveForLaterEnabled
                    composerImpl.e0(2013402056)
                    val settingsChanged12 = composerImpl.j(settings)
                    var saveForLaterToggle = composerImpl.S()
                    if (settingsChanged12 || saveForLaterToggle === empty) {
                        saveForLaterToggle = FlagToggleAction(settings, 19)
                        composerImpl.p0(saveForLaterToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "Bag Save for Later Enabled",
                        saveForLaterEnabled,
                        saveForLaterToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // Every Site Configurations row reads siteConfigState, which must hold a
                    // SiteConfigState on this path.
                    UnitValue.sectionHeader("Site Configurations", composer, 6)
                    // localSiteConfigEnabled is both this toggle's value and the argument that
                    // every later row in this section passes where the first row passes false.
                    val localSiteConfigEnabled = (siteConfigState.value as SiteConfigState).localSiteConfigEnabled
                    composerImpl.e0(2013415936)
                    val settingsChanged13 = composerImpl.j(settings)
                    var localSiteConfigToggle = composerImpl.S()
                    if (settingsChanged13 || localSiteConfigToggle === empty) {
                        // setSiteConfigLocal is bound by reference. Whether it changes
                        // localSiteConfigEnabled is decided in SiteComponent, not here.
                        localSiteConfigToggle = settings::setSiteConfigLocal
                        composerImpl.p0(localSiteConfigToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "Enable local Site Configuration Settings",
                        localSiteConfigEnabled,
                        localSiteConfigToggle as Function1<*, *>,
                        null,
                        false,
                        composer,
                        6,
                        24
                    )

                    // Store pickup is the first row to pass localSiteConfigEnabled, re-read from
                    // siteConfigState at the call.
                    val storePickUpEnabled = (siteConfigState.value as SiteConfigState).storePickUpEnabled
                    composerImpl.e0(2013423139)
                    val settingsChanged14 = composerImpl.j(settings)
                    var storePickUpToggle = composerImpl.S()
                    if (settingsChanged14 || storePickUpToggle === empty) {
                        storePickUpToggle = settings::setStorePickUpEnabled
                        composerImpl.p0(storePickUpToggle)
                    }
                    composerImpl.s(false)
                    // toggleSwitch ends with 8 here, matching the rule for rows that pass a state
                    // value before the composer.
                    UnitValue.toggleSwitch(
                        "Store Pickup Enabled",
                        storePickUpEnabled,
                        storePickUpToggle as Function1<*, *>,
                        null,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        6,
                        8
                    )

                    val payLaterEnabled = (siteConfigState.value as SiteConfigState).payPalPayLaterEnabled
                    composerImpl.e0(2013432774)
                    val settingsChanged15 = composerImpl.j(settings)
                    var payLaterToggle = composerImpl.S()
                    if (settingsChanged15 || payLaterToggle === empty) {
                        payLaterToggle = settings::setPayPalPayLaterEnabled
                        composerImpl.p0(payLaterToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.toggleSwitch(
                        "PayPal Pay Later Enabled",
                        payLaterEnabled,
                        payLaterToggle as Function1<*, *>,
                        null,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        6,
                        8
                    )

                    // From here the site rows switch to simpleToggle, which takes no null argument
                    // and places the state value directly before the composer.
                    val smartButtonEnabled = (siteConfigState.value as SiteConfigState).payPalSmartButtonEnabled
                    composerImpl.e0(2013442697)
                    val settingsChanged16 = composerImpl.j(settings)
                    var smartButtonToggle = composerImpl.S()
                    if (settingsChanged16 || smartButtonToggle === empty) {
                        smartButtonToggle = settings::setPayPalSmartButtonEnabled
                        composerImpl.p0(smartButtonToggle)
                    }
                    composerImpl.s(false)
                    // Like the rows around it, this one re-reads siteConfigState for the
                    // localSiteConfigEnabled argument instead of reusing the value read at the
                    // section start.
                    UnitValue.simpleToggle(
                        "PayPal Smart Button Enabled",
                        smartButtonEnabled,
                        smartButtonToggle as Function1<*, *>,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        8
                    )

                    // Apple Pay repeats the PayPal Smart Button row with its own field and setter.
                    val applePayEnabled = (siteConfigState.value as SiteConfigState).applePayEnabled
                    composerImpl.e0(2013452096)
                    val settingsChanged17 = composerImpl.j(settings)
                    var applePayToggle = composerImpl.S()
                    if (settingsChanged17 || applePayToggle === empty) {
                        applePayToggle = settings::setApplePayEnabled
                        composerImpl.p0(applePayToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Apple Pay Enabled",
                        applePayEnabled,
                        applePayToggle as Function1<*, *>,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        8
                    )

                    val socialProofingEnabled = (siteConfigState.value as SiteConfigState).socialProofingEnabled
                    composerImpl.e0(2013461606)
                    val settingsChanged18 = composerImpl.j(settings)
                    var socialProofingToggle = composerImpl.S()
                    if (settingsChanged18 || socialProofingToggle === empty) {
                        socialProofingToggle = settings::setSocialProofingEnabled
                        composerImpl.p0(socialProofingToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Social Proofing Enabled",
                        socialProofingEnabled,
                        socialProofingToggle as Function1<*, *>,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        8
                    )

                    // The gift card toggle and the price text field below read different fields of
                    // the same SiteConfigState.
                    val giftCardPurchasesEnabled = (siteConfigState.value as SiteConfigState).giftCardPurchasesEnabled
                    composerImpl.e0(2013471529)
                    val settingsChanged19 = composerImpl.j(settings)
                    var giftCardPurchasesToggle = composerImpl.S()
                    if (settingsChanged19 || giftCardPurchasesToggle === empty) {
                        giftCardPurchasesToggle = settings::setGiftCardPurchasesEnabled
                        composerImpl.p0(giftCardPurchasesToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Gift Card Purchases Enabled",
                        giftCardPurchasesEnabled,
                        giftCardPurchasesToggle as Function1<*, *>,
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        8
                    )

                    // The price values are shown as text and go straight to
                    // setGiftCardPriceValues. No parsing of the comma-separated numbers from the
                    // hint, such as 10,20,30, happens in this code.
                    val giftCardPriceValues = (siteConfigState.value as SiteConfigState).giftCardPriceValues
                    composerImpl.e0(2013481380)
                    val settingsChanged20 = composerImpl.j(settings)
                    var giftCardPriceSetter = composerImpl.S()
                    if (settingsChanged20 || giftCardPriceSetter === empty) {
                        giftCardPriceSetter = settings::setGiftCardPriceValues
                        composerImpl.p0(giftCardPriceSetter)
                    }
                    composerImpl.s(false)
                    // Both text fields end with 24582 and pass localSiteConfigEnabled just before
                    // the composer.
                    UnitValue.textField(
                        "Gift Card Price Values",
                        giftCardPriceValues,
                        null,
                        giftCardPriceSetter as Function1<*, *>,
                        "Enter comma separated numeric values eg: 10,20,30",
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        24582
                    )

                    // The regex text is handed to setShippingPOBoxRegex as entered, and this code
                    // never compiles or checks it.
                    val poBoxRegex = (siteConfigState.value as SiteConfigState).shippingPOBoxRegex
                    composerImpl.e0(2013493187)
                    val settingsChanged21 = composerImpl.j(settings)
                    var poBoxRegexSetter = composerImpl.S()
                    if (settingsChanged21 || poBoxRegexSetter === empty) {
                        poBoxRegexSetter = settings::setShippingPOBoxRegex
                        composerImpl.p0(poBoxRegexSetter)
                    }
                    composerImpl.s(false)
                    UnitValue.textField(
                        "Shipping PO Box Regex",
                        poBoxRegex,
                        null,
                        poBoxRegexSetter as Function1<*, *>,
                        "Enter regex for PO Box validation",
                        (siteConfigState.value as SiteConfigState).localSiteConfigEnabled,
                        composer,
                        24582
                    )

                    // The Network section shows no value from any MutableState field. Its row gets
                    // only the defaults and the setter.
                    UnitValue.sectionHeader("Network", composer, 6)
                    composerImpl.e0(2013505119)
                    val settingsChanged22 = composerImpl.j(settings)
                    var networkTimeoutSetter = composerImpl.S()
                    if (settingsChanged22 || networkTimeoutSetter === empty) {
                        networkTimeoutSetter = settings::setNetworkTimeout
                        composerImpl.p0(networkTimeoutSetter)
                    }
                    composerImpl.s(false)
                    val networkTimeoutChange = networkTimeoutSetter as Function1<*, *>
                    // extra must be a FeatureFlagsDefaults on this path. The same defaults object
                    // also feeds the store id row below.
                    val defaults = extra as FeatureFlagsDefaults
                    // The setter is cast to Function1 one line earlier and passed here under a
                    // separate name. Otherwise this matches the other remembered callbacks.
                    UnitValue.networkTimeoutRow(defaults, networkTimeoutChange, null, composer, 0)

                    // The Store header starts the only row that reads storeIdState.
                    UnitValue.sectionHeader("Store", composer, 6)
                    composerImpl.e0(2013512440)
                    val settingsChanged23 = composerImpl.j(settings)
                    var storeIdSetter = composerImpl.S()
                    if (settingsChanged23 || storeIdSetter === empty) {
                        storeIdSetter = settings::setStoreId
                        composerImpl.p0(storeIdSetter)
                    }
                    composerImpl.s(false)
                    // storeIdState must hold a StoreState here. On the kind 0 path, the same field
                    // is only handed on to PageActions.
                    UnitValue.storeIdRow(
                        defaults,
                        storeIdSetter as Function1<*, *>,
                        (storeIdState.value as StoreState).storeId,
                        null,
                        composer,
                        0
                    )

                    // The Automation rows read flagsState like the flag section but bind setter
                    // references instead of FlagToggleAction instances.
                    UnitValue.sectionHeader("Automation", composer, 6)
                    val screenshotEnabled = (flagsState.value as FeatureFlagsState).sensitiveDataScreenshotEnabled
                    composerImpl.e0(2013526127)
                    val settingsChanged24 = composerImpl.j(settings)
                    var screenshotToggle = composerImpl.S()
                    if (settingsChanged24 || screenshotToggle === empty) {
                        // setSensitiveDataScreenshotEnabled is bound with settings, so a new
                        // SiteComponent object gives a new callback on the next pass.
                        screenshotToggle = settings::setSensitiveDataScreenshotEnabled
                        composerImpl.p0(screenshotToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Sensitive Data Screenshot Enabled",
                        screenshotEnabled,
                        screenshotToggle as Function1<*, *>,
                        false,
                        composer,
                        24
                    )

                    // The PerimeterX row follows the same read, remember and draw shape with its
                    // own flag and setter.
                    val perimeterXHeaderEnabled = (flagsState.value as FeatureFlagsState).perimeterXHeaderEnabled
                    composerImpl.e0(2013533928)
                    val settingsChanged25 = composerImpl.j(settings)
                    var perimeterXToggle = composerImpl.S()
                    if (settingsChanged25 || perimeterXToggle === empty) {
                        perimeterXToggle = settings::setPerimeterXHeaderEnabled
                        composerImpl.p0(perimeterXToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Add PerimeterX Header For WebViews",
                        perimeterXHeaderEnabled,
                        perimeterXToggle as Function1<*, *>,
                        false,
                        composer,
                        24
                    )

                    // The OneTrust flag row is separate from the two OneTrust buttons below. The
                    // buttons take neither this flag nor its setter.
                    val oneTrustEnabled = (flagsState.value as FeatureFlagsState).oneTrustEnabled
                    composerImpl.e0(2013541088)
                    val settingsChanged26 = composerImpl.j(settings)
                    var oneTrustToggle = composerImpl.S()
                    if (settingsChanged26 || oneTrustToggle === empty) {
                        oneTrustToggle = settings::setOneTrustEnabled
                        composerImpl.p0(oneTrustToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "OneTrust Enabled",
                        oneTrustEnabled,
                        oneTrustToggle as Function1<*, *>,
                        false,
                        composer,
                        24
                    )

                    // The UI Element Demo rows use updateBarState and the Android Context in
                    // addition to settings.
                    UnitValue.sectionHeader("UI Element Demo", composer, 6)
                    // updateBarState must hold an UpdateBarUIState. The toggle reads showUpdateBar
                    // from it but writes through FlagToggleAction 20 on settings, never through
                    // updateBarState itself.
                    val showUpdateBar = (updateBarState.value as UpdateBarUIState).showUpdateBar
                    composerImpl.e0(2013550056)
                    val settingsChanged27 = composerImpl.j(settings)
                    var updateBarToggle = composerImpl.S()
                    if (settingsChanged27 || updateBarToggle === empty) {
                        updateBarToggle = FlagToggleAction(settings, 20)
                        composerImpl.p0(updateBarToggle)
                    }
                    composerImpl.s(false)
                    UnitValue.simpleToggle(
                        "Show Update Bar UI",
                        showUpdateBar,
                        updateBarToggle as Function1<*, *>,
                        false,
                        composer,
                        24
                    )

                    // This block is the first one keyed on two inputs, settings and the Android
                    // Context.
                    composerImpl.e0(2013555587)
                    val settingsChanged28 = composerImpl.j(settings)
                    // host must be an Android Context on this path, while on the kind 0 path it is
                    // a String.
                    val androidContext = host as Context
                    // The infix or runs both j checks every time, so a new Context alone also
                    // rebuilds the banner action.
                    val bannerChanged = settingsChanged28 or composerImpl.j(androidContext)
                    var showBanner = composerImpl.S()
                    if (bannerChanged || showBanner === empty) {
                        showBanner = OneTrustBannerAction(settings, androidContext, 0)
                        composerImpl.p0(showBanner)
                    }
                    composerImpl.s(false)
                    UnitValue.actionButton("Show OneTrust Banner", showBanner as Function0<*>, composer, 6)

                    // This block reuses the banner action's inputs, but the trailing 1 instead of
                    // 0 gives a separate action remembered in its own block.
                    composerImpl.e0(2013562087)
                    // The settings check is written inline here, but it is evaluated the same way
                    // as in the banner block.
                    val preferenceCenterChanged = composerImpl.j(settings) or composerImpl.j(androidContext)
                    var showPreferenceCenter = composerImpl.S()
                    if (preferenceCenterChanged || showPreferenceCenter === empty) {
                        showPreferenceCenter = OneTrustBannerAction(settings, androidContext, 1)
                        composerImpl.p0(showPreferenceCenter)
                    }
                    composerImpl.s(false)
                    UnitValue.actionButton(
                        "Show OneTrust Preference Center",
                        showPreferenceCenter as Function0<*>,
                        composer,
                        6
                    )

                    // The credit-card button is the first of three ViewModelAction users keyed
                    // only on settings.
                    composerImpl.e0(2013568552)
                    val settingsChanged29 = composerImpl.j(settings)
                    var creditCardWebView = composerImpl.S()
                    if (settingsChanged29 || creditCardWebView === empty) {
                        // ViewModelAction appears three times: 1 for this button, 2 for Components
                        // Catalog and 3 for Clear All Data. Only the integer distinguishes them.
                        creditCardWebView = ViewModelAction(settings, 1)
                        composerImpl.p0(creditCardWebView)
                    }
                    composerImpl.s(false)
                    UnitValue.actionButton("Credit Card WebView", creditCardWebView as Function0<*>, composer, 6)
                    // extraSettings is called inside the column, so anything it emits lands
                    // between the credit-card button and the spacing below.
                    UnitValue.extraSettings(settings, composer, 0)

                    // Modifier is kept as companion because all three button modifiers and the
                    // spacing call start from it.
                    val companion = Modifier
                    androidx.compose.foundation.layout.c_2.h(
                        composer,
                        J0_2.g(companion, AppTheme.spacing(composer).sectionSpacing)
                    )
                    // Locale.ROOT keeps the uppercasing independent of the device language, so the
                    // label is always APP COOKIES.
                    val cookiesTitle = "App Cookies".uppercase(Locale.ROOT)
                    // The three button modifiers below are built the same way from the theme's
                    // verticalPadding and horizontalPadding. A spacing change has to be repeated
                    // in each of them.
                    val cookiesModifier = androidx.compose.foundation.layout.c_2.G(
                        androidx.compose.foundation.layout.c_2.G(
                            J0_2.e(companion, 1.0f),
                            0.0f,
                            AppTheme.spacing(composer).verticalPadding,
                            1
                        ),
                        AppTheme.spacing(composer).horizontalPadding,
                        0.0f,
                        2
                    )
                    composerImpl.e0(2013579675)
                    // viewModel must be an h0_2 on this path, not the Function2 it is on the kind
                    // 0 path.
                    val platformService = viewModel as androidx.compose.ui.platform.h0_2
                    // The cookies action captures the h0_2, the Android Context and settings, and
                    // all three are checked, so a change to any one rebuilds it.
                    val cookiesChanged = composerImpl.j(platformService) or composerImpl.j(androidContext) or
                            composerImpl.j(settings)
                    var cookiesAction = composerImpl.S()
                    if (cookiesChanged || cookiesAction === empty) {
                        cookiesAction = ActionInvoker(platformService, androidContext, settings, 3)
                        composerImpl.p0(cookiesAction)
                    }
                    composerImpl.s(false)
                    // This is the only primaryButton in the column. The remembered action is the
                    // only callback it receives.
                    ShortcutButtons.primaryButton(
                        cookiesTitle,
                        false,
                        null,
                        false,
                        cookiesModifier,
                        null,
                        null,
                        null,
                        cookiesAction as Function0<*>,
                        composer,
                        0,
                        238
                    )

                    // catalogModifier is an independent copy of cookiesModifier's chain, read
                    // again from AppTheme.spacing.
                    val catalogModifier = androidx.compose.foundation.layout.c_2.G(
                        androidx.compose.foundation.layout.c_2.G(
                            J0_2.e(companion, 1.0f),
                            0.0f,
                            AppTheme.spacing(composer).verticalPadding,
                            1
                        ),
                        AppTheme.spacing(composer).horizontalPadding,
                        0.0f,
                        2
                    )
                    // ViewModelAction 2 is remembered in its own block even though it shares
                    // settings as its only key with action 3 below.
                    composerImpl.e0(2013605674)
                    val settingsChanged30 = composerImpl.j(settings)
                    var openCatalog = composerImpl.S()
                    if (settingsChanged30 || openCatalog === empty) {
                        openCatalog = ViewModelAction(settings, 2)
                        composerImpl.p0(openCatalog)
                    }
                    composerImpl.s(false)
                    // The catalog and clear-data buttons share every constant argument, including
                    // 6 and 118. They differ only in label, modifier and action.
                    ShortcutButtons.secondaryButton(
                        "Components Catalog",
                        false,
                        false,
                        catalogModifier,
                        null,
                        0.0f,
                        null,
                        openCatalog as Function0<*>,
                        composer,
                        6,
                        118
                    )

                    // The third copy of the padding chain, used only by the Clear All Data button.
                    val clearDataModifier = androidx.compose.foundation.layout.c_2.G(
                        androidx.compose.foundation.layout.c_2.G(
                            J0_2.e(companion, 1.0f),
                            0.0f,
                            AppTheme.spacing(composer).verticalPadding,
                            1
                        ),
                        AppTheme.spacing(composer).horizontalPadding,
                        0.0f,
                        2
                    )
                    // Clear All Data uses ViewModelAction 3. This code adds no extra step between
                    // the button and the action.
                    composerImpl.e0(2013620839)
                    val settingsChanged31 = composerImpl.j(settings)
                    var clearAllData = composerImpl.S()
                    if (settingsChanged31 || clearAllData === empty) {
                        clearAllData = ViewModelAction(settings, 3)
                        composerImpl.p0(clearAllData)
                    }
                    composerImpl.s(false)
                    // As the last call before the column is closed, this button is the final item
                    // in the column.
                    ShortcutButtons.secondaryButton(
                        "Clear All Data",
                        false,
                        false,
                        clearDataModifier,
                        null,
                        0.0f,
                        null,
                        clearAllData as Function0<*>,
                        composer,
                        6,
                        118
                    )
                    // Closes the column node
                    composerImpl.s(true)
                    // DebugDialogs.host runs after s(true) closes the column, so whatever it emits
                    // sits outside the column. It receives the same SiteComponent as the rows.
                    DebugDialogs.host(settings, composer, 0)
                }
                // The settings path returns Unit whether the body ran or Y() was called instead.
                return Unit
            }
        }
    }
}
