package app.util

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import app.account3.LoyaltyMember
import app.auth.DataBridge
import app.auth.EmailState
import app.birthday.SwitchedAction
import app.color.ThemeMode
import app.check.InlineChecks
import app.color.TypographyStyle
import app.gesture.ComposableLambdaFactory
import app.compose.ComposeLambda8
import app.compose.ScreenContentLambda
import app.compose.ScreenLambda
import app.flow3.ObservableValue
import app.guesthome.ReloadState
import app.links.ComposeBlock5
import app.compose.ComposeLambda
import app.strings.AppStrings
import app.support.AppText
import app.support.ComposeUtils
import app.support.FormFields
import app.support.HyperlinkTextUtils
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.ui.ComposeBlock2
import app.ui.ComposeBlock3
import app.ui.ComposeBlock4
import app.ui.button.ShortcutButtons
import app.web.WebViewHolder
import app.webview.BrowserComponent
import java.util.Locale

// Moved as they stand from LoyaltyComposablesKt.kt: the loyalty screens' image, account title, selectable and action rows,
// member card and details, tabs, section header, retry button, points badge and info card (compiled composables calling
// TypographyStyle.copyWith, ComposeLambda8, ComposeBlock2..5, ComposeUtils, HyperlinkTextUtils, InlineChecks,
// ComposableLambdaFactory, WebViewHolder and the catalog's loyalty texts, in no file or listed).
fun BitmapImage(bitmap: AndroidImageBitmap, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-1538219400)
    var dirty = changed
    // Bits 1-2 carry the bitmap's change state and bits 4-5 the modifier's; when the caller
    // already gave a state (non-zero under the mask) it is trusted and no comparison is run here.
    if ((changed and 6) == 0) dirty = (if (composer.changedInstance(bitmap)) 4 else 2) or changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    // 0x13 keeps bit 0 and the low bit of each parameter; 18 is 2 + 16, meaning both arguments are
    // known unchanged and no forced recompose bit is set, the only case where the body may be
    // skipped.
    if ((dirty and 0x13) == 18 && composer.skipping) composer.skipToGroupEnd()
    else {
        val measurePolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        // A layout node can only be emitted into a composition that has a UI applier; without one
        // the call stops before any node is created.
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        // On first composition a new node is created, later passes reuse the node in the slot
        // table, so the setters below must run in both paths.
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is only pushed to the node when it is new or differs from the one
        // remembered, which avoids re-setting it on every recomposition.
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // The lowest three bits of dirty (the bitmap's state) are forwarded unchanged so the image
        // call can skip when the bitmap is the same instance.
        androidx.compose.foundation.v_2.e(bitmap, AppStrings.current(composer).imageDescription(), Modifier.then(androidx.compose.foundation.layout.J0_2.c), androidx.compose.ui.layout.ContentScale.FillWidth, composer, ((dirty and 14) or 384) or 24576, 232)
        composer.endNode()
    }
    // The scope re-invokes this function with bit 0 set, which marks the call as forced and
    // prevents the skip path from being taken.
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> BitmapImage(bitmap, modifier, nextComposer, changed or 1) }
}

fun AccountTitle(composer: Composer, changed: Int) {
    composer.startRestartGroup(-1136759258)
    // With no parameters, a zero changed value and a skipping composer mean nothing can have
    // changed.
    if (changed == 0 && composer.skipping) composer.skipToGroupEnd()
    else {
        val title = AppStrings.current(composer).titleText()
        // The design tokens are read through composition locals, so a change of theme above this
        // call triggers recomposition here.
        composer.startReplaceableGroup(-548349252)
        val typography = composer.consume(DesignSystem.LocalTypography)
        composer.endReplaceableGroup()
        val subtitleStyle = typography.subtitle
        composer.startReplaceableGroup(1573113757)
        val colors = composer.consume(DesignSystem.LocalColors)
        composer.endReplaceableGroup()
        val styleTextAllCaps = TypographyStyle.copyWith(subtitleStyle, null, 0.0f, 0.0f, 0.0f, colors.textPrimary, false, false, 175)
        val modifier = Modifier
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        AppText.render(title, androidx.compose.foundation.layout.c_2.G(modifier, spacing.spaceLarge, 0.0f, 2), styleTextAllCaps, TextAlign.Center, 0, 0, composer, 0, 48)
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> AccountTitle(nextComposer, changed or 1) }
}

