/*
 * Builds the app's design tokens for Compose and hands them to screens through four static
 * composition locals: one each for colours, typography, spacing and borders. DesignTheme resolves
 * every colour with a ThemeColorResolver and asks typographyStyle and borderStyle for each
 * typography and border token against the theme that ThemeHolder reports. It takes spacing from
 * the fixed table in spacingDp, provides the four sets to its content, and the accessor properties
 * and functions read them back from the nearest provider. When the theme lookup yields Left,
 * typography falls back to one default style and borders to a 1 dp Gray500 stroke. The remaining
 * helpers turn Color2 values and TypographyStyle tokens into Compose colours, strokes and text
 * styles through a packed 64-bit colour value, and in preview mode DesignTheme starts a container
 * first and closes AppContext.instance once it leaves the composition.
 */
package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.LazyKoinHolder
import app.borders.BorderColorResolver
import app.color.Color2
import app.color.ColorFormatException
import app.color.ColorSchemeMap
import app.color.ThemeHolder
import app.color.ThemeMode
import app.color.TypographyStyle
import app.di.AppContext
import app.startup.StartupConfig
import app.store.Left
import app.store.Right
import app.support.PreviewSupport
import app.tokens.AppColors
import app.tokens.BorderSpec
import app.tokens.BorderToken
import app.tokens.ColorToken
import app.tokens.FontFamilyToken
import app.tokens.SpacingToken
import app.tokens.StyleGroup
import app.tokens.TypographyToken
import app.ui.root.HttpStatusException
import app.util.RuleParser
import com.adobe.marketing.mobile.t_2
import ui.colors.ThemeColorResolver

/**
 * The object keeps no token state of its own and nothing is remembered across compositions, so
 * each run of DesignTheme rebuilds all four token sets and looks the theme up again for every
 * typography and border token.
 */
object DesignSystem {
    /**
     * Static locals do not track individual readers, so when DesignTheme provides a different
     * value, everything under the provider recomposes. The lambda cast from the t_2 call is the
     * default factory, which supplies the value for any read made with no DesignTheme above it.
     */
    @JvmField val textColorsLocal = staticCompositionLocalOf(t_2(11) as () -> CustomColors)
    val typographyLocal = staticCompositionLocalOf(t_2(12) as () -> CustomTypography)
    val spacingLocal = staticCompositionLocalOf(t_2(13) as () -> SpacingTokens)
    val borderLocal = staticCompositionLocalOf(t_2(14) as () -> CustomBorder)

    /** The locals under the other names the compiled composables read them by. */
    val LocalColors get() = textColorsLocal
    @get:JvmName("localColors") val localColors get() = textColorsLocal
    val colorsLocal get() = textColorsLocal
    val LocalSpacing get() = spacingLocal
    @get:JvmName("localSpacing") val localSpacing get() = spacingLocal
    val LocalTypography get() = typographyLocal
    /**
     * LocalDimensions is the spacing local and not a separate one, so dimensions and spacing hold
     * the same SpacingTokens.
     */
    val LocalDimensions get() = spacingLocal
    @get:JvmName("localTypography") val localTypography get() = typographyLocal

    /** A theme colour as Compose's colour. */
    @JvmStatic fun toColor(color: Color2): Color = color.toColor()
    /** The same conversion under the other names the screens call it by. */
    @JvmStatic fun color(color: Color2): Color = color.toColor()
    /**
     * These aliases go through Color2.toColor, a different path from toColorLong and
     * ammpColorValue below, so changing one conversion does not change the other.
     */
    @JvmStatic fun colorValue(color: Color2): Color = color.toColor()
    @JvmStatic fun resolveColor(color: Color2): Color = color.toColor()

    /** A typography token as Compose's text style (the screens' `textStyle`). */
    @JvmStatic fun textStyle(style: TypographyStyle): TextStyle = style.toTextStyle()

    /** The tokens that the enclosing DesignTheme provides, as the screens read them. */
    val colors: CustomColors
        @Composable @ReadOnlyComposable get() = textColorsLocal.current
    val textColors: CustomColors
        @Composable @ReadOnlyComposable get() = textColorsLocal.current
    val palette: CustomColors
        @Composable @ReadOnlyComposable get() = textColorsLocal.current
    val typography: CustomTypography
        @Composable @ReadOnlyComposable get() = typographyLocal.current
    val spacing: SpacingTokens
        @Composable @ReadOnlyComposable get() = spacingLocal.current
    val dimensions: SpacingTokens
        @Composable @ReadOnlyComposable get() = spacingLocal.current
    val border: CustomBorder
        /**
         * borderLocal is the only local here with no alias names, so screens reach borders through
         * this property or borderLocal.current.
         */
        @Composable @ReadOnlyComposable get() = borderLocal.current
    /** The screens' base background, as the sheets and the onboarding screens read it. */
    val backgroundBase: Color2
        /**
         * Returns the raw Color2 rather than a Compose Color, so callers convert it with toColor
         * or ammpColorValue before drawing.
         */
        @Composable @ReadOnlyComposable get() = textColorsLocal.current.backgroundBase

    /**
     * Function forms of the properties above, reading the same locals and giving the same values.
     */
    @Composable @ReadOnlyComposable fun colors(): CustomColors = textColorsLocal.current
    @Composable @ReadOnlyComposable fun typography(): CustomTypography = typographyLocal.current
    @Composable @ReadOnlyComposable fun spacing(): SpacingTokens = spacingLocal.current

