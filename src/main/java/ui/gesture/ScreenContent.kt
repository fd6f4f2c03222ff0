/*
 * Builds Compose content for many screens and list items through one three-argument function
 * object. The kind field picks the branch in invoke, and payload and context carry that branch's
 * inputs, cast to whatever types the branch expects. Most branches receive a scope, modifier or
 * padding, the Composer and a change mask, and return early when the mask and the composer allow
 * it. Otherwise they emit layout nodes and call shared components, and click handlers are
 * remembered against the EMPTY marker and rebuilt only when a captured input changes. Every
 * impl.i0 node block is balanced by a later impl.s(true), and every impl.e0 by impl.s(false), in
 * nesting order.
 */
package ui.gesture

import actions.ActionButtons
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.E0_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.y_2
import androidx.compose.foundation.text.selection.h0_2
import androidx.compose.foundation.v_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.a0_2
import androidx.compose.ui.layout.g0_2
import animation.SmoothAnimator
import animation.ValueConverter
import app.birthday.AppBarActionItem
import bag.BagViewModel
import bag.RecommendationsState
import app.basket.ui.BasketComponents
import app.basket.ui.CommerceContent
import basket.MediaClickLambda
import app.basket.ui.SheetStateAction
import app.basket.model.Basket
import basketmodel.TextLines
import cardui.CallbackLambda
import cardui.ViewModelLambda
import app.root.Action
import cards.IconSizes
import cards.ItemClickLambda
import cards.ListContent
import catalog.MediaContent
import catalog.ProductImage
import app.components.ShopProduct
import checks.Preconditions
import chipsui.ChipLambda
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponentsKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.CounterStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.DismissLambda
import composition.ComposeSupport
import app.theme.DesignSystem
import design.ScreenComposables
import design.TextLabel
import app.ui.widgets.UiComponentsKt
import details.DetailsArgs
import dialogs.DialogContentLambda
import dsl.ContentBuilder
import dsl.ContentConfig
import effects.EventCollector
import events.EventHandlers
import feed.FeedItem
import feedrows.FeedRow
import flags.FeatureFlags
import androidx.compose.ui.geometry.Offset
import gestures.PointerInputModifiers
import headers.HeaderDimensions
import hosts.PageScreenModel
import iconlabels.IconLabels
import interaction.InteractionTracker
import itemmodels.ItemContent
import itemviews.ItemBackground
import java.util.Locale
import kotlin.reflect.KFunction
import labels.LabelPair
import lambdas.ComposableContent
import lambdas.ComposableLambdas
import listing.CategoryState
import listing.ToggleState
import listutils.ListUtils
import loading.LoadingOverlay
import loyalty.CardInfo
import mediasection.MediaSection
import members.Member
import app.util.LoyaltyComposablesKt
import nodes.NodeSetter
import app.functions.UiNodeSetters
import pages.PageState
import app.tokens.AppColors as Palette
import promos.BannerStyle
import promos.PromoBanner
import prompts.IntroViewModel
import prompts.NoticeViewModel
import prompts.PromptViewModel
import promptui.PromptLambda
import rewards.RewardsCardState
import rewards.RewardsUiState
import rewards.RewardsViewModel
import app.compose.LambdaDispatcher
import runtime.ClickLambda
import app.functions.ComposeHelpers
import androidx.compose.runtime.Composer
import app.functions.ComposerEmpty
import androidx.compose.runtime.CompositionLocal
import runtime.EmptyMarker
import runtime.ItemSelectedLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import scopes.CompositionScope
import sheets.SheetController
import steppers.QuantityLambda
import app.strings.AppStrings
import summaries.SummaryData
import textalign.TextAlignValue
import textstyles.ColorSpec
import textstyles.TextStyleSpec
import theme.ThemeColors
import theme.ThemeLocals
import app.theme.ThemeSpacing
import theme.ThemeTypography
import titles.TitleState
import titlesui.PageTitle
import toolbars.TopBar
import viewmodels.DetailsViewModel
import viewmodels.SummaryViewModel
import widgets.CategoryCard
import widgets.ChipRow
import widgets.ColorParsing
import widgets.GuestSignInPrompt
import widgets.MathUtils
import widgets.PageView
import widgets.RewardsCard
import widgets.StateCollection
import app.functions.*

@Suppress(
    "IncorrectFormatting",
    "MaxLineLength",
    "MultipleSpaces",
    "NoConsecutiveBlankLines",
    "UnusedVariable"
)
/**
 * Holds a branch selector and two untyped inputs. Casting happens only inside invoke, so a payload
 * or context of the wrong type for its kind throws ClassCastException at the first invocation, not
 * at construction. Kinds 0 to 28 each have a branch; any other value, negative ones included,
 * reaches the else branch, which needs a MutableState holding a Boolean as payload and a
 * three-argument function as context. All three fields are vals and the class keeps nothing
 * between calls; remembered values live in the Composer passed to each call.
 */
