package app.strings

import app.checkout3.TextFormatLambda
import app.di2.ServiceDefinitions2
import app.functions.NumberFormatter
import Nn.q_2
import wm.k
import wm.n_2

// Variant 0 yields the English text; any other variant yields the Spanish placeholder text.
class LocalizedStrings(val variant: Int) : StringCatalog {

    /**
     * Every member follows one pattern: variant 0 returns the first branch, and every other value,
     * including negative ones, falls into the else branch. So any new member needs both branches.
     */
    override val offLabel: String
        get() = when (variant) { 0 -> "Off"; else -> "Off [Spanish]" }

    override val pointUntilNextReward: String
        get() = when (variant) { 0 -> "point until next reward"; else -> "point until next reward [Spanish]" }

    override val toggleButtonOff: String
        get() = when (variant) { 0 -> "Toggle Button Off"; else -> "Toggle Button Off [Spanish]" }

    override val updateLabel: String
        get() = when (variant) { 0 -> "Update"; else -> "Update [Spanish]" }

    override val continueToDeliveryOptions: String
        get() = when (variant) { 0 -> "Continue to delivery options"; else -> "Continue to delivery options [Spanish]" }

    override val rewardsTitle: String
        get() = when (variant) { 0 -> "Rewards"; else -> "Rewards [Spanish]" }

    override val textAlertsOn: String
        get() = when (variant) { 0 -> "Text alerts on"; else -> "Text alerts on [Spanish]" }

    /**
     * Unlike most members, this one returns a shared style object, not text. Each variant gets a
     * different instance from the companion object, and every call returns that same instance.
     */
    override val captionStyle: n_2
        get() = when (variant) { 0 -> CAPTION_STYLE; else -> INDEXED_28 }

    override val brandLogoDescription: String
        get() = when (variant) { 0 -> "Maple Lane Logo"; else -> "Maple Lane Logo [Spanish]" }

    /**
     * The colon is kept last in both variants, so the tag goes before it.
     */
    override val detailsLabel: String
        get() = when (variant) { 0 -> "Details:"; else -> "Details [Spanish]:" }

    /**
     * The leading asterisk is part of the text in both variants. The tag here is in upper case, as
     * it is for selectFilterButton.
     */
    override val learnMore: String
        get() = when (variant) { 0 -> "*Learn more"; else -> "*Learn more [SPANISH]" }

    override val stepTwo: String
        get() = when (variant) { 0 -> "Step 2"; else -> "Step 2 [Spanish]" }

    override val someoneElseIsPickingUp: String
        get() = when (variant) { 0 -> "Someone else is picking up my order"; else -> "Someone else is picking up my order [Spanish]" }

    override val youDeserveIt: String
        get() = when (variant) { 0 -> "You Deserve It!"; else -> "You Deserve It! [Spanish]" }

    override val rewardsCard: String
        get() = when (variant) { 0 -> "Rewards card"; else -> "Rewards card [Spanish]" }

    override val searchLabel: String
        get() = when (variant) { 0 -> "Search"; else -> "Search [Spanish]" }

    override val seeAllResults: String
        get() = when (variant) { 0 -> "See all results"; else -> "See all results [Spanish]" }

    override val zipCodeLabel: String
        get() = when (variant) { 0 -> "ZIP Code"; else -> "ZIP Code [Spanish]" }

    /**
     * The formatter is also chosen by variant, and each variant gets its own shared companion
     * instance. Variant 0 uses the TextFormatLambda and any other variant uses the UiHelpers one,
     * so the two variants differ in type.
     */
    override val textFormatter: k
        get() = when (variant) { 0 -> FORMATTED_22; else -> KEYED_13 }

    override val autoDeliveryPitch: String
        get() = when (variant) { 0 -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep!"; else -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep! [Spanish]" }

    override val showingStoresNearYou: String
        get() = when (variant) { 0 -> "Showing stores near you"; else -> "Showing stores near you [Spanish]" }

    override val somethingWentWrong: String
        get() = when (variant) { 0 -> "Something went wrong"; else -> "Something went wrong [Spanish]" }

    override val orderReceived: String
        get() = when (variant) { 0 -> "We’ve got your order!"; else -> "We’ve got your order! [Spanish]" }

