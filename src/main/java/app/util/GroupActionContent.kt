package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.giftcard.GiftCardDetailsComponent
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import java.util.Locale

/**
 * A wallet gift card's page: the card tapped, its number, balance and PIN (hidden unless the page's state
 * shows it), and the config's gift card terms.
 */
@Composable
fun GroupActionContent(component: GiftCardDetailsComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val state by component.state.subscribeAsState()
    val card = component.giftCardList[state.currentIndex]
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = { component.listComponent() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        Text(strings.giftCardNumberLabel())
        Text(card.cardNumber)
        Text(strings.giftCardBalance(String.format(Locale.US, "%.2f", card.amount)))
        Text(strings.pin() + " " + if (state.shouldShowPin) card.pin else "•".repeat(card.pin.length))
        Text(component.giftCardConfig.giftCardTermsTitle)
        Text(component.giftCardConfig.giftCardTermsBody)
    }
}
