package app.strings

import english.EnglishTextFormat
import formatting.TextFormat

// languageCode 0 selects the English strings; any other value selects the Spanish ones.
class LocalizedStrings(
    @JvmField val languageCode: Int
) : StringCatalog {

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

    override val dismissLabel: String
        get() = when (languageCode) {
            0 -> "Dismiss"
            else -> "Dismiss [Spanish]"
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

    override val addAddressLabel: String
        get() = when (languageCode) {
            0 -> "Add address"
            else -> "Add address [Spanish]"
        }

    override val passwordNumberRule: String
        get() = when (languageCode) {
            0 -> "At least one number (0-9)"
            else -> "At least one number (0-9) [Spanish]"
        }

    override val resetPasswordLabel: String
        get() = when (languageCode) {
            0 -> "Reset password"
            else -> "Reset password [Spanish]"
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

    override val loyaltyCardInstructions: String
        get() = when (languageCode) {
            // The English branch breaks the line after "then". The Spanish branch is a single
            // line.
            0 -> "Show your Loyalty ID Card to the store associate, then\nscan the barcode below."
            else -> "Show your Loyalty ID Card to the store associate, then scan the barcode below. [Spanish]"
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

    override val reviewsLabel: String
        get() = when (languageCode) {
            0 -> "Reviews"
            else -> "Reviews [Spanish]"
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

    /**
     * Like primaryTextFormat, this returns a shared companion instance chosen by languageCode.
     */
    override val secondaryTextFormat: TextFormat
        get() = when (languageCode) {
            0 -> ENGLISH_SECONDARY_FORMAT
            else -> SPANISH_SECONDARY_FORMAT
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

    override val completeProfileLabel: String
        get() = when (languageCode) {
            0 -> "Complete your profile"
            else -> "Complete your profile [Spanish]"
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

    override val enableLocationPrompt: String
        get() = when (languageCode) {
            0 -> "Enter your zip code or enable location services to find nearby stores."
            else -> "Enter your zip code or enable location services to find nearby stores. [Spanish]"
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

    companion object {
        @JvmField
        val ENGLISH_SECONDARY_FORMAT = EnglishTextFormat(25)

        @JvmField
        val ENGLISH_PRIMARY_FORMAT = EnglishTextFormat(28)

        @JvmField
        val SPANISH_SECONDARY_FORMAT = SpanishTextFormat(5)

        @JvmField
        val SPANISH_PRIMARY_FORMAT = SpanishTextFormat(8)
    }
}
