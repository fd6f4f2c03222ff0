package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import android.content.Context
import androidx.compose.ui.text.font.ResourceFont
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.currentComposer
import app.tokens.FontFamilyToken
import app.color.ThemeHolder
import app.support.AppText
import app.support.ProducerHelpers
import androidx.compose.ui.test.onNodeWithText
import app.support.DesignUtils
import app.tokens.AppColors
import app.store.Right
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DesignSystemTest {
    @get:Rule
    val compose = createComposeRule()

    private val holder = ThemeHolder().apply { themes = HashMap() }

    private fun startContainer() {
        loadKoinModules(module { single { holder } })
    }

    private class Provided(
        val colors: CustomColors,
        val typography: CustomTypography,
        val spacing: SpacingTokens,
        val borders: CustomBorder,
    )

    /** What DesignTheme provides to its content in light mode, then in dark mode. */
    private fun renderTheme(): List<Provided> {
        val provided = ArrayList<Provided>()
        compose.setContent {
            for (isDark in listOf(false, true)) {
                DesignSystem.DesignTheme(isDark = isDark) {
                    provided += Provided(
                        DesignSystem.textColorsLocal.current,
                        DesignSystem.typographyLocal.current,
                        DesignSystem.spacingLocal.current,
                        DesignSystem.borderLocal.current,
                    )
                }
            }
        }
        compose.waitForIdle()
        return provided
    }

    private fun stroke(width: Int, color: AppColors) =
        BorderStroke(width.dp, Color(DesignSystem.toColorLong(color.color).toULong()))

    @Test
    fun theThemeProvidesTheDefaultThemesTokensToItsContent() {
        startContainer()
        DesignUtils.registerDefaultTheme(holder)

        val modes = renderTheme()
        for (theme in modes) {
            assertEquals(AppColors.Gray900.color.argb, theme.colors.textDefault.argb)
            assertEquals(AppColors.Blue700.color.argb, theme.colors.textBrandDefault.argb)
            assertEquals(AppColors.White.color.argb, theme.colors.backgroundBase.argb)
            assertEquals(28f, theme.typography.heading1.fontSize)
            assertEquals(32f, theme.typography.heading1.lineHeight)
            assertEquals(16f, theme.spacing.spacing2)
            assertEquals(94f, theme.spacing.spacing10)
            // Borders take the colour of their family's token and the width of their weight.
            assertEquals(stroke(2, AppColors.Gray50), theme.borders.thinBorderLight)
            assertEquals(stroke(4, AppColors.Gray900), theme.borders.thickBorderBold)
        }
    }

    @Test
    fun screensReadTheThemesTokensUnderTheirRoleNames() {
        startContainer()
        DesignUtils.registerDefaultTheme(holder)
        val read = ArrayList<Any>()
        compose.setContent {
            DesignSystem.DesignTheme(isDark = false) {
                read.addAll(listOf(AppTheme.spacing.medium, ProducerHelpers.spacing(currentComposer).small))
                read.addAll(listOf(AppTheme.colors.textPrimary.argb, LocalAppColors.current.background.toColor))
                read.add(AppTheme.typography.body === DesignSystem.typographyLocal.current.mParagraph)
            }
        }
        compose.waitForIdle()
        val white = Color(DesignSystem.toColorLong(AppColors.White.color).toULong())
        assertEquals(listOf(16.dp, 8.dp, AppColors.Gray900.color.argb, white, true), read)
    }

    @Test
    fun registeringTheDefaultThemeAgainStoresItAgain() {
        startContainer()
        DesignUtils.registerDefaultTheme(holder)
        val first = holder.themes.getValue("MainTheme")
        DesignUtils.registerDefaultTheme(holder)
        assertEquals(first.schemes.keys, (holder.currentTheme() as Right).value.schemes.keys)
    }

    @Test
    fun eachOfTheThemesFontsLoads() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        for (font in FontFamilyToken.entries) {
            val id = (DesignSystem.fontFamilyFor(font) as ResourceFont).resId
            assertNotNull(font.name, ResourcesCompat.getFont(context, id))
        }
    }

    @Test
    fun themeTextTakesItsStylesCase() {
        startContainer()
        DesignUtils.registerDefaultTheme(holder)
        compose.setContent {
            DesignSystem.DesignTheme(isDark = false) {
                AppText.ShowText("Your rewards", style = AppTheme.typography.heading4)
                AppText.ShowText("Your bag", style = AppTheme.typography.body)
            }
        }
        compose.onNodeWithText("YOUR REWARDS").assertExists()
        compose.onNodeWithText("Your bag").assertExists()
    }

    @Test
    fun aMissingThemeGivesTheFallbackColoursStylesAndBorders() {
        startContainer()
        holder.currentThemeName = "MainTheme"

        val theme = renderTheme().first()
        assertEquals(AppColors.Gray900.color.argb, theme.colors.textBrandDefault.argb)
        assertEquals(14f, theme.typography.heading1.fontSize)
        assertEquals(AppColors.Gray900.color.argb, theme.typography.heading1.foregroundColor.argb)
        assertEquals(stroke(1, AppColors.Gray500), theme.borders.thickBorderDark)
    }

    @Test
    fun hexColoursParseWithOrWithoutAlphaAndPrefix() {
        fun argb(hex: String) = Color(DesignSystem.parseHexColor(hex).toULong())
        assertEquals(Color(1f, 0f, 0f, 0x80 / 255f), argb("#80FF0000"))
        assertEquals(Color(0f, 0f, 1f, 1f), argb("0x0000FF"))
        assertEquals(Color(0f, 0f, 0f, 0f), argb("  "))
        // Any other length is opaque black.
        assertEquals(Color(0f, 0f, 0f, 1f), argb("#FFF"))
    }
}
