package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.ContentLinkType
import app.content.model.ContentModuleLink
import app.deals.DealDetailsDelegate
import app.strings.AppStrings
import wallet.model.TodayDeal

/** A wallet deal's detail page: the deal tapped, its headline, terms and shop button (its link, opened in the shop). */
@Composable
fun DealDetailsDelegateContent(component: DealDetailsDelegate, modifier: Modifier? = null) {
    val strings = AppStrings.current
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = { component.deal() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        Text(strings.dealDetails())
        val deal = component.selectedDeal as? TodayDeal ?: return@Column
        val details = deal.details
        Text(deal.headline)
        details.ctaLink?.let { link ->
            val label = details.ctaButtonText ?: strings.shopNow()
            TextButton(onClick = { component.handleDeepLink(ContentModuleLink(label, link, ContentLinkType.SHOP)) }) { Text(label) }
        }
        details.termsTitle?.let { Text(it) }
        details.termsBody?.let { Text(it) }
    }
}
