package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rewards.RewardDetailsComponent
import app.strings.AppStrings
import wallet.model.Reward
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * A wallet reward's detail page: the wallet's rewards side by side, opened on the one tapped, each with its texts,
 * expiry, codes and its shop button (its link, opened in the shop).
 */
@Composable
fun GiftCardActionContent(component: RewardDetailsComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val rewards = component.rewardsList
    val pager = key(component) { rememberPagerState(initialPage = component.rewardCount) { rewards.size } }
    Column(modifier ?: Modifier) {
        IconButton(onClick = { component.rewardsScreen() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        HorizontalPager(pager) { page ->
            val reward = rewards[page] as? Reward ?: return@HorizontalPager
            val details = reward.rewardDetails
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                reward.pinkText?.let { Text(it) }
                reward.headline?.let { Text(it) }
                Text(strings.expiresOn(expiryDate(details.storeExpirationDate.toEpochMilliseconds())))
                details.bullet?.let { Text(it) }
                Text(reward.rewardDescription)
                details.barCode?.let { Text(strings.rewardCodeLabel() + " " + it) }
                details.onlineOfferCode?.let { Text(strings.redeemOnlineLabel()); Text(strings.useCode(it)) }
                details.shopCta?.let { link ->
                    TextButton(onClick = { component.handleDeepLink(link) }) { Text(link.title ?: strings.shopNow()) }
                }
            }
        }
    }
}

/** An expiry as the wallet shows it: the day in the stores' time zone (US Eastern), as MM/dd/yyyy. */
internal fun expiryDate(epochMilliseconds: Long): String =
    SimpleDateFormat("MM/dd/yyyy").apply { timeZone = TimeZone.getTimeZone("America/New_York") }.format(Date(epochMilliseconds))
