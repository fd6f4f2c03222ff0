/*
 * Turns a design color token into a concrete Color2 for a given ThemeMode, using the current theme
 * of a ThemeHolder that is fetched lazily from the container registry. resolveColor reads the
 * theme and chooses a ColorStyle group from the token. It then hands off to lookupColor, which
 * first asks the theme's ColorSchemeMap for that group's scheme in the mode, then asks that scheme
 * for the token by name. A Left result at any of these steps yields AppColors.Gray900. Tokens not
 * listed, and results that are neither Right nor Left, throw HttpStatusException(20). The single
 * value field also backs describe and valueFor.
 */
package ui.colors

import app.color.Color2
import app.color.ColorSchemeMap
import app.color.ThemeHolder
import app.color.ThemeMode
import app.store.Left
import app.store.Right
import app.ui.root.HttpStatusException
import container.Container
import errors.ErrorDescriber
import io.ValueSource
import lookup.LookupContext
import palette.AppColors
import app.tokens.ColorStyle
import app.tokens.ColorToken
import registry.ContainerRegistry

/**
 * Holds one value fixed at construction and exposes it unchanged through valueFor. resolveColor
 * has a precondition: value must be a Lazy whose value is a ThemeHolder. The Int constructor
 * builds that for any kind but 3; the Any? constructor only meets it if the caller passes such a
 * Lazy.
 */
class ThemeColorResolver : ContainerComponent, ErrorDescriber, ValueSource {
    /**
     * The only state of an instance and never reassigned. resolveColor casts it to Lazy, describe
     * interpolates it into a message, and valueFor returns it as is.
     */
    val value: Any?

    constructor(value: Any?) {
        // Stores the argument without any check, null included; resolveColor is only usable when
        // this is a Lazy holding a ThemeHolder.
        this.value = value
    }

