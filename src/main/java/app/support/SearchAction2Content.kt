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
import app.offers.OfferDetailsComponent
import app.strings.AppStrings

/**
 * A wallet offer's detail page: the wallet's offers side by side, opened on the one tapped, each with its texts,
 * expiry, codes and its shop button (its link, opened in the shop).
 */
@Composable
fun SearchAction2Content(component: OfferDetailsComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val offers = component.offers
    val pager = key(component) { rememberPagerState(initialPage = component.position) { offers.size } }
    Column(modifier ?: Modifier) {
        IconButton(onClick = { component.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        HorizontalPager(pager) { page ->
            val offer = offers[page]
            val details = offer.details
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                offer.pinkTitle?.let { Text(it) }
                offer.headline?.let { Text(it) }
                Text(strings.expiresOn(expiryDate(offer.expiration.toEpochMilliseconds())))
                offer.descriptionText?.let { Text(it) }
                details.barCode?.let { Text(it) }
                details.onlineOfferCode?.let { Text(strings.redeemOnlineLabel()); Text(strings.useCode(it)) }
                details.ctaLink?.let { cta ->
                    TextButton(onClick = { component.handleDeepLink(cta.link) }) { Text(details.ctaButtonText ?: strings.shopNow()) }
                }
            }
        }
    }
}
