/*
 * Packs twenty-one composable bodies into one Function3 object. invoke switches on kind and either
 * composes the branch inline or passes its three arguments to a private body method; any kind
 * outside 0 to 19 falls to the rewards balance card. The four stored fields have no fixed type,
 * and each body casts them to what it needs, so the same field holds a view model in one kind and
 * a Modifier, list or MutableValue in another. A ContentLambda built with values that do not match
 * its kind fails with a ClassCastException at the first cast. In every branch p2 is the UiComposer
 * and p3 a Number of change bits, which most bodies test before composing, while p1 is a
 * PaddingValues for the screen bodies and the incoming Modifier for kind 11. Layout bodies open
 * nodes through beginNode or beginKeyedNode and end them with later calls on the same composer,
 * and each callback is rebuilt only when its key checks report a change or the slot read returns
 * Slots.empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import accountui.EmailActions
import actions.ConsentSubmit
import align.TextAlignment
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.F0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.t0_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.I2_2
import androidx.compose.material3.o3_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.A0_2
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.LocalCursorBlinkEnabled
import androidx.compose.ui.platform.LocalWindowInfo
import bag.BagItems
import bag.BagState
import bag.BagViewModel
import baglist.BagHeaders
import buttons.LoadingButtons
import cards.SwatchClick
import carousel.CarouselCallbacks
import cart.CartRepository
import catalog.CategoryViewModel
import app.checkout2.BillingAddressState
import checkout.CheckoutViewModel
import checkout.PickupState
import checkout.ShippingActions
import checkout.ShippingLoading
import app.checkout2.ShippingState
import checkout.ShippingViewModel
import checks.Requirements
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.Buttons
import com.dorsazo.bbw.ui.nativeCommerce.components.ProductLists
import com.dorsazo.bbw.ui.nativeCommerce.components.TextFields
import common.Dimensions
import common.IgnoreSelection
import common.RefreshContent
import common.TextContent
import consent.ConsentLinks
import consent.ConsentState
import consent.ConsentViewModel
import consentui.ConsentToggles
import coroutines.Scope
import designsystem.Checkboxes
import app.theme.DesignSystem
import designsystem.Labels
import designsystem.LinkTexts
import designsystem.Loaders
import designsystem.Painters
import designsystem.RemoteImages
import designsystem.SheetContents
import dropdowns.Dropdowns
import filters.FilterOptions
import forms.FormDefinition
import forms.FormValues
import gallery.GalleryCallbacks
import gestures.PointerInputs
import home.ColorSwatches
import home.HomeContent
import homefeed.FeedCallbacks
import homefeed.FeedContent
import homefeed.FeedError
import homefeed.FeedLoading
import homefeed.FeedState
import homefeed.FeedViewModel
import homefeed.ReloadStatus
import indicators.IndicatorStyle
import input.FieldValue
import input.OffsetMap
import lambdas.ComposableLambdas
import localization.Localized
import misc.NoOps
import modes.FlowMode
import node.NodeOps
import node.NodeSetter
import nodes.KeyHashes
import payment.PaymentViewModel
import paymentui.CardNumberFormat
import paymentui.FocusActions
import paymentui.PaymentActions
import paymentui.PaymentFieldUpdates
import products.BadgeInfo
import products.Product
import pullrefresh.PullRefresh
import refresh.ErrorToast
import refresh.RefreshActions
import refresh.ScrollToTop
import rewards.RewardsSection
import rewardsbalance.RewardsSummary
import rewardsbalance.RewardsViewModel
import rewardstate.RewardTexts
import rewardsui.Banners
import runtime.GroupSupport
import runtime.IntValue
import runtime.MutableValue
import runtime.RuntimeSupport
import runtime.Slots
import runtime.StateAction
import runtime.UiComposer
import androidx.compose.runtime.ValueHolder
import androidx.compose.ui.materialize
import screens.AddressSections
import screens.Badges
import screens.CardOverlays
import screens.Lists
import screens.Pagers
import screens.PaymentForms
import screens.RewardsCards
import screens.ScreenMath
import screens.StoreRows
import scrolling.ScrollSelection
import selection.SelectionRange
import settings.AppInfo
import sheets.SheetLambdas
import app.checkout.shippingmethod.ShippingMethod
import storelist.Store
import stores.SelectStore
import swatches.SwatchType
import text.TextAppearance
import app.tokens.AppColors
import theme.AppSpacing
import theme.ThemeKt
import uilambdas.CursorDrawing
import uilambdas.FocusClearing
import uilambdas.OptionSelection
import uilambdas.PagerPage
import updates.NodeUpdates
import validation.Validation
import java.util.Locale
import kotlin.reflect.KFunction0
import app.functions.*

/**
 * Lambda content for the compose block, one branch per case index.
 */
