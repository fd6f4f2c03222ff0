/*
 * Builds a scrollable order summary screen from top to bottom: a close button, a header title and
 * description, a divider, a section title and a text with links. All texts come from the current
 * localized strings, and spacing, typography and colours come from the shared theme helpers. A
 * close tap is forwarded to the navigator and a link tap to the delegate. The composable keeps no
 * state of its own apart from its scroll position.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colorutils.toComposeColor
import app.navigation.ComponentDelegate
import localization.AppStrings
import navigation.OrderSummaryNavigator
import app.support.AppText
import uikit.HyperlinkText
import app.support.ProducerHelpers

/**
 * Thickness of the line that separates the header from the section below it.
 */
val dividerThickness = 1.dp

@Composable
fun OrderSummary(
    orderSummary: OrderSummaryNavigator,
    delegate: ComponentDelegate,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so its constraints sit outside the fill and the
    // scroll. The background comes after the scroll, so it is applied to the scrolling content
    // rather than to the fixed viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(toComposeColor(ProducerHelpers.colors().backgroundPrimary))
    ) {
        // A full-width row keeps the close button at the start edge.
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The click only asks the navigator to close. The screen does not remove itself.
            IconButton(
                modifier = Modifier.padding(
                    top = ProducerHelpers.dimensions().spacingL,
                    bottom = ProducerHelpers.dimensions().spacingXl
                ),
                onClick = { orderSummary.close() }
            ) {
                // No content description is given, so accessibility services get no text for this
                // icon.
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }

        AppText(
            text = AppStrings.current().headerTitle(),
            style = ProducerHelpers.typography().headline,
            modifier = Modifier.padding(horizontal = ProducerHelpers.dimensions().spacingM),
            textAlign = TextAlign.Start
        )
        // Vertical and horizontal padding add up, so the text is inset on all four sides.
        AppText(
            text = AppStrings.current().headerDescription(),
            style = ProducerHelpers.typography().body,
            modifier = Modifier
                .padding(
                    top = ProducerHelpers.dimensions().spacingXl,
                    bottom = ProducerHelpers.dimensions().spacingXxl
                )
                .padding(horizontal = ProducerHelpers.dimensions().spacingM)
        )
        // The divider uses the same horizontal inset as the texts, so its ends line up with their
        // edges.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = ProducerHelpers.dimensions().spacingM),
            thickness = dividerThickness,
            color = toComposeColor(ProducerHelpers.colors().divider)
        )
        // The top padding here and the description's bottom padding of spacingXxl leave the
        // divider centred in a large gap.
        AppText(
            text = AppStrings.current().sectionTitle(),
            style = ProducerHelpers.typography().title,
            modifier = Modifier
                .padding(horizontal = ProducerHelpers.dimensions().spacingM)
                .padding(top = ProducerHelpers.dimensions().spacingXxl),
            textAlign = TextAlign.Start
        )

        // The target of each tapped link is passed to delegate.openAddress as it is, with no check
        // made here.
        HyperlinkText(
            text = AppStrings.current().sectionLink(),
            style = ProducerHelpers.typography().body,
            modifier = Modifier
                .padding(
                    top = ProducerHelpers.dimensions().spacingM,
                    bottom = ProducerHelpers.dimensions().spacingXxl
                )
                .padding(horizontal = ProducerHelpers.dimensions().spacingM),
            onLinkClick = { link -> delegate.openAddress(link) }
        )
    }
}
