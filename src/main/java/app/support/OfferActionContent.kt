package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.guesthome.LoyaltyOverlayComponent
import app.strings.AppStrings
import java.util.Locale

/** The guest's loyalty program overlay: its close, and its button to sign in or join (the root's guest sign-in). */
@Composable
fun OfferActionContent(component: LoyaltyOverlayComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    Column((modifier ?: Modifier).padding(16.dp)) {
        component.onClose?.let { close -> IconButton(onClick = close) { Icon(Icons.Filled.Close, strings.closeOverlayLabel()) } }
        Button(onClick = { component.activateGuestSignInBottomSheet() }) { Text(strings.signInOrJoinRewards().uppercase(Locale.ROOT)) }
    }
}