fun SelectableRow(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit, expanded: Boolean) {
    composer.startRestartGroup(-1577859988)
    // Bits 1-3 hold expanded, bits 4-6 the modifier and bits 7-9 onClick; 146 is 2 + 16 + 128, all
    // three unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(expanded)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
    if ((dirty and 147) == 146 && composer.skipping) composer.skipToGroupEnd()
    else {
        composer.startReplaceableGroup(-1515846621)
        val rememberedValue = composer.rememberedValue()
        val composerEmpty = Composer.Empty
        // The interaction source is created once and kept across recompositions; replacing it
        // would drop press and hover state mid-gesture.
        val interactionSource = (if (rememberedValue == composerEmpty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else rememberedValue) as MutableInteractionSource
        composer.endReplaceableGroup()
        val indication = androidx.compose.material.W0_2.a(0.0f, 7, 0L)
        composer.startReplaceableGroup(-1515848279)
        // 896 masks the onClick bits; 256 means the lambda instance is new, so the remembered
        // click wrapper is rebuilt to avoid calling a stale callback.
        val onClickChanged = (dirty and 896) == 256
        var rememberedValue2 = composer.rememberedValue()
        if (onClickChanged || rememberedValue2 == composerEmpty) {
            rememberedValue2 = SwitchedAction(14, onClick)
            composer.updateRememberedValue(rememberedValue2)
        }
        val clickAction = rememberedValue2 as () -> Unit
        composer.endReplaceableGroup()
        // Passing an explicit interaction source lets the ripple and click share the same source
        // kept above.
        val clickableModifier = androidx.compose.foundation.v_2.k(modifier, interactionSource, indication, false, null, clickAction, 28)
        val measurePolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(clickableModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val boxScope = androidx.compose.foundation.layout.y_2.a
        val label = AppStrings.current(composer).myRewardCardText()
        composer.startReplaceableGroup(-548349252)
        val typography = composer.consume(DesignSystem.LocalTypography)
        composer.endReplaceableGroup()
        val labelStyle = typography.label
        composer.startReplaceableGroup(1573113757)
        val colors = composer.consume(DesignSystem.LocalColors)
        composer.endReplaceableGroup()
        val style = TypographyStyle.copyWith(labelStyle, null, 0.0f, 0.0f, 0.0f, colors.accent, false, false, 175)
        val companion = Modifier
        AppText.render(label, boxScope.a(companion, androidx.compose.ui.Alignment.Center), style, null, 0, 0, composer, 0, 56)
        // The icon reflects whether the card is expanded
        androidx.compose.material3.G0_2.b(ComposeUtils.painter(if (expanded) 2131230874 else 2131230872, composer, 0), null, androidx.compose.foundation.layout.c_2.G(boxScope.a(companion, androidx.compose.ui.Alignment.CenterEnd), rowSpacing(composer), 0.0f, 2), 0L, composer, 48, 8)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> SelectableRow(changed or 1, nextComposer, modifier, onClick, expanded) }
}

fun LoyaltyMemberCard(
    reload: ReloadState?,
    loyaltyMember: LoyaltyMember,
    variant: Int,
    onTapToRetry: () -> Unit,
    onMyRewardCardStateChange: () -> Unit,
    expanded: Boolean,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-154560184)
    var dirty = changed
    if ((changed and 6) == 0) dirty = (if (composer.changed(reload)) 4 else 2) or changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changedInstance(loyaltyMember)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.changed(variant)) 256 else 128)
    if ((changed and 3072) == 0) dirty = dirty or (if (composer.changedInstance(onTapToRetry)) 2048 else 1024)
    if ((changed and 24576) == 0) dirty = dirty or (if (composer.changedInstance(onMyRewardCardStateChange)) 16384 else 8192)
    if ((changed and 196608) == 0) dirty = dirty or (if (composer.changed(expanded)) 131072 else 65536)
    // Each parameter owns three bits of dirty, from bit 1 upward: reload 1-3, loyaltyMember 4-6,
    // variant 7-9, onTapToRetry 10-12, onMyRewardCardStateChange 13-15, expanded 16-18. The mask
    // 74899 picks the low "same" bit of all six plus bit 0, and 74898 is 2 + 16 + 128 + 1024 +
    // 8192 + 65536, so the body is skipped only when every argument is unchanged and no forced
    // recompose was asked for.
    if ((74899 and dirty) == 74898 && composer.skipping) composer.skipToGroupEnd()
    else {
        val modifier = Modifier
        composer.startReplaceableGroup(1573113757)
        val localColors = DesignSystem.LocalColors
        val colors = composer.consume(localColors)
        composer.endReplaceableGroup()
        val accentColor = DesignSystem.toColor(colors.accent)
        val rectangleShape = androidx.compose.ui.graphics.RectangleShape
        // The card fills the full width with the accent colour behind it, and the row spacing from
        // rowSpacing is applied as padding, so the inner surface shows an accent border of that
        // width.
        val cardModifier = androidx.compose.foundation.layout.c_2.E(androidx.compose.foundation.layout.J0_2.e(androidx.compose.foundation.v_2.h(modifier, accentColor, rectangleShape), 1.0f), rowSpacing(composer))
        val arrangement = androidx.compose.foundation.layout.Arrangement.Center
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val columnPolicy = androidx.compose.foundation.layout.A_2.a(arrangement, centerHorizontally, composer, 54)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(cardModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        // Two nested column nodes are opened here and below; both endNode calls at the end must
        // stay paired with them in this order.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
        val innerModifier = androidx.compose.foundation.layout.J0_2.e(modifier, 1.0f)
        composer.startReplaceableGroup(1573113757)
        val innerColors = composer.consume(localColors)
        composer.endReplaceableGroup()
        val innerBackground = androidx.compose.foundation.v_2.h(innerModifier, DesignSystem.toColor(innerColors.surfaceVariant), rectangleShape)
        val columnPolicy2 = androidx.compose.foundation.layout.A_2.a(arrangement, centerHorizontally, composer, 54)
        val currentCompositeKeyHash2 = composer.compositeKeyHashCode.hashCode()
        val localMap2 = composer.currentCompositionLocalMap
        val materializedModifier2 = composer.materialize(innerBackground)
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(columnPolicy2, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap2, setLocals)
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
            composer.updateRememberedValue(currentCompositeKeyHash2)
            composer.apply(currentCompositeKeyHash2, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier2, setModifier)
        val rowModifier = androidx.compose.foundation.layout.J0_2.e(modifier, 1.0f)
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        val rowHeightModifier = androidx.compose.foundation.layout.J0_2.g(rowModifier, spacing.rowHeight)
        composer.startReplaceableGroup(1430320685)
        // The mask 57344 covers the three bits of onMyRewardCardStateChange; a value of exactly
        // 16384 means the caller's lambda instance changed, which forces a new wrapper to be
        // remembered instead of reusing the old one.
        val stateChangeChanged = (57344 and dirty) == 16384
        var rememberedValue = composer.rememberedValue()
        if (stateChangeChanged || rememberedValue == Composer.Empty) {
            rememberedValue = SwitchedAction(15, onMyRewardCardStateChange)
            composer.updateRememberedValue(rememberedValue)
        }
        val onToggle = rememberedValue as () -> Unit
        composer.endReplaceableGroup()
        // Shifting dirty right by 15 moves the bits of expanded (bits 16-18) down to bits 1-3, the
        // slot SelectableRow reads for its own expanded argument, so its change state is passed on
        // rather than checked again.
        SelectableRow((dirty shr 15) and 14, composer, rowHeightModifier, onToggle, expanded)
        // Bits 15-17 of dirty shifted right by 12 land at 0x70, the slot of the first argument
        // here, which is expanded; the child content is a remembered composable lambda keyed by a
        // fixed number, so that number must stay the same for state inside it to survive
        // recomposition.
        androidx.compose.animation.v_2.e(expanded, null, null, null, null, ComposableLambdaFactory.create(-1807670004, ComposeLambda(reload, onTapToRetry, loyaltyMember, variant), composer), composer, ((dirty shr 12) and 0x70) or 0x180006, 30)
        composer.endNode()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        LoyaltyMemberCard(
            reload,
            loyaltyMember,
            variant,
            onTapToRetry,
            onMyRewardCardStateChange,
            expanded,
            nextComposer,
            changed or 1
        )
    }
}