    override val satisfactionGuaranteed: String
        get() = when (variant) { 0 -> "100% satisfaction guaranteed"; else -> "100% satisfaction guaranteed [Spanish]" }

    override val addedToBag: String
        get() = when (variant) { 0 -> "Added To Bag"; else -> "Added To Bag [Spanish]" }

    override val plpHeaderUpperAsset: String
        get() = when (variant) { 0 -> "PLP Header Upper Asset"; else -> "PLP Header Upper Asset [Spanish]" }

    /**
     * Both arguments are placed into the text as given, with no range check; for example, mark 3
     * and size 10 give "3/10", and mark 0 is shown as "0/10".
     */
    override fun pageIndicator(mark: Int, size: Int): String = when (variant) { 0 -> "$mark/$size"; else -> "$mark/$size [Spanish]" }

    override val selectFilterButton: String
        get() = when (variant) { 0 -> "select filter button"; else -> "select filter button [SPANISH]" }

    override val easilyUpdateProducts: String
        get() = when (variant) { 0 -> "Easily update your products, delivery dates, frequency and more"; else -> "Easily update your products, delivery dates, frequency and more [Spanish]" }

    /**
     * A count of exactly 1 always uses the fixed singular text and ignores the rewards argument.
     * Any other count, including 0 or a negative one, shows the caller's rewards string, so count
     * and rewards can disagree; for example, count 2 with rewards "two" gives "two rewards to
     * use!".
     */
    override fun rewardsToUse(count: Int, rewards: String): String = when (variant) { 0 -> if (count == 1) "1 reward to use!" else "$rewards rewards to use!"; else -> if (count == 1) "1 reward to use! [Spanish]" else "$rewards rewards to use! [Spanish]" }

    /**
     * In the other variant the tag goes before the final period.
     */
    override val rewardsUnavailableInArea: String
        get() = when (variant) { 0 -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you."; else -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you [Spanish]." }

    override val viewSettings: String
        get() = when (variant) { 0 -> "View settings"; else -> "View settings [Spanish]" }

    override val limitedEdition: String
        get() = when (variant) { 0 -> "Limited Edition"; else -> "Limited Edition [Spanish]" }

    override val joinRewardsToEarnPoints: String
        get() = when (variant) { 0 -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards."; else -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards. [Spanish]" }

    override val euFragranceAllergen: String
        get() = when (variant) { 0 -> "EU Fragrance Allergen"; else -> "EU Fragrance Allergen [Spanish]" }

    override val pleaseSelectCountry: String
        get() = when (variant) { 0 -> "Please select country"; else -> "Please select country [Spanish]" }

    override val deliveryOptions: String
        get() = when (variant) { 0 -> "Delivery options"; else -> "Delivery options [Spanish]" }

    override val iWillPickUpThisOrder: String
        get() = when (variant) { 0 -> "I'll be picking up this order"; else -> "I'll be picking up this order [Spanish]" }

    override val scanFailed: String
        get() = when (variant) { 0 -> "Scan Failed"; else -> "Scan Failed [Spanish]" }

    /**
     * The variant text has no space before the tag, so "Expires 5/1" becomes "Expires
     * 5/1[Spanish]"; the other methods leave a space there.
     */
    override fun expiresOn(expirationDate: String): String = when (variant) { 0 -> "Expires $expirationDate"; else -> "Expires $expirationDate[Spanish]" }

    override val editLabel: String
        get() = when (variant) { 0 -> "Edit"; else -> "Edit [Spanish]" }

    override val safetyDataSheetDescription: String
        get() = when (variant) { 0 -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed."; else -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed. [Spanish]" }

    override val toggleLanguage: String
        get() = when (variant) { 0 -> "Toggle Language"; else -> "Toggle Language [Spanish]" }

    /**
     * The date string goes into the sentence exactly as given, with no period;
     * pointsExpireOnSentence is the same text with a final period.
     */
    override fun pointsExpireOn(sin: String): String = when (variant) { 0 -> "Your points will expire on $sin"; else -> "Your points will expire on $sin [Spanish]" }

    override val stillHaveQuestions: String
        get() = when (variant) { 0 -> "Still have questions?"; else -> "Still have questions? [Spanish]" }

