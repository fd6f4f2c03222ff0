package app.tokens

/**
 * The design system's colour roles. Each name is looked up, as written, in the colour style
 * registry of the current theme (ThemeRegistry.getColor).
 */
enum class ColorToken {
    TextDefault, TextSubdued, TextSubtle, TextPlaceholder, TextDisabled, TextInverted,
    TextBrandDefault, TextBrandPressed, TextAccentDefault, TextAccentPressed,
    TextDangerDefault, TextDangerPressed, TextSuccessDefault, TextSuccessPressed,
    TextInformationDefault, TextInformationPressed,
    IconDefault, IconSubtle, IconSubdued, IconDisabled, IconInverted,
    IconBrandMinimal, IconBrandDefault, IconBrandPressed,
    IconAccentMinimal, IconAccentDefault, IconAccentPressed,
    IconDangerMinimal, IconDangerDefault, IconDangerPressed,
    IconSuccessMinimal, IconSuccessDefault, IconSuccessPressed,
    IconInformationMinimal, IconInformationDefault, IconInformationPressed,
    BackgroundBase, BackgroundDefault, BackgroundModerate, BackgroundDisable,
    BackgroundInvertedDefault, BackgroundInvertedPressed,
    BackgroundBrandMinimal, BackgroundBrandVivid, BackgroundBrandDefault, BackgroundBrandPressed,
    BackgroundAccentMinimal, BackgroundAccentVivid, BackgroundAccentDefault, BackgroundAccentPressed,
    BackgroundDangerMinimal, BackgroundDangerVivid, BackgroundDangerDefault, BackgroundDangerPressed,
    BackgroundSuccessMinimal, BackgroundSuccessVivid, BackgroundSuccessDefault, BackgroundSuccessPressed,
    BackgroundInformationMinimal, BackgroundInformationVivid, BackgroundInformationDefault,
    BackgroundInformationPressed,
    BackgroundOverlayDefault, BackgroundOverlayLoading, BackgroundTransparent,
    BorderDefault, BorderPrimary, BorderModerate, BorderStrong, BorderInput, BorderBold, BorderNegative,
    BorderBrandVivid, BorderBrandDefault, BorderAccentVivid, BorderAccentDefault,
    BorderSuccessVivid, BorderSuccessDefault, BorderDangerVivid, BorderDangerDefault,
    BorderInformationVivid, BorderInformationDefault, BorderFeedbackWarning,
    ImagesGinghamLight, ImagesGinghamMedium,
    Gray50, White,
}
