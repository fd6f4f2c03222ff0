package app.strings

import app.checkout3.TextFormatLambda
import app.di2.ServiceDefinitions2
import app.styles.StyleProvider
import app.styles.StyleSelector

// Variant 0 yields the English texts; any other variant yields the texts tagged " [Spanish]".
class LocalizedStrings(@JvmField val variant: Int) : StringCatalog {
    /**
     * These objects are created once and shared by every instance, so the style methods below
     * return the same object on each call, whatever the instance.
     */
    companion object {
        @JvmField
        val BODY_STYLE = ServiceDefinitions2(23)

        @JvmField
        val FORMATTED_23 = TextFormatLambda(23)

        @JvmField
        val INDEXED_22 = ServiceDefinitions2(22)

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
    }

    /**
     * count picks the singular or plural wording, and points is inserted as given. When count is 1
     * the points text is not used, so "1 point" shows even if points says something else.
     */
    override fun pointsBalance(count: Int, points: String): String {
        return when (variant) {
            0 -> if (count == 1) "You have 1 point!" else "You have $points points!"
            else -> if (count == 1) "You have 1 point! [Spanish]" else "You have $points points! [Spanish]"
        }
    }

    override fun subscribeAndSaveDescription(): String {
        return when (variant) {
            0 -> "Subscribe for regular product deliveries of your faves\u2014and save!"
            else -> "Subscribe for regular product deliveries of your faves\u2014and save! [Spanish]"
        }
    }

    override fun sameAsShippingAddress(): String {
        return when (variant) {
            0 -> "Same as shipping address"
            else -> "Same as shipping address [Spanish]"
        }
    }

    override fun pickUpUnavailable(): String {
        return when (variant) {
            0 -> "Pick up unavailable"
            else -> "Pick up unavailable [Spanish]"
        }
    }

    override fun upgrade(): String {
        return when (variant) {
            0 -> "upgrade"
            else -> "upgrade [Spanish]"
        }
    }

    override fun awardWinnerReadersChoice(): String {
        return when (variant) {
            0 -> "Award Winner Readers' Choice"
            else -> "Award Winner Readers' Choice [Spanish]"
        }
    }

    /**
     * Variant 0 returns the version text unchanged. Other variants add a "Version " prefix and the
     * tag.
     */
    override fun versionLabel(currentVersion: String): String {
        return when (variant) {
            0 -> currentVersion
            else -> "Version $currentVersion [Spanish]"
        }
    }

    override fun mastercardIcon(): String {
        return when (variant) {
            0 -> "mastercard icon"
            else -> "mastercard icon [Spanish]"
        }
    }

    override fun getFilter(): String {
        return when (variant) {
            0 -> "Filter"
            else -> "Filter [Spanish]"
        }
    }

    override fun getFilters(): String {
        return when (variant) {
            0 -> "Filters"
            else -> "Filters [Spanish]"
        }
    }

    /**
     * The leading space is part of the text, so it can be put straight after another word.
     */
    override fun getIcon(): String {
        return when (variant) {
            0 -> " Icon"
            else -> " Icon [Spanish]"
        }
    }

    override fun getMessage(): String {
        return when (variant) {
            0 -> "Message (Optional)"
            else -> "Message (Optional) [Spanish]"
        }
    }

    override fun getPolicy(): String {
        return when (variant) {
            0 -> "Policy"
            else -> "Policy [Spanish]"
        }
    }