fun ActionRow(changed: Int, composer: Composer, modifier: Modifier, onClick: () -> Unit) {
    composer.startRestartGroup(-466805432)
    // Bits 1-3 hold the modifier and bits 4-6 onClick; 18 is 2 + 16, both unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
    if ((dirty and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
    else {
        val columnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val companion = Modifier
        SectionHeader(6, composer, androidx.compose.foundation.layout.J0_2.e(companion, 1.0f), AppStrings.current(composer).actionHeaderText(), AppStrings.current(composer).actionSubtitleText())
        // The weight is a constant 1, so this check never throws; weight must be positive for the
        // layout to accept it.
        if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        // The weighted spacer takes all remaining height, pushing the button to the bottom of the
        // column.
        androidx.compose.foundation.layout.c_2.h(composer, companion.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)))
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as i are not mapped by locale-specific rules.
        val uppercase = AppStrings.current(composer).actionButtonText().uppercase(Locale.ROOT)
        val buttonModifier = androidx.compose.foundation.layout.J0_2.e(companion, 1.0f)
        composer.startReplaceableGroup(1573113757)
        val colors = composer.consume(DesignSystem.LocalColors)
        composer.endReplaceableGroup()
        val buttonBackground = androidx.compose.foundation.v_2.h(buttonModifier, DesignSystem.toColor(colors.surface), androidx.compose.ui.graphics.RectangleShape)
        composer.startReplaceableGroup(102496717)
        // 112 masks the onClick bits; exactly 32 means a new lambda instance, so the stored click
        // wrapper is replaced.
        val onClickChanged = (dirty and 112) == 32
        var rememberedValue = composer.rememberedValue()
        if (onClickChanged || rememberedValue == Composer.Empty) {
            rememberedValue = ComposeLambda8(8, onClick)
            composer.updateRememberedValue(rememberedValue)
        }
        val clickAction = rememberedValue as () -> Unit
        composer.endReplaceableGroup()
        ShortcutButtons.button(uppercase, false, null, false, buttonBackground, null, null, null, clickAction, composer, 3072, 230)
        composer.startReplaceableGroup(-1599507308)
        val spacing = composer.consume(DesignSystem.LocalSpacing)
        composer.endReplaceableGroup()
        com.squareup.picasso.r_2.u(companion, spacing.spaceLarge, composer, true)
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> ActionRow(changed or 1, nextComposer, modifier, onClick) }
}

