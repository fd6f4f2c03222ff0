/*
 * Holds composable bodies selected by an integer variant, all sharing one invoke that takes a
 * scope, a Composer and a change mask. The companion exposes one shared instance for each of
 * variants 0 to 4: a section header, a centered list message, a divider between two spacing calls,
 * a divider inside its own layout node, and a string lookup that returns translated text instead
 * of Unit. Building with a PreviewSource gives variant 5, which draws OptionChipList with five
 * sample items. The drawing variants read spacing, typography and strings from the composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.material3.o3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import design.AppDivider
import app.support.AppText
import handlers.ItemClickHandler
import model.OptionItem
import app.functions.ComposeHelpers as ComposerOutlines
import app.functions.*
import preview.PreviewSource
import strings.AppStrings
import app.theme.CustomTypography
import app.theme.DesignSystem
import app.theme.SpacingTokens
import androidx.compose.ui.text.style.TextAlign

class ComponentLambda2(val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * The source is ignored, so any PreviewSource yields variant 5, which the else branch handles
     * along with any number outside 0 to 4.
     */
    constructor(source: PreviewSource) : this(5)

    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // Nothing changed and the composer may skip: reuse the previous output
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val text = AppStrings.get(composer).sectionHeader()
                    val impl = composer as ComposerImpl
                    impl.e0(-548349252)
                    // The cast fails if DesignSystem.typographyLocal holds anything other than
                    // CustomTypography.
                    val typography = impl.l(DesignSystem.typographyLocal) as CustomTypography
                    impl.s(false)
                    // Only the text and the header style are set; the other slots get null or 0.
                    AppText.Text(text, null, typography.header, null, 0, 0, composer, 0, 58)
                }
                return Unit
            }
            1 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                // This uses the same mask test as variant 0: 16 can take the Y() path, while 17 or
                // 0 always renders.
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val text = AppStrings.get(composer).listMessage()
                    val modifier = androidx.compose.foundation.layout.J0_2.e(Modifier, 1.0f)
                    val impl = composer as ComposerImpl
                    impl.e0(-1599507308)
                    val spacing = impl.l(DesignSystem.spacingLocal) as SpacingTokens
                    impl.s(false)
                    val paddedModifier = androidx.compose.foundation.layout.c_2.G(modifier, 0.0f, spacing.contentSpacing, 1)
                    // Unlike variant 0, the style comes from Material's LocalTypography bodyMedium
                    // rather than the app's CustomTypography.
                    val style = (impl.l(LocalTypography) as Typography).bodyMedium
                    // Only the text, modifier, TextAlign.Center and style are set; the other
                    // arguments are zero or null.
                    o3_2.b(
                        text,
                        paddedModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlign.Center,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65020
                    )
                }
                return Unit
            }
            2 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.e0(-1599507308)
                    // The spacing local is read twice: contentSpacing before the divider and
                    // sectionSpacing after it, so the two values around the divider can differ.
                    val spacingLocal = DesignSystem.spacingLocal
                    val spacing = impl.l(spacingLocal) as SpacingTokens
                    impl.s(false)
                    androidx.compose.foundation.layout.c_2.h(
                        composer,
                        androidx.compose.foundation.layout.J0_2.g(companion, spacing.contentSpacing)
                    )
                    AppDivider.Divider(null, composer, 0, 1)
                    val impl2 = composer as ComposerImpl
                    impl2.e0(-1599507308)
                    val spacing2 = impl2.l(spacingLocal) as SpacingTokens
                    impl2.s(false)
                    androidx.compose.foundation.layout.c_2.h(
                        composer,
                        androidx.compose.foundation.layout.J0_2.g(companion, spacing2.sectionSpacing)
                    )
                }
                return Unit
            }
            3 -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    val companion = Modifier
                    val impl = composer as ComposerImpl
                    impl.e0(-1599507308)
                    val spacingLocal = DesignSystem.spacingLocal
                    val spacing = impl.l(spacingLocal) as SpacingTokens
                    impl.s(false)
                    // The top value comes from contentSpacing and the end value from edgeSpacing,
                    // each read through its own e0/s pair.
                    val topPadding = spacing.contentSpacing
                    impl.e0(-1599507308)
                    val spacing2 = impl.l(spacingLocal) as SpacingTokens
                    impl.s(false)
                    val modifier = androidx.compose.foundation.layout.c_2.I(companion, 0.0f, topPadding, spacing2.edgeSpacing, 0.0f, 9)
                    // Layout node wrapping the divider, padded at top and end
                    val measurePolicy = androidx.compose.foundation.layout.u_2.d(androidx.compose.ui.Alignment.Center, false)
                    // The hash is captured before the node is set up and compared below to decide
                    // whether updateCompositeKeyHash runs.
                    val keyHash = impl.R.hashCode()
                    val localMap = impl.n()
                    val materialized = composer.materialize(modifier)
                    val factory = c1.k.b
                    // If B() returns null, B0.b_2.u() runs and this variant ends with a
                    // NullPointerException.
                    if (impl.B() == null) {
                        B0.b_2.u()
                        throw NullPointerException()
                    }
                    impl.i0()
                    // When Q is true the node is created through m(factory); otherwise s0() runs.
                    if (impl.Q) {
                        impl.m(factory)
                    } else {
                        impl.s0()
                    }
                    // The measure policy, local map and materialized modifier each go to B0.b_2.A
                    // with a different c1.k key, and the key hash check sits between the second
                    // and third calls.
                    B0.b_2.A(composer, measurePolicy, c1.k.g)
                    B0.b_2.A(composer, localMap, c1.k.f)
                    val setKeyHash = c1.k.j
                    // This runs when Q is true or when the value from S() differs from the
                    // captured hash.
                    if (impl.Q || impl.S() != keyHash) {
                        ComposerOutlines.updateCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    B0.b_2.A(composer, materialized, c1.k.d)
                    AppDivider.Divider(null, composer, 0, 1)
                    // This call pairs with the i0() call above, and the divider is emitted before
                    // it.
                    impl.s(true)
                }
                return Unit
            }
            4 -> {
                // The scope argument is the lookup key and must be a String; the composer arrives
                // as rawComposer and rawChanged is not read.
                val key = scope as String
                val impl = rawComposer as ComposerImpl
                impl.e0(654896780)
                val result = AppStrings.get(impl).translate(key)
                impl.s(false)
                // This is the only variant that returns something other than Unit: the translated
                // string.
                return result
            }
            else -> {
                val composer = rawComposer as Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as ComposerImpl).H()) {
                    (composer as ComposerImpl).Y()
                } else {
                    // A fresh list is built on every run of this branch, and the third label is
                    // far longer than the others.
                    val items = listOf(
                        OptionItem("1", "Gingham"),
                        OptionItem("2", "Candles"),
                        OptionItem("3", "Japanese Cherry Blossom Fine Fragrance Mist Test Data For Truncation"),
                        OptionItem("4", "Fine Fragrance Mist"),
                        OptionItem("5", "Champagne Toast")
                    )
                    val impl = composer as ComposerImpl
                    impl.e0(-613400923)
                    // Remembered click handler, created once
                    var remembered = impl.S()
                    if (remembered == Composer.Empty) {
                        remembered = ItemClickHandler(6)
                        impl.p0(remembered)
                    }
                    // The stored value must cast to (Any?) -> Any?; it is created and stored with
                    // p0 only when S() gives Composer.Empty.
                    val onClick = remembered as (Any?) -> Any?
                    impl.s(false)
                    // The value 48 is passed as the change mask for the list call.
                    OptionChipList.Render(items, onClick, impl, 48)
                }
                return Unit
            }
        }
    }

    /**
     * These are shared instances for variants 0 to 4; variant 5 has no entry here and comes only
     * from the PreviewSource constructor.
     */
    companion object {
        @JvmField
        val title: ComponentLambda2 = ComponentLambda2(0)

        @JvmField
        val description: ComponentLambda2 = ComponentLambda2(1)

        @JvmField
        val divider: ComponentLambda2 = ComponentLambda2(2)

        @JvmField
        val column: ComponentLambda2 = ComponentLambda2(3)

        @JvmField
        val lookup: ComponentLambda2 = ComponentLambda2(4)
    }
}
