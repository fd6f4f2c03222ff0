/*
 * Backs a gift card form: state flows hold the form fields, per-field error flags, and name and
 * email validity, and the code validates input and builds basket items. On construction, a
 * coroutine watches the form flow and compares each value with the one it saw before to update the
 * validity flags. If isRemote is set and card details are given, the form is then prefilled from
 * them. The three update methods only write error flags, and only while validation is active.
 */
package app.modal

import com.dorsazo.bbw.R
import app.basket.model.BasketItem
import app.basket.model.GiftCardDetails
import app.basket.model.PhysicalItem
import app.basket.model.VirtualItem
import app.checkout.FulfillmentType
import app.component.base.InputValidation
import app.component.base.LocalizedString
import app.component2.ComponentContext
import app.config2.AppConfigRepository
import app.config3.WebHooks
import app.lifecycle.scopeFor
import app.root.WebViewRoot
import app.support.updateState
import app.util.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.get

class GiftCardComponent(
    componentContext: ComponentContext,
    private val isRemote: Boolean,
    private val giftCard: GiftCardDetails?,
    private val productId: String,
    private val isElectronic: Boolean,
    val runOnStoreSelected: () -> Unit,
) : ComponentContext by componentContext {
    /**
     * This is read once at construction, so later changes to the config state are not seen here.
     */
    private val webHooks: WebHooks = get<AppConfigRepository>().configState.webHooks
    private val rewardsWallet by lazy {
        getProdLookupRewardsWallet()
    }
    private var pendingValue: Boolean? = null

    /**
     * Starts equal to isRemote; init reads it to decide whether to prefill the form from giftCard.
     */
    private val isSubmitting = MutableStateFlow(isRemote)
    private val giftCardsState = MutableStateFlow<Set<LookupGiftCard>>(emptySet())
    val giftCards = giftCardsState
    private val analyticsTracker by lazy {
        get<AnalyticsTracker>()
    }
    private val isNameValid = MutableStateFlow(false)
    val nameValidState = isNameValid

    // Field checks run while this is on; it starts on, so each edit is checked as it is made.
    private val isValidationActive = MutableStateFlow(true)
    private val isEmailValid = MutableStateFlow(false)
    /**
     * The card type is fixed from isElectronic at start and every text field begins empty; the
     * prefill leaves the amount and card type as they are.
     */
    private val giftCardFormState =
        MutableStateFlow(
            GiftCardFormDataModel(
                cardType = if (isElectronic) FulfillmentType.ELECTRONIC else FulfillmentType.PHYSICAL,
                amount = "",
                from = "",
                to = "",
                email = "",
                message = "",
            ),
        )
    val formState = giftCardFormState
    /**
     * The update methods use prevEnable, cvvEnable and bouncedCheck as the name, email and message
     * flags; all three start true, and displayError starts false.
     */
    private val recipientMessageState =
        MutableStateFlow(
            LinkPageAdapter(
                displayError = false,
                checkedBtnAdd = true,
                prevEnable = true,
                savedCardsTabState = true,
                cvvEnable = true,
                bouncedCheck = true,
                showContentLoader = false,
            ),
        )
    val validationState = recipientMessageState
    private val dataStore by lazy {
        get<DataStore>()
    }
    private val coroutineScope = scopeFor(this)

    init {
        val initialForm = giftCardFormState.value
        coroutineScope.launch {
            var previousForm = initialForm
            // StateFlow hands a new collector the current value first, and that value equals
            // previousForm, so only the physical branch can act on it; previousForm is the last
            // value collected, so quick intermediate edits may be skipped.
            giftCardFormState.collect {
                when {
                    // Physical cards need no name check.
                    it.cardType == FulfillmentType.PHYSICAL -> isNameValid.value = true
                    // Both names must change in one emission: from going "A" to "B" while to goes
                    // "" to "C" sets the flag true, while a change to from alone matches no branch
                    // and leaves the flag as it was.
                    it.from != previousForm.from
                            && it.to != previousForm.to -> {
                        isNameValid.value = it.from.isNotBlank() && it.to.isNotBlank()
                    }
                    /*
                     * Recipient email validation.
                     */
                    it.from == previousForm.from
                            && it.email != previousForm.email -> {
                        // This accepts an email or a phone number; isFormValid applies its own,
                        // separate isEmail check.
                        isEmailValid.value = InputValidation.isEmailOrPhoneNumberValid(it.email)
                        isNameValid.value = isEmailValid.value
                    }
                }
                previousForm = it
            }
        }
        // Editing an existing card: prefill the form from it.
        if (isSubmitting.value && giftCard != null) {
            formState.updateState {
                copy(
                    from = giftCard.sender,
                    to = giftCard.recipient,
                    email = giftCard.recipientEmail.orEmpty(),
                    message = giftCard.giftMessage,
                )
            }
            validationState.updateState { copy(displayError = false) }
        }
    }

    fun isFormValid(isAmountRequired: Boolean): Boolean {
        // Destructures the first five components of the current form value; the message is not
        // checked.
        val (cardType, amount, from, to, email) = giftCardFormState.value
        // The amount only has to be non-empty, and only when it is required; its content is not
        // parsed here.
        val isAmountValid = !(amount.isEmpty() && isAmountRequired)
        val isRecipientValid = to.isNotEmpty() && from.isNotEmpty()
        var isEmailValid = true
        // Physical cards skip the email check; every other type must pass isEmail.
        if (cardType != FulfillmentType.PHYSICAL) {
            isEmailValid = InputValidation.isEmail(email)
        }
        return isAmountValid && isRecipientValid && isEmailValid
    }

    fun updateRecipientName(
        value: String,
        nameState: Boolean,
    ) {
        // While validation is switched off, edits leave the error flags untouched. This holds for
        // all three update methods.
        if (!isValidationActive.value) return
        // The flag is true when the state flag is off or the value has non-blank text: nameState
        // false gives true for any value, while nameState true with "  " gives false.
        recipientMessageState.updateState { copy(prevEnable = !nameState || value.isNotBlank()) }
    }

    fun updateRecipientEmail(
        value: String,
        emailState: Boolean,
    ) {
        if (!isValidationActive.value) return
        // Same rule as the name flag, but the value must pass the email check instead of just
        // being non-blank.
        recipientMessageState.updateState { copy(cvvEnable = !emailState || InputValidation.isEmail(value)) }
    }

    fun updateRecipientMessage(
        value: String,
        messageState: Boolean,
    ) {
        if (!isValidationActive.value) return
        recipientMessageState.updateState { copy(bouncedCheck = !messageState || value.isNotBlank()) }
    }

    fun openInfoLink(type: LoadingState) {
        // The choice follows the constructor's isElectronic, not the card type currently in the
        // form.
        val isElectronic = isElectronic
        val learnMoreUrl =
            when (isElectronic) {
                true -> "https://www.store.example/cards-more-info/gc-e-learn-more.html"
                else -> "https://www.store.example/cards-more-info/gc-learn-more.html"
            }
        val learnMoreTitle =
            when (isElectronic) {
                true -> LocalizedString { it.context.getString(R.string.modal_giftCard_eGiftLearnMoreTitle) }
                else -> LocalizedString { it.context.getString(R.string.modal_giftCard_LearnMoreTitle) }
            }
        // Each case builds a WebViewRoot with a title and analytics names and passes it to
        // enqueue; the privacy case uses the link read from config at construction.
        when(type) {
            LoadingState.PRIVACY -> enqueue(
                WebViewRoot(
                    url = webHooks.privacyPolicy,
                    title = LocalizedString { it.context.getString(R.string.modal_shop_showApp_openShop_privacyPolicyTitle) },
                    analyticsScreenName = "privacy policy",
                    analyticsScreenType = "web",
                )
            )
            LoadingState.LEARN_MORE -> enqueue(
                WebViewRoot(
                    url = learnMoreUrl,
                    title = learnMoreTitle,
                    analyticsScreenName = "learn more",
                    analyticsScreenType = "web",
                )
            )
        }
    }

    /**
     * Creates a [BasketItem] from a [GiftCardFormDataModel].
     */
    private fun createBasketItem(
        productId: String,
        giftCardFormState: GiftCardFormDataModel,
    ): Any {
        // The type comes from the form: electronic cards become a VirtualItem carrying the email,
        // and physical ones a PhysicalItem without it.
        val isElectronic = giftCardFormState.cardType == FulfillmentType.ELECTRONIC
        // Strips one leading "$" and drops any fraction: "$25.75" gives 25.0 and "25" gives 25.0,
        // while text that does not parse, such as "$$5" or "", gives 0.0.
        val amount = giftCardFormState.amount.removePrefix("$").toFloatOrNull()?.toInt()?.toFloat() ?: 0.0f

        return if (isElectronic) {
            VirtualItem(
                uniqueId = productId,
                amount = amount,
                to = giftCardFormState.to,
                from = giftCardFormState.from,
                email = giftCardFormState.email,
                message = giftCardFormState.message,
            )
        } else {
            PhysicalItem(
                uniqueId = productId,
                amount = amount,
                to = giftCardFormState.to,
                from = giftCardFormState.from,
                message = giftCardFormState.message,
            )
        }
    }
}