fun MemberDetailsSection(modifier: Modifier, details: EmailState, onFieldChange: (String) -> Unit, onAction: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(365651718)
    // Bits 1-3 modifier, 4-6 details, 7-9 onFieldChange, 10-12 onAction; 1170 is 2 + 16 + 128 +
    // 1024, all four unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changedInstance(details)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.changedInstance(onFieldChange)) 256 else 128)
    if ((changed and 3072) == 0) dirty = dirty or (if (composer.changedInstance(onAction)) 2048 else 1024)
    if ((dirty and 1171) == 1170 && composer.skipping) composer.skipToGroupEnd()
    else {
        // The focus owner is read once and captured by the keyboard and button actions, so both
        // can clear focus with the same owner.
        val focusOwner = composer.consume(androidx.compose.ui.platform.LocalSoftwareKeyboardController)
        val columnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val modifier2 = Modifier
        SectionHeader(6, composer, androidx.compose.foundation.layout.J0_2.e(modifier2, 1.0f), AppStrings.current(composer).detailsHeaderText(), AppStrings.current(composer).detailsSubtitleText())
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier2, ProducerHelpers.spacing(composer).spaceLarge))
        val fieldText = details.text
        val fieldLabel = AppStrings.current(composer).detailsFieldLabel()
        val themeMode = ThemeMode.DARK
        val keyboardOptions = com.squareup.picasso.r_2.g(6, 0, 123, composer, 1792713289)
        val onActionBits = dirty and 7168
        // The keyboard action is rebuilt when onAction is a new instance (bits equal 2048) or the
        // focus owner changed, because it captures both.
        val keyboardActionChanged = (onActionBits == 2048) or composer.changed(focusOwner)
        var rememberedValue = composer.rememberedValue()
        val composerEmpty = Composer.Empty
        if (keyboardActionChanged || rememberedValue == composerEmpty) {
            rememberedValue = ComposeBlock2(onAction, focusOwner, 0)
            composer.updateRememberedValue(rememberedValue)
        }
        // The remembered action is passed as the keyboard's done handler, so submitting from the
        // keyboard runs the same onAction as the button.
        val keyboardActions = com.squareup.picasso.r_2.f(composer, false, rememberedValue as (Any?) -> Unit, null, 62)
        val fieldModifier = androidx.compose.foundation.layout.J0_2.e(modifier2, 1.0f)
        composer.startReplaceableGroup(1792702314)
        val fieldChangeChanged = (dirty and 896) == 256
        var rememberedValue2 = composer.rememberedValue()
        if (fieldChangeChanged || rememberedValue2 == composerEmpty) {
            rememberedValue2 = ComposeBlock3(0, onFieldChange)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onValueChange = rememberedValue2 as (String) -> Unit
        composer.endReplaceableGroup()
        // The field shows details.text and details.error, so the caller's state decides both
        // content and error text; edits only reach the caller through onFieldChange.
        FormFields.textField(fieldText, onValueChange, fieldLabel, false, null, details.error, false, false, false, keyboardOptions, keyboardActions, themeMode, null, null, fieldModifier, composer, 805306368, 24624, 12760)
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier2, ProducerHelpers.spacing(composer).spaceExtraLarge))
        if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        androidx.compose.foundation.layout.c_2.h(composer, modifier2.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)))
        val uppercase = AppStrings.current(composer).detailsButtonText().uppercase(Locale.ROOT)
        val buttonBackground = androidx.compose.foundation.v_2.h(androidx.compose.foundation.layout.J0_2.e(modifier2, 1.0f), DesignSystem.toColor(ProducerHelpers.colors(composer).surface), androidx.compose.ui.graphics.RectangleShape)
        composer.startReplaceableGroup(1792734097)
        // Same keys as the keyboard action, because the submit wrapper captures the same onAction
        // and focus owner.
        val submitChanged = (onActionBits == 2048) or composer.changed(focusOwner)
        var rememberedValue3 = composer.rememberedValue()
        if (submitChanged || rememberedValue3 == composerEmpty) {
            rememberedValue3 = ComposeBlock4(onAction, focusOwner, 0)
            composer.updateRememberedValue(rememberedValue3)
        }
        val onSubmit = rememberedValue3 as () -> Unit
        composer.endReplaceableGroup()
        // details.isLoading is passed as the button's loading flag, so the button reflects an
        // in-flight request.
        ShortcutButtons.button(uppercase, details.isLoading, null, false, buttonBackground, null, null, null, onSubmit, composer, 3072, 228)
        com.squareup.picasso.r_2.u(modifier2, ProducerHelpers.spacing(composer).spaceLarge, composer, true)
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        MemberDetailsSection(
            modifier,
            details,
            onFieldChange,
            onAction,
            nextComposer,
            changed or 1
        )
    }
}

