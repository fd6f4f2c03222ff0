package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.text.TextLayoutResult
import app.color.ThemeHolder
import app.support.DesignUtils
import app.theme.CustomColors
import app.theme.DesignSystem
import app.theme.LocalCustomColors
import app.theme.toColor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** The commerce buttons take clicks only when ready: selected wins over enabled, and a ready button follows its press. */
@RunWith(RobolectricTestRunner::class)
class ButtonComponentsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun stateDecidesWhetherTheButtonTakesClicks() {
        val selected = resolveButtonState(enabled = true, selected = true, isActive = true)
        assertEquals(ButtonState.Focused, selected)
        assertFalse(selected.shouldShowSecondary())
        assertFalse(resolveButtonState(enabled = true, selected = false, isActive = true).shouldShowSecondary())
        val pressed = resolveButtonState(enabled = false, selected = false, isActive = true)
        assertEquals(ButtonState.Ready(true), pressed)
        assertTrue(pressed.shouldShowSecondary())
    }

    /** A bordered button that takes clicks (the bag's Add to bag) draws its label in the text colour, not its surface's. */
    @Test
    fun aBorderedButtonsLabelShowsOnItsSurface() {
        val holder = ThemeHolder().apply { themes = HashMap() }
        loadKoinModules(module { single { holder } })
        DesignUtils.registerDefaultTheme(holder)
        var colors: CustomColors? = null
        compose.setContent {
            DesignSystem.DesignTheme(isDark = false) {
                colors = LocalCustomColors.current
                ButtonByVariant(ButtonSize.SmallDefault, "Add to bag") {}
            }
        }
        val layouts = ArrayList<TextLayoutResult>()
        compose.onNodeWithText("Add to bag", useUnmergedTree = true).fetchSemanticsNode()
            .config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        assertEquals(colors!!.textPrimary.toColor(), layouts.single().layoutInput.style.color)
    }
}
