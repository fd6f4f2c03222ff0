/*
 * Renders one pickup contact as a bordered, tappable card: the full name with an edit action, then
 * the email, then the phone number. Selection changes only the border, which is brand-vivid and
 * 2dp when selected and moderate and 1dp otherwise. Tapping the card passes the contact to
 * onClick. The edit button calls onEditClick with no argument, so the caller must already know
 * which contact it belongs to.
 */
@file:JvmName("ContactItem")

package app.contact.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import checkout.pickupinfo.PickupContactDetails
import app.support.AppText
import app.support.ProducerHelpers
import app.theme.DesignSystem
import app.text.AppStrings
import buttons.TextActionButton

// Descriptive constants
private val cornerRadius = 12.dp
private val unselectedBorderWidth = 1.dp
/**
 * The selected width is double the unselected one, so the chosen card stands out by weight as well
 * as by color.
 */
private val selectedBorderWidth = 2.dp

@Composable
fun ContactRow(
    modifier: Modifier = Modifier,
    contact: PickupContactDetails,
    selected: Boolean,
    onClick: (PickupContactDetails) -> Unit,
    onEditClick: () -> Unit
) {
    // Both the color and the width come from the same selected flag, so the two always change
    // together.
    val borderColor = if (selected) {
        DesignSystem.toColor(DesignSystem.palette.borderBrandVivid)
    } else {
        DesignSystem.toColor(DesignSystem.palette.borderModerate)
    }
    val borderSize = if (selected) selectedBorderWidth else unselectedBorderWidth
    val borderStyle = BorderStroke(width = borderSize, brush = SolidColor(borderColor))

    // Bottom padding comes before border and clickable, so the gap between stacked cards is
    // outside the border and does not respond to taps.
    Box(
        modifier = modifier
            .padding(bottom = ProducerHelpers.spacing().small)
            .border(borderStyle, RoundedCornerShape(cornerRadius))
            // Clickable without a ripple indication
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The whole card reports the contact itself, which lets one callback serve a list
                // of rows.
                onClick(contact)
            }
    ) {
        Column(
            Modifier.padding(
                ProducerHelpers.spacing().large)
        ) {
            // First row: Name and edit action
            Row(verticalAlignment = Alignment.CenterVertically) {
                // First and last name are joined with a space, so an empty part leaves a stray
                // leading or trailing space. weight(1f) pushes the edit button to the end of the
                // row.
                AppText(
                    "${contact.firstName} ${contact.lastName}",
                    modifier = Modifier.weight(1f),
                    style = ProducerHelpers.typography().bodyEmphasis.copy(color = ProducerHelpers.colors().contentPrimary)
                )
                // Edit action
                TextActionButton(
                    text = AppStrings.edit(),
                    isLoading = false,
                    onClick = { onEditClick() }
                )
            }

            // Second row: Email
            AppText(
                contact.email,
                style = ProducerHelpers.typography().body.copy(color = ProducerHelpers.colors().contentPrimary),
                modifier = Modifier.padding(top = ProducerHelpers.spacing().extraSmall)
            )
            // Third row: Phone Number
            AppText(
                contact.phoneNumber,
                style = ProducerHelpers.typography().body.copy(color = ProducerHelpers.colors().contentPrimary)
            )
        }
    }
}
