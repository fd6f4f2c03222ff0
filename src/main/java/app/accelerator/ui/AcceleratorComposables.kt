/*
 * Renders a scrollable list of accelerator cards and, for a tapped card, a bottom sheet with
 * details. PointsList lays out a header and a lazy list, composing one AcceleratorCard per item
 * and forwarding every callback to it unchanged. Each card picks its background, icon, status text
 * and status colour from the item's isActive and isFeatured flags, and keeps its own remembered
 * flag that opens ExpandedAcceleratorDialog. The dialog's onDismiss clears that flag, which
 * removes the sheet from composition on the next recomposition.
 */
package app.accelerator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose3.OverlayVisibility
import app.support.AppText
import app.support.BottomSheetComponent
import app.support.IconResources
import app.text.AppStrings
import app.theme.AppTheme
import app.theme.DesignSystem

/**
 * Shared corner radius for the card's rounded background shape.
 */
val AcceleratorCardCornerRadius = 12.dp

@Composable
fun AcceleratorCard(
    item: GridItemMeasure,
    onActivateMeltaTo: (GridItemMeasure, () -> Unit) -> Unit,
    updateAcceleratorStatus: (GridItemMeasure, Boolean) -> Unit,
    onDisplayToast: (String, Boolean) -> Unit,
    onDismissDrawer: () -> Unit,
    modifier: Modifier
) {
    // Per-card open flag, kept across recompositions. A click on the card sets it, and the
    // dialog's onDismiss clears it. While it is true, the card composes ExpandedAcceleratorDialog.
    val costumise = remember { mutableStateOf(false) }

    val feature = item.isFeatured
    val isActive = item.isActive

    // Active takes precedence over featured, so an item with both isActive and isFeatured true
    // gets the green background.
    val contentColor = if (isActive) {
        DesignSystem.ammpColorValue(AppColors.Green50.value)
    }
    else if (feature) {
        DesignSystem.ammpColorValue(AppColors.Gray50.value)
    }
    else {
        DesignSystem.ammpColorValue(AppColors.Gray50.value)
    }

    // drawable resource ids of the status icon
    val expression = if (isActive) 2131230871 else 2131231099

    // Modifiers apply outer to inner. Because background and clickable come before padding, the
    // colour and the tap target both cover the padded area, not just the content.
    Box(
        modifier = modifier
            .background(contentColor, RoundedCornerShape(AcceleratorCardCornerRadius))
            .clickable { costumise.value = true }
            .padding(AppTheme.spacing.large)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Because padding follows size, the extra-small top inset is taken out of the 20dp
                // box rather than added to it. The glyph shifts down while the icon's footprint
                // stays 20dp.
                Icon(
                    painter = IconResources.painter(expression),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(top = AppTheme.spacing.extraSmall),
                    tint = Color.White
                )
                Spacer(modifier = Modifier.width(AppTheme.spacing.medium))
                // weight(1f) gives this column whatever width is left after the leading icon, the
                // spacer and the trailing details icon are measured. That pushes the details icon
                // to the row's right edge.
                Column(modifier = Modifier.weight(1f)) {
                    AppText(
                        text = item.title,
                        style = AppTheme.typography.bodyStrong.copy(color = AppColors.Gray900.value),
                        textAlign = TextAlign.Left
                    )
                    // Uses the same precedence as the background: active first, then featured,
                    // then default.
                    val statusText = if (isActive) {
                        AppStrings.current.activeStatusText()
                    } else if (feature) {
                        AppStrings.current.featuredStatusText()
                    } else { AppStrings.current.defaultStatusText() }
                    // Follows the same three-way choice as the text. For example, a featured but
                    // inactive item shows the featured status text in pink.
                    val statusColor = if (isActive) {
                        AppColors.Green800.value
                    } else if (feature) {
                        AppColors.Pink600.value
                    } else AppColors.Gray500.value
                    Spacer(modifier = Modifier.height(AppTheme.spacing.small))
                    AppText(
                        text = statusText,
                        style = AppTheme.typography.label.copy(color = statusColor),
                        textAlign = TextAlign.Left
                    )
                }
                // drawable resource id of the details icon
                Icon(
                    painter = IconResources.painter(2131230876),
                    contentDescription = AppStrings.current.detailsIconDescription(),
                    modifier = Modifier
                        .size(AppTheme.spacing.medium)
                        .padding(top = AppTheme.spacing.extraSmall),
                    tint = DesignSystem.ammpColorValue(AppColors.Gray400.value)
                )
            }
        }
    }

    // The dialog is composed beside the Box rather than inside it, so it does not inherit the
    // card's padding or clip.
    if (costumise.value) {
        ExpandedAcceleratorDialog(
            item = item,
            onActivateMeltaTo = onActivateMeltaTo,
            updateAcceleratorStatus = updateAcceleratorStatus,
            onDismiss = { costumise.value = false },
            onDisplayToast = onDisplayToast,
            onDismissDrawer = onDismissDrawer
        )
    }
}