class ScreenContent(
    val kind: Int,
    val payload: Any?,
    val context: Any?,
) : (Any?, Any?, Any?) -> Any? {
    // Accepts the values in the order context, payload, kind and forwards them to the primary
    // constructor. The Modifier type of context is not kept: the field is Any?, and each branch
    // casts it again to its own type.
    constructor(
        context: Modifier,
        payload: Any?,
        kind: Int,
    ) : this(kind, payload, context)

    // Bottom sheet body: top bar with a close icon, title, message and two buttons.
    private fun modalSheetContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The receiver is cast to B_2 and then not used. The skip test reads bits 0x11 of the
        // mask. With changed = 16, 16 and 0x11 is 16, so impl.Y() is the only call when impl.H()
        // also returns true. With changed = 17 or 0 the test fails and the whole sheet is emitted
        // again.
        state as B_2
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        if ((changed and 0x11) == 16 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val companion: Modifier.Companion = Modifier
            val fillWidth = J0_2.e(companion, 1.0f)
            // The measure policy, the key hash, the local map and the materialized modifier are
            // all gathered before impl.i0(). The updateNode calls below then apply them in a fixed
            // order: measure policy, composition locals, key hash, modifier. Every node block in
            // this class repeats that order.
            val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.Start, node, 0)
            val impl = node as ComposerImpl
            // Long.hashCode folds the 64-bit value by XOR of its high and low halves. For R =
            // 0x1_0000_0002 the result is 1 xor 2 = 3, so two different R values can give the same
            // key hash.
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(fillWidth)
            val factory = UiNodeSetters.nodeFactory
            // When impl.B() returns null, ComposeHelpers.invalidApplier() runs and a
            // NullPointerException is thrown right after it. No node is started in that case, and
            // none of the content below runs.
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            // impl.Q chooses the path. When it is true, impl.m builds the node from
            // UiNodeSetters.nodeFactory; when it is false, impl.s0() is called instead. The same
            // flag also forces the key-hash write below.
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, columnPolicy, UiNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(node, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash: NodeSetter = UiNodeSetters.setCompositeKeyHash
            // The key hash is written when impl.Q is true, or when the value returned by impl.S()
            // differs from keyHash. On a pass with impl.Q false and an equal value,
            // ComposeSupport.updateCompositeKeyHash is not called at all.
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, materialized, UiNodeSetters.setModifier)
            val iconTint = ThemeLocals.toColorLong(DesignSystem.colors(node).iconTint)
            val closeLabel = IconLabels.startIconLabel(node, impl, 763640513)
            // payload must be a SheetController here, and context the consent type cast further
            // down. Either mismatch throws during composition, before any button is emitted.
            val controller = payload as SheetController
            val controllerChanged = impl.j(controller)
            var cachedClose = impl.S()
            val empty = ComposerEmpty.EMPTY
            // Action(controller, 0) is built only when impl.j(controller) reports a change or the
            // slot returned ComposerEmpty.EMPTY. On other passes the instance from the earlier
            // pass is handed to the top bar again, and impl.p0 is not called.
            if (controllerChanged || cachedClose === empty) {
                cachedClose = Action(controller, 0)
                impl.p0(cachedClose)
            }
            val onClose = cachedClose as () -> Unit
            impl.s(false)
            // The top bar gets an empty title and exactly one action item. The item carries a
            // drawable id, the theme's iconTint converted to a Long color, a label from
            // IconLabels.startIconLabel, and the remembered close handler.
            TopBar.render("", null, AppBarActionItem(2131230913, iconTint, closeLabel, onClose), node, 54)
            val title = AppStrings.get(node).sheetTitle()
            val titleStyle = DesignSystem.typography(node).headingMedium
            ScreenComposables.text(title, c_2.G(companion, DesignSystem.spacing(node).small, 0.0f, 2), titleStyle, TextAlignValue(5), 0,
                    0, node, 0, 48)
            c_2.h(node, c_2.I(companion, 0.0f, DesignSystem.spacing(node).small, 0.0f, 0.0f, 13))
            val message = AppStrings.get(node).sheetMessage()
            val messageStyle = DesignSystem.typography(node).bodyLarge
            ScreenComposables.text(message, c_2.G(companion, DesignSystem.spacing(node).small, 0.0f, 2), messageStyle, null, 0, 0, node,
                    0, 56)
            c_2.h(node, c_2.I(companion, 0.0f, DesignSystem.spacing(node).extraExtraLarge, 0.0f, 0.0f, 13))
            val primarySize = ButtonSize.LargeDefault
            val primaryLabel = AppStrings.get(node).sheetPrimaryLabel()
            val primaryModifier = c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2)
            impl.e0(763681516)
            val consent = context as com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2
            // The primary handler captures both consent and controller, so a change in either one
            // rebuilds it. The two checks are joined with or rather than ||, so both impl.j calls
            // always run, whatever the first one returns.
            val primaryChanged = impl.j(consent) or impl.j(controller)
            var cachedPrimary = impl.S()
            if (primaryChanged || cachedPrimary === empty) {
                cachedPrimary = ClickLambda(27, consent, controller)
                impl.p0(cachedPrimary)
            }
            val onPrimary = cachedPrimary as () -> Unit
            impl.s(false)
            ButtonComponentsKt.primaryButton(primarySize, primaryLabel, primaryModifier, false, false, onPrimary, node, 6, 24)
            c_2.h(node, c_2.I(companion, 0.0f, DesignSystem.spacing(node).extraSmall, 0.0f, 0.0f, 13))
            val secondaryStyle = ButtonStyle.FullWidthDefault
            val secondaryLabel = AppStrings.get(node).dismissLabel()
            val secondaryModifier = c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2)
            impl.e0(763702157)
            // The secondary handler Action(controller, 1) depends only on the controller. A change
            // of consent therefore rebuilds the primary handler but leaves this one as it was.
            val secondaryChanged = impl.j(controller)
            var cachedSecondary = impl.S()
            if (secondaryChanged || cachedSecondary === empty) {
                cachedSecondary = Action(controller, 1)
                impl.p0(cachedSecondary)
            }
            val onSecondary = cachedSecondary as () -> Unit
            impl.s(false)
            ButtonComponentsKt.secondaryButton(secondaryStyle, secondaryLabel, false, false, false, secondaryModifier, onSecondary, node, 6,
                    28)
            c_2.h(node, c_2.I(companion, 0.0f, DesignSystem.spacing(node).small, 0.0f, 0.0f, 13))
            // This is the only impl.s(true) in the method, and it balances the single column node
            // opened above. A new node block added inside the sheet needs its own matching call
            // before this one.
            impl.s(true)
        }
        return Unit
    }

    // Clickable card with an image on top and a title below.
    private fun cardContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip test is the same 0x11 test as in the sheet. The click lambda is remembered
        // before v_2.l receives it, so across passes the clickable wrapper gets the same instance
        // until the callback or the item changes.
        state as B_2
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        if ((changed and 0x11) == 16 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val companion: Modifier = Modifier
            val fillMax: FillElement = J0_2.c
            val filled = companion.then(fillMax)
            val impl = node as ComposerImpl
            impl.e0(859494676)
            val onItemClick = payload as (Any?) -> Unit
            // The callback is compared with impl.h and the ToggleState with impl.j. The two
            // results are joined with or, so both comparisons always run. ItemClickLambda(3,
            // onItemClick, item) is rebuilt when either of them reports a change.
            val callbackChanged = impl.h(onItemClick)
            val item = context as ToggleState
            val anyChanged = callbackChanged or impl.j(item)
            var cachedClick = impl.S()
            if (anyChanged || cachedClick === ComposerEmpty.EMPTY) {
                cachedClick = ItemClickLambda(3, onItemClick, item)
                impl.p0(cachedClick)
            }
            val onClick = cachedClick as () -> Unit
            impl.s(false)
            val clickable = v_2.l(filled, onClick, null, false, 15)
            val topStart = Alignment.TopStart
            val boxPolicy: a0_2 = u_2.d(topStart, false)
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = impl.materialize(clickable)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(impl, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(impl, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(impl, materialized, setModifier)
            val boxScope = y_2.a
            // Three nodes nest here: the outer clickable box, an image box aligned with
            // Alignment.TopCenter, and a text box aligned with Alignment.BottomCenter. The
            // impl.s(true) right after the image balances the image box before the text box opens.
            // The last two calls balance the text box and then the outer box.
            val imageArea = boxScope.a(J0_2.o(c_2.I(companion, 0.0f, DesignSystem.spacing(impl).medium, 0.0f, 0.0f, 13), 78, 104),
                    Alignment.TopCenter)
            val imageBoxPolicy: a0_2 = u_2.d(topStart, false)
            val imageKeyHash = java.lang.Long.hashCode(impl.R)
            val imageLocalMap = impl.n()
            val imageMaterialized = impl.materialize(imageArea)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(impl, imageBoxPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(impl, imageLocalMap, setLocals)
            if (impl.Q || impl.S() != imageKeyHash) {
                ComposeSupport.updateCompositeKeyHash(imageKeyHash, impl, imageKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, imageMaterialized, setModifier)
            // item.imageUrl goes to remoteImage as it is. This method has no branch that leaves
            // out the image box, unlike kind 10, which emits the image box only for a non-null
            // product image.
            val imageUrl = item.imageUrl
            val description = AppStrings.get(impl).productImageDescription()
            val crop: g0_2 = androidx.compose.ui.layout.ContentScale.Fit
            // ContentScale.Fit scales the image up or down, keeping its aspect ratio, until it
            // fits wholly inside the bounds. Part of the box can stay empty on one axis as a
            // result.
            UiComponentsKt.remoteImage(imageUrl, description, companion.then(fillMax), 0, crop, null, 0.0f, false, null, impl, 24960, 488)
            impl.s(true)
            val textArea = boxScope.a(J0_2.b(c_2.G(companion, 0.0f, DesignSystem.spacing(impl).extraSmall, 1), 0.0f,
                    DesignSystem.spacing(impl).extraLarge, 1), Alignment.BottomCenter)
            val textBoxPolicy: a0_2 = u_2.d(topStart, false)
            val textKeyHash = java.lang.Long.hashCode(impl.R)
            val textLocalMap = impl.n()
            val textMaterialized = impl.materialize(textArea)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(impl, textBoxPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(impl, textLocalMap, setLocals)
            if (impl.Q || impl.S() != textKeyHash) {
                ComposeSupport.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(impl, textMaterialized, setModifier)
            val titleModifier = boxScope.a(J0_2.e(c_2.G(companion, DesignSystem.spacing(impl).small, 0.0f, 2), 1.0f), Alignment.Center)
            // The title style is bodySmall passed through copyWith with textPrimary as the color
            // argument. The title is then drawn from item.title with TextAlignValue(3), inside the
            // centered, full-width text area.
            val titleStyle = TextStyleSpec.copyWith(DesignSystem.typography(impl).bodySmall, null, 0.0f, 0.0f, 0.0f,
                    DesignSystem.colors(impl).textPrimary, false, false, 239)
            val align = TextAlignValue(3)
            ScreenComposables.text(item.title, titleModifier, titleStyle, align, 0, 0, impl, 0, 48)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Bordered banner row with an optional colored title and an optional image.
    private fun imageCardContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        state as B_2
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        if ((changed and 0x11) == 16 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val companion: Modifier = Modifier
            val fillMax: FillElement = J0_2.c
            val filled = companion.then(fillMax)
            // payload is an optional brush. When it is non-null, v_2.g(companion, brush, null, 6)
            // is chained after the fill modifier; when it is null, plain Modifier is chained
            // instead. A null payload therefore adds nothing to the outer box's modifier.
            val brush = payload as androidx.compose.ui.graphics.o_2?
            val bordered = filled.then(if (brush != null) v_2.g(companion, brush, null, 6) else companion)
            val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(bordered)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(node, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(node, materialized, setModifier)
            val rowModifier = companion.then(fillMax)
            val centerVertically = Alignment.CenterVertically
            // The inner row spaces its children with Arrangement.SpaceEvenly and centers them
            // vertically. With both title and image present, the gaps before, between and after
            // them are equal; with only one present, that child sits centered in the row.
            val rowPolicy: RowMeasurePolicy = C0_2.a(Arrangement.SpaceEvenly, centerVertically, node, 54)
            val rowKeyHash = java.lang.Long.hashCode(impl.R)
            val rowLocalMap = impl.n()
            val rowMaterialized = node.materialize(rowModifier)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, rowPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, rowLocalMap, setLocals)
            if (impl.Q || impl.S() != rowKeyHash) {
                ComposeSupport.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, rowMaterialized, setModifier)
            val banner = context as PromoBanner
            // A banner without a style gives colorHex = null. That null is turned into an empty
            // string only at the ColorParsing.parseColor call, so the title is still drawn when
            // the style is missing.
            val style: BannerStyle? = banner.style
            val colorHex: String?
            if (style != null) {
                colorHex = style.colorHex
            } else {
                colorHex = null
            }
            impl.e0(-2078233752)
            val title = banner.title
            // The title block runs only when banner.title is non-null. The surrounding
            // impl.e0(-2078233752) and impl.s(false) run on both paths, so anything added inside
            // this if must stay between them.
            if (title != null) {
                impl.e0(-1599507308)
                // ThemeLocals.LocalSpacing is read twice, each time inside its own
                // impl.e0(-1599507308)/impl.s(false) pair. The first read feeds c_2.G with
                // spacing.small; the second feeds c_2.I with spacing.small as its first value.
                val spacingLocal: CompositionLocal = ThemeLocals.LocalSpacing
                val verticalSpacing = impl.l(spacingLocal) as ThemeSpacing
                impl.s(false)
                val vertical = c_2.G(companion, 0.0f, verticalSpacing.small, 1)
                impl.e0(-1599507308)
                val startSpacing = impl.l(spacingLocal) as ThemeSpacing
                impl.s(false)
                val padded = c_2.I(vertical, startSpacing.small, 0.0f, 0.0f, 0.0f, 14)
                impl.e0(-548349252)
                val typography = impl.l(ThemeLocals.LocalTypography) as ThemeTypography
                impl.s(false)
                ScreenComposables.text(title, padded,
                        TextStyleSpec.copyWith(typography.captionSmall, null, 0.0f, 0.0f, 0.0f,
                                ColorParsing.parseColor(if (colorHex == null) "" else colorHex, node), false, false, 239),
                        TextAlignValue(5), 0, 0, node, 0, 48)
            }
            impl.s(false)
            // banner.imageUrl takes precedence. When it is null, ListUtils.firstEntry of
            // banner.imageUrls is used instead; when that list is also null, no image is drawn.
            // For example, imageUrl = null with imageUrls = [a, b] draws a, and imageUrl = c draws
            // c whatever the list holds.
            var imageUrl: String? = banner.imageUrl
            if (imageUrl == null) {
                val imageUrls = banner.imageUrls
                if (imageUrls != null) {
                    imageUrl = ListUtils.firstEntry(imageUrls) as String?
                } else {
                    imageUrl = null
                }
            }
            impl.e0(-2078213230)
            if (imageUrl != null) {
                impl.e0(-1599507308)
                val spacing = impl.l(ThemeLocals.LocalSpacing) as ThemeSpacing
                impl.s(false)
                val padded = c_2.I(companion, spacing.small, 0.0f, 0.0f, 0.0f, 14)
                // The image modifier receives 3 * iconSize / 2 through J0_2.r and iconSize through
                // J0_2.g. With a size of 24 those values are 36 and 24. ContentScale.FillHeight
                // scales the image to the full height of its bounds, and Alignment.CenterEnd
                // places it against the end edge.
                val iconSize = IconSizes.size
                UiComponentsKt.remoteImage(imageUrl, null, J0_2.g(J0_2.r(padded, 3 * iconSize / 2), iconSize), 0,
                        androidx.compose.ui.layout.ContentScale.FillHeight, Alignment.CenterEnd, 0.0f, false, null, node, 221232, 456)
            }
            // This is the last call in the branch. The image group and the row and box nodes
            // opened above are not balanced anywhere else in this method, so nothing may be
            // emitted after it.
            ComposeSupport.endNodes(impl, false, true, true)
        }
        return Unit
    }

    // Feed item: background content with a quantity selector aligned to the bottom.
    private fun listItemContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // There is no skip test: the mask is read but not checked, so every call emits the whole
        // item. state must be a FeedItem whose content is an ItemContent.
        val item = state as FeedItem
        val node = composer as Composer
        (pageSlot as Number).toInt()
        val companion: Modifier.Companion = Modifier
        val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
        val impl = node as ComposerImpl
        val keyHash = java.lang.Long.hashCode(impl.R)
        val localMap = impl.n()
        val materialized = node.materialize(companion)
        val factory = UiNodeSetters.nodeFactory
        if (impl.B() == null) {
            ComposeHelpers.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(factory)
        } else {
            impl.s0()
        }
        val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
        ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
        val setLocals = UiNodeSetters.setCompositionLocalMap
        ComposeHelpers.updateNode(node, localMap, setLocals)
        val setKeyHash = UiNodeSetters.setCompositeKeyHash
        if (impl.Q || impl.S() != keyHash) {
            ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
        }
        val setModifier = UiNodeSetters.setModifier
        ComposeHelpers.updateNode(node, materialized, setModifier)
        val boxScope = y_2.a
        // ItemBackground is emitted into the box before the column. The column's modifier is
        // aligned with Alignment.BottomCenter and carries spacing.huge as its last c_2.I value, so
        // the quantity selector is placed at the bottom of the box, over the background.
        ItemBackground.render(item.content as ItemContent, node, 0)
        val aligned = boxScope.a(companion, Alignment.BottomCenter)
        impl.e0(-1599507308)
        val spacingLocal: CompositionLocal = ThemeLocals.LocalSpacing
        val bottomSpacing = impl.l(spacingLocal) as ThemeSpacing
        impl.s(false)
        val bottomPadded = c_2.I(aligned, 0.0f, 0.0f, 0.0f, bottomSpacing.huge, 7)
        val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.Start, node, 0)
        val columnKeyHash = java.lang.Long.hashCode(impl.R)
        val columnLocalMap = impl.n()
        val columnMaterialized = node.materialize(bottomPadded)
        if (impl.B() == null) {
            ComposeHelpers.invalidApplier()
            throw NullPointerException()
        }
        impl.i0()
        if (impl.Q) {
            impl.m(factory)
        } else {
            impl.s0()
        }
        ComposeHelpers.updateNode(node, columnPolicy, setMeasurePolicy)
        ComposeHelpers.updateNode(node, columnLocalMap, setLocals)
        if (impl.Q || impl.S() != columnKeyHash) {
            ComposeSupport.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
        }
        ComposeHelpers.updateNode(node, columnMaterialized, setModifier)
        impl.e0(-1599507308)
        val verticalSpacing = impl.l(spacingLocal) as ThemeSpacing
        impl.s(false)
        val vertical = verticalSpacing.small
        impl.e0(-1599507308)
        val horizontalSpacing = impl.l(spacingLocal) as ThemeSpacing
        impl.s(false)
        val selectorModifier = c_2.F(companion, horizontalSpacing.extraSmall, vertical)
        // context is a MutableState holding a Pair: first is the CounterStyle and second is a
        // number that is converted to Int. For example, a state holding Pair(style, 3) shows the
        // quantity 3 in that style. The state value is read once for each half.
        val selection = context as MutableState
        val quantity = ((selection.getValue() as Pair<*, *>).second as Number).toInt()
        val counterStyle = (selection.getValue() as Pair<*, *>).first as CounterStyle
        impl.e0(1722608403)
        var cachedChange = impl.S()
        // QuantityLambda(16, selection) is created on the first pass only, when the slot returned
        // EMPTY, and there is no change check. If a different MutableState arrives as context
        // later, the remembered lambda keeps the first one.
        if (cachedChange === ComposerEmpty.EMPTY) {
            cachedChange = QuantityLambda(16, selection)
            impl.p0(cachedChange)
        }
        val onQuantityChange = cachedChange as (Any?) -> Unit
        impl.s(false)
        // The selector receives the remembered change handler, the quantity and style taken from
        // the state, and a String read from field a of payload. payload must therefore be an
        // instance of kotlin.jvm.internal.x_2.
        CommerceComposables.quantitySelector(selectorModifier, quantity, counterStyle, 0.0f, onQuantityChange,
                (payload as kotlin.jvm.internal.x_2).a as String, node, 24576, 8)
        impl.s(true)
        impl.s(true)
        return Unit
    }

    // Builds the modifier produced by the context factory from an animated handle position.
    private fun selectionModifier(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // This branch returns a Modifier instead of Unit, emits no node and has no skip test. The
        // payload function becomes a derived state, and an animator starts from that state's
        // current Offset. A launched effect is built from both, and context, a function from a
        // value provider to a Modifier, produces the result.
        state as Modifier
        val node = composer as Composer
        (pageSlot as Number).toInt()
        val impl = node as ComposerImpl
        impl.e0(759876635)
        var cachedOffset = impl.S()
        val empty = ComposerEmpty.EMPTY
        if (cachedOffset === empty) {
            // The derived state is created once from the payload function, and this slot has no
            // change check. A different payload function passed on a later pass is not used.
            cachedOffset = ComposeHelpers.derivedStateOf(payload as () -> Any?)
            impl.p0(cachedOffset)
        }
        val offsetState = cachedOffset as State
        var cachedAnimator = impl.S()
        if (cachedAnimator === empty) {
            // The animator's start value is a new Offset built from the packed Long of the offset
            // read at that moment. h0_2.b is passed as the converter and an Offset made from
            // h0_2.c as the threshold.
            val packed = (offsetState.getValue() as Offset).packedValue
            val initial = Offset(packed)
            val converter: ValueConverter = h0_2.b
            val threshold = h0_2.c
            val visibilityThreshold = Offset(threshold)
            cachedAnimator = SmoothAnimator(initial, converter, visibilityThreshold, 8)
            impl.p0(cachedAnimator)
        }
        val animator = cachedAnimator as SmoothAnimator
        // The effect key is the constant Unit, so launchedEffect receives the same key on every
        // pass. Only the effect lambda varies: it is rebuilt when impl.j(animator) reports a
        // change, and since the animator is remembered without a change check, that stays the same
        // instance.
        val effectKey = Unit
        val animatorChanged = impl.j(animator)
        var cachedEffect = impl.S()
        if (animatorChanged || cachedEffect === empty) {
            cachedEffect = androidx.compose.foundation.text.selection.g0_2(offsetState, animator, null)
            impl.p0(cachedEffect)
        }
        ComposeHelpers.launchedEffect(impl, effectKey, cachedEffect as (Any?, Any?) -> Any?)
        val animationState = animator.state
        val stateChanged = impl.h(animationState)
        var cachedProvider = impl.S()
        // d0_2(0, animationState) is rebuilt when impl.h(animationState) reports a change. context
        // is then invoked with it, and its result must be a Modifier or the cast throws.
        if (stateChanged || cachedProvider === empty) {
            cachedProvider = androidx.compose.foundation.text.selection.d0_2(0, animationState)
            impl.p0(cachedProvider)
        }
        val provider = cachedProvider as () -> Any?
        val modifier = (context as (Any?) -> Any?).invoke(provider) as Modifier
        impl.s(false)
        return modifier
    }

    // Card with a section header followed by a summary.
    private fun textCardContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // payload is the header text and context the SummaryData shown below it. Both are emitted
        // into one column that fills the width. The summary's modifier combines spacing.small,
        // spacing.medium and spacing.large.
        state as B_2
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        if ((changed and 0x11) == 16 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val companion: Modifier.Companion = Modifier
            val fillWidth = J0_2.e(companion, 1.0f)
            val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.Start, node, 0)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(fillWidth)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, columnPolicy, UiNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(node, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, materialized, UiNodeSetters.setModifier)
            CommerceComposables.sectionHeader(payload as String, node, 0)
            // Each read of ThemeLocals.LocalSpacing sits in its own
            // impl.e0(-1599507308)/impl.s(false) pair. That is the same key used around spacing
            // reads in the other methods, and the three reads here come one after another.
            impl.e0(-1599507308)
            val spacingLocal: CompositionLocal = ThemeLocals.LocalSpacing
            val horizontalSpacing = impl.l(spacingLocal) as ThemeSpacing
            impl.s(false)
            val horizontal = c_2.G(companion, horizontalSpacing.small, 0.0f, 2)
            impl.e0(-1599507308)
            val topSpacing = impl.l(spacingLocal) as ThemeSpacing
            impl.s(false)
            val top = topSpacing.medium
            impl.e0(-1599507308)
            val bottomSpacing = impl.l(spacingLocal) as ThemeSpacing
            impl.s(false)
            val summaryModifier = c_2.I(horizontal, 0.0f, top, 0.0f, bottomSpacing.large, 5)
            CommerceComposables.summaryCard(context as SummaryData, true, null, null, null, summaryModifier, node, 48, 28)
            impl.s(true)
        }
        return Unit
    }

    // Padded, scrollable column with two labels.
    private fun labelsColumnContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The low mask bits are refined before the skip test. When bits 2 and 4 (value 6) are
        // clear, impl.h(padding) adds 4 if the padding changed and 2 otherwise. With changed = 16
        // and no change, dirty is 18, and 18 and 0x13 is 18, so impl.H() decides whether to skip.
        // With a change, dirty is 20, 20 and 0x13 is 16, and the content runs.
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val base = context as Modifier
            // context is the base modifier twice over. The outer box uses it with the padding and
            // J0_2.c, and the inner column starts from it again at v_2.w. Any modifier the caller
            // puts in context is therefore applied at both levels.
            val padded = c_2.D(base, padding).then(J0_2.c)
            val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(padded)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(node, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(node, materialized, setModifier)
            val scrollable = c_2.E(v_2.w(J0_2.e(base, 1.0f), v_2.t(node)), DesignSystem.spacing(node).medium)
            // The column centers its children horizontally. c_2.h runs with a spacing of
            // extraSmall before each label, so there are two such calls for two labels.
            val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.CenterHorizontally, node, 54)
            val columnKeyHash = java.lang.Long.hashCode(impl.R)
            val columnLocalMap = impl.n()
            val columnMaterialized = node.materialize(scrollable)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, columnPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, columnLocalMap, setLocals)
            if (impl.Q || impl.S() != columnKeyHash) {
                ComposeSupport.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, columnMaterialized, setModifier)
            val companion: Modifier.Companion = Modifier
            c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).extraSmall))
            // payload must be a LabelPair whose title and body are both Strings. Each one is cast
            // with as String, so a null or non-String value fails at the cast before that label is
            // rendered.
            val labels = payload as LabelPair
            TextLabel.render(labels.title as String, null, DesignSystem.typography(node).bodyLarge, TextAlignValue(3), 0, 0, node, 0, 50)
            c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).extraSmall))
            val bodyStyle = DesignSystem.typography(node).bodyLarge
            val align = TextAlignValue(3)
            TextLabel.render(labels.body as String, null, bodyStyle, align, 0, 0, node, 0, 50)
            impl.s(true)
            impl.s(true)
        }
        return Unit
    }

    // Rebuilds the remembered content builder and renders it.
    private fun stateHolderContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip goes through impl.V(changed and 1, shouldRun) instead of impl.H(). shouldRun is
        // false only when bits 0x11 equal 16; for example, changed = 16 gives false and changed =
        // 17 gives true.
        state as B_2
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val shouldRun = (changed and 0x11) != 16
        val forceFlag = changed and 1
        val impl = node as ComposerImpl
        if (impl.V(forceFlag, shouldRun)) {
            var cachedBuilder = impl.S()
            if (cachedBuilder === ComposerEmpty.EMPTY) {
                cachedBuilder = ContentBuilder()
                impl.p0(cachedBuilder)
            }
            val builder = cachedBuilder as ContentBuilder
            // The builder itself is kept across passes, but its entries are emptied at the start
            // of every pass, before payload refills them. Entries from the earlier pass therefore
            // never carry over, and payload must add every entry each time.
            builder.entries.clear()
            (payload as (Any?) -> Any?).invoke(builder)
            // context must be a ContentConfig. render receives impl and a mask of 0, so the
            // builder gets no change bits from this level.
            builder.render(context as ContentConfig, impl, 0)
        } else {
            impl.Y()
        }
        return Unit
    }

    // Renders the PageState in payload with the context modifier and the scaffold padding applied
    // through c_2.D and c_2.q. The skip test is the same refined 0x13 test as in
    // labelsColumnContent. Unlike kind 7, the page is taken from payload on every pass rather than
    // remembered.
    private fun scaffoldContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val modifier = c_2.q(c_2.D(context as Modifier, padding), padding)
            PageView.render(payload as PageState, modifier, false, node, 0, 4)
        }
        return Unit
    }

    // Passes the item of the FeedRow in context, together with the incoming modifier, to the
    // ComposableContent in payload. The mask is refined on bits 6 with impl.h(modifier) before the
    // usual 0x13 skip test.
    private fun paddedModifierContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        val modifier = state as Modifier
        val node = composer as Composer
        var changed = (pageSlot as Number).toInt()
        if ((changed and 6) == 0) {
            changed = changed or (if ((node as ComposerImpl).h(modifier)) 4 else 2)
        }
        if ((changed and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val item: FeedItem = (context as FeedRow).item
            // The modifier's change bits are moved up three places and cut to 0x70. changed = 6
            // becomes 48 and changed = 2 becomes 16. changed = 18 gives 144, and 144 and 0x70 is
            // 16, because the 0x10 bit shifts out of range.
            val changedFlags: Int = (changed shl 3) and 0x70
            (payload as ComposableContent).renderItem(item, modifier, node, changedFlags)
        }
        return Unit
    }

    // Rewards screen: rewards card, result message, details and event handling.
    private fun rewardsContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip test is the same refined 0x13 test. The outer box is emitted first; then both
        // view-model flows are collected and a scrolling column is emitted. Inside the column come
        // the optional card, the result message and the details, and the event collection runs
        // after the column is balanced.
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            // The outer box gets the padding, J0_2.c, and v_2.h with colors.background and
            // RectangleShape. The colors come from ThemeLocals.LocalColors inside their own
            // impl.e0(1573113757)/impl.s(false) pair rather than from DesignSystem.
            val filled = c_2.q(c_2.D(Modifier, padding), padding).then(J0_2.c)
            val impl = node as ComposerImpl
            impl.e0(1573113757)
            val colors = impl.l(ThemeLocals.LocalColors) as ThemeColors
            impl.s(false)
            val background = v_2.h(filled, ThemeLocals.toColorLong(colors.background), androidx.compose.ui.graphics.RectangleShape)
            val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(background)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(node, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(node, materialized, setModifier)
            val viewModel = payload as RewardsViewModel
            // Both flows are collected before the column opens. Further down, uiState.getValue()
            // is called again at each use rather than once, so each use sees whatever value the
            // state holds at that read.
            val uiState = StateCollection.collectAsState(viewModel.uiState, node, 0)
            val cardState = StateCollection.collectAsState(viewModel.cardState, node, 0)
            val scrollState: ScrollState = v_2.t(node)
            val base = context as Modifier
            val scrollable = v_2.w(base, scrollState)
            val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.Start, node, 0)
            val columnKeyHash = java.lang.Long.hashCode(impl.R)
            val columnLocalMap = impl.n()
            val columnMaterialized = node.materialize(scrollable)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, columnPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, columnLocalMap, setLocals)
            if (impl.Q || impl.S() != columnKeyHash) {
                ComposeSupport.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, columnMaterialized, setModifier)
            val card: CardInfo? = (uiState.getValue() as RewardsUiState).card
            val level = (uiState.getValue() as RewardsUiState).level
            impl.e0(1355179298)
            // The rewards card is emitted only when both card and level are non-null. A state with
            // level 3 and card null emits no card, but the message and details below still run.
            // impl.e0(1355179298) wraps the if, so its impl.s(false) runs on both paths.
            if (card != null && level != null) {
                val member: Member = (uiState.getValue() as RewardsUiState).member
                val levelValue: Int = level
                impl.e0(1355188458)
                val clickChanged = impl.j(viewModel)
                var cachedClick = impl.S()
                val empty = ComposerEmpty.EMPTY
                if (clickChanged || cachedClick === empty) {
                    cachedClick = LambdaDispatcher(viewModel, 2)
                    impl.p0(cachedClick)
                }
                val onCardClick = cachedClick as () -> Unit
                impl.s(false)
                impl.e0(1355191340)
                val referenceChanged = impl.j(viewModel)
                var cachedReference = impl.S()
                if (referenceChanged || cachedReference === empty) {
                    // viewModel::onMyRewardsCardStateChanged is remembered as a bound KFunction
                    // and rebuilt when impl.j(viewModel) reports a change. It is cast to () ->
                    // Unit only at the call to RewardsCard.
                    cachedReference = viewModel::onMyRewardsCardStateChanged
                    impl.p0(cachedReference)
                }
                val onStateChanged = cachedReference as KFunction<*>
                impl.s(false)
                RewardsCard.render(member, card, levelValue, onCardClick, onStateChanged as () -> Unit,
                        (cardState.getValue() as RewardsCardState).expanded, node, 0)
            }
            impl.s(false)
            // redeemSucceeded has three outcomes, each with its own impl.e0 key. true shows
            // rewardsSuccessMessage through showSuccess, and false shows rewardsErrorMessage
            // through showFailure. null opens an empty group and is balanced at once.
            if ((uiState.getValue() as RewardsUiState).redeemSucceeded == true) {
                impl.e0(-938539515)
                LoyaltyComposablesKt.showSuccess(0, node, base, AppStrings.get(node).rewardsSuccessMessage())
                impl.s(false)
            } else if ((uiState.getValue() as RewardsUiState).redeemSucceeded == false) {
                impl.e0(-938379865)
                LoyaltyComposablesKt.showFailure(0, node, base, AppStrings.get(node).rewardsErrorMessage())
                impl.s(false)
            } else {
                impl.e0(-938267428)
                impl.s(false)
            }
            // ProductDetails runs on every pass, whichever card and message branches were taken.
            // It receives the base modifier, the full RewardsUiState and the view model.
            LoyaltyComposablesKt.ProductDetails(base, uiState.getValue() as RewardsUiState, viewModel, node, 0)
            impl.s(true)
            // EventCollector.collect runs between the two impl.s(true) calls. It therefore sits
            // inside the outer box's pair but outside the scrolling column.
            EventCollector.collect(viewModel.events, node, 0)
            impl.s(true)
        }
        return Unit
    }

    // Notice message with a single dismiss button.
    private fun dismissBarContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip test is the same refined 0x13 test. The column is centered on both axes, and it
        // starts from the context modifier with spacing.medium at both horizontal ends. The
        // padding is added through c_2.q, and J0_2.c comes last.
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val horizontalStart = DesignSystem.spacing(node).medium
            val horizontalEnd = DesignSystem.spacing(node).medium
            val content = c_2.q(c_2.I(context as Modifier, horizontalStart, 0.0f, horizontalEnd, 0.0f, 10), padding).then(J0_2.c)
            val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Center, Alignment.CenterHorizontally, node, 54)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(content)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, columnPolicy, UiNodeSetters.setMeasurePolicy)
            ComposeHelpers.updateNode(node, localMap, UiNodeSetters.setCompositionLocalMap)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, materialized, UiNodeSetters.setModifier)
            ScreenComposables.text(AppStrings.get(node).noticeMessage(), null, DesignSystem.typography(node).bodyMedium, TextAlignValue(3),
                    0, 0, node, 0, 50)
            // The label is uppercased with Locale.ROOT, so the result does not depend on the
            // device's default locale. Under a Turkish default, "i" would otherwise become the
            // dotted capital "İ".
            val buttonLabel = AppStrings.get(node).noticeButtonLabel().uppercase(Locale.ROOT)
            val buttonModifier = c_2.I(J0_2.e(Modifier, 1.0f), 0.0f, DesignSystem.spacing(node).medium, 0.0f, 0.0f, 13)
            impl.e0(-486291128)
            val viewModel = payload as NoticeViewModel
            val viewModelChanged = impl.j(viewModel)
            var cachedReference = impl.S()
            if (viewModelChanged || cachedReference === ComposerEmpty.EMPTY) {
                // viewModel::onDismissTapped is remembered as a bound reference and rebuilt when
                // impl.j(viewModel) reports a change. A new view model instance therefore gets a
                // new reference on its first pass.
                cachedReference = viewModel::onDismissTapped
                impl.p0(cachedReference)
            }
            val onDismiss = cachedReference as KFunction<*>
            impl.s(false)
            ActionButtons.filledButton(buttonLabel, false, null, false, buttonModifier, null, null, null, onDismiss as () -> Unit, node, 0,
                    238)
            impl.s(true)
        }
        return Unit
    }

    // Prompt with title, message, confirm and dismiss buttons and a loading indicator.
    private fun bottomBarContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip test is the same refined 0x13 test. The nesting is: box, then a scrolling
        // SpaceEvenly column, then a text column holding title, message, confirm and dismiss, then
        // a centered loader column. EventHandlers.observe is called after all of these are
        // balanced.
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            val backgroundColor = ThemeLocals.toColorLong(DesignSystem.colors(node).background)
            val rectangle: H_2 = androidx.compose.ui.graphics.RectangleShape
            val base = context as Modifier
            // v_2.h with the background color and RectangleShape is applied to base before c_2.D
            // and c_2.q add the padding. base, the context modifier, is also the starting modifier
            // for the text column, both spacers and both buttons, so a caller's modifier applies
            // again at each of those places.
            val content = c_2.q(c_2.D(v_2.h(base, backgroundColor, rectangle), padding), padding).then(J0_2.c)
            val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(content)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(node, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(node, materialized, setModifier)
            val companion: Modifier = Modifier
            val scrollable = v_2.w(companion.then(J0_2.b), v_2.t(node))
            val spaceBetween = Arrangement.SpaceEvenly
            val start = Alignment.Start
            // The outer column has two children, the text column and the loader column, and spaces
            // them with Arrangement.SpaceEvenly. The text column is balanced before the loader
            // column opens.
            val outerPolicy: ColumnMeasurePolicy = A_2.a(spaceBetween, start, node, 6)
            val outerKeyHash = java.lang.Long.hashCode(impl.R)
            val outerLocalMap = impl.n()
            val outerMaterialized = node.materialize(scrollable)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, outerPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, outerLocalMap, setLocals)
            if (impl.Q || impl.S() != outerKeyHash) {
                ComposeSupport.updateCompositeKeyHash(outerKeyHash, impl, outerKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, outerMaterialized, setModifier)
            val topPadding = DesignSystem.spacing(node).large
            val bottomPadding = DesignSystem.spacing(node).large
            val textPadding = c_2.H(base, DesignSystem.spacing(node).medium, topPadding, DesignSystem.spacing(node).medium, bottomPadding)
            val top = Arrangement.Top
            val textPolicy: ColumnMeasurePolicy = A_2.a(top, start, node, 0)
            val textKeyHash = java.lang.Long.hashCode(impl.R)
            val textLocalMap = impl.n()
            val textMaterialized = node.materialize(textPadding)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, textPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, textLocalMap, setLocals)
            if (impl.Q || impl.S() != textKeyHash) {
                ComposeSupport.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, textMaterialized, setModifier)
            ScreenComposables.text(AppStrings.get(node).promptTitle(), null,
                    TextStyleSpec.copyWith(DesignSystem.typography(node).headingLarge, null, 0.0f, 0.0f, 0.0f,
                            DesignSystem.colors(node).textEmphasis, false, false, 239), null, 0, 0, node, 0, 58)
            c_2.h(node, c_2.E(base, DesignSystem.spacing(node).small))
            ScreenComposables.text(AppStrings.get(node).promptMessage(), null, DesignSystem.typography(node).bodyMedium, null, 0, 0, node,
                    0, 58)
            val confirm = AppStrings.get(node).promptConfirmLabel()
            val locale = Locale.ROOT
            val confirmLabel = confirm.uppercase(locale)
            val confirmModifier = c_2.I(J0_2.e(base, 1.0f), 0.0f, DesignSystem.spacing(node).medium, 0.0f, 0.0f, 13)
            impl.e0(-1115523373)
            // Confirm and dismiss are remembered in separate groups. Each is rebuilt when
            // impl.j(viewModel) reports a change: the confirm side as PromptLambda(viewModel, 20),
            // the dismiss side as viewModel::onDismissTapped.
            val viewModel = payload as PromptViewModel
            val confirmChanged = impl.j(viewModel)
            var cachedConfirm = impl.S()
            val empty = ComposerEmpty.EMPTY
            if (confirmChanged || cachedConfirm === empty) {
                cachedConfirm = PromptLambda(viewModel, 20)
                impl.p0(cachedConfirm)
            }
            val onConfirm = cachedConfirm as () -> Unit
            impl.s(false)
            ActionButtons.filledButton(confirmLabel, false, null, false, confirmModifier, null, null, null, onConfirm, node, 0, 238)
            c_2.h(node, c_2.E(base, DesignSystem.spacing(node).extraSmall))
            val dismissLabel = AppStrings.get(node).dismissLabel().uppercase(locale)
            val dismissModifier = J0_2.e(base, 1.0f)
            impl.e0(-1115510854)
            val dismissChanged = impl.j(viewModel)
            var cachedDismiss = impl.S()
            if (dismissChanged || cachedDismiss === empty) {
                cachedDismiss = viewModel::onDismissTapped
                impl.p0(cachedDismiss)
            }
            val onDismiss = cachedDismiss as KFunction<*>
            impl.s(false)
            ActionButtons.outlinedButton(dismissLabel, false, false, null, dismissModifier, onDismiss as () -> Unit, node, 0, 14)
            impl.s(true)
            val loaderPolicy: ColumnMeasurePolicy = A_2.a(top, Alignment.CenterHorizontally, node, 48)
            val loaderKeyHash = java.lang.Long.hashCode(impl.R)
            val loaderLocalMap = impl.n()
            val loaderMaterialized = node.materialize(companion)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, loaderPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, loaderLocalMap, setLocals)
            if (impl.Q || impl.S() != loaderKeyHash) {
                ComposeSupport.updateCompositeKeyHash(loaderKeyHash, impl, loaderKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, loaderMaterialized, setModifier)
            // LoadingOverlay reads viewModel.loading inside its own horizontally centered column,
            // the second child of the SpaceEvenly column. A c_2.h call with spacing.small follows
            // it before the three balancing calls.
            LoadingOverlay.render(null, viewModel.loading, null, node, 0, 5)
            c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).small))
            impl.s(true)
            impl.s(true)
            impl.s(true)
            // The handler argument here is null, while primaryBarContent passes a remembered
            // PromptLambda. The call sits after every node of this method is balanced.
            EventHandlers.observe(viewModel.events, null, node, 0, 2)
        }
        return Unit
    }

    // Intro screen with title, subtitle, message, a primary button and a loading indicator.
    private fun primaryBarContent(
        state: Any?,
        composer: Any?,
        pageSlot: Any?,
    ): Any? {
        // The skip test is the same refined 0x13 test. A scrolling SpaceEvenly column holds a
        // weighted text column and a loader column. The event handler is remembered and observed
        // after both are balanced.
        val padding = state as PaddingValues
        val node = composer as Composer
        val changed = (pageSlot as Number).toInt()
        val dirty = if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && (node as ComposerImpl).H()) {
            (node as ComposerImpl).Y()
        } else {
            // context comes first in the chain. The padding is added with c_2.D, then J0_2.b, then
            // c_2.q, and last v_2.w with a scroll state from v_2.t(node).
            val content = v_2.w(c_2.q(c_2.D(context as Modifier, padding).then(J0_2.b), padding), v_2.t(node))
            val spaceBetween = Arrangement.SpaceEvenly
            val start = Alignment.Start
            val outerPolicy: ColumnMeasurePolicy = A_2.a(spaceBetween, start, node, 6)
            val impl = node as ComposerImpl
            val keyHash = java.lang.Long.hashCode(impl.R)
            val localMap = impl.n()
            val materialized = node.materialize(content)
            val factory = UiNodeSetters.nodeFactory
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
            ComposeHelpers.updateNode(node, outerPolicy, setMeasurePolicy)
            val setLocals = UiNodeSetters.setCompositionLocalMap
            ComposeHelpers.updateNode(node, localMap, setLocals)
            val setKeyHash = UiNodeSetters.setCompositeKeyHash
            if (impl.Q || impl.S() != keyHash) {
                ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            val setModifier = UiNodeSetters.setModifier
            ComposeHelpers.updateNode(node, materialized, setModifier)
            val companion: Modifier = Modifier
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // The text column gets a weight of 1.0, capped at Float.MAX_VALUE so it stays 1.0,
            // with fill set to true. Inside the outer column it therefore takes the height the
            // loader column leaves over.
            val weighted = companion.then(LayoutWeightElement(MathUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true))
            val topPadding = DesignSystem.spacing(node).large
            val textPadding = c_2.I(weighted, DesignSystem.spacing(node).medium, topPadding, DesignSystem.spacing(node).medium, 0.0f, 8)
            val top = Arrangement.Top
            val textPolicy: ColumnMeasurePolicy = A_2.a(top, start, node, 6)
            val textKeyHash = java.lang.Long.hashCode(impl.R)
            val textLocalMap = impl.n()
            val textMaterialized = node.materialize(textPadding)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, textPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, textLocalMap, setLocals)
            if (impl.Q || impl.S() != textKeyHash) {
                ComposeSupport.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, textMaterialized, setModifier)
            ScreenComposables.text(AppStrings.get(node).introTitle(), null,
                    TextStyleSpec.copyWith(DesignSystem.typography(node).headingLarge, null, 0.0f, 0.0f, 0.0f,
                            DesignSystem.colors(node).textEmphasis, false, false, 175), null, 0, 0, node, 0, 58)
            val subtitle = AppStrings.get(node).introSubtitle()
            val subtitleStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).headingSmall, null, 0.0f, 0.0f, 0.0f,
                    DesignSystem.colors(node).textPrimary, false, false, 175)
            ScreenComposables.text(subtitle, c_2.I(companion, 0.0f, DesignSystem.spacing(node).medium, 0.0f, 0.0f, 13), subtitleStyle,
                    null, 0, 0, node, 0, 56)
            val message = AppStrings.get(node).introMessage()
            val messageStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).bodyMedium, null, 0.0f, 0.0f, 0.0f,
                    DesignSystem.colors(node).textSecondary, false, false, 175)
            ScreenComposables.text(message, c_2.I(companion, 0.0f, DesignSystem.spacing(node).medium, 0.0f,
                    DesignSystem.spacing(node).medium, 5), messageStyle, null, 0, 0, node, 0, 56)
            val buttonLabel = AppStrings.get(node).introButtonLabel().uppercase(Locale.ROOT)
            val buttonModifier = J0_2.e(companion, 1.0f)
            impl.e0(150670364)
            // viewModel::onPrimaryButtonClicked is remembered and rebuilt when impl.j(viewModel)
            // reports a change. It is cast to () -> Unit when passed to filledButton, together
            // with the full-width modifier and the Locale.ROOT-uppercased label.
            val viewModel = payload as IntroViewModel
            val primaryChanged = impl.j(viewModel)
            var cachedPrimary = impl.S()
            val empty = ComposerEmpty.EMPTY
            if (primaryChanged || cachedPrimary === empty) {
                cachedPrimary = viewModel::onPrimaryButtonClicked
                impl.p0(cachedPrimary)
            }
            val onPrimary = cachedPrimary as KFunction<*>
            impl.s(false)
            ActionButtons.filledButton(buttonLabel, false, null, false, buttonModifier, null, null, null, onPrimary as () -> Unit, node,
                    24576, 238)
            impl.s(true)
            val centered = Alignment.CenterHorizontally
            val loaderModifier = c_2.I(companion, 0.0f, 0.0f, 0.0f, DesignSystem.spacing(node).small, 7)
            val loaderPolicy: ColumnMeasurePolicy = A_2.a(top, centered, node, 48)
            val loaderKeyHash = java.lang.Long.hashCode(impl.R)
            val loaderLocalMap = impl.n()
            val loaderMaterialized = node.materialize(loaderModifier)
            if (impl.B() == null) {
                ComposeHelpers.invalidApplier()
                throw NullPointerException()
            }
            impl.i0()
            if (impl.Q) {
                impl.m(factory)
            } else {
                impl.s0()
            }
            ComposeHelpers.updateNode(node, loaderPolicy, setMeasurePolicy)
            ComposeHelpers.updateNode(node, loaderLocalMap, setLocals)
            if (impl.Q || impl.S() != loaderKeyHash) {
                ComposeSupport.updateCompositeKeyHash(loaderKeyHash, impl, loaderKeyHash, setKeyHash)
            }
            ComposeHelpers.updateNode(node, loaderMaterialized, setModifier)
            LoadingOverlay.render(null, viewModel.loading, null, node, 0, 5)
            impl.s(true)
            impl.s(true)
            // The event handler's group opens only after both columns and the outer column are
            // balanced. PromptLambda(viewModel, 21) is rebuilt when impl.j(viewModel) reports a
            // change and is passed to EventHandlers.observe with viewModel.events.
            impl.e0(-1194092644)
            val eventChanged = impl.j(viewModel)
            var cachedEvent = impl.S()
            if (eventChanged || cachedEvent === empty) {
                cachedEvent = PromptLambda(viewModel, 21)
                impl.p0(cachedEvent)
            }
            val onEvent = cachedEvent as () -> Unit
            impl.s(false)
            EventHandlers.observe(viewModel.events, onEvent, node, 0, 0)
        }
        return Unit
    }

    // Dispatches to the composable content selected by kind.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The box scope and the EMPTY marker are fetched once for every branch. Kinds 0 to 10, 13,
        // 14, 16 and 18 run inline; 11, 12, 15, 17 and 19 to 28 call the private methods above;
        // every other value falls to else.
        val boxScope = y_2.a
        val empty: EmptyMarker = ComposerEmpty.EMPTY
        when (kind) {
            0 -> {
                val otherModifier = p1 as Modifier
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The mask refinement and the skip test are folded into one expression. changed =
                // 16 with impl.h(otherModifier) false gives 18, which allows a skip if impl.H()
                // returns true. A reported change gives 20, and the content renders.
                if (((if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(otherModifier)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // context comes first in the chain and the incoming modifier after it. The payload
                // content renders with a mask of 0, so it gets no change bits from this level.
                val combined = (context as Modifier).then(otherModifier)
                val changedFlags: Int = 0
                (payload as ComposableContent).render(combined, node, changedFlags)
                return Unit
            }
            1 -> {
                val modifier = p1 as Modifier
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(modifier)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
                // The key hash here comes from ComposeHelpers.currentCompositeKeyHash(node) rather
                // than from java.lang.Long.hashCode(impl.R). It is compared and written the same
                // way as elsewhere.
                val keyHash = ComposeHelpers.currentCompositeKeyHash(node)
                val impl = node as ComposerImpl
                val localMap = impl.n()
                val materialized = node.materialize(modifier)
                val factory = UiNodeSetters.nodeFactory
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(node, boxPolicy, UiNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(node, localMap, UiNodeSetters.setCompositionLocalMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(node, materialized, UiNodeSetters.setModifier)
                // The incoming modifier goes on the wrapping box. The payload content renders with
                // holder.modifier from the ContentHolder in context, with a mask of 0, so its own
                // modifier comes from the holder and not from the caller of invoke.
                val holder = context as ContentHolder
                val changedFlags: Int = 0
                (payload as ComposableContent).render(holder.modifier, node, changedFlags)
                impl.s(true)
                return Unit
            }
            2 -> {
                // Lazy-item branch: the LazyItemScope is only cast. The skip test reads bits 0x11
                // without refinement; for example, changed = 16 allows a skip and changed = 17
                // does not.
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val impl = node as ComposerImpl
                impl.e0(-1229628590)
                val viewModel = payload as BagViewModel
                val viewModelChanged = impl.j(viewModel)
                var cachedReference = impl.S()
                if (viewModelChanged || cachedReference === empty) {
                    // The bound reference viewModel::activateGuestSignInBottomSheet is rebuilt
                    // when impl.j(viewModel) reports a change. It is passed to GuestSignInPrompt
                    // as the sign-in callback, with context as the modifier.
                    cachedReference = viewModel::activateGuestSignInBottomSheet
                    impl.p0(cachedReference)
                }
                val reference = cachedReference as KFunction<*>
                impl.s(false)
                val onSignIn = reference as () -> Unit
                GuestSignInPrompt.render(0, impl, context as Modifier, onSignIn)
                return Unit
            }
            3 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val impl = node as ComposerImpl
                impl.e0(-1229523425)
                var cachedAction = impl.S()
                // SheetStateAction(3, context) is created on the first pass only and has no change
                // check. If context later holds a different MutableState, the action keeps the one
                // it was first given.
                if (cachedAction === empty) {
                    cachedAction = SheetStateAction(3, context as MutableState)
                    impl.p0(cachedAction)
                }
                val onAction = cachedAction as () -> Unit
                impl.s(false)
                BasketComponents.basketHeader(48, impl, payload as Basket, onAction)
                c_2.h(impl, J0_2.e(J0_2.g(Modifier, CommerceContent.spacing), 1.0f))
                return Unit
            }
            4 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The chip row needs two things: the Lazy FeatureFlags must report isEnabled(),
                // and recommendations.items must be a non-empty collection. Reading .value creates
                // the flags on first access. Enabled flags with zero items emit nothing, and
                // disabled flags never read context at all.
                if ((((payload as BagViewModel).featureFlags as Lazy<*>).value as FeatureFlags).isEnabled()) {
                    val recommendations = context as RecommendationsState
                    val items: Any? = recommendations.items
                    if (!(items as Collection<*>).isEmpty()) {
                        val title = AppStrings.get(node).suggestionsTitle()
                        val impl = node as ComposerImpl
                        impl.e0(-1229500933)
                        val stateChanged = impl.j(recommendations)
                        var cachedSelect = impl.S()
                        if (stateChanged || cachedSelect === empty) {
                            // ItemSelectedLambda(recommendations, 11) is rebuilt when
                            // impl.j(recommendations) reports a change. Its impl.e0/impl.s(false)
                            // pair sits inside both ifs, so it exists only on passes where the row
                            // is shown.
                            cachedSelect = ItemSelectedLambda(recommendations, 11)
                            impl.p0(cachedSelect)
                        }
                        val onSelect = cachedSelect as (Any?) -> Unit
                        impl.s(false)
                        ChipRow.render(title, items as List<*>, onSelect, false, impl, 3072)
                    }
                }
                return Unit
            }
            5 -> {
                p1 as B_2
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // c_2.F receives spacing.medium and then spacing.large around the context
                // modifier. The title and the message both take Palette.Blue800's color through
                // copyWith. A c_2.h call with spacing.large separates the message from the
                // full-width primary button.
                val vertical = DesignSystem.spacing(node).large
                val horizontal = DesignSystem.spacing(node).medium
                val base = context as Modifier
                val padded = c_2.F(base, horizontal, vertical)
                val columnPolicy: ColumnMeasurePolicy = A_2.a(Arrangement.Top, Alignment.Start, node, 0)
                val impl = node as ComposerImpl
                val keyHash = java.lang.Long.hashCode(impl.R)
                val localMap = impl.n()
                val materialized = node.materialize(padded)
                val factory = UiNodeSetters.nodeFactory
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(node, columnPolicy, UiNodeSetters.setMeasurePolicy)
                ComposeHelpers.updateNode(node, localMap, UiNodeSetters.setCompositionLocalMap)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(node, materialized, UiNodeSetters.setModifier)
                val title = AppStrings.get(node).cardTitle()
                val headingStyle = DesignSystem.typography(node).headingLarge
                val blue = Palette.Blue800
                ScreenComposables.text(title, null, TextStyleSpec.copyWith(headingStyle, null, 0.0f, 0.0f, 0.0f, blue.color, false, false, 239),
                        null, 0, 0, node, 0, 58)
                val companion: Modifier.Companion = Modifier
                val messagePadding = c_2.I(companion, 0.0f, DesignSystem.spacing(node).extraSmall, 0.0f, 0.0f, 13)
                ScreenComposables.text(AppStrings.get(node).cardMessage(), messagePadding,
                        TextStyleSpec.copyWith(DesignSystem.typography(node).bodyLarge, null, 0.0f, 0.0f, 0.0f, blue.color, false, false, 239),
                        null, 0, 0, node, 0, 56)
                c_2.h(node, J0_2.g(base, DesignSystem.spacing(node).large))
                val buttonModifier = J0_2.e(companion, 1.0f)
                val buttonSize = ButtonSize.LargeDefault
                val buttonLabel = AppStrings.get(node).cardButtonLabel()
                impl.e0(114868195)
                // payload is the click callback. It is wrapped in CallbackLambda(12, onClick),
                // which is rebuilt when impl.h(onClick) reports a change, so the button keeps the
                // newest callback passed in.
                val onClick = payload as () -> Unit
                val clickChanged = impl.h(onClick)
                var cachedClick = impl.S()
                if (clickChanged || cachedClick === empty) {
                    cachedClick = CallbackLambda(12, onClick)
                    impl.p0(cachedClick)
                }
                val onButtonClick = cachedClick as () -> Unit
                impl.s(false)
                ButtonComponentsKt.primaryButton(buttonSize, buttonLabel, buttonModifier, false, false, onButtonClick, node, 390, 24)
                impl.s(true)
                return Unit
            }
            6 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val headerHeight = HeaderDimensions.height
                // The title from the TitleState in context wins when it is non-null, and payload
                // as String is the fallback. A null title with payload "Bag" shows Bag; a title of
                // "Gifts" shows Gifts whatever payload holds.
                val title = ((context as MutableState).getValue() as TitleState).title
                PageTitle.render(if (title == null) payload as String else title, null, null, node, 0, 6)
                return Unit
            }
            7 -> {
                val padding = p1 as PaddingValues
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val impl = node as ComposerImpl
                impl.e0(385450042)
                // The PageState is read from the PageScreenModel once and remembered without a
                // change check. Later passes reuse it even if payload's page changes, unlike kind
                // 23, which reads the page on every pass.
                var cachedPage = impl.S()
                if (cachedPage === empty) {
                    cachedPage = (payload as PageScreenModel).page as PageState
                    impl.p0(cachedPage)
                }
                val page = cachedPage as PageState
                impl.s(false)
                PageView.render(page, c_2.q(c_2.D(context as Modifier, padding), padding), false, impl, 0, 4)
                return Unit
            }
            8 -> {
                val padding = p1 as PaddingValues
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Box, then column, then a row holding a weighted details column. The column
                // continues with a title, c_2.h calls, an info title and an info message. A
                // continue button is aligned with Alignment.BottomCenter inside the box.
                val fillMax: FillElement = J0_2.c
                val padded = c_2.D((context as Modifier).then(fillMax), padding)
                val white: ColorSpec = Palette.White.color
                val colorsLocal = ThemeLocals.LocalColors
                // The white comes from the fixed palette entry Palette.White, converted with
                // ThemeLocals.toColor, not from ThemeLocals.LocalColors. colorsLocal is fetched
                // but not read.
                val whiteColor = ThemeLocals.toColor(white)
                val rectangle: H_2 = androidx.compose.ui.graphics.RectangleShape
                val background = v_2.h(padded, whiteColor, rectangle)
                val boxPolicy: a0_2 = u_2.d(Alignment.TopStart, false)
                val impl = node as ComposerImpl
                val keyHash = java.lang.Long.hashCode(impl.R)
                val localMap = impl.n()
                val materialized = node.materialize(background)
                val factory = UiNodeSetters.nodeFactory
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeHelpers.updateNode(node, boxPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.setCompositionLocalMap
                ComposeHelpers.updateNode(node, localMap, setLocals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                ComposeHelpers.updateNode(node, materialized, setModifier)
                val companion: Modifier = Modifier
                val contentModifier = c_2.I(companion.then(fillMax), 0.0f, 0.0f, 0.0f, DesignSystem.spacing(node).huge, 7)
                val top = Arrangement.Top
                val start = Alignment.Start
                val columnPolicy: ColumnMeasurePolicy = A_2.a(top, start, node, 0)
                val columnKeyHash = java.lang.Long.hashCode(impl.R)
                val columnLocalMap = impl.n()
                val columnMaterialized = node.materialize(contentModifier)
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(node, columnPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(node, columnLocalMap, setLocals)
                if (impl.Q || impl.S() != columnKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(node, columnMaterialized, setModifier)
                val screenTitle = AppStrings.get(node).screenTitle()
                val screenTitleStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).headingLarge, null, 0.0f, 0.0f, 0.0f,
                        DesignSystem.colors(node).textPrimary, false, false, 239)
                ScreenComposables.text(screenTitle,
                        c_2.I(c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2), 0.0f,
                                DesignSystem.spacing(node).small, 0.0f, 0.0f, 13), screenTitleStyle, null, 0, 0, node, 0, 56)
                c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).extraLarge))
                val rowModifier = c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2)
                val centerVertically = Alignment.CenterVertically
                val rowPolicy: RowMeasurePolicy = C0_2.a(Arrangement.Start, centerVertically, node, 48)
                val rowKeyHash = java.lang.Long.hashCode(impl.R)
                val rowLocalMap = impl.n()
                val rowMaterialized = node.materialize(rowModifier)
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(node, rowPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(node, rowLocalMap, setLocals)
                if (impl.Q || impl.S() != rowKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(node, rowMaterialized, setModifier)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The details column gets a weight of 1.0 with fill true. It is the row's only
                // child, so it takes the whole width the row gives it.
                val weighted = companion.then(LayoutWeightElement(MathUtils.coerceAtMost(1.0f, Float.MAX_VALUE), true))
                val detailsPolicy: ColumnMeasurePolicy = A_2.a(top, start, node, 0)
                val detailsKeyHash = java.lang.Long.hashCode(impl.R)
                val detailsLocalMap = impl.n()
                val detailsMaterialized = node.materialize(weighted)
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(node, detailsPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(node, detailsLocalMap, setLocals)
                if (impl.Q || impl.S() != detailsKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(detailsKeyHash, impl, detailsKeyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(node, detailsMaterialized, setModifier)
                val detailsTitle = AppStrings.get(node).detailsTitle()
                val captionSmall = DesignSystem.typography(node).captionSmall
                val gray900 = Palette.Gray900
                ScreenComposables.text(detailsTitle, null,
                        TextStyleSpec.copyWith(captionSmall, null, 0.0f, 0.0f, 0.0f, gray900.color, false, false, 239), null, 0, 0, node, 0,
                        58)
                c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).extraSmall))
                val summary = payload as SummaryViewModel
                // Three lines are read from summary.lines: first, second and third. Each is drawn
                // with captionLarge in Palette.Gray900's color, one below the other in the details
                // column.
                val lines: TextLines = summary.lines
                val firstLine = lines.first
                val captionLarge = DesignSystem.typography(node).captionLarge
                val textColor = gray900.color
                ScreenComposables.text(firstLine, null,
                        TextStyleSpec.copyWith(captionLarge, null, 0.0f, 0.0f, 0.0f, textColor, false, false, 239), null, 0, 0, node, 0, 58)
                ScreenComposables.text(lines.second, null,
                        TextStyleSpec.copyWith(DesignSystem.typography(node).captionLarge, null, 0.0f, 0.0f, 0.0f, textColor, false, false,
                                239), null, 0, 0, node, 0, 58)
                val thirdLineStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).captionLarge, null, 0.0f, 0.0f, 0.0f, textColor,
                        false, false, 239)
                ScreenComposables.text(lines.third, null, thirdLineStyle, null, 0, 0, node, 0, 58)
                // These two calls balance the details column and then the row. The c_2.h calls and
                // the info texts that follow belong to the outer column, which is balanced at
                // impl.s(true) after the info message.
                impl.s(true)
                impl.s(true)
                c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).large))
                c_2.h(node, v_2.h(J0_2.g(J0_2.e(companion, 1.0f), 2), ThemeLocals.toColor(Palette.Gray50.color), rectangle))
                c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).large))
                val infoTitle = AppStrings.get(node).infoTitle()
                val infoTitleStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).captionSmall, null, 0.0f, 0.0f, 0.0f, textColor,
                        false, false, 239)
                ScreenComposables.text(infoTitle, c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2), infoTitleStyle,
                        null, 0, 0, node, 0, 56)
                c_2.h(node, J0_2.g(companion, DesignSystem.spacing(node).extraSmall))
                val infoMessage = AppStrings.get(node).infoMessage()
                val infoMessageStyle = TextStyleSpec.copyWith(DesignSystem.typography(node).captionLarge, null, 0.0f, 0.0f, 0.0f,
                        Palette.Gray700.color, false, false, 239)
                ScreenComposables.text(infoMessage, c_2.G(J0_2.e(companion, 1.0f), DesignSystem.spacing(node).small, 0.0f, 2),
                        infoMessageStyle, null, 0, 0, node, 0, 56)
                impl.s(true)
                val buttonSize = ButtonSize.LargeDefault
                val buttonLabel = AppStrings.get(node).continueLabel()
                // The button modifier is aligned with Alignment.BottomCenter through the box scope
                // and then passed through c_2.E with spacing.small. The button is emitted after
                // the column is balanced, so it is a child of the box, not of the column.
                val buttonModifier = c_2.E(boxScope.a(J0_2.e(companion, 1.0f), Alignment.BottomCenter), DesignSystem.spacing(node).small)
                impl.e0(1816493607)
                val summaryChanged = impl.j(summary)
                var cachedClick = impl.S()
                if (summaryChanged || cachedClick === empty) {
                    // ViewModelLambda(summary, 16) is rebuilt when impl.j(summary) reports a
                    // change. The same SummaryViewModel that supplies the three text lines also
                    // backs the continue action.
                    cachedClick = ViewModelLambda(summary, 16)
                    impl.p0(cachedClick)
                }
                val onContinue = cachedClick as () -> Unit
                impl.s(false)
                ButtonComponentsKt.primaryButton(buttonSize, buttonLabel, buttonModifier, false, false, onContinue, node, 6, 24)
                impl.s(true)
                return Unit
            }
            9 -> {
                val padding = p1 as PaddingValues
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if ((node as ComposerImpl).h(padding)) 4 else 2) else changed) and 0x13) == 18) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The padding is applied to a fresh Modifier, not to context, and J0_2.e with 1.0f
                // follows it. In this branch context is the DetailsArgs that CategoryCard receives
                // along with the DetailsViewModel from payload.
                val modifier = J0_2.e(c_2.D(Modifier, padding), 1.0f)
                CategoryCard.render(0, node, payload as DetailsViewModel, context as DetailsArgs, modifier)
                return Unit
            }
            10 -> {
                p1 as B_2
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val companion: Modifier = Modifier
                val fillMax: FillElement = J0_2.c
                val filled = companion.then(fillMax)
                val impl = node as ComposerImpl
                impl.e0(732628722)
                val onProductClick = payload as (Any?) -> Unit
                val callbackChanged = impl.h(onProductClick)
                // The product card follows the same layout as cardContent. It differs in two ways:
                // the image box is emitted only for a non-null product.image, and ClickLambda(20,
                // onProductClick, product) is rebuilt when the callback or the product changes.
                val product = context as ShopProduct
                val anyChanged = callbackChanged or impl.j(product)
                var cachedClick = impl.S()
                if (anyChanged || cachedClick === empty) {
                    cachedClick = ClickLambda(20, onProductClick, product)
                    impl.p0(cachedClick)
                }
                val onClick = cachedClick as () -> Unit
                impl.s(false)
                val clickable = v_2.l(filled, onClick, null, false, 15)
                val topStart = Alignment.TopStart
                val boxPolicy: a0_2 = u_2.d(topStart, false)
                val keyHash = java.lang.Long.hashCode(impl.R)
                val localMap = impl.n()
                val materialized = impl.materialize(clickable)
                val factory = UiNodeSetters.nodeFactory
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                ComposeHelpers.updateNode(impl, boxPolicy, setMeasurePolicy)
                val setLocals = UiNodeSetters.setCompositionLocalMap
                ComposeHelpers.updateNode(impl, localMap, setLocals)
                val setKeyHash = UiNodeSetters.setCompositeKeyHash
                if (impl.Q || impl.S() != keyHash) {
                    ComposeSupport.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                val setModifier = UiNodeSetters.setModifier
                ComposeHelpers.updateNode(impl, materialized, setModifier)
                val image: ProductImage? = product.image
                impl.e0(507992978)
                // impl.e0(507992978) and its impl.s(false) run whether or not the image is
                // present. The optional image box, with its own impl.s(true), stays between them.
                if (image != null) {
                    impl.e0(-1599507308)
                    val spacing = impl.l(ThemeLocals.LocalSpacing) as ThemeSpacing
                    impl.s(false)
                    val imageArea = boxScope.a(J0_2.o(c_2.I(companion, 0.0f, spacing.medium, 0.0f, 0.0f, 13), 78, 104), Alignment.TopCenter)
                    val imageBoxPolicy: a0_2 = u_2.d(topStart, false)
                    val imageKeyHash = java.lang.Long.hashCode(impl.R)
                    val imageLocalMap = impl.n()
                    val imageMaterialized = impl.materialize(imageArea)
                    if (impl.B() == null) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.i0()
                    if (impl.Q) {
                        impl.m(factory)
                    } else {
                        impl.s0()
                    }
                    ComposeHelpers.updateNode(impl, imageBoxPolicy, setMeasurePolicy)
                    ComposeHelpers.updateNode(impl, imageLocalMap, setLocals)
                    if (impl.Q || impl.S() != imageKeyHash) {
                        ComposeSupport.updateCompositeKeyHash(imageKeyHash, impl, imageKeyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(impl, imageMaterialized, setModifier)
                    val description = AppStrings.get(impl).productImageDescription()
                    val crop: g0_2 = androidx.compose.ui.layout.ContentScale.Fit
                    val imageModifier = companion.then(fillMax)
                    UiComponentsKt.remoteImage(image.url, description, imageModifier, 0, crop, null, 0.0f, false, null, impl, 24960, 488)
                    impl.s(true)
                }
                impl.s(false)
                val textArea = boxScope.a(J0_2.b(c_2.G(companion, 0.0f, DesignSystem.spacing(impl).extraSmall, 1), 0.0f,
                        DesignSystem.spacing(impl).extraLarge, 1), Alignment.BottomCenter)
                val textBoxPolicy: a0_2 = u_2.d(topStart, false)
                val textKeyHash = java.lang.Long.hashCode(impl.R)
                val textLocalMap = impl.n()
                val textMaterialized = impl.materialize(textArea)
                if (impl.B() == null) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.i0()
                if (impl.Q) {
                    impl.m(factory)
                } else {
                    impl.s0()
                }
                ComposeHelpers.updateNode(impl, textBoxPolicy, setMeasurePolicy)
                ComposeHelpers.updateNode(impl, textLocalMap, setLocals)
                if (impl.Q || impl.S() != textKeyHash) {
                    ComposeSupport.updateCompositeKeyHash(textKeyHash, impl, textKeyHash, setKeyHash)
                }
                ComposeHelpers.updateNode(impl, textMaterialized, setModifier)
                val titleModifier = boxScope.a(J0_2.e(c_2.G(companion, DesignSystem.spacing(impl).small, 0.0f, 2), 1.0f), Alignment.Center)
                // A null product.name is passed to the text as an empty string, so the text node
                // is still emitted for an unnamed product.
                val name = product.name
                ScreenComposables.text(if (name == null) "" else name, titleModifier,
                        TextStyleSpec.copyWith(DesignSystem.typography(impl).bodySmall, null, 0.0f, 0.0f, 0.0f,
                                DesignSystem.colors(impl).textPrimary, false, false, 239), TextAlignValue(3), 0, 0, impl, 0, 48)
                impl.s(true)
                impl.s(true)
                return Unit
            }
            11 -> return modalSheetContent(p1, p2, p3)
            12 -> return cardContent(p1, p2, p3)
            13 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // The entries of the CategoryState in payload and the callback in context go
                // straight to ListContent.render with a mask of 0. Nothing is remembered in this
                // branch.
                ListContent.render((payload as CategoryState).entries, context as (Any?) -> Unit, node, 0)
                return Unit
            }
            14 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val impl = node as ComposerImpl
                impl.e0(-1225502492)
                val onSelect = context as (Any?) -> Unit
                val callbackChanged = impl.h(onSelect)
                var cachedSelect = impl.S()
                if (callbackChanged || cachedSelect === empty) {
                    // ChipLambda(10, onSelect) wraps the context callback and is rebuilt when
                    // impl.h(onSelect) reports a change. The options come from payload as a List.
                    cachedSelect = ChipLambda(10, onSelect)
                    impl.p0(cachedSelect)
                }
                val onChipSelect = cachedSelect as (Any?) -> Unit
                impl.s(false)
                CommerceComposables.optionChips(payload as List<*>, onChipSelect, impl, 0)
                return Unit
            }
            15 -> return imageCardContent(p1, p2, p3)
            16 -> {
                p1 as androidx.compose.foundation.lazy.LazyItemScope
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                // Nothing is emitted when the section's media is null. Otherwise
                // MediaClickLambda(5, onMediaEvent) is remembered for each callback and passed
                // together with the media to com.bumptech.glide.c_2.e.
                val media: MediaContent? = (payload as MediaSection).media
                if (media != null) {
                    val impl = node as ComposerImpl
                    impl.e0(-1907622166)
                    val onMediaEvent = context as (Any?, Any?) -> Any?
                    val callbackChanged = impl.h(onMediaEvent)
                    var cachedCallback = impl.S()
                    if (callbackChanged || cachedCallback === empty) {
                        cachedCallback = MediaClickLambda(5, onMediaEvent)
                        impl.p0(cachedCallback)
                    }
                    val onMediaClick = cachedCallback as (Any?, Any?) -> Any?
                    impl.s(false)
                    com.bumptech.glide.c_2.e(media, onMediaClick, impl, 0)
                }
                return Unit
            }
            17 -> return listItemContent(p1, p2, p3)
            18 -> {
                p1 as Modifier
                val node = p2 as Composer
                (p3 as Number).toInt()
                // Returns a Modifier and emits no node; there is no skip test. Four things are
                // remembered: a composition scope, a press state that starts at null, a state
                // holding the payload tap callback, and a dispose effect keyed on the
                // InteractionTracker in context.
                val impl = node as ComposerImpl
                impl.e0(-102778667)
                var cachedScope = impl.S()
                if (cachedScope === empty) {
                    cachedScope = ComposeHelpers.createCompositionScope(impl)
                    impl.p0(cachedScope)
                }
                val scope = cachedScope as CompositionScope
                var cachedPress = impl.S()
                if (cachedPress === empty) {
                    cachedPress = ComposeHelpers.mutableStateOf(null)
                    impl.p0(cachedPress)
                }
                val pressState = cachedPress as MutableState
                // The tap callback reaches the handler as a MutableState rather than as the raw
                // function. The handler compares that state object with impl.h, so a new payload
                // function alone does not rebuild the handler.
                val onTapState: MutableState = ComposeHelpers.rememberUpdatedState(payload as (Any?) -> Any?, impl)
                val interaction = context as InteractionTracker
                val interactionChanged = impl.h(interaction)
                var cachedDispose = impl.S()
                if (interactionChanged || cachedDispose === empty) {
                    cachedDispose = androidx.compose.foundation.text.g0_2(2, pressState, interaction)
                    impl.p0(cachedDispose)
                }
                // The disposable effect is keyed on interaction. Its lambda g0_2(2, pressState,
                // interaction) is rebuilt when impl.h(interaction) reports a change.
                ComposeHelpers.disposableEffect(interaction, cachedDispose as (Any?) -> Any?, impl)
                val companion: Modifier.Companion = Modifier
                // C0_2 is rebuilt when the scope, the interaction or the tap state changes, and
                // all three comparisons always run because they are joined with or. The result is
                // passed to pointerInput, again keyed on interaction.
                val anyChanged = impl.j(scope) or impl.h(interaction) or impl.h(onTapState)
                var cachedHandler = impl.S()
                if (anyChanged || cachedHandler === empty) {
                    cachedHandler = androidx.compose.foundation.text.C0_2(scope, pressState, interaction, onTapState)
                    impl.p0(cachedHandler)
                }
                val modifier = PointerInputModifiers.pointerInput(companion, interaction, cachedHandler as PointerInputEventHandler)
                impl.s(false)
                return modifier
            }
            19 -> return selectionModifier(p1, p2, p3)
            20 -> return textCardContent(p1, p2, p3)
            21 -> return labelsColumnContent(p1, p2, p3)
            22 -> return stateHolderContent(p1, p2, p3)
            23 -> return scaffoldContent(p1, p2, p3)
            24 -> return paddedModifierContent(p1, p2, p3)
            25 -> return rewardsContent(p1, p2, p3)
            26 -> return dismissBarContent(p1, p2, p3)
            27 -> return bottomBarContent(p1, p2, p3)
            28 -> return primaryBarContent(p1, p2, p3)
            else -> {
                // Fallback for every kind not matched above. A dialog is shown only while the
                // MutableState in payload holds true. Its content is created through
                // ComposableLambdas.create around DialogContentLambda, which receives the context
                // function and the same visible state.
                p1 as E0_2
                val node = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val impl = node as ComposerImpl
                    if (impl.H()) {
                        impl.Y()
                        return Unit
                    }
                }
                val visible = payload as MutableState
                // When visible is false, nothing is emitted and no dismiss lambda is created.
                // DismissLambda(10, visible) is built on the first pass where the value is true,
                // and it is never rebuilt afterwards.
                if (visible.getValue() as Boolean) {
                    val impl = node as ComposerImpl
                    impl.e0(-1728063820)
                    var cachedDismiss = impl.S()
                    if (cachedDismiss === empty) {
                        cachedDismiss = DismissLambda(10, visible)
                        impl.p0(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as () -> Unit
                    impl.s(false)
                    androidx.compose.ui.window.e_2.a(onDismiss, null,
                            ComposableLambdas.create(401169720, DialogContentLambda(1, context as (Any?, Any?, Any?) -> Any?, visible), impl),
                            impl, 390, 2)
                }
                return Unit
            }
        }
    }
}
