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
    val textDefault: Color2,
    val textSubdued: Color2,
    val textSubtle: Color2,
    val textPlaceholder: Color2,
    val textDisabled: Color2,
    val textInverted: Color2,
    val textBrandDefault: Color2,
    val textBrandPressed: Color2,
    val textAccentDefault: Color2,
    val textAccentPressed: Color2,
    val textDangerDefault: Color2,
    val textDangerPressed: Color2,
    val textSuccessDefault: Color2,
    val textSuccessPressed: Color2,
    val textInformationDefault: Color2,
    val textInformationPressed: Color2,

    // icons
    val iconDefault: Color2,
    val iconSubdued: Color2,
    val iconSubtle: Color2,
    val iconDisabled: Color2,
    val iconInverted: Color2,
    val iconBrandMinimal: Color2,
    @JvmField val iconBrandDefault: Color2,
    val iconBrandPressed: Color2,
    val iconAccentMinimal: Color2,
    val iconAccentDefault: Color2,
    val iconAccentPressed: Color2,
    val iconDangerMinimal: Color2,
    val iconDangerDefault: Color2,
    val iconDangerPressed: Color2,
    val iconSuccessMinimal: Color2,
    val iconSuccessDefault: Color2,
    val iconSuccessPressed: Color2,
    val iconInformationMinimal: Color2,
    val iconInformationDefault: Color2,
    val iconInformationPressed: Color2,

    // backgrounds
    val backgroundBase: Color2,
    val backgroundDefault: Color2,
    val backgroundModerate: Color2,
    val backgroundDisable: Color2,
    val backgroundInvertedDefault: Color2,
    val backgroundInvertedPressed: Color2,
    val backgroundBrandMinimal: Color2,
    val backgroundBrandVivid: Color2,
    val backgroundBrandDefault: Color2,
    val backgroundBrandPressed: Color2,
    val backgroundAccentMinimal: Color2,
    val backgroundAccentVivid: Color2,
    val backgroundAccentDefault: Color2,
    val backgroundAccentPressed: Color2,
    val backgroundDangerMinimal: Color2,
    val backgroundDangerVivid: Color2,
    val backgroundDangerDefault: Color2,
    val backgroundDangerPressed: Color2,
    val backgroundSuccessMinimal: Color2,
    val backgroundSuccessVivid: Color2,
    val backgroundSuccessDefault: Color2,
    val backgroundSuccessPressed: Color2,
    val backgroundInformationMinimal: Color2,
    val backgroundInformationVivid: Color2,
    val backgroundInformationDefault: Color2,
    val backgroundInformationPressed: Color2,
    val backgroundOverlayDefault: Color2,
    val backgroundOverlayLoading: Color2,
    val backgroundTransparent: Color2,

    // borders
    val borderDefault: Color2,
    val borderPrimary: Color2,
    val borderModerate: Color2,
    val borderStrong: Color2,
    val borderInput: Color2,
    val borderBold: Color2,
    val borderNegative: Color2,
    val borderBrandVivid: Color2,
    val borderBrandDefault: Color2,
    val borderAccentVivid: Color2,
    val borderAccentDefault: Color2,
    val borderSuccessVivid: Color2,
    val borderSuccessDefault: Color2,
    val borderDangerVivid: Color2,
    val borderDangerDefault: Color2,
    val borderInformationVivid: Color2,
    val borderInformationDefault: Color2,

    // images
    val imagesGinghamLight: Color2,
    val imagesGinghamMedium: Color2,
) {
    /** The role names that the screens read, each one of the tokens above. */
    val textPrimary: Color2 get() = textDefault
    val primaryText: Color2 get() = textDefault
    val text: Color2 get() = textDefault
    val iconTint: Color2 get() = iconDefault
    val textSecondary: Color2 get() = textSubdued
    /** An information screen's footer link (app/birthday/InfoSectionContent). */
    val footerText: Color2 get() = textSubdued
    val disabledText: Color2 get() = textDisabled
    val secondaryText: Color2 get() = textSubdued
    val secondary: Color2 get() = textSubdued
    val background: Color2 get() = backgroundBase
    val backgroundPrimary: Color2 get() = backgroundBase
    val neutralBackground: Color2 get() = backgroundDefault
    val selectedBackground: Color2 get() = backgroundBrandMinimal
    val bannerBackground: Color2 get() = backgroundInformationMinimal
    val divider: Color2 get() = borderDefault
    val cardBackground: Color2 get() = backgroundBase
    /** The wish list's product cards (app/product/ui/ProductCardUi): the card, its undo panel, its sale price and promotion. */
    val surface: Color2 get() = backgroundBase
    val surfaceVariant: Color2 get() = backgroundDefault
    /** The gift card balance dials' panel (app/util/GiftCardComposablesKt). */
    val surfaceSecondary: Color2 get() = backgroundDefault
    /** The rating rows' review counts (app/util/ReviewLayouts drawRatingRow). */
    val textTertiary: Color2 get() = textSubdued
    val textAccent: Color2 get() = textAccentDefault
    val primaryTextColor: Color2 get() = textDefault
    val secondaryTextColor: Color2 get() = textSubdued
    val outline: Color2 get() = borderDefault
    val primary: Color2 get() = backgroundBrandDefault
    /** The email entry sheet's background and its close icon's tint. */
    val backgroundColor: Color2 get() = background
    val primaryColor: Color2 get() = primary
    val highlightBackground: Color2 get() = backgroundAccentMinimal
    val borderActive: Color2 get() = borderStrong
    val borderInactive: Color2 get() = borderDefault
    val textSelected: Color2 get() = textBrandDefault
    /** The member's points balance under the points counter (app.util.AppUtils). */
    val pointsBalance: Color2 get() = textAccentDefault
    val textDanger: Color2 get() = textDangerDefault
    /** A sale price beside its struck-through price (the basket page's item rows). */
    val textSale: Color2 get() = textDangerDefault
    val contentPrimary: Color2 get() = textDefault
    val progressPrimary: Color2 get() = iconInverted
    val progressSecondary: Color2 get() = iconDefault
    val scrim: Color2 get() = backgroundOverlayDefault
    val overlay: Color2 get() = backgroundOverlayDefault
    /** The progress bar's filled part and its track (`app.util.showProgressBar`). */
    val modalWho: Color2 get() = backgroundBrandDefault
    /** The guest sign-in's call-to-action button (ComposeContentRenderer.renderHeaderAndLabel). */
    val ctaBackground: Color2 get() = backgroundBrandDefault
    val borderStyle: Color2 get() = borderDefault
    /** The text field's roles (nativeCommerce TextFieldComponents): its container, label, input and message icons. */
    val fieldContainer: Color2 get() = backgroundDefault
    val fieldContainerEditable: Color2 get() = backgroundDisable
    val labelOnDark: Color2 get() = textInverted
    val labelOnLight: Color2 get() = textDefault
    val labelDisabled: Color2 get() = textDisabled
    val labelError: Color2 get() = textDangerDefault
    val inputText: Color2 get() = textDefault
    val inputTextDisabled: Color2 get() = textDisabled
    val errorIconOnDark: Color2 get() = iconDangerDefault
    val errorIconOnLight: Color2 get() = iconDangerDefault
    val successIconOnDark: Color2 get() = iconSuccessDefault
    val successIconOnLight: Color2 get() = iconSuccessDefault
    /** The commerce buttons' roles (nativeCommerce ButtonComponentsKt): pressed and quiet surfaces, selected and highlighted borders. */
    val backgroundBasePressed: Color2 get() = backgroundModerate
    val backgroundSubtle: Color2 get() = backgroundDefault
    val borderSelected: Color2 get() = borderBold
    val borderHighlighted: Color2 get() = borderBrandDefault
    // the form fields' names: text on the inverse mode, inactive text, a passed or failed check's tint on each mode, the accent
    val textInverse: Color2 get() = textInverted
    /** Text over the dimmed overlay (the flashlight scanner's hint). */
    val onOverlay: Color2 get() = textInverted
    /** The web view toolbar's back and forward arrows, enabled and disabled. */
    val enabledColor: Color2 get() = iconDefault
    val disabledColor: Color2 get() = iconDisabled
    /** The shop cards' text on light and on dark backgrounds. */
    val darkPrimary: Color2 get() = textDefault
    val whitePrimary: Color2 get() = textInverted
    val textInactive: Color2 get() = textDisabled
    val positive: Color2 get() = iconSuccessDefault
    val positiveDark: Color2 get() = iconSuccessDefault
    val negative: Color2 get() = iconDangerDefault
    val negativeDark: Color2 get() = iconDangerDefault
    val accent: Color2 get() = textAccentDefault
    /** The link button's text (nativeCommerce renderButton): brand links, accent on the alternate form, dimmed when disabled. */
    val link: Color2 get() = textBrandDefault
    val linkText: Color2 get() = textBrandDefault
    val linkPressed: Color2 get() = textBrandPressed
    val linkAlternate: Color2 get() = textAccentDefault
    val linkAlternatePressed: Color2 get() = textAccentPressed
    val linkDisabled: Color2 get() = textDisabled
    /** The progress card's bar (nativeCommerce CardBodyContent), as the other progress bars fill. */
    val progressIndicator: Color2 get() = backgroundBrandDefault
    /** The buttons' loading spinner (designsystem.ButtonSpinner), as the loading indicator draws. */
    val spinner: Color2 get() = iconBrandDefault
    /** The nav bar's bag badges (app.cart3's CartBadge): the dot's fill and the count's text on the brand fill. */
    val badgeBackground: Color2 get() = backgroundBrandDefault
    val textOnBrand: Color2 get() = textInverted
    /** The wallet's number badge figure (app/util/WalletComposablesKt NumberLabel). */
    val onBadge: Color2 get() = textInverted
    /** The large price card's text on a dark background (app/birthday/CardComposables). */
    val textInvertedDefault: Color2 get() = textInverted
}
