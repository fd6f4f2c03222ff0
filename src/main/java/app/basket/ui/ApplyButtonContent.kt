package app.basket.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bag.CartComponent
import app.theme.LocalSpacing
import com.dorsazo.bbw.ui.nativeCommerce.components.PrimaryButton
import wallet.model.Reward

/**
 * The body of a reward's card in the bag's reward list (ApplyButtonSection.ApplyButton): its headline and description
 * and a button titled [text] that hands the reward's online offer code (its bar code when it has none) to
 * [onApplyClick].
 */
@Composable
fun ApplyButtonContent(state: CartComponent, text: String?, item: Reward, onApplyClick: (Any?) -> Unit, modifier: Modifier) {
    Column(modifier = modifier.padding(LocalSpacing.current.medium)) {
        Text(item.headline ?: item.rewardDetails.title.orEmpty())
        Text(item.rewardDescription)
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonText = text.orEmpty(),
            onClick = { onApplyClick(item.rewardDetails.onlineOfferCode ?: item.rewardDetails.barCode) },
        )
    }
}
