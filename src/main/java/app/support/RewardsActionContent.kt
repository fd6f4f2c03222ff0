package app.support

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.checkout2.AccountComponent
import app.checkout2.CheckoutComponent
import app.checkout2.CheckoutComponent2
import app.checkout2.CheckoutRootComponent
import app.checkout2.CartCheckoutEvent
import app.checkout2.PaymentInstrumentsLoaded
import app.checkout2.PaymentInstrumentsLoading
import app.checkout2.SaveInProgress
import app.checkout2.SavePaymentCoroutine
import app.checkout2.resetCheckoutState
import app.basket.model.CreditCardToAdd
import app.basket.model.PaymentCardType
import app.component.base.ErrorMessage
import app.component.base.Failure
import app.component.base.LocalizedString
import androidx.compose.runtime.remember
import cardprocessor.CardTokenizer
import androidx.compose.ui.platform.LocalContext
import com.dorsazo.bbw.MainActivity
import app.checkout2.ContactResultEvent
import app.checkout2.ICheckoutChildComponent
import app.checkout2.LoadState
import app.checkout2.OrderConfirmationComponent
import app.checkout2.PaymentResultEvent
import app.checkout2.ReadyState
import app.checkout2.State
import app.checkout4.OrderError
import app.strings.AppStrings
import auth.Origin
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.launch

/**
 * Checkout: its stack's active step. The checkout of the basket (its lines, totals, where it ships, its payment, the
 * gift cards that pay for it and its order placed), the shipping address form, the pickup contact form, the payment step
 * and the placed order's confirmation; the steps that nothing opens yet show their back only.
 */
@Composable
fun RewardsActionContent(component: CheckoutRootComponent, modifier: Modifier? = null) {
    val stack by component.childStack.subscribeAsState()
    val scroll = (modifier ?: Modifier).verticalScroll(rememberScrollState())
    when (val step = stack.stack.active.instance) {
        is PaymentResultEvent -> Column(scroll) {
            CheckoutStep(component, step.result)
            GiftCardPayment(component)
        }
        is ICheckoutChildComponent.ShippingAddressForm -> Column(scroll) { ShippingAddressStep(step.component) }
        is CartCheckoutEvent -> Column(scroll) { PaymentStep(component) }
        is ICheckoutChildComponent.PickupContactForm -> Column(scroll) { PickupContactStep(step.component) }
        is ContactResultEvent -> Column(scroll) { ConfirmationStep(step.contact) }
        else -> TextButton(onClick = component::goBack) { Text(AppStrings.current.closeLabel()) }
    }
}

/**
 * The checkout of the basket: its lines and totals, its shipping address, pickup contact and payment (its card's security
 * code, where the card needs it), and its order placed.
 */
@Composable
private fun CheckoutStep(root: CheckoutRootComponent, checkout: CheckoutComponent) {
    val strings = AppStrings.current
    val state by checkout.uiState.subscribeAsState()
    val scope = rememberCoroutineScope()
    var cvv by rememberSaveable { mutableStateOf("") }
    var cvvError by remember { mutableStateOf<ErrorMessage?>(null) }
    TextButton(onClick = root::goBack) { Text(strings.closeLabel()) }
    Text(strings.checkout())
    when (val ready = state) {
        is ReadyState.Ready -> {
            val basket = ready.data.basket
            basket.basketItems.forEach { item ->
                Text(item.itemName)
                Text(strings.quantityFormatter()(item.quantity).toString() + "  " + PriceFormatUtils.formatPrice(item.price.toDouble()))
            }
            Text(strings.subtotalLabel() + " " + PriceFormatUtils.formatPrice(basket.productTotal.toDouble()))
            Text(strings.shippingAndHandlingLabel() + " " + PriceFormatUtils.formatPrice(basket.shippingTotal.toDouble()))
            Text(strings.estimatedTaxLabel() + " " + PriceFormatUtils.formatPrice(basket.taxTotal.toDouble()))
            Text(strings.orderTotalUsd() + " " + PriceFormatUtils.formatPrice(basket.getSubTotalValue().toDouble()))
            ready.data.shippingMessage?.let { Text(strings.noShippingMethods() + " " + it) }
            Text(strings.shippingAddressLabel())
            basket.shipments.firstOrNull()?.shippingAddress?.let { Text("${it.address1}, ${it.city.orEmpty()} ${it.postalCode.orEmpty()}") }
            TextButton(onClick = checkout.onEditAddress) { Text(strings.editShippingAddress()) }
            TextButton(onClick = checkout.onEditPickupContact) { Text(strings.pickupContactInfo()) }
            TextButton(onClick = checkout.onPayClick) { Text(strings.paymentLabel) }
            val payment = basket.getPaymentSummary()
            payment.cardInfo.takeIf { it.isNotEmpty() }?.let { Text(it) }
            if (payment.requiredCardCVV) FormTextField(cvv, { cvv = it }, strings.securityCode(), cvvError)
            (ready.data.checkoutError as? OrderError)?.fault?.message?.let { Text(it) }
            Button(onClick = {
                // A card that needs its security code has it checked, then sent (encrypted) with the basket's refresh.
                val valid = !payment.requiredCardCVV || CheckoutComponent.isValidCvv(cvv, payment.cardType == PaymentCardType.AMERICAN_EXPRESS)
                cvvError = if (valid) null else Failure(LocalizedString { strings.invalidSecurityCode() })
                if (valid) scope.launch {
                    if (payment.requiredCardCVV) checkout.submitCheckout(CardTokenizer.encryptCvv(cvv), isGift = true)
                    checkout.placeOrder(strings.genericErrorMessage())
                }
            }) { Text(strings.placeOrder()) }
        }
        is LoadState -> Text(strings.loadPageErrorMessage())
        else -> CircularProgressIndicator()
    }
}

