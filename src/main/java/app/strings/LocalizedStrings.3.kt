package app.strings

import app.checkout3.TextFormatLambda
import text.TextFormat

/**
 * UI strings: English for variant 0, Spanish placeholders for any other variant.
 */
class LocalizedStrings(@JvmField val localeVariant: Int) : StringCatalog {
	/**
	 * These shared instances are returned by textFormat and secondaryTextFormat for every
	 * LocalizedStrings. The constructor arguments are passed as given; their meaning is defined by
	 * the lambda classes.
	 */
	companion object {
		@JvmField
		val ENGLISH_SECONDARY_TEXT_FORMAT: TextFormat = TextFormatLambda(24)

		@JvmField
		val ENGLISH_TEXT_FORMAT: TextFormat = StringFormatLambda(0)

		@JvmField
		val SPANISH_SECONDARY_TEXT_FORMAT: TextFormat = StringFormatLambda(4)

		@JvmField
		val SPANISH_TEXT_FORMAT: TextFormat = StringFormatLambda(10)
	}

	/**
	 * Every member switches on localeVariant alone. Only 0 selects English, and any other value,
	 * including negatives and unknown codes, falls into the Spanish branch, so adding a locale
	 * means adding a case to each member.
	 */
	override val findStores: String
		get() = when (localeVariant) {
			0 -> "Find Stores" // English
			else -> "Find Stores [Spanish]" // Spanish
		}

	override val useCurrentLocation2: String
		get() = when (localeVariant) {
			0 -> "Use my current location" // English
			else -> "Use my current location [Spanish]" // Spanish
		}

	override fun estimatedArrival(date: String): String = when (localeVariant) {
		0 -> "Est. arrival $date" // English
		else -> "Est. arrival $date [Spanish]" // Spanish
	}

	override val addShippingAddress: String
		get() = when (localeVariant) {
			0 -> "Add new shipping address" // English
			else -> "Add new shipping address [Spanish]" // Spanish
		}

	override val unavailableForPickup: String
		get() = when (localeVariant) {
			0 -> "Unavailable for pickup" // English
			else -> "Unavailable for pickup [Spanish]" // Spanish
		}

	/**
	 * The count is surrounded by spaces inside the parentheses. For example, 3 gives "Switch
	 * eligible to pick-up ( 3 )".
	 */
	override fun switchEligiblePickup(number: Int): String = when (localeVariant) {
		0 -> "Switch eligible to pick-up ( $number )" // English
		else -> "Switch eligible to pick-up ( $number ) [Spanish]" // Spanish
	}

	/**
	 * The <here> tag wraps the part that becomes tappable. Translations must keep the tag pair
	 * intact and unaltered so it can still be matched.
	 */
	override val storeDetailsLink: String
		get() = when (localeVariant) {
			0 -> "<here>Store details</here>" // English
			else -> "<here>Store details</here> [Spanish]" // Spanish
		}

	override fun switchEligibleShipping(number: Int): String = when (localeVariant) {
		0 -> "Switch eligible to shipping ( $number )" // English
		else -> "Switch eligible to shipping ( $number ) [Spanish]" // Spanish
	}

	override val mobilePhoneOptional: String
		get() = when (localeVariant) {
			0 -> "Mobile phone number (optional)" // English
			else -> "Mobile phone number (optional) [Spanish]" // Spanish
		}

	/**
	 * The items value is a preformatted string and is inserted unchanged, so the caller controls
	 * the number formatting.
	 */
	override fun itemsForPickup(items: String): String = when (localeVariant) {
		0 -> "$items items for pickup" // English
		else -> "$items items for pickup [Spanish]" // Spanish
	}

	override fun itemsForShipping(items: String): String = when (localeVariant) {
		0 -> "$items items for shipping" // English
		else -> "$items items for shipping [Spanish]" // Spanish
	}

	override val orderReadyNotice: String
		get() = when (localeVariant) {
			0 -> "We will let you know when your order is ready" // English
			else -> "We will let you know when your order is ready [Spanish]" // Spanish
		}

	override val at: String
		get() = when (localeVariant) {
			0 -> "at" // English
			else -> "at [Spanish]" // Spanish
		}

