package ui.colors

import app.color.ColorSchemeMap
import app.color.ThemeHolder
import app.color.ThemeMode
import app.color.ThemeRegistry
import app.color.ThreadError
import app.tokens.AppColors
import app.tokens.ColorStyle
import app.tokens.ColorToken
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.Assert.assertThrows
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class ThemeColorResolverTest {

    /** A theme as the app registers it: one scheme per colour style, a light and a dark registry each. */
    private fun mainTheme(): ThemeHolder {
        val light = ThemeRegistry()
        light.putColor("TextDefault", AppColors.Gray900.color)
        val dark = ThemeRegistry()
        dark.putColor("TextDefault", AppColors.White.color)
        val scheme = ColorSchemeMap(HashMap())
        scheme.putScheme("TextColorStyle", light, dark)
        val holder = ThemeHolder()
        holder.themes = hashMapOf("MainTheme" to scheme)
        holder.currentThemeName = "MainTheme"
        return holder
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun resolvesTokenFromTheCurrentThemeInTheContainerForEachMode() {
        val holder = mainTheme()
        startKoin { modules(module { single { holder } }) }
        val resolver = ThemeColorResolver(1)

        assertSame(AppColors.Gray900.color, resolver.resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT))
        assertSame(AppColors.White.color, resolver.resolveColor(ColorToken.TextDefault, ThemeMode.DARK))
    }

    @Test
    fun missingColourSchemeOrThemeFallsBackToGray900() {
        val holder = mainTheme()
        val scheme = holder.themes.getValue("MainTheme")
        // A name the registry lacks, and a style with no scheme
        assertSame(AppColors.Gray900.value, ThemeColorResolver.lookupColor(scheme, ColorStyle.TextColorStyle, ColorToken.TextSubdued, ThemeMode.LIGHT))
        assertSame(AppColors.Gray900.value, ThemeColorResolver.lookupColor(scheme, ColorStyle.IconColorStyle, ColorToken.IconDefault, ThemeMode.LIGHT))

        holder.currentThemeName = "OtherTheme"
        startKoin { modules(module { single { holder } }) }
        assertSame(AppColors.Gray900.value, ThemeColorResolver(1).resolveColor(ColorToken.TextDefault, ThemeMode.LIGHT))
    }

    @Test
    fun registeringANameTwiceThrows() {
        val registry = ThemeRegistry()
        registry.putColor("TextDefault", AppColors.Gray900.color)
        assertThrows(ThreadError::class.java) { registry.putColor("TextDefault", AppColors.White.color) }
        val scheme = ColorSchemeMap(HashMap())
        scheme.putScheme("TextColorStyle", registry, registry)
        assertThrows(ThreadError::class.java) { scheme.putScheme("TextColorStyle", registry, registry) }
    }

    @Test
    fun colourChannelsAreReadFromArgb() {
        val channels = AppColors.GrayAlpha60.color
        assertEquals(0x99 / 255f, channels.alpha, 0f)
        assertEquals(0x1A / 255f, channels.red, 0f)
    }
}