fun TabContent(dataBridge: DataBridge, composer: Composer, changed: Int) {
    composer.startRestartGroup(195911367)
    // A single parameter uses bits 1-3; 2 means it is known unchanged.
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(dataBridge)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    else {
        // Both values are observed as state, so any new emission recomposes this screen.
        val primaryState = ObservableStates.observeAsState(dataBridge.primaryValue as ObservableValue, composer, 0)
        val secondaryState = ObservableStates.observeAsState(dataBridge.secondaryValue as ObservableValue, composer, 0)
        // The top bar and content are remembered lambdas with fixed keys; changing a key drops
        // their inner state.
        val topBar = ComposableLambdaFactory.create(910863755, ScreenLambda(dataBridge, 3), composer)
        composer.startReplaceableGroup(1573113757)
        val colors = composer.consume(DesignSystem.LocalColors)
        composer.endReplaceableGroup()
        androidx.compose.material3.a2_2.a(null, topBar, null, null, null, 0, DesignSystem.toColor(colors.surface), 0L, null, ComposableLambdaFactory.create(2103358422, ScreenContentLambda(dataBridge, secondaryState, primaryState, 2), composer), composer, 805306416, 445)
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> TabContent(dataBridge, nextComposer, changed or 1) }
}

fun SectionHeader(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    headerText: String,
    subtitle: String?
) {
    composer.startRestartGroup(-1704007848)
    var dirty = changed
    if ((changed and 6) == 0) dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    // Strings are compared by equality, so an equal string from a new instance does not trigger
    // recomposition.
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(headerText)) 32 else 16)
    if ((changed and 384) == 0) dirty = dirty or (if (composer.changed(subtitle)) 256 else 128)
    if ((dirty and 147) == 146 && composer.skipping) composer.skipToGroupEnd()
    else {
        val columnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val modifier2 = Modifier
        androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier2, ProducerHelpers.spacing(composer).spaceExtraLarge))
        val headerStyle = TypographyStyle.copyWith(ProducerHelpers.typography(composer).headline, null, 0.0f, 0.0f, 0.0f, ProducerHelpers.colors(composer).accent, false, false, 175)
        // Shifting dirty by 3 moves headerText's bits into the first-argument slot so the text
        // call can skip when the header is unchanged; 48 marks the modifier as static.
        AppText.render(headerText, androidx.compose.foundation.layout.J0_2.e(modifier2, 1.0f), headerStyle, null, 0, 0, composer, ((dirty shr 3) and 14) or 48, 56)
        // The subtitle and its spacing sit in their own group because they appear only when
        // subtitle is not null; removing the group would misalign slots when it toggles.
        composer.startReplaceableGroup(16127369)
        if (subtitle != null) {
            androidx.compose.foundation.layout.c_2.h(composer, androidx.compose.foundation.layout.J0_2.g(modifier2, ProducerHelpers.spacing(composer).spaceLarge))
            val subtitleStyle = TypographyStyle.copyWith(ProducerHelpers.typography(composer).subtitle, null, 0.0f, 0.0f, 0.0f, ProducerHelpers.colors(composer).textSecondary, false, false, 239)
            // Shifting by 6 moves subtitle's bits into the first-argument slot.
            AppText.render(subtitle, androidx.compose.foundation.layout.J0_2.e(modifier2, 1.0f), subtitleStyle, null, 0, 0, composer, ((dirty shr 6) and 14) or 48, 56)
        }
        composer.endReplaceableGroup()
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> SectionHeader(changed or 1, nextComposer, modifier, headerText, subtitle) }
}

