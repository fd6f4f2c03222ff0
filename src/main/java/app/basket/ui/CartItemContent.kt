/*
 * Supplies ready-made composable pieces for a basket screen: one lambda turns a key into a
 * localized label, one draws a created event's image, and the rest are LazyItemScope blocks that a
 * lazy list can emit as spacers or styled text rows. Each text row reads its string from
 * LocalAppStrings and its type, colour and padding from composition locals at the moment it
 * composes, so the values follow the current theme and locale. The object holds no state, and the
 * blocks need no particular call order.
 */
package app.basket.ui

import app.bag.ViewModelCommand
import app.component3.CreatedEvent
import app.strings.LocalAppStrings
import app.support.AppText
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.util.ImageDisplay
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import brush.ButtonModifier

object CartItemContent {

    /**
     * Maps the given key through labelFor on the current strings and returns the resulting text
     * rather than drawing anything, so callers can pass it wherever a composable key-to-string
     * function is expected.
     */
    val titleItem: @Composable (String) -> String = {
        LocalAppStrings.current().labelFor(it)
    }

    /**
     * Wraps the event's image in a plain Box with no size or padding of its own, so the image
     * decides the space it takes.
     */
    val childContentItem: @Composable (CreatedEvent) -> Unit = { child ->
        Box(Modifier) {
            // The cast throws ClassCastException unless the event's instance is a
            // ViewModelCommand.
            ImageDisplay(child.instance as ViewModelCommand)
        }
    }

    /**
     * Vertical gap of the theme's huge spacing, the largest gap among the spacer blocks here.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(DesignSystem.spacingLocal.current.huge))
    }

    /**
     * Shows the section title as heading2 in the default text colour, leaving medium space below
     * it.
     */
    val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.sectionTitle,
            style = DesignSystem.typographyLocal.current.heading2.copy(
                foregroundColor = DesignSystem.textColorsLocal.current.textDefault
            ),
            modifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.medium)
        )
    }

    /**
     * Despite its name this block draws text, the section subtitle, in sUIReg style with small
     * space below.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.sectionSubtitle,
            style = DesignSystem.typographyLocal.current.sUIReg.copy(
                foregroundColor = DesignSystem.textColorsLocal.current.textDefault
            ),
            modifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.small)
        )
    }

    /**
     * Takes its caption style, colour and padding from the ProducerHelpers accessors instead of
     * DesignSystem, and pads both above (large) and below (small).
     */
    val priceItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.sectionDescription,
            style = ProducerHelpers.currentLocalClock().caption.copy(
                foregroundColor = ProducerHelpers.currentLocalLocale().textDefault
            ),
            modifier = Modifier.padding(
                top = ProducerHelpers.currentLocalDensity().large,
                bottom = ProducerHelpers.currentLocalDensity().small
            )
        )
    }

    /**
     * Unlike the other text rows, keeps the style's own colour because it does not copy the style
     * with a foreground colour.
     */
    val summaryItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.sectionNote,
            style = DesignSystem.typographyLocal.current.sUIReg,
            modifier = Modifier.padding(bottom = DesignSystem.spacingLocal.current.small)
        )
    }

    /**
     * Vertical gap of the theme's medium spacing.
     */
    val totalItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(DesignSystem.spacingLocal.current.medium))
    }

    /**
     * Header row in body2 forced to 16 sp and not uppercased, indented by small spacing and set
     * apart by extra-large top padding; actionItem differs only in showing the secondary header.
     */
    val footerItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.primaryHeader,
            style = ProducerHelpers.currentLocalClock().body2.copy(
                fontSize = 16.0f,
                foregroundColor = ProducerHelpers.currentLocalLocale().textDefault,
                allUppercase = false
            ),
            modifier = Modifier.padding(
                top = ProducerHelpers.currentLocalDensity().extraLarge,
                start = ProducerHelpers.currentLocalDensity().small,
                bottom = ProducerHelpers.currentLocalDensity().small
            ),
            modifier_ = ButtonModifier(default = 1)
        )
    }

    /**
     * Identical to footerItem apart from the string it shows.
     */
    val actionItem: @Composable LazyItemScope.() -> Unit = {
        val strings = LocalAppStrings.current()
        AppText(
            text = strings.secondaryHeader,
            style = ProducerHelpers.currentLocalClock().body2.copy(
                fontSize = 16.0f,
                foregroundColor = ProducerHelpers.currentLocalLocale().textDefault,
                allUppercase = false
            ),
            modifier = Modifier.padding(
                top = ProducerHelpers.currentLocalDensity().extraLarge,
                start = ProducerHelpers.currentLocalDensity().small,
                bottom = ProducerHelpers.currentLocalDensity().small
            ),
            modifier_ = ButtonModifier(default = 1)
        )
    }
}
