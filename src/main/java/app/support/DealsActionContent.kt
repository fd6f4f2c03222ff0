package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.checkout.FulfillmentType
import app.modal.GiftCardComponent
import app.modal.LoadingState
import app.strings.AppStrings
import kotlinx.coroutines.flow.update

/**
 * The bag's gift card form: the card's amount, who it is to and from, the recipient's email for an electronic card
 * and its message, each field writing the form's state; its links open the gift card's learn-more page and the
 * privacy policy, and its close runs the form's done.
 */
@Composable
fun DealsActionContent(component: GiftCardComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val form by component.formState.collectAsState()
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState())) {
        TextButton(onClick = component.runOnStoreSelected) { Text(strings.closeLabel()) }
        Text(strings.personalizeGiftCard())
        if (form.cardType == FulfillmentType.PHYSICAL) Text(strings.physicalGiftCard())
        FormTextField(form.amount, { component.formState.update { f -> f.copy(amount = it) } }, strings.amountLabel())
        FormTextField(form.to, {
            component.formState.update { f -> f.copy(to = it) }
            component.updateRecipientName(it, true)
        }, strings.toLabel())
        FormTextField(form.from, {
            component.formState.update { f -> f.copy(from = it) }
            component.updateRecipientName(it, true)
        }, strings.fromLabel)
        if (form.cardType == FulfillmentType.ELECTRONIC) {
            FormTextField(form.email, {
                component.formState.update { f -> f.copy(email = it) }
                component.updateRecipientEmail(it, true)
            }, strings.recipientEmailLabel())
        }
        FormTextField(form.message, {
            component.formState.update { f -> f.copy(message = it) }
            component.updateRecipientMessage(it, true)
        }, strings.message)
        TextButton(onClick = { component.openInfoLink(LoadingState.LEARN_MORE) }) { Text(strings.learnMore()) }
        TextButton(onClick = { component.openInfoLink(LoadingState.PRIVACY) }) { Text(strings.privacyPolicy()) }
    }
}
