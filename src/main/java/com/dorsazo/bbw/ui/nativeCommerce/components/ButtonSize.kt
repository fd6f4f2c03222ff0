package com.dorsazo.bbw.ui.nativeCommerce.components

/**
 * The commerce button's size and colours as the screens pass them to it (`CommerceButton(size = ...)`,
 * `PrimaryButton`, `ButtonByVariant`): small, large or full width, in the default, inverted, accent or brand colours.
 * The screens also name it ButtonStyle, ButtonType and ButtonVariant.
 */
enum class ButtonSize {
    LargeDefault,
    FullWidthDefault,
    FullWidthInverted,
    FullWidthBrandDefault,
    SmallDefault,
    SmallInverted,
    SmallAccent,
}

typealias ButtonStyle = ButtonSize
typealias ButtonType = ButtonSize
typealias ButtonVariant = ButtonSize
