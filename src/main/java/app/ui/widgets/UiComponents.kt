/*
 * Builds four composables directly against ComposerImpl and adds two small helpers. StepRow puts
 * an icon beside a title and description column. ShopFooter stacks a header, subtitle, divider,
 * two StepRows and two shortcut buttons. ComponentCard collects a ModalDialogComponent's state and
 * content flows and renders the loaded ModeSwitchedComponent. SearchResultItem draws a tappable
 * icon-and-label row. The composables fold per-argument checks into a dirty Int and end by storing
 * a lambda of their arguments on the scope from w() when it is non-null. parseChallengeState maps
 * eleven JSON booleans onto a NativeTestStatus, and getMainHandler lazily creates one shared
 * main-looper Handler.
 */
package app.ui.widgets

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.A_2
import androidx.compose.foundation.layout.C0_2
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.j0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.v_2
import androidx.compose.material3.G0_2
import androidx.compose.material3.V1_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.Modifier
import app.birthday.OpenNotificationSettings
import app.catalog.SearchSuggestion
import app.challenge.NativeTestStatus
import app.color.TypographyStyle
import app.strings.AppStrings
import app.functions.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import app.functions.ComposerConstants
import app.helpers.ComposerHelper
import app.loading.LoadState
import app.modal.ModalDialogComponent
import app.modal.ModalState
import app.modal.ModeSwitchedComponent
import app.functions.ComposeNodeKeys
import app.tokens.AppColors
import app.support.AppText
import app.support.IconResources
import app.support.ProducerHelpers
import app.text.TextAlignment
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.ui.actions.TapAction
import app.ui.button.ShortcutButtons
import app.ui.composables.ScanClickLambda
import app.ui.composables.ScopeUpdateLambda
import app.ui.composables.ShopFooterUpdate
import app.ui.restart.ComponentRestart
import app.ui.rows.SearchItemRestart
import app.util.StateFlowHelpers
import java.util.Locale
import org.json.JSONObject
import app.functions.*

@JvmField
@Volatile
var mainHandler: Handler? = null

private val mainHandlerLock = Any()

/**
 * Packs per-argument change bits into an Int: title uses mask 6 (bits 1-2) and stepDescription
 * uses mask 0x30 (bits 4-5), while bit 0 takes part in the skip test below. Callers such as
 * ShopFooter pass changed = 0, so both slots are filled from the composer checks here.
 */
