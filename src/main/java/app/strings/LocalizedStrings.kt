/*
 * Supplies the app's display strings, plus a few formatter and style objects, by implementing
 * StringCatalog, and picks one of two texts in each member from the languageCode given to the
 * constructor. Each override is a stateless when on languageCode: the 0 branch holds the base
 * text, and the other branch most often repeats it with a bracketed tag. Some members return real
 * translations, some return identical text in both branches, and some just call another member.
 * The companion object builds two shared instances and a set of function objects once, and the
 * style and formatter members hand back those stored objects instead of building new ones. No
 * member changes state, since languageCode is a val and nothing else is stored per instance.
 */
package app.strings

import english.EnglishTextFormat
import format.FormatLambda
import app.functions.NumberFormatter
import java.util.Locale

// English and Spanish text for the app's labels and messages.
// A languageCode of 0 selects English; any other value selects Spanish.
class LocalizedStrings(@JvmField val languageCode: Int) : StringCatalog {

    /**
     * Holds values that are built once, when the companion is first initialized: the two language
     * instances and function objects whose constructor arguments are opaque integers. Members
     * further down return these stored references, so for a given languageCode a caller gets the
     * same reference on every call.
     */
    companion object {
        @JvmField
        val ENGLISH = LocalizedStrings(0)

        /**
         * Shared instance with languageCode 1. Every nonzero code selects the same else branches,
         * so 1 is just one of many equivalent values.
         */
        @JvmField
        val SPANISH = LocalizedStrings(1)
    
        /**
         * textSource returns this field for languageCode 0. KEYED_2 further down is built with the
         * same argument but through a separate call, so the two fields need not point to one
         * object.
         */
        @JvmField
        val BUTTON_STYLE = StringsLambda(2)
        /**
         * formatSource returns this field for languageCode 0. INDEXED_22_6 repeats the same
         * construction in a separate call.
         */
        @JvmField
        val INDEXED_22 = FormatLambda(22)
        /**
         * textSource returns this field for any nonzero languageCode. KEYED_12_8 further down
         * repeats the construction.
         */
        @JvmField
        val KEYED_12 = StringsLambda(12)
        /**
         * formatSource returns this field for any nonzero languageCode. INDEXED_27_8 repeats the
         * construction.
         */
        @JvmField
        val INDEXED_27 = FormatLambda(27)
    
		/**
		 * The explicit type Function1<Any?, Any?> lets secondaryTextFormat return this value under
		 * that type without a cast. The object on the right must therefore implement that function
		 * type, or the declaration would not compile.
		 */
		@JvmField
		val ENGLISH_SECONDARY_TEXT_FORMAT: Function1<Any?, Any?> = EnglishTextFormat(24)
		/**
		 * textFormat returns this field for languageCode 0. It is typed as Function1<Any?, Any?>
		 * even though a StringsLambda builds it, so callers can invoke it directly on any
		 * argument.
		 */
		@JvmField
		val ENGLISH_TEXT_FORMAT: Function1<Any?, Any?> = StringsLambda(0)
		/**
		 * secondaryTextFormat returns this field for any nonzero languageCode. HEADING_STYLE and
		 * KEYED_4 are built from the same argument through separate calls.
		 */
		@JvmField
		val SPANISH_SECONDARY_TEXT_FORMAT: Function1<Any?, Any?> = StringsLambda(4)
		/**
		 * textFormat returns this field for any nonzero languageCode. It pairs with
		 * ENGLISH_TEXT_FORMAT through the same switch.
		 */
		@JvmField
		val SPANISH_TEXT_FORMAT: Function1<Any?, Any?> = StringsLambda(10)
	
        /**
         * No type is declared, so the static type is inferred from the constructor as
         * EnglishTextFormat rather than a function type.
         */
        @JvmField
        val ENGLISH_SECONDARY_FORMAT = EnglishTextFormat(25)
        /**
         * primaryTextFormat returns this field for languageCode 0 and widens it to Function1<Any?,
         * Any?>. That return compiles only because EnglishTextFormat is a subtype of that function
         * type.
         */
        @JvmField
        val ENGLISH_PRIMARY_FORMAT = EnglishTextFormat(28)
        /**
         * The static type is StringsLambda, inferred from the constructor, because no type is
         * declared.
         */
        @JvmField
        val SPANISH_SECONDARY_FORMAT = StringsLambda(5)
        /**
         * primaryTextFormat returns this field for any nonzero languageCode.
         */
        @JvmField
        val SPANISH_PRIMARY_FORMAT = StringsLambda(8)
    
        /** Used for English-like strings. */
        val ENTRY_23 = EnglishTextFormat(23)
        val ENTRY_24 = EnglishTextFormat(24)
        val KEYED_2 = StringsLambda(2)
        val ENTRY_25 = EnglishTextFormat(25)
        val THEMED_22 = EnglishTextFormat(22)
        /**
         * getPrimaryStyle returns this field for languageCode 0.
         */
        val THEMED_23 = EnglishTextFormat(23)
        /**
         * getTitleStyleRef returns this field for languageCode 0, despite the name.
         */
        val MESSAGE_3 = StringsLambda(3)
        /**
         * getPanelStyle returns this field for languageCode 0.
         */
        val KEYED_1 = StringsLambda(1)
        /**
         * getPrimaryStyle returns this field for any nonzero languageCode.
         */
        val KEYED_3 = StringsLambda(3)
        /**
         * getTitleStyleRef returns this field for any nonzero languageCode, even though the 0
         * branch uses MESSAGE_3.
         */
        val HEADING_STYLE = StringsLambda(4)
        /**
         * getPanelStyle returns this field for any nonzero languageCode.
         */
        val KEYED_11 = StringsLambda(11)
    
        /**
         * styleProvider returns this field for languageCode 0. It is a FormatLambda, so it has the
         * same class as the Function2 values that formatSource returns.
         */
        @JvmField
        val BODY_STYLE = FormatLambda(23)
        @JvmField
        val FORMATTED_23 = EnglishTextFormat(23)
        /**
         * A second construction with the same argument as INDEXED_22, stored in its own field.
         */
        @JvmField
        val INDEXED_22_6 = FormatLambda(22)
        @JvmField
        val FORMATTED_24 = EnglishTextFormat(24)
        /**
         * styleSelector returns this field for languageCode 0.
         */
        @JvmField
        val FORMATTED_26 = EnglishTextFormat(26)
        @JvmField
        val ENGLISH_LABEL_STYLE = EnglishTextFormat(28)
        /**
         * styleProvider returns this field for any nonzero languageCode.
         */
        @JvmField
        val INDEXED_26 = FormatLambda(26)
        /**
         * styleSelector returns this field for any nonzero languageCode.
         */
        @JvmField
        val KEYED_6 = StringsLambda(6)
    
        @JvmField
        val TEXT_FORMAT_ENGLISH = FormatLambda(25)
        /**
         * offerFormat returns this field for languageCode 0.
         */
        @JvmField
        val OFFER_FORMAT_ENGLISH = EnglishTextFormat(29)
        /**
         * Built with the same argument as ENGLISH_TEXT_FORMAT but without its declared function
         * type, so its static type is StringsLambda.
         */
        @JvmField
        val HEX2_LAMBDA = StringsLambda(0)
        @JvmField
        val HEX2_LAMBDA_ALT = StringsLambda(1)
        /**
         * Only the Spanish instance is kept here. Callers wanting English build
         * LocalizedStrings(0) themselves, since any nonzero languageCode falls to the Spanish branch.
         */
        @JvmField
        val SERVICE_DEFINITIONS = FormatLambda(26)
        @JvmField
        val TEXT_FORMAT_SPANISH = FormatLambda(29)
        /**
         * offerFormat returns this field for any nonzero languageCode.
         */
        @JvmField
        val OFFER_FORMAT_SPANISH = StringsLambda(9)
    
        val CAPTION_STYLE = FormatLambda(24)
        /**
         * textFormatter returns this field for languageCode 0.
         */
        val FORMATTED_22 = EnglishTextFormat(22)
        /**
         * captionStyle returns this field for any nonzero languageCode.
         */
        val INDEXED_28 = FormatLambda(28)
        /**
         * The Spanish formatters are StringsLambda's, in this package.
         */
        val KEYED_12_8 = StringsLambda(12)
        val INDEXED_29 = FormatLambda(29)
        /**
         * textFormatter returns this field for any nonzero languageCode.
         */
        val KEYED_13 = StringsLambda(13)
        val INDEXED_27_8 = FormatLambda(27)
        val KEYED_4 = StringsLambda(4)
    }


    /**
     * Matches languageCode against the literal 0 only. The else branch returns the 0 text followed
     * by one space and the bracketed tag, and most members below use that same layout, so each new
     * member needs both literals written by hand.
     */
    override fun addAnotherPersonLabel(): String =
         when (languageCode) {
            0 -> "Add another person"
            else -> "Add another person [Spanish]"
        }

    /**
     * The result is a string literal, so every call returns equal text and builds nothing;
     * addNewAddressLabel and addShippingAddress are separate members with different words.
     */
    override fun addAddressLabel(): String =
         when (languageCode) {
            0 -> "Add an address"
            else -> "Add an address [Spanish]"
        }

    override fun addNewAddressLabel(): String =
         when (languageCode) {
            0 -> "Add new address"
            else -> "Add new address [Spanish]"
        }

    /**
     * The sentence ends on a word with no final period, so the tag in the else branch comes
     * straight after that word and one space.
     */
    override fun locationDisabledMessage(): String =
         when (languageCode) {
            0 -> "Location services for your device have been disabled. Please visit your settings to enable"
            else -> "Location services for your device have been disabled. Please visit your settings to enable [Spanish]"
        }

    /**
     * The percent sign is literal text. No format call runs here, so it prints as written and
     * needs no escaping.
     */
    override fun regularPriceOfferMessage(): String =
         when (languageCode) {
            0 -> "Get 25% off regular price products"
            else -> "Get 25% off regular price products [Spanish]"
        }

    /**
     * The exclamation mark stays before the tag in the else branch, so the tag is the last part of
     * the string.
     */
    override fun redeemLabel(): String =
         when (languageCode) {
            0 -> "Redeem!"
            else -> "Redeem! [Spanish]"
        }

    /**
     * getRedeemOnlineLabel further down returns the same two strings from its own literals. The
     * two members are not linked, so editing one leaves the other unchanged.
     */
    override fun redeemOnlineLabel(): String =
         when (languageCode) {
            0 -> "Redeem Online"
            else -> "Redeem Online [Spanish]"
        }

    override fun giftCardsSignInMessage(): String =
         when (languageCode) {
            0 -> "Sign in or sign up for Rewards to manage your gift cards and get them ready for your next shopping trip."
            else -> "Sign in or sign up for Rewards to manage your gift cards and get them ready for your next shopping trip. [Spanish]"
        }

    override fun whatToExpectLabel(): String =
         when (languageCode) {
            0 -> "What to expect"
            else -> "What to expect [Spanish]"
        }

    /**
     * helloLabel, hello and helloGreeting are separate members that return different texts; they
     * differ in punctuation and wording, so pick by the exact text needed.
     */
    override fun helloLabel(): String =
         when (languageCode) {
            0 -> "Hello"
            else -> "Hello [Spanish]"
        }

    /**
     * myRewardsCard and myRewardsTabLabel return other variants of this phrase, each from its own
     * literal.
     */
    override fun myRewardsLabel(): String =
         when (languageCode) {
            0 -> "My Rewards"
            else -> "My Rewards [Spanish]"
        }

    /**
     * The Int is inserted in plain decimal with no digit grouping: 1500 gives "1500 POINTS
     * EARNED". A negative value keeps its minus sign, and the else branch appends the tag after
     * EARNED.
     */
    override fun pointsEarnedLabel(points: Int): String =
        when (languageCode) {
            0 -> "$points POINTS EARNED"
            else -> "$points POINTS EARNED [Spanish]"
        }

    /**
     * The text is lower-case and ends in an exclamation mark. activated further down returns this
     * method's result, so an edit here changes both.
     */
    override fun activatedLabel(): String =
         when (languageCode) {
            0 -> "activated!"
            else -> "activated! [Spanish]"
        }

    /**
     * The leading asterisk is literal text, not markup, and it appears in both branches.
     */
    override fun exclusionsNoteLabel(): String =
         when (languageCode) {
            0 -> "*Exclusions apply; learn more"
            else -> "*Exclusions apply; learn more [Spanish]"
        }

    /**
     * The limits 10 and 50 are only text. Nothing in this method or class checks a password's
     * length.
     */
    override fun passwordRequirementsMessage(): String =
         when (languageCode) {
            0 -> "At least 10 & no more than 50 characters"
            else -> "At least 10 & no more than 50 characters [Spanish]"
        }

    override fun bagErrorMessage(): String =
         when (languageCode) {
            0 -> "We're having trouble with your bag"
            else -> "We're having trouble with your bag [Spanish]"
        }

    override fun enableLocationMessage(): String =
         when (languageCode) {
            0 -> "Turn on location services"
            else -> "Turn on location services [Spanish]"
        }

    /**
     * deliverySwitchedToPickup is the matching message for the opposite switch and follows the
     * same two-branch layout.
     */
    override fun deliverySwitchedToShippingMessage(): String =
         when (languageCode) {
            0 -> "Delivery method switched to Shipping"
            else -> "Delivery method switched to Shipping [Spanish]"
        }

    /**
     * The text is upper case in both branches; only the tag keeps mixed case.
     */
    override fun addToWalletLabel(): String =
         when (languageCode) {
            0 -> "ADD TO WALLET"
            else -> "ADD TO WALLET [Spanish]"
        }

    /**
     * recipient is inserted unchanged after "To: ". An empty recipient leaves "To: " with its
     * trailing space, and in the else branch it leaves "To:  [Spanish]" with two spaces.
     */
    override fun recipientLabel(recipient: String): String =
        when (languageCode) {
            0 -> "To: $recipient"
            else -> "To: $recipient [Spanish]"
        }

    override fun giftCardsUnavailableMessage(): String =
         when (languageCode) {
            0 -> "Gift cards aren’t available in the app (yet)"
            else -> "Gift cards aren’t available in the app (yet) [Spanish]"
        }

    override fun specialOfferLabel(): String =
         when (languageCode) {
            0 -> "Special Offer"
            else -> "Special Offer [Spanish]"
        }

    override fun walletLabel(): String =
         when (languageCode) {
            0 -> "WALLET"
            else -> "WALLET [Spanish]"
        }

    /**
     * The retry tags are plain characters in the returned text. Nothing in this class reads them,
     * so renaming a tag changes only the string that callers receive.
     */
    override fun rewardsLoadErrorMessage(): String =
         when (languageCode) {
            0 -> "Rewards failed to load. <retry>Tap to retry</retry>"
            else -> "Rewards failed to load. <retry>Tap to retry</retry> [Spanish]"
        }

    override fun letUsHelpLabel(): String =
         when (languageCode) {
            0 -> "Let us help!"
            else -> "Let us help! [Spanish]"
        }

    /**
     * This is the plural label. address and getAddressLabel return the singular, each from its own
     * literal.
     */
    override fun addressesLabel(): String =
         when (languageCode) {
            0 -> "Addresses"
            else -> "Addresses [Spanish]"
        }

    override fun signInReminderMessage(): String =
         when (languageCode) {
            0 -> "Remember to sign in to your My Sample Store account!"
            else -> "Remember to sign in to your My Sample Store account! [Spanish]"
        }

    override fun emailWhenEligibleMessage(): String =
         when (languageCode) {
            0 -> "You’ll get an email when you’re eligible to join."
            else -> "You’ll get an email when you’re eligible to join. [Spanish]"
        }

    /**
     * location goes in verbatim before the tag. An empty location leaves "near " with a trailing
     * space in the 0 branch, and noStoresNearby gives the fixed form that ends in "you".
     */
    override fun noStoresNearMessage(location: String): String =
        when (languageCode) {
            0 -> "Sorry, we couldn’t find any stores near $location"
            else -> "Sorry, we couldn’t find any stores near $location [Spanish]"
        }

    override fun nevermindLabel(): String =
         when (languageCode) {
            0 -> "Nevermind"
            else -> "Nevermind [Spanish]"
        }

    override fun finishProfileMessage(): String =
         when (languageCode) {
            0 -> "Just a few more details before you’re officially in!"
            else -> "Just a few more details before you’re officially in! [Spanish]"
        }

    override fun topGiftLabel(): String =
         when (languageCode) {
            0 -> "Top Gift"
            else -> "Top Gift [Spanish]"
        }

    /**
     * This differs from switchAllToPickup further down, which writes pickup without a hyphen and
     * returns the same text in both branches.
     */
    override fun switchAllToPickUpLabel(): String =
         when (languageCode) {
            0 -> "Switch all to pick-up"
            else -> "Switch all to pick-up [Spanish]"
        }

    override fun createAccountPromptMessage(): String =
         when (languageCode) {
            0 -> "Give us a few details about yourself to create your account."
            else -> "Give us a few details about yourself to create your account. [Spanish]"
        }

    override fun walletRedeemInstructions(): String =
         when (languageCode) {
            0 -> "After you scan your Rewards Card at the register, scan the reward you wish to redeem. Your rewards are always stored in the Wallet!"
            else -> "After you scan your Rewards Card at the register, scan the reward you wish to redeem. Your rewards are always stored in the Wallet! [Spanish]"
        }

    override fun scentScriptionHelpMessage(): String =
         when (languageCode) {
            0 -> "Find your favorite eligible items and select Scent-Scription for delivery. You can do this from the product page or in your bag."
            else -> "Find your favorite eligible items and select Scent-Scription for delivery. You can do this from the product page or in your bag. [Spanish]"
        }

    /**
     * Written with an expression body on the same line as when; the branch selection is the same
     * as in the block-formatted members above.
     */
    override fun screenTitle(): String = when (languageCode) {
        0 -> "Debug Menu"
        else -> "Debug Menu [Spanish]"
    }

    override fun screenSubtitle(): String = when (languageCode) {
        0 -> "Developer tools"
        else -> "Developer tools [Spanish]"
    }

    /**
     * The apostrophe is a plain ASCII quote, which needs no escape inside a double-quoted Kotlin
     * string.
     */
    override fun screenDescription(): String = when (languageCode) {
        0 -> "Tools for trying the app's services in this build."
        else -> "Tools for trying the app's services in this build. [Spanish]"
    }

    override fun actionLabel(): String = when (languageCode) {
        0 -> "Continue"
        else -> "Continue [Spanish]"
    }

    override fun debugButtonLabel(): String = when (languageCode) {
        0 -> "Debug"
        else -> "Debug [Spanish]"
    }

    override fun outlinedButtonLabel(): String = when (languageCode) {
        0 -> "Outlined Button"
        else -> "Outlined Button [Spanish]"
    }

    override fun couponIconDescription(): String = when (languageCode) {
        0 -> "Coupon message icon"
        else -> "Coupon message icon [Spanish]"
    }

    override fun storeOffBannerText(): String = when (languageCode) {
        0 -> "Pickup in store is not available at this store right now"
        else -> "Pickup in store is not available at this store right now [Spanish]"
    }

    /**
     * The text is lower case. close returns the single word in lower case, and closeButton and
     * closeLabel give capitalized forms that are the same in both branches.
     */
    override fun closeButtonDescription(): String =
         when (languageCode) {
            0 -> "close button"
            else -> "close button [Spanish]"
        }

    override fun offerActivatedLabel(): String =
         when (languageCode) {
            0 -> "Offer activated"
            else -> "Offer activated [Spanish]"
        }

    override fun lastNameLabel(): String =
         when (languageCode) {
            0 -> "Last name"
            else -> "Last name [Spanish]"
        }

    /**
     * reviewsTitle and noReviews are separate members with their own text.
     */
    override fun reviewsLabel(): String =
         when (languageCode) {
            0 -> "Reviews"
            else -> "Reviews [Spanish]"
        }

    override fun usageLabel(): String =
         when (languageCode) {
            0 -> "Usage"
            else -> "Usage [Spanish]"
        }

    /**
     * plpHeaderUpperAsset is the paired description for the other header image and uses the same
     * layout.
     */
    override fun plpHeaderAssetDescription(): String =
         when (languageCode) {
            0 -> "PLP Header Lower Asset"
            else -> "PLP Header Lower Asset [Spanish]"
        }

    /**
     * A dollar sign followed by a digit does not start a Kotlin template, so the amount prints as
     * written. A dollar sign followed by a letter or a brace would be read as a template.
     */
    override fun scentScriptionOfferMessage(): String =
         when (languageCode) {
            0 -> "25% off regular price and free shipping with $20 of Scent-Scription products"
            else -> "25% off regular price and free shipping with $20 of Scent-Scription products [Spanish]"
        }

    /**
     * The text is all capitals. addGiftCard and addGiftCard2 give sentence-case variants, each
     * from its own literal.
     */
    override fun addGiftCardLabel(): String =
         when (languageCode) {
            0 -> "ADD A GIFT CARD"
            else -> "ADD A GIFT CARD [Spanish]"
        }

    override fun expiredPromoMessage(): String =
         when (languageCode) {
            0 -> "Sorry! An expired promotion code has been removed from your bag."
            else -> "Sorry! An expired promotion code has been removed from your bag. [Spanish]"
        }

    /**
     * Both dollar amounts are followed by digits, so neither starts a string template and the text
     * prints unchanged.
     */
    override fun joinRewardsOfferMessage(): String =
         when (languageCode) {
            0 -> "Join Rewards to get $10 off a $30 purchase"
            else -> "Join Rewards to get $10 off a $30 purchase [Spanish]"
        }

    /**
     * This returns the label alone. orderNumber(textId) further down builds "Order #: " followed
     * by the id.
     */
    override fun orderNumberLabel(): String =
         when (languageCode) {
            0 -> "Order no:"
            else -> "Order no: [Spanish]"
        }

    /**
     * createAccount, createAccountLabel2 and createYourAccount are separate members with other
     * wording.
     */
    override fun createAccountLabel(): String =
         when (languageCode) {
            0 -> "Create an Account"
            else -> "Create an Account [Spanish]"
        }

    override fun checkGiftCardBalanceLabel(): String =
         when (languageCode) {
            0 -> "Check Gift Card Balance"
            else -> "Check Gift Card Balance [Spanish]"
        }

    /**
     * The text ends in a colon, so in the else branch the tag follows the colon after one space.
     */
    override fun tapHeartRetryLabel(): String =
         when (languageCode) {
            0 -> "Tap the heart to retry:"
            else -> "Tap the heart to retry: [Spanish]"
        }

    override fun brandName(): String =
         when (languageCode) {
            0 -> "Sample Store"
            else -> "Sample Store Logo [Spanish]"
        }

    override fun outOfStockMessage(): String =
         when (languageCode) {
            0 -> "Sorry! This item is out of stock online and unavailable for pickup at all nearby stores."
            else -> "Sorry! This item is out of stock online and unavailable for pickup at all nearby stores. [Spanish]"
        }

    override fun retryErrorMessage(): String =
         when (languageCode) {
            0 -> "Something went wrong, please try again."
            else -> "Something went wrong, please try again. [Spanish]"
        }

    /**
     * The \n in the middle splits the message into two lines. The space before it stays at the end
     * of the first line.
     */
    override fun orderPlacedMessage(): String =
         when (languageCode) {
            0 -> "Your order has \nbeen placed!"
            else -> "Your order has \nbeen placed! [Spanish]"
        }

    /**
     * The text is upper case; getDismissButtonLabel and dismissButtonLabel give the longer button
     * descriptions.
     */
    override fun dismissLabel(): String =
         when (languageCode) {
            0 -> "DISMISS"
            else -> "DISMISS [Spanish]"
        }

    override fun loadPageErrorMessage(): String =
         when (languageCode) {
            0 -> "We’re having trouble loading this page."
            else -> "We’re having trouble loading this page. [Spanish]"
        }

    /**
     * The parentheses are part of the text, and the else branch puts the tag outside them.
     */
    override fun optionalLabel(): String =
         when (languageCode) {
            0 -> "(Optional)"
            else -> "(Optional) [Spanish]"
        }

    override fun awardBadgeLabel(): String =
         when (languageCode) {
            0 -> "Award Winner Best Of Beauty"
            else -> "Award Winner Best Of Beauty [Spanish]"
        }

    override fun savedForLaterLabel(): String =
         when (languageCode) {
            0 -> "Your Saved For Later"
            else -> "Your Saved For Later [Spanish]"
        }

    override fun chooseAddressMessage(): String =
         when (languageCode) {
            0 -> "Please choose from the addresses below so that we can correctly deliver your order."
            else -> "Please choose from the addresses below so that we can correctly deliver your order. [Spanish]"
        }

    /**
     * tapToMuteLabel and tapToUnmute are the related media labels and use the same two-branch
     * layout.
     */
    override fun tapToPauseLabel(): String =
         when (languageCode) {
            0 -> "Tap to pause"
            else -> "Tap to pause [Spanish]"
        }

    override fun selectStateMessage(): String =
         when (languageCode) {
            0 -> "Please select state"
            else -> "Please select state [Spanish]"
        }

    override fun featuredReviewLabel(): String =
         when (languageCode) {
            0 -> "Featured Review"
            else -> "Featured Review [Spanish]"
        }

    /**
     * The text stops at "balance" with no question mark. negativeBalanceFaq and
     * getWhyIsBalanceNegative return the full question.
     */
    override fun balanceExplanationLabel(): String =
         when (languageCode) {
            0 -> "Why is my balance"
            else -> "Why is my balance [Spanish]"
        }

    /**
     * The count is part of the literal and no parameter is taken, so the text is the same on every
     * call.
     */
    override fun cartCountLabel(): String =
         when (languageCode) {
            0 -> "In 2763 carts"
            else -> "In 2763 carts [Spanish]"
        }

    override fun dealLabel(): String =
         when (languageCode) {
            0 -> "Deal"
            else -> "Deal [Spanish]"
        }

    /**
     * ZIP is in capitals here. zipLabel and zipCodeLabel use other casings, each in its own
     * literal.
     */
    override fun searchByZipLabel(): String =
         when (languageCode) {
            0 -> "Search by ZIP"
            else -> "Search by ZIP [Spanish]"
        }

    override fun onlinePreviewLabel(): String =
         when (languageCode) {
            0 -> "Online Preview"
            else -> "Oline Preview [Spanish]"
        }

    override fun somethingWentWrongMessage(): String =
         when (languageCode) {
            0 -> "We're sorry, something went wrong."
            else -> "We’re sorry, something went wrong. [Spanish]"
        }

    override fun scentScriptionUnavailableMessage(): String =
         when (languageCode) {
            0 -> "Not available for Scent-Scription products"
            else -> "Not available for Scent-Scription products [Spanish]"
        }

    /**
     * The \n after the colon puts the second phrase on a new line; in the else branch the tag
     * follows that second line.
     */
    override fun subscribeAndSaveMessage(): String =
         when (languageCode) {
            0 -> "Scent-Scription:\nSubscribe and Save"
            else -> "Scent-Scription:\nSubscribe and Save [Spanish]"
        }

    /**
     * This uses + instead of a template. total goes first and no currency sign is added, so
     * "12.00" gives "12.00 total". orderTotalLabel(String?) puts a dollar sign in front instead.
     */
    override fun cartTotalLabel(total: String): String =
        when (languageCode) {
            0 -> total + " total"
            else -> total + " total [Spanish]"
        }