	override val pickupIdNotice: String
		get() = when (localeVariant) {
			0 -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup." // English
			else -> "Bring a valid government-issued ID or the order confirmation email to pick up the order. You'll be notified when the order is ready for pickup. [Spanish]" // Spanish
		}

	/**
	 * The <customerCareContact> tag marks the contact link, and the "\n\n" splits the message into
	 * two paragraphs. Both must survive translation.
	 */
	override val accountAccessErrorMessage: String
		get() = when (localeVariant) {
			// The Spanish form has no space before its marker, unlike most entries.
			0 -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase." // English
			else -> "Unfortunately, we’re unable to access your account at this time. Please <customerCareContact>contact Customer Care</customerCareContact> for assistance.\n\nIf you’re shopping in the store, please give your phone number at the register to get credit for your purchase.[Spanish]" // Spanish
		}

	override val addGiftCard2: String
		get() = when (localeVariant) {
			0 -> "Add gift card" // English
			else -> "Add gift card [Spanish]" // Spanish
		}

	override val yourOffers: String
		get() = when (localeVariant) {
			0 -> "Your Offers" // English
			else -> "Your Offers [Spanish]" // Spanish
		}

	override val cameraPermissionMessage: String
		get() = when (localeVariant) {
			0 -> "Turn \"On\" your camera in your settings to use the scan feature." // English
			else -> "Turn \"On\" your camera in your settings to use the scan feature. [Spanish]" // Spanish
		}

	override val pickUp: String
		get() = when (localeVariant) {
			0 -> "Pick up" // English
			else -> "Pick up [Spanish]" // Spanish
		}

	override val deliverySwitchedToPickup: String
		get() = when (localeVariant) {
			0 -> "Delivery method switched to Pick-up" // English
			else -> "Delivery method switched to Pick-up [Spanish]" // Spanish
		}

	override val overview: String
		get() = when (localeVariant) {
			0 -> "Overview" // English
			else -> "Overview [Spanish]" // Spanish
		}

	override val next: String
		get() = when (localeVariant) {
			0 -> "Next" // English
			else -> "Next [Spanish]" // Spanish
		}

	override val lowercasePasswordRule: String
		get() = when (localeVariant) {
			0 -> "At least one lower-case letter (a–z)" // English
			else -> "At least one lower-case letter (a–z) [Spanish]" // Spanish
		}

	override val enterAddressPrompt: String
		get() = when (localeVariant) {
			0 -> "Please enter address" // English
			else -> "Please enter address [Spanish]" // Spanish
		}

	override val cartErrorMessage: String
		get() = when (localeVariant) {
			0 -> "It looks like there's an issue with your cart, and we can't display it right now." // English
			else -> "It looks like there's an issue with your cart, and we can't display it right now. [Spanish]" // Spanish
		}

	override val toLabel: String
		get() = when (localeVariant) {
			0 -> "To" // English
			else -> "To [Spanish]" // Spanish
		}

	override val apply: String
		get() = when (localeVariant) {
			0 -> "Apply" // English
			else -> "Apply [Spanish]" // Spanish
		}

	override val saveAddress: String
		get() = when (localeVariant) {
			0 -> "Save address" // English
			else -> "Save address [Spanish]" // Spanish
		}

	override val confirmationEmailNotice: String
		get() = when (localeVariant) {
			0 -> "A confirmation email will be sent to:" // English
			else -> "A confirmation email will be sent to: [Spanish]" // Spanish
		}

	override val enterNewPasswordPrompt: String
		get() = when (localeVariant) {
			0 -> "Enter your new password to sign in." // English
			else -> "Enter your new password to sign in. [Spanish]" // Spanish
		}

	override val shippingAvailable: String
		get() = when (localeVariant) {
			0 -> "Shipping available" // English
			else -> "Shipping available [Spanish]" // Spanish
		}

	override val memberSignInOrUp: String
		get() = when (localeVariant) {
			0 -> "Member sign in or sign up" // English
			else -> "Member sign in or sign up [Spanish]" // Spanish
		}

	override val almostThere: String
		get() = when (localeVariant) {
			0 -> "Almost there!" // English
			else -> "Almost there! [Spanish]" // Spanish
		}

