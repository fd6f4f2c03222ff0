/*
 * Two overloads of a clickable fragrance chip: one stacks a subtitle over a label, the other an
 * image over a title. Both round their card with the shared cornerRadius and put the caller's
 * modifier and click handler on the inner column rather than on the card.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Shared by both overloads, so changing it reshapes every chip.
 */
val cornerRadius = 12.dp

/**
 * Text-only chip: the subtitle is drawn first, in the larger labelLarge style, with the label
 * beneath it in labelMedium.
 */
@Composable
fun FragranceChip(
    label: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    color: Int = 0,
    contentScale: ContentScale = ContentScale.Fit,
    onClick: () -> Unit
) {
    val pillShape = RoundedCornerShape(cornerRadius)
    Card(shape = pillShape) {
        // The caller's modifier and the click sit on the column, so any size or padding passed in
        // applies inside the card's rounded shape.
        Column(
            modifier = modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = subtitle, style = MaterialTheme.typography.labelLarge)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = label, style = MaterialTheme.typography.labelMedium)
        }
    }
}

/**
 * A chip with a fragrance's image above its title (the single image demo's form); an empty image URL leaves the image
 * empty.
 */
@Composable
fun FragranceChip(
    title: String,
    imageUrl: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Card(shape = RoundedCornerShape(cornerRadius)) {
        Column(
            modifier = modifier.clickable(onClick = onClick),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is fixed at 64dp tall here, whatever the caller's modifier asks of the
            // chip.
            app.theme.SourceImage(source = imageUrl, contentDescription = title, modifier = Modifier.height(64.dp))
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = title, style = MaterialTheme.typography.labelMedium)
        }
    }
}