/** The gift cards that pay for the basket (each removed), and a gift card's entry: its number and PIN checked, then applied. */
@Composable
private fun GiftCardPayment(root: CheckoutRootComponent) {
    val strings = AppStrings.current
    val giftCards by root.giftCards.collectAsState()
    val form by root.giftCardState.collectAsState()
    val error by root.checkoutError.collectAsState()
    var number by rememberSaveable { mutableStateOf("") }
    var pin by rememberSaveable { mutableStateOf("") }
    Text(strings.giftCardsLabel())
    giftCards.forEach { card ->
        Text(card.gcNumber + "  " + PriceFormatUtils.formatPrice(card.amount))
        TextButton(onClick = { root.removeGiftCard(card, strings.genericErrorMessage()) }) { Text(strings.removeLabel()) }
    }
    error.message?.let { Text(it) }
    FormTextField(number, { number = it }, strings.giftCardNumberLabel(), form.numberError)
    FormTextField(pin, { pin = it }, strings.pin(), form.pinError)
    Button(onClick = {
        // Both fields are checked, each showing its message, before the card is applied.
        val valid = root.validateGiftCardNumber(number, true) and root.validateGiftCardPin(pin, true)
        if (valid) root.applyGiftCard(number, pin, strings.genericErrorMessage())
    }) { Text(strings.apply()) }
}

/** The shipping address form: its fields with their messages; saved once the form is valid. */
@Composable
private fun ShippingAddressStep(form: AccountComponent) {
    val strings = AppStrings.current
    val state by form.uiState.subscribeAsState()
    fun edit(change: (State) -> State) = (form.uiState as MutableValue<State>).update(change)
    TextButton(onClick = form::close) { Text(strings.closeLabel()) }
    Text(strings.shippingAddressLabel())
    FormTextField(state.firstName, { v -> edit { it.copy(firstName = v) } }, strings.firstName(), state.firstNameInvalidErrorMessage)
    FormTextField(state.lastName, { v -> edit { it.copy(lastName = v) } }, strings.lastName(), state.lastNameInvalidErrorMessage)
    FormTextField(state.phoneNumber, { v -> edit { it.copy(phoneNumber = v) } }, strings.phoneNumberLabel(), state.phoneNumberInvalidErrorMessage)
    FormTextField(state.addressLine1, { v -> edit { it.copy(addressLine1 = v) } }, strings.streetAddressLabel(), state.addressLine1InvalidErrorMessage)
    FormTextField(state.city, { v -> edit { it.copy(city = v) } }, strings.city(), state.cityInvalidErrorMessage)
    FormTextField(state.stateCode, { v ->
        // The state's code, with its name as the form's list of states gives it.
        edit { it.copy(stateCode = v, state = form.subdivisions.firstOrNull { s -> s.code == v }?.stateName.orEmpty()) }
    }, strings.stateLabel(), state.stateCodeInvalidErrorMessage)
    FormTextField(state.zipCode, { v -> edit { it.copy(zipCode = v) } }, strings.zipLabel(), state.zipCodeErrorMessage)
    Button(onClick = {
        form.validateForm()
        if (form.uiState.value.isFormValid == true) form.saveAddress(useSuggestedAddress = false)
    }) { Text(strings.saveAddress()) }
    // The address check's suggestion, which the shopper may save in place of the address entered.
    if (state.hasSuggestedAddress) {
        Text(strings.suggestedAddressLabel())
        Text(state.suggestedAddressFormatted)
        Button(onClick = { form.saveAddress(useSuggestedAddress = true) }) { Text(strings.useSuggestedAddress()) }
    }
}

/**
 * The payment step: the member's saved cards, one chosen saved on the basket ([SavePaymentCoroutine]), a new card's form,
 * the card tokenized by the card processor and added to the basket, and PayPal; saved, the checkout shows the payment.
 */
