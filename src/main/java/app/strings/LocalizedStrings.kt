package app.strings

import Nn.q_2
import app.checkout3.TextFormatLambda
import app.di2.ServiceDefinitions2
import app.functions.NumberFormatter
import app.styles.StyleEntry
import app.styles.StyleProvider
import app.styles.StyleSelector
import app.text.MessageStyle
import app.theme.ThemedStyle
import app.ui.style.TitleStyle
import app.ui.style.ViewStyle
import english.EnglishTextFormat
import format.FormatLambda
import java.util.Locale
import text.TextFormat
import text.WordLambda
import wm.k
import wm.n_2

// English and Spanish text for the app's labels and messages.
// A languageCode of 0 selects English; any other value selects Spanish.
class LocalizedStrings(@JvmField val languageCode: Int) : StringCatalog {

    companion object {
        @JvmField
        val ENGLISH = LocalizedStrings(0)
        @JvmField
        val SPANISH = LocalizedStrings(1)
    
        @JvmField
        val BUTTON_STYLE = StringsLambda(2)
        @JvmField
        val INDEXED_22 = FormatLambda(22)
        @JvmField
        val KEYED_12 = StringsLambda(12)
        @JvmField
        val INDEXED_27 = FormatLambda(27)
    
		@JvmField
		val ENGLISH_SECONDARY_TEXT_FORMAT: TextFormat = TextFormatLambda(24)
		@JvmField
		val ENGLISH_TEXT_FORMAT: TextFormat = StringFormatLambda(0)
		@JvmField
		val SPANISH_SECONDARY_TEXT_FORMAT: TextFormat = StringFormatLambda(4)
		@JvmField
		val SPANISH_TEXT_FORMAT: TextFormat = StringFormatLambda(10)
	
        @JvmField
        val ENGLISH_SECONDARY_FORMAT = EnglishTextFormat(25)
        @JvmField
        val ENGLISH_PRIMARY_FORMAT = EnglishTextFormat(28)
        @JvmField
        val SPANISH_SECONDARY_FORMAT = SpanishTextFormat(5)
        @JvmField
        val SPANISH_PRIMARY_FORMAT = SpanishTextFormat(8)
    
        /** Used for English-like strings. */
        val ENTRY_23 = StyleEntry(23)
        val ENTRY_24 = StyleEntry(24)
        val KEYED_2 = KeyedStyle(2)
        val ENTRY_25 = StyleEntry(25)
        val THEMED_22 = ThemedStyle(22)
        val THEMED_23 = ThemedStyle(23)
        val MESSAGE_3 = MessageStyle(3)
        val KEYED_1 = KeyedStyle(1)
        val KEYED_3 = KeyedStyle(3)
        val HEADING_STYLE = MessageStyle(4)
        val KEYED_11 = KeyedStyle(11)
    
        @JvmField
        val BODY_STYLE = ServiceDefinitions2(23)
        @JvmField
        val FORMATTED_23 = TextFormatLambda(23)
        @JvmField
        val INDEXED_22_6 = ServiceDefinitions2(22)
        @JvmField
        val FORMATTED_24 = TextFormatLambda(24)
        @JvmField
        val FORMATTED_26 = TextFormatLambda(26)
        @JvmField
        val ENGLISH_LABEL_STYLE = TextFormatLambda(28)
        @JvmField
        val INDEXED_26 = ServiceDefinitions2(26)
        @JvmField
        val KEYED_6 = MappingFunction(6)
    
        @JvmField
        val TEXT_FORMAT_ENGLISH = ServiceDefinitions2(25)
        @JvmField
        val OFFER_FORMAT_ENGLISH = TextFormatLambda(29)
        @JvmField
        val HEX2_LAMBDA = Hex2Lambda(0)
        @JvmField
        val HEX2_LAMBDA_ALT = Hex2Lambda(1)
        /**
         * Only the Spanish instance is kept here. Callers wanting English build
         * LocalizedStrings(0) themselves, since any nonzero languageCode falls to the Spanish branch.
         */
        @JvmField
        @JvmField
        val SERVICE_DEFINITIONS = ServiceDefinitions2(26)
        @JvmField
        val TEXT_FORMAT_SPANISH = ServiceDefinitions2(29)
        @JvmField
        val OFFER_FORMAT_SPANISH = Hex2Lambda(9)
    
        /**
         * The integer passed to each constructor picks which instance is built, so two entries
         * with different numbers are not interchangeable.
         */
        val CAPTION_STYLE = ServiceDefinitions2(24)
        val FORMATTED_22 = TextFormatLambda(22)
        val INDEXED_28 = ServiceDefinitions2(28)
        /**
         * UiHelpers is used without an import, so it resolves from this package.
         */
        val KEYED_12_8 = UiHelpers(12)
        val INDEXED_29 = ServiceDefinitions2(29)
        val KEYED_13 = UiHelpers(13)
        val INDEXED_27_8 = ServiceDefinitions2(27)
        val KEYED_4 = UiHelpers(4)
    }


    /**
     * Each getter re-evaluates the "when" on every read, but it always returns the same literal
     * for a given languageCode. No state changes between reads.
     */
    override val addAnotherPersonLabel: String
        get() = when (languageCode) {
            0 -> "Add another person"
            else -> "Add another person [Spanish]"
        }

    override val addAddressLabel: String
        get() = when (languageCode) {
            0 -> "Add an address"
            else -> "Add an address [Spanish]"
        }

    override val addNewAddressLabel: String
        get() = when (languageCode) {
            0 -> "Add new address"
            else -> "Add new address [Spanish]"
        }

    override val locationDisabledMessage: String
        get() = when (languageCode) {
            0 -> "Location services for your device have been disabled. Please visit your settings to enable"
            else -> "Location services for your device have been disabled. Please visit your settings to enable [Spanish]"
        }

    override val regularPriceOfferMessage: String
        get() = when (languageCode) {
            0 -> "Get 25% off regular price products"
            else -> "Get 25% off regular price products [Spanish]"
        }

    override val redeemLabel: String
        get() = when (languageCode) {
            0 -> "Redeem!"
            else -> "Redeem! [Spanish]"
        }

    override val redeemOnlineLabel: String
        get() = when (languageCode) {
            0 -> "Redeem Online"
            else -> "Redeem Online [Spanish]"
        }

    override val giftCardsSignInMessage: String
        get() = when (languageCode) {
            0 -> "Sign in or sign up for Rewards to manage your gift cards and get them ready for your next shopping trip."
            else -> "Sign in or sign up for Rewards to manage your gift cards and get them ready for your next shopping trip. [Spanish]"
        }

    override val whatToExpectLabel: String
        get() = when (languageCode) {
            0 -> "What to expect"
            else -> "What to expect [Spanish]"
        }

    override val helloLabel: String
        get() = when (languageCode) {
            0 -> "Hello"
            else -> "Hello [Spanish]"
        }

    override val myRewardsLabel: String
        get() = when (languageCode) {
            0 -> "My Rewards"
            else -> "My Rewards [Spanish]"
        }

    /**
     * The Int is inserted as written, with no grouping or sign handling. For example, 5 gives "5
     * POINTS EARNED", 1500 gives "1500 POINTS EARNED" and -3 gives "-3 POINTS EARNED".
     */
    override fun pointsEarnedLabel(points: Int): String =
        when (languageCode) {
            0 -> "$points POINTS EARNED"
            else -> "$points POINTS EARNED [Spanish]"
        }

    override val activatedLabel: String
        get() = when (languageCode) {
            0 -> "activated!"
            else -> "activated! [Spanish]"
        }

    override val exclusionsNoteLabel: String
        get() = when (languageCode) {
            0 -> "*Exclusions apply; learn more"
            else -> "*Exclusions apply; learn more [Spanish]"
        }

    override val passwordRequirementsMessage: String
        get() = when (languageCode) {
            0 -> "At least 10 & no more than 50 characters"
            else -> "At least 10 & no more than 50 characters [Spanish]"
        }

    override val bagErrorMessage: String
        get() = when (languageCode) {
            0 -> "We're having trouble with your bag"
            else -> "We're having trouble with your bag [Spanish]"
        }

    override val enableLocationMessage: String
        get() = when (languageCode) {
            0 -> "Turn on location services"
            else -> "Turn on location services [Spanish]"
        }

    override val deliverySwitchedToShippingMessage: String
        get() = when (languageCode) {
            0 -> "Delivery method switched to Shipping"
            else -> "Delivery method switched to Shipping [Spanish]"
        }

    override val addToWalletLabel: String
        get() = when (languageCode) {
            0 -> "ADD TO WALLET"
            else -> "ADD TO WALLET [Spanish]"
        }

    /**
     * The recipient is inserted verbatim after "To: ". The String type is non-null, so Kotlin
     * callers cannot pass null. An empty string yields "To: ".
     */
    override fun recipientLabel(recipient: String): String =
        when (languageCode) {
            0 -> "To: $recipient"
            else -> "To: $recipient [Spanish]"
        }

    override val giftCardsUnavailableMessage: String
        get() = when (languageCode) {
            0 -> "Gift cards aren’t available in the app (yet)"
            else -> "Gift cards aren’t available in the app (yet) [Spanish]"
        }

    override val specialOfferLabel: String
        get() = when (languageCode) {
            0 -> "Special Offer"
            else -> "Special Offer [Spanish]"
        }

    override val walletLabel: String
        get() = when (languageCode) {
            0 -> "WALLET"
            else -> "WALLET [Spanish]"
        }

    /**
     * The <retry>…</retry> span is part of the text in both languages. Whatever styles or hooks
     * that span sees the same tag names regardless of languageCode.
     */
    override val rewardsLoadErrorMessage: String
        get() = when (languageCode) {
            0 -> "Rewards failed to load. <retry>Tap to retry</retry>"
            else -> "Rewards failed to load. <retry>Tap to retry</retry> [Spanish]"
        }

    override val letUsHelpLabel: String
        get() = when (languageCode) {
            0 -> "Let us help!"
            else -> "Let us help! [Spanish]"
        }

    override val addressesLabel: String
        get() = when (languageCode) {
            0 -> "Addresses"
            else -> "Addresses [Spanish]"
        }

    override val signInReminderMessage: String
        get() = when (languageCode) {
            0 -> "Remember to sign in to your My Sample Store account!"
            else -> "Remember to sign in to your My Sample Store account! [Spanish]"
        }

    override val emailWhenEligibleMessage: String
        get() = when (languageCode) {
            0 -> "You’ll get an email when you’re eligible to join."
            else -> "You’ll get an email when you’re eligible to join. [Spanish]"
        }

    /**
     * The location text is inserted as given at the end of the sentence. For example, "12345"
     * gives "Sorry, we couldn’t find any stores near 12345".
     */
    override fun noStoresNearMessage(location: String): String =
        when (languageCode) {
            0 -> "Sorry, we couldn’t find any stores near $location"
            else -> "Sorry, we couldn’t find any stores near $location [Spanish]"
        }

    override val nevermindLabel: String
        get() = when (languageCode) {
            0 -> "Nevermind"
            else -> "Nevermind [Spanish]"
        }

    override val finishProfileMessage: String
        get() = when (languageCode) {
            0 -> "Just a few more details before you’re officially in!"
            else -> "Just a few more details before you’re officially in! [Spanish]"
        }

    override val topGiftLabel: String
        get() = when (languageCode) {
            0 -> "Top Gift"
            else -> "Top Gift [Spanish]"
        }

    override val switchAllToPickUpLabel: String
        get() = when (languageCode) {
            0 -> "Switch all to pick-up"
            else -> "Switch all to pick-up [Spanish]"
        }

    override val createAccountPromptMessage: String
        get() = when (languageCode) {
            0 -> "Give us a few details about yourself to create your account."
            else -> "Give us a few details about yourself to create your account. [Spanish]"
        }

    override val walletRedeemInstructions: String
        get() = when (languageCode) {
            0 -> "After you scan your Rewards Card at the register, scan the reward you wish to redeem. Your rewards are always stored in the Wallet!"
            else -> "After you scan your Rewards Card at the register, scan the reward you wish to redeem. Your rewards are always stored in the Wallet! [Spanish]"
        }

    override val scentScriptionHelpMessage: String
        get() = when (languageCode) {
            0 -> "Find your favorite eligible items and select Scent-Scription for delivery. You can do this from the product page or in your bag."
            else -> "Find your favorite eligible items and select Scent-Scription for delivery. You can do this from the product page or in your bag. [Spanish]"
        }

    override val closeButtonDescription: String
        get() = when (languageCode) {
            0 -> "close button"
            else -> "close button [Spanish]"
        }

    override val offerActivatedLabel: String
        get() = when (languageCode) {
            0 -> "Offer activated"
            else -> "Offer activated [Spanish]"
        }

    override val lastNameLabel: String
        get() = when (languageCode) {
            0 -> "Last name"
            else -> "Last name [Spanish]"
        }

    override val reviewsLabel: String
        get() = when (languageCode) {
            0 -> "Reviews"
            else -> "Reviews [Spanish]"
        }

    override val usageLabel: String
        get() = when (languageCode) {
            0 -> "Usage"
            else -> "Usage [Spanish]"
        }

    override val plpHeaderAssetDescription: String
        get() = when (languageCode) {
            0 -> "PLP Header Lower Asset"
            else -> "PLP Header Lower Asset [Spanish]"
        }

    override val scentScriptionOfferMessage: String
        get() = when (languageCode) {
            // A "$" followed by a digit is not a Kotlin string template, because identifiers
            // cannot start with a digit. "$20" is therefore emitted literally. A "$" before a
            // letter would be interpolated instead.
            0 -> "25% off regular price and free shipping with $20 of Scent-Scription products"
            else -> "25% off regular price and free shipping with $20 of Scent-Scription products [Spanish]"
        }

    override val addGiftCardLabel: String
        get() = when (languageCode) {
            0 -> "ADD A GIFT CARD"
            else -> "ADD A GIFT CARD [Spanish]"
        }

    override val expiredPromoMessage: String
        get() = when (languageCode) {
            0 -> "Sorry! An expired promotion code has been removed from your bag."
            else -> "Sorry! An expired promotion code has been removed from your bag. [Spanish]"
        }

    override val joinRewardsOfferMessage: String
        get() = when (languageCode) {
            // Both "$10" and "$30" are literal text for the same reason: a digit after "$" never
            // starts a template.
            0 -> "Join Rewards to get $10 off a $30 purchase"
            else -> "Join Rewards to get $10 off a $30 purchase [Spanish]"
        }

    override val orderNumberLabel: String
        get() = when (languageCode) {
            0 -> "Order no:"
            else -> "Order no: [Spanish]"
        }

    override val createAccountLabel: String
        get() = when (languageCode) {
            0 -> "Create an Account"
            else -> "Create an Account [Spanish]"
        }

    override val checkGiftCardBalanceLabel: String
        get() = when (languageCode) {
            0 -> "Check Gift Card Balance"
            else -> "Check Gift Card Balance [Spanish]"
        }

    override val tapHeartRetryLabel: String
        get() = when (languageCode) {
            0 -> "Tap the heart to retry:"
            else -> "Tap the heart to retry: [Spanish]"
        }

    override val brandName: String
        get() = when (languageCode) {
            0 -> "Sample Store"
            else -> "Sample Store Logo [Spanish]"
        }

    override val outOfStockMessage: String
        get() = when (languageCode) {
            0 -> "Sorry! This item is out of stock online and unavailable for pickup at all nearby stores."
            else -> "Sorry! This item is out of stock online and unavailable for pickup at all nearby stores. [Spanish]"
        }

    override val retryErrorMessage: String
        get() = when (languageCode) {
            0 -> "Something went wrong, please try again."
            else -> "Something went wrong, please try again. [Spanish]"
        }

    /**
     * The embedded \n forces a line break between "has " and "been placed!". The same break
     * appears in both languages.
     */
    override val orderPlacedMessage: String
        get() = when (languageCode) {
            0 -> "Your order has \nbeen placed!"
            else -> "Your order has \nbeen placed! [Spanish]"
        }

    override val dismissLabel: String
        get() = when (languageCode) {
            0 -> "DISMISS"
            else -> "DISMISS [Spanish]"
        }

    override val loadPageErrorMessage: String
        get() = when (languageCode) {
            0 -> "We’re having trouble loading this page."
            else -> "We’re having trouble loading this page. [Spanish]"
        }

    override val optionalLabel: String
        get() = when (languageCode) {
            0 -> "(Optional)"
            else -> "(Optional) [Spanish]"
        }

    override val awardBadgeLabel: String
        get() = when (languageCode) {
            0 -> "Award Winner Best Of Beauty"
            else -> "Award Winner Best Of Beauty [Spanish]"
        }

    override val savedForLaterLabel: String
        get() = when (languageCode) {
            0 -> "Your Saved For Later"
            else -> "Your Saved For Later [Spanish]"
        }

    override val chooseAddressMessage: String
        get() = when (languageCode) {
            0 -> "Please choose from the addresses below so that we can correctly deliver your order."
            else -> "Please choose from the addresses below so that we can correctly deliver your order. [Spanish]"
        }

    override val tapToPauseLabel: String
        get() = when (languageCode) {
            0 -> "Tap to pause"
            else -> "Tap to pause [Spanish]"
        }

    override val selectStateMessage: String
        get() = when (languageCode) {
            0 -> "Please select state"
            else -> "Please select state [Spanish]"
        }

    override val featuredReviewLabel: String
        get() = when (languageCode) {
            0 -> "Featured Review"
            else -> "Featured Review [Spanish]"
        }

    override val balanceExplanationLabel: String
        get() = when (languageCode) {
            0 -> "Why is my balance"
            else -> "Why is my balance [Spanish]"
        }

    override val cartCountLabel: String
        get() = when (languageCode) {
            0 -> "In 2763 carts"
            else -> "In 2763 carts [Spanish]"
        }

    override val dealLabel: String
        get() = when (languageCode) {
            0 -> "Deal"
            else -> "Deal [Spanish]"
        }

    override val searchByZipLabel: String
        get() = when (languageCode) {
            0 -> "Search by ZIP"
            else -> "Search by ZIP [Spanish]"
        }

    override val onlinePreviewLabel: String
        get() = when (languageCode) {
            0 -> "Online Preview"
            else -> "Oline Preview [Spanish]"
        }

    override val somethingWentWrongMessage: String
        get() = when (languageCode) {
            0 -> "We're sorry, something went wrong."
            else -> "We’re sorry, something went wrong. [Spanish]"
        }

    override val scentScriptionUnavailableMessage: String
        get() = when (languageCode) {
            0 -> "Not available for Scent-Scription products"
            else -> "Not available for Scent-Scription products [Spanish]"
        }

    override val subscribeAndSaveMessage: String
        get() = when (languageCode) {
            // The \n splits the label into two lines, "Scent-Scription:" and "Subscribe and Save".
            0 -> "Scent-Scription:\nSubscribe and Save"
            else -> "Scent-Scription:\nSubscribe and Save [Spanish]"
        }

    /**
     * The total is used as given and concatenated in front of the suffix. It is not parsed or
     * formatted here.
     */
    override fun cartTotalLabel(total: String): String =
        when (languageCode) {
            0 -> total + " total"
            else -> total + " items [Spanish]"
        }

    /**
     * The word is singular only when count equals 1 exactly. Every other value is plural: 0 gives
     * "See 0 results", 1 gives "See 1 result", 2 gives "See 2 results" and -1 gives "See -1
     * results".
     */
    override fun resultsCountLabel(count: Int): String =
        when (languageCode) {
            0 -> "See " + count + " " + (if (count == 1) "result" else "results")
            else -> "See " + count + " " + (if (count == 1) "result [Spanish]" else "results [Spanish]")
        }

    override val recipientPromptMessage: String
        get() = when (languageCode) {
            0 -> "Who’s the lucky recipient? Put their name here."
            else -> "Who’s the lucky recipient? Put their name here.[Spanish]"
        }

    /**
     * The count sits inside a <yesTag>…</yesTag> span. For example, 3 gives "<yesTag>Yes
     * 3</yesTag>" in English.
     */
    override fun formatYesLabel(count: Int): String =
        when (languageCode) {
            0 -> "<yesTag>Yes $count</yesTag>"
            else -> "<yesTag>Yes$count </yesTag> [Spanish]"
        }

    override val rewardAppliedLabel: String
        get() = when (languageCode) {
            0 -> "Reward applied"
            else -> "Reward applied [Spanish]"
        }

    override val toolTipButtonDescription: String
        get() = when (languageCode) {
            0 -> "Tool Tip Button"
            else -> "Tool Tip Button [Spanish]"
        }

    override val loginLabel: String
        get() = when (languageCode) {
            0 -> "Login"
            else -> "Login [Spanish]"
        }

    override val saveFavesLabel: String
        get() = when (languageCode) {
            0 -> "Save Your Faves"
            else -> "Save Your Faves [Spanish]"
        }

    override val paymentUpdatedMessage: String
        get() = when (languageCode) {
            0 -> "Payment method updated"
            else -> "Payment method updated [Spanish]"
        }

    override val reenrollMessage: String
        get() = when (languageCode) {
            0 -> "It looks like you cancelled your Rewards account. Don’t worry! Just log in to re-enroll in the Rewards program."
            else -> "It looks like you cancelled your Rewards account. Don’t worry! Just log in to re-enroll in the Rewards program. [Spanish]"
        }

    override val loyaltyCardInstructions: String
        get() = when (languageCode) {
            0 -> "Show your Loyalty ID Card to the store associate, then scan the barcode below."
            else -> "Show your Loyalty ID Card to the store associate, then scan the barcode below. [Spanish]"
        }