fun RetryButton(onRetry: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(-540318995)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onRetry)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    else {
        val text = AppStrings.current(composer).retryText()
        val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
        composer.startReplaceableGroup(-548349252)
        val typography = composer.consume(DesignSystem.LocalTypography)
        composer.endReplaceableGroup()
        val linkStyle = typography.link
        composer.startReplaceableGroup(1573113757)
        val colors = composer.consume(DesignSystem.LocalColors)
        composer.endReplaceableGroup()
        val style = TypographyStyle.copyWith(linkStyle, null, 0.0f, 0.0f, 0.0f, colors.textPrimary, false, false, 239)
        val textAlign = TextAlign.Center
        composer.startReplaceableGroup(-1430323383)
        // 14 masks onRetry's bits; 4 means a new instance, so the link handler is rebuilt.
        val onRetryChanged = (dirty and 14) == 4
        var rememberedValue = composer.rememberedValue()
        if (onRetryChanged || rememberedValue == Composer.Empty) {
            rememberedValue = ComposeBlock5(19, onRetry)
            composer.updateRememberedValue(rememberedValue)
        }
        val onLinkClick = rememberedValue as (Any?) -> Unit
        composer.endReplaceableGroup()
        HyperlinkTextUtils.clickableText(text, modifier, style, textAlign, false, onLinkClick, composer, 48, 16)
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> RetryButton(onRetry, nextComposer, changed or 1) }
}

