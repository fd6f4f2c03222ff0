package app.strings

import app.checkout3.TextFormatLambda
import app.di2.ServiceDefinitions2
import java.util.Locale

// variant 0 yields the English texts, any other value the Spanish placeholders.
class LocalizedStrings(val variant: Int) : StringCatalog {

    /**
     * These fields are built when the class is first loaded. SPANISH constructs this same class,
     * so it must not read any other companion field while it is built, or it could see one still
     * null.
     */
    companion object {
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
         * LocalizedStrings(0) themselves, since any nonzero variant falls to the Spanish branch.
         */
        @JvmField
        val SPANISH = LocalizedStrings(1)

        @JvmField
        val SERVICE_DEFINITIONS = ServiceDefinitions2(26)

        @JvmField
        val TEXT_FORMAT_SPANISH = ServiceDefinitions2(29)

        @JvmField
        val OFFER_FORMAT_SPANISH = Hex2Lambda(9)
    }

    /**
     * Each method switches on variant with 0 as the single English case and else for the rest, so
     * every value from 1 to Int.MAX_VALUE, negatives included, gives the same texts.
     */
    override fun joinToday(): String = when (variant) {
        0 -> "Join Today"
        else -> "Join Today [Spanish]"
    }

    override fun firstNameLabel(): String = when (variant) {
        0 -> "First name"
        else -> "First name [Spanish]"
    }

