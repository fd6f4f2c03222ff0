package app.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.SingleArgInvoker
import app.tokens.AppColors as PaletteColor
import app.compose4.ClickCallback
import app.composer.ComposerSupport
import app.strings.AppStrings
import app.textlayout.TextAlignment
import app.textstyle.TextStyles
import app.theme.DesignSystem
import app.theme.HeadlineTexts
import app.theme.LinkTexts
import app.tokens.ThemeLocals
import app.typography.TextStyleSpec
import app.ui.button.ShortcutButtons
import app.util2.DelegatingInvoker
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponentsKt
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import java.util.Locale

/**
 * Three-argument composable lambda shared by several call sites.
 *
 * [caseIndex] selects the body that [invoke] runs with the
 * (receiver, composer, changed) triplet; [onAction] is the callback
 * every body wires up.
 */
class SwitchComposableLambda(
    val caseIndex: Int,
    val onAction: () -> Unit,
) : ClickCallback {

    /**
     * Unpacks the untyped triple for the body chosen by caseIndex. Each cast throws
     * ClassCastException if a caller passes the wrong receiver type, a non-Composer second
     * argument or a non-Number third argument, and the Number is narrowed with toInt before use.
     * Modifier cases return the new Modifier, while cases 2, 3, 12 and 14 emit UI and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any caseIndex outside 0 to 14, negative ones included, falls to the else branch and is
        // treated as a Modifier case, so a caller using such an index must pass a Modifier as p1.
        return when (caseIndex) {
            0  -> caseBody0(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            1  -> caseBody1(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            // Case 2 takes a ColumnScope receiver rather than a Modifier, so it has to be invoked
            // with the scope of an enclosing column.
            2  -> caseBody2(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
            // Cases 3, 12 and 14 expect an AnimatedVisibilityScope, so they are invoked from
            // animated content that supplies that scope.
            3  -> caseBody3(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
            4  -> caseBody4(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            5  -> caseBody5(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            6  -> caseBody6(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            7  -> caseBody7(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            8  -> caseBody8(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            9  -> caseBody9(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            10 -> caseBody10(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            11 -> caseBody11(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            12 -> caseBody12(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
            13 -> caseBody13(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
            14 -> caseBody14(p1 as AnimatedVisibilityScope, p2 as Composer, (p3 as Number).toInt())
            else -> caseBodyDefault(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
        }
    }

    // ── Case bodies ──

    /** Clickable modifier without indication that runs [VideoItem] 0. */
    private fun caseBody0(modifier: Modifier, composer: Composer, changed: Int): Any {
        // Composer.Empty is the value the composer reports when nothing has been stored at this
        // slot yet, which is the case on the first composition. The two endReplaceGroup calls
        // below close the groups around this lookup, so their number and order must stay as they
        // are.
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        // On the first pass a new interaction source comes from rememberInteractionSource. On
        // later passes the stored instance is reused, so the clickable keeps the same source
        // across recompositions.
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        // Closes the group around the remembered value before the modifier is built. The other
        // group stays open until after clickable.
        composer.endReplaceGroup()
        // A null indication means the click draws no visual feedback, while interactions are still
        // reported to the source. A new VideoItem wrapping onAction is built on every call rather
        // than remembered.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(0, onAction))
        // Closes the second group, which returns the composer to the depth it had when this body
        // was entered.
        composer.endReplaceGroup()
        // The caller's modifier comes back with click handling appended, so anything the caller
        // chained earlier is kept.
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 1. */
    private fun caseBody1(modifier: Modifier, composer: Composer, changed: Int): Any {
        // Uses the same remember-and-wrap sequence and the same group keys as caseBody0.
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Only this VideoItem argument, 1, distinguishes this body from caseBody0.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(1, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Card content: headline, message and a full-width button in a column. */
    private fun caseBody2(scope: ColumnScope, composer: Composer, changed: Int): Any {
        // Skips only when the composer allows skipping and the masked flags equal 16. For changed
        // = 16, 16 and 0x11 gives 16, so the earlier content is kept. For changed = 17 the mask
        // gives 17, so the column is composed again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Horizontal insets go on start and end, and vertical insets go on top and bottom.
            // Each is read from the spacing theme at this composition.
            val modifier = Modifier.fillMaxWidth(1.0f).padding(
                start = DesignSystem.spacing(composer).horizontalInset,
                top = DesignSystem.spacing(composer).verticalInset,
                end = DesignSystem.spacing(composer).horizontalInset,
                bottom = DesignSystem.spacing(composer).verticalInset,
            )
            // Children stack from the top and align to the start edge. The policy is written into
            // the node below.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            // Read once and used both for the comparison and for the write further down.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Constructor
            // Emitting a layout node needs an Applier, and invalidApplier stops composition when
            // the composer has none.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // Opens the node that owns everything emitted up to endNode. endNode must stay after
            // the button so that the headline, text, spacers and button all land inside this
            // column.
            composer.startReusableNode()
            // When inserting, a fresh node is built from ComposeUiNode.Constructor. On
            // recomposition the node already at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Updater.set applies a value only when it differs from the one last recorded, so
            // unchanged policies, locals and modifiers cost no node update.
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when it differs from the value
            // remembered at this slot.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposerSupport.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // The same Blue800 colour is used for both the headline and the message below, so
            // changing textColor recolours both.
            val title = AppStrings.current(composer).cardTitle()
            val headlineStyle = DesignSystem.typography(composer).headlineStyle
            val textColor = PaletteColor.Blue800
            // The headline style is copied with textColor supplied as its colour.
            HeadlineTexts.headline(
                title,
                null,
                TextStyleSpec.copy(headlineStyle, null, 0.0f, 0.0f, 0.0f, textColor.value, false, false, 239),
                null,
                0,
                0,
                composer,
                0,
                58
            )
            // The gap between headline and message comes from titleGap, which is separate from the
            // verticalInset used above the button.
            Spacer(Modifier.height(DesignSystem.spacing(composer).titleGap), composer, 0)
            // The message colour is passed directly through colorOf. The style is built from the
            // theme body size with weight 400.
            Text(
                AppStrings.current(composer).cardMessage(),
                null,
                ThemeLocals.colorOf(textColor.value),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyles.build(
                    ThemeLocals.sizeOf(DesignSystem.typography(composer).bodySize),
                    0L,
                    0L,
                    FontWeight(400),
                    null,
                    0L,
                    0,
                    0L,
                    null,
                    null,
                    16777211
                ),
                composer,
                0,
                0,
                65530
            )
            // verticalInset is reused as the space above the button.
            Spacer(Modifier.height(DesignSystem.spacing(composer).verticalInset), composer, 0)
            val buttonSize = ButtonSize.FullWidthDefault
            val buttonLabel = AppStrings.current(composer).cardButtonLabel()
            // The click wrapper sits in its own replace group, so the button receives the same
            // instance across recompositions while onAction is unchanged.
            composer.startReplaceGroup(-1582887143)
            val action = onAction
            // changed compares onAction with the value recorded at this slot by the previous
            // composition. Because onAction is a val, a change only arises when a different
            // instance of this class is composed here.
            val actionChanged = composer.changed(action)
            var cached = composer.rememberedValue()
            // The wrapper is rebuilt when the action changed or when nothing is stored yet.
            // Otherwise the stored DelegatingInvoker is reused.
            if (actionChanged || cached === Composer.Empty) {
                cached = DelegatingInvoker(5, action)
                composer.updateRememberedValue(cached)
            }
            // The cast needs the stored value to be a no-argument function, so DelegatingInvoker
            // has to keep that shape.
            @Suppress("UNCHECKED_CAST")
            val onClick = cached as () -> Unit
            composer.endReplaceGroup()
            // The button is the last child emitted before endNode, so it sits at the bottom of the
            // column.
            ButtonComponentsKt.CommerceButton(buttonSize, buttonLabel, null, false, false, onClick, composer, 6, 28)
            // Closes the column node. It runs only in the composing branch, matching
            // startReusableNode.
            composer.endNode()
        }
        // Unit is returned on both the skipping and the composing paths.
        return Unit
    }

    /** Large button whose click is remembered per [onAction]. */
    private fun caseBody3(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any {
        // This body composes the button on every invocation and emits no wrapping node, so the
        // button is placed directly in the caller's animated content.
        val buttonSize = ButtonSize.LargeDefault
        val label = AppStrings.current(composer).largeButtonLabel()
        // Uses the same remembered-click pattern as caseBody2 under its own group key, with
        // DelegatingInvoker built from 21 instead of 5.
        composer.startReplaceGroup(-180935464)
        val action = onAction
        val actionChanged = composer.changed(action)
        var cached = composer.rememberedValue()
        if (actionChanged || cached === Composer.Empty) {
            cached = DelegatingInvoker(21, action)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = cached as () -> Unit
        composer.endReplaceGroup()
        // The arguments after the composer match caseBody2's button call; only the size, label and
        // click wrapper differ.
        ButtonComponentsKt.CommerceButton(buttonSize, label, null, false, false, onClick, composer, 6, 28)
        return Unit
    }

    /** Clickable modifier without indication that runs [VideoItem] 2. */
    private fun caseBody4(modifier: Modifier, composer: Composer, changed: Int): Any {
        // The remembered slot belongs to the composition position, so each position where this
        // body runs gets its own interaction source.
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 4 in invoke lands here and passes 2 to VideoItem. From this body on, the case index
        // and the VideoItem argument are different numbers.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(2, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 3. */
    private fun caseBody5(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 5 passes 3, two below its index.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(3, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 4. */
    private fun caseBody6(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 6 passes 4.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(4, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 5. */
    private fun caseBody7(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 7 passes 5.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(5, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 6. */
    private fun caseBody8(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 8 passes 6.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(6, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 7. */
    private fun caseBody9(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 9 passes 7.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(7, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 9. */
    private fun caseBody10(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 10 passes 9, one below its index.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(9, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Clickable modifier without indication that runs [VideoItem] 10. */
    private fun caseBody11(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 11 passes 10.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(10, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Small button with an upper-cased label that calls [onAction]. */
    private fun caseBody12(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any {
        // Locale.ROOT gives the same capitals whatever the device locale. With a Turkish default
        // locale, for example, a lowercase i would otherwise become a dotted capital İ.
        val label = AppStrings.current(composer).smallButtonLabel().uppercase(Locale.ROOT)
        // onAction is passed straight through without a remembered wrapper. It is a single
        // instance held in this object's val.
        ShortcutButtons.SmallButton(
            label,
            false,
            false,
            null,
            null,
            0.0f,
            null,
            onAction,
            composer,
            0,
            126
        )
        // The button is emitted directly into the caller's content, and this body returns Unit.
        return Unit
    }

    /** Clickable modifier without indication that runs [VideoItem] 11. */
    private fun caseBody13(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Case 13 passes 11.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(11, onAction))
        composer.endReplaceGroup()
        return result
    }

    /** Full-width box holding a clickable link text. */
    private fun caseBody14(scope: AnimatedVisibilityScope, composer: Composer, changed: Int): Any {
        // The box fills the width and is padded only at the top, using topInset from the theme
        // spacing.
        val fillWidth = Modifier.fillMaxWidth(1.0f)
        // Each composition-local read sits in its own replace group. consume returns the value
        // provided nearest to this position.
        composer.startReplaceGroup(-1599507308)
        val spacing = composer.consume(ThemeLocals.LocalThemeSpacing)
        composer.endReplaceGroup()
        val modifier = fillWidth.padding(top = spacing.topInset)
        // The child sits at the top-start corner. false means the box does not force its incoming
        // minimum constraints onto that child.
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Uses the same node emission as the column in caseBody2, here for a box. The endNode
        // after the link closes it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            ComposerSupport.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

        // The link also fills the width, so its text alignment applies across the whole box.
        val text = AppStrings.current(composer).linkLabel()
        val textModifier = Modifier.fillMaxWidth(1.0f)
        composer.startReplaceGroup(-548349252)
        val typography = composer.consume(ThemeLocals.LocalThemeTypography)
        composer.endReplaceGroup()
        val linkStyle = typography.linkStyle
        composer.startReplaceGroup(1573113757)
        val colors = composer.consume(ThemeLocals.LocalThemeColors)
        composer.endReplaceGroup()
        // The link colour comes from the theme's linkColor, rather than the fixed palette token
        // used in caseBody2.
        val style = TextStyleSpec.copy(linkStyle, null, 0.0f, 0.0f, 0.0f, colors.linkColor, false, false, 239)
        val textAlignment = TextAlignment(3)
        // Uses the same remember pattern as before, but the wrapper is a SingleArgInvoker because
        // the link callback receives an Int.
        composer.startReplaceGroup(425358521)
        val action = onAction
        val actionChanged = composer.changed(action)
        var cached = composer.rememberedValue()
        if (actionChanged || cached === Composer.Empty) {
            cached = SingleArgInvoker(21, action)
            composer.updateRememberedValue(cached)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = cached as (Int) -> Unit
        composer.endReplaceGroup()
        // The link is the only child of the box.
        LinkTexts.link(text, textModifier, style, textAlignment, false, onClick, composer, 48, 16)
        // Closes the box. There is no skip branch here, so the node's start and end always pair.
        composer.endNode()
        return Unit
    }

    /** Clickable modifier without indication that runs [VideoItem] 13. */
    private fun caseBodyDefault(modifier: Modifier, composer: Composer, changed: Int): Any {
        val remembered = ComposerSupport.startGroupsAndGetRemembered(composer, -57060724, -1538887923)
        val interactionSource = (if (remembered === Composer.Empty) {
            ComposerSupport.rememberInteractionSource(composer)
        } else {
            remembered
        }) as MutableInteractionSource
        composer.endReplaceGroup()
        // Any index the when does not list passes 13 to VideoItem.
        val result = modifier.clickable(interactionSource, null, onClick = VideoItem(13, onAction))
        composer.endReplaceGroup()
        return result
    }
}