    override val switchAllToShippingLabel: String
        get() = when (languageCode) {
            0 -> "Switch all to shipping"
            else -> "Switch all to shipping [Spanish]"
        }

    override val mostHelpfulReviewLabel: String
        get() = when (languageCode) {
            0 -> "Most Helpful Favorable Review"
            else -> "Most Helpful Favorable Review [Spanish]"
        }

    /**
     * The estimate follows " - " verbatim. For example, "3-5 days" gives "Estimated Shipping - 3-5
     * days".
     */
    override fun estimatedShippingLabel(estimate: String): String =
        when (languageCode) {
            0 -> "Estimated Shipping - $estimate"
            else -> "Estimated Shipping - $estimate [Spanish]"
        }

    override val noPromotionsMessage: String
        get() = when (languageCode) {
            0 -> "No available promotions at this time"
            else -> "No available promotions at this time [Spanish]"
        }

    override val noPickupItemsMessage: String
        get() = when (languageCode) {
            0 -> "You have no items selected for pickup"
            else -> "You have no items selected for pickup [Spanish]"
        }

    override val resetPasswordLabel: String
        get() = when (languageCode) {
            0 -> "Reset Password"
            else -> "Reset Password [Spanish]"
        }

    override val flashButtonLabel: String
        get() = when (languageCode) {
            0 -> "Flash on button"
            else -> "Flash on button [Spanish]"
        }

    override val infoUpdatedMessage: String
        get() = when (languageCode) {
            0 -> "Success! Your info has been updated."
            else -> "Success! Your info has been updated. [Spanish]"
        }

    override val incorrectSecurityCodeMessage: String
        get() = when (languageCode) {
            0 -> "Incorrect security code. Please try again."
            else -> "Incorrect security code. Please try again. [Spanish]"
        }

    override val pushNotificationsPrompt: String
        get() = when (languageCode) {
            0 -> "Turn on push notifications to be the FIRST to hear about new offers, sneak peeks and special members-only events!"
            else -> "Turn on push notifications to be the FIRST to hear about new offers, sneak peeks and special members-only events! [Spanish]"
        }

    override val returnInstructionsMessage: String
        get() = when (languageCode) {
            // Two separately tagged spans, <online_purchase> and <store_purchase>, are carried in
            // both languages. Any handler keyed on these tag names sees them in either language.
            0 -> "For instructions on how to make a return, view our <online_purchase>Online Purchase Return FAQ</online_purchase> or our <store_purchase>Store Purchase Return FAQ</store_purchase>."
            else -> "For instructions on how to make a return, view our <online_purchase>Online Purchase Return FAQ</online_purchase> or our <store_purchase>Store Purchase Return FAQ</store_purchase>. [Spanish]"
        }

    override val genericErrorMessage: String
        get() = when (languageCode) {
            0 -> "Oops! Something went wrong."
            else -> "Oops! Something went wrong.[Spanish]"
        }

    override val rewardsSignUpMessage: String
        get() = when (languageCode) {
            // "$18.95" is literal because "$1" cannot begin a template.
            0 -> "Sign up for Rewards to earn FREE products (up to an $18.95 value—with some exclusions*) and unlock other member perks like birthday surprises, sneak peeks and more."
            else -> "Sign up for Rewards to earn FREE products (up to $18.95 retail value) and unlock other member perks like birthday surprises, sneak peeks and more. [Spanish]"
        }

    override val billingSameAsShippingLabel: String
        get() = when (languageCode) {
            0 -> "Billing address same as shipping address"
            else -> "Billing address same as shipping address [Spanish]"
        }

    override val accountDetailsLabel: String
        get() = when (languageCode) {
            0 -> "Account Details"
            else -> "Account Details [Spanish]"
        }

    override val activeLabel: String
        get() = when (languageCode) {
            0 -> "Active"
            else -> "Active [Spanish]"
        }

    override val completeProfileLabel: String
        get() = when (languageCode) {
            0 -> "Complete Profile"
            else -> "Complete Profile [Spanish]"
        }

    override val enterSecurityCodeMessage: String
        get() = when (languageCode) {
            0 -> "Please enter a security code."
            else -> "Please enter a security code. [Spanish]"
        }

    override val emailAddressLabel: String
        get() = when (languageCode) {
            0 -> "Email Address"
            else -> "Email Address [Spanish]"
        }

    override val notEligibleLabel: String
        get() = when (languageCode) {
            0 -> "Not Eligible"
            else -> "Not Eligible [Spanish]"
        }

    override val increaseQuantityDescription: String
        get() = when (languageCode) {
            0 -> "Increase quantity"
            else -> "Increase quantity [Spanish]"
        }

    override val offersIconDescription: String
        get() = when (languageCode) {
            0 -> "Offers Icon Content Description"
            else -> "Offers Icon Content Description [Spanish]"
        }

    override val searchHint: String
        get() = when (languageCode) {
            0 -> "Search by fragrance or products..."
            else -> "Search by fragrance or products... [Spanish]"
        }

    override val forScentScriptionLabel: String
        get() = when (languageCode) {
            0 -> "For Scent-Scription"
            else -> "For Scent-Scription [Spanish]"
        }

    override fun seeProgramTerms(): String = when {
        languageCode != 0 -> "SEE PROGRAM TERMS [Spanish]"
        else -> "SEE PROGRAM TERMS"
    }

    override fun placeOrder(): String = when {
        languageCode != 0 -> "Place your order [Spanish]"
        else -> "Place your order"
    }

    override fun rightArrowIcon(): String = when {
        languageCode != 0 -> "Arrow pointing to the right [Spanish]"
        else -> "Arrow pointing to the right"
    }

    override fun editShippingAddress(): String = when {
        languageCode != 0 -> "Edit shipping address [Spanish]"
        else -> "Edit shipping address"
    }

    override fun resetPasswordTitle(): String = when {
        languageCode != 0 -> "Reset Your Password [Spanish]"
        else -> "Reset Your Password"
    }

    override fun locationPermissionMessage(): String = when {
        languageCode != 0 -> "We can use your location to find nearby stores wherever you are! [Spanish]"
        else -> "We can use your location to find nearby stores wherever you are!"
    }

    // Splits the text on spaces and joins the words again after a per-word transform.
    override fun markUpWords(param: String?): String? = when {
        languageCode != 0 -> "${
            param?.split(" ")?.joinToString(" ", transform = StringsLambda(7))
        } [Spanish]"