    /**
     * count 1 gives "See 1 result". Any other value, 0 and negatives included, takes the plural,
     * so 0 gives "See 0 results". In the else branch the tag is part of the chosen word, so it
     * still ends the string, and + on a String calls toString on count.
     */
    override fun resultsCountLabel(count: Int): String =
        when (languageCode) {
            0 -> "See " + count + " " + (if (count == 1) "result" else "results")
            else -> "See " + count + " " + (if (count == 1) "result [Spanish]" else "results [Spanish]")
        }

    /**
     * In the else branch the tag follows the final period with no space between them.
     */
    override fun recipientPromptMessage(): String =
         when (languageCode) {
            0 -> "Who’s the lucky recipient? Put their name here."
            else -> "Who’s the lucky recipient? Put their name here.[Spanish]"
        }

    /**
     * In the 0 branch count goes inside the yesTag span after "Yes ", so 3 gives "<yesTag>Yes
     * 3</yesTag>".
     */
    override fun formatYesLabel(count: Int): String =
        when (languageCode) {
            0 -> "<yesTag>Yes $count</yesTag>"
            else -> "<yesTag>Yes$count </yesTag> [Spanish]"
        }

    override fun rewardAppliedLabel(): String =
         when (languageCode) {
            0 -> "Reward applied"
            else -> "Reward applied [Spanish]"
        }

    override fun toolTipButtonDescription(): String =
         when (languageCode) {
            0 -> "Tool Tip Button"
            else -> "Tool Tip Button [Spanish]"
        }

    /**
     * signIn and signInLabel return the two-word form; this member returns the single word.
     */
    override fun loginLabel(): String =
         when (languageCode) {
            0 -> "Login"
            else -> "Login [Spanish]"
        }

    override fun saveFavesLabel(): String =
         when (languageCode) {
            0 -> "Save Your Faves"
            else -> "Save Your Faves [Spanish]"
        }

    override fun paymentUpdatedMessage(): String =
         when (languageCode) {
            0 -> "Payment method updated"
            else -> "Payment method updated [Spanish]"
        }

    override fun reenrollMessage(): String =
         when (languageCode) {
            0 -> "It looks like you cancelled your Rewards account. Don’t worry! Just log in to re-enroll in the Rewards program."
            else -> "It looks like you cancelled your Rewards account. Don’t worry! Just log in to re-enroll in the Rewards program. [Spanish]"
        }

    override fun loyaltyCardInstructions(): String =
         when (languageCode) {
            0 -> "Show your Loyalty ID Card to the store associate, then scan the barcode below."
            else -> "Show your Loyalty ID Card to the store associate, then scan the barcode below. [Spanish]"
        }

    /**
     * switchAllToShipping further down returns the same words from its own literal but adds no tag
     * in either branch.
     */
    override fun switchAllToShippingLabel(): String =
         when (languageCode) {
            0 -> "Switch all to shipping"
            else -> "Switch all to shipping [Spanish]"
        }

    /**
     * mostHelpfulCriticalReview is the counterpart label and has the same layout.
     */
    override fun mostHelpfulReviewLabel(): String =
         when (languageCode) {
            0 -> "Most Helpful Favorable Review"
            else -> "Most Helpful Favorable Review [Spanish]"
        }

    /**
     * estimate goes after " - " exactly as given, so "Free" gives "Estimated Shipping - Free". Any
     * formatting is up to the caller.
     */
    override fun estimatedShippingLabel(estimate: String): String =
        when (languageCode) {
            0 -> "Estimated Shipping - $estimate"
            else -> "Estimated Shipping - $estimate [Spanish]"
        }

    override fun noPromotionsMessage(): String =
         when (languageCode) {
            0 -> "No available promotions at this time"
            else -> "No available promotions at this time [Spanish]"
        }

    /**
     * noItemsForShipping is the matching message for the shipping list.
     */
    override fun noPickupItemsMessage(): String =
         when (languageCode) {
            0 -> "You have no items selected for pickup"
            else -> "You have no items selected for pickup [Spanish]"
        }

    /**
     * resetPasswordTitle and resetMyPasswordLabel are separate members with other capitalization
     * and wording.
     */
    override fun resetPasswordLabel(): String =
         when (languageCode) {
            0 -> "Reset Password"
            else -> "Reset Password [Spanish]"
        }

    /**
     * flashOffButton is the paired label for the off state.
     */
    override fun flashButtonLabel(): String =
         when (languageCode) {
            0 -> "Flash on button"
            else -> "Flash on button [Spanish]"
        }

    override fun infoUpdatedMessage(): String =
         when (languageCode) {
            0 -> "Success! Your info has been updated."
            else -> "Success! Your info has been updated. [Spanish]"
        }

    override fun incorrectSecurityCodeMessage(): String =
         when (languageCode) {
            0 -> "Incorrect security code. Please try again."
            else -> "Incorrect security code. Please try again. [Spanish]"
        }

    /**
     * FIRST is in capitals in the literal itself; the method applies no case change.
     */
    override fun pushNotificationsPrompt(): String =
         when (languageCode) {
            0 -> "Turn on push notifications to be the FIRST to hear about new offers, sneak peeks and special members-only events!"
            else -> "Turn on push notifications to be the FIRST to hear about new offers, sneak peeks and special members-only events! [Spanish]"
        }

    /**
     * The two tagged spans use underscore names, and both spans sit in the text before the final
     * period; in the else branch the tag goes after that period.
     */
    override fun returnInstructionsMessage(): String =
         when (languageCode) {
            0 -> "For instructions on how to make a return, view our <online_purchase>Online Purchase Return FAQ</online_purchase> or our <store_purchase>Store Purchase Return FAQ</store_purchase>."
            else -> "For instructions on how to make a return, view our <online_purchase>Online Purchase Return FAQ</online_purchase> or our <store_purchase>Store Purchase Return FAQ</store_purchase>. [Spanish]"
        }

    /**
     * In the else branch the tag follows the period with no space.
     */
    override fun genericErrorMessage(): String =
         when (languageCode) {
            0 -> "Oops! Something went wrong."
            else -> "Oops! Something went wrong.[Spanish]"
        }

    override fun rewardsSignUpMessage(): String =
         when (languageCode) {
            0 -> "Sign up for Rewards to earn FREE products (up to an $18.95 value—with some exclusions*) and unlock other member perks like birthday surprises, sneak peeks and more."
            else -> "Sign up for Rewards to earn FREE products (up to $18.95 retail value) and unlock other member perks like birthday surprises, sneak peeks and more. [Spanish]"
        }

    override fun billingSameAsShippingLabel(): String =
         when (languageCode) {
            0 -> "Billing address same as shipping address"
            else -> "Billing address same as shipping address [Spanish]"
        }

    override fun accountDetailsLabel(): String =
         when (languageCode) {
            0 -> "Account Details"
            else -> "Account Details [Spanish]"
        }

    override fun activeLabel(): String =
         when (languageCode) {
            0 -> "Active"
            else -> "Active [Spanish]"
        }

    override fun completeProfileLabel(): String =
         when (languageCode) {
            0 -> "Complete Profile"
            else -> "Complete Profile [Spanish]"
        }

    override fun enterSecurityCodeMessage(): String =
         when (languageCode) {
            0 -> "Please enter a security code."
            else -> "Please enter a security code. [Spanish]"
        }

    override fun emailAddressLabel(): String =
         when (languageCode) {
            0 -> "Email Address"
            else -> "Email Address [Spanish]"
        }

    override fun notEligibleLabel(): String =
         when (languageCode) {
            0 -> "Not Eligible"
            else -> "Not Eligible [Spanish]"
        }

    override fun increaseQuantityDescription(): String =
         when (languageCode) {
            0 -> "Increase quantity"
            else -> "Increase quantity [Spanish]"
        }

    override fun offersIconDescription(): String =
         when (languageCode) {
            0 -> "Offers Icon Content Description"
            else -> "Offers Icon Content Description [Spanish]"
        }

    override fun searchHint(): String =
         when (languageCode) {
            0 -> "Search by fragrance or products..."
            else -> "Search by fragrance or products... [Spanish]"
        }

    override fun forScentScriptionLabel(): String =
         when (languageCode) {
            0 -> "For Scent-Scription"
            else -> "For Scent-Scription [Spanish]"
        }

    /**
     * This member switches to the when form without a subject and tests languageCode != 0 first.
     * That picks the same branches as when (languageCode) { 0 -> ... else -> ... }, only written
     * in reverse order.
     */
    override fun seeProgramTerms(): String = when {
        languageCode != 0 -> "SEE PROGRAM TERMS [Spanish]"
        else -> "SEE PROGRAM TERMS"
    }

    override fun placeOrder(): String = when {
        languageCode != 0 -> "Place your order [Spanish]"
        else -> "Place your order"
    }

    /**
     * This is descriptive text for an icon and has no arrow character in it.
     */
    override fun rightArrowIcon(): String = when {
        languageCode != 0 -> "Arrow pointing to the right [Spanish]"
        else -> "Arrow pointing to the right"
    }

    override fun editShippingAddress(): String = when {
        languageCode != 0 -> "Edit shipping address [Spanish]"
        else -> "Edit shipping address"
    }

