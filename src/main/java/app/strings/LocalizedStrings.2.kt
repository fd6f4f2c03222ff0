package app.strings

import format.FormatLambda
import text.WordLambda
import wm.k
import wm.n_2

// String catalog: variant 0 gives the English text, any other variant the Spanish text.
class LocalizedStrings(
    @JvmField val variant: Int
) : StringCatalog {

    companion object {
        @JvmField
        val BUTTON_STYLE = StringsLambda(2)

        @JvmField
        val INDEXED_22 = FormatLambda(22)

        @JvmField
        val KEYED_12 = StringsLambda(12)

        @JvmField
        val INDEXED_27 = FormatLambda(27)
    }

    override fun seeProgramTerms(): String = when {
        variant != 0 -> "SEE PROGRAM TERMS [Spanish]"
        else -> "SEE PROGRAM TERMS"
    }

    override fun placeOrder(): String = when {
        variant != 0 -> "Place your order [Spanish]"
        else -> "Place your order"
    }

    override fun rightArrowIcon(): String = when {
        variant != 0 -> "Arrow pointing to the right [Spanish]"
        else -> "Arrow pointing to the right"
    }

    override fun editShippingAddress(): String = when {
        variant != 0 -> "Edit shipping address [Spanish]"
        else -> "Edit shipping address"
    }

    override fun resetPasswordTitle(): String = when {
        variant != 0 -> "Reset Your Password [Spanish]"
        else -> "Reset Your Password"
    }

    override fun locationPermissionMessage(): String = when {
        variant != 0 -> "We can use your location to find nearby stores wherever you are! [Spanish]"
        else -> "We can use your location to find nearby stores wherever you are!"
    }

    // Splits the text on spaces and joins the words again after a per-word transform.
    override fun markUpWords(param: String?): String? = when {
        variant != 0 -> "${
            param?.split(" ")?.joinToString(" ", transform = StringsLambda(7))
        } [Spanish]"

        else -> {
            param?.split(" ")?.joinToString(" ", transform = WordLambda(27))
        }
    }

    override fun sort(): String = when {
        variant != 0 -> "Sort [Spanish]"
        else -> "Sort"
    }

    override fun rewardLimitNote(): String = when {
        variant != 0 -> "Up to 8 rewards can be applied per order. [Spanish]"
        else -> "Up to 8 rewards can be applied per order."
    }

    override fun checkoutTotal(param: String): String = when {
        variant != 0 -> "Checkout: $$param [Spanish]"
        else -> "Checkout: $$param"
    }

    override fun storeLocatorTopImage(): String = when {
        variant != 0 -> "store locator search top image[Spanish]"
        else -> "store locator search top image"
    }

    override fun addGiftCard(): String = when {
        variant != 0 -> "Add a gift card [Spanish]"
        else -> "Add a gift card"
    }

    override fun address(): String = when {
        variant != 0 -> "Address [Spanish]"
        else -> "Address"
    }

    override fun undo(): String = when {
        variant != 0 -> "UNDO [Spanish]"
        else -> "UNDO"
    }

    override fun pickUpLocation(): String = when {
        variant != 0 -> "Pick up location [Spanish]"
        else -> "Pick up location"
    }

    override fun selectYourStore(): String = when {
        variant != 0 -> "Select your store [Spanish]"
        else -> "Select your store"
    }

    override fun storeKey(id: String, storeName: String): String = when {
        variant != 0 -> "$id.$storeName"
        else -> "$id.$storeName"
    }

    override fun useCode(code: String): String = when {
        variant != 0 -> "Use code: $code"
        else -> "Use code: $code"
    }

    override fun signInOrJoin(): String = when {
        variant != 0 -> "Sign in or join [Spanish]"
        else -> "Sign in or join"
    }

    override fun pointsHistoryEnd(): String = when {
        variant != 0 -> "You've reached the end of your Points History! [Spanish]"
        else -> "You've reached the end of your Points History!"
    }

    override fun giftCardRemoved(): String = when {
        variant != 0 -> "Gift card removed [Spanish]"
        else -> "Gift card removed"
    }

    override fun tapToPlay(): String = when {
        variant != 0 -> "Tap to play [Spanish]"
        else -> "Tap to play"
    }

    override fun hereAddress(
        address: String,
        city: String,
        stateCode: String,
        postalCode: String
    ): String = when {
        variant != 0 -> "<here>${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode</here> [Spanish]"
        else -> "<here>${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode</here>"
    }

    override fun signedInRewardCodeHint(): String = when {
        variant != 0 -> "When you’re signed in, get your reward code from the Wallet and enter it in the reward codes box during checkout. So easy! [Spanish]"
        else -> "When you’re signed in, get your reward code from the Wallet and enter it in the reward codes box during checkout. So easy!"
    }

    override fun useCurrentLocation(): String = when {
        variant != 0 -> "<here>Use my current location</here> [Spanish]"
        else -> "<here>Use my current location</here>"
    }

    override fun selectStoreToCheckAvailability(): String = when {
        variant != 0 -> "Select store to check availability[Spanish]"
        else -> "Select store to check availability"
    }

    override fun appTermsOfUse(): String = when {
        variant != 0 -> "App Terms of Use [Spanish]"
        else -> "App Terms of Use"
    }

    override fun pointsUntilNextReward(): String = when {
        variant != 0 -> "points until next reward [Spanish]"
        else -> "points until next reward"
    }

    override fun rewardsTitle(): String = when {
        variant != 0 -> "REWARDS! [Spanish]"
        else -> "REWARDS!"
    }

    override fun recommendationsHint(): String = when {
        variant != 0 -> "Browse our recommendations, plus today’s offers to get the most out of your purchase. [Spanish]"
        else -> "Browse our recommendations, plus today’s offers to get the most out of your purchase."
    }

    override fun contactInformation(): String = when {
        variant != 0 -> "Contact information [Spanish]"
        else -> "Contact information"
    }

    override fun saveChanges(): String = when {
        variant != 0 -> "Save changes [Spanish]"
        else -> "Save changes"
    }

    override fun formatSource(): n_2<*, *, *> = when {
        variant != 0 -> INDEXED_27
        else -> INDEXED_22
    }

    override fun rewardsProgramDescription(): String = when {
        variant != 0 -> "My Willow Crest Shop Rewards Join and Get Rewarded! Earn FREE products (up to $18.95 retail value) for doing what you love–shopping with us! New members get $10 off any $30 purchase*. And there’s so much more to adore! Earn points with every purchase ($1 = 10 points).** Spend $100 to earn 1,000 points then redeem for a FREE product (up to $18.95 retail value) of your choice. Unwrap a birthday gift from us to you. Unlock exclusive early access, sneak peeks, special offers and more. * Your welcome offer and its terms & conditions will be in your wallet within 72 hours of joining. **Earn credit for every 10¢ spent on eligible purchases. See Terms for details. [Spanish]"
        else -> "My Willow Crest Shop Rewards Join and Get Rewarded! Earn FREE products (up to $18.95 retail value) for doing what you love–shopping with us! New members get $10 off any $30 purchase*. And there’s so much more to adore! Earn points with every purchase ($1 = 10 points).** Spend $100 to earn 1,000 points then redeem for a FREE product (up to $18.95 retail value) of your choice. Unwrap a birthday gift from us to you. Unlock exclusive early access, sneak peeks, special offers and more. * Your welcome offer and its terms & conditions will be in your wallet within 72 hours of joining. **Earn credit for every 10¢ spent on eligible purchases. See Terms for details."
    }

    override fun securityCode(): String = when {
        variant != 0 -> "Security code [Spanish]"
        else -> "Security code"
    }

    override fun shipItem(): String = when {
        variant != 0 -> "Ship item [Spanish]"
        else -> "Ship item"
    }

    override fun resetPasswordInstructions(): String = when {
        variant != 0 -> "Tap below to reset your password on our website. Come back to the app to sign in when you've finished! [Spanish]"
        else -> "Tap below to reset your password on our website. Come back to the app to sign in when you've finished!"
    }

    override fun promoCodeRemoved(): String = when {
        variant != 0 -> "Promo code removed [Spanish]"
        else -> "Promo code removed"
    }

    override fun giftCardLimitNote(): String = when {
        variant != 0 -> "Up to 2 Gift Cards can be applied per order. [Spanish]"
        else -> "Up to 2 Gift Cards can be applied per order."
    }

    override fun freeShippingHint(costToAdd: String): String = when {
        variant != 0 -> "Add $$costToAdd more for discounted shipping [Spanish]"
        else -> "Add $$costToAdd more for discounted shipping"
    }

    override fun shopNow(): String = when {
        variant != 0 -> "shop now [Spanish]"
        else -> "shop now"
    }

    override fun noStoresNearby(): String = when {
        variant != 0 -> "Sorry, we couldn’t find any stores near you. [Spanish]"
        else -> "Sorry, we couldn’t find any stores near you."
    }

    override fun headToStore(param1: String, param2: String): String = when {
        variant != 0 -> "Head to <here>$param1</here> within $param2 days [Spanish]"
        else -> "Head to <here>$param1</here> within $param2 days"
    }

    override fun formatAddress(address: String, city: String, stateCode: String, postalCode: String): String = when {
        variant != 0 -> "${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode [Spanish]"
        else -> "${markUpWords(address)}\n${markUpWords(city)}, $stateCode $postalCode"
    }

    override fun giftMessageOption(): String = when {
        variant != 0 -> "Send as a gift and include a message [Spanish]"
        else -> "Send as a gift and include a message"
    }

    override fun rewardTitle(): String = when {
        variant != 0 -> "REWARD! [Spanish]"
        else -> "REWARD!"
    }

    override fun endOfPage(): String = when {
        variant != 0 -> "You've reached the end of page [Spanish]"
        else -> "You've reached the end of page"
    }

    override fun noResults(): String = when {
        variant != 0 -> "No results found [Spanish]"
        else -> "No results found"
    }

    override fun loveAndSave(): String = when {
        variant != 0 -> "Love & Save [Spanish]"
        else -> "Love & Save"
    }

    override fun welcomeGreeting(param: String): String = when {
        variant != 0 -> if (param.isEmpty()) "Welcome [Spanish]!" else "Welcome [Spanish] $param!"
        else -> if (param.isEmpty()) "Welcome!" else "Welcome $param!"
    }

    override fun textAlertsOff(): String = when {
        variant != 0 -> "Text alerts off [Spanish]"
        else -> "Text alerts off"
    }

    override fun itemsForPickUp(): String = when {
        variant != 0 -> "Items for pick up [Spanish]"
        else -> "Items for pick up"
    }

    override fun scanToAdd(): String = when {
        variant != 0 -> "Scan to add [Spanish]"
        else -> "Scan to add"
    }

    override fun datePlaced(): String = when {
        variant != 0 -> "Date placed: [Spanish]"
        else -> "Date placed:"
    }

    override fun backButton(): String = when {
        variant != 0 -> "Back Button [Spanish]"
        else -> "Back Button"
    }

    override fun locationServicesDisabled(): String = when {
        variant != 0 -> "Location services disabled [Spanish]"
        else -> "Location services disabled"
    }

    override fun validThrough(date: String): String = when {
        variant != 0 -> "Valid through [Spanish]$date"
        else -> "Valid through $date"
    }

    override fun lowStock(): String = when {
        variant != 0 -> "Low Stock [Spanish]"
        else -> "Low Stock"
    }

    override fun textSource(): k<*, *> = when {
        variant != 0 -> KEYED_12
        else -> BUTTON_STYLE
    }

    override fun physicalGiftCard(): String = when {
        variant != 0 -> "Physical Gift Card [Spanish]"
        else -> "Physical Gift Card"
    }

    override fun amountLabel(): String = when {
        variant != 0 -> "Amount [Spanish]"
        else -> "Amount"
    }

    override fun dataLoadError(): String = when {
        variant != 0 -> "There was a problem loading your data,\nplease try again. [Spanish]"
        else -> "There was a problem loading your data,\nplease try again."
    }

    override fun shippingFeeLabel(param: Int): String = when {
        variant != 0 -> "For shipping ($param) [Spanish]"
        else -> "For shipping ($param)"
    }

    override fun itemRemoved(): String = when {
        variant != 0 -> "Item Removed [Spanish]"
        else -> "Item Removed"
    }

    override fun negativeQuestion(): String = when {
        variant != 0 -> "Negative? [Spanish]"
        else -> "Negative?"
    }

    override fun expirationDate(): String = when {
        variant != 0 -> "Expiration date [Spanish]"
        else -> "Expiration date"
    }

    override fun merchandiseSubtotal(): String = when {
        variant != 0 -> "Merchandise Subtotal [Spanish]"
        else -> "Merchandise Subtotal"
    }

    override fun signInToAddItems(): String = when {
        variant != 0 -> "Sign in or sign up to add items to your Love-It List and keep track of your fave finds. [Spanish]"
        else -> "Sign in or sign up to add items to your Love-It List and keep track of your fave finds."
    }

    override fun pauseAndPlayIcon(): String = when {
        variant != 0 -> "Pause and play icon [Spanish]"
        else -> "Pause and play icon"
    }

    override fun pickupLocationLabel(): String = when {
        variant != 0 -> "Pickup location [Spanish]"
        else -> "Pickup location"
    }

    override fun unknownDate(): String = when {
        variant != 0 -> "<unknown date> [Spanish]"
        else -> "<unknown date>"
    }

    override fun promotionCodeInstructions(code: String): String = when {
        variant != 0 -> "Sign in to your account and copy the code below to enter it in the Promotion Code box during checkout.\nPromotion Code: $code [Spanish]"
        else -> "Sign in to your account and copy the code below to enter it in the Promotion Code box during checkout.\nPromotion Code: $code"
    }

    override fun signInOrJoinRewards(): String = when {
        variant != 0 -> "Sign in or join rewards [Spanish]"
        else -> "Sign in or join rewards"
    }

    override fun bonusPoints(): String = when {
        variant != 0 -> "Bonus Points [Spanish]"
        else -> "Bonus Points"
    }

    override fun rewardsSignUpPitch(): String = when {
        variant != 0 -> "Sign up for Rewards to access members-only offers, just for you. Plus, new members unlock a special welcome offer just for signing up! [Spanish]"
        else -> "Sign up for Rewards to access members-only offers, just for you. Plus, new members unlock a special welcome offer just for signing up!"
    }

    override fun storeHours(): String = when {
        variant != 0 -> "Store Hours [Spanish]"
        else -> "Store Hours"
    }

    override fun smsConsentText(): String = when {
        variant != 0 -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <terms>Telephone/Messaging Terms</terms> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <contact>Contact Us.</contact> [Spanish]"
        else -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <0>Telephone/Messaging Terms</0> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <1>Contact Us.</1>"
    }

    override fun cardholderName(): String = when {
        variant != 0 -> "Cardholder name [Spanish]"
        else -> "Cardholder name"
    }

    override fun rewardCodeLabel(): String = when {
        variant != 0 -> "Reward Code: [Spanish]"
        else -> "Reward Code:"
    }

    override fun close(): String = when {
        variant != 0 -> "close [Spanish]"
        else -> "close"
    }

    override fun contactUs(): String = when {
        variant != 0 -> "Contact Us [Spanish]"
        else -> "Contact Us"
    }

    override fun completeRequiredFields(): String = when {
        variant != 0 -> "Please complete all required fields before continuing. [Spanish]"
        else -> "Please complete all required fields before continuing."
    }

    override fun getSupport(): String = when {
        variant != 0 -> "Get Support [Spanish]"
        else -> "Get Support"
    }

    override fun rewardCount(param: Int): String = when {
        variant != 0 -> if (param == 1) "$param reward [Spanish]" else "$param rewards [Spanish]"
        else -> if (param == 1) "$param reward" else "$param rewards"
    }

    override fun enableLocationServices(): String = when {
        variant != 0 -> "Enable Location Services [Spanish]"
        else -> "Enable Location Services"
    }

    override fun availableAtLocation(location: String): String = when {
        variant != 0 -> "Available at <here>$location</here> [Spanish]"
        else -> "Available at <here>$location</here>"
    }

    override fun invalidGiftCardNumber(): String = when {
        variant != 0 -> "Invalid gift card number. Please check and re-enter. [Spanish]"
        else -> "Invalid gift card number. Please check and re-enter."
    }

    override fun giftCardsRemoved(): String = when {
        variant != 0 -> "Gift card(s) removed [Spanish]"
        else -> "Gift card(s) removed"
    }

    override fun questionMarkIcon(): String = when {
        variant != 0 -> "Question mark icon [Spanish]"
        else -> "Question mark icon"
    }

    override fun invalidPassword(): String = when {
        variant != 0 -> "Password is Invalid [Spanish]"
        else -> "Password is Invalid"
    }

    override fun characterLimitReached(): String = when {
        variant != 0 -> "You have reached the maximum character limit [Spanish]"
        else -> "You have reached the maximum character limit"
    }

    override fun enableLocationPrompt(): String = when {
        variant != 0 -> "Enable location services to easily find stores near you! [Spanish]"
        else -> "Enable location services to easily find stores near you!"
    }

    override fun enableCameraAccess(): String = when {
        variant != 0 -> "Enable Camera Access [Spanish]"
        else -> "Enable Camera Access"
    }

    override fun genericErrorTitle(): String = when {
        variant != 0 -> "Hmm... [Spanish]"
        else -> "Hmm..."
    }

    override fun orderSummary(): String = when {
        variant != 0 -> "Order summary [Spanish]"
        else -> "Order summary"
    }

    override fun invalidEmail(): String = when {
        variant != 0 -> "Please enter a valid email address. [Spanish]"
        else -> "Please enter a valid email address."
    }

    override fun membersGetMore(): String = when {
        variant != 0 -> "Members Get More [Spanish]"
        else -> "Members Get More"
    }

    override fun startShopping(): String = when {
        variant != 0 -> "Start Shopping [Spanish]"
        else -> "Start Shopping"
    }

    override fun faceIdButton(): String = when {
        variant != 0 -> "Face id Button [Spanish]"
        else -> "Face id Button"
    }

    override fun noStoresInArea(): String = when {
        variant != 0 -> "No stores found in your area. [Spanish]"
        else -> "No stores found in your area."
    }

    override fun activate(): String = when {
        variant != 0 -> "Activate [Spanish]"
        else -> "Activate"
    }


}