        else -> {
            param?.split(" ")?.joinToString(" ", transform = WordLambda(27))
        }
    }

    override fun sort(): String = when {
        languageCode != 0 -> "Sort [Spanish]"
        else -> "Sort"
    }

    override fun rewardLimitNote(): String = when {
        languageCode != 0 -> "Up to 8 rewards can be applied per order. [Spanish]"
        else -> "Up to 8 rewards can be applied per order."
    }

    override fun checkoutTotal(param: String): String = when {
        languageCode != 0 -> "Checkout: $$param [Spanish]"
        else -> "Checkout: $$param"
    }

    override fun storeLocatorTopImage(): String = when {
        languageCode != 0 -> "store locator search top image[Spanish]"
        else -> "store locator search top image"
    }

    override fun addGiftCard(): String = when {
        languageCode != 0 -> "Add a gift card [Spanish]"
        else -> "Add a gift card"
    }

    override fun address(): String = when {
        languageCode != 0 -> "Address [Spanish]"
        else -> "Address"
    }

    override fun undo(): String = when {
        languageCode != 0 -> "UNDO [Spanish]"
        else -> "UNDO"
    }

    override fun pickUpLocation(): String = when {
        languageCode != 0 -> "Pick up location [Spanish]"
        else -> "Pick up location"
    }

    override fun selectYourStore(): String = when {
        languageCode != 0 -> "Select your store [Spanish]"
        else -> "Select your store"
    }

    override fun storeKey(id: String, storeName: String): String = when {
        languageCode != 0 -> "$id.$storeName"
        else -> "$id.$storeName"
    }

    override fun useCode(code: String): String = when {
        languageCode != 0 -> "Use code: $code"
        else -> "Use code: $code"
    }

    override fun signInOrJoin(): String = when {
        languageCode != 0 -> "Sign in or join [Spanish]"
        else -> "Sign in or join"
    }

    override fun pointsHistoryEnd(): String = when {
        languageCode != 0 -> "You've reached the end of your Points History! [Spanish]"
        else -> "You've reached the end of your Points History!"
    }

    override fun giftCardRemoved(): String = when {
        languageCode != 0 -> "Gift card removed [Spanish]"
        else -> "Gift card removed"
    }

    override fun tapToPlay(): String = when {
        languageCode != 0 -> "Tap to play [Spanish]"
        else -> "Tap to play"
    }

    override fun hereAddress(
        address: String,
        city: String,
        stateCode: String,
        postalCode: String
    ): String = when {
        languageCode != 0 -> "<here>${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode</here> [Spanish]"
        else -> "<here>${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode</here>"
    }

    override fun signedInRewardCodeHint(): String = when {
        languageCode != 0 -> "When you’re signed in, get your reward code from the Wallet and enter it in the reward codes box during checkout. So easy! [Spanish]"
        else -> "When you’re signed in, get your reward code from the Wallet and enter it in the reward codes box during checkout. So easy!"
    }

    override fun useCurrentLocation(): String = when {
        languageCode != 0 -> "<here>Use my current location</here> [Spanish]"
        else -> "<here>Use my current location</here>"
    }

    override fun selectStoreToCheckAvailability(): String = when {
        languageCode != 0 -> "Select store to check availability[Spanish]"
        else -> "Select store to check availability"
    }

    override fun appTermsOfUse(): String = when {
        languageCode != 0 -> "App Terms of Use [Spanish]"
        else -> "App Terms of Use"
    }

    override fun pointsUntilNextReward(): String = when {
        languageCode != 0 -> "points until next reward [Spanish]"
        else -> "points until next reward"
    }

    override fun rewardsTitle(): String = when {
        languageCode != 0 -> "REWARDS! [Spanish]"
        else -> "REWARDS!"
    }

    override fun recommendationsHint(): String = when {
        languageCode != 0 -> "Browse our recommendations, plus today’s offers to get the most out of your purchase. [Spanish]"
        else -> "Browse our recommendations, plus today’s offers to get the most out of your purchase."
    }

    override fun contactInformation(): String = when {
        languageCode != 0 -> "Contact information [Spanish]"
        else -> "Contact information"
    }

    override fun saveChanges(): String = when {
        languageCode != 0 -> "Save changes [Spanish]"
        else -> "Save changes"
    }

    override fun formatSource(): n_2<*, *, *> = when {
        languageCode != 0 -> INDEXED_27
        else -> INDEXED_22
    }

    override fun rewardsProgramDescription(): String = when {
        languageCode != 0 -> "My Willow Crest Shop Rewards Join and Get Rewarded! Earn FREE products (up to $18.95 retail value) for doing what you love–shopping with us! New members get $10 off any $30 purchase*. And there’s so much more to adore! Earn points with every purchase ($1 = 10 points).** Spend $100 to earn 1,000 points then redeem for a FREE product (up to $18.95 retail value) of your choice. Unwrap a birthday gift from us to you. Unlock exclusive early access, sneak peeks, special offers and more. * Your welcome offer and its terms & conditions will be in your wallet within 72 hours of joining. **Earn credit for every 10¢ spent on eligible purchases. See Terms for details. [Spanish]"
        else -> "My Willow Crest Shop Rewards Join and Get Rewarded! Earn FREE products (up to $18.95 retail value) for doing what you love–shopping with us! New members get $10 off any $30 purchase*. And there’s so much more to adore! Earn points with every purchase ($1 = 10 points).** Spend $100 to earn 1,000 points then redeem for a FREE product (up to $18.95 retail value) of your choice. Unwrap a birthday gift from us to you. Unlock exclusive early access, sneak peeks, special offers and more. * Your welcome offer and its terms & conditions will be in your wallet within 72 hours of joining. **Earn credit for every 10¢ spent on eligible purchases. See Terms for details."
    }

    override fun securityCode(): String = when {
        languageCode != 0 -> "Security code [Spanish]"
        else -> "Security code"
    }

    override fun shipItem(): String = when {
        languageCode != 0 -> "Ship item [Spanish]"
        else -> "Ship item"
    }

    override fun resetPasswordInstructions(): String = when {
        languageCode != 0 -> "Tap below to reset your password on our website. Come back to the app to sign in when you've finished! [Spanish]"
        else -> "Tap below to reset your password on our website. Come back to the app to sign in when you've finished!"
    }

    override fun promoCodeRemoved(): String = when {
        languageCode != 0 -> "Promo code removed [Spanish]"
        else -> "Promo code removed"
    }

    override fun giftCardLimitNote(): String = when {
        languageCode != 0 -> "Up to 2 Gift Cards can be applied per order. [Spanish]"
        else -> "Up to 2 Gift Cards can be applied per order."
    }

    override fun freeShippingHint(costToAdd: String): String = when {
        languageCode != 0 -> "Add $$costToAdd more for discounted shipping [Spanish]"
        else -> "Add $$costToAdd more for discounted shipping"
    }

    override fun shopNow(): String = when {
        languageCode != 0 -> "shop now [Spanish]"
        else -> "shop now"
    }

    override fun noStoresNearby(): String = when {
        languageCode != 0 -> "Sorry, we couldn’t find any stores near you. [Spanish]"
        else -> "Sorry, we couldn’t find any stores near you."
    }

    override fun headToStore(param1: String, param2: String): String = when {
        languageCode != 0 -> "Head to <here>$param1</here> within $param2 days [Spanish]"
        else -> "Head to <here>$param1</here> within $param2 days"
    }

    override fun formatAddress(address: String, city: String, stateCode: String, postalCode: String): String = when {
        languageCode != 0 -> "${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode [Spanish]"
        else -> "${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode"
    }

    override fun giftMessageOption(): String = when {
        languageCode != 0 -> "Send as a gift and include a message [Spanish]"
        else -> "Send as a gift and include a message"
    }

    override fun rewardTitle(): String = when {
        languageCode != 0 -> "REWARD! [Spanish]"
        else -> "REWARD!"
    }

    override fun endOfPage(): String = when {
        languageCode != 0 -> "You've reached the end of page [Spanish]"
        else -> "You've reached the end of page"
    }

    override fun noResults(): String = when {
        languageCode != 0 -> "No results found [Spanish]"
        else -> "No results found"
    }

    override fun loveAndSave(): String = when {
        languageCode != 0 -> "Love & Save [Spanish]"
        else -> "Love & Save"
    }

    override fun welcomeGreeting(param: String): String = when {
        languageCode != 0 -> if (param.isEmpty()) "Welcome [Spanish]!" else "Welcome [Spanish] $param!"
        else -> if (param.isEmpty()) "Welcome!" else "Welcome $param!"
    }

    override fun textAlertsOff(): String = when {
        languageCode != 0 -> "Text alerts off [Spanish]"
        else -> "Text alerts off"
    }

    override fun itemsForPickUp(): String = when {
        languageCode != 0 -> "Items for pick up [Spanish]"
        else -> "Items for pick up"
    }

    override fun scanToAdd(): String = when {
        languageCode != 0 -> "Scan to add [Spanish]"
        else -> "Scan to add"
    }

    override fun datePlaced(): String = when {
        languageCode != 0 -> "Date placed: [Spanish]"
        else -> "Date placed:"
    }

    override fun backButton(): String = when {
        languageCode != 0 -> "Back Button [Spanish]"
        else -> "Back Button"
    }

    override fun locationServicesDisabled(): String = when {
        languageCode != 0 -> "Location services disabled [Spanish]"
        else -> "Location services disabled"
    }

    override fun validThrough(date: String): String = when {
        languageCode != 0 -> "Valid through [Spanish]$date"
        else -> "Valid through $date"
    }

    override fun lowStock(): String = when {
        languageCode != 0 -> "Low Stock [Spanish]"
        else -> "Low Stock"
    }

    override fun textSource(): k<*, *> = when {
        languageCode != 0 -> KEYED_12
        else -> BUTTON_STYLE
    }

    override fun physicalGiftCard(): String = when {
        languageCode != 0 -> "Physical Gift Card [Spanish]"
        else -> "Physical Gift Card"
    }

    override fun amountLabel(): String = when {
        languageCode != 0 -> "Amount [Spanish]"
        else -> "Amount"
    }

    override fun dataLoadError(): String = when {
        languageCode != 0 -> "There was a problem loading your data,\nplease try again. [Spanish]"
        else -> "There was a problem loading your data,\nplease try again."
    }

    override fun shippingFeeLabel(param: Int): String = when {
        languageCode != 0 -> "For shipping ($param) [Spanish]"
        else -> "For shipping ($param)"
    }

    override fun itemRemoved(): String = when {
        languageCode != 0 -> "Item Removed [Spanish]"
        else -> "Item Removed"
    }

    override fun negativeQuestion(): String = when {
        languageCode != 0 -> "Negative? [Spanish]"
        else -> "Negative?"
    }

    override fun expirationDate(): String = when {
        languageCode != 0 -> "Expiration date [Spanish]"
        else -> "Expiration date"
    }

    override fun merchandiseSubtotal(): String = when {
        languageCode != 0 -> "Merchandise Subtotal [Spanish]"
        else -> "Merchandise Subtotal"
    }

    override fun signInToAddItems(): String = when {
        languageCode != 0 -> "Sign in or sign up to add items to your Love-It List and keep track of your fave finds. [Spanish]"
        else -> "Sign in or sign up to add items to your Love-It List and keep track of your fave finds."
    }

    override fun pauseAndPlayIcon(): String = when {
        languageCode != 0 -> "Pause and play icon [Spanish]"
        else -> "Pause and play icon"
    }

    override fun pickupLocationLabel(): String = when {
        languageCode != 0 -> "Pickup location [Spanish]"
        else -> "Pickup location"
    }

    override fun unknownDate(): String = when {
        languageCode != 0 -> "<unknown date> [Spanish]"
        else -> "<unknown date>"
    }

    override fun promotionCodeInstructions(code: String): String = when {
        languageCode != 0 -> "Sign in to your account and copy the code below to enter it in the Promotion Code box during checkout.\nPromotion Code: $code [Spanish]"
        else -> "Sign in to your account and copy the code below to enter it in the Promotion Code box during checkout.\nPromotion Code: $code"
    }

    override fun signInOrJoinRewards(): String = when {
        languageCode != 0 -> "Sign in or join rewards [Spanish]"
        else -> "Sign in or join rewards"
    }

    override fun bonusPoints(): String = when {
        languageCode != 0 -> "Bonus Points [Spanish]"
        else -> "Bonus Points"
    }

    override fun rewardsSignUpPitch(): String = when {
        languageCode != 0 -> "Sign up for Rewards to access members-only offers, just for you. Plus, new members unlock a special welcome offer just for signing up! [Spanish]"
        else -> "Sign up for Rewards to access members-only offers, just for you. Plus, new members unlock a special welcome offer just for signing up!"
    }

    override fun storeHours(): String = when {
        languageCode != 0 -> "Store Hours [Spanish]"
        else -> "Store Hours"
    }

    override fun smsConsentText(): String = when {
        languageCode != 0 -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <terms>Telephone/Messaging Terms</terms> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <contact>Contact Us.</contact> [Spanish]"
        else -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <0>Telephone/Messaging Terms</0> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <1>Contact Us.</1>"
    }

    override fun cardholderName(): String = when {
        languageCode != 0 -> "Cardholder name [Spanish]"
        else -> "Cardholder name"
    }

    override fun rewardCodeLabel(): String = when {
        languageCode != 0 -> "Reward Code: [Spanish]"
        else -> "Reward Code:"
    }

    override fun close(): String = when {
        languageCode != 0 -> "close [Spanish]"
        else -> "close"
    }

    override fun contactUs(): String = when {
        languageCode != 0 -> "Contact Us [Spanish]"
        else -> "Contact Us"
    }

    override fun completeRequiredFields(): String = when {
        languageCode != 0 -> "Please complete all required fields before continuing. [Spanish]"
        else -> "Please complete all required fields before continuing."
    }

    override fun getSupport(): String = when {
        languageCode != 0 -> "Get Support [Spanish]"
        else -> "Get Support"
    }

    override fun rewardCount(param: Int): String = when {
        languageCode != 0 -> if (param == 1) "$param reward [Spanish]" else "$param rewards [Spanish]"
        else -> if (param == 1) "$param reward" else "$param rewards"
    }

    override fun enableLocationServices(): String = when {
        languageCode != 0 -> "Enable Location Services [Spanish]"
        else -> "Enable Location Services"
    }

    override fun availableAtLocation(location: String): String = when {
        languageCode != 0 -> "Available at <here>$location</here> [Spanish]"
        else -> "Available at <here>$location</here>"
    }

    override fun invalidGiftCardNumber(): String = when {
        languageCode != 0 -> "Invalid gift card number. Please check and re-enter. [Spanish]"
        else -> "Invalid gift card number. Please check and re-enter."
    }

    override fun giftCardsRemoved(): String = when {
        languageCode != 0 -> "Gift card(s) removed [Spanish]"
        else -> "Gift card(s) removed"
    }

    override fun questionMarkIcon(): String = when {
        languageCode != 0 -> "Question mark icon [Spanish]"
        else -> "Question mark icon"
    }

    override fun invalidPassword(): String = when {
        languageCode != 0 -> "Password is Invalid [Spanish]"
        else -> "Password is Invalid"
    }

    override fun characterLimitReached(): String = when {
        languageCode != 0 -> "You have reached the maximum character limit [Spanish]"
        else -> "You have reached the maximum character limit"
    }

    override fun enableLocationPrompt(): String = when {
        languageCode != 0 -> "Enable location services to easily find stores near you! [Spanish]"
        else -> "Enable location services to easily find stores near you!"
    }

    override fun enableCameraAccess(): String = when {
        languageCode != 0 -> "Enable Camera Access [Spanish]"
        else -> "Enable Camera Access"
    }

    override fun genericErrorTitle(): String = when {
        languageCode != 0 -> "Hmm... [Spanish]"
        else -> "Hmm..."
    }

    override fun orderSummary(): String = when {
        languageCode != 0 -> "Order summary [Spanish]"
        else -> "Order summary"
    }

    override fun invalidEmail(): String = when {
        languageCode != 0 -> "Please enter a valid email address. [Spanish]"
        else -> "Please enter a valid email address."
    }

    override fun membersGetMore(): String = when {
        languageCode != 0 -> "Members Get More [Spanish]"
        else -> "Members Get More"
    }

    override fun startShopping(): String = when {
        languageCode != 0 -> "Start Shopping [Spanish]"
        else -> "Start Shopping"
    }

    override fun faceIdButton(): String = when {
        languageCode != 0 -> "Face id Button [Spanish]"
        else -> "Face id Button"
    }

    override fun noStoresInArea(): String = when {
        languageCode != 0 -> "No stores found in your area. [Spanish]"
        else -> "No stores found in your area."
    }

    override fun activate(): String = when {
        languageCode != 0 -> "Activate [Spanish]"
        else -> "Activate"
    }

	/**
	 * Every member switches on languageCode alone. Only 0 selects English, and any other value,
	 * including negatives and unknown codes, falls into the Spanish branch, so adding a locale
	 * means adding a case to each member.
	 */
	override val findStores: String
		get() = when (languageCode) {
			0 -> "Find Stores" // English
			else -> "Find Stores [Spanish]" // Spanish
		}

	override val useCurrentLocation2: String
		get() = when (languageCode) {
			0 -> "Use my current location" // English
			else -> "Use my current location [Spanish]" // Spanish
		}

	override fun estimatedArrival(date: String): String = when (languageCode) {
		0 -> "Est. arrival $date" // English
		else -> "Est. arrival $date [Spanish]" // Spanish
	}

	override val addShippingAddress: String
		get() = when (languageCode) {
			0 -> "Add new shipping address" // English
			else -> "Add new shipping address [Spanish]" // Spanish
		}

	override val unavailableForPickup: String
		get() = when (languageCode) {
			0 -> "Unavailable for pickup" // English
			else -> "Unavailable for pickup [Spanish]" // Spanish
		}

	/**
	 * The count is surrounded by spaces inside the parentheses. For example, 3 gives "Switch
	 * eligible to pick-up ( 3 )".
	 */
	override fun switchEligiblePickup(number: Int): String = when (languageCode) {
		0 -> "Switch eligible to pick-up ( $number )" // English
		else -> "Switch eligible to pick-up ( $number ) [Spanish]" // Spanish
	}

	/**
	 * The <here> tag wraps the part that becomes tappable. Translations must keep the tag pair
	 * intact and unaltered so it can still be matched.
	 */
	override val storeDetailsLink: String
		get() = when (languageCode) {
			0 -> "<here>Store details</here>" // English
			else -> "<here>Store details</here> [Spanish]" // Spanish
		}

	override fun switchEligibleShipping(number: Int): String = when (languageCode) {
		0 -> "Switch eligible to shipping ( $number )" // English
		else -> "Switch eligible to shipping ( $number ) [Spanish]" // Spanish
	}

	override val mobilePhoneOptional: String
		get() = when (languageCode) {
			0 -> "Mobile phone number (optional)" // English
			else -> "Mobile phone number (optional) [Spanish]" // Spanish
		}

	/**
	 * The items value is a preformatted string and is inserted unchanged, so the caller controls
	 * the number formatting.
	 */
	override fun itemsForPickup(items: String): String = when (languageCode) {
		0 -> "$items items for pickup" // English
		else -> "$items items for pickup [Spanish]" // Spanish
	}

	override fun itemsForShipping(items: String): String = when (languageCode) {
		0 -> "$items items for shipping" // English
		else -> "$items items for shipping [Spanish]" // Spanish
	}

	override val orderReadyNotice: String
		get() = when (languageCode) {
			0 -> "We will let you know when your order is ready" // English
			else -> "We will let you know when your order is ready [Spanish]" // Spanish
		}

	override val at: String
		get() = when (languageCode) {
			0 -> "at" // English
			else -> "at [Spanish]" // Spanish
		}

	override val pickupIdNotice: String
		get() = when (languageCode) {
			0 -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup." // English
			else -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup. [Spanish]" // Spanish
		}

	/**
	 * The <customerCareContact> tag marks the contact link, and the "\n\n" splits the message into
	 * two paragraphs. Both must survive translation.
	 */
	override val accountAccessErrorMessage: String
		get() = when (languageCode) {
			// The Spanish form has no space before its marker, unlike most entries.
			0 -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase." // English
			else -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase.[Spanish]" // Spanish
		}

	override val addGiftCard2: String
		get() = when (languageCode) {
			0 -> "Add gift card" // English
			else -> "Add gift card [Spanish]" // Spanish
		}

	override val yourOffers: String
		get() = when (languageCode) {
			0 -> "Your Offers" // English
			else -> "Your Offers [Spanish]" // Spanish
		}

	override val cameraPermissionMessage: String
		get() = when (languageCode) {
			0 -> "Turn \"On\" your camera in your settings to use the scan feature." // English
			else -> "Turn \"On\" your camera in your settings to use the scan feature. [Spanish]" // Spanish
		}

	override val pickUp: String
		get() = when (languageCode) {
			0 -> "Pick up" // English
			else -> "Pick up [Spanish]" // Spanish
		}

	override val deliverySwitchedToPickup: String
		get() = when (languageCode) {
			0 -> "Delivery method switched to Pick-up" // English
			else -> "Delivery method switched to Pick-up [Spanish]" // Spanish
		}

	override val overview: String
		get() = when (languageCode) {
			0 -> "Overview" // English
			else -> "Overview [Spanish]" // Spanish
		}

	override val next: String
		get() = when (languageCode) {
			0 -> "Next" // English
			else -> "Next [Spanish]" // Spanish
		}

	override val lowercasePasswordRule: String
		get() = when (languageCode) {
			0 -> "At least one lower-case letter (a–z)" // English
			else -> "At least one lower-case letter (a–z) [Spanish]" // Spanish
		}

	override val enterAddressPrompt: String
		get() = when (languageCode) {
			0 -> "Please enter address" // English
			else -> "Please enter address [Spanish]" // Spanish
		}

	override val cartErrorMessage: String
		get() = when (languageCode) {
			0 -> "It looks like there's an issue with your cart, and we can't display it right now." // English
			else -> "It looks like there's an issue with your cart, and we can't display it right now. [Spanish]" // Spanish
		}

	override val toLabel: String
		get() = when (languageCode) {
			0 -> "To" // English
			else -> "To [Spanish]" // Spanish
		}

	override val apply: String
		get() = when (languageCode) {
			0 -> "Apply" // English
			else -> "Apply [Spanish]" // Spanish
		}

	override val saveAddress: String
		get() = when (languageCode) {
			0 -> "Save address" // English
			else -> "Save address [Spanish]" // Spanish
		}

	override val confirmationEmailNotice: String
		get() = when (languageCode) {
			0 -> "A confirmation email will be sent to:" // English
			else -> "A confirmation email will be sent to: [Spanish]" // Spanish
		}

	override val enterNewPasswordPrompt: String
		get() = when (languageCode) {
			0 -> "Enter your new password to sign in." // English
			else -> "Enter your new password to sign in. [Spanish]" // Spanish
		}

	override val shippingAvailable: String
		get() = when (languageCode) {
			0 -> "Shipping available" // English
			else -> "Shipping available [Spanish]" // Spanish
		}

	override val memberSignInOrUp: String
		get() = when (languageCode) {
			0 -> "Member sign in or sign up" // English
			else -> "Member sign in or sign up [Spanish]" // Spanish
		}

	override val almostThere: String
		get() = when (languageCode) {
			0 -> "Almost there!" // English
			else -> "Almost there! [Spanish]" // Spanish
		}

	override val noShippingMethods: String
		get() = when (languageCode) {
			0 -> "No shipping methods available" // English
			else -> "No shipping methods available [Spanish]" // Spanish
		}

	override val removeReward: String
		get() = when (languageCode) {
			0 -> "Remove reward" // English
			else -> "Remove reward [Spanish]" // Spanish
		}

	override val rewardsHowItWorks: String
		get() = when (languageCode) {
			// The text contains a " \n " with spaces around the break, which is kept in both
			// variants.
			0 -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works:" // English
			else -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works: [Spanish]" // Spanish
		}

	override val country: String
		get() = when (languageCode) {
			0 -> "Country" // English
			else -> "Country [Spanish]" // Spanish
		}

	override val reviewPrivacyPractices: String
		get() = when (languageCode) {
			0 -> "Review our information practices" // English
			else -> "Review our information practices [Spanish]" // Spanish
		}

	override val scanAtRegisterHint: String
		get() = when (languageCode) {
			0 -> "Scan this at the register to earn points toward rewards" // English
			else -> "Scan this at the register to earn points toward rewards [Spanish]" // Spanish
		}

	override val haveQuestions: String
		get() = when (languageCode) {
			0 -> "Have questions?" // English
			else -> "Have questions? [Spanish]" // Spanish
		}

	override val removeGiftCardConfirm: String
		get() = when (languageCode) {
			0 -> "Are you sure you want to remove this Gift Card?" // English
			else -> "Are you sure you want to remove this Gift Card? [Spanish]" // Spanish
		}

	override val guestGiftCardLogo: String
		get() = when (languageCode) {
			0 -> "Logo for My Example Shop guest gift cards" // English
			else -> "Logo for My Example Shop guest gift cards [Spanish]" // Spanish
		}

	override val loveItListTitle: String
		get() = when (languageCode) {
			0 -> "Love-It List" // English
			else -> "Love-It List [Spanish]" // Spanish
		}

	override val resetPasswordNotice: String
		get() = when (languageCode) {
			0 -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail!" // English
			else -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail! [Spanish]" // Spanish
		}

	override val giftCardsLabel: String
		get() = when (languageCode) {
			0 -> "Gift Cards" // English
			else -> "Gift Cards [Spanish]" // Spanish
		}

	override val giftCard: String
		get() = when (languageCode) {
			0 -> "Gift Card" // English
			else -> "Gift Card [Spanish]" // Spanish
		}

	/**
	 * The <details> tags must stay paired around the link text in every variant.
	 */
	override fun dateWithDetailsLink(date: String): String = when (languageCode) {
		0 -> "$date. <details>See Details</details>" // English
		else -> "$date. <details>See Details</details> [Spanish]" // Spanish
	}

	override val enterEmail: String
		get() = when (languageCode) {
			0 -> "Enter Email" // English
			else -> "Enter Email [Spanish]" // Spanish
		}

	override val signInFailedMessage: String
		get() = when (languageCode) {
			0 -> "We couldn't sign you in. Please check your credentials or reset your password." // English
			else -> "We couldn't sign you in. Please check your credentials or reset your password. [Spanish]" // Spanish
		}

	override val saveShippingAddress: String
		get() = when (languageCode) {
			0 -> "Save shipping address" // English
			else -> "Save shipping address [Spanish]" // Spanish
		}

	/**
	 * The embedded "\n" forces a line break after "contact".
	 */
	override val pickupContactInfo: String
		get() = when (languageCode) {
			0 -> "Pick-up contact \ninformation" // English
			else -> "Pick-up contact \ninformation [Spanish]" // Spanish
		}

	override val textWhenPickupReady: String
		get() = when (languageCode) {
			0 -> "Text when in-store pick up is ready" // English
			else -> "Text when in-store pick up is ready [Spanish]" // Spanish
		}

	override val signOut: String
		get() = when (languageCode) {
			0 -> "SIGN OUT" // English
			else -> "SIGN OUT [Spanish]" // Spanish
		}

	override val month: String
		get() = when (languageCode) {
			0 -> "Month" // English
			else -> "Month [Spanish]" // Spanish
		}

	override val onlinePointsNotice: String
		get() = when (languageCode) {
			0 -> "Points for online purchases are awarded after your order ships or is picked up from a store." // English
			else -> "Points for online purchases are awarded after your order ships or is picked up from a store. [Spanish]" // Spanish
		}

	override val loveItListIcon: String
		get() = when (languageCode) {
			0 -> "Love-it List icon showing hearts over products" // English
			else -> "Love-it List icon showing hearts over products [Spanish]" // Spanish
		}

	override val privacyPolicy: String
		get() = when (languageCode) {
			0 -> "Privacy Policy" // English
			else -> "Privacy Policy [Spanish]" // Spanish
		}

	override val allItemsSwitchedToPickup: String
		get() = when (languageCode) {
			0 -> "All items switched to pick-up" // English
			else -> "All items switched to pick-up [Spanish]" // Spanish
		}

	override val requiredFieldsError: String
		get() = when (languageCode) {
			0 -> "Please complete all required fields to save" // English
			else -> "Please complete all required fields to save [Spanish]" // Spanish
		}

	override val version: String
		get() = when (languageCode) {
			0 -> "Version" // English
			else -> "Version [Spanish]" // Spanish
		}

	override val zipLabel: String
		get() = when (languageCode) {
			0 -> "Zip" // English
			else -> "Zip [Spanish]" // Spanish
		}

	override val modernSlaveryStatement: String
		get() = when (languageCode) {
			0 -> "Modern Slavery Transparency Statement" // English
			else -> "Modern Slavery Transparency Statement [Spanish]" // Spanish
		}

	override val giftMessage: String
		get() = when (languageCode) {
			0 -> "Gift message" // English
			else -> "Gift message [Spanish]" // Spanish
		}

	override val forwardToPreviousPage: String
		get() = when (languageCode) {
			0 -> "Forward to previous shopping page" // English
			else -> "Forward to previous shopping page [Spanish]" // Spanish
		}

	override val toggleButtonOn: String
		get() = when (languageCode) {
			0 -> "Toggle Button On" // English
			else -> "Toggle Button On [Spanish]" // Spanish
		}

	override val scanBarcode: String
		get() = when (languageCode) {
			0 -> "Scan a barcode" // English
			else -> "Scan a barcode [Spanish]" // Spanish
		}

	override val personalizeGiftCard: String
		get() = when (languageCode) {
			0 -> "Personalize your gift card" // English
			else -> "Personalize your gift card [Spanish]" // Spanish
		}

	/**
	 * Unlike most entries, the Spanish form puts the marker between the label and the date rather
	 * than at the end. For example, "3/4" gives "Last updated [Spanish]3/4".
	 */
	override fun lastUpdatedDate(date: String): String = when (languageCode) {
		0 -> "Last updated $date" // English
		else -> "Last updated [Spanish]$date" // Spanish
	}

	override val imageLoadError: String
		get() = when (languageCode) {
			// The "\n" puts the retry hint on its own line.
			0 -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again." // English
			else -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again. [Spanish]" // Spanish
		}

	override val giftCardTerms: String
		get() = when (languageCode) {
			0 -> "Gift Card Terms and Conditions" // English
			else -> "Gift Card Terms and Conditions [Spanish]" // Spanish
		}

	override val pickupReadyTime: String
		get() = when (languageCode) {
			0 -> "Typically ready in 4 hours" // English
			else -> "Typically ready in 4 hours [Spanish]" // Spanish
		}

	override val onlineSectionDivider: String
		get() = when (languageCode) {
			0 -> "Section divider, icon showing Online" // English
			else -> "Section divider, icon showing Online [Spanish]" // Spanish
		}

	override val emailMyLink: String
		get() = when (languageCode) {
			0 -> "Email my link" // English
			else -> "Email my link [Spanish]" // Spanish
		}

	/**
	 * The <reportTag> pair must be kept exactly as written in each variant.
	 */
	override val reportLink: String
		get() = when (languageCode) {
			0 -> "<reportTag>Report</reportTag>" // English
			else -> "<reportTag>Report</reportTag> [Spanish]" // Spanish
		}

	/**
	 * The product list is inserted verbatim into the middle of the sentence.
	 */
	override fun hazmatShippingError(hazmatProducts: String): String = when (languageCode) {
		0 -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order." // English
		else -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order. [Spanish]" // Spanish
	}

	override val currentLocation: String
		get() = when (languageCode) {
			0 -> "Current location" // English
			else -> "Current location [Spanish]" // Spanish
		}

	override val easyReturns: String
		get() = when (languageCode) {
			0 -> "Returns and exchanges made easy" // English
			else -> "Returns and exchanges made easy [Spanish]" // Spanish
		}

	override val noReviewsPrompt: String
		get() = when (languageCode) {
			0 -> "No reviews yet, write one?" // English
			else -> "No reviews yet, write one? [Spanish]" // Spanish
		}

	override val deleteAccount: String
		get() = when (languageCode) {
			0 -> "Delete Account" // English
			else -> "Delete Account [Spanish]" // Spanish
		}

	override val phoneNumber: String
		get() = when (languageCode) {
			0 -> "Phone number" // English
			else -> "Phone number [Spanish]" // Spanish
		}

	// Page numbers are shown one-based.
	override fun pageIndicatorDescription(selectedIndex: Int, index: Int, pageCount: Int): String = when (languageCode) {
		// The index is zero-based and shown plus one. For example, index 0 of 3 reads "Page 1 of
		// 3". Only an exact match with selectedIndex counts as selected. The two variants also
		// differ in punctuation: only the Spanish not-selected text ends with a full stop before
		// the marker.
		0 -> if (selectedIndex == index) "Page ${index + 1} of $pageCount, selected."
		else "Page ${index + 1} of $pageCount, not selected. Double tap to activate" // English
		else -> if (selectedIndex == index) "Page ${index + 1} of $pageCount, selected. [Spanish]"
		else "Page ${index + 1} of $pageCount, not selected. Double tap to activate. [Spanish]" // Spanish
	}

	/**
	 * This follows the same 0-versus-other split as the strings, so English text is paired with
	 * the English format and every other variant with the Spanish one.
	 */
	override val textFormat: TextFormat
		get() = when (languageCode) {
			0 -> ENGLISH_TEXT_FORMAT // English
			else -> SPANISH_TEXT_FORMAT // Spanish
		}

	override val setStore: String
		get() = when (languageCode) {
			0 -> "Set store" // English
			else -> "Set store [Spanish]" // Spanish
		}

	/**
	 * The whole number is wrapped in <here>. The argument is inserted as is, so any tag-like
	 * characters in it become part of the markup.
	 */
	override fun phoneNumberLink(phoneNumber: String): String = when (languageCode) {
		0 -> "<here>$phoneNumber</here>" // English
		else -> "<here>$phoneNumber</here> [Spanish]" // Spanish
	}

	override val expired: String
		get() = when (languageCode) {
			0 -> "Expired" // English
			else -> "Expired [Spanish]" // Spanish
		}

	override val touchIdButton: String
		get() = when (languageCode) {
			0 -> "Touch id Button" // English
			else -> "Touch id Button [Spanish]" // Spanish
		}

	/**
	 * The <noTag> tag encloses the whole label, including the number.
	 */
	override fun numberLabel(number: Int): String = when (languageCode) {
		0 -> "<noTag>No $number</noTag>" // English
		else -> "<noTag>No $number</noTag> [Spanish]" // Spanish
	}

	/**
	 * Any non-zero variant gets the Spanish secondary format, the same as for the strings.
	 */
	override val secondaryTextFormat: TextFormat
		get() = when (languageCode) {
			0 -> ENGLISH_SECONDARY_TEXT_FORMAT // English
			else -> SPANISH_SECONDARY_TEXT_FORMAT // Spanish
		}

	override val alertIcon: String
		get() = when (languageCode) {
			0 -> "Alert Icon" // English
			else -> "Alert Icon [Spanish]" // Spanish
		}

	override val giftCardApplied: String
		get() = when (languageCode) {
			0 -> "Gift card applied" // English
			else -> "Gift card applied [Spanish]" // Spanish
		}

	override val pickupHoldNotice: String
		get() = when (languageCode) {
			0 -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days." // English
			else -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days. [Spanish]" // Spanish
		}

	override val inStoreSectionDivider: String
		get() = when (languageCode) {
			0 -> "Section divider, icon showing In Store" // English
			else -> "Section divider, icon showing In Store [Spanish]" // Spanish
		}

	override val unrecognizedProduct: String
		get() = when (languageCode) {
			0 -> "We don’t recognize that product." // English
			else -> "We don’t recognize that product. [Spanish]" // Spanish
		}

	/**
	 * The distance goes through Double's default toString, so whole values keep a ".0". For
	 * example, 2.0 and "mi" give "2.0 mi away". Large or tiny values may appear in exponent form.
	 */
	override fun distanceAway(distanceUnit: String, distance: Double): String = when (languageCode) {
		0 -> "$distance $distanceUnit away" // English
		else -> "$distance $distanceUnit away [Spanish]" // Spanish
	}

	override val errorIcon: String
		get() = when (languageCode) {
			0 -> "Error Icon" // English
			else -> "Error Icon [Spanish]" // Spanish
		}

	override val membershipBenefits: String
		get() = when (languageCode) {
			0 -> "Earn points to redeem for rewards, plus unlock exclusive content just for members." // English
			else -> "Earn points to redeem for rewards, plus unlock exclusive content just for members. [Spanish]" // Spanish
		}

	override val storeLocatorButton: String
		get() = when (languageCode) {
			0 -> "Store Locator Button" // English
			else -> "Store Locator Button [Spanish]" // Spanish
		}

	override val selectStyle: String
		get() = when (languageCode) {
			0 -> "Select a style" // English
			else -> "Select a style [Spanish]" // Spanish
		}

	override val regionRestrictedMessage: String
		get() = when (languageCode) {
			0 -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support." // English
			else -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support. [Spanish]" // Spanish
		}

	override val giftMessageNotice: String
		get() = when (languageCode) {
			0 -> "The message will be printed on the packing slip with no prices shown." // English
			else -> "The message will be printed on the packing slip with no prices shown. [Spanish]" // Spanish
		}

	/**
	 * Only the location is inside <here>, so only that part is marked.
	 */
	override fun notAvailableAt(location: String): String = when (languageCode) {
		0 -> "Not available at <here>$location</here>" // English
		else -> "Not available at <here>$location</here> [Spanish]" // Spanish
	}

	override val online: String
		get() = when (languageCode) {
			0 -> "Online" // English
			else -> "Online [Spanish]" // Spanish
		}

	override val noMessage: String
		get() = when (languageCode) {
			0 -> "No Message" // English
			else -> "No Message [Spanish]" // Spanish
		}

	/**
	 * The distance and unit are joined with no space. For example, "3" and "km" give "Distance
	 * 3km", so any spacing must come from the arguments.
	 */
	override fun distanceLabel(distance: String, distanceUnit: String): String = when (languageCode) {
		0 -> "Distance $distance$distanceUnit" // English
		else -> "Distance $distance$distanceUnit [Spanish]" // Spanish
	}

	/**
	 * The Spanish form puts the marker before the date, not at the end. For example, "3/4" gives
	 * "...Last updated [Spanish]3/4".
	 */
	override fun noRewardsLastUpdated(date: String): String = when (languageCode) {
		0 -> "You currently have no Rewards available. Last updated $date" // English
		else -> "You currently have no Rewards available. Last updated [Spanish]$date" // Spanish
	}

	override val contentLoadFailed: String
		get() = when (languageCode) {
			0 -> "Content failed to load." // English
			else -> "Content failed to load. [Spanish]" // Spanish
		}

    /**
     * Like every label below, the Spanish branch is the English text followed by " [Spanish]".
     */
    override val recipientEmailLabel: String
        get() = when (languageCode) {
            0 -> "Recipient's Email"
            else -> "Recipient's Email [Spanish]"
        }

    /**
     * Both branches give the same text, and no plural handling is done. For example, 3 gives "3
     * days ago", and a negative count is printed as it is.
     */
    override fun formatDaysAgo(days: Long): String = when (languageCode) {
        0 -> "$days days ago"
        else -> "$days days ago"
    }

    override val shippingAddressLabel: String
        get() = when (languageCode) {
            0 -> "Shipping Address"
            else -> "Shipping Address [Spanish]"
        }

    override val gotItLabel: String
        get() = when (languageCode) {
            0 -> "Got it"
            else -> "Got it [Spanish]"
        }

    override val changesSavedMessage: String
        get() = when (languageCode) {
            0 -> "Changes saved"
            else -> "Changes saved [Spanish]"
        }

    override val bopisUnavailableMessage: String
        get() = when (languageCode) {
            // The Spanish branch has two spaces before the suffix.
            0 -> "Sorry! We are no longer accepting Buy Online Pick up in Store Orders online at this time for your selected store. Please remove the item before checkout or change the delivery option to Ship It."
            else -> "Sorry! We are no longer accepting Buy Online Pick up in Store Orders online at this time for your selected store. Please remove the item before checkout or change the delivery option to Ship It.  [Spanish]"
        }

    override val oneTimeUseNotice: String
        get() = when (languageCode) {
            0 -> "One time use only. In Stores & Online."
            else -> "One time use only. In Stores & Online. [Spanish]"
        }

    override val orPayWithCardLabel: String
        get() = when (languageCode) {
            0 -> "Or pay with card"
            else -> "Or pay with card [Spanish]"
        }

    override val readyForPickupMessage: String
        get() = when (languageCode) {
            0 -> "Your items are ready for pick up!"
            else -> "Your items are ready for pick up! [Spanish]"
        }

    /**
     * This returns one of the shared companion instances rather than a new object. Every
     * LocalizedStrings with the same language gets the identical TextFormat.
     */
    override val primaryTextFormat: TextFormat
        get() = when (languageCode) {
            0 -> ENGLISH_PRIMARY_FORMAT
            else -> SPANISH_PRIMARY_FORMAT
        }

    override val keepAddressLabel: String
        get() = when (languageCode) {
            0 -> "Keep the address as you entered it"
            else -> "Keep the address as you entered it [Spanish]"
        }

    override val mailingAddressText: String
        get() = when (languageCode) {
            // The embedded newlines split the address into three display lines, and the same
            // breaks appear in both branches.
            0 -> "Mailing Address\n100 Example Avenue \nSpringfield, ST 00000"
            else -> "Mailing Address\n100 Example Avenue \nSpringfield, ST 00000 [Spanish]"
        }

    override val welcomePrefix: String
        get() = when (languageCode) {
            // The value ends with the comma, with no trailing space.
            0 -> "Welcome,"
            else -> "Welcome, [Spanish]"
        }

    override val tapToMuteLabel: String
        get() = when (languageCode) {
            0 -> "Tap to mute"
            else -> "Tap to mute [Spanish]"
        }

    override val offersLabel: String
        get() = when (languageCode) {
            0 -> "Offers"
            else -> "Offers [Spanish]"
        }

    override val appliedLabel: String
        get() = when (languageCode) {
            0 -> "Applied"
            else -> "Applied [Spanish]"
        }

    override val subscribedMessage: String
        get() = when (languageCode) {
            0 -> "Subscribed to Scent-Scription"
            else -> "Subscribed to Scent-Scription [Spanish]"
        }

    override val zipFormatError: String
        get() = when (languageCode) {
            0 -> "Zip must be 5 digits"
            else -> "Zip must be 5 digits [Spanish]"
        }

    override val ratingIconDescription: String
        get() = when (languageCode) {
            0 -> "Rating Icon Content Description"
            else -> "Rating Icon Content Description [Spanish]"
        }

    override val enterZipCodeLabel: String
        get() = when (languageCode) {
            0 -> "Enter Zip Code"
            else -> "Enter Zip Code [Spanish]"
        }

    override val contactCustomerCareLabel: String
        get() = when (languageCode) {
            0 -> "Contact Customer Care"
            else -> "Contact Customer Care [Spanish]"
        }

    override val itemRemovedMessage: String
        get() = when (languageCode) {
            0 -> "Item removed from bag"
            else -> "Item removed from bag [Spanish]"
        }

    override val whereArePointsLabel: String
        get() = when (languageCode) {
            0 -> "Where are my points?"
            else -> "Where are my points? [Spanish]"
        }

    override val specialDayGiftMessage: String
        get() = when (languageCode) {
            0 -> "Enjoy a gift on your special day!"
            else -> "Enjoy a gift on your special day! [Spanish]"
        }

    override val addToBagLabel: String
        get() = when (languageCode) {
            // The capitalisation of "Bag" differs between the two branches.
            0 -> "Add to bag"
            else -> "Add to Bag [Spanish]"
        }

    override val loveItScanItLabel: String
        get() = when (languageCode) {
            0 -> "Love it. Scan it."
            else -> "Love it. Scan it. [Spanish]"
        }

    override val removeFromBagError: String
        get() = when (languageCode) {
            0 -> "Error removing from bag. Try again."
            else -> "Error removing from bag. Try again. [Spanish]"
        }

    /**
     * The onLearnMore tag pair marks the span meant to be matched by tag name. Keep the tag names
     * the same in both branches, and keep the Spanish suffix outside the tags.
     */
    override val learnMoreMarkup: String
        get() = when (languageCode) {
            0 -> "<onLearnMore>Learn More</onLearnMore>"
            else -> "<onLearnMore>Learn More</onLearnMore> [Spanish]"
        }

    /**
     * productId is inserted exactly as given. For example, "12345" gives "Copy SKU: 12345", and an
     * empty id gives "Copy SKU: ".
     */
    override fun formatCopySku(productId: String): String = when (languageCode) {
        0 -> "Copy SKU: $productId"
        else -> "Copy SKU: $productId [Spanish]"
    }

    override val fixHighlightedFieldsError: String
        get() = when (languageCode) {
            0 -> "Please correct the highlighted fields below and try again."
            else -> "Please correct the highlighted fields below and try again. [Spanish]"
        }

    override val reactivateAccountTitle: String
        get() = when (languageCode) {
            0 -> "Reactivate Your Account"
            else -> "Reactivate Your Account [Spanish]"
        }

    override val accountRequirementsMessage: String
        get() = when (languageCode) {
            0 -> "We’ve updated our account requirements. Tap below to update your account on our website. Come back to the app to sign in when you’ve finished!"
            else -> "We’ve updated our account requirements. Tap below to update your account on our website. Come back to the app to sign in when you’ve finished! [Spanish]"
        }

    override val passwordNumberRule: String
        get() = when (languageCode) {
            0 -> "At least one number (0-9)"
            else -> "At least one number (0-9) [Spanish]"
        }

    override val giftCardUnavailableMessage: String
        get() = when (languageCode) {
            0 -> "Gift card services are temporarily unavailable. Please try again in a few minutes."
            else -> "Gift card services are temporarily unavailable. Please try again in a few minutes. [Spanish]"
        }

    override val benefitsLabel: String
        get() = when (languageCode) {
            0 -> "Benefits"
            else -> "Benefits [Spanish]"
        }

    override val enterPasswordPrompt: String
        get() = when (languageCode) {
            0 -> "Enter your password to sign in."
            else -> "Enter your password to sign in. [Spanish]"
        }

    override val phoneLabel: String
        get() = when (languageCode) {
            0 -> "Phone"
            else -> "Phone [Spanish]"
        }

    override val helpfulLabel: String
        get() = when (languageCode) {
            0 -> "Helpful?"
            else -> "Helpful? [Spanish]"
        }

    override val onlinePointsDisclaimer: String
        get() = when (languageCode) {
            0 -> "*Points for online purchases are awarded after your order ships or is picked up from a store."
            else -> "*Points for online purchases are awarded after your order ships or is picked up from a store. [Spanish]"
        }

    override val locationServicesIconDescription: String
        get() = when (languageCode) {
            0 -> "Location Services icon"
            else -> "Location Services icon [Spanish]"
        }

    override val replaceLabel: String
        get() = when (languageCode) {
            0 -> "Replace"
            else -> "Replace [Spanish]"
        }

    /**
     * amount is inserted as an already formatted string, and no currency symbol or rounding is
     * added here. "$amount" is a string template, not a literal dollar sign. For example, amount
     * "35.00" gives "You qualify for discounted shipping at 35.00".
     */
    override fun formatDiscountedShippingMessage(amount: String): String = when (languageCode) {
        0 -> "You qualify for discounted shipping at $amount"
        else -> "You qualify for discounted shipping at $amount [Spanish]"
    }

    override val howOthersStyledLabel: String
        get() = when (languageCode) {
            0 -> "How other’s styled it"
            else -> "How other’s styled it [Spanish]"
        }

    override val findStoreLabel: String
        get() = when (languageCode) {
            0 -> "Find a Store"
            else -> "Find a Store [Spanish]"
        }

    override val successIconDescription: String
        get() = when (languageCode) {
            0 -> "Success Icon"
            else -> "Success Icon [Spanish]"
        }

    override val existingAccountMessage: String
        get() = when (languageCode) {
            0 -> "It looks like you already have an account on our website! Sign in with your email address and web password to upgrade to a Rewards account."
            else -> "It looks like you already have an account on our website! Sign in with your email address and web password to upgrade to a Rewards account. [Spanish]"
        }

    /**
     * No length or digit check is made on last4Digits. Whatever string is passed appears after
     * "Card ending in ".
     */
    override fun formatCardEnding(last4Digits: String): String = when (languageCode) {
        0 -> "Card ending in $last4Digits"
        else -> "Card ending in $last4Digits [Spanish]"
    }

    override val welcomeBackTitle: String
        get() = when (languageCode) {
            0 -> "Welcome Back"
            else -> "Welcome Back [Spanish]"
        }

    override val notificationIconDescription: String
        get() = when (languageCode) {
            0 -> "Notification Icon"
            else -> "Notification Icon [Spanish]"
        }

    override val invalidPhoneError: String
        get() = when (languageCode) {
            0 -> "Please enter valid 10-digit phone number."
            else -> "Please enter valid 10-digit phone number. [Spanish]"
        }

    override val directionsLabel: String
        get() = when (languageCode) {
            0 -> "Directions"
            else -> "Directions [Spanish]"
        }

    override val appliedTagLabel: String
        get() = when (languageCode) {
            0 -> "applied tag"
            else -> "applied tag [Spanish]"
        }

    override val biometricSignInLabel: String
        get() = when (languageCode) {
            0 -> "Use Biometrics to sign in"
            else -> "Use Biometrics to sign in [Spanish]"
        }

    override val pickUpInStoreLabel: String
        get() = when (languageCode) {
            0 -> "Pick up in store"
            else -> "Pick up in store [Spanish]"
        }

    override val ginghamBackgroundDescription: String
        get() = when (languageCode) {
            0 -> "Gingham Background"
            else -> "Gingham Background [Spanish]"
        }

    override val helloGreeting: String
        get() = when (languageCode) {
            0 -> "Hello there!"
            else -> "Hello there! [Spanish]"
        }

    override val giftCardNumberLabel: String
        get() = when (languageCode) {
            0 -> "Gift Card Number"
            else -> "Gift Card Number [Spanish]"
        }

    override val foundSomethingPrompt: String
        get() = when (languageCode) {
            // The newline forces the line break after "something" in both languages.
            0 -> "Found something\nyou love?"
            else -> "Found something\nyou love? [Spanish]"
        }

    /**
     * The text before the bar is the same in both languages. The Spanish suffix comes after the
     * whole result of distanceLabel, not inside it.
     */
    override fun formatStoreDistance(distance: String, distanceUnit: String): String = when (languageCode) {
        0 -> "Cedar Loft | " + distanceLabel(distance, distanceUnit)
        else -> "Cedar Loft | " + distanceLabel(distance, distanceUnit) + " [Spanish]"
    }

    override val removeLabel: String
        get() = when (languageCode) {
            0 -> "Remove"
            else -> "Remove [Spanish]"
        }

    /**
     * The faq and terms tags mark two separate spans within one string. Both branches must keep
     * the same tag names so either language yields the same spans.
     */
    override val faqAndTermsMarkup: String
        get() = when (languageCode) {
            0 -> "Visit our <faq>FAQs</faq> and <terms>Terms & Conditions</terms>."
            else -> "Visit our <faq>FAQs</faq> and <terms>Terms & Conditions</terms>. [Spanish]"
        }

    /**
     * trim() strips leading and trailing whitespace, so the underline tags wrap only the visible
     * text. For example, "  Main St " gives "At <u>Main St</u>". An empty or blank location gives
     * "At <u></u>".
     */
    override fun formatAtLocation(location: String): String = when (languageCode) {
        0 -> "At <u>" + location.trim() + "</u>"
        else -> "At <u>" + location.trim() + "</u> [Spanish]"
    }

    override val oopsIconDescription: String
        get() = when (languageCode) {
            0 -> "Oops Icon"
            else -> "Oops Icon [Spanish]"
        }

    /**
     * The newline puts the heading on its own line. The accessibilityNumber tags mark where
     * phoneNumber sits, and phoneNumber goes between them exactly as passed.
     */
    override fun formatAccessibilitySupport(phoneNumber: String): String = when (languageCode) {
        0 -> "Accessibility Support\n<accessibilityNumber>" + phoneNumber + "</accessibilityNumber>"
        else -> "Accessibility Support\n<accessibilityNumber>" + phoneNumber + "</accessibilityNumber>[Spanish]"
    }

    override val offerDetailsNavigationDescription: String
        get() = when (languageCode) {
            0 -> "Navigate forward to the offer's details page"
            else -> "Navigate forward to the offer's details page [Spanish]"
        }

    override val saveInfoPrompt: String
        get() = when (languageCode) {
            0 -> "Save your information for faster checkout next time."
            else -> "Save your information for faster checkout next time. [Spanish]"
        }

    override val badgeIconDescription: String
        get() = when (languageCode) {
            0 -> "badge icon"
            else -> "badge icon [Spanish]"
        }

    override val passwordResetSuccessMessage: String
        get() = when (languageCode) {
            0 -> "You’ve created a new password for your account."
            else -> "You’ve created a new password for your account. [Spanish]"
        }

    override val messagingOptionalNote: String
        get() = when (languageCode) {
            0 -> "*Messaging is optional"
            else -> "*Messaging is optional [Spanish]"
        }

    override val selectDateLabel: String
        get() = when (languageCode) {
            0 -> "Select Date"
            else -> "Select Date [Spanish]"
        }

    override val giftMessageSavedMessage: String
        get() = when (languageCode) {
            0 -> "Gift message saved"
            else -> "Gift message saved [Spanish]"
        }

    override val decreaseQuantityDescription: String
        get() = when (languageCode) {
            0 -> "Decrease quantity"
            else -> "Decrease quantity [Spanish]"
        }

    override val rewardsLookupHint: String
        get() = when (languageCode) {
            0 -> "We'll use this to look up your Rewards account in stores."
            else -> "We'll use this to look up your Rewards account in stores. [Spanish]"
        }

    override val welcomeLabel: String
        get() = when (languageCode) {
            0 -> "Welcome!"
            else -> "Welcome! [Spanish]"
        }

    override val signOutConfirmation: String
        get() = when (languageCode) {
            0 -> "Are you sure you want to sign out?"
            else -> "Are you sure you want to sign out? [Spanish]"
        }

    override val billingAddressLabel: String
        get() = when (languageCode) {
            0 -> "Billing address"
            else -> "Billing address [Spanish]"
        }

    override val pickupContactPrompt: String
        get() = when (languageCode) {
            0 -> "Add pickup contact information"
            else -> "Add pickup contact information [Spanish]"
        }

    override val pushNotificationsLabel: String
        get() = when (languageCode) {
            0 -> "Push Notifications"
            else -> "Push Notifications [Spanish]"
        }

    override val nearbyStoresLabel: String
        get() = when (languageCode) {
            0 -> "Nearby stores"
            else -> "Nearby stores [Spanish]"
        }

    override val availableForPickupLabel: String
        get() = when (languageCode) {
            0 -> "Available for pickup"
            else -> "Available for pickup [Spanish]"
        }

    override val pleaseSignInLabel: String
        get() = when (languageCode) {
            0 -> "Please Sign In"
            else -> "Please Sign In [Spanish]"
        }

    override val pickupPersonLabel: String
        get() = when (languageCode) {
            0 -> "Pick-up person"
            else -> "Pick-up person [Spanish]"
        }

    override val checkOutOffersLabel: String
        get() = when (languageCode) {
            0 -> "Check Out Special Offers"
            else -> "Check Out Special Offers [Spanish]"
        }

    override val continueToPaymentLabel: String
        get() = when (languageCode) {
            0 -> "Continue to payment"
            else -> "Continue to payment [Spanish]"
        }

    override val returnsExchangesLabel: String
        get() = when (languageCode) {
            0 -> "Returns & Exchanges"
            else -> "Returns & Exchanges [Spanish]"
        }

    override val reviewOrderLabel: String
        get() = when (languageCode) {
            0 -> "Review your order"
            else -> "Review your order [Spanish]"
        }

    override val visaIconDescription: String
        get() = when (languageCode) {
            0 -> "visa icon"
            else -> "visa icon [Spanish]"
        }

    override val pickupReadyMessage: String
        get() = when (languageCode) {
            0 -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days."
            else -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days. [Spanish]"
        }

    override val itemsSentViaEmailLabel: String
        get() = when (languageCode) {
            0 -> "Items sent via email"
            else -> "Items sent via email [Spanish]"
        }

    override val cancelLabel: String
        get() = when (languageCode) {
            0 -> "Cancel"
            else -> "Cancel [Spanish]"
        }

    override val productImageDescription: String
        get() = when (languageCode) {
            0 -> "Product Image Content Description"
            else -> "Product Image Content Description [Spanish]"
        }

    /**
     * Both branches use the same sign-in tag text around "Sign in". Any change to the tag has to
     * be made in both.
     */
    override val signInMarkup: String
        get() = when (languageCode) {
            0 -> "<sign-in>Sign in<sign-in>"
            else -> "<sign-in>Sign in<sign-in> [Spanish]"
        }

    /**
     * The English value ends with a space, so text can be appended directly after it.
     */
    override val estimatedArrivalPrefix: String
        get() = when (languageCode) {
            0 -> "Est. arrival: "
            else -> "Est. arrival: [Spanish]"
        }

    override val scentSubscriptionTerms: String
        get() = when (languageCode) {
            // This is a long block of legal text. Any wording change has to be made to both
            // branches by hand, since nothing links them.
            0 -> "By clicking “Submit Order,” you authorize Meadow & Moss to automatically renew the Scent-Scription item(s) designated in your cart at the frequency selected and in an amount that is 25% off of the full price for the product (plus shipping and handling when the Scent-Scription subscription products ordered total less than $20 after discount), to the payment method provided, until you cancel. Your subscription begins when you click ‘Submit Order’ and you will be automatically charged each time when your item(s) ships. You understand that you can cancel your order any time by visiting My Scent-Scription and that you must cancel my order at least one day before the next scheduled shipment in order to cancel that shipment. You understand that Meadow & Moss can increase the price of the Scent-Scription items at any time and will notify you of price increases via email. See Scent-Scription Subscription Terms for full details."
            else -> "By clicking “Submit Order,” you authorize Meadow & Moss to automatically renew the Scent-Scription item(s) designated in your cart at the frequency selected and in an amount that is 25% off of the full price for the product (plus shipping and handling when the Scent-Scription subscription products ordered total less than $20 after discount), to the payment method provided, until you cancel. Your subscription begins when you click ‘Submit Order’ and you will be automatically charged each time when your item(s) ships. You understand that you can cancel your order any time by visiting My Scent-Scription and that you must cancel my order at least one day before the next scheduled shipment in order to cancel that shipment. You understand that Meadow & Moss can increase the price of the Scent-Scription items at any time and will notify you of price increases via email. See Scent-Scription Subscription Terms for full details. [Spanish]"
        }

    override val yearLabel: String
        get() = when (languageCode) {
            0 -> "Year"
            else -> "Year [Spanish]"
        }

    override val uppercaseRule: String
        get() = when (languageCode) {
            0 -> "At least one upper-case letter (A–Z)"
            else -> "At least one upper-case letter (A–Z) [Spanish]"
        }

    override val accountCancelledTitle: String
        get() = when (languageCode) {
            0 -> "Account Cancelled"
            else -> "Account Cancelled [Spanish]"
        }

    /**
     * For example, 99 gives "99+". Zero and negative counts are formatted the same way, as "0+"
     * and "-1+".
     */
    override fun formatPlusCount(count: Int): String = when (languageCode) {
        0 -> "$count+"
        else -> "$count+ [Spanish]"
    }

    /**
     * The here tag wraps the word meant to be matched by tag name. The suffix stays after the
     * closing tag.
     */
    override val rewardsHowItWorksMarkup: String
        get() = when (languageCode) {
            0 -> "See how rewards work <here>here</here>"
            else -> "See how rewards work <here>here</here> [Spanish]"
        }

    override val itemUnavailableMessage: String
        get() = when (languageCode) {
            0 -> "Sorry! This item is unavailable"
            else -> "Sorry! This item is unavailable [Spanish]"
        }

    override fun getReturnPolicyText(): String =
        when (languageCode) {
            0 -> "We offer our customers a 100% satisfaction guarantee. If you’re not completely satisfied, you may return products purchased from us that are in new, gently used or defective condition (due to materials or craftsmanship) for a refund subject to the terms of the Return Policy."
            else -> "We offer our customers a 100% satisfaction guarantee. If you’re not completely satisfied, you may return products purchased from us that are in new, gently used or defective condition (due to materials or craftsmanship) for a refund subject to the terms of the Return Policy. [Spanish]"
        }

    override fun getContinueShoppingText(): String =
        when (languageCode) {
            0 -> "Continue Shopping"
            else -> "Continue Shopping [Spanish]"
        }

    override fun getAddressOrDefault(address: String): String =
        when (languageCode) {
            // An empty address is replaced by the built-in three-line default, and any other
            // value, including one that is only whitespace, is returned as is. In the else branch
            // a supplied address also gets the suffix, so "Main St" becomes "Main St [Spanish]".
            0 -> if (address.isEmpty()) "Example Retail Co\n100 Sample Avenue\nSpringfield, ST 00000" else address
            else -> if (address.isEmpty()) "Example Retail Co\n100 Sample Avenue\nSpringfield, ST 00000 [Spanish]" else "$address [Spanish]"
        }

    override fun getBarcodeScanHint(): String =
        when (languageCode) {
            0 -> "Scan the barcode on the products you love to see product details and reviews."
            else -> "Scan the barcode on the products you love to see product details and reviews. [Spanish]"
        }

    override fun getRetryText(): String =
        when (languageCode) {
            0 -> "Tap to retry"
            else -> "Tap to retry [Spanish]"
        }

    override fun getScentScriptionEligibleText(): String =
        when (languageCode) {
            0 -> "Scent-Scription eligible"
            else -> "Scent-Scription eligible [Spanish]"
        }

    override fun getAmexIconDescription(): String =
        when (languageCode) {
            0 -> "amex icon"
            else -> "amex icon [Spanish]"
        }

    override fun getContinueLabel(): String =
        when (languageCode) {
            0 -> "Continue"
            else -> "Continue [Spanish]"
        }

    /**
     * This is the same languageCode switch used for text, applied to a style: 0 gives THEMED_23 and
     * every other value gives KEYED_3, so each language can carry its own look.
     */
    override fun getPrimaryStyle(): ViewStyle =
        when (languageCode) {
            0 -> THEMED_23
            else -> KEYED_3
        }

    override fun getPurchaseOnWebLabel(): String =
        when (languageCode) {
            // The else text reads "Purchase on web" and drops "the", so the two branches differ in
            // wording and not only in the suffix.
            0 -> "Purchase on the web"
            else -> "Purchase on web [Spanish]"
        }

    override fun getSaveItText(): String =
        when (languageCode) {
            0 -> "Save it!"
            else -> "Save it! [Spanish]"
        }

    override fun getPromoCodeLabel(): String =
        when (languageCode) {
            0 -> "Promo code"
            else -> "Promo code [Spanish]"
        }

    override fun getBarcodeCenterHint(): String =
        when (languageCode) {
            0 -> "Center the barcode on the red line to see product details and reviews."
            else -> "Center the barcode on the red line to see product details and reviews. [Spanish]"
        }

    override fun getAddressLabel(): String =
        when (languageCode) {
            0 -> "Address"
            else -> "Address [Spanish]"
        }

    override fun getItemRemovedMessage2(): String =
        when (languageCode) {
            0 -> "Item removed from bag"
            else -> "Item removed from bag [Spanish]"
        }

    override fun getSentViaEmailMessage(): String =
        when (languageCode) {
            0 -> "Sent via email"
            else -> "Sent via email [Spanish]"
        }

    override fun getCategoryCarouselImageDescription(): String =
        when (languageCode) {
            0 -> "Category Carousel Image"
            else -> "Category Carousel Image [Spanish]"
        }

    override fun getSelectLabel(): String =
        when (languageCode) {
            0 -> "Select"
            else -> "Select [Spanish]"
        }

    override fun getAppliedPromoLabel(): String =
        when (languageCode) {
            0 -> "Applied Promo"
            else -> "Applied Promo [Spanish]"
        }

    override fun getValidationIconDescription(): String =
        when (languageCode) {
            0 -> "ValidationIcon"
            else -> "ValidationIcon [Spanish]"
        }

    override fun getSaveLabel(): String =
        when (languageCode) {
            0 -> "Save"
            else -> "Save [Spanish]"
        }

    override fun getNewLabel(): String =
        when (languageCode) {
            0 -> "New"
            else -> "New [Spanish]"
        }

    override fun getEditPickUpContactLabel(): String =
        when (languageCode) {
            0 -> "Edit pick-up contact"
            else -> "Edit pick-up contact [Spanish]"
        }

    override fun getSignInPrompt(): String =
        when (languageCode) {
            0 -> "Sign in to your account"
            else -> "Sign in to your account [Spanish]"
        }

    override fun getOffersConsentText(): String =
        when (languageCode) {
            0 -> "You’ll receive offers by email, mail, and app, plus the ability to earn Rewards and more. You may opt out at any time."
            else -> "You’ll receive offers by email, mail, and app, plus the ability to earn Rewards and more. You may opt out at any time. [Spanish]"
        }

    override fun getDetailsLabel(): String =
        when (languageCode) {
            0 -> "Details"
            else -> "Details [Spanish]"
        }

    override fun getDeleteCardConfirmation(): String =
        when (languageCode) {
            0 -> "Are you sure you want to delete this card? It will no longer be stored as a payment method in your profile."
            else -> "Are you sure you want to delete this card? It will no longer be stored as a payment method in your profile. [Spanish]"
        }

    override fun getPaymentLabel(): String =
        when (languageCode) {
            0 -> "Payment"
            else -> "Payment [Spanish]"
        }

    override fun getConsentWithdrawalText(): String =
        when (languageCode) {
            // The paired tags such as <contactUs> and <privacyPolicy> are markers inside the text.
            // Both branches must keep the same tag names so the same parsing code can find them in
            // either language.
            0 -> "You may withdraw your consent at any time. View <contactUs>Contact Us</contactUs> and <privacyPolicy>Privacy Policy</privacyPolicy>."
            else -> "You may withdraw your consent at any time. View <contactUs>Contact Us</contactUs> and <privacyPolicy>Privacy Policy</privacyPolicy>. [Spanish]"
        }

    override fun getAccountTerminatedMessage(): String =
        when (languageCode) {
            0 -> "Your account has been terminated due to fraudulent activity."
            else -> "Your account has been terminated due to fraudulent activity. [Spanish]"
        }

    override fun getRewardsCardScanHint(): String =
        when (languageCode) {
            0 -> "Scan your Rewards Card during checkout to get credit for your purchase."
            else -> "Scan your Rewards Card during checkout to get credit for your purchase. [Spanish]"
        }

    override fun getInternationalPricingNote(): String =
        when (languageCode) {
            0 -> "International Shoppers: All prices are displayed and processed in US Dollars."
            else -> "International Shoppers: All prices are displayed and processed in US Dollars. [Spanish]"
        }

    override fun getNoInternetMessage(): String =
        when (languageCode) {
            0 -> "No Internet connection. Please check your connection settings and try again."
            else -> "No Internet connection. Please check your connection settings and try again. [Spanish]"
        }

    override fun getEnterPromoCodePrompt(): String =
        when (languageCode) {
            0 -> "Enter a promo code"
            else -> "Enter a promo code [Spanish]"
        }

    override fun getPointsLabel(points: Int): String =
        when (languageCode) {
            // Only values above zero get a leading plus sign. Zero shows as "0 Points", and a
            // negative number keeps its own minus sign, so -5 gives "-5 Points".
            0 -> if (points > 0) "+$points Points" else "$points Points"
            else -> if (points > 0) "+$points Points [Spanish]" else "$points Points [Spanish]"
        }

    override fun getDoneLabel(): String =
        when (languageCode) {
            0 -> "Done"
            else -> "Done [Spanish]"
        }

    override fun getAddressLine2Hint(): String =
        when (languageCode) {
            0 -> "Building, apartment, floor, unit"
            else -> "Building, apartment, floor, unit [Spanish]"
        }

    override fun getDetailsHtmlLabel(): String =
        when (languageCode) {
            // The whole label is wrapped in a <details> tag, and the else branch puts the suffix
            // after the closing tag, outside the tagged part.
            0 -> "<details>Details</details>"
            else -> "<details>Details</details> [Spanish]"
        }

    override fun getWhatIsThisLabel(): String =
        when (languageCode) {
            0 -> "What’s this?"
            else -> "What’s this? [Spanish]"
        }

    override fun getPayPalUnavailableMessage(): String =
        when (languageCode) {
            0 -> "We’re sorry, PayPal is not available at this time. Please try again or choose a different payment method."
            else -> "We’re sorry, PayPal is not available at this time. Please try again or choose a different payment method. [Spanish]"
        }

    override fun getZipSearchHint(): String =
        when (languageCode) {
            0 -> "Enter your zip to find stores nearby."
            else -> "Enter your zip to find stores nearby. [Spanish]"
        }

    override fun getGuestRewardsLogoDescription(): String =
        when (languageCode) {
            0 -> "Logo for My Example Retail guest rewards"
            else -> "Logo for My Example Retail guest rewards [Spanish]"
        }

    override fun getPickUpItemLabel(itemName: String?): String =
        when (languageCode) {
            // A null itemName drops the "at" clause, while an empty string keeps it and gives
            // "Pick up item at " with nothing after it.
            0 -> if (itemName != null) "Pick up item at $itemName" else "Pick up item"
            else -> if (itemName != null) "Pick up item at $itemName [Spanish]" else "Pick up item [Spanish]"
        }

    override fun getAccountDeletionWarning(): String =
        when (languageCode) {
            0 -> "Deleting your account will also delete your personal data, which will cause you to lose your loyalty points and any data connected to your account, including gift card information."
            else -> "Deleting your account will also delete your personal data, which will cause you to lose your loyalty points and any data connected to your account, including gift card information. [Spanish]"
        }

    override fun getSignUpLabel(): String =
        when (languageCode) {
            0 -> "Sign up"
            else -> "Sign up [Spanish]"
        }

    override fun getPrivacyChoicesLabel(): String =
        when (languageCode) {
            0 -> "Your Privacy Choices"
            else -> "Your Privacy Choices [Spanish]"
        }

    override fun getRewardCodeInstructions(): String =
        when (languageCode) {
            0 -> "Sign in to your account and copy the code below to enter it in the Reward Codes box during checkout."
            else -> "Sign in to your account and copy the code below to enter it in the Reward Codes box during checkout. [Spanish]"
        }

    override fun getMaxRewardsAppliedMessage(): String =
        when (languageCode) {
            0 -> "Maximum number of rewards applied"
            else -> "Maximum number of rewards applied [Spanish]"
        }

    override fun getCloseOverlayLabel(): String =
        when (languageCode) {
            0 -> "Close overlay"
            else -> "Close overlay [Spanish]"
        }

    override fun getSorryTitle(): String =
        when (languageCode) {
            0 -> "Sorry!"
            else -> "Sorry! [Spanish]"
        }

    override fun getAmountLabel(amountValue: String): String =
        when (languageCode) {
            0 -> "Amount: $amountValue"
            else -> "Amount: $amountValue [Spanish]"
        }

    override fun getListViewIconDescription(): String =
        when (languageCode) {
            0 -> "Icon depicting a single-column list, toggle to view favorites in list view"
            else -> "Icon depicting a single-column list, toggle to view favorites in list view [Spanish]"
        }

    override fun getPointsToNextRewardLabel(points: Int): String =
        when (languageCode) {
            // Exactly 1 uses the singular "pt". Every other value, including 0 and negatives, uses
            // "pts", so 0 gives "0 pts to next reward".
            0 -> if (points == 1) "$points pt to next reward" else "$points pts to next reward"
            else -> if (points == 1) "$points pt to next reward [Spanish]" else "$points pts to next reward [Spanish]"
        }

    override fun getDiscountsLabel(): String =
        when (languageCode) {
            0 -> "Discounts"
            else -> "Discounts [Spanish]"
        }

    override fun getCheckoutProductImageDescription(): String =
        when (languageCode) {
            0 -> "Checkout product Image"
            else -> "Checkout product Image [Spanish]"
        }

    override fun getOfferActivationErrorMessage(): String =
        when (languageCode) {
            0 -> "We’re having trouble activating this offer. Please refresh the page and try again."
            else -> "We’re having trouble activating this offer. Please refresh the page and try again. [Spanish]"
        }

    override fun getRequiresActivationLabel(): String =
        when (languageCode) {
            0 -> "Requires activation"
            else -> "Requires activation [Spanish]"
        }

    override fun getEmailLabel(): String =
        when (languageCode) {
            0 -> "Email"
            else -> "Email [Spanish]"
        }

    override fun getPickupLocationLabel(location: String): String =
        when (languageCode) {
            0 -> "For pickup at $location"
            else -> "For pickup at $location [Spanish]"
        }

    override fun getScentScriptionAvailableText(): String =
        when (languageCode) {
            0 -> "Scent-Scription available"
            else -> "Scent-Scription available [Spanish]"
        }

    override fun getRedeemOnlineLabel(): String =
        when (languageCode) {
            0 -> "Redeem Online"
            else -> "Redeem Online [Spanish]"
        }

    override fun getOrderLimitMessage(): String =
        when (languageCode) {
            // The limit of 25 is fixed inside the text. Changing the real quantity limit does not
            // update this message, so both must be edited together.
            0 -> "Order limit reached, there is quantity limit of 25 on this item."
            else -> "Order limit reached, there is quantity limit of 25 on this item. [Spanish]"
        }

    override fun getPrivacyTermsLinksText(): String =
        when (languageCode) {
            // The <privacy> and <terms> tag names must stay the same across both branches so one
            // parser handles either language.
            0 -> "Visit <privacy>Privacy Policy</privacy> or <terms>E-Gift Card Terms and Conditions</terms>"
            else -> "Visit <privacy>Privacy Policy</privacy> or <terms>E-Gift Card Terms and Conditions</terms> [Spanish]"
        }

    override fun getShopCollectionLabel(): String =
        when (languageCode) {
            0 -> "Shop the collection"
            else -> "Shop the collection [Spanish]"
        }

    override fun getTagIconDescription(): String =
        when (languageCode) {
            0 -> "Tag Icon"
            else -> "Tag Icon [Spanish]"
        }

    override fun getAvailableLabel(): String =
        when (languageCode) {
            0 -> "Available"
            else -> "Available [Spanish]"
        }

    override fun getOopsTitle(): String =
        when (languageCode) {
            0 -> "Oops!"
            else -> "Oops! [Spanish]"
        }

    override fun getSuccessTitle(): String =
        when (languageCode) {
            0 -> "Success!"
            else -> "Success! [Spanish]"
        }

    override fun getPointsTimingNote(): String =
        when (languageCode) {
            // The 72-hour window is written into the text in both branches, so a change to it has
            // to be made in each one.
            0 -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped."
            else -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped. [Spanish]"
        }

    override fun getOhSnapTitle(): String =
        when (languageCode) {
            0 -> "Oh Snap!"
            else -> "Oh Snap! [Spanish]"
        }

    /**
     * Here 0 returns MESSAGE_3 and any other value returns HEADING_STYLE. Both are MessageStyle
     * objects from the companion, so every call shares the same instance.
     */
    override fun getTitleStyleRef(): TitleStyle =
        when (languageCode) {
            0 -> MESSAGE_3
            else -> HEADING_STYLE
        }

    override fun getNoSpacesHint(): String =
        when (languageCode) {
            0 -> "No spaces"
            else -> "No spaces [Spanish]"
        }

    override fun getOnlineUseRestrictionText(): String =
        when (languageCode) {
            0 -> "Cannot be used online during major sales events."
            else -> "Cannot be used online during major sales events. [Spanish]"
        }

    override fun getForgotPasswordLabel(): String =
        when (languageCode) {
            0 -> "Forgot your password?"
            else -> "Forgot your password? [Spanish]"
        }

    override fun getSatisfactionGuaranteeHeading(): String =
        when (languageCode) {
            0 -> "Shop with confidence with 100% satisfaction guarantee"
            else -> "Shop with confidence with 100% satisfaction guarantee [Spanish]"
        }

    override fun getItemsLabel(): String =
        when (languageCode) {
            0 -> "items"
            else -> "items [Spanish]"
        }

    override fun getUpdateAccountLabel(): String =
        when (languageCode) {
            0 -> "Update Account"
            else -> "Update Account [Spanish]"
        }

    override fun getFindStoreNearbyLabel(): String =
        when (languageCode) {
            0 -> "Find a store near you"
            else -> "Find a store near you [Spanish]"
        }

    override fun getGiftCardScamWarning(): String =
        when (languageCode) {
            // The two newlines leave a blank line between the general warning and the
            // state-specific paragraph. The phone numbers and site are plain text here and are not
            // marked with tags.
            0 -> "Be aware gift cards are for gifts, NOT for payments or to pay a debt. If you suspect you might be a victim of a potential gift card scam, please visit www.giftcardsafety.org for more information and options on how to report a scam, or call 1-877-FTC-HELP.\n\nFor Maryland residents, please report the incident to the MD Consumer Protection Division at 410-528-8662 or 1-888-743-0023 toll-free."
            else -> "Be aware gift cards are for gifts, NOT for payments or to pay a debt. If you suspect you might be a victim of a potential gift card scam, please visit www.giftcardsafety.org for more information and options on how to report a scam, or call 1-877-FTC-HELP.\n\nFor Maryland residents, please report the incident to the MD Consumer Protection Division at 410-528-8662 or 1-888-743-0023 toll-free. [Spanish]"
        }

    override fun getStatesPrivacyRightsLabel(): String =
        when (languageCode) {
            0 -> "States Privacy Rights (Certain States)"
            else -> "States Privacy Rights (Certain States) [Spanish]"
        }

    override fun getFreeLabel(): String =
        when (languageCode) {
            0 -> "Free"
            else -> "Free [Spanish]"
        }

    override fun getPointsExpirationMessage(
        count: Int,
        points: String,
        expirationDate: String,
    ): String =
        when (languageCode) {
            // The singular branch tests count, but the plural branch prints points, a separate
            // String. The caller must keep the two in agreement; for example count 3 and points
            // "3" give "Your 3 points will expire on ...".
            0 -> if (count == 1) "Your point will expire on $expirationDate." else "Your $points points will expire on $expirationDate."
            else -> if (count == 1) "Your point will expire on $expirationDate. [Spanish]" else "Your $points points will expire on $expirationDate. [Spanish]"
        }

    override fun getDaysAgoText(days: Long): String =
        when (languageCode) {
            // Both branches return the same text and neither adds the suffix the other getters
            // use. The text always reads "day" whatever the number, so 3 gives "3 day ago".
            0 -> "$days day ago"
            else -> "$days day ago"
        }

    override fun getThanksLabel(): String =
        when (languageCode) {
            0 -> "Thanks!"
            else -> "Thanks! [Spanish]"
        }

    override fun getRewardPromoBanner(): String =
        when (languageCode) {
            // "$" is directly followed by a digit, so Kotlin does not treat it as a template and
            // keeps it as a literal dollar sign. Putting a letter right after it would turn it
            // into a variable reference.
            0 -> "Earned a reward? Get your choice of a FREE full-size product up to $18.95**!"
            else -> "Earned a reward? Get your choice of a FREE full-size product up to $18.95**! [Spanish]"
        }

    override fun getShippingUnavailableLabel(): String =
        when (languageCode) {
            0 -> "Shipping unavailable"
            else -> "Shipping unavailable [Spanish]"
        }

    override fun getForShippingLabel(): String =
        when (languageCode) {
            0 -> "For shipping"
            else -> "For shipping [Spanish]"
        }

    override fun getSaveShippingMethodLabel(): String =
        when (languageCode) {
            0 -> "Save Shipping Method"
            else -> "Save Shipping Method [Spanish]"
        }

    override fun getDismissButtonLabel(): String =
        when (languageCode) {
            0 -> "Dismiss Button"
            else -> "Dismiss Button [Spanish]"
        }

    override fun getRemoveGiftCardsLabel(): String =
        when (languageCode) {
            0 -> "Remove gift card(s) and view bag"
            else -> "Remove gift card(s) and view bag [Spanish]"
        }

    override fun getYearsAgoText(years: Long): String =
        when (languageCode) {
            // Like getDaysAgoText, both branches are the same and carry no suffix. The word is
            // always "years", so 1 gives "1 years ago".
            0 -> "$years years ago"
            else -> "$years years ago"
        }

    override fun getPaymentMethodsLabel(): String =
        when (languageCode) {
            0 -> "Payment Methods"
            else -> "Payment Methods [Spanish]"
        }

    override fun getDeleteAccountLabel(): String =
        when (languageCode) {
            0 -> "Delete My Account"
            else -> "Delete My Account [Spanish]"
        }

    override fun getFromLabel(): String =
        when (languageCode) {
            0 -> "From"
            else -> "From [Spanish]"
        }

    override fun getLinkSuffix(): String =
        when (languageCode) {
            // The leading space is part of the value, so the result can be appended straight after
            // another label, as in "Terms" + " Link".
            0 -> " Link"
            else -> " Link [Spanish]"
        }

    override fun getEarnPointsDescription(): String =
        when (languageCode) {
            // In the else branch the suffix follows the period with no space, unlike the other
            // texts that put a space before it.
            0 -> "Earn points to redeem for FREE products, plus unlock exclusive content just for members."
            else -> "Earn points to redeem for FREE products, plus unlock exclusive content just for members.[Spanish]"
        }

    override fun getUnavailableForShippingLabel(): String =
        when (languageCode) {
            0 -> "Unavailable for shipping"
            else -> "Unavailable for shipping [Spanish]"
        }

    override fun getScanCardAtRegisterHint(): String =
        when (languageCode) {
            0 -> "Scan this card at the register to earn points toward a reward!"
            else -> "Scan this card at the register to earn points toward a reward! [Spanish]"
        }

    /**
     * Here 0 returns KEYED_1 and any other value returns KEYED_11, both shared companion
     * instances.
     */
    override fun getPanelStyle(): ViewStyle =
        when (languageCode) {
            0 -> KEYED_1
            else -> KEYED_11
        }

    override fun getOffersConsentDisclosure(): String =
        when (languageCode) {
            // This text holds three tagged spans and a blank line made by two newlines. The else
            // branch has no space between "Have questions?" and the <contactTag> opening tag, so
            // the two branches are not identical apart from the suffix.
            0 -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions? <contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>."
            else -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions?<contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>. [Spanish]"
        }

    /**
     * count picks the singular or plural wording, and points is inserted as given. When count is 1
     * the points text is not used, so "1 point" shows even if points says something else.
     */
    override fun pointsBalance(count: Int, points: String): String {
        return when (languageCode) {
            0 -> if (count == 1) "You have 1 point!" else "You have $points points!"
            else -> if (count == 1) "You have 1 point! [Spanish]" else "You have $points points! [Spanish]"
        }
    }

    override fun subscribeAndSaveDescription(): String {
        return when (languageCode) {
            0 -> "Subscribe for regular product deliveries of your faves\u2014and save!"
            else -> "Subscribe for regular product deliveries of your faves\u2014and save! [Spanish]"
        }
    }

    override fun sameAsShippingAddress(): String {
        return when (languageCode) {
            0 -> "Same as shipping address"
            else -> "Same as shipping address [Spanish]"
        }
    }

    override fun pickUpUnavailable(): String {
        return when (languageCode) {
            0 -> "Pick up unavailable"
            else -> "Pick up unavailable [Spanish]"
        }
    }

    override fun upgrade(): String {
        return when (languageCode) {
            0 -> "upgrade"
            else -> "upgrade [Spanish]"
        }
    }

    override fun awardWinnerReadersChoice(): String {
        return when (languageCode) {
            0 -> "Award Winner Readers' Choice"
            else -> "Award Winner Readers' Choice [Spanish]"
        }
    }

    /**
     * Variant 0 returns the version text unchanged. Other variants add a "Version " prefix and the
     * tag.
     */
    override fun versionLabel(currentVersion: String): String {
        return when (languageCode) {
            0 -> currentVersion
            else -> "Version $currentVersion [Spanish]"
        }
    }

    override fun mastercardIcon(): String {
        return when (languageCode) {
            0 -> "mastercard icon"
            else -> "mastercard icon [Spanish]"
        }
    }

    override fun getFilter(): String {
        return when (languageCode) {
            0 -> "Filter"
            else -> "Filter [Spanish]"
        }
    }

    override fun getFilters(): String {
        return when (languageCode) {
            0 -> "Filters"
            else -> "Filters [Spanish]"
        }
    }

    /**
     * The leading space is part of the text, so it can be put straight after another word.
     */
    override fun getIcon(): String {
        return when (languageCode) {
            0 -> " Icon"
            else -> " Icon [Spanish]"
        }
    }

    override fun getMessage(): String {
        return when (languageCode) {
            0 -> "Message (Optional)"
            else -> "Message (Optional) [Spanish]"
        }
    }

    override fun getPolicy(): String {
        return when (languageCode) {
            0 -> "Policy"
            else -> "Policy [Spanish]"
        }
    }

    override fun getState(): String {
        return when (languageCode) {
            0 -> "State"
            else -> "State [Spanish]"
        }
    }

    /**
     * Variant 0 gives the sign, the price and the padding; other variants add the tag after the
     * same text.
     */
    override fun formatPrice(currency: String?, price: Double): String {
        // Only an empty currency is kept; a missing or non-empty one becomes "$".
        val sign = currency?.takeIf { it.isEmpty() } ?: "$"
        // The cents padding is worked out from Double.toString. For example, 5.0 becomes "5.0",
        // whose fraction "0" gets one more zero, giving "$5.00". 5.5 gives "$5.50", and 5.25 gets
        // no padding, giving "$5.25".
        val splitPrice = price.toString().split(".")
        // A single part means the text has no '.', and then ".00" is added. A one-digit fraction
        // gets one zero; longer fractions are left as they are.
        val cents = if (splitPrice.size == 1) ".00" else if (splitPrice[1].length == 1) "0" else ""
        return when (languageCode) {
            0 -> "$sign$price$cents"
            else -> "$sign$price$cents" + "  [Spanish]"
        }
    }

    override fun myRewardsCard(): String {
        return when (languageCode) {
            0 -> "My Rewards Card"
            else -> "My Rewards Card [Spanish]"
        }
    }

    override fun writeAReview(): String {
        return when (languageCode) {
            0 -> "Write a review"
            else -> "Write a review [Spanish]"
        }
    }

    override fun cookiePreferenceCenter(): String {
        return when (languageCode) {
            0 -> "Cookie Preference Center"
            else -> "Cookie Preference Center [Spanish]"
        }
    }

    /**
     * The "$" is written into the text, so price should come without a sign. The template turns a
     * null price into the text "null".
     */
    override fun shippingOptionLabel(price: String?, name: String): String {
        return when (languageCode) {
            0 -> "\$$price - $name shipping"
            else -> "\$$price - $name shipping [Spanish]"
        }
    }

    /**
     * The "\n" is a fixed line break inside the message.
     */
    override fun noInternetConnection(): String {
        return when (languageCode) {
            0 -> "No Internet connection. Please check your\nconnection settings and try again."
            else -> "No Internet connection. Please check your\nconnection settings and try again. [Spanish]"
        }
    }

    override fun subscriptionSavingsDescription(): String {
        return when (languageCode) {
            0 -> "25% off regular price and free shipping with $20 of Scent-Scription products."
            else -> "25% off regular price and free shipping with $20 of Scent-Scription products. [Spanish]"
        }
    }

    override fun redeemInStore(): String {
        return when (languageCode) {
            0 -> "Redeem In Store"
            else -> "Redeem In Store [Spanish]"
        }
    }

    override fun availableOffers(): String {
        return when (languageCode) {
            0 -> "Available offers"
            else -> "Available offers [Spanish]"
        }
    }

    override fun goodToKnow(): String {
        return when (languageCode) {
            0 -> "Good to know"
            else -> "Good to know [Spanish]"
        }
    }

    override fun pin(): String {
        return when (languageCode) {
            0 -> "PIN"
            else -> "PIN [Spanish]"
        }
    }

    override fun totalPointsLabel(): String {
        return when (languageCode) {
            0 -> "Total points:"
            else -> "Total points: [Spanish]"
        }
    }

    override fun allergenDisclosure(): String {
        return when (languageCode) {
            0 -> "We disclose certain ingredients that can be found in fragrances that are listed in the European Union (EU) Cosmetics Regulation that for some people may elicit a contact allergenic response. It is important to note that the notification is to inform consumers who may have a sensitivity to certain allergens present in our finished products however, the potential allergen will not necessarily cause a reaction. These are contact allergens, therefore, when our home fragrance products are used as directed, there should not be a response to these ingredients."
            else -> "We disclose certain ingredients that can be found in fragrances that are listed in the European Union (EU) Cosmetics Regulation that for some people may elicit a contact allergenic response. It is important to note that the notification is to inform consumers who may have a sensitivity to certain allergens present in our finished products however, the potential allergen will not necessarily cause a reaction. These are contact allergens, therefore, when our home fragrance products are used as directed, there should not be a response to these ingredients. [Spanish]"
        }
    }

    /**
     * The tag names are the same in both variants, and the tag is added only after the last
     * closing tag, so every tagged span stays whole.
     */
    override fun privacyNotices(): String {
        return when (languageCode) {
            0 -> "Visit our <privacyPolicy>Privacy Policy</privacyPolicy>, <californiaPrivacyRights>California Privacy Rights Notice</californiaPrivacyRights>, and <financialPrivacyTag>Financial Incentives Privacy Notice (for California residents)</financialPrivacyTag>"
            else -> "Visit our <privacyPolicy>Privacy Policy</privacyPolicy>, <californiaPrivacyRights>California Privacy Rights Notice</californiaPrivacyRights>, and <financialPrivacyTag>Financial Incentives Privacy Notice (for California residents)</financialPrivacyTag> [Spanish]"
        }
    }

    override fun pickUpContact(): String {
        return when (languageCode) {
            0 -> "Pick up contact"
            else -> "Pick up contact [Spanish]"
        }
    }

    override fun butFirst(): String {
        return when (languageCode) {
            0 -> "But first..."
            else -> "But first... [Spanish]"
        }
    }

    override fun noRewardsAvailable(): String {
        return when (languageCode) {
            0 -> "You currently have no rewards available. Earn more points by completing your purchase."
            else -> "You currently have no rewards available. Earn more points by completing your purchase. [Spanish]"
        }
    }

    override fun cannotChangeEmail(): String {
        return when (languageCode) {
            0 -> "Sorry, you can't change your email address."
            else -> "Sorry, you can't change your email address. [Spanish]"
        }
    }

    override fun send(): String {
        return when (languageCode) {
            0 -> "Send"
            else -> "Send [Spanish]"
        }
    }

    override fun invalidPinNumber(): String {
        return when (languageCode) {
            0 -> "Invalid Pin Number"
            else -> "Invalid Pin Number [Spanish]"
        }
    }

    override fun redeemYourRewards(): String {
        return when (languageCode) {
            0 -> "Redeem your rewards"
            else -> "Redeem your rewards [Spanish]"
        }
    }

    override fun estimatedDelivery(): String {
        return when (languageCode) {
            0 -> "Estimated delivery: ".plus("29th Oct")
            else -> "Estimated delivery: 29th Oct [Spanish]"
        }
    }

    override fun removeGiftCard(): String {
        return when (languageCode) {
            0 -> "Remove this Gift Card"
            else -> "Remove this Gift Card [Spanish]"
        }
    }

    override fun eGiftCardTerms(): String {
        return when (languageCode) {
            0 -> "E-Gift Card Terms and Conditions"
            else -> "E-Gift Card Terms and Conditions [Spanish]"
        }
    }

    override fun ingredients(): String {
        return when (languageCode) {
            0 -> "Ingredients"
            else -> "Ingredients [Spanish]"
        }
    }

    override fun rewardsSignUpDescription(): String {
        return when (languageCode) {
            0 -> "Sign up for Rewards to earn FREE products (up to an $18.95 value\u2014with some exclusions*), activate bonus-points offers and unlock other member perks."
            else -> "Sign up for Rewards to earn FREE products (up to an $18.95 value\u2014with some exclusions*), activate bonus-points offers and unlock other member perks. [Spanish]"
        }
    }

    override fun learnMore(): String {
        return when (languageCode) {
            0 -> "Learn more"
            else -> "Learn more [Spanish]"
        }
    }

    override fun ordersInProgress(): String {
        return when (languageCode) {
            0 -> "You have 5 orders in progress"
            else -> "You have 5 orders in progress [Spanish]"
        }
    }

    /**
     * Like the shipping label, the "$" is fixed in the text and a null total shows as "null".
     */
    override fun orderTotalLabel(total: String?): String {
        return when (languageCode) {
            0 -> "\$$total total"
            else -> "\$$total total [Spanish]"
        }
    }

    override fun findByZipCode(): String {
        return when (languageCode) {
            0 -> "Find by zip code"
            else -> "Find by zip code [Spanish]"
        }
    }

    override fun specialCharactersNotSupported(): String {
        return when (languageCode) {
            0 -> "Some special characters not supported (ex. emoji)"
            else -> "Some special characters not supported (ex. emoji) [Spanish]"
        }
    }

    /**
     * tabName is inserted as given between fixed words.
     */
    override fun walletTopBannerDescription(tabName: String): String {
        return when (languageCode) {
            0 -> "Wallet Screen $tabName top banner"
            else -> "Wallet Screen $tabName top banner [Spanish]"
        }
    }

    /**
     * count is shown as given, so zero and one also get the plural word.
     */
    override fun rewardsCount(count: Int): String {
        return when (languageCode) {
            0 -> "$count Rewards"
            else -> "$count Rewards [Spanish]"
        }
    }

    /**
     * The markup wraps the whole text. In the other languageCode the tag follows the closing markup.
     */
    override fun addOptionalMessage(): String {
        return when (languageCode) {
            0 -> "<Optional>Add optional message</Optional>"
            else -> "<Optional>Add optional message</Optional> [Spanish]"
        }
    }

    override fun shippingMethodLabel(): String {
        return when (languageCode) {
            0 -> "Shipping method"
            else -> "Shipping method [Spanish]"
        }
    }

    override fun enterYourPassword(): String {
        return when (languageCode) {
            0 -> "Enter your Password"
            else -> "Enter your Password [Spanish]"
        }
    }

    override fun inAStore(): String {
        return when (languageCode) {
            0 -> "In a Store"
            else -> "In a Store [Spanish]"
        }
    }

    override fun limitedTimeOnly(): String {
        return when (languageCode) {
            0 -> "Limited Time Only"
            else -> "Limited Time Only [Spanish]"
        }
    }

    override fun giftCardAlreadyRedeemed(): String {
        return when (languageCode) {
            0 -> "This gift card has already been redeemed. Please use a different card."
            else -> "This gift card has already been redeemed. Please use a different card. [Spanish]"
        }
    }

    override fun subscribeAndSaveTitle(): String {
        return when (languageCode) {
            0 -> "Subscribe & save with Scent-Scription"
            else -> "Subscribe & save with Scent-Scription [Spanish]"
        }
    }

    /**
     * months is shown as given, whatever its value.
     */
    override fun monthsAgo(months: Long): String {
        return when (languageCode) {
            0 -> "$months months ago"
            else -> "$months months ago"
        }
    }

    override fun firstName(): String {
        return when (languageCode) {
            0 -> "First Name"
            else -> "First Name [Spanish]"
        }
    }

    override fun rewardsLogoDescription(): String {
        return when (languageCode) {
            0 -> "Logo for Fernpebble rewards"
            else -> "Logo for Fernpebble rewards [Spanish]"
        }
    }

    override fun leavingAppNotice(): String {
        return when (languageCode) {
            0 -> "Now leaving the Fernpebble app."
            else -> "Now leaving the Fernpebble app. [Spanish]"
        }
    }

    override fun saveForLater(): String {
        return when (languageCode) {
            0 -> "Save for later"
            else -> "Save for later [Spanish]"
        }
    }

    override fun giftCardNotSupported(): String {
        return when (languageCode) {
            0 -> "You previously added a gift card to your cart. Right now, gift card purchases aren\u2019t supported in the app \u2013 but we\u2019re working on it!"
            else -> "You previously added a gift card to your cart. Right now, gift card purchases aren\u2019t supported in the app \u2013 but we\u2019re working on it! [Spanish]"
        }
    }

    override fun noPointsEarned(): String {
        return when (languageCode) {
            // The fixed line break puts the hint on its own line.
            0 -> "You haven\u2019t earned any points yet.\n(Hint: every purchase earns you points!)"
            else -> "You haven\u2019t earned any points yet.\n(Hint: every purchase earns you points!) [Spanish]"
        }
    }

    override fun ok(): String {
        return when (languageCode) {
            0 -> "Ok"
            else -> "Ok [Spanish]"
        }
    }

    override fun orderTotalUsd(): String {
        return when (languageCode) {
            0 -> "Order Total (USD)"
            else -> "Order Total (USD) [Spanish]"
        }
    }

    /**
     * As with the other marked-up texts, the markup is the same in both variants.
     */
    override fun edit(): String {
        return when (languageCode) {
            0 -> "<Edit>Edit</Edit>"
            else -> "<Edit>Edit</Edit> [Spanish]"
        }
    }

    override fun rewardsExpiryReminder(): String {
        return when (languageCode) {
            // The notification span is in the same place in both variants, so only the trailing
            // tag differs.
            0 -> "Not ready to redeem? Rewards expire after 90 days, so make sure to use them before you lose them! <notification>Turn on notifications</notification> to get an alert when your Rewards are about to expire."
            else -> "Not ready to redeem? Rewards expire after 90 days, so make sure to use them before you lose them! <notification>Turn on notifications</notification> to get an alert when your Rewards are about to expire. [Spanish]"
        }
    }

    override fun fieldRequired(): String {
        return when (languageCode) {
            0 -> "This field is required."
            else -> "This field is required.[Spanish]"
        }
    }

    override fun flashOffButton(): String {
        return when (languageCode) {
            0 -> "Flash off button"
            else -> "Flash off button [Spanish]"
        }
    }

    override fun freeShippingThreshold(): String {
        return when (languageCode) {
            0 -> "Receive free shipping when your Scent-Scription bag is over $20"
            else -> "Receive free shipping when your Scent-Scription bag is over $20 [Spanish]"
        }
    }

    override fun noItemsForShipping(): String {
        return when (languageCode) {
            0 -> "You have no items selected for shipping"
            else -> "You have no items selected for shipping [Spanish]"
        }
    }

    override fun newPickUpContact(): String {
        return when (languageCode) {
            0 -> "New pick-up contact"
            else -> "New pick-up contact [Spanish]"
        }
    }

    override fun eGiftCard(): String {
        return when (languageCode) {
            0 -> "E-Gift Card"
            else -> "E-Gift Card [Spanish]"
        }
    }

    override fun barcodeImage(): String {
        return when (languageCode) {
            0 -> "Image of barcode"
            else -> "Image of barcode [Spanish]"
        }
    }

    /**
     * phoneNumber is put between the onlineNumber tags as given, with no check or formatting. The
     * relay number is fixed in the text.
     */
    override fun customerCareContact(phoneNumber: String): String {
        return when (languageCode) {
            0 -> "Customer Care\n<onlineNumber>$phoneNumber</onlineNumber>\nFor relay service, please dial <tddNumber>711</tddNumber>"
            else -> "Customer Care\n<onlineNumber>$phoneNumber</onlineNumber>\nFor relay service, please dial <tddNumber>711</tddNumber> [Spanish]"
        }
    }

    override fun rewardsSelectionUpdated(): String {
        return when (languageCode) {
            0 -> "Your rewards selection has been updated"
            else -> "Your rewards selection has been updated [Spanish]"
        }
    }

    override fun signIn(): String {
        return when (languageCode) {
            0 -> "Sign In"
            else -> "Sign In [Spanish]"
        }
    }

    override fun loveIt(): String {
        return when (languageCode) {
            0 -> "Love-it"
            else -> "Love-it [Spanish]"
        }
    }

    override fun pickupInstructions(): String {
        return when (languageCode) {
            0 -> "Bring a valid government-issued ID or the order confirmation email to pick up the order.You'll be notified when the order is ready for pickup."
            else -> "Bring a valid government-issued ID or the order confirmation email to pick up the order.You'll be notified when the order is ready for pickup. [Spanish]"
        }
    }

    /**
     * Each languageCode gets its own shared style object from the companion. No new object is made per
     * call.
     */
    override fun styleProvider(): StyleProvider {
        return when (languageCode) {
            0 -> BODY_STYLE
            else -> INDEXED_26
        }
    }

    override fun orders(): String {
        return when (languageCode) {
            0 -> "Orders"
            else -> "Orders [Spanish]"
        }
    }

    override fun addNewCard(): String {
        return when (languageCode) {
            0 -> "Add a new card"
            else -> "Add a new card [Spanish]"
        }
    }

    override fun includeGiftMessage(): String {
        return when (languageCode) {
            0 -> "Include a gift message"
            else -> "Include a gift message [Spanish]"
        }
    }

    override fun promoCodeUnavailable(): String {
        return when (languageCode) {
            0 -> "Promo code - Unavailable"
            else -> "Promo code - Unavailable [Spanish]"
        }
    }

    override fun itemsBeingShipped(): String {
        return when (languageCode) {
            0 -> "Items being shipped"
            else -> "Items being shipped [Spanish]"
        }
    }

    /**
     * Same pattern as styleProvider: a fixed companion object for each languageCode.
     */
    override fun styleSelector(): StyleSelector {
        return when (languageCode) {
            0 -> FORMATTED_26
            else -> KEYED_6
        }
    }

    override fun createYourAccount(): String {
        return when (languageCode) {
            0 -> "Create Your Account"
            else -> "Create Your Account [Spanish]"
        }
    }

    override fun faqs(): String {
        return when (languageCode) {
            0 -> "FAQs"
            else -> "FAQs [Spanish]"
        }
    }

    override fun ohSnapIcon(): String {
        return when (languageCode) {
            0 -> "Oh Snap Icon"
            else -> "Oh Snap Icon [Spanish]"
        }
    }

    override fun browseRecommendations(): String {
        return when (languageCode) {
            0 -> "Browse our recommendations, plus today\u2019s offers to get the most out of your purchase."
            else -> "Browse our recommendations, plus today\u2019s offers to get the most out of your purchase. [Spanish]"
        }
    }

    override fun rewards(): String {
        return when (languageCode) {
            0 -> "Rewards"
            else -> "Rewards [Spanish]"
        }
    }

    override fun potentialSavings(): String {
        return when (languageCode) {
            0 -> "Potential savings"
            else -> "Potential savings [Spanish]"
        }
    }

    override fun beforeYouGo(): String {
        return when (languageCode) {
            0 -> "before you go:"
            else -> "before you go: [Spanish]"
        }
    }

    override fun removeSpecialCharacters(): String {
        return when (languageCode) {
            0 -> "Please remove any special characters other than ' . -"
            else -> "Please remove any special characters other than ' . - [Spanish]"
        }
    }

    override fun howRewardsWork(): String {
        return when (languageCode) {
            0 -> "How rewards work"
            else -> "How rewards work [Spanish]"
        }
    }

    override fun bewareOfScams(): String {
        return when (languageCode) {
            0 -> "Beware of scams"
            else -> "Beware of scams [Spanish]"
        }
    }

    override fun treatYourselfFreeProduct(): String {
        return when (languageCode) {
            // The line break and the spaces around it are part of the text.
            0 -> "Treat yourself to \n free product!"
            else -> "Treat yourself to \n free product! [Spanish]"
        }
    }

    override fun hide(): String {
        return when (languageCode) {
            0 -> "Hide"
            else -> "Hide [Spanish]"
        }
    }

    override fun on(): String {
        return when (languageCode) {
            0 -> "On"
            else -> "On [Spanish]"
        }
    }

    override fun savingWithSubscription(): String {
        return when (languageCode) {
            0 -> "Saving with Scent-Scription"
            else -> "Saving with Scent-Scription [Spanish]"
        }
    }

    override fun gridViewIconDescription(): String {
        return when (languageCode) {
            0 -> "Icon depicting a grid, toggle to view favorites in grid view"
            else -> "Icon depicting a grid, toggle to view favorites in grid view [Spanish]"
        }
    }

    override fun locationServices(): String {
        return when (languageCode) {
            0 -> "Location Services"
            else -> "Location Services [Spanish]"
        }
    }

    override fun securityCodeRequired(): String {
        return when (languageCode) {
            0 -> "Security code (required)"
            else -> "Security code (required) [Spanish]"
        }
    }

    /**
     * Each method switches on languageCode with 0 as the single English case and else for the rest, so
     * every value from 1 to Int.MAX_VALUE, negatives included, gives the same texts.
     */
    override fun joinToday(): String = when (languageCode) {
        0 -> "Join Today"
        else -> "Join Today [Spanish]"
    }

    override fun firstNameLabel(): String = when (languageCode) {
        0 -> "First name"
        else -> "First name [Spanish]"
    }

    /**
     * Only 0 through 3 get a message; any other count, negative ones included, yields an empty
     * string in both variants. At 3 the free item counts as received, so 3 items are added per
     * free one.
     */
    override fun freeItemMessage(itemsUntilFree: Int): String = when (languageCode) {
        0 -> when (itemsUntilFree) {
            0 -> "Add 3 and get 1 free"
            1 -> "Add 2 more and get 1 free"
            2 -> "Add 1 more and get 1 free"
            3 -> "1 free item received"
            else -> ""
        }
        else -> when (itemsUntilFree) {
            0 -> "Add 3 and get 1 free [Spanish]"
            1 -> "Add 2 more and get 1 free [Spanish]"
            2 -> "Add 1 more and get 1 free [Spanish]"
            3 -> "1 free item received [Spanish]"
            else -> ""
        }
    }

    /**
     * qty is shown as Kotlin renders an Int, so zero and negative values appear as they are.
     */
    override fun quantityLabel(qty: Int): String = when (languageCode) {
        0 -> "Qty: ${qty}"
        else -> "Qty: ${qty} [Spanish]"
    }

    override fun verificationRequired(): String = when (languageCode) {
        0 -> "Verification required"
        else -> "Verification required [Spanish]"
    }

    override fun signInToBuy(): String = when (languageCode) {
        0 -> "Sign in to Buy"
        else -> "Sign in to Buy [Spanish]"
    }

    override fun offerItemImageDescription(imageName: String): String = when (languageCode) {
        0 -> "${imageName} Offer item image"
        else -> "${imageName} Offer item image [Spanish]"
    }

    override fun sendEvery(): String = when (languageCode) {
        0 -> "Send every"
        else -> "Send every [Spanish]"
    }

    override fun joinNow(): String = when (languageCode) {
        0 -> "Join now"
        else -> "Join now [Spanish]"
    }

    override fun checkIconDescription(): String = when (languageCode) {
        0 -> "Check Icon"
        else -> "Check Icon [Spanish]"
    }

    override fun passwordRequirementsError(): String = when (languageCode) {
        0 -> "Password must match all requirements. Please try again"
        else -> "Password must match all requirements. Please try again [Spanish]"
    }

    override fun deleteStoredCardLabel(): String = when (languageCode) {
        0 -> "Delete Stored Card Information"
        else -> "Delete Stored Card Information [Spanish]"
    }

    override fun addPaymentMethod(): String = when (languageCode) {
        0 -> "Add a payment method"
        else -> "Add a payment method [Spanish]"
    }

    override fun safetyDataSheet(): String = when (languageCode) {
        0 -> "Safety Data Sheet"
        else -> "Safety Data Sheet [Spanish]"
    }

    /**
     * The promo title goes in unchanged, so an empty title yields " applied".
     */
    override fun promoAppliedMessage(promoTitle: String): String = when (languageCode) {
        0 -> "${promoTitle} applied"
        else -> "${promoTitle} applied [Spanish]"
    }

    override fun addToBagError(): String = when (languageCode) {
        0 -> "Error adding to bag. Try again."
        else -> "Error adding to bag. Try again. [Spanish]"
    }

    override fun supportPhoneNumber(formatted: String): String = when (languageCode) {
        // An empty argument falls back to the built-in number, so the tag never wraps nothing. The
        // bbwNumber tag pair stays outside the fallback, so either number is marked up the same
        // way.
        0 -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber>"
        else -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber> [Spanish]"
    }

    override fun pleaseEnterCity(): String = when (languageCode) {
        0 -> "Please enter city"
        else -> "Please enter city [Spanish]"
    }

    override fun deselectFilterDescription(): String = when (languageCode) {
        // This marker is in capitals, unlike the other Spanish texts, so a case-sensitive search
        // for "[Spanish]" skips it.
        0 -> "deselect filter button"
        else -> "deselect filter button [SPANISH]"
    }

    override fun retry(): String = when (languageCode) {
        0 -> "Retry"
        else -> "Retry [Spanish]"
    }

    override fun contactUsLink(): String = when (languageCode) {
        // The tag names inside these strings are markup read by whatever renders the text, so they
        // must stay the same in both variants, or the link span would not be found.
        0 -> "<contactus>Contact us</contactus>"
        else -> "<contactus>Contact us</contactus> [Spanish]"
    }

    override fun lastNameRequired(): String = when (languageCode) {
        0 -> "Please enter your last name."
        else -> "Please enter your last name. [Spanish]"
    }

    override fun tryAgain(): String = when (languageCode) {
        0 -> "Try again"
        else -> "Try again [Spanish]"
    }

    override fun hello(): String = when (languageCode) {
        0 -> "Hello!"
        else -> "Hello! [Spanish]"
    }

    override fun proTipsIntro(): String = when (languageCode) {
        0 -> "These pro tips will help you get the most out of your Rewards membership!"
        else -> "These pro tips will help you get the most out of your Rewards membership! [Spanish]"
    }

    /**
     * This returns one of the shared companion instances rather than building a new one per call.
     * The English and Spanish values are of different classes, so a caller can count only on the
     * declared type.
     */
    override fun offerFormat(): wm.k = when (languageCode) {
        0 -> OFFER_FORMAT_ENGLISH
        else -> OFFER_FORMAT_SPANISH
    }

    override fun notTooLate(): String = when (languageCode) {
        0 -> "It\u2019s not too late!"
        else -> "It\u2019s not too late! [Spanish]"
    }

    override fun longLabelsSample(): String = when (languageCode) {
        0 -> "LONG LABELS IN LIMITED SPACE"
        else -> "LONG LABELS IN LIMITED SPACE [Spanish]"
    }

    override fun promoCodeApplied(): String = when (languageCode) {
        0 -> "Promo code applied"
        else -> "Promo code applied [Spanish]"
    }

    override fun selectStoreAvailability(): String = when (languageCode) {
        0 -> "Select store to check availability"
        else -> "Select store to check availability [Spanish]"
    }

    override fun storesNearMessage(address: String): String = when (languageCode) {
        0 -> "Showing stores near $address"
        else -> "Showing stores near $address [Spanish]"
    }

    override fun agreeToTermsError(): String = when (languageCode) {
        0 -> "You must agree to the Terms & Conditions to enroll in My Sample Store Rewards Program."
        else -> "You must agree to the Terms & Conditions to enroll in My Sample Store Rewards Program. [Spanish]"
    }

    override fun requiredLabel(): String = when (languageCode) {
        0 -> "(required)"
        else -> "(required) [Spanish]"
    }

    override fun giftMessageRemoved(): String = when (languageCode) {
        0 -> "Gift message removed"
        else -> "Gift message removed [Spanish]"
    }

    override fun phoneNumberLabel(): String = when (languageCode) {
        0 -> "Phone Number"
        else -> "Phone Number [Spanish]"
    }

    override fun scanOfflineMessage(): String = when (languageCode) {
        0 -> "Your product was scanned, but you have no (or limited) internet connectivity."
        else -> "Your product was scanned, but you have no (or limited) internet connectivity. [Spanish]"
    }

    override fun helpLinks(): String = when (languageCode) {
        // The \n breaks the line before the terms link. The three tag pairs must keep their names
        // and stay balanced for the spans to resolve.
        0 -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms>"
        else -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms> [Spanish]"
    }

    override fun finishSignupMessage(): String = when (languageCode) {
        0 -> "Let's finish what you started! Tap below and we'll email a link to create your new password."
        else -> "Let's finish what you started! Tap below and we'll email a link to create your new password. [Spanish]"
    }

    override fun monthOptions(): ArrayList<String> = when (languageCode) {
        // This yields six entries, 1 through 6. Only n == 1 takes the singular, lowercased with
        // Locale.ROOT so the result does not hinge on the device locale: 1 gives "1 month" and 2
        // gives "2 months".
        0 -> (1..6).mapTo(ArrayList()) { n -> "$n ${if (n == 1) "Month".lowercase(Locale.ROOT) else "months"}" }
        else -> (1..6).mapTo(ArrayList()) { n -> "$n ${if (n == 1) "Month [Spanish]".lowercase(Locale.ROOT) else "months [Spanish]"}" }
    }

    override fun topSeller(): String = when (languageCode) {
        0 -> "Top Seller"
        else -> "Top Seller [Spanish]"
    }

    override fun step1(): String = when (languageCode) {
        0 -> "Step 1"
        else -> "Step 1 [Spanish]"
    }

    override fun resendLink(): String = when (languageCode) {
        0 -> "Resend link"
        else -> "Resend link [Spanish]"
    }

    override fun earnLabel(): String = when (languageCode) {
        0 -> "Earn!"
        else -> "Earn! [Spanish]"
    }

    override fun youHave(): String = when (languageCode) {
        0 -> "YOU HAVE"
        else -> "YOU HAVE [Spanish]"
    }

    override fun createAccount(): String = when (languageCode) {
        0 -> "Create Account"
        else -> "Create Account [Spanish]"
    }

    override fun offerLabel(): String = when (languageCode) {
        0 -> "Offer"
        else -> "Offer [Spanish]"
    }

    override fun backToShoppingDescription(): String = when (languageCode) {
        0 -> "Back to previous shopping page"
        else -> "Back to previous shopping page [Spanish]"
    }

    override fun addBillingAddress(): String = when (languageCode) {
        0 -> "Add a billing address"
        else -> "Add a billing address [Spanish]"
    }

    override fun financialIncentivesNotice(): String = when (languageCode) {
        // Several Spanish texts here put the marker right after the text with no space, so
        // matching on " [Spanish]" with a space would miss them.
        0 -> "Financial Incentives Privacy Notice (California and Colorado)"
        else -> "Financial Incentives Privacy Notice (California and Colorado)[Spanish]"
    }

    override fun chooseAmountError(): String = when (languageCode) {
        0 -> "Oops! Please choose an amount."
        else -> "Oops! Please choose an amount.[Spanish]"
    }

    override fun chooseStore(): String = when (languageCode) {
        0 -> "Choose a store"
        else -> "Choose a store [Spanish]"
    }

    override fun termsAndConditions(): String = when (languageCode) {
        0 -> "Terms & Conditions"
        else -> "Terms & Conditions [Spanish]"
    }

    override fun storeIconDescription(): String = when (languageCode) {
        0 -> "Store icon"
        else -> "Store icon [Spanish]"
    }

    override fun checkInbox(): String = when (languageCode) {
        0 -> "Check your inbox"
        else -> "Check your inbox [Spanish]"
    }

    override fun highlights(): String = when (languageCode) {
        0 -> "Highlights"
        else -> "Highlights [Spanish]"
    }

    override fun schedule(): String = when (languageCode) {
        0 -> "Schedule"
        else -> "Schedule [Spanish]"
    }

    override fun pinLabel(): String = when (languageCode) {
        // Here the marker comes before the colon, so the Spanish label still ends with ":" the way
        // the English one does.
        0 -> "Pin:"
        else -> "Pin [Spanish]:"
    }

    override fun readRewardsFaqs(): String = when (languageCode) {
        0 -> "READ OUR REWARDS PROGRAM FAQS"
        else -> "READ OUR REWARDS PROGRAM FAQS [Spanish]"
    }

    override fun memberPerksDescription(): String = when (languageCode) {
        // \$ escapes the dollar sign so the price shows literally and is not read as a template.
        0 -> "Unlock all the member perks in the app! Get the full VIP treatment when you become a Rewards member. Discover exclusive sneak peeks, bonus offers and more. Have a say in future products with members-only polls and quizzes. Track your points and redeem for FREE products (up to an \$18.95 value*)."
        else -> "Unlock all the member perks in the app! Get the full VIP treatment when you become a Rewards member. Discover exclusive sneak peeks, bonus offers and more. Have a say in future products with members-only polls and quizzes. Track your points and redeem for FREE products (up to an \$18.95 value*). [Spanish]"
    }

    override fun birthdayChangeError(): String = when (languageCode) {
        0 -> "Sorry, you can\u2019t change your birthday."
        else -> "Sorry, you can\u2019t change your birthday. [Spanish]"
    }

    override fun giftCardLinks(): String = when (languageCode) {
        0 -> "Visit <privacy>Privacy Policy</privacy> or <terms>Gift Card Terms and Conditions</terms>"
        else -> "Visit <privacy>Privacy Policy</privacy> or <terms>Gift Card Terms and Conditions</terms> [Spanish]"
    }

    override fun accountLabel(): String = when (languageCode) {
        0 -> "Account"
        else -> "Account [Spanish]"
    }

    override fun zeroBalanceGiftCard(): String = when (languageCode) {
        0 -> "This gift card has no remaining balance and cannot be used."
        else -> "This gift card has no remaining balance and cannot be used. [Spanish]"
    }

    override fun privacyAndLegal(): String = when (languageCode) {
        0 -> "Privacy & Legal"
        else -> "Privacy & Legal [Spanish]"
    }

    override fun hmmPrompt(): String = when (languageCode) {
        0 -> "Hmm..."
        else -> "Hmm... [Spanish]"
    }

    override fun tapToUnmute(): String = when (languageCode) {
        0 -> "Tap to un-mute"
        else -> "Tap to un-mute [Spanish]"
    }

    override fun loyaltyTermsTitle(): String = when (languageCode) {
        0 -> "Loyalty Program Terms & Conditions"
        else -> "Loyalty Program Terms & Conditions [Spanish]"
    }

    override fun earnPointsDescription(): String = when (languageCode) {
        // ${'$'} puts a literal dollar sign before the 1, so the text shows "$1 = 10 points" and
        // nothing is read as a template.
        0 -> "Get closer to a reward every time you shop! It\u2019s so easy; ${'$'}1 = 10 points.*"
        else -> "Get closer to a reward every time you shop! It\u2019s so easy; ${'$'}1 = 10 points.* [Spanish]"
    }

    override fun seeResults(): String = when (languageCode) {
        0 -> "See results"
        else -> "See results [Spanish]"
    }

    override fun totalLabel(): String = when (languageCode) {
        0 -> "Total:"
        else -> "Total: [Spanish]"
    }

    /**
     * The product id goes in unchanged. An empty id still gives "Copied SKU: " followed by
     * nothing.
     */
    override fun copiedSkuMessage(productId: String): String = when (languageCode) {
        0 -> "Copied SKU: $productId"
        else -> "Copied SKU: $productId [Spanish]"
    }

    override fun loadGiftCard(): String = when (languageCode) {
        0 -> "Load a Gift Card"
        else -> "Load a Gift Card [Spanish]"
    }

    override fun yourRewards(): String = when (languageCode) {
        0 -> "Your rewards"
        else -> "Your rewards [Spanish]"
    }

    override fun emptyBagMessage(): String = when (languageCode) {
        0 -> "Your bag is empty"
        else -> "Your bag is empty [Spanish]"
    }

    override fun negativeBalanceFaq(): String = when (languageCode) {
        0 -> "<negative>Why is my balance negative?</negative>"
        else -> "<negative>Why is my balance negative?</negative> [Spanish]"
    }

    override fun dealDetails(): String = when (languageCode) {
        0 -> "Deal Details"
        else -> "Deal Details [Spanish]"
    }

    override fun invalidEmailError(): String = when (languageCode) {
        0 -> "Please enter a valid email address."
        else -> "Please enter a valid email address.[Spanish]"
    }

    override fun discoverIconDescription(): String = when (languageCode) {
        0 -> "discover icon"
        else -> "discover icon [Spanish]"
    }

    override fun discountedShipping(): String = when (languageCode) {
        0 -> "Discounted shipping"
        else -> "Discounted shipping [Spanish]"
    }

    override fun unavailable(): String = when (languageCode) {
        0 -> "Unavailable"
        else -> "Unavailable [Spanish]"
    }

    override fun jumpToReview(): String = when (languageCode) {
        // The opening and closing tag names differ here, and each languageCode repeats the text
        // exactly, so a change to one must be copied to the other to keep both branches rendering
        // alike.
        0 -> "<jumpTag>Jump to review</jumpReview>"
        else -> "<jumpTag>Jump to review</jumpReview> [Spanish]"
    }

    override fun continueAsGuest(): String = when (languageCode) {
        // In this Spanish text the marker sits inside the guest tag, so it becomes part of the
        // tappable span, unlike most other tagged strings where it follows the closing tag.
        0 -> "<guest>Continue as Guest</guest>"
        else -> "<guest>Continue as Guest [Spanish]</guest>"
    }

    override fun offersAndDeals(): String = when (languageCode) {
        0 -> "Offers & Deals"
        else -> "Offers & Deals [Spanish]"
    }

    override fun clearAll(): String = when (languageCode) {
        0 -> "Clear all"
        else -> "Clear all [Spanish]"
    }

    override fun pointsHistory(): String = when (languageCode) {
        0 -> "Points History"
        else -> "Points History [Spanish]"
    }

    override fun validForThirtyDays(): String = when (languageCode) {
        // The English sentence holds two spaces after "days." In the Spanish text the marker comes
        // before the closing period.
        0 -> "Valid for use within 30 days.  Check your Wallet tab after joining for the code and details."
        else -> "Valid for use within 30 days.  Check your Wallet tab after joining for the code and details [Spanish]."
    }

    override fun whoToThankPrompt(): String = when (languageCode) {
        0 -> "They\u2019ll want to know who to thank! Please fill in this box."
        else -> "They\u2019ll want to know who to thank! Please fill in this box.[Spanish]"
    }

    override fun change(): String = when (languageCode) {
        0 -> "Change"
        else -> "Change [Spanish]"
    }

    override fun checkout(): String = when (languageCode) {
        0 -> "Checkout"
        else -> "Checkout [Spanish]"
    }

    override fun newPassword(): String = when (languageCode) {
        0 -> "New Password"
        else -> "New Password [Spanish]"
    }

    override fun saveHeartHint(): String = when (languageCode) {
        0 -> "Tap the heart icon on the product image to save it (items saved on samplestore.example will be saved here, too!)"
        else -> "Tap the heart icon on the product image to save it (items saved on samplestore.example will be saved here, too!) [Spanish]"
    }

    override fun enjoy(): String = when (languageCode) {
        0 -> "Enjoy!"
        else -> "Enjoy! [Spanish]"
    }

    override fun joinLoyaltyTerms(): String = when (languageCode) {
        0 -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>."
        else -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>.[Spanish]"
    }

    /**
     * The date string goes in as given, with no formatting or locale change here.
     */
    override fun pointsExpiredMessage(date: String): String = when (languageCode) {
        0 -> "Your points expired on $date"
        else -> "Your points expired on $date [Spanish]"
    }

    override fun paymentSummary(): String = when (languageCode) {
        0 -> "Payment summary"
        else -> "Payment summary [Spanish]"
    }

    override fun orderConfirmationDisclaimer(): String = when (languageCode) {
        0 -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing."
        else -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing. [Spanish]"
    }

    override fun bag(): String = when (languageCode) {
        0 -> "Bag"
        else -> "Bag [Spanish]"
    }

    override fun scentNotes(): String = when (languageCode) {
        // The Spanish text capitalises "Notes" while the English one does not.
        0 -> "Scent notes"
        else -> "Scent Notes [Spanish]"
    }

    /**
     * Every member follows one pattern: languageCode 0 returns the first branch, and every other value,
     * including negative ones, falls into the else branch. So any new member needs both branches.
     */
    override val offLabel: String
        get() = when (languageCode) { 0 -> "Off"; else -> "Off [Spanish]" }

    override val pointUntilNextReward: String
        get() = when (languageCode) { 0 -> "point until next reward"; else -> "point until next reward [Spanish]" }

    override val toggleButtonOff: String
        get() = when (languageCode) { 0 -> "Toggle Button Off"; else -> "Toggle Button Off [Spanish]" }

    override val updateLabel: String
        get() = when (languageCode) { 0 -> "Update"; else -> "Update [Spanish]" }

    override val continueToDeliveryOptions: String
        get() = when (languageCode) { 0 -> "Continue to delivery options"; else -> "Continue to delivery options [Spanish]" }

    override val textAlertsOn: String
        get() = when (languageCode) { 0 -> "Text alerts on"; else -> "Text alerts on [Spanish]" }

    /**
     * Unlike most members, this one returns a shared style object, not text. Each languageCode gets a
     * different instance from the companion object, and every call returns that same instance.
     */
    override val captionStyle: n_2
        get() = when (languageCode) { 0 -> CAPTION_STYLE; else -> INDEXED_28 }

    override val brandLogoDescription: String
        get() = when (languageCode) { 0 -> "Maple Lane Logo"; else -> "Maple Lane Logo [Spanish]" }

    /**
     * The colon is kept last in both variants, so the tag goes before it.
     */
    override val detailsLabel: String
        get() = when (languageCode) { 0 -> "Details:"; else -> "Details [Spanish]:" }

    override val stepTwo: String
        get() = when (languageCode) { 0 -> "Step 2"; else -> "Step 2 [Spanish]" }

    override val someoneElseIsPickingUp: String
        get() = when (languageCode) { 0 -> "Someone else is picking up my order"; else -> "Someone else is picking up my order [Spanish]" }

    override val youDeserveIt: String
        get() = when (languageCode) { 0 -> "You Deserve It!"; else -> "You Deserve It! [Spanish]" }

    override val rewardsCard: String
        get() = when (languageCode) { 0 -> "Rewards card"; else -> "Rewards card [Spanish]" }

    override val searchLabel: String
        get() = when (languageCode) { 0 -> "Search"; else -> "Search [Spanish]" }

    override val seeAllResults: String
        get() = when (languageCode) { 0 -> "See all results"; else -> "See all results [Spanish]" }

    override val zipCodeLabel: String
        get() = when (languageCode) { 0 -> "ZIP Code"; else -> "ZIP Code [Spanish]" }

    /**
     * The formatter is also chosen by languageCode, and each languageCode gets its own shared companion
     * instance. Variant 0 uses the TextFormatLambda and any other languageCode uses the UiHelpers one,
     * so the two variants differ in type.
     */
    override val textFormatter: k
        get() = when (languageCode) { 0 -> FORMATTED_22; else -> KEYED_13 }

    override val autoDeliveryPitch: String
        get() = when (languageCode) { 0 -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep!"; else -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep! [Spanish]" }

    override val showingStoresNearYou: String
        get() = when (languageCode) { 0 -> "Showing stores near you"; else -> "Showing stores near you [Spanish]" }

    override val somethingWentWrong: String
        get() = when (languageCode) { 0 -> "Something went wrong"; else -> "Something went wrong [Spanish]" }

    override val orderReceived: String
        get() = when (languageCode) { 0 -> "We’ve got your order!"; else -> "We’ve got your order! [Spanish]" }

    override val satisfactionGuaranteed: String
        get() = when (languageCode) { 0 -> "100% satisfaction guaranteed"; else -> "100% satisfaction guaranteed [Spanish]" }

    override val addedToBag: String
        get() = when (languageCode) { 0 -> "Added To Bag"; else -> "Added To Bag [Spanish]" }

    override val plpHeaderUpperAsset: String
        get() = when (languageCode) { 0 -> "PLP Header Upper Asset"; else -> "PLP Header Upper Asset [Spanish]" }

    /**
     * Both arguments are placed into the text as given, with no range check; for example, mark 3
     * and size 10 give "3/10", and mark 0 is shown as "0/10".
     */
    override fun pageIndicator(mark: Int, size: Int): String = when (languageCode) { 0 -> "$mark/$size"; else -> "$mark/$size [Spanish]" }

    override val selectFilterButton: String
        get() = when (languageCode) { 0 -> "select filter button"; else -> "select filter button [SPANISH]" }

    override val easilyUpdateProducts: String
        get() = when (languageCode) { 0 -> "Easily update your products, delivery dates, frequency and more"; else -> "Easily update your products, delivery dates, frequency and more [Spanish]" }

    /**
     * A count of exactly 1 always uses the fixed singular text and ignores the rewards argument.
     * Any other count, including 0 or a negative one, shows the caller's rewards string, so count
     * and rewards can disagree; for example, count 2 with rewards "two" gives "two rewards to
     * use!".
     */
    override fun rewardsToUse(count: Int, rewards: String): String = when (languageCode) { 0 -> if (count == 1) "1 reward to use!" else "$rewards rewards to use!"; else -> if (count == 1) "1 reward to use! [Spanish]" else "$rewards rewards to use! [Spanish]" }

    /**
     * In the other languageCode the tag goes before the final period.
     */
    override val rewardsUnavailableInArea: String
        get() = when (languageCode) { 0 -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you."; else -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you [Spanish]." }

    override val viewSettings: String
        get() = when (languageCode) { 0 -> "View settings"; else -> "View settings [Spanish]" }

    override val limitedEdition: String
        get() = when (languageCode) { 0 -> "Limited Edition"; else -> "Limited Edition [Spanish]" }

    override val joinRewardsToEarnPoints: String
        get() = when (languageCode) { 0 -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards."; else -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards. [Spanish]" }

    override val euFragranceAllergen: String
        get() = when (languageCode) { 0 -> "EU Fragrance Allergen"; else -> "EU Fragrance Allergen [Spanish]" }

    override val pleaseSelectCountry: String
        get() = when (languageCode) { 0 -> "Please select country"; else -> "Please select country [Spanish]" }

    override val deliveryOptions: String
        get() = when (languageCode) { 0 -> "Delivery options"; else -> "Delivery options [Spanish]" }

    override val iWillPickUpThisOrder: String
        get() = when (languageCode) { 0 -> "I'll be picking up this order"; else -> "I'll be picking up this order [Spanish]" }

    override val scanFailed: String
        get() = when (languageCode) { 0 -> "Scan Failed"; else -> "Scan Failed [Spanish]" }

    /**
     * The languageCode text has no space before the tag, so "Expires 5/1" becomes "Expires
     * 5/1[Spanish]"; the other methods leave a space there.
     */
    override fun expiresOn(expirationDate: String): String = when (languageCode) { 0 -> "Expires $expirationDate"; else -> "Expires $expirationDate[Spanish]" }

    override val editLabel: String
        get() = when (languageCode) { 0 -> "Edit"; else -> "Edit [Spanish]" }

    override val safetyDataSheetDescription: String
        get() = when (languageCode) { 0 -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed."; else -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed. [Spanish]" }

    override val toggleLanguage: String
        get() = when (languageCode) { 0 -> "Toggle Language"; else -> "Toggle Language [Spanish]" }

    /**
     * The date string goes into the sentence exactly as given, with no period;
     * pointsExpireOnSentence is the same text with a final period.
     */
    override fun pointsExpireOn(sin: String): String = when (languageCode) { 0 -> "Your points will expire on $sin"; else -> "Your points will expire on $sin [Spanish]" }

    override val stillHaveQuestions: String
        get() = when (languageCode) { 0 -> "Still have questions?"; else -> "Still have questions? [Spanish]" }

    override val cardNumber: String
        get() = when (languageCode) { 0 -> "Card number"; else -> "Card number [Spanish]" }

    /**
     * The embedded \n forces a line break after "member". Any rewording has to keep that break, or
     * the two-line layout is lost.
     */
    override val becomeAMember: String
        get() = when (languageCode) { 0 -> "Become a member \nfor rewards & perks!"; else -> "Become a member \nfor rewards & perks! [Spanish]" }

    override val iWillPickUpTheOrder: String
        get() = when (languageCode) { 0 -> "I'll pickup the order"; else -> "I'll pickup the order [Spanish]" }

    override val oneCodePerOrder: String
        get() = when (languageCode) { 0 -> "Only 1 code can be applied per order."; else -> "Only 1 code can be applied per order. [Spanish]" }

    override val messagePrintedOnPackingSlip: String
        get() = when (languageCode) { 0 -> "The message will be printed on the packing slip"; else -> "The message will be printed on the packing slip [Spanish]" }

    /**
     * Same sentence as pointsExpireOn, but it ends with a period before the languageCode tag, so
     * callers pick one of the two depending on whether the text ends a sentence.
     */
    override fun pointsExpireOnSentence(expirationDate: String): String = when (languageCode) { 0 -> "Your points will expire on $expirationDate."; else -> "Your points will expire on $expirationDate. [Spanish]" }

    override val shareButton: String
        get() = when (languageCode) { 0 -> "Share Button"; else -> "Share Button [Spanish]" }

    override val shopLabel: String
        get() = when (languageCode) { 0 -> "Shop"; else -> "Shop [Spanish]" }

    override val recentlyViewed: String
        get() = when (languageCode) { 0 -> "Recently viewed"; else -> "Recently viewed [Spanish]" }

    override val newScan: String
        get() = when (languageCode) { 0 -> "New Scan"; else -> "New Scan [Spanish]" }

    override val fragranceLabel: String
        get() = when (languageCode) { 0 -> "Fragrance"; else -> "Fragrance [Spanish]" }

    override val birthdayLabel: String
        get() = when (languageCode) { 0 -> "Birthday"; else -> "Birthday [Spanish]" }

    override val alreadyHaveAnAccount: String
        get() = when (languageCode) { 0 -> "Already have an account?"; else -> "Already have an account? [Spanish]" }

    override val saveMessage: String
        get() = when (languageCode) { 0 -> "Save Message"; else -> "Save Message [Spanish]" }

    override val cancelAnyTime: String
        get() = when (languageCode) { 0 -> "Cancel any time"; else -> "Cancel any time [Spanish]" }

    override val enterFirstName: String
        get() = when (languageCode) { 0 -> "Please enter your first name."; else -> "Please enter your first name. [Spanish]" }

    override val deliveryScheduleDescription: String
        get() = when (languageCode) { 0 -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime."; else -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime. [Spanish]" }

    override val appliedToYourOrder: String
        get() = when (languageCode) { 0 -> "Applied to your order"; else -> "Applied to your order [Spanish]" }

    /**
     * Only languageCode 0 ends in "!"; the other languageCode's text has no exclamation mark.
     */
    override val trending: String
        get() = when (languageCode) { 0 -> "Trending!"; else -> "Trending [Spanish]" }

    override val verificationEmailSent: String
        get() = when (languageCode) { 0 -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account."; else -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account. [Spanish]" }

    override val productCarouselImage: String
        get() = when (languageCode) { 0 -> "Product Carousel Image"; else -> "Product Carousel Image [Spanish]" }

    override val verifyBeforePersonalInfo: String
        get() = when (languageCode) { 0 -> "Before we reveal your personal information, we need to make sure you’re you!"; else -> "Before we reveal your personal information, we need to make sure you’re you! [Spanish]" }

    override val mostHelpfulCriticalReview: String
        get() = when (languageCode) { 0 -> "Most Helpful Critical Review"; else -> "Most Helpful Critical Review [Spanish]" }

    override val tryPopularSearches: String
        get() = when (languageCode) { 0 -> "Try these popular searches instead"; else -> "Try these popular searches instead [Spanish]" }

    override val showPin: String
        get() = when (languageCode) { 0 -> "Show Pin"; else -> "Show Pin [Spanish]" }

    override val giftCardImage: String
        get() = when (languageCode) { 0 -> "Image of a gift card"; else -> "Image of a gift card [Spanish]" }

    override val contactsUsageNotice: String
        get() = when (languageCode) { 0 -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information."; else -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information. [Spanish]" }

    override val seeTodaysDeals: String
        get() = when (languageCode) { 0 -> "SEE TODAY'S DEALS"; else -> "SEE TODAY'S DEALS [Spanish]" }

    override val weGotIt: String
        get() = when (languageCode) { 0 -> "We got it!"; else -> "We got it! [Spanish]" }

    override val enterValidZipCode: String
        get() = when (languageCode) { 0 -> "Please enter a valid U.S. ZIP code."; else -> "Please enter a valid U.S. ZIP code. [Spanish]" }

    /**
     * As above, the \n puts "at the register." on its own line, and both variants keep it.
     */
    override val scanRewardsCardInstructions: String
        get() = when (languageCode) { 0 -> "Scan your Rewards Card then scan this barcode \nat the register."; else -> "Scan your Rewards Card then scan this barcode \nat the register. [Spanish]" }

    override val lastName: String
        get() = when (languageCode) { 0 -> "Last Name"; else -> "Last Name [Spanish]" }

    override val areYouSure: String
        get() = when (languageCode) { 0 -> "Are you sure?"; else -> "Are you sure? [Spanish]" }

    override val holdOnToGiftCard: String
        get() = when (languageCode) { 0 -> "Hold on to your gift card even after you’ve loaded it into the app (just in case)."; else -> "Hold on to your gift card even after you’ve loaded it into the app (just in case). [Spanish]" }

    override val addContactInformation: String
        get() = when (languageCode) { 0 -> "Add contact information"; else -> "Add contact information [Spanish]" }

    override val pleaseEnterZip: String
        get() = when (languageCode) { 0 -> "Please enter zip"; else -> "Please enter zip [Spanish]" }

    override val salesTax: String
        get() = when (languageCode) { 0 -> "Sales Tax"; else -> "Sales Tax [Spanish]" }

    /**
     * The argument is not inserted directly: it goes through q_2.m0, and the toString() of the
     * result is wrapped in <u> tags. The <u> markup suggests the caller renders this string as
     * markup rather than as plain text.
     */
    override fun pickupAt(parseSize: String): String = when (languageCode) { 0 -> "Pickup at <u>${q_2.m0(parseSize).toString()}</u>"; else -> "Pickup at <u>${q_2.m0(parseSize).toString()}</u> [Spanish]" }

    override val promotionActivationNotice: String
        get() = when (languageCode) { 0 -> "Promotion will be activated once requirements are met in the Shopping Bag."; else -> "Promotion will be activated once requirements are met in the Shopping Bag. [Spanish]" }

    override val promoCodeCannotBeApplied: String
        get() = when (languageCode) { 0 -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in."; else -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in. [Spanish]" }

    /**
     * The count and suffix are both passed to NumberFormatter.m, so how the number is written
     * comes from that call. The suffix starts with a space because it is appended right after the
     * formatted number. The text stays plural even when the count is 1.
     */
    override fun peopleFoundHelpful(key: Int): String = when (languageCode) { 0 -> NumberFormatter.m(key, " people found this helpful"); else -> NumberFormatter.m(key, " people found this helpful [Spanish]") }

    override val yourOrderForShipping: String
        get() = when (languageCode) { 0 -> "Your order for shipping"; else -> "Your order for shipping [Spanish]" }

    override val continueToPassword: String
        get() = when (languageCode) { 0 -> "Continue to password"; else -> "Continue to password [Spanish]" }

    override val errorApplyingReward: String
        get() = when (languageCode) { 0 -> "Error applying reward, try again later."; else -> "Error applying reward, try again later. [Spanish]" }

    override val onlineExclusive: String
        get() = when (languageCode) { 0 -> "Online Exclusive"; else -> "Online Exclusive [Spanish]" }

    override val allItemsSwitchedToShipping: String
        get() = when (languageCode) { 0 -> "All items switched to shipping"; else -> "All items switched to shipping [Spanish]" }

    override val memberExclusive: String
        get() = when (languageCode) { 0 -> "Member exclusive"; else -> "Member exclusive [Spanish]" }

    override val promoDetails: String
        get() = when (languageCode) { 0 -> "Promo Details"; else -> "Promo Details [Spanish]" }

    override val noReviews: String
        get() = when (languageCode) { 0 -> "No Reviews"; else -> "No Reviews [Spanish]" }

    override val pickUpAvailable: String
        get() = when (languageCode) { 0 -> "Pick up available"; else -> "Pick up available [Spanish]" }

    override val showLabel: String
        get() = when (languageCode) { 0 -> "Show"; else -> "Show [Spanish]" }

    /**
     * The <policyLink> tags must stay intact in both variants, since they mark the span that
     * becomes the link. In the second languageCode the tag sits before the final period, not after it.
     */
    override val accessibilityPolicy: String
        get() = when (languageCode) { 0 -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app."; else -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app [Spanish]." }

    override val paypalIcon: String
        get() = when (languageCode) { 0 -> "paypal icon"; else -> "paypal icon [Spanish]" }

    override val giftCardCheckoutHint: String
        get() = when (languageCode) { 0 -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above."; else -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above. [Spanish]" }

    override val city: String
        get() = when (languageCode) { 0 -> "City"; else -> "City [Spanish]" }

    override val deleteAddress: String
        get() = when (languageCode) { 0 -> "Delete address"; else -> "Delete address [Spanish]" }

    /**
     * The identifier follows "Order #: " as is; an empty string leaves just the label.
     */
    override fun orderNumber(textId: String): String = when (languageCode) { 0 -> "Order #: $textId"; else -> "Order #: $textId [Spanish]" }

    override val verifyBeforeGiftCardPin: String
        get() = when (languageCode) { 0 -> "Before we reveal your Gift Card PIN, we need to make sure you’re you!"; else -> "Before we reveal your Gift Card PIN, we need to make sure you’re you! [Spanish]" }

    override val serverErrorMessage: String
        get() = when (languageCode) { 0 -> "Something went wrong on our end. We're working on it, please try again shortly."; else -> "Something went wrong on our end. We're working on it, please try again shortly. [Spanish]" }

    /**
     * The count is shown inside parentheses exactly as passed; for example, 3 gives "For pick up
     * in store (3)", and 0 is not treated specially.
     */
    override fun pickUpInStoreCount(batch: Int): String = when (languageCode) { 0 -> "For pick up in store ($batch)"; else -> "For pick up in store ($batch) [Spanish]" }

    override val passwordLabel: String
        get() = when (languageCode) { 0 -> "Password"; else -> "Password [Spanish]" }

    override val unlockExclusiveRewards: String
        get() = when (languageCode) { 0 -> "Unlock Exclusive Rewards"; else -> "Unlock Exclusive Rewards [Spanish]" }
}
