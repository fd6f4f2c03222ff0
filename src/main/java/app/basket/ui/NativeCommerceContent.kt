/*
 * Renders one of five Compose sections from a single Function3 object. Kind 0 is a coupon header
 * with its coupon rows, kind 1 is a form with an optional second field, an optional consent block
 * and a submit button, kind 2 is a three-step code verification column, kind 3 is a promotion
 * card, and kind 4 builds one cached action for a list. Each public constructor fixes kind and
 * stores its arguments into the same eight generic fields in its own order. invoke switches on
 * kind and casts those fields back to the types that constructor received. Every handler created
 * here is stored and reused, and is rebuilt only when the change checks on its inputs report true
 * or nothing is stored yet.
 */
package app.basket.ui

import androidx.compose.runtime.State
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bag.CartComponent
import app.basket.model.CouponItem
import app.birthday.CardComposables
import app.cards.ClickCallbackFactory
import app.cards.LargePriceCard
import app.cards.LargePromoPriceCardSubInfo
import app.components.Promotion
import app.checkout.form.FormFocusChangeHandler
import app.checkout.form.FormKeyboardActions
import app.checkout.form.FormValueChangeHandler
import app.color.Color2
import app.color.TypographyStyle
import app.component.base.ErrorMessageKt
import app.components.BadgePlacement
import app.components.BffVideoData
import app.components.PriceGroup
import app.components.TextPosition
import app.compose.ComposeLambda
import app.compose.ComposeScreenLambda
import app.compose.PageActions
import app.compose3.StateUpdateHandler
import app.compose3.ValueProvider
import app.compose4.ComposerHelper
import app.consent2.FocusClearAction
import app.consent2.KeyboardDoneHandler
import app.demo.ScreenStateMapper
import app.di2.MultiTask
import app.form.FormUiState
import app.form.FormViewModel
import app.palette.AppColors
import app.support.AppText
import app.support.FormFields
import app.support.HyperlinkTextUtils
import app.support.IconResources
import app.support.ImageSourceKt
import app.support.ProducerHelpers
import app.text.AppStrings
import app.theme.DesignSystem
import app.theme.SpacingTokens
import app.ui.button.ShortcutButtons
import app.ui3.VideoViewState
import app.uitext.PlainUiText
import app.verify.VerifyCodeChangeHandler
import app.verify.VerifyUiState
import app.verify.VerifyViewModel
import app.video.VideoPlayerKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponentsKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.TextFieldComponents
import java.util.ArrayList
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.style.TextAlign

