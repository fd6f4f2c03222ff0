package app.borders

import app.color.Color2
import app.color.ColorSchemeMap
import app.color.ThemeHolder
import app.color.ThemeMode
import app.tokens.ColorStyle
import app.tokens.ColorToken
import registry.ContainerRegistry
import ui.colors.ThemeColorResolver

/**
 * Border colours of the current theme: the running container's ThemeHolder, looked up when first
 * read, and a border token's colour from a theme's border scheme.
 */
class BorderColorResolver {
    val themeHolder: Lazy<ThemeHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ContainerRegistry.current().get(ThemeHolder::class.java) as ThemeHolder
    }

    companion object {
        /** The colour of [token] in the border scheme of [scheme] for [mode]; Gray900 when missing. */
        fun resolve(scheme: ColorSchemeMap, token: ColorToken, mode: ThemeMode): Color2 =
            ThemeColorResolver.lookupColor(scheme, ColorStyle.BorderColorStyle, token, mode)
    }
}