    override val cardNumber: String
        get() = when (variant) { 0 -> "Card number"; else -> "Card number [Spanish]" }

    override val howRewardsWork: String
        get() = when (variant) { 0 -> "HOW REWARDS WORK"; else -> "HOW REWARDS WORK [Spanish]" }

    /**
     * The embedded \n forces a line break after "member". Any rewording has to keep that break, or
     * the two-line layout is lost.
     */
    override val becomeAMember: String
        get() = when (variant) { 0 -> "Become a member \nfor rewards & perks!"; else -> "Become a member \nfor rewards & perks! [Spanish]" }

    /**
     * Despite the parameter name, whatever string is passed here is shown after "Estimated
     * arrival".
     */
    override fun estimatedArrival(pkgName: String): String = when (variant) { 0 -> "Estimated arrival $pkgName"; else -> "Estimated arrival $pkgName [Spanish]" }

    override val iWillPickUpTheOrder: String
        get() = when (variant) { 0 -> "I'll pickup the order"; else -> "I'll pickup the order [Spanish]" }

    override val oneCodePerOrder: String
        get() = when (variant) { 0 -> "Only 1 code can be applied per order."; else -> "Only 1 code can be applied per order. [Spanish]" }

    override val messagePrintedOnPackingSlip: String
        get() = when (variant) { 0 -> "The message will be printed on the packing slip"; else -> "The message will be printed on the packing slip [Spanish]" }

    /**
     * Same sentence as pointsExpireOn, but it ends with a period before the variant tag, so
     * callers pick one of the two depending on whether the text ends a sentence.
     */
    override fun pointsExpireOnSentence(expirationDate: String): String = when (variant) { 0 -> "Your points will expire on $expirationDate."; else -> "Your points will expire on $expirationDate. [Spanish]" }

    override val shareButton: String
        get() = when (variant) { 0 -> "Share Button"; else -> "Share Button [Spanish]" }

    override val shopLabel: String
        get() = when (variant) { 0 -> "Shop"; else -> "Shop [Spanish]" }

    override val recentlyViewed: String
        get() = when (variant) { 0 -> "Recently viewed"; else -> "Recently viewed [Spanish]" }

    override val newScan: String
        get() = when (variant) { 0 -> "New Scan"; else -> "New Scan [Spanish]" }

    override val fragranceLabel: String
        get() = when (variant) { 0 -> "Fragrance"; else -> "Fragrance [Spanish]" }

    override val birthdayLabel: String
        get() = when (variant) { 0 -> "Birthday"; else -> "Birthday [Spanish]" }

    /**
     * The other variant has no space before its tag.
     */
    override val characterLimitReached: String
        get() = when (variant) { 0 -> "You have reached the character limit."; else -> "You have reached the character limit.[Spanish]" }

    override val alreadyHaveAnAccount: String
        get() = when (variant) { 0 -> "Already have an account?"; else -> "Already have an account? [Spanish]" }

    override val saveMessage: String
        get() = when (variant) { 0 -> "Save Message"; else -> "Save Message [Spanish]" }

    override val cancelAnyTime: String
        get() = when (variant) { 0 -> "Cancel any time"; else -> "Cancel any time [Spanish]" }

    override val enterFirstName: String
        get() = when (variant) { 0 -> "Please enter your first name."; else -> "Please enter your first name. [Spanish]" }

    override val deliveryScheduleDescription: String
        get() = when (variant) { 0 -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime."; else -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime. [Spanish]" }

    override val appliedToYourOrder: String
        get() = when (variant) { 0 -> "Applied to your order"; else -> "Applied to your order [Spanish]" }

    /**
     * Only variant 0 ends in "!"; the other variant's text has no exclamation mark.
     */
    override val trending: String
        get() = when (variant) { 0 -> "Trending!"; else -> "Trending [Spanish]" }

    override val verificationEmailSent: String
        get() = when (variant) { 0 -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account."; else -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account. [Spanish]" }

    override val productCarouselImage: String
        get() = when (variant) { 0 -> "Product Carousel Image"; else -> "Product Carousel Image [Spanish]" }

    override val verifyBeforePersonalInfo: String
        get() = when (variant) { 0 -> "Before we reveal your personal information, we need to make sure you’re you!"; else -> "Before we reveal your personal information, we need to make sure you’re you! [Spanish]" }

