package com.dorsazo.bbw.ui.nativeCommerce.components

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The commerce buttons take clicks only when ready: selected wins over enabled, and a ready button follows its press. */
class ButtonComponentsTest {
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
}
