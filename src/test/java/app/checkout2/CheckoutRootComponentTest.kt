package app.checkout2

import android.os.Looper
import androidx.activity.ComponentActivity
import app.checkout4.CheckoutRepository
import app.navigation.DefaultNavigationDelegate
import app.auth4.SlasAuthManager
import app.bag.CartComponent
import app.bag.ViewModelOpenCommand
import app.root.IRootComponent
import app.snackbar.SnackBarStateData
import app.root.RewardsAction
import app.shop.ShopChild
import app.store.Right
import app.root.RootComponent
import com.google.gson.JsonObject
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BasketRoutes
import standin.ShopperLogin
import standin.StandInServer
import java.nio.file.Files
import app.root.storeEducationShown
import app.checkout.form.ActionInvoker
import app.root.CheckoutRoot
import app.root.EventAction
import app.root.ItemAction
import app.store.ApiResult
import org.junit.Assert.assertTrue
import address.form.FieldFocusListener
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import address.form.AddressUpdateAction
import app.modal.ShippingAddressModel
import androidx.compose.ui.focus.FocusState
import form.FormField
import app.checkout.form.NameFieldFocusChanged
import app.component.base.ContextHolder
import app.component.base.Failure
import org.robolectric.RuntimeEnvironment
import app.basket.addressWithName
import app.basket.model.ShippingAddressData

/** The bag's checkout: the root opens the checkout of the shopper's basket, as the stand-in basket service keeps it. */
@RunWith(RobolectricTestRunner::class)
class CheckoutRootComponentTest {
    /** The shipped stand-in data, with Ann's saved address and card on her account. */
    private val data = Files.createTempDirectory("standin").also { data ->
        StandInServer.shippedData().toFile().copyRecursively(data.toFile(), overwrite = true)
        Files.writeString(data.resolve("rest/shopper/accounts.json"), """[{"customerId": "c-1001", "email": "ann@example.com",
            "password": "s3cret", "firstName": "Ann", "lastName": "Lee", "loyaltyID": "L-1001",
            "addresses": [{"addressId": "home", "address1": "1 Main St", "city": "Columbus", "countryCode": "US",
            "postalCode": "43215", "stateCode": "OH", "preferred": true}],
            "paymentInstruments": [{"paymentInstrumentId": "p1", "c_DefaultCard": true,
            "paymentCard": {"cardType": "Visa", "maskedNumber": "************1111", "expirationYear": 2030}},
            {"paymentInstrumentId": "p2", "paymentCard": {"cardType": "Master Card", "maskedNumber": "************4444",
            "expirationYear": 2031}}]}]""")
    }
    private val server = StandInServer.startAndPoint(data).also { BasketRoutes.register(); ShopperLogin.register() }

    init {
        storeEducationShown()
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(StandInServer.URL_PROPERTY)
    }

    /** The checkout that the root opened from the bag. */
    private lateinit var checkoutRoot: CheckoutRootComponent

    /** The root that opened it. */
    private lateinit var root: RootComponent

    /** The bag it was opened from. */
    private lateinit var bag: CartComponent

