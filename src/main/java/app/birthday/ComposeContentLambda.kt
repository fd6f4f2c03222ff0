/*
 * Builds Jetpack Compose UI by hand from one callable object, picking one of four layouts by the
 * arity value given at construction. Every branch first checks the changed flags and H() and may
 * call Y() instead of building anything. Arity 0 emits a pickup status card: an outer column, a
 * row holding a weighted text column and an icon, then pickup details. Arity 1 shows a spinner or
 * a text label depending on a button state, arity 2 pads a carousel tile by its list position, and
 * any other arity delegates to ItemActions. The captured values are cast per branch, so the pair
 * passed in must match the arity.
 */
package app.birthday

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.materialize
import callbacks.CallbackLambda
import app.components.VisualNavigationCarousel
import checks.Checks
import common.FloatRanges
import common.ItemActionsKt
import composables.CompositeKeys
import core.UnitValue
import app.theme.CustomColors
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens
import lambdas.ItemLambda
import lists.ItemsHolder
import node.NodeSetters
import app.cards.BOPISState
import runtime.ComposeContext
import runtime.EmptySlot
import runtime.NodeUpdates
import state.ButtonState
import strings.AppStrings
import app.color.TypographyStyle
import theme.ActionTextKt
import app.theme.AppTheme
import theme.HeadlineKt
import theme.PainterKt
import theme.SpinnerKt
import app.compose3.TileComposables

/**
 * The meaning and type of cap2 and cap3 depend on arity: BOPISState and a Function0 for 0,
 * ButtonState and a String for 1, ItemsHolder and a VisualNavigationCarousel for 2, and two
 * Function1 values otherwise. A wrong pairing fails with ClassCastException only when that branch
 * runs.
 */
