package app.util

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.color.ThemeHolder
import app.support.DesignUtils
import app.theme.DesignSystem
import com.google.common.collect.HashMultiset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {
    @get:Rule
    val compose = createComposeRule()

    /** The image carousel demo lists its image paths in a scrolling row. */
    @Test
    fun imageCarouselShowsItsImagePaths() {
        val holder = ThemeHolder().apply { themes = HashMap() }
        loadKoinModules(module { single { holder } })
        DesignUtils.registerDefaultTheme(holder)
        compose.setContent { DesignSystem.DesignTheme(isDark = false) { ComposeHelpers.ImageCarousel() } }

        compose.onNodeWithText("/images/shopapp/38861638-48b8-4d5e-84e9/blockTemplate.jpg").assertExists()
    }

    /** A multiset removes each of its distinct elements once; a larger set is probed element by element. */
    @Test
    fun removeAllFromTakesOutEveryElementNamed() {
        val target = mutableSetOf<Any?>("a", "b", "c")
        assertTrue(ComposeHelpers.removeAllFrom(target, HashMultiset.create(listOf("a", "a", "x"))))
        assertEquals(setOf("b", "c"), target)

        assertTrue(ComposeHelpers.removeAllFrom(target, setOf("b", "y", "z")))
        assertEquals(setOf("c"), target)
        assertFalse(ComposeHelpers.removeAllFrom(target, listOf("q")))
    }
}