// Composable content shared by several screens; [kind] selects which content is rendered.
class NativeCommerceContent private constructor(
    val kind: Int,
    val modifier: Any?,
    val state: MutableState,
    val extra: Any?,
    val payload: Any?,
    val holder: Any?,
    val dependency: Any?,
    val handler: Any?
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kind 1 constructor. The form view model goes to extra, source to payload, the focus manager
     * to holder, the keyboard controller to dependency and the focus target state to handler. The
     * kind-1 branch of invoke casts these slots back in exactly this layout. If the argument order
     * here changes without matching changes to those casts, the branch throws ClassCastException
     * on its first call.
     */
    constructor(
        modifier: Modifier,
        state: MutableState,
        viewModel: FormViewModel,
        source: String?,
        focusManager: androidx.compose.ui.focus.FocusManager,
        keyboardController: SoftwareKeyboardController,
        focusTarget: MutableState
    ) : this(1, modifier, state, viewModel, source, focusManager, keyboardController, focusTarget)

    /**
     * Kind 2 constructor. The focus manager goes to extra, the consent object to payload, the
     * verify view model to holder, the keyboard controller to dependency and the second
     * MutableState to handler. This layout differs from kind 1, where the view model sits in extra
     * and the focus manager in holder, so the kind-2 casts must follow this mapping and not the
     * form one.
     */
    constructor(
        modifier: Modifier,
        focusManager: androidx.compose.ui.focus.FocusManager,
        viewModel: VerifyViewModel,
        keyboardController: SoftwareKeyboardController,
        consent: com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2,
        state: MutableState,
        target: MutableState
    ) : this(2, modifier, state, focusManager, consent, viewModel, keyboardController, target)

    /**
     * Kind 4 constructor. tint goes to extra, the scope to payload, the MutableIntState index to
     * holder, the LazyListState to dependency and the target state to handler. The primary
     * constructor is private and the constructors here set only kinds 0 to 4, so the else branch
     * of invoke receives exactly this kind.
     */
    constructor(
        modifier: Modifier,
        tint: androidx.compose.ui.graphics.z_2,
        state: MutableState,
        listState: LazyListState,
        scope: Qn.D_2,
        index: MutableIntState,
        target: MutableState
    ) : this(4, modifier, state, tint, scope, index, listState, target)

    /**
     * Kind 0 constructor. The coupon list goes to extra, source to payload, the count to holder,
     * the cart to dependency and the two-argument click callback to handler. Both the header badge
     * count and the coupon rows drawn below the header are read from these slots.
     */
    constructor(
        modifier: Modifier,
        items: ArrayList<*>,
        count: MutableIntState,
        state: MutableState,
        cart: CartComponent,
        source: String?,
        onCouponClick: Function2<*, *, *>
    ) : this(0, modifier, state, items, source, count, cart, onCouponClick)

    /**
     * Kind 3 constructor. It takes no Modifier, so the promotion itself is stored in the slot
     * named modifier. contentScale goes to extra, onCta to payload, subInfo to holder, priceCard
     * to dependency and onEvent to handler. renderCard casts modifier to Promotion, and that cast
     * holds because this constructor types the argument as Promotion.
     */
    constructor(
        promotion: Promotion,
        state: MutableState,
        contentScale: androidx.compose.ui.layout.I_2,
        subInfo: LargePromoPriceCardSubInfo,
        priceCard: LargePriceCard,
        onCta: Function4<*, *, *, *>,
        onEvent: Function1<*, *>
    ) : this(3, promotion, state, contentScale, onCta, subInfo, priceCard, onEvent)

    /**
     * Draws the kind-3 promotion card. An outer column holds a box in which the image, the video
     * and the badge are emitted in that order, followed by a padded column with the title,
     * heading, price list and call to action. Each part is drawn only when its data is present and
     * non-empty, so a promotion with no image, video, texts or prices yields only the containers.
     * The arguments arrive untyped from invoke and are cast here.
     */
    private fun renderCard(scope: Any?, composer: Any?, bits: Any?): Any {
        val cardScope = scope as androidx.compose.foundation.layout.B_2
        val composition = composer as Composer
        val changed = (bits as Number).toInt()
        // Skip test on the changed bits. With changed = 16, 16 and 0x11 gives 16, so when H() also
        // returns true only Y() is called and nothing is drawn in this call. With changed = 17 or
        // 0 the masked value is 17 or 0, and the card is drawn. The kind-0 branch uses the
        // identical test.
        if ((changed and 0x11) == 16 && (composition as ComposerImpl).H()) {
            (composition as ComposerImpl).Y()
        } else {
            val companion = Modifier
            // The outer column starts from a bare Modifier passed through J0_2.e with 1.0f, and is
            // given a Top arrangement and Start alignment.
            val fillWidth = J0_2.e(companion, 1.0f)
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy: ColumnMeasurePolicy =
                androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composition, 0)
            val composerImpl = composition as ComposerImpl
            // The key hash is read from composerImpl.R just before each node starts, and is
            // compared against S() further down. Every nested node in this method repeats this
            // read right before its own start.
            val keyHash = java.lang.Long.hashCode(composerImpl.R)
            val localMap = composerImpl.n()
            val columnModifier = composition.materialize(fillWidth)
            val nodeFactory = c1.k.b
            // When B() returns null, B0.b_2.u() is called and a NullPointerException is then
            // thrown, so no node is started. The same guard precedes every node start in this
            // file.
            if (composerImpl.B() == null) {
                B0.b_2.u()
                throw NullPointerException()
            }
            // This is the node start sequence that every layout node in this file follows. First
            // i0() runs, then m(nodeFactory) when Q is true or s0() when Q is false. Next, the
            // measure policy, the local map, the key hash and the materialized modifier are
            // applied through B0.b_2.A and the c1.k setters, in that order. Any new node added
            // here should copy this sequence.
            composerImpl.i0()
            if (composerImpl.Q) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.s0()
            }
            val setMeasurePolicy = c1.k.g
            B0.b_2.A(composition, columnPolicy, setMeasurePolicy)
            val setLocals = c1.k.f
            B0.b_2.A(composition, localMap, setLocals)
            val setKeyHash = c1.k.j
            // The key-hash setter runs only when Q is true or when S() differs from keyHash. For
            // example, with Q false and S() already equal to keyHash the call is skipped, but a
            // different stored value triggers it even when Q is false.
            if (composerImpl.Q || composerImpl.S() != keyHash) {
                ComposerHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            val setModifier = c1.k.d
            B0.b_2.A(composition, columnModifier, setModifier)
            val boxWidth = J0_2.e(companion, 1.0f)
            val topStart = androidx.compose.ui.Alignment.TopStart
            // The box policy is built from TopStart and false. topStart is kept in a local so that
            // the badge alignment further down can fall back to the same value.
            val boxPolicy = androidx.compose.foundation.layout.u_2.d(topStart, false)
            val boxKeyHash = java.lang.Long.hashCode(composerImpl.R)
            val boxLocalMap = composerImpl.n()
            val boxModifier = composition.materialize(boxWidth)
            if (composerImpl.B() == null) {
                B0.b_2.u()
                throw NullPointerException()
            }
            composerImpl.i0()
            if (composerImpl.Q) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.s0()
            }
            B0.b_2.A(composition, boxPolicy, setMeasurePolicy)
            B0.b_2.A(composition, boxLocalMap, setLocals)
            if (composerImpl.Q || composerImpl.S() != boxKeyHash) {
                ComposerHelper.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            B0.b_2.A(composition, boxModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.y_2.a
            // The slot named modifier holds a Promotion for kind 3, as the kind-3 constructor
            // shows, so this cast follows from how the object was built.
            val promotion = modifier as Promotion
            // The e0 and s(false) pair around the image block runs whether or not an image exists.
            // The same holds for the video, badge, title, heading and price blocks below, so the
            // same calls run for both full and sparse promotions.
            composerImpl.e0(1606300212)
            val image = promotion.image
            if (image != null) {
                // The image gets the full-width modifier with J0_2.t(..., null, 3) applied,
                // ContentScale.FillWidth, an empty content description and the image's own
                // placeholder. A null image skips the call.
                val imageModifier = J0_2.t(J0_2.e(companion, 1.0f), null, 3)
                val contentScale = androidx.compose.ui.layout.ContentScale.FillWidth
                ImageSourceKt.RemoteImage(image.url, "", imageModifier, 0, contentScale, null, image.placeholder, false, null, composition, 25008, 424)
            }
            composerImpl.s(false)
            composerImpl.e0(1606319243)
            val empty = Composer.Empty
            val video: BffVideoData? = promotion.video
            // The video block runs only for a non-null promotion.video. Inside it, three stored
            // values are prepared before VideoPlayer is called: a view state, a visibility handler
            // and a mapper together with an end callback.
            if (video != null) {
                composerImpl.e0(1630622237)
                var viewState = composerImpl.S()
                val selected = state
                val index = promotion.index
                // The view state is built from ValueProvider(index, selected, 4) only when S()
                // returns Composer.Empty, and is then handed to p0. A later change to
                // promotion.index or to the selected state does not rebuild it; only the
                // visibility handler below reacts to such changes.
                if (viewState == empty) {
                    viewState = B0.b_2.q(ValueProvider(index, selected, 4))
                    composerImpl.p0(viewState)
                }
                val viewStateHolder = viewState as State
                composerImpl.s(false)
                composerImpl.e0(1630626383)
                // The two checks are joined with or, not ||, so h(selected) and f(index) both run
                // every time. The handler is rebuilt when either check is true or when nothing is
                // stored yet.
                val indexChanged = composerImpl.h(selected) or composerImpl.f(index)
                var onVisible = composerImpl.S()
                if (indexChanged || onVisible == empty) {
                    onVisible = StateUpdateHandler(index, selected, 4)
                    composerImpl.p0(onVisible)
                }
                val visibilityHandler = onVisible as Function1<*, *>
                composerImpl.s(false)
                // The rebuilt handler is passed through B0.b_2.z, and VideoPlayer receives
                // latestHandler.value rather than visibilityHandler itself.
                val latestHandler = B0.b_2.z(visibilityHandler, composition)
                val videoModifier = androidx.compose.animation.y_2.a(J0_2.t(J0_2.e(companion, 1.0f), null, 3), c0.e_2.t(500, 0, null, 6))
                // The view state is read through State.value and cast to VideoViewState at each
                // call. A stored value of another type fails here.
                val videoState = viewStateHolder.value as VideoViewState
                val currentHandler = latestHandler.value as Function1<*, *>
                composerImpl.e0(1630657189)
                var mapper = composerImpl.S()
                // ScreenStateMapper(23) and the end callback from t_2(4) are each built only when
                // nothing is stored, with no change checks. They take only constant arguments, so
                // neither one depends on this promotion's data.
                if (mapper == empty) {
                    mapper = ScreenStateMapper(23)
                    composerImpl.p0(mapper)
                }
                val stateMapper = mapper as Function1<*, *>
                var onEnd = B0.l0_2.l(1630658022, composerImpl, false)
                if (onEnd == empty) {
                    onEnd = com.adobe.marketing.mobile.t_2(4)
                    composerImpl.p0(onEnd)
                }
                val endHandler = onEnd as Function0<*>
                composerImpl.s(false)
                // extra is the contentScale given to the kind-3 constructor. video is passed to
                // the player together with the stored view state, the current visibility handler,
                // the mapper and the end callback.
                VideoPlayerKt.VideoPlayer(videoModifier, 1.0f, null, null, false, false, false, extra as androidx.compose.ui.layout.I_2, true, false, false, false, videoState, currentHandler, video, stateMapper, endHandler, composition, 100663344, 1769472, 3708)
            }
            composerImpl.s(false)
            var badgeText: String? = promotion.badgeText
            // Null and empty badge text are treated the same way: "" becomes null, so a badge is
            // drawn only for text with at least one character.
            if (badgeText == null || badgeText.length == 0) {
                badgeText = null
            }
            composerImpl.e0(1606362389)
            if (badgeText != null) {
                val position = promotion.badgePosition
                // The badge aligns inside the box according to badgePosition. TOP_END,
                // BOTTOM_START and BOTTOM_END map to the matching corner, and any other value
                // falls back to topStart. For example, BOTTOM_END places the badge at
                // Alignment.BottomEnd.
                val badgeModifier = boxScope.a(
                    companion,
                    when (position) {
                        TextPosition.TOP_END -> androidx.compose.ui.Alignment.TopEnd
                        TextPosition.BOTTOM_START -> androidx.compose.ui.Alignment.BottomStart
                        TextPosition.BOTTOM_END -> androidx.compose.ui.Alignment.BottomEnd
                        else -> topStart
                    }
                )
                val spacingComposer = composition as ComposerImpl
                spacingComposer.e0(-1599507308)
                // The spacing tokens are read from DesignSystem.LocalSpacing inside their own e0
                // and s(false) pair, and their contentPadding is applied to the badge modifier
                // through c_2.E.
                val tokens = spacingComposer.l(DesignSystem.LocalSpacing) as SpacingTokens
                spacingComposer.s(false)
                CardComposables.Badge(0, composition, androidx.compose.foundation.layout.c_2.E(badgeModifier, tokens.contentPadding), badgeText)
            }
            composerImpl.s(false)
            composerImpl.s(true)
            val contentWidth = J0_2.e(companion, 1.0f)
            val verticalPadding = ProducerHelpers.spacing(composition).large
            // The content column below the box gets full width, then padding through c_2.F with
            // the theme's medium spacing as the first value and large spacing as the second.
            val contentPadded = androidx.compose.foundation.layout.c_2.F(contentWidth, ProducerHelpers.spacing(composition).medium, verticalPadding)
            val contentPolicy: ColumnMeasurePolicy =
                androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composition, 0)
            val contentKeyHash = java.lang.Long.hashCode(composerImpl.R)
            val contentLocalMap = composerImpl.n()
            val contentModifier = composition.materialize(contentPadded)
            if (composerImpl.B() == null) {
                B0.b_2.u()
                throw NullPointerException()
            }
            composerImpl.i0()
            if (composerImpl.Q) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.s0()
            }
            B0.b_2.A(composition, contentPolicy, setMeasurePolicy)
            B0.b_2.A(composition, contentLocalMap, setLocals)
            if (composerImpl.Q || composerImpl.S() != contentKeyHash) {
                ComposerHelper.setCompositeKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
            }
            B0.b_2.A(composition, contentModifier, setModifier)
            val title = promotion.title
            // The title is used only when it is non-null and non-empty. CardComposables.Title
            // receives promotion.titleColor as given.
            val titleText: String? = if (title != null && title.length > 0) title else null
            composerImpl.e0(1606397398)
            if (titleText != null) {
                CardComposables.Title(titleText, promotion.titleColor, composition, 0)
            }
            composerImpl.s(false)
            // holder is the LargePromoPriceCardSubInfo given to the kind-3 constructor. Its
            // heading and price groups feed the next two blocks, and the CTA action below also
            // captures it.
            val subInfo = holder as LargePromoPriceCardSubInfo
            val heading = subInfo.heading
            val headingText: String? = if (heading != null && heading.length > 0) heading else null
            composerImpl.e0(1606404245)
            if (headingText != null) {
                val headingBase = ProducerHelpers.typography(composition).bodyLarge
                val darkText = BadgePlacement.LIGHT_BACKGROUND_DARK_TEXT
                val headingColor: Color2
                // The heading colour follows promotion.textScheme. LIGHT_BACKGROUND_DARK_TEXT
                // selects textPrimary and any other value selects textInverse, each inside its own
                // keyed bracket. The chosen colour is passed into a copy of bodyLarge.
                if (promotion.textScheme == darkText) {
                    composerImpl.e0(-987448719)
                    headingColor = ProducerHelpers.colors(composition).textPrimary
                    composerImpl.s(false)
                } else {
                    composerImpl.e0(-987333616)
                    headingColor = ProducerHelpers.colors(composition).textInverse
                    composerImpl.s(false)
                }
                val headingStyle = TypographyStyle.copy(headingBase, null, 0.0f, 0.0f, 0.0f, headingColor, false, false, 239)
                AppText.Text(headingText, J0_2.e(companion, 1.0f), headingStyle, null, 0, 0, composition, 48, 56)
            }
            composerImpl.s(false)
            // An empty price-group list is treated the same as null, so the price list is skipped
            // both when subInfo.priceGroups is null and when it has no elements.
            var priceGroups: List<*>? = subInfo.priceGroups
            val collection = priceGroups as Collection<*>?
            if (collection == null || collection.isEmpty()) {
                priceGroups = null
            }
            composerImpl.e0(1606431566)
            if (priceGroups != null) {
                // Only the first price group is read, and any further groups are ignored. The list
                // count is the number of prices in that group, and the content lambda captures
                // prices, promotion and subInfo.
                val prices: List<*> = (priceGroups[0] as PriceGroup).prices
                // The fourth argument is true when the heading or the title has at least one
                // character. For example, heading "" with title "Sale" gives true, while both null
                // gives false. It tests the raw fields, using the same emptiness rule as
                // headingText and titleText.
                CardComposables.PriceList(
                    prices.size,
                    null,
                    J0.d_2.e(2103578179, ComposeLambda(prices, promotion, subInfo, 27), composition),
                    heading != null && heading.length != 0 || title != null && title.length != 0,
                    composition,
                    3078
                )
            }
            composerImpl.s(false)
            // A CTA text that is null or has zero length becomes null, which suppresses the whole
            // call-to-action block, including both handlers.
            var ctaText: String? = promotion.ctaText
            if (ctaText == null || ctaText.length <= 0) {
                ctaText = null
            }
            composerImpl.e0(1606460630)
            if (ctaText != null) {
                val ctaModifier = androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).medium, 0.0f, 0.0f, 13)
                composerImpl.e0(1630770839)
                val onCta = payload as Function4<*, *, *, *>
                // The CTA action captures onCta, subInfo and ctaText, and is rebuilt when any of
                // the three checks reports true. All three checks run because they are joined with
                // or; subInfo uses j while the other two use h.
                val ctaChanged = composerImpl.h(onCta) or composerImpl.j(subInfo) or composerImpl.h(ctaText)
                var ctaAction = composerImpl.S()
                if (ctaChanged || ctaAction == empty) {
                    ctaAction = MultiTask(onCta, subInfo, ctaText, 7)
                    composerImpl.p0(ctaAction)
                }
                val onCtaClick = ctaAction as Function0<*>
                composerImpl.s(false)
                composerImpl.e0(1630782863)
                // onEvent comes from handler. The ClickCallbackFactory(23, onEvent) that wraps it
                // is rebuilt only when h(onEvent) is true or nothing is stored.
                val onEvent = handler as Function1<*, *>
                val eventChanged = composerImpl.h(onEvent)
                var eventAction = composerImpl.S()
                if (eventChanged || eventAction == empty) {
                    eventAction = ClickCallbackFactory(23, onEvent)
                    composerImpl.p0(eventAction)
                }
                val eventHandler = eventAction as Function1<*, *>
                composerImpl.s(false)
                // dependency holds the LargePriceCard given to the kind-3 constructor. The
                // promotion itself is also passed so that CallToAction can read its fields.
                CardComposables.CallToAction(ctaModifier, ctaText, promotion, dependency as LargePriceCard, onCtaClick, eventHandler, composition, 0)
            }
            // ComposerHelper.endNodes is called once with false, true and true, whether or not the
            // CTA was drawn.
            ComposerHelper.endNodes(composerImpl, false, true, true)
        }
        return Unit
    }

    /**
     * Entry point, called with three untyped arguments: a scope or padding value, the Composer,
     * and the changed bits as a Number. kind decides how the first argument is cast: a B_2 scope
     * for kinds 0 and 3, PaddingValues for kinds 1 and 2, and a w_2 scope otherwise. Every branch
     * returns Unit.
     */
    override fun invoke(
        paddingVal: Any?,
        composer: Any?,
        bits: Any?
    ): Any {
        // Kinds 0, 1 and 2 are drawn inline and kind 3 is delegated to renderCard. The else branch
        // handles kind 4, the only other value the constructors set.
        when (kind) {
            0 -> {
                val cardScope = paddingVal as androidx.compose.foundation.layout.B_2
                val composition = composer as Composer
                val changed = (bits as Number).toInt()
                // This is the same skip test as in renderCard. changed = 16 with H() true calls
                // only Y(); any other masked value, such as 17 or 0, draws the header and the
                // list.
                if ((changed and 0x11) == 16 && (composition as ComposerImpl).H()) {
                    (composition as ComposerImpl).Y()
                } else {
                    // The header row starts from the caller's Modifier passed through J0_2.e with
                    // 1.0f.
                    val fillWidth = J0_2.e(modifier as Modifier, 1.0f)
                    val composerImpl = composition as ComposerImpl
                    composerImpl.e0(-1283959876)
                    var toggle = composerImpl.S()
                    val empty = Composer.Empty
                    val count = holder as MutableIntState
                    // The toggle action is built only when S() returns Composer.Empty, with no
                    // change checks. It keeps the count and expanded state objects it was first
                    // built with, even if a later instance supplies different ones.
                    if (toggle == empty) {
                        val expanded = state
                        toggle = BasketToggleAction(count, expanded, 0)
                        composerImpl.p0(toggle)
                    }
                    val onToggle = toggle as Function0<*>
                    composerImpl.s(false)
                    // onToggle is attached to the width modifier through v_2.l, and the padding
                    // built next wraps that result, using small spacing first and medium spacing
                    // second.
                    val clickable = androidx.compose.foundation.v_2.l(fillWidth, onToggle, null, false, 15)
                    val verticalPadding = ProducerHelpers.spacing(composerImpl).medium
                    val rowPadded = androidx.compose.foundation.layout.c_2.F(clickable, ProducerHelpers.spacing(composerImpl).small, verticalPadding)
                    val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                    // The row places its children from the start and centres them vertically. The
                    // policy is built with 48 as its last argument.
                    val rowPolicy: RowMeasurePolicy = androidx.compose.foundation.layout.C0_2.a(
                        androidx.compose.foundation.layout.Arrangement.Start,
                        verticalAlignment,
                        composerImpl,
                        48
                    )
                    val keyHash = java.lang.Long.hashCode(composerImpl.R)
                    val localMap = composerImpl.n()
                    val rowModifier = composerImpl.materialize(rowPadded)
                    val nodeFactory = c1.k.b
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    val setMeasurePolicy = c1.k.g
                    B0.b_2.A(composerImpl, rowPolicy, setMeasurePolicy)
                    val setLocals = c1.k.f
                    B0.b_2.A(composerImpl, localMap, setLocals)
                    val setKeyHash = c1.k.j
                    if (composerImpl.Q || composerImpl.S() != keyHash) {
                        ComposerHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = c1.k.d
                    B0.b_2.A(composerImpl, rowModifier, setModifier)
                    // The title comes from couponsTitle(), in labelLarge with textPrimary. The
                    // LayoutWeightElement with weight 1.0 and fill true gives it the row space
                    // that the badge and the icon leave free.
                    val title = AppStrings.strings(composerImpl).couponsTitle()
                    val titleStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composerImpl).labelLarge, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composerImpl).textPrimary, false, false, 239
                    )
                    val base: Modifier = Modifier
                    // The check compares the literal weight 1.0 with zero, so with this value the
                    // error call is not reached. A weight of 0 or below here would reach it.
                    if (!(1.0f > 0.0)) {
                        k0.a_2.a("invalid weight; must be greater than zero")
                    }
                    AppText.Text(title, base.then(LayoutWeightElement(If.E0_2.c(1.0f, Float.MAX_VALUE), true)), titleStyle, null, 0, 0, composerImpl, 0, 56)
                    composerImpl.e0(-1868353920)
                    // The badge appears only for a non-zero count. 0 hides it, and any other value
                    // shows it, including a negative one. The e0 and s(false) pair around the
                    // badge runs either way.
                    if (count.intValue != 0) {
                        // The badge background combines J0_2.n with medium spacing, the Pink600
                        // colour and the d_2.a shape. Its box centres its single child.
                        val badgeBackground = androidx.compose.foundation.v_2.h(
                            J0_2.n(base, ProducerHelpers.spacing(composerImpl).medium),
                            DesignSystem.colorOf(AppColors.Pink600.color),
                            androidx.compose.foundation.shape.d_2.a
                        )
                        val boxPolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
                        val boxKeyHash = java.lang.Long.hashCode(composerImpl.R)
                        val boxLocalMap = composerImpl.n()
                        val boxModifier = composerImpl.materialize(badgeBackground)
                        if (composerImpl.B() == null) {
                            B0.b_2.u()
                            throw NullPointerException()
                        }
                        composerImpl.i0()
                        if (composerImpl.Q) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.s0()
                        }
                        B0.b_2.A(composerImpl, boxPolicy, setMeasurePolicy)
                        B0.b_2.A(composerImpl, boxLocalMap, setLocals)
                        if (composerImpl.Q || composerImpl.S() != boxKeyHash) {
                            ComposerHelper.setCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                        }
                        B0.b_2.A(composerImpl, boxModifier, setModifier)
                        // String concatenation turns the count into decimal text, so 3 becomes "3"
                        // and 12 becomes "12". The text is drawn in white labelLarge.
                        AppText.Text(
                            "" + count.intValue,
                            null,
                            TypographyStyle.copy(ProducerHelpers.typography(composerImpl).labelLarge, null, 0.0f, 0.0f, 0.0f, AppColors.White.color, false, false, 239),
                            null, 0, 0, composerImpl, 0, 58
                        )
                        composerImpl.s(true)
                    }
                    composerImpl.s(false)
                    // A spacer sized by small spacing sits before the icon. The icon's description
                    // comes from expandIconDescription() and its colour is Gray900.
                    androidx.compose.foundation.layout.c_2.h(composerImpl, J0_2.r(base, ProducerHelpers.spacing(composerImpl).small))
                    androidx.compose.material3.G0_2.b(
                        IconResources.painter(2131230876, composerImpl, 0),
                        AppStrings.strings(composerImpl).expandIconDescription(),
                        null,
                        DesignSystem.colorOf(AppColors.Gray900.color),
                        composerImpl, 0, 4
                    )
                    composerImpl.s(true)
                    val items = extra as ArrayList<*>
                    // The coupon list block is skipped entirely for an empty list. With at least
                    // one coupon, the list is drawn in a column whose scroll state comes from
                    // v_2.t and whose padding uses small spacing.
                    if (!items.isEmpty()) {
                        val scrollState: ScrollState = androidx.compose.foundation.v_2.t(composerImpl)
                        val listPadded = androidx.compose.foundation.layout.c_2.I(
                            androidx.compose.foundation.layout.c_2.G(
                                androidx.compose.foundation.v_2.q(J0_2.e(base, 1.0f), scrollState),
                                0.0f, ProducerHelpers.spacing(composerImpl).small, 1
                            ),
                            ProducerHelpers.spacing(composerImpl).small, 0.0f, 0.0f, 0.0f, 14
                        )
                        val listPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                            androidx.compose.foundation.layout.Arrangement.Top,
                            androidx.compose.ui.Alignment.Start,
                            composerImpl,
                            0
                        )
                        val listKeyHash = java.lang.Long.hashCode(composerImpl.R)
                        val listLocalMap = composerImpl.n()
                        val listModifier = composerImpl.materialize(listPadded)
                        if (composerImpl.B() == null) {
                            B0.b_2.u()
                            throw NullPointerException()
                        }
                        composerImpl.i0()
                        if (composerImpl.Q) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.s0()
                        }
                        B0.b_2.A(composerImpl, listPolicy, setMeasurePolicy)
                        B0.b_2.A(composerImpl, listLocalMap, setLocals)
                        if (composerImpl.Q || composerImpl.S() != listKeyHash) {
                            ComposerHelper.setCompositeKeyHash(listKeyHash, composerImpl, listKeyHash, setKeyHash)
                        }
                        B0.b_2.A(composerImpl, listModifier, setModifier)
                        composerImpl.e0(-1868300390)
                        // items is cast to ArrayList<CouponItem>, so an element of another type
                        // fails here. The e0 and s(false) pair inside the loop runs for every
                        // element, whether or not that element's row is drawn.
                        for (item in items as ArrayList<CouponItem>) {
                            val cart = dependency as CartComponent
                            // The cart supplies a pair of texts for each coupon. A null first text
                            // is replaced with "" and therefore produces no row, just like an
                            // empty one.
                            val texts: Pair<*, *> = cart.couponTexts(item)
                            var text = texts.first as String?
                            val secondaryText = texts.second as String?
                            if (text == null) {
                                text = ""
                            }
                            composerImpl.e0(-1868288353)
                            // A row is emitted only when the first text has at least one
                            // character. For example, "10% off" gives a row and "" gives none.
                            if (text.length > 0) {
                                composerImpl.e0(1866311153)
                                // The click action captures cart, source, item and onCouponClick.
                                // It is rebuilt when any of their four checks reports true, and
                                // all four checks run because they are joined with or.
                                val cartChanged = composerImpl.j(cart)
                                val source = payload as String?
                                val itemChanged = cartChanged or composerImpl.h(source) or composerImpl.j(item)
                                val onCouponClick = handler as Function2<*, *, *>
                                val anyChanged = itemChanged or composerImpl.h(onCouponClick)
                                var click = composerImpl.S()
                                if (anyChanged || click == empty) {
                                    click = CouponClickAction(cart, source, item, onCouponClick, 2)
                                    composerImpl.p0(click)
                                }
                                val onClick = click as Function0<*>
                                composerImpl.s(false)
                                // CouponRow receives the composer and the click action. Whether
                                // the row appears at all depends on the first text from
                                // couponTexts.
                                CouponRowKt.CouponRow(0, composerImpl, null, onClick)
                            }
                            composerImpl.s(false)
                        }
                        composerImpl.s(false)
                        composerImpl.s(true)
                    }
                }
                return Unit
            }
            1 -> {
                val padding = paddingVal as androidx.compose.foundation.layout.PaddingValues
                val composition = composer as Composer
                val changed = (bits as Number).toInt()
                // Skip test that takes the padding into account. If the bits under mask 6 are
                // clear, 4 is added when h(padding) is true and 2 otherwise. For example, changed
                // = 16 becomes 18 when h is false, and 18 and 0x13 gives 18, so with H() true only
                // Y() runs. When h is true it becomes 20, which masks to 16, and the form is
                // drawn. changed = 2 keeps its value, masks to 2, and draws.
                if (((if ((changed and 6) == 0) changed or (if ((composition as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composition as ComposerImpl).H()
                ) {
                    (composition as ComposerImpl).Y()
                } else {
                    // The outer column takes the caller's Modifier, applies the padding from the
                    // first argument through c_2.D, adds J0_2.c, and paints it with the theme
                    // background on a RectangleShape.
                    val background = androidx.compose.foundation.v_2.h(
                        androidx.compose.foundation.layout.c_2.D(modifier as Modifier, padding).then(J0_2.c),
                        DesignSystem.backgroundOf(ProducerHelpers.colors(composition).background),
                        androidx.compose.ui.graphics.RectangleShape
                    )
                    val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    val columnPolicy: ColumnMeasurePolicy =
                        androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composition, 0)
                    val composerImpl = composition as ComposerImpl
                    val keyHash = java.lang.Long.hashCode(composerImpl.R)
                    val localMap = composerImpl.n()
                    val columnModifier = composition.materialize(background)
                    val nodeFactory = c1.k.b
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    val setMeasurePolicy = c1.k.g
                    B0.b_2.A(composition, columnPolicy, setMeasurePolicy)
                    val setLocals = c1.k.f
                    B0.b_2.A(composition, localMap, setLocals)
                    val setKeyHash = c1.k.j
                    if (composerImpl.Q || composerImpl.S() != keyHash) {
                        ComposerHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = c1.k.d
                    B0.b_2.A(composition, columnModifier, setModifier)
                    val companion = Modifier
                    val scrollWidth = J0_2.e(
                        androidx.compose.foundation.v_2.w(companion, androidx.compose.foundation.v_2.t(composition)),
                        1.0f
                    )
                    if (!(1.0f > 0.0)) {
                        k0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The inner form column gets weight 1.0 with fill true, so it takes the height
                    // the outer column has left over, and it scrolls with a state from v_2.t.
                    val weighted = scrollWidth.then(LayoutWeightElement(If.E0_2.c(1.0f, Float.MAX_VALUE), true))
                    val formPolicy: ColumnMeasurePolicy =
                        androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composition, 54)
                    val formKeyHash = java.lang.Long.hashCode(composerImpl.R)
                    val formLocalMap = composerImpl.n()
                    val formModifier = composition.materialize(weighted)
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    B0.b_2.A(composition, formPolicy, setMeasurePolicy)
                    B0.b_2.A(composition, formLocalMap, setLocals)
                    if (composerImpl.Q || composerImpl.S() != formKeyHash) {
                        ComposerHelper.setCompositeKeyHash(formKeyHash, composerImpl, formKeyHash, setKeyHash)
                    }
                    B0.b_2.A(composition, formModifier, setModifier)
                    // The title and the subtitle use headlineSmall and bodyMedium in textPrimary,
                    // each padded through c_2.G with small spacing and followed by a spacer of
                    // small spacing.
                    val title = AppStrings.strings(composition).formTitle()
                    val titleStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).headlineSmall, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(title, androidx.compose.foundation.layout.c_2.G(companion, ProducerHelpers.spacing(composition).small, 0.0f, 2), titleStyle, null, 0, 0, composition, 0, 56)
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).small))
                    val subtitle = AppStrings.strings(composition).formSubtitle()
                    val subtitleStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).bodyMedium, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(subtitle, androidx.compose.foundation.layout.c_2.G(companion, ProducerHelpers.spacing(composition).small, 0.0f, 2), subtitleStyle, null, 0, 0, composition, 0, 56)
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).small))
                    // Every field reads state.value afresh and casts it to FormUiState, so a state
                    // holding another type fails at the first cast. state is the MutableState
                    // given to the kind-1 constructor.
                    val formState: State = state
                    val firstValue = (formState.value as FormUiState).firstValue
                    composerImpl.e0(-1394073368)
                    val viewModel = extra as FormViewModel
                    val viewModelChanged = composerImpl.j(viewModel)
                    var firstChangeAction = composerImpl.S()
                    val empty = Composer.Empty
                    // FormValueChangeHandler is used for four controls, told apart by its last
                    // argument: 0 for the first field, 1 for the second field, 2 for the checkbox
                    // and 3 for the link. Each one is rebuilt only when j(viewModel) is true or
                    // nothing is stored.
                    if (viewModelChanged || firstChangeAction == empty) {
                        firstChangeAction = FormValueChangeHandler(viewModel, 0)
                        composerImpl.p0(firstChangeAction)
                    }
                    val onFirstChange = firstChangeAction as Function1<*, *>
                    composerImpl.s(false)
                    val firstLabel = AppStrings.strings(composition).firstFieldLabel()
                    val firstError = (formState.value as FormUiState).firstError
                    val firstKeyboardOptions = com.squareup.picasso.r_2.g(6, 0, 123, composerImpl, -1394062108)
                    val focusManager = holder as androidx.compose.ui.focus.FocusManager
                    // The first field's keyboard action captures focusManager, viewModel and
                    // keyboardController, and is rebuilt when any of their three checks reports
                    // true. The second field builds its own action, with last argument 1, under
                    // the same checks.
                    val focusChanged = composerImpl.j(focusManager) or composerImpl.j(viewModel)
                    val keyboardController = dependency as SoftwareKeyboardController
                    val firstDoneChanged = focusChanged or composerImpl.h(keyboardController)
                    var firstDoneAction = composerImpl.S()
                    if (firstDoneChanged || firstDoneAction == empty) {
                        firstDoneAction = FormKeyboardActions(focusManager, viewModel, keyboardController, 0)
                        composerImpl.p0(firstDoneAction)
                    }
                    val firstKeyboardActions = com.squareup.picasso.r_2.f(composerImpl, false, firstDoneAction as Function1<*, *>, null, 62)
                    val firstFieldModifier = androidx.compose.foundation.layout.c_2.E(J0_2.e(companion, 1.0f), ProducerHelpers.spacing(composition).small)
                    composerImpl.e0(-1394047091)
                    val firstFocusChanged = composerImpl.j(viewModel)
                    var firstFocusAction = composerImpl.S()
                    // The focus handlers capture the focusTarget state from handler but are
                    // rebuilt only on a view-model check. A new focusTarget instance on its own
                    // does not replace them.
                    val focusTarget = handler as MutableState
                    if (firstFocusChanged || firstFocusAction == empty) {
                        firstFocusAction = FormFocusChangeHandler(viewModel, focusTarget, 0)
                        composerImpl.p0(firstFocusAction)
                    }
                    val onFirstFocus = firstFocusAction as Function1<*, *>
                    composerImpl.s(false)
                    // The first field shows firstValue, firstLabel and firstError. Its modifier is
                    // combined with onFirstFocus through the focus package's c_2.u, and a spacer
                    // of large spacing follows it.
                    TextFieldComponents.CommerceTextField(
                        firstValue, onFirstChange, firstLabel, false, false, null, firstError,
                        false, false, false, firstKeyboardOptions, firstKeyboardActions, null, null, null,
                        androidx.compose.ui.focus.c_2.u(firstFieldModifier, onFirstFocus), composition, 0, 6, 29624
                    )
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).large))
                    composerImpl.e0(-1394021453)
                    // The second field and all its handlers exist only while showSecondField is
                    // true. The e0 and s(false) pair around this block runs either way.
                    if ((formState.value as FormUiState).showSecondField) {
                        val secondValue = (formState.value as FormUiState).secondValue
                        composerImpl.e0(-1394017578)
                        val secondChanged = composerImpl.j(viewModel)
                        var secondChangeAction = composerImpl.S()
                        if (secondChanged || secondChangeAction == empty) {
                            secondChangeAction = FormValueChangeHandler(viewModel, 1)
                            composerImpl.p0(secondChangeAction)
                        }
                        val onSecondChange = secondChangeAction as Function1<*, *>
                        composerImpl.s(false)
                        val secondLabel = AppStrings.strings(composition).secondFieldLabel()
                        val secondError = (formState.value as FormUiState).secondError
                        val secondKeyboardOptions = com.squareup.picasso.r_2.g(4, 0, 123, composerImpl, -1393993517)
                        val secondDoneChanged = composerImpl.j(focusManager) or composerImpl.j(viewModel) or composerImpl.h(keyboardController)
                        var secondDoneAction = composerImpl.S()
                        if (secondDoneChanged || secondDoneAction == empty) {
                            secondDoneAction = FormKeyboardActions(focusManager, viewModel, keyboardController, 1)
                            composerImpl.p0(secondDoneAction)
                        }
                        val secondKeyboardActions = com.squareup.picasso.r_2.f(composerImpl, false, secondDoneAction as Function1<*, *>, null, 62)
                        val secondFieldModifier = androidx.compose.foundation.layout.c_2.E(J0_2.e(companion, 1.0f), ProducerHelpers.spacing(composition).small)
                        composerImpl.e0(-1393977206)
                        val secondFocusChanged = composerImpl.j(viewModel)
                        var secondFocusAction = composerImpl.S()
                        if (secondFocusChanged || secondFocusAction == empty) {
                            secondFocusAction = FormFocusChangeHandler(viewModel, focusTarget, 1)
                            composerImpl.p0(secondFocusAction)
                        }
                        val onSecondFocus = secondFocusAction as Function1<*, *>
                        composerImpl.s(false)
                        TextFieldComponents.CommerceTextField(
                            secondValue, onSecondChange, secondLabel, false, false, null, secondError,
                            false, false, false, secondKeyboardOptions, secondKeyboardActions, null, null, null,
                            androidx.compose.ui.focus.c_2.u(secondFieldModifier, onSecondFocus), composition, 0, 6, 29624
                        )
                        androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).large))
                    }
                    composerImpl.s(false)
                    composerImpl.e0(-1393948436)
                    // The consent block exists only while showConsentSection is true. It holds a
                    // checkbox column that includes an optional error line, followed by a spacer
                    // and a link text.
                    if ((formState.value as FormUiState).showConsentSection) {
                        val consentPadded = androidx.compose.foundation.layout.c_2.E(companion, ProducerHelpers.spacing(composition).small)
                        val consentPolicy: ColumnMeasurePolicy =
                            androidx.compose.foundation.layout.A_2.a(verticalArrangement, horizontalAlignment, composition, 0)
                        val consentKeyHash = java.lang.Long.hashCode(composerImpl.R)
                        val consentLocalMap = composerImpl.n()
                        val consentModifier = composition.materialize(consentPadded)
                        if (composerImpl.B() == null) {
                            B0.b_2.u()
                            throw NullPointerException()
                        }
                        composerImpl.i0()
                        if (composerImpl.Q) {
                            composerImpl.m(nodeFactory)
                        } else {
                            composerImpl.s0()
                        }
                        B0.b_2.A(composition, consentPolicy, setMeasurePolicy)
                        B0.b_2.A(composition, consentLocalMap, setLocals)
                        if (composerImpl.Q || composerImpl.S() != consentKeyHash) {
                            ComposerHelper.setCompositeKeyHash(consentKeyHash, composerImpl, consentKeyHash, setKeyHash)
                        }
                        B0.b_2.A(composition, consentModifier, setModifier)
                        // The checkbox reads isChecked for its value and checkboxEnabled for its
                        // enabled flag, and uses ButtonSize.SMALL together with the
                        // consentCheckboxLabel string.
                        val checked = (formState.value as FormUiState).isChecked
                        composerImpl.e0(-1098770805)
                        val checkChanged = composerImpl.j(viewModel)
                        var checkAction = composerImpl.S()
                        if (checkChanged || checkAction == empty) {
                            checkAction = FormValueChangeHandler(viewModel, 2)
                            composerImpl.p0(checkAction)
                        }
                        val onCheckedChange = checkAction as Function1<*, *>
                        composerImpl.s(false)
                        CommerceComposables.CommerceCheckbox(
                            checked, onCheckedChange, AppStrings.strings(composition).consentCheckboxLabel(), null,
                            ButtonSize.SMALL, false, (formState.value as FormUiState).checkboxEnabled, null,
                            composition, 24576, 168
                        )
                        val checkboxError = (formState.value as FormUiState).checkboxError
                        composerImpl.e0(-1098759475)
                        // The error line appears only when checkboxError is non-null. A
                        // PlainUiText shows its text, while any other type shows an empty string,
                        // both in labelSmall with the textError colour.
                        if (checkboxError != null) {
                            androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).small))
                            AppText.Text(
                                if (checkboxError is PlainUiText) checkboxError.text.toString() else "",
                                null,
                                TypographyStyle.copy(
                                    ProducerHelpers.typography(composition).labelSmall, null, 0.0f, 0.0f, 0.0f,
                                    ProducerHelpers.colors(composition).textError, false, false, 239
                                ),
                                null, 0, 0, composition, 0, 58
                            )
                        }
                        composerImpl.s(false)
                        composerImpl.s(true)
                        androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).small))
                        val linkText = AppStrings.strings(composition).consentLinkText()
                        val linkStyle = TypographyStyle.copy(
                            ProducerHelpers.typography(composition).labelSmall, null, 0.0f, 0.0f, 0.0f,
                            ProducerHelpers.colors(composition).textPrimary, false, false, 239
                        )
                        val linkModifier = androidx.compose.foundation.layout.c_2.G(companion, ProducerHelpers.spacing(composition).small, 0.0f, 2)
                        composerImpl.e0(-1393887345)
                        val linkChanged = composerImpl.j(viewModel)
                        var linkAction = composerImpl.S()
                        if (linkChanged || linkAction == empty) {
                            // The link uses the fourth FormValueChangeHandler variant (last
                            // argument 3), which, like the others, is rebuilt only on a view-model
                            // check.
                            linkAction = FormValueChangeHandler(viewModel, 3)
                            composerImpl.p0(linkAction)
                        }
                        val onLinkClick = linkAction as Function1<*, *>
                        composerImpl.s(false)
                        HyperlinkTextUtils.LinkText(linkText, linkModifier, linkStyle, null, false, onLinkClick, composition, 0, 24)
                    }
                    composerImpl.s(false)
                    // A spacer of xxLarge spacing separates the scrolling part from the submit
                    // button.
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).xxLarge))
                    composerImpl.s(true)
                    val buttonStyle = ButtonStyle.FullWidthDefault
                    val submitText = AppStrings.strings(composition).submitButtonText()
                    val buttonModifier = androidx.compose.foundation.layout.c_2.I(
                        companion,
                        ProducerHelpers.spacing(composition).small,
                        0.0f,
                        ProducerHelpers.spacing(composition).small,
                        ProducerHelpers.spacing(composition).small,
                        2
                    )
                    // The submit button is enabled whenever the form is not submitting:
                    // isSubmitting = true disables it and false enables it.
                    val enabled = !(formState.value as FormUiState).isSubmitting
                    composerImpl.e0(-1248209927)
                    // The submit action is built by B0.o_2 from the State object itself, the view
                    // model, source and 11. It is rebuilt when h(formState), j(viewModel) or
                    // h(source) reports true.
                    val submitChanged = composerImpl.h(formState) or composerImpl.j(viewModel)
                    val source = payload as String?
                    val anySubmitChanged = submitChanged or composerImpl.h(source)
                    var submitAction = composerImpl.S()
                    if (anySubmitChanged || submitAction == empty) {
                        submitAction = B0.o_2(formState, viewModel, source, 11)
                        composerImpl.p0(submitAction)
                    }
                    val onSubmit = submitAction as Function0<*>
                    composerImpl.s(false)
                    ButtonComponentsKt.CommerceButton(buttonStyle, submitText, buttonModifier, false, enabled, onSubmit, composition, 6, 8)
                    composerImpl.s(true)
                }
                return Unit
            }
            2 -> {
                val padding = paddingVal as androidx.compose.foundation.layout.PaddingValues
                val composition = composer as Composer
                val changed = (bits as Number).toInt()
                // This is the same padding-aware skip test as in kind 1. For example, changed = 0
                // becomes 2 or 4 after the h(padding) check; both mask to a value other than 18,
                // so the column is drawn.
                if (((if ((changed and 6) == 0) changed or (if ((composition as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18 &&
                    (composition as ComposerImpl).H()
                ) {
                    (composition as ComposerImpl).Y()
                } else {
                    val fillMax: FillElement = J0_2.c
                    // The column starts from the caller's Modifier plus J0_2.c, then applies the
                    // padding, then c_2.G with large spacing, and finally v_2.w with a state from
                    // v_2.t.
                    val scrollable = androidx.compose.foundation.v_2.w(
                        androidx.compose.foundation.layout.c_2.G(
                            androidx.compose.foundation.layout.c_2.D((modifier as Modifier).then(fillMax), padding),
                            ProducerHelpers.spacing(composition).large, 0.0f, 2
                        ),
                        androidx.compose.foundation.v_2.t(composition)
                    )
                    // Children are centred horizontally, and every step text below also uses
                    // TextAlign.Center.
                    val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
                    val columnPolicy: ColumnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(
                        androidx.compose.foundation.layout.Arrangement.Top,
                        horizontalAlignment,
                        composition,
                        48
                    )
                    val composerImpl = composition as ComposerImpl
                    val keyHash = java.lang.Long.hashCode(composerImpl.R)
                    val localMap = composerImpl.n()
                    val columnModifier = composition.materialize(scrollable)
                    val nodeFactory = c1.k.b
                    if (composerImpl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.s0()
                    }
                    B0.b_2.A(composition, columnPolicy, c1.k.g)
                    B0.b_2.A(composition, localMap, c1.k.f)
                    val setKeyHash = c1.k.j
                    if (composerImpl.Q || composerImpl.S() != keyHash) {
                        ComposerHelper.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    B0.b_2.A(composition, columnModifier, c1.k.d)
                    val stepOneTitle = AppStrings.strings(composition).stepOneTitle()
                    val locale = Locale.ROOT
                    // Locale.ROOT makes the uppercasing independent of the device language, so a
                    // lowercase "i" becomes "I" under every default locale. The three step titles
                    // and both button labels use this same locale.
                    val stepOneUpper = stepOneTitle.uppercase(locale)
                    val stepOneStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).titleMedium, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    val companion = Modifier
                    AppText.Text(
                        stepOneUpper,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).medium, 0.0f, 0.0f, 13),
                        stepOneStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    val stepOneDescription = AppStrings.strings(composition).stepOneDescription()
                    val stepOneDescriptionStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).bodySmall, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(
                        stepOneDescription,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).xSmall, 0.0f, 0.0f, 13),
                        stepOneDescriptionStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    // The step-one image uses the stepOneImageDescription string, with medium top
                    // padding applied through c_2.I.
                    androidx.compose.foundation.v_2.c(
                        IconResources.painter(2131231362, composition, 0),
                        AppStrings.strings(composition).stepOneImageDescription(),
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).medium, 0.0f, 0.0f, 13),
                        null, null, 0.0f, null, composition, 0, 120
                    )
                    val stepTwoUpper = AppStrings.strings(composition).stepTwoTitle().uppercase(locale)
                    val stepTwoStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).titleMedium, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(
                        stepTwoUpper,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).xSmall, 0.0f, 0.0f, 13),
                        stepTwoStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    val stepTwoDescription = AppStrings.strings(composition).stepTwoDescription()
                    val stepTwoDescriptionStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).bodySmall, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(
                        stepTwoDescription,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).xSmall, 0.0f, 0.0f, 13),
                        stepTwoDescriptionStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).medium))
                    // The code, its label and its error come from state.value cast to
                    // VerifyUiState. state is the MutableState given to the kind-2 constructor, so
                    // a value of another type fails at this cast.
                    val verifyState: State = state
                    val code = (verifyState.value as VerifyUiState).code
                    val codeLabel = AppStrings.strings(composition).codeFieldLabel()
                    val codeError = (verifyState.value as VerifyUiState).codeError
                    val codeKeyboardOptions = com.squareup.picasso.r_2.g(8, 0, 123, composerImpl, 739859463)
                    val focusManager = extra as androidx.compose.ui.focus.FocusManager
                    val focusChanged = composerImpl.j(focusManager)
                    val viewModel = holder as VerifyViewModel
                    val viewModelChanged = focusChanged or composerImpl.j(viewModel)
                    val keyboardController = dependency as SoftwareKeyboardController
                    // The keyboard done action captures focusManager, viewModel and
                    // keyboardController. It is rebuilt when any of the three checks reports true,
                    // and all three checks run because they are joined with or.
                    val doneChanged = viewModelChanged or composerImpl.h(keyboardController)
                    var doneAction = composerImpl.S()
                    val empty = Composer.Empty
                    if (doneChanged || doneAction == empty) {
                        doneAction = KeyboardDoneHandler(focusManager, viewModel, keyboardController, 0)
                        composerImpl.p0(doneAction)
                    }
                    val codeKeyboardActions = com.squareup.picasso.r_2.f(composerImpl, false, doneAction as Function1<*, *>, null, 62)
                    composerImpl.e0(739824791)
                    // The code change handler, VerifyCodeChangeHandler with last argument 1, is
                    // rebuilt only when j(viewModel) is true or nothing is stored.
                    val codeChanged = composerImpl.j(viewModel)
                    var codeAction = composerImpl.S()
                    if (codeChanged || codeAction == empty) {
                        codeAction = VerifyCodeChangeHandler(viewModel, 1)
                        composerImpl.p0(codeAction)
                    }
                    val onCodeChange = codeAction as Function1<*, *>
                    composerImpl.s(false)
                    // Besides the value and the handlers, the text input receives a slot built
                    // through J0.d_2.e from ComposeScreenLambda, which holds the same
                    // focusManager, viewModel and keyboardController.
                    FormFields.TextInput(
                        code, onCodeChange, codeLabel, false, null, codeError, false, false, false,
                        codeKeyboardOptions, codeKeyboardActions, null,
                        J0.d_2.e(1669595618, ComposeScreenLambda(focusManager, viewModel, keyboardController, 5), composition),
                        null, null, composition, 805306368, 384, 27096
                    )
                    val verifyText = AppStrings.strings(composition).verifyButtonText().uppercase(locale)
                    val verifyModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, ProducerHelpers.spacing(composition).medium, 1)
                    composerImpl.e0(739873416)
                    // The verify action, FocusClearAction with last argument 0, captures the same
                    // three objects as the done action and is rebuilt under the same three checks.
                    val verifyChanged = composerImpl.j(focusManager) or composerImpl.j(viewModel) or composerImpl.h(keyboardController)
                    var verifyAction = composerImpl.S()
                    if (verifyChanged || verifyAction == empty) {
                        verifyAction = FocusClearAction(focusManager, viewModel, keyboardController, 0)
                        composerImpl.p0(verifyAction)
                    }
                    val onVerify = verifyAction as Function0<*>
                    composerImpl.s(false)
                    ShortcutButtons.ShortcutButton(verifyText, false, null, false, verifyModifier, null, null, null, onVerify, composition, 0, 238)
                    androidx.compose.foundation.layout.c_2.h(composition, J0_2.g(companion, ProducerHelpers.spacing(composition).small))
                    // The step-three image is drawn with no modifier, using only its painter and
                    // the stepThreeImageDescription string.
                    androidx.compose.foundation.v_2.c(
                        IconResources.painter(2131231132, composition, 0),
                        AppStrings.strings(composition).stepThreeImageDescription(),
                        null, null, null, 0.0f, null, composition, 0, 124
                    )
                    val stepThreeUpper = AppStrings.strings(composition).stepThreeTitle().uppercase(locale)
                    val stepThreeStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).titleMedium, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    AppText.Text(
                        stepThreeUpper,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, ProducerHelpers.spacing(composition).xSmall, 0.0f, 0.0f, 13),
                        stepThreeStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    val stepThreeDescription = AppStrings.strings(composition).stepThreeDescription()
                    val stepThreeDescriptionStyle = TypographyStyle.copy(
                        ProducerHelpers.typography(composition).bodySmall, null, 0.0f, 0.0f, 0.0f,
                        ProducerHelpers.colors(composition).textPrimary, false, false, 175
                    )
                    val topPadding = ProducerHelpers.spacing(composition).xSmall
                    // The step-three description gets xSmall padding on three sides through c_2.I,
                    // with flag 8, unlike the other step texts, which get only top padding.
                    AppText.Text(
                        stepThreeDescription,
                        androidx.compose.foundation.layout.c_2.I(
                            companion,
                            ProducerHelpers.spacing(composition).xSmall,
                            topPadding,
                            ProducerHelpers.spacing(composition).xSmall,
                            0.0f,
                            8
                        ),
                        stepThreeDescriptionStyle, TextAlign.Center, 0, 0, composition, 0, 48
                    )
                    val continueText = AppStrings.strings(composition).continueButtonText().uppercase(locale)
                    val continueModifier = androidx.compose.foundation.layout.c_2.G(companion, 0.0f, ProducerHelpers.spacing(composition).medium, 1)
                    composerImpl.e0(739930635)
                    val continueViewModelChanged = composerImpl.j(viewModel)
                    val consent = payload as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
                    val continueChanged = continueViewModelChanged or composerImpl.j(consent)
                    var continueAction = composerImpl.S()
                    // The continue action captures viewModel, consent and the target state from
                    // handler, but is rebuilt only when j(viewModel) or j(consent) reports true. A
                    // new target instance on its own keeps the earlier action.
                    if (continueChanged || continueAction == empty) {
                        val target = handler as MutableState
                        continueAction = B0.o_2(viewModel, consent, target, 21)
                        composerImpl.p0(continueAction)
                    }
                    val onContinue = continueAction as Function0<*>
                    composerImpl.s(false)
                    ShortcutButtons.ShortcutButton(continueText, false, null, false, continueModifier, null, null, null, onContinue, composition, 0, 238)
                    // The error message reads viewModel.errorState and is drawn after the continue
                    // button, last in the column.
                    ErrorMessageKt.ErrorMessage(viewModel.errorState, composition, 0)
                    composerImpl.s(true)
                }
                return Unit
            }
            // Kind 3 passes its three arguments unchanged to renderCard and returns that method's
            // Unit.
            3 -> return renderCard(paddingVal, composer, bits)
            else -> {
                val visibilityScope = paddingVal as androidx.compose.animation.w_2
                val composition = composer as Composer
                (bits as Number).toInt()
                // Kind 4 emits no layout node of its own. It builds one stored action and passes
                // it, together with the modifier, to v_2.b. bits is converted to Int, which throws
                // if it is not a Number, and no skip test follows.
                val composerImpl = composition as ComposerImpl
                composerImpl.e0(1822995983)
                val tint = extra as androidx.compose.ui.graphics.z_2
                val tintChanged = composerImpl.j(tint)
                val expanded = state
                // Four checks decide whether to rebuild: j(tint), h(expanded), h(listState) and
                // j(scope), all evaluated because they are joined with or. index and target are
                // captured by PageActions but not checked, so swapping only those objects keeps
                // the stored action.
                val changed = tintChanged or composerImpl.h(expanded) or composerImpl.h(dependency as LazyListState) or composerImpl.j(payload as Qn.D_2)
                var scrollAction = composerImpl.S()
                if (changed || scrollAction == Composer.Empty) {
                    val target = handler as MutableState
                    val index = holder as MutableIntState
                    val listState = dependency as LazyListState
                    val scope = payload as Qn.D_2
                    // PageActions receives listState, scope, index, tint, target and expanded in
                    // that order, with 7 as its last argument, and the result is handed to p0.
                    scrollAction = PageActions(listState as Any, scope as Any, index as Any, tint as Any, target, expanded, 7)
                    composerImpl.p0(scrollAction)
                }
                val onScroll = scrollAction as Function1<*, *>
                composerImpl.s(false)
                // modifier here is the Modifier given to the kind-4 constructor, and onScroll is
                // the stored or rebuilt action from above.
                androidx.compose.foundation.v_2.b(modifier as Modifier, onScroll, composerImpl, 0)
                return Unit
            }
        }
    }
}