    override val mostHelpfulCriticalReview: String
        get() = when (variant) { 0 -> "Most Helpful Critical Review"; else -> "Most Helpful Critical Review [Spanish]" }

    override val tryPopularSearches: String
        get() = when (variant) { 0 -> "Try these popular searches instead"; else -> "Try these popular searches instead [Spanish]" }

    override val showPin: String
        get() = when (variant) { 0 -> "Show Pin"; else -> "Show Pin [Spanish]" }

    override val giftCardImage: String
        get() = when (variant) { 0 -> "Image of a gift card"; else -> "Image of a gift card [Spanish]" }

    override val contactsUsageNotice: String
        get() = when (variant) { 0 -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information."; else -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information. [Spanish]" }

    override val seeTodaysDeals: String
        get() = when (variant) { 0 -> "SEE TODAY'S DEALS"; else -> "SEE TODAY'S DEALS [Spanish]" }

    override val weGotIt: String
        get() = when (variant) { 0 -> "We got it!"; else -> "We got it! [Spanish]" }

    override val enterValidZipCode: String
        get() = when (variant) { 0 -> "Please enter a valid U.S. ZIP code."; else -> "Please enter a valid U.S. ZIP code. [Spanish]" }

    /**
     * As above, the \n puts "at the register." on its own line, and both variants keep it.
     */
    override val scanRewardsCardInstructions: String
        get() = when (variant) { 0 -> "Scan your Rewards Card then scan this barcode \nat the register."; else -> "Scan your Rewards Card then scan this barcode \nat the register. [Spanish]" }

    override val lastName: String
        get() = when (variant) { 0 -> "Last Name"; else -> "Last Name [Spanish]" }

    override val areYouSure: String
        get() = when (variant) { 0 -> "Are you sure?"; else -> "Are you sure? [Spanish]" }

    override val holdOnToGiftCard: String
        get() = when (variant) { 0 -> "Hold on to your gift card even after you’ve loaded it into the app (just in case)."; else -> "Hold on to your gift card even after you’ve loaded it into the app (just in case). [Spanish]" }

    override val addContactInformation: String
        get() = when (variant) { 0 -> "Add contact information"; else -> "Add contact information [Spanish]" }

    override val pleaseEnterZip: String
        get() = when (variant) { 0 -> "Please enter zip"; else -> "Please enter zip [Spanish]" }

    override val salesTax: String
        get() = when (variant) { 0 -> "Sales Tax"; else -> "Sales Tax [Spanish]" }

    /**
     * The argument is not inserted directly: it goes through q_2.m0, and the toString() of the
     * result is wrapped in <u> tags. The <u> markup suggests the caller renders this string as
     * markup rather than as plain text.
     */
    override fun pickupAt(parseSize: String): String = when (variant) { 0 -> "Pickup at <u>${q_2.m0(parseSize).toString()}</u>"; else -> "Pickup at <u>${q_2.m0(parseSize).toString()}</u> [Spanish]" }

    override val promotionActivationNotice: String
        get() = when (variant) { 0 -> "Promotion will be activated once requirements are met in the Shopping Bag."; else -> "Promotion will be activated once requirements are met in the Shopping Bag. [Spanish]" }

    override val promoCodeCannotBeApplied: String
        get() = when (variant) { 0 -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in."; else -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in. [Spanish]" }

    /**
     * The count and suffix are both passed to NumberFormatter.m, so how the number is written
     * comes from that call. The suffix starts with a space because it is appended right after the
     * formatted number. The text stays plural even when the count is 1.
     */
    override fun peopleFoundHelpful(key: Int): String = when (variant) { 0 -> NumberFormatter.m(key, " people found this helpful"); else -> NumberFormatter.m(key, " people found this helpful [Spanish]") }

    override val yourOrderForShipping: String
        get() = when (variant) { 0 -> "Your order for shipping"; else -> "Your order for shipping [Spanish]" }

    override val continueToPassword: String
        get() = when (variant) { 0 -> "Continue to password"; else -> "Continue to password [Spanish]" }

    override val errorApplyingReward: String
        get() = when (variant) { 0 -> "Error applying reward, try again later."; else -> "Error applying reward, try again later. [Spanish]" }