    // Kind 3 holds a fresh plain object; any other kind holds a lazily resolved ThemeHolder.
    constructor(kind: Int) {
        // The lazy block does not run here, so the container is first consulted on the first
        // resolveColor call. SYNCHRONIZED makes concurrent first calls run the lookup once and
        // share the same holder. For example, kinds 0, 1 or -7 all give the Lazy, and only 3 gives
        // the plain object.
        value = when (kind) {
            // Each kind-3 instance gets its own new Any, so two such instances never hold equal
            // values.
            3 -> Any()
            else -> lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getContainer().get(ThemeHolder::class.java) }
        }
    }

    /** The lazily resolved ThemeHolder that every kind but 3 holds. */
    val holder: Lazy<*>
        get() = value as Lazy<*>

    /**
     * Asks ContainerRegistry for its current container on every call, with no caching here. The
     * lazy built by the Int constructor calls this on first access, so a current container must
     * exist by the first resolveColor call.
     */
    override fun getContainer(): Container {
        return ContainerRegistry.current()
    }

    /**
     * Calls currentTheme() on every call, while the Lazy only caches the holder itself, so a
     * change of theme inside the holder shows up on the next call. On Right, the token picks its
     * ColorStyle and the lookup goes to lookupColor with the theme's ColorSchemeMap. For example,
     * TextSubtle with mode M becomes lookupColor(theme, TextColorStyle, TextSubtle, M). On Left,
     * Gray900 is returned for every token.
     */
    fun resolveColor(colorEnum: ColorToken, colorScheme: ThemeMode): Color2 {
        // Reading .value is what triggers the lazy container lookup on the first call. Both casts
        // require value to be a Lazy and its content to be a ThemeHolder.
        return when (val currentTheme = ((value as Lazy<*>).value as ThemeHolder).currentTheme()) {
            is Right -> {
                // Each listed token is mapped to the style named by its prefix: Text to
                // TextColorStyle, Icon to IconColorStyle, Background to BackgroundColorStyle,
                // Border to BorderColorStyle and Images to ImageColorStyle. The token itself is
                // passed through unchanged. A new token needs a branch here, or it reaches the
                // else below and throws.
                when (colorEnum) {
                    ColorToken.TextDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextDefault, colorScheme)
                    ColorToken.TextSubdued -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextSubdued, colorScheme)
                    ColorToken.TextSubtle -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextSubtle, colorScheme)
                    ColorToken.TextPlaceholder -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextPlaceholder, colorScheme)
                    ColorToken.TextDisabled -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextDisabled, colorScheme)
                    ColorToken.TextInverted -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextInverted, colorScheme)

                    ColorToken.TextBrandDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextBrandDefault, colorScheme)
                    ColorToken.TextBrandPressed -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextBrandPressed, colorScheme)

                    ColorToken.TextAccentDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextAccentDefault, colorScheme)
                    ColorToken.TextAccentPressed -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextAccentPressed, colorScheme)

                    ColorToken.TextDangerDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextDangerDefault, colorScheme)
                    ColorToken.TextDangerPressed -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextDangerPressed, colorScheme)

                    ColorToken.TextSuccessDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextSuccessDefault, colorScheme)
                    ColorToken.TextSuccessPressed -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextSuccessPressed, colorScheme)

                    ColorToken.TextInformationDefault -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextInformationDefault, colorScheme)
                    ColorToken.TextInformationPressed -> lookupColor(currentTheme.value, ColorStyle.TextColorStyle, ColorToken.TextInformationPressed, colorScheme)

                    // Icon tokens add Minimal variants, and they resolve through the same two-step
                    // lookup as the text tokens.
                    ColorToken.IconDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconDefault, colorScheme)
                    ColorToken.IconSubtle -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconSubtle, colorScheme)
                    ColorToken.IconSubdued -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconSubdued, colorScheme)
                    ColorToken.IconDisabled -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconDisabled, colorScheme)
                    ColorToken.IconInverted -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconInverted, colorScheme)

                    ColorToken.IconBrandMinimal -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconBrandMinimal, colorScheme)
                    ColorToken.IconBrandDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconBrandDefault, colorScheme)
                    ColorToken.IconBrandPressed -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconBrandPressed, colorScheme)

                    ColorToken.IconAccentMinimal -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconAccentMinimal, colorScheme)
                    ColorToken.IconAccentDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconAccentDefault, colorScheme)
                    ColorToken.IconAccentPressed -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconAccentPressed, colorScheme)

                    ColorToken.IconDangerMinimal -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconDangerMinimal, colorScheme)
                    ColorToken.IconDangerDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconDangerDefault, colorScheme)
                    ColorToken.IconDangerPressed -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconDangerPressed, colorScheme)

                    ColorToken.IconSuccessMinimal -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconSuccessMinimal, colorScheme)
                    ColorToken.IconSuccessDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconSuccessDefault, colorScheme)
                    ColorToken.IconSuccessPressed -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconSuccessPressed, colorScheme)

                    ColorToken.IconInformationMinimal -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconInformationMinimal, colorScheme)
                    ColorToken.IconInformationDefault -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconInformationDefault, colorScheme)
                    ColorToken.IconInformationPressed -> lookupColor(currentTheme.value, ColorStyle.IconColorStyle, ColorToken.IconInformationPressed, colorScheme)

                    // BackgroundTransparent, the overlays and the Vivid variants are all read from
                    // the theme's scheme like the rest, with none hard-coded here.
                    ColorToken.BackgroundBase -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundBase, colorScheme)
                    ColorToken.BackgroundDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDefault, colorScheme)
                    ColorToken.BackgroundModerate -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundModerate, colorScheme)
                    ColorToken.BackgroundDisable -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDisable, colorScheme)

                    ColorToken.BackgroundInvertedDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInvertedDefault, colorScheme)
                    ColorToken.BackgroundInvertedPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInvertedPressed, colorScheme)

                    ColorToken.BackgroundBrandMinimal -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundBrandMinimal, colorScheme)
                    ColorToken.BackgroundBrandVivid -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundBrandVivid, colorScheme)
                    ColorToken.BackgroundBrandDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundBrandDefault, colorScheme)
                    ColorToken.BackgroundBrandPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundBrandPressed, colorScheme)

                    ColorToken.BackgroundAccentMinimal -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundAccentMinimal, colorScheme)
                    ColorToken.BackgroundAccentVivid -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundAccentVivid, colorScheme)
                    ColorToken.BackgroundAccentDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundAccentDefault, colorScheme)
                    ColorToken.BackgroundAccentPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundAccentPressed, colorScheme)

                    ColorToken.BackgroundDangerMinimal -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDangerMinimal, colorScheme)
                    ColorToken.BackgroundDangerVivid -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDangerVivid, colorScheme)
                    ColorToken.BackgroundDangerDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDangerDefault, colorScheme)
                    ColorToken.BackgroundDangerPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundDangerPressed, colorScheme)

                    ColorToken.BackgroundSuccessMinimal -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundSuccessMinimal, colorScheme)
                    ColorToken.BackgroundSuccessVivid -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundSuccessVivid, colorScheme)
                    ColorToken.BackgroundSuccessDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundSuccessDefault, colorScheme)
                    ColorToken.BackgroundSuccessPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundSuccessPressed, colorScheme)

                    ColorToken.BackgroundInformationMinimal -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInformationMinimal, colorScheme)
                    ColorToken.BackgroundInformationVivid -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInformationVivid, colorScheme)
                    ColorToken.BackgroundInformationDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInformationDefault, colorScheme)
                    ColorToken.BackgroundInformationPressed -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundInformationPressed, colorScheme)

                    ColorToken.BackgroundOverlayDefault -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundOverlayDefault, colorScheme)
                    ColorToken.BackgroundOverlayLoading -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundOverlayLoading, colorScheme)

                    ColorToken.BackgroundTransparent -> lookupColor(currentTheme.value, ColorStyle.BackgroundColorStyle, ColorToken.BackgroundTransparent, colorScheme)

                    // Border tokens use BorderColorStyle; only some families have both Vivid and
                    // Default entries, and BorderFeedbackWarning stands alone.
                    ColorToken.BorderDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderDefault, colorScheme)
                    ColorToken.BorderPrimary -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderPrimary, colorScheme)
                    ColorToken.BorderModerate -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderModerate, colorScheme)
                    ColorToken.BorderStrong -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderStrong, colorScheme)
                    ColorToken.BorderInput -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderInput, colorScheme)
                    ColorToken.BorderBold -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderBold, colorScheme)
                    ColorToken.BorderNegative -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderNegative, colorScheme)

                    ColorToken.BorderBrandVivid -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderBrandVivid, colorScheme)
                    ColorToken.BorderBrandDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderBrandDefault, colorScheme)

                    ColorToken.BorderAccentVivid -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderAccentVivid, colorScheme)
                    ColorToken.BorderAccentDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderAccentDefault, colorScheme)

                    ColorToken.BorderSuccessVivid -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderSuccessVivid, colorScheme)
                    ColorToken.BorderSuccessDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderSuccessDefault, colorScheme)

                    ColorToken.BorderDangerVivid -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderDangerVivid, colorScheme)
                    ColorToken.BorderDangerDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderDangerDefault, colorScheme)

                    ColorToken.BorderInformationVivid -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderInformationVivid, colorScheme)
                    ColorToken.BorderInformationDefault -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderInformationDefault, colorScheme)

                    ColorToken.BorderFeedbackWarning -> lookupColor(currentTheme.value, ColorStyle.BorderColorStyle, ColorToken.BorderFeedbackWarning, colorScheme)

                    // These tokens carry the Images prefix but are looked up under
                    // ImageColorStyle.
                    ColorToken.ImagesGinghamLight -> lookupColor(currentTheme.value, ColorStyle.ImageColorStyle, ColorToken.ImagesGinghamLight, colorScheme)
                    ColorToken.ImagesGinghamMedium -> lookupColor(currentTheme.value, ColorStyle.ImageColorStyle, ColorToken.ImagesGinghamMedium, colorScheme)
                    else -> {
                        // A token with no branch above throws rather than falling back to Gray900.
                        // An unmapped token therefore fails, while a token missing from the scheme
                        // quietly gets the fallback.
                        throw HttpStatusException(20)
                    }
                }
            }
            is Left -> {
                // A Left theme skips the scheme lookup entirely, and every token resolves to the
                // same Gray900 color.
                AppColors.Gray900.value
            }
            else -> {
                // Reached only if currentTheme() returns something that is neither Right nor Left.
                throw HttpStatusException(20)
            }
        }
    }

    /**
     * The message embeds value's toString. For kind 3 that is Any's default text. For the lazy
     * kinds, Kotlin's lazy reports that it is not initialized until the first resolveColor call,
     * and reading it here does not start the lookup.
     */
    override fun describe(): String {
        return "attempted to overwrite the existing value '$value'"
    }

    /**
     * The context is ignored, so every lookup gets the same value. For lazy kinds this is the Lazy
     * wrapper, not the ThemeHolder.
     */
    override fun valueFor(context: LookupContext): Any? {
        return value
    }

    companion object {
        /**
         * JvmStatic lets Java call this as a static method of the class, and it needs no instance
         * or container. Both steps are keyed by name strings: first the style's name with the
         * mode, then the token's name. Renaming a ColorStyle or ColorToken member therefore
         * changes the key it is looked up by. For example, (scheme, BorderColorStyle, BorderInput,
         * M) asks for the BorderColorStyle scheme in M, then for BorderInput within it.
         */
        @JvmStatic
        fun lookupColor(colorScheme: ColorSchemeMap, colorStyle: ColorStyle, colorEnum: ColorToken, colorSortOrder: ThemeMode): Color2 {
            // The ThemeMode passed as colorSortOrder chooses which scheme of the style is
            // returned.
            return when (val colorRange = colorScheme.resolveScheme(colorStyle.name, colorSortOrder)) {
                is Right -> {
                    // Only reached once a scheme exists for this style and mode, so a Left below
                    // means only this token is absent.
                    when (val colorFromScheme = colorRange.value.getColor(colorEnum.name)) {
                        is Right -> {
                            // The theme's own color, which is the only path that returns something
                            // other than Gray900.
                            colorFromScheme.value
                        }
                        is Left -> {
                            // A token missing from an existing scheme gets the same fallback as a
                            // missing theme.
                            AppColors.Gray900.value
                        }
                        else -> {
                            // Neither Right nor Left from getColor ends in the same exception as
                            // an unmapped token.
                            throw HttpStatusException(20)
                        }
                    }
                }
                is Left -> {
                    // No scheme for this style and mode means Gray900 for every token in the
                    // group, whatever the token is.
                    AppColors.Gray900.value
                }
                else -> {
                    // Neither Right nor Left from resolveScheme also throws, so callers see one
                    // exception type for all unexpected results.
                    throw HttpStatusException(20)
                }
            }
        }
    }
}