    /**
     * resetPasswordLabel returns "Reset Password" from its own literal; this member adds "Your".
     */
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
        // For a nonzero languageCode the joined words are placed inside a string template. A null
        // param therefore gives the word null followed by the tag instead of a null result. The
        // transform StringsLambda(7) is created on each call here, not taken from the companion.
        languageCode != 0 -> "${
            param?.split(" ")?.joinToString(" ", transform = StringsLambda(7) as (String) -> CharSequence)
        } [Spanish]"

        else -> {
            // This branch returns null when param is null, through the safe calls. Otherwise,
            // splitting on single spaces and joining with single spaces keeps the original
            // spacing: "a  b" splits into "a", "", "b", and each piece, the empty one included,
            // goes through the transform. EnglishTextFormat(27) is built on every call and cast to
            // a String-to-CharSequence function.
            param?.split(" ")?.joinToString(" ", transform = EnglishTextFormat(27) as (String) -> CharSequence)
        }
    }

    /**
     * sortByLabel further down returns the longer form, with no tag in either branch.
     */
    override fun sort(): String = when {
        languageCode != 0 -> "Sort [Spanish]"
        else -> "Sort"
    }

    /**
     * The 8 is text only; nothing here counts or limits rewards.
     */
    override fun rewardLimitNote(): String = when {
        languageCode != 0 -> "Up to 8 rewards can be applied per order. [Spanish]"
        else -> "Up to 8 rewards can be applied per order."
    }

    /**
     * In "$$param" the first dollar sign is literal because another dollar sign follows it, and
     * $param is a template. So "24.50" gives "Checkout: $24.50", and the caller passes the number
     * without its own sign.
     */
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

    /**
     * getAddressLabel returns the same two strings from separate literals, and addressLabel calls
     * getAddressLabel, not this method.
     */
    override fun address(): String = when {
        languageCode != 0 -> "Address [Spanish]"
        else -> "Address"
    }

    /**
     * The text is upper case in both branches.
     */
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

    /**
     * Both branches build the same text, so the result does not depend on languageCode. The $id
     * template ends at the dot, so id "A1" and storeName "Main" give "A1.Main".
     */
    override fun storeKey(id: String, storeName: String): String = when {
        languageCode != 0 -> "$id.$storeName"
        else -> "$id.$storeName"
    }

    /**
     * Both branches are identical and add no tag, so code "SAVE" gives "Use code: SAVE" for every
     * languageCode.
     */
    override fun useCode(code: String): String = when {
        languageCode != 0 -> "Use code: $code"
        else -> "Use code: $code"
    }

    override fun signInOrJoin(): String = when {
        languageCode != 0 -> "Sign in or join [Spanish]"
        else -> "Sign in or join"
    }

    /**
     * endOfPage and endOfListMessage are separate members with other wording.
     */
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

    /**
     * Runs address and city through markUpWords, which uses this instance's languageCode too. For
     * a nonzero code, the address and the city each end in the tag before the outer tag is added
     * at the end. The layout is address, a newline, then city, a comma, stateCode and postalCode,
     * all inside one here span; stateCode and postalCode go in unchanged.
     */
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

    /**
     * useCurrentLocation2 returns the same words without the here tags.
     */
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

    /**
     * The text starts in lower case and has no number; pointUntilNextReward is the singular form
     * and getPointsToNextRewardLabel adds the count itself.
     */
    override fun pointsUntilNextReward(): String = when {
        languageCode != 0 -> "points until next reward [Spanish]"
        else -> "points until next reward"
    }

    /**
     * rewardTitle is the singular form, also in capitals with an exclamation mark.
     */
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

    /**
     * Returns a stored companion object as Function2 with star projections. Callers cannot invoke
     * it with arguments without first casting it to a concrete function type. languageCode 0 picks
     * INDEXED_22 and anything else picks INDEXED_27.
     */
    override fun formatSource(): Function2<*, *, *> = when {
        languageCode != 0 -> INDEXED_27
        else -> INDEXED_22
    }

    /**
     * Each dollar sign in this text is followed by a digit, so none starts a template and the
     * amounts print as written.
     */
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

    /**
     * The 2 is text only; nothing in this method limits how many cards are applied.
     */
    override fun giftCardLimitNote(): String = when {
        languageCode != 0 -> "Up to 2 Gift Cards can be applied per order. [Spanish]"
        else -> "Up to 2 Gift Cards can be applied per order."
    }

    /**
     * The same double dollar sign is at work here: the first prints literally and $costToAdd is
     * the template, so "5.00" gives "Add $5.00 more for discounted shipping".
     */
    override fun freeShippingHint(costToAdd: String): String = when {
        languageCode != 0 -> "Add $$costToAdd more for discounted shipping [Spanish]"
        else -> "Add $$costToAdd more for discounted shipping"
    }

    override fun shopNow(): String = when {
        languageCode != 0 -> "shop now [Spanish]"
        else -> "shop now"
    }

    /**
     * noStoresNearMessage(location) is the version that takes a location; this one ends in "you".
     */
    override fun noStoresNearby(): String = when {
        languageCode != 0 -> "Sorry, we couldn’t find any stores near you. [Spanish]"
        else -> "Sorry, we couldn’t find any stores near you."
    }

    /**
     * param1 is wrapped in here tags and param2 goes before "days" as given, so the caller formats
     * both. "Main" and "5" give "Head to <here>Main</here> within 5 days".
     */
    override fun headToStore(param1: String, param2: String): String = when {
        languageCode != 0 -> "Head to <here>$param1</here> within $param2 days [Spanish]"
        else -> "Head to <here>$param1</here> within $param2 days"
    }

    /**
     * Same layout as hereAddress without the here wrapper. address and city still pass through
     * markUpWords, so for a nonzero code each one carries the tag before the final one is added.
     */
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

    /**
     * isEmpty checks length only, so "" gives "Welcome!" while " " gives "Welcome  !" with two
     * spaces. In the else branch the tag sits between "Welcome" and the rest, so "Ana" gives
     * "Welcome [Spanish] Ana!".
     */
    override fun welcomeGreeting(param: String): String = when {
        languageCode != 0 -> if (param.isEmpty()) "Welcome [Spanish]!" else "Welcome [Spanish] $param!"
        else -> if (param.isEmpty()) "Welcome!" else "Welcome $param!"
    }

    /**
     * textAlertsOn is the matching label for the on state.
     */
    override fun textAlertsOff(): String = when {
        languageCode != 0 -> "Text alerts off [Spanish]"
        else -> "Text alerts off"
    }

    /**
     * This name uses a capital U. itemsForPickup(items) and the overload itemsForPickup() with no
     * parameter are different members with different text.
     */
    override fun itemsForPickUp(): String = when {
        languageCode != 0 -> "Items for pick up [Spanish]"
        else -> "Items for pick up"
    }

    override fun scanToAdd(): String = when {
        languageCode != 0 -> "Scan to add [Spanish]"
        else -> "Scan to add"
    }

    /**
     * The text ends in a colon, and in the else branch the tag comes after it.
     */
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

    /**
     * The 0 branch keeps a space before the date. In the else branch the tag is placed right
     * before the date with no space after it.
     */
    override fun validThrough(date: String): String = when {
        languageCode != 0 -> "Valid through [Spanish]$date"
        else -> "Valid through $date"
    }

    override fun lowStock(): String = when {
        languageCode != 0 -> "Low Stock [Spanish]"
        else -> "Low Stock"
    }

    /**
     * Returns a stored companion object as Function1<*, *>. Because the parameter type is
     * star-projected, callers must cast it before invoking it with a value.
     */
    override fun textSource(): Function1<*, *> = when {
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

    /**
     * The \n breaks the message after the comma, and the second line starts with "please".
     */
    override fun dataLoadError(): String = when {
        languageCode != 0 -> "There was a problem loading your data,\nplease try again. [Spanish]"
        else -> "There was a problem loading your data,\nplease try again."
    }

    /**
     * param 3 gives "For shipping (3)". getForShippingLabel returns the same words without a
     * count.
     */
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

    /**
     * The angle brackets are literal text and are built the same way as the markup tags in other
     * members; nothing here treats them specially.
     */
    override fun unknownDate(): String = when {
        languageCode != 0 -> "<unknown date> [Spanish]"
        else -> "<unknown date>"
    }

    /**
     * The \n puts the code on its own line after "Promotion Code: ". getRewardCodeInstructions has
     * a similar first sentence but no code.
     */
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

    /**
     * The spans use the numeric tag names 0 and 1. They are plain text here, and both branches
     * keep them in the same places.
     */
    override fun smsConsentText(): String = when {
        languageCode != 0 -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <0>Telephone/Messaging Terms</0> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <1>Contact Us.</1> [Spanish]"
        else -> "By checking this box and submitting this order, I consent to receive, at this number, automated SMS updates from or on behalf of Willow Crest Shop regarding the status of this order, and I agree to the <0>Telephone/Messaging Terms</0> and individual arbitration provisions therein. Message & data rates may apply. Text HELP for help and STOP to stop. Have questions? <1>Contact Us.</1>"
    }

    override fun cardholderName(): String = when {
        languageCode != 0 -> "Cardholder name [Spanish]"
        else -> "Cardholder name"
    }

    /**
     * The text ends in a colon; rewardCodeLabel and getRewardCodeInstructions are separate
     * members.
     */
    override fun rewardCodeLabel(): String = when {
        languageCode != 0 -> "Reward Code: [Spanish]"
        else -> "Reward Code:"
    }

    /**
     * The text is lower case. closeLabel and closeButton return capitalized forms with no tag.
     */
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

    /**
     * param 1 gives "1 reward". Every other value, 0 and negatives included, takes the plural, so
     * 0 gives "0 rewards".
     */
    override fun rewardCount(param: Int): String = when {
        languageCode != 0 -> if (param == 1) "$param reward [Spanish]" else "$param rewards [Spanish]"
        else -> if (param == 1) "$param reward" else "$param rewards"
    }

    override fun enableLocationServices(): String = when {
        languageCode != 0 -> "Enable Location Services [Spanish]"
        else -> "Enable Location Services"
    }

    /**
     * notAvailableAt(location) is the negative form and wraps the location in the same here tags.
     */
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

    /**
     * hmmPrompt returns the same two strings from its own literals.
     */
    override fun genericErrorTitle(): String = when {
        languageCode != 0 -> "Hmm... [Spanish]"
        else -> "Hmm..."
    }

    override fun orderSummary(): String = when {
        languageCode != 0 -> "Order summary [Spanish]"
        else -> "Order summary"
    }

    /**
     * invalidEmailError returns the same 0 text, and getInvalidEmailText returns it without the
     * final period.
     */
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

    /**
     * touchIdButton is the related label and has the same layout.
     */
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
	override fun findStores(): String =
		 when (languageCode) {
			// findStoresButton further down returns this method's result, so it follows any edit
			// made here.
			0 -> "Find Stores" // English
			else -> "Find Stores [Spanish]" // Spanish
		}

	/**
	 * This returns the same words as useCurrentLocation without the here tags around them.
	 */
	override fun useCurrentLocation2(): String =
		 when (languageCode) {
			0 -> "Use my current location" // English
			else -> "Use my current location [Spanish]" // Spanish
		}

	/**
	 * date is appended after "Est. arrival " as given. estimatedArrivalPrefix returns just the
	 * prefix, with a colon.
	 */
	override fun estimatedArrival(date: String): String = when (languageCode) {
		0 -> "Est. arrival $date" // English
		else -> "Est. arrival $date [Spanish]" // Spanish
	}

	override fun addShippingAddress(): String =
		 when (languageCode) {
			0 -> "Add new shipping address" // English
			else -> "Add new shipping address [Spanish]" // Spanish
		}

	override fun unavailableForPickup(): String =
		 when (languageCode) {
			0 -> "Unavailable for pickup" // English
			else -> "Unavailable for pickup [Spanish]" // Spanish
		}

	/**
	 * number sits between spaces inside the parentheses, so 2 gives "Switch eligible to pick-up (
	 * 2 )".
	 */
	override fun switchEligiblePickup(number: Int): String = when (languageCode) {
		0 -> "Switch eligible to pick-up ( $number )" // English
		else -> "Switch eligible to pick-up ( $number ) [Spanish]" // Spanish
	}

	override fun storeDetailsLink(): String =
		 when (languageCode) {
			0 -> "<here>Store details</here>" // English
			else -> "<here>Store details</here> [Spanish]" // Spanish
		}

	/**
	 * This follows the spacing of switchEligiblePickup: 4 gives "Switch eligible to shipping ( 4
	 * )".
	 */
	override fun switchEligibleShipping(number: Int): String = when (languageCode) {
		0 -> "Switch eligible to shipping ( $number )" // English
		else -> "Switch eligible to shipping ( $number ) [Spanish]" // Spanish
	}

	override fun mobilePhoneOptional(): String =
		 when (languageCode) {
			0 -> "Mobile phone number (optional)" // English
			else -> "Mobile phone number (optional) [Spanish]" // Spanish
		}

	/**
	 * items is a String placed before the word items, so "3" gives "3 items for pickup". The
	 * overload with no parameter further down returns fixed text with no tag.
	 */
	override fun itemsForPickup(items: String): String = when (languageCode) {
		0 -> "$items items for pickup" // English
		else -> "$items items for pickup [Spanish]" // Spanish
	}

	/**
	 * This follows the layout of itemsForPickup(items): "2" gives "2 items for shipping".
	 */
	override fun itemsForShipping(items: String): String = when (languageCode) {
		0 -> "$items items for shipping" // English
		else -> "$items items for shipping [Spanish]" // Spanish
	}

	override fun orderReadyNotice(): String =
		 when (languageCode) {
			0 -> "We will let you know when your order is ready" // English
			else -> "We will let you know when your order is ready [Spanish]" // Spanish
		}

	/**
	 * This returns a single connecting word that callers can put between other strings.
	 */
	override fun at(): String =
		 when (languageCode) {
			0 -> "at" // English
			else -> "at [Spanish]" // Spanish
		}

	/**
	 * pickupInstructions further down returns very similar sentences from its own literal; editing
	 * one does not change the other.
	 */
	override fun pickupIdNotice(): String =
		 when (languageCode) {
			0 -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup." // English
			else -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup. [Spanish]" // Spanish
		}

	/**
	 * \n\n leaves an empty line between the two paragraphs. The customer care span is plain text
	 * in this class.
	 */
	override fun accountAccessErrorMessage(): String =
		 when (languageCode) {
			0 -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase." // English
			else -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase.[Spanish]" // Spanish
		}

	/**
	 * addGiftCard and addGiftCardLabel are separate members with other wording.
	 */
	override fun addGiftCard2(): String =
		 when (languageCode) {
			0 -> "Add gift card" // English
			else -> "Add gift card [Spanish]" // Spanish
		}

	override fun yourOffers(): String =
		 when (languageCode) {
			0 -> "Your Offers" // English
			else -> "Your Offers [Spanish]" // Spanish
		}

	/**
	 * The escaped quotes \" put real quotation marks around On in the output.
	 */
	override fun cameraPermissionMessage(): String =
		 when (languageCode) {
			0 -> "Turn \"On\" your camera in your settings to use the scan feature." // English
			else -> "Turn \"On\" your camera in your settings to use the scan feature. [Spanish]" // Spanish
		}

	override fun pickUp(): String =
		 when (languageCode) {
			0 -> "Pick up" // English
			else -> "Pick up [Spanish]" // Spanish
		}

	override fun deliverySwitchedToPickup(): String =
		 when (languageCode) {
			0 -> "Delivery method switched to Pick-up" // English
			else -> "Delivery method switched to Pick-up [Spanish]" // Spanish
		}

	override fun overview(): String =
		 when (languageCode) {
			0 -> "Overview" // English
			else -> "Overview [Spanish]" // Spanish
		}

	/**
	 * nextButton further down calls this method.
	 */
	override fun next(): String =
		 when (languageCode) {
			0 -> "Next" // English
			else -> "Next [Spanish]" // Spanish
		}

	/**
	 * The dash between a and z is an en dash typed into the literal, not a hyphen.
	 */
	override fun lowercasePasswordRule(): String =
		 when (languageCode) {
			0 -> "At least one lower-case letter (a–z)" // English
			else -> "At least one lower-case letter (a–z) [Spanish]" // Spanish
		}

	override fun enterAddressPrompt(): String =
		 when (languageCode) {
			0 -> "Please enter address" // English
			else -> "Please enter address [Spanish]" // Spanish
		}

	override fun cartErrorMessage(): String =
		 when (languageCode) {
			0 -> "It looks like there's an issue with your cart, and we can't display it right now." // English
			else -> "It looks like there's an issue with your cart, and we can't display it right now. [Spanish]" // Spanish
		}

	/**
	 * recipientLabel(recipient) builds "To: " with a name; this member returns the bare word.
	 */
	override fun toLabel(): String =
		 when (languageCode) {
			0 -> "To" // English
			else -> "To [Spanish]" // Spanish
		}

	/**
	 * applyButton further down calls this method. This zero-argument member does not clash with
	 * the standard apply scope function, which takes a lambda.
	 */
	override fun apply(): String =
		 when (languageCode) {
			0 -> "Apply" // English
			else -> "Apply [Spanish]" // Spanish
		}

	override fun saveAddress(): String =
		 when (languageCode) {
			0 -> "Save address" // English
			else -> "Save address [Spanish]" // Spanish
		}

	override fun confirmationEmailNotice(): String =
		 when (languageCode) {
			0 -> "A confirmation email will be sent to:" // English
			else -> "A confirmation email will be sent to: [Spanish]" // Spanish
		}

	override fun enterNewPasswordPrompt(): String =
		 when (languageCode) {
			0 -> "Enter your new password to sign in." // English
			else -> "Enter your new password to sign in. [Spanish]" // Spanish
		}

	override fun shippingAvailable(): String =
		 when (languageCode) {
			0 -> "Shipping available" // English
			else -> "Shipping available [Spanish]" // Spanish
		}

	override fun memberSignInOrUp(): String =
		 when (languageCode) {
			0 -> "Member sign in or sign up" // English
			else -> "Member sign in or sign up [Spanish]" // Spanish
		}

	override fun almostThere(): String =
		 when (languageCode) {
			0 -> "Almost there!" // English
			else -> "Almost there! [Spanish]" // Spanish
		}

	override fun noShippingMethods(): String =
		 when (languageCode) {
			0 -> "No shipping methods available" // English
			else -> "No shipping methods available [Spanish]" // Spanish
		}

	override fun removeReward(): String =
		 when (languageCode) {
			0 -> "Remove reward" // English
			else -> "Remove reward [Spanish]" // Spanish
		}

	/**
	 * The \n has a space on each side, so the second line starts with a space.
	 */
	override fun rewardsHowItWorks(): String =
		 when (languageCode) {
			0 -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works:" // English
			else -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works: [Spanish]" // Spanish
		}

	/**
	 * countryLabel further down calls this method.
	 */
	override fun country(): String =
		 when (languageCode) {
			0 -> "Country" // English
			else -> "Country [Spanish]" // Spanish
		}

	override fun reviewPrivacyPractices(): String =
		 when (languageCode) {
			0 -> "Review our information practices" // English
			else -> "Review our information practices [Spanish]" // Spanish
		}

	override fun scanAtRegisterHint(): String =
		 when (languageCode) {
			0 -> "Scan this at the register to earn points toward rewards" // English
			else -> "Scan this at the register to earn points toward rewards [Spanish]" // Spanish
		}

	override fun haveQuestions(): String =
		 when (languageCode) {
			0 -> "Have questions?" // English
			else -> "Have questions? [Spanish]" // Spanish
		}

	override fun removeGiftCardConfirm(): String =
		 when (languageCode) {
			0 -> "Are you sure you want to remove this Gift Card?" // English
			else -> "Are you sure you want to remove this Gift Card? [Spanish]" // Spanish
		}

	override fun guestGiftCardLogo(): String =
		 when (languageCode) {
			0 -> "Logo for My Example Shop guest gift cards" // English
			else -> "Logo for My Example Shop guest gift cards [Spanish]" // Spanish
		}

	override fun loveItListTitle(): String =
		 when (languageCode) {
			0 -> "Love-It List" // English
			else -> "Love-It List [Spanish]" // Spanish
		}

	override fun resetPasswordNotice(): String =
		 when (languageCode) {
			0 -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail!" // English
			else -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail! [Spanish]" // Spanish
		}

	override fun giftCardsLabel(): String =
		 when (languageCode) {
			0 -> "Gift Cards" // English
			else -> "Gift Cards [Spanish]" // Spanish
		}

	override fun giftCard(): String =
		 when (languageCode) {
			0 -> "Gift Card" // English
			else -> "Gift Card [Spanish]" // Spanish
		}

	/**
	 * date is followed by a period and a space, then the details span. "5 days" gives "5 days.
	 * <details>See Details</details>".
	 */
	override fun dateWithDetailsLink(date: String): String = when (languageCode) {
		0 -> "$date. <details>See Details</details>" // English
		else -> "$date. <details>See Details</details> [Spanish]" // Spanish
	}

	override fun enterEmail(): String =
		 when (languageCode) {
			0 -> "Enter Email" // English
			else -> "Enter Email [Spanish]" // Spanish
		}

	override fun signInFailedMessage(): String =
		 when (languageCode) {
			0 -> "We couldn't sign you in. Please check your credentials or reset your password." // English
			else -> "We couldn't sign you in. Please check your credentials or reset your password. [Spanish]" // Spanish
		}

	override fun saveShippingAddress(): String =
		 when (languageCode) {
			0 -> "Save shipping address" // English
			else -> "Save shipping address [Spanish]" // Spanish
		}

	/**
	 * The \n splits the label after "contact", and the space before it stays on the first line.
	 */
	override fun pickupContactInfo(): String =
		 when (languageCode) {
			0 -> "Pick-up contact \ninformation" // English
			else -> "Pick-up contact \ninformation [Spanish]" // Spanish
		}

	override fun textWhenPickupReady(): String =
		 when (languageCode) {
			0 -> "Text when in-store pick up is ready" // English
			else -> "Text when in-store pick up is ready [Spanish]" // Spanish
		}

	/**
	 * The text is upper case; signIn and signInLabel give the sign-in counterpart.
	 */
	override fun signOut(): String =
		 when (languageCode) {
			0 -> "SIGN OUT" // English
			else -> "SIGN OUT [Spanish]" // Spanish
		}

	override fun month(): String =
		 when (languageCode) {
			0 -> "Month" // English
			else -> "Month [Spanish]" // Spanish
		}

	override fun onlinePointsNotice(): String =
		 when (languageCode) {
			0 -> "Points for online purchases are awarded after your order ships or is picked up from a store." // English
			else -> "Points for online purchases are awarded after your order ships or is picked up from a store. [Spanish]" // Spanish
		}

	override fun loveItListIcon(): String =
		 when (languageCode) {
			0 -> "Love-it List icon showing hearts over products" // English
			else -> "Love-it List icon showing hearts over products [Spanish]" // Spanish
		}

	override fun privacyPolicy(): String =
		 when (languageCode) {
			0 -> "Privacy Policy" // English
			else -> "Privacy Policy [Spanish]" // Spanish
		}

	override fun allItemsSwitchedToPickup(): String =
		 when (languageCode) {
			0 -> "All items switched to pick-up" // English
			else -> "All items switched to pick-up [Spanish]" // Spanish
		}

	override fun requiredFieldsError(): String =
		 when (languageCode) {
			0 -> "Please complete all required fields to save" // English
			else -> "Please complete all required fields to save [Spanish]" // Spanish
		}

	/**
	 * versionLabel(currentVersion) and appVersionLabel are separate members with their own output.
	 */
	override fun version(): String =
		 when (languageCode) {
			0 -> "Version" // English
			else -> "Version [Spanish]" // Spanish
		}

	override fun zipLabel(): String =
		 when (languageCode) {
			0 -> "Zip" // English
			else -> "Zip [Spanish]" // Spanish
		}

	override fun modernSlaveryStatement(): String =
		 when (languageCode) {
			0 -> "Modern Slavery Transparency Statement" // English
			else -> "Modern Slavery Transparency Statement [Spanish]" // Spanish
		}

	override fun giftMessage(): String =
		 when (languageCode) {
			0 -> "Gift message" // English
			else -> "Gift message [Spanish]" // Spanish
		}

	override fun forwardToPreviousPage(): String =
		 when (languageCode) {
			0 -> "Forward to previous shopping page" // English
			else -> "Forward to previous shopping page [Spanish]" // Spanish
		}

	override fun toggleButtonOn(): String =
		 when (languageCode) {
			0 -> "Toggle Button On" // English
			else -> "Toggle Button On [Spanish]" // Spanish
		}

	override fun scanBarcode(): String =
		 when (languageCode) {
			0 -> "Scan a barcode" // English
			else -> "Scan a barcode [Spanish]" // Spanish
		}

	override fun personalizeGiftCard(): String =
		 when (languageCode) {
			0 -> "Personalize your gift card" // English
			else -> "Personalize your gift card [Spanish]" // Spanish
		}

	/**
	 * In the else branch the tag comes right before the date with no space after it; the 0 branch
	 * keeps the space.
	 */
	override fun lastUpdatedDate(date: String): String = when (languageCode) {
		0 -> "Last updated $date" // English
		else -> "Last updated [Spanish]$date" // Spanish
	}

	/**
	 * imageLoadErrorMessage calls this method, so both return the two-line text split at the \n.
	 */
	override fun imageLoadError(): String =
		 when (languageCode) {
			0 -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again." // English
			else -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again. [Spanish]" // Spanish
		}

	override fun giftCardTerms(): String =
		 when (languageCode) {
			0 -> "Gift Card Terms and Conditions" // English
			else -> "Gift Card Terms and Conditions [Spanish]" // Spanish
		}

	override fun pickupReadyTime(): String =
		 when (languageCode) {
			0 -> "Typically ready in 4 hours" // English
			else -> "Typically ready in 4 hours [Spanish]" // Spanish
		}

	override fun onlineSectionDivider(): String =
		 when (languageCode) {
			0 -> "Section divider, icon showing Online" // English
			else -> "Section divider, icon showing Online [Spanish]" // Spanish
		}

	override fun emailMyLink(): String =
		 when (languageCode) {
			0 -> "Email my link" // English
			else -> "Email my link [Spanish]" // Spanish
		}

	/**
	 * The report tags wrap the whole word, and in the else branch the tag follows the closing tag.
	 */
	override fun reportLink(): String =
		 when (languageCode) {
			0 -> "<reportTag>Report</reportTag>" // English
			else -> "<reportTag>Report</reportTag> [Spanish]" // Spanish
		}

	/**
	 * hazmatProducts goes into the middle of the first sentence unchanged; an empty value leaves
	 * two spaces in its place.
	 */
	override fun hazmatShippingError(hazmatProducts: String): String = when (languageCode) {
		0 -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order." // English
		else -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order. [Spanish]" // Spanish
	}

	override fun currentLocation(): String =
		 when (languageCode) {
			0 -> "Current location" // English
			else -> "Current location [Spanish]" // Spanish
		}

	override fun easyReturns(): String =
		 when (languageCode) {
			0 -> "Returns and exchanges made easy" // English
			else -> "Returns and exchanges made easy [Spanish]" // Spanish
		}

	override fun noReviewsPrompt(): String =
		 when (languageCode) {
			0 -> "No reviews yet, write one?" // English
			else -> "No reviews yet, write one? [Spanish]" // Spanish
		}

	override fun deleteAccount(): String =
		 when (languageCode) {
			0 -> "Delete Account" // English
			else -> "Delete Account [Spanish]" // Spanish
		}

	override fun phoneNumber(): String =
		 when (languageCode) {
			0 -> "Phone number" // English
			else -> "Phone number [Spanish]" // Spanish
		}

	// Page numbers are shown one-based.
	override fun pageIndicatorDescription(selectedIndex: Int, index: Int, pageCount: Int): String = when (languageCode) {
		// selectedIndex and index are zero-based, so index 2 with pageCount 5 gives "Page 3 of 5".
		// The selected text is chosen only when the two indexes are equal; otherwise the
		// double-tap hint is added.
		0 -> if (selectedIndex == index) "Page ${index + 1} of $pageCount, selected."
		else "Page ${index + 1} of $pageCount, not selected. Double tap to activate" // English
		else -> if (selectedIndex == index) "Page ${index + 1} of $pageCount, selected. [Spanish]"
		else "Page ${index + 1} of $pageCount, not selected. Double tap to activate. [Spanish]" // Spanish
	}

	/**
	 * Returns a stored companion object typed as Function1<Any?, Any?>. Unlike textSource, callers
	 * can invoke it directly with any value.
	 */
	override fun textFormat(): Function1<Any?, Any?> =
		 when (languageCode) {
			0 -> ENGLISH_TEXT_FORMAT // English
			else -> SPANISH_TEXT_FORMAT // Spanish
		}

	override fun setStore(): String =
		 when (languageCode) {
			0 -> "Set store" // English
			else -> "Set store [Spanish]" // Spanish
		}

	/**
	 * phoneNumber goes inside the here tags unchanged; no formatting or validation happens.
	 */
	override fun phoneNumberLink(phoneNumber: String): String = when (languageCode) {
		0 -> "<here>$phoneNumber</here>" // English
		else -> "<here>$phoneNumber</here> [Spanish]" // Spanish
	}

	override fun expired(): String =
		 when (languageCode) {
			0 -> "Expired" // English
			else -> "Expired [Spanish]" // Spanish
		}

	override fun touchIdButton(): String =
		 when (languageCode) {
			0 -> "Touch id Button" // English
			else -> "Touch id Button [Spanish]" // Spanish
		}

	/**
	 * number 2 gives "<noTag>No 2</noTag>", and in the else branch the tag follows the closing
	 * markup.
	 */
	override fun numberLabel(number: Int): String = when (languageCode) {
		0 -> "<noTag>No $number</noTag>" // English
		else -> "<noTag>No $number</noTag> [Spanish]" // Spanish
	}

	/**
	 * Works like textFormat but over the two secondary companion fields.
	 */
	override fun secondaryTextFormat(): Function1<Any?, Any?> =
		 when (languageCode) {
			0 -> ENGLISH_SECONDARY_TEXT_FORMAT // English
			else -> SPANISH_SECONDARY_TEXT_FORMAT // Spanish
		}

	override fun alertIcon(): String =
		 when (languageCode) {
			0 -> "Alert Icon" // English
			else -> "Alert Icon [Spanish]" // Spanish
		}

	override fun giftCardApplied(): String =
		 when (languageCode) {
			0 -> "Gift card applied" // English
			else -> "Gift card applied [Spanish]" // Spanish
		}

	override fun pickupHoldNotice(): String =
		 when (languageCode) {
			0 -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days." // English
			else -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days. [Spanish]" // Spanish
		}

	override fun inStoreSectionDivider(): String =
		 when (languageCode) {
			0 -> "Section divider, icon showing In Store" // English
			else -> "Section divider, icon showing In Store [Spanish]" // Spanish
		}

	override fun unrecognizedProduct(): String =
		 when (languageCode) {
			0 -> "We don’t recognize that product." // English
			else -> "We don’t recognize that product. [Spanish]" // Spanish
		}

	/**
	 * distance is a Double, so its toString form is used: 2.0 prints as "2.0 mi away", and 0.1 +
	 * 0.2 as "0.30000000000000004 mi away". Round it before calling if a fixed number of digits is
	 * needed. The unit comes first in the parameter list.
	 */
	override fun distanceAway(distanceUnit: String, distance: Double): String = when (languageCode) {
		0 -> "$distance $distanceUnit away" // English
		else -> "$distance $distanceUnit away [Spanish]" // Spanish
	}

	override fun errorIcon(): String =
		 when (languageCode) {
			0 -> "Error Icon" // English
			else -> "Error Icon [Spanish]" // Spanish
		}

	override fun membershipBenefits(): String =
		 when (languageCode) {
			0 -> "Earn points to redeem for rewards, plus unlock exclusive content just for members." // English
			else -> "Earn points to redeem for rewards, plus unlock exclusive content just for members. [Spanish]" // Spanish
		}

	override fun storeLocatorButton(): String =
		 when (languageCode) {
			0 -> "Store Locator Button" // English
			else -> "Store Locator Button [Spanish]" // Spanish
		}

	override fun selectStyle(): String =
		 when (languageCode) {
			0 -> "Select a style" // English
			else -> "Select a style [Spanish]" // Spanish
		}

	override fun regionRestrictedMessage(): String =
		 when (languageCode) {
			0 -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support." // English
			else -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support. [Spanish]" // Spanish
		}

	override fun giftMessageNotice(): String =
		 when (languageCode) {
			0 -> "The message will be printed on the packing slip with no prices shown." // English
			else -> "The message will be printed on the packing slip with no prices shown. [Spanish]" // Spanish
		}

	/**
	 * location is wrapped in here tags; availableAtLocation is the positive form.
	 */
	override fun notAvailableAt(location: String): String = when (languageCode) {
		0 -> "Not available at <here>$location</here>" // English
		else -> "Not available at <here>$location</here> [Spanish]" // Spanish
	}

	override fun online(): String =
		 when (languageCode) {
			0 -> "Online" // English
			else -> "Online [Spanish]" // Spanish
		}

	override fun noMessage(): String =
		 when (languageCode) {
			0 -> "No Message" // English
			else -> "No Message [Spanish]" // Spanish
		}

	/**
	 * distance and distanceUnit are joined with no space, so "2.5" and "mi" give "Distance 2.5mi".
	 * formatStoreDistance builds its text on this result.
	 */
	override fun distanceLabel(distance: String, distanceUnit: String): String = when (languageCode) {
		0 -> "Distance $distance$distanceUnit" // English
		else -> "Distance $distance$distanceUnit [Spanish]" // Spanish
	}

	/**
	 * In the else branch the tag comes right before the date with no space, matching
	 * lastUpdatedDate.
	 */
	override fun noRewardsLastUpdated(date: String): String = when (languageCode) {
		0 -> "You currently have no Rewards available. Last updated $date" // English
		else -> "You currently have no Rewards available. Last updated [Spanish]$date" // Spanish
	}

	override fun contentLoadFailed(): String =
		 when (languageCode) {
			0 -> "Content failed to load." // English
			else -> "Content failed to load. [Spanish]" // Spanish
		}

    override fun recipientEmailLabel(): String =
         when (languageCode) {
            0 -> "Recipient's Email"
            else -> "Recipient's Email [Spanish]"
        }

    /**
     * Both branches return the same text, so languageCode has no effect. days is a Long printed in
     * full, so 3 gives "3 days ago".
     */
    override fun formatDaysAgo(days: Long): String = when (languageCode) {
        0 -> "$days days ago"
        else -> "$days days ago"
    }

    override fun shippingAddressLabel(): String =
         when (languageCode) {
            0 -> "Shipping Address"
            else -> "Shipping Address [Spanish]"
        }

    override fun gotItLabel(): String =
         when (languageCode) {
            0 -> "Got it"
            else -> "Got it [Spanish]"
        }

    override fun changesSavedMessage(): String =
         when (languageCode) {
            0 -> "Changes saved"
            else -> "Changes saved [Spanish]"
        }

    override fun bopisUnavailableMessage(): String =
         when (languageCode) {
            0 -> "Sorry! We are no longer accepting Buy Online Pick up in Store Orders online at this time for your selected store. Please remove the item before checkout or change the delivery option to Ship It."
            else -> "Sorry! We are no longer accepting Buy Online Pick up in Store Orders online at this time for your selected store. Please remove the item before checkout or change the delivery option to Ship It.  [Spanish]"
        }

    override fun oneTimeUseNotice(): String =
         when (languageCode) {
            0 -> "One time use only. In Stores & Online."
            else -> "One time use only. In Stores & Online. [Spanish]"
        }

    override fun orPayWithCardLabel(): String =
         when (languageCode) {
            0 -> "Or pay with card"
            else -> "Or pay with card [Spanish]"
        }

    override fun readyForPickupMessage(): String =
         when (languageCode) {
            0 -> "Your items are ready for pick up!"
            else -> "Your items are ready for pick up! [Spanish]"
        }

    /**
     * Returns a stored companion object typed as Function1<Any?, Any?>: the EnglishTextFormat one
     * for 0 and the StringsLambda one otherwise.
     */
    override fun primaryTextFormat(): Function1<Any?, Any?> =
         when (languageCode) {
            0 -> ENGLISH_PRIMARY_FORMAT
            else -> SPANISH_PRIMARY_FORMAT
        }

    override fun keepAddressLabel(): String =
         when (languageCode) {
            0 -> "Keep the address as you entered it"
            else -> "Keep the address as you entered it [Spanish]"
        }

    /**
     * The text has three lines joined by \n. A trailing space sits before the second \n, and the
     * else branch appends the tag after the last line.
     */
    override fun mailingAddressText(): String =
         when (languageCode) {
            0 -> "Mailing Address\n100 Example Avenue \nSpringfield, ST 00000"
            else -> "Mailing Address\n100 Example Avenue \nSpringfield, ST 00000 [Spanish]"
        }

    /**
     * The text ends in a comma so that a name can follow. welcomeLabel and welcomeGreeting are
     * separate members.
     */
    override fun welcomePrefix(): String =
         when (languageCode) {
            0 -> "Welcome,"
            else -> "Welcome, [Spanish]"
        }

    override fun tapToMuteLabel(): String =
         when (languageCode) {
            0 -> "Tap to mute"
            else -> "Tap to mute [Spanish]"
        }

    override fun offersLabel(): String =
         when (languageCode) {
            0 -> "Offers"
            else -> "Offers [Spanish]"
        }

    override fun appliedLabel(): String =
         when (languageCode) {
            0 -> "Applied"
            else -> "Applied [Spanish]"
        }

    override fun subscribedMessage(): String =
         when (languageCode) {
            0 -> "Subscribed to Scent-Scription"
            else -> "Subscribed to Scent-Scription [Spanish]"
        }

    /**
     * The 5 is text only; this class does not check ZIP codes.
     */
    override fun zipFormatError(): String =
         when (languageCode) {
            0 -> "Zip must be 5 digits"
            else -> "Zip must be 5 digits [Spanish]"
        }

    override fun ratingIconDescription(): String =
         when (languageCode) {
            0 -> "Rating Icon Content Description"
            else -> "Rating Icon Content Description [Spanish]"
        }

    override fun enterZipCodeLabel(): String =
         when (languageCode) {
            0 -> "Enter Zip Code"
            else -> "Enter Zip Code [Spanish]"
        }

    override fun contactCustomerCareLabel(): String =
         when (languageCode) {
            0 -> "Contact Customer Care"
            else -> "Contact Customer Care [Spanish]"
        }

    override fun itemRemovedMessage(): String =
         when (languageCode) {
            0 -> "Item removed from bag"
            else -> "Item removed from bag [Spanish]"
        }

    override fun whereArePointsLabel(): String =
         when (languageCode) {
            0 -> "Where are my points?"
            else -> "Where are my points? [Spanish]"
        }

    override fun specialDayGiftMessage(): String =
         when (languageCode) {
            0 -> "Enjoy a gift on your special day!"
            else -> "Enjoy a gift on your special day! [Spanish]"
        }

    override fun addToBagLabel(): String =
         when (languageCode) {
            0 -> "Add to bag"
            else -> "Add to Bag [Spanish]"
        }

    override fun loveItScanItLabel(): String =
         when (languageCode) {
            0 -> "Love it. Scan it."
            else -> "Love it. Scan it. [Spanish]"
        }

    override fun removeFromBagError(): String =
         when (languageCode) {
            0 -> "Error removing from bag. Try again."
            else -> "Error removing from bag. Try again. [Spanish]"
        }

    /**
     * The tag names wrap the whole phrase, and the else branch puts the tag after the closing tag.
     */
    override fun learnMoreMarkup(): String =
         when (languageCode) {
            0 -> "<onLearnMore>Learn More</onLearnMore>"
            else -> "<onLearnMore>Learn More</onLearnMore> [Spanish]"
        }

    /**
     * productId goes after "Copy SKU: " unchanged. copiedSkuMessage is the past-tense counterpart.
     */
    override fun formatCopySku(productId: String): String = when (languageCode) {
        0 -> "Copy SKU: $productId"
        else -> "Copy SKU: $productId [Spanish]"
    }

    override fun fixHighlightedFieldsError(): String =
         when (languageCode) {
            0 -> "Please correct the highlighted fields below and try again."
            else -> "Please correct the highlighted fields below and try again. [Spanish]"
        }

    override fun reactivateAccountTitle(): String =
         when (languageCode) {
            0 -> "Reactivate Your Account"
            else -> "Reactivate Your Account [Spanish]"
        }

    override fun accountRequirementsMessage(): String =
         when (languageCode) {
            0 -> "We’ve updated our account requirements. Tap below to update your account on our website. Come back to the app to sign in when you’ve finished!"
            else -> "We’ve updated our account requirements. Tap below to update your account on our website. Come back to the app to sign in when you’ve finished! [Spanish]"
        }

    override fun passwordNumberRule(): String =
         when (languageCode) {
            0 -> "At least one number (0-9)"
            else -> "At least one number (0-9) [Spanish]"
        }

    override fun giftCardUnavailableMessage(): String =
         when (languageCode) {
            0 -> "Gift card services are temporarily unavailable. Please try again in a few minutes."
            else -> "Gift card services are temporarily unavailable. Please try again in a few minutes. [Spanish]"
        }

    override fun benefitsLabel(): String =
         when (languageCode) {
            0 -> "Benefits"
            else -> "Benefits [Spanish]"
        }

    override fun enterPasswordPrompt(): String =
         when (languageCode) {
            0 -> "Enter your password to sign in."
            else -> "Enter your password to sign in. [Spanish]"
        }

    override fun phoneLabel(): String =
         when (languageCode) {
            0 -> "Phone"
            else -> "Phone [Spanish]"
        }

    override fun helpfulLabel(): String =
         when (languageCode) {
            0 -> "Helpful?"
            else -> "Helpful? [Spanish]"
        }

    override fun onlinePointsDisclaimer(): String =
         when (languageCode) {
            0 -> "*Points for online purchases are awarded after your order ships or is picked up from a store."
            else -> "*Points for online purchases are awarded after your order ships or is picked up from a store. [Spanish]"
        }

    override fun locationServicesIconDescription(): String =
         when (languageCode) {
            0 -> "Location Services icon"
            else -> "Location Services icon [Spanish]"
        }

    override fun replaceLabel(): String =
         when (languageCode) {
            0 -> "Replace"
            else -> "Replace [Spanish]"
        }

    /**
     * amount is inserted as given with no currency sign added, so the caller passes the text
     * already formatted.
     */
    override fun formatDiscountedShippingMessage(amount: String): String = when (languageCode) {
        0 -> "You qualify for discounted shipping at $amount"
        else -> "You qualify for discounted shipping at $amount [Spanish]"
    }

    override fun howOthersStyledLabel(): String =
         when (languageCode) {
            0 -> "How other’s styled it"
            else -> "How other’s styled it [Spanish]"
        }

    override fun findStoreLabel(): String =
         when (languageCode) {
            0 -> "Find a Store"
            else -> "Find a Store [Spanish]"
        }

    override fun successIconDescription(): String =
         when (languageCode) {
            0 -> "Success Icon"
            else -> "Success Icon [Spanish]"
        }

    override fun existingAccountMessage(): String =
         when (languageCode) {
            0 -> "It looks like you already have an account on our website! Sign in with your email address and web password to upgrade to a Rewards account."
            else -> "It looks like you already have an account on our website! Sign in with your email address and web password to upgrade to a Rewards account. [Spanish]"
        }

    /**
     * cardEndingIn further down builds the same 0 text but adds no tag in either branch.
     */
    override fun formatCardEnding(last4Digits: String): String = when (languageCode) {
        0 -> "Card ending in $last4Digits"
        else -> "Card ending in $last4Digits [Spanish]"
    }

    override fun welcomeBackTitle(): String =
         when (languageCode) {
            0 -> "Welcome Back"
            else -> "Welcome Back [Spanish]"
        }

    override fun notificationIconDescription(): String =
         when (languageCode) {
            0 -> "Notification Icon"
            else -> "Notification Icon [Spanish]"
        }

    override fun invalidPhoneError(): String =
         when (languageCode) {
            0 -> "Please enter valid 10-digit phone number."
            else -> "Please enter valid 10-digit phone number. [Spanish]"
        }

    override fun directionsLabel(): String =
         when (languageCode) {
            0 -> "Directions"
            else -> "Directions [Spanish]"
        }

    override fun appliedTagLabel(): String =
         when (languageCode) {
            0 -> "applied tag"
            else -> "applied tag [Spanish]"
        }

    override fun biometricSignInLabel(): String =
         when (languageCode) {
            0 -> "Use Biometrics to sign in"
            else -> "Use Biometrics to sign in [Spanish]"
        }

    override fun pickUpInStoreLabel(): String =
         when (languageCode) {
            0 -> "Pick up in store"
            else -> "Pick up in store [Spanish]"
        }

    override fun ginghamBackgroundDescription(): String =
         when (languageCode) {
            0 -> "Gingham Background"
            else -> "Gingham Background [Spanish]"
        }

    override fun helloGreeting(): String =
         when (languageCode) {
            0 -> "Hello there!"
            else -> "Hello there! [Spanish]"
        }

    override fun giftCardNumberLabel(): String =
         when (languageCode) {
            0 -> "Gift Card Number"
            else -> "Gift Card Number [Spanish]"
        }

    override fun foundSomethingPrompt(): String =
         when (languageCode) {
            0 -> "Found something\nyou love?"
            else -> "Found something\nyou love? [Spanish]"
        }

    /**
     * Joins a fixed prefix and a vertical bar with the result of distanceLabel. distanceLabel
     * switches on the same languageCode, so for a nonzero code its tag is already in the text when
     * this method appends another: "2" and "mi" give the prefix, "Distance 2mi [Spanish]", then "
     * [Spanish]".
     */
    override fun formatStoreDistance(distance: String, distanceUnit: String): String = when (languageCode) {
        0 -> "Cedar Loft | " + distanceLabel(distance, distanceUnit)
        else -> "Cedar Loft | " + distanceLabel(distance, distanceUnit) + " [Spanish]"
    }

    override fun removeLabel(): String =
         when (languageCode) {
            0 -> "Remove"
            else -> "Remove [Spanish]"
        }

    override fun faqAndTermsMarkup(): String =
         when (languageCode) {
            0 -> "Visit our <faq>FAQs</faq> and <terms>Terms & Conditions</terms>."
            else -> "Visit our <faq>FAQs</faq> and <terms>Terms & Conditions</terms>. [Spanish]"
        }

    /**
     * trim removes leading and trailing whitespace before the location is wrapped, so "  Downtown
     * " gives "At <u>Downtown</u>".
     */
    override fun formatAtLocation(location: String): String = when (languageCode) {
        0 -> "At <u>" + location.trim() + "</u>"
        else -> "At <u>" + location.trim() + "</u> [Spanish]"
    }

    override fun oopsIconDescription(): String =
         when (languageCode) {
            0 -> "Oops Icon"
            else -> "Oops Icon [Spanish]"
        }

    /**
     * phoneNumber goes inside accessibilityNumber tags on a second line. In the else branch the
     * tag follows the closing tag with no space.
     */
    override fun formatAccessibilitySupport(phoneNumber: String): String = when (languageCode) {
        0 -> "Accessibility Support\n<accessibilityNumber>" + phoneNumber + "</accessibilityNumber>"
        else -> "Accessibility Support\n<accessibilityNumber>" + phoneNumber + "</accessibilityNumber>[Spanish]"
    }

    override fun offerDetailsNavigationDescription(): String =
         when (languageCode) {
            0 -> "Navigate forward to the offer's details page"
            else -> "Navigate forward to the offer's details page [Spanish]"
        }

    override fun saveInfoPrompt(): String =
         when (languageCode) {
            0 -> "Save your information for faster checkout next time."
            else -> "Save your information for faster checkout next time. [Spanish]"
        }

    override fun badgeIconDescription(): String =
         when (languageCode) {
            0 -> "badge icon"
            else -> "badge icon [Spanish]"
        }

    override fun passwordResetSuccessMessage(): String =
         when (languageCode) {
            0 -> "You’ve created a new password for your account."
            else -> "You’ve created a new password for your account. [Spanish]"
        }

    override fun messagingOptionalNote(): String =
         when (languageCode) {
            0 -> "*Messaging is optional"
            else -> "*Messaging is optional [Spanish]"
        }

    override fun selectDateLabel(): String =
         when (languageCode) {
            0 -> "Select Date"
            else -> "Select Date [Spanish]"
        }

    override fun giftMessageSavedMessage(): String =
         when (languageCode) {
            0 -> "Gift message saved"
            else -> "Gift message saved [Spanish]"
        }

    override fun decreaseQuantityDescription(): String =
         when (languageCode) {
            0 -> "Decrease quantity"
            else -> "Decrease quantity [Spanish]"
        }

    override fun rewardsLookupHint(): String =
         when (languageCode) {
            0 -> "We'll use this to look up your Rewards account in stores."
            else -> "We'll use this to look up your Rewards account in stores. [Spanish]"
        }

    override fun welcomeLabel(): String =
         when (languageCode) {
            0 -> "Welcome!"
            else -> "Welcome! [Spanish]"
        }

    override fun signOutConfirmation(): String =
         when (languageCode) {
            0 -> "Are you sure you want to sign out?"
            else -> "Are you sure you want to sign out? [Spanish]"
        }

    override fun billingAddressLabel(): String =
         when (languageCode) {
            0 -> "Billing address"
            else -> "Billing address [Spanish]"
        }

    override fun pickupContactPrompt(): String =
         when (languageCode) {
            0 -> "Add pickup contact information"
            else -> "Add pickup contact information [Spanish]"
        }

    override fun pushNotificationsLabel(): String =
         when (languageCode) {
            0 -> "Push Notifications"
            else -> "Push Notifications [Spanish]"
        }

    override fun nearbyStoresLabel(): String =
         when (languageCode) {
            0 -> "Nearby stores"
            else -> "Nearby stores [Spanish]"
        }

    override fun availableForPickupLabel(): String =
         when (languageCode) {
            0 -> "Available for pickup"
            else -> "Available for pickup [Spanish]"
        }

    override fun pleaseSignInLabel(): String =
         when (languageCode) {
            0 -> "Please Sign In"
            else -> "Please Sign In [Spanish]"
        }

    override fun pickupPersonLabel(): String =
         when (languageCode) {
            0 -> "Pick-up person"
            else -> "Pick-up person [Spanish]"
        }

    override fun checkOutOffersLabel(): String =
         when (languageCode) {
            0 -> "Check Out Special Offers"
            else -> "Check Out Special Offers [Spanish]"
        }

    override fun continueToPaymentLabel(): String =
         when (languageCode) {
            0 -> "Continue to payment"
            else -> "Continue to payment [Spanish]"
        }

    override fun returnsExchangesLabel(): String =
         when (languageCode) {
            0 -> "Returns & Exchanges"
            else -> "Returns & Exchanges [Spanish]"
        }

    override fun reviewOrderLabel(): String =
         when (languageCode) {
            0 -> "Review your order"
            else -> "Review your order [Spanish]"
        }

    override fun visaIconDescription(): String =
         when (languageCode) {
            0 -> "visa icon"
            else -> "visa icon [Spanish]"
        }

    override fun pickupReadyMessage(): String =
         when (languageCode) {
            0 -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days."
            else -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days. [Spanish]"
        }

    override fun itemsSentViaEmailLabel(): String =
         when (languageCode) {
            0 -> "Items sent via email"
            else -> "Items sent via email [Spanish]"
        }

    override fun cancelLabel(): String =
         when (languageCode) {
            0 -> "Cancel"
            else -> "Cancel [Spanish]"
        }

    override fun productImageDescription(): String =
         when (languageCode) {
            0 -> "Product Image Content Description"
            else -> "Product Image Content Description [Spanish]"
        }

    override fun signInMarkup(): String =
         when (languageCode) {
            0 -> "<sign-in>Sign in<sign-in>"
            else -> "<sign-in>Sign in<sign-in> [Spanish]"
        }

    /**
     * The 0 text ends in a space so that a value can be added after it. In the else branch the tag
     * follows the colon and that space.
     */
    override fun estimatedArrivalPrefix(): String =
         when (languageCode) {
            0 -> "Est. arrival: "
            else -> "Est. arrival: [Spanish]"
        }

    override fun scentSubscriptionTerms(): String =
         when (languageCode) {
            // The curly quotation marks are typed directly into both literals, and the dollar
            // amount is followed by a digit, so no template is formed.
            0 -> "By clicking “Submit Order,” you authorize Meadow & Moss to automatically renew the Scent-Scription item(s) designated in your cart at the frequency selected and in an amount that is 25% off of the full price for the product (plus shipping and handling when the Scent-Scription subscription products ordered total less than $20 after discount), to the payment method provided, until you cancel. Your subscription begins when you click ‘Submit Order’ and you will be automatically charged each time when your item(s) ships. You understand that you can cancel your order any time by visiting My Scent-Scription and that you must cancel my order at least one day before the next scheduled shipment in order to cancel that shipment. You understand that Meadow & Moss can increase the price of the Scent-Scription items at any time and will notify you of price increases via email. See Scent-Scription Subscription Terms for full details."
            else -> "By clicking “Submit Order,” you authorize Meadow & Moss to automatically renew the Scent-Scription item(s) designated in your cart at the frequency selected and in an amount that is 25% off of the full price for the product (plus shipping and handling when the Scent-Scription subscription products ordered total less than $20 after discount), to the payment method provided, until you cancel. Your subscription begins when you click ‘Submit Order’ and you will be automatically charged each time when your item(s) ships. You understand that you can cancel your order any time by visiting My Scent-Scription and that you must cancel my order at least one day before the next scheduled shipment in order to cancel that shipment. You understand that Meadow & Moss can increase the price of the Scent-Scription items at any time and will notify you of price increases via email. See Scent-Scription Subscription Terms for full details. [Spanish]"
        }

    override fun yearLabel(): String =
         when (languageCode) {
            0 -> "Year"
            else -> "Year [Spanish]"
        }

    override fun uppercaseRule(): String =
         when (languageCode) {
            0 -> "At least one upper-case letter (A–Z)"
            else -> "At least one upper-case letter (A–Z) [Spanish]"
        }

    override fun accountCancelledTitle(): String =
         when (languageCode) {
            0 -> "Account Cancelled"
            else -> "Account Cancelled [Spanish]"
        }

    /**
     * count 99 gives "99+"; the count is inserted as given, with no threshold check.
     */
    override fun formatPlusCount(count: Int): String = when (languageCode) {
        0 -> "$count+"
        else -> "$count+ [Spanish]"
    }

    override fun rewardsHowItWorksMarkup(): String =
         when (languageCode) {
            0 -> "See how rewards work <here>here</here>"
            else -> "See how rewards work <here>here</here> [Spanish]"
        }

    override fun itemUnavailableMessage(): String =
         when (languageCode) {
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

    /**
     * An empty address is replaced by a fixed three-line default. Any other value is returned
     * unchanged for 0, and with the tag appended otherwise. A whitespace-only address counts as
     * non-empty and is returned as it is.
     */
    override fun getAddressOrDefault(address: String): String =
        when (languageCode) {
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
    override fun getPrimaryStyle(): Function1<Any?, Any?> =
        when (languageCode) {
            0 -> THEMED_23
            else -> KEYED_3
        }

    override fun getPurchaseOnWebLabel(): String =
        when (languageCode) {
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

    /**
     * itemRemovedMessage returns the same two strings from separate literals.
     */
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

    /**
     * Positive values get a plus sign: 5 gives "+5 Points". 0 gives "0 Points", and -3 gives "-3
     * Points" with its own minus sign.
     */
    override fun getPointsLabel(points: Int): String =
        when (languageCode) {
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

    /**
     * A null itemName gives the short form. An empty string is not null, so it gives "Pick up item
     * at " with a trailing space.
     */
    override fun getPickUpItemLabel(itemName: String?): String =
        when (languageCode) {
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

    /**
     * amountValue goes after "Amount: " as given; amountLabel returns just the word.
     */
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

    /**
     * points 1 gives "1 pt to next reward". Every other value, 0 included, uses pts, so 0 gives "0
     * pts to next reward".
     */
    override fun getPointsToNextRewardLabel(points: Int): String =
        when (languageCode) {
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

    /**
     * location goes after "For pickup at " unchanged; getPickUpItemLabel handles the nullable
     * case.
     */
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
            0 -> "Order limit reached, there is quantity limit of 25 on this item."
            else -> "Order limit reached, there is quantity limit of 25 on this item. [Spanish]"
        }

    override fun getPrivacyTermsLinksText(): String =
        when (languageCode) {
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
            0 -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped."
            else -> "Points and rewards may take up to 72 hours to appear after an in-store transaction. For online purchases, your earnings will appear once your order has shipped. [Spanish]"
        }

    override fun getOhSnapTitle(): String =
        when (languageCode) {
            0 -> "Oh Snap!"
            else -> "Oh Snap! [Spanish]"
        }

    /**
     * Returns MESSAGE_3 for 0 and HEADING_STYLE otherwise. Both are stored companion objects, so
     * repeated calls return the same reference.
     */
    override fun getTitleStyleRef(): Function1<Any?, Any?> =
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

    /**
     * The message has two paragraphs separated by \n\n, and the else branch appends the tag after
     * the second.
     */
    override fun getGiftCardScamWarning(): String =
        when (languageCode) {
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

    /**
     * count alone decides the form. When count is 1, points is ignored and the singular sentence
     * is used; otherwise the preformatted points text is inserted, so 3 with "3" gives "Your 3
     * points will expire on X.".
     */
    override fun getPointsExpirationMessage(
        count: Int,
        points: String,
        expirationDate: String,
    ): String =
        when (languageCode) {
            0 -> if (count == 1) "Your point will expire on $expirationDate." else "Your $points points will expire on $expirationDate."
            else -> if (count == 1) "Your point will expire on $expirationDate. [Spanish]" else "Your $points points will expire on $expirationDate. [Spanish]"
        }

    /**
     * Both branches return the same text with the singular word day, so 2 gives "2 day ago"
     * regardless of languageCode.
     */
    override fun getDaysAgoText(days: Long): String =
        when (languageCode) {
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

    /**
     * Both branches are identical, so languageCode has no effect; years is a Long printed in full.
     */
    override fun getYearsAgoText(years: Long): String =
        when (languageCode) {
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

    /**
     * The text starts with a space, so appending it to another string leaves a gap: "Terms" plus
     * this gives "Terms Link".
     */
    override fun getLinkSuffix(): String =
        when (languageCode) {
            0 -> " Link"
            else -> " Link [Spanish]"
        }

    override fun getEarnPointsDescription(): String =
        when (languageCode) {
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
     * Returns KEYED_1 for 0 and KEYED_11 otherwise, both stored in the companion.
     */
    override fun getPanelStyle(): Function1<Any?, Any?> =
        when (languageCode) {
            0 -> KEYED_1
            else -> KEYED_11
        }

    /**
     * Four tagged spans are spread over two paragraphs separated by \n\n. The tag names must stay
     * paired in both branches for the markup to stay matched.
     */
    override fun getOffersConsentDisclosure(): String =
        when (languageCode) {
            0 -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions? <contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>."
            else -> "You’ll receive offers by email, mail and App, and the ability to earn Rewards and more. You may opt out at any time. Have questions?<contactTag>Contact Us</contactTag>.\n\nYou are opting-in and consenting to the program terms described in <financialPrivacyTag>Financial Incentives Privacy Notice</financialPrivacyTag>. To review our information practices, visit <privacyLegalTag>Privacy and Legal</privacyLegalTag>. [Spanish]"
        }

    /**
     * When count is 1, the fixed text "You have 1 point!" is returned and points is ignored.
     * Otherwise the points string is inserted, so count 2500 with "2,500" gives "You have 2,500
     * points!".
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
     * For 0 the version text is returned unchanged. The else branch adds "Version " in front and
     * the tag after, so "1.2" gives "Version 1.2 [Spanish]".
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

    override fun getBackgroundImageDescription(): String = when (languageCode) {
        0 -> "background image"
        else -> "background image [Spanish]"
    }

    override fun getDealDetailsTitle(): String = when (languageCode) {
        0 -> "Deal details"
        else -> "Deal details [Spanish]"
    }

    override fun muteLabel(): String = when (languageCode) {
        0 -> "Mute"
        else -> "Mute [Spanish]"
    }

    override fun unmuteLabel(): String = when (languageCode) {
        0 -> "Unmute"
        else -> "Unmute [Spanish]"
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
     * The leading space lets callers add this directly after a name: "Search" plus this gives
     * "Search Icon".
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
     * Builds a currency string from the Double's own toString text with at most one padding
     * character added. 12.5 gives "$12.50", and 12.0 gives "12.0" plus "0", which is "$12.00".
     * 12.345 is not rounded and gives "$12.345". Values printed in exponent form such as 1.0E7
     * also get no padding.
     */
    override fun formatPrice(currency: String?, price: Double): String {
        // A supplied currency is kept as given; a missing one becomes "$".
        val sign = currency ?: "$"
        // Double.toString always writes a decimal point for ordinary finite values, so splitPrice
        // usually has two parts. It has one only for text such as NaN or Infinity, and exponent
        // forms like "1.0E7" split into two parts at the dot.
        val splitPrice = price.toString().split(".")
        // A one-part split gets ".00". A one-digit fraction gets one more "0", so "3.5" becomes
        // "3.50". Any longer fraction gets nothing, so "3.25" stays as it is.
        val cents = if (splitPrice.size == 1) ".00" else if (splitPrice[1].length == 1) "0" else ""
        return when (languageCode) {
            // The else branch adds two spaces before the tag, while most members use one.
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
     * \$ prints a literal dollar sign, and $price is the template that follows it. A null price
     * prints as the word null, so name "Ground" gives "$null - Ground shipping".
     */
    override fun shippingOptionLabel(price: String?, name: String): String {
        return when (languageCode) {
            0 -> "\$$price - $name shipping"
            else -> "\$$price - $name shipping [Spanish]"
        }
    }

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

    /**
     * String.plus works the same as +. The result is fixed text with no parameter, so it is the
     * same on every call.
     */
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

    /**
     * The count 5 is part of the literal; no parameter changes it.
     */
    override fun ordersInProgress(): String {
        return when (languageCode) {
            0 -> "You have 5 orders in progress"
            else -> "You have 5 orders in progress [Spanish]"
        }
    }

    /**
     * \$ prints literally before total, and a null total prints as null. The overload
     * orderTotalLabel() with no parameter further down returns a fixed label with no tag.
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
     * tabName goes in the middle unchanged, so "Offers" gives "Wallet Screen Offers top banner".
     */
    override fun walletTopBannerDescription(tabName: String): String {
        return when (languageCode) {
            0 -> "Wallet Screen $tabName top banner"
            else -> "Wallet Screen $tabName top banner [Spanish]"
        }
    }

    /**
     * count is inserted with no singular form chosen, unlike rewardCount, so 1 gives "1 Rewards".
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
     * Both branches are identical, so the result does not depend on languageCode; months is a
     * Long.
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
            // The \n puts the hint in parentheses on its own line, and the else branch adds the
            // tag after that line.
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
     * The Edit tags wrap the word. editLabel further down returns the plain word without markup.
     */
    override fun edit(): String {
        return when (languageCode) {
            0 -> "<Edit>Edit</Edit>"
            else -> "<Edit>Edit</Edit> [Spanish]"
        }
    }

    override fun rewardsExpiryReminder(): String {
        return when (languageCode) {
            // The 90 days is text only. The notification span sits in the middle of the second
            // sentence, and the tag comes at the very end.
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
     * phoneNumber goes inside onlineNumber tags on the second line, and the third line holds a
     * fixed relay number in its own tags.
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
    override fun styleProvider(): Function2<Any?, Any?, Any?> {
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
    override fun styleSelector(): Function1<Any?, Any?> {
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
            // The three allowed characters are listed separated by spaces, and the else branch
            // puts the tag after the hyphen.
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
            // The \n has spaces around it, so the second line starts with a space.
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
     * itemsUntilFree picks one of four fixed messages: 0 gives "Add 3 and get 1 free", 1 gives
     * "Add 2 more...", 2 gives "Add 1 more...", and 3 gives "1 free item received".
     */
    override fun freeItemMessage(itemsUntilFree: Int): String = when (languageCode) {
        0 -> when (itemsUntilFree) {
            0 -> "Add 3 and get 1 free"
            1 -> "Add 2 more and get 1 free"
            2 -> "Add 1 more and get 1 free"
            // Values other than 0 to 3, such as 4 or -1, fall to the inner else and return an
            // empty string in both languages.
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
     * The braces in ${qty} are optional here; qty 2 gives "Qty: 2".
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

    /**
     * imageName goes first and unchanged, so an empty name leaves a leading space.
     */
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
     * promoTitle goes in front of "applied" as given; promoCodeApplied is the fixed variant.
     */
    override fun promoAppliedMessage(promoTitle: String): String = when (languageCode) {
        0 -> "${promoTitle} applied"
        else -> "${promoTitle} applied [Spanish]"
    }

    override fun addToBagError(): String = when (languageCode) {
        0 -> "Error adding to bag. Try again."
        else -> "Error adding to bag. Try again. [Spanish]"
    }

    /**
     * ifEmpty runs its lambda only when formatted has length 0. It then puts in a fixed default
     * number; any other value, whitespace included, is used as it is inside the tags.
     */
    override fun supportPhoneNumber(formatted: String): String = when (languageCode) {
        0 -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber>"
        else -> "<bbwNumber>${formatted.ifEmpty { "1-800-555-0199" }}</bbwNumber> [Spanish]"
    }

    override fun pleaseEnterCity(): String = when (languageCode) {
        0 -> "Please enter city"
        else -> "Please enter city [Spanish]"
    }

    override fun deselectFilterDescription(): String = when (languageCode) {
        0 -> "deselect filter button"
        else -> "deselect filter button [SPANISH]"
    }

    override fun retry(): String = when (languageCode) {
        0 -> "Retry"
        else -> "Retry [Spanish]"
    }

    override fun contactUsLink(): String = when (languageCode) {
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
     * Returns a stored companion object as Function1<*, *>, so callers must cast before invoking
     * it.
     */
    override fun offerFormat(): Function1<*, *> = when (languageCode) {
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
        // The \n puts the terms link on its own line under the first two links.
        0 -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms>"
        else -> "Visit our <faq>FAQs</faq> or <contact_us>Contact Us</contact_us>\n<terms>Terms & Conditions</terms> [Spanish]"
    }

    override fun finishSignupMessage(): String = when (languageCode) {
        0 -> "Let's finish what you started! Tap below and we'll email a link to create your new password."
        else -> "Let's finish what you started! Tap below and we'll email a link to create your new password. [Spanish]"
    }

    /**
     * Builds a new ArrayList of six entries on each call, counting 1 through 6, so callers may
     * change their copy without affecting later calls.
     */
    override fun monthOptions(): ArrayList<String> = when (languageCode) {
        // n 1 uses the lower-cased word month, and 2 to 6 use months: "1 month", "2 months" ... "6
        // months". Locale.ROOT keeps that lower-casing independent of the device locale.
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

    /**
     * In the else branch the tag sits before the colon rather than after it.
     */
    override fun pinLabel(): String = when (languageCode) {
        0 -> "Pin:"
        else -> "Pin [Spanish]:"
    }

    override fun readRewardsFaqs(): String = when (languageCode) {
        0 -> "READ OUR REWARDS PROGRAM FAQS"
        else -> "READ OUR REWARDS PROGRAM FAQS [Spanish]"
    }

    override fun memberPerksDescription(): String = when (languageCode) {
        // \$ escapes the dollar sign; it is followed by a digit anyway, so the output is the same.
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
        // ${'$'} is a template that yields a dollar sign character, so the text shows the amount
        // with its sign.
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
        // The negative tags wrap the whole question, which getWhyIsBalanceNegative returns without
        // markup.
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

    /**
     * In the else branch the tag sits inside the guest span, so it is part of the tagged text
     * instead of following it.
     */
    override fun continueAsGuest(): String = when (languageCode) {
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
        // Two spaces follow the first sentence in both branches. In the else branch the tag comes
        // before the final period.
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

    /**
     * Two tagged spans name the terms, and in the else branch the tag follows the final period
     * with no space.
     */
    override fun joinLoyaltyTerms(): String = when (languageCode) {
        0 -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>."
        else -> "Join My Sample Store and agree to the <loyaltyTerms>Loyalty Program Terms & Conditions</loyaltyTerms> and <termsOfUse>Terms Of Use</termsOfUse>.[Spanish]"
    }

    override fun pointsExpiredMessage(date: String): String = when (languageCode) {
        0 -> "Your points expired on $date"
        else -> "Your points expired on $date [Spanish]"
    }

    override fun paymentSummary(): String = when (languageCode) {
        0 -> "Payment summary"
        else -> "Payment summary [Spanish]"
    }

    /**
     * The tag names use mixed case, TermsTag and PolicyTag, and both branches must keep them
     * matched.
     */
    override fun orderConfirmationDisclaimer(): String = when (languageCode) {
        0 -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing."
        else -> "By completing my order, I confirm that (1) I have read and agree to the Sample Store <TermsTag>Terms of Use</TermsTag> and <PolicyTag>Privacy Policy</PolicyTag>, and (2) I direct Sample Store to disclose my personal, payment, and purchase information for payment processing. [Spanish]"
    }

    override fun bag(): String = when (languageCode) {
        0 -> "Bag"
        else -> "Bag [Spanish]"
    }

    override fun scentNotes(): String = when (languageCode) {
        0 -> "Scent notes"
        else -> "Scent Notes [Spanish]"
    }

    /**
     * Every member follows one pattern: languageCode 0 returns the first branch, and every other value,
     * including negative ones, falls into the else branch. So any new member needs both branches.
     */
    override fun offLabel(): String =
         when (languageCode) { 0 -> "Off"; else -> "Off [Spanish]" }

    /**
     * This is the singular form of pointsUntilNextReward and is written on one line, with a
     * semicolon separating the branches.
     */
    override fun pointUntilNextReward(): String =
         when (languageCode) { 0 -> "point until next reward"; else -> "point until next reward [Spanish]" }

    override fun toggleButtonOff(): String =
         when (languageCode) { 0 -> "Toggle Button Off"; else -> "Toggle Button Off [Spanish]" }

    override fun updateLabel(): String =
         when (languageCode) { 0 -> "Update"; else -> "Update [Spanish]" }

    override fun continueToDeliveryOptions(): String =
         when (languageCode) { 0 -> "Continue to delivery options"; else -> "Continue to delivery options [Spanish]" }

    override fun textAlertsOn(): String =
         when (languageCode) { 0 -> "Text alerts on"; else -> "Text alerts on [Spanish]" }

    /**
     * Unlike most members, this one returns a shared style object, not text. Each languageCode gets a
     * different instance from the companion object, and every call returns that same instance.
     */
    override fun captionStyle(): Function2<*, *, *> =
         when (languageCode) { 0 -> CAPTION_STYLE; else -> INDEXED_28 }

    override fun brandLogoDescription(): String =
         when (languageCode) { 0 -> "Maple Lane Logo"; else -> "Maple Lane Logo [Spanish]" }

    /**
     * In the else branch the tag comes before the colon.
     */
    override fun detailsLabel(): String =
         when (languageCode) { 0 -> "Details:"; else -> "Details [Spanish]:" }

    override fun stepTwo(): String =
         when (languageCode) { 0 -> "Step 2"; else -> "Step 2 [Spanish]" }

    override fun someoneElseIsPickingUp(): String =
         when (languageCode) { 0 -> "Someone else is picking up my order"; else -> "Someone else is picking up my order [Spanish]" }

    override fun youDeserveIt(): String =
         when (languageCode) { 0 -> "You Deserve It!"; else -> "You Deserve It! [Spanish]" }

    override fun rewardsCard(): String =
         when (languageCode) { 0 -> "Rewards card"; else -> "Rewards card [Spanish]" }

    override fun searchLabel(): String =
         when (languageCode) { 0 -> "Search"; else -> "Search [Spanish]" }

    override fun seeAllResults(): String =
         when (languageCode) { 0 -> "See all results"; else -> "See all results [Spanish]" }

    override fun zipCodeLabel(): String =
         when (languageCode) { 0 -> "ZIP Code"; else -> "ZIP Code [Spanish]" }

    /**
     * The formatter is also chosen by languageCode, and each languageCode gets its own shared companion
     * instance. Variant 0 uses the EnglishTextFormat and any other languageCode uses the StringsLambda one,
     * so the two variants differ in type.
     */
    override fun textFormatter(): Function1<*, *> =
         when (languageCode) { 0 -> FORMATTED_22; else -> KEYED_13 }

    override fun autoDeliveryPitch(): String =
         when (languageCode) { 0 -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep!"; else -> "Bask in the convenience and savings of fragrance refreshes automatically delivered to your doorstep! [Spanish]" }

    override fun showingStoresNearYou(): String =
         when (languageCode) { 0 -> "Showing stores near you"; else -> "Showing stores near you [Spanish]" }

    override fun somethingWentWrong(): String =
         when (languageCode) { 0 -> "Something went wrong"; else -> "Something went wrong [Spanish]" }

    override fun orderReceived(): String =
         when (languageCode) { 0 -> "We’ve got your order!"; else -> "We’ve got your order! [Spanish]" }

    override fun satisfactionGuaranteed(): String =
         when (languageCode) { 0 -> "100% satisfaction guaranteed"; else -> "100% satisfaction guaranteed [Spanish]" }

    override fun addedToBag(): String =
         when (languageCode) { 0 -> "Added To Bag"; else -> "Added To Bag [Spanish]" }

    override fun plpHeaderUpperAsset(): String =
         when (languageCode) { 0 -> "PLP Header Upper Asset"; else -> "PLP Header Upper Asset [Spanish]" }

    /**
     * mark and size are printed as given with no +1 shift, unlike pageIndicatorDescription, so 3
     * and 10 give "3/10".
     */
    override fun pageIndicator(mark: Int, size: Int): String = when (languageCode) { 0 -> "$mark/$size"; else -> "$mark/$size [Spanish]" }

    override fun selectFilterButton(): String =
         when (languageCode) { 0 -> "select filter button"; else -> "select filter button [SPANISH]" }

    override fun easilyUpdateProducts(): String =
         when (languageCode) { 0 -> "Easily update your products, delivery dates, frequency and more"; else -> "Easily update your products, delivery dates, frequency and more [Spanish]" }

    /**
     * When count is 1 the fixed singular text is used and rewards is ignored; otherwise rewards is
     * inserted, so 4 with "4" gives "4 rewards to use!".
     */
    override fun rewardsToUse(count: Int, rewards: String): String = when (languageCode) { 0 -> if (count == 1) "1 reward to use!" else "$rewards rewards to use!"; else -> if (count == 1) "1 reward to use! [Spanish]" else "$rewards rewards to use! [Spanish]" }

    /**
     * In the other languageCode the tag goes before the final period.
     */
    override fun rewardsUnavailableInArea(): String =
         when (languageCode) { 0 -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you."; else -> "The Rewards program may not be available in your area yet. Please go back and enter a valid U.S. zip code or sign up for emails to enjoy special offers and we’ll send a message when we’re ready for you [Spanish]." }

    override fun viewSettings(): String =
         when (languageCode) { 0 -> "View settings"; else -> "View settings [Spanish]" }

    override fun limitedEdition(): String =
         when (languageCode) { 0 -> "Limited Edition"; else -> "Limited Edition [Spanish]" }

    override fun joinRewardsToEarnPoints(): String =
         when (languageCode) { 0 -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards."; else -> "Plus, join Rewards to earn points from this order that can be redeemed for rewards. [Spanish]" }

    override fun euFragranceAllergen(): String =
         when (languageCode) { 0 -> "EU Fragrance Allergen"; else -> "EU Fragrance Allergen [Spanish]" }

    override fun pleaseSelectCountry(): String =
         when (languageCode) { 0 -> "Please select country"; else -> "Please select country [Spanish]" }

    override fun deliveryOptions(): String =
         when (languageCode) { 0 -> "Delivery options"; else -> "Delivery options [Spanish]" }

    override fun iWillPickUpThisOrder(): String =
         when (languageCode) { 0 -> "I'll be picking up this order"; else -> "I'll be picking up this order [Spanish]" }

    override fun scanFailed(): String =
         when (languageCode) { 0 -> "Scan Failed"; else -> "Scan Failed [Spanish]" }

    /**
     * The languageCode text has no space before the tag, so "Expires 5/1" becomes "Expires
     * 5/1[Spanish]"; the other methods leave a space there.
     */
    override fun expiresOn(expirationDate: String): String = when (languageCode) { 0 -> "Expires $expirationDate"; else -> "Expires $expirationDate[Spanish]" }

    override fun editLabel(): String =
         when (languageCode) { 0 -> "Edit"; else -> "Edit [Spanish]" }

    override fun safetyDataSheetDescription(): String =
         when (languageCode) { 0 -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed."; else -> "A Safety Data Sheet (SDS) is a document required by the U.S. Occupational Safety and Health Administration for industry use. The document assists manufacturing companies and emergency personnel who need to know how to handle, store or dispose of large quantities of chemicals in industrial and manufacturing settings. This safety data information does not reflect the safety of our products when used as directed. [Spanish]" }

    override fun toggleLanguage(): String =
         when (languageCode) { 0 -> "Toggle Language"; else -> "Toggle Language [Spanish]" }

    /**
     * The parameter is inserted after "expire on " with no final period; pointsExpireOnSentence is
     * the version with the period.
     */
    override fun pointsExpireOn(sin: String): String = when (languageCode) { 0 -> "Your points will expire on $sin"; else -> "Your points will expire on $sin [Spanish]" }

    override fun stillHaveQuestions(): String =
         when (languageCode) { 0 -> "Still have questions?"; else -> "Still have questions? [Spanish]" }

    override fun cardNumber(): String =
         when (languageCode) { 0 -> "Card number"; else -> "Card number [Spanish]" }

    override fun becomeAMember(): String =
         when (languageCode) { 0 -> "Become a member \nfor rewards & perks!"; else -> "Become a member \nfor rewards & perks! [Spanish]" }

    override fun iWillPickUpTheOrder(): String =
         when (languageCode) { 0 -> "I'll pickup the order"; else -> "I'll pickup the order [Spanish]" }

    override fun oneCodePerOrder(): String =
         when (languageCode) { 0 -> "Only 1 code can be applied per order."; else -> "Only 1 code can be applied per order. [Spanish]" }

    override fun messagePrintedOnPackingSlip(): String =
         when (languageCode) { 0 -> "The message will be printed on the packing slip"; else -> "The message will be printed on the packing slip [Spanish]" }

    /**
     * Same sentence as pointsExpireOn, but it ends with a period before the languageCode tag, so
     * callers pick one of the two depending on whether the text ends a sentence.
     */
    override fun pointsExpireOnSentence(expirationDate: String): String = when (languageCode) { 0 -> "Your points will expire on $expirationDate."; else -> "Your points will expire on $expirationDate. [Spanish]" }

    /**
     * Builds the count phrase once and shares it between both branches. Only the integer points
     * decides the word, while the displayed number comes from the formattedPoints lambda.
     */
    override fun pointsExpiringText(points: Int, formattedPoints: () -> String, expirationDate: String): String {
        // formattedPoints is called exactly once per call. points 1 with a lambda returning "1"
        // gives "1 point", and 1200 with "1,200" gives "1,200 points".
        val count = "${formattedPoints()} ${if (points == 1) "point" else "points"}"
        // The count phrase leads, so the 0 branch gives "1,200 points expiring on" followed by the
        // date.
        return when (languageCode) { 0 -> "$count expiring on $expirationDate"; else -> "$count expiring on $expirationDate [Spanish]" }
    }

    override fun shareButton(): String =
         when (languageCode) { 0 -> "Share Button"; else -> "Share Button [Spanish]" }

    override fun shopLabel(): String =
         when (languageCode) { 0 -> "Shop"; else -> "Shop [Spanish]" }

    override fun recentlyViewed(): String =
         when (languageCode) { 0 -> "Recently viewed"; else -> "Recently viewed [Spanish]" }

    override fun newScan(): String =
         when (languageCode) { 0 -> "New Scan"; else -> "New Scan [Spanish]" }

    override fun fragranceLabel(): String =
         when (languageCode) { 0 -> "Fragrance"; else -> "Fragrance [Spanish]" }

    override fun birthdayLabel(): String =
         when (languageCode) { 0 -> "Birthday"; else -> "Birthday [Spanish]" }

    override fun alreadyHaveAnAccount(): String =
         when (languageCode) { 0 -> "Already have an account?"; else -> "Already have an account? [Spanish]" }

    override fun saveMessage(): String =
         when (languageCode) { 0 -> "Save Message"; else -> "Save Message [Spanish]" }

    override fun cancelAnyTime(): String =
         when (languageCode) { 0 -> "Cancel any time"; else -> "Cancel any time [Spanish]" }

    override fun enterFirstName(): String =
         when (languageCode) { 0 -> "Please enter your first name."; else -> "Please enter your first name. [Spanish]" }

    override fun deliveryScheduleDescription(): String =
         when (languageCode) { 0 -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime."; else -> "Pick your delivery schedule, from every month to twice a year. We'll notify you by email before every shipment so you can make changes anytime. [Spanish]" }

    override fun appliedToYourOrder(): String =
         when (languageCode) { 0 -> "Applied to your order"; else -> "Applied to your order [Spanish]" }

    /**
     * Only languageCode 0 ends in "!"; the other languageCode's text has no exclamation mark.
     */
    override fun trending(): String =
         when (languageCode) { 0 -> "Trending!"; else -> "Trending [Spanish]" }

    override fun verificationEmailSent(): String =
         when (languageCode) { 0 -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account."; else -> "If your email is associated with an account, an email with a verification link has been sent to you. Please verify your email and create a new password to sign in to your account. [Spanish]" }

    override fun productCarouselImage(): String =
         when (languageCode) { 0 -> "Product Carousel Image"; else -> "Product Carousel Image [Spanish]" }

    override fun verifyBeforePersonalInfo(): String =
         when (languageCode) { 0 -> "Before we reveal your personal information, we need to make sure you’re you!"; else -> "Before we reveal your personal information, we need to make sure you’re you! [Spanish]" }

    override fun mostHelpfulCriticalReview(): String =
         when (languageCode) { 0 -> "Most Helpful Critical Review"; else -> "Most Helpful Critical Review [Spanish]" }

    override fun tryPopularSearches(): String =
         when (languageCode) { 0 -> "Try these popular searches instead"; else -> "Try these popular searches instead [Spanish]" }

    override fun showPin(): String =
         when (languageCode) { 0 -> "Show Pin"; else -> "Show Pin [Spanish]" }

    override fun giftCardImage(): String =
         when (languageCode) { 0 -> "Image of a gift card"; else -> "Image of a gift card [Spanish]" }

    override fun contactsUsageNotice(): String =
         when (languageCode) { 0 -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information."; else -> "We’ll use your contacts to send you important updates, including your order confirmation, receipt, and shipping details with tracking information. [Spanish]" }

    override fun seeTodaysDeals(): String =
         when (languageCode) { 0 -> "SEE TODAY'S DEALS"; else -> "SEE TODAY'S DEALS [Spanish]" }

    override fun weGotIt(): String =
         when (languageCode) { 0 -> "We got it!"; else -> "We got it! [Spanish]" }

    override fun enterValidZipCode(): String =
         when (languageCode) { 0 -> "Please enter a valid U.S. ZIP code."; else -> "Please enter a valid U.S. ZIP code. [Spanish]" }

    override fun scanRewardsCardInstructions(): String =
         when (languageCode) { 0 -> "Scan your Rewards Card then scan this barcode \nat the register."; else -> "Scan your Rewards Card then scan this barcode \nat the register. [Spanish]" }

    override fun lastName(): String =
         when (languageCode) { 0 -> "Last Name"; else -> "Last Name [Spanish]" }

    override fun areYouSure(): String =
         when (languageCode) { 0 -> "Are you sure?"; else -> "Are you sure? [Spanish]" }

    override fun holdOnToGiftCard(): String =
         when (languageCode) { 0 -> "Hold on to your gift card even after you’ve loaded it into the app (just in case)."; else -> "Hold on to your gift card even after you’ve loaded it into the app (just in case). [Spanish]" }

    override fun addContactInformation(): String =
         when (languageCode) { 0 -> "Add contact information"; else -> "Add contact information [Spanish]" }

    override fun pleaseEnterZip(): String =
         when (languageCode) { 0 -> "Please enter zip"; else -> "Please enter zip [Spanish]" }

    override fun salesTax(): String =
         when (languageCode) { 0 -> "Sales Tax"; else -> "Sales Tax [Spanish]" }

    /**
     * The argument is not inserted directly: it is trimmed, and the result is wrapped in <u> tags. The <u> markup suggests the caller renders this string as
     * markup rather than as plain text.
     */
    override fun pickupAt(parseSize: String): String = when (languageCode) { 0 -> "Pickup at <u>${parseSize.trim()}</u>"; else -> "Pickup at <u>${parseSize.trim()}</u> [Spanish]" }

    override fun promotionActivationNotice(): String =
         when (languageCode) { 0 -> "Promotion will be activated once requirements are met in the Shopping Bag."; else -> "Promotion will be activated once requirements are met in the Shopping Bag. [Spanish]" }

    override fun promoCodeCannotBeApplied(): String =
         when (languageCode) { 0 -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in."; else -> "Promo code can’t be applied. It may be invalid, expired, already used, or require sign in. [Spanish]" }

    /**
     * Passes key and a fixed suffix to NumberFormatter.m and returns its result. The languageCode
     * switch only chooses which suffix is passed.
     */
    override fun peopleFoundHelpful(key: Int): String = when (languageCode) { 0 -> NumberFormatter.m(key, " people found this helpful"); else -> NumberFormatter.m(key, " people found this helpful [Spanish]") }

    override fun yourOrderForShipping(): String =
         when (languageCode) { 0 -> "Your order for shipping"; else -> "Your order for shipping [Spanish]" }

    override fun continueToPassword(): String =
         when (languageCode) { 0 -> "Continue to password"; else -> "Continue to password [Spanish]" }

    override fun errorApplyingReward(): String =
         when (languageCode) { 0 -> "Error applying reward, try again later."; else -> "Error applying reward, try again later. [Spanish]" }

    override fun onlineExclusive(): String =
         when (languageCode) { 0 -> "Online Exclusive"; else -> "Online Exclusive [Spanish]" }

    override fun allItemsSwitchedToShipping(): String =
         when (languageCode) { 0 -> "All items switched to shipping"; else -> "All items switched to shipping [Spanish]" }

    override fun memberExclusive(): String =
         when (languageCode) { 0 -> "Member exclusive"; else -> "Member exclusive [Spanish]" }

    override fun promoDetails(): String =
         when (languageCode) { 0 -> "Promo Details"; else -> "Promo Details [Spanish]" }

    override fun noReviews(): String =
         when (languageCode) { 0 -> "No Reviews"; else -> "No Reviews [Spanish]" }

    override fun pickUpAvailable(): String =
         when (languageCode) { 0 -> "Pick up available"; else -> "Pick up available [Spanish]" }

    override fun showLabel(): String =
         when (languageCode) { 0 -> "Show"; else -> "Show [Spanish]" }

    /**
     * The <policyLink> tags must stay intact in both variants, since they mark the span that
     * becomes the link. In the second languageCode the tag sits before the final period, not after it.
     */
    override fun accessibilityPolicy(): String =
         when (languageCode) { 0 -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app."; else -> "See our <policyLink>policy</policyLink> on accommodating assistive reading for using our app [Spanish]." }

    override fun paypalIcon(): String =
         when (languageCode) { 0 -> "paypal icon"; else -> "paypal icon [Spanish]" }

    override fun giftCardCheckoutHint(): String =
         when (languageCode) { 0 -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above."; else -> "Be sure to log into your account, then select this gift card during checkout and re-enter the 4 digit pin above. [Spanish]" }

    override fun city(): String =
         when (languageCode) { 0 -> "City"; else -> "City [Spanish]" }

    override fun deleteAddress(): String =
         when (languageCode) { 0 -> "Delete address"; else -> "Delete address [Spanish]" }

    /**
     * textId goes after "Order #: " unchanged; orderNumberLabel returns a different fixed label.
     */
    override fun orderNumber(textId: String): String = when (languageCode) { 0 -> "Order #: $textId"; else -> "Order #: $textId [Spanish]" }

    override fun verifyBeforeGiftCardPin(): String =
         when (languageCode) { 0 -> "Before we reveal your Gift Card PIN, we need to make sure you’re you!"; else -> "Before we reveal your Gift Card PIN, we need to make sure you’re you! [Spanish]" }

    override fun serverErrorMessage(): String =
         when (languageCode) { 0 -> "Something went wrong on our end. We're working on it, please try again shortly."; else -> "Something went wrong on our end. We're working on it, please try again shortly. [Spanish]" }

    /**
     * batch 2 gives "For pick up in store (2)"; this is the in-store counterpart of
     * shippingFeeLabel.
     */
    override fun pickUpInStoreCount(batch: Int): String = when (languageCode) { 0 -> "For pick up in store ($batch)"; else -> "For pick up in store ($batch) [Spanish]" }

    override fun passwordLabel(): String =
         when (languageCode) { 0 -> "Password"; else -> "Password [Spanish]" }

    override fun unlockExclusiveRewards(): String =
         when (languageCode) { 0 -> "Unlock Exclusive Rewards"; else -> "Unlock Exclusive Rewards [Spanish]" }

    // The catalog's strings that no text was given for: each returns a plain label that says what it
    // is, the same in both languages until translated; the ones held above under another name return that.
    override fun amexIconDescription(): String = getAmexIconDescription()

    override fun optionalMessagePrompt(): String = when (languageCode) {
        0 -> "Optional message prompt"
        else -> "Optional message prompt"
    }

    override fun punchCodeInstructions(): String = when (languageCode) {
        0 -> "Punch code instructions"
        else -> "Punch code instructions"
    }

    override fun multiLocationPickup(): String = when (languageCode) {
        0 -> "Multi location pickup"
        else -> "Multi location pickup"
    }

    override fun completeActivation(): String = when (languageCode) {
        0 -> "Complete activation"
        else -> "Complete activation"
    }

    /**
     * Returns getPromoCodeLabel's text, so it follows that method's languageCode switch and tag.
     */
    override fun promoCodeLabel(): String = getPromoCodeLabel()

    override fun enterCodeHint(): String = when (languageCode) {
        0 -> "Enter code hint"
        else -> "Enter code hint"
    }

    override fun addCardButton(): String = when (languageCode) {
        0 -> "Add card button"
        else -> "Add card button"
    }

    override fun spendXGetYLabel(): String = when (languageCode) {
        0 -> "Spend x get y"
        else -> "Spend x get y"
    }

    override fun privacyNoticeLink(): String = when (languageCode) {
        0 -> "Privacy notice link"
        else -> "Privacy notice link"
    }

    override fun storesNearbyMessage(): String = when (languageCode) {
        0 -> "Stores nearby message"
        else -> "Stores nearby message"
    }

    /**
     * Calls getCheckoutProductImageDescription, so the tag appears for nonzero codes even though
     * the placeholder members around it have none.
     */
    override fun checkoutProductImageDescription(): String = getCheckoutProductImageDescription()

    override fun milestoneLabel(): String = when (languageCode) {
        0 -> "Milestone"
        else -> "Milestone"
    }

    override fun passwordReentryPrompt(): String = when (languageCode) {
        0 -> "Password reentry prompt"
        else -> "Password reentry prompt"
    }

    override fun cvvHelpMessage(): String = when (languageCode) {
        0 -> "Cvv help message"
        else -> "Cvv help message"
    }

    /**
     * Calls searchHint, so this label shows the ellipsis text with the tag for nonzero codes.
     */
    override fun searchHintLabel(): String = searchHint()

    override fun contactInfoPrompt(): String = when (languageCode) {
        0 -> "Contact info prompt"
        else -> "Contact info prompt"
    }

    override fun pickUpHeaderLabel(): String = when (languageCode) {
        0 -> "Pick up header"
        else -> "Pick up header"
    }

    override fun pickupStoreLabel(): String = when (languageCode) {
        0 -> "Pickup store"
        else -> "Pickup store"
    }

    override fun resetMyPasswordLabel(): String = when (languageCode) {
        0 -> "Reset my password"
        else -> "Reset my password"
    }

    /**
     * code goes after the fixed words and a space; both branches are identical.
     */
    override fun promoRedemptionMessage(code: String): String = when (languageCode) {
        0 -> "Promo redemption message $code"
        else -> "Promo redemption message $code"
    }

    override fun nameCharactersError(): String = when (languageCode) {
        0 -> "Name characters error"
        else -> "Name characters error"
    }

    override fun outOfStockMessage2(): String = when (languageCode) {
        0 -> "Out of stock message 2"
        else -> "Out of stock message 2"
    }

    override fun ctaLoveIt(): String = when (languageCode) {
        0 -> "Cta love it"
        else -> "Cta love it"
    }

    override fun storeAvailabilityTitle(): String = when (languageCode) {
        0 -> "Store availability title"
        else -> "Store availability title"
    }

    override fun locationServicesBody(): String = when (languageCode) {
        0 -> "Location services body"
        else -> "Location services body"
    }

    override fun signInOrEnrollLink(): String = when (languageCode) {
        0 -> "Sign in or enroll link"
        else -> "Sign in or enroll link"
    }

    override fun termsBottomSheetTitle(): String = when (languageCode) {
        0 -> "Terms bottom sheet title"
        else -> "Terms bottom sheet title"
    }

    override fun enterCurrentPasswordPrompt(): String = when (languageCode) {
        0 -> "Enter current password prompt"
        else -> "Enter current password prompt"
    }

    /**
     * Calls imageLoadError, so the result keeps that method's line break and tag.
     */
    override fun imageLoadErrorMessage(): String = imageLoadError()

    override fun storeNameLabel(): String = when (languageCode) {
        0 -> "Store name"
        else -> "Store name"
    }

    override fun viewFullDetails(): String = when (languageCode) {
        0 -> "View full details"
        else -> "View full details"
    }

    override fun checkBalance(): String = when (languageCode) {
        0 -> "Check balance"
        else -> "Check balance"
    }

    /**
     * Calls activatedLabel and returns the lower-case exclamation text.
     */
    override fun activated(): String = activatedLabel()

    override fun selectEligibleItems(): String = when (languageCode) {
        0 -> "Select eligible items"
        else -> "Select eligible items"
    }

    override fun phoneInvalidError(): String = when (languageCode) {
        0 -> "Phone invalid error"
        else -> "Phone invalid error"
    }

    override fun administrativeAreaInvalidError(): String = when (languageCode) {
        0 -> "Administrative area invalid error"
        else -> "Administrative area invalid error"
    }

    /**
     * Calls getContinueLabel. actionLabel returns the same word from its own literals and is not
     * linked to it.
     */
    override fun continueButton(): String = getContinueLabel()

    override fun paypalIconDescription(): String = paypalIcon()

    override fun personNameError(): String = when (languageCode) {
        0 -> "Person name error"
        else -> "Person name error"
    }

    override fun promotionalMessageCheckboxLabel(): String = when (languageCode) {
        0 -> "Promotional message checkbox"
        else -> "Promotional message checkbox"
    }

    override fun octagonSignIcon(): String = when (languageCode) {
        0 -> "Octagon sign icon"
        else -> "Octagon sign icon"
    }

    override fun months(): String = when (languageCode) {
        0 -> "Months"
        else -> "Months"
    }

    override fun subscribeLabel(): String = when (languageCode) {
        0 -> "Subscribe"
        else -> "Subscribe"
    }

    override fun areYouLookingForLabel(): String = when (languageCode) {
        0 -> "Are you looking for"
        else -> "Are you looking for"
    }

    override fun storeSwipePrompt(): String = when (languageCode) {
        0 -> "Store swipe prompt"
        else -> "Store swipe prompt"
    }

    override fun noStoresInIsland(): String = when (languageCode) {
        0 -> "No stores in island"
        else -> "No stores in island"
    }

    override fun scentScriptionParagraph7(): String = when (languageCode) {
        0 -> "Scent scription paragraph 7"
        else -> "Scent scription paragraph 7"
    }

    override fun scentScriptionParagraph3B(): String = when (languageCode) {
        0 -> "Scent scription paragraph 3 b"
        else -> "Scent scription paragraph 3 b"
    }

    override fun backToShoppingLabel(): String = when (languageCode) {
        0 -> "Back to shopping"
        else -> "Back to shopping"
    }

    override fun cvvHelpIcon(): String = when (languageCode) {
        0 -> "Cvv help icon"
        else -> "Cvv help icon"
    }

    override fun expirationDateLabel(): String = when (languageCode) {
        0 -> "Expiration date"
        else -> "Expiration date"
    }

    override fun creditCardsLabel(): String = when (languageCode) {
        0 -> "Credit cards"
        else -> "Credit cards"
    }

    override fun scentScriptionLabel(): String = when (languageCode) {
        0 -> "Scent scription"
        else -> "Scent scription"
    }

    /**
     * Calls continueAsGuest, so the result includes the guest tags, with the tag inside them for
     * nonzero codes.
     */
    override fun continueAsGuestLabel(): String = continueAsGuest()

    /**
     * productName is appended after the fixed words in both branches; hazmatShippingError is the
     * full message.
     */
    override fun hazmatWarning(productName: String): String = when (languageCode) {
        0 -> "Hazmat warning $productName"
        else -> "Hazmat warning $productName"
    }

    override fun bopisIneligibleItemsMessage(): String = when (languageCode) {
        0 -> "Bopis ineligible items message"
        else -> "Bopis ineligible items message"
    }

    override fun shippingSwitchedOffMessage(): String = when (languageCode) {
        0 -> "Shipping switched off message"
        else -> "Shipping switched off message"
    }

    override fun copyPromoButtonDescription(): String = when (languageCode) {
        0 -> "Copy promo button description"
        else -> "Copy promo button description"
    }

    /**
     * Calls getAppliedPromoLabel, which has the tagged else branch.
     */
    override fun appliedPromoLabel(): String = getAppliedPromoLabel()

    override fun searchSuggestionHeading(): String = when (languageCode) {
        0 -> "Search suggestion heading"
        else -> "Search suggestion heading"
    }

    override fun loversAndSavers(): String = when (languageCode) {
        0 -> "Lovers and savers"
        else -> "Lovers and savers"
    }

    override fun activatePurchaseMessage(): String = when (languageCode) {
        0 -> "Activate purchase message"
        else -> "Activate purchase message"
    }

    override fun contactSupportMessage(): String = when (languageCode) {
        0 -> "Contact support message"
        else -> "Contact support message"
    }

    override fun subscriptionOnly(): String = when (languageCode) {
        0 -> "Subscription only"
        else -> "Subscription only"
    }

    /**
     * Returns a two-argument lambda. The string template calls toString on each argument, so null
     * prints as null, and both branches build the same text.
     */
    override fun dateRangeFormatter(): (Any?, Any?) -> Any? = when (languageCode) {
        0 -> { p1, p2 -> "Date range $p1 $p2" }
        else -> { p1, p2 -> "Date range $p1 $p2" }
    }

    override fun pointsRedeemMessage(): String = when (languageCode) {
        0 -> "Points redeem message"
        else -> "Points redeem message"
    }

    override fun favoritesCardTitle(): String = when (languageCode) {
        0 -> "Favorites card title"
        else -> "Favorites card title"
    }

    override fun viewCardLabel(): String = when (languageCode) {
        0 -> "View card"
        else -> "View card"
    }

    /**
     * storeName is appended without here tags, unlike notAvailableAt(location).
     */
    override fun notAvailableAtLocation(storeName: String): String = when (languageCode) {
        0 -> "Not available at location $storeName"
        else -> "Not available at location $storeName"
    }

    override fun pushNotificationsAccessDisabled(): String = when (languageCode) {
        0 -> "Push notifications access disabled"
        else -> "Push notifications access disabled"
    }

    override fun joinButton(): String = when (languageCode) {
        0 -> "Join button"
        else -> "Join button"
    }

    /**
     * method and fee are joined with single spaces after the fixed word, in both branches the
     * same.
     */
    override fun shippingLabel(method: String, fee: String): String = when (languageCode) {
        0 -> "Shipping $method $fee"
        else -> "Shipping $method $fee"
    }

    override fun identityVerificationMessage(): String = when (languageCode) {
        0 -> "Identity verification message"
        else -> "Identity verification message"
    }

    override fun showingNearbyStores(): String = when (languageCode) {
        0 -> "Showing nearby stores"
        else -> "Showing nearby stores"
    }

    override fun headline(): String = when (languageCode) {
        0 -> "Headline"
        else -> "Headline"
    }

    override fun privacyPolicyHtml(): String = when (languageCode) {
        0 -> "Privacy policy html"
        else -> "Privacy policy html"
    }

    /**
     * Calls removeReward, so it returns that method's tagged text for nonzero codes.
     */
    override fun removeRewardMessage(): String = removeReward()

    override fun giftCardCartNotice(): String = when (languageCode) {
        0 -> "Gift card cart notice"
        else -> "Gift card cart notice"
    }

    override fun unrecognizedProductMessage(): String = unrecognizedProduct()

    override fun phoneNumberHighlight(phoneNumber: String): String = when (languageCode) {
        0 -> "Phone number highlight $phoneNumber"
        else -> "Phone number highlight $phoneNumber"
    }

    /**
     * Returns a one-argument lambda that prints its argument through toString after the fixed
     * words; null prints as null.
     */
    override fun itemCountFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Item count $p1" }
        else -> { p1 -> "Item count $p1" }
    }

    /**
     * days is an Int appended after the fixed words; no plural handling is done.
     */
    override fun latePenaltyMessage(days: Int): String = when (languageCode) {
        0 -> "Late penalty message $days"
        else -> "Late penalty message $days"
    }

    override fun checkOutOfferLabel(): String = when (languageCode) {
        0 -> "Check out offer"
        else -> "Check out offer"
    }

    override fun offerNavDescription(): String = when (languageCode) {
        0 -> "Offer nav description"
        else -> "Offer nav description"
    }

    /**
     * Calls findStores, so both members change together.
     */
    override fun findStoresButton(): String = findStores()

    override fun changesUpdatedSnackbar(): String = when (languageCode) {
        0 -> "Changes updated snackbar"
        else -> "Changes updated snackbar"
    }

    override fun pickupContactEditMessage(): String = when (languageCode) {
        0 -> "Pickup contact edit message"
        else -> "Pickup contact edit message"
    }

    override fun cannotRemoveGiftCardsMessage(): String = when (languageCode) {
        0 -> "Cannot remove gift cards message"
        else -> "Cannot remove gift cards message"
    }

    override fun viewLink(): String = when (languageCode) {
        0 -> "View link"
        else -> "View link"
    }

    override fun emptyBagQuestion(): String = when (languageCode) {
        0 -> "Empty bag question"
        else -> "Empty bag question"
    }

    override fun twoMonthsAgo(): String = when (languageCode) {
        0 -> "Two months ago"
        else -> "Two months ago"
    }

    /**
     * Calls signIn and returns its two-word text, not loginLabel's single word.
     */
    override fun signInLabel(): String = signIn()

    override fun noPointsYet(): String = when (languageCode) {
        0 -> "No points yet"
        else -> "No points yet"
    }

    /**
     * Calls pickUp, so this lower-case-named member returns "Pick up" with the tag for nonzero
     * codes.
     */
    override fun pickup(): String = pickUp()

    override fun signInOrRegisterMessage(): String = when (languageCode) {
        0 -> "Sign in or register message"
        else -> "Sign in or register message"
    }

    override fun checkoutHeader(): String = when (languageCode) {
        0 -> "Checkout header"
        else -> "Checkout header"
    }

    /**
     * This overload takes the total and returns the same text in both branches. totalLabel() with
     * no parameter returns "Total:" and appends the tag for nonzero codes.
     */
    override fun totalLabel(total: String): String = when (languageCode) {
        0 -> "Total $total"
        else -> "Total $total"
    }

    override fun activateDealMessage(): String = when (languageCode) {
        0 -> "Activate deal message"
        else -> "Activate deal message"
    }

    override fun forward5Seconds(): String = when (languageCode) {
        0 -> "Forward 5 seconds"
        else -> "Forward 5 seconds"
    }

    override fun additionalOffersLabel(): String = when (languageCode) {
        0 -> "Additional offers"
        else -> "Additional offers"
    }

    /**
     * Calls getOopsTitle, so the result carries the tag for nonzero codes.
     */
    override fun oopsTitle(): String = getOopsTitle()

    override fun ohSnapTitle(): String = getOhSnapTitle()

    override fun deviceHasNoInternet(): String = when (languageCode) {
        0 -> "Device has no internet"
        else -> "Device has no internet"
    }

    override fun bagButtonDescription(): String = when (languageCode) {
        0 -> "Bag button description"
        else -> "Bag button description"
    }

    override fun pickupReadyEstimate(): String = when (languageCode) {
        0 -> "Pickup ready estimate"
        else -> "Pickup ready estimate"
    }

    /**
     * Calls ok, so the result is "Ok" with the tag for nonzero codes.
     */
    override fun okLabel(): String = ok()

    override fun bopisMultistoreUnavailable(): String = when (languageCode) {
        0 -> "Bopis multistore unavailable"
        else -> "Bopis multistore unavailable"
    }

    override fun cookieConsentHtml(): String = when (languageCode) {
        0 -> "Cookie consent html"
        else -> "Cookie consent html"
    }

    override fun action(): String = when (languageCode) {
        0 -> "Action"
        else -> "Action"
    }

    override fun cancelButton(): String = when (languageCode) {
        0 -> "Cancel button"
        else -> "Cancel button"
    }

    override fun findStoreHeader(): String = when (languageCode) {
        0 -> "Find store header"
        else -> "Find store header"
    }

    override fun enrollNowHeader(): String = when (languageCode) {
        0 -> "Enroll now header"
        else -> "Enroll now header"
    }

    override fun descriptorInvalidError(): String = when (languageCode) {
        0 -> "Descriptor invalid error"
        else -> "Descriptor invalid error"
    }

    override fun dataValidationError(): String = when (languageCode) {
        0 -> "Data validation error"
        else -> "Data validation error"
    }

    override fun popularSearchesHeading(): String = when (languageCode) {
        0 -> "Popular searches heading"
        else -> "Popular searches heading"
    }

    override fun scentScriptionParagraph5B(): String = when (languageCode) {
        0 -> "Scent scription paragraph 5 b"
        else -> "Scent scription paragraph 5 b"
    }

    override fun offerIncentiveLabel(): String = when (languageCode) {
        0 -> "Offer incentive"
        else -> "Offer incentive"
    }

    override fun addBillingButton(): String = when (languageCode) {
        0 -> "Add billing button"
        else -> "Add billing button"
    }

    override fun pushNotificationsInstructions(): String = when (languageCode) {
        0 -> "Push notifications instructions"
        else -> "Push notifications instructions"
    }

    override fun accountEmailLabel(): String = when (languageCode) {
        0 -> "Account email"
        else -> "Account email"
    }

    override fun areYouEligibleLabel(): String = when (languageCode) {
        0 -> "Are you eligible"
        else -> "Are you eligible"
    }

    override fun emailChangeMessage(): String = when (languageCode) {
        0 -> "Email change message"
        else -> "Email change message"
    }

    override fun noSubmitLabel(): String = when (languageCode) {
        0 -> "No submit"
        else -> "No submit"
    }

    override fun goToProgramTermsLabel(): String = when (languageCode) {
        0 -> "Go to program terms"
        else -> "Go to program terms"
    }

    override fun signupMessage(): String = when (languageCode) {
        0 -> "Signup message"
        else -> "Signup message"
    }

    override fun checkStoreAvailability(): String = when (languageCode) {
        0 -> "Check store availability"
        else -> "Check store availability"
    }

    /**
     * The three numbers are appended after the fixed words, separated by single spaces and not
     * shifted: 1, 4, 40 gives "Page of description 1 4 40".
     */
    override fun pageOfDescription(page: Int, totalPages: Int, totalItems: Int): String = when (languageCode) {
        0 -> "Page of description $page $totalPages $totalItems"
        else -> "Page of description $page $totalPages $totalItems"
    }

    override fun forward30Seconds(): String = when (languageCode) {
        0 -> "Forward 30 seconds"
        else -> "Forward 30 seconds"
    }

    override fun dateLabel(): String = when (languageCode) {
        0 -> "Date"
        else -> "Date"
    }

    /**
     * Calls myRewardsCard and follows its tagged else branch.
     */
    override fun myRewardsCardTitle(): String = myRewardsCard()

    /**
     * Returns a one-argument lambda that prints "Points" followed by its argument; both branches
     * build the same text.
     */
    override fun pointsFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Points $p1" }
        else -> { p1 -> "Points $p1" }
    }

    override fun useLabel(): String = when (languageCode) {
        0 -> "Use"
        else -> "Use"
    }

    override fun fontMonoBoldFactory(): String = when (languageCode) {
        0 -> "Font mono bold factory"
        else -> "Font mono bold factory"
    }

    override fun walletBannerDescription(deepLink: String): String = when (languageCode) {
        0 -> "Wallet banner description $deepLink"
        else -> "Wallet banner description $deepLink"
    }

    override fun myRewardsTabLabel(): String = when (languageCode) {
        0 -> "My rewards tab"
        else -> "My rewards tab"
    }

    override fun postalCodeInvalidError(): String = when (languageCode) {
        0 -> "Postal code invalid error"
        else -> "Postal code invalid error"
    }

    override fun disconnectedMessage(): String = when (languageCode) {
        0 -> "Disconnected message"
        else -> "Disconnected message"
    }

    override fun invalidSecurityCode(): String = when (languageCode) {
        0 -> "Invalid security code"
        else -> "Invalid security code"
    }

    override fun ruleSixteenCharacters(): String = when (languageCode) {
        0 -> "Rule sixteen characters"
        else -> "Rule sixteen characters"
    }

    override fun locationServicesLabel(): String = locationServices()

    override fun statusLabel(): String = when (languageCode) {
        0 -> "Status"
        else -> "Status"
    }

    override fun closeOverlayLabel(): String = getCloseOverlayLabel()

    /**
     * minimumAge is an Int appended after the fixed words in both branches.
     */
    override fun accountTermsPrompt(minimumAge: Int): String = when (languageCode) {
        0 -> "Account terms prompt $minimumAge"
        else -> "Account terms prompt $minimumAge"
    }

    /**
     * Returns a one-argument lambda like pointsFormatter, with its own fixed prefix.
     */
    override fun rewardsCountFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Rewards count $p1" }
        else -> { p1 -> "Rewards count $p1" }
    }

    override fun crossBorderInfoText(): String = when (languageCode) {
        0 -> "Cross border info"
        else -> "Cross border info"
    }

    override fun androidPayLogo(): String = when (languageCode) {
        0 -> "Android pay logo"
        else -> "Android pay logo"
    }

    override fun inactiveLabel(): String = when (languageCode) {
        0 -> "Inactive"
        else -> "Inactive"
    }

    override fun customerCareMessage(phoneNumber: String): String = when (languageCode) {
        0 -> "Customer care message $phoneNumber"
        else -> "Customer care message $phoneNumber"
    }

    override fun subtotalPrice(price: String): String = when (languageCode) {
        0 -> "Subtotal price $price"
        else -> "Subtotal price $price"
    }

    override fun collapsedViewIconDescription(): String = when (languageCode) {
        0 -> "Collapsed view icon description"
        else -> "Collapsed view icon description"
    }

    override fun promoButtonDescription(): String = when (languageCode) {
        0 -> "Promo button description"
        else -> "Promo button description"
    }

    override fun findStoresNearbyLabel(): String = when (languageCode) {
        0 -> "Find stores nearby"
        else -> "Find stores nearby"
    }

    override fun completeAccountButton(): String = when (languageCode) {
        0 -> "Complete account button"
        else -> "Complete account button"
    }

    override fun havingIssues(): String = when (languageCode) {
        0 -> "Having issues"
        else -> "Having issues"
    }

    override fun listViewDescription(): String = when (languageCode) {
        0 -> "List view description"
        else -> "List view description"
    }

    override fun switchAllToPickup(): String = when (languageCode) {
        0 -> "Switch all to pickup"
        else -> "Switch all to pickup"
    }

    override fun genericErrorTitle2(): String = when (languageCode) {
        0 -> "Generic error title 2"
        else -> "Generic error title 2"
    }

    override fun personalInfoPrompt(): String = when (languageCode) {
        0 -> "Personal info prompt"
        else -> "Personal info prompt"
    }

    override fun usCountryLabel(): String = when (languageCode) {
        0 -> "Us country"
        else -> "Us country"
    }

    override fun microcopyPoints(): String = when (languageCode) {
        0 -> "Microcopy points"
        else -> "Microcopy points"
    }

    /**
     * rating is a Double and prints through toString, so 4.0 gives "4.0" and 4.5 gives "4.5".
     */
    override fun averageRatingDescription(productName: String, rating: Double): String = when (languageCode) {
        0 -> "Average rating description $productName $rating"
        else -> "Average rating description $productName $rating"
    }

    override fun pickUpUnavailableTitle(): String = when (languageCode) {
        0 -> "Pick up unavailable title"
        else -> "Pick up unavailable title"
    }

    override fun ineligibleItemsMessage(): String = when (languageCode) {
        0 -> "Ineligible items message"
        else -> "Ineligible items message"
    }

    /**
     * count is appended after the fixed words in both branches, with no plural handling.
     */
    override fun noItemsLabel(count: Int): String = when (languageCode) {
        0 -> "No items $count"
        else -> "No items $count"
    }

    override fun scentScriptionParagraph1(): String = when (languageCode) {
        0 -> "Scent scription paragraph 1"
        else -> "Scent scription paragraph 1"
    }

    override fun returnsExchangeHeader(): String = when (languageCode) {
        0 -> "Returns exchange header"
        else -> "Returns exchange header"
    }

    override fun openNowLabel(): String = when (languageCode) {
        0 -> "Open now"
        else -> "Open now"
    }

    override fun couponsLabel(): String = when (languageCode) {
        0 -> "Coupons"
        else -> "Coupons"
    }

    override fun enterZipPrompt(): String = when (languageCode) {
        0 -> "Enter zip prompt"
        else -> "Enter zip prompt"
    }

    override fun farewellMessage(): String = when (languageCode) {
        0 -> "Farewell message"
        else -> "Farewell message"
    }

    override fun deleteAddressLabeled(label: String): String = when (languageCode) {
        0 -> "Delete address labeled $label"
        else -> "Delete address labeled $label"
    }

    override fun termsLabel(): String = when (languageCode) {
        0 -> "Terms"
        else -> "Terms"
    }

    /**
     * Calls getAddressLabel, not address, though both return the same text.
     */
    override fun addressLabel(): String = getAddressLabel()

    override fun closeButton(): String = when (languageCode) {
        0 -> "Close button"
        else -> "Close button"
    }

    override fun storeWithDescription(storeName: String, description: String): String = when (languageCode) {
        0 -> "Store with description $storeName $description"
        else -> "Store with description $storeName $description"
    }

    override fun ruleMinimumCharacters(): String = when (languageCode) {
        0 -> "Rule minimum characters"
        else -> "Rule minimum characters"
    }

    override fun openTime(): String = when (languageCode) {
        0 -> "Open time"
        else -> "Open time"
    }

    /**
     * timestamp is a Long printed as plain digits; no date formatting happens here.
     */
    override fun orderDateLabel(timestamp: Long): String = when (languageCode) {
        0 -> "Order date $timestamp"
        else -> "Order date $timestamp"
    }

    override fun useCodeHint(): String = when (languageCode) {
        0 -> "Use code hint"
        else -> "Use code hint"
    }

    override fun availableLabel(): String = getAvailableLabel()

    override fun easyUpdateBlurb(): String = when (languageCode) {
        0 -> "Easy update blurb"
        else -> "Easy update blurb"
    }

    override fun subtotalLabel(): String = when (languageCode) {
        0 -> "Subtotal"
        else -> "Subtotal"
    }

    /**
     * Returns a one-argument lambda like the other formatters; the argument is printed through
     * toString.
     */
    override fun storeCountFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Store count $p1" }
        else -> { p1 -> "Store count $p1" }
    }

    override fun invalidGiftCardError(): String = when (languageCode) {
        0 -> "Invalid gift card error"
        else -> "Invalid gift card error"
    }

    override fun carouselImageDescription(): String = when (languageCode) {
        0 -> "Carousel image description"
        else -> "Carousel image description"
    }

    override fun switchEligibleItems(): String = when (languageCode) {
        0 -> "Switch eligible items"
        else -> "Switch eligible items"
    }

    override fun wantToHelpLabel(): String = when (languageCode) {
        0 -> "Want to help"
        else -> "Want to help"
    }

    override fun flashOnIcon(): String = when (languageCode) {
        0 -> "Flash on icon"
        else -> "Flash on icon"
    }

    override fun signatureScents(): String = when (languageCode) {
        0 -> "Signature scents"
        else -> "Signature scents"
    }

    /**
     * Calls checkInbox and follows its tagged else branch.
     */
    override fun checkInboxMessage(): String = checkInbox()

    override fun daysWithDetailsLink(date: String): String = when (languageCode) {
        0 -> "Days with details link $date"
        else -> "Days with details link $date"
    }

    override fun genericErrorMessage2(): String = when (languageCode) {
        0 -> "Generic error message 2"
        else -> "Generic error message 2"
    }

    override fun setPickupContactMessage(): String = when (languageCode) {
        0 -> "Set pickup contact message"
        else -> "Set pickup contact message"
    }

    override fun joinLabel(): String = when (languageCode) {
        0 -> "Join"
        else -> "Join"
    }

    override fun ohSnapIconDescription(): String = ohSnapIcon()

    override fun disconnectedMessage2(): String = when (languageCode) {
        0 -> "Disconnected message 2"
        else -> "Disconnected message 2"
    }

    override fun addPaymentCardMessage(): String = when (languageCode) {
        0 -> "Add payment card message"
        else -> "Add payment card message"
    }

    override fun enterFullNameLabel(): String = when (languageCode) {
        0 -> "Enter full name"
        else -> "Enter full name"
    }

    override fun easyUpdateHeading(): String = when (languageCode) {
        0 -> "Easy update heading"
        else -> "Easy update heading"
    }

    override fun joinRewardsRequired(period: String): String = when (languageCode) {
        0 -> "Join rewards required $period"
        else -> "Join rewards required $period"
    }

    override fun nameFirstCollision(): String = when (languageCode) {
        0 -> "Name first collision"
        else -> "Name first collision"
    }

    override fun beTastefullyAwareLabel(): String = when (languageCode) {
        0 -> "Be tastefully aware"
        else -> "Be tastefully aware"
    }

    override fun reviewsTitle(): String = when (languageCode) {
        0 -> "Reviews title"
        else -> "Reviews title"
    }

    override fun scentScriptionParagraph5A(): String = when (languageCode) {
        0 -> "Scent scription paragraph 5 a"
        else -> "Scent scription paragraph 5 a"
    }

    override fun activeDays(): String = when (languageCode) {
        0 -> "Active days"
        else -> "Active days"
    }

    /**
     * Calls getSignInPrompt, so the tag appears for nonzero codes.
     */
    override fun signInPrompt(): String = getSignInPrompt()

    override fun pickUpSubheadline(): String = when (languageCode) {
        0 -> "Pick up subheadline"
        else -> "Pick up subheadline"
    }

    override fun memberSuccessTitle(): String = when (languageCode) {
        0 -> "Member success title"
        else -> "Member success title"
    }

    override fun shippingMethodFeeLabel(methodName: String, fee: String): String = when (languageCode) {
        0 -> "Shipping method fee $methodName $fee"
        else -> "Shipping method fee $methodName $fee"
    }

    override fun noStoresNearbyHeadline(): String = when (languageCode) {
        0 -> "No stores nearby headline"
        else -> "No stores nearby headline"
    }

    /**
     * Calls tapToUnmute, which writes un-mute with a hyphen.
     */
    override fun tapToUnmuteLabel(): String = tapToUnmute()

    /**
     * deselectLabel is appended after the fixed words, the same in both branches.
     */
    override fun positiveButtonLabel(deselectLabel: String): String = when (languageCode) {
        0 -> "Positive button $deselectLabel"
        else -> "Positive button $deselectLabel"
    }

    /**
     * Calls getZipSearchHint and returns its tagged text.
     */
    override fun zipSearchHint(): String = getZipSearchHint()

    override fun removeGiftCardsLabel(): String = getRemoveGiftCardsLabel()

    override fun checkoutHeaderSubtitle(): String = when (languageCode) {
        0 -> "Checkout header subtitle"
        else -> "Checkout header subtitle"
    }

    override fun errorIconDescription(): String = when (languageCode) {
        0 -> "Error icon description"
        else -> "Error icon description"
    }

    override fun createAccountLabel2(): String = when (languageCode) {
        0 -> "Create account label 2"
        else -> "Create account label 2"
    }

    override fun whereToFindCvvLabel(): String = when (languageCode) {
        0 -> "Where to find cvv"
        else -> "Where to find cvv"
    }

    override fun havingTrouble(): String = when (languageCode) {
        0 -> "Having trouble"
        else -> "Having trouble"
    }

    override fun privacyNotice(): String = when (languageCode) {
        0 -> "Privacy notice"
        else -> "Privacy notice"
    }

    override fun detailsInfoLink(): String = when (languageCode) {
        0 -> "Details info link"
        else -> "Details info link"
    }

    override fun scentScriptionParagraph3A(): String = when (languageCode) {
        0 -> "Scent scription paragraph 3 a"
        else -> "Scent scription paragraph 3 a"
    }

    /**
     * Calls country, so the tag appears for nonzero codes.
     */
    override fun countryLabel(): String = country()

    /**
     * Returns a one-argument lambda. resultsCountLabel(count) is the member that chooses between
     * singular and plural.
     */
    override fun resultsCountFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Results count $p1" }
        else -> { p1 -> "Results count $p1" }
    }

    override fun signInRequiredMessage(): String = when (languageCode) {
        0 -> "Sign in required message"
        else -> "Sign in required message"
    }

    /**
     * Calls tryAgain and returns its tagged text.
     */
    override fun tryAgainButton(): String = tryAgain()

    override fun details(): String = when (languageCode) {
        0 -> "Details"
        else -> "Details"
    }

    override fun verificationCompletedSnackbar(): String = when (languageCode) {
        0 -> "Verification completed snackbar"
        else -> "Verification completed snackbar"
    }

    override fun hereLabel(): String = when (languageCode) {
        0 -> "Here"
        else -> "Here"
    }

    override fun dismissButtonLabel(): String = when (languageCode) {
        0 -> "Dismiss button"
        else -> "Dismiss button"
    }

    override fun addStatusLabel(): String = when (languageCode) {
        0 -> "Add status"
        else -> "Add status"
    }

    override fun pickupHeaderLabel(): String = when (languageCode) {
        0 -> "Pickup header"
        else -> "Pickup header"
    }

    override fun publicReviewsHeading(): String = when (languageCode) {
        0 -> "Public reviews heading"
        else -> "Public reviews heading"
    }

    /**
     * Calls passwordLabel, so the two members always match.
     */
    override fun password(): String = passwordLabel()

    override fun changeStoreButton(): String = when (languageCode) {
        0 -> "Change store button"
        else -> "Change store button"
    }

    override fun leavingAppMessage(): String = when (languageCode) {
        0 -> "Leaving app message"
        else -> "Leaving app message"
    }

    override fun guestRewardsLogoDescription(): String = getGuestRewardsLogoDescription()

    override fun scentScriptionDescription(): String = when (languageCode) {
        0 -> "Scent scription description"
        else -> "Scent scription description"
    }

    override fun recentLabel(): String = when (languageCode) {
        0 -> "Recent"
        else -> "Recent"
    }

    override fun updateGiftCardButton(): String = when (languageCode) {
        0 -> "Update gift card button"
        else -> "Update gift card button"
    }

    /**
     * minimumAge is appended after the fixed words in both branches.
     */
    override fun youMustBeOlderThan(minimumAge: Int): String = when (languageCode) {
        0 -> "You must be older than $minimumAge"
        else -> "You must be older than $minimumAge"
    }

    override fun changesSavedSnackbar(): String = when (languageCode) {
        0 -> "Changes saved snackbar"
        else -> "Changes saved snackbar"
    }

    override fun flashOffDescription(): String = when (languageCode) {
        0 -> "Flash off description"
        else -> "Flash off description"
    }

    override fun visaLogo(): String = when (languageCode) {
        0 -> "Visa logo"
        else -> "Visa logo"
    }

    /**
     * Calls orders and follows its tagged branch.
     */
    override fun ordersLabel(): String = orders()

    override fun submitButton(): String = when (languageCode) {
        0 -> "Submit button"
        else -> "Submit button"
    }

    /**
     * Calls totalPointsLabel, whose text ends in a colon.
     */
    override fun totalPoints(): String = totalPointsLabel()

    override fun yearlyPromoMessage(): String = when (languageCode) {
        0 -> "Yearly promo message"
        else -> "Yearly promo message"
    }

    override fun pickUpCheckoutLabel(): String = when (languageCode) {
        0 -> "Pick up checkout"
        else -> "Pick up checkout"
    }

    override fun sendEveryLabel(): String = sendEvery()

    /**
     * Returns a one-argument lambda that prints "Days left" followed by its argument.
     */
    override fun daysLeftFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Days left $p1" }
        else -> { p1 -> "Days left $p1" }
    }

    override fun scentScriptionParagraph6(): String = when (languageCode) {
        0 -> "Scent scription paragraph 6"
        else -> "Scent scription paragraph 6"
    }

    override fun locationDisabledMessage2(): String = when (languageCode) {
        0 -> "Location disabled message 2"
        else -> "Location disabled message 2"
    }

    override fun tabCurrentDescription(): String = when (languageCode) {
        0 -> "Tab current description"
        else -> "Tab current description"
    }

    override fun out(): String = when (languageCode) {
        0 -> "Out"
        else -> "Out"
    }

    /**
     * Calls change, so the tag appears for nonzero codes.
     */
    override fun changeLabel(): String = change()

    override fun weeks(): String = when (languageCode) {
        0 -> "Weeks"
        else -> "Weeks"
    }

    override fun itemDivider(): String = when (languageCode) {
        0 -> "Item divider"
        else -> "Item divider"
    }

    override fun continueShoppingLabel(): String = when (languageCode) {
        0 -> "Continue shopping"
        else -> "Continue shopping"
    }

    override fun addNewPickupContact(): String = when (languageCode) {
        0 -> "Add new pickup contact"
        else -> "Add new pickup contact"
    }

    /**
     * Calls scanBarcode and follows its tagged branch.
     */
    override fun scanBarcodeLabel(): String = scanBarcode()

    override fun noItemsSelectedError(): String = when (languageCode) {
        0 -> "No items selected error"
        else -> "No items selected error"
    }

    override fun discountsLabel(): String = getDiscountsLabel()

    override fun leaveRewardsMessage(): String = when (languageCode) {
        0 -> "Leave rewards message"
        else -> "Leave rewards message"
    }

    override fun scentScriptionParagraph2(): String = when (languageCode) {
        0 -> "Scent scription paragraph 2"
        else -> "Scent scription paragraph 2"
    }

    /**
     * Calls rewardsCard, so the description matches the label text.
     */
    override fun rewardsCardDescription(): String = rewardsCard()

    override fun sameAsShippingLabel(): String = when (languageCode) {
        0 -> "Same as shipping"
        else -> "Same as shipping"
    }

    override fun invalidFullNameError(): String = when (languageCode) {
        0 -> "Invalid full name error"
        else -> "Invalid full name error"
    }

    override fun inStorePickupLabel(): String = when (languageCode) {
        0 -> "In store pickup"
        else -> "In store pickup"
    }

    override fun createAccountPrompt(): String = when (languageCode) {
        0 -> "Create account prompt"
        else -> "Create account prompt"
    }

    /**
     * Calls barcodeImage and returns its tagged text.
     */
    override fun barcodeImageDescription(): String = barcodeImage()

    /**
     * seconds is an Int appended after the fixed words in both branches.
     */
    override fun secondsToCompletion(seconds: Int): String = when (languageCode) {
        0 -> "Seconds to completion $seconds"
        else -> "Seconds to completion $seconds"
    }

    override fun arrowBackIcon(): String = when (languageCode) {
        0 -> "Arrow back icon"
        else -> "Arrow back icon"
    }

    override fun personalDataPrompt(): String = when (languageCode) {
        0 -> "Personal data prompt"
        else -> "Personal data prompt"
    }

    override fun switchedToPickupLabel(): String = when (languageCode) {
        0 -> "Switched to pickup"
        else -> "Switched to pickup"
    }

    override fun scanFaqsHeading(): String = when (languageCode) {
        0 -> "Scan faqs heading"
        else -> "Scan faqs heading"
    }

    override fun updatePaymentButton(): String = when (languageCode) {
        0 -> "Update payment button"
        else -> "Update payment button"
    }

    override fun scentScriptionParagraph4(): String = when (languageCode) {
        0 -> "Scent scription paragraph 4"
        else -> "Scent scription paragraph 4"
    }

    override fun greaterThanSign(): String = when (languageCode) {
        0 -> "Greater than sign"
        else -> "Greater than sign"
    }

    override fun scentScriptionNotAvailableMessage(): String = when (languageCode) {
        0 -> "Scent scription not available message"
        else -> "Scent scription not available message"
    }

    override fun onlineUseRestrictionText(): String = getOnlineUseRestrictionText()

    override fun termsNoCodeText(): String = when (languageCode) {
        0 -> "Terms no code"
        else -> "Terms no code"
    }

    override fun repeatPasswordError(): String = when (languageCode) {
        0 -> "Repeat password error"
        else -> "Repeat password error"
    }

    override fun closeLabel(): String = when (languageCode) {
        0 -> "Close"
        else -> "Close"
    }

    override fun getSupportLabel(): String = when (languageCode) {
        0 -> "Get support"
        else -> "Get support"
    }

    override fun imageAltText(description: String): String = when (languageCode) {
        0 -> "Image alt $description"
        else -> "Image alt $description"
    }

    /**
     * This overload takes no parameter and returns fixed text in both branches.
     * itemsForPickup(items) above is the tagged version with a count.
     */
    override fun itemsForPickup(): String = when (languageCode) {
        0 -> "Items for pickup"
        else -> "Items for pickup"
    }

    override fun marketingConsentText(): String = when (languageCode) {
        0 -> "Marketing consent"
        else -> "Marketing consent"
    }

    override fun fontOpenSansMediumFactory(): String = when (languageCode) {
        0 -> "Font open sans medium factory"
        else -> "Font open sans medium factory"
    }

    override fun useQrCodeMessage(storeName: String): String = when (languageCode) {
        0 -> "Use qr code message $storeName"
        else -> "Use qr code message $storeName"
    }

    /**
     * Calls getContinueShoppingText; continueShoppingLabel is a separate untagged member.
     */
    override fun continueShopping(): String = getContinueShoppingText()

    override fun changePaymentLabel(): String = when (languageCode) {
        0 -> "Change payment"
        else -> "Change payment"
    }

    override fun checkStatusErrorMessage(): String = when (languageCode) {
        0 -> "Check status error message"
        else -> "Check status error message"
    }

    override fun freeShippingLabel(): String = when (languageCode) {
        0 -> "Free shipping"
        else -> "Free shipping"
    }

    override fun storeLabel(): String = when (languageCode) {
        0 -> "Store"
        else -> "Store"
    }

    override fun changeLocationDescription(): String = when (languageCode) {
        0 -> "Change location description"
        else -> "Change location description"
    }

    /**
     * Calls getBarcodeCenterHint. barcodeCenterHint2 is a separate member with placeholder text.
     */
    override fun barcodeCenterHint(): String = getBarcodeCenterHint()

    override fun selectFilterButtonDescription(): String = when (languageCode) {
        0 -> "Select filter button description"
        else -> "Select filter button description"
    }

    /**
     * Returns a four-argument lambda that joins its arguments with single spaces after a fixed
     * word; each is printed through toString, with null as null.
     */
    override fun addressFormatter(): (Any?, Any?, Any?, Any?) -> Any? = when (languageCode) {
        0 -> { p1, p2, p3, p4 -> "Address $p1 $p2 $p3 $p4" }
        else -> { p1, p2, p3, p4 -> "Address $p1 $p2 $p3 $p4" }
    }

    override fun selectAddressToUseLabel(): String = when (languageCode) {
        0 -> "Select address to use"
        else -> "Select address to use"
    }

    override fun checkoutLabel(): String = when (languageCode) {
        0 -> "Checkout"
        else -> "Checkout"
    }

    override fun compliantSlaveryStatement(): String = when (languageCode) {
        0 -> "Compliant slavery statement"
        else -> "Compliant slavery statement"
    }

    override fun maxRewardsAppliedMessage(): String = getMaxRewardsAppliedMessage()

    override fun closeOverlayDescription(): String = when (languageCode) {
        0 -> "Close overlay description"
        else -> "Close overlay description"
    }

    override fun twoStepVerification(): String = when (languageCode) {
        0 -> "Two step verification"
        else -> "Two step verification"
    }

    /**
     * This overload takes no parameter and returns fixed text in both branches;
     * orderTotalLabel(total) adds a dollar sign and a tag.
     */
    override fun orderTotalLabel(): String = when (languageCode) {
        0 -> "Order total"
        else -> "Order total"
    }

    /**
     * count, orderNumber and date are appended in that order, separated by single spaces.
     */
    override fun itemsInOrderLabel(count: Int, orderNumber: String, date: String): String = when (languageCode) {
        0 -> "Items in order $count $orderNumber $date"
        else -> "Items in order $count $orderNumber $date"
    }

    /**
     * timestamp is a Long printed as plain digits.
     */
    override fun lastSyncedLabel(timestamp: Long): String = when (languageCode) {
        0 -> "Last synced $timestamp"
        else -> "Last synced $timestamp"
    }

    override fun level1Instructions(): String = when (languageCode) {
        0 -> "Level 1 instructions"
        else -> "Level 1 instructions"
    }

    override fun myRewardsCardNumber(): String = when (languageCode) {
        0 -> "My rewards card number"
        else -> "My rewards card number"
    }

    override fun continueToProgramTermsLabel(): String = when (languageCode) {
        0 -> "Continue to program terms"
        else -> "Continue to program terms"
    }

    override fun itemRemovedSnackbar(): String = when (languageCode) {
        0 -> "Item removed snackbar"
        else -> "Item removed snackbar"
    }

    override fun expirationTimeLabel(timestamp: Long): String = when (languageCode) {
        0 -> "Expiration time $timestamp"
        else -> "Expiration time $timestamp"
    }

    override fun contactCardHeader(): String = when (languageCode) {
        0 -> "Contact card header"
        else -> "Contact card header"
    }

    override fun freeShippingHeader(): String = when (languageCode) {
        0 -> "Free shipping header"
        else -> "Free shipping header"
    }

    override fun getReady(): String = when (languageCode) {
        0 -> "Get ready"
        else -> "Get ready"
    }

    override fun findStoresFailureMessage(): String = when (languageCode) {
        0 -> "Find stores failure message"
        else -> "Find stores failure message"
    }

    override fun nonAuthenticatedRedeemMessage(): String = when (languageCode) {
        0 -> "Non authenticated redeem message"
        else -> "Non authenticated redeem message"
    }

    override fun pleaseReEnterPassword(): String = when (languageCode) {
        0 -> "Please re enter password"
        else -> "Please re enter password"
    }

    /**
     * Returns a one-argument lambda. quantityLabel(qty) is the tagged member that builds "Qty: ".
     */
    override fun quantityFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Quantity $p1" }
        else -> { p1 -> "Quantity $p1" }
    }

    override fun itemsAtStoreLabel(count: Int, storeName: String): String = when (languageCode) {
        0 -> "Items at store $count $storeName"
        else -> "Items at store $count $storeName"
    }

    override fun scentSubscriptionPromo(): String = when (languageCode) {
        0 -> "Scent subscription promo"
        else -> "Scent subscription promo"
    }

    override fun ruleOneUppercase(): String = when (languageCode) {
        0 -> "Rule one uppercase"
        else -> "Rule one uppercase"
    }

    override fun barcodeCenterHint2(): String = when (languageCode) {
        0 -> "Barcode center hint 2"
        else -> "Barcode center hint 2"
    }

    override fun selectStoreLabel(): String = when (languageCode) {
        0 -> "Select store"
        else -> "Select store"
    }

    override fun searchHeading(query: String): String = when (languageCode) {
        0 -> "Search heading $query"
        else -> "Search heading $query"
    }

    override fun rewardsMilestoneLabel(): String = when (languageCode) {
        0 -> "Rewards milestone"
        else -> "Rewards milestone"
    }

    /**
     * percent is a Double printed through toString, so 25.0 gives "25.0" and 0.25 gives "0.25",
     * with no scaling.
     */
    override fun percentOffLabel(label: String, percent: Double): String = when (languageCode) {
        0 -> "Percent off $label $percent"
        else -> "Percent off $label $percent"
    }

    override fun invalidPhoneNumberError(): String = when (languageCode) {
        0 -> "Invalid phone number error"
        else -> "Invalid phone number error"
    }

    override fun priceRangeLabel(minPrice: String, maxPrice: String): String = when (languageCode) {
        0 -> "Price range $minPrice $maxPrice"
        else -> "Price range $minPrice $maxPrice"
    }

    /**
     * Calls brandLogoDescription and follows its one-line when.
     */
    override fun brandLogo(): String = brandLogoDescription()

    override fun invalidPersonNameError(): String = when (languageCode) {
        0 -> "Invalid person name error"
        else -> "Invalid person name error"
    }

    override fun licensePlateHelpMessage(): String = when (languageCode) {
        0 -> "License plate help message"
        else -> "License plate help message"
    }

    override fun flashOnDescription(): String = when (languageCode) {
        0 -> "Flash on description"
        else -> "Flash on description"
    }

    override fun angleRightIcon(): String = when (languageCode) {
        0 -> "Angle right icon"
        else -> "Angle right icon"
    }

    override fun joinRewardsPrompt(): String = when (languageCode) {
        0 -> "Join rewards prompt"
        else -> "Join rewards prompt"
    }

    override fun privacyTabLabel(): String = when (languageCode) {
        0 -> "Privacy tab"
        else -> "Privacy tab"
    }

    override fun chevronRightIcon(): String = when (languageCode) {
        0 -> "Chevron right icon"
        else -> "Chevron right icon"
    }

    override fun limitedQuantity(): String = when (languageCode) {
        0 -> "Limited quantity"
        else -> "Limited quantity"
    }

    override fun scentScriptionParagraph4B(): String = when (languageCode) {
        0 -> "Scent scription paragraph 4 b"
        else -> "Scent scription paragraph 4 b"
    }

    override fun goNowButton(): String = when (languageCode) {
        0 -> "Go now button"
        else -> "Go now button"
    }

    override fun matchingAddressesFound(): String = when (languageCode) {
        0 -> "Matching addresses found"
        else -> "Matching addresses found"
    }

    override fun rewardsNotAvailableMessage(): String = when (languageCode) {
        0 -> "Rewards not available message"
        else -> "Rewards not available message"
    }

    override fun searchResultsHeading(): String = when (languageCode) {
        0 -> "Search results heading"
        else -> "Search results heading"
    }

    override fun serverSideError(): String = when (languageCode) {
        0 -> "Server side error"
        else -> "Server side error"
    }

    override fun bopisDisabledFeatureWarning(): String = when (languageCode) {
        0 -> "Bopis disabled feature warning"
        else -> "Bopis disabled feature warning"
    }

    override fun bagLabel(): String = bag()

    override fun signUpAndSaveCallToAction(): String = when (languageCode) {
        0 -> "Sign up and save call to action"
        else -> "Sign up and save call to action"
    }

    override fun scanCardAtRegisterHint(): String = getScanCardAtRegisterHint()

    override fun shippingNotAvailableMessage(): String = when (languageCode) {
        0 -> "Shipping not available message"
        else -> "Shipping not available message"
    }

    override fun itemAddedMessage(productName: String): String = when (languageCode) {
        0 -> "Item added message $productName"
        else -> "Item added message $productName"
    }

    override fun recommendationsPrompt(): String = when (languageCode) {
        0 -> "Recommendations prompt"
        else -> "Recommendations prompt"
    }

    override fun removeItemConfirm(productName: String): String = when (languageCode) {
        0 -> "Remove item confirm $productName"
        else -> "Remove item confirm $productName"
    }

    override fun order(): String = when (languageCode) {
        0 -> "Order"
        else -> "Order"
    }

    override fun gridViewDescription(): String = when (languageCode) {
        0 -> "Grid view description"
        else -> "Grid view description"
    }

    override fun scentScriptionParagraph4A(): String = when (languageCode) {
        0 -> "Scent scription paragraph 4 a"
        else -> "Scent scription paragraph 4 a"
    }

    override fun enrollLogoDescription(): String = when (languageCode) {
        0 -> "Enroll logo description"
        else -> "Enroll logo description"
    }

    override fun flashAutoDescription(): String = when (languageCode) {
        0 -> "Flash auto description"
        else -> "Flash auto description"
    }

    /**
     * Passes the arguments on in the same order, unit first, so the output matches distanceAway
     * exactly.
     */
    override fun distanceAwayLabel(distanceUnit: String, distance: Double): String = distanceAway(distanceUnit, distance)

    override fun enterPromoCodePrompt(): String = getEnterPromoCodePrompt()

    /**
     * points is a Long appended in full after the fixed words.
     */
    override fun pointsTotalLabel(points: Long): String = when (languageCode) {
        0 -> "Points total $points"
        else -> "Points total $points"
    }

    override fun privacySecuritySectionTitle(): String = when (languageCode) {
        0 -> "Privacy security section title"
        else -> "Privacy security section title"
    }

    override fun ineligibleItemLabel(): String = when (languageCode) {
        0 -> "Ineligible item"
        else -> "Ineligible item"
    }

    override fun storeHoursTabLabel(): String = when (languageCode) {
        0 -> "Store hours tab"
        else -> "Store hours tab"
    }

    override fun buttonLabel(): String = when (languageCode) {
        0 -> "Button"
        else -> "Button"
    }

    override fun gotakverificationUpdateErrorMessage(): String = when (languageCode) {
        0 -> "Gotakverification update error message"
        else -> "Gotakverification update error message"
    }

    /**
     * Calls online and returns its tagged text.
     */
    override fun onlineLabel(): String = online()

    override fun ruleMaximumCharacters(): String = when (languageCode) {
        0 -> "Rule maximum characters"
        else -> "Rule maximum characters"
    }

    override fun findMySizeLabel(): String = when (languageCode) {
        0 -> "Find my size"
        else -> "Find my size"
    }

    override fun cookieConsentLink(): String = when (languageCode) {
        0 -> "Cookie consent link"
        else -> "Cookie consent link"
    }

    override fun enrollNowTitle(): String = when (languageCode) {
        0 -> "Enroll now title"
        else -> "Enroll now title"
    }

    override fun alertDismissButtonLabel(): String = when (languageCode) {
        0 -> "Alert dismiss button"
        else -> "Alert dismiss button"
    }

    override fun pickupSwipePrompt(): String = when (languageCode) {
        0 -> "Pickup swipe prompt"
        else -> "Pickup swipe prompt"
    }

    override fun pinFormatError(): String = when (languageCode) {
        0 -> "Pin format error"
        else -> "Pin format error"
    }

    override fun dismissButton(): String = when (languageCode) {
        0 -> "Dismiss button"
        else -> "Dismiss button"
    }

    override fun storeDistanceLabel(distance: String): String = when (languageCode) {
        0 -> "Store distance $distance"
        else -> "Store distance $distance"
    }

    override fun scentScriptionParagraph5(): String = when (languageCode) {
        0 -> "Scent scription paragraph 5"
        else -> "Scent scription paragraph 5"
    }

    override fun numericPasswordRule(): String = when (languageCode) {
        0 -> "Numeric password rule"
        else -> "Numeric password rule"
    }

    override fun failedValidationError(): String = when (languageCode) {
        0 -> "Failed validation error"
        else -> "Failed validation error"
    }

    override fun ineligibleError(): String = when (languageCode) {
        0 -> "Ineligible error"
        else -> "Ineligible error"
    }

    /**
     * Returns a two-argument lambda like dateRangeFormatter, with its own prefix.
     */
    override fun priceRangeFormatter(): (Any?, Any?) -> Any? = when (languageCode) {
        0 -> { p1, p2 -> "Price range $p1 $p2" }
        else -> { p1, p2 -> "Price range $p1 $p2" }
    }

    override fun signInOrEnrollPrompt(): String = when (languageCode) {
        0 -> "Sign in or enroll prompt"
        else -> "Sign in or enroll prompt"
    }

    override fun referencePriceNotice(): String = when (languageCode) {
        0 -> "Reference price notice"
        else -> "Reference price notice"
    }

    override fun specialCharacterPasswordRule(): String = when (languageCode) {
        0 -> "Special character password rule"
        else -> "Special character password rule"
    }

    override fun changeStoreLabel(): String = when (languageCode) {
        0 -> "Change store"
        else -> "Change store"
    }

    /**
     * Returns a one-argument lambda that prints "Review count" followed by its argument.
     */
    override fun reviewCountFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Review count $p1" }
        else -> { p1 -> "Review count $p1" }
    }

    override fun storeAvailabilityLabel(): String = when (languageCode) {
        0 -> "Store availability"
        else -> "Store availability"
    }

    /**
     * Calls getEmailLabel, so the tag appears for nonzero codes.
     */
    override fun emailLabel(): String = getEmailLabel()

    override fun levelExplanation(): String = when (languageCode) {
        0 -> "Level explanation"
        else -> "Level explanation"
    }

    override fun createAccountPreLink(): String = when (languageCode) {
        0 -> "Create account pre link"
        else -> "Create account pre link"
    }

    override fun findStoreNearMeLabel(): String = when (languageCode) {
        0 -> "Find store near me"
        else -> "Find store near me"
    }

    override fun furtherInstructions(): String = when (languageCode) {
        0 -> "Further instructions"
        else -> "Further instructions"
    }

    override fun enrollmentInvalidError(): String = when (languageCode) {
        0 -> "Enrollment invalid error"
        else -> "Enrollment invalid error"
    }

    override fun none(): String = when (languageCode) {
        0 -> "None"
        else -> "None"
    }

    override fun pickUpInStoreErrorDescription(): String = when (languageCode) {
        0 -> "Pick up in store error description"
        else -> "Pick up in store error description"
    }

    override fun rewardsHelpLink(): String = when (languageCode) {
        0 -> "Rewards help link"
        else -> "Rewards help link"
    }

    override fun copyPromoCodeLabel(): String = when (languageCode) {
        0 -> "Copy promo code"
        else -> "Copy promo code"
    }

    override fun startGiftMessage(): String = when (languageCode) {
        0 -> "Start gift message"
        else -> "Start gift message"
    }

    override fun termsTradeMarkSection(): String = when (languageCode) {
        0 -> "Terms trade mark section"
        else -> "Terms trade mark section"
    }

    override fun enterPhoneNumberPreferencePrompt(): String = when (languageCode) {
        0 -> "Enter phone number preference prompt"
        else -> "Enter phone number preference prompt"
    }

    override fun findStoresNearbyButton(): String = when (languageCode) {
        0 -> "Find stores nearby button"
        else -> "Find stores nearby button"
    }

    /**
     * count is appended after the fixed words in both branches.
     */
    override fun storeCount(count: Int): String = when (languageCode) {
        0 -> "Store count $count"
        else -> "Store count $count"
    }

    override fun spendNPrompt(points: Int): String = when (languageCode) {
        0 -> "Spend n prompt $points"
        else -> "Spend n prompt $points"
    }

    override fun doneButton(): String = when (languageCode) {
        0 -> "Done button"
        else -> "Done button"
    }

    override fun storeHoursToday(hours: String): String = when (languageCode) {
        0 -> "Store hours today $hours"
        else -> "Store hours today $hours"
    }

    override fun alertDescriptionLabel(): String = when (languageCode) {
        0 -> "Alert description"
        else -> "Alert description"
    }

    override fun automaticHiddenDescription(): String = when (languageCode) {
        0 -> "Automatic hidden description"
        else -> "Automatic hidden description"
    }

    override fun switchAllToShipping(): String = when (languageCode) {
        0 -> "Switch all to shipping"
        else -> "Switch all to shipping"
    }

    override fun dateValidationErrorMessage(): String = when (languageCode) {
        0 -> "Date validation error message"
        else -> "Date validation error message"
    }

    override fun saveButton(): String = when (languageCode) {
        0 -> "Save button"
        else -> "Save button"
    }

    /**
     * Calls apply, the zero-argument member of this class, not the standard scope function.
     */
    override fun applyButton(): String = apply()

    /**
     * Calls clearAll and returns its tagged text.
     */
    override fun clearAllButton(): String = clearAll()

    override fun opensAtTime(time: String): String = when (languageCode) {
        0 -> "Opens at time $time"
        else -> "Opens at time $time"
    }

    override fun sortByLabel(): String = when (languageCode) {
        0 -> "Sort by"
        else -> "Sort by"
    }

    override fun closesAtTime(time: String): String = when (languageCode) {
        0 -> "Closes at time $time"
        else -> "Closes at time $time"
    }

    override fun filterByLabel(): String = when (languageCode) {
        0 -> "Filter by"
        else -> "Filter by"
    }

    override fun priceLowToHigh(): String = when (languageCode) {
        0 -> "Price low to high"
        else -> "Price low to high"
    }

    override fun priceHighToLow(): String = when (languageCode) {
        0 -> "Price high to low"
        else -> "Price high to low"
    }

    override fun newestArrivals(): String = when (languageCode) {
        0 -> "Newest arrivals"
        else -> "Newest arrivals"
    }

    override fun bestSellers(): String = when (languageCode) {
        0 -> "Best sellers"
        else -> "Best sellers"
    }

    override fun topRated(): String = when (languageCode) {
        0 -> "Top rated"
        else -> "Top rated"
    }

    override fun addToBagButton(): String = when (languageCode) {
        0 -> "Add to bag button"
        else -> "Add to bag button"
    }

    /**
     * Calls addedToBag, whose text is capitalized word by word.
     */
    override fun addedToBagMessage(): String = addedToBag()

    /**
     * Returns a one-argument lambda. step1 and stepTwo return fixed step labels.
     */
    override fun stepFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Step $p1" }
        else -> { p1 -> "Step $p1" }
    }

    override fun removeFromBagLabel(): String = when (languageCode) {
        0 -> "Remove from bag"
        else -> "Remove from bag"
    }

    override fun moveToBagLabel(): String = when (languageCode) {
        0 -> "Move to bag"
        else -> "Move to bag"
    }

    /**
     * Calls saveForLater and follows its tagged branch.
     */
    override fun saveForLaterButton(): String = saveForLater()

    override fun quantityPickerDescription(): String = when (languageCode) {
        0 -> "Quantity picker description"
        else -> "Quantity picker description"
    }

    override fun pointsEarnedMessage(points: String): String = when (languageCode) {
        0 -> "Points earned message $points"
        else -> "Points earned message $points"
    }

    /**
     * Returns a two-argument lambda that joins both arguments after "Page".
     */
    override fun pageFormatter(): (Any?, Any?) -> Any? = when (languageCode) {
        0 -> { p1, p2 -> "Page $p1 $p2" }
        else -> { p1, p2 -> "Page $p1 $p2" }
    }

    override fun sizeLabel(): String = when (languageCode) {
        0 -> "Size"
        else -> "Size"
    }

    override fun colorLabel(): String = when (languageCode) {
        0 -> "Color"
        else -> "Color"
    }

    override fun productDetailsHeading(): String = when (languageCode) {
        0 -> "Product details heading"
        else -> "Product details heading"
    }

    /**
     * Calls ingredients, so the heading matches that label.
     */
    override fun ingredientsHeading(): String = ingredients()

    override fun howToUseHeading(): String = when (languageCode) {
        0 -> "How to use heading"
        else -> "How to use heading"
    }

    override fun writeReviewButton(): String = when (languageCode) {
        0 -> "Write review button"
        else -> "Write review button"
    }

    /**
     * arrayListOf builds a new one-element list on each call, so changes a caller makes are not
     * seen by later calls.
     */
    override fun helpTopics(): ArrayList<String> = when (languageCode) {
        0 -> arrayListOf("Help topics")
        else -> arrayListOf("Help topics")
    }

    override fun ratingDescription(): String = when (languageCode) {
        0 -> "Rating description"
        else -> "Rating description"
    }

    override fun recommendedForYou(): String = when (languageCode) {
        0 -> "Recommended for you"
        else -> "Recommended for you"
    }

    /**
     * Calls recentlyViewed and returns its tagged text.
     */
    override fun recentlyViewedHeading(): String = recentlyViewed()

    override fun youMayAlsoLike(): String = when (languageCode) {
        0 -> "You may also like"
        else -> "You may also like"
    }

    override fun shareProductDescription(): String = when (languageCode) {
        0 -> "Share product description"
        else -> "Share product description"
    }

    override fun favoriteButtonDescription(): String = when (languageCode) {
        0 -> "Favorite button description"
        else -> "Favorite button description"
    }

    override fun removeFavoriteDescription(): String = when (languageCode) {
        0 -> "Remove favorite description"
        else -> "Remove favorite description"
    }

    override fun emptyFavoritesMessage(): String = when (languageCode) {
        0 -> "Empty favorites message"
        else -> "Empty favorites message"
    }

    override fun emptyOrdersMessage(): String = when (languageCode) {
        0 -> "Empty orders message"
        else -> "Empty orders message"
    }

    override fun orderDetailsHeading(): String = when (languageCode) {
        0 -> "Order details heading"
        else -> "Order details heading"
    }

    override fun orderStatusLabel(): String = when (languageCode) {
        0 -> "Order status"
        else -> "Order status"
    }

    override fun trackPackageButton(): String = when (languageCode) {
        0 -> "Track package button"
        else -> "Track package button"
    }

    override fun orderShippedStatus(): String = when (languageCode) {
        0 -> "Order shipped status"
        else -> "Order shipped status"
    }

    override fun orderDeliveredStatus(): String = when (languageCode) {
        0 -> "Order delivered status"
        else -> "Order delivered status"
    }

    override fun orderCancelledStatus(): String = when (languageCode) {
        0 -> "Order cancelled status"
        else -> "Order cancelled status"
    }

    override fun orderProcessingStatus(): String = when (languageCode) {
        0 -> "Order processing status"
        else -> "Order processing status"
    }

    override fun readyForPickupStatus(): String = when (languageCode) {
        0 -> "Ready for pickup status"
        else -> "Ready for pickup status"
    }

    /**
     * Calls estimatedDelivery, which returns fixed text that takes no parameter.
     */
    override fun estimatedDeliveryLabel(): String = estimatedDelivery()

    override fun shippingAddressHeading(): String = when (languageCode) {
        0 -> "Shipping address heading"
        else -> "Shipping address heading"
    }

    override fun billingAddressHeading(): String = when (languageCode) {
        0 -> "Billing address heading"
        else -> "Billing address heading"
    }

    override fun paymentMethodHeading(): String = when (languageCode) {
        0 -> "Payment method heading"
        else -> "Payment method heading"
    }

    /**
     * Calls cardNumber and follows its one-line tagged when.
     */
    override fun cardNumberLabel(): String = cardNumber()

    override fun cardholderNameLabel(): String = cardholderName()

    override fun expiryMonthLabel(): String = when (languageCode) {
        0 -> "Expiry month"
        else -> "Expiry month"
    }

    override fun expiryYearLabel(): String = when (languageCode) {
        0 -> "Expiry year"
        else -> "Expiry year"
    }

    override fun defaultPaymentLabel(): String = when (languageCode) {
        0 -> "Default payment"
        else -> "Default payment"
    }

    override fun setAsDefaultLabel(): String = when (languageCode) {
        0 -> "Set as default"
        else -> "Set as default"
    }

    override fun deleteCardLabel(): String = when (languageCode) {
        0 -> "Delete card"
        else -> "Delete card"
    }

    /**
     * Calls getDeleteCardConfirmation and returns its full tagged sentence.
     */
    override fun deleteCardConfirmation(): String = getDeleteCardConfirmation()

    override fun cardDeletedMessage(): String = when (languageCode) {
        0 -> "Card deleted message"
        else -> "Card deleted message"
    }

    override fun cardExpiredError(): String = when (languageCode) {
        0 -> "Card expired error"
        else -> "Card expired error"
    }

    override fun cardDeclinedError(): String = when (languageCode) {
        0 -> "Card declined error"
        else -> "Card declined error"
    }

    /**
     * amount is appended as given with no currency sign added.
     */
    override fun rewardValueLabel(amount: String): String = when (languageCode) {
        0 -> "Reward value $amount"
        else -> "Reward value $amount"
    }

    override fun invalidCardNumberError(): String = when (languageCode) {
        0 -> "Invalid card number error"
        else -> "Invalid card number error"
    }

    override fun taxLabel(): String = when (languageCode) {
        0 -> "Tax"
        else -> "Tax"
    }

    override fun estimatedTaxLabel(): String = when (languageCode) {
        0 -> "Estimated tax"
        else -> "Estimated tax"
    }

    override fun shippingAndHandlingLabel(): String = when (languageCode) {
        0 -> "Shipping and handling"
        else -> "Shipping and handling"
    }

    override fun orderPlacedTitle(): String = when (languageCode) {
        0 -> "Order placed title"
        else -> "Order placed title"
    }

    override fun thankYouForOrder(): String = when (languageCode) {
        0 -> "Thank you for order"
        else -> "Thank you for order"
    }

    override fun streetAddressLabel(): String = when (languageCode) {
        0 -> "Street address"
        else -> "Street address"
    }

    override fun apartmentLabel(): String = when (languageCode) {
        0 -> "Apartment"
        else -> "Apartment"
    }

    /**
     * Calls city, so the tag appears for nonzero codes.
     */
    override fun cityLabel(): String = city()

    override fun stateLabel(): String = when (languageCode) {
        0 -> "State"
        else -> "State"
    }

    override fun requiredFieldError(): String = when (languageCode) {
        0 -> "Required field error"
        else -> "Required field error"
    }

    override fun invalidZipError(): String = when (languageCode) {
        0 -> "Invalid zip error"
        else -> "Invalid zip error"
    }

    override fun addressSavedMessage(): String = when (languageCode) {
        0 -> "Address saved message"
        else -> "Address saved message"
    }

    override fun addressDeletedMessage(): String = when (languageCode) {
        0 -> "Address deleted message"
        else -> "Address deleted message"
    }

    override fun editAddressTitle(): String = when (languageCode) {
        0 -> "Edit address title"
        else -> "Edit address title"
    }

    override fun defaultAddressLabel(): String = when (languageCode) {
        0 -> "Default address"
        else -> "Default address"
    }

    override fun verifyAddressTitle(): String = when (languageCode) {
        0 -> "Verify address title"
        else -> "Verify address title"
    }

    override fun suggestedAddressLabel(): String = when (languageCode) {
        0 -> "Suggested address"
        else -> "Suggested address"
    }

    override fun enteredAddressLabel(): String = when (languageCode) {
        0 -> "Entered address"
        else -> "Entered address"
    }

    override fun useSuggestedAddress(): String = when (languageCode) {
        0 -> "Use suggested address"
        else -> "Use suggested address"
    }

    override fun keepEnteredAddress(): String = when (languageCode) {
        0 -> "Keep entered address"
        else -> "Keep entered address"
    }

    override fun forgotPasswordLink(): String = when (languageCode) {
        0 -> "Forgot password link"
        else -> "Forgot password link"
    }

    /**
     * Calls expiresOn, whose else branch puts the tag right after the date with no space.
     */
    override fun expiresOnLabel(date: String): String = expiresOn(date)

    override fun showPasswordDescription(): String = when (languageCode) {
        0 -> "Show password description"
        else -> "Show password description"
    }

    override fun hidePasswordDescription(): String = when (languageCode) {
        0 -> "Hide password description"
        else -> "Hide password description"
    }

    /**
     * Calls newPassword and follows its tagged branch.
     */
    override fun newPasswordLabel(): String = newPassword()

    override fun confirmPasswordLabel(): String = when (languageCode) {
        0 -> "Confirm password"
        else -> "Confirm password"
    }

    override fun currentPasswordLabel(): String = when (languageCode) {
        0 -> "Current password"
        else -> "Current password"
    }

    override fun passwordUpdatedMessage(): String = when (languageCode) {
        0 -> "Password updated message"
        else -> "Password updated message"
    }

    override fun passwordsDoNotMatch(): String = when (languageCode) {
        0 -> "Passwords do not match"
        else -> "Passwords do not match"
    }

    override fun incorrectPasswordError(): String = when (languageCode) {
        0 -> "Incorrect password error"
        else -> "Incorrect password error"
    }

    override fun accountLockedMessage(): String = when (languageCode) {
        0 -> "Account locked message"
        else -> "Account locked message"
    }

    override fun sessionExpiredMessage(): String = when (languageCode) {
        0 -> "Session expired message"
        else -> "Session expired message"
    }

    override fun signInAgainButton(): String = when (languageCode) {
        0 -> "Sign in again button"
        else -> "Sign in again button"
    }

    /**
     * Returns a two-argument lambda that joins both arguments after "Savings".
     */
    override fun savingsFormatter(): (Any?, Any?) -> Any? = when (languageCode) {
        0 -> { p1, p2 -> "Savings $p1 $p2" }
        else -> { p1, p2 -> "Savings $p1 $p2" }
    }

    override fun rememberMeLabel(): String = when (languageCode) {
        0 -> "Remember me"
        else -> "Remember me"
    }

    override fun birthdayHint(): String = when (languageCode) {
        0 -> "Birthday hint"
        else -> "Birthday hint"
    }

    override fun profileUpdatedMessage(): String = when (languageCode) {
        0 -> "Profile updated message"
        else -> "Profile updated message"
    }

    override fun editProfileTitle(): String = when (languageCode) {
        0 -> "Edit profile title"
        else -> "Edit profile title"
    }

    override fun myProfileLabel(): String = when (languageCode) {
        0 -> "My profile"
        else -> "My profile"
    }

    override fun settingsLabel(): String = when (languageCode) {
        0 -> "Settings"
        else -> "Settings"
    }

    override fun notificationsSettingsLabel(): String = when (languageCode) {
        0 -> "Notifications settings"
        else -> "Notifications settings"
    }

    override fun appVersionLabel(): String = when (languageCode) {
        0 -> "App version"
        else -> "App version"
    }

    override fun helpCenterLabel(): String = when (languageCode) {
        0 -> "Help center"
        else -> "Help center"
    }

    /**
     * Returns a one-argument lambda that prints "Countdown" followed by its argument.
     */
    override fun countdownFormatter(): (Any?) -> Any? = when (languageCode) {
        0 -> { p1 -> "Countdown $p1" }
        else -> { p1 -> "Countdown $p1" }
    }

    override fun faqLabel(): String = when (languageCode) {
        0 -> "Faq"
        else -> "Faq"
    }

    override fun termsOfUseLink(): String = when (languageCode) {
        0 -> "Terms of use link"
        else -> "Terms of use link"
    }

    override fun accessibilityStatementLink(): String = when (languageCode) {
        0 -> "Accessibility statement link"
        else -> "Accessibility statement link"
    }

    override fun doNotSellLink(): String = when (languageCode) {
        0 -> "Do not sell link"
        else -> "Do not sell link"
    }

    override fun feedbackLabel(): String = when (languageCode) {
        0 -> "Feedback"
        else -> "Feedback"
    }

    override fun rateAppPrompt(): String = when (languageCode) {
        0 -> "Rate app prompt"
        else -> "Rate app prompt"
    }

    override fun shareAppLabel(): String = when (languageCode) {
        0 -> "Share app"
        else -> "Share app"
    }

    /**
     * The two counts are appended in order, separated by a space, in both branches.
     */
    override fun bopisAvailableMessage(eligibleItems: Int, totalItems: Int): String = when (languageCode) {
        0 -> "Bopis available message $eligibleItems $totalItems"
        else -> "Bopis available message $eligibleItems $totalItems"
    }

    override fun updateAvailableTitle(): String = when (languageCode) {
        0 -> "Update available title"
        else -> "Update available title"
    }

    override fun updateAppMessage(): String = when (languageCode) {
        0 -> "Update app message"
        else -> "Update app message"
    }

    /**
     * points and rewardName are appended in that order after the fixed words.
     */
    override fun pointsForRewardLabel(points: Int, rewardName: String): String = when (languageCode) {
        0 -> "Points for reward $points $rewardName"
        else -> "Points for reward $points $rewardName"
    }

    override fun updateNowButton(): String = when (languageCode) {
        0 -> "Update now button"
        else -> "Update now button"
    }

    override fun notNowButton(): String = when (languageCode) {
        0 -> "Not now button"
        else -> "Not now button"
    }

    override fun maintenanceMessage(): String = when (languageCode) {
        0 -> "Maintenance message"
        else -> "Maintenance message"
    }

    override fun loadingDescription(): String = when (languageCode) {
        0 -> "Loading description"
        else -> "Loading description"
    }

    override fun refreshLabel(): String = when (languageCode) {
        0 -> "Refresh"
        else -> "Refresh"
    }

    override fun pullToRefreshHint(): String = when (languageCode) {
        0 -> "Pull to refresh hint"
        else -> "Pull to refresh hint"
    }

    override fun loadMoreButton(): String = when (languageCode) {
        0 -> "Load more button"
        else -> "Load more button"
    }

    override fun endOfListMessage(): String = when (languageCode) {
        0 -> "End of list message"
        else -> "End of list message"
    }

    override fun noInternetTitle(): String = when (languageCode) {
        0 -> "No internet title"
        else -> "No internet title"
    }

    /**
     * Both branches are identical. formatCardEnding builds the same 0 text but adds a tag in its
     * else branch.
     */
    override fun cardEndingIn(lastDigits: String): String = when (languageCode) {
        0 -> "Card ending in $lastDigits"
        else -> "Card ending in $lastDigits"
    }

    override fun connectionTimeoutMessage(): String = when (languageCode) {
        0 -> "Connection timeout message"
        else -> "Connection timeout message"
    }

    override fun yesLabel(): String = when (languageCode) {
        0 -> "Yes"
        else -> "Yes"
    }

    override fun noLabel(): String = when (languageCode) {
        0 -> "No"
        else -> "No"
    }

    /**
     * email goes after "Signed in as " unchanged in both branches.
     */
    override fun signedInAsLabel(email: String): String = when (languageCode) {
        0 -> "Signed in as $email"
        else -> "Signed in as $email"
    }

    override fun skipLabel(): String = when (languageCode) {
        0 -> "Skip"
        else -> "Skip"
    }

    /**
     * Calls next, so the button text follows that member's tagged branch.
     */
    override fun nextButton(): String = next()

    override fun previousButton(): String = when (languageCode) {
        0 -> "Previous button"
        else -> "Previous button"
    }

    override fun finishButton(): String = when (languageCode) {
        0 -> "Finish button"
        else -> "Finish button"
    }

    /**
     * email is appended after the fixed words, the same in both branches.
     */
    override fun resetLinkSentMessage(email: String): String = when (languageCode) {
        0 -> "Reset link sent message $email"
        else -> "Reset link sent message $email"
    }

    override fun learnMoreLink(): String = when (languageCode) {
        0 -> "Learn more link"
        else -> "Learn more link"
    }

    override fun seeMoreLabel(): String = when (languageCode) {
        0 -> "See more"
        else -> "See more"
    }

    override fun seeLessLabel(): String = when (languageCode) {
        0 -> "See less"
        else -> "See less"
    }

    /**
     * query goes after "Search results for " unchanged; searchHeading(query) is a separate member.
     */
    override fun searchResultsFor(query: String): String = when (languageCode) {
        0 -> "Search results for $query"
        else -> "Search results for $query"
    }

    override fun readMoreLabel(): String = when (languageCode) {
        0 -> "Read more"
        else -> "Read more"
    }

    override fun showAllLabel(): String = when (languageCode) {
        0 -> "Show all"
        else -> "Show all"
    }

    override fun expandDescription(): String = when (languageCode) {
        0 -> "Expand description"
        else -> "Expand description"
    }

    override fun collapseDescription(): String = when (languageCode) {
        0 -> "Collapse description"
        else -> "Collapse description"
    }

    override fun menuDescription(): String = when (languageCode) {
        0 -> "Menu description"
        else -> "Menu description"
    }

    override fun homeTabLabel(): String = when (languageCode) {
        0 -> "Home tab"
        else -> "Home tab"
    }

    override fun shopTabLabel(): String = when (languageCode) {
        0 -> "Shop tab"
        else -> "Shop tab"
    }

    override fun accountTabLabel(): String = when (languageCode) {
        0 -> "Account tab"
        else -> "Account tab"
    }

    override fun searchTabLabel(): String = when (languageCode) {
        0 -> "Search tab"
        else -> "Search tab"
    }

    override fun clearSearchDescription(): String = when (languageCode) {
        0 -> "Clear search description"
        else -> "Clear search description"
    }

    override fun voiceSearchDescription(): String = when (languageCode) {
        0 -> "Voice search description"
        else -> "Voice search description"
    }

    override fun recentSearchesHeading(): String = when (languageCode) {
        0 -> "Recent searches heading"
        else -> "Recent searches heading"
    }

    override fun clearRecentSearches(): String = when (languageCode) {
        0 -> "Clear recent searches"
        else -> "Clear recent searches"
    }

    override fun noSearchResultsTitle(): String = when (languageCode) {
        0 -> "No search results title"
        else -> "No search results title"
    }

    override fun searchTipsMessage(): String = when (languageCode) {
        0 -> "Search tips message"
        else -> "Search tips message"
    }

    override fun categoriesHeading(): String = when (languageCode) {
        0 -> "Categories heading"
        else -> "Categories heading"
    }

    override fun newArrivalsLabel(): String = when (languageCode) {
        0 -> "New arrivals"
        else -> "New arrivals"
    }

    override fun saleLabel(): String = when (languageCode) {
        0 -> "Sale"
        else -> "Sale"
    }

    override fun clearanceLabel(): String = when (languageCode) {
        0 -> "Clearance"
        else -> "Clearance"
    }

    /**
     * Calls onlineExclusive, whose one-line when adds the tag.
     */
    override fun onlineExclusiveLabel(): String = onlineExclusive()

    override fun inStoreOnlyLabel(): String = when (languageCode) {
        0 -> "In store only"
        else -> "In store only"
    }

    override fun backInStockLabel(): String = when (languageCode) {
        0 -> "Back in stock"
        else -> "Back in stock"
    }

    override fun notifyMeButton(): String = when (languageCode) {
        0 -> "Notify me button"
        else -> "Notify me button"
    }

    override fun notifyMeConfirmation(): String = when (languageCode) {
        0 -> "Notify me confirmation"
        else -> "Notify me confirmation"
    }

    override fun soldOutLabel(): String = when (languageCode) {
        0 -> "Sold out"
        else -> "Sold out"
    }

    override fun comingSoonLabel(): String = when (languageCode) {
        0 -> "Coming soon"
        else -> "Coming soon"
    }

    override fun preorderLabel(): String = when (languageCode) {
        0 -> "Preorder"
        else -> "Preorder"
    }

    override fun giftWrapLabel(): String = when (languageCode) {
        0 -> "Gift wrap"
        else -> "Gift wrap"
    }

    override fun giftReceiptLabel(): String = when (languageCode) {
        0 -> "Gift receipt"
        else -> "Gift receipt"
    }

    override fun giftCardPinHint(): String = when (languageCode) {
        0 -> "Gift card pin hint"
        else -> "Gift card pin hint"
    }

    override fun giftCardBalanceLabel(): String = when (languageCode) {
        0 -> "Gift card balance"
        else -> "Gift card balance"
    }

    /**
     * address is appended after the fixed words in both branches.
     */
    override fun shipToAddress(address: String): String = when (languageCode) {
        0 -> "Ship to address $address"
        else -> "Ship to address $address"
    }

    override fun remainingBalanceLabel(): String = when (languageCode) {
        0 -> "Remaining balance"
        else -> "Remaining balance"
    }

    override fun balanceCheckedMessage(): String = when (languageCode) {
        0 -> "Balance checked message"
        else -> "Balance checked message"
    }

    /**
     * count is appended without plural handling, the same in both branches.
     */
    override fun itemCountLabel(count: Int): String = when (languageCode) {
        0 -> "Item count $count"
        else -> "Item count $count"
    }

    override fun pointsBalanceLabel(): String = when (languageCode) {
        0 -> "Points balance"
        else -> "Points balance"
    }

    override fun pointsToNextReward(): String = when (languageCode) {
        0 -> "Points to next reward"
        else -> "Points to next reward"
    }

    override fun rewardExpiresSoon(): String = when (languageCode) {
        0 -> "Reward expires soon"
        else -> "Reward expires soon"
    }

    override fun rewardExpiredLabel(): String = when (languageCode) {
        0 -> "Reward expired"
        else -> "Reward expired"
    }

    override fun rewardRedeemedLabel(): String = when (languageCode) {
        0 -> "Reward redeemed"
        else -> "Reward redeemed"
    }

    override fun memberSinceLabel(): String = when (languageCode) {
        0 -> "Member since"
        else -> "Member since"
    }

    override fun memberNumberLabel(): String = when (languageCode) {
        0 -> "Member number"
        else -> "Member number"
    }

    override fun tierStatusLabel(): String = when (languageCode) {
        0 -> "Tier status"
        else -> "Tier status"
    }

    override fun birthdayRewardLabel(): String = when (languageCode) {
        0 -> "Birthday reward"
        else -> "Birthday reward"
    }

    override fun doublePointsLabel(): String = when (languageCode) {
        0 -> "Double points"
        else -> "Double points"
    }

    override fun bonusEventLabel(): String = when (languageCode) {
        0 -> "Bonus event"
        else -> "Bonus event"
    }

    /**
     * Calls storeHours and returns its tagged text.
     */
    override fun storeHoursLabel(): String = storeHours()

    override fun closedNowLabel(): String = when (languageCode) {
        0 -> "Closed now"
        else -> "Closed now"
    }

    override fun closingSoonLabel(): String = when (languageCode) {
        0 -> "Closing soon"
        else -> "Closing soon"
    }

    override fun opensAtLabel(): String = when (languageCode) {
        0 -> "Opens at"
        else -> "Opens at"
    }

    /**
     * storeName is appended without trimming or tags, unlike pickupAt, which trims and wraps its
     * value.
     */
    override fun pickupAtStore(storeName: String): String = when (languageCode) {
        0 -> "Pickup at store $storeName"
        else -> "Pickup at store $storeName"
    }

    override fun directionsButton(): String = when (languageCode) {
        0 -> "Directions button"
        else -> "Directions button"
    }

    override fun callStoreButton(): String = when (languageCode) {
        0 -> "Call store button"
        else -> "Call store button"
    }

    /**
     * points is an Int appended after the fixed words in both branches.
     */
    override fun pointsAwayMessage(points: Int): String = when (languageCode) {
        0 -> "Points away message $points"
        else -> "Points away message $points"
    }

    override fun storeDetailsHeading(): String = when (languageCode) {
        0 -> "Store details heading"
        else -> "Store details heading"
    }

    override fun distanceUnitLabel(): String = when (languageCode) {
        0 -> "Distance unit"
        else -> "Distance unit"
    }

    override fun mapViewDescription(): String = when (languageCode) {
        0 -> "Map view description"
        else -> "Map view description"
    }

    /**
     * balance is appended as given; giftCardBalance adds a dollar sign and a translated word.
     */
    override fun balanceAmountLabel(balance: String): String = when (languageCode) {
        0 -> "Balance amount $balance"
        else -> "Balance amount $balance"
    }

    override fun doneIconDescription(): String = when (languageCode) {
        0 -> "Done icon"
        else -> "Done icon"
    }

    /**
     * From here on, the else branches return translated text instead of the base text with a tag,
     * so changing the 0 text does not change the other branch.
     */
    override fun sectionHeader(): String = when (languageCode) {
        0 -> "Details"
        else -> "Detalles"
    }

    override fun giftCardIconDescription(): String = when (languageCode) {
        0 -> "Gift card icon"
        else -> "Icono de tarjeta de regalo"
    }

    override fun giftCardTitle(): String = when (languageCode) {
        0 -> "Gift Card"
        else -> "Tarjeta de regalo"
    }

    /**
     * As in checkoutTotal, the first dollar sign prints literally and $amount is the template, so
     * "25.00" gives "Balance: $25.00" in the 0 branch, and the else branch uses the translated
     * word.
     */
    override fun giftCardBalance(amount: String): String = when (languageCode) {
        0 -> "Balance: $$amount"
        else -> "Saldo: $$amount"
    }

    override fun chevronDescription(): String = when (languageCode) {
        0 -> "Open"
        else -> "Abrir"
    }

    /**
     * The inverted question mark and the accented letters are typed directly into the literal, so
     * the file must be read as UTF-8, which is the Kotlin default.
     */
    override fun getWhyIsBalanceNegative(): String = when (languageCode) {
        0 -> "Why is my balance negative?"
        else -> "¿Por qué mi saldo es negativo?"
    }

    override fun getInfoIconDescription(): String = when (languageCode) {
        0 -> "Information"
        else -> "Información"
    }

    override fun supportTitle(): String = when (languageCode) {
        0 -> "Need help?"
        else -> "¿Necesitas ayuda?"
    }

    override fun supportMessage(): String = when (languageCode) {
        0 -> "We're here to help."
        else -> "Estamos aquí para ayudarte."
    }

    override fun getSupportButtonLabel(): String = when (languageCode) {
        0 -> "Get Support"
        else -> "Obtener ayuda"
    }

    /**
     * Returns text unchanged for every languageCode; nothing here looks up or translates it.
     */
    override fun localize(text: String): String = text

    override fun getHeaderText(): String = when (languageCode) {
        0 -> "Header"
        else -> "Header [Spanish]"
    }

    override fun getInvalidEmailText(): String = when (languageCode) {
        0 -> "Please enter a valid email address"
        else -> "Please enter a valid email address [Spanish]"
    }

    /**
     * The returned text is a terms label even though the name says primary button; callers get the
     * text, not a button.
     */
    override fun getPrimaryButtonText(): String = when (languageCode) {
        0 -> "Terms & Conditions"
        else -> "Terms & Conditions [Spanish]"
    }

    /**
     * Returns the FAQs label, the partner of getPrimaryButtonText's terms label.
     */
    override fun getSecondaryButtonText(): String = when (languageCode) {
        0 -> "FAQs"
        else -> "FAQs [Spanish]"
    }

    override fun getDescriptionText(): String = when (languageCode) {
        0 -> "Description"
        else -> "Description [Spanish]"
    }

    override fun learnHowRewardWorksText(): String = when (languageCode) {
        0 -> "Learn how rewards work"
        else -> "Learn how rewards work [Spanish]"
    }

    override fun pointsRelatedInfoText(): String = when (languageCode) {
        0 -> "Points are earned on purchases and count toward your next reward"
        else -> "Points are earned on purchases and count toward your next reward [Spanish]"
    }

    /**
     * This answers the question that getWhyIsBalanceNegative asks and uses the usual tagged else
     * branch.
     */
    override fun whyIsMyBalanceNegativeText(): String = when (languageCode) {
        0 -> "Points from a returned purchase were taken back, so your balance is below zero"
        else -> "Points from a returned purchase were taken back, so your balance is below zero [Spanish]"
    }

    override fun buttonTitle(): String = when (languageCode) {
        0 -> "Button title"
        else -> "Button title [Spanish]"
    }

    override fun secondaryButtonTitle(): String = when (languageCode) {
        0 -> "Secondary button title"
        else -> "Secondary button title [Spanish]"
    }

    override fun getCharacterLimitMessage(): String = when (languageCode) {
        0 -> "Character limit reached"
        else -> "Character limit reached [Spanish]"
    }

    /**
     * Does not switch on languageCode. count 12 and max 50 give "12/50", and a count above max is
     * printed as given, such as "55/50".
     */
    override fun characterCount(count: Int, max: Int): String = "$count/$max"
}