    override val onlineExclusive: String
        get() = when (variant) { 0 -> "Online Exclusive"; else -> "Online Exclusive [Spanish]" }

    override val allItemsSwitchedToShipping: String
        get() = when (variant) { 0 -> "All items switched to shipping"; else -> "All items switched to shipping [Spanish]" }

    override val memberExclusive: String
        get() = when (variant) { 0 -> "Member exclusive"; else -> "Member exclusive [Spanish]" }

    override val promoDetails: String
        get() = when (variant) { 0 -> "Promo Details"; else -> "Promo Details [Spanish]" }

    override val noReviews: String
        get() = when (variant) { 0 -> "No Reviews"; else -> "No Reviews [Spanish]" }

    override val pickUpAvailable: String
        get() = when (variant) { 0 -> "Pick up available"; else -> "Pick up available [Spanish]" }

    override val showLabel: String
        get() = when (variant) { 0 -> "Show"; else -> "Show [Spanish]" }

    /**
     * The <policyLink> tags must stay intact in both variants, since they mark the span that
     * becomes the link. In the second variant the tag sits before the final period, not after it.
     */
    override val accessibilityPolicy: String
        get() = when (variant) { 0 -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app."; else -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app [Spanish]." }

    override val paypalIcon: String
        get() = when (variant) { 0 -> "paypal icon"; else -> "paypal icon [Spanish]" }

    override val giftCardCheckoutHint: String
        get() = when (variant) { 0 -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above."; else -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above. [Spanish]" }

    override val city: String
        get() = when (variant) { 0 -> "City"; else -> "City [Spanish]" }

    override val deleteAddress: String
        get() = when (variant) { 0 -> "Delete address"; else -> "Delete address [Spanish]" }

    /**
     * The identifier follows "Order #: " as is; an empty string leaves just the label.
     */
    override fun orderNumber(textId: String): String = when (variant) { 0 -> "Order #: $textId"; else -> "Order #: $textId [Spanish]" }

    override val verifyBeforeGiftCardPin: String
        get() = when (variant) { 0 -> "Before we reveal your Gift Card PIN, we need to make sure you’re you!"; else -> "Before we reveal your Gift Card PIN, we need to make sure you’re you! [Spanish]" }

    override val serverErrorMessage: String
        get() = when (variant) { 0 -> "Something went wrong on our end. We're working on it, please try again shortly."; else -> "Something went wrong on our end. We're working on it, please try again shortly. [Spanish]" }

    /**
     * The count is shown inside parentheses exactly as passed; for example, 3 gives "For pick up
     * in store (3)", and 0 is not treated specially.
     */
    override fun pickUpInStoreCount(batch: Int): String = when (variant) { 0 -> "For pick up in store ($batch)"; else -> "For pick up in store ($batch) [Spanish]" }

    override val passwordLabel: String
        get() = when (variant) { 0 -> "Password"; else -> "Password [Spanish]" }

    override val unlockExclusiveRewards: String
        get() = when (variant) { 0 -> "Unlock Exclusive Rewards"; else -> "Unlock Exclusive Rewards [Spanish]" }

    override val resetPasswordInstructions: String
        get() = when (variant) { 0 -> "Enter your account email address, and we’ll send you a link to reset your password."; else -> "Enter your account email address, and we’ll send you a link to reset your password. [Spanish]" }

    /**
     * The value is put in front of the phrase exactly as given, so any currency sign must already
     * be in it; for example, "$25.00" gives "$25.00 gift card applied".
     */
    override fun giftCardApplied(value: String): String = when (variant) { 0 -> "$value gift card applied"; else -> "$value gift card applied [Spanish]" }

    /**
     * These are shared single instances, created once per class load, and members return them
     * instead of building new objects. Of these, only CAPTION_STYLE, INDEXED_28, FORMATTED_22 and
     * KEYED_13 are used in this file.
     */
    companion object {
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
        val KEYED_12 = UiHelpers(12)
        val INDEXED_29 = ServiceDefinitions2(29)
        val KEYED_13 = UiHelpers(13)
        val INDEXED_27 = ServiceDefinitions2(27)
        val KEYED_4 = UiHelpers(4)
    }
}
