package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import app.component.base.LocalizedString
import app.root.WebViewRoot
import app.strings.AppStrings
import rewards.RewardsComponent

/**
 * How rewards work (the member home's link): the page's texts, the config's footer, and its FAQs, terms and contact
 * links, each opened as the root's web page of the config's address.
 */
@Composable
fun ProductActionContent(component: RewardsComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val links = component.settings
    Column((modifier ?: Modifier).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = { component.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        Text(strings.howRewardsWork())
        Text(strings.rewardsHowItWorks())
        Text(component.resources.howRewardsWorkFooterConstruct18_95)
        listOf(
            Triple(strings.faqs(), links.howRewardsWorkFaq, "faqs"),
            Triple(strings.termsAndConditions(), links.loyaltyTermsAndConditionUrl, "terms of use"),
            Triple(strings.contactUs(), links.howRewardsWorkContactUs, "contact us"),
        ).forEach { (label, url, screenName) ->
            TextButton(onClick = { component.enqueue(WebViewRoot(url, LocalizedString { label }, screenName)) }) { Text(label) }
        }
    }
}