    /** The same reads for compiled composables that hold their composer. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun colors(composer: Composer): CustomColors = composer.consume(textColorsLocal)
    /**
     * composer.consume reads the local through the composer passed in and gives the value that
     * .current would give. It is marked InternalComposeApi, hence the opt-in, and the composer
     * passed must be the one currently composing.
     */
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun typography(composer: Composer): CustomTypography = composer.consume(typographyLocal)
    @OptIn(InternalComposeApi::class)
    @JvmStatic fun spacing(composer: Composer): SpacingTokens = composer.consume(spacingLocal)

    /**
     * The default isDark masks uiMode with Android's night-mode bits (0x30) and compares them with
     * 32 (0x20). For example, uiMode 0x21 masks to 0x20 and gives dark tokens, while 0x11 masks to
     * 0x10 and gives light. Infix and binds tighter than ==, so the mask is applied before the
     * comparison. The body runs in a fixed order: preview startup, token building, providing, then
     * registering the preview teardown effect.
     */
    @Composable
    fun DesignTheme(
        resolver: ThemeColorResolver = ThemeColorResolver(1),
        isDark: Boolean = LocalConfiguration.current.uiMode and 0x30 == 32,
        content: @Composable () -> Unit
    ) {
        // Previews have no running app, so the container is started here and released below
        if (LocalInspectionMode.current) {
            // This block sits in the composable body, so in preview mode it runs on every
            // composition of DesignTheme and not just the first.
            RuleParser.startKoin(StartupConfig(false))
            // The holder's value is cast to ThemeHolder before registration; a value of another
            // type throws ClassCastException here, and the preview does not render.
            PreviewSupport.register(resolver.holder.value as ThemeHolder)
        }
        // The same mode goes into every colour, typography and border lookup below, so isDark
        // alone switches the whole token set between light and dark.
        val themeMode = if (isDark) ThemeMode.DARK else ThemeMode.LIGHT
        // There is one resolveColor call per field, each keyed by a ColorToken and the mode. A new
        // ColorToken reaches screens only once CustomColors gains a field and a matching line is
        // added here.
        val colors = CustomColors(
            textDefault = resolver.resolveColor(ColorToken.TextDefault, themeMode),
            textSubdued = resolver.resolveColor(ColorToken.TextSubdued, themeMode),
            textSubtle = resolver.resolveColor(ColorToken.TextSubtle, themeMode),
            textPlaceholder = resolver.resolveColor(ColorToken.TextPlaceholder, themeMode),
            textDisabled = resolver.resolveColor(ColorToken.TextDisabled, themeMode),
            textInverted = resolver.resolveColor(ColorToken.TextInverted, themeMode),
            textBrandDefault = resolver.resolveColor(ColorToken.TextBrandDefault, themeMode),
            textBrandPressed = resolver.resolveColor(ColorToken.TextBrandPressed, themeMode),
            textAccentDefault = resolver.resolveColor(ColorToken.TextAccentDefault, themeMode),
            textAccentPressed = resolver.resolveColor(ColorToken.TextAccentPressed, themeMode),
            textDangerDefault = resolver.resolveColor(ColorToken.TextDangerDefault, themeMode),
            textDangerPressed = resolver.resolveColor(ColorToken.TextDangerPressed, themeMode),
            textSuccessDefault = resolver.resolveColor(ColorToken.TextSuccessDefault, themeMode),
            textSuccessPressed = resolver.resolveColor(ColorToken.TextSuccessPressed, themeMode),
            textInformationDefault = resolver.resolveColor(
                ColorToken.TextInformationDefault,
                themeMode
            ),
            textInformationPressed = resolver.resolveColor(
                ColorToken.TextInformationPressed,
                themeMode
            ),
            iconDefault = resolver.resolveColor(ColorToken.IconDefault, themeMode),
            iconSubdued = resolver.resolveColor(ColorToken.IconSubdued, themeMode),
            iconSubtle = resolver.resolveColor(ColorToken.IconSubtle, themeMode),
            iconDisabled = resolver.resolveColor(ColorToken.IconDisabled, themeMode),
            iconInverted = resolver.resolveColor(ColorToken.IconInverted, themeMode),
            iconBrandMinimal = resolver.resolveColor(ColorToken.IconBrandMinimal, themeMode),
            iconBrandDefault = resolver.resolveColor(ColorToken.IconBrandDefault, themeMode),
            iconBrandPressed = resolver.resolveColor(ColorToken.IconBrandPressed, themeMode),
            iconAccentMinimal = resolver.resolveColor(ColorToken.IconAccentMinimal, themeMode),
            iconAccentDefault = resolver.resolveColor(ColorToken.IconAccentDefault, themeMode),
            iconAccentPressed = resolver.resolveColor(ColorToken.IconAccentPressed, themeMode),
            iconDangerMinimal = resolver.resolveColor(ColorToken.IconDangerMinimal, themeMode),
            iconDangerDefault = resolver.resolveColor(ColorToken.IconDangerDefault, themeMode),
            iconDangerPressed = resolver.resolveColor(ColorToken.IconDangerPressed, themeMode),
            iconSuccessMinimal = resolver.resolveColor(ColorToken.IconSuccessMinimal, themeMode),
            iconSuccessDefault = resolver.resolveColor(ColorToken.IconSuccessDefault, themeMode),
            iconSuccessPressed = resolver.resolveColor(ColorToken.IconSuccessPressed, themeMode),
            iconInformationMinimal = resolver.resolveColor(
                ColorToken.IconInformationMinimal,
                themeMode
            ),
            iconInformationDefault = resolver.resolveColor(
                ColorToken.IconInformationDefault,
                themeMode
            ),
            iconInformationPressed = resolver.resolveColor(
                ColorToken.IconInformationPressed,
                themeMode
            ),
            backgroundBase = resolver.resolveColor(ColorToken.BackgroundBase, themeMode),
            backgroundDefault = resolver.resolveColor(ColorToken.BackgroundDefault, themeMode),
            backgroundModerate = resolver.resolveColor(ColorToken.BackgroundModerate, themeMode),
            backgroundDisable = resolver.resolveColor(ColorToken.BackgroundDisable, themeMode),
            backgroundInvertedDefault = resolver.resolveColor(
                ColorToken.BackgroundInvertedDefault,
                themeMode
            ),
            backgroundInvertedPressed = resolver.resolveColor(
                ColorToken.BackgroundInvertedPressed,
                themeMode
            ),
            backgroundBrandMinimal = resolver.resolveColor(
                ColorToken.BackgroundBrandMinimal,
                themeMode
            ),
            backgroundBrandVivid = resolver.resolveColor(ColorToken.BackgroundBrandVivid, themeMode),
            backgroundBrandDefault = resolver.resolveColor(
                ColorToken.BackgroundBrandDefault,
                themeMode
            ),
            backgroundBrandPressed = resolver.resolveColor(
                ColorToken.BackgroundBrandPressed,
                themeMode
            ),
            backgroundAccentMinimal = resolver.resolveColor(
                ColorToken.BackgroundAccentMinimal,
                themeMode
            ),
            backgroundAccentVivid = resolver.resolveColor(
                ColorToken.BackgroundAccentVivid,
                themeMode
            ),
            backgroundAccentDefault = resolver.resolveColor(
                ColorToken.BackgroundAccentDefault,
                themeMode
            ),
            backgroundAccentPressed = resolver.resolveColor(
                ColorToken.BackgroundAccentPressed,
                themeMode
            ),
            backgroundDangerMinimal = resolver.resolveColor(
                ColorToken.BackgroundDangerMinimal,
                themeMode
            ),
            backgroundDangerVivid = resolver.resolveColor(
                ColorToken.BackgroundDangerVivid,
                themeMode
            ),
            backgroundDangerDefault = resolver.resolveColor(
                ColorToken.BackgroundDangerDefault,
                themeMode
            ),
            backgroundDangerPressed = resolver.resolveColor(
                ColorToken.BackgroundDangerPressed,
                themeMode
            ),
            backgroundSuccessMinimal = resolver.resolveColor(
                ColorToken.BackgroundSuccessMinimal,
                themeMode
            ),
            backgroundSuccessVivid = resolver.resolveColor(
                ColorToken.BackgroundSuccessVivid,
                themeMode
            ),
            backgroundSuccessDefault = resolver.resolveColor(
                ColorToken.BackgroundSuccessDefault,
                themeMode
            ),
            backgroundSuccessPressed = resolver.resolveColor(
                ColorToken.BackgroundSuccessPressed,
                themeMode
            ),
            backgroundInformationMinimal = resolver.resolveColor(
                ColorToken.BackgroundInformationMinimal,
                themeMode
            ),
            backgroundInformationVivid = resolver.resolveColor(
                ColorToken.BackgroundInformationVivid,
                themeMode
            ),
            backgroundInformationDefault = resolver.resolveColor(
                ColorToken.BackgroundInformationDefault,
                themeMode
            ),
            backgroundInformationPressed = resolver.resolveColor(
                ColorToken.BackgroundInformationPressed,
                themeMode
            ),
            backgroundOverlayDefault = resolver.resolveColor(
                ColorToken.BackgroundOverlayDefault,
                themeMode
            ),
            backgroundOverlayLoading = resolver.resolveColor(
                ColorToken.BackgroundOverlayLoading,
                themeMode
            ),
            backgroundTransparent = resolver.resolveColor(
                ColorToken.BackgroundTransparent,
                themeMode
            ),
            borderDefault = resolver.resolveColor(ColorToken.BorderDefault, themeMode),
            borderPrimary = resolver.resolveColor(ColorToken.BorderPrimary, themeMode),
            borderModerate = resolver.resolveColor(ColorToken.BorderModerate, themeMode),
            borderStrong = resolver.resolveColor(ColorToken.BorderStrong, themeMode),
            borderInput = resolver.resolveColor(ColorToken.BorderInput, themeMode),
            borderBold = resolver.resolveColor(ColorToken.BorderBold, themeMode),
            borderNegative = resolver.resolveColor(ColorToken.BorderNegative, themeMode),
            borderBrandVivid = resolver.resolveColor(ColorToken.BorderBrandVivid, themeMode),
            borderBrandDefault = resolver.resolveColor(ColorToken.BorderBrandDefault, themeMode),
            borderAccentVivid = resolver.resolveColor(ColorToken.BorderAccentVivid, themeMode),
            borderAccentDefault = resolver.resolveColor(ColorToken.BorderAccentDefault, themeMode),
            borderSuccessVivid = resolver.resolveColor(ColorToken.BorderSuccessVivid, themeMode),
            borderSuccessDefault = resolver.resolveColor(ColorToken.BorderSuccessDefault, themeMode),
            borderDangerVivid = resolver.resolveColor(ColorToken.BorderDangerVivid, themeMode),
            borderDangerDefault = resolver.resolveColor(ColorToken.BorderDangerDefault, themeMode),
            borderInformationVivid = resolver.resolveColor(
                ColorToken.BorderInformationVivid,
                themeMode
            ),
            borderInformationDefault = resolver.resolveColor(
                ColorToken.BorderInformationDefault,
                themeMode
            ),
            imagesGinghamLight = resolver.resolveColor(ColorToken.ImagesGinghamLight, themeMode),
            imagesGinghamMedium = resolver.resolveColor(ColorToken.ImagesGinghamMedium, themeMode)
        )

        // Twenty-four calls to typographyStyle, each building its own holder and reading the
        // current theme again. The fields hold TypographyStyle tokens, not Compose styles, so
        // screens turn them into TextStyle with textStyle, toTextStyle or toColoredTextStyle.
        val typography = CustomTypography(
            heading1 = typographyStyle(themeMode, TypographyToken.Heading1),
            heading2 = typographyStyle(themeMode, TypographyToken.Heading2),
            heading3 = typographyStyle(themeMode, TypographyToken.Heading3),
            heading4 = typographyStyle(themeMode, TypographyToken.Heading4),
            heading5 = typographyStyle(themeMode, TypographyToken.Heading5),
            heading6 = typographyStyle(themeMode, TypographyToken.Heading6),
            heading7 = typographyStyle(themeMode, TypographyToken.Heading7),
            lParagraph = typographyStyle(themeMode, TypographyToken.LParagraph),
            mParagraph = typographyStyle(themeMode, TypographyToken.MParagraph),
            sParagraph = typographyStyle(themeMode, TypographyToken.SParagraph),
            sUIReg = typographyStyle(themeMode, TypographyToken.SUIReg),
            sUISemiBold = typographyStyle(themeMode, TypographyToken.SUISemiBold),
            sUIBold = typographyStyle(themeMode, TypographyToken.SUIBold),
            mUIReg = typographyStyle(themeMode, TypographyToken.MUIReg),
            mUISemiBold = typographyStyle(themeMode, TypographyToken.MUISemiBold),
            mUIBold = typographyStyle(themeMode, TypographyToken.MUIBold),
            lUIReg = typographyStyle(themeMode, TypographyToken.LUIReg),
            lUISemiBold = typographyStyle(themeMode, TypographyToken.LUISemiBold),
            lUIBold = typographyStyle(themeMode, TypographyToken.LUIBold),
            buttonLabel = typographyStyle(themeMode, TypographyToken.ButtonLabel),
            displayHeading1 = typographyStyle(themeMode, TypographyToken.DisplayHeading1),
            displayHeading2 = typographyStyle(themeMode, TypographyToken.DisplayHeading2),
            displayHeading3 = typographyStyle(themeMode, TypographyToken.DisplayHeading3),
            standard = typographyStyle(themeMode, TypographyToken.Standard)
        )

        // Spacing ignores the theme mode. The values are plain floats in dp units and readers
        // apply .dp themselves; for example, spacing2 holds 16f.
        val spacing = SpacingTokens(
            spacing0 = spacingDp(SpacingToken.Spacing0),
            spacingHalf = spacingDp(SpacingToken.SpacingHalf),
            spacingBase = spacingDp(SpacingToken.SpacingBase),
            spacing2 = spacingDp(SpacingToken.Spacing2),
            spacing3 = spacingDp(SpacingToken.Spacing3),
            spacing4 = spacingDp(SpacingToken.Spacing4),
            spacing5 = spacingDp(SpacingToken.Spacing5),
            spacing6 = spacingDp(SpacingToken.Spacing6),
            spacing7 = spacingDp(SpacingToken.Spacing7),
            spacing8 = spacingDp(SpacingToken.Spacing8),
            spacing9 = spacingDp(SpacingToken.Spacing9),
            spacing10 = spacingDp(SpacingToken.Spacing10)
        )

        // Thirty-three strokes in eleven groups of three widths. Group names such as Light and
        // Dark pick a colour token, not a mode: thinBorderDark is BorderBold at 2 dp in both light
        // and dark mode, with that colour resolved for the current mode.
        val borders = CustomBorder(
            minimalBorderLight = borderStyle(themeMode, BorderToken.MinimalBorderLight),
            thinBorderLight = borderStyle(themeMode, BorderToken.ThinBorderLight),
            thickBorderLight = borderStyle(themeMode, BorderToken.ThickBorderLight),
            minimalBorderDark = borderStyle(themeMode, BorderToken.MinimalBorderDark),
            thinBorderDark = borderStyle(themeMode, BorderToken.ThinBorderDark),
            thickBorderDark = borderStyle(themeMode, BorderToken.ThickBorderDark),
            minimalBorderSecondary = borderStyle(themeMode, BorderToken.MinimalBorderSecondary),
            thinBorderSecondary = borderStyle(themeMode, BorderToken.ThinBorderSecondary),
            thickBorderSecondary = borderStyle(themeMode, BorderToken.ThickBorderSecondary),
            minimalBorderDisabled = borderStyle(themeMode, BorderToken.MinimalBorderDisabled),
            thinBorderDisabled = borderStyle(themeMode, BorderToken.ThinBorderDisabled),
            thickBorderDisabled = borderStyle(themeMode, BorderToken.ThickBorderDisabled),
            minimalBorderInverse = borderStyle(themeMode, BorderToken.MinimalBorderInverse),
            thinBorderInverse = borderStyle(themeMode, BorderToken.ThinBorderInverse),
            thickBorderInverse = borderStyle(themeMode, BorderToken.ThickBorderInverse),
            minimalBorderFeedbackDanger = borderStyle(themeMode, BorderToken.MinimalBorderFeedbackDanger),
            thinBorderFeedbackDanger = borderStyle(themeMode, BorderToken.ThinBorderFeedbackDanger),
            thickBorderFeedbackDanger = borderStyle(themeMode, BorderToken.ThickBorderFeedbackDanger),
            minimalBorderFeedbackSuccess = borderStyle(themeMode, BorderToken.MinimalBorderFeedbackSuccess),
            thinBorderFeedbackSuccess = borderStyle(themeMode, BorderToken.ThinBorderFeedbackSuccess),
            thickBorderFeedbackSuccess = borderStyle(themeMode, BorderToken.ThickBorderFeedbackSuccess),
            minimalBorderFeedbackWarning = borderStyle(themeMode, BorderToken.MinimalBorderFeedbackWarning),
            thinBorderFeedbackWarning = borderStyle(themeMode, BorderToken.ThinBorderFeedbackWarning),
            thickBorderFeedbackWarning = borderStyle(themeMode, BorderToken.ThickBorderFeedbackWarning),
            minimalBorderFeedbackInfo = borderStyle(themeMode, BorderToken.MinimalBorderFeedbackInfo),
            thinBorderFeedbackInfo = borderStyle(themeMode, BorderToken.ThinBorderFeedbackInfo),
            thickBorderFeedbackInfo = borderStyle(themeMode, BorderToken.ThickBorderFeedbackInfo),
            minimalBorderBold = borderStyle(themeMode, BorderToken.MinimalBorderBold),
            thinBorderBold = borderStyle(themeMode, BorderToken.ThinBorderBold),
            thickBorderBold = borderStyle(themeMode, BorderToken.ThickBorderBold),
            minimalBorderModerate = borderStyle(themeMode, BorderToken.MinimalBorderModerate),
            thinBorderModerate = borderStyle(themeMode, BorderToken.ThinBorderModerate),
            thickBorderModerate = borderStyle(themeMode, BorderToken.ThickBorderModerate)
        )

        // Content reads the four sets through the locals above. A DesignTheme nested inside this
        // one overrides them for its own subtree only.
        CompositionLocalProvider(
            textColorsLocal provides colors,
            typographyLocal provides typography,
            spacingLocal provides spacing,
            borderLocal provides borders,
            content = content
        )
        // In preview the container started above is torn down when this theme leaves the
        // composition. Outside preview the app's own container is left alone.
        if (LocalInspectionMode.current) {
            // Keyed on Unit, so the effect is not restarted on recomposition, and onDispose runs
            // once, when this theme leaves the composition.
            DisposableEffect(Unit) {
                onDispose {
                    // Holding AppContext.lock keeps the close and the reset from interleaving with
                    // other code that takes the same lock.
                    synchronized(AppContext.lock) {
                        val current = AppContext.instance
                        // The null check lets the teardown run when no instance exists; the field
                        // is cleared either way.
                        if (current != null) {
                            current.close()
                        }
                        // Clearing the field after close means later readers of
                        // AppContext.instance see null rather than a closed instance.
                        AppContext.instance = null
                    }
                }
            }
        }
    }

