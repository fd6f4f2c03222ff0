package app.ui6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.color.ThemeHolder
import app.support.DesignUtils
import app.theme.DesignSystem
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugScreenContentTest {
    @get:Rule
    val compose = createComposeRule()

    /** The debug screen's keyed lambdas (the Java key classes) draw their Kotlin content in the theme. */
    @Test
    fun theDebugScreensKeyedContentDrawsItsTextsAndButtons() {
        val holder = ThemeHolder().apply { themes = HashMap() }
        loadKoinModules(module { single { holder } })
        DesignUtils.registerDefaultTheme(holder)
        compose.setContent {
            DesignSystem.DesignTheme(isDark = false) {
                ViewKeys.KEY.invoke(PaddingValues(), currentComposer as Composer, 0)
                Row { ListLambdaKeys.cachedKeyF.invoke(this, currentComposer, 0) }
            }
        }
        compose.onNodeWithText("Debug Menu").assertExists()
        compose.onNodeWithText("Create Basket If Needed").assertExists()
        compose.onNodeWithText("Continue").performClick()
    }
}