fun StepRow(
    title: String?,
    stepDescription: String,
    composer: Composer?,
    changed: Int
) {
    // Requires a ComposerImpl: a null composer or any other Composer implementation makes this
    // cast throw.
    val composer2 = composer as ComposerImpl
    composer2.g0(51347720)
    // When the caller left the title slot empty (changed and 6 == 0), it is set to 4 if
    // composer2.h(title) is true, else 2. The next line does the same for stepDescription with 32
    // or 16. Example: changed = 0 with both checks true gives 4 or 32 = 36.
    val dirty =
        if ((changed and 6) == 0) (if (composer2.h(title)) 4 else 2) or changed else changed
    val dirtyAll =
        if ((changed and 0x30) == 0) dirty or (if (composer2.h(stepDescription)) 32 else 16) else dirty
    // The body is skipped only when H() is true and the masked bits equal 18, meaning both slots
    // hold their low values and bit 0 is clear. Example: both checks false gives 2 or 16 = 18, and
    // 18 and 0x13 = 18. With 36 the masked value is 0, so the layout runs.
    if ((dirtyAll and 0x13) == 18 && composer2.H()) {
        composer2.Y()
    } else {
        val companion = Modifier.P0_3
        val rowPolicy = C0_2.a(Arrangement.Start, androidx.compose.ui.Alignment.Top, composer2, 0)
        val rowKeyHash = composer2.R.hashCode()
        val rowLocals = composer2.n()
        val rowModifier = composer2.materialize(companion)
        val nodeFactory = ComposeNodeKeys.nodeFactory
        // If B() returns null, reportInvalidApplier runs and a NullPointerException is thrown
        // before any node is opened. The same guard precedes every node in this file.
        if (composer2.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer2.i0()
        // The node is created from nodeFactory only when Q is set; otherwise s0() is called
        // instead. The four setter updates below run in both cases, in the order measure policy,
        // locals, key hash, modifier.
        if (composer2.Q) {
            composer2.m(nodeFactory)
        } else {
            composer2.s0()
        }
        val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
        ComposeHelpers.update(composer2, rowPolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeKeys.setLocalMap
        ComposeHelpers.update(composer2, rowLocals, setLocalMap)
        val setKeyHash = ComposeNodeKeys.setKeyHash
        // The key hash is written only when Q is set or the value read back by S() differs from
        // the hash of R, so an unchanged hash costs no update.
        if (composer2.Q || composer2.S() != rowKeyHash) {
            ComposerHelper.updateKeyHash(rowKeyHash, composer2, rowKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeKeys.setModifier
        ComposeHelpers.update(composer2, rowModifier, setModifier)
        // As the first child of a row with Arrangement.Start, the icon comes before the text
        // column. Its description uses headerTitle, the same string ShopFooter shows as its
        // headline.
        val icon = IconResources.painter(2131231354, composer2, 0)
        val iconDescription = AppStrings.current(composer2).headerTitle()
        val iconTint = Color.Unspecified
        G0_2.b(
            icon,
            iconDescription,
            androidx.compose.foundation.layout.c_2.E(
                companion,
                ProducerHelpers.currentLocalDensity(composer2).paddingMedium
            ),
            iconTint,
            composer2,
            3072,
            0
        )
        val columnModifier = androidx.compose.foundation.layout.c_2.I(
            companion,
            0.0f,
            ProducerHelpers.currentLocalDensity(composer2).paddingMedium,
            ProducerHelpers.currentLocalDensity(composer2).paddingMedium,
            0.0f,
            9
        )
        val columnPolicy = A_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer2, 0)
        val columnKeyHash = composer2.R.hashCode()
        val columnLocals = composer2.n()
        val columnNodeModifier = composer2.materialize(columnModifier)
        if (composer2.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer2.i0()
        if (composer2.Q) {
            composer2.m(nodeFactory)
        } else {
            composer2.s0()
        }
        ComposeHelpers.update(composer2, columnPolicy, setMeasurePolicy)
        ComposeHelpers.update(composer2, columnLocals, setLocalMap)
        if (composer2.Q || composer2.S() != columnKeyHash) {
            ComposerHelper.updateKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash)
        }
        ComposeHelpers.update(composer2, columnNodeModifier, setModifier)
        // Forwards only the title slot of dirtyAll (mask 0xe). With dirtyAll = 36 that is 4, so
        // AppText sees the same result computed above.
        AppText.render(
            title,
            null,
            TypographyStyle.derive(
                ProducerHelpers.typography(composer2).title,
                null,
                0.0f,
                0.0f,
                0.0f,
                ProducerHelpers.colors(composer2).primaryText,
                false,
                false,
                175
            ),
            null,
            0,
            0,
            composer2,
            dirtyAll and 0xe,
            58
        )
        // Shifting right by 3 moves the description slot (bits 4-5) down into the title position
        // before masking: (36 shr 3) and 0xe = 4.
        AppText.render(
            stepDescription,
            null,
            TypographyStyle.derive(
                ProducerHelpers.typography(composer2).body,
                null,
                0.0f,
                0.0f,
                0.0f,
                ProducerHelpers.colors(composer2).primaryText,
                false,
                false,
                175
            ),
            null,
            0,
            0,
            composer2,
            (dirtyAll shr 3) and 0xe,
            58
        )
        // Two s(true) calls, one for each of the two nodes opened in this branch: the row and the
        // nested column.
        composer2.s(true)
        composer2.s(true)
    }
    // Runs whether or not the body was skipped. The stored ScopeUpdateLambda captures the caller's
    // original changed, not dirtyAll, together with both strings.
    val composerScope = composer2.w()
    if (composerScope != null) {
        composerScope.block = ScopeUpdateLambda(
            changed,
            title,
            stepDescription,
            0
        )
    }
}

/**
 * Change slots are onShopClick in mask 6 (4 or 2), onScanBarcodeClick in 0x30 (32 or 16) and
 * modifier in 0x180 (256 or 128). The lambdas are checked with j and the modifier with h.
 */
fun ShopFooter(
    changed: Int,
    composer: Composer?,
    modifier: Modifier,
    onShopClick: () -> Unit,
    onScanBarcodeClick: () -> Unit
) {
    val composer2 = composer as ComposerImpl
    composer2.g0(-424163277)
    var dirty =
        if ((changed and 6) == 0) (if (composer2.j(onShopClick)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer2.j(onScanBarcodeClick)) 32 else 16)
    }
    val dirtyAll =
        if ((changed and 0x180) == 0) dirty or (if (composer2.h(modifier)) 256 else 128) else dirty
    // Skipped only when H() is true and all three slots hold their low values with bit 0 clear: 2
    // or 16 or 128 = 146, and 146 and 0x93 = 146.
    if ((dirtyAll and 0x93) == 146 && composer2.H()) {
        composer2.Y()
    } else {
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        // The caller's modifier is the base of the chain, and the resolved background colour and
        // RectangleShape are applied on it, so the outer column carries both.
        val backgroundModifier = v_2.h(
            modifier,
            DesignSystem.resolveColor(ProducerHelpers.colors(composer2).background),
            RectangleShape
        )
        val columnArrangement = Arrangement.Top
        val columnPolicy = A_2.a(columnArrangement, centerHorizontally, composer2, 48)
        val columnKeyHash = composer2.R.hashCode()
        val columnLocals = composer2.n()
        val columnNodeModifier = composer2.materialize(backgroundModifier)
        val nodeFactory = ComposeNodeKeys.nodeFactory
        if (composer2.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer2.i0()
        if (composer2.Q) {
            composer2.m(nodeFactory)
        } else {
            composer2.s0()
        }
        val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
        ComposeHelpers.update(composer2, columnPolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeKeys.setLocalMap
        ComposeHelpers.update(composer2, columnLocals, setLocalMap)
        val setKeyHash = ComposeNodeKeys.setKeyHash
        if (composer2.Q || composer2.S() != columnKeyHash) {
            ComposerHelper.updateKeyHash(columnKeyHash, composer2, columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeKeys.setModifier
        ComposeHelpers.update(composer2, columnNodeModifier, setModifier)
        val companion = Modifier.P0_3
        androidx.compose.foundation.layout.c_2.h(
            composer2,
            J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer2).paddingLarge)
        )
        // The headline uses headerTitle with the primaryText colour. StepRow reuses the same
        // string as its icon description.
        AppText.render(
            AppStrings.current(composer2).headerTitle(),
            null,
            TypographyStyle.derive(
                ProducerHelpers.typography(composer2).headline,
                null,
                0.0f,
                0.0f,
                0.0f,
                ProducerHelpers.colors(composer2).primaryText,
                false,
                false,
                175
            ),
            null,
            0,
            0,
            composer2,
            0,
            58
        )
        val subtitle = AppStrings.current(composer2).headerSubtitle()
        val subtitleStyle = TypographyStyle.derive(
            ProducerHelpers.typography(composer2).caption,
            null,
            0.0f,
            0.0f,
            0.0f,
            ProducerHelpers.colors(composer2).secondaryText,
            false,
            false,
            175
        )
        // Unlike the other texts here, the subtitle gets its own modifier built from the negated
        // paddingSmall. Its last argument is 56 rather than 58, which differs only in bit 1,
        // matching the calls that pass null for the modifier.
        AppText.render(
            subtitle,
            androidx.compose.foundation.layout.c_2.C(
                companion,
                0.0f,
                -ProducerHelpers.currentLocalDensity(composer2).paddingSmall,
                1
            ),
            subtitleStyle,
            null,
            0,
            0,
            composer2,
            0,
            56
        )
        androidx.compose.foundation.layout.c_2.h(
            composer2,
            J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer2).paddingMedium)
        )
        val dividerColor = DesignSystem.resolveColor(ProducerHelpers.colors(composer2).divider)
        V1_2.d(
            J0_2.g(J0_2.r(companion, 80f), 2f),
            1f,
            dividerColor,
            composer2,
            54,
            0
        )
        // Titles and button labels are uppercased with Locale.ROOT, so the result does not depend
        // on the device locale. For example, a lowercase i never becomes the Turkish dotted
        // capital.
        val stepOneTitle = AppStrings.current(composer2).stepOneTitle()
        val locale = Locale.ROOT
        val uppercase = stepOneTitle.uppercase(locale)
        // Passing changed = 0 leaves StepRow to run its own h() checks on both strings.
        StepRow(uppercase, AppStrings.current(composer2).stepOneDescription(), composer2, 0)
        val uppercase2 = AppStrings.current(composer2).stepTwoTitle().uppercase(locale)
        StepRow(uppercase2, AppStrings.current(composer2).stepTwoDescription(), composer2, 0)
        val topCenter = androidx.compose.ui.Alignment.Center
        val boxModifier = companion.then(J0_2.c)
        val boxPolicy = u_2.d(topCenter, false)
        val boxKeyHash = composer2.R.hashCode()
        val boxLocals = composer2.n()
        val boxNodeModifier = composer2.materialize(boxModifier)
        if (composer2.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer2.i0()
        if (composer2.Q) {
            composer2.m(nodeFactory)
        } else {
            composer2.s0()
        }
        ComposeHelpers.update(composer2, boxPolicy, setMeasurePolicy)
        ComposeHelpers.update(composer2, boxLocals, setLocalMap)
        if (composer2.Q || composer2.S() != boxKeyHash) {
            ComposerHelper.updateKeyHash(boxKeyHash, composer2, boxKeyHash, setKeyHash)
        }
        ComposeHelpers.update(composer2, boxNodeModifier, setModifier)
        val intrinsicSize = j0_2.Min
        val buttonsModifier = androidx.compose.foundation.layout.c_2.N(companion)
        // The buttons column reuses Arrangement.Top and CenterHorizontally from the outer column,
        // with the same flag 48.
        val buttonsPolicy = A_2.a(columnArrangement, centerHorizontally, composer2, 48)
        val buttonsKeyHash = composer2.R.hashCode()
        val buttonsLocals = composer2.n()
        val buttonsNodeModifier = composer2.materialize(buttonsModifier)
        if (composer2.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer2.i0()
        if (composer2.Q) {
            composer2.m(nodeFactory)
        } else {
            composer2.s0()
        }
        ComposeHelpers.update(composer2, buttonsPolicy, setMeasurePolicy)
        ComposeHelpers.update(composer2, buttonsLocals, setLocalMap)
        if (composer2.Q || composer2.S() != buttonsKeyHash) {
            ComposerHelper.updateKeyHash(buttonsKeyHash, composer2, buttonsKeyHash, setKeyHash)
        }
        ComposeHelpers.update(composer2, buttonsNodeModifier, setModifier)
        androidx.compose.foundation.layout.c_2.h(
            composer2,
            J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer2).paddingMedium)
        )
        val uppercase3 = AppStrings.current(composer2).scanBarcodeLabel().uppercase(locale)
        // onScanBarcodeClick is wrapped in a ScanClickLambda inside an e0 and s(false) pair. The
        // wrapper is rebuilt only when needed; otherwise the value read from S() is used as is.
        composer2.e0(1012844937)
        // True when the scan-click slot holds exactly 32, either because j returned true or
        // because the caller passed 32. Example: dirtyAll = 2 or 32 or 128 = 162, and 162 and 0x70
        // = 32. With 16 in that slot it stays false.
        val scanClickChanged = (dirtyAll and 0x70) == 32
        var rememberedScanClick = composer2.S()
        if (scanClickChanged || rememberedScanClick == ComposerConstants.Empty) {
            rememberedScanClick = ScanClickLambda(0, onScanBarcodeClick)
            composer2.p0(rememberedScanClick)
        }
        @Suppress("UNCHECKED_CAST")
        val onScanClick = rememberedScanClick as () -> Unit
        composer2.s(false)
        // The secondary button receives the remembered onScanClick, not onScanBarcodeClick
        // directly, and is emitted before the primary button.
        ShortcutButtons.secondary(
            uppercase3,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            onScanClick,
            composer2,
            0,
            254
        )
        androidx.compose.foundation.layout.c_2.h(
            composer2,
            J0_2.g(companion, ProducerHelpers.currentLocalDensity(composer2).paddingMedium)
        )
        val uppercase4 = AppStrings.current(composer2).shopLabel().uppercase(locale)
        // onShopClick goes straight to the primary button. Its change slot is forwarded by
        // shifting bits 1-3 left by 21 into 0x1c00000 and adding 0xc00. Example: dirtyAll = 4
        // gives 0x800000 or 0xc00 = 0x800c00.
        ShortcutButtons.primary(
            uppercase4,
            false,
            false,
            J0_2.e(companion, 1.0f),
            null,
            0.0f,
            null,
            onShopClick,
            composer2,
            ((dirtyAll shl 21) and 0x1c00000) or 0xc00,
            118
        )
        // endNodes receives three true flags, one for each node opened above: the outer column,
        // the box and the buttons column.
        ComposerHelper.endNodes(composer2, true, true, true)
    }
    // ShopFooterUpdate stores both lambdas, the modifier and the original changed, in an order
    // that differs from this function's own parameter order.
    val composerScope = composer2.w()
    if (composerScope != null) {
        composerScope.block = ShopFooterUpdate(
            onShopClick,
            onScanBarcodeClick,
            modifier,
            changed
        )
    }
}

/**
 * Only the component argument has a change slot (mask 6, 4 or 2). Neither composer nor changed is
 * checked.
 */
fun ComponentCard(
    component: ModalDialogComponent,
    composer: Composer?,
    changed: Int
) {
    val composer2 = composer as ComposerImpl
    composer2.g0(-408336781)
    val dirty =
        if ((changed and 6) == 0) (if (composer2.j(component)) 4 else 2) or changed else changed
    // Skipped only when H() is true and the slot holds 2 with bit 0 clear. For example, changed =
    // 0 with j(component) false gives dirty = 2.
    if ((dirty and 3) == 2 && composer2.H()) {
        composer2.Y()
    } else {
        // The state flow is collected first because visible is read from it and the state object
        // is one of the inputs checked before the effect is rebuilt.
        val state = StateFlowHelpers.collectAsState(component.state, composer2, 0)
        // The composition local value is cast to Context. It is passed into the effect and is not
        // used for layout.
        val context = composer2.l(AndroidCompositionLocals_androidKt.b) as Context
        // state.value must be a ModalState, or the cast throws.
        val visible = (state.value as ModalState).visible
        composer2.e0(841646792)
        // Uses the non-short-circuit Boolean or, so h(state), j(component) and j(context) all run
        // on every pass, even when an earlier one is true.
        val invalid = composer2.h(state) or composer2.j(component) or composer2.j(context)
        var rememberedEffect = composer2.S()
        var content: ModeSwitchedComponent? = null
        // OpenNotificationSettings is rebuilt when any input changed or the read-back value equals
        // ComposerConstants.Empty, then stored with p0. It receives null as its last argument.
        if (invalid || rememberedEffect == ComposerConstants.Empty) {
            rememberedEffect = OpenNotificationSettings(component, context, state, null)
            composer2.p0(rememberedEffect)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = rememberedEffect as Function2<Any?, Any?, Any?>
        composer2.s(false)
        // Only the visible flag is passed alongside the effect. No other field of ModalState is
        // handed to launchEffect.
        ComposeHelpers.launchEffect(composer2, visible, effect)
        // The content LoadState is read on every pass. A null data, or a null value inside it,
        // leaves content null. The cast to ModeSwitchedComponent? throws on any other non-null
        // type.
        val loaded = (StateFlowHelpers.collectAsState(component.content, composer2, 0).value as LoadState).data
        if (loaded != null) {
            content = loaded.value as ModeSwitchedComponent?
        }
        // Nothing is rendered when content is null, but the effect above has still been launched.
        if (content != null) {
            com.bumptech.glide.f_2.c(content, composer2, 0)
        }
    }
    val composerScope = composer2.w()
    if (composerScope != null) {
        // The scope block is a ComponentRestart built from the same component, the original
        // changed and the constant 27.
        composerScope.block = ComponentRestart(component, changed, 27)
    }
}

/**
 * Change slots are searchData in mask 6 (4 or 2) and onTapGesture in 0x180 (256 or 128). The
 * middle slot 0x30 is not checked here.
 */
fun SearchResultItem(
    searchData: SearchSuggestion,
    modifier: `Modifier$Companion`,
    onTapGesture: () -> Unit,
    composer: Composer?,
    changed: Int
) {
    val composer3 = composer as ComposerImpl
    composer3.g0(-925792758)
    var dirty =
        if ((changed and 6) == 0) (if (composer3.j(searchData)) 4 else 2) or changed else changed
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer3.j(onTapGesture)) 256 else 128)
    }
    // Skipped only when H() is true and (dirty and 0x83) = 130. Both checks false gives 2 or 128 =
    // 130.
    if ((dirty and 0x83) == 130 && composer3.H()) {
        composer3.Y()
    } else {
        val companion = Modifier.P0_3
        val fillWidth = J0_2.e(companion, 1.0f)
        composer3.e0(-332790925)
        // True when the tap slot holds exactly 256. In that case, or when the read-back value
        // equals ComposerConstants.Empty, a new TapAction wrapping onTapGesture is built and
        // stored.
        val tapChanged = (dirty and 0x380) == 256
        var rememberedTap = composer3.S()
        if (tapChanged || rememberedTap == ComposerConstants.Empty) {
            rememberedTap = TapAction(15, onTapGesture)
            composer3.p0(rememberedTap)
        }
        @Suppress("UNCHECKED_CAST")
        val onTap = rememberedTap as () -> Unit
        composer3.s(false)
        // The remembered onTap, not onTapGesture itself, is given to v_2.l, with the full-width
        // modifier as the base.
        val clickable = v_2.l(fillWidth, onTap, null, false, 15)
        // The same 12f value is used for the outer box and for the text beside the icon.
        val startPadding = 12f
        val padded = androidx.compose.foundation.layout.c_2.I(clickable, startPadding, 0.0f, 0.0f, 0.0f, 14)
        val boxPolicy = u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxKeyHash = composer3.R.hashCode()
        val boxLocals = composer3.n()
        val boxNodeModifier = composer3.materialize(padded)
        val nodeFactory = ComposeNodeKeys.nodeFactory
        if (composer3.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer3.i0()
        if (composer3.Q) {
            composer3.m(nodeFactory)
        } else {
            composer3.s0()
        }
        val setMeasurePolicy = ComposeNodeKeys.setMeasurePolicy
        ComposeHelpers.update(composer3, boxPolicy, setMeasurePolicy)
        val setLocalMap = ComposeNodeKeys.setLocalMap
        ComposeHelpers.update(composer3, boxLocals, setLocalMap)
        val setKeyHash = ComposeNodeKeys.setKeyHash
        if (composer3.Q || composer3.S() != boxKeyHash) {
            ComposerHelper.updateKeyHash(boxKeyHash, composer3, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeNodeKeys.setModifier
        ComposeHelpers.update(composer3, boxNodeModifier, setModifier)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        // The row uses Arrangement.Center with CenterVertically, unlike StepRow's row, which uses
        // Start and Top.
        val rowPolicy = C0_2.a(Arrangement.Center, centerVertically, composer3, 54)
        val rowKeyHash = composer3.R.hashCode()
        val rowLocals = composer3.n()
        val rowNodeModifier = composer3.materialize(companion)
        if (composer3.B() == null) {
            ComposeHelpers.reportInvalidApplier()
            throw NullPointerException()
        }
        composer3.i0()
        if (composer3.Q) {
            composer3.m(nodeFactory)
        } else {
            composer3.s0()
        }
        ComposeHelpers.update(composer3, rowPolicy, setMeasurePolicy)
        ComposeHelpers.update(composer3, rowLocals, setLocalMap)
        if (composer3.Q || composer3.S() != rowKeyHash) {
            ComposerHelper.updateKeyHash(rowKeyHash, composer3, rowKeyHash, setKeyHash)
        }
        ComposeHelpers.update(composer3, rowNodeModifier, setModifier)
        val gray900 = AppColors.Gray900
        val grayColor = gray900.color
        val colorsLocal = DesignSystem.localColors
        // Gray900 supplies both the icon tint, through DesignSystem.toColor, and the label's text
        // colour. The other composables take their colours from ProducerHelpers.colors instead.
        val iconTint = DesignSystem.toColor(grayColor)
        G0_2.b(
            IconResources.painter(2131231124, composer3, 0),
            AppStrings.current(composer3).searchLabel(),
            companion,
            iconTint,
            composer3,
            384,
            0
        )
        val textModifier = androidx.compose.foundation.layout.c_2.I(companion, startPadding, 0.0f, 0.0f, 0.0f, 14)
        composer3.e0(-548349252)
        // Typography is read straight from DesignSystem.localTypography inside its own e0 and
        // s(false) pair. The value must be a CustomTypography, or the cast throws.
        val customTypography = composer3.l(DesignSystem.localTypography) as CustomTypography
        composer3.s(false)
        val textStyle = TypographyStyle.derive(
            customTypography.label,
            null,
            0.0f,
            0.0f,
            0.0f,
            gray900.color,
            false,
            false,
            239
        )
        val textAlignment = TextAlignment(1)
        // searchData.label is drawn with the shared 12f modifier and TextAlignment(1), the only
        // text in this file given both a modifier and an alignment.
        AppText.render(
            searchData.label,
            textModifier,
            textStyle,
            textAlignment,
            0,
            0,
            composer3,
            48,
            48
        )
        composer3.s(true)
        composer3.s(true)
    }
    val composerScope = composer3.w()
    if (composerScope != null) {
        // SearchItemRestart keeps searchData, the original changed, modifier, onTapGesture and the
        // constant 23.
        composerScope.block = SearchItemRestart(
            searchData,
            changed,
            modifier,
            onTapGesture,
            23
        )
    }
}

// Returns null when a field is missing or not a boolean
fun parseChallengeState(newValue: JSONObject?): NativeTestStatus? {
    // status stays null unless all eleven reads succeed.
    var status: NativeTestStatus?
    try {
        // A null newValue makes !! throw a NullPointerException, which the catch below turns into
        // a null result. Keys are matched exactly, so headersOK must keep its capital OK.
        val headersOk = newValue!!.getBoolean("headersOK")
        // org.json's getBoolean also accepts the strings true and false, ignoring case, so a value
        // of "TRUE" parses as true.
        val responseHandlerCalled = newValue.getBoolean("responseHandlerCalled")
        val mobileChallengeOk = newValue.getBoolean("mobileChallengeOK")
        val challengeShown = newValue.getBoolean("challengeShown")
        val challengeDismissed = newValue.getBoolean("challengeDismissed")
        val callbacksCalled = newValue.getBoolean("callbacksCalled")
        val deviceFpWasSent = newValue.getBoolean("deviceFPWasSent")
        val userIdReported = newValue.getBoolean("userIdReported")
        val outgoingUrlsReported = newValue.getBoolean("outgoingURLsReported")
        val additionalDataSet = newValue.getBoolean("additionalDataSet")
        val additionalDataReported = newValue.getBoolean("additionalDataReported")
        // All eleven keys are read before the object is built, so a failure on any key yields
        // null, never a partly filled status.
        status = NativeTestStatus()
        status.headersOk = headersOk
        status.responseHandlerCalled = responseHandlerCalled
        status.mobileChallengeOk = mobileChallengeOk
        status.challengeShown = challengeShown
        status.challengeDismissed = challengeDismissed
        status.callbacksCalled = callbacksCalled
        status.deviceFpWasSent = deviceFpWasSent
        status.userIdReported = userIdReported
        status.outgoingUrlsReported = outgoingUrlsReported
        status.additionalDataSet = additionalDataSet
        status.additionalDataReported = additionalDataReported
    } catch (e: Exception) {
        status = null
    }
    return status
}

// Lazily creates the shared asynchronous main-thread handler
fun getMainHandler(): Handler? {
    // Fast path without locking. @Volatile makes a handler stored by another thread visible here.
    if (mainHandler != null) {
        return mainHandler
    }
    // The creation check runs on one thread at a time, under the shared mainHandlerLock.
    synchronized(mainHandlerLock) {
        // Re-checked inside the lock, so two threads that both saw null above still create only
        // one Handler.
        if (mainHandler == null) {
            // Handler.createAsync needs API level 28 or higher. Its messages are asynchronous, so
            // synchronization barriers on the main looper do not hold them back.
            mainHandler = Handler.createAsync(Looper.getMainLooper())
        }
    }
    return mainHandler
}
