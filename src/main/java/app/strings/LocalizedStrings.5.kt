package app.strings

import app.styles.StyleEntry
import app.text.MessageStyle
import app.theme.ThemedStyle
import app.ui.style.TitleStyle
import app.ui.style.ViewStyle

/**
 * Each getter branches on variant: 0 selects the plain English text, and every other value,
 * including negatives, falls through to the else branch. Adding a third language means touching
 * every when below, because else is the catch-all.
 */
class LocalizedStrings(
    /** Used to differentiate between English and Spanish. */
    val variant: Int,
) : StringCatalog {
    /**
     * The companion values are built once when the class is first loaded and are shared by every
     * instance, so getters that return them hand back the same object each time rather than a new
     * one.
     */
    companion object {

        /** Used for English-like strings. */
        val ENGLISH = LocalizedStrings(0)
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
    }

    override fun getReturnPolicyText(): String =
        when (variant) {
            0 -> "We offer our customers a 100% satisfaction guarantee. If you’re not completely satisfied, you may return products purchased from us that are in new, gently used or defective condition (due to materials or craftsmanship) for a refund subject to the terms of the Return Policy."
            else -> "We offer our customers a 100% satisfaction guarantee. If you’re not completely satisfied, you may return products purchased from us that are in new, gently used or defective condition (due to materials or craftsmanship) for a refund subject to the terms of the Return Policy. [Spanish]"
        }

    override fun getContinueShoppingText(): String =
        when (variant) {
            0 -> "Continue Shopping"
            else -> "Continue Shopping [Spanish]"
        }

    override fun getAddressOrDefault(address: String): String =
        when (variant) {
            // An empty address is replaced by the built-in three-line default, and any other
            // value, including one that is only whitespace, is returned as is. In the else branch
            // a supplied address also gets the suffix, so "Main St" becomes "Main St [Spanish]".
            0 -> if (address.isEmpty()) "Example Retail Co\n100 Sample Avenue\nSpringfield, ST 00000" else address
            else -> if (address.isEmpty()) "Example Retail Co\n100 Sample Avenue\nSpringfield, ST 00000 [Spanish]" else "$address [Spanish]"
        }

    override fun getBarcodeScanHint(): String =
        when (variant) {
            0 -> "Scan the barcode on the products you love to see product details and reviews."
            else -> "Scan the barcode on the products you love to see product details and reviews. [Spanish]"
        }

    override fun getRetryText(): String =
        when (variant) {
            0 -> "Tap to retry"
            else -> "Tap to retry [Spanish]"
        }

    override fun getScentScriptionEligibleText(): String =
        when (variant) {
            0 -> "Scent-Scription eligible"
            else -> "Scent-Scription eligible [Spanish]"
        }

    override fun getAmexIconDescription(): String =
        when (variant) {
            0 -> "amex icon"
            else -> "amex icon [Spanish]"
        }

    override fun getContinueLabel(): String =
        when (variant) {
            0 -> "Continue"
            else -> "Continue [Spanish]"
        }

    /**
     * This is the same variant switch used for text, applied to a style: 0 gives THEMED_23 and
     * every other value gives KEYED_3, so each language can carry its own look.
     */
    override fun getPrimaryStyle(): ViewStyle =
        when (variant) {
            0 -> THEMED_23
            else -> KEYED_3
        }

    override fun getPurchaseOnWebLabel(): String =
        when (variant) {
            // The else text reads "Purchase on web" and drops "the", so the two branches differ in
            // wording and not only in the suffix.
            0 -> "Purchase on the web"
            else -> "Purchase on web [Spanish]"
        }

    override fun getSaveItText(): String =
        when (variant) {
            0 -> "Save it!"
            else -> "Save it! [Spanish]"
        }

    override fun getPromoCodeLabel(): String =
        when (variant) {
            0 -> "Promo code"
            else -> "Promo code [Spanish]"
        }

    override fun getBarcodeCenterHint(): String =
        when (variant) {
            0 -> "Center the barcode on the red line to see product details and reviews."
            else -> "Center the barcode on the red line to see product details and reviews. [Spanish]"
        }

    override fun getAddressLabel(): String =
        when (variant) {
            0 -> "Address"
            else -> "Address [Spanish]"
        }

    override fun getItemRemovedMessage2(): String =
        when (variant) {
            0 -> "Item removed from bag"
            else -> "Item removed from bag [Spanish]"
        }

    override fun getSentViaEmailMessage(): String =
        when (variant) {
            0 -> "Sent via email"
            else -> "Sent via email [Spanish]"
        }

    override fun getCategoryCarouselImageDescription(): String =
        when (variant) {
            0 -> "Category Carousel Image"
            else -> "Category Carousel Image [Spanish]"
        }

    override fun getSelectLabel(): String =
        when (variant) {
            0 -> "Select"
            else -> "Select [Spanish]"
        }

    override fun getAppliedPromoLabel(): String =
        when (variant) {
            0 -> "Applied Promo"
            else -> "Applied Promo [Spanish]"
        }

    override fun getValidationIconDescription(): String =
        when (variant) {
            0 -> "ValidationIcon"
            else -> "ValidationIcon [Spanish]"
        }

    override fun getSaveLabel(): String =
        when (variant) {
            0 -> "Save"
            else -> "Save [Spanish]"
        }

    override fun getNewLabel(): String =
        when (variant) {
            0 -> "New"
            else -> "New [Spanish]"
        }

    override fun getEditPickUpContactLabel(): String =
        when (variant) {
            0 -> "Edit pick-up contact"
            else -> "Edit pick-up contact [Spanish]"
        }

    override fun getSignInPrompt(): String =
        when (variant) {
            0 -> "Sign in to your account"
            else -> "Sign in to your account [Spanish]"
        }

    override fun getOffersConsentText(): String =
        when (variant) {
            0 -> "You’ll receive offers by email, mail, and app, plus the ability to earn Rewards and more. You may opt out at any time."
            else -> "You’ll receive offers by email, mail, and app, plus the ability to earn Rewards and more. You may opt out at any time. [Spanish]"
        }

    override fun getDetailsLabel(): String =
        when (variant) {
            0 -> "Details"
            else -> "Details [Spanish]"
        }

    override fun getDeleteCardConfirmation(): String =
        when (variant) {
            0 -> "Are you sure you want to delete this card? It will no longer be stored as a payment method in your profile."
            else -> "Are you sure you want to delete this card? It will no longer be stored as a payment method in your profile. [Spanish]"
        }

    override fun getPaymentLabel(): String =
        when (variant) {
            0 -> "Payment"
            else -> "Payment [Spanish]"
        }

    override fun getConsentWithdrawalText(): String =
        when (variant) {
            // The paired tags such as <contactUs> and <privacyPolicy> are markers inside the text.
            // Both branches must keep the same tag names so the same parsing code can find them in
            // either language.
            0 -> "You may withdraw your consent at any time. View <contactUs>Contact Us</contactUs> and <privacyPolicy>Privacy Policy</privacyPolicy>."
            else -> "You may withdraw your consent at any time. View <contactUs>Contact Us</contactUs> and <privacyPolicy>Privacy Policy</privacyPolicy>. [Spanish]"
        }

    override fun getAccountTerminatedMessage(): String =
        when (variant) {
            0 -> "Your account has been terminated due to fraudulent activity."
            else -> "Your account has been terminated due to fraudulent activity. [Spanish]"
        }

    override fun getRewardsCardScanHint(): String =
        when (variant) {
            0 -> "Scan your Rewards Card during checkout to get credit for your purchase."
            else -> "Scan your Rewards Card during checkout to get credit for your purchase. [Spanish]"
        }

    override fun getInternationalPricingNote(): String =
        when (variant) {
            0 -> "International Shoppers: All prices are displayed and processed in US Dollars."
            else -> "International Shoppers: All prices are displayed and processed in US Dollars. [Spanish]"
        }

    override fun getNoInternetMessage(): String =
        when (variant) {
            0 -> "No Internet connection. Please check your connection settings and try again."
            else -> "No Internet connection. Please check your connection settings and try again. [Spanish]"
        }

    override fun getEnterPromoCodePrompt(): String =
        when (variant) {
            0 -> "Enter a promo code"
            else -> "Enter a promo code [Spanish]"
        }

    override fun getPointsLabel(points: Int): String =
        when (variant) {
            // Only values above zero get a leading plus sign. Zero shows as "0 Points", and a
            // negative number keeps its own minus sign, so -5 gives "-5 Points".
            0 -> if (points > 0) "+$points Points" else "$points Points"
            else -> if (points > 0) "+$points Points [Spanish]" else "$points Points [Spanish]"
        }

    override fun getDoneLabel(): String =
        when (variant) {
            0 -> "Done"
            else -> "Done [Spanish]"
        }

    override fun getAddressLine2Hint(): String =
        when (variant) {
            0 -> "Building, apartment, floor, unit"
            else -> "Building, apartment, floor, unit [Spanish]"
        }

    override fun getDetailsHtmlLabel(): String =
        when (variant) {
            // The whole label is wrapped in a <details> tag, and the else branch puts the suffix
            // after the closing tag, outside the tagged part.
            0 -> "<details>Details</details>"
            else -> "<details>Details</details> [Spanish]"
        }

    override fun getWhatIsThisLabel(): String =
        when (variant) {
            0 -> "What’s this?"
            else -> "What’s this? [Spanish]"
        }

    override fun getPayPalUnavailableMessage(): String =
        when (variant) {
            0 -> "We’re sorry, PayPal is not available at this time. Please try again or choose a different payment method."
            else -> "We’re sorry, PayPal is not available at this time. Please try again or choose a different payment method. [Spanish]"
        }

    override fun getZipSearchHint(): String =
        when (variant) {
            0 -> "Enter your zip to find stores nearby."
            else -> "Enter your zip to find stores nearby. [Spanish]"
        }

    override fun getGuestRewardsLogoDescription(): String =
        when (variant) {
            0 -> "Logo for My Example Retail guest rewards"
            else -> "Logo for My Example Retail guest rewards [Spanish]"
        }

    override fun getPickUpItemLabel(itemName: String?): String =
        when (variant) {
            // A null itemName drops the "at" clause, while an empty string keeps it and gives
            // "Pick up item at " with nothing after it.
            0 -> if (itemName != null) "Pick up item at $itemName" else "Pick up item"
            else -> if (itemName != null) "Pick up item at $itemName [Spanish]" else "Pick up item [Spanish]"
        }

    override fun getAccountDeletionWarning(): String =
        when (variant) {
            0 -> "Deleting your account will also delete your personal data, which will cause you to lose your loyalty points and any data connected to your account, including gift card information."
            else -> "Deleting your account will also delete your personal data, which will cause you to lose your loyalty points and any data connected to your account, including gift card information. [Spanish]"
        }

    override fun getSignUpLabel(): String =
        when (variant) {
            0 -> "Sign up"
            else -> "Sign up [Spanish]"
        }

    override fun getPrivacyChoicesLabel(): String =
        when (variant) {
            0 -> "Your Privacy Choices"
            else -> "Your Privacy Choices [Spanish]"
        }

    override fun getRewardCodeInstructions(): String =
        when (variant) {
            0 -> "Sign in to your account and copy the code below to enter it in the Reward Codes box during checkout."
            else -> "Sign in to your account and copy the code below to enter it in the Reward Codes box during checkout. [Spanish]"
        }

    override fun getMaxRewardsAppliedMessage(): String =
        when (variant) {
            0 -> "Maximum number of rewards applied"
            else -> "Maximum number of rewards applied [Spanish]"
        }

    override fun getCloseOverlayLabel(): String =
        when (variant) {
            0 -> "Close overlay"
            else -> "Close overlay [Spanish]"
        }

    override fun getSorryTitle(): String =
        when (variant) {
            0 -> "Sorry!"
            else -> "Sorry! [Spanish]"
        }

    override fun getAmountLabel(amountValue: String): String =
        when (variant) {
            0 -> "Amount: $amountValue"
            else -> "Amount: $amountValue [Spanish]"
        }

    override fun getListViewIconDescription(): String =
        when (variant) {
            0 -> "Icon depicting a single-column list, toggle to view favorites in list view"
            else -> "Icon depicting a single-column list, toggle to view favorites in list view [Spanish]"
        }

    override fun getPointsToNextRewardLabel(points: Int): String =
        when (variant) {
            // Exactly 1 uses the singular "pt". Every other value, including 0 and negatives, uses
            // "pts", so 0 gives "0 pts to next reward".
            0 -> if (points == 1) "$points pt to next reward" else "$points pts to next reward"
            else -> if (points == 1) "$points pt to next reward [Spanish]" else "$points pts to next reward [Spanish]"
        }

    override fun getDiscountsLabel(): String =
        when (variant) {
            0 -> "Discounts"
            else -> "Discounts [Spanish]"
        }

    override fun getCheckoutProductImageDescription(): String =
        when (variant) {
            0 -> "Checkout product Image"
            else -> "Checkout product Image [Spanish]"
        }

    override fun getOfferActivationErrorMessage(): String =
        when (variant) {
            0 -> "We’re having trouble activating this offer. Please refresh the page and try again."
            else -> "We’re having trouble activating this offer. Please refresh the page and try again. [Spanish]"
        }

    override fun getRequiresActivationLabel(): String =
        when (variant) {
            0 -> "Requires activation"
            else -> "Requires activation [Spanish]"
        }

    override fun getEmailLabel(): String =
        when (variant) {
            0 -> "Email"
            else -> "Email [Spanish]"
        }

    override fun getPickupLocationLabel(location: String): String =
        when (variant) {
            0 -> "For pickup at $location"
            else -> "For pickup at $location [Spanish]"
        }

    override fun getScentScriptionAvailableText(): String =
        when (variant) {
            0 -> "Scent-Scription available"
            else -> "Scent-Scription available [Spanish]"
        }

    override fun getRedeemOnlineLabel(): String =
        when (variant) {
            0 -> "Redeem Online"
            else -> "Redeem Online [Spanish]"
        }

    override fun getOrderLimitMessage(): String =
        when (variant) {
            // The limit of 25 is fixed inside the text. Changing the real quantity limit does not
            // update this message, so both must be edited together.
            0 -> "Order limit reached, there is quantity limit of 25 on this item."
            else -> "Order limit reached, there is quantity limit of 25 on this item. [Spanish]"
        }

    override fun getPrivacyTermsLinksText(): String =
        when (variant) {
            // The <privacy> and <terms> tag names must stay the same across both branches so one
            // parser handles either language.
            0 -> "Visit <privacy>Privacy Policy</privacy> or <terms>E-Gift Card Terms and Conditions</terms>"
            else -> "Visit <privacy>Privacy Policy</privacy> or <terms>E-Gift Card Terms and Conditions</terms> [Spanish]"
        }

    override fun getShopCollectionLabel(): String =
        when (variant) {
            0 -> "Shop the collection"
            else -> "Shop the collection [Spanish]"
        }

    override fun getTagIconDescription(): String =
        when (variant) {
            0 -> "Tag Icon"
            else -> "Tag Icon [Spanish]"
        }

    override fun getAvailableLabel(): String =
        when (variant) {
            0 -> "Available"
            else -> "Available [Spanish]"
        }

    override fun getOopsTitle(): String =
        when (variant) {
            0 -> "Oops!"
            else -> "Oops! [Spanish]"
        }

    override fun getSuccessTitle(): String =
        when (variant) {
            0 -> "Success!"
            else -> "Success! [Spanish]"
        }

    override fun getPointsTimingNote(): String =
        when (variant) {
            // The 72-hour window is written into the text in both branches, so a change to it has
            // to be made in each one.
            0 -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped."
            else -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped. [Spanish]"
        }

    override fun getOhSnapTitle(): String =
        when (variant) {
            0 -> "Oh Snap!"
            else -> "Oh Snap! [Spanish]"
        }

    /**
     * Here 0 returns MESSAGE_3 and any other value returns HEADING_STYLE. Both are MessageStyle
     * objects from the companion, so every call shares the same instance.
     */
    override fun getTitleStyleRef(): TitleStyle =
        when (variant) {
            0 -> MESSAGE_3
            else -> HEADING_STYLE
        }

    override fun getNoSpacesHint(): String =
        when (variant) {
            0 -> "No spaces"
            else -> "No spaces [Spanish]"
        }

    override fun getOnlineUseRestrictionText(): String =
        when (variant) {
            0 -> "Cannot be used online during major sales events."
            else -> "Cannot be used online during major sales events. [Spanish]"
        }

    override fun getForgotPasswordLabel(): String =
        when (variant) {
            0 -> "Forgot your password?"
            else -> "Forgot your password? [Spanish]"
        }

    override fun getSatisfactionGuaranteeHeading(): String =
        when (variant) {
            0 -> "Shop with confidence with 100% satisfaction guarantee"
            else -> "Shop with confidence with 100% satisfaction guarantee [Spanish]"
        }

    override fun getItemsLabel(): String =
        when (variant) {
            0 -> "items"
            else -> "items [Spanish]"
        }

    override fun getUpdateAccountLabel(): String =
        when (variant) {
            0 -> "Update Account"
            else -> "Update Account [Spanish]"
        }

    override fun getFindStoreNearbyLabel(): String =
        when (variant) {
            0 -> "Find a store near you"
            else -> "Find a store near you [Spanish]"
        }

    override fun getGiftCardScamWarning(): String =
        when (variant) {
            // The two newlines leave a blank line between the general warning and the
            // state-specific paragraph. The phone numbers and site are plain text here and are not
            // marked with tags.
            0 -> "Be aware gift cards are for gifts, NOT for payments or to pay a debt. If you suspect you might be a victim of a potential gift card scam, please visit www.giftcardsafety.org for more information and options on how to report a scam, or call 1-877-FTC-HELP.\n\nFor Maryland residents, please report the incident to the MD Consumer Protection Division at 410-528-8662 or 1-888-743-0023 toll-free."
            else -> "Be aware gift cards are for gifts, NOT for payments or to pay a debt. If you suspect you might be a victim of a potential gift card scam, please visit www.giftcardsafety.org for more information and options on how to report a scam, or call 1-877-FTC-HELP.\n\nFor Maryland residents, please report the incident to the MD Consumer Protection Division at 410-528-8662 or 1-888-743-0023 toll-free. [Spanish]"
        }

    override fun getStatesPrivacyRightsLabel(): String =
        when (variant) {
            0 -> "States Privacy Rights (Certain States)"
            else -> "States Privacy Rights (Certain States) [Spanish]"
        }

    override fun getFreeLabel(): String =
        when (variant) {
            0 -> "Free"
            else -> "Free [Spanish]"
        }

    override fun getPointsExpirationMessage(
        count: Int,
        points: String,
        expirationDate: String,
    ): String =
        when (variant) {
            // The singular branch tests count, but the plural branch prints points, a separate
            // String. The caller must keep the two in agreement; for example count 3 and points
            // "3" give "Your 3 points will expire on ...".
            0 -> if (count == 1) "Your point will expire on $expirationDate." else "Your $points points will expire on $expirationDate."
            else -> if (count == 1) "Your point will expire on $expirationDate. [Spanish]" else "Your $points points will expire on $expirationDate. [Spanish]"
        }

    override fun getDaysAgoText(days: Long): String =
        when (variant) {
            // Both branches return the same text and neither adds the suffix the other getters
            // use. The text always reads "day" whatever the number, so 3 gives "3 day ago".
            0 -> "$days day ago"
            else -> "$days day ago"
        }

    override fun getThanksLabel(): String =
        when (variant) {
            0 -> "Thanks!"
            else -> "Thanks! [Spanish]"
        }

    override fun getRewardPromoBanner(): String =
        when (variant) {
            // "$" is directly followed by a digit, so Kotlin does not treat it as a template and
            // keeps it as a literal dollar sign. Putting a letter right after it would turn it
            // into a variable reference.
            0 -> "Earned a reward? Get your choice of a FREE full-size product up to $18.95**!"
            else -> "Earned a reward? Get your choice of a FREE full-size product up to $18.95**! [Spanish]"
        }

    override fun getShippingUnavailableLabel(): String =
        when (variant) {
            0 -> "Shipping unavailable"
            else -> "Shipping unavailable [Spanish]"
        }

    override fun getForShippingLabel(): String =
        when (variant) {
            0 -> "For shipping"
            else -> "For shipping [Spanish]"
        }

    override fun getSaveShippingMethodLabel(): String =
        when (variant) {
            0 -> "Save Shipping Method"
            else -> "Save Shipping Method [Spanish]"
        }

    override fun getDismissButtonLabel(): String =
        when (variant) {
            0 -> "Dismiss Button"
            else -> "Dismiss Button [Spanish]"
        }

    override fun getRemoveGiftCardsLabel(): String =
        when (variant) {
            0 -> "Remove gift card(s) and view bag"
            else -> "Remove gift card(s) and view bag [Spanish]"
        }

    override fun getYearsAgoText(years: Long): String =
        when (variant) {
            // Like getDaysAgoText, both branches are the same and carry no suffix. The word is
            // always "years", so 1 gives "1 years ago".
            0 -> "$years years ago"
            else -> "$years years ago"
        }

    override fun getPaymentMethodsLabel(): String =
        when (variant) {
            0 -> "Payment Methods"
            else -> "Payment Methods [Spanish]"
        }

    override fun getDeleteAccountLabel(): String =
        when (variant) {
            0 -> "Delete My Account"
            else -> "Delete My Account [Spanish]"
        }

    override fun getFromLabel(): String =
        when (variant) {
            0 -> "From"
            else -> "From [Spanish]"
        }

    override fun getLinkSuffix(): String =
        when (variant) {
            // The leading space is part of the value, so the result can be appended straight after
            // another label, as in "Terms" + " Link".
            0 -> " Link"
            else -> " Link [Spanish]"
        }

    override fun getEarnPointsDescription(): String =
        when (variant) {
            // In the else branch the suffix follows the period with no space, unlike the other
            // texts that put a space before it.
            0 -> "Earn points to redeem for FREE products, plus unlock exclusive content just for members."
            else -> "Earn points to redeem for FREE products, plus unlock exclusive content just for members.[Spanish]"
        }

    override fun getUnavailableForShippingLabel(): String =
        when (variant) {
            0 -> "Unavailable for shipping"
            else -> "Unavailable for shipping [Spanish]"
        }

    override fun getScanCardAtRegisterHint(): String =
        when (variant) {
            0 -> "Scan this card at the register to earn points toward a reward!"
            else -> "Scan this card at the register to earn points toward a reward! [Spanish]"
        }

    /**
     * Here 0 returns KEYED_1 and any other value returns KEYED_11, both shared companion
     * instances.
     */
    override fun getPanelStyle(): ViewStyle =
        when (variant) {
            0 -> KEYED_1
            else -> KEYED_11
        }

    override fun getOffersConsentDisclosure(): String =
        when (variant) {
            // This text holds three tagged spans and a blank line made by two newlines. The else
            // branch has no space between "Have questions?" and the <contactTag> opening tag, so
            // the two branches are not identical apart from the suffix.
            0 -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions? <contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>."
            else -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions?<contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>. [Spanish]"
        }
}
