package com.dorsazo.bbw.ui.nativeCommerce.components

/**
 * A link button's size, as the screens pass it (`IconLabel(size = LinkButtonSize.Small)`): `renderButton`
 * (ButtonComponents.kt) draws its text large, small or medium by this order.
 */
enum class LinkButtonSize {
    Default,
    Small,
    Medium,
}