	override val noShippingMethods: String
		get() = when (localeVariant) {
			0 -> "No shipping methods available" // English
			else -> "No shipping methods available [Spanish]" // Spanish
		}

	override val removeReward: String
		get() = when (localeVariant) {
			0 -> "Remove reward" // English
			else -> "Remove reward [Spanish]" // Spanish
		}

	override val rewardsHowItWorks: String
		get() = when (localeVariant) {
			// The text contains a " \n " with spaces around the break, which is kept in both
			// variants.
			0 -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works:" // English
			else -> "Earn rewards for doing what you love! Easy, right? \n Here’s how it works: [Spanish]" // Spanish
		}

	override val country: String
		get() = when (localeVariant) {
			0 -> "Country" // English
			else -> "Country [Spanish]" // Spanish
		}

	override val reviewPrivacyPractices: String
		get() = when (localeVariant) {
			0 -> "Review our information practices" // English
			else -> "Review our information practices [Spanish]" // Spanish
		}

	override val scanAtRegisterHint: String
		get() = when (localeVariant) {
			0 -> "Scan this at the register to earn points toward rewards" // English
			else -> "Scan this at the register to earn points toward rewards [Spanish]" // Spanish
		}

	override val haveQuestions: String
		get() = when (localeVariant) {
			0 -> "Have questions?" // English
			else -> "Have questions? [Spanish]" // Spanish
		}

	override val removeGiftCardConfirm: String
		get() = when (localeVariant) {
			0 -> "Are you sure you want to remove this Gift Card?" // English
			else -> "Are you sure you want to remove this Gift Card? [Spanish]" // Spanish
		}

	override val guestGiftCardLogo: String
		get() = when (localeVariant) {
			0 -> "Logo for My Example Shop guest gift cards" // English
			else -> "Logo for My Example Shop guest gift cards [Spanish]" // Spanish
		}

	override val loveItListTitle: String
		get() = when (localeVariant) {
			0 -> "Love-It List" // English
			else -> "Love-It List [Spanish]" // Spanish
		}

	override val resetPasswordNotice: String
		get() = when (localeVariant) {
			0 -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail!" // English
			else -> "If your email is associated with an account, we will send you an email with a link to reset your password (it might take a couple of minutes). If you still can’t find it, check your junk mail! [Spanish]" // Spanish
		}

	override val giftCardsLabel: String
		get() = when (localeVariant) {
			0 -> "Gift Cards" // English
			else -> "Gift Cards [Spanish]" // Spanish
		}

	override val giftCard: String
		get() = when (localeVariant) {
			0 -> "Gift Card" // English
			else -> "Gift Card [Spanish]" // Spanish
		}

	/**
	 * The <details> tags must stay paired around the link text in every variant.
	 */
	override fun dateWithDetailsLink(date: String): String = when (localeVariant) {
		0 -> "$date. <details>See Details</details>" // English
		else -> "$date. <details>See Details</details> [Spanish]" // Spanish
	}

	override val enterEmail: String
		get() = when (localeVariant) {
			0 -> "Enter Email" // English
			else -> "Enter Email [Spanish]" // Spanish
		}

	override val signInFailedMessage: String
		get() = when (localeVariant) {
			0 -> "We couldn't sign you in. Please check your credentials or reset your password." // English
			else -> "We couldn't sign you in. Please check your credentials or reset your password. [Spanish]" // Spanish
		}

	override val saveShippingAddress: String
		get() = when (localeVariant) {
			0 -> "Save shipping address" // English
			else -> "Save shipping address [Spanish]" // Spanish
		}

	/**
	 * The embedded "\n" forces a line break after "contact".
	 */
	override val pickupContactInfo: String
		get() = when (localeVariant) {
			0 -> "Pick-up contact \ninformation" // English
			else -> "Pick-up contact \ninformation [Spanish]" // Spanish
		}

	override val textWhenPickupReady: String
		get() = when (localeVariant) {
			0 -> "Text when in-store pick up is ready" // English
			else -> "Text when in-store pick up is ready [Spanish]" // Spanish
		}

