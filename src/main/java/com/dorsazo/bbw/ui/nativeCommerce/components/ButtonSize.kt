package com.dorsazo.bbw.ui.nativeCommerce.components

/**
 * The commerce button's size and colours as the screens pass them to it (`CommerceButton(size = ...)`,
 * `PrimaryButton`, `ButtonByVariant`): small, large or full width, in the default, inverted, accent or brand colours
 * (`ButtonComponentsKt` draws each of the twelve).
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
    LargeAccent,
    FullWidthAccent,
    LargeBrandDefault,
    SmallBrandDefault,
    LargeInverted,
}

typealias ButtonStyle = ButtonSize
typealias ButtonType = ButtonSize
typealias ButtonVariant = ButtonSize
