@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import account.AccountError
import account.AccountLoaded
import account.AccountLoading
import account.AccountState
import account.AccountViewModel
import account.ConfirmViewModel
import actions.ScreenAction
import android.content.Context
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.F0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.D2_2
import androidx.compose.material3.S1
import androidx.compose.material3.V1_2
import androidx.compose.material3.o3_2
import androidx.compose.material3.u2_2
import androidx.compose.material3.z1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.I_2
import androidx.compose.ui.layout.J_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import backstack.BackStackEntry
import banners.BannerImage
import bindings.MethodReference
import buttons.Buttons
import callbacks.LoyaltyCallback
import catalog.ClickLambda
import catalog.DismissLambda
import catalog.ProductRows
import category.CategoryHeader
import category.CategoryViewModel
import category.CollectionHero
import checks.Preconditions
import choices.OptionAction
import choices.OptionRow
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceLambda
import com.dorsazo.bbw.ui.nativeCommerce.components.Notice
import com.dorsazo.bbw.ui.nativeCommerce.components.NoticeContent
import com.dorsazo.bbw.ui.nativeCommerce.components.StateAction
import com.dorsazo.bbw.ui.nativeCommerce.components.TypedNotice
import components.InputField
import components.LinkText
import app.support.LoadingIndicator
import components.PasswordRules
import components.PromoBanner
import components.RemoteImage
import components.Resources
import app.support.StyledText
import components.Theme
import components.Toggle
import composeutil.ComposerHelpers
import consent.ConsentCallback
import consent.ConsentIntroViewModel
import consent.ConsentPromptViewModel
import consent.ConsentState
import consent.ConsentUpdateViewModel
import kotlinx.coroutines.CoroutineScope
import defaults.DefaultCallback
import details.AccountDetails
import dialogs.Dialogs
import errors.ErrorView
import gallery.GalleryViewModel
import guest.GuestPrompt
import handles.BooleanMethodReference
import headerbar.HeaderBar
import headers.HeaderAction
import headers.HeaderInfo
import helpers.BiometricStatus
import helpers.SizeChangedEffect
import history.HistoryError
import history.HistoryGuest
import history.HistoryLoaded
import history.HistoryLoading
import history.HistoryState
import history.HistoryViewModel
import hooks.PairAction
import hooks.ReferenceHandle
import lambdas.ComposableLambdas
import links.AccountMethodReference
import listui.ItemList
import locals.RouteLocals
import localization.Strings
import loyalty.LoyaltyActions
import loyalty.LoyaltyError
import loyalty.LoyaltyGuest
import loyalty.LoyaltyLoading
import loyalty.LoyaltyMember
import loyalty.LoyaltyState
import loyalty.LoyaltyViewModel
import media.MediaSource
import model.HeroBanner
import model.ProductTile
import navigation.Destination
import navigation.Navigator
import node.NodeSetters
import options.Option
import platform.Channel
import prefactions.AddressAction
import prefactions.PreferenceAction
import app.support.AddressForm
import preferences.AddressMode
import preferences.AddressModeEdit
import preferences.AddressModeView
import preferences.ContactForm
import preferences.ContactMode
import preferences.ContactModeEdit
import preferences.ContactModeView
import preferences.PreferencesViewModel
import products.ProductSection
import promotions.PromoCallback
import promotions.PromoState
import promotions.PromoViewModel
import refresh.PullToRefresh
import rewards.RewardsState
import rewards.RewardsViewModel
import routes.Route
import androidx.compose.runtime.Composer
import runtime.ComposerCompanion
import runtime.GroupHelper
import runtime.ItemAction
import runtime.ItemCallback
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import runtime.Runtime
import androidx.compose.runtime.State
import androidx.compose.ui.materialize
import screens.DetailError
import screens.DetailLoaded
import screens.DetailLoading
import screens.DetailState
import screens.DetailViewModel
import screens.FieldCallback
import screens.ListItemCallback
import screens.ListViewModel
import screens.ToggleViewModel
import search.SearchState
import search.SearchViewModel
import searchui.SearchSuggestions
import semantics.Semantics
import shared.DetailBody
import shared.Dimensions
import shared.FormLambda
import shared.StateLambda
import sheetactions.HideSheetAction
import sheets.SheetController
import signin.LabelSemantics
import signin.SignInState
import signin.SignInViewModel
import signinui.DoneHandler
import signinui.EmailTrailing
import signinui.FieldFocus
import signinui.FocusTracker
import signinui.ImeHandler
import signinui.InputExtras
import signinui.ScrollToErrorEffect
import signinui.TextChange
import swatches.Swatch
import text.ButtonAppearance
import text.TextAppearance
import textalign.TextAlign
import textbuttons.LinkButton
import textgroups.GroupedStrings
import theme.Colors
import theme.Palette
import app.theme.Spacing
import tiles.ChevronIcon
import tiles.ClickAction
import tiles.ConsentCheckbox
import tiles.IndicatorStyle
import tiles.ProductCard
import toasts.ToastHost
import toggleactions.ToggleAction
import toggles.ToggleState
import widgets.AddressSection
import widgets.FormSection
import widgets.LoyaltyContent
import widgets.Pager
import widgets.ToggleSection
import java.util.Locale
import kotlin.reflect.KFunction
import app.functions.*