@Composable
fun PointsList(
    accelerators: List<GridItemMeasure>,
    onActivateMeltaTo: (GridItemMeasure, () -> Unit) -> Unit,
    updateAcceleratorStatus: (GridItemMeasure, Boolean) -> Unit,
    onDismissDrawer: () -> Unit,
    onDisplayToast: (String, Boolean) -> Unit,
    modifier: Modifier
) {
    // The header row comes first, and the lazy list below it gets the remaining height of this
    // full-size column.
    Column(modifier = modifier.fillMaxSize()) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.large),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(
                text = AppStrings.current.acceleratorsTitle(),
                modifier = Modifier.padding(top = AppTheme.spacing.extraLarge, bottom = AppTheme.spacing.medium),
                style = AppTheme.typography.headline.copy(color = AppTheme.colors.primaryText),
                textAlign = TextAlign.Left
            )
        }

        // The list scrolls on its own, with a medium gap between cards and the same horizontal
        // inset as the header.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            // No key is given, so each card's remembered open flag is tied to its index. A card
            // that leaves composition while scrolled away starts closed again. Every card gets a
            // fresh Modifier, so its styling comes only from AcceleratorCard.
            items(accelerators) { accelerator ->
                AcceleratorCard(
                    item = accelerator,
                    onActivateMeltaTo = onActivateMeltaTo,
                    updateAcceleratorStatus = updateAcceleratorStatus,
                    onDisplayToast = onDisplayToast,
                    onDismissDrawer = onDismissDrawer,
                    modifier = Modifier
                )
            }
        }
    }
}

@Composable
fun ExpandedAcceleratorDialog(
    item: GridItemMeasure,
    onActivateMeltaTo: (GridItemMeasure, () -> Unit) -> Unit,
    updateAcceleratorStatus: (GridItemMeasure, Boolean) -> Unit,
    onDismiss: () -> Unit,
    onDisplayToast: (String, Boolean) -> Unit,
    onDismissDrawer: () -> Unit
) {
    val supportext = remember { mutableStateOf(false) }

    // Both strings are read from AppStrings.current on each composition of the dialog, so they
    // follow the current string set.
    val title = AppStrings.current.detailsTitle()
    val description = AppStrings.current.detailsDescription()

    // Arguments are positional: the sheet is shown expanded with the content lambda, and onDismiss
    // is handed straight through. In AcceleratorCard, onDismiss clears the flag that keeps this
    // composable in composition.
    BottomSheetComponent(
        OverlayVisibility.EXPANDED,
        {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // The title is stacked above the description, and both take the default text
                // style.
                Column(
                    modifier = Modifier
                ) {
                    AppText(
                        text = title,
                    )
                    AppText(
                        text = description,
                    )
                }
            }
        },
        onDismiss,
        true
    )
}