	override val signOut: String
		get() = when (localeVariant) {
			0 -> "SIGN OUT" // English
			else -> "SIGN OUT [Spanish]" // Spanish
		}

	override val month: String
		get() = when (localeVariant) {
			0 -> "Month" // English
			else -> "Month [Spanish]" // Spanish
		}

	override val onlinePointsNotice: String
		get() = when (localeVariant) {
			0 -> "Points for online purchases are awarded after your order ships or is picked up from a store." // English
			else -> "Points for online purchases are awarded after your order ships or is picked up from a store. [Spanish]" // Spanish
		}

	override val loveItListIcon: String
		get() = when (localeVariant) {
			0 -> "Love-it List icon showing hearts over products" // English
			else -> "Love-it List icon showing hearts over products [Spanish]" // Spanish
		}

	override val privacyPolicy: String
		get() = when (localeVariant) {
			0 -> "Privacy Policy" // English
			else -> "Privacy Policy [Spanish]" // Spanish
		}

	override val allItemsSwitchedToPickup: String
		get() = when (localeVariant) {
			0 -> "All items switched to pick-up" // English
			else -> "All items switched to pick-up [Spanish]" // Spanish
		}

	override val requiredFieldsError: String
		get() = when (localeVariant) {
			0 -> "Please complete all required fields to save" // English
			else -> "Please complete all required fields to save [Spanish]" // Spanish
		}

	override val version: String
		get() = when (localeVariant) {
			0 -> "Version" // English
			else -> "Version [Spanish]" // Spanish
		}

	override val zipLabel: String
		get() = when (localeVariant) {
			0 -> "Zip" // English
			else -> "Zip [Spanish]" // Spanish
		}

	override val modernSlaveryStatement: String
		get() = when (localeVariant) {
			0 -> "Modern Slavery Transparency Statement" // English
			else -> "Modern Slavery Transparency Statement [Spanish]" // Spanish
		}

	override val giftMessage: String
		get() = when (localeVariant) {
			0 -> "Gift message" // English
			else -> "Gift message [Spanish]" // Spanish
		}

	override val forwardToPreviousPage: String
		get() = when (localeVariant) {
			0 -> "Forward to previous shopping page" // English
			else -> "Forward to previous shopping page [Spanish]" // Spanish
		}

	override val toggleButtonOn: String
		get() = when (localeVariant) {
			0 -> "Toggle Button On" // English
			else -> "Toggle Button On [Spanish]" // Spanish
		}

	override val scanBarcode: String
		get() = when (localeVariant) {
			0 -> "Scan a barcode" // English
			else -> "Scan a barcode [Spanish]" // Spanish
		}

	override val personalizeGiftCard: String
		get() = when (localeVariant) {
			0 -> "Personalize your gift card" // English
			else -> "Personalize your gift card [Spanish]" // Spanish
		}

	/**
	 * Unlike most entries, the Spanish form puts the marker between the label and the date rather
	 * than at the end. For example, "3/4" gives "Last updated [Spanish]3/4".
	 */
	override fun lastUpdatedDate(date: String): String = when (localeVariant) {
		0 -> "Last updated $date" // English
		else -> "Last updated [Spanish]$date" // Spanish
	}

	override val imageLoadError: String
		get() = when (localeVariant) {
			// The "\n" puts the retry hint on its own line.
			0 -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again." // English
			else -> "Oops! We’re having trouble loading this image.\nTap to refresh to try again. [Spanish]" // Spanish
		}

	override val giftCardTerms: String
		get() = when (localeVariant) {
			0 -> "Gift Card Terms and Conditions" // English
			else -> "Gift Card Terms and Conditions [Spanish]" // Spanish
		}

	override val pickupReadyTime: String
		get() = when (localeVariant) {
			0 -> "Typically ready in 4 hours" // English
			else -> "Typically ready in 4 hours [Spanish]" // Spanish
		}

	override val onlineSectionDivider: String
		get() = when (localeVariant) {
			0 -> "Section divider, icon showing Online" // English
			else -> "Section divider, icon showing Online [Spanish]" // Spanish
		}

	override val invalidGiftCardNumber: String
		get() = when (localeVariant) {
			0 -> "Invalid Gift Card Number" // English
			else -> "Invalid Gift Card Number [Spanish]" // Spanish
		}

