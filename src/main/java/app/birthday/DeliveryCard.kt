/*
 * Shows delivery data in a full-width rounded card until the card's content hides it. The
 * visibility flag lives in this composable, and the content gets it so that it can set it to
 * false.
 */
package app.birthday

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.cards.DeliveryCardContent
import app.cards.DeliveryData
import app.compose.AppColors
import app.theme.DesignSystem

/**
 * Corner radius shared by the delivery card's rounded shape.
 */
val cardCornerRadius = 12.dp

@Composable
fun DeliveryCard(modifier: Modifier, deliveryData: DeliveryData, onDeliveryCardClick: () -> Unit) {
    // The flag starts true and is kept across recompositions. It resets to true if DeliveryCard
    // leaves the composition and later returns.
    val visibleState = remember { mutableStateOf(true) }
    // Once the content sets the flag to false, the card is removed and is not drawn again for as
    // long as this call stays composed.
    if (visibleState.value) {
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(cardCornerRadius),
            colors = CardDefaults.cardColors(
                containerColor = DesignSystem.toColor(AppColors.WhiteAlpha80.token)
            )
        ) {
            // The content gets the visibility state so it can hide the card
            DeliveryCardContent(
                onDeliveryCardClick = onDeliveryCardClick,
                deliveryData = deliveryData,
                visibleState = visibleState
            )
        }
    }
}
