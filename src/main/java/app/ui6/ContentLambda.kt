/*
 * Renders one of several Jetpack Compose screens or list items from a single three-argument
 * function object, with the kind field set at construction choosing the body. The three untyped
 * fields carry whatever that body needs, such as modifiers, callbacks, state holders, a view
 * model, a Context or a Video. Each branch casts the fields to the types it expects, so a field
 * that does not match its kind throws at the cast when invoke runs. invoke receives a scope or
 * padding, the Composer and an integer of changed bits, and every body except the card image first
 * tests those bits and may return early after calling Y(). The bodies open layout nodes through
 * one repeated sequence on ComposerImpl and fill them with themed text, fields, buttons and
 * images. Their event handlers are rebuilt only when the slot read through S() holds the
 * Composers.empty marker or a j or h check on their inputs returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import android.content.Context
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.material3.V1_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import buttons.HyperlinkButtons
import callbacks.InvokeCallback
import checks.Preconditions
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponentsKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.TextFieldComponents
import com.brightcove.player.model.Video
import app.demo.ContactFormState
import app.demo.PrivacyLegalComponent
import counters.IncrementCounter
import app.theme.AppTheme
import designsystem.Checkboxes
import designsystem.LinkTexts
import designsystem.Painters
import designsystem.Texts
import app.guesthome.GuestHomeComponent
import app.guesthome.MyRewardsCardState
import app.guesthome.ReloadState
import guestinfo.ShopInfoViewModel
import handlers.ViewModelCallback
import header.HeaderDialog
import header.HeaderTitle
import header.HeaderValue
import headers.HeaderBars
import helpers.ComposeOutlines
import images.RemoteImages
import java.util.Locale
import kotlin.reflect.KFunction
import loading.LoadingOverlays
import navigation.ContextAction
import node.NodeOps
import app.tokens.AppColors as Palette
import androidx.compose.runtime.Composer
import runtime.Composers
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.materialize
import runtime.RuntimeSupport
import shared.GuestInfoSections
import shared.RewardsComposables
import shared.TextUnits
import strings.LocalizedStrings
import theme.Colors
import app.theme.Spacing
import theme.ThemeLocals
import typography.AppTextStyle
import app.functions.*

/**
 * Composable content lambdas; [kind] selects which content is emitted.
 */
class ContentLambda : (Any?, Any?, Any?) -> Any? {
    // Picks the body that invoke runs: 0 is the contact form, 1 the hyperlink counter item, 2 the
    // remote card image, 3 the header bar item and 4 the rewards card item; every other value, not
    // only 5, falls through to the shop info screen.
    @JvmField
    val kind: Int

    // Whatever their names say, modifier, content and state hold different things per kind. Kind 0
    // takes a Modifier, a PrivacyLegalComponent and a MutableState of ContactFormState. Kind 1
    // takes a String label and two MutableIntState counters. Kind 2 takes a Modifier, a Video and
    // a MutableState of a URL string. Kind 3 takes two (Any?) -> Unit callbacks and a MutableState
    // of String. Kind 4 takes a ReloadState, a GuestHomeComponent and a MutableState of
    // MyRewardsCardState. Other kinds take a Modifier, a ShopInfoViewModel and a Context.
    @JvmField
    val modifier: Any?

    @JvmField
    val content: Any?

    @JvmField
    val state: Any?

    constructor(state: MutableState<*>?, modifier: Any?, content: Any?, kind: Int) {
        // Stores each argument as given with no checks, so the caller must pair kind with field
        // values that match the casts in invoke. For example, kind 1 needs MutableIntState
        // counters, which this MutableState-typed parameter accepts.
        this.kind = kind
        this.modifier = modifier
        this.content = content
        this.state = state
    }

    // Fixes kind to 2 and puts the Video in content. state must be a non-null MutableState,
    // because invoke casts it to a non-null type and reads its value as the image URL.
    constructor(video: Video?, modifier: Modifier?, state: MutableState<*>?) {
        this.kind = 2
        this.content = video
        this.modifier = modifier
        this.state = state
    }

    // Fixes kind to 5, which reaches the else branch of invoke. The view model goes into content,
    // and the Context is kept in the state field and later cast back to Context for the
    // ContextAction handler.
    constructor(viewModel: ShopInfoViewModel?, context: Context?, modifier: Modifier?) {
        this.kind = 5
        this.content = viewModel
        this.state = context
        this.modifier = modifier
    }