    override fun getState(): String {
        return when (variant) {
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
        return when (variant) {
            0 -> "$sign$price$cents"
            else -> "$sign$price$cents" + "  [Spanish]"
        }
    }

    override fun myRewardsCard(): String {
        return when (variant) {
            0 -> "My Rewards Card"
            else -> "My Rewards Card [Spanish]"
        }
    }

    override fun writeAReview(): String {
        return when (variant) {
            0 -> "Write a review"
            else -> "Write a review [Spanish]"
        }
    }

    override fun cookiePreferenceCenter(): String {
        return when (variant) {
            0 -> "Cookie Preference Center"
            else -> "Cookie Preference Center [Spanish]"
        }
    }

    /**
     * The "$" is written into the text, so price should come without a sign. The template turns a
     * null price into the text "null".
     */
    override fun shippingOptionLabel(price: String?, name: String): String {
        return when (variant) {
            0 -> "\$$price - $name shipping"
            else -> "\$$price - $name shipping [Spanish]"
        }
    }

    /**
     * The "\n" is a fixed line break inside the message.
     */
    override fun noInternetConnection(): String {
        return when (variant) {
            0 -> "No Internet connection. Please check your\nconnection settings and try again."
            else -> "No Internet connection. Please check your\nconnection settings and try again. [Spanish]"
        }
    }

    override fun subscriptionSavingsDescription(): String {
        return when (variant) {
            0 -> "25% off regular price and free shipping with $20 of Scent-Scription products."
            else -> "25% off regular price and free shipping with $20 of Scent-Scription products. [Spanish]"
        }
    }

    override fun redeemInStore(): String {
        return when (variant) {
            0 -> "Redeem In Store"
            else -> "Redeem In Store [Spanish]"
        }
    }

    override fun availableOffers(): String {
        return when (variant) {
            0 -> "Available offers"
            else -> "Available offers [Spanish]"
        }
    }

    override fun goodToKnow(): String {
        return when (variant) {
            0 -> "Good to know"
            else -> "Good to know [Spanish]"
        }
    }

    override fun pin(): String {
        return when (variant) {
            0 -> "PIN"
            else -> "PIN [Spanish]"
        }
    }

    override fun totalPointsLabel(): String {
        return when (variant) {
            0 -> "Total points:"
            else -> "Total points: [Spanish]"
        }
    }

    override fun allergenDisclosure(): String {
        return when (variant) {
            0 -> "We disclose certain ingredients that can be found in fragrances that are listed in the European Union (EU) Cosmetics Regulation that for some people may elicit a contact allergenic response. It is important to note that the notification is to inform consumers who may have a sensitivity to certain allergens present in our finished products however, the potential allergen will not necessarily cause a reaction. These are contact allergens, therefore, when our home fragrance products are used as directed, there should not be a response to these ingredients."
            else -> "We disclose certain ingredients that can be found in fragrances that are listed in the European Union (EU) Cosmetics Regulation that for some people may elicit a contact allergenic response. It is important to note that the notification is to inform consumers who may have a sensitivity to certain allergens present in our finished products however, the potential allergen will not necessarily cause a reaction. These are contact allergens, therefore, when our home fragrance products are used as directed, there should not be a response to these ingredients. [Spanish]"
        }
    }

    /**
     * The tag names are the same in both variants, and the tag is added only after the last
     * closing tag, so every tagged span stays whole.
     */
    override fun privacyNotices(): String {
        return when (variant) {
            0 -> "Visit our <privacyPolicy>Privacy Policy</privacyPolicy>, <californiaPrivacyRights>California Privacy Rights Notice</californiaPrivacyRights>, and <financialPrivacyTag>Financial Incentives Privacy Notice (for California residents)</financialPrivacyTag>"
            else -> "Visit our <privacyPolicy>Privacy Policy</privacyPolicy>, <californiaPrivacyRights>California Privacy Rights Notice</californiaPrivacyRights>, and <financialPrivacyTag>Financial Incentives Privacy Notice (for California residents)</financialPrivacyTag> [Spanish]"
        }
    }

    override fun pickUpContact(): String {
        return when (variant) {
            0 -> "Pick up contact"
            else -> "Pick up contact [Spanish]"
        }
    }

    override fun butFirst(): String {
        return when (variant) {
            0 -> "But first..."
            else -> "But first... [Spanish]"
        }
    }

    override fun noRewardsAvailable(): String {
        return when (variant) {
            0 -> "You currently have no rewards available. Earn more points by completing your purchase."
            else -> "You currently have no rewards available. Earn more points by completing your purchase. [Spanish]"
        }
    }

    override fun cannotChangeEmail(): String {
        return when (variant) {
            0 -> "Sorry, you can't change your email address."
            else -> "Sorry, you can't change your email address. [Spanish]"
        }
    }

    override fun send(): String {
        return when (variant) {
            0 -> "Send"
            else -> "Send [Spanish]"
        }
    }

    override fun invalidPinNumber(): String {
        return when (variant) {
            0 -> "Invalid Pin Number"
            else -> "Invalid Pin Number [Spanish]"
        }
    }

    override fun redeemYourRewards(): String {
        return when (variant) {
            0 -> "Redeem your rewards"
            else -> "Redeem your rewards [Spanish]"
        }
    }

    override fun estimatedDelivery(): String {
        return when (variant) {
            0 -> "Estimated delivery: ".plus("29th Oct")
            else -> "Estimated delivery: 29th Oct [Spanish]"
        }
    }

    override fun itemsForPickup(): String {
        return when (variant) {
            0 -> "Items for pickup"
            else -> "Items for pickup [Spanish]"
        }
    }

    override fun removeGiftCard(): String {
        return when (variant) {
            0 -> "Remove this Gift Card"
            else -> "Remove this Gift Card [Spanish]"
        }
    }

    override fun eGiftCardTerms(): String {
        return when (variant) {
            0 -> "E-Gift Card Terms and Conditions"
            else -> "E-Gift Card Terms and Conditions [Spanish]"
        }
    }

    override fun ingredients(): String {
        return when (variant) {
            0 -> "Ingredients"
            else -> "Ingredients [Spanish]"
        }
    }

    override fun rewardsSignUpDescription(): String {
        return when (variant) {
            0 -> "Sign up for Rewards to earn FREE products (up to an $18.95 value\u2014with some exclusions*), activate bonus-points offers and unlock other member perks."
            else -> "Sign up for Rewards to earn FREE products (up to an $18.95 value\u2014with some exclusions*), activate bonus-points offers and unlock other member perks. [Spanish]"
        }
    }

    override fun learnMore(): String {
        return when (variant) {
            0 -> "Learn more"
            else -> "Learn more [Spanish]"
        }
    }

    override fun ordersInProgress(): String {
        return when (variant) {
            0 -> "You have 5 orders in progress"
            else -> "You have 5 orders in progress [Spanish]"
        }
    }

    /**
     * Like the shipping label, the "$" is fixed in the text and a null total shows as "null".
     */
    override fun orderTotalLabel(total: String?): String {
        return when (variant) {
            0 -> "\$$total total"
            else -> "\$$total total [Spanish]"
        }
    }

    override fun findByZipCode(): String {
        return when (variant) {
            0 -> "Find by zip code"
            else -> "Find by zip code [Spanish]"
        }
    }

    override fun specialCharactersNotSupported(): String {
        return when (variant) {
            0 -> "Some special characters not supported (ex. emoji)"
            else -> "Some special characters not supported (ex. emoji) [Spanish]"
        }
    }

    /**
     * tabName is inserted as given between fixed words.
     */
    override fun walletTopBannerDescription(tabName: String): String {
        return when (variant) {
            0 -> "Wallet Screen $tabName top banner"
            else -> "Wallet Screen $tabName top banner [Spanish]"
        }
    }

    /**
     * count is shown as given, so zero and one also get the plural word.
     */
    override fun rewardsCount(count: Int): String {
        return when (variant) {
            0 -> "$count Rewards"
            else -> "$count Rewards [Spanish]"
        }
    }

    /**
     * The markup wraps the whole text. In the other variant the tag follows the closing markup.
     */
    override fun addOptionalMessage(): String {
        return when (variant) {
            0 -> "<Optional>Add optional message</Optional>"
            else -> "<Optional>Add optional message</Optional> [Spanish]"
        }
    }

    override fun shippingMethodLabel(): String {
        return when (variant) {
            0 -> "Shipping method"
            else -> "Shipping method [Spanish]"
        }
    }

    override fun enterYourPassword(): String {
        return when (variant) {
            0 -> "Enter your Password"
            else -> "Enter your Password [Spanish]"
        }
    }

    override fun inAStore(): String {
        return when (variant) {
            0 -> "In a Store"
            else -> "In a Store [Spanish]"
        }
    }

    override fun limitedTimeOnly(): String {
        return when (variant) {
            0 -> "Limited Time Only"
            else -> "Limited Time Only [Spanish]"
        }
    }

    override fun giftCardAlreadyRedeemed(): String {
        return when (variant) {
            0 -> "This gift card has already been redeemed. Please use a different card."
            else -> "This gift card has already been redeemed. Please use a different card. [Spanish]"
        }
    }

    /**
     * The Double is shown in its default text form, so 3.0 shows as "3.0" and no rounding is
     * applied.
     */
    override fun distanceLabel(distanceUnit: String, distance: Double): String {
        return when (variant) {
            0 -> "$distance $distanceUnit"
            else -> "$distance $distanceUnit [Spanish]"
        }
    }

    override fun subscribeAndSaveTitle(): String {
        return when (variant) {
            0 -> "Subscribe & save with Scent-Scription"
            else -> "Subscribe & save with Scent-Scription [Spanish]"
        }
    }

    /**
     * months is shown as given, whatever its value.
     */
    override fun monthsAgo(months: Long): String {
        return when (variant) {
            0 -> "$months months ago"
            else -> "$months months ago"
        }
    }

    override fun firstName(): String {
        return when (variant) {
            0 -> "First Name"
            else -> "First Name [Spanish]"
        }
    }

    override fun rewardsLogoDescription(): String {
        return when (variant) {
            0 -> "Logo for Fernpebble rewards"
            else -> "Logo for Fernpebble rewards [Spanish]"
        }
    }

    override fun leavingAppNotice(): String {
        return when (variant) {
            0 -> "Now leaving the Fernpebble app."
            else -> "Now leaving the Fernpebble app. [Spanish]"
        }
    }

    override fun saveForLater(): String {
        return when (variant) {
            0 -> "Save for later"
            else -> "Save for later [Spanish]"
        }
    }

    override fun giftCardNotSupported(): String {
        return when (variant) {
            0 -> "You previously added a gift card to your cart. Right now, gift card purchases aren\u2019t supported in the app \u2013 but we\u2019re working on it!"
            else -> "You previously added a gift card to your cart. Right now, gift card purchases aren\u2019t supported in the app \u2013 but we\u2019re working on it! [Spanish]"
        }
    }

    override fun noPointsEarned(): String {
        return when (variant) {
            // The fixed line break puts the hint on its own line.
            0 -> "You haven\u2019t earned any points yet.\n(Hint: every purchase earns you points!)"
            else -> "You haven\u2019t earned any points yet.\n(Hint: every purchase earns you points!) [Spanish]"
        }
    }

    override fun ok(): String {
        return when (variant) {
            0 -> "Ok"
            else -> "Ok [Spanish]"
        }
    }

    override fun orderTotalUsd(): String {
        return when (variant) {
            0 -> "Order Total (USD)"
            else -> "Order Total (USD) [Spanish]"
        }
    }

    /**
     * As with the other marked-up texts, the markup is the same in both variants.
     */
    override fun edit(): String {
        return when (variant) {
            0 -> "<Edit>Edit</Edit>"
            else -> "<Edit>Edit</Edit> [Spanish]"
        }
    }

    override fun rewardsExpiryReminder(): String {
        return when (variant) {
            // The notification span is in the same place in both variants, so only the trailing
            // tag differs.
            0 -> "Not ready to redeem? Rewards expire after 90 days, so make sure to use them before you lose them! <notification>Turn on notifications</notification> to get an alert when your Rewards are about to expire."
            else -> "Not ready to redeem? Rewards expire after 90 days, so make sure to use them before you lose them! <notification>Turn on notifications</notification> to get an alert when your Rewards are about to expire. [Spanish]"
        }
    }

    override fun fieldRequired(): String {
        return when (variant) {
            0 -> "This field is required."
            else -> "This field is required.[Spanish]"
        }
    }

    override fun flashOffButton(): String {
        return when (variant) {
            0 -> "Flash off button"
            else -> "Flash off button [Spanish]"
        }
    }

    override fun freeShippingThreshold(): String {
        return when (variant) {
            0 -> "Receive free shipping when your Scent-Scription bag is over $20"
            else -> "Receive free shipping when your Scent-Scription bag is over $20 [Spanish]"
        }
    }

    override fun noItemsForShipping(): String {
        return when (variant) {
            0 -> "You have no items selected for shipping"
            else -> "You have no items selected for shipping [Spanish]"
        }
    }

    override fun newPickUpContact(): String {
        return when (variant) {
            0 -> "New pick-up contact"
            else -> "New pick-up contact [Spanish]"
        }
    }

    override fun eGiftCard(): String {
        return when (variant) {
            0 -> "E-Gift Card"
            else -> "E-Gift Card [Spanish]"
        }
    }

    override fun barcodeImage(): String {
        return when (variant) {
            0 -> "Image of barcode"
            else -> "Image of barcode [Spanish]"
        }
    }

    /**
     * phoneNumber is put between the onlineNumber tags as given, with no check or formatting. The
     * relay number is fixed in the text.
     */
    override fun customerCareContact(phoneNumber: String): String {
        return when (variant) {
            0 -> "Customer Care\n<onlineNumber>$phoneNumber</onlineNumber>\nFor relay service, please dial <tddNumber>711</tddNumber>"
            else -> "Customer Care\n<onlineNumber>$phoneNumber</onlineNumber>\nFor relay service, please dial <tddNumber>711</tddNumber> [Spanish]"
        }
    }

    override fun rewardsSelectionUpdated(): String {
        return when (variant) {
            0 -> "Your rewards selection has been updated"
            else -> "Your rewards selection has been updated [Spanish]"
        }
    }

    override fun signIn(): String {
        return when (variant) {
            0 -> "Sign In"
            else -> "Sign In [Spanish]"
        }
    }

    override fun loveIt(): String {
        return when (variant) {
            0 -> "Love-it"
            else -> "Love-it [Spanish]"
        }
    }

    override fun pickupInstructions(): String {
        return when (variant) {
            0 -> "Bring a valid government-issued ID or the order confirmation email to pick up the order.You'll be notified when the order is ready for pickup."
            else -> "Bring a valid government-issued ID or the order confirmation email to pick up the order.You'll be notified when the order is ready for pickup. [Spanish]"
        }
    }

    /**
     * Each variant gets its own shared style object from the companion. No new object is made per
     * call.
     */
    override fun styleProvider(): StyleProvider {
        return when (variant) {
            0 -> BODY_STYLE
            else -> INDEXED_26
        }
    }

    override fun orders(): String {
        return when (variant) {
            0 -> "Orders"
            else -> "Orders [Spanish]"
        }
    }

    override fun addNewCard(): String {
        return when (variant) {
            0 -> "Add a new card"
            else -> "Add a new card [Spanish]"
        }
    }

    override fun includeGiftMessage(): String {
        return when (variant) {
            0 -> "Include a gift message"
            else -> "Include a gift message [Spanish]"
        }
    }

    override fun promoCodeUnavailable(): String {
        return when (variant) {
            0 -> "Promo code - Unavailable"
            else -> "Promo code - Unavailable [Spanish]"
        }
    }

    override fun itemsBeingShipped(): String {
        return when (variant) {
            0 -> "Items being shipped"
            else -> "Items being shipped [Spanish]"
        }
    }

    /**
     * Same pattern as styleProvider: a fixed companion object for each variant.
     */
    override fun styleSelector(): StyleSelector {
        return when (variant) {
            0 -> FORMATTED_26
            else -> KEYED_6
        }
    }

    override fun createYourAccount(): String {
        return when (variant) {
            0 -> "Create Your Account"
            else -> "Create Your Account [Spanish]"
        }
    }

    override fun faqs(): String {
        return when (variant) {
            0 -> "FAQs"
            else -> "FAQs [Spanish]"
        }
    }

    override fun ohSnapIcon(): String {
        return when (variant) {
            0 -> "Oh Snap Icon"
            else -> "Oh Snap Icon [Spanish]"
        }
    }

    override fun browseRecommendations(): String {
        return when (variant) {
            0 -> "Browse our recommendations, plus today\u2019s offers to get the most out of your purchase."
            else -> "Browse our recommendations, plus today\u2019s offers to get the most out of your purchase. [Spanish]"
        }
    }

    override fun rewards(): String {
        return when (variant) {
            0 -> "Rewards"
            else -> "Rewards [Spanish]"
        }
    }

    override fun potentialSavings(): String {
        return when (variant) {
            0 -> "Potential savings"
            else -> "Potential savings [Spanish]"
        }
    }

    override fun beforeYouGo(): String {
        return when (variant) {
            0 -> "before you go:"
            else -> "before you go: [Spanish]"
        }
    }

    override fun removeSpecialCharacters(): String {
        return when (variant) {
            0 -> "Please remove any special characters other than ' . -"
            else -> "Please remove any special characters other than ' . - [Spanish]"
        }
    }

    override fun howRewardsWork(): String {
        return when (variant) {
            0 -> "How rewards work"
            else -> "How rewards work [Spanish]"
        }
    }

    override fun bewareOfScams(): String {
        return when (variant) {
            0 -> "Beware of scams"
            else -> "Beware of scams [Spanish]"
        }
    }

    override fun treatYourselfFreeProduct(): String {
        return when (variant) {
            // The line break and the spaces around it are part of the text.
            0 -> "Treat yourself to \n free product!"
            else -> "Treat yourself to \n free product! [Spanish]"
        }
    }

    override fun hide(): String {
        return when (variant) {
            0 -> "Hide"
            else -> "Hide [Spanish]"
        }
    }

    override fun on(): String {
        return when (variant) {
            0 -> "On"
            else -> "On [Spanish]"
        }
    }

    override fun savingWithSubscription(): String {
        return when (variant) {
            0 -> "Saving with Scent-Scription"
            else -> "Saving with Scent-Scription [Spanish]"
        }
    }

    override fun gridViewIconDescription(): String {
        return when (variant) {
            0 -> "Icon depicting a grid, toggle to view favorites in grid view"
            else -> "Icon depicting a grid, toggle to view favorites in grid view [Spanish]"
        }
    }

    override fun locationServices(): String {
        return when (variant) {
            0 -> "Location Services"
            else -> "Location Services [Spanish]"
        }
    }

    override fun securityCodeRequired(): String {
        return when (variant) {
            0 -> "Security code (required)"
            else -> "Security code (required) [Spanish]"
        }
    }
}