class ComposeContentLambda(
    val arity: Int,
    val cap2: Any?,
    val cap3: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is never read. p2 must be a ComposeContext and p3 a Number; each branch casts them again
     * in the same way.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (arity) {
            0 -> {
                val composer = p2 as ComposeContext
                // The test below passes only when bit 0x10 of changed is set and bit 0x01 is
                // clear. For example, 16 and 18 give 16 and pass, while 17 gives 17 and 0 gives 0,
                // so both fail. The test also needs H() to return true. Otherwise the whole body
                // runs.
                val changed = (p3 as Number).toInt()
                // Skip when the inputs have not changed
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = androidx.compose.ui.Modifier.P0_3
                    val vertical = AppTheme.spacing(composer).medium
                    val cardModifier = androidx.compose.foundation.layout.c_2.F(
                        companion, AppTheme.spacing(composer).large,
                        vertical
                    )
                    val arrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val alignment = androidx.compose.ui.Alignment.Start
                    // A Top arrangement with Start alignment gives the outer column's policy. This
                    // column gets cardModifier, built from companion with large and medium
                    // spacing.
                    val columnPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, alignment, composer, 0)
                    val composerImpl = composer as ComposerImpl

                    // Outer column node
                    val columnKeyHash = composerImpl.R.hashCode()
                    val columnLocals = composerImpl.n()
                    val columnModifier = composer.materialize(cardModifier)
                    val createNode = NodeSetters.create
                    // This null check runs before each of the three node blocks, so
                    // failInvalidApplier is reached before any node is made or reused.
                    if (composerImpl.B() == null) {
                        NodeUpdates.failInvalidApplier()
                    }
                    composerImpl.i0()
                    // When Q is true, m(createNode) runs, and the key-hash test below is also true
                    // through Q. When Q is false, s0() runs and the key hash is applied only if
                    // S() differs.
                    if (composerImpl.Q) {
                        composerImpl.m(createNode)
                    } else {
                        composerImpl.s0()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    // The setters run in the same order for all three nodes: measure policy,
                    // locals, key hash, then the materialized modifier. The key hash and locals
                    // are read before the node block starts.
                    NodeUpdates.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdates.update(composer, columnLocals, setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composerImpl.Q || composerImpl.S() != columnKeyHash) {
                        CompositeKeys.applyKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    NodeUpdates.update(composer, columnModifier, setModifier)

                    // Row node
                    val rowPolicy = androidx.compose.foundation.layout.C0_2.a(
                        androidx.compose.foundation.layout.Arrangement.Start,
                        androidx.compose.ui.Alignment.Top, composer, 0
                    )
                    // The row repeats the column sequence with Arrangement.Start, Alignment.Top
                    // and the plain companion modifier. It reuses the setter values fetched for
                    // the outer column.
                    val rowKeyHash = composerImpl.R.hashCode()
                    val rowLocals = composerImpl.n()
                    val rowModifier = composer.materialize(companion)
                    if (composerImpl.B() == null) {
                        NodeUpdates.failInvalidApplier()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(createNode)
                    } else {
                        composerImpl.s0()
                    }
                    NodeUpdates.update(composer, rowPolicy, setMeasurePolicy)
                    NodeUpdates.update(composer, rowLocals, setLocals)
                    if (composerImpl.Q || composerImpl.S() != rowKeyHash) {
                        CompositeKeys.applyKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, rowModifier, setModifier)

                    // Weighted text column node
                    val fillModifier = androidx.compose.foundation.layout.J0_2.e(companion, 1.0f)
                    if (!(1.0f > 0.0)) {
                        Checks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    val weightedModifier = fillModifier.then(
                        LayoutWeightElement(FloatRanges.coerceAtMost(1.0f, Float.MAX_VALUE),
                            true)
                    )
                    // Children of the text column are spaced vertically by the theme's small
                    // spacing and share the outer column's Start alignment.
                    val textColumnPolicy = androidx.compose.foundation.layout.A_2.a(
                        androidx.compose.foundation.layout.r_2.h(AppTheme.spacing(composer).small),
                        alignment, composer, 0
                    )
                    val textColumnKeyHash = composerImpl.R.hashCode()
                    val textColumnLocals = composerImpl.n()
                    val textColumnModifier = composer.materialize(weightedModifier)
                    if (composerImpl.B() == null) {
                        NodeUpdates.failInvalidApplier()
                    }
                    composerImpl.i0()
                    if (composerImpl.Q) {
                        composerImpl.m(createNode)
                    } else {
                        composerImpl.s0()
                    }
                    NodeUpdates.update(composer, textColumnPolicy, setMeasurePolicy)
                    NodeUpdates.update(composer, textColumnLocals, setLocals)
                    if (composerImpl.Q || composerImpl.S() != textColumnKeyHash) {
                        CompositeKeys.applyKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                    }
                    NodeUpdates.update(composer, textColumnModifier, setModifier)

                    // Status title
                    val state = cap2 as BOPISState
                    // Status matching is exact string equality, so "ready" in lower case falls to
                    // the else branch. Each branch's e0 call is paired with its own s(false),
                    // nested inside the pair opened at 145 and closed at 169.
                    val status = state.status
                    composerImpl.e0(-1800205003)
                    val text: String
                    when (status) {
                        "PREPARING" -> {
                            composerImpl.e0(198318526)
                            text = AppStrings.current(composerImpl).statusPreparing()
                            composerImpl.s(false)
                        }
                        "READY" -> {
                            composerImpl.e0(198407682)
                            text = AppStrings.current(composerImpl).statusReady()
                            composerImpl.s(false)
                        }
                        "RECEIVED" -> {
                            composerImpl.e0(198226239)
                            text = AppStrings.current(composerImpl).statusReceived()
                            composerImpl.s(false)
                        }
                        else -> {
                            composerImpl.e0(198477215)
                            text = AppStrings.current(composerImpl).statusReceived()
                            composerImpl.s(false)
                        }
                    }
                    composerImpl.s(false)
                    // The title uses the theme title style copied with the textPrimary color. The
                    // copy passes the same trailing 239 argument as the subtitle style below.
                    HeadlineKt.Headline(
                        text, null,
                        TypographyStyle.copy(
                            AppTheme.typography(composer).title, null, 0.0f, 0.0f, 0.0f,
                            AppTheme.colors(composer).textPrimary, false, false, 239
                        ),
                        null, 1, 0, composer, 24576, 42
                    )

                    // Status subtitle with a tappable action
                    composerImpl.e0(1332851238)
                    // The subtitle differs only for READY, which formats pickupInfo and
                    // pickupHours into the string. PREPARING, RECEIVED and any other value all use
                    // pickupNotReady.
                    val subStatus = state.status
                    val sub: String
                    when (subStatus) {
                        "PREPARING", "RECEIVED" -> {
                            composerImpl.e0(861618867)
                            sub = AppStrings.current(composerImpl).pickupNotReady()
                            composerImpl.s(false)
                        }
                        "READY" -> {
                            composerImpl.e0(861719183)
                            sub = AppStrings.current(composerImpl).pickupReady(state.pickupInfo, state.pickupHours)
                            composerImpl.s(false)
                        }
                        else -> {
                            composerImpl.e0(861926387)
                            sub = AppStrings.current(composerImpl).pickupNotReady()
                            composerImpl.s(false)
                        }
                    }
                    composerImpl.s(false)
                    val subStyle = TypographyStyle.copy(
                        AppTheme.typography(composer).body, null, 0.0f, 0.0f, 0.0f,
                        AppTheme.colors(composer).textPrimary, false, false, 239
                    )
                    // cap3 is the click handler. It is wrapped in CallbackLambda(15, onClick) only
                    // when h(onClick) is true or S() returns EmptySlot.VALUE, and the result is
                    // stored with p0. Otherwise the stored wrapper is reused, so ActionText keeps
                    // receiving the same instance.
                    composerImpl.e0(208568967)
                    val onClick = cap3 as Function0<*>
                    val clickChanged = composerImpl.h(onClick)
                    var remembered = composerImpl.S()
                    if (clickChanged || remembered === EmptySlot.VALUE) {
                        remembered = CallbackLambda(15, onClick)
                        composerImpl.p0(remembered)
                    }
                    val onSubClick = remembered as Function1<*, *>
                    composerImpl.s(false)
                    ActionTextKt.ActionText(sub, null, subStyle, null, true, onSubClick, composer, 24576, 10)
                    // This s(true) and those at 223 and 230 follow, in reverse order, the three
                    // node blocks opened above. So the icon comes after the text-column content,
                    // and the padded call and PickupDetails come after the icon.
                    composerImpl.s(true)

                    // The icon's content description comes from AppStrings, and the painter is
                    // loaded from the fixed resource id passed to appPainter.
                    androidx.compose.material3.G0_2.b(
                        PainterKt.appPainter(2131231037, composer, 0),
                        AppStrings.current(composer).pickupIconDescription(), null, 0L, composer, 0,
                        12
                    )
                    composerImpl.s(true)

                    // The modifier sets only the medium spacing value, with zeros in the other
                    // slots. It is placed before PickupDetails, which receives the whole
                    // BOPISState rather than single fields.
                    androidx.compose.foundation.layout.c_2.h(
                        composer,
                        androidx.compose.foundation.layout.c_2.I(companion, 0.0f, AppTheme.spacing(composer).medium, 0.0f, 0.0f, 13)
                    )
                    PickupDetailsKt.PickupDetails(state, composer, 0)
                    composerImpl.s(true)
                }
            }
            1 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val loading = Loading.INSTANCE
                    // The comparison uses equals against Loading.INSTANCE. In the loading case
                    // cap3 is never cast, so its type matters only when a label is shown.
                    if ((cap2 as ButtonState) == loading) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.e0(-972812849)
                        composerImpl.e0(1573113757)
                        // The spinner color is read from DesignSystem.localColors through l(). The
                        // label branch reads DesignSystem.localTypography the same way and
                        // converts buttonLabel with toTextStyle.
                        val colors = composerImpl.l(DesignSystem.localColors) as CustomColors
                        composerImpl.s(false)
                        SpinnerKt.Spinner(colors.loadingIndicator, null, composerImpl, 0, 4)
                        composerImpl.s(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.e0(-972638753)
                        composerImpl.e0(-548349252)
                        val typography = composerImpl.l(DesignSystem.localTypography) as CustomTypography
                        composerImpl.s(false)
                        val labelStyle = DesignSystem.toTextStyle(typography.buttonLabel)
                        androidx.compose.material3.o3_2.b(
                            cap3 as String, null, 0L, 0L, null, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65534
                        )
                        composerImpl.s(false)
                    }
                }
            }
            2 -> {
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = androidx.compose.ui.Modifier.P0_3
                    // items is read from the ItemsHolder in cap2 and cast to a list, and cap3 is
                    // the carousel drawn by this tile.
                    val items = (cap2 as ItemsHolder).items as List<Any?>
                    val carousel = cap3 as VisualNavigationCarousel
                    val composerImpl = composer as ComposerImpl
                    // First item gets extra space on top, last item extra space at the bottom
                    val top: Float
                    // indexOf compares with equals and returns the first match. For a list of one
                    // item, both tests pass, giving medium on top and large at the bottom. For an
                    // item not in a non-empty list, the index is -1, giving small on top and
                    // medium at the bottom. For an empty list, -1 also equals size - 1, so the
                    // bottom becomes large.
                    if (items.indexOf(carousel) == 0) {
                        composerImpl.e0(752258684)
                        composerImpl.e0(-1599507308)
                        val spacing = composerImpl.l(DesignSystem.localSpacing) as SpacingTokens
                        composerImpl.s(false)
                        top = spacing.medium
                        composerImpl.s(false)
                    } else {
                        composerImpl.e0(752352025)
                        composerImpl.e0(-1599507308)
                        val spacing = composerImpl.l(DesignSystem.localSpacing) as SpacingTokens
                        composerImpl.s(false)
                        top = spacing.small
                        composerImpl.s(false)
                    }
                    val bottom: Float
                    // The last index is size - 1. In a three-item list only index 2 gets large
                    // spacing; indexes 0 and 1 get medium.
                    if (items.indexOf(carousel) == items.size - 1) {
                        composerImpl.e0(752596956)
                        composerImpl.e0(-1599507308)
                        val spacing = composerImpl.l(DesignSystem.localSpacing) as SpacingTokens
                        composerImpl.s(false)
                        bottom = spacing.large
                        composerImpl.s(false)
                    } else {
                        composerImpl.e0(752690204)
                        composerImpl.e0(-1599507308)
                        val spacing = composerImpl.l(DesignSystem.localSpacing) as SpacingTokens
                        composerImpl.s(false)
                        bottom = spacing.medium
                        composerImpl.s(false)
                    }
                    // Only the computed top and bottom values go into the modifier; the other two
                    // slots are 0.
                    val modifier = androidx.compose.foundation.layout.c_2.I(
                        companion, 0.0f, top, 0.0f,
                        bottom, 5
                    )
                    // ItemLambda(6) is created only when S() returns EmptySlot.VALUE. Unlike the
                    // click wrapper in arity 0, no change check follows, so once stored the same
                    // instance is passed to tile on every run.
                    composerImpl.e0(994117177)
                    var remembered = composerImpl.S()
                    if (remembered === EmptySlot.VALUE) {
                        remembered = ItemLambda(6)
                        composerImpl.p0(remembered)
                    }
                    val onItem = remembered as Function2<*, *, *>
                    composerImpl.s(false)
                    TileComposables.tile(modifier, carousel, onItem, composerImpl, 384)
                }
            }
            else -> {
                // This branch covers every arity other than 0, 1 and 2, including negative values.
                // cap2 and cap3 are passed to ItemActions in that order.
                val composer = p2 as ComposeContext
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val second = cap3 as Function1<*, *>
                    ItemActionsKt.ItemActions(cap2 as Function1<*, *>, second, composer, 0)
                }
            }
        }
        // Every arity returns the same unit value, whether its body ran or Y() was called.
        return UnitValue.INSTANCE
    }
}
