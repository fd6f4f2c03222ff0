package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.base.ModelClickAction
import app.giftcard.AccountLoadComponent
import app.payment.CardPinInputHandler
import app.payment.CardPinValidationJob
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.dismiss
import strings.AppStrings as FormStrings

/**
 * The wallet's gift card form ("load a gift card"): the card number and PIN fields (digits only, each checked when
 * the other is left and on submit), the load's error or progress, and the service's failure as a modal. A card
 * loaded, the root goes back to the wallet, which shows it.
 */
@Composable
fun CheckoutActionContent(component: AccountLoadComponent, modifier: Modifier? = null) {
    val strings = AppStrings.current
    val state by component.state.subscribeAsState()
    val modal by component.errorModal.stateHolder.subscribeAsState()
    val touched = remember(component) { mutableStateOf(false) }
    val cardNumber = remember(component) { mutableStateOf("") }
    val pin = remember(component) { mutableStateOf("") }
    val cardFocused = remember(component) { mutableStateOf(false) }
    val pinFocused = remember(component) { mutableStateOf(false) }
    LaunchedEffect(component, cardFocused.value, pinFocused.value) {
        CardPinValidationJob(component, touched, cardFocused, cardNumber, pinFocused, pin)(this)
    }
    Column((modifier ?: Modifier).verticalScroll(rememberScrollState()).padding(16.dp)) {
        IconButton(onClick = { component.goBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backButton()) }
        Text(strings.loadGiftCard())
        DigitsField(strings.giftCardNumberLabel(), cardNumber, cardFocused, remember(component) { CardPinInputHandler(component, touched, cardNumber, 0) },
            if (state.cardNumberIsValid) null else FormStrings.cardNumberError())
        DigitsField(strings.pin(), pin, pinFocused, remember(component) { CardPinInputHandler(component, touched, pin, 1) },
            if (state.pinIsValid) null else FormStrings.pinError())
        if (state.isLoading) CircularProgressIndicator() else state.errorMessage?.let { Text(it.resolver(FormStrings)) }
        Button(onClick = remember(component) { ModelClickAction(component, cardNumber, pin, 28) }, enabled = !state.isLoading) {
            Text(strings.addToWalletLabel())
        }
    }
    if (modal.child != null) {
        val dismiss = { component.errorModal.stateStore.dismiss() }
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text(strings.ok()) } },
            title = { Text(strings.somethingWentWrong()) },
            text = { Text(strings.genericErrorMessage()) },
        )
    }
}

/** A field of the form: its digits as typed, [error] under it when the form flags it, its focus kept in [focused]. */
@Composable
private fun DigitsField(label: String, value: MutableState<String>, focused: MutableState<Boolean>, onChange: (String) -> Unit, error: String?) {
    OutlinedTextField(
        value = value.value,
        onValueChange = onChange,
        label = { Text(label) },
        isError = error != null,
        supportingText = error?.let { { Text(it) } },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.onFocusChanged { focused.value = it.isFocused },
    )
}
