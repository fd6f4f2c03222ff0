package address.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.AppStrings

/** The rewards card's button that slides in over the rewards list (`RewardsScreens.showRewardsCard`): a tap opens the card. */
@Composable
fun ScreenLambda(onRewardsCardClick: () -> Unit) {
    Card(onClick = onRewardsCardClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(AppStrings.current().myRewardsCard(), Modifier.padding(16.dp))
    }
}