    // Called with a scope or padding, the Composer and a Number of changed bits, and returns Unit
    // in every branch. Kinds 0, 1, 2 and 4 hand off to private builders, while kind 3 and the
    // remaining kinds are built inline. Each branch casts p1 itself: PaddingValues for 0 and the
    // else branch, LazyItemScope for 1, 3 and 4.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val shape = androidx.compose.ui.graphics.RectangleShape
        val empty = Composers.empty
        return when (kind) {
            0 -> buildUI(p1, p2, p3)
            1 -> buildCounterItem(p1, p2, p3)
            2 -> buildCardContent(p1, p2, p3)
            3 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skip test on the raw bits. With changed = 16, 16 and 0x11 is 16, so H() is asked
                // and, if it returns true, Y() is called and nothing else is emitted. With changed
                // = 17 or 0 the masked value is 17 or 0, and the header is always built.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val companion: Modifier.Companion = Modifier
                val impl = composer as ComposerImpl
                impl.e0(-1599507308)
                // The spacing local is read three times, each inside its own e0(-1599507308) and
                // s(false) pair: once for the header modifier, once for the title padding and once
                // for the value padding. Every e0 here must keep its matching s(false).
                val spacingLocal = ThemeLocals.localSpacing
                val headerSpacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val headerModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, headerSpacing.large, 1)
                impl.e0(-1599507308)
                val titleSpacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val titlePadding = titleSpacing.medium
                val headerText = LocalizedStrings.current(composer).headerTitle()
                // The title gets the medium spacing, a fixed drawable resource id and the
                // localized header title, in that order.
                val title = HeaderTitle(titlePadding, 2131231016, headerText)
                // The value shown in the header is read from state on every invoke; state must be
                // a MutableState whose value is a String or null, and null is passed on unchanged.
                val value = (state as MutableState<*>).value as String?
                impl.e0(-1599507308)
                val valueSpacing = impl.l(spacingLocal) as Spacing
                impl.s(false)
                val valuePadding = valueSpacing.medium
                impl.e0(-247963120)
                // In this branch the modifier field holds the value callback, not a Modifier. It
                // is wrapped in InvokeCallback(13, ...) and rebuilt only when h(onValue) reports
                // true or S() yields the empty marker; otherwise the object from S() is used.
                val onValue = modifier as (Any?) -> Unit
                val valueChanged = impl.h(onValue)
                var valueRemembered = impl.S()
                if (valueChanged || valueRemembered === empty) {
                    valueRemembered = InvokeCallback(13, onValue)
                    impl.p0(valueRemembered)
                }
                val onValueClick = valueRemembered as () -> Unit
                impl.s(false)
                val headerValue = HeaderValue(value, valuePadding, onValueClick)
                // The dialog's title, message and button text are each looked up from
                // LocalizedStrings on every call and handed to HeaderDialog together with the
                // click handler.
                val dialogTitle = LocalizedStrings.current(impl).dialogTitle()
                val dialogMessage = LocalizedStrings.current(impl).dialogMessage()
                val dialogButton = LocalizedStrings.current(impl).dialogButton()
                impl.e0(-247946223)
                // Here the content field holds the dialog callback, wrapped with
                // InvokeCallback(14, ...) under the same rebuild rule. The two wrappers differ
                // only in that first argument.
                val onDialog = content as (Any?) -> Unit
                val dialogChanged = impl.h(onDialog)
                var dialogRemembered = impl.S()
                if (dialogChanged || dialogRemembered === empty) {
                    dialogRemembered = InvokeCallback(14, onDialog)
                    impl.p0(dialogRemembered)
                }
                val onDialogClick = dialogRemembered as () -> Unit
                impl.s(false)
                // Everything the bar needs is built before this single call. This branch therefore
                // opens no layout node of its own, which is why it ends without an s(true).
                HeaderBars.headerBar(headerModifier, title, HeaderDialog(dialogTitle, dialogMessage, dialogButton, onDialogClick), headerValue, impl, 0)
                Unit
            }
            4 -> buildRewardsCard(p1, p2, p3)
            else -> {
                val innerPadding = p1 as androidx.compose.foundation.layout.PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The padding check is folded in only when the bits worth 2 and 4 are clear. For
                // changed = 0 with h(innerPadding) false, the value becomes 2, and 2 and 0x13 is
                // 2, so the screen is built. For changed = 16 with h false, the value becomes 18,
                // which matches, so H() decides. For changed = 16 with h true, the value becomes
                // 20, and 20 and 0x13 is 16, so it is built.
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).h(innerPadding)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val companion: Modifier.Companion = Modifier
                val impl = composer as ComposerImpl
                impl.e0(1573113757)
                val colorsLocal = ThemeLocals.localColors
                // Theme colors come from the colors local inside an e0(1573113757) and s(false)
                // pair. The same key is used again where the divider reads its colors.
                val colors = impl.l(colorsLocal) as Colors
                impl.s(false)
                // The screen modifier is built inside out. It starts from the caller's Modifier,
                // then applies v_2.h with the background color and a RectangleShape, then J0_2.c,
                // then c_2.D with the inner padding, and finally v_2.w with a value from
                // v_2.t(composer).
                val screenModifier = androidx.compose.foundation.v_2.w(
                    androidx.compose.foundation.layout.c_2.D(
                        androidx.compose.foundation.v_2.h(modifier as Modifier, ThemeLocals.toColor(colors.background), shape).then(J0_2.c),
                        innerPadding
                    ),
                    androidx.compose.foundation.v_2.t(composer)
                )
                // Column policy with top arrangement and start alignment for the whole screen; its
                // children appear in the order they are emitted below.
                val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start, composer, 0
                )
                // Node opening sequence, repeated for every layout node in this file. First the
                // hash of R, the map from n() and the materialized modifier are captured. Then
                // invalidApplier runs if B() is null. Next comes i0(), followed by m(constructor)
                // when Q is true or s0() otherwise. Last, the policy, local map, key hash and
                // modifier are set, in that order.
                val keyHash = impl.R.hashCode()
                val localMap = impl.n()
                val materialized = composer.materialize(screenModifier)
                val constructor = NodeOps.constructor
                if (impl.B() == null) {
                    RuntimeSupport.invalidApplier()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(constructor)
                } else {
                    impl.s0()
                }
                RuntimeSupport.set(composer, policy, NodeOps.setMeasurePolicy)
                RuntimeSupport.set(composer, localMap, NodeOps.setLocalMap)
                val setKeyHash = NodeOps.setKeyHash
                // The key hash is written only when Q is true or the value from S() differs from
                // it, so a hash that has not changed causes no write.
                if (impl.Q || impl.S() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                RuntimeSupport.set(composer, materialized, NodeOps.setModifier)
                // A full-width header image from a fixed drawable resource is drawn with
                // ContentScale.Crop and no description, ahead of the numbered sections.
                androidx.compose.foundation.v_2.c(
                    Painters.painter(2131231017, composer, 0), null, J0_2.e(companion, 1.0f), null,
                    androidx.compose.ui.layout.ContentScale.Crop, 0.0f, null, composer, 25008, 104
                )
                // Sections come in a fixed order: the header, step 1 with the intro from
                // viewModel.info, step 2 with the info section, and step 3 with the shop section.
                // The step numbers are literal constants, so inserting a section means renumbering
                // the later ones by hand.
                GuestInfoSections.header(composer, 0)
                GuestInfoSections.stepNumber(1, composer, 6)
                // content holds the ShopInfoViewModel here. info is read once, and its intro and
                // shop go to their sections.
                val viewModel = content as ShopInfoViewModel
                val info = viewModel.info
                GuestInfoSections.introSection(info.intro, composer, 0)
                GuestInfoSections.stepNumber(2, composer, 6)
                GuestInfoSections.infoSection(composer, 0)
                GuestInfoSections.stepNumber(3, composer, 6)
                val shop = info.shop
                impl.e0(-1668148696)
                // The shop callback is a reference to ShopInfoViewModel.navigateToShopHomePage
                // bound to this view model. It is rebuilt only when j(viewModel) reports true or
                // S() yields the empty marker, and is then cast from KFunction to a no-argument
                // function.
                val shopChanged = impl.j(viewModel)
                var shopRemembered = impl.S()
                if (shopChanged || shopRemembered === empty) {
                    shopRemembered = DelegatingFunctionReference(
                        0, viewModel, ShopInfoViewModel::class.java,
                        "navigateToShopHomePage", "navigateToShopHomePage()V", 0, 20
                    )
                    impl.p0(shopRemembered)
                }
                val shopFunction = shopRemembered as KFunction<*>
                impl.s(false)
                val onShop = shopFunction as () -> Unit
                impl.e0(-1668145930)
                val viewModelChanged = impl.j(viewModel)
                // The state field holds a Context in this branch. The ContextAction is rebuilt
                // when either check reports true. Because or evaluates both sides, j(context) runs
                // on every call even when the view model already changed.
                val context = state as Context
                val contextChanged = viewModelChanged or impl.j(context)
                var contextRemembered = impl.S()
                if (contextChanged || contextRemembered === empty) {
                    contextRemembered = ContextAction(18, viewModel, context)
                    impl.p0(contextRemembered)
                }
                val onContextAction = contextRemembered as () -> Unit
                impl.s(false)
                GuestInfoSections.shopSection(shop, onShop, onContextAction, composer, 0)
                // The divider starts from Modifier; the caller's modifier applies to the screen
                // column.
                val dividerWidth = J0_2.e(companion, 1.0f)
                impl.e0(-1599507308)
                val spacing = impl.l(ThemeLocals.localSpacing) as Spacing
                impl.s(false)
                // The divider starts from a full-width Modifier, takes the extra-large spacing
                // through c_2.G, and is drawn 2f thick in the separator color after the shop
                // section.
                val dividerModifier = androidx.compose.foundation.layout.c_2.G(dividerWidth, spacing.extraLarge, 0.0f, 2)
                impl.e0(1573113757)
                val dividerColors = impl.l(colorsLocal) as Colors
                impl.s(false)
                V1_2.f(dividerModifier, 2f, ThemeLocals.toColor(dividerColors.separator), composer, 48, 0)
                val details = viewModel.details
                // Details come from viewModel.details: its items feed the details section, and its
                // actions feed the action section below.
                GuestInfoSections.detailsSection(details.items, composer, 0)
                impl.e0(-1668125451)
                val actionChanged = impl.j(viewModel)
                var actionRemembered = impl.S()
                if (actionChanged || actionRemembered === empty) {
                    // ViewModelCallback(viewModel, 5) becomes the action handler, rebuilt only
                    // when j(viewModel) reports true or the slot holds the empty marker.
                    actionRemembered = ViewModelCallback(viewModel, 5)
                    impl.p0(actionRemembered)
                }
                val onAction = actionRemembered as (Any?) -> Unit
                impl.s(false)
                GuestInfoSections.actionSection(onAction, details.actions, composer, 0)
                // Closes the one column opened for this screen. Each node opened with i0 needs
                // exactly one matching s(true), so a nested layout added here needs its own close
                // before this one.
                impl.s(true)
                Unit
            }
        }
    }

    // Builds the contact form screen. A screen column holds a weighted form column followed by a
    // bottom column with the submit button. Every value comes from the ContactFormState in state,
    // and each field, link and checkbox is wired to the PrivacyLegalComponent in content through
    // handlers picked by an integer index. Five layout nodes are opened and then closed innermost
    // first: the checkbox column, the consent row, the form column, the bottom column and the
    // screen column.
    private fun buildUI(p1: Any?, p2: Any?, p3: Any?): Any {
        val shape = androidx.compose.ui.graphics.RectangleShape
        val empty = Composers.empty
        val padding = p1 as androidx.compose.foundation.layout.PaddingValues
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Same skip test as the shop screen. With changed = 6, the bits worth 2 and 4 are not both
        // clear, so the padding is not checked; 6 and 0x13 is 2, so the form is built.
        if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
            val skipping = composer as ComposerImpl
            if (skipping.H()) {
                skipping.Y()
                return Unit
            }
        }
        val keyboardLocal = androidx.compose.ui.platform.LocalSoftwareKeyboardController
        val impl = composer as ComposerImpl
        // The keyboard controller comes from LocalSoftwareKeyboardController and is passed into
        // the IME action handlers. h(keyboard) is part of their rebuild checks, so a different
        // controller causes those handlers to be rebuilt.
        val keyboard = impl.l(keyboardLocal) as SoftwareKeyboardController
        impl.e0(-798431654)
        // The focused-field holder starts at null and is created only when S() yields the empty
        // marker. It has no change check, so it does not depend on the component. The five
        // text-field FocusChangeHandler instances all share it.
        var focusedRemembered = impl.S()
        if (focusedRemembered === empty) {
            focusedRemembered = RuntimeSupport.mutableStateOf(null)
            impl.p0(focusedRemembered)
        }
        val focusedField = focusedRemembered as MutableState<*>
        impl.s(false)
        val focusManager = impl.l(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        val companion: Modifier.Companion = Modifier
        // The screen column starts from the caller's Modifier, passes the padding to c_2.D and
        // then J0_2.e with 1.0f, and paints the theme background with a RectangleShape.
        val screenModifier = androidx.compose.foundation.v_2.h(
            J0_2.e(androidx.compose.foundation.layout.c_2.D(modifier as Modifier, padding), 1.0f),
            ThemeLocals.toColor(AppTheme.colors(impl).background), shape
        )
        val top = androidx.compose.foundation.layout.Arrangement.Top
        val start = androidx.compose.ui.Alignment.Start
        val screenPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(top, start, impl, 0)
        val screenKeyHash = impl.R.hashCode()
        val screenLocals = impl.n()
        // The constructor and the four setter references captured around here are reused by every
        // nested node below. Each node still captures its own hash of R, local map and
        // materialized modifier just before it opens.
        val screenMaterialized = impl.materialize(screenModifier)
        val constructor = NodeOps.constructor
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        RuntimeSupport.set(impl, screenPolicy, setMeasurePolicy)
        val setLocalMap = NodeOps.setLocalMap
        RuntimeSupport.set(impl, screenLocals, setLocalMap)
        val setKeyHash = NodeOps.setKeyHash
        if (impl.Q || impl.S() != screenKeyHash) {
            ComposeOutlines.updateKeyHash(screenKeyHash, impl, screenKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.setModifier
        RuntimeSupport.set(impl, screenMaterialized, setModifier)
        val fullWidth = J0_2.e(companion, 1.0f)
        val topPadding = AppTheme.spacing(impl).medium
        // Form padding passes medium spacing for the first three spacing values and small spacing
        // for the last, applied through c_2.H to a full-width Modifier.
        val formPadding = androidx.compose.foundation.layout.c_2.H(
            fullWidth, AppTheme.spacing(impl).medium, topPadding,
            AppTheme.spacing(impl).medium, AppTheme.spacing(impl).small
        )
        if (!(1.0f > 0.0)) {
            Preconditions.illegalArgument("invalid weight; must be greater than zero")
        }
        // The form column gets LayoutWeightElement with weight 1.0 and fill set to true. Inside
        // the screen column it therefore takes the height left after the unweighted bottom column.
        // coerceAtMost leaves 1.0 unchanged.
        val formModifier = androidx.compose.foundation.v_2.w(
            formPadding.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)),
            androidx.compose.foundation.v_2.t(impl)
        )
        // The form column opens inside the still-open screen column, using the same sequence with
        // its own policy, locals and modifier.
        val formPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(top, start, impl, 0)
        val formKeyHash = impl.R.hashCode()
        val formLocals = impl.n()
        val formMaterialized = impl.materialize(formModifier)
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        RuntimeSupport.set(impl, formPolicy, setMeasurePolicy)
        RuntimeSupport.set(impl, formLocals, setLocalMap)
        if (impl.Q || impl.S() != formKeyHash) {
            ComposeOutlines.updateKeyHash(formKeyHash, impl, formKeyHash, setKeyHash)
        }
        RuntimeSupport.set(impl, formMaterialized, setModifier)
        val title = LocalizedStrings.current(impl).title()
        // Title and subtitle both use the headline style and full width. The title is colored with
        // the theme heading color, and the subtitle with Palette.Blue800.
        val titleStyle = AppTextStyle.copy(AppTheme.typography(impl).headline, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(impl).heading, false, false, 175)
        Texts.text(title, J0_2.e(companion, 1.0f), titleStyle, null, 0, 0, impl, 48, 56)
        val subtitle = LocalizedStrings.current(impl).subtitle()
        val subtitleStyle = AppTextStyle.copy(AppTheme.typography(impl).headline, null, 0.0f, 0.0f, 0.0f, Palette.Blue800.value, false, false, 175)
        Texts.text(subtitle, J0_2.e(companion, 1.0f), subtitleStyle, null, 0, 0, impl, 48, 56)
        val descriptionGap = AppTheme.spacing(impl).medium
        // Spacers in the form start from Modifier; whatever the caller supplied applies to the
        // screen column. The row spacer after the checkbox uses Modifier as well.
        val baseModifier: Modifier = companion
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, descriptionGap))
        Texts.text(
            LocalizedStrings.current(impl).description(), null,
            AppTextStyle.copy(AppTheme.typography(impl).body, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(impl).textSecondary, false, false, 175), null,
            0, 0, impl, 0, 58
        )
        // The sign-in link uses FormFieldHandler index 0. Elsewhere the indexes are: legal 1,
        // email 2, first name 3, last name 4, phone 5, postal code 6, terms 7 and privacy 8. Each
        // handler is rebuilt only when j(component) reports true or S() yields the empty marker.
        val signInText = LocalizedStrings.current(impl).signInLink()
        val signInStyle = AppTextStyle.copy(AppTheme.typography(impl).body, null, 0.0f, 0.0f, 0.0f, AppTheme.colors(impl).link, false, false, 175)
        impl.e0(464519221)
        val component = content as PrivacyLegalComponent
        val signInChanged = impl.j(component)
        var signInRemembered = impl.S()
        if (signInChanged || signInRemembered === empty) {
            signInRemembered = FormFieldHandler(component, 0)
            impl.p0(signInRemembered)
        }
        val onSignIn = signInRemembered as (Any?) -> Unit
        impl.s(false)
        LinkTexts.linkText(signInText, null, signInStyle, null, false, onSignIn, impl, 0, 26)
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).huge))
        // The form state is cast once, but every field value and error below is read from
        // formState.value again where it is used, so each read sees the state's value at that
        // moment.
        val formState = state as MutableState<*>

        // Email field
        val email = (formState.value as ContactFormState).email
        // Email section: change handler index 2, keyboard options from r_2.g with 6 as its first
        // argument, and a FocusKeyboardAction with index 0. That action is rebuilt when the focus
        // manager, the component or the keyboard check reports true; with or, all three checks run
        // each time.
        impl.e0(464526294)
        val emailChanged = impl.j(component)
        var emailRemembered = impl.S()
        if (emailChanged || emailRemembered === empty) {
            emailRemembered = FormFieldHandler(component, 2)
            impl.p0(emailRemembered)
        }
        val onEmailChange = emailRemembered as (Any?) -> Unit
        impl.s(false)
        val emailLabel = LocalizedStrings.current(impl).emailLabel()
        // Each error is nullable. A null error is what the completeness check near the submit
        // button counts as passing.
        val emailError = (formState.value as ContactFormState).emailError
        val emailOptions = com.squareup.picasso.r_2.g(6, 0, 123, impl, 464539475)
        val emailActionChanged = impl.j(focusManager) or impl.j(component) or impl.h(keyboard)
        var emailActionRemembered = impl.S()
        if (emailActionChanged || emailActionRemembered === empty) {
            emailActionRemembered = FocusKeyboardAction(focusManager, component, keyboard, 0)
            impl.p0(emailActionRemembered)
        }
        // The action handler is passed to r_2.f with false, null and 62, the same arguments every
        // field uses.
        val emailActions = com.squareup.picasso.r_2.f(impl, false, emailActionRemembered as (Any?) -> Unit, null, 62)
        impl.e0(464551385)
        val emailFocusChanged = impl.j(component)
        var emailFocusRemembered = impl.S()
        if (emailFocusChanged || emailFocusRemembered === empty) {
            emailFocusRemembered = FocusChangeHandler(component, focusedField, 0)
            impl.p0(emailFocusRemembered)
        }
        val onEmailFocus = emailFocusRemembered as (Any?) -> Unit
        impl.s(false)
        TextFieldComponents.textField(
            email, onEmailChange, emailLabel, false, false, null, emailError, false,
            false, false, emailOptions, emailActions, null, null, null, androidx.compose.ui.focus.c_2.u(companion, onEmailFocus),
            impl, 0, 6, 29624
        )
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).extraLarge))

        // First name field
        val firstName = (formState.value as ContactFormState).firstName
        // First name uses change index 3, ImeKeyboardAction index 0 and focus index 1. Like last
        // name, it passes null keyboard options.
        impl.e0(464580123)
        val firstNameChanged = impl.j(component)
        var firstNameRemembered = impl.S()
        if (firstNameChanged || firstNameRemembered === empty) {
            firstNameRemembered = FormFieldHandler(component, 3)
            impl.p0(firstNameRemembered)
        }
        val onFirstNameChange = firstNameRemembered as (Any?) -> Unit
        impl.s(false)
        val firstNameLabel = LocalizedStrings.current(impl).firstNameLabel()
        val firstNameError = (formState.value as ContactFormState).firstNameError
        impl.e0(464590774)
        val firstNameActionChanged = impl.j(component) or impl.h(keyboard)
        var firstNameActionRemembered = impl.S()
        if (firstNameActionChanged || firstNameActionRemembered === empty) {
            firstNameActionRemembered = ImeKeyboardAction(component, keyboard, 0)
            impl.p0(firstNameActionRemembered)
        }
        val firstNameActions = com.squareup.picasso.r_2.f(impl, false, firstNameActionRemembered as (Any?) -> Unit, null, 62)
        impl.e0(464600800)
        val firstNameFocusChanged = impl.j(component)
        var firstNameFocusRemembered = impl.S()
        if (firstNameFocusChanged || firstNameFocusRemembered === empty) {
            firstNameFocusRemembered = FocusChangeHandler(component, focusedField, 1)
            impl.p0(firstNameFocusRemembered)
        }
        val onFirstNameFocus = firstNameFocusRemembered as (Any?) -> Unit
        impl.s(false)
        TextFieldComponents.textField(
            firstName, onFirstNameChange, firstNameLabel, false, false, null, firstNameError, false,
            false, false, null, firstNameActions, null, null, null, androidx.compose.ui.focus.c_2.u(companion, onFirstNameFocus),
            impl, 0, 0, 30648
        )
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).extraLarge))

        // Last name field
        val lastName = (formState.value as ContactFormState).lastName
        // Last name mirrors first name, with change index 4, ImeKeyboardAction index 1 and focus
        // index 2.
        impl.e0(464629752)
        val lastNameChanged = impl.j(component)
        var lastNameRemembered = impl.S()
        if (lastNameChanged || lastNameRemembered === empty) {
            lastNameRemembered = FormFieldHandler(component, 4)
            impl.p0(lastNameRemembered)
        }
        val onLastNameChange = lastNameRemembered as (Any?) -> Unit
        impl.s(false)
        val lastNameLabel = LocalizedStrings.current(impl).lastNameLabel()
        val lastNameError = (formState.value as ContactFormState).lastNameError
        impl.e0(464640245)
        val lastNameActionChanged = impl.j(component) or impl.h(keyboard)
        var lastNameActionRemembered = impl.S()
        if (lastNameActionChanged || lastNameActionRemembered === empty) {
            lastNameActionRemembered = ImeKeyboardAction(component, keyboard, 1)
            impl.p0(lastNameActionRemembered)
        }
        val lastNameActions = com.squareup.picasso.r_2.f(impl, false, lastNameActionRemembered as (Any?) -> Unit, null, 62)
        impl.e0(464650237)
        val lastNameFocusChanged = impl.j(component)
        var lastNameFocusRemembered = impl.S()
        if (lastNameFocusChanged || lastNameFocusRemembered === empty) {
            lastNameFocusRemembered = FocusChangeHandler(component, focusedField, 2)
            impl.p0(lastNameFocusRemembered)
        }
        val onLastNameFocus = lastNameFocusRemembered as (Any?) -> Unit
        impl.s(false)
        TextFieldComponents.textField(
            lastName, onLastNameChange, lastNameLabel, false, false, null, lastNameError, false,
            false, false, null, lastNameActions, null, null, null, androidx.compose.ui.focus.c_2.u(companion, onLastNameFocus),
            impl, 0, 0, 30648
        )
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).extraLarge))

        // Phone number field
        val phoneNumber = (formState.value as ContactFormState).phoneNumber
        // Phone uses change index 5, options from r_2.g with 4 as its first argument, the second
        // FocusKeyboardAction (index 1) and focus index 3. It is the only field given
        // FormSingletons.trailingContent.
        impl.e0(464679548)
        val phoneChanged = impl.j(component)
        var phoneRemembered = impl.S()
        if (phoneChanged || phoneRemembered === empty) {
            phoneRemembered = FormFieldHandler(component, 5)
            impl.p0(phoneRemembered)
        }
        val onPhoneChange = phoneRemembered as (Any?) -> Unit
        impl.s(false)
        val phoneLabel = LocalizedStrings.current(impl).phoneLabel()
        val phoneError = (formState.value as ContactFormState).phoneNumberError
        val phoneOptions = com.squareup.picasso.r_2.g(4, 0, 123, impl, 464704210)
        val phoneActionChanged = impl.j(focusManager) or impl.j(component) or impl.h(keyboard)
        var phoneActionRemembered = impl.S()
        if (phoneActionChanged || phoneActionRemembered === empty) {
            phoneActionRemembered = FocusKeyboardAction(focusManager, component, keyboard, 1)
            impl.p0(phoneActionRemembered)
        }
        val phoneActions = com.squareup.picasso.r_2.f(impl, false, phoneActionRemembered as (Any?) -> Unit, null, 62)
        val phoneTrailing = FormSingletons.trailingContent
        impl.e0(464720422)
        val phoneFocusChanged = impl.j(component)
        var phoneFocusRemembered = impl.S()
        if (phoneFocusChanged || phoneFocusRemembered === empty) {
            phoneFocusRemembered = FocusChangeHandler(component, focusedField, 3)
            impl.p0(phoneFocusRemembered)
        }
        val onPhoneFocus = phoneFocusRemembered as (Any?) -> Unit
        impl.s(false)
        TextFieldComponents.textField(
            phoneNumber, onPhoneChange, phoneLabel, false, false, null, phoneError, false,
            false, false, phoneOptions, phoneActions, null, null, phoneTrailing, androidx.compose.ui.focus.c_2.u(companion, onPhoneFocus),
            impl, 0, 24582, 13240
        )
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).extraLarge))

        // Postal code field
        val postalCode = (formState.value as ContactFormState).postalCode
        // The postal label is uppercased with the default locale, so the result follows device
        // settings; under a Turkish locale, for example, a lowercase i becomes a dotted capital İ.
        val postalLabelText = LocalizedStrings.current(impl).postalCodeLabel()
        val locale = Locale.getDefault()
        val postalLabel = postalLabelText.uppercase(locale)
        // Postal code builds its options and its ImeKeyboardAction (index 2) before its focus
        // handler (index 4) and its change handler (index 6). The value passed to the text field
        // does not depend on that order.
        val postalOptions = com.squareup.picasso.r_2.g(8, 0, 123, impl, 464769204)
        val postalActionChanged = impl.j(component) or impl.h(keyboard)
        var postalActionRemembered = impl.S()
        if (postalActionChanged || postalActionRemembered === empty) {
            postalActionRemembered = ImeKeyboardAction(component, keyboard, 2)
            impl.p0(postalActionRemembered)
        }
        val postalActions = com.squareup.picasso.r_2.f(impl, false, postalActionRemembered as (Any?) -> Unit, null, 62)
        val postalError = (formState.value as ContactFormState).postalCodeError
        impl.e0(464780984)
        val postalFocusChanged = impl.j(component)
        var postalFocusRemembered = impl.S()
        if (postalFocusChanged || postalFocusRemembered === empty) {
            postalFocusRemembered = FocusChangeHandler(component, focusedField, 4)
            impl.p0(postalFocusRemembered)
        }
        val onPostalFocus = postalFocusRemembered as (Any?) -> Unit
        impl.s(false)
        val postalModifier = androidx.compose.ui.focus.c_2.u(companion, onPostalFocus)
        impl.e0(464749575)
        val postalChanged = impl.j(component)
        var postalRemembered = impl.S()
        if (postalChanged || postalRemembered === empty) {
            postalRemembered = FormFieldHandler(component, 6)
            impl.p0(postalRemembered)
        }
        val onPostalChange = postalRemembered as (Any?) -> Unit
        impl.s(false)
        TextFieldComponents.textField(
            postalCode, onPostalChange, postalLabel, false, false, null, postalError, false,
            false, false, postalOptions, postalActions, null, null, null, postalModifier, impl, 0, 6, 29624
        )
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(baseModifier, AppTheme.spacing(impl).extraLarge))

        // Consent row
        val rowPolicy: RowMeasurePolicy = C0_2.a(
            androidx.compose.foundation.layout.Arrangement.Start,
            androidx.compose.ui.Alignment.Top, impl, 0
        )
        // Consent row: a row with start arrangement and top alignment, opened with the bare
        // Modifier. A column inside it holds the checkbox, and the terms link follows in the row.
        val rowKeyHash = impl.R.hashCode()
        val rowLocals = impl.n()
        val rowMaterialized = impl.materialize(companion)
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        RuntimeSupport.set(impl, rowPolicy, setMeasurePolicy)
        RuntimeSupport.set(impl, rowLocals, setLocalMap)
        if (impl.Q || impl.S() != rowKeyHash) {
            ComposeOutlines.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
        }
        RuntimeSupport.set(impl, rowMaterialized, setModifier)
        val checkboxPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(top, start, impl, 0)
        val checkboxKeyHash = impl.R.hashCode()
        val checkboxLocals = impl.n()
        val checkboxMaterialized = impl.materialize(companion)
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        RuntimeSupport.set(impl, checkboxPolicy, setMeasurePolicy)
        RuntimeSupport.set(impl, checkboxLocals, setLocalMap)
        if (impl.Q || impl.S() != checkboxKeyHash) {
            ComposeOutlines.updateKeyHash(checkboxKeyHash, impl, checkboxKeyHash, setKeyHash)
        }
        RuntimeSupport.set(impl, checkboxMaterialized, setModifier)
        // The checkbox reads consentChecked from the current state. Its handler is
        // FocusChangeHandler index 5, which receives formState rather than the focused-field
        // holder and is rebuilt when the component or formState check reports true.
        val consentChecked = (formState.value as ContactFormState).consentChecked
        impl.e0(-608551703)
        val consentChanged = impl.j(component) or impl.h(formState)
        var consentRemembered = impl.S()
        if (consentChanged || consentRemembered === empty) {
            consentRemembered = FocusChangeHandler(component, formState, 5)
            impl.p0(consentRemembered)
        }
        val onConsentChange = consentRemembered as (Any?) -> Unit
        impl.s(false)
        Checkboxes.checkbox(null, null, consentChecked, 20.0f, 0L, 0L, onConsentChange, impl, 3072, 51)
        // Closes the checkbox column; the row stays open until the terms link has been emitted.
        impl.s(true)
        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, AppTheme.spacing(impl).small))
        val termsText = LocalizedStrings.current(impl).termsLink()
        // The terms text uses bodySmall with 20.0f in the fourth position of copy, as the consent,
        // privacy and legal texts also do, and the primary text color.
        val termsStyle = AppTextStyle.copy(AppTheme.typography(impl).bodySmall, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).textPrimary, false, false, 171)
        impl.e0(-2002726797)
        val termsChanged = impl.j(component)
        var termsRemembered = impl.S()
        if (termsChanged || termsRemembered === empty) {
            termsRemembered = FormFieldHandler(component, 7)
            impl.p0(termsRemembered)
        }
        val onTerms = termsRemembered as (Any?) -> Unit
        impl.s(false)
        LinkTexts.linkText(termsText, null, termsStyle, null, false, onTerms, impl, 0, 26)
        // Closes the consent row. The consent text, divider, privacy and legal blocks that follow
        // belong to the form column again.
        impl.s(true)

        androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, AppTheme.spacing(impl).medium))
        Texts.text(
            LocalizedStrings.current(impl).consentText(), null,
            AppTextStyle.copy(AppTheme.typography(impl).bodySmall, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).textSecondary, false, false, 171), null,
            0, 0, impl, 0, 58
        )
        // The divider modifier gets huge spacing in two of the positions of c_2.I. Its 1f
        // thickness is reused for the divider at the top of the bottom column.
        val dividerModifier = androidx.compose.foundation.layout.c_2.I(
            companion, 0.0f,
            AppTheme.spacing(impl).huge, 0.0f, AppTheme.spacing(impl).huge, 5
        )
        val dividerThickness = 1f
        V1_2.f(dividerModifier, dividerThickness, ThemeLocals.toColor(AppTheme.colors(impl).divider), impl, 48, 0)
        Texts.text(
            LocalizedStrings.current(impl).privacyTitle(), null,
            AppTextStyle.copy(AppTheme.typography(impl).label, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).textPrimary, false, false, 171), null,
            0, 0, impl, 0, 58
        )
        androidx.compose.foundation.layout.c_2.h(
            impl,
            androidx.compose.foundation.layout.c_2.I(
                companion, 0.0f, AppTheme.spacing(impl).small, 0.0f,
                AppTheme.spacing(impl).small, 5
            )
        )
        // The privacy link uses FormFieldHandler index 8, and the legal link further down uses
        // index 1. Each link sits under a label-styled title, with small spacing between them.
        val privacyText = LocalizedStrings.current(impl).privacyLink()
        val privacyStyle = AppTextStyle.copy(AppTheme.typography(impl).body, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).link, false, false, 171)
        impl.e0(464902041)
        val privacyChanged = impl.j(component)
        var privacyRemembered = impl.S()
        if (privacyChanged || privacyRemembered === empty) {
            privacyRemembered = FormFieldHandler(component, 8)
            impl.p0(privacyRemembered)
        }
        val onPrivacy = privacyRemembered as (Any?) -> Unit
        impl.s(false)
        LinkTexts.linkText(privacyText, null, privacyStyle, null, false, onPrivacy, impl, 0, 26)
        androidx.compose.foundation.layout.c_2.h(
            impl,
            androidx.compose.foundation.layout.c_2.I(companion, 0.0f, AppTheme.spacing(impl).huge, 0.0f, 0.0f, 13)
        )
        Texts.text(
            LocalizedStrings.current(impl).legalTitle(), null,
            AppTextStyle.copy(AppTheme.typography(impl).label, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).textPrimary, false, false, 171), null,
            0, 0, impl, 0, 58
        )
        androidx.compose.foundation.layout.c_2.h(
            impl,
            androidx.compose.foundation.layout.c_2.I(companion, 0.0f, AppTheme.spacing(impl).small, 0.0f, 0.0f, 13)
        )
        val legalText = LocalizedStrings.current(impl).legalLink()
        val legalStyle = AppTextStyle.copy(AppTheme.typography(impl).body, null, 0.0f, 20.0f, 0.0f, AppTheme.colors(impl).link, false, false, 171)
        impl.e0(464935386)
        val legalChanged = impl.j(component)
        var legalRemembered = impl.S()
        if (legalChanged || legalRemembered === empty) {
            legalRemembered = FormFieldHandler(component, 1)
            impl.p0(legalRemembered)
        }
        val onLegal = legalRemembered as (Any?) -> Unit
        impl.s(false)
        LinkTexts.linkText(legalText, null, legalStyle, null, false, onLegal, impl, 0, 26)
        // Closes the form column. The bottom section is therefore a sibling of the form inside the
        // screen column and is not part of the weighted area.
        impl.s(true)

        // Bottom section with the submit button
        val bottomPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
            top,
            androidx.compose.ui.Alignment.CenterHorizontally, impl, 48
        )
        // The bottom column centers its children horizontally, unlike the other columns here,
        // which align to the start.
        val bottomKeyHash = impl.R.hashCode()
        val bottomLocals = impl.n()
        val bottomMaterialized = impl.materialize(companion)
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(constructor)
        } else {
            impl.s0()
        }
        RuntimeSupport.set(impl, bottomPolicy, setMeasurePolicy)
        RuntimeSupport.set(impl, bottomLocals, setLocalMap)
        if (impl.Q || impl.S() != bottomKeyHash) {
            ComposeOutlines.updateKeyHash(bottomKeyHash, impl, bottomKeyHash, setKeyHash)
        }
        RuntimeSupport.set(impl, bottomMaterialized, setModifier)
        // Divider in the theme divider color with the same 1f thickness and no modifier, placed
        // above the submit button.
        V1_2.f(null, dividerThickness, ThemeLocals.toColor(AppTheme.colors(impl).divider), impl, 48, 1)
        val value = formState.value as ContactFormState
        // Complete when no field has an error and every field is filled in.
        val isComplete = value.emailError == null && value.firstNameError == null && value.lastNameError == null &&
            value.phoneNumberError == null && value.postalCodeError == null && value.email.length > 0 &&
            value.firstName.length > 0 && value.lastName.length > 0 && value.phoneNumber.length > 0 &&
            value.postalCode.length > 0
        // incomplete is true when consent is unchecked or any field is empty or has an error. For
        // example, all five fields filled and valid with consent false gives true; only consent
        // true with a complete form gives false. The value goes to primaryButton as its fifth
        // argument.
        val incomplete = !(formState.value as ContactFormState).consentChecked || !isComplete
        val buttonSize = ButtonSize.LargeDefault
        val submitLabel = LocalizedStrings.current(impl).submitLabel()
        val buttonModifier = androidx.compose.foundation.layout.c_2.E(J0_2.e(companion, 1.0f), AppTheme.spacing(impl).medium)
        impl.e0(464977573)
        val submitChanged = impl.j(component)
        var submitRemembered = impl.S()
        if (submitChanged || submitRemembered === empty) {
            // Submit uses SubmitHandler index 1 and is rebuilt on j(component) like the other
            // handlers. It is used as a no-argument function, while the FormFieldHandler ones take
            // one argument.
            submitRemembered = SubmitHandler(component, 1)
            impl.p0(submitRemembered)
        }
        val onSubmit = submitRemembered as () -> Unit
        impl.s(false)
        ButtonComponentsKt.primaryButton(buttonSize, submitLabel, buttonModifier, false, incomplete, onSubmit, impl, 6, 8)
        // The loading overlay reads component.loadingState on each call and is emitted after the
        // button, inside the bottom column.
        LoadingOverlays.overlay(null, component.loadingState, null, impl, 0, 5)
        androidx.compose.foundation.layout.c_2.h(
            impl,
            androidx.compose.foundation.layout.c_2.I(companion, 0.0f, AppTheme.spacing(impl).small, 0.0f, 0.0f, 13)
        )
        // Closes the bottom column and then the screen column, the last two of the five nodes
        // opened in this method.
        impl.s(true)
        impl.s(true)
        return Unit
    }

    // Builds a centered list-item column with two counter texts and six hyperlink buttons: three
    // under the default counter text pass false as the third argument, and three under the strong
    // counter text pass true. content must hold the default MutableIntState and state the strong
    // one, and modifier holds the String label shared by all six buttons.
    private fun buildCounterItem(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The H() check is folded into one condition with the bits, so Y() runs only when both
        // hold. With changed = 16 and H() false, the column is still built.
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val companion: Modifier = Modifier
            // The column takes the bare Modifier followed by J0_2.c, with centered arrangement and
            // horizontal centering.
            val fillSize = companion.then(J0_2.c)
            val policy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Center,
                androidx.compose.ui.Alignment.CenterHorizontally, composer, 54
            )
            val impl = composer as ComposerImpl
            val keyHash = impl.R.hashCode()
            val localMap = impl.n()
            val materialized = composer.materialize(fillSize)
            val constructor = NodeOps.constructor
            if (impl.B() == null) {
                RuntimeSupport.invalidApplier()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(constructor)
            } else {
                impl.s0()
            }
            RuntimeSupport.set(composer, policy, NodeOps.setMeasurePolicy)
            RuntimeSupport.set(composer, localMap, NodeOps.setLocalMap)
            val setKeyHash = NodeOps.setKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            RuntimeSupport.set(composer, materialized, NodeOps.setModifier)
            val largeGap = 20f
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, largeGap))
            // The counter text is rebuilt from the current intValue on each call; with intValue 3
            // it reads "Hyperlink Default Button Counter: 3".
            val defaultCounter = content as MutableIntState
            val defaultText = "Hyperlink Default Button Counter: " + defaultCounter.intValue
            val fontSize = TextUnits.sp(16)
            o3_2.b(
                defaultText, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                131062
            )
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, largeGap))
            // IncrementCounter(defaultCounter, 1) is created only when S() yields the empty
            // marker. There is no change check, so a different counter object passed on a later
            // call is never compared with the one already wrapped.
            impl.e0(1408352016)
            var defaultIncrement = impl.S()
            val empty = Composers.empty
            if (defaultIncrement === empty) {
                defaultIncrement = IncrementCounter(defaultCounter, 1)
                impl.p0(defaultIncrement)
            }
            val onDefaultClick = defaultIncrement as () -> Unit
            impl.s(false)
            // The label is cast to a nullable String, so null is accepted. Only the first button
            // of each set of three gets an IncrementCounter; the other two get t_2(4) handlers.
            val label = modifier as String?
            HyperlinkButtons.hyperlinkButton(null, label, false, null, false, false, onDefaultClick, composer, 1573248, 57)
            val smallGap = 8f
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, smallGap))
            impl.e0(1408358479)
            var secondDefault = impl.S()
            if (secondDefault === empty) {
                secondDefault = com.adobe.marketing.mobile.t_2(4)
                impl.p0(secondDefault)
            }
            val onSecondDefault = secondDefault as () -> Unit
            impl.s(false)
            // Within each set of three, the second button passes true in the sixth position and
            // the third passes true in the fifth, while the first passes false in both.
            HyperlinkButtons.hyperlinkButton(null, label, false, null, false, true, onSecondDefault, composer, 1769856, 25)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, smallGap))
            impl.e0(1408363247)
            var thirdDefault = impl.S()
            if (thirdDefault === empty) {
                thirdDefault = com.adobe.marketing.mobile.t_2(4)
                impl.p0(thirdDefault)
            }
            val onThirdDefault = thirdDefault as () -> Unit
            impl.s(false)
            HyperlinkButtons.hyperlinkButton(null, label, false, null, true, false, onThirdDefault, composer, 1597824, 41)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, largeGap))
            // The strong counter comes from the state field and is wired to IncrementCounter index
            // 2, mirroring the default set under the same rebuild rule.
            val strongCounter = state as MutableIntState
            o3_2.b(
                "Hyperlink Strong Button Counter: " + strongCounter.intValue, null, 0L, TextUnits.sp(16), null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062
            )
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, largeGap))
            impl.e0(1408377455)
            var strongIncrement = impl.S()
            if (strongIncrement === empty) {
                strongIncrement = IncrementCounter(strongCounter, 2)
                impl.p0(strongIncrement)
            }
            val onStrongClick = strongIncrement as () -> Unit
            impl.s(false)
            HyperlinkButtons.hyperlinkButton(null, label, true, null, false, false, onStrongClick, composer, 1573248, 57)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, smallGap))
            impl.e0(1408383855)
            var secondStrong = impl.S()
            if (secondStrong === empty) {
                secondStrong = com.adobe.marketing.mobile.t_2(4)
                impl.p0(secondStrong)
            }
            val onSecondStrong = secondStrong as () -> Unit
            impl.s(false)
            HyperlinkButtons.hyperlinkButton(null, label, true, null, false, true, onSecondStrong, composer, 1769856, 25)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, smallGap))
            impl.e0(1408388591)
            var thirdStrong = impl.S()
            if (thirdStrong === empty) {
                thirdStrong = com.adobe.marketing.mobile.t_2(4)
                impl.p0(thirdStrong)
            }
            val onThirdStrong = thirdStrong as () -> Unit
            impl.s(false)
            HyperlinkButtons.hyperlinkButton(null, label, true, null, true, false, onThirdStrong, composer, 1597824, 41)
            // Closes the single column opened for this item.
            impl.s(true)
        }
        return Unit
    }

    // Builds the rewards card list item. It reads the ReloadState from modifier and the expanded
    // flag from state, binds two GuestHomeComponent methods as callbacks, and passes everything to
    // RewardsComposables.ExtraSpacer. It opens no layout node, so it has no closing s(true).
    private fun buildRewardsCard(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as androidx.compose.foundation.lazy.LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            // modifier holds a ReloadState in this branch; loyaltyMember, rewardsCount and
            // reloadState are read from it on each call.
            val rewards = modifier as ReloadState
            val loyaltyMember = rewards.loyaltyMember
            val impl = composer as ComposerImpl
            impl.e0(1632551668)
            val comp = content as GuestHomeComponent
            // Both callbacks are references bound to the GuestHomeComponent, one to retryOnRewards
            // and one to onMyRewardsCardStateChanged. Each is rebuilt only when j(comp) reports
            // true or S() yields the empty marker, and each is cast from KFunction to a
            // no-argument function.
            val retryChanged = impl.j(comp)
            var retryRemembered = impl.S()
            val empty = Composers.empty
            if (retryChanged || retryRemembered === empty) {
                retryRemembered = DelegatingFunctionReference(0, comp, GuestHomeComponent::class.java, "retryOnRewards", "retryOnRewards()V", 0, 16)
                impl.p0(retryRemembered)
            }
            val retryFunction = retryRemembered as KFunction<*>
            impl.s(false)
            val onRetry = retryFunction as () -> Unit
            impl.e0(1632553953)
            val cardChanged = impl.j(comp)
            var cardRemembered = impl.S()
            if (cardChanged || cardRemembered === empty) {
                cardRemembered = DelegatingFunctionReference(
                    0, comp, GuestHomeComponent::class.java, "onMyRewardsCardStateChanged", "onMyRewardsCardStateChanged()V", 0,
                    17
                )
                impl.p0(cardRemembered)
            }
            val cardFunction = cardRemembered as KFunction<*>
            impl.s(false)
            val onCardStateChanged = cardFunction as () -> Unit
            // isExpanded is read from the MyRewardsCardState held in state, so state must be a
            // non-null MutableState of that type or the cast throws.
            val isExpanded = ((state as MutableState<*>).value as MyRewardsCardState).isExpanded
            RewardsComposables.ExtraSpacer(loyaltyMember, rewards.rewardsCount, rewards.reloadState, onRetry, onCardStateChanged, isExpanded, impl, 0)
        }
        return Unit
    }

    // Draws the card's remote image from the URL held in state, centered and scaled with
    // FillWidth. There is no skip test, so the image is emitted on every call, and p3 is converted
    // to Int without its value being used.
    private fun buildCardContent(p1: Any?, p2: Any?, p3: Any?): Any {
        p1 as androidx.compose.animation.w_2
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // A null URL is passed to remoteImage unchanged. The description falls back to an empty
        // string when the Video or its description is null.
        val url = (state as MutableState<*>).value as String?
        val video = content as Video?
        val description = video?.description ?: ""
        // The caller's Modifier must be non-null here; it is extended with J0_2.c before the image
        // uses it.
        val mod = (modifier as Modifier).then(J0_2.c)
        val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
        RemoteImages.remoteImage(url, description, mod, androidx.compose.ui.Alignment.Center, contentScale, 0.0f, null, null, composer, 27648, 992)
        return Unit
    }
}
