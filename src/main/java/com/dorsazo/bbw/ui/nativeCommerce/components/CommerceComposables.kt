package com.dorsazo.bbw.ui.nativeCommerce.components

/**
 * A commerce button's state, as the package's states (`EnabledState`, `EnabledFlag`) extend it: whether the
 * button takes its action.
 */
abstract class CommerceComposables {
    abstract fun shouldShowSecondary(): Boolean
}