    /**
     * Only 0 through 3 get a message; any other count, negative ones included, yields an empty
     * string in both variants. At 3 the free item counts as received, so 3 items are added per
     * free one.
     */
    override fun freeItemMessage(itemsUntilFree: Int): String = when (variant) {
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

    override fun rewardsHowItWorks(): String = when (variant) {
        0 -> "Learn how rewards work"
        else -> "Learn how rewards work [Spanish]"
    }

    /**
     * qty is shown as Kotlin renders an Int, so zero and negative values appear as they are.
     */
    override fun quantityLabel(qty: Int): String = when (variant) {
        0 -> "Qty: ${qty}"
        else -> "Qty: ${qty} [Spanish]"
    }

    override fun verificationRequired(): String = when (variant) {
        0 -> "Verification required"
        else -> "Verification required [Spanish]"
    }

    override fun signInToBuy(): String = when (variant) {
        0 -> "Sign in to Buy"
        else -> "Sign in to Buy [Spanish]"
    }

    override fun offerItemImageDescription(imageName: String): String = when (variant) {
        0 -> "${imageName} Offer item image"
        else -> "${imageName} Offer item image [Spanish]"
    }

    override fun sendEvery(): String = when (variant) {
        0 -> "Send every"
        else -> "Send every [Spanish]"
    }

    override fun joinNow(): String = when (variant) {
        0 -> "Join now"
        else -> "Join now [Spanish]"
    }

    override fun checkIconDescription(): String = when (variant) {
        0 -> "Check Icon"
        else -> "Check Icon [Spanish]"
    }

    override fun passwordRequirementsError(): String = when (variant) {
        0 -> "Password must match all requirements. Please try again"
        else -> "Password must match all requirements. Please try again [Spanish]"
    }

    override fun deleteStoredCardLabel(): String = when (variant) {
        0 -> "Delete Stored Card Information"
        else -> "Delete Stored Card Information [Spanish]"
    }

    override fun addPaymentMethod(): String = when (variant) {
        0 -> "Add a payment method"
        else -> "Add a payment method [Spanish]"
    }

    override fun safetyDataSheet(): String = when (variant) {
        0 -> "Safety Data Sheet"
        else -> "Safety Data Sheet [Spanish]"
    }

    /**
     * The promo title goes in unchanged, so an empty title yields " applied".
     */
    override fun promoAppliedMessage(promoTitle: String): String = when (variant) {
        0 -> "${promoTitle} applied"
        else -> "${promoTitle} applied [Spanish]"
    }

    override fun addToBagError(): String = when (variant) {
        0 -> "Error adding to bag. Try again."
        else -> "Error adding to bag. Try again. [Spanish]"
    }

    override fun supportPhoneNumber(formatted: String): String = when (variant) {
        // An empty argument falls back to the built-in number, so the tag never wraps nothing. The
        // bbwNumber tag pair stays outside the fallback, so either number is marked up the same
        // way.
        0 -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber>"
        else -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber> [Spanish]"
    }

    override fun pleaseEnterCity(): String = when (variant) {
        0 -> "Please enter city"
        else -> "Please enter city [Spanish]"
    }

    override fun deselectFilterDescription(): String = when (variant) {
        // This marker is in capitals, unlike the other Spanish texts, so a case-sensitive search
        // for "[Spanish]" skips it.
        0 -> "deselect filter button"
        else -> "deselect filter button [SPANISH]"
    }

    override fun retry(): String = when (variant) {
        0 -> "Retry"
        else -> "Retry [Spanish]"
    }

    override fun contactUsLink(): String = when (variant) {
        // The tag names inside these strings are markup read by whatever renders the text, so they
        // must stay the same in both variants, or the link span would not be found.
        0 -> "<contactus>Contact us</contactus>"
        else -> "<contactus>Contact us</contactus> [Spanish]"
    }

    override fun lastNameRequired(): String = when (variant) {
        0 -> "Please enter your last name."
        else -> "Please enter your last name. [Spanish]"
    }

    override fun tryAgain(): String = when (variant) {
        0 -> "Try again"
        else -> "Try again [Spanish]"
    }

    override fun hello(): String = when (variant) {
        0 -> "Hello!"
        else -> "Hello! [Spanish]"
    }

    override fun proTipsIntro(): String = when (variant) {
        0 -> "These pro tips will help you get the most out of your Rewards membership!"
        else -> "These pro tips will help you get the most out of your Rewards membership! [Spanish]"
    }

    /**
     * This returns one of the shared companion instances rather than building a new one per call.
     * The English and Spanish values are of different classes, so a caller can count only on the
     * declared type.
     */
    override fun offerFormat(): wm.k = when (variant) {
        0 -> OFFER_FORMAT_ENGLISH
        else -> OFFER_FORMAT_SPANISH
    }

    override fun notTooLate(): String = when (variant) {
        0 -> "It\u2019s not too late!"
        else -> "It\u2019s not too late! [Spanish]"
    }

    override fun longLabelsSample(): String = when (variant) {
        0 -> "LONG LABELS IN LIMITED SPACE"
        else -> "LONG LABELS IN LIMITED SPACE [Spanish]"
    }

    override fun promoCodeApplied(): String = when (variant) {
        0 -> "Promo code applied"
        else -> "Promo code applied [Spanish]"
    }

    override fun selectStoreAvailability(): String = when (variant) {
        0 -> "Select store to check availability"
        else -> "Select store to check availability [Spanish]"
    }

    override fun storesNearMessage(address: String): String = when (variant) {
        0 -> "Showing stores near $address"
        else -> "Showing stores near $address [Spanish]"
    }

    override fun agreeToTermsError(): String = when (variant) {
        0 -> "You must agree to the Terms & Conditions to enroll in My Sample Store Rewards Program."
        else -> "You must agree to the Terms & Conditions to enroll in My Sample Store Rewards Program. [Spanish]"
    }

    override fun requiredLabel(): String = when (variant) {
        0 -> "(required)"
        else -> "(required) [Spanish]"
    }

    /**
     * Each variant maps to its own ServiceDefinitions2 instance from the companion, 25 for English
     * and 29 for Spanish, and the same instance is handed out on every call.
     */
    override fun textFormat(): wm.n_2 = when (variant) {
        0 -> TEXT_FORMAT_ENGLISH
        else -> TEXT_FORMAT_SPANISH
    }

    override fun giftMessageRemoved(): String = when (variant) {
        0 -> "Gift message removed"
        else -> "Gift message removed [Spanish]"
    }

    override fun phoneNumberLabel(): String = when (variant) {
        0 -> "Phone Number"
        else -> "Phone Number [Spanish]"
    }

    override fun rewardsTitle(): String = when (variant) {
        0 -> "Rewards"
        else -> "Rewards [Spanish]"
    }

    override fun scanOfflineMessage(): String = when (variant) {
        0 -> "Your product was scanned, but you have no (or limited) internet connectivity."
        else -> "Your product was scanned, but you have no (or limited) internet connectivity. [Spanish]"
    }

    override fun helpLinks(): String = when (variant) {
        // The \n breaks the line before the terms link. The three tag pairs must keep their names
        // and stay balanced for the spans to resolve.
        0 -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms>"
        else -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms> [Spanish]"
    }

    override fun finishSignupMessage(): String = when (variant) {
        0 -> "Let's finish what you started! Tap below and we'll email a link to create your new password."
        else -> "Let's finish what you started! Tap below and we'll email a link to create your new password. [Spanish]"
    }

    override fun monthOptions(): ArrayList<String> = when (variant) {
        // This yields six entries, 1 through 6. Only n == 1 takes the singular, lowercased with
        // Locale.ROOT so the result does not hinge on the device locale: 1 gives "1 month" and 2
        // gives "2 months".
        0 -> (1..6).mapTo(ArrayList()) { n -> "$n ${if (n == 1) "Month".lowercase(Locale.ROOT) else "months"}" }
        else -> (1..6).mapTo(ArrayList()) { n -> "$n ${if (n == 1) "Month [Spanish]".lowercase(Locale.ROOT) else "months [Spanish]"}" }
    }

    override fun topSeller(): String = when (variant) {
        0 -> "Top Seller"
        else -> "Top Seller [Spanish]"
    }

    override fun step1(): String = when (variant) {
        0 -> "Step 1"
        else -> "Step 1 [Spanish]"
    }

    override fun resendLink(): String = when (variant) {
        0 -> "Resend link"
        else -> "Resend link [Spanish]"
    }

    override fun earnLabel(): String = when (variant) {
        0 -> "Earn!"
        else -> "Earn! [Spanish]"
    }

    override fun youHave(): String = when (variant) {
        0 -> "YOU HAVE"
        else -> "YOU HAVE [Spanish]"
    }

    override fun createAccount(): String = when (variant) {
        0 -> "Create Account"
        else -> "Create Account [Spanish]"
    }

    override fun offerLabel(): String = when (variant) {
        0 -> "Offer"
        else -> "Offer [Spanish]"
    }

    override fun backToShoppingDescription(): String = when (variant) {
        0 -> "Back to previous shopping page"
        else -> "Back to previous shopping page [Spanish]"
    }

    override fun addBillingAddress(): String = when (variant) {
        0 -> "Add a billing address"
        else -> "Add a billing address [Spanish]"
    }

    override fun financialIncentivesNotice(): String = when (variant) {
        // Several Spanish texts here put the marker right after the text with no space, so
        // matching on " [Spanish]" with a space would miss them.
        0 -> "Financial Incentives Privacy Notice (California and Colorado)"
        else -> "Financial Incentives Privacy Notice (California and Colorado)[Spanish]"
    }

    override fun chooseAmountError(): String = when (variant) {
        0 -> "Oops! Please choose an amount."
        else -> "Oops! Please choose an amount.[Spanish]"
    }

    override fun chooseStore(): String = when (variant) {
        0 -> "Choose a store"
        else -> "Choose a store [Spanish]"
    }

    override fun termsAndConditions(): String = when (variant) {
        0 -> "Terms & Conditions"
        else -> "Terms & Conditions [Spanish]"
    }

    override fun storeIconDescription(): String = when (variant) {
        0 -> "Store icon"
        else -> "Store icon [Spanish]"
    }

    override fun checkInbox(): String = when (variant) {
        0 -> "Check your inbox"
        else -> "Check your inbox [Spanish]"
    }

    override fun highlights(): String = when (variant) {
        0 -> "Highlights"
        else -> "Highlights [Spanish]"
    }

    override fun schedule(): String = when (variant) {
        0 -> "Schedule"
        else -> "Schedule [Spanish]"
    }

    override fun pinLabel(): String = when (variant) {
        // Here the marker comes before the colon, so the Spanish label still ends with ":" the way
        // the English one does.
        0 -> "Pin:"
        else -> "Pin [Spanish]:"
    }

    override fun readRewardsFaqs(): String = when (variant) {
        0 -> "READ OUR REWARDS PROGRAM FAQS"
        else -> "READ OUR REWARDS PROGRAM FAQS [Spanish]"
    }

    override fun memberPerksDescription(): String = when (variant) {
        // \$ escapes the dollar sign so the price shows literally and is not read as a template.
        0 -> "Unlock all the member perks in the app! Get the full VIP treatment when you become a Rewards member. Discover exclusive sneak peeks, bonus offers and more. Have a say in future products with members-only polls and quizzes. Track your points and redeem for FREE products (up to an \$18.95 value*)."
        else -> "Unlock all the member perks in the app! Get the full VIP treatment when you become a Rewards member. Discover exclusive sneak peeks, bonus offers and more. Have a say in future products with members-only polls and quizzes. Track your points and redeem for FREE products (up to an \$18.95 value*). [Spanish]"
    }

    override fun birthdayChangeError(): String = when (variant) {
        0 -> "Sorry, you can\u2019t change your birthday."
        else -> "Sorry, you can\u2019t change your birthday. [Spanish]"
    }

    override fun giftCardLinks(): String = when (variant) {
        0 -> "Visit <privacy>Privacy Policy</privacy> or <terms>Gift Card Terms and Conditions</terms>"
        else -> "Visit <privacy>Privacy Policy</privacy> or <terms>Gift Card Terms and Conditions</terms> [Spanish]"
    }

    override fun accountLabel(): String = when (variant) {
        0 -> "Account"
        else -> "Account [Spanish]"
    }

    override fun zeroBalanceGiftCard(): String = when (variant) {
        0 -> "This gift card has no remaining balance and cannot be used."
        else -> "This gift card has no remaining balance and cannot be used. [Spanish]"
    }

    override fun privacyAndLegal(): String = when (variant) {
        0 -> "Privacy & Legal"
        else -> "Privacy & Legal [Spanish]"
    }

    override fun hmmPrompt(): String = when (variant) {
        0 -> "Hmm..."
        else -> "Hmm... [Spanish]"
    }

    override fun tapToUnmute(): String = when (variant) {
        0 -> "Tap to un-mute"
        else -> "Tap to un-mute [Spanish]"
    }

    override fun locationDisabledMessage(): String = when (variant) {
        0 -> "Location Services for your device have been disabled. Please visit your settings to enable."
        else -> "Location Services for your device have been disabled. Please visit your settings to enable. [Spanish]"
    }

    override fun loyaltyTermsTitle(): String = when (variant) {
        0 -> "Loyalty Program Terms & Conditions"
        else -> "Loyalty Program Terms & Conditions [Spanish]"
    }

    override fun earnPointsDescription(): String = when (variant) {
        // ${'$'} puts a literal dollar sign before the 1, so the text shows "$1 = 10 points" and
        // nothing is read as a template.
        0 -> "Get closer to a reward every time you shop! It\u2019s so easy; ${'$'}1 = 10 points.*"
        else -> "Get closer to a reward every time you shop! It\u2019s so easy; ${'$'}1 = 10 points.* [Spanish]"
    }

    override fun seeResults(): String = when (variant) {
        0 -> "See results"
        else -> "See results [Spanish]"
    }

    override fun totalLabel(): String = when (variant) {
        0 -> "Total:"
        else -> "Total: [Spanish]"
    }

    /**
     * The product id goes in unchanged. An empty id still gives "Copied SKU: " followed by
     * nothing.
     */
    override fun copiedSkuMessage(productId: String): String = when (variant) {
        0 -> "Copied SKU: $productId"
        else -> "Copied SKU: $productId [Spanish]"
    }

    override fun haveQuestions(): String = when (variant) {
        0 -> "Have questions?"
        else -> "Have questions? [Spanish]"
    }

    override fun loadGiftCard(): String = when (variant) {
        0 -> "Load a Gift Card"
        else -> "Load a Gift Card [Spanish]"
    }

    override fun yourRewards(): String = when (variant) {
        0 -> "Your rewards"
        else -> "Your rewards [Spanish]"
    }

    override fun emptyBagMessage(): String = when (variant) {
        0 -> "Your bag is empty"
        else -> "Your bag is empty [Spanish]"
    }

    override fun negativeBalanceFaq(): String = when (variant) {
        0 -> "<negative>Why is my balance negative?</negative>"
        else -> "<negative>Why is my balance negative?</negative> [Spanish]"
    }

    override fun dealDetails(): String = when (variant) {
        0 -> "Deal Details"
        else -> "Deal Details [Spanish]"
    }

    override fun invalidEmailError(): String = when (variant) {
        0 -> "Please enter a valid email address."
        else -> "Please enter a valid email address.[Spanish]"
    }

    override fun discoverIconDescription(): String = when (variant) {
        0 -> "discover icon"
        else -> "discover icon [Spanish]"
    }

    override fun discountedShipping(): String = when (variant) {
        0 -> "Discounted shipping"
        else -> "Discounted shipping [Spanish]"
    }

    override fun unavailable(): String = when (variant) {
        0 -> "Unavailable"
        else -> "Unavailable [Spanish]"
    }

    override fun jumpToReview(): String = when (variant) {
        // The opening and closing tag names differ here, and each variant repeats the text
        // exactly, so a change to one must be copied to the other to keep both branches rendering
        // alike.
        0 -> "<jumpTag>Jump to review</jumpReview>"
        else -> "<jumpTag>Jump to review</jumpReview> [Spanish]"
    }

    override fun continueAsGuest(): String = when (variant) {
        // In this Spanish text the marker sits inside the guest tag, so it becomes part of the
        // tappable span, unlike most other tagged strings where it follows the closing tag.
        0 -> "<guest>Continue as Guest</guest>"
        else -> "<guest>Continue as Guest [Spanish]</guest>"
    }

    override fun offersAndDeals(): String = when (variant) {
        0 -> "Offers & Deals"
        else -> "Offers & Deals [Spanish]"
    }

    override fun clearAll(): String = when (variant) {
        0 -> "Clear all"
        else -> "Clear all [Spanish]"
    }

    override fun pointsHistory(): String = when (variant) {
        0 -> "Points History"
        else -> "Points History [Spanish]"
    }

    override fun validForThirtyDays(): String = when (variant) {
        // The English sentence holds two spaces after "days." In the Spanish text the marker comes
        // before the closing period.
        0 -> "Valid for use within 30 days.  Check your Wallet tab after joining for the code and details."
        else -> "Valid for use within 30 days.  Check your Wallet tab after joining for the code and details [Spanish]."
    }

    override fun whoToThankPrompt(): String = when (variant) {
        0 -> "They\u2019ll want to know who to thank! Please fill in this box."
        else -> "They\u2019ll want to know who to thank! Please fill in this box.[Spanish]"
    }

    override fun change(): String = when (variant) {
        0 -> "Change"
        else -> "Change [Spanish]"
    }

    override fun checkout(): String = when (variant) {
        0 -> "Checkout"
        else -> "Checkout [Spanish]"
    }

    override fun newPassword(): String = when (variant) {
        0 -> "New Password"
        else -> "New Password [Spanish]"
    }

    override fun saveHeartHint(): String = when (variant) {
        0 -> "Tap the heart icon on the product image to save it (items saved on samplestore.example will be saved here, too!)"
        else -> "Tap the heart icon on the product image to save it (items saved on samplestore.example will be saved here, too!) [Spanish]"
    }

    override fun enjoy(): String = when (variant) {
        0 -> "Enjoy!"
        else -> "Enjoy! [Spanish]"
    }

    override fun joinLoyaltyTerms(): String = when (variant) {
        0 -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>."
        else -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>.[Spanish]"
    }

    /**
     * The date string goes in as given, with no formatting or locale change here.
     */
    override fun pointsExpiredMessage(date: String): String = when (variant) {
        0 -> "Your points expired on $date"
        else -> "Your points expired on $date [Spanish]"
    }

    override fun paymentSummary(): String = when (variant) {
        0 -> "Payment summary"
        else -> "Payment summary [Spanish]"
    }

    override fun orderConfirmationDisclaimer(): String = when (variant) {
        0 -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing."
        else -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing. [Spanish]"
    }

    override fun bag(): String = when (variant) {
        0 -> "Bag"
        else -> "Bag [Spanish]"
    }

    override fun scentNotes(): String = when (variant) {
        // The Spanish text capitalises "Notes" while the English one does not.
        0 -> "Scent notes"
        else -> "Scent Notes [Spanish]"
    }
}
