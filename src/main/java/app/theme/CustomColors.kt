package app.theme

import app.color.Color2

/**
 * Holds one Color2 for every text, icon, background, border and image slot, grouped by the
 * comments below. No property has a default, so each instance must supply all of them, and adding
 * a property breaks every existing constructor call until it passes the new color. Being a data
 * class, equals and hashCode compare every property, and copy lets a variant override a few colors
 * while keeping the rest. The componentN functions and positional constructor arguments follow
 * declaration order, so reordering properties silently swaps colors for any caller that
 * destructures or passes them by position rather than by name.
 */
data class CustomColors(
    // text
    val TextDefault: Color2,
    val TextSubdued: Color2,
    val TextSubtle: Color2,
    val TextPlaceholder: Color2,
    val TextDisabled: Color2,
    val TextInverted: Color2,
    val TextBrandDefault: Color2,
    val TextBrandPressed: Color2,
    val TextAccentDefault: Color2,
    val TextAccentPressed: Color2,
    val TextDangerDefault: Color2,
    val TextDangerPressed: Color2,
    val TextSuccessDefault: Color2,
    val TextSuccessPressed: Color2,
    val TextInformationDefault: Color2,
    val TextInformationPressed: Color2,

    // icons
    val IconDefault: Color2,
    val IconSubdued: Color2,
    val IconSubtle: Color2,
    val IconDisabled: Color2,
    val IconInverted: Color2,
    val IconBrandMinimal: Color2,
    val IconBrandDefault: Color2,
    val IconBrandPressed: Color2,
    val IconAccentMinimal: Color2,
    val IconAccentDefault: Color2,
    val IconAccentPressed: Color2,
    val IconDangerMinimal: Color2,
    val IconDangerDefault: Color2,
    val IconDangerPressed: Color2,
    val IconSuccessMinimal: Color2,
    val IconSuccessDefault: Color2,
    val IconSuccessPressed: Color2,
    val IconInformationMinimal: Color2,
    val IconInformationDefault: Color2,
    val IconInformationPressed: Color2,

    // backgrounds
    val BackgroundBase: Color2,
    val BackgroundDefault: Color2,
    val BackgroundModerate: Color2,
    val BackgroundDisable: Color2,
    val BackgroundInvertedDefault: Color2,
    val BackgroundInvertedPressed: Color2,
    val BackgroundBrandMinimal: Color2,
    val BackgroundBrandVivid: Color2,
    val BackgroundBrandDefault: Color2,
    val BackgroundBrandPressed: Color2,
    val BackgroundAccentMinimal: Color2,
    val BackgroundAccentVivid: Color2,
    val BackgroundAccentDefault: Color2,
    val BackgroundAccentPressed: Color2,
    val BackgroundDangerMinimal: Color2,
    val BackgroundDangerVivid: Color2,
    val BackgroundDangerDefault: Color2,
    val BackgroundDangerPressed: Color2,
    val BackgroundSuccessMinimal: Color2,
    val BackgroundSuccessVivid: Color2,
    val BackgroundSuccessDefault: Color2,
    val BackgroundSuccessPressed: Color2,
    val BackgroundInformationMinimal: Color2,
    val BackgroundInformationVivid: Color2,
    val BackgroundInformationDefault: Color2,
    val BackgroundInformationPressed: Color2,
    val BackgroundOverlayDefault: Color2,
    val BackgroundOverlayLoading: Color2,
    val BackgroundTransparent: Color2,

    // borders
    val BorderDefault: Color2,
    val BorderPrimary: Color2,
    val BorderModerate: Color2,
    val BorderStrong: Color2,
    val BorderInput: Color2,
    val BorderBold: Color2,
    val BorderNegative: Color2,
    val BorderBrandVivid: Color2,
    val BorderBrandDefault: Color2,
    val BorderAccentVivid: Color2,
    val BorderAccentDefault: Color2,
    val BorderSuccessVivid: Color2,
    val BorderSuccessDefault: Color2,
    val BorderDangerVivid: Color2,
    val BorderDangerDefault: Color2,
    val BorderInformationVivid: Color2,
    val BorderInformationDefault: Color2,

    // images
    val ImagesGinghamLight: Color2,
    val ImagesGinghamMedium: Color2,
)