@Composable
private fun PaymentStep(root: CheckoutRootComponent) {
    val strings = AppStrings.current
    val cards by root.paymentInstrumentsState.subscribeAsState()
    val saving by root.resultState.subscribeAsState()
    val adding by root.isLoading.subscribeAsState()
    val scope = rememberCoroutineScope()
    var refused by remember { mutableStateOf(false) }
    val onResult: (Boolean) -> Unit = { saved -> if (saved) scope.launch { root.resetCheckoutState() } else refused = true }
    var number by rememberSaveable { mutableStateOf("") }
    var holder by rememberSaveable { mutableStateOf("") }
    var month by rememberSaveable { mutableStateOf("") }
    var year by rememberSaveable { mutableStateOf("") }
    var cvv by rememberSaveable { mutableStateOf("") }
    var numberError by remember { mutableStateOf<ErrorMessage?>(null) }
    var cvvError by remember { mutableStateOf<ErrorMessage?>(null) }
    TextButton(onClick = { scope.launch { root.resetCheckoutState() } }) { Text(strings.closeLabel()) }
    Text(strings.paymentLabel)
    (cards as? PaymentInstrumentsLoaded)?.paymentInstruments?.forEach { option ->
        val card = option.paymentInstrument.paymentCardData
        TextButton(onClick = { scope.launch(block = SavePaymentCoroutine(root, option.paymentInstrument, onResult)) }) {
            Text(card.cardType.value + " " + card.maskedNumber)
        }
    }
    if (cards is PaymentInstrumentsLoading || saving is SaveInProgress || adding) CircularProgressIndicator()
    if (refused) Text(strings.genericErrorMessage())
    FormTextField(number, { number = it }, strings.cardNumberLabel(), numberError)
    FormTextField(holder, { holder = it }, strings.cardholderNameLabel())
    FormTextField(month, { month = it }, strings.expiryMonthLabel())
    FormTextField(year, { year = it }, strings.expiryYearLabel())
    FormTextField(cvv, { cvv = it }, strings.securityCode(), cvvError)
    Button(onClick = {
        // The processor tokenizes the number (refusing one that is no card's); the payment code checks the security code.
        val token = CardTokenizer.tokenize(number)
        val type = CardTokenizer.cardType(number)
        numberError = if (token == null) Failure(LocalizedString { strings.invalidCardNumberError() }) else null
        val validCvv = CheckoutComponent.isValidCvv(cvv, type == PaymentCardType.AMERICAN_EXPRESS.value)
        cvvError = if (validCvv) null else Failure(LocalizedString { strings.invalidSecurityCode() })
        if (token != null && validCvv) scope.launch {
            refused = false
            root.addCard(CreditCardToAdd(holder, month.toIntOrNull() ?: 0, year.toIntOrNull() ?: 0, token, CardTokenizer.encryptCvv(cvv), type, false), onResult)
        }
    }) { Text(strings.addNewCard()) }
    // PayPal, through the payment SDK's checkout handler of the activity.
    val activity = LocalContext.current as? MainActivity
    if (activity != null) Button(onClick = { scope.launch { onResult(root.payWithPayPal(activity.checkoutHandler)) } }) { Text(PaymentCardType.PAYPAL.value) }
}

/** The pickup contact form: who picks the order up; saved on the basket's pickup shipment. */
@Composable
private fun PickupContactStep(form: CheckoutComponent2) {
    val strings = AppStrings.current
    val details by form.contactDetailsFlow.collectAsState()
    TextButton(onClick = form::onClose) { Text(strings.closeLabel()) }
    Text(strings.pickupPersonLabel())
    FormTextField(details.firstName, form::onFirstNameChange, strings.firstName())
    FormTextField(details.lastName, form::onLastNameChange, strings.lastName())
    Button(onClick = form::onPrimaryClick) { Text(strings.saveLabel) }
}

/** The placed order's confirmation: its number, date, email and total; a guest may sign in from it. */
@Composable
private fun ConfirmationStep(confirmation: OrderConfirmationComponent) {
    val strings = AppStrings.current
    val state by confirmation.uiState.collectAsState()
    TextButton(onClick = confirmation.handler) { Text(strings.closeLabel()) }
    Text(strings.orderPlacedMessage())
    Text(strings.orderNumber(state.summary.orderNumber))
    if (state.summary.datePlaced.isNotEmpty()) Text(strings.datePlaced() + " " + state.summary.datePlaced)
    if (state.summary.email.isNotEmpty()) Text(state.summary.email)
    Text(strings.orderTotalUsd() + " " + PriceFormatUtils.formatPrice(state.summary.total))
    TextButton(onClick = confirmation::onManageOrderClick) { Text(strings.orders()) }
    if (state.isGuest) TextButton(onClick = { confirmation.open(Origin.CHECKOUT) }) { Text(strings.signIn()) }
}