	override val emailMyLink: String
		get() = when (localeVariant) {
			0 -> "Email my link" // English
			else -> "Email my link [Spanish]" // Spanish
		}

	/**
	 * The <reportTag> pair must be kept exactly as written in each variant.
	 */
	override val reportLink: String
		get() = when (localeVariant) {
			0 -> "<reportTag>Report</reportTag>" // English
			else -> "<reportTag>Report</reportTag> [Spanish]" // Spanish
		}

	/**
	 * The product list is inserted verbatim into the middle of the sentence.
	 */
	override fun hazmatShippingError(hazmatProducts: String): String = when (localeVariant) {
		0 -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order." // English
		else -> "Sorry, hazmat products $hazmatProducts cannot be shipped to your address. Please remove them to proceed with your order. [Spanish]" // Spanish
	}

	override val currentLocation: String
		get() = when (localeVariant) {
			0 -> "Current location" // English
			else -> "Current location [Spanish]" // Spanish
		}

	override val easyReturns: String
		get() = when (localeVariant) {
			0 -> "Returns and exchanges made easy" // English
			else -> "Returns and exchanges made easy [Spanish]" // Spanish
		}

	override val noReviewsPrompt: String
		get() = when (localeVariant) {
			0 -> "No reviews yet, write one?" // English
			else -> "No reviews yet, write one? [Spanish]" // Spanish
		}

	override val deleteAccount: String
		get() = when (localeVariant) {
			0 -> "Delete Account" // English
			else -> "Delete Account [Spanish]" // Spanish
		}

	override val phoneNumber: String
		get() = when (localeVariant) {
			0 -> "Phone number" // English
			else -> "Phone number [Spanish]" // Spanish
		}

