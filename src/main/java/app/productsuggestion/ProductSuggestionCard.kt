/*
 * Draws one product suggestion as a full-width divider over a row holding an optional image and a
 * column with the product name and type. A tap on the row or on the image calls onTapGesture with
 * this suggestion, and the row shows no press indication. A long press on the image writes the
 * product name into a remembered label that submitText receives together with
 * LocalizedTextMapper.instance. The image, the name and the type are each left out when their data
 * is missing or empty.
 */
package app.productsuggestion

import app.catalog.ProductSuggestion

import app.home.compose.SourceImage
import app.support.AppText
import app.support.submitText
import app.support.ProducerHelpers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.theme.DesignSystem

/**
 * Image width; the image is 78dp wide by 96dp tall.
 */
val cardWidth = 78.dp
/**
 * Used as both the image height and the text box height, so the text column centres inside the
 * same 96dp band as the image.
 */
val spacing = 96.dp
/**
 * Thickness of the divider drawn above each card.
 */
val separatorHeight = 1.dp

// A separator line followed by a tappable row with the product image, name and type.
@Composable
internal fun ProductSuggestionCard(
    productSuggestion: ProductSuggestion,
    modifier: Modifier,
    onTapGesture: (ProductSuggestion) -> Unit
) {
    Column {
        // The caller's modifier is applied only to this divider, not to the clickable row.
        Spacer(
            modifier.fillMaxWidth().height(separatorHeight)
                .background(DesignSystem.toColor(ProducerHelpers.colors.divider), RectangleShape)
        )
        // Keyed on onTapGesture and productSuggestion, so a new lambda is created only when one of
        // them changes.
        val onClick = remember(onTapGesture, productSuggestion) { { onTapGesture(productSuggestion) } }
        // Row and image both read onClick through this, so they always call the latest lambda.
        val currentOnClick by rememberUpdatedState(onClick)
        Row(
            modifier = Modifier
                .padding(vertical = ProducerHelpers.spacing.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = currentOnClick
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val image = productSuggestion.image
            val imageUrl = image?.url
            // With no image or no URL, neither the image nor the label state is created, and the
            // text column starts at the row's left edge plus its padding.
            if (imageUrl != null) {
                // Starts empty. The long press below sets it to the product name, and submitText
                // (RewardCards.kt) copies it.
                val label = remember { mutableStateOf("") }
                // Runs on each composition of this branch, passing the label state and the
                // localizing lambda.
                submitText(label, LocalizedTextMapper.instance)
                // image cannot be null inside this branch, so image?.title is just the title;
                // ContentScale.Fit fits the whole picture inside the 78 by 96dp box while keeping
                // its aspect ratio.
                SourceImage(
                    imageUrl,
                    image?.title,
                    Modifier.size(cardWidth, spacing).combinedClickable(
                        onLongClick = remember(productSuggestion) { { label.value = productSuggestion.name } },
                        onClick = currentOnClick
                    ),
                    contentScale = ContentScale.Fit
                )
            }
            // fillMaxWidth takes whatever width the image leaves in the row.
            Box(modifier = Modifier.fillMaxWidth().height(spacing)) {
                Column(
                    modifier = Modifier.padding(start = ProducerHelpers.spacing.medium).fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // An empty name draws nothing; if both name and type are empty, the 96dp box
                    // stays blank.
                    if (productSuggestion.name.isNotEmpty()) {
                        AppText(
                            text = productSuggestion.name,
                            style = ProducerHelpers.typography.title.copy(color = ProducerHelpers.colors.textPrimary)
                        )
                    }
                    // Same empty check as the name, but drawn in the body style rather than the
                    // title style.
                    if (productSuggestion.productType.isNotEmpty()) {
                        AppText(
                            text = productSuggestion.productType,
                            style = ProducerHelpers.typography.body.copy(color = ProducerHelpers.colors.textPrimary)
                        )
                    }
                }
            }
        }
    }
}
