package app.strings

// English and Spanish text for the app's labels and messages.
// A languageCode of 0 selects English; any other value selects Spanish.
class LocalizedStrings(@JvmField val languageCode: Int) : StringCatalog {

    /**
     * These are shared instances for the two supported codes. Since the class holds only an
     * immutable code, reusing them is equivalent to constructing new ones.
     */
    companion object {
        @JvmField
        val ENGLISH = LocalizedStrings(0)

        @JvmField
        val SPANISH = LocalizedStrings(1)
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
}
