package com.dorsazo.bbw.ui.nativeCommerce.components

/**
 * The commerce buttons' state (`ButtonComponentsKt`): ready (pressed or not) takes clicks; loading and focused
 * (the selected, greyed form) do not.
 */
sealed class ButtonState : CommerceComposables() {
    data class Ready(val isActive: Boolean) : ButtonState() {
        override fun shouldShowSecondary() = true
    }

    data object Loading : ButtonState() {
        override fun shouldShowSecondary() = false
    }

    data object Focused : ButtonState() {
        override fun shouldShowSecondary() = false
    }
}
