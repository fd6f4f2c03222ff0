/*
 * A full-width, clickable card that shows MultipleOrderContent for the given config. It has
 * rounded corners and a translucent white container, and calls onMultipleOrderClick on tap.
 */
package app.birthday

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.colors.AppColors
import app.orders.PackageListingConfig
import app.theme.toColorLong

/**
 * A file-level value that code outside this file can also reach, since it is not private.
 */
val cornerRadius = 12.dp

@Composable
fun MultipleOrderButton(
    modifier: Modifier = Modifier,
    multipleOrderData: PackageListingConfig,
    onMultipleOrderClick: () -> Unit
) {
    // The card is always enabled, so taps register whatever the data holds.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = AppColors.WhiteAlpha80.value.toColorLong()),
        shape = RoundedCornerShape(cornerRadius),
        onClick = { onMultipleOrderClick() },
        enabled = true
    ) {
        MultipleOrderContent(multipleOrderData)
    }
}