fun PointsBadge(loyaltyMember: LoyaltyMember?, count: Int?, composer: Composer, changed: Int) {
    composer.startRestartGroup(129415310)
    var dirty = changed
    // Bits 1-3 loyaltyMember, 4-6 count; 18 is 2 + 16, both unchanged.
    if ((changed and 6) == 0) dirty = (if (composer.changedInstance(loyaltyMember)) 4 else 2) or changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(count)) 32 else 16)
    if ((dirty and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
    else {
        HorizontalSpacer(composer, 0)
        val modifier = Modifier
        val rowModifier = androidx.compose.foundation.layout.c_2.G(androidx.compose.foundation.layout.J0_2.e(modifier, 1.0f), ProducerHelpers.spacing(composer).spaceLarge, 0.0f, 2)
        val rowMeasurePolicy = androidx.compose.foundation.layout.C0_2.a(androidx.compose.foundation.layout.Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(rowModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        // A null count turns into the text "null".
        val countText = count.toString()
        val styleTextAllCaps = TypographyStyle.copyWith(ProducerHelpers.typography(composer).badge, null, 0.0f, 0.0f, 0.0f, ProducerHelpers.colors(composer).textOnAccent, false, false, 239)
        val badgeSize = 24.0f
        // The badge is held to at least 24 in both width and height, so a one-digit count still
        // shows as a round pill.
        val badgeModifier = androidx.compose.foundation.layout.J0_2.s(androidx.compose.foundation.layout.J0_2.i(modifier, badgeSize, 0.0f, 2), badgeSize, 0.0f, 2)
        // A 50 percent corner on all four corners gives a pill, or a circle when the badge is
        // square.
        val corner = androidx.compose.foundation.shape.b_2.a(50)
        val pillShape = androidx.compose.foundation.shape.c_2(corner, corner, corner, corner)
        val badgeBackground = androidx.compose.foundation.v_2.h(badgeModifier, DesignSystem.toColor(ProducerHelpers.colors(composer).accent), pillShape)
        val horizontalPadding = 2.0f
        val endPadding = horizontalPadding
        AppText.render(countText, androidx.compose.foundation.layout.c_2.I(badgeBackground, horizontalPadding, 1, endPadding, 0.0f, 8), styleTextAllCaps, TextAlign.Center, 0, 0, composer, 0, 48)
        VerticalSpacer(composer, 0)
        AppText.render(AppStrings.current(composer).pointsLabel(), null, TypographyStyle.copyWith(ProducerHelpers.typography(composer).caption, null, 0.0f, 0.0f, 0.0f, ProducerHelpers.colors(composer).textPrimary, false, false, 239), null, 0, 0, composer, 0, 58)
        if (!(1.0f > 0.0)) {
            InlineChecks.throwIllegalArgumentException("invalid weight; must be greater than zero")
        }
        androidx.compose.foundation.layout.c_2.h(composer, modifier.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)))
        // With no member, points is null and the label reads "null" followed by the plural suffix.
        val points = if (loyaltyMember != null) loyaltyMember.points else null
        val pointsSuffix: String
        // Only exactly 1 uses the singular form; 0 and every other value use the plural. Each
        // branch has its own group so switching between them keeps slots aligned.
        if (loyaltyMember != null && loyaltyMember.points == 1) {
            composer.startReplaceableGroup(336732464)
            pointsSuffix = AppStrings.current(composer).pointSingular()
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(336826611)
            pointsSuffix = AppStrings.current(composer).pointsPlural()
            composer.endReplaceableGroup()
        }
        val pointsStyle = TypographyStyle.copyWith(ProducerHelpers.typography(composer).caption, null, 0.0f, 0.0f, 0.0f, ProducerHelpers.colors(composer).textPrimary, false, false, 175)
        AppText.render("$points $pointsSuffix", null, pointsStyle, TextAlign.End, 0, 0, composer, 0, 50)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> PointsBadge(loyaltyMember, count, nextComposer, changed or 1) }
}

fun InfoCard(browser: BrowserComponent, modifier: Modifier, composer: Composer, changed: Int) {
    composer.startRestartGroup(-884611777)
    // Bits 1-3 browser, 4-6 modifier; 18 means both unchanged.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(browser)) 4 else 2) or changed else changed
    if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    if ((dirty and 19) == 18 && composer.skipping) composer.skipToGroupEnd()
    else {
        val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
        val arrangement = androidx.compose.foundation.layout.Arrangement.Center
        val fillModifier = modifier.then(androidx.compose.foundation.layout.J0_2.c)
        val columnMeasurePolicy = androidx.compose.foundation.layout.A_2.a(arrangement, centerHorizontally, composer, 54)
        val currentCompositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(fillModifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(constructor) else composer.useNode()
        Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
            composer.updateRememberedValue(currentCompositeKeyHash)
            composer.apply(currentCompositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        composer.startReplaceableGroup(-2094536478)
        var rememberedValue = composer.rememberedValue()
        // The web view is taken from the browser only on first composition; a later browser
        // instance is not picked up by this slot, keeping the same web view across recompositions.
        if (rememberedValue == Composer.Empty) {
            rememberedValue = browser.webView
            composer.updateRememberedValue(rememberedValue)
        }
        val webView = rememberedValue as WebViewHolder
        composer.endReplaceableGroup()
        WebViewContent(webView, null, true, composer, 384, 2)
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> InfoCard(browser, modifier, nextComposer, changed or 1) }
}