	// Page numbers are shown one-based.
	override fun pageIndicatorDescription(selectedIndex: Int, index: Int, pageCount: Int): String = when (localeVariant) {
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
		get() = when (localeVariant) {
			0 -> ENGLISH_TEXT_FORMAT // English
			else -> SPANISH_TEXT_FORMAT // Spanish
		}

	override val setStore: String
		get() = when (localeVariant) {
			0 -> "Set store" // English
			else -> "Set store [Spanish]" // Spanish
		}

	/**
	 * The whole number is wrapped in <here>. The argument is inserted as is, so any tag-like
	 * characters in it become part of the markup.
	 */
	override fun phoneNumberLink(phoneNumber: String): String = when (localeVariant) {
		0 -> "<here>$phoneNumber</here>" // English
		else -> "<here>$phoneNumber</here> [Spanish]" // Spanish
	}

	override val expired: String
		get() = when (localeVariant) {
			0 -> "Expired" // English
			else -> "Expired [Spanish]" // Spanish
		}

	override val touchIdButton: String
		get() = when (localeVariant) {
			0 -> "Touch id Button" // English
			else -> "Touch id Button [Spanish]" // Spanish
		}

	/**
	 * The <noTag> tag encloses the whole label, including the number.
	 */
	override fun numberLabel(number: Int): String = when (localeVariant) {
		0 -> "<noTag>No $number</noTag>" // English
		else -> "<noTag>No $number</noTag> [Spanish]" // Spanish
	}

	/**
	 * Any non-zero variant gets the Spanish secondary format, the same as for the strings.
	 */
	override val secondaryTextFormat: TextFormat
		get() = when (localeVariant) {
			0 -> ENGLISH_SECONDARY_TEXT_FORMAT // English
			else -> SPANISH_SECONDARY_TEXT_FORMAT // Spanish
		}

	override val alertIcon: String
		get() = when (localeVariant) {
			0 -> "Alert Icon" // English
			else -> "Alert Icon [Spanish]" // Spanish
		}

	override val giftCardApplied: String
		get() = when (localeVariant) {
			0 -> "Gift card applied" // English
			else -> "Gift card applied [Spanish]" // Spanish
		}

	override val pickupHoldNotice: String
		get() = when (localeVariant) {
			0 -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days." // English
			else -> "We’ll have your pickup order ready typically within 4 hours and hold it for 5 days. [Spanish]" // Spanish
		}

	override val inStoreSectionDivider: String
		get() = when (localeVariant) {
			0 -> "Section divider, icon showing In Store" // English
			else -> "Section divider, icon showing In Store [Spanish]" // Spanish
		}

	override val unrecognizedProduct: String
		get() = when (localeVariant) {
			0 -> "We don’t recognize that product." // English
			else -> "We don’t recognize that product. [Spanish]" // Spanish
		}

	/**
	 * The distance goes through Double's default toString, so whole values keep a ".0". For
	 * example, 2.0 and "mi" give "2.0 mi away". Large or tiny values may appear in exponent form.
	 */
	override fun distanceAway(distanceUnit: String, distance: Double): String = when (localeVariant) {
		0 -> "$distance $distanceUnit away" // English
		else -> "$distance $distanceUnit away [Spanish]" // Spanish
	}

	override val errorIcon: String
		get() = when (localeVariant) {
			0 -> "Error Icon" // English
			else -> "Error Icon [Spanish]" // Spanish
		}

	override val membershipBenefits: String
		get() = when (localeVariant) {
			0 -> "Earn points to redeem for rewards, plus unlock exclusive content just for members." // English
			else -> "Earn points to redeem for rewards, plus unlock exclusive content just for members. [Spanish]" // Spanish
		}

	override fun pointsUntilNextReward(points: Int): String = when (localeVariant) {
		// Only exactly 1 takes the singular. Zero and negative counts read as plural, for example
		// "0 points until next reward".
		0 -> if (points == 1) "$points point until next reward" else "$points points until next reward" // English
		else -> if (points == 1) "$points point until next reward [Spanish]"
		else "$points points until next reward [Spanish]" // Spanish
	}

	override val storeLocatorButton: String
		get() = when (localeVariant) {
			0 -> "Store Locator Button" // English
			else -> "Store Locator Button [Spanish]" // Spanish
		}

	override val selectStyle: String
		get() = when (localeVariant) {
			0 -> "Select a style" // English
			else -> "Select a style [Spanish]" // Spanish
		}

	override val regionRestrictedMessage: String
		get() = when (localeVariant) {
			0 -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support." // English
			else -> "Oops! Our app is only accessible within the United States. If you're in the US and experiencing issues, verify your login details or contact support. [Spanish]" // Spanish
		}

	override val giftMessageNotice: String
		get() = when (localeVariant) {
			0 -> "The message will be printed on the packing slip with no prices shown." // English
			else -> "The message will be printed on the packing slip with no prices shown. [Spanish]" // Spanish
		}

	/**
	 * Only the location is inside <here>, so only that part is marked.
	 */
	override fun notAvailableAt(location: String): String = when (localeVariant) {
		0 -> "Not available at <here>$location</here>" // English
		else -> "Not available at <here>$location</here> [Spanish]" // Spanish
	}

	override val online: String
		get() = when (localeVariant) {
			0 -> "Online" // English
			else -> "Online [Spanish]" // Spanish
		}

	override val noMessage: String
		get() = when (localeVariant) {
			0 -> "No Message" // English
			else -> "No Message [Spanish]" // Spanish
		}

	/**
	 * The distance and unit are joined with no space. For example, "3" and "km" give "Distance
	 * 3km", so any spacing must come from the arguments.
	 */
	override fun distanceLabel(distance: String, distanceUnit: String): String = when (localeVariant) {
		0 -> "Distance $distance$distanceUnit" // English
		else -> "Distance $distance$distanceUnit [Spanish]" // Spanish
	}

	/**
	 * The Spanish form puts the marker before the date, not at the end. For example, "3/4" gives
	 * "...Last updated [Spanish]3/4".
	 */
	override fun noRewardsLastUpdated(date: String): String = when (localeVariant) {
		0 -> "You currently have no Rewards available. Last updated $date" // English
		else -> "You currently have no Rewards available. Last updated [Spanish]$date" // Spanish
	}

	override val contentLoadFailed: String
		get() = when (localeVariant) {
			0 -> "Content failed to load." // English
			else -> "Content failed to load. [Spanish]" // Spanish
		}

}