    /** Opens the bag from the root and checks out from it; the checkout's first step once it has loaded. */
    private fun checkOutFromTheBag(resumed: Boolean = false): CheckoutComponent {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        if (resumed) controller.start().resume()
        val activity = controller.get()
        root = RootComponent(DefaultNavigationDelegate(activity).childContext(key = "Root"))
        root.showCart()
        val shop = (root.childStack.value.stack.active.instance as IRootComponent.Child.Shop).component
        val bagRoot = (shop.childStack.active.instance as ShopChild.Bag).component
        bag = (bagRoot.childStack.value.active.instance as ViewModelOpenCommand).viewModel
        bag.onCheckout()

        checkoutRoot = (root.childStack.value.stack.active.instance as RewardsAction).payload
        val checkout = (checkoutRoot.childStack.value.stack.active.instance as PaymentResultEvent).result
        waitFor { checkout.uiState.value != ReadyState.Loading }
        return checkout
    }

    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        while (!done() && waited++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theBagChecksOutTheShoppersBasket() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 2, null) }
        val shown = (checkOutFromTheBag().uiState.value as ReadyState.Ready).data.basket
        assertEquals(listOf("lotion-8oz" to 2), shown.basketItems.map { it.productId to it.quantity })
    }

    /** Ann signs in and puts a line in her bag. */
    private fun signInWithALine() = runBlocking {
        val auth = GlobalContext.get().get<SlasAuthManager>()
        auth.ensureGuestSession()
        auth.transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null)
    }

    @Test
    fun aSignedInShoppersEmptyBasketIsFilledFromTheirProfile() {
        signInWithALine()
        val ready = checkOutFromTheBag().uiState.value as ReadyState.Ready
        assertEquals(true, ready.hasSavedAddresses)
        assertEquals("Columbus", ready.data.basket.shipments.first().shippingAddress?.city)
        assertEquals("Columbus", ready.data.basket.getBillingAddressDetails().city)
        assertEquals("************1111", ready.data.basket.getPaymentSummary().cardInfo)
    }

    @Test
    fun theOrderOfABasketWithALineAndACardIsPlacedAndTheBasketIsGone() {
        signInWithALine()
        val checkout = checkOutFromTheBag()
        val store = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { checkout.placeOrder("The order could not be placed") }
        assertNull(store.basket.value)
        // The bag it was opened from shows no basket.
        waitFor { bag.cartStateFlow.value.basket == null }
        assertNull(bag.cartStateFlow.value.basket)
        assertEquals(true, store.placedOrder.value?.first?.isNotEmpty())
        // The checkout goes on to the placed order's confirmation.
        val confirmation = (checkoutRoot.childStack.value.stack.items.single().instance as ContactResultEvent).contact
        assertEquals(store.placedOrder.value?.first, confirmation.uiState.value.summary.orderNumber)
    }

    @Test
    fun aMemberWhoPaysWithAnotherSavedCardHasItOnTheBasketAndTheOrderPlaced() {
        signInWithALine()
        val checkout = checkOutFromTheBag()
        val bag = GlobalContext.get().get<CheckoutRepository>()
        val other = runBlocking { bag.getCustomerProfile() as Right }.value!!.paymentCards.single { !it.defaultCard }
        var saved: Boolean? = null
        runBlocking { SavePaymentCoroutine(checkoutRoot, other, { saved = it }).invoke(this) }
        assertEquals(true, saved)
        assertEquals(SaveCompleted, checkoutRoot.resultState.value)
        val instruments = bag.basket.value!!.paymentInstruments
        assertEquals("************4444", instruments.single { it.paymentInstrumentId == bag.selectedPaymentId.value }.paymentCard?.maskedNumber)
        runBlocking { checkout.placeOrder("The order could not be placed") }
        assertNull(bag.basket.value)
    }

    @Test
    fun anOrderRefusedForWantOfACardKeepsTheBasketOnTheCheckout() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        val checkout = checkOutFromTheBag()
        runBlocking { checkout.placeOrder("The order could not be placed") }
        val ready = checkout.uiState.value as ReadyState.Ready
        assertEquals(listOf("lotion-8oz"), ready.data.basket.basketItems.map { it.productId })
        assertEquals(ready.data.basket, GlobalContext.get().get<CheckoutRepository>().basket.value)
        // The service's refusal carries its message: the checkout shows it, not its own in a snackbar.
        assertTrue(!(ready.data.checkoutError as app.checkout4.OrderError).fault.message.isNullOrEmpty())
        assertEquals(SnackBarStateData(false, null, null), root.snackBarState.value)
    }

    @Test
    fun aSavedCardTheBasketServiceDoesNotTakeIsReportedNotSaved() {
        signInWithALine()
        checkOutFromTheBag()
        val other = runBlocking { GlobalContext.get().get<CheckoutRepository>().getCustomerProfile() as Right }.value!!
            .paymentCards.single { !it.defaultCard }
        server.close()
        var saved: Boolean? = null
        runBlocking { SavePaymentCoroutine(checkoutRoot, other, { saved = it }).invoke(this) }
        assertEquals(false, saved)
        assertEquals(SaveCompleted, checkoutRoot.resultState.value)
    }

    @Test
    fun theGiftMessageIsSavedOnTheBasketsLine() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val step = GiftMessageComponent(checkoutRoot, "", null)
        step.saveGiftMessage("Happy birthday")
        waitFor { step.saveStatus.value != GiftMessageSaving }
        assertTrue(step.saveStatus.value is Success)
        val line = (server.kept("shopper-baskets/" + bag.basket.value!!.basketId) as JsonObject).getAsJsonArray("productItems")[0].asJsonObject
        assertEquals("Happy birthday", line.get("giftMessage").asString)
        assertEquals(true, line.get("gift").asBoolean)
    }

    @Test
    fun aGiftMessageTheBasketServiceDoesNotTakeShowsItsError() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val step = GiftMessageComponent(checkoutRoot, "", null)
        server.close()
        step.saveGiftMessage("Happy birthday")
        waitFor { step.saveStatus.value != GiftMessageSaving }
        assertTrue(step.saveStatus.value is GiftMessageError)
    }

    @Test
    fun whoPicksTheOrderUpIsSavedOnTheBasketsPickupShipment() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag().onEditPickupContact()
        val form = (checkoutRoot.childStack.value.stack.active.instance as ICheckoutChildComponent.PickupContactForm).component
        form.onFirstNameChange("Bea ")
        form.onLastNameChange("Lee")
        form.onPrimaryClick()
        waitFor { checkoutRoot.childStack.value.stack.active.instance is PaymentResultEvent }
        val shipment = (server.kept("shopper-baskets/" + bag.basket.value!!.basketId) as JsonObject).getAsJsonArray("shipments")[0].asJsonObject
        assertEquals("Bea" to "Lee", shipment.get("c_pickupPersonFirstName").asString to shipment.get("c_pickupPersonLastName").asString)
        assertEquals("Bea", bag.basket.value!!.namedShipment!!.pickUpPersonFirstName)
        // Opened again, the form begins from the names the basket now holds.
        (checkoutRoot.childStack.value.stack.active.instance as PaymentResultEvent).result.onEditPickupContact()
        val again = (checkoutRoot.childStack.value.stack.active.instance as ICheckoutChildComponent.PickupContactForm).component
        assertEquals("Bea" to "Lee", again.contactDetailsFlow.value.firstName to again.contactDetailsFlow.value.lastName)
    }

    @Test
    fun theContactStepChecksTheEmailAndThePhoneAsTheyAreLeftAndThenMayGoOn() {
        checkOutFromTheBag()
        val step = CheckoutPageComponent(checkoutRoot, "ann@example", onBack = {}) {}
        val text = { message: Failure? -> message!!.message.resolver(ContextHolder(RuntimeEnvironment.getApplication())) }
        step.refreshState()
        assertEquals(app.strings.AppStrings.current().invalidEmail(), text(step.state.value.emailAddressMessage))
        step.state.update { it.copy(email = "ann@example.com", phoneNumber = "614555") }
        step.refreshState()
        step.updateButtonState()
        assertNull(step.state.value.emailAddressMessage)
        assertEquals(app.strings.AppStrings.current().invalidPhoneError(), text(step.state.value.phoneNumberInvalidErrorMessage))
        assertEquals(false, step.state.value.isFormValid)
        step.state.update { it.copy(phoneNumber = "(614) 555-0100") }
        step.updateButtonState()
        assertNull(step.state.value.phoneNumberInvalidErrorMessage)
        assertTrue(step.state.value.isFormValid)
    }

    @Test
    fun thePaymentSummaryStepLoadsTheBasketAsTheServiceHasIt() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        // The basket changed on the service since the checkout loaded it.
        (server.kept("shopper-baskets/" + bag.basket.value!!.basketId) as JsonObject).getAsJsonArray("productItems")[0]
            .asJsonObject.addProperty("quantity", 3)
        val step = PaymentsSummaryComponent(checkoutRoot, checkoutRoot)
        waitFor { bag.basket.value?.basketItems?.first()?.quantity == 3 }
        assertEquals(3, bag.basket.value?.basketItems?.first()?.quantity)
        assertEquals(PaymentsSummaryInitial, step.state.value)
    }

    @Test
    fun theSavedAddressAMemberChoosesIsWhereTheBasketShips() {
        val accounts = data.resolve("rest/shopper/accounts.json")
        Files.writeString(accounts, Files.readString(accounts).replace("""}],
            "paymentInstruments"""", """}, {"addressId": "work", "address1": "2 Oak Ave", "city": "Dayton",
            "countryCode": "US", "postalCode": "45402", "stateCode": "OH", "preferred": false}],
            "paymentInstruments""""))
        signInWithALine()
        checkOutFromTheBag()
        var done = false
        val step = ShippingAddressComponent(checkoutRoot, onClose = {}, onComplete = { done = true })
        waitFor { step.uiState.value is AddressesLoaded }
        @Suppress("UNCHECKED_CAST")
        val addresses = (step.uiState.value as AddressesLoaded).addresses as List<ShippingAddressModel>
        assertEquals(listOf("1 Main St", "2 Oak Ave"), addresses.map { it.addressLine1 })
        // The card of the second address is chosen.
        AddressUpdateAction(1, step, mutableIntStateOf(-1)).invoke(addresses[1])
        waitFor { done }
        assertEquals("Dayton", GlobalContext.get().get<CheckoutRepository>().basket.value?.shipments?.first()?.shippingAddress?.city)
    }

    @Test
    fun anAddressTheBasketServiceDoesNotSaveLeavesTheShippingAddressStepOpen() {
        signInWithALine()
        checkOutFromTheBag()
        var done = false
        val step = ShippingAddressComponent(checkoutRoot, onClose = {}, onComplete = { done = true })
        waitFor { step.uiState.value is AddressesLoaded }
        @Suppress("UNCHECKED_CAST")
        val address = ((step.uiState.value as AddressesLoaded).addresses as List<ShippingAddressModel>).single()
        var saving = false
        step.isProcessing.subscribe { if (it) saving = true }
        server.close()
        AddressUpdateAction(0, step, mutableIntStateOf(-1)).invoke(address)
        waitFor { saving && !step.isProcessing.value }
        // The save ran and ended without the step being done.
        assertTrue(saving && !step.isProcessing.value)
        assertEquals(false, done)
    }

    @Test
    fun aShippingAddressStepWhoseProfileCannotBeReadOffersARetryThatLoadsIt() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val step = ShippingAddressComponent(checkoutRoot, onClose = {}, onComplete = {})
        waitFor { step.uiState.value != LoadingState }
        // The customers service has no profile for a guest: the step has no addresses, only its retry.
        assertEquals(IdleState, step.uiState.value)
        runBlocking {
            GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true)
        }
        step.retryInitialLoad()
        waitFor { step.uiState.value is AddressesLoaded }
        @Suppress("UNCHECKED_CAST")
        val addresses = (step.uiState.value as AddressesLoaded).addresses as List<ShippingAddressModel>
        assertEquals(listOf("1 Main St"), addresses.map { it.addressLine1 })
    }

    @Test
    fun aShipToHomeBasketsCheckoutLoadsItsShippingMethodsAndShipsByTheDefault() {
        Files.writeString(data.resolve("rest/shipping-methods.json"), """{"defaultShippingMethodId": "std",
            "applicableShippingMethods": [{"id": "std", "name": "Standard", "price": 5.99, "shippingMethodDescription": "",
            "customShippingMethodID": "", "defaultHazmatShippingMethod": false, "hazmatItemsAllowed": true,
            "storePickupEnabled": false, "cutOffTimes": "", "tooltipContent": "", "tooltipDisplayName": "",
            "displayEstimatedDelivery": "", "shippingDates": ""}]}""")
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        // The basket type that the basket service reports; the stand-in keeps what it is given.
        (server.kept("shopper-baskets/" + bag.basket.value!!.basketId) as JsonObject).addProperty("c_basketType", "shipToHome")
        checkOutFromTheBag()
        assertEquals(listOf("std"), bag.shippingMethods.value?.shippingMethods?.map { it?.id })
        // The shipment is then shipped by their default.
        waitFor { bag.basket.value?.shipments?.first()?.shippingMethod != null }
        assertEquals("std", bag.basket.value?.shipments?.first()?.shippingMethod?.id)
    }

    @Test
    fun aBasketThatNoShippingMethodCanShipNamesItsHazmatLines() {
        Files.writeString(data.resolve("rest/products/spray-can.json"), """{"price": 9.5, "name": "Spray Can", "subtitle": "Red",
            "hazmat": true}""")
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("spray-can", 1, null); bag.addItemToBasket("lotion-8oz", 1, null) }
        assertEquals("Spray Can Red", (checkOutFromTheBag().uiState.value as ReadyState.Ready).data.shippingMessage)
    }

    @Test
    fun aShopperEditsTheShippingAddressSavesItAndTheCheckoutShowsIt() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        val checkout = checkOutFromTheBag(resumed = true)
        val form = editTheAddress(checkout, zipCode = "45402")
        assertEquals(true, form.uiState.value.isFormValid)
        form.saveAddress(useSuggestedAddress = false)
        waitFor { bag.basket.value?.shipments?.first()?.shippingAddress != null }
        form.close()
        waitFor { (checkout.uiState.value as? ReadyState.Ready)?.data?.basket?.shipments?.first()?.shippingAddress != null }
        assertEquals(checkout, (checkoutRoot.childStack.value.stack.active.instance as PaymentResultEvent).result)
        val shipTo = (checkout.uiState.value as ReadyState.Ready).data.basket.shipments.first().shippingAddress!!
        assertEquals(listOf("9 Elm St", "Dayton", "45402", "(614) 555-0100"), listOf(shipTo.address1, shipTo.city, shipTo.postalCode, shipTo.phone))
    }

    /** Opens the checkout's address form and fills it in, as its fields write what the shopper types; then checks it. */
    private fun editTheAddress(checkout: CheckoutComponent, zipCode: String): AccountComponent {
        checkout.onEditAddress()
        val form = (checkoutRoot.childStack.value.stack.active.instance as ICheckoutChildComponent.ShippingAddressForm).component
        (form.uiState as MutableValue<State>).update {
            it.copy(firstName = "Ann", lastName = "Lee", phoneNumber = "6145550100", addressLine1 = "9 Elm St",
                city = "Dayton", zipCode = zipCode, stateCode = "OH", state = "Ohio")
        }
        form.validateForm()
        return form
    }

    @Test
    fun anAddressWhoseZipCodeIsNoZipCodeIsRefusedOnThatField() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        val state = editTheAddress(checkOutFromTheBag(), zipCode = "4540").uiState.value
        assertEquals(false, state.isFormValid)
        assertEquals(listOf(true, false, false), listOf(state.zipCodeErrorMessage, state.cityInvalidErrorMessage,
            state.phoneNumberInvalidErrorMessage).map { it != null })
    }

    @Test
    fun anAddressFieldIsCheckedWhenItLosesTheFocusItHad() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag().onEditAddress()
        val form = (checkoutRoot.childStack.value.stack.active.instance as ICheckoutChildComponent.ShippingAddressForm).component
        (form.uiState as MutableValue<State>).update { it.copy(zipCode = "4540") }
        val focused = mutableStateOf<FormField?>(null)
        val zipFocus = FieldFocusListener(form, focused, 0)
        // Another field's blur leaves the zip code unchecked.
        FieldFocusListener(form, focused, 5)(focus(false))
        assertNull(form.uiState.value.zipCodeErrorMessage)
        zipFocus(focus(true))
        zipFocus(focus(false))
        assertTrue(form.uiState.value.zipCodeErrorMessage != null)
        assertNull(focused.value)
    }

    @Test
    fun aGuestsBillingAddressFieldsAreCheckedAsTheyLoseTheFocus() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val form = BillingAddressComponent(checkoutRoot, null, null, checkoutRoot)
        assertEquals("United States", form.state.value.countryName)
        (form.state as MutableValue<BillingAddressState>).update {
            it.copy(billingAddressData = it.billingAddressData.copy(phoneNumber = "555.123.4567", zipCode = "4540"))
        }
        val focused = mutableStateOf<FormField?>(null)
        // The first name, the phone and the zip code are each focused and left.
        for (index in listOf(0, 2, 5)) NameFieldFocusChanged(form, focused, index).let { it(focus(true)); it(focus(false)) }
        val state = form.state.value
        assertEquals("(555) 123-4567", state.billingAddressData.phoneNumber)
        assertNull(state.phoneNumberInvalidErrorMessage)
        val context = ContextHolder(RuntimeEnvironment.getApplication())
        assertEquals(listOf("First name is required", "Invalid zip code"),
            listOf(state.firstNameInvalidErrorMessage, state.zipCodeErrorMessage).map { (it as Failure).message.resolver(context) })
    }

    @Test
    fun aGuestsBillingAddressIsTheShippingAddressWhileTheBoxIsChecked() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val shipping = ShippingAddressData(true, "Ann Lee", "Ann", "Lee", "5551234567", "1 Main St", "1 Main St", "", "Columbus", "OH", "43004", "US")
        val form = BillingAddressComponent(checkoutRoot, null, shipping, checkoutRoot)
        val sameAsShipping = ActionHandler(form, 9)
        sameAsShipping(false)
        assertEquals(addressWithName("US"), form.state.value.billingAddressData)
        ActionHandler(form, 2)("43a00-4123")
        assertEquals("43004", form.state.value.billingAddressData.zipCode)
        sameAsShipping(true)
        assertEquals(listOf("Columbus", "Ohio", "United States"), form.state.value.let { listOf(it.billingAddressData.city, it.stateName, it.countryName) })
    }

    private fun focus(focused: Boolean) = object : FocusState {
        override val isFocused = focused
        override val hasFocus = focused
        override val isCaptured = false
    }

    @Test
    fun aBasketThatCannotBeFetchedShowsTheLoadError() {
        server.close()
        val state = checkOutFromTheBag().uiState.value
        assertEquals(true, state is LoadState)
    }

    /** Places the basket's order with the basket service, then opens the checkout of that order from the root. */
    private fun confirmationOfThePlacedOrder(): OrderConfirmationComponent {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        val order = (runBlocking { bag.placeOrder(bag.basket.value!!.basketId) } as ApiResult.Success).data!!
        root.enqueue(CheckoutRoot(order))
        val checkout = (root.childStack.value.stack.active.instance as RewardsAction).payload
        val confirmation = (checkout.childStack.value.stack.active.instance as ContactResultEvent).contact
        assertEquals(order.orderNumber, confirmation.uiState.value.summary.orderNumber)
        return confirmation
    }

    @Test
    fun aPlacedOrdersConfirmationShowsItsSummaryAndOpensTheOrders() {
        signInWithALine()
        checkOutFromTheBag()
        val shown = confirmationOfThePlacedOrder().also { it.onManageOrderClick() }.uiState.value
        assertEquals(false, shown.isGuest)
        // The checkout put the member's email on the basket, so the order has it.
        assertEquals("ann@example.com", shown.summary.email)
        assertTrue(shown.summary.datePlaced.matches(Regex("[A-Z][a-z]+ [0-9]{1,2}, 20[0-9]{2}")))
        assertTrue(root.childStack.value.stack.active.instance is EventAction)
    }

    @Test
    fun closingThePlacedOrdersConfirmationLeavesTheCheckoutForTheBag() {
        signInWithALine()
        runBlocking { checkOutFromTheBag().placeOrder("The order could not be placed") }
        val confirmation = (checkoutRoot.childStack.value.stack.active.instance as ContactResultEvent).contact
        // Its close (the confirmation's action 0): the root leaves the checkout.
        ActionInvoker(confirmation, 0).invoke()
        assertTrue(root.childStack.value.stack.active.instance is IRootComponent.Child.Shop)
    }

    @Test
    fun aGuestWhoPaidWithAGiftCardIsOfferedTheSignInFromTheConfirmationUntilSignedIn() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null); bag.applyGiftCard("6006491234567890123", "1234") }
        checkOutFromTheBag()
        val confirmation = confirmationOfThePlacedOrder()
        assertEquals(true, confirmation.uiState.value.isGuest)
        ActionInvoker(confirmation, 1).invoke()
        // The guest sign-in sheet.
        assertTrue(root.childStack.value.stack.active.instance is ItemAction)
        // Signed in, the confirmation no longer offers it.
        runBlocking { GlobalContext.get().get<SlasAuthManager>().transferGuestBasket("ann@example.com", "s3cret", isLoyaltyLogin = true) }
        waitFor { !confirmation.uiState.value.isGuest }
        assertEquals(false, confirmation.uiState.value.isGuest)
    }

    @Test
    fun theDayAnOrderWasPlacedIsItsUtcDayAndNoneWhenItCannotBeRead() {
        assertEquals(listOf("March 5, 2024", "January 1, 2025", ""), listOf("2024-03-05T10:15:00Z", "2024-12-31T23:30:00-05:00",
            "yesterday").map { OrderConfirmationComponent.datePlaced(it) })
    }

    @Test
    fun aGiftCardPaysOnThePaymentPageUntilItIsRemoved() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        checkoutRoot.applyGiftCard("6006491234567890123", "1234", "The gift card was refused")
        waitFor { checkoutRoot.giftCards.value.isNotEmpty() }
        val card = checkoutRoot.giftCards.value.single()
        assertEquals("6006491234567890123", card.gcNumber)
        checkoutRoot.removeGiftCard(card, "The gift card could not be removed")
        waitFor { checkoutRoot.giftCards.value.isEmpty() && bag.basket.value!!.paymentInstruments.isNullOrEmpty() }
        assertEquals(emptyList<Any>(), checkoutRoot.giftCards.value)
        assertEquals(emptyList<Any>(), bag.basket.value!!.paymentInstruments)
    }

    @Test
    fun thePaymentPagesGiftCardsFollowTheBasket() {
        val bag = GlobalContext.get().get<CheckoutRepository>()
        runBlocking { bag.addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        runBlocking { bag.applyGiftCard("6006491234567890123", "1234") }
        waitFor { checkoutRoot.giftCards.value.isNotEmpty() }
        assertEquals(listOf("6006491234567890123"), checkoutRoot.giftCards.value.map { it.gcNumber })
        runBlocking { bag.removeGiftCard(bag.basket.value!!.basketId, checkoutRoot.giftCards.value.single().paymentInstrumentId) }
        waitFor { checkoutRoot.giftCards.value.isEmpty() }
        assertEquals(emptyList<Any>(), checkoutRoot.giftCards.value)
    }

    @Test
    fun aGiftCardsNumberAndPinAreCheckedAndACardWithAWrongPinIsRefused() {
        runBlocking { GlobalContext.get().get<CheckoutRepository>().addItemToBasket("lotion-8oz", 1, null) }
        checkOutFromTheBag()
        val numbers = listOf("600649123456789012", "60064912345678901a3", "6006491234567890123")
        val pins = listOf("123", "12a4", "1234")
        assertEquals(listOf(false, false, true, false, false, true), numbers.map { checkoutRoot.validateGiftCardNumber(it, true) } +
            pins.map { checkoutRoot.validateGiftCardPin(it, true) })
        assertEquals(GiftCardFormState(null, null), checkoutRoot.giftCardState.value)
        checkoutRoot.validateGiftCardPin("12", true)
        assertEquals(true, checkoutRoot.giftCardState.value.pinError != null)
        checkoutRoot.applyGiftCard("6006491234567890123", "0000", "The gift card was refused")
        waitFor { checkoutRoot.checkoutError.value.message != null }
        assertEquals("The gift card was refused", checkoutRoot.checkoutError.value.message)
        assertEquals(emptyList<Any>(), checkoutRoot.giftCards.value)
    }
}