class ContentLambda(
    @JvmField val state: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val data: Any?,
    @JvmField val modifier: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    // Lets callers that hold a typed Modifier pass it first; the arguments are reordered into the
    // primary constructor, so both forms end with the same five fields and the same kind.
    constructor(
        modifier: androidx.compose.ui.Modifier,
        state: Any?,
        callbacks: Any?,
        data: Any?,
        kind: Int,
    ) : this(state, callbacks, data, modifier, kind)

    // Composes the card entry screen for kind 4. An outer column holds an inner column with the
    // title, the card image, the scan button, the accepted-card logos, the card number, name,
    // expiry month and year, the security code, a same-as-shipping checkbox and, while that box is
    // unchecked, the billing address block; after the inner column come a line in the divider
    // color and the submit button. state must be a PaymentViewModel, callbacks a
    // SoftwareKeyboardController, data a MutableValue holding the form and modifier a Modifier.
    private fun cardForm(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        // Only when both the 2 and 4 bits of changed (mask 6) are clear is the padding checked: 4
        // is ORed in when impl.h(padding) is true, 2 otherwise. If the caller already set either
        // bit, changed is kept as it is. Example: changed 16 with padding reported unchanged
        // becomes 18.
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        // Masking with 0x13 keeps the 16, 2 and 1 bits, and the whole body is replaced by impl.Y()
        // only when the result is exactly 18 (16 and 2 set, 1 clear) and impl.H() is also true.
        // With dirty 20, from padding reported changed, the mask gives 16, so the screen is
        // composed.
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            // The stored modifier is used only here: it goes with the padding into c_2.D and then
            // through J0_2.d to become the modifier of the outer column.
            val screen = J0_2.d(androidx.compose.foundation.layout.c_2.D(modifier as androidx.compose.ui.Modifier, padding))
            val vertical = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val screenPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
            // Opens the outer column. Every beginKeyedNode in this method is matched by a later
            // impl.u(). This one matches the last impl.u(), after the submit button, so the button
            // and the line above it end up inside this column and outside the inner one.
            beginKeyedNode(composer, impl, screenPolicy, screen, false)
            val companion = androidx.compose.ui.Modifier.P0_3
            val fullWidth = J0_2.f(companion)
            if (!(1.0f > 0.0)) {
                Requirements.fail("invalid weight; must be greater than zero")
            }
            // The inner column gets full width and a LayoutWeightElement with weight 1.0f, which
            // coerceAtMost leaves unchanged. In a column the weight gives it the height left over
            // by its siblings, here the line and the submit button. The result is then wrapped by
            // v_2.w with v_2.t(impl) and given horizontal spacing through c_2.G.
            val scrollArea = androidx.compose.foundation.layout.c_2.G(
                androidx.compose.foundation.v_2.w(
                    fullWidth.then(LayoutWeightElement(ScreenMath.coerceAtMost(1.0f, Float.MAX_VALUE), true)),
                    androidx.compose.foundation.v_2.t(impl),
                ),
                DesignSystem.spacing(impl).horizontalSpace(), 0.0f, 2,
            )
            val scrollPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, impl, 0)
            // Opens the inner column. Its matching impl.u() comes right after the optional billing
            // block and before the line and the submit button.
            beginKeyedNode(composer, impl, scrollPolicy, scrollArea, false)
            // Each label and field in this method calls Localized.strings(impl) again for its own
            // text, not one shared strings object.
            val title = Localized.strings(impl).formTitle()
            val titleStyle = TextAppearance.copy(
                DesignSystem.typography(impl).body, null, 0.0f, 0.0f, 0.0f,
                DesignSystem.colors(impl).headingColor(), false, false, 175,
            )
            Labels.label(
                title,
                androidx.compose.foundation.layout.c_2.I(companion, 0.0f, 0.0f, 0.0f, DesignSystem.spacing(impl).xLarge, 7),
                titleStyle, null, 0, 0, impl, 0, 56,
            )
            val cardPainter = Painters.painter(2131231326, impl, 0)
            val cardDescription = Localized.strings(impl).cardImageDescription()
            val imageWidth = J0_2.f(companion)
            val borderWidth = 1f
            val imageModifier = androidx.compose.foundation.layout.c_2.G(
                J0_2.g(
                    androidx.compose.foundation.v_2.i(
                        BorderKt.a(imageWidth, borderWidth, ThemeKt.parseColor("#1A1A1A"), androidx.compose.foundation.shape.d_2.a(8)),
                        ThemeKt.toColor(DesignSystem.colors(impl).surfaceColor()),
                    ),
                    52f,
                ),
                0.0f, DesignSystem.spacing(impl).horizontalSpace(), 1,
            )
            impl.e0(-1326077007)
            // The image click handler has no key. A NoOps(12) is built and handed to impl.p0 only
            // when impl.S() returns Slots.empty; otherwise the object that impl.S() returned is
            // used as it is.
            var imageClick = impl.S()
            // This one sentinel is compared by identity in every slot check of this method.
            val empty = Slots.empty
            if (imageClick === empty) {
                imageClick = NoOps(12)
                impl.p0(imageClick)
            }
            val onImageClick = imageClick as () -> Unit
            impl.v()
            // The card image is made clickable through v_2.l with the handler read from the slot
            // above, and no other modifier from the stored fields is involved.
            androidx.compose.foundation.v_2.c(
                cardPainter, cardDescription,
                androidx.compose.foundation.v_2.l(imageModifier, onImageClick, null, false, 15),
                null, null, 0.0f, null, impl, 0, 120,
            )
            val scanSize = ButtonSize.FullWidthDefault
            val scanLabel = Localized.strings(impl).scanCardLabel()
            val scanModifier = androidx.compose.foundation.layout.c_2.I(
                companion, 0.0f, DesignSystem.spacing(impl).buttonSpace(), 0.0f, DesignSystem.spacing(impl).fieldSpace(), 5,
            )
            impl.e0(-1326067183)
            // The scan button gets its own NoOps(12) in a separate slot from the image click,
            // although both are built the same way and neither has a key.
            var scanClick = impl.S()
            if (scanClick === empty) {
                scanClick = NoOps(12)
                impl.p0(scanClick)
            }
            val onScanClick = scanClick as () -> Unit
            impl.v()
            Buttons.button(scanSize, scanLabel, false, false, false, scanModifier, onScanClick, impl, 1572870, 28)
            val logosModifier = androidx.compose.foundation.layout.c_2.I(companion, 0.0f, DesignSystem.spacing(impl).rowSpace(), 0.0f, 0.0f, 13)
            val horizontal = androidx.compose.foundation.layout.Arrangement.Start
            val top = androidx.compose.ui.Alignment.Top
            val logosPolicy = C0_2.a(horizontal, top, impl, 0)
            // The logos row is opened with viaUpdates true, as are the other rows in this method;
            // only the two columns use false. Its impl.u() follows the fourth logo image.
            beginKeyedNode(composer, impl, logosPolicy, logosModifier, true)
            // The accepted-cards label and the four logo images below are composed in order inside
            // the row, with only the first image carrying a start spacing modifier.
            Labels.label(Localized.strings(impl).acceptedCardsLabel(), null, DesignSystem.typography(impl).bodyLarge, null, 0, 0, impl, 0, 58)
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131231408, impl, 0), Localized.strings(impl).brandLogoDescription(),
                androidx.compose.foundation.layout.c_2.I(companion, DesignSystem.spacing(impl).horizontalSpace(), 0.0f, 0.0f, 0.0f, 14),
                null, null, 0.0f, null, impl, 0, 120,
            )
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131230848, impl, 0), Localized.strings(impl).networkLogoDescription(),
                null, null, null, 0.0f, null, impl, 0, 124,
            )
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131231148, impl, 0), Localized.strings(impl).issuerLogoDescription(),
                null, null, null, 0.0f, null, impl, 0, 124,
            )
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131230912, impl, 0), Localized.strings(impl).partnerLogoDescription(),
                null, null, null, 0.0f, null, impl, 0, 124,
            )
            impl.u()
            // data must be a MutableValue. Every field below calls
            // PaymentForms.formState(formValues) afresh for its own value, not one snapshot kept
            // for the whole screen.
            val formValues = data as MutableValue
            // A missing card or a null card number shows as an empty field. The name on card and
            // security code below use the same fallback to an empty string.
            val cardNumber = PaymentForms.formState(formValues).card?.cardNumber ?: ""
            val cardNumberLabel = Localized.strings(impl).cardNumberLabel()
            val cardNumberModifier = androidx.compose.foundation.layout.c_2.I(
                J0_2.f(companion), 0.0f, DesignSystem.spacing(impl).fieldSpace(), 0.0f, 0.0f, 13,
            )
            val cardNumberOptions = com.squareup.picasso.r_2.g(4, 0, 123, impl, -1325986968)
            // callbacks must be a SoftwareKeyboardController. It is the key for every FocusActions
            // done-handler in this method, and each field passes its own second argument: 3 card
            // number, 4 name on card, 6 security code, 5 first name, 7 last name, 8 address line,
            // 9 second line, 1 city, 2 zip. A new field needs a number of its own and must not
            // reuse one of these.
            val keyboard = callbacks as SoftwareKeyboardController
            val numberKeyboardChanged = impl.h(keyboard)
            var numberDone = impl.S()
            // A new FocusActions is built when impl.h(keyboard) reports a change or the slot read
            // is Slots.empty; otherwise the object from impl.S() is passed on as the done-handler.
            if (numberKeyboardChanged || numberDone === empty) {
                numberDone = FocusActions(keyboard, 3)
                impl.p0(numberDone)
            }
            val onNumberDone = numberDone as (Any?) -> Unit
            impl.v()
            val cardNumberActions = androidx.compose.foundation.text.d0_2(onNumberDone, null, 62)
            impl.e0(-1326026812)
            // state must be a PaymentViewModel. Each PaymentFieldUpdates here is keyed on it
            // through impl.j, and its number is the one paired with its field in this method: 4
            // card number, 5 name on card, 6 security code, 0 same-as-shipping, 7 first name, 8
            // last name, 9 address line, 10 second line, 11 country, 1 city, 2 zip, 3 state.
            val paymentViewModel = state as PaymentViewModel
            val numberVmChanged = impl.j(paymentViewModel)
            var numberUpdate = impl.S()
            if (numberVmChanged || numberUpdate === empty) {
                numberUpdate = PaymentFieldUpdates(paymentViewModel, 4)
                impl.p0(numberUpdate)
            }
            val onNumberChange = numberUpdate as (Any?) -> Unit
            impl.v()
            // CardNumberFormat is passed only to the card number field; the other text fields pass
            // null in that position.
            TextFields.textField(
                cardNumber, onNumberChange, cardNumberLabel, false, false, null, null, false, false, false,
                cardNumberOptions, cardNumberActions, null, CardNumberFormat, null, cardNumberModifier,
                impl, 1572864, 3078, 21432,
            )
            // Same pattern as the card number: text with an empty fallback, a FocusActions
            // done-handler keyed on the keyboard, and a PaymentFieldUpdates change handler keyed
            // on the view model.
            val nameOnCard = PaymentForms.formState(formValues).card?.nameOnCard ?: ""
            val nameOnCardLabel = Localized.strings(impl).nameOnCardLabel()
            val nameOnCardModifier = androidx.compose.foundation.layout.c_2.I(
                J0_2.f(companion), 0.0f, DesignSystem.spacing(impl).fieldSpace(), 0.0f, 0.0f, 13,
            )
            impl.e0(-1325963000)
            val nameKeyboardChanged = impl.h(keyboard)
            var nameDone = impl.S()
            if (nameKeyboardChanged || nameDone === empty) {
                nameDone = FocusActions(keyboard, 4)
                impl.p0(nameDone)
            }
            val onNameDone = nameDone as (Any?) -> Unit
            impl.v()
            val nameOnCardActions = androidx.compose.foundation.text.d0_2(onNameDone, null, 62)
            impl.e0(-1325977912)
            val nameVmChanged = impl.j(paymentViewModel)
            var nameUpdate = impl.S()
            if (nameVmChanged || nameUpdate === empty) {
                nameUpdate = PaymentFieldUpdates(paymentViewModel, 5)
                impl.p0(nameUpdate)
            }
            val onNameChange = nameUpdate as (Any?) -> Unit
            impl.v()
            TextFields.textField(
                nameOnCard, onNameChange, nameOnCardLabel, false, false, null, null, false, false, false,
                null, nameOnCardActions, null, null, null, nameOnCardModifier, impl, 1572864, 0, 30648,
            )
            val expirationLabel = Localized.strings(impl).expirationLabel()
            val expirationStyle = DesignSystem.typography(impl).bodyStyle()
            Labels.label(
                expirationLabel,
                androidx.compose.foundation.layout.c_2.I(J0_2.f(companion), 0.0f, DesignSystem.spacing(impl).fieldSpace(), 0.0f, 0.0f, 13),
                expirationStyle, null, 0, 0, impl, 0, 56,
            )
            val expirationPolicy = C0_2.a(horizontal, top, impl, 0)
            // Opens the expiry row. It receives the bare companion modifier, not the full-width
            // modifier that the fields above use, and it is matched by the impl.u() after the year
            // dropdown.
            beginKeyedNode(composer, impl, expirationPolicy, companion, true)
            val rowScope = F0_2.a
            val months = PaymentForms.formState(formValues).months
            // An empty month string is shown as the localized month placeholder; a month with text
            // is shown unchanged.
            var month = PaymentForms.formState(formValues).card?.month
            impl.e0(-358979514)
            if (month != null && month.length == 0) {
                month = Localized.strings(impl).monthPlaceholder()
            }
            impl.v()
            val monthText = month.toString()
            val monthModifier = androidx.compose.foundation.layout.E0_2.b(rowScope, J0_2.f(companion), 1.0f)
            impl.e0(-358976945)
            var monthSelect = impl.S()
            // The month handler is an IgnoreSelection(12) built once, with no key. The year
            // handler below is built the same way with 13, so neither dropdown reaches the view
            // model through this method.
            if (monthSelect === empty) {
                monthSelect = IgnoreSelection(12)
                impl.p0(monthSelect)
            }
            val onMonthSelect = monthSelect as (Any?) -> Unit
            impl.v()
            Dropdowns.dropdown(monthModifier, null, months, monthText, false, null, onMonthSelect, null, impl, 1572864, 178)
            androidx.compose.material3.V1_2.m(null, 24f, 0L, impl, 48, 5)
            val years = PaymentForms.formState(formValues).years
            // The year follows the same rules as the month: an empty string becomes the localized
            // year placeholder, and the options list comes from the form's years.
            var year = PaymentForms.formState(formValues).card?.year
            impl.e0(-358963899)
            if (year != null && year.length == 0) {
                year = Localized.strings(impl).yearPlaceholder()
            }
            impl.v()
            val yearText = year.toString()
            val yearModifier = androidx.compose.foundation.layout.E0_2.b(rowScope, J0_2.f(companion), 1.0f)
            impl.e0(-358961361)
            var yearSelect = impl.S()
            if (yearSelect === empty) {
                yearSelect = IgnoreSelection(13)
                impl.p0(yearSelect)
            }
            val onYearSelect = yearSelect as (Any?) -> Unit
            impl.v()
            Dropdowns.dropdown(yearModifier, null, years, yearText, false, null, onYearSelect, null, impl, 1572864, 178)
            impl.u()
            // The security code has its own keyboard options from r_2.g and its own FocusActions
            // and PaymentFieldUpdates numbers, 6 in both cases.
            val securityCode = PaymentForms.formState(formValues).card?.securityCode ?: ""
            val securityCodeLabel = Localized.strings(impl).securityCodeLabel()
            val securityCodeModifier = androidx.compose.foundation.layout.c_2.I(
                J0_2.f(companion), 0.0f, DesignSystem.spacing(impl).fieldSpace(), 0.0f, 0.0f, 13,
            )
            val securityCodeOptions = com.squareup.picasso.r_2.g(4, 0, 123, impl, -1325890904)
            val codeKeyboardChanged = impl.h(keyboard)
            var codeDone = impl.S()
            if (codeKeyboardChanged || codeDone === empty) {
                codeDone = FocusActions(keyboard, 6)
                impl.p0(codeDone)
            }
            val onCodeDone = codeDone as (Any?) -> Unit
            impl.v()
            val securityCodeActions = androidx.compose.foundation.text.d0_2(onCodeDone, null, 62)
            impl.e0(-1325912410)
            val codeVmChanged = impl.j(paymentViewModel)
            var codeUpdate = impl.S()
            if (codeVmChanged || codeUpdate === empty) {
                codeUpdate = PaymentFieldUpdates(paymentViewModel, 6)
                impl.p0(codeUpdate)
            }
            val onCodeChange = codeUpdate as (Any?) -> Unit
            impl.v()
            TextFields.textField(
                securityCode, onCodeChange, securityCodeLabel, false, false, null, null, false, false, true,
                securityCodeOptions, securityCodeActions, null, null, null, securityCodeModifier,
                impl, 806879232, 6, 29112,
            )
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val checkboxModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, DesignSystem.spacing(impl).xxLarge, 1)
            val checkboxPolicy = C0_2.a(horizontal, centerVertically, impl, 48)
            // Opens the checkbox row with vertical centering. The checkbox and its label are the
            // row's only children, and the impl.u() after the label matches this call.
            beginKeyedNode(composer, impl, checkboxPolicy, checkboxModifier, true)
            val sameAsShipping = PaymentForms.formState(formValues).sameAsShipping
            impl.e0(-358914944)
            val toggleVmChanged = impl.j(paymentViewModel)
            var toggle = impl.S()
            // The toggle uses PaymentFieldUpdates with 0, keyed on the view model like the text
            // fields. Checking the box is what hides the billing block below, since that block
            // tests the same sameAsShipping flag.
            if (toggleVmChanged || toggle === empty) {
                toggle = PaymentFieldUpdates(paymentViewModel, 0)
                impl.p0(toggle)
            }
            val onToggle = toggle as (Any?) -> Unit
            impl.v()
            Checkboxes.checkbox(null, "", sameAsShipping, 16.0f, 0L, 0L, onToggle, impl, 3120, 49)
            val sameAsShippingLabel = Localized.strings(impl).sameAsShippingLabel()
            val sameAsShippingStyle = DesignSystem.typography(impl).bodyStyle()
            Labels.label(
                sameAsShippingLabel,
                androidx.compose.foundation.layout.c_2.I(companion, DesignSystem.spacing(impl).buttonSpace(), 0.0f, 0.0f, 0.0f, 14),
                sameAsShippingStyle, null, 0, 0, impl, 0, 56,
            )
            impl.u()
            impl.e0(-1325857492)
            // The billing address block is composed only while sameAsShipping is false. It reads
            // the flag again through formState, not the sameAsShipping value captured for the
            // checkbox.
            if (!PaymentForms.formState(formValues).sameAsShipping) {
                Labels.label(
                    Localized.strings(impl).billingAddressTitle(), null,
                    TextAppearance.copy(
                        DesignSystem.typography(impl).body, null, 0.0f, 0.0f, 0.0f,
                        DesignSystem.colors(impl).headingColor(), false, false, 175,
                    ),
                    null, 0, 0, impl, 0, 58,
                )
                PaymentForms.fieldDivider(DesignSystem.spacing(impl).fieldSpace(), impl, 0)
                // address() may be null. In that case each address field and dropdown below shows
                // an empty string or the select placeholder.
                val firstName = PaymentForms.formState(formValues).address()?.firstName ?: ""
                val firstNameLabel = Localized.strings(impl).firstNameLabel()
                val firstNameModifier = J0_2.f(companion)
                impl.e0(-1325830000)
                val firstKeyboardChanged = impl.h(keyboard)
                var firstDone = impl.S()
                if (firstKeyboardChanged || firstDone === empty) {
                    firstDone = FocusActions(keyboard, 5)
                    impl.p0(firstDone)
                }
                val onFirstDone = firstDone as (Any?) -> Unit
                impl.v()
                val firstNameActions = androidx.compose.foundation.text.d0_2(onFirstDone, null, 62)
                impl.e0(-1325844501)
                val firstVmChanged = impl.j(paymentViewModel)
                var firstUpdate = impl.S()
                if (firstVmChanged || firstUpdate === empty) {
                    firstUpdate = PaymentFieldUpdates(paymentViewModel, 7)
                    impl.p0(firstUpdate)
                }
                val onFirstChange = firstUpdate as (Any?) -> Unit
                impl.v()
                TextFields.textField(
                    firstName, onFirstChange, firstNameLabel, false, false, null, null, false, false, false,
                    null, firstNameActions, null, null, null, firstNameModifier, impl, 1572864, 196608, 30648,
                )
                // fieldDivider is called between consecutive address fields with 0.0f; only the
                // first call, under the billing title, passes the field spacing.
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val lastName = PaymentForms.formState(formValues).address()?.lastName ?: ""
                val lastNameLabel = Localized.strings(impl).lastNameLabel()
                val lastNameModifier = J0_2.f(companion)
                impl.e0(-1325804560)
                val lastKeyboardChanged = impl.h(keyboard)
                var lastDone = impl.S()
                if (lastKeyboardChanged || lastDone === empty) {
                    lastDone = FocusActions(keyboard, 7)
                    impl.p0(lastDone)
                }
                val onLastDone = lastDone as (Any?) -> Unit
                impl.v()
                val lastNameActions = androidx.compose.foundation.text.d0_2(onLastDone, null, 62)
                impl.e0(-1325818998)
                val lastVmChanged = impl.j(paymentViewModel)
                var lastUpdate = impl.S()
                if (lastVmChanged || lastUpdate === empty) {
                    lastUpdate = PaymentFieldUpdates(paymentViewModel, 8)
                    impl.p0(lastUpdate)
                }
                val onLastChange = lastUpdate as (Any?) -> Unit
                impl.v()
                TextFields.textField(
                    lastName, onLastChange, lastNameLabel, false, false, null, null, false, false, false,
                    null, lastNameActions, null, null, null, lastNameModifier, impl, 1572864, 196608, 30648,
                )
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val addressLine = PaymentForms.formState(formValues).address()?.addressLine1 ?: ""
                val addressLineLabel = Localized.strings(impl).addressLineLabel()
                val addressLineModifier = J0_2.f(companion)
                impl.e0(-1325779440)
                val lineKeyboardChanged = impl.h(keyboard)
                var lineDone = impl.S()
                if (lineKeyboardChanged || lineDone === empty) {
                    lineDone = FocusActions(keyboard, 8)
                    impl.p0(lineDone)
                }
                val onLineDone = lineDone as (Any?) -> Unit
                impl.v()
                val addressLineActions = androidx.compose.foundation.text.d0_2(onLineDone, null, 62)
                impl.e0(-1325793394)
                val lineVmChanged = impl.j(paymentViewModel)
                var lineUpdate = impl.S()
                if (lineVmChanged || lineUpdate === empty) {
                    lineUpdate = PaymentFieldUpdates(paymentViewModel, 9)
                    impl.p0(lineUpdate)
                }
                val onLineChange = lineUpdate as (Any?) -> Unit
                impl.v()
                TextFields.textField(
                    addressLine, onLineChange, addressLineLabel, false, false, null, null, false, false, false,
                    null, addressLineActions, null, null, null, addressLineModifier, impl, 1572864, 196608, 30648,
                )
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val secondLine = PaymentForms.formState(formValues).address()?.addressLine2 ?: ""
                val secondLineLabel = Localized.strings(impl).secondAddressLineLabel()
                val secondLineModifier = J0_2.f(companion)
                impl.e0(-1325752592)
                val secondKeyboardChanged = impl.h(keyboard)
                var secondDone = impl.S()
                if (secondKeyboardChanged || secondDone === empty) {
                    secondDone = FocusActions(keyboard, 9)
                    impl.p0(secondDone)
                }
                val onSecondDone = secondDone as (Any?) -> Unit
                impl.v()
                val secondLineActions = androidx.compose.foundation.text.d0_2(onSecondDone, null, 62)
                impl.e0(-1325768306)
                val secondVmChanged = impl.j(paymentViewModel)
                var secondUpdate = impl.S()
                if (secondVmChanged || secondUpdate === empty) {
                    secondUpdate = PaymentFieldUpdates(paymentViewModel, 10)
                    impl.p0(secondUpdate)
                }
                val onSecondChange = secondUpdate as (Any?) -> Unit
                impl.v()
                // Only the second address line passes true in the fourth position, with changed
                // values different from the other address fields.
                TextFields.textField(
                    secondLine, onSecondChange, secondLineLabel, true, false, null, null, false, false, false,
                    null, secondLineActions, null, null, null, secondLineModifier, impl, 1575936, 196608, 30640,
                )
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val countryLabel = Localized.strings(impl).countryLabel()
                val countries = PaymentForms.formState(formValues).countries
                var country = PaymentForms.formState(formValues).address()?.country
                impl.e0(-1325734634)
                // An empty country becomes the localized select placeholder. The state dropdown in
                // the zip row uses the same placeholder.
                if (country != null && country.length == 0) {
                    country = Localized.strings(impl).selectPlaceholder()
                }
                impl.v()
                val countryText = country.toString()
                val countryModifier = J0_2.f(companion)
                impl.e0(-1325740535)
                val countryVmChanged = impl.j(paymentViewModel)
                var countrySelect = impl.S()
                if (countryVmChanged || countrySelect === empty) {
                    // The country dropdown's selection handler is PaymentFieldUpdates with 11,
                    // keyed on the view model. This is the only dropdown on this screen whose
                    // choice reaches the view model with a label passed.
                    countrySelect = PaymentFieldUpdates(paymentViewModel, 11)
                    impl.p0(countrySelect)
                }
                val onCountrySelect = countrySelect as (Any?) -> Unit
                impl.v()
                Dropdowns.dropdown(countryModifier, countryLabel, countries, countryText, false, null, onCountrySelect, null, impl, 6, 176)
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val city = PaymentForms.formState(formValues).address()?.city ?: ""
                val cityLabel = Localized.strings(impl).cityLabel()
                val cityModifier = J0_2.f(companion)
                impl.e0(-1325707664)
                val cityKeyboardChanged = impl.h(keyboard)
                var cityDone = impl.S()
                if (cityKeyboardChanged || cityDone === empty) {
                    cityDone = FocusActions(keyboard, 1)
                    impl.p0(cityDone)
                }
                val onCityDone = cityDone as (Any?) -> Unit
                impl.v()
                val cityActions = androidx.compose.foundation.text.d0_2(onCityDone, null, 62)
                impl.e0(-1325721274)
                val cityVmChanged = impl.j(paymentViewModel)
                var cityUpdate = impl.S()
                if (cityVmChanged || cityUpdate === empty) {
                    cityUpdate = PaymentFieldUpdates(paymentViewModel, 1)
                    impl.p0(cityUpdate)
                }
                val onCityChange = cityUpdate as (Any?) -> Unit
                impl.v()
                TextFields.textField(
                    city, onCityChange, cityLabel, false, false, null, null, false, false, false,
                    null, cityActions, null, null, null, cityModifier, impl, 1572864, 196608, 30648,
                )
                PaymentForms.fieldDivider(0.0f, impl, 1)
                val zipRowPolicy = C0_2.a(horizontal, top, impl, 0)
                // Opens the row that puts the zip field and the state dropdown side by side. It
                // exists only inside the billing block, and its impl.u() is the one right after
                // the state dropdown.
                beginKeyedNode(composer, impl, zipRowPolicy, companion, true)
                val zipCode = PaymentForms.formState(formValues).address()?.zipCode ?: ""
                val zipCodeLabel = Localized.strings(impl).zipCodeLabel()
                val zipCodeModifier = androidx.compose.foundation.layout.E0_2.b(rowScope, J0_2.f(companion), 1.0f)
                impl.e0(-358716425)
                val zipKeyboardChanged = impl.h(keyboard)
                var zipDone = impl.S()
                if (zipKeyboardChanged || zipDone === empty) {
                    zipDone = FocusActions(keyboard, 2)
                    impl.p0(zipDone)
                }
                val onZipDone = zipDone as (Any?) -> Unit
                impl.v()
                val zipCodeActions = androidx.compose.foundation.text.d0_2(onZipDone, null, 62)
                // The zip field's keyboard options come from r_2.g with 3 as the first argument,
                // while the card number and security code fields pass 4.
                val zipCodeOptions = com.squareup.picasso.r_2.g(3, 0, 123, impl, -358733040)
                val zipVmChanged = impl.j(paymentViewModel)
                var zipUpdate = impl.S()
                if (zipVmChanged || zipUpdate === empty) {
                    zipUpdate = PaymentFieldUpdates(paymentViewModel, 2)
                    impl.p0(zipUpdate)
                }
                val onZipChange = zipUpdate as (Any?) -> Unit
                impl.v()
                TextFields.textField(
                    zipCode, onZipChange, zipCodeLabel, false, false, null, null, false, false, false,
                    zipCodeOptions, zipCodeActions, null, null, null, zipCodeModifier, impl, 1572864, 6, 29624,
                )
                PaymentForms.fieldSpacer(0.0f, impl, 0)
                // The state label is read from the strings object's state property, not through a
                // function call as the other labels are.
                val stateLabel = Localized.strings(impl).state
                val states = PaymentForms.formState(formValues).states
                var selectedState = PaymentForms.formState(formValues).address()?.state
                impl.e0(-358695243)
                if (selectedState != null && selectedState.length == 0) {
                    selectedState = Localized.strings(impl).selectPlaceholder()
                }
                impl.v()
                val stateText = selectedState.toString()
                val stateModifier = androidx.compose.foundation.layout.E0_2.b(rowScope, J0_2.f(companion), 1.0f)
                impl.e0(-358690802)
                val stateVmChanged = impl.j(paymentViewModel)
                var stateSelect = impl.S()
                if (stateVmChanged || stateSelect === empty) {
                    stateSelect = PaymentFieldUpdates(paymentViewModel, 3)
                    impl.p0(stateSelect)
                }
                val onStateSelect = stateSelect as (Any?) -> Unit
                impl.v()
                Dropdowns.dropdown(stateModifier, stateLabel, states, stateText, false, null, onStateSelect, null, impl, 0, 176)
                impl.u()
                androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, 50f))
            }
            impl.v()
            impl.u()
            // This line sits outside the inner column, between it and the submit button, so it
            // stays in place whatever the inner column holds.
            androidx.compose.material3.V1_2.f(J0_2.f(companion), borderWidth, ThemeKt.toColor(DesignSystem.colors(impl).dividerColor()), impl, 54, 0)
            val submitStyle = ButtonStyle.LargeDefault
            // The submit label depends on the ordinal of the view model's FlowMode: 0 gives the
            // continue label, 1 the save label, and any other ordinal ends in the throw. Adding a
            // FlowMode constant needs a branch here and in kind 5.
            val mode = paymentViewModel.mode as FlowMode
            impl.e0(-351581038)
            val ordinal = mode.ordinal
            val submitLabel: String
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw com.squareup.picasso.r_2.c(-1712938888, impl, false)
                }
                impl.e0(-1712935019)
                submitLabel = Localized.strings(impl).saveLabel()
                impl.s(false)
            } else {
                impl.e0(-1712936896)
                submitLabel = Localized.strings(impl).continueLabel()
                impl.s(false)
            }
            impl.s(false)
            val submitModifier = androidx.compose.foundation.layout.c_2.E(J0_2.f(companion), DesignSystem.spacing(impl).horizontalSpace())
            impl.e0(679847727)
            val submitVmChanged = impl.j(paymentViewModel)
            var submit = impl.S()
            if (submitVmChanged || submit === empty) {
                // The submit handler is PaymentActions with 1, keyed on the view model, and is
                // passed to primaryButton below.
                submit = PaymentActions(paymentViewModel, 1)
                impl.p0(submit)
            }
            val onSubmit = submit as () -> Unit
            impl.v()
            Buttons.primaryButton(submitStyle, submitLabel, submitModifier, false, false, onSubmit, impl, 6, 24)
            impl.u()
        }
        return Unit
    }

    // Composes the feed screen for kind 9. A filled box and a column inside it both receive the
    // theme background color. The column holds a loader while the feed status is FeedLoading, a
    // pull-to-refresh box with HomeContent when it is FeedError, and a pull-to-refresh box with
    // RefreshContent plus a toast effect when it is FeedContent. state is the FeedViewModel,
    // callbacks the MutableValue holding the FeedState, data the FeedCallbacks and modifier the
    // outer Modifier.
    private fun feedScreen(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            // The padding is passed twice: once with the stored modifier into c_2.D, and again as
            // the second argument of c_2.q.
            val content = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.D(modifier as androidx.compose.ui.Modifier, padding), padding,
            )
            val fill = J0_2.c
            val filled = content.then(fill)
            impl.e0(1573113757)
            val localColors = ThemeKt.LocalColors
            // The theme colors are read from ThemeKt.LocalColors inside their own group, opened
            // with impl.e0 and ended with impl.s(false). The column below repeats the read the
            // same way.
            val colors = impl.l(localColors) as AppColors
            impl.s(false)
            val background = ThemeKt.toColor(colors.background)
            val rectangle = androidx.compose.ui.graphics.RectangleShape
            val boxModifier = androidx.compose.foundation.v_2.h(filled, background, rectangle)
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            // Opens the box. The box and the column opened below are matched by the two
            // impl.s(true) calls at the end of the composed branch.
            beginNode(composer, impl, boxPolicy, boxModifier)
            val columnFill = androidx.compose.ui.Modifier.P0_3.then(fill)
            impl.e0(1573113757)
            val columnColors = impl.l(localColors) as AppColors
            impl.s(false)
            val columnModifier = androidx.compose.foundation.v_2.h(columnFill, ThemeKt.toColor(columnColors.background), rectangle)
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0,
            )
            beginNode(composer, impl, columnPolicy, columnModifier)
            val feed: ValueHolder = callbacks as MutableValue
            // The status is read once per call. Any status that is none of FeedLoading, FeedError
            // or FeedContent ends in the throw of the last branch.
            val status = (feed.value as FeedState).status
            if (status is FeedLoading) {
                impl.e0(1596337366)
                Loaders.loader(null, composer, 0, 1)
                impl.s(false)
            } else {
                val isError = status is FeedError
                val empty = Slots.empty
                val feedViewModel = state as FeedViewModel
                if (isError) {
                    impl.e0(-2053070340)
                    impl.e0(1596341023)
                    val retryVmChanged = impl.j(feedViewModel)
                    var retry = impl.S()
                    if (retryVmChanged || retry === empty) {
                        // The error branch has two callbacks on the same view model,
                        // RefreshActions with 0 for e_2.d and with 1 for the pull-to-refresh box.
                        // Each is kept in its own slot and rebuilt when impl.j reports the view
                        // model changed.
                        retry = RefreshActions(feedViewModel, 0)
                        impl.p0(retry)
                    }
                    val onRetry = retry as () -> Unit
                    impl.s(false)
                    com.bumptech.glide.e_2.d(onRetry, composer, 0)
                    impl.e0(1596344668)
                    val refreshVmChanged = impl.j(feedViewModel)
                    var refresh = impl.S()
                    if (refreshVmChanged || refresh === empty) {
                        refresh = RefreshActions(feedViewModel, 1)
                        impl.p0(refresh)
                    }
                    val onRefresh = refresh as () -> Unit
                    impl.s(false)
                    // The refreshing flag is true only when the error's reload equals
                    // ReloadStatus.RELOADING. The content is a remembered
                    // HomeContent(feedViewModel, 2) with its own key number.
                    PullRefresh.box(
                        onRefresh, (status as FeedError).reload == ReloadStatus.RELOADING,
                        ComposableLambdas.remember(-1086575314, HomeContent(feedViewModel, 2), composer), composer, 384,
                    )
                    impl.s(false)
                } else {
                    if (status !is FeedContent) {
                        throw com.squareup.picasso.r_2.c(1596337373, impl, false)
                    }
                    impl.e0(-2052493182)
                    impl.e0(1596359229)
                    val pullVmChanged = impl.j(feedViewModel)
                    var pullRefresh = impl.S()
                    if (pullVmChanged || pullRefresh === empty) {
                        // The pull action is a bound method reference to onPullAndRefresh, kept in
                        // a slot and replaced when the view model check reports a change.
                        pullRefresh = feedViewModel::onPullAndRefresh
                        impl.p0(pullRefresh)
                    }
                    val onPull = pullRefresh as KFunction0<Unit>
                    impl.s(false)
                    val reload = status.reload
                    // RefreshContent receives the status, the view model, the FeedCallbacks from
                    // data and the feed holder itself, so the content can read the feed without
                    // going through this method.
                    PullRefresh.box(
                        onPull, reload == ReloadStatus.RELOADING,
                        ComposableLambdas.remember(
                            139090479, RefreshContent(status, feedViewModel, data as FeedCallbacks, feed, 2), composer,
                        ),
                        composer, 384,
                    )
                    val message = Localized.strings(composer).errorMessage()
                    impl.e0(1596414709)
                    // The toast callback is keyed on three values: the status object, the view
                    // model and the localized error message. A change to any of them builds a new
                    // ErrorToast.
                    val toastKeysChanged = impl.j(status) or impl.j(feedViewModel) or impl.h(message)
                    var toast = impl.S()
                    if (toastKeysChanged || toast === empty) {
                        toast = ErrorToast(status, feedViewModel, message, null)
                        impl.p0(toast)
                    }
                    val showToast = toast as Function2<Any?, Any?, Any?>
                    impl.s(false)
                    // The effect is handed the reload value from the status as its key, together
                    // with the ErrorToast built above.
                    RuntimeSupport.launchedEffectFor(composer, reload, showToast)
                    impl.s(false)
                }
            }
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Composes a swatch tile for kind 10, clipped to the shape held in state. When callbacks is
    // SwatchType.TEXTURE and the product's swatch has an imageUrl, a remote image is shown;
    // otherwise a box filled with the brush from modifier is shown, and only if that brush is
    // non-null. CardOverlays.overlay for the product is composed after either case in the same
    // box.
    private fun swatchCard(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        // With no padding argument the check masks changed with 0x11 directly. Only 16 with
        // impl.H() true leads to impl.Y(); changed 17 or 0 always composes.
        if ((changed and 0x11) == 16 && impl.H()) {
            impl.Y()
        } else {
            val base = androidx.compose.ui.Modifier.P0_3
            val fill = J0_2.c
            val filled = base.then(fill)
            val shape = state as androidx.compose.foundation.shape.c_2
            val clipped = androidx.compose.ui.draw.g_2.b(filled, shape)
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            beginNode(composer, impl, boxPolicy, clipped)
            val texture = SwatchType.TEXTURE
            val type = callbacks as SwatchType
            val product = data as Product
            val swatch = product.swatch
            // Both conditions are needed: a TEXTURE type with no image URL falls through to the
            // brush branch, and so does a non-texture type with a URL.
            if (type == texture && swatch?.imageUrl != null) {
                impl.e0(-1616831103)
                // The image reuses the fill and the clip shape of the outer box, with
                // ContentScale.Fit and an empty content description.
                RemoteImages.image(
                    swatch!!.imageUrl.toString(), "", androidx.compose.ui.draw.g_2.b(base.then(fill), shape), 0,
                    androidx.compose.ui.layout.ContentScale.Fit, null, 0.0f, false, null, composer, 24624, 488,
                )
                impl.s(false)
            } else {
                impl.e0(-1616242816)
                // Here the modifier field carries a nullable brush, not a Modifier. A null brush
                // leaves the tile empty apart from the overlay.
                val brush = modifier as androidx.compose.ui.graphics.o_2?
                if (brush != null) {
                    androidx.compose.foundation.layout.u_2.a(
                        androidx.compose.foundation.v_2.g(base.then(fill), brush, shape, 4), composer, 0,
                    )
                }
                impl.s(false)
            }
            CardOverlays.overlay(product, composer, 0)
            impl.s(true)
        }
        return Unit
    }

    // Builds the cursor Modifier for kind 11 and returns it, the one branch whose result is not
    // Unit. The drawing modifier is produced only when four checks pass: a() on the A0_2 from
    // LocalWindowInfo, b() on the LegacyTextFieldState in callbacks, a collapsed selection in the
    // FieldValue held in data, and visible. Otherwise Modifier.P0_3 is returned. state is the
    // cursor brush and modifier the OffsetMap.
    private fun cursorModifier(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val base = scope as androidx.compose.ui.Modifier
        val composer = composerParam as UiComposer
        (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        impl.e0(-84507373)
        // The blink setting from LocalCursorBlinkEnabled keys the CursorAnimationState. A new
        // state object is built when impl.i(animate) is true or the slot read is Slots.empty.
        val animate = impl.l(LocalCursorBlinkEnabled) as Boolean
        val animateChanged = impl.i(animate)
        var remembered = impl.S()
        val empty = Slots.empty
        if (animateChanged || remembered === empty) {
            remembered = CursorAnimationState(animate)
            impl.p0(remembered)
        }
        val cursorState = remembered as CursorAnimationState
        val brush = state as androidx.compose.ui.graphics.o_2
        val visible = !(brush is SolidColor && brush.b() == 16L)
        val result: androidx.compose.ui.Modifier
        if ((impl.l(LocalWindowInfo) as A0_2).a() &&
            (callbacks as LegacyTextFieldState).b() &&
            SelectionRange.isCollapsed((data as FieldValue).selection) &&
            visible
        ) {
            val fieldState = callbacks as LegacyTextFieldState
            val value = data as FieldValue
            impl.e0(-707487962)
            // The selection is wrapped in a SelectionRange so it can serve as a key for the blink
            // effect next to the text.
            val selection = SelectionRange(value.selection)
            val stateChanged = impl.j(cursorState)
            var blink = impl.S()
            // The blink runner t0_2 is keyed only on the cursor animation state, so it is built
            // again only when that state object is replaced.
            if (stateChanged || blink === empty) {
                blink = t0_2(cursorState, null)
                impl.p0(blink)
            }
            val runBlink = blink as Function2<Any?, Any?, Any?>
            // The blink effect is handed value.text and the wrapped selection as its keys,
            // together with the runner built above.
            RuntimeSupport.launchedEffect(value.text, selection, runBlink, impl)
            // The drawing callback has five keys: the animation state, the OffsetMap, the
            // FieldValue, the field state and the brush. A change in any of them builds a new
            // CursorDrawing.
            val keysChanged = impl.j(cursorState) or impl.j(modifier as OffsetMap) or impl.h(value) or impl.j(fieldState)
            val anyChanged = impl.h(brush) or keysChanged
            var draw = impl.S()
            if (anyChanged || draw === empty) {
                // CursorDrawing reads its arguments from the fields again instead of the local
                // copies, with 7 as its last argument.
                draw = CursorDrawing(
                    cursorState, modifier as OffsetMap, data as FieldValue, fieldState,
                    state as androidx.compose.ui.graphics.o_2, 7,
                )
                impl.p0(draw)
            }
            // The draw callback is attached to the incoming scope modifier through g_2.f, and the
            // result becomes this branch's return value.
            result = androidx.compose.ui.draw.g_2.f(base, draw as (Any?) -> Unit)
            impl.s(false)
        } else {
            impl.e0(-705473241)
            impl.s(false)
            result = androidx.compose.ui.Modifier.P0_3
        }
        impl.s(false)
        return result
    }

    // Composes the image gallery for kind 13: a box holding a column with the pager, then a page
    // indicator placed at the bottom end of the box. state is the image list, callbacks the pager
    // state, data the GalleryCallbacks and modifier the base Modifier. The base Modifier is used
    // for the outer box, for the pager area and inside every PagerPage.
    private fun galleryPager(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            val base = modifier as androidx.compose.ui.Modifier
            val padded = androidx.compose.foundation.layout.c_2.D(base, padding)
            val fill = J0_2.c
            val filled = padded.then(fill)
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            beginNode(composer, impl, boxPolicy, filled)
            val boxScope = androidx.compose.foundation.layout.y_2.a
            val pagerArea = base.then(fill)
            impl.e0(-1599507308)
            val localSpacing = ThemeKt.LocalSpacing
            // Spacing is read from ThemeKt.LocalSpacing three times in this method, each read in
            // its own group opened with impl.e0(-1599507308) and ended with impl.s(false).
            val spacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            val pagerPadded = androidx.compose.foundation.layout.c_2.I(pagerArea, 0.0f, 0.0f, 0.0f, spacing.large, 7)
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48,
            )
            beginNode(composer, impl, columnPolicy, pagerPadded)
            val companion = androidx.compose.ui.Modifier.P0_3
            val pagerModifier = J0_2.e(companion, 1.0f)
            val galleryCallbacks = data as GalleryCallbacks
            val images = state as List<*>
            // PagerPage gets 5 here and 6 in the carousel, so the same class serves both pagers
            // with a different last argument.
            val page = ComposableLambdas.remember(-999152847, PagerPage(images, base, galleryCallbacks, 5), composer)
            val pagerState = callbacks as androidx.compose.foundation.pager.b_2
            Pagers.pager(
                pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                page, composer, 48, 24576, 16380,
            )
            // Matches the column opened above. The indicator that follows is therefore composed in
            // the box and aligned there with boxScope.a to BottomEnd.
            impl.s(true)
            impl.e0(-1599507308)
            val heightSpacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            val indicatorHeight = J0_2.g(companion, heightSpacing.large)
            impl.e0(-1599507308)
            val paddingSpacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            // The indicator count is images.size when there is more than one image and 0
            // otherwise: one image passes 0, four images pass 4. The current page comes from
            // pagerState.p().
            android.support.v4.media.session.b_2.a(
                boxScope.a(
                    androidx.compose.foundation.layout.c_2.G(indicatorHeight, 0.0f, paddingSpacing.tiny, 1),
                    androidx.compose.ui.Alignment.BottomEnd,
                ),
                if (images.size > 1) images.size else 0, pagerState.p(), pagerState, IndicatorStyle.BorderedIndicator,
                composer, 24576, 0,
            )
            impl.s(true)
        }
        return Unit
    }

    // Composes the carousel for kind 14 with the same box, column, pager and indicator layout as
    // galleryPager. The differences are CarouselCallbacks in data, PagerPage with 6, a pager area
    // built with J0_2.e(base, 1.0f) instead of base plus fill, and 54 rather than 48 passed to the
    // column policy.
    private fun carouselPager(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            val base = modifier as androidx.compose.ui.Modifier
            val filled = androidx.compose.foundation.layout.c_2.D(base, padding).then(J0_2.c)
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
            beginNode(composer, impl, boxPolicy, filled)
            val boxScope = androidx.compose.foundation.layout.y_2.a
            val pagerArea = J0_2.e(base, 1.0f)
            impl.e0(-1599507308)
            val localSpacing = ThemeKt.LocalSpacing
            val spacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            val pagerPadded = androidx.compose.foundation.layout.c_2.I(pagerArea, 0.0f, 0.0f, 0.0f, spacing.large, 7)
            val columnPolicy = androidx.compose.foundation.layout.A_2.a(
                androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.CenterHorizontally, composer, 54,
            )
            beginNode(composer, impl, columnPolicy, pagerPadded)
            val companion = androidx.compose.ui.Modifier.P0_3
            val pagerModifier = J0_2.e(companion, 1.0f)
            val carouselCallbacks = data as CarouselCallbacks
            val items = state as List<*>
            val page = ComposableLambdas.remember(-760176252, PagerPage(items, base, carouselCallbacks, 6), composer)
            val pagerState = callbacks as androidx.compose.foundation.pager.b_2
            Pagers.pager(
                pagerState, pagerModifier, null, null, 0, 0.0f, null, null, false, false, null, null, null, null,
                page, composer, 48, 24576, 16380,
            )
            impl.s(true)
            impl.e0(-1599507308)
            val heightSpacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            val indicatorHeight = J0_2.g(companion, heightSpacing.large)
            impl.e0(-1599507308)
            val paddingSpacing = impl.l(localSpacing) as AppSpacing
            impl.s(false)
            android.support.v4.media.session.b_2.a(
                boxScope.a(
                    androidx.compose.foundation.layout.c_2.G(indicatorHeight, 0.0f, paddingSpacing.tiny, 1),
                    androidx.compose.ui.Alignment.BottomEnd,
                ),
                if (items.size > 1) items.size else 0, pagerState.p(), pagerState, IndicatorStyle.BorderedIndicator,
                composer, 24576, 0,
            )
            impl.s(true)
        }
        return Unit
    }

    // Composes a form screen for kind 15 inside one box. state is the FocusManager, callbacks the
    // FormDefinition, data a MutableValue holding FormValues and modifier the outer Modifier. The
    // definition, the values and the FocusManager are all handed to c_2.a, which composes the
    // fields.
    private fun formScreen(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        // The masked value is computed as in the other padded bodies, but written with an early
        // return: the box is skipped only when the mask gives 18 and impl.H() is true.
        val masked = (if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed) and 0x13
        if (masked == 18) {
            if (impl.H()) {
                impl.Y()
                return Unit
            }
        }
        val content = androidx.compose.foundation.layout.c_2.q(
            androidx.compose.foundation.layout.c_2.D(modifier as androidx.compose.ui.Modifier, padding), padding,
        )
        val focusManager = state as androidx.compose.ui.focus.FocusManager
        // Tapping outside the fields clears focus.
        val tappable = content.then(PointerInputs.withInput(androidx.compose.ui.Modifier.P0_3, Unit, FocusClearing(focusManager, 13)))
        // The box's modifier is the padded content followed by the pointer input built with
        // FocusClearing(focusManager, 13), so taps anywhere in the box reach that handler.
        val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        beginNode(composer, impl, boxPolicy, tappable)
        // The form values are read from the holder once per call and passed to c_2.a together with
        // the definition. The closing impl.s(true) then matches the box opened above.
        val values = (data as MutableValue).value as FormValues
        com.bumptech.glide.c_2.a(callbacks as FormDefinition, values, null, state as androidx.compose.ui.focus.FocusManager, composer, 0)
        impl.s(true)
        return Unit
    }

    // Composes the account screen for kind 16. A column holds a top area with three rows, for the
    // name, the email with a change-email link, and the about entry, each followed by a line in
    // the divider color; then come a B_2.b spacer and a centred version label. state is the
    // CheckoutViewModel, callbacks the authenticator passed to EmailActions, data a MutableValue
    // holding AppInfo and modifier the outer Modifier.
    private fun accountScreen(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            val fill = J0_2.c
            val screen = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.c_2.D((modifier as androidx.compose.ui.Modifier).then(fill), padding), padding,
            )
            val vertical = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val screenPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
            beginNode(composer, impl, screenPolicy, screen)
            val companion = androidx.compose.ui.Modifier.P0_3
            val topArea = androidx.compose.foundation.layout.B_2.b(companion, 1.0f)
            val topPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, impl, 0)
            beginNode(composer, impl, topPolicy, topArea)
            val nameRow = androidx.compose.foundation.layout.c_2.E(
                J0_2.e(J0_2.t(companion, null, 3), 1.0f), DesignSystem.spacing(impl).medium,
            )
            val horizontal = androidx.compose.foundation.layout.Arrangement.Start
            val topAlign = androidx.compose.ui.Alignment.Top
            val nameRowPolicy = C0_2.a(horizontal, topAlign, impl, 0)
            // Each of the three rows has the same shape: a row holding an icon box, a c_2.h spacer
            // of medium width, and a box with a column for the text.
            beginNode(composer, impl, nameRowPolicy, nameRow)
            val topStart = androidx.compose.ui.Alignment.TopStart
            val profileIconPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, profileIconPolicy, companion)
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131231297, impl, 0), Localized.strings(impl).profileIconDescription(),
                null, topStart, null, 0.0f, null, impl, 3072, 116,
            )
            impl.s(true)
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.r(companion, DesignSystem.spacing(impl).medium))
            val nameBoxPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, nameBoxPolicy, companion)
            val nameColumnPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, impl, 0)
            beginNode(composer, impl, nameColumnPolicy, companion)
            val strings = Localized.strings(impl)
            val checkoutViewModel = state as CheckoutViewModel
            // displayName is cast to a non-null String, so a null value throws here before the row
            // is drawn. The email below is handled the same way.
            val nameLine = strings.nameLine(checkoutViewModel.displayName as String)
            val nameModifier = J0_2.e(companion, 1.0f)
            val nameStyle = TextAppearance.copy(
                DesignSystem.typography(impl).label, null, 0.0f, 24.0f, 0.0f,
                DesignSystem.colors(impl).primaryText, false, false, 235,
            )
            impl.e0(-1046441402)
            val nameVmChanged = impl.j(checkoutViewModel)
            val authenticator = callbacks as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
            val nameKeysChanged = nameVmChanged or impl.j(authenticator)
            var nameClick = impl.S()
            val empty = Slots.empty
            // The name link uses EmailActions with 0 and the email link uses EmailActions with 1.
            // Both are keyed on the view model and the authenticator together, so a change in
            // either builds new handlers.
            if (nameKeysChanged || nameClick === empty) {
                nameClick = EmailActions(checkoutViewModel, authenticator, 0)
                impl.p0(nameClick)
            }
            val onNameClick = nameClick as (Any?) -> Unit
            impl.s(false)
            LinkTexts.linkText(nameLine, nameModifier, nameStyle, null, false, onNameClick, impl, 48, 24)
            // This call stands where the name row's column, box and row end. The email row below
            // ends the same three levels with three impl.s(true) calls after the change-email
            // link.
            KeyHashes.endNodes(impl, true, true, true)
            val dividerWidth = 1f
            androidx.compose.material3.V1_2.f(null, dividerWidth, ThemeKt.toColor(DesignSystem.colors(impl).divider), impl, 48, 1)
            val emailRow = androidx.compose.foundation.layout.c_2.E(
                J0_2.e(J0_2.t(companion, null, 3), 1.0f), DesignSystem.spacing(impl).medium,
            )
            val emailRowPolicy = C0_2.a(horizontal, topAlign, impl, 0)
            beginNode(composer, impl, emailRowPolicy, emailRow)
            val emailIconPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, emailIconPolicy, companion)
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131230840, impl, 0), Localized.strings(impl).emailIconDescription(),
                null, topStart, null, 0.0f, null, impl, 3072, 116,
            )
            impl.s(true)
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.r(companion, DesignSystem.spacing(impl).medium))
            val emailBoxPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, emailBoxPolicy, companion)
            val emailColumnPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, impl, 0)
            beginNode(composer, impl, emailColumnPolicy, companion)
            val emailLine = Localized.strings(impl).emailLine(checkoutViewModel.email as String)
            val emailModifier = J0_2.e(companion, 1.0f)
            val emailStyle = TextAppearance.copy(
                DesignSystem.typography(impl).label, null, 0.0f, 24.0f, 0.0f,
                DesignSystem.colors(impl).primaryText, false, false, 235,
            )
            impl.e0(-1046374594)
            val emailKeysChanged = impl.j(checkoutViewModel) or impl.j(authenticator)
            var emailClick = impl.S()
            if (emailKeysChanged || emailClick === empty) {
                emailClick = EmailActions(checkoutViewModel, authenticator, 1)
                impl.p0(emailClick)
            }
            val onEmailClick = emailClick as (Any?) -> Unit
            impl.s(false)
            LinkTexts.linkText(emailLine, emailModifier, emailStyle, null, false, onEmailClick, impl, 48, 24)
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.g(companion, DesignSystem.spacing(impl).small))
            val changeEmailLabel = Localized.strings(impl).changeEmailLabel()
            val changeEmailModifier = J0_2.e(companion, 1.0f)
            val changeEmailStyle = TextAppearance.copy(
                DesignSystem.typography(impl).label, null, 0.0f, 0.0f, 0.0f,
                DesignSystem.colors(impl).primaryText, false, false, 239,
            )
            impl.e0(-1046352519)
            val changeVmChanged = impl.j(checkoutViewModel)
            var changeEmailClick = impl.S()
            if (changeVmChanged || changeEmailClick === empty) {
                // The change-email handler comes from i_2 with 26 and is keyed on the view model
                // only, unlike the name and email links, which also depend on the authenticator.
                changeEmailClick = androidx.compose.foundation.text.contextmenu.modifier.i_2(checkoutViewModel, 26)
                impl.p0(changeEmailClick)
            }
            val onChangeEmail = changeEmailClick as (Any?) -> Unit
            impl.s(false)
            LinkTexts.linkText(changeEmailLabel, changeEmailModifier, changeEmailStyle, null, false, onChangeEmail, impl, 48, 24)
            impl.s(true)
            impl.s(true)
            impl.s(true)
            androidx.compose.material3.V1_2.f(null, dividerWidth, ThemeKt.toColor(DesignSystem.colors(impl).divider), impl, 48, 1)
            val aboutRow = androidx.compose.foundation.layout.c_2.E(
                J0_2.e(J0_2.t(companion, null, 3), 1.0f), DesignSystem.spacing(impl).medium,
            )
            val aboutRowPolicy = C0_2.a(horizontal, topAlign, impl, 0)
            beginNode(composer, impl, aboutRowPolicy, aboutRow)
            val infoIconPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, infoIconPolicy, companion)
            androidx.compose.foundation.v_2.c(
                Painters.painter(2131230917, impl, 0), Localized.strings(impl).infoIconDescription(),
                null, topStart, null, 0.0f, null, impl, 3072, 116,
            )
            impl.s(true)
            androidx.compose.foundation.layout.c_2.h(impl, J0_2.r(companion, DesignSystem.spacing(impl).medium))
            val aboutBoxPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            beginNode(composer, impl, aboutBoxPolicy, companion)
            // The about entry is plain text through o3_2.b with no click handler, so this row does
            // nothing when tapped.
            o3_2.b(
                Localized.strings(impl).aboutLabel(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ThemeKt.toTextStyle(
                    TextAppearance.copy(DesignSystem.typography(impl).label, null, 0.0f, 24.0f, 0.0f, null, false, false, 251),
                ),
                impl, 0, 0, 65534,
            )
            impl.s(true)
            impl.s(true)
            androidx.compose.material3.V1_2.f(null, dividerWidth, ThemeKt.toColor(DesignSystem.colors(impl).divider), impl, 48, 1)
            // Matches the top area opened after the screen column. The spacer and the version
            // label that follow are children of the screen column itself.
            impl.s(true)
            androidx.compose.foundation.layout.c_2.h(impl, androidx.compose.foundation.layout.B_2.b(companion, 1.0f))
            val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
            val versionArea = androidx.compose.foundation.layout.c_2.I(
                J0_2.e(companion, 1.0f), 0.0f, 0.0f, 0.0f, DesignSystem.spacing(impl).large, 7,
            )
            val versionPolicy = androidx.compose.foundation.layout.A_2.a(vertical, centerHorizontally, impl, 48)
            // The version column is centred horizontally and padded at the bottom by the large
            // spacing, and its impl.s(true) comes right after the label.
            beginNode(composer, impl, versionPolicy, versionArea)
            val versionLabel = Localized.strings(impl).versionLabel()
            val versionStrings = Localized.strings(impl)
            (data as MutableValue).value as AppInfo
            Labels.label(
                "$versionLabel ${versionStrings.versionText("10.1.1")}", null,
                TextAppearance.copy(
                    DesignSystem.typography(impl).label, null, 0.0f, 0.0f, 0.0f,
                    DesignSystem.colors(impl).secondaryText, false, false, 175,
                ),
                TextAlignment(3), 0, 0, impl, 0, 50,
            )
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Composes a consent block for kind 17: a padded row holding a checkbox column and a text
    // column with two links, followed by a submit button that sits outside the row. state holds
    // the ConsentState MutableValue, callbacks is the ConsentViewModel, data is a MutableValue
    // captured by the second link's handler and modifier a MutableValue captured by the submit
    // handler.
    private fun consentCard(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        if ((changed and 0x11) == 16 && impl.H()) {
            impl.Y()
        } else {
            val companion = androidx.compose.ui.Modifier.P0_3
            val startPadding = DesignSystem.spacing(composer).medium
            val endPadding = DesignSystem.spacing(composer).medium
            val cardPadding = androidx.compose.foundation.layout.c_2.H(
                companion, startPadding, DesignSystem.spacing(composer).medium, endPadding, DesignSystem.spacing(composer).medium,
            )
            val rowPolicy = C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
            // Opens the row. The two impl.s(true) calls after the terms link match the text column
            // and then this row, so the button below is composed at the caller's level.
            beginNode(composer, impl, rowPolicy, cardPadding)
            val vertical = androidx.compose.foundation.layout.Arrangement.Top
            val start = androidx.compose.ui.Alignment.Start
            val checkboxColumnPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
            beginNode(composer, impl, checkboxColumnPolicy, companion)
            val consent = state as MutableValue
            val accepted = (consent.value as ConsentState).accepted
            impl.e0(-2044434636)
            val consentViewModel = callbacks as ConsentViewModel
            // The toggle is keyed on both the view model and the consent holder. ConsentToggles
            // with 0 serves the checkbox, and with 1 and the data holder it serves the terms link.
            val toggleKeysChanged = impl.j(consentViewModel) or impl.h(consent)
            var toggle = impl.S()
            val empty = Slots.empty
            if (toggleKeysChanged || toggle === empty) {
                toggle = ConsentToggles(consentViewModel, consent, 0)
                impl.p0(toggle)
            }
            val onToggle = toggle as (Any?) -> Unit
            impl.s(false)
            val consentState: ValueHolder = consent
            // The checked state passed here is the accepted value read just above; the submit
            // button reads loading from the same holder later.
            Checkboxes.checkbox(null, null, accepted, 0.0f, 0L, 0L, onToggle, composer, 0, 59)
            impl.s(true)
            val textColumn = androidx.compose.foundation.layout.c_2.I(companion, DesignSystem.spacing(composer).small, 0.0f, 0.0f, 0.0f, 14)
            val textColumnPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
            beginNode(composer, impl, textColumnPolicy, textColumn)
            val termsTitle = Localized.strings(composer).termsTitle()
            val termsTitleStyle = TextAppearance.copy(
                DesignSystem.typography(composer).subtitle, null, 0.0f, 20.0f, 0.0f,
                DesignSystem.colors(composer).secondaryText, false, false, 171,
            )
            impl.e0(-2044405707)
            val titleVmChanged = impl.j(consentViewModel)
            var titleClick = impl.S()
            if (titleVmChanged || titleClick === empty) {
                // The title link uses ConsentLinks with 2, keyed only on the view model.
                titleClick = ConsentLinks(consentViewModel, 2)
                impl.p0(titleClick)
            }
            val onTitleClick = titleClick as (Any?) -> Unit
            impl.s(false)
            LinkTexts.linkText(termsTitle, null, termsTitleStyle, null, false, onTitleClick, composer, 0, 26)
            androidx.compose.foundation.layout.c_2.h(composer, J0_2.g(companion, DesignSystem.spacing(composer).medium))
            val termsLink = Localized.strings(composer).termsLink()
            val termsLinkStyle = TextAppearance.copy(
                DesignSystem.typography(composer).caption, null, 0.0f, 20.0f, 0.0f,
                DesignSystem.colors(composer).primaryText, false, false, 171,
            )
            impl.e0(-2044363011)
            val linkVmChanged = impl.j(consentViewModel)
            var linkClick = impl.S()
            if (linkVmChanged || linkClick === empty) {
                // This handler is rebuilt only when the view model check reports a change, even
                // though it also captures the MutableValue from data.
                linkClick = ConsentToggles(consentViewModel, data as MutableValue, 1)
                impl.p0(linkClick)
            }
            val onLinkClick = linkClick as (Any?) -> Unit
            impl.s(false)
            LinkTexts.linkText(termsLink, null, termsLinkStyle, null, false, onLinkClick, composer, 0, 26)
            impl.s(true)
            impl.s(true)
            // Upper-casing with Locale.ROOT keeps the submit label the same on every device
            // locale, instead of following locale rules such as those for Turkish dotted and
            // dotless i.
            val submitLabel = Localized.strings(composer).submitLabel().uppercase(Locale.ROOT)
            val loading = (consentState.value as ConsentState).loading
            val submitModifier = androidx.compose.foundation.layout.c_2.I(
                J0_2.e(companion, 1.0f), DesignSystem.spacing(composer).medium, 0.0f,
                DesignSystem.spacing(composer).medium, DesignSystem.spacing(composer).medium, 2,
            )
            impl.e0(1942071256)
            val submitKeysChanged = impl.h(consentState) or impl.j(consentViewModel)
            var submit = impl.S()
            if (submitKeysChanged || submit === empty) {
                // ConsentSubmit captures the view model, the consent holder and the MutableValue
                // from modifier. The keys are the consent holder and the view model, so a new
                // holder in modifier alone does not rebuild it.
                submit = ConsentSubmit(consentViewModel, consentState, modifier as MutableValue, 4)
                impl.p0(submit)
            }
            val onSubmit = submit as () -> Unit
            impl.s(false)
            LoadingButtons.loadingButton(submitLabel, loading, null, false, submitModifier, null, null, null, onSubmit, composer, 0, 236)
        }
        return Unit
    }

    // Composes one menu entry per option string in state for kind 18. callbacks is the selection
    // callback, and the MutableValues from data and modifier are both captured by each
    // OptionSelection. A line in the theme divider color follows every entry but the last.
    private fun dropdownItems(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
            (composer as ComposerImpl).Y()
        } else {
            val options = state as List<*>
            // Each item is cast to String, so a list holding any other element type throws on that
            // element.
            options.forEachIndexed { index, item ->
                val option = item as String
                // Each option's text content is a remembered TextContent with 12, created under
                // the same key number for every entry.
                val text = ComposableLambdas.remember(825654114, TextContent(option, 12), composer)
                val impl = composer as ComposerImpl
                impl.e0(331684340)
                val optionChanged = impl.h(option)
                val onOptionSelected = callbacks as (Any?) -> Unit
                // The selection handler is keyed on the option string and on the callback. A new
                // callback or new text builds a new OptionSelection; new holders in data or
                // modifier alone do not.
                val keysChanged = optionChanged or impl.h(onOptionSelected)
                var select = impl.S()
                if (keysChanged || select === Slots.empty) {
                    val expanded = modifier as MutableValue
                    val selected = data as MutableValue
                    select = OptionSelection(option, onOptionSelected, selected, expanded)
                    impl.p0(select)
                }
                val onSelect = select as () -> Unit
                impl.s(false)
                androidx.compose.material3.d_2.a(text, onSelect, null, null, null, false, null, null, null, impl, 6)
                impl.e0(-411278825)
                // index < size - 1 leaves the last entry without a line. With three options,
                // indices 0 and 1 get one and index 2 does not. An empty list composes nothing.
                if (index < options.size - 1) {
                    impl.e0(1573113757)
                    val colors = impl.l(ThemeKt.LocalColors) as AppColors
                    impl.s(false)
                    androidx.compose.material3.V1_2.f(null, 1f, ThemeKt.toColor(colors.divider), impl, 48, 1)
                }
                impl.s(false)
            }
        }
        return Unit
    }

    // Composes a lazy list for kind 19 whose content lambda is a SheetLambdas with 23. The lambda
    // is built from the query String in state, the MutableValue in callbacks and the two IntValues
    // in data and modifier.
    private fun filterList(scope: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val padding = scope as PaddingValues
        val composer = composerParam as UiComposer
        val changed = (changedParam as Number).toInt()
        val impl = composer as ComposerImpl
        val dirty = if ((changed and 6) == 0) changed or (if (impl.h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && impl.H()) {
            impl.Y()
        } else {
            val padded = androidx.compose.foundation.layout.c_2.D(androidx.compose.ui.Modifier.P0_3, padding)
            val gap = 16f
            // The same gap of 16f goes both to c_2.E for the list modifier and to r_2.h for the
            // list arrangement, so changing one without the other makes them differ.
            val listModifier = androidx.compose.foundation.layout.c_2.E(padded, gap)
            val arrangement = androidx.compose.foundation.layout.r_2.h(gap)
            impl.e0(-522351799)
            val query = state as String
            val queryChanged = impl.h(query)
            var content = impl.S()
            // Only the query string is a key here. A new MutableValue or IntValue with the same
            // query keeps the lambda already in the slot.
            if (queryChanged || content === Slots.empty) {
                content = SheetLambdas(callbacks as MutableValue, query, data as IntValue, modifier as IntValue, 23)
                impl.p0(content)
            }
            val listContent = content as (Any?) -> Unit
            impl.s(false)
            Lists.lazyList(listModifier, null, null, false, arrangement, null, null, false, null, listContent, impl, 24576, 494)
        }
        return Unit
    }

    // Dispatches on kind. Inline branches read the fields through the local copies made here,
    // while the body methods read the fields directly. Every inline branch returns Unit.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Slots.empty
        val modifier = this.modifier
        val data = this.data
        val state = this.state
        val callbacks = this.callbacks
        when (kind) {
            // Bag header for kind 0. Three BagActions callbacks, with 2, 3 and 4, are each keyed
            // on the BagViewModel in state. The header also gets the item count from the BagState
            // in callbacks and the size of the BagItems list in data.
            0 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Branches without a padding argument test changed & 0x11 == 16. Only then, and
                // only if impl.H() is true, does impl.Y() replace the branch; changed 0 or 17
                // always composes.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.e0(382500161)
                val bagViewModel = state as BagViewModel
                val firstChanged = impl.j(bagViewModel)
                var first = impl.S()
                if (firstChanged || first === empty) {
                    first = BagActions(bagViewModel, 2)
                    impl.p0(first)
                }
                val onFirst = first as () -> Unit
                impl.s(false)
                impl.e0(382504221)
                val secondChanged = impl.j(bagViewModel)
                var second = impl.S()
                if (secondChanged || second === empty) {
                    second = BagActions(bagViewModel, 3)
                    impl.p0(second)
                }
                val onSecond = second as () -> Unit
                impl.s(false)
                impl.e0(382508123)
                val thirdChanged = impl.j(bagViewModel)
                var third = impl.S()
                if (thirdChanged || third === empty) {
                    third = BagActions(bagViewModel, 4)
                    impl.p0(third)
                }
                val onThird = third as () -> Unit
                impl.s(false)
                // The two counts come from different fields: itemCount from the BagState, and the
                // list size from the BagItems. They can differ, and both are passed as given.
                BagHeaders.header(
                    onFirst, onSecond, onThird, (callbacks as BagState).itemCount, (data as BagItems).items.size,
                    modifier as androidx.compose.ui.Modifier, impl, 0,
                )
                return Unit
            }

            // Header bar for kind 1: a full-width box with a back icon at its start that runs the
            // function in callbacks when clicked. When the Boolean in data's MutableValue is true,
            // the bar also has a centred clickable I2_2.a element showing the String from
            // modifier, which runs the function in state.
            1 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val companion = androidx.compose.ui.Modifier.P0_3
                val fullWidth = J0_2.e(companion, 1.0f)
                val impl = composer as ComposerImpl
                impl.e0(-1599507308)
                val localSpacing = ThemeKt.LocalSpacing
                val spacing = impl.l(localSpacing) as AppSpacing
                impl.s(false)
                val header = androidx.compose.foundation.layout.c_2.I(fullWidth, 0.0f, spacing.medium, 0.0f, 0.0f, 13)
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                beginNode(composer, impl, boxPolicy, header)
                val boxScope = androidx.compose.foundation.layout.y_2.a
                val backPainter = Painters.painter(2131230852, composer, 0)
                val backDescription = Localized.strings(composer).backDescription()
                impl.e0(-1599507308)
                val backSpacing = impl.l(localSpacing) as AppSpacing
                impl.s(false)
                val backModifier = boxScope.a(
                    androidx.compose.foundation.layout.c_2.I(companion, backSpacing.small, 0.0f, 0.0f, 0.0f, 14),
                    androidx.compose.ui.Alignment.CenterStart,
                )
                // The back click wrapper is built on every pass and is not stored in a slot,
                // unlike the action handler below.
                val backClick = ClickableFactory(1, callbacks as () -> Unit)
                G0_2.b(
                    backPainter, backDescription,
                    androidx.compose.ui.a_2.b(backModifier, androidx.compose.ui.platform.p_2.h, backClick),
                    0L, composer, 0, 8,
                )
                impl.e0(1090077460)
                val badgeSize = Dimensions.badgeSize
                // data must hold a Boolean. A null value inside the holder fails the cast, so a
                // holder without a value set cannot be used here.
                if ((data as MutableValue).value as Boolean) {
                    val endAligned = boxScope.a(companion, androidx.compose.ui.Alignment.Center)
                    impl.e0(1090084073)
                    val onAction = state as () -> Unit
                    val actionChanged = impl.h(onAction)
                    var action = impl.S()
                    if (actionChanged || action === empty) {
                        // ClickActions with 29 wraps the function from state and is keyed on that
                        // function. A different function instance builds a new wrapper.
                        action = ClickActions(29, onAction)
                        impl.p0(action)
                    }
                    val onClick = action as () -> Unit
                    impl.s(false)
                    val clickable = androidx.compose.foundation.v_2.l(endAligned, onClick, null, false, 15)
                    val shape = androidx.compose.foundation.shape.d_2.a(25)
                    impl.e0(1573113757)
                    val colors = impl.l(ThemeKt.LocalColors) as AppColors
                    impl.s(false)
                    // The element has a shape with 25, the theme background color, and 2f and 5f
                    // in its size and elevation positions. Its content is a remembered TextContent
                    // with 0 that holds the String from modifier.
                    I2_2.a(
                        clickable, shape, ThemeKt.toColor(colors.background), 0L, 2f, 5f, null,
                        ComposableLambdas.remember(-863968753, TextContent(modifier as String, 0), composer),
                        composer, 12804096, 72,
                    )
                }
                impl.s(false)
                // Matches the header box opened at the top of this branch; the impl.s(false)
                // before it ends the conditional group.
                impl.s(true)
                return Unit
            }

            // Count badge for kind 2: the number comes from the IntValue in modifier and the label
            // from the BadgeInfo in state, and both MutableValues in callbacks and data are passed
            // on to Badges.countBadge.
            2 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                Badges.countBadge(
                    (modifier as IntValue).intValue, (state as BadgeInfo).label,
                    callbacks as MutableValue, data as MutableValue, composer, 0,
                )
                return Unit
            }

            // Billing address step for kind 3. A box holds a padded column with an inner area and
            // a save button; the inner area contains the billing title, the same-as-shipping row
            // and the address form. A loader is added in the box after the column while the
            // shipping state is ShippingLoading. state is the ShippingViewModel, callbacks the
            // BillingAddressState holder, data a Boolean holder and modifier the ShippingState
            // holder.
            3 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                // Same padding and 0x13 check as the padded body methods, written inline. This
                // branch is skipped only when the mask gives 18 and impl.H() is true.
                if (((if ((6 and changed) == 0) changed or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val base = androidx.compose.ui.Modifier.P0_3
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                beginNode(composer, impl, boxPolicy, base)
                val screen = androidx.compose.foundation.layout.c_2.G(
                    androidx.compose.foundation.layout.c_2.D(base.then(J0_2.c), padding), DesignSystem.spacing(composer).medium, 0.0f, 2,
                )
                val vertical = androidx.compose.foundation.layout.Arrangement.Top
                val start = androidx.compose.ui.Alignment.Start
                val screenPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
                beginNode(composer, impl, screenPolicy, screen)
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                val scrollArea = androidx.compose.foundation.v_2.w(
                    base.then(LayoutWeightElement(ScreenMath.coerceAtMost(1.0f, Float.MAX_VALUE), true)),
                    androidx.compose.foundation.v_2.t(composer),
                )
                val scrollPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
                beginNode(composer, impl, scrollPolicy, scrollArea)
                Labels.label(
                    Localized.strings(composer).billingAddressTitle(), base,
                    TextAppearance.copy(
                        DesignSystem.typography(composer).body, null, 0.0f, 0.0f, 0.0f,
                        DesignSystem.colors(composer).primaryText, false, false, 175,
                    ),
                    null, 0, 0, composer, 48, 56,
                )
                impl.e0(1397070275)
                val shippingViewModel = state as ShippingViewModel
                // A null selected shipping method gives an empty type name, and an empty name
                // never counts as pickup.
                val selected = (shippingViewModel.cart() as CartRepository).selectedShipping.value as ShippingMethod?
                val typeName = if (selected == null) "" else selected.type.name
                // Pickup is detected by comparing the enum constant's name as a string, so
                // renaming that constant makes this false without any compile error.
                val isPickup = typeName == "BUY_ONLINE_PICKUP_IN_STORE"
                // The selected method is read again for the digital check. A null method counts as
                // not digital.
                val selectedAgain = (shippingViewModel.cart() as CartRepository).selectedShipping.value as ShippingMethod?
                val isDigital = selectedAgain?.isDigital() ?: false
                val billing: ValueHolder = callbacks as MutableValue
                // The same-as-shipping row is composed only for orders that are neither pickup nor
                // digital. For those two kinds of order no checkbox is shown, and the flag keeps
                // whatever value the billing state already holds.
                if (!isPickup && !isDigital) {
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowModifier = androidx.compose.foundation.layout.c_2.I(base, 0.0f, DesignSystem.spacing(composer).xLarge, 0.0f, 0.0f, 13)
                    val rowPolicy = C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    beginNode(composer, impl, rowPolicy, rowModifier)
                    val sameAsShipping = (billing.value as BillingAddressState).sameAsShipping
                    impl.e0(-1090049642)
                    val toggleVmChanged = impl.j(shippingViewModel)
                    var toggle = impl.S()
                    if (toggleVmChanged || toggle === empty) {
                        // The checkbox handler is ShippingActions with 9, keyed on the shipping
                        // view model.
                        toggle = ShippingActions(shippingViewModel, 9)
                        impl.p0(toggle)
                    }
                    val onToggle = toggle as (Any?) -> Unit
                    impl.s(false)
                    Checkboxes.checkbox(null, "", sameAsShipping, 16.0f, 0L, 0L, onToggle, composer, 3120, 49)
                    val sameAsShippingLabel = Localized.strings(composer).sameAsShippingLabel()
                    val labelStyle = DesignSystem.typography(composer).bodySmall
                    Labels.label(
                        sameAsShippingLabel,
                        androidx.compose.foundation.layout.c_2.I(base, DesignSystem.spacing(composer).small, 0.0f, 0.0f, 0.0f, 14),
                        labelStyle, null, 0, 0, composer, 0, 56,
                    )
                    impl.s(true)
                }
                impl.s(false)
                impl.e0(1397101259)
                // The address form shows when the Boolean in data is true or the billing state is
                // not same-as-shipping. For example, data false with sameAsShipping true hides it,
                // and data true shows it whatever the flag holds.
                if ((data as MutableValue).value as Boolean || !(billing.value as BillingAddressState).sameAsShipping) {
                    AddressSections.shippingAddress(null, shippingViewModel, composer, 0)
                }
                impl.s(false)
                impl.s(true)
                val address = billing.value as BillingAddressState
                // complete needs all eight error fields to be null, a non-empty first and last
                // name, and a phone that passes Validation.isValidPhone. The address line, zip and
                // city texts are not checked for length here.
                val complete = address.cityError == null && address.stateError == null &&
                    address.firstNameError == null && address.lastNameError == null &&
                    address.addressError == null && address.countryError == null &&
                    address.phoneError == null && address.zipError == null &&
                    address.firstName.length > 0 && address.lastName.length > 0 &&
                    Validation.isValidPhone(address.phone)
                // This reduces to: not same-as-shipping and not complete. For example,
                // sameAsShipping false with an empty last name gives true, while sameAsShipping
                // true gives false whatever the fields hold. The result is the fifth argument of
                // primaryButton.
                val needsAddress = !(billing.value as BillingAddressState).sameAsShipping &&
                    ((billing.value as BillingAddressState).sameAsShipping || !complete)
                val saveStyle = ButtonStyle.LargeDefault
                val saveLabel = Localized.strings(composer).saveLabel()
                val saveModifier = androidx.compose.foundation.layout.c_2.G(J0_2.e(base, 1.0f), 0.0f, DesignSystem.spacing(composer).medium, 1)
                impl.e0(-1315545830)
                val saveVmChanged = impl.j(shippingViewModel)
                var save = impl.S()
                if (saveVmChanged || save === empty) {
                    // The save handler is ShippingSubmit with 11, keyed on the view model only, so
                    // changes in the billing state do not rebuild it.
                    save = ShippingSubmit(shippingViewModel, 11)
                    impl.p0(save)
                }
                val onSave = save as () -> Unit
                impl.s(false)
                Buttons.primaryButton(saveStyle, saveLabel, saveModifier, false, needsAddress, onSave, composer, 6, 8)
                impl.s(true)
                impl.e0(1256306409)
                // modifier must hold a ShippingState. The loader is composed only when that value
                // equals ShippingLoading, and is placed after the column inside the outer box.
                if (((modifier as MutableValue).value as ShippingState) == ShippingLoading) {
                    Loaders.loader(null, composer, 0, 1)
                }
                impl.s(false)
                impl.s(true)
                return Unit
            }

            4 -> return cardForm(p1, p2, p3)

            // Store pick-up chooser for kind 5: a column on the theme background with an inner
            // area for the pickup title and one store row per store, and below it a bottom column
            // with the apply button. state holds the PickupState, callbacks the selected store id,
            // data is the CheckoutViewModel and modifier the outer Modifier.
            5 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((composer as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val content = androidx.compose.foundation.layout.c_2.D(modifier as androidx.compose.ui.Modifier, padding).then(J0_2.c)
                val background = ThemeKt.toColor(DesignSystem.colors(composer).background)
                val rectangle = androidx.compose.ui.graphics.RectangleShape
                val screen = androidx.compose.foundation.v_2.h(content, background, rectangle)
                val vertical = androidx.compose.foundation.layout.Arrangement.Top
                val start = androidx.compose.ui.Alignment.Start
                val screenPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
                val impl = composer as ComposerImpl
                beginNode(composer, impl, screenPolicy, screen)
                val companion = androidx.compose.ui.Modifier.P0_3
                val scrollArea = J0_2.e(
                    androidx.compose.foundation.v_2.w(companion, androidx.compose.foundation.v_2.t(composer)), 1.0f,
                )
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero")
                }
                // The inner area scrolls through v_2.w, is full-width, and has weight 1.0f, so it
                // takes the height left over after the bottom column.
                val weighted = scrollArea.then(LayoutWeightElement(ScreenMath.coerceAtMost(1.0f, Float.MAX_VALUE), true))
                val weightedPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 54)
                beginNode(composer, impl, weightedPolicy, weighted)
                val pickupTitle = Localized.strings(composer).pickupTitle()
                val titleStyle = TextAppearance.copy(
                    DesignSystem.typography(composer).body, null, 0.0f, 0.0f, 0.0f,
                    DesignSystem.colors(composer).primaryText, false, false, 175,
                )
                Labels.label(
                    pickupTitle, androidx.compose.foundation.layout.c_2.G(companion, DesignSystem.spacing(composer).medium, 0.0f, 2),
                    titleStyle, null, 0, 0, composer, 0, 56,
                )
                val listModifier = androidx.compose.foundation.layout.c_2.G(companion, DesignSystem.spacing(composer).medium, 0.0f, 2)
                val listPolicy = androidx.compose.foundation.layout.A_2.a(vertical, start, composer, 0)
                beginNode(composer, impl, listPolicy, listModifier)
                androidx.compose.foundation.layout.c_2.h(
                    composer, androidx.compose.foundation.layout.c_2.E(companion, DesignSystem.spacing(composer).small),
                )
                val pickup: ValueHolder = state as MutableValue
                val storeList = (pickup.value as PickupState).stores
                // A null store list or null stores leaves the list empty, and only the spacer and
                // the title are shown.
                val stores = storeList?.stores
                impl.e0(-512739849)
                val selectedStore = callbacks as MutableValue
                if (stores != null) {
                    (stores as Iterable<*>).forEachIndexed { index, item ->
                        val store = item as Store
                        val currentList = (pickup.value as PickupState).stores
                        // The count is read from pickup.value again on each element. If that list
                        // is null, count stays null.
                        val count: Int? = if (currentList != null) (currentList.stores as List<*>).size else null
                        val selectedId = selectedStore.value as String?
                        impl.e0(-512733857)
                        // Store rows are composed only while a store id is selected. With a null
                        // selection the loop still runs over every store but emits no rows.
                        if (selectedId != null) {
                            // The flag is false only for the last index: with 3 stores, index 2
                            // gives false. If count is null it falls back to 1, so index 0 is then
                            // treated as the last.
                            val showDivider = index != (count ?: 1) - 1
                            impl.e0(8581771)
                            var select = impl.S()
                            // SelectStore with 6 and the selected-store holder is built once and
                            // has no key; every row shares the object read from the slot.
                            if (select === empty) {
                                select = SelectStore(6, selectedStore)
                                impl.p0(select)
                            }
                            val onStoreSelect = select as (Any?) -> Unit
                            impl.s(false)
                            StoreRows.storeRow(selectedId, store, showDivider, onStoreSelect, composer, 3072)
                        }
                        impl.s(false)
                    }
                }
                // Ends the store list part. The bottom column that follows is a child of the outer
                // screen column, which the last impl.s(true) of this branch matches.
                KeyHashes.endNodes(impl, false, true, true)
                val bottomCompanion = androidx.compose.ui.Modifier.P0_3
                val bottomWidth = J0_2.e(bottomCompanion, 1.0f)
                impl.e0(1573113757)
                val colors = impl.l(ThemeKt.LocalColors) as AppColors
                impl.s(false)
                val bottomArea = androidx.compose.foundation.v_2.h(bottomWidth, ThemeKt.toColor(colors.background), rectangle)
                val bottomPolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top, start, composer, 0)
                beginNode(composer, impl, bottomPolicy, bottomArea)
                val applyStyle = ButtonStyle.LargeDefault
                val checkoutViewModel = data as CheckoutViewModel
                impl.e0(1336368740)
                // As on the card screen, ordinal 0 and 1 of FlowMode pick a label, here apply and
                // save, and any other ordinal ends in the throw.
                val ordinal = (checkoutViewModel.mode as FlowMode).ordinal
                val applyLabel: String
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw com.squareup.picasso.r_2.c(-1821226854, impl, false)
                    }
                    impl.e0(-1821222892)
                    applyLabel = Localized.strings(impl).saveLabel()
                    impl.s(false)
                } else {
                    impl.e0(-1821224862)
                    applyLabel = Localized.strings(impl).applyLabel()
                    impl.s(false)
                }
                impl.s(false)
                val applyWidth = J0_2.e(bottomCompanion, 1.0f)
                impl.e0(-1599507308)
                val spacing = impl.l(ThemeKt.LocalSpacing) as AppSpacing
                impl.s(false)
                val applyModifier = androidx.compose.foundation.layout.c_2.E(applyWidth, spacing.small)
                impl.e0(155882051)
                val applyVmChanged = impl.j(checkoutViewModel)
                var apply = impl.S()
                if (applyVmChanged || apply === empty) {
                    // StateAction with 12 captures the selected-store holder and the view model.
                    // Only the view model is a key, so the holder captured first stays in use
                    // while the view model is unchanged.
                    apply = StateAction(12, selectedStore, checkoutViewModel)
                    impl.p0(apply)
                }
                val onApply = apply as () -> Unit
                impl.s(false)
                Buttons.primaryButton(applyStyle, applyLabel, applyModifier, false, false, onApply, composer, 6, 24)
                impl.s(true)
                impl.s(true)
                return Unit
            }

            // Filter sheet for kind 6: the options list from state, the function in callbacks, the
            // FilterOptions in data and the SheetLambdas in modifier are passed to
            // SheetContents.sheet unchanged.
            6 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val sheetLambdas = modifier as SheetLambdas
                SheetContents.sheet(state as List<*>, callbacks as () -> Unit, data as FilterOptions, sheetLambdas, composer, 0)
                return Unit
            }

            // Swatch tile for kind 7 in a filled box clipped to the shape in state. The swatch
            // itself is composed only when the brush in callbacks is non-null; a null brush leaves
            // the clipped box empty.
            7 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val clipped = androidx.compose.ui.draw.g_2.b(
                    androidx.compose.ui.Modifier.P0_3.then(J0_2.c), state as androidx.compose.foundation.shape.c_2,
                )
                val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val impl = composer as ComposerImpl
                beginNode(composer, impl, boxPolicy, clipped)
                impl.e0(2047117851)
                val brush = callbacks as androidx.compose.ui.graphics.o_2?
                if (brush != null) {
                    impl.e0(2047124955)
                    val onSwatchClick = modifier as (Any?) -> Unit
                    val clickChanged = impl.h(onSwatchClick)
                    var click = impl.S()
                    // SwatchClick with 12 wraps the function held in modifier and is keyed on that
                    // function only.
                    if (clickChanged || click === empty) {
                        click = SwatchClick(12, onSwatchClick)
                        impl.p0(click)
                    }
                    val onClick = click as (Any?) -> Unit
                    impl.s(false)
                    ColorSwatches.swatch(data as Product, brush, onClick, composer, 0)
                }
                impl.s(false)
                impl.s(true)
                return Unit
            }

            // Rewards banner for kind 8, composed only when the RewardsSection in state has a
            // banner. Without a banner this branch emits nothing and touches no slot.
            8 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val banner = (state as RewardsSection).banner
                if (banner != null) {
                    val impl = composer as ComposerImpl
                    impl.e0(-1907633137)
                    val coroutineScope = data as Scope
                    val scopeChanged = impl.j(coroutineScope)
                    val listState = modifier as LazyListState
                    val keysChanged = scopeChanged or impl.h(listState)
                    var scrollUp = impl.S()
                    if (keysChanged || scrollUp === empty) {
                        // ScrollToTop captures the Scope from data and the LazyListState from
                        // modifier, and a change in either builds a new one. The FeedViewModel
                        // comes from callbacks.
                        scrollUp = ScrollToTop(coroutineScope, listState)
                        impl.p0(scrollUp)
                    }
                    val onScrollUp = scrollUp as () -> Unit
                    impl.s(false)
                    Banners.rewardsBanner(null, banner, callbacks as FeedViewModel, onScrollUp, impl, 0)
                }
                return Unit
            }

            9 -> return feedScreen(p1, p2, p3)

            10 -> return swatchCard(p1, p2, p3)

            // Unlike the other delegations, the value returned here is the cursor Modifier, not
            // Unit.
            11 -> return cursorModifier(p1, p2, p3)

            // Product carousel for kind 12. The product list is read from the field a of the x_2
            // in callbacks, and the carousel also gets the ScrollState in state and the
            // CategoryViewModel in data.
            12 -> {
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val products = (callbacks as kotlin.jvm.internal.x_2).a as List<*>
                // The ScrollSelection with 3 wraps the x_2 from modifier and is built on every
                // pass, not stored in a slot.
                val selection = ScrollSelection(modifier as kotlin.jvm.internal.x_2, 3)
                val categoryViewModel = data as CategoryViewModel
                ProductLists.carousel(state as ScrollState, products, categoryViewModel, selection, composer, 0)
                return Unit
            }

            13 -> return galleryPager(p1, p2, p3)

            14 -> return carouselPager(p1, p2, p3)

            15 -> return formScreen(p1, p2, p3)

            16 -> return accountScreen(p1, p2, p3)

            17 -> return consentCard(p1, p2, p3)

            18 -> return dropdownItems(p1, p2, p3)

            19 -> return filterList(p1, p2, p3)

            else -> {
                // Rewards balance card for any kind other than 0 to 19. state is the
                // RewardsSummary, callbacks the RewardsViewModel, and data and modifier are two
                // functions passed straight to the card.
                val composer = p2 as UiComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val skipping = composer as ComposerImpl
                    if (skipping.H()) {
                        skipping.Y()
                        return Unit
                    }
                }
                val impl = composer as ComposerImpl
                impl.e0(1632578472)
                var balanceText = impl.S()
                val rewardsViewModel = callbacks as RewardsViewModel
                val summary = state as RewardsSummary
                // The balance text is a derived state built only when the slot read returns
                // Slots.empty, with no key. The RewardTexts with 0 keeps the summary and view
                // model from the pass that built it.
                if (balanceText === empty) {
                    balanceText = RuntimeSupport.derivedState(RewardTexts(summary, rewardsViewModel, 0))
                    impl.p0(balanceText)
                }
                val balanceTextState = balanceText as ValueHolder
                // The negative flag is a second derived state, RewardTexts with 1, fetched through
                // GroupSupport.nextRemembered and likewise built only when that result is
                // Slots.empty.
                var negativeFlag = GroupSupport.nextRemembered(1632584164, impl, false)
                if (negativeFlag === empty) {
                    negativeFlag = RuntimeSupport.derivedState(RewardTexts(summary, rewardsViewModel, 1))
                    impl.p0(negativeFlag)
                }
                val negativeState = negativeFlag as ValueHolder
                impl.s(false)
                val balance = summary.balance
                var text = balanceTextState.value as String?
                impl.e0(1632595618)
                // A null derived text falls back to the localized balance fallback, so the card
                // always gets a non-null string.
                if (text == null) {
                    text = Localized.strings(impl).balanceFallback()
                }
                impl.s(false)
                // A null derived flag counts as false, so the card then shows the balance as not
                // negative.
                val isNegative = negativeState.value as Boolean? ?: false
                impl.e0(1632599892)
                val retryVmChanged = impl.j(rewardsViewModel)
                var retry = impl.S()
                if (retryVmChanged || retry === empty) {
                    // The retry action and the why-negative action are bound method references on
                    // the view model, each in its own slot and rebuilt when impl.j reports the
                    // view model changed.
                    retry = rewardsViewModel::retryOnRewards
                    impl.p0(retry)
                }
                val onRetry = retry as KFunction0<Unit>
                impl.s(false)
                impl.e0(1632604035)
                val whyVmChanged = impl.j(rewardsViewModel)
                var why = impl.S()
                if (whyVmChanged || why === empty) {
                    why = rewardsViewModel::onWhyBalanceIsNegativeClicked
                    impl.p0(why)
                }
                val onWhy = why as KFunction0<Unit>
                impl.s(false)
                val tier = summary.tier
                // Balance, points and tier come straight from the summary, while the text and the
                // negative flag come from the derived states above.
                RewardsCards.balanceCard(
                    balance, summary.points, tier, text, isNegative, onRetry,
                    data as () -> Unit, modifier as () -> Unit, onWhy, impl, 0,
                )
                return Unit
            }
        }
    }

    // Starts a layout node: applies measure policy, locals, key hash and modifier.
    private fun beginNode(
        composer: UiComposer,
        impl: ComposerImpl,
        policy: Any?,
        nodeModifier: androidx.compose.ui.Modifier,
    ) {
        // The key hash comes from impl.R. beginKeyedNode takes it from
        // RuntimeSupport.keyHash(composer) instead.
        val keyHash = impl.R.hashCode()
        val locals = impl.n()
        // The modifier is materialized through the composer before the node is created or reused,
        // so the value passed on later is the materialized one.
        val materialized = composer.materialize(nodeModifier)
        // If impl.B() is null, RuntimeSupport.invalidApplier() runs and a NullPointerException is
        // thrown, so no node is started without it.
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        // impl.Q chooses between creating a node through impl.m(NodeOps.create) and impl.s0(). The
        // same flag later forces the key hash to be written.
        if (impl.Q) {
            impl.m(NodeOps.create)
        } else {
            impl.s0()
        }
        // The updates run in a fixed order, policy, locals, key hash and then modifier, and every
        // layout body depends on it.
        RuntimeSupport.update(composer, policy, NodeOps.setPolicy)
        RuntimeSupport.update(composer, locals, NodeOps.setLocals)
        // The key hash is written when impl.Q is true or when the value read with impl.S() differs
        // from it, so a matching value leaves the node as it is.
        if (impl.Q || impl.S() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, impl, keyHash, NodeOps.setKeyHash)
        }
        RuntimeSupport.update(composer, materialized, NodeOps.setModifier)
    }

    // Same as beginNode, using the composer's key hash and the setter accessors.
    private fun beginKeyedNode(
        composer: UiComposer,
        impl: ComposerImpl,
        policy: Any?,
        nodeModifier: androidx.compose.ui.Modifier,
        viaUpdates: Boolean,
    ) {
        // Takes the key hash from RuntimeSupport.keyHash(composer) and the locals from impl.C(),
        // where beginNode uses impl.R and impl.n().
        val keyHash = RuntimeSupport.keyHash(composer).hashCode()
        val locals = impl.C()
        val materialized = impl.materialize(nodeModifier)
        if (impl.B() == null) {
            RuntimeSupport.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        // impl.G() plays the role that impl.Q plays in beginNode, both for choosing creation and
        // for forcing the key hash write below.
        if (impl.G()) {
            impl.m(NodeOps.create)
        } else {
            impl.s0()
        }
        val keyHashSetter: NodeSetter
        // With viaUpdates true, NodeUpdates.setPolicyAndLocals writes the policy and locals and
        // returns the setter used for the key hash. With false they are written one by one and
        // NodeOps.keyHashSetter() is used. In cardForm both columns pass false and every row
        // passes true.
        if (viaUpdates) {
            keyHashSetter = NodeUpdates.setPolicyAndLocals(impl, policy, impl, locals)
        } else {
            RuntimeSupport.update(impl, policy, NodeOps.policySetter())
            RuntimeSupport.update(impl, locals, NodeOps.localsSetter())
            keyHashSetter = NodeOps.keyHashSetter()
        }
        // As in beginNode, the key hash is written only for a node that impl.G() marks, or when
        // the value from impl.S() differs, and the modifier is always applied last.
        if (impl.G() || impl.S() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
        }
        RuntimeSupport.update(impl, materialized, NodeOps.modifierSetter())
    }
}