/**
 * Composable lambda bodies; [kind] selects which body [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : Function3<Any?, Any?, Any?, Any?> {
    // Selects the body invoke runs. Values 0 through 28 each have their own branch, and any other
    // value, including a negative one, falls to the last branch, which renders a LinkButton from a
    // ButtonAppearance, a SheetController and a MutableState. The first constructor fixes it at 22
    // and the other three take it from the caller. Nothing checks that it matches the values
    // supplied with it.
    @JvmField
    val kind: Int
    // The three captured values are typed Any?, mean something different for each kind, and are
    // cast at the point of use by every body. A mismatched kind and argument set is therefore not
    // caught at construction. It fails with a ClassCastException, or a NullPointerException for a
    // non-null cast of null, the first time invoke runs that body. For kind 19, for example,
    // firstArg must be a Function1, secondArg an I_2 and thirdArg another Function1.
    @JvmField
    val secondArg: Any?
    @JvmField
    val firstArg: Any?
    @JvmField
    val thirdArg: Any?

    constructor(viewModel: SignInViewModel, modifier: androidx.compose.ui.Modifier, state: MutableState<*>) {
        // This constructor always produces the sign-in form. renderSignInForm reads firstArg as
        // the outer Modifier, secondArg as the SignInViewModel and thirdArg as the MutableState
        // whose value is a SignInState.
        this.kind = 22
        this.secondArg = viewModel
        this.firstArg = modifier
        this.thirdArg = state
    }

    // All three four-argument constructors have the same arity, so Kotlin chooses among them by
    // the static types at the call site and picks the most specific match. A call whose second
    // argument is statically a MutableState resolves here and stores that state in thirdArg, while
    // the value given third goes to secondArg. The same values passed through the general
    // constructor below would land in the opposite fields.
    constructor(firstArg: Any?, state: MutableState<*>, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.thirdArg = state
        this.secondArg = secondArg
    }

    // Chosen when the second argument is statically a MediaSource and the third a Modifier. The
    // MediaSource is stored in thirdArg, the Modifier in firstArg and the leading value in
    // secondArg, so the order of the parameters is not the order of the fields.
    constructor(secondArg: Any?, source: MediaSource, modifier: androidx.compose.ui.Modifier, kind: Int) {
        this.kind = kind
        this.secondArg = secondArg
        this.thirdArg = source
        this.firstArg = modifier
    }

    // General form: arguments map to the fields in order. A call gets this form whenever its
    // static types match neither of the more specific overloads above.
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    // Kind 9 body. It lays out an outer node inside the PaddingValues from p1 and, within it, a
    // weighted node holding a caption title, a subtitle and one OptionRow per element of the list
    // in thirdArg, followed by save and cancel footer buttons. firstArg must be the
    // PreferencesViewModel that every callback captures, secondArg a MutableState holding the
    // selected Option, and thirdArg a MutableState holding an Iterable of Option.
    private fun renderOptionsList(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Bits 2 and 4 of flags are resolved first: if neither is set, 4 is added when
        // impl.h(padding) returns true and 2 otherwise. The body draws unless the result masked
        // with 0x13 equals 18 and impl.H() also returns true. Flags 16 with impl.h false becomes
        // 18, masks to 18, and impl.H() decides. Flags 16 with impl.h true becomes 20, masks to
        // 16, and the body draws. Flags 17 keeps bit 1 set, masks to a value other than 18, and
        // draws.
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) != 18
            || !(composer as ComposerImpl).H()
        ) {
            val base = androidx.compose.ui.Modifier.P0_3
            // The padding from p1 enters only here, through c_2.D on the outer node's modifier,
            // before J0_2.c is chained; no later modifier in this method uses it.
            val outerModifier = androidx.compose.foundation.layout.c_2.D(base, padding).then(J0_2.c)
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val alignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 0)
            val impl = composer as ComposerImpl
            // Every layout node in this file is built by the same steps, ending at the Runtime.set
            // with SetModifier. Take impl.R's hash and impl.n(), materialize the modifier, and
            // call Runtime.invalidApplier if impl.B() is null. Then call impl.i0, followed by
            // impl.m with NodeSetters.Constructor when impl.Q is true or impl.s0 when it is false.
            // Finally push the measure policy, the impl.n() value, the key hash and the
            // materialized modifier through their NodeSetters. A new node needs the whole
            // sequence.
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            // There is no return after Runtime.invalidApplier. When impl.B() is null, the steps
            // that follow run only if invalidApplier itself returns normally.
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, columnPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            // ComposerHelpers.updateKeyHash runs only when impl.Q is true or the value read from
            // impl.S() differs from keyHash. On a pass where impl.Q is false and the stored value
            // already equals keyHash, the call is skipped.
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            // The weight is the constant 1.0f, so this check passes and
            // coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged. A computed weight put in its
            // place must be greater than zero to pass.
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the inner node weight 1 with fill set. J0_2.e
            // with 1.0f, v_2.w with the value from v_2.t(composer), and c_2.G with the theme's
            // small spacing and mask 2 are then layered around it. Each call receives the result
            // of the call nested inside it as its first argument, so reordering them changes the
            // chain.
            val listModifier = androidx.compose.foundation.layout.c_2.G(
                androidx.compose.foundation.v_2.w(
                    J0_2.e(base.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)), 1.0f),
                    androidx.compose.foundation.v_2.t(composer)
                ), Theme.spacing(composer).small, 0.0f, 2
            )
            val listPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 54)
            val listKeyHash = impl.R.hashCode()
            val listLocalMap = impl.n()
            val listMaterialized = composer.materialize(listModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, listPolicy, setPolicy)
            Runtime.set(composer, listLocalMap, setLocals)
            if (impl.Q || impl.S() != listKeyHash) {
                ComposerHelpers.updateKeyHash(listKeyHash, impl, listKeyHash, setKeyHash)
            }
            Runtime.set(composer, listMaterialized, setModifier)
            // The title uses the caption typography recoloured to primaryText through
            // TextAppearance.copyOf. Strings, typography and colours are read from the composer on
            // every pass rather than captured at construction.
            StyledText.render(
                Strings.current(composer).preferencesTitle(), base,
                TextAppearance.copyOf(Theme.typography(composer).caption, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).primaryText, false, false, 175),
                null, 0, 0, composer, 48, 56
            )
            val subtitle = Strings.current(composer).preferencesSubtitle()
            val subtitleStyle = TextAppearance.copyOf(Theme.typography(composer).title, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).primaryText, false, false, 175)
            StyledText.render(
                subtitle,
                androidx.compose.foundation.layout.c_2.I(base, 0.0f, Theme.spacing(composer).small, 0.0f, Theme.spacing(composer).xLarge, 5),
                subtitleStyle, null, 0, 0, composer, 0, 56
            )
            impl.e0(-1768473002)
            val emptySlot = ComposerCompanion.Empty
            val viewModel = firstArg as PreferencesViewModel
            ((thirdArg as MutableState<*>).value as Iterable<*>).forEachIndexed { _, item ->
                val option = item as Option
                // An option is marked selected when it equals secondArg's current value. Equality,
                // not identity, decides, so several rows can be marked if several options are
                // equal. When the selected value is null no row is marked, and a null element in
                // thirdArg's list fails the non-null Option cast just above.
                val selected = option == (secondArg as MutableState<*>).value
                impl.e0(1029958112)
                // onSelect depends only on the view model. The value read from impl.S() is reused
                // unless impl.j(viewModel) returns true or that value is ComposerCompanion.Empty;
                // in that case ItemCallback(viewModel, 26) is built and passed to impl.p0.
                val selectChanged = impl.j(viewModel)
                var selectStored = impl.S()
                if (selectChanged || selectStored === emptySlot) {
                    selectStored = ItemCallback(viewModel, 26)
                    impl.p0(selectStored)
                }
                val onSelect = selectStored as Function1<Any?, Unit>
                impl.s(false)
                impl.e0(1029963831)
                // onClick captures both the view model and this row's option, so a change reported
                // for either rebuilds ItemAction(16, viewModel, option). The index from
                // forEachIndexed plays no part in either callback.
                val clickChanged = impl.j(viewModel) or impl.j(option)
                var clickStored = impl.S()
                if (clickChanged || clickStored === emptySlot) {
                    clickStored = ItemAction(16, viewModel, option)
                    impl.p0(clickStored)
                }
                val onClick = clickStored as Function0<Unit>
                impl.s(false)
                OptionRow.render(null, option, selected, onSelect, onClick, composer, 0)
            }
            impl.s(false)
            impl.s(true)
            val companion = androidx.compose.ui.Modifier.P0_3
            val saveLabel = Strings.current(composer).saveLabel()
            val cancelLabel = Strings.current(composer).cancelLabel()
            impl.e0(2084622159)
            val saveChanged = impl.j(viewModel)
            var saveStored = impl.S()
            if (saveChanged || saveStored === emptySlot) {
                // Save is OptionAction variant 1 and cancel is variant 2. Both capture only the
                // view model, so each is rebuilt only when impl.j(viewModel) returns true or its
                // stored value is ComposerCompanion.Empty.
                saveStored = OptionAction(viewModel, 1)
                impl.p0(saveStored)
            }
            val onSave = saveStored as Function0<Unit>
            impl.s(false)
            impl.e0(2084625379)
            val cancelChanged = impl.j(viewModel)
            var cancelStored = impl.S()
            if (cancelChanged || cancelStored === emptySlot) {
                cancelStored = OptionAction(viewModel, 2)
                impl.p0(cancelStored)
            }
            val onCancel = cancelStored as Function0<Unit>
            impl.s(false)
            // The save and cancel labels and callbacks all go to
            // CommerceComposables.footerButtons, together with the false flag and the 3078 and 48
            // values exactly as written. companion is the same Modifier.P0_3 used as base above.
            CommerceComposables.footerButtons(companion, saveLabel, cancelLabel, false, null, null, onSave, onCancel, composer, 3078, 48)
            impl.s(true)
        } else {
            (composer as ComposerImpl).Y()
        }
        // Every body returns Unit except kind 19. The Any? return type comes from the
        // Function3<Any?, Any?, Any?, Any?> interface.
        return Unit
    }

    // Kind 11 body for a lazy item. p1 is only cast to LazyItemScope, so a wrong scope type still
    // fails at once. ProductRows receives the items of firstArg's ProductSection content, the List
    // in secondArg and the Function1 in thirdArg.
    private fun renderProductRows(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // A shorter skip test, used where the first argument is never checked for changes. The
        // body is skipped only when flags and 0x11 equals 16 and impl.H() returns true. Flags 16
        // masks to 16, so impl.H() decides; flags 17 masks to 17 and flags 0 to 0, and both always
        // draw.
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            ProductRows.render(
                (firstArg as ProductSection).content.items as List<*>, secondArg as List<*>,
                thirdArg as Function1<Any?, Unit>, composer, 0
            )
        }
        return Unit
    }

    // Kind 12 body for a lazy item. A full-width node with click and long-click handlers holds the
    // banner image for the HeroBanner in firstArg. After it comes a nested node, padded and sized
    // from Spacing, that shows a badge image only when secondArg holds a non-null URL string.
    // thirdArg is a MutableState used only by the click handler.
    private fun renderHeroBanner(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val companion = androidx.compose.ui.Modifier.P0_3
            val fullWidth = J0_2.e(companion, 1.0f)
            val impl = composer as ComposerImpl
            impl.e0(1277301320)
            val banner = firstArg as HeroBanner
            val bannerChanged = impl.j(banner)
            var clickStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            // Only the banner is checked for changes: DismissLambda(thirdArg, banner, 6) is
            // rebuilt when impl.j(banner) returns true or the stored value is Empty. thirdArg is
            // captured when the handler is built. If it were replaced while the banner stayed the
            // same, the stored handler would keep the earlier MutableState.
            if (bannerChanged || clickStored === emptySlot) {
                clickStored = DismissLambda(thirdArg as MutableState<*>, banner, 6)
                impl.p0(clickStored)
            }
            val onClick = clickStored as Function0<Unit>
            // The long-click handler captures only the constant 4 passed to t_2. It is built once,
            // when the value returned by GroupHelper.restartGroup is ComposerCompanion.Empty, and
            // is then reused without any dependency check.
            var longClickStored = GroupHelper.restartGroup(1277299307, impl, false)
            if (longClickStored === emptySlot) {
                longClickStored = com.adobe.marketing.mobile.t_2(4)
                impl.p0(longClickStored)
            }
            val onLongClick = longClickStored as Function0<Unit>
            impl.s(false)
            // v_2.n receives the full-width modifier together with both handlers. Its result is
            // the modifier the outer node is materialized from, so the handlers sit on the node
            // that holds the banner image and the badge node.
            val clickable = androidx.compose.foundation.v_2.n(fullWidth, onClick, onLongClick)
            val topStart = androidx.compose.ui.Alignment.TopStart
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = impl.materialize(clickable)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(impl, boxPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(impl, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(impl, materialized, setModifier)
            BannerImage.render(banner, impl, 0)
            // The Spacing from Palette.LocalSpacing is read three times, each read wrapped in
            // impl.e0(-1599507308) and impl.s(false). The reads give medium for the start padding,
            // medium for the top padding and iconSize for the badge node's size.
            impl.e0(-1599507308)
            val spacingLocal = Palette.LocalSpacing
            val startSpacing = impl.l(spacingLocal) as Spacing
            impl.s(false)
            val start = startSpacing.medium
            impl.e0(-1599507308)
            val topSpacing = impl.l(spacingLocal) as Spacing
            impl.s(false)
            val badgePadding = androidx.compose.foundation.layout.c_2.I(companion, start, topSpacing.medium, 0.0f, 0.0f, 12)
            impl.e0(-1599507308)
            val sizeSpacing = impl.l(spacingLocal) as Spacing
            impl.s(false)
            val badgeModifier = J0_2.n(badgePadding, sizeSpacing.iconSize)
            val badgePolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            val badgeKeyHash = impl.R.hashCode()
            val badgeLocalMap = impl.n()
            val badgeMaterialized = impl.materialize(badgeModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(impl, badgePolicy, setPolicy)
            Runtime.set(impl, badgeLocalMap, setLocals)
            if (impl.Q || impl.S() != badgeKeyHash) {
                ComposerHelpers.updateKeyHash(badgeKeyHash, impl, badgeKeyHash, setKeyHash)
            }
            Runtime.set(impl, badgeMaterialized, setModifier)
            impl.e0(-2102736099)
            // A null URL leaves the nested node without an image. The nested node, with its
            // padding and iconSize modifier, is still built either way.
            val badgeUrl = secondArg as String?
            if (badgeUrl != null) {
                // The badge uses ContentScale.Fit, and the localized bannerDescription is its
                // description string.
                RemoteImage.render(
                    badgeUrl, Strings.current(impl).bannerDescription(), null, 0, androidx.compose.ui.layout.ContentScale.Fit,
                    null, 0.0f, false, null, impl, 24576, 492
                )
            }
            // ComposerHelpers.endGroups(impl, false, true, true) stands where other two-node
            // bodies make one impl.s(false) call and two impl.s(true) calls. It sits after the
            // badge null check, so it runs whether or not the URL is null.
            ComposerHelpers.endGroups(impl, false, true, true)
        }
        return Unit
    }

    // Kind 13 body. It derives a Route from the BackStackEntry in firstArg and, through
    // Runtime.provide, makes it the value of RouteLocals.current. Under that value it composes a
    // remembered ContentLambda built from the destination, the MutableState in thirdArg and the
    // Navigator in secondArg. p1 is only cast to x_2.
    private fun renderChildContainer(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.x_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            // A null entry, or an entry whose destination is null, gives a null destination and
            // the null route held in noRoute. The body does not fail in that case; it passes the
            // nulls on to RouteLocals and ContentLambda.
            val noRoute: Route? = null
            val entry = firstArg as BackStackEntry?
            val destination: Destination?
            if (entry != null) {
                // entry.destination is cast to Destination?, so a destination of any other type
                // fails here rather than yielding null.
                destination = entry.destination as Destination?
            } else {
                destination = null
            }
            val route = if (destination != null) destination.route() else noRoute
            val provided = RouteLocals.current.provides(route)
            val navigator = secondArg as Navigator
            val state = thirdArg as MutableState<*>
            // ComposableLambdas.remember is keyed by 1353418536 and receives a new ContentLambda
            // on every pass; whether that instance replaces the remembered one is decided inside
            // remember. The 56 goes to Runtime.provide as written.
            Runtime.provide(provided, ComposableLambdas.remember(1353418536, ContentLambda(destination, state, navigator, 6), composer), composer, 56)
        }
        return Unit
    }

    // Kind 14 body for a lazy item. A HeaderBar shows the header title as a spaced action and the
    // member title, subtitle and link label as its info. It is followed by a node with a
    // divider-coloured background that holds an xSmall-high divider-coloured spacer and the
    // loyalty footer link. firstArg, secondArg and thirdArg are the Function0 callbacks for the
    // header action, the info link and the footer link, in that order.
    private fun renderAccountHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val companion = androidx.compose.ui.Modifier.P0_3
            val headerModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, Theme.spacing(composer).medium, 1)
            val title = Strings.current(composer).headerTitle()
            val actionSpacing = Theme.spacing(composer).small
            val impl = composer as ComposerImpl
            impl.e0(-669950972)
            val onAction = firstArg as Function0<Unit>
            // The header action is wrapped in ClickLambda(27, onAction), rebuilt when
            // impl.h(onAction) returns true or the stored value is Empty. The info link is handled
            // the same way with ClickLambda(28, onInfo).
            val actionChanged = impl.h(onAction)
            var actionStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            if (actionChanged || actionStored === emptySlot) {
                actionStored = ClickLambda(27, onAction)
                impl.p0(actionStored)
            }
            val onActionClick = actionStored as Function0<Unit>
            impl.s(false)
            // HeaderAction bundles the title, the small spacing and the wrapped action. HeaderInfo
            // bundles the two member strings, the grouped link label and the wrapped info
            // callback.
            val headerAction = HeaderAction(title, actionSpacing, onActionClick)
            val memberTitle = Strings.current(impl).memberTitle()
            val memberSubtitle = Strings.current(impl).memberSubtitle()
            val linkLabel = GroupedStrings.linkLabel(-669929913, impl)
            val onInfo = secondArg as Function0<Unit>
            val infoChanged = impl.h(onInfo)
            var infoStored = impl.S()
            if (infoChanged || infoStored === emptySlot) {
                infoStored = ClickLambda(28, onInfo)
                impl.p0(infoStored)
            }
            val onInfoClick = infoStored as Function0<Unit>
            impl.s(false)
            HeaderBar.render(headerModifier, null, HeaderInfo(memberTitle, memberSubtitle, linkLabel, onInfoClick), headerAction, impl, 48)
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
            val spacedArrangement = androidx.compose.foundation.layout.r_2.h(Theme.spacing(impl).xSmall)
            val dividerColor = Palette.toColor(Theme.colors(impl).divider)
            val rectangle = androidx.compose.ui.graphics.RectangleShape
            // The node's background and the spacer drawn first inside it both use
            // Theme.colors.divider through Palette.toColor with RectangleShape. The node's
            // arrangement comes from r_2.h with the xSmall spacing.
            val columnModifier = androidx.compose.foundation.v_2.h(companion, dividerColor, rectangle)
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(spacedArrangement, androidx.compose.ui.Alignment.Start, impl, 0)
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = impl.materialize(columnModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(impl, columnPolicy, NodeSetters.SetMeasurePolicy)
            Runtime.set(impl, localMap, NodeSetters.SetCompositionLocalMap)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Runtime.set(impl, materialized, NodeSetters.SetModifier)
            androidx.compose.foundation.layout.c_2.h(
                impl,
                androidx.compose.foundation.v_2.h(J0_2.g(companion, Theme.spacing(impl).xSmall), Palette.toColor(Theme.colors(impl).divider), rectangle)
            )
            // The footer link callback in thirdArg is cast to Function0 and passed straight
            // through, with no stored wrapper, unlike the two header callbacks.
            LoyaltyContent.footerLink(thirdArg as Function0<Unit>, impl, 0)
            impl.s(true)
        }
        return Unit
    }

    // Kind 15 body. A full-size outer node holds an inner node built from firstArg's Modifier,
    // J0_2.c and the padding from p1. Its content follows the LoyaltyState in thirdArg: a
    // LoadingIndicator while loading, an ErrorView with retry on error, LoyaltyContent.member for
    // a member, or LoyaltyContent.guest with five callbacks for a guest. secondArg is the
    // LoyaltyViewModel that every callback targets.
    private fun renderLoyaltyContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Same flags arithmetic as the options list, with the condition inverted: the body calls
        // Y() and skips when the masked value is 18 and impl.H() is true, and draws otherwise.
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val base = androidx.compose.ui.Modifier.P0_3
            val fill = J0_2.c
            val boxModifier = base.then(fill)
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(boxModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, boxPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            // Unlike kind 9, the padding goes on the inner node, combined with the caller's
            // Modifier from firstArg; the outer node carries only Modifier.P0_3 and J0_2.c.
            val columnModifier = androidx.compose.foundation.layout.c_2.D((firstArg as androidx.compose.ui.Modifier).then(fill), padding)
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0
            )
            val columnKeyHash = impl.R.hashCode()
            val columnLocalMap = impl.n()
            val columnMaterialized = composer.materialize(columnModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, columnPolicy, setPolicy)
            Runtime.set(composer, columnLocalMap, setLocals)
            if (impl.Q || impl.S() != columnKeyHash) {
                ComposerHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            Runtime.set(composer, columnMaterialized, setModifier)
            // The state is read once per pass. A null value matches none of the four types and
            // reaches the throw at the end of the chain, as does any LoyaltyState outside the
            // four.
            val state = (thirdArg as MutableState<*>).value as LoyaltyState?
            if (state is LoyaltyLoading) {
                impl.e0(-1635723050)
                LoadingIndicator.render(null, composer, 0, 1)
                impl.s(false)
            } else {
                val isError = state is LoyaltyError
                val emptySlot = ComposerCompanion.Empty
                val viewModel = secondArg as LoyaltyViewModel
                if (isError) {
                    impl.e0(-1635720105)
                    impl.e0(-1635718179)
                    val changed = impl.j(viewModel)
                    var retryStored = impl.S()
                    if (changed || retryStored === emptySlot) {
                        // retryInitialLoad is bound as a MethodReference on LoyaltyActions with
                        // the view model as receiver, then cast to Function0 for ErrorView. The
                        // ()V descriptor string given to MethodReference names a method with no
                        // parameters and no result.
                        retryStored = MethodReference(0, viewModel, LoyaltyActions::class.java, "retryInitialLoad", "retryInitialLoad()V", 0, 7)
                        impl.p0(retryStored)
                    }
                    val retryRef = retryStored as KFunction<*>
                    impl.s(false)
                    ErrorView.render(0, 3, composer, null, null, retryRef as Function0<Unit>)
                    impl.s(false)
                } else if (state is LoyaltyMember) {
                    impl.e0(-1635714004)
                    LoyaltyContent.member(viewModel, state, composer, 0)
                    impl.s(false)
                } else {
                    if (state !is LoyaltyGuest) {
                        // r_2.c supplies the exception thrown for an unmatched state, taking the
                        // key -1635724166 and impl. The same pattern ends each exhaustive state
                        // chain in this class.
                        throw com.squareup.picasso.r_2.c(-1635724166, impl, false)
                    }
                    impl.e0(-1635706948)
                    val guest = state
                    impl.e0(-1635702651)
                    val programChanged = impl.j(viewModel)
                    var programStored = impl.S()
                    if (programChanged || programStored === emptySlot) {
                        programStored = MethodReference(
                            0, viewModel, LoyaltyActions::class.java, "launchLoyaltyProgramPage", "launchLoyaltyProgramPage()V",
                            0, 8
                        )
                        impl.p0(programStored)
                    }
                    val programRef = programStored as KFunction<*>
                    impl.s(false)
                    val onProgram = programRef as Function0<Unit>
                    impl.e0(-1635699989)
                    val signInChanged = impl.j(viewModel)
                    var signInStored = impl.S()
                    if (signInChanged || signInStored === emptySlot) {
                        signInStored = MethodReference(
                            0, viewModel, LoyaltyActions::class.java, "activateGuestSignInBottomSheet",
                            "activateGuestSignInBottomSheet()V", 0, 9
                        )
                        impl.p0(signInStored)
                    }
                    val signInRef = signInStored as KFunction<*>
                    impl.s(false)
                    val onSignIn = signInRef as Function0<Unit>
                    impl.e0(-1635696948)
                    // The offer handler captures the guest state as well as the view model, so it
                    // is rebuilt when impl.j reports either one changed. n_2(14, viewModel, state)
                    // is what LoyaltyContent.guest receives as onOffer.
                    val offerChanged = impl.j(viewModel) or impl.j(state)
                    var offerStored = impl.S()
                    if (offerChanged || offerStored === emptySlot) {
                        offerStored = androidx.compose.foundation.lazy.grid.n_2(14, viewModel, state)
                        impl.p0(offerStored)
                    }
                    val onOffer = offerStored as Function1<Any?, Unit>
                    impl.s(false)
                    impl.e0(-1635687666)
                    val joinChanged = impl.j(viewModel)
                    var joinStored = impl.S()
                    if (joinChanged || joinStored === emptySlot) {
                        // Join and details use LoyaltyCallback variants 5 and 6; both depend only
                        // on the view model.
                        joinStored = LoyaltyCallback(viewModel, 5)
                        impl.p0(joinStored)
                    }
                    val onJoin = joinStored as Function0<Unit>
                    impl.s(false)
                    impl.e0(-1635684438)
                    val detailsChanged = impl.j(viewModel)
                    var detailsStored = impl.S()
                    if (detailsChanged || detailsStored === emptySlot) {
                        detailsStored = LoyaltyCallback(viewModel, 6)
                        impl.p0(detailsStored)
                    }
                    val onDetails = detailsStored as Function0<Unit>
                    impl.s(false)
                    // LoyaltyContent.guest receives the view model and guest state, followed by
                    // the program, sign-in, offer, join and details handlers in that order.
                    LoyaltyContent.guest(viewModel, guest, onProgram, onSignIn, onOffer, onJoin, onDetails, composer, 0)
                    impl.s(false)
                }
            }
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Kind 16 body. It writes secondArg's String into the Ref held in firstArg and sets a default
    // accent, icon resource and icon description in Ref holders. Only when thirdArg is a
    // TypedNotice does it override them by the ordinal of the notice type and then call D2_2.a.
    // D2_2.a receives the parsed background colour and a remembered NoticeContent that holds the
    // Ref holders and the message Ref.
    private fun renderSnackbar(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as u2_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            // NoticeContent is given these Ref holders themselves, not their current values.
            // Ordinal 0 never reassigns backgroundHex, so it keeps the initial "#EEF6FC"; every
            // other handled ordinal replaces it.
            val accentHex = kotlin.jvm.internal.Ref.ObjectRef<String>()
            var backgroundHex = "#EEF6FC"
            accentHex.element = "#EEF6FC"
            val iconRes = kotlin.jvm.internal.Ref.IntRef()
            iconRes.element = 2131230870
            val iconDescription = kotlin.jvm.internal.Ref.ObjectRef<String>()
            iconDescription.element = Strings.current(composer).getIcon()
            // firstArg is a Ref that the caller and NoticeContent also hold. Its element is
            // overwritten with secondArg on every pass, before the notice type is checked, and a
            // null secondArg stores null.
            val message = firstArg as kotlin.jvm.internal.Ref.ObjectRef<String?>
            message.element = secondArg as String?
            val notice = thirdArg as Notice?
            if (notice is TypedNotice) {
                // Ordinal 0 keeps the default background and sets accent "#005699". Ordinals 1 and
                // 4 share accent "#007A14" and background "#E6F7EB" but use different icon
                // resources. Ordinals 2 and 3 each have their own strings, and any ordinal above 4
                // reaches the throw. For ordinal 3 the result is accent "#CB0100", background
                // "#FCF0EF" and icon 2131230846. Every branch sets the same getIcon() description.
                val ordinal = notice.type.ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val impl = composer as ComposerImpl
                            impl.e0(-1823663186)
                            accentHex.element = "#1A1A1A"
                            iconRes.element = 2131231372
                            iconDescription.element = Strings.current(impl).getIcon()
                            impl.s(false)
                            backgroundHex = "#F2F2F2"
                        } else if (ordinal == 3) {
                            val impl = composer as ComposerImpl
                            impl.e0(-1823413977)
                            accentHex.element = "#CB0100"
                            iconDescription.element = Strings.current(impl).getIcon()
                            iconRes.element = 2131230846
                            impl.s(false)
                            backgroundHex = "#FCF0EF"
                        } else {
                            if (ordinal != 4) {
                                throw com.squareup.picasso.r_2.c(772446440, composer as ComposerImpl, false)
                            }
                            val impl = composer as ComposerImpl
                            impl.e0(-1822887287)
                            accentHex.element = "#007A14"
                            iconRes.element = 2131231373
                            iconDescription.element = Strings.current(impl).getIcon()
                            impl.s(false)
                            backgroundHex = "#E6F7EB"
                        }
                    } else {
                        val impl = composer as ComposerImpl
                        impl.e0(-1823155716)
                        accentHex.element = "#007A14"
                        iconRes.element = 2131230871
                        iconDescription.element = Strings.current(impl).getIcon()
                        impl.s(false)
                        backgroundHex = "#E6F7EB"
                    }
                } else {
                    val impl = composer as ComposerImpl
                    impl.e0(-1823930499)
                    accentHex.element = "#005699"
                    iconRes.element = 2131230870
                    iconDescription.element = Strings.current(impl).getIcon()
                    impl.s(false)
                }
                // Palette.parseHex converts only the background string here; the accent stays a
                // String inside its Ref, which NoticeContent receives.
                val background = Palette.parseHex(backgroundHex)
                D2_2.a(
                    J0_2.b(
                        androidx.compose.ui.draw.g_2.b(androidx.compose.ui.Modifier.P0_3, androidx.compose.foundation.shape.d_2.a(12)),
                        0.0f, 64, 1
                    ), null, null, false, null, background, 0L, 0L,
                    0L, ComposableLambdas.remember(-1722689747, NoticeContent(iconRes, iconDescription, message, accentHex, 1), composer),
                    composer, 805306368, 478
                )
            }
        }
        return Unit
    }

    // Kind 17 body for a lazy item. It picks one of two headers by the title of the CategoryHeader
    // in secondArg. A title containing any of four phrases gets the collection hero header built
    // from viewModel.hero; any other title gets the category header with the view model's sort
    // options and filters. Both variants bind back, search and store-locator handlers to the
    // CategoryViewModel in thirdArg.
    private fun renderCategoryHeader(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val header = secondArg as CategoryHeader
            // contains is called with ignoreCase false, so matching is by substring and
            // case-sensitive. "Now Trending Scents" selects the hero header, while "now trending"
            // falls to the category header.
            val isSeasonal = header.title.contains("Seasonal Collections", false)
            val emptySlot = ComposerCompanion.Empty
            val viewModel = thirdArg as CategoryViewModel
            if (!isSeasonal && !header.title.contains("New Product Releases", false) && !header.title.contains("Now Trending", false)
                && !header.title.contains("Top Fragrances", false)
            ) {
                val impl = composer as ComposerImpl
                impl.e0(-1837610883)
                impl.e0(-613461477)
                val backChanged = impl.j(viewModel)
                var backStored = impl.S()
                if (backChanged || backStored === emptySlot) {
                    // The three references here carry trailing values 23, 24 and 25, while the
                    // hero branch builds the same three method names with 20, 21 and 22. Each is
                    // rebuilt only when impl.j(viewModel) returns true or its stored value is
                    // Empty.
                    val backReference = MethodReference(0, viewModel, CategoryViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 23)
                    impl.p0(backReference)
                    backStored = backReference
                }
                val backRef = backStored as KFunction<*>
                impl.s(false)
                val onBack = backRef as Function0<Unit>
                impl.e0(-613459491)
                val searchChanged = impl.j(viewModel)
                var searchStored = impl.S()
                if (searchChanged || searchStored === emptySlot) {
                    val searchReference = MethodReference(0, viewModel, CategoryViewModel::class.java, "onSearchClicked", "onSearchClicked()V", 0, 24)
                    impl.p0(searchReference)
                    searchStored = searchReference
                }
                val searchRef = searchStored as KFunction<*>
                impl.s(false)
                val onSearch = searchRef as Function0<Unit>
                impl.e0(-613457373)
                val storeChanged = impl.j(viewModel)
                var storeStored = impl.S()
                if (storeChanged || storeStored === emptySlot) {
                    val storeReference = MethodReference(
                        0, viewModel, CategoryViewModel::class.java, "onStoreLocatorClicked", "onStoreLocatorClicked()V", 0,
                        25
                    )
                    impl.p0(storeReference)
                    storeStored = storeReference
                }
                val storeRef = storeStored as KFunction<*>
                impl.s(false)
                val onStoreLocator = storeRef as Function0<Unit>
                val filters = viewModel.filters
                // Only this branch uses firstArg, as the header's Modifier; the hero header
                // receives no Modifier from the caller.
                CommerceComposables.categoryHeader(
                    header.title, header.subtitle, onBack, onSearch, onStoreLocator, viewModel.sortOptions, filters,
                    firstArg as androidx.compose.ui.Modifier, impl, 0
                )
                impl.s(false)
            } else {
                val impl = composer as ComposerImpl
                impl.e0(-1837976807)
                // viewModel.hero.current() must return a CollectionHero whenever a hero title is
                // shown. A null value or any other type fails this cast before any handler is
                // built.
                val hero = viewModel.hero.current() as CollectionHero
                impl.e0(-613473957)
                val backChanged = impl.j(viewModel)
                var backStored = impl.S()
                if (backChanged || backStored === emptySlot) {
                    backStored = MethodReference(0, viewModel, CategoryViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 20)
                    impl.p0(backStored)
                }
                val backRef = backStored as KFunction<*>
                impl.s(false)
                val onBack = backRef as Function0<Unit>
                impl.e0(-613471971)
                val searchChanged = impl.j(viewModel)
                var searchStored = impl.S()
                if (searchChanged || searchStored === emptySlot) {
                    searchStored = MethodReference(0, viewModel, CategoryViewModel::class.java, "onSearchClicked", "onSearchClicked()V", 0, 21)
                    impl.p0(searchStored)
                }
                val searchRef = searchStored as KFunction<*>
                impl.s(false)
                val onSearch = searchRef as Function0<Unit>
                impl.e0(-613469853)
                val storeChanged = impl.j(viewModel)
                var storeStored = impl.S()
                if (storeChanged || storeStored === emptySlot) {
                    storeStored = MethodReference(0, viewModel, CategoryViewModel::class.java, "onStoreLocatorClicked", "onStoreLocatorClicked()V", 0, 22)
                    impl.p0(storeStored)
                }
                val storeRef = storeStored as KFunction<*>
                impl.s(false)
                val onStoreLocator = storeRef as Function0<Unit>
                CommerceComposables.collectionHeader(hero, header.subtitle, onBack, onSearch, onStoreLocator, impl, 0)
                impl.s(false)
            }
        }
        return Unit
    }

    // Kind 18 body. Inside the padding from p1 and on the theme background colour, it shows a
    // full-width, weighted Pager of the images in secondArg, with a page indicator below it. The
    // Pager's pages are a GalleryPage built from the GalleryViewModel in thirdArg. firstArg is the
    // pager state, which the Pager and the indicator share.
    private fun renderGallery(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val companion = androidx.compose.ui.Modifier.P0_3
            val impl = composer as ComposerImpl
            impl.e0(1573113757)
            // Colors are read from Palette.LocalColors inside impl.e0(1573113757) and
            // impl.s(false), the same pairing kind 7 uses when it reads the background.
            val colors = impl.l(Palette.LocalColors) as Colors
            impl.s(false)
            val columnModifier = androidx.compose.foundation.layout.c_2.D(
                androidx.compose.foundation.v_2.h(companion, Palette.toColor(colors.background), androidx.compose.ui.graphics.RectangleShape),
                padding
            )
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0
            )
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(columnModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
            Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Runtime.set(composer, materialized, NodeSetters.SetModifier)
            val fullWidth = J0_2.e(companion, 1.0f)
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            val pagerModifier = fullWidth.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val galleryViewModel = thirdArg as GalleryViewModel
            val images = secondArg as List<*>
            // The page content is remembered under key -1346427765 and receives a new
            // GalleryPage(galleryViewModel, images) on each pass. Whether a changed list replaces
            // the remembered content is decided by ComposableLambdas.remember.
            val pageContent = ComposableLambdas.remember(-1346427765, GalleryPage(galleryViewModel, images), composer)
            // firstArg is cast to b_2 and then used as a PagerState, so the caller must supply
            // that concrete type.
            val pagerState: PagerState = firstArg as androidx.compose.foundation.pager.b_2
            Pager.render(
                pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, null, pageContent, composer, 0, 24576,
                16380
            )
            impl.e0(-1599507308)
            val spacingLocal = Palette.LocalSpacing
            val heightSpacing = impl.l(spacingLocal) as Spacing
            impl.s(false)
            val indicatorHeight = J0_2.g(companion, heightSpacing.xxLarge)
            impl.e0(-1599507308)
            val paddingSpacing = impl.l(spacingLocal) as Spacing
            impl.s(false)
            // The indicator count is images.size only when there is more than one image, and 0
            // otherwise: 3 images pass 3, while a single image or an empty list passes 0. It also
            // receives pagerState.p(), the pager state and IndicatorStyle.BorderedIndicator, on a
            // modifier of height xxLarge with xSmall spacing.
            android.support.v4.media.session.b_2.a(
                androidx.compose.foundation.layout.c_2.G(indicatorHeight, 0.0f, paddingSpacing.xSmall, 1),
                if (images.size > 1) images.size else 0, pagerState.p(), pagerState, IndicatorStyle.BorderedIndicator, composer, 24576, 0
            )
            impl.s(true)
        }
        return Unit
    }

    // Kind 19 body, which returns a Modifier instead of Unit: p1 is the Modifier to extend, and
    // the result is J_2.n(modifier, onMeasured). onMeasured is built from the I_2 value in
    // secondArg and a remembered Int state. A derived state, computed through CommerceLambda(14,
    // thirdArg, that Int state), is the key of a Runtime.launchedEffect that runs
    // SizeChangedEffect. SizeChangedEffect also holds the Function1 in firstArg.
    private fun renderMeasuredModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as androidx.compose.ui.Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // This body has no skip test, so it runs in full on every call.
        val impl = composer as ComposerImpl
        val stored = ComposerHelpers.startAndRemember(impl, 1038767213, 240428061)
        val emptySlot = ComposerCompanion.Empty
        // ComposerHelpers.startAndRemember returns the stored value for this body. When that value
        // is ComposerCompanion.Empty, a new Int state starting at 0 comes from rememberIntState;
        // otherwise the stored one is cast and reused.
        val measuredSize = (if (stored === emptySlot) ComposerHelpers.rememberIntState(0, impl) else stored) as MutableIntState
        var derivedStored = GroupHelper.restartGroup(240430181, impl, false)
        // The derived state is built only when the slot is Empty and is never rebuilt, so it keeps
        // the thirdArg function and Int state it captured the first time. A different thirdArg on
        // a later pass is not picked up.
        if (derivedStored === emptySlot) {
            derivedStored = Runtime.derivedState(CommerceLambda(14, thirdArg as Function1<Any?, Unit>, measuredSize))
            impl.p0(derivedStored)
        }
        val derived = derivedStored as State<*>
        impl.s(false)
        // derived.value is read here and passed as the key to Runtime.launchedEffect, so the
        // effect's key follows the derived result rather than the raw Int state.
        val current = derived.value
        impl.e0(240433813)
        val onChange = firstArg as Function1<Any?, Unit>
        val changeChanged = impl.h(onChange)
        var effectStored = impl.S()
        // SizeChangedEffect captures the derived state and firstArg, and is rebuilt when
        // impl.h(onChange) returns true.
        if (changeChanged || effectStored === emptySlot) {
            effectStored = SizeChangedEffect(derived, onChange, null)
            impl.p0(effectStored)
        }
        val effect = effectStored as Function2<Any?, Any?, Any?>
        impl.s(false)
        Runtime.launchedEffect(impl, current, effect)
        impl.e0(240437701)
        val layoutInfo = secondArg as I_2
        val infoChanged = impl.j(layoutInfo)
        var measureStored = impl.S()
        // The measure callback n_2(28, layoutInfo, measuredSize) is rebuilt when
        // impl.j(layoutInfo) returns true. It holds the same Int state that the derived state's
        // CommerceLambda received, so the two share that value.
        if (infoChanged || measureStored === emptySlot) {
            measureStored = androidx.compose.foundation.lazy.grid.n_2(28, layoutInfo, measuredSize)
            impl.p0(measureStored)
        }
        val onMeasured = measureStored as Function1<Any?, Unit>
        impl.s(false)
        val result = J_2.n(modifier, onMeasured)
        // The value of J_2.n is returned in place of Unit, which is what callers of this kind
        // receive from invoke.
        impl.s(false)
        return result
    }

    // Kind 20 body: a confirmation layout with a headline title, a body message, a full-width
    // primary confirm button and a full-width secondary dismiss button. Spacers of large, medium,
    // medium and xSmall separate them. The outer node takes the padding from p1, and an inner node
    // built from firstArg's Modifier adds medium start and end spacing. secondArg is the Context
    // and thirdArg the ConfirmViewModel.
    private fun renderActionFooter(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val companion = androidx.compose.ui.Modifier.P0_3
            val outerModifier = androidx.compose.foundation.layout.c_2.D(
                androidx.compose.foundation.layout.c_2.q(companion, padding), padding
            ).then(J0_2.c)
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val alignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 0)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, columnPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            val startPadding = Theme.spacing(composer).medium
            val endPadding = Theme.spacing(composer).medium
            val innerModifier = androidx.compose.foundation.layout.c_2.I(
                firstArg as androidx.compose.ui.Modifier, startPadding, 0.0f,
                endPadding, 0.0f, 10
            )
            val innerPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 0)
            val innerKeyHash = impl.R.hashCode()
            val innerLocalMap = impl.n()
            val innerMaterialized = composer.materialize(innerModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, innerPolicy, setPolicy)
            Runtime.set(composer, innerLocalMap, setLocals)
            if (impl.Q || impl.S() != innerKeyHash) {
                ComposerHelpers.updateKeyHash(innerKeyHash, impl, innerKeyHash, setKeyHash)
            }
            Runtime.set(composer, innerMaterialized, setModifier)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, Theme.spacing(composer).large))
            // The title uses TextAlign(5) with the headline in headingText; the message below uses
            // TextAlign(1) with the body in secondaryText.
            StyledText.render(
                Strings.current(composer).confirmTitle(), null,
                TextAppearance.copyOf(Theme.typography(composer).headline, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).headingText, false, false, 239),
                TextAlign(5), 0, 0, composer, 0, 50
            )
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, Theme.spacing(composer).medium))
            StyledText.render(
                Strings.current(composer).confirmMessage(), null,
                TextAppearance.copyOf(Theme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).secondaryText, false, false, 239),
                TextAlign(1), 0, 0, composer, 0, 50
            )
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, Theme.spacing(composer).medium))
            val confirmLabel = Strings.current(composer).confirmLabel()
            // Locale.ROOT makes the upper-casing independent of the device locale, so a given
            // label upper-cases the same way on every device. The sign-in zip label, by contrast,
            // uses Locale.getDefault().
            val locale = Locale.ROOT
            val confirmText = confirmLabel.uppercase(locale)
            val confirmModifier = J0_2.e(companion, 1.0f)
            impl.e0(-619114308)
            val context = secondArg as Context
            val contextChanged = impl.j(context)
            val viewModel = thirdArg as ConfirmViewModel
            // The confirm handler CommerceLambda(17, context, viewModel) is rebuilt when impl.j
            // reports either the Context or the view model changed.
            val confirmChanged = contextChanged or impl.j(viewModel)
            var confirmStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            if (confirmChanged || confirmStored === emptySlot) {
                confirmStored = CommerceLambda(17, context, viewModel)
                impl.p0(confirmStored)
            }
            val onConfirm = confirmStored as Function0<Unit>
            impl.s(false)
            Buttons.primary(confirmText, false, null, false, confirmModifier, null, null, null, onConfirm, composer, 24576, 238)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, Theme.spacing(composer).xSmall))
            val dismissText = Strings.current(composer).dismissLabel().uppercase(locale)
            val dismissModifier = J0_2.e(companion, 1.0f)
            impl.e0(-619096270)
            val dismissChanged = impl.j(viewModel)
            var dismissStored = impl.S()
            if (dismissChanged || dismissStored === emptySlot) {
                // ScreenAction(viewModel, 11) is the dismiss handler. It depends only on the view
                // model and is reused while impl.j(viewModel) returns false and the slot is not
                // Empty.
                dismissStored = ScreenAction(viewModel, 11)
                impl.p0(dismissStored)
            }
            val onDismiss = dismissStored as Function0<Unit>
            impl.s(false)
            Buttons.secondary(dismissText, false, false, null, dismissModifier, onDismiss, composer, 24576, 14)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Kind 21 body: a node from firstArg's Modifier and the padding from p1. Its content follows
    // the status inside the AccountState held by thirdArg: a LoadingIndicator, an ErrorView with a
    // retry reference, or AccountDetails. secondArg is the AccountViewModel.
    private fun renderLoadableContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val boxModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.D(firstArg as androidx.compose.ui.Modifier, padding), padding
            )
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(boxModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
            Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Runtime.set(composer, materialized, NodeSetters.SetModifier)
            val screenState: State<*> = thirdArg as MutableState<*>
            // status comes from one read of the state. Any status that is not loading, error or
            // loaded, including null, reaches the throw.
            val status = (screenState.value as AccountState).status
            if (status is AccountLoading) {
                impl.e0(728069229)
                LoadingIndicator.render(null, composer, 0, 1)
                impl.s(false)
            } else {
                val isError = status is AccountError
                val viewModel = secondArg as AccountViewModel
                if (isError) {
                    impl.e0(728071910)
                    impl.e0(728073716)
                    val changed = impl.j(viewModel)
                    var retryStored = impl.S()
                    if (changed || retryStored === ComposerCompanion.Empty) {
                        // AccountMethodReference binds retryInitialLoad on AccountViewModel
                        // itself, whereas the loyalty body binds the same name through
                        // LoyaltyActions.
                        retryStored = AccountMethodReference(0, viewModel, AccountViewModel::class.java, "retryInitialLoad", "retryInitialLoad()V", 0, 24)
                        impl.p0(retryStored)
                    }
                    val retryRef = retryStored as KFunction<*>
                    impl.s(false)
                    ErrorView.render(0, 3, composer, null, null, retryRef as Function0<Unit>)
                    impl.s(false)
                } else {
                    if (status !is AccountLoaded) {
                        throw com.squareup.picasso.r_2.c(728067165, impl, false)
                    }
                    impl.e0(1095548879)
                    // AccountDetails receives the view model, a new read of the whole AccountState
                    // and the AccountLoaded status taken earlier; both come from the same
                    // MutableState.
                    AccountDetails.render(viewModel, screenState.value as AccountState, status, null, composer, 0)
                    impl.s(false)
                }
            }
            impl.s(true)
        }
        return Unit
    }

    // Kind 22 body, the sign-in form. It remembers a highlight flag, the focused field, a
    // coroutine scope, an error offset and a sheet-visibility flag, and launches
    // ScrollToErrorEffect keyed on scrollTrigger. Then come headings, an optional email warning,
    // credential and name fields that depend on the channel, phone and zip fields, a consent
    // checkbox, a bordered button with FormLambda content, a 72 spacer and, while sheetVisible is
    // true, the biometrics sheet. firstArg, secondArg and thirdArg are the Modifier, the
    // SignInViewModel and the SignInState holder.
    private fun renderSignInForm(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val focusLocal = androidx.compose.ui.platform.LocalFocusManager
            val impl = composer as ComposerImpl
            // The focus manager and keyboard controller are read from composition locals on every
            // pass. The keyboard is a dependency of each IME handler and the focus manager of the
            // phone field's done handler, so either one being reported changed rebuilds those
            // handlers.
            val focusManager = impl.l(focusLocal) as androidx.compose.ui.focus.FocusManager
            val keyboard = impl.l(androidx.compose.ui.platform.LocalSoftwareKeyboardController) as SoftwareKeyboardController
            impl.e0(-618186734)
            var highlightStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            // highlightState starts true and is created only once. It selects the button border
            // below, focusedBorder while true and border otherwise. FormLambda is the only other
            // place in this method that receives it.
            if (highlightStored === emptySlot) {
                highlightStored = Runtime.mutableState(true)
                impl.p0(highlightStored)
            }
            val highlightState: State<*> = highlightStored as MutableState<*>
            var focusStored = GroupHelper.restartGroup(-618184270, impl, false)
            // focusedField starts null. The FocusTracker handlers for password, first name, last
            // name and phone all receive it, and the password error is withheld while its value is
            // FieldFocus.Password.
            if (focusStored === emptySlot) {
                focusStored = Runtime.mutableState(null)
                impl.p0(focusStored)
            }
            val focusedField = focusStored as MutableState<*>
            impl.s(false)
            var scopeStored = impl.S()
            // The coroutine scope is created once with Runtime.compositionScope; the sheet hide
            // action and the scroll effect both use it.
            if (scopeStored === emptySlot) {
                scopeStored = Runtime.compositionScope(impl)
                impl.p0(scopeStored)
            }
            val scope = scopeStored as CoroutineScope
            impl.e0(-618180425)
            var offsetStored = impl.S()
            // errorOffset starts at 0 and is created once. ScrollToErrorEffect receives it
            // together with the scroll state used by the node below.
            if (offsetStored === emptySlot) {
                offsetStored = MutableFloatState(0.0f)
                impl.p0(offsetStored)
            }
            val errorOffset = offsetStored as MutableFloatState
            impl.s(false)
            // scrollState comes from v_2.t(impl) on each pass. The same value is a dependency in
            // the scroll effect's rebuild check and the argument to v_2.w on the inner node.
            val scrollState = androidx.compose.foundation.v_2.t(impl)
            impl.e0(-618176461)
            var sheetStored = impl.S()
            if (sheetStored === emptySlot) {
                // sheetVisible starts false. FormLambda receives it, StateAction(4, sheetVisible)
                // is the sheet's dismiss handler, and the biometrics sheet is composed only while
                // its value is true.
                sheetStored = Runtime.mutableState(false)
                impl.p0(sheetStored)
            }
            val sheetVisible = sheetStored as MutableState<*>
            var confirmStored = GroupHelper.restartGroup(-618172171, impl, false)
            if (confirmStored === emptySlot) {
                // DefaultCallback(27) captures nothing and is built once; z1_2.f receives it when
                // the sheet state is created.
                confirmStored = DefaultCallback(27)
                impl.p0(confirmStored)
            }
            val confirmChange = confirmStored as Function1<Any?, Unit>
            impl.s(false)
            val sheetState = z1_2.f(false, confirmChange, impl, 48, 1)
            impl.e0(-618169045)
            // The hide action depends on both the scope and the sheet state, so it is rebuilt when
            // impl.j(scope) or impl.h(sheetState) returns true.
            val hideChanged = impl.j(scope) or impl.h(sheetState)
            var hideStored = impl.S()
            if (hideChanged || hideStored === emptySlot) {
                hideStored = HideSheetAction(scope, sheetState, 1)
                impl.p0(hideStored)
            }
            val hideSheet = hideStored as Function0<Unit>
            impl.s(false)
            val formState: State<*> = thirdArg as MutableState<*>
            // scrollTrigger is the key passed to Runtime.launchedEffect with ScrollToErrorEffect.
            // The effect is rebuilt when the view model, scope or scroll state is reported
            // changed. errorOffset is absent from that check because it is created once and never
            // replaced.
            val scrollTrigger = (formState.value as SignInState).scrollTrigger
            impl.e0(-618165405)
            val viewModel = secondArg as SignInViewModel
            val effectChanged = impl.j(viewModel) or impl.j(scope) or impl.h(scrollState)
            var effectStored = impl.S()
            if (effectChanged || effectStored === emptySlot) {
                effectStored = ScrollToErrorEffect(viewModel, scope, scrollState, errorOffset, null)
                impl.p0(effectStored)
            }
            val scrollEffect = effectStored as Function2<Any?, Any?, Any?>
            impl.s(false)
            Runtime.launchedEffect(impl, scrollTrigger, scrollEffect)
            val outerModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.D(firstArg as androidx.compose.ui.Modifier, padding), padding
            )
            val arrangement = androidx.compose.foundation.layout.Arrangement.Top
            val alignment = androidx.compose.ui.Alignment.Start
            val outerPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, impl, 0)
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = impl.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(impl, outerPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(impl, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(impl, materialized, setModifier)
            val companion = androidx.compose.ui.Modifier.P0_3
            // This node's v_2.w receives the same scrollState that ScrollToErrorEffect was given,
            // so the effect and this container share one value.
            val scrollModifier = androidx.compose.foundation.v_2.w(companion.then(J0_2.b), scrollState)
            val scrollPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, impl, 0)
            val scrollKeyHash = impl.R.hashCode()
            val scrollLocalMap = impl.n()
            val scrollMaterialized = impl.materialize(scrollModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(impl, scrollPolicy, setPolicy)
            Runtime.set(impl, scrollLocalMap, setLocals)
            if (impl.Q || impl.S() != scrollKeyHash) {
                ComposerHelpers.updateKeyHash(scrollKeyHash, impl, scrollKeyHash, setKeyHash)
            }
            Runtime.set(impl, scrollMaterialized, setModifier)
            val topPadding = Theme.spacing(impl).medium
            val formModifier = androidx.compose.foundation.layout.c_2.H(
                companion, Theme.spacing(impl).medium, topPadding,
                Theme.spacing(impl).medium, Theme.spacing(impl).xSmall
            )
            val formPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, impl, 0)
            val formKeyHash = impl.R.hashCode()
            val formLocalMap = impl.n()
            val formMaterialized = impl.materialize(formModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(impl, formPolicy, setPolicy)
            Runtime.set(impl, formLocalMap, setLocals)
            if (impl.Q || impl.S() != formKeyHash) {
                ComposerHelpers.updateKeyHash(formKeyHash, impl, formKeyHash, setKeyHash)
            }
            Runtime.set(impl, formMaterialized, setModifier)
            // Title, subtitle and description are resolved from the SignInState with
            // Strings.resolve, so they follow the state. Labels elsewhere come from
            // Strings.current.
            StyledText.render(
                Strings.resolve((formState.value as SignInState).titleText, impl), null,
                TextAppearance.copyOf(Theme.typography(impl).headline, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).headingText, false, false, 175),
                null, 0, 0, impl, 0, 58
            )
            val subtitle = Strings.resolve((formState.value as SignInState).subtitleText, impl)
            val subtitleStyle = TextAppearance.copyOf(Theme.typography(impl).bodySmall, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).primaryText, false, false, 175)
            StyledText.render(
                subtitle, androidx.compose.foundation.layout.c_2.I(companion, 0.0f, Theme.spacing(impl).medium, 0.0f, 0.0f, 13), subtitleStyle,
                null, 0, 0, impl, 0, 56
            )
            val description = Strings.resolve((formState.value as SignInState).descriptionText, impl)
            val descriptionStyle = TextAppearance.copyOf(Theme.typography(impl).body, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).secondaryText, false, false, 175)
            StyledText.render(
                description, androidx.compose.foundation.layout.c_2.I(companion, 0.0f, Theme.spacing(impl).xxSmall, 0.0f, 0.0f, 13), descriptionStyle,
                null, 0, 0, impl, 0, 56
            )
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
            impl.e0(-545736823)
            // The warning appears only when emailVerified is exactly false; null and true both
            // leave it out. When it appears, a medium spacer follows it before the fields.
            if ((formState.value as SignInState).emailVerified != null && (formState.value as SignInState).emailVerified == false) {
                val warningModifier = androidx.compose.foundation.layout.c_2.E(
                    androidx.compose.foundation.v_2.h(
                        companion,
                        Palette.toColor(Theme.colors(impl).warningBackground), androidx.compose.ui.graphics.RectangleShape
                    ), Theme.spacing(impl).small
                )
                val warningPolicy = C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, impl, 0)
                val warningKeyHash = impl.R.hashCode()
                val warningLocalMap = impl.n()
                val warningMaterialized = impl.materialize(warningModifier)
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(impl, warningPolicy, setPolicy)
                Runtime.set(impl, warningLocalMap, setLocals)
                if (impl.Q || impl.S() != warningKeyHash) {
                    ComposerHelpers.updateKeyHash(warningKeyHash, impl, warningKeyHash, setKeyHash)
                }
                Runtime.set(impl, warningMaterialized, setModifier)
                // The warning icon is a fixed drawable id tinted with warningIcon. The text next
                // to it uses bodySmall in warningText.
                androidx.compose.material3.G0_2.c(
                    Resources.painter(2131230847, impl, 6), Strings.current(impl).warningIconDescription(), null,
                    Palette.toColor(Theme.colors(impl).warningIcon), impl, 0, 4
                )
                val warningMessage = Strings.current(impl).warningMessage()
                val warningStyle = TextAppearance.copyOf(Theme.typography(impl).bodySmall, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).warningText, false, false, 175)
                StyledText.render(
                    warningMessage, androidx.compose.foundation.layout.c_2.I(companion, Theme.spacing(impl).xSmall, 0.0f, 0.0f, 0.0f, 14),
                    warningStyle, null, 0, 0, impl, 0, 56
                )
                impl.s(true)
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
            }
            impl.s(false)
            impl.e0(-545683712)
            val webChannel = Channel.Web
            val focusTarget: MutableState<*>
            // Email, password, biometrics and name fields are composed only when viewModel.channel
            // is not Channel.Web; for the web channel the form goes straight to phone and zip. On
            // both paths focusTarget ends up as the same focusedField state, which the phone
            // field's FocusTracker receives after this block.
            if ((if (viewModel.channel != webChannel) 1 else 0) != 0) {
                val email = (formState.value as SignInState).email
                impl.e0(-545686895)
                var emailStored = impl.S()
                // The email change callback is DefaultCallback(28). It is built only when the slot
                // is Empty and does not capture the view model. The field's trailing content is
                // EmailTrailing(viewModel, 1), remembered under its own key.
                if (emailStored === emptySlot) {
                    emailStored = DefaultCallback(28)
                    impl.p0(emailStored)
                }
                val onEmailChange = emailStored as Function1<Any?, Unit>
                impl.s(false)
                InputField.render(
                    email, onEmailChange, Strings.current(impl).emailLabel(), false, null, null, false, false, false, null, null, null,
                    ComposableLambdas.remember(-866975373, EmailTrailing(viewModel, 1), impl), null, null, impl, 12582960, 384, 28536
                )
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
                val passwordSemanticsLabel = Strings.current(impl).passwordSemanticsLabel()
                val password = (formState.value as SignInState).password
                // While focusedField holds FieldFocus.Password, the password error is withheld by
                // passing null. Once focus is on another field or on none, the stored
                // passwordError is passed instead.
                val passwordError = if ((focusedField.value as FieldFocus?) != FieldFocus.Password) (formState.value as SignInState).passwordError else null
                val passwordLabel = Strings.current(impl).passwordLabel()
                val passwordHidden = (formState.value as SignInState).isPasswordHidden
                impl.e0(-545630160)
                // LabelSemantics(label, 10) is rebuilt when impl.h(passwordSemanticsLabel) returns
                // true, so a changed localized label reaches the semantics modifier.
                val labelChanged = impl.h(passwordSemanticsLabel)
                var semanticsStored = impl.S()
                if (labelChanged || semanticsStored === emptySlot) {
                    semanticsStored = LabelSemantics(passwordSemanticsLabel, 10)
                    impl.p0(semanticsStored)
                }
                val semanticsBlock = semanticsStored as Function1<Any?, Unit>
                impl.s(false)
                val semanticModifier = Semantics.semantics(companion, false, semanticsBlock)
                impl.e0(-545623519)
                val passwordFocusChanged = impl.j(viewModel)
                var passwordFocusStored = impl.S()
                // Both branches assign focusedField to focusTarget, because focusTarget is a val
                // that Kotlin requires to be assigned on every path before the later handlers use
                // it. Only the rebuild path creates FocusTracker(viewModel, focusTarget, 0).
                if (!passwordFocusChanged && passwordFocusStored !== emptySlot) {
                    focusTarget = focusedField
                } else {
                    focusTarget = focusedField
                    passwordFocusStored = FocusTracker(viewModel, focusTarget, 0)
                    impl.p0(passwordFocusStored)
                }
                val onPasswordFocus = passwordFocusStored as Function1<Any?, Unit>
                impl.s(false)
                val passwordModifier = androidx.compose.ui.focus.c_2.u(semanticModifier, onPasswordFocus)
                impl.e0(-545590422)
                // ImeHandler variants are 0 for password, 1 for first name, 2 for last name and 3
                // for zip. Each is rebuilt when the view model or the keyboard controller is
                // reported changed. The phone field uses DoneHandler instead.
                val passwordImeChanged = impl.j(viewModel) or impl.h(keyboard)
                var passwordImeStored = impl.S()
                if (passwordImeChanged || passwordImeStored === emptySlot) {
                    passwordImeStored = ImeHandler(viewModel, keyboard, 0)
                    impl.p0(passwordImeStored)
                }
                // r_2.f receives impl, false, the IME handler, null and 62. Its result is what
                // InputField.render gets as this field's actions value, and the same call shape
                // recurs for every field that has an IME or done handler.
                val passwordActions = com.squareup.picasso.r_2.f(
                    impl, false, passwordImeStored as Function1<Any?, Unit>, null,
                    62
                )
                impl.e0(-545662965)
                val passwordChangeChanged = impl.j(viewModel)
                var passwordChangeStored = impl.S()
                if (passwordChangeChanged || passwordChangeStored === emptySlot) {
                    // TextChange variants route edits by number: 0 password, 1 first name, 2 last
                    // name, 3 phone, 4 zip and 5 consent. Each is rebuilt only when
                    // impl.j(viewModel) returns true or the slot is Empty.
                    passwordChangeStored = TextChange(viewModel, 0)
                    impl.p0(passwordChangeStored)
                }
                val onPasswordChange = passwordChangeStored as Function1<Any?, Unit>
                impl.s(false)
                // isPasswordHidden from the state is the ninth argument. SlotLambda(22, viewModel,
                // formState) supplies trailing content remembered under key 1703414876. The
                // field's modifier carries both the semantics label and the focus tracker.
                InputField.render(
                    password, onPasswordChange, passwordLabel, false, null, passwordError, false, false, passwordHidden, null, passwordActions, null,
                    ComposableLambdas.remember(1703414876, SlotLambda(22, viewModel, formState), impl), null, passwordModifier, impl, 0, 384, 10968
                )
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).xxSmall))
                // PasswordRules receives the current password and its confirmation from the state,
                // together with the view model.
                PasswordRules.render((formState.value as SignInState).password, (formState.value as SignInState).passwordConfirmation, viewModel, null, impl, 0)
                // biometricStatus is read as a Lazy, so its value is created the first time a
                // non-web pass reaches this line. The toggle row is composed only when
                // isAvailable() returns true.
                if (((viewModel.biometricStatus as Lazy<*>).value as BiometricStatus).isAvailable()) {
                    impl.e0(267268254)
                    val biometricsModifier = androidx.compose.foundation.layout.c_2.I(
                        J0_2.e(companion, 1.0f),
                        0.0f, Theme.spacing(impl).small, 0.0f, 0.0f, 13
                    )
                    val biometricsPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val biometricsKeyHash = impl.R.hashCode()
                    val biometricsLocalMap = impl.n()
                    val biometricsMaterialized = impl.materialize(biometricsModifier)
                    val nodeSetters = NodeSetters.INSTANCE
                    if (impl.B() == null) {
                        Runtime.invalidApplier()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(nodeFactory)
                    } else {
                        impl.s0()
                    }
                    Runtime.set(impl, biometricsPolicy, setPolicy)
                    Runtime.set(impl, biometricsLocalMap, setLocals)
                    if (impl.Q || impl.S() != biometricsKeyHash) {
                        ComposerHelpers.updateKeyHash(biometricsKeyHash, impl, biometricsKeyHash, setKeyHash)
                    }
                    Runtime.set(impl, biometricsMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.y_2.a
                    val biometricsLabel = Strings.current(impl).biometricsLabel()
                    val biometricsStyle = TextAppearance.copyOf(Theme.typography(impl).label, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).primaryText, false, false, 175)
                    // boxScope.a is called with CenterStart for the label and with TopEnd for the
                    // toggle, both starting from the same companion modifier.
                    StyledText.render(biometricsLabel, boxScope.a(companion, androidx.compose.ui.Alignment.CenterStart), biometricsStyle, null, 0, 0, impl, 0, 56)
                    val optedIn = (formState.value as SignInState).biometricsOptedIn
                    impl.e0(362866060)
                    val toggleChanged = impl.j(viewModel)
                    var toggleStored = impl.S()
                    if (toggleChanged || toggleStored === emptySlot) {
                        // setBiometricsOptedIn is bound with arity 1 and descriptor (Z)V, which
                        // fits the Function1 the Toggle receives. The reference is rebuilt only
                        // when the view model is reported changed.
                        toggleStored = BooleanMethodReference(1, viewModel, SignInViewModel::class.java, "setBiometricsOptedIn", "setBiometricsOptedIn(Z)V", 0, 21)
                        impl.p0(toggleStored)
                    }
                    val toggleRef = toggleStored as KFunction<*>
                    impl.s(false)
                    Toggle.render(boxScope.a(companion, androidx.compose.ui.Alignment.TopEnd), optedIn, toggleRef as Function1<Any?, Unit>, impl, 0, 0)
                    impl.s(true)
                    // After the toggle row, r_2.u receives the small spacing; when the row is
                    // absent it receives the medium spacing instead.
                    com.squareup.picasso.r_2.u(companion, Theme.spacing(impl).small, impl, false)
                } else {
                    impl.e0(268559900)
                    com.squareup.picasso.r_2.u(companion, Theme.spacing(impl).medium, impl, false)
                }
                // The first and last name fields have no semantics wrapper; their modifier is only
                // the focus tracker on the companion modifier.
                val firstName = (formState.value as SignInState).firstName
                impl.e0(-545517918)
                val firstNameChanged = impl.j(viewModel)
                var firstNameStored = impl.S()
                if (firstNameChanged || firstNameStored === emptySlot) {
                    firstNameStored = TextChange(viewModel, 1)
                    impl.p0(firstNameStored)
                }
                val onFirstNameChange = firstNameStored as Function1<Any?, Unit>
                impl.s(false)
                val firstNameLabel = Strings.current(impl).firstNameLabel()
                val firstNameError = (formState.value as SignInState).firstNameError
                impl.e0(-545505467)
                val firstNameImeChanged = impl.j(viewModel) or impl.h(keyboard)
                var firstNameImeStored = impl.S()
                if (firstNameImeChanged || firstNameImeStored === emptySlot) {
                    firstNameImeStored = ImeHandler(viewModel, keyboard, 1)
                    impl.p0(firstNameImeStored)
                }
                val firstNameActions = com.squareup.picasso.r_2.f(
                    impl, false, firstNameImeStored as Function1<Any?, Unit>, null,
                    62
                )
                impl.e0(-545493571)
                val firstNameFocusChanged = impl.j(viewModel)
                var firstNameFocusStored = impl.S()
                if (firstNameFocusChanged || firstNameFocusStored === emptySlot) {
                    firstNameFocusStored = FocusTracker(viewModel, focusTarget, 1)
                    impl.p0(firstNameFocusStored)
                }
                val onFirstNameFocus = firstNameFocusStored as Function1<Any?, Unit>
                impl.s(false)
                InputField.render(
                    firstName, onFirstNameChange, firstNameLabel, false, null, firstNameError, false, false, false, null, firstNameActions, null, null, null,
                    androidx.compose.ui.focus.c_2.u(companion, onFirstNameFocus), impl, 0, 0, 15320
                )
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
                val lastName = (formState.value as SignInState).lastName
                impl.e0(-545460129)
                val lastNameChanged = impl.j(viewModel)
                var lastNameStored = impl.S()
                if (lastNameChanged || lastNameStored === emptySlot) {
                    lastNameStored = TextChange(viewModel, 2)
                    impl.p0(lastNameStored)
                }
                val onLastNameChange = lastNameStored as Function1<Any?, Unit>
                impl.s(false)
                val lastNameLabel = Strings.current(impl).lastNameLabel()
                val lastNameError = (formState.value as SignInState).lastNameError
                impl.e0(-545447836)
                val lastNameImeChanged = impl.j(viewModel) or impl.h(keyboard)
                var lastNameImeStored = impl.S()
                if (lastNameImeChanged || lastNameImeStored === emptySlot) {
                    lastNameImeStored = ImeHandler(viewModel, keyboard, 2)
                    impl.p0(lastNameImeStored)
                }
                val lastNameActions = com.squareup.picasso.r_2.f(
                    impl, false, lastNameImeStored as Function1<Any?, Unit>, null,
                    62
                )
                impl.e0(-545435974)
                val lastNameFocusChanged = impl.j(viewModel)
                var lastNameFocusStored = impl.S()
                if (lastNameFocusChanged || lastNameFocusStored === emptySlot) {
                    lastNameFocusStored = FocusTracker(viewModel, focusTarget, 2)
                    impl.p0(lastNameFocusStored)
                }
                val onLastNameFocus = lastNameFocusStored as Function1<Any?, Unit>
                impl.s(false)
                InputField.render(
                    lastName, onLastNameChange, lastNameLabel, false, null, lastNameError, false, false, false, null, lastNameActions, null, null, null,
                    androidx.compose.ui.focus.c_2.u(companion, onLastNameFocus), impl, 0, 0, 15320
                )
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
            } else {
                focusTarget = focusedField
            }
            impl.s(false)
            val phone = (formState.value as SignInState).phone
            val phoneLabel = Strings.current(impl).phoneLabel()
            val phoneError = (formState.value as SignInState).phoneError
            // r_2.g builds the phone keyboard value with 4 as its first argument and 123 as its
            // third. The zip field passes 8 in place of 4, and each call also receives its own
            // key.
            val phoneKeyboard = com.squareup.picasso.r_2.g(4, 0, 123, impl, -545379621)
            // DoneHandler is rebuilt when the focus manager, the view model or the keyboard
            // controller is reported changed; no other handler in this method receives the focus
            // manager.
            val doneChanged = impl.j(focusManager) or impl.j(viewModel) or impl.h(keyboard)
            var doneStored = impl.S()
            if (doneChanged || doneStored === emptySlot) {
                doneStored = DoneHandler(focusManager, viewModel, keyboard)
                impl.p0(doneStored)
            }
            val phoneActions = com.squareup.picasso.r_2.f(impl, false, doneStored as Function1<Any?, Unit>, null, 62)
            impl.e0(-545367569)
            val phoneFocusChanged = impl.j(viewModel)
            var phoneFocusStored = impl.S()
            if (phoneFocusChanged || phoneFocusStored === emptySlot) {
                phoneFocusStored = FocusTracker(viewModel, focusTarget, 3)
                impl.p0(phoneFocusStored)
            }
            val onPhoneFocus = phoneFocusStored as Function1<Any?, Unit>
            impl.s(false)
            val phoneModifier = androidx.compose.ui.focus.c_2.u(companion, onPhoneFocus)
            impl.e0(-545401967)
            val phoneChangeChanged = impl.j(viewModel)
            var phoneChangeStored = impl.S()
            if (phoneChangeChanged || phoneChangeStored === emptySlot) {
                phoneChangeStored = TextChange(viewModel, 3)
                impl.p0(phoneChangeStored)
            }
            val onPhoneChange = phoneChangeStored as Function1<Any?, Unit>
            impl.s(false)
            // The phone field is the only one given InputExtras.phone, and it receives both its
            // keyboard value and its done actions.
            InputField.render(
                phone, onPhoneChange, phoneLabel, false, null, phoneError, false, false, false, phoneKeyboard, phoneActions, null, null, InputExtras.phone, phoneModifier, impl,
                805306368, 3072, 6616
            )
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, Theme.spacing(impl).medium))
            val zipCode = (formState.value as SignInState).zipCode
            val zipLabel = Strings.current(impl).zipLabel()
            val locale = Locale.getDefault()
            // The zip label is upper-cased with Locale.getDefault(), so the result follows the
            // device locale, unlike the button labels elsewhere that use Locale.ROOT.
            val zipLabelText = zipLabel.uppercase(locale)
            val zipKeyboard = com.squareup.picasso.r_2.g(8, 0, 123, impl, -545310377)
            val zipImeChanged = impl.j(viewModel) or impl.h(keyboard)
            var zipImeStored = impl.S()
            if (zipImeChanged || zipImeStored === emptySlot) {
                zipImeStored = ImeHandler(viewModel, keyboard, 3)
                impl.p0(zipImeStored)
            }
            val zipActions = com.squareup.picasso.r_2.f(impl, false, zipImeStored as Function1<Any?, Unit>, null, 62)
            val zipError = (formState.value as SignInState).zipCodeError
            impl.e0(-545331542)
            val zipChangeChanged = impl.j(viewModel)
            var zipChangeStored = impl.S()
            if (zipChangeChanged || zipChangeStored === emptySlot) {
                zipChangeStored = TextChange(viewModel, 4)
                impl.p0(zipChangeStored)
            }
            val onZipChange = zipChangeStored as Function1<Any?, Unit>
            impl.s(false)
            // The zip field gets the upper-cased label, its r_2.g keyboard value, ImeHandler
            // variant 3 and TextChange variant 4. No FocusTracker is attached to it.
            InputField.render(
                zipCode, onZipChange, zipLabelText, false, null, zipError, false, false, false, zipKeyboard, zipActions, null, null, null, null, impl, 805306368,
                0, 31192
            )
            impl.s(true)
            val consentModifier = androidx.compose.foundation.layout.c_2.E(companion, Theme.spacing(impl).medium)
            // The consent text comes from viewModel.state.current(), not from the formState value
            // that every other field reads.
            val consentText = (viewModel.state.current() as SignInState).consentText
            impl.e0(-27388338)
            val consentChanged = impl.j(viewModel)
            var consentStored = impl.S()
            if (consentChanged || consentStored === emptySlot) {
                consentStored = TextChange(viewModel, 5)
                impl.p0(consentStored)
            }
            val onConsentChange = consentStored as Function1<Any?, Unit>
            impl.v()
            impl.e0(-27383816)
            val linkChanged = impl.j(viewModel)
            var linkStored = impl.S()
            if (linkChanged || linkStored === emptySlot) {
                // The link handler FieldCallback(viewModel, 12) is a Function3. It goes to
                // ConsentCheckbox together with the consent TextChange, and both are rebuilt only
                // with the view model.
                linkStored = FieldCallback(viewModel, 12)
                impl.p0(linkStored)
            }
            val onLink = linkStored as Function3<Any?, Any?, Any?, Any?>
            impl.v()
            ConsentCheckbox.render(consentModifier, consentText, false, null, null, false, onConsentChange, onLink, impl, 0, 60)
            val buttonShape = androidx.compose.foundation.shape.d_2.a(2)
            val colorKey = Color.j
            val buttonColors = V1_2.o(Color.e, impl, 6)
            val buttonBorder: androidx.compose.foundation.BorderStroke
            // The border colour is chosen on every pass from highlightState: true gives
            // Theme.colors.focusedBorder() and false gives Theme.colors.border. Both borders use
            // the a value of the theme's inputBorder.
            if (highlightState.value as Boolean) {
                impl.e0(-848325321)
                val inputBorder = Theme.shapes(impl).inputBorder
                val borderColor = Palette.toColor(Theme.colors(impl).focusedBorder())
                buttonBorder = androidx.compose.foundation.v_2.a(inputBorder.a, borderColor)
                impl.v()
            } else {
                impl.e0(-848069199)
                val inputBorder = Theme.shapes(impl).inputBorder
                val borderColor = Palette.toColor(Theme.colors(impl).border)
                buttonBorder = androidx.compose.foundation.v_2.a(inputBorder.a, borderColor)
                impl.v()
            }
            val buttonModifier = J0_2.d(androidx.compose.foundation.layout.c_2.G(companion, Theme.spacing(impl).gutter(), 0.0f, 2))
            // FormLambda receives the keyboard controller, focus manager, form state, view model,
            // sheet visibility and highlight flag. sheetVisible and highlightState reach the
            // button content only through it. It is remembered under key -404190075.
            val formLambda = FormLambda(keyboard, focusManager, formState, viewModel, sheetVisible, highlightState, 9)
            V1_2.b(
                buttonModifier, buttonShape, buttonColors,
                null, buttonBorder, ComposableLambdas.remember(-404190075, formLambda, impl), impl,
                196608, 8
            )
            // A fixed 72 spacer follows the button.
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, 72))
            impl.u()
            impl.e0(-621964861)
            // The biometrics sheet is composed only while sheetVisible is true. It receives the
            // view model's sheetController, the sheet state from z1_2.f, the hide action and a
            // dismiss handler that is built once.
            if (sheetVisible.value as Boolean) {
                val sheetController = viewModel.sheetController
                impl.e0(-621956431)
                var dismissStored = impl.S()
                if (dismissStored === emptySlot) {
                    // StateAction(4, sheetVisible) captures only the remembered flag, which is
                    // itself created once, so the handler is built once when the slot is Empty.
                    dismissStored = StateAction(4, sheetVisible)
                    impl.p0(dismissStored)
                }
                val onDismiss = dismissStored as Function0<Unit>
                impl.v()
                Dialogs.biometricsSheet(sheetController, sheetState, hideSheet, onDismiss, impl, 3072)
            }
            impl.v()
            impl.u()
        }
        return Unit
    }

    // Kind 23 body: an outer node from firstArg's Modifier and the padding, arranged SpaceEvenly.
    // It holds a weighted content node with a headline title, a message whose links use
    // ConsentCallback(8, viewModel, helper) and a full-width dismiss button, followed by a centred
    // footer node showing viewModel.footer. secondArg is the ConsentIntroViewModel and thirdArg
    // the a_2 helper.
    private fun renderConsentIntro(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val outerModifier = androidx.compose.foundation.v_2.w(
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.D(firstArg as androidx.compose.ui.Modifier, padding).then(J0_2.b), padding
                ), androidx.compose.foundation.v_2.t(composer)
            )
            val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
            val start = androidx.compose.ui.Alignment.Start
            val outerPolicy = androidx.compose.foundation.layout.A_2.a(spaceBetween, start, composer, 6)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, outerPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            val base = androidx.compose.ui.Modifier.P0_3
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            // The content node has weight 1 with fill set, which gives it the weighted share of
            // the outer node's space ahead of the footer node that follows.
            val weighted = base.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val contentPolicy = androidx.compose.foundation.layout.A_2.a(top, start, composer, 6)
            val contentKeyHash = impl.R.hashCode()
            val contentLocalMap = impl.n()
            val contentMaterialized = composer.materialize(weighted)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, contentPolicy, setPolicy)
            Runtime.set(composer, contentLocalMap, setLocals)
            if (impl.Q || impl.S() != contentKeyHash) {
                ComposerHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
            }
            Runtime.set(composer, contentMaterialized, setModifier)
            val sidePadding = Theme.spacing(composer).medium
            val titleTop = Theme.spacing(composer).large
            val titleBottom = Theme.spacing(composer).medium
            val titleModifier = androidx.compose.foundation.layout.c_2.H(base, sidePadding, titleTop, Theme.spacing(composer).medium, titleBottom)
            val title = Strings.current(composer).introTitle()
            val titleStyle = Palette.toTextStyle(Theme.typography(composer).headline)
            // Unlike the other headings in this class, this title goes through o3_2.b directly,
            // using the headline converted by Palette.toTextStyle and TextAlign(3).
            o3_2.b(
                title, titleModifier, Palette.toColor(Theme.colors(composer).headingText), 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                null, titleStyle, composer, 0, 0, 65016
            )
            val message = Strings.current(composer).introMessage()
            val messageModifier = androidx.compose.foundation.layout.c_2.I(
                J0_2.e(base, 1.0f), Theme.spacing(composer).medium,
                0.0f, Theme.spacing(composer).medium, 0.0f, 10
            )
            val messageStyle = TextAppearance.copyOf(Theme.typography(composer).body, null, 0.0f, 24.0f, 0.0f, Theme.colors(composer).secondaryText, false, false, 235)
            impl.e0(-1805074804)
            val viewModel = secondArg as ConsentIntroViewModel
            val viewModelChanged = impl.j(viewModel)
            val consentHelper = thirdArg as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
            val linkChanged = viewModelChanged or impl.j(consentHelper)
            var linkStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            if (linkChanged || linkStored === emptySlot) {
                // The link handler is rebuilt when the view model or the helper is reported
                // changed. LinkText receives it together with the message and its modifier.
                linkStored = ConsentCallback(8, viewModel, consentHelper)
                impl.p0(linkStored)
            }
            val onLink = linkStored as Function1<Any?, Unit>
            impl.s(false)
            LinkText.render(message, messageModifier, messageStyle, null, false, onLink, composer, 0, 24)
            val dismissText = Strings.current(composer).dismissButtonLabel().uppercase(Locale.ROOT)
            val buttonWidth = J0_2.e(base, 1.0f)
            val buttonTop = Theme.spacing(composer).medium
            val buttonModifier = androidx.compose.foundation.layout.c_2.I(
                buttonWidth, Theme.spacing(composer).medium, buttonTop, Theme.spacing(composer).medium,
                0.0f, 8
            )
            impl.e0(-1805055580)
            val dismissChanged = impl.j(viewModel)
            var dismissStored = impl.S()
            if (dismissChanged || dismissStored === emptySlot) {
                // onDismissTapped is bound by ReferenceHandle with trailing value 3; the prompt
                // body binds the same method name on its own view model class with 7.
                dismissStored = ReferenceHandle(0, viewModel, ConsentIntroViewModel::class.java, "onDismissTapped", "onDismissTapped()V", 0, 3)
                impl.p0(dismissStored)
            }
            val dismissRef = dismissStored as KFunction<*>
            impl.s(false)
            Buttons.primary(dismissText, false, null, false, buttonModifier, null, null, null, dismissRef as Function0<Unit>, composer, 0, 238)
            impl.s(true)
            val centered = androidx.compose.ui.Alignment.CenterHorizontally
            val footerModifier = androidx.compose.foundation.layout.c_2.I(
                base, 0.0f, 0.0f, 0.0f, Theme.spacing(composer).small,
                7
            )
            val footerPolicy = androidx.compose.foundation.layout.A_2.a(top, centered, composer, 48)
            val footerKeyHash = impl.R.hashCode()
            val footerLocalMap = impl.n()
            val footerMaterialized = composer.materialize(footerModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, footerPolicy, setPolicy)
            Runtime.set(composer, footerLocalMap, setLocals)
            if (impl.Q || impl.S() != footerKeyHash) {
                ComposerHelpers.updateKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash)
            }
            Runtime.set(composer, footerMaterialized, setModifier)
            // Dialogs.footer reads viewModel.footer. The null arguments and the 0 and 5 values are
            // the same in all three consent bodies.
            Dialogs.footer(null, viewModel.footer, null, composer, 0, 5)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Kind 24 body: an outer padded node from firstArg's Modifier, then an inner content area with
    // a title, the message from secondArg with links, accept and decline buttons, and a footer. It
    // creates its own a_2 helper from the Context read through
    // AndroidCompositionLocals_androidKt.b. thirdArg is the ConsentPromptViewModel.
    private fun renderConsentPrompt(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val outerModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.D(firstArg as androidx.compose.ui.Modifier, padding), padding
            ).then(J0_2.c)
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val outerPolicy = androidx.compose.foundation.layout.A_2.a(top, start, composer, 0)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, outerPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
            // A new helper is constructed on each pass rather than taken from a stored slot. Both
            // the link handler and the accept handler pass it to impl.j when deciding whether to
            // rebuild.
            val consentHelper = com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(
                context,
                5
            )
            val base = androidx.compose.ui.Modifier.P0_3
            val scrollModifier = androidx.compose.foundation.v_2.w(
                base.then(J0_2.b),
                androidx.compose.foundation.v_2.t(composer)
            )
            val scrollPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.SpaceEvenly,
                start, composer, 6
            )
            val scrollKeyHash = impl.R.hashCode()
            val scrollLocalMap = impl.n()
            val scrollMaterialized = composer.materialize(scrollModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, scrollPolicy, setPolicy)
            Runtime.set(composer, scrollLocalMap, setLocals)
            if (impl.Q || impl.S() != scrollKeyHash) {
                ComposerHelpers.updateKeyHash(scrollKeyHash, impl, scrollKeyHash, setKeyHash)
            }
            Runtime.set(composer, scrollMaterialized, setModifier)
            val topPadding = Theme.spacing(composer).large
            val contentModifier = androidx.compose.foundation.layout.c_2.H(
                base, Theme.spacing(composer).large, topPadding, Theme.spacing(composer).large,
                Theme.spacing(composer).xSmall
            )
            val contentPolicy = androidx.compose.foundation.layout.A_2.a(top, start, composer, 0)
            val contentKeyHash = impl.R.hashCode()
            val contentLocalMap = impl.n()
            val contentMaterialized = composer.materialize(contentModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, contentPolicy, setPolicy)
            Runtime.set(composer, contentLocalMap, setLocals)
            if (impl.Q || impl.S() != contentKeyHash) {
                ComposerHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
            }
            Runtime.set(composer, contentMaterialized, setModifier)
            StyledText.render(
                Strings.current(composer).promptTitle(), null,
                TextAppearance.copyOf(Theme.typography(composer).headline, null, 28.0f, 0.0f, 0.0f, Theme.colors(composer).headingText, false, false, 237),
                null, 0, 0, composer, 0, 58
            )
            val messageStyle = TextAppearance.copyOf(Theme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).secondaryText, false, false, 239)
            val messageModifier = androidx.compose.foundation.layout.c_2.I(
                base, 0.0f, Theme.spacing(composer).medium, 0.0f, 0.0f,
                13
            )
            impl.e0(1666953856)
            val viewModel = thirdArg as ConsentPromptViewModel
            val linkChanged = impl.j(viewModel) or impl.j(consentHelper)
            var linkStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            if (linkChanged || linkStored === emptySlot) {
                linkStored = ConsentCallback(9, viewModel, consentHelper)
                impl.p0(linkStored)
            }
            val onLink = linkStored as Function1<Any?, Unit>
            impl.s(false)
            // The message text comes from secondArg as a String rather than from Strings.current,
            // unlike the title and button labels.
            LinkText.render(secondArg as String, messageModifier, messageStyle, null, false, onLink, composer, 0, 24)
            androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.c_2.E(base, Theme.spacing(composer).small))
            val acceptLabel = Strings.current(composer).acceptLabel()
            val locale = Locale.ROOT
            val acceptText = acceptLabel.uppercase(locale)
            val acceptModifier = J0_2.e(base, 1.0f)
            impl.e0(1666966459)
            val acceptChanged = impl.j(viewModel) or impl.j(consentHelper)
            var acceptStored = impl.S()
            if (acceptChanged || acceptStored === emptySlot) {
                // Accept uses PairAction(2, viewModel, helper), rebuilt when either value is
                // reported changed. Decline uses a method reference to onDismissTapped that
                // depends only on the view model.
                acceptStored = PairAction(2, viewModel, consentHelper)
                impl.p0(acceptStored)
            }
            val onAccept = acceptStored as Function0<Unit>
            impl.s(false)
            // The accept and decline buttons are both full width with an xSmall spacer between
            // them, and both labels are upper-cased with Locale.ROOT.
            Buttons.primary(acceptText, false, null, false, acceptModifier, null, null, null, onAccept, composer, 24576, 238)
            androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.c_2.E(base, Theme.spacing(composer).xSmall))
            val declineText = Strings.current(composer).declineLabel().uppercase(locale)
            val declineModifier = J0_2.e(base, 1.0f)
            impl.e0(1666978955)
            val declineChanged = impl.j(viewModel)
            var declineStored = impl.S()
            if (declineChanged || declineStored === emptySlot) {
                declineStored = ReferenceHandle(0, viewModel, ConsentPromptViewModel::class.java, "onDismissTapped", "onDismissTapped()V", 0, 7)
                impl.p0(declineStored)
            }
            val declineRef = declineStored as KFunction<*>
            impl.s(false)
            Buttons.secondary(declineText, false, false, null, declineModifier, declineRef as Function0<Unit>, composer, 24576, 14)
            impl.s(true)
            val footerPolicy = androidx.compose.foundation.layout.A_2.a(
                top, androidx.compose.ui.Alignment.CenterHorizontally, composer,
                48
            )
            val footerKeyHash = impl.R.hashCode()
            val footerLocalMap = impl.n()
            // The footer node is materialized from the bare base modifier, so unlike the intro and
            // update footers it carries no bottom spacing of its own; a small spacer follows the
            // footer instead.
            val footerMaterialized = composer.materialize(base)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, footerPolicy, setPolicy)
            Runtime.set(composer, footerLocalMap, setLocals)
            if (impl.Q || impl.S() != footerKeyHash) {
                ComposerHelpers.updateKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash)
            }
            Runtime.set(composer, footerMaterialized, setModifier)
            Dialogs.footer(null, viewModel.footer, null, composer, 0, 5)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(base, Theme.spacing(composer).small))
            impl.s(true)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Kind 25 body: an outer node from firstArg's Modifier and the padding, then a weighted
    // content node with a title, a message and a full-width primary button, then a centred footer
    // node with viewModel.footer. secondArg is the ConsentUpdateViewModel. thirdArg is a
    // MutableState holding the ConsentState whose isLoading is passed to the button.
    private fun renderConsentUpdate(p1: Any?, p2: Any?, p3: Any?): Any? {
        val padding = p1 as PaddingValues
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            val outerModifier = androidx.compose.foundation.v_2.w(
                androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.D(firstArg as androidx.compose.ui.Modifier, padding).then(J0_2.b), padding
                ), androidx.compose.foundation.v_2.t(composer)
            )
            val spaceBetween = androidx.compose.foundation.layout.Arrangement.SpaceEvenly
            val start = androidx.compose.ui.Alignment.Start
            val outerPolicy = androidx.compose.foundation.layout.A_2.a(spaceBetween, start, composer, 6)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(outerModifier)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, outerPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            val base = androidx.compose.ui.Modifier.P0_3
            if (!(1.0f > 0.0)) {
                Preconditions.illegalArgument("invalid weight; must be greater than zero")
            }
            val weighted = base.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
            val topPadding = Theme.spacing(composer).large
            val contentModifier = androidx.compose.foundation.layout.c_2.I(
                weighted, Theme.spacing(composer).medium, topPadding, Theme.spacing(composer).medium,
                0.0f, 8
            )
            val top = androidx.compose.foundation.layout.Arrangement.Top
            val contentPolicy = androidx.compose.foundation.layout.A_2.a(top, start, composer, 6)
            val contentKeyHash = impl.R.hashCode()
            val contentLocalMap = impl.n()
            val contentMaterialized = composer.materialize(contentModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, contentPolicy, setPolicy)
            Runtime.set(composer, contentLocalMap, setLocals)
            if (impl.Q || impl.S() != contentKeyHash) {
                ComposerHelpers.updateKeyHash(contentKeyHash, impl, contentKeyHash, setKeyHash)
            }
            Runtime.set(composer, contentMaterialized, setModifier)
            StyledText.render(
                Strings.current(composer).updateTitle(), null,
                TextAppearance.copyOf(Theme.typography(composer).headline, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).headingText, false, false, 175),
                null, 0, 0, composer, 0, 58
            )
            val message = Strings.current(composer).updateMessage()
            val messageStyle = TextAppearance.copyOf(Theme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).secondaryText, false, false, 175)
            StyledText.render(
                message, androidx.compose.foundation.layout.c_2.I(base, 0.0f, Theme.spacing(composer).medium, 0.0f, Theme.spacing(composer).medium, 5), messageStyle,
                null, 0, 0, composer, 0, 56
            )
            val buttonText = Strings.current(composer).updateButtonLabel().uppercase(Locale.ROOT)
            val buttonModifier = J0_2.e(base, 1.0f)
            impl.e0(-462696895)
            val viewModel = secondArg as ConsentUpdateViewModel
            val changed = impl.j(viewModel)
            var primaryStored = impl.S()
            if (changed || primaryStored === ComposerCompanion.Empty) {
                // onPrimaryButtonClicked is bound with ReferenceHandle and trailing value 13, and
                // is rebuilt only when the view model is reported changed.
                primaryStored = ReferenceHandle(0, viewModel, ConsentUpdateViewModel::class.java, "onPrimaryButtonClicked", "onPrimaryButtonClicked()V", 0, 13)
                impl.p0(primaryStored)
            }
            val primaryRef = primaryStored as KFunction<*>
            impl.s(false)
            // isLoading is read from the state on every pass and passed as the button's second
            // argument; the handler does not depend on it.
            Buttons.primary(
                buttonText, ((thirdArg as MutableState<*>).value as ConsentState).isLoading, null, false, buttonModifier, null, null, null, primaryRef as Function0<Unit>, composer,
                24576, 236
            )
            impl.s(true)
            val centered = androidx.compose.ui.Alignment.CenterHorizontally
            val footerModifier = androidx.compose.foundation.layout.c_2.I(
                base, 0.0f, 0.0f, 0.0f, Theme.spacing(composer).small,
                7
            )
            val footerPolicy = androidx.compose.foundation.layout.A_2.a(top, centered, composer, 48)
            val footerKeyHash = impl.R.hashCode()
            val footerLocalMap = impl.n()
            val footerMaterialized = composer.materialize(footerModifier)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, footerPolicy, setPolicy)
            Runtime.set(composer, footerLocalMap, setLocals)
            if (impl.Q || impl.S() != footerKeyHash) {
                ComposerHelpers.updateKeyHash(footerKeyHash, impl, footerKeyHash, setKeyHash)
            }
            Runtime.set(composer, footerMaterialized, setModifier)
            Dialogs.footer(null, viewModel.footer, null, composer, 0, 5)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Kind 26 body: a row aligned CenterVertically. It holds a clickable text column with the card
    // title and subtitle, and a close button drawn by V1_2.g with a remembered ChevronIcon(5).
    // firstArg is the click callback, thirdArg the MutableState that the close action captures,
    // and p1 is only cast to B_2.
    private fun renderCardContent(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.B_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val companion = androidx.compose.ui.Modifier.P0_3
            val rowPolicy = C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(companion)
            val nodeFactory = NodeSetters.Constructor
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            val setPolicy = NodeSetters.SetMeasurePolicy
            Runtime.set(composer, rowPolicy, setPolicy)
            val setLocals = NodeSetters.SetCompositionLocalMap
            Runtime.set(composer, localMap, setLocals)
            val setKeyHash = NodeSetters.SetCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Runtime.set(composer, materialized, setModifier)
            // The text column's modifier starts full width, then F0_2.a.a is applied with 1.0f and
            // true, then c_2.F with small and medium spacing; v_2.l adds the click handler on top.
            val textModifier = androidx.compose.foundation.layout.c_2.F(
                F0_2.a.a(J0_2.e(companion, 1.0f), 1.0f, true),
                Theme.spacing(composer).small, Theme.spacing(composer).medium
            )
            impl.e0(-476728271)
            val onClick = firstArg as Function0<Unit>
            val clickChanged = impl.h(onClick)
            var clickStored = impl.S()
            val emptySlot = ComposerCompanion.Empty
            if (clickChanged || clickStored === emptySlot) {
                // ClickAction(0, onClick) is rebuilt when impl.h(onClick) returns true or the slot
                // is Empty.
                clickStored = ClickAction(0, onClick)
                impl.p0(clickStored)
            }
            val clickHandler = clickStored as Function0<Unit>
            impl.s(false)
            val clickable = androidx.compose.foundation.v_2.l(textModifier, clickHandler, null, false, 15)
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top,
                androidx.compose.ui.Alignment.Start, composer, 0
            )
            val columnKeyHash = impl.R.hashCode()
            val columnLocalMap = impl.n()
            val columnMaterialized = composer.materialize(clickable)
            if (impl.B() == null) {
                Runtime.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(nodeFactory)
            } else {
                impl.s0()
            }
            Runtime.set(composer, columnPolicy, setPolicy)
            Runtime.set(composer, columnLocalMap, setLocals)
            if (impl.Q || impl.S() != columnKeyHash) {
                ComposerHelpers.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            Runtime.set(composer, columnMaterialized, setModifier)
            StyledText.render(
                Strings.current(composer).cardTitle(), null,
                TextAppearance.copyOf(Theme.typography(composer).subtitle, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).headingText, false, false, 239),
                null, 1, 0, composer, 24576, 42
            )
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, Theme.spacing(composer).xxSmall))
            val strings = Strings.current(composer)
            StyledText.render(
                strings.cardSubtitle(), null,
                TextAppearance.copyOf(Theme.typography(composer).body, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).headingText, false, false, 239),
                null, 1, 0, composer, 24576, 42
            )
            // The close action StateAction(12, thirdArg) is built only when the value from
            // GroupHelper.restartGroup is Empty, so it keeps the MutableState it captured the
            // first time.
            var closeStored = GroupHelper.restartGroup(-476696285, impl, true)
            if (closeStored === emptySlot) {
                closeStored = StateAction(12, thirdArg as MutableState<*>)
                impl.p0(closeStored)
            }
            val onClose = closeStored as Function0<Unit>
            impl.s(false)
            V1_2.g(onClose, null, false, null, null, ComposableLambdas.remember(229534352, ChevronIcon(5), composer), composer, 196614, 30)
            impl.s(true)
        }
        return Unit
    }

    // Kind 27 body for an indexed item. p1 is the Int index into the List in firstArg. The tile at
    // that index goes to ProductCard with the selection from the RewardsState in secondArg and the
    // RewardsViewModel in thirdArg. An index outside the list throws IndexOutOfBoundsException
    // from get.
    private fun renderProductItem(p1: Any?, p2: Any?, p3: Any?): Any? {
        val index = (p1 as Number).toInt()
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // The flags test matches the padding bodies but calls impl.f(index) instead of
        // impl.h(padding). Flags 16 with impl.f false becomes 18, and impl.H() decides; with
        // impl.f true it becomes 20, masks to 16, and the card is drawn.
        if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).f(index)) 4 else 2) else flags) and 0x13) == 18
            && (composer as ComposerImpl).H()
        ) {
            (composer as ComposerImpl).Y()
        } else {
            ProductCard.render((firstArg as List<*>)[index] as ProductTile, (secondArg as RewardsState).selection, thirdArg as RewardsViewModel, composer, 0)
        }
        return Unit
    }

    // Kind 28 body: hands the Context in firstArg, the SheetController in secondArg and the
    // Function0 in thirdArg to Dialogs.sheetBody. p1 is only cast to B_2.
    private fun renderBottomSheet(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as androidx.compose.foundation.layout.B_2
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        if ((flags and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val onDismiss = thirdArg as Function0<Unit>
            Dialogs.sheetBody(firstArg as Context, secondArg as SheetController, onDismiss, composer, 0)
        }
        return Unit
    }

    // Dispatches on kind. The fields are copied into first, second and third once at entry, and
    // the inline branches read those locals. Kinds 0 to 8, 10 and the fallback are inline; the
    // rest delegate to the private methods with the same three arguments.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // promoLabel is assigned only in kind 10. As a local of invoke it starts null on every
        // call, so a previous call's label never carries over.
        var promoLabel: String? = null
        val emptySlot = ComposerCompanion.Empty
        val first = firstArg
        val third = thirdArg
        val second = secondArg
        when (kind) {
            0 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The inline branches split the skip test in two: the flags condition is checked
                // first, and impl.H() only inside it; when both hold, Y() is called and Unit
                // returned early. The padding kinds use the masked value 18 as before, and the
                // scope kinds use 16 from flags and 0x11.
                if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13)
                    == 18
                ) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 0: a node from firstArg's Modifier and the padding whose content follows
                // the HistoryState status in thirdArg, followed by ToastHost for the view model's
                // messages.
                val boxModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.D(first as androidx.compose.ui.Modifier, padding), padding
                )
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(boxModifier)
                val nodeFactory = NodeSetters.Constructor
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
                Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Runtime.set(composer, materialized, NodeSetters.SetModifier)
                val historyState: State<*> = third as MutableState<*>
                val status = (historyState.value as HistoryState).status
                // There are four outcomes by status: LoadingIndicator, ErrorView with
                // retryInitialLoad, PullToRefresh around a remembered ContentLambda, or
                // GuestPrompt with three handlers. The view model in secondArg backs every
                // reference.
                val isLoading = status is HistoryLoading
                val viewModel = second as HistoryViewModel
                if (isLoading) {
                    impl.e0(-447237257)
                    LoadingIndicator.render(null, composer, 0, 1)
                    impl.s(false)
                } else if (status is HistoryError) {
                    impl.e0(-447233712)
                    impl.e0(-447231906)
                    val changed = impl.j(viewModel)
                    var retryStored = impl.S()
                    if (changed || retryStored === emptySlot) {
                        // Every reference in this chain is a ViewModelReference on
                        // HistoryViewModel with a trailing value from 1 to 5, each rebuilt only
                        // when the view model is reported changed.
                        retryStored = ViewModelReference(0, viewModel, HistoryViewModel::class.java, "retryInitialLoad", "retryInitialLoad()V", 0, 1)
                        impl.p0(retryStored)
                    }
                    val retryRef = retryStored as KFunction<*>
                    impl.s(false)
                    ErrorView.render(0, 3, composer, null, null, retryRef as Function0<Unit>)
                    impl.s(false)
                } else if (status is HistoryLoaded) {
                    impl.e0(-447227049)
                    impl.e0(-447225927)
                    val changed = impl.j(viewModel)
                    var refreshStored = impl.S()
                    if (changed || refreshStored === emptySlot) {
                        refreshStored = ViewModelReference(0, viewModel, HistoryViewModel::class.java, "refreshData", "refreshData()V", 0, 2)
                        impl.p0(refreshStored)
                    }
                    val refreshRef = refreshStored as KFunction<*>
                    impl.s(false)
                    // PullToRefresh gets refreshData as its refresh action and an isRefreshing
                    // value read again from the state. Its content is ContentLambda(viewModel,
                    // status, historyState, 0), remembered under key 958449565.
                    PullToRefresh.render(
                        refreshRef as Function0<Unit>, (historyState.value as HistoryState).isRefreshing,
                        ComposableLambdas.remember(958449565, ContentLambda(viewModel, status, historyState, 0), composer), composer, 384
                    )
                    impl.s(false)
                } else {
                    // HistoryGuest is compared by equality rather than by type, so the guest case
                    // matches only values equal to it. Any other status, including null, reaches
                    // the throw.
                    if (status != HistoryGuest) {
                        throw com.squareup.picasso.r_2.c(-447239574, impl, false)
                    }
                    impl.e0(-447212742)
                    impl.e0(-447211200)
                    val learnChanged = impl.j(viewModel)
                    var learnStored = impl.S()
                    if (learnChanged || learnStored === emptySlot) {
                        learnStored = ViewModelReference(0, viewModel, HistoryViewModel::class.java, "onLearnMoreClicked", "onLearnMoreClicked()V", 0, 3)
                        impl.p0(learnStored)
                    }
                    val learnRef = learnStored as KFunction<*>
                    impl.s(false)
                    val onLearnMore = learnRef as Function0<Unit>
                    impl.e0(-447208852)
                    val signInChanged = impl.j(viewModel)
                    var signInStored = impl.S()
                    if (signInChanged || signInStored === emptySlot) {
                        signInStored = ViewModelReference(
                            0, viewModel, HistoryViewModel::class.java, "activateGuestSignInBottomSheet",
                            "activateGuestSignInBottomSheet()V", 0, 4
                        )
                        impl.p0(signInStored)
                    }
                    val signInRef = signInStored as KFunction<*>
                    impl.s(false)
                    val onSignIn = signInRef as Function0<Unit>
                    impl.e0(-447205914)
                    val shopChanged = impl.j(viewModel)
                    var shopStored = impl.S()
                    if (shopChanged || shopStored === emptySlot) {
                        shopStored = ViewModelReference(
                            0, viewModel, HistoryViewModel::class.java, "onContinueShoppingTapped", "onContinueShoppingTapped()V",
                            0, 5
                        )
                        impl.p0(shopStored)
                    }
                    val shopRef = shopStored as KFunction<*>
                    impl.s(false)
                    GuestPrompt.render(onLearnMore, onSignIn, shopRef as Function0<Unit>, composer, 0)
                    impl.s(false)
                }
                impl.s(true)
                // ToastHost.render comes after the node sequence's impl.s(true) and runs for every
                // status, loading included.
                ToastHost.render(viewModel.messages, composer, 0)
                return Unit
            }
            1 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13)
                    == 18
                ) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 1: a padded node from firstArg's Modifier with ToggleSection content and
                // footer, both given the enabled flag of the ToggleState in thirdArg; secondArg is
                // the ToggleViewModel. The same Modifier is passed again to ToggleSection.content.
                val base = first as androidx.compose.ui.Modifier
                val boxModifier = androidx.compose.foundation.layout.c_2.q(
                    androidx.compose.foundation.layout.c_2.D(base, padding), padding
                )
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(boxModifier)
                val nodeFactory = NodeSetters.Constructor
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
                Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Runtime.set(composer, materialized, NodeSetters.SetModifier)
                val toggleState: State<*> = third as MutableState<*>
                val enabled = (toggleState.value as ToggleState).enabled
                val viewModel = second as ToggleViewModel
                ToggleSection.content(base, null, null, null, enabled, viewModel, composer, 0)
                val footerEnabled = (toggleState.value as ToggleState).enabled
                impl.e0(2085568584)
                val changed = impl.j(viewModel)
                var toggleStored = impl.S()
                if (changed || toggleStored === emptySlot) {
                    // The footer's toggle action is ToggleAction(viewModel, 1), rebuilt only with
                    // the view model. ToggleSection.content receives the view model directly
                    // instead of a callback.
                    toggleStored = ToggleAction(viewModel, 1)
                    impl.p0(toggleStored)
                }
                val onToggle = toggleStored as Function0<Unit>
                impl.s(false)
                ToggleSection.footer(0, composer, onToggle, footerEnabled)
                impl.s(true)
                return Unit
            }
            2 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13)
                    == 18
                ) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 2: a padded node that shows either the editable contact form or its
                // read-only view, chosen by the ContactMode in thirdArg. firstArg is the
                // PreferencesViewModel and secondArg the MutableState holding the ContactForm.
                val companion = androidx.compose.ui.Modifier.P0_3
                val columnModifier = androidx.compose.foundation.layout.c_2.D(companion, padding)
                val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = NodeSetters.Constructor
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Runtime.set(composer, materialized, NodeSetters.SetModifier)
                val mode = (third as MutableState<*>).value as ContactMode?
                val isEdit = mode == ContactModeEdit
                val viewModel = first as PreferencesViewModel
                if (isEdit) {
                    impl.e0(-908171969)
                    val fullWidth = J0_2.e(companion, 1.0f)
                    impl.e0(-1599507308)
                    val spacing = impl.l(Palette.LocalSpacing) as Spacing
                    impl.s(false)
                    // Both modes use a full-width modifier with medium spacing via c_2.G and mask
                    // 2, built from the Spacing read inside impl.e0(-1599507308).
                    val formModifier = androidx.compose.foundation.layout.c_2.G(fullWidth, spacing.medium, 0.0f, 2)
                    // The form can be null. FormSection.edit receives it as ContactForm?, and the
                    // null case is handled by that function.
                    val form = (second as MutableState<*>).value as ContactForm?
                    impl.e0(1079093259)
                    val fieldChanged = impl.j(viewModel)
                    var fieldStored = impl.S()
                    if (fieldChanged || fieldStored === emptySlot) {
                        // Field edits go through ItemCallback(viewModel, 7) and save through
                        // PreferenceAction(viewModel, 1); the view mode's edit action is
                        // PreferenceAction(viewModel, 2).
                        fieldStored = ItemCallback(viewModel, 7)
                        impl.p0(fieldStored)
                    }
                    val onFieldChange = fieldStored as Function1<Any?, Unit>
                    impl.s(false)
                    impl.e0(1079098339)
                    val saveChanged = impl.j(viewModel)
                    var saveStored = impl.S()
                    if (saveChanged || saveStored === emptySlot) {
                        saveStored = PreferenceAction(viewModel, 1)
                        impl.p0(saveStored)
                    }
                    val onSave = saveStored as Function0<Unit>
                    impl.s(false)
                    FormSection.edit(formModifier, form, onFieldChange, onSave, composer, 0)
                    impl.s(false)
                } else {
                    // Both modes are compared by equality. A null mode, or any mode other than
                    // ContactModeEdit and ContactModeView, reaches the throw.
                    if (mode != ContactModeView) {
                        throw com.squareup.picasso.r_2.c(1079080544, impl, false)
                    }
                    impl.e0(-907474097)
                    val fullWidth = J0_2.e(companion, 1.0f)
                    impl.e0(-1599507308)
                    val spacing = impl.l(Palette.LocalSpacing) as Spacing
                    impl.s(false)
                    val viewModifier = androidx.compose.foundation.layout.c_2.G(fullWidth, spacing.medium, 0.0f, 2)
                    impl.e0(1079113589)
                    val editChanged = impl.j(viewModel)
                    var editStored = impl.S()
                    if (editChanged || editStored === emptySlot) {
                        editStored = PreferenceAction(viewModel, 2)
                        impl.p0(editStored)
                    }
                    val onEdit = editStored as Function0<Unit>
                    impl.s(false)
                    FormSection.view(0, composer, viewModifier, onEdit)
                    impl.s(false)
                }
                impl.s(true)
                return Unit
            }
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if (((if ((flags and 6) == 0) flags or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else flags) and 0x13)
                    == 18
                ) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.P0_3
                val columnModifier = androidx.compose.foundation.layout.c_2.D(companion, padding)
                val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                val impl = composer as ComposerImpl
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(columnModifier)
                val nodeFactory = NodeSetters.Constructor
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(composer, columnPolicy, NodeSetters.SetMeasurePolicy)
                Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Runtime.set(composer, materialized, NodeSetters.SetModifier)
                // Kind 3 follows kind 2 but for addresses. In edit mode AddressSection.edit
                // receives the view model itself and the nullable AddressForm from secondArg. In
                // view mode AddressSection.view receives AddressAction(viewModel, 1) as its edit
                // action. Any other mode, including null, throws.
                val mode = (third as MutableState<*>).value as AddressMode?
                val isEdit = mode == AddressModeEdit
                val viewModel = first as PreferencesViewModel
                if (isEdit) {
                    impl.e0(-699287284)
                    val fullWidth = J0_2.e(companion, 1.0f)
                    impl.e0(-1599507308)
                    val spacing = impl.l(Palette.LocalSpacing) as Spacing
                    impl.s(false)
                    AddressSection.edit(
                        androidx.compose.foundation.layout.c_2.G(fullWidth, spacing.medium, 0.0f, 2),
                        (second as MutableState<*>).value as AddressForm?, viewModel, composer, 0
                    )
                    impl.s(false)
                } else {
                    if (mode != AddressModeView) {
                        throw com.squareup.picasso.r_2.c(393082239, impl, false)
                    }
                    impl.e0(-698854152)
                    val fullWidth = J0_2.e(companion, 1.0f)
                    impl.e0(-1599507308)
                    val spacing = impl.l(Palette.LocalSpacing) as Spacing
                    impl.s(false)
                    val viewModifier = androidx.compose.foundation.layout.c_2.G(fullWidth, spacing.medium, 0.0f, 2)
                    impl.e0(393106480)
                    val editChanged = impl.j(viewModel)
                    var editStored = impl.S()
                    if (editChanged || editStored === emptySlot) {
                        editStored = AddressAction(viewModel, 1)
                        impl.p0(editStored)
                    }
                    val onEdit = editStored as Function0<Unit>
                    impl.s(false)
                    AddressSection.view(0, composer, viewModifier, onEdit)
                    impl.s(false)
                }
                impl.s(true)
                return Unit
            }
            4 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 4 for a lazy item: a headline title, followed by either an empty-state
                // message with a browse button or a subtitle.
                val title = Strings.current(composer).favoritesTitle()
                val titleStyle = TextAppearance.copyOf(Theme.typography(composer).headline, null, 0.0f, 0.0f, 0.0f, Theme.colors(composer).primaryText, false, false, 239)
                val companion = androidx.compose.ui.Modifier.P0_3
                val titleTop = Theme.spacing(composer).xxLarge
                StyledText.render(
                    title, androidx.compose.foundation.layout.c_2.I(companion, Theme.spacing(composer).small, titleTop, 0.0f, 0.0f, 12),
                    titleStyle, TextAlign(1), 0, 0, composer, 0, 48
                )
                val defaultInset = Dimensions.defaultInset
                // The empty state needs the count in secondArg to be 0 and the ArrayList in
                // firstArg to be empty. Count 0 with no items shows the message and browse button;
                // count 0 with items, or any non-zero count, shows the subtitle. The ArrayList
                // cast runs only when the count is 0, because && stops early otherwise.
                if ((second as MutableIntState).intValue == 0 && (first as ArrayList<*>).isEmpty()) {
                    val impl = composer as ComposerImpl
                    impl.e0(2022943390)
                    val emptyMessage = Strings.current(impl).emptyFavoritesMessage()
                    val messageStyle = TextAppearance.copyOf(Theme.typography(impl).title, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).primaryText, false, false, 239)
                    val messageTop = Theme.spacing(impl).large
                    StyledText.render(
                        emptyMessage,
                        androidx.compose.foundation.layout.c_2.I(companion, Theme.spacing(impl).small, messageTop, 0.0f, 0.0f, 12),
                        messageStyle, TextAlign(1), 0, 0, impl, 0, 48
                    )
                    val buttonStyle = ButtonStyle.LargeDefault
                    val browseLabel = Strings.current(impl).browseLabel()
                    val buttonWidth = J0_2.e(companion, 1.0f)
                    val buttonTop = Theme.spacing(impl).large
                    val buttonBottom = Theme.spacing(impl).small
                    val buttonModifier = androidx.compose.foundation.layout.c_2.H(
                        buttonWidth, Theme.spacing(impl).small, buttonTop,
                        Theme.spacing(impl).small, buttonBottom
                    )
                    impl.e0(1866417038)
                    var browseStored = impl.S()
                    if (browseStored === emptySlot) {
                        // The browse action StateLambda(11, thirdArg) is built once, when the slot
                        // is Empty, and keeps the MutableState it captured the first time.
                        browseStored = StateLambda(11, third as MutableState<*>)
                        impl.p0(browseStored)
                    }
                    val onBrowse = browseStored as Function0<Unit>
                    impl.s(false)
                    CommerceButton.render(buttonStyle, browseLabel, buttonModifier, false, false, onBrowse, impl, 196614, 24)
                    impl.s(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.e0(2024496862)
                    val subtitle = Strings.current(impl).favoritesSubtitle()
                    val subtitleStyle = TextAppearance.copyOf(Theme.typography(impl).title, null, 0.0f, 0.0f, 0.0f, Theme.colors(impl).primaryText, false, false, 239)
                    val subtitleTop = Theme.spacing(impl).large
                    StyledText.render(
                        subtitle,
                        androidx.compose.foundation.layout.c_2.I(companion, Theme.spacing(impl).small, subtitleTop, 0.0f, 0.0f, 12),
                        subtitleStyle, TextAlign(1), 0, 0, impl, 0, 48
                    )
                    impl.s(false)
                }
                return Unit
            }
            5 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 5 for a lazy item: SearchSuggestions receives the String in firstArg, the
                // SearchState in secondArg and the SearchViewModel in thirdArg; no callback is
                // built here.
                val searchState = second as SearchState
                val searchViewModel = third as SearchViewModel
                SearchSuggestions.render(first as String, searchState, searchViewModel, composer, 0)
                return Unit
            }
            6 -> {
                p1 as androidx.compose.foundation.layout.x_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 6: a node sized from the medium spacing that holds two full-size
                // RemoteImages for the Swatch in firstArg, first the main image and then the
                // alternate image.
                val base = androidx.compose.ui.Modifier.P0_3
                val impl = composer as ComposerImpl
                impl.e0(-1599507308)
                val spacing = impl.l(Palette.LocalSpacing) as Spacing
                impl.s(false)
                val boxModifier = J0_2.n(base, spacing.medium)
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(boxModifier)
                val nodeFactory = NodeSetters.Constructor
                if (impl.B() == null) {
                    Runtime.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(nodeFactory)
                } else {
                    impl.s0()
                }
                Runtime.set(composer, boxPolicy, NodeSetters.SetMeasurePolicy)
                Runtime.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                val setKeyHash = NodeSetters.SetCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                Runtime.set(composer, materialized, NodeSetters.SetModifier)
                val swatch = first as Swatch
                val imageUrl = swatch.imageUrl
                val describe = Strings.current(composer).imageDescription()
                val name = swatch.name
                // imageDescription() returns a function that is invoked with the swatch name and
                // cast to String. It is fetched and invoked separately for each of the two images.
                val description = describe.invoke(name) as String
                val fill = J0_2.c
                // The main image's g_2.a value comes from secondArg's State and the alternate
                // image's from thirdArg's. Because the value is a Number converted with toFloat,
                // either State can hold an Int or a Float.
                RemoteImage.render(
                    imageUrl, description,
                    androidx.compose.ui.draw.g_2.a(base.then(fill), ((second as State<*>).value as Number).toFloat()),
                    0, null, null, 0.0f, false, null, composer, 0, 504
                )
                val alternateDescription = Strings.current(composer).imageDescription().invoke(name) as String
                val alternateModifier = androidx.compose.ui.draw.g_2.a(
                    base.then(fill),
                    ((third as State<*>).value as Number).toFloat()
                )
                RemoteImage.render(swatch.alternateImageUrl, alternateDescription, alternateModifier, 0, null, null, 0.0f, false, null, composer, 0, 504)
                impl.s(true)
                return Unit
            }
            7 -> {
                p1 as PaddingValues
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 7 chooses by the DetailState in thirdArg; p1 is only cast to PaddingValues.
                // Loading draws S1.a in a centred node filled with the background colour. Loaded
                // draws a column with a weighted body and a back button. Error draws an ErrorView
                // with onRetryClicked. Any other state, including null, throws.
                val detailState = (third as MutableState<*>).value as DetailState?
                if (detailState is DetailLoading) {
                    val impl = composer as ComposerImpl
                    impl.e0(-929011555)
                    val companion = androidx.compose.ui.Modifier.P0_3
                    impl.e0(1573113757)
                    val colors = impl.l(Palette.LocalColors) as Colors
                    impl.s(false)
                    val boxModifier = androidx.compose.foundation.v_2.h(
                        companion, Palette.toColor(colors.background),
                        androidx.compose.ui.graphics.RectangleShape
                    ).then(J0_2.c)
                    val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
                    val keyHash = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = impl.materialize(boxModifier)
                    val nodeFactory = NodeSetters.Constructor
                    if (impl.B() == null) {
                        Runtime.invalidApplier()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(nodeFactory)
                    } else {
                        impl.s0()
                    }
                    Runtime.set(impl, boxPolicy, NodeSetters.SetMeasurePolicy)
                    Runtime.set(impl, localMap, NodeSetters.SetCompositionLocalMap)
                    val setKeyHash = NodeSetters.SetCompositeKeyHash
                    if (impl.Q || impl.S() != keyHash) {
                        ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    Runtime.set(impl, materialized, NodeSetters.SetModifier)
                    S1.a(null, 0L, 0.0f, 0L, 0, impl, 0)
                    impl.s(true)
                    impl.s(false)
                } else {
                    val isLoaded = detailState is DetailLoaded
                    val viewModel = second as DetailViewModel
                    if (isLoaded) {
                        val impl = composer as ComposerImpl
                        impl.e0(-928555452)
                        val fill = J0_2.c
                        // The loaded column takes firstArg's Modifier with J0_2.c and small
                        // spacing via c_2.I. Inside it, the node holding DetailBody carries weight
                        // 1 ahead of the back button.
                        val columnModifier = androidx.compose.foundation.layout.c_2.I(
                            (first as androidx.compose.ui.Modifier).then(fill), 0.0f, Theme.spacing(impl).small, 0.0f, 0.0f, 13
                        )
                        val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                            androidx.compose.foundation.layout.Arrangement.Top,
                            androidx.compose.ui.Alignment.Start, impl, 0
                        )
                        val keyHash = impl.R.hashCode()
                        val localMap = impl.n()
                        val materialized = impl.materialize(columnModifier)
                        val nodeFactory = NodeSetters.Constructor
                        if (impl.B() == null) {
                            Runtime.invalidApplier()
                        }
                        impl.i0()
                        if (impl.Q) {
                            impl.m(nodeFactory)
                        } else {
                            impl.s0()
                        }
                        val setPolicy = NodeSetters.SetMeasurePolicy
                        Runtime.set(impl, columnPolicy, setPolicy)
                        val setLocals = NodeSetters.SetCompositionLocalMap
                        Runtime.set(impl, localMap, setLocals)
                        val setKeyHash = NodeSetters.SetCompositeKeyHash
                        if (impl.Q || impl.S() != keyHash) {
                            ComposerHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        val setModifier = NodeSetters.SetModifier
                        Runtime.set(impl, materialized, setModifier)
                        val base = androidx.compose.ui.Modifier.P0_3
                        if (!(1.0f > 0.0)) {
                            Preconditions.illegalArgument("invalid weight; must be greater than zero")
                        }
                        val weighted = base.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true))
                        val bodyPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                        val bodyKeyHash = impl.R.hashCode()
                        val bodyLocalMap = impl.n()
                        val bodyMaterialized = impl.materialize(weighted)
                        if (impl.B() == null) {
                            Runtime.invalidApplier()
                        }
                        impl.i0()
                        if (impl.Q) {
                            impl.m(nodeFactory)
                        } else {
                            impl.s0()
                        }
                        Runtime.set(impl, bodyPolicy, setPolicy)
                        Runtime.set(impl, bodyLocalMap, setLocals)
                        if (impl.Q || impl.S() != bodyKeyHash) {
                            ComposerHelpers.updateKeyHash(bodyKeyHash, impl, bodyKeyHash, setKeyHash)
                        }
                        Runtime.set(impl, bodyMaterialized, setModifier)
                        DetailBody.render((detailState as DetailLoaded).content, impl, 0)
                        impl.s(true)
                        val buttonModifier = androidx.compose.foundation.layout.c_2.I(
                            J0_2.e(base, 1.0f),
                            Theme.spacing(impl).small, 0.0f, Theme.spacing(impl).small, Theme.spacing(impl).medium, 2
                        )
                        val buttonStyle = ButtonStyle.LargeDefault
                        val backLabel = Strings.current(impl).backLabel()
                        impl.e0(1250817460)
                        val backChanged = impl.j(viewModel)
                        var backStored = impl.S()
                        if (backChanged || backStored === emptySlot) {
                            // onBackClicked and onRetryClicked are ViewModelReferences on
                            // DetailViewModel with trailing values 17 and 18. Each is rebuilt only
                            // when the view model is reported changed.
                            backStored = ViewModelReference(0, viewModel, DetailViewModel::class.java, "onBackClicked", "onBackClicked()V", 0, 17)
                            impl.p0(backStored)
                        }
                        val backRef = backStored as KFunction<*>
                        impl.s(false)
                        CommerceButton.render(buttonStyle, backLabel, buttonModifier, false, false, backRef as Function0<Unit>, impl, 6, 24)
                        impl.s(true)
                        impl.s(false)
                    } else {
                        if (detailState !is DetailError) {
                            throw com.squareup.picasso.r_2.c(-307064766, composer as ComposerImpl, false)
                        }
                        val impl = composer as ComposerImpl
                        impl.e0(-307008480)
                        impl.e0(-307006794)
                        val retryChanged = impl.j(viewModel)
                        var retryStored = impl.S()
                        if (retryChanged || retryStored === emptySlot) {
                            retryStored = ViewModelReference(0, viewModel, DetailViewModel::class.java, "onRetryClicked", "onRetryClicked()V", 0, 18)
                            impl.p0(retryStored)
                        }
                        val retryRef = retryStored as KFunction<*>
                        impl.s(false)
                        ErrorView.render(0, 3, impl, null, null, retryRef as Function0<Unit>)
                        impl.s(false)
                    }
                }
                return Unit
            }
            8 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 8 for a lazy item. ItemList gets the List in firstArg, a toggle action
                // StateLambda(26, thirdArg) that is built once, and ListItemCallback(viewModel,
                // 1), which is rebuilt with the ListViewModel in secondArg.
                val impl = composer as ComposerImpl
                impl.e0(-2031392253)
                var toggleStored = impl.S()
                if (toggleStored === emptySlot) {
                    toggleStored = StateLambda(26, third as MutableState<*>)
                    impl.p0(toggleStored)
                }
                val onToggle = toggleStored as Function0<Unit>
                impl.s(false)
                impl.e0(-2031386634)
                val viewModel = second as ListViewModel
                val changed = impl.j(viewModel)
                var itemStored = impl.S()
                if (changed || itemStored === emptySlot) {
                    itemStored = ListItemCallback(viewModel, 1)
                    impl.p0(itemStored)
                }
                val onItem = itemStored as Function1<Any?, Unit>
                impl.s(false)
                ItemList.render(first as List<*>, onToggle, onItem, impl, 48)
                return Unit
            }
            // Kind 9's body is in renderOptionsList.
            9 -> return renderOptionsList(p1, p2, p3)
            10 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                // Kind 10 for a lazy item. Nothing is drawn when the PromoState in secondArg has a
                // null promo. Otherwise the checks below decide whether PromoBanner appears, with
                // firstArg as its Modifier and PromoCallback(viewModel, 3) as its click handler.
                val promo = (second as PromoState).promo
                if (promo != null) {
                    val impl = composer as ComposerImpl
                    impl.e0(750556425)
                    val viewModel = third as PromoViewModel
                    val title = promo.title
                    // The banner is shown only when the promo has a title, a link url or an action label.
                    run banner@{
                        // The checks run in order: a non-empty title draws at once; failing that,
                        // a non-empty link url draws; failing that, the action label is fetched,
                        // and only when it is null or empty does return@banner skip the banner. A
                        // promo with title "", link null and an action labelled "Shop" is drawn.
                        // With all three empty or missing, impl.s(false) runs without the banner.
                        if (title == null || title.length == 0) {
                            val link = promo.link
                            val url: String?
                            if (link != null) {
                                url = link.url
                            } else {
                                url = null
                            }
                            if (url == null || url.length == 0) {
                                val action = promo.action
                                // action.label() is called only after both title and url are found
                                // empty, and promoLabel stays null when there is no action.
                                if (action != null) {
                                    promoLabel = action.label()
                                }
                                if (promoLabel.isNullOrEmpty()) {
                                    return@banner
                                }
                            }
                        }
                        impl.e0(-479337609)
                        val changed = impl.j(viewModel)
                        var clickStored = impl.S()
                        if (changed || clickStored === emptySlot) {
                            clickStored = PromoCallback(viewModel, 3)
                            impl.p0(clickStored)
                        }
                        val onClick = clickStored as Function1<Any?, Unit>
                        impl.s(false)
                        PromoBanner.render(first as androidx.compose.ui.Modifier, promo, onClick, impl, 0)
                    }
                    impl.s(false)
                }
                return Unit
            }
            // Kinds 11 to 28 delegate with the same three arguments and return what the method
            // returns: a Modifier for kind 19 and Unit for the rest.
            11 -> return renderProductRows(p1, p2, p3)
            12 -> return renderHeroBanner(p1, p2, p3)
            13 -> return renderChildContainer(p1, p2, p3)
            14 -> return renderAccountHeader(p1, p2, p3)
            15 -> return renderLoyaltyContent(p1, p2, p3)
            16 -> return renderSnackbar(p1, p2, p3)
            17 -> return renderCategoryHeader(p1, p2, p3)
            18 -> return renderGallery(p1, p2, p3)
            19 -> return renderMeasuredModifier(p1, p2, p3)
            20 -> return renderActionFooter(p1, p2, p3)
            21 -> return renderLoadableContent(p1, p2, p3)
            22 -> return renderSignInForm(p1, p2, p3)
            23 -> return renderConsentIntro(p1, p2, p3)
            24 -> return renderConsentPrompt(p1, p2, p3)
            25 -> return renderConsentUpdate(p1, p2, p3)
            26 -> return renderCardContent(p1, p2, p3)
            27 -> return renderProductItem(p1, p2, p3)
            28 -> return renderBottomSheet(p1, p2, p3)
            else -> {
                // Fallback for every kind outside 0 to 28, with p1 only cast to E0_2. A LinkButton
                // is drawn with the localized textButtonLabel, the ButtonAppearance in firstArg,
                // and PairAction(8, controller, thirdArg) as its click action.
                p1 as androidx.compose.foundation.layout.E0_2
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val label = Strings.current(composer).textButtonLabel()
                val impl = composer as ComposerImpl
                impl.e0(702318831)
                val controller = second as SheetController
                val changed = impl.j(controller)
                var clickStored = impl.S()
                if (changed || clickStored === emptySlot) {
                    // The click action captures both the SheetController and thirdArg but is
                    // rebuilt only when impl.j(controller) returns true or the slot is Empty. A
                    // different thirdArg passed with the same controller therefore leaves the
                    // earlier state in the stored action.
                    clickStored = PairAction(8, controller, third as MutableState<*>)
                    impl.p0(clickStored)
                }
                val onClick = clickStored as Function0<Unit>
                impl.s(false)
                LinkButton.render(null, label, true, first as ButtonAppearance, false, false, onClick, impl, 384, 49)
                return Unit
            }
        }
    }
}