    /**
     * Reads the current theme and, on Right, picks the style group for the token. Heading1 to
     * Heading7 use Headings, the three paragraphs use BodyStyles, and the nine S, M and L UI
     * weights use UIStyles. ButtonLabel uses UtilityStyle, the display headings use DisplayStyle
     * and Standard uses ListStyle. LazyKoinHolder.resolveTextStyle then looks the token up in that
     * group for the mode. A Left gives the default style, and any other result throws
     * HttpStatusException.
     */
    fun typographyStyle(
        themeMode: ThemeMode,
        typographyEnum: TypographyToken
    ): TypographyStyle {
        // A new holder is made on each call, and DesignTheme makes 24 of these calls per
        // composition. The constructor argument is passed as is.
        val lazyHolder = LazyKoinHolder(3)
        // The holder's value must be a ThemeHolder; anything else throws ClassCastException before
        // the theme is read.
        val apiResult = (lazyHolder.themeHolder.value as ThemeHolder).currentTheme()

        return when (apiResult) {
            is Right -> {
                // The Right value must be a ColorSchemeMap, or this cast throws
                // ClassCastException.
                val scheme = apiResult.value as ColorSchemeMap
                // The inner when has no else, so the compiler demands a branch for each new
                // TypographyToken constant, and each new token must be placed in a group here.
                when (typographyEnum) {
                    // For example, Heading1 in dark mode is looked up as Heading1 in the Headings
                    // group of the scheme with ThemeMode.DARK.
                    TypographyToken.Heading1 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading1,
                        themeMode
                    )

                    TypographyToken.Heading2 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading2,
                        themeMode
                    )

                    TypographyToken.Heading3 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading3,
                        themeMode
                    )

                    TypographyToken.Heading4 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading4,
                        themeMode
                    )

                    TypographyToken.Heading5 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading5,
                        themeMode
                    )

                    TypographyToken.Heading6 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading6,
                        themeMode
                    )

                    TypographyToken.Heading7 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.Headings,
                        TypographyToken.Heading7,
                        themeMode
                    )

                    // The paragraph tokens read the body group even though their L, M and S size
                    // letters match the UI tokens below.
                    TypographyToken.LParagraph -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.BodyStyles,
                        TypographyToken.LParagraph,
                        themeMode
                    )

                    TypographyToken.MParagraph -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.BodyStyles,
                        TypographyToken.MParagraph,
                        themeMode
                    )

                    TypographyToken.SParagraph -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.BodyStyles,
                        TypographyToken.SParagraph,
                        themeMode
                    )

                    TypographyToken.SUIReg -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.SUIReg,
                        themeMode
                    )

                    TypographyToken.SUISemiBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.SUISemiBold,
                        themeMode
                    )

                    TypographyToken.SUIBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.SUIBold,
                        themeMode
                    )

                    TypographyToken.MUIReg -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.MUIReg,
                        themeMode
                    )

                    TypographyToken.MUISemiBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.MUISemiBold,
                        themeMode
                    )

                    TypographyToken.MUIBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.MUIBold,
                        themeMode
                    )

                    TypographyToken.LUIReg -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.LUIReg,
                        themeMode
                    )

                    TypographyToken.LUISemiBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.LUISemiBold,
                        themeMode
                    )

                    TypographyToken.LUIBold -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UIStyles,
                        TypographyToken.LUIBold,
                        themeMode
                    )

                    TypographyToken.ButtonLabel -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.UtilityStyle,
                        TypographyToken.ButtonLabel,
                        themeMode
                    )

                    // The display headings have their own group, separate from the Heading1 to
                    // Heading7 group.
                    TypographyToken.DisplayHeading1 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.DisplayStyle,
                        TypographyToken.DisplayHeading1,
                        themeMode
                    )

                    TypographyToken.DisplayHeading2 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.DisplayStyle,
                        TypographyToken.DisplayHeading2,
                        themeMode
                    )

                    TypographyToken.DisplayHeading3 -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.DisplayStyle,
                        TypographyToken.DisplayHeading3,
                        themeMode
                    )

                    // Standard is the only token resolved from the list group.
                    TypographyToken.Standard -> LazyKoinHolder.resolveTextStyle(
                        scheme,
                        StyleGroup.ListStyle,
                        TypographyToken.Standard,
                        themeMode
                    )
                }
            }

            is Left -> {
                val error = apiResult.value as ColorFormatException
                // Every token gets this same default style, so when the theme lookup yields Left,
                // all text renders alike, headings included.
                LazyKoinHolder.defaultTextStyle()
            }
            else -> throw HttpStatusException(20)
        }
    }

    /**
     * A fixed table that does not depend on the theme: 4 for the half step, 8 for the base, then
     * steps of 8 up to 64 at Spacing8, then 80 and 94. Any value outside the listed tokens throws
     * HttpStatusException.
     */
    fun spacingDp(spacingEnum: SpacingToken): Float {
        return when (spacingEnum) {
            SpacingToken.Spacing0 -> 0f
            SpacingToken.SpacingHalf -> 4f
            SpacingToken.SpacingBase -> 8f
            SpacingToken.Spacing2 -> 16f
            SpacingToken.Spacing3 -> 24f
            SpacingToken.Spacing4 -> 32f
            SpacingToken.Spacing5 -> 40f
            SpacingToken.Spacing6 -> 48f
            SpacingToken.Spacing7 -> 56f
            SpacingToken.Spacing8 -> 64f
            SpacingToken.Spacing9 -> 80f
            SpacingToken.Spacing10 -> 94f
            else -> throw HttpStatusException(20)
        }
    }

    /**
     * On Right, each token gives a colour token and a width: Minimal is 1, Thin is 2 and Thick is
     * 4. On Left, every token becomes Gray500 at 1. The chosen spec's width becomes dp, and its
     * colour goes through toColorLong into the stroke. For example, ThickBorderModerate yields
     * BorderModerate for the mode at 4 dp.
     */
    fun borderStyle(themeMode: ThemeMode, borderEnum: BorderToken): BorderStroke {
        // One resolver is made per call, and DesignTheme makes 33 of these calls per composition.
        val lazyHolder = BorderColorResolver()
        // As in typographyStyle, the holder's value must be a ThemeHolder or the cast throws
        // ClassCastException.
        val apiResult = (lazyHolder.themeHolder.value as ThemeHolder).currentTheme()

        // Unlike typographyStyle, which returns from inside its when, this keeps the spec so that
        // one conversion step below serves both Right and Left.
        val spec = when (apiResult) {
            is Right -> {
                // The Right value must be a ColorSchemeMap, or this cast throws
                // ClassCastException.
                val scheme = apiResult.value as ColorSchemeMap
                // There is no else here either, so each new BorderToken constant needs its own
                // colour token and width.
                when (borderEnum) {
                    // The Light group takes BorderDefault.
                    BorderToken.MinimalBorderLight -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(
                            BorderColorResolver.resolve(scheme, ColorToken.BorderDefault, themeMode),
                            1f
                        )
                    }

                    BorderToken.ThinBorderLight -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(
                            BorderColorResolver.resolve(scheme, ColorToken.BorderDefault, themeMode),
                            2f
                        )
                    }

                    BorderToken.ThickBorderLight -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(
                            BorderColorResolver.resolve(scheme, ColorToken.BorderDefault, themeMode),
                            4f
                        )
                    }

                    // The Dark and Bold groups both resolve BorderBold at the same widths, so
                    // minimalBorderDark equals minimalBorderBold, and likewise for the thin and
                    // thick pairs.
                    BorderToken.MinimalBorderDark -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(
                            BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode),
                            1f
                        )
                    }

                    BorderToken.ThinBorderDark -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode), 2f)
                    }

                    BorderToken.ThickBorderDark -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode), 4f)
                    }

                    // The Secondary group takes the input border colour.
                    BorderToken.MinimalBorderSecondary -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInput, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderSecondary -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInput, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderSecondary -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInput, themeMode), 4.0f)
                    }

                    // The Disabled group takes BorderStrong.
                    BorderToken.MinimalBorderDisabled -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderStrong, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderDisabled -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderStrong, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderDisabled -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderStrong, themeMode), 4.0f)
                    }

                    // The Inverse group takes BorderNegative.
                    BorderToken.MinimalBorderInverse -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderNegative, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderInverse -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderNegative, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderInverse -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderNegative, themeMode), 4.0f)
                    }

                    // The feedback groups use the Default shade of their colour, never the Vivid
                    // one.
                    BorderToken.MinimalBorderFeedbackDanger -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderDangerDefault, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderFeedbackDanger -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderDangerDefault, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderFeedbackDanger -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderDangerDefault, themeMode), 4.0f)
                    }

                    BorderToken.MinimalBorderFeedbackSuccess -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderSuccessDefault, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderFeedbackSuccess -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderSuccessDefault, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderFeedbackSuccess -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderSuccessDefault, themeMode), 4.0f)
                    }

                    // Warning borders use ColorToken.BorderFeedbackWarning, which is not among the
                    // colours DesignTheme puts into CustomColors, so screens cannot read this
                    // colour on its own.
                    BorderToken.MinimalBorderFeedbackWarning -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderFeedbackWarning, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderFeedbackWarning -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderFeedbackWarning, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderFeedbackWarning -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderFeedbackWarning, themeMode), 4.0f)
                    }

                    BorderToken.MinimalBorderFeedbackInfo -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInformationDefault, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderFeedbackInfo -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInformationDefault, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderFeedbackInfo -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderInformationDefault, themeMode), 4.0f)
                    }

                    BorderToken.MinimalBorderBold -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderBold -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderBold -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderBold, themeMode), 4.0f)
                    }

                    BorderToken.MinimalBorderModerate -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderModerate, themeMode), 1.0f)
                    }

                    BorderToken.ThinBorderModerate -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderModerate, themeMode), 2.0f)
                    }

                    BorderToken.ThickBorderModerate -> {
                        val styleGroup = StyleGroup.TextColorStyle
                        BorderSpec(BorderColorResolver.resolve(scheme, ColorToken.BorderModerate, themeMode), 4.0f)
                    }
                }
            }

            is Left -> {
                val error = apiResult.value as ColorFormatException
                // On Left every token collapses to width 1, so thick and thin borders alike drop
                // to 1 dp.
                BorderSpec(AppColors.Gray500.color, 1.0f)
            }
            else -> throw HttpStatusException(20)
        } as BorderSpec

        // toColorLong gives Compose's packed 64-bit colour as a Long, and spec.width becomes dp
        // for the stroke.
        val colorValue = toColorLong(spec.color)
        // toULong reinterprets the Long's bits as the ULong that Color's constructor takes, so the
        // round trip keeps the colour bit for bit.
        return BorderStroke(spec.width.dp, Color(colorValue.toULong()))
    }

    // Keeps a text size fixed regardless of the user's font scale
    @Composable
    fun sizeToEm(size: TextUnit): TextUnit {
        // Dividing by fontScale cancels the scaling Compose applies to sp. For example, 16 sp at
        // fontScale 1.5 becomes about 10.67 sp, which renders at the size 16 sp has at scale 1. It
        // reads LocalDensity, so it can be called only during composition.
        return (size.value / LocalDensity.current.fontScale).sp
    }

    /**
     * Converts Color2 through the float overload of android.graphics.Color.argb, which expects
     * each channel between 0 and 1 and needs API 26. The ARGB int goes into Compose's Color(Int),
     * and the returned Long is Compose's packed value, not the 32-bit ARGB int. Decode it with
     * Color(x.toULong()), as ammpColorValue and borderStyle do, rather than with Color(Int).
     */
    fun toColorLong(color: Color2): Long {
        return Color(
            android.graphics.Color.argb(
                color.alpha.toFloat(),
                color.red.toFloat(),
                color.green.toFloat(),
                color.blue.toFloat()
            )
        ).value.toLong()
    }

    /**
     * 0.dp equals Compose's Dp.Hairline, which Modifier.border draws as a line one pixel wide
     * rather than leaving out. The colour is Gray900, taken through ammpColorValue.
     */
    fun defaultBackground(): BorderStroke {

        return BorderStroke(
            0.dp,
            ammpColorValue(AppColors.Gray900.color)
        )
    }

    /**
     * Picks the font by the token's ordinal, so the declaration order of FontFamilyToken's
     * constants decides which Font each token gets. Reordering the constants swaps fonts, and an
     * ordinal of 3 or more throws HttpStatusException.
     */
    fun fontFamilyFor(fontToken: FontFamilyToken): Font {
        return when (fontToken.ordinal) {
            0 -> Font(2131296259)
            1 -> Font(2131296258)
            2 -> Font(2131296260)
            else -> throw HttpStatusException(20)
        }
    }

    /**
     * A fixed style built from AppColors constants, so it is the same in light and dark mode. The
     * arguments are positional, so their order must match the TypographyStyle constructor.
     */
    fun defaultTextStyleConfig(): TypographyStyle {
        return TypographyStyle(
            FontFamilyToken.SourceSansRegular,
            14f,
            16f,
            0.21f,
            AppColors.Red900.color,
            AppColors.Transparent.color,
            true,
            false
        )
    }

    /** The same colour under the name the compiled Java contents call. */
    @JvmStatic
    @JvmName("colorOf")
    fun colorOf(ammpColor: Color2): Color = ammpColorValue(ammpColor)

    /**
     * Same conversion as toColorLong, as the Compose color that its packed bits stand for.
     */
    @JvmStatic
    @JvmName("ammpColorValue")
    fun ammpColorValue(
        ammpColor: Color2
    ): Color {
        // For example, a Color2 with every channel at 1 passes through argb as opaque white and
        // comes back as Compose's White.
        val colorVal = toColorLong(ammpColor)
        return Color(colorVal.toULong())
    }

    /**
     * Returns the same packed form as toColorLong. Digits that do not parse as hex become 0, yet
     * the digit count still picks the branch, so "#GG0000" gives opaque black. For example,
     * "#FF8000" has six digits: r = 255/255 = 1, g = 128/255 ≈ 0.502, b = 0, and alpha is 1.
     */
    fun parseHexColor(hex: String): Long {
        // Trimming first keeps surrounding whitespace out of both the emptiness check and the
        // digit count.
        val trimmed = hex.trim()
        if (trimmed.isEmpty()) {
            // All four components at zero pack to transparent black, so blank input yields a fully
            // transparent colour.
            return Color(0f, 0f, 0f, 0f).value.toLong()
        }

        // 1) Remove "0x" prefix if present
        val noPrefix = if (trimmed.startsWith("0x")) trimmed.substring(2) else trimmed

        // 2) Remove the '#' if present
        val hexDigits = noPrefix.replace("#", "")

        // 3) Parse the digits as a hexadecimal number
        val numVal = hexDigits.toLongOrNull(16) ?: 0L

        // For typical #AARRGGBB (8) or #RRGGBB (6)
        var r: Float
        var g: Float
        var b: Float
        // Alpha starts at 1, so among the parsed lengths only the eight-digit form takes alpha
        // from the input.
        var a = 1f

        // The length is counted after stripping, so "0x80FFFFFF" and "#80FFFFFF" both reach the
        // eight-digit branch. The "0x" check is case-sensitive, and replace removes '#' anywhere
        // in the string, not only at the start.
        when (hexDigits.length) {
            8 -> {
                // Eight digits are read as AARRGGBB; Long divided by Float gives a Float. For
                // "80FFFFFF", alpha = 0x80/255 ≈ 0.502, and red, green and blue are each 1.
                a = ((numVal shr 24) and 0xFF) / 255f
                r = ((numVal shr 16) and 0xFF) / 255f
                g = ((numVal shr 8) and 0xFF) / 255f
                b = (numVal and 0xFF) / 255f
            }

            // Six digits are read as RRGGBB, and alpha is fixed at 1.
            6 -> {
                r = ((numVal shr 16) and 0xFF) / 255f
                g = ((numVal shr 8) and 0xFF) / 255f
                b = (numVal and 0xFF) / 255f
                a = 1f
            }

            else -> {
                // fallback if length is something else
                r = 0f
                // Any other length, such as the three-digit shorthand "#FFF", gives opaque black
                // rather than an error. So does a 16-digit string, whose value is too large for
                // toLongOrNull and so reads as 0.
                g = 0f
                b = 0f
                a = 1f
            }
        }

        // Color(r, g, b, a) uses the sRGB space by default, and .value.toLong() gives the same
        // packed bits that toColorLong returns.
        return Color(r, g, b, a).value.toLong()
    }

    /**
     * Copies the size, line height and letter spacing as sp and wraps the single mapped Font in a
     * FontFamily. Colour, background and decoration stay at the TextStyle defaults, so callers
     * that need the token's colours use toColoredTextStyle.
     */
    fun TypographyStyle.toTextStyle(): TextStyle {
        return TextStyle(
            fontSize = this.fontSize.sp,
            lineHeight = this.lineHeight.sp,
            letterSpacing = this.letterSpacing.sp,
            fontFamily = FontFamily(
                listOf(
                    fontFamilyFor(
                        this.fontFamily
                    )
                )
            )
        )
    }

    /** The two conversions in the call form that the text helpers use. */
    @JvmName("textStyleOf")
    fun toTextStyle(style: TypographyStyle): TextStyle = style.toTextStyle()

    /**
     * The JvmName annotations are needed because an extension member on TypographyStyle compiles
     * to a JVM method that takes a TypographyStyle. That is the same signature as these plain
     * functions, and without distinct names the declarations would clash.
     */
    @JvmName("coloredTextStyleOf")
    fun toColoredTextStyle(style: TypographyStyle): TextStyle = style.toColoredTextStyle()

    /**
     * Both colours take the same toColorLong and ULong round trip as borderStyle. For example, a
     * token with isStrikethrough true and a transparent background yields line-through text in its
     * foreground colour over a transparent background.
     */
    fun TypographyStyle.toColoredTextStyle(): TextStyle {
        val foregroundColor = toColorLong(this.foregroundColor)
        val backgroundColor = toColorLong(this.backgroundColor)
        val decoration = if (this.isStrikethrough) {
            TextDecoration.LineThrough
        } else {
            TextDecoration.None
        }
        // Line height and letter spacing are read as sp too, so a letter spacing of 0.21 means
        // 0.21 sp, not a fraction of the font size.
        return TextStyle(
            color = Color(foregroundColor.toULong()),
            background = Color(backgroundColor.toULong()),
            fontSize = this.fontSize.sp,
            lineHeight = this.lineHeight.sp,
            letterSpacing = this.letterSpacing.sp,
            fontFamily = FontFamily(listOf(fontFamilyFor(this.fontFamily))),
            textDecoration = decoration
        )
    }

}
