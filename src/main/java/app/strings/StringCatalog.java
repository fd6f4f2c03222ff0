/*
 * Declares the app's texts as one method per text, so that a language provides the whole set by
 * implementing this interface, and screens reach the active one through the static getCurrent.
 * Most members are abstract and return a finished String, taking as parameters any counts,
 * amounts, names or dates the wording needs; a few hand back Kotlin function objects that the
 * caller invokes to format a value itself. The default methods rename abstract members under the
 * names particular screens read, often through chains of other defaults; a few assemble text from
 * catalog parts, and four return fixed English literals.
 */
package app.strings;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Any implementing class has to define every abstract member, so a new abstract text added here
 * stops each implementation from compiling until it supplies that text in its language, while a
 * new default method compiles unchanged everywhere. A static interface method such as getCurrent
 * is not inherited, so it is always called as StringCatalog.getCurrent(). Kotlin callers can read
 * the get-prefixed members as properties (getTitle as title), so renaming one of them also renames
 * those property reads.
 */
public interface StringCatalog {
   /** The catalog of the device's language, as the screens ask the catalog for it ([AppStrings.current]). */
   static StringCatalog getCurrent() { return AppStrings.current(); }

   String cartCountLabel();

   String cartErrorMessage();

   String removeGiftCardConfirm();

   String orderConfirmationDisclaimer();

   String amexIconDescription();

   String accountLabel();

   String optionalMessagePrompt();

   String yourRewards();

   String emptyBagMessage();

   String errorIcon();

   String earnLabel();

   /**
    * The total comes in as text, so any currency symbol, separators and rounding are settled
    * before the call and the catalog gets no number to format; totalLabel(String), subtotalPrice
    * and cartTotalLabel take their amounts the same way.
    */
   String checkoutTotal(String total);

   String punchCodeInstructions();

   /**
    * Takes the raw count as an int, so how the number is written, and any wording that depends on
    * it, is left to each implementation; switchEligibleShipping takes its count the same way.
    */
   String switchEligiblePickup(int count);

   String multiLocationPickup();

   String checkout();

   String completeActivation();

   String promoCodeLabel();

   String enterCodeHint();

   String guestGiftCardLogo();

   String addCardButton();

   String spendXGetYLabel();

   String visaIconDescription();

   String privacyNoticeLink();

   String storesNearbyMessage();

   String removeGiftCard();

   String securityCode();

   String checkoutProductImageDescription();

   String shippingMethodLabel();

   String redeemOnlineLabel();

   String mobilePhoneOptional();

   /**
    * The name arrives as ready text; the greetings that take no name are separate members,
    * helloGreeting, helloLabel and hello, and a change to one does not reach the others.
    */
   String welcomeGreeting(String name);

   String termsAndConditions();

   String milestoneLabel();

   String offersLabel();

   String enterAddressPrompt();

   String passwordReentryPrompt();

   String cvvHelpMessage();

   String outOfStockMessage();

   String usageLabel();

   String searchHintLabel();

   String contactInfoPrompt();

   String pickUpHeaderLabel();

   String pickupStoreLabel();

   String resetMyPasswordLabel();

   String promoRedemptionMessage(String code);

   String scanAtRegisterHint();

   String alertIcon();

   String nameCharactersError();

   String addNewAddressLabel();

   String lowercasePasswordRule();

   String outOfStockMessage2();

   String personalizeGiftCard();

   String ctaLoveIt();

   String storeAvailabilityTitle();

   String switchEligibleShipping(int count);

   String locationServicesBody();

   String signInReminderMessage();

   String signInFailedMessage();

   String pickUpUnavailable();

   String signInOrEnrollLink();

   String somethingWentWrongMessage();

   String termsBottomSheetTitle();

   String enterCurrentPasswordPrompt();

   String imageLoadErrorMessage();

   String searchByZipLabel();

   String amountLabel();

   String storeNameLabel();

   String viewFullDetails();

   String checkBalance();

   String activated();

   String checkIconDescription();

   /**
    * The fee is an int here, while estimatedShippingLabel and shippingMethodFeeLabel take their
    * fee as already formatted text, so a call site must know which form it holds before picking
    * one of them.
    */
   String shippingFeeLabel(int fee);

   String selectEligibleItems();

   String phoneInvalidError();

   String storeLocatorTopImage();

   String administrativeAreaInvalidError();

   String noMessage();

   /**
    * Returns a raw Function1, so its invoke takes and returns Object: callers must pass the
    * argument type the implementation expects and cast the result, and a mismatch surfaces only at
    * run time as a ClassCastException, never at compile time. The same holds for every Function1,
    * Function2 and Function4 member of this interface.
    */
   Function1 textSource();

   String continueButton();

   String loadPageErrorMessage();

   String activate();

   /**
    * Unlike textSource this is a Function2, invoked with two arguments; as a raw type it states
    * neither their order nor their types, so both follow from what the implementation returns.
    */
   Function2 formatSource();

   String paypalIconDescription();

   String chooseStore();

   String personNameError();

   String resetPasswordTitle();

   String promotionalMessageCheckboxLabel();

   String chooseAddressMessage();

   String octagonSignIcon();

   String deliverySwitchedToPickup();

   String tapToPauseLabel();

   String nevermindLabel();

   String months();

   String subscribeLabel();

   String bonusPoints();

   String areYouLookingForLabel();

   String storeSwipePrompt();

   String noStoresInIsland();

   String rewardAppliedLabel();

   String scentScriptionParagraph7();

   String scentScriptionParagraph3B();

   /**
    * The date comes as ready text, unlike orderDateLabel, lastSyncedLabel and expirationTimeLabel,
    * which take a raw long and leave the conversion to the implementation.
    */
   String validThrough(String date);

   String backToShoppingLabel();

   String enableLocationServices();

   String cvvHelpIcon();

   String expirationDateLabel();

   String biometricSignInLabel();

   String creditCardsLabel();

   String scentScriptionLabel();

   String retry();

   String continueAsGuestLabel();

   /**
    * The product name arrives as text; hazmatShippingError takes its products as one String too,
    * so any joining of several names is done by the caller.
    */
   String hazmatWarning(String productName);

   String bopisIneligibleItemsMessage();

   String shippingSwitchedOffMessage();

   String promoAppliedMessage(String promoCode);

   String copyPromoButtonDescription();

   String modernSlaveryStatement();

   String appliedPromoLabel();

   String myRewardsLabel();

   String fragranceLabel();

   String searchSuggestionHeading();

   /**
    * Both parts arrive as text, name first and then distance; since both are Strings, a swapped
    * call still compiles and would only show in the output.
    */
   String storeKey(String name, String distance);

   String freeShippingHint(String threshold);

   String loversAndSavers();

   String activatePurchaseMessage();

   String rewardsLoadErrorMessage();

   String signedInRewardCodeHint();

   /**
    * Four String parameters in the order city, state, country, phone; the compiler cannot catch
    * arguments passed in another order, so every call site must keep this one.
    */
   String hereAddress(String city, String state, String country, String phone);

   String orderSummary();

   String seeAllResults();

   String contactSupportMessage();

   String welcomeLabel();

   String noResults();

   String expirationDate();

   String rewardLimitNote();

   String messagingOptionalNote();

   String subscriptionOnly();

   /**
    * This returns a Function2 rather than text, so the caller does the formatting. It shares that type
    * with priceRangeFormatter, pageFormatter and savingsFormatter.
    */
   Function2 dateRangeFormatter();

   String chooseAmountError();

   String enterPasswordPrompt();

   String pointsRedeemMessage();

   String unavailable();

   String favoritesCardTitle();

   String viewCardLabel();

   /**
    * The store name arrives as text, as for availableAtLocation and useQrCodeMessage;
    * notAvailableAt takes a location instead, and all of them leave the formatting of that name to
    * the caller.
    */
   String notAvailableAtLocation(String storeName);

   String pushNotificationsAccessDisabled();

   String joinButton();

   /**
    * Method first, then fee, as in shippingMethodFeeLabel; shippingOptionLabel takes the reverse
    * order, price first and then name. All are Strings, so a mixed-up order compiles and shows
    * only on screen.
    */
   String shippingLabel(String method, String fee);

   /**
    * The order count is handed in as a String like the other three parts, so it is formatted
    * before the call; the order is store name, order count, street, zip.
    */
   String formatAddress(String storeName, String orderCount, String street, String zip);

   String identityVerificationMessage();

   String editLabel();

   String showingNearbyStores();

   String headline();

   String privacyPolicyHtml();

   String recipientLabel(String recipient);

   String lastNameLabel();

   String removeRewardMessage();

   String jumpToReview();

   String giftCardCartNotice();

   String unrecognizedProductMessage();

   String genericErrorMessage();

   /**
    * One of several members that take a phone number as text, with customerCareMessage,
    * supportPhoneNumber, phoneNumberLink, customerCareContact and formatAccessibilitySupport; none
    * receives it as a number, so any grouping of its digits is done before the call.
    */
   String phoneNumberHighlight(String phoneNumber);

   String loadGiftCard();

   /**
    * Several members return Function1: item count, points, rewards count, store count, results count and
    * others. Each language can supply its own Function1 for each one.
    */
   Function1 itemCountFormatter();

   String closeButtonDescription();

   /** The gift message box's texts (app/checkout/form/TextInputBox): its title, its note, its placeholder and its button. */
   default String getTextInputTitle() { return giftMessage(); }
   default String getTextInputLabel() { return giftMessageNotice(); }
   default String getTextInputPlaceholder() { return startGiftMessage(); }
   /**
    * The four gift-message defaults forward to giftMessage, giftMessageNotice, startGiftMessage
    * and includeGiftMessage, so a language changes this box by overriding those abstract members,
    * or these defaults where the box alone should differ.
    */
   default String getMarkAsGiftLabel() { return includeGiftMessage(); }

   /** The large price card's details button (app/birthday/CardComposables). */
   default String getDetailCtaLabel() { return details(); }

   /** The address and contact forms' texts, under the names the checkout's state selector (app.checkout2.StateSelector) reads. */
   default String firstNameText() { return firstName(); }
   /**
    * Reads lastName(), and firstNameText reads firstName(), not lastNameLabel() or
    * firstNameLabel(); both pairs exist, so a change to the form's labels must go to the member
    * these defaults call.
    */
   default String lastNameText() { return lastName(); }
   default String countryRequiredText() { return country(); }
   default String addressText() { return address(); }
   default String cityText() { return cityLabel(); }
   default String stateText() { return stateLabel(); }
   /**
    * zipCodeText reads zipLabel(), not zipCodeLabel() or enterZipCodeLabel(), just as cityText
    * reads cityLabel() over city(); retargeting one of these changes the state selector's form
    * without touching the similar members.
    */
   default String zipCodeText() { return zipLabel(); }
   /**
    * Uses emailAddressLabel(), not emailLabel() or getEmailLabel(), and phoneNumberText below uses
    * phoneNumber(), not phoneNumberLabel() or phoneLabel().
    */
   default String emailText() { return emailAddressLabel(); }
   default String phoneNumberText() { return phoneNumber(); }
   default String contactInfoText() { return contactInformation(); }
   /**
    * contactInfoText and contactInfoTitle both return contactInformation(), so the form's heading
    * and its text change together unless one of them is overridden on its own.
    */
   default String contactInfoTitle() { return contactInformation(); }
   default String billingAddressTitle() { return billingAddressLabel(); }
   /**
    * Reads requiredFieldError(), the singular one, not requiredFieldsError() or fieldRequired().
    */
   default String requiredFieldText() { return requiredFieldError(); }
   /**
    * Every field that shows this generic invalid text gets invalidPersonNameError(), whatever the
    * field holds; the email and phone fields have their own defaults just below.
    */
   default String invalidFieldText() { return invalidPersonNameError(); }
   default String emailAddressInvalidText() { return invalidEmail(); }
   /**
    * Reads invalidPhoneError(), one of three similar members with invalidPhoneNumberError() and
    * phoneInvalidError().
    */
   default String phoneNumberInvalidText() { return invalidPhoneError(); }

   /** The legal links' texts, as the checkout's link selector names them: the app's terms of use and the privacy policy. */
   default String termsText() { return appTermsOfUse(); }

   /**
    * privacyPolicyText reads privacyPolicy(), while termsText above reads appTermsOfUse() rather
    * than termsOfUseLink() or termsLabel().
    */
   default String privacyPolicyText() { return privacyPolicy(); }

   /** The close chip's description, as the sheets and the search field name it: the close button's. */
   default String closeDescription() { return closeButtonDescription(); }
   /** The email entry sheet's close icon: the close button's description. */
   default String closeContentDescription() { return closeButtonDescription(); }
   /** The offer card's texts: its activate button, its activated icon, its expiration line and its image. */
   default String activateOffer() { return activate(); }
   /**
    * The activated icon reads offerActivatedLabel(), not activatedLabel() or activated(); the
    * expiration line and the image description below pass their argument unchanged to expiresOn
    * and offerItemImageDescription.
    */
   default String activatedIconDescription() { return offerActivatedLabel(); }
   default String expirationLabel(String expiration) { return expiresOn(expiration); }
   default String imageDescription(String name) { return offerItemImageDescription(name); }
   /** A text field label's hints: in error, and while focused (nativeCommerce TextFieldComponents). */
   default String errorHint() { return requiredLabel(); }
   /**
    * focusHint and labelSuffix both return optionalLabel(), so a focused field's hint and the
    * suffix after its label match unless one of them is overridden; errorHint instead returns
    * requiredLabel().
    */
   default String focusHint() { return optionalLabel(); }
   default String labelSuffix() { return optionalLabel(); }

   String forwardToPreviousPage();

   String infoUpdatedMessage();

   /**
    * The number of days arrives as an int, so how it is written is up to each implementation.
    */
   String latePenaltyMessage(int days);

   String checkOutOfferLabel();

   String offerNavDescription();

   String findStoresButton();

   String changesUpdatedSnackbar();

   String pickupContactEditMessage();

   String cannotRemoveGiftCardsMessage();

   String viewLink();

   String emptyBagQuestion();

   String estimatedShippingLabel(String fee);

   String twoMonthsAgo();

   String pauseAndPlayIcon();

   String signInLabel();

   String backButton();

   /** The back button's label, as the story screen's toolbar names it. */
   default String backButtonLabel() { return backButton(); }

   /** The search button's label, as the story screen's toolbar names it. */
   default String searchButtonLabel() { return searchLabel(); }

   /** A video's mute button, while its sound plays. */
   String muteLabel();

   /** A video's mute button, while it is muted. */
   String unmuteLabel();

   String noPointsYet();

   String unknownDate();

   String offersIconDescription();

   String pickup();

   String noItemsForShipping();

   String signInOrRegisterMessage();

   String flashButtonLabel();

   /**
    * rewardsCount and rewardCount (further down) both take an int count; rewardsAvailableText
    * calls rewardCount, so the two must not be confused when changing the rewards card.
    */
   String rewardsCount(int count);

   String checkoutHeader();

   String totalLabel(String total);

   String activateDealMessage();

   String forward5Seconds();

   String additionalOffersLabel();

   String oopsTitle();

   String ohSnapTitle();

   String deviceHasNoInternet();

   String locationDisabledMessage();

   String bagButtonDescription();

   String giftCardsSignInMessage();

   String pickupReadyEstimate();

   String okLabel();

   String locationPermissionMessage();

   String bopisMultistoreUnavailable();

   String cookieConsentHtml();

   String getSupport();

   String action();

   String cancelButton();

   String findStoreHeader();

   String enrollNowHeader();

   String descriptorInvalidError();

   String dataValidationError();

   String availableAtLocation(String storeName);

   String popularSearchesHeading();

   String plpHeaderAssetDescription();

   String firstNameLabel();

   String scentScriptionParagraph5B();

   String offerIncentiveLabel();

   String genericErrorTitle();

   String dateWithDetailsLink(String date);

   String addBillingButton();

   String pushNotificationsInstructions();

   String nearbyStoresLabel();

   String accountEmailLabel();

   String areYouEligibleLabel();

   String emailChangeMessage();

   String cancelLabel();

   String noSubmitLabel();

   String goToProgramTermsLabel();

   String signOut();

   String signupMessage();

   String checkStoreAvailability();

   String loveAndSave();

   /**
    * Three ints in the order current page, total pages, total items; being the same type, they
    * compile in any order, so call sites must follow this one.
    */
   String pageOfDescription(int page, int totalPages, int totalItems);

   String giftMessage();

   String forward30Seconds();

   String dateLabel();

   String myRewardsCardTitle();

   String toggleButtonOff();

   String useCurrentLocation();

   Function1 pointsFormatter();

   String useLabel();

   String resultsCountLabel(int count);

   String fontMonoBoldFactory();

   String walletBannerDescription(String deepLink);

   String myRewardsTabLabel();

   String addGiftCardLabel();

   String postalCodeInvalidError();

   String disconnectedMessage();

   String invalidSecurityCode();

   String ruleSixteenCharacters();

   String highlights();

   String offerItemImageDescription(String offerTitle);

   String locationServicesLabel();

   String statusLabel();

   String closeOverlayLabel();

   String seeProgramTerms();

   String useCurrentLocation2();

   /**
    * minimumAge is a plain int, and youMustBeOlderThan takes the same parameter, so both texts can
    * be given one age value.
    */
   String accountTermsPrompt(int minimumAge);

   Function1 rewardsCountFormatter();

   String crossBorderInfoText();

   String androidPayLogo();

   String inactiveLabel();

   String customerCareMessage(String phoneNumber);

   String allItemsSwitchedToPickup();

   String ordersInProgress();

   String rewardsHowItWorks();

   String subtotalPrice(String price);

   String addGiftCard();

   String dealLabel();

   String collapsedViewIconDescription();

   String uppercaseRule();

   String promoButtonDescription();

   String findStoresNearbyLabel();

   String completeAccountButton();

   String havingIssues();

   String activeLabel();

   String notificationIconDescription();

   String listViewDescription();

   String switchAllToPickup();

   String genericErrorTitle2();

   String confirmationEmailNotice();

   String personalInfoPrompt();

   String usCountryLabel();

   String microcopyPoints();

   /**
    * The rating comes in as an unformatted double, so its rounding and decimal mark are chosen
    * inside the implementation, while the product name is ready-made text.
    */
   String averageRatingDescription(String productName, double rating);

   String pickUpUnavailableTitle();

   String ineligibleItemsMessage();

   String rewardCodeLabel();

   String whatToExpectLabel();

   String pleaseSignInLabel();

   String createAccountLabel();

   String noItemsLabel(int count);

   String faceIdButton();

   String freeItemMessage(int count);

   String scentScriptionParagraph1();

   String dealDetails();

   String pickUpLocation();

   String returnsExchangeHeader();

   String lastUpdatedDate(String date);

   String openNowLabel();

   String zipLabel();

   String couponsLabel();

   String couponIconDescription();

   /** The debug screen's heading, subheading, description and button (app.ui6.DebugScreenContent). */
   String screenTitle();

   String screenSubtitle();

   String screenDescription();

   String actionLabel();

   /** The debug screen's counter button (app.ui6.DebugButtonContent). */
   String debugButtonLabel();

   /** The components catalog's outlined button sample (app.ui6.ComposeButtonContent). */
   String outlinedButtonLabel();

   String storeOffBannerText();

   String enterZipPrompt();

   String farewellMessage();

   String deleteAddressLabeled(String label);

   String termsLabel();

   String addressLabel();

   String closeButton();

   String storeWithDescription(String storeName, String description);

   String itemsForShipping(String merchandiseSubtotal);

   String ruleMinimumCharacters();

   String offerLabel();

   String deliverySwitchedToShippingMessage();

   String openTime();

   /**
    * The timestamp is a long passed through unformatted, as for lastSyncedLabel and
    * expirationTimeLabel; turning it into a date is left to each implementation, which has to read
    * it in the same unit the callers pass.
    */
   String orderDateLabel(long timestamp);

   String notEligibleLabel();

   String useCodeHint();

   String addAnotherPersonLabel();

   String availableLabel();

   String featuredReviewLabel();

   String easyUpdateBlurb();

   String subtotalLabel();

   Function1 storeCountFormatter();

   String giftCardsRemoved();

   String addShippingAddress();

   String accountDetailsLabel();

   String enableCameraAccess();

   String paymentUpdatedMessage();

   String giftMessageRemoved();

   String switchAllToShippingLabel();

   String invalidGiftCardError();

   String accountAccessErrorMessage();

   String carouselImageDescription();

   String savedForLaterLabel();

   String switchEligibleItems();

   String pickUpContact();

   String wantToHelpLabel();

   String flashOnIcon();

   String signatureScents();

   String checkInboxMessage();

   String addressesLabel();

   String selectStateMessage();

   String daysWithDetailsLink(String date);

   String genericErrorMessage2();

   String cameraPermissionMessage();

   String returnInstructionsMessage();

   String setPickupContactMessage();

   String agreeToTermsError();

   String toggleButtonOn();

   String createAccountPromptMessage();

   String joinLabel();

   String ohSnapIconDescription();

   String addAddressLabel();

   String disconnectedMessage2();

   String addPaymentCardMessage();

   String enterFullNameLabel();

   String easyUpdateHeading();

   String joinRewardsRequired(String period);

   String recommendationsHint();

   String noStoresInArea();

   String dismissLabel();

   String addToWalletLabel();

   String supportPhoneNumber(String phoneNumber);

   String nameFirstCollision();

   String beTastefullyAwareLabel();

   String reviewsTitle();

   String scentScriptionParagraph5A();

   String offerActivatedLabel();

   String locationServicesDisabled();

   String activeDays();

   String signInPrompt();

   String findStoreLabel();

   String pickUpSubheadline();

   String checkGiftCardBalanceLabel();

   String memberSuccessTitle();

   String shippingMethodFeeLabel(String methodName, String fee);

   String noStoresNearbyHeadline();

   String tapToUnmuteLabel();

   String positiveButtonLabel(String deselectLabel);

   String giftCardsLabel();

   String pointsExpiredMessage(String days);

   String zipSearchHint();

   String deleteAccount();

   String removeGiftCardsLabel();

   String giftMessageOption();

   String checkoutHeaderSubtitle();

   String errorIconDescription();

   /**
    * Returns errorIconDescription(), not errorIcon(), so the failure icon shares its description
    * with the error icon.
    */
   default String failureIconLabel() { return errorIconDescription(); }

   String createAccountLabel2();

   String whereToFindCvvLabel();

   String havingTrouble();

   String privacyNotice();

   String detailsInfoLink();

   String address();

   String loyaltyTermsTitle();

   String selectYourStore();

   String scentScriptionParagraph3A();

   String countryLabel();

   Function1 resultsCountFormatter();

   String signInRequiredMessage();

   String tryAgainButton();

   String gotItLabel();

   String shopNow();

   String details();

   String verificationCompletedSnackbar();

   String limitedTimeOnly();

   String hereLabel();

   String dismissButtonLabel();

   String pinLabel();

   String addStatusLabel();

   String pickupHeaderLabel();

   String publicReviewsHeading();

   String password();

   String changeStoreButton();

   String leavingAppMessage();

   String guestRewardsLogoDescription();

   String scentScriptionDescription();

   String recentLabel();

   String updateGiftCardButton();

   String youMustBeOlderThan(int minimumAge);

   String changesSavedSnackbar();

   String flashOffDescription();

   String visaLogo();

   String ordersLabel();

   String orderNumber(String orderNumber);

   String submitButton();

   String totalPoints();

   String yearlyPromoMessage();

   String pickUpCheckoutLabel();

   String sendEveryLabel();

   Function1 daysLeftFormatter();

   String scentScriptionParagraph6();

   String locationDisabledMessage2();

   String tabCurrentDescription();

   String out();

   String lowStock();

   String changeLabel();

   String weeks();

   String itemDivider();

   String continueShoppingLabel();

   String addNewPickupContact();

   String scanBarcodeLabel();

   String freeShippingThreshold();

   String noItemsSelectedError();

   String discountsLabel();

   String availableForPickupLabel();

   String leaveRewardsMessage();

   String scentScriptionParagraph2();

   String rewardsCardDescription();

   String sameAsShippingLabel();

   String invalidFullNameError();

   String inStorePickupLabel();

   String merchandiseSubtotal();

   String createAccountPrompt();

   String barcodeImageDescription();

   String placeOrder();

   String secondsToCompletion(int seconds);

   String arrowBackIcon();

   String personalDataPrompt();

   String switchedToPickupLabel();

   String scanFaqsHeading();

   String updatePaymentButton();

   String scentScriptionParagraph4();

   String greaterThanSign();

   String useCode(String promoCode);

   String scentScriptionNotAvailableMessage();

   String onlineUseRestrictionText();

   String termsNoCodeText();

   String repeatPasswordError();

   String invalidEmailError();

   String closeLabel();

   String getSupportLabel();

   String imageAltText(String description);

   String negativeBalanceFaq();

   String quantityLabel(int quantity);

   String itemsForPickup();

   String marketingConsentText();

   String birthdayChangeError();

   String fontOpenSansMediumFactory();

   String contactUsLink();

   String useQrCodeMessage(String storeName);

   String continueShopping();

   String giftCardApplied();

   String changePaymentLabel();

   String checkStatusErrorMessage();

   String freeShippingLabel();

   String eGiftCardTerms();

   String storeLabel();

   String changeLocationDescription();

   String barcodeCenterHint();

   String selectFilterButtonDescription();

   String signInOrJoinRewards();

   /**
    * This is the only member returning Function4, and it is kept apart from the Function2 formatters.
    */
   Function4 addressFormatter();

   String selectAddressToUseLabel();

   String checkoutLabel();

   String compliantSlaveryStatement();

   String maxRewardsAppliedMessage();

   String tapToMuteLabel();

   String noReviewsPrompt();

   String closeOverlayDescription();

   String twoStepVerification();

   String orderTotalLabel();

   String rewardsSelectionUpdated();

   /**
    * A raw int count with two ready-made Strings, order number then date; swapping the two Strings
    * compiles unnoticed.
    */
   String itemsInOrderLabel(int count, String orderNumber, String date);

   String lastSyncedLabel(long timestamp);

   String level1Instructions();

   String itemRemovedMessage();

   String findByZipCode();

   String myRewardsCardNumber();

   String continueToProgramTermsLabel();

   String loveItListTitle();

   String itemRemovedSnackbar();

   String expirationTimeLabel(long timestamp);

   String contactCardHeader();

   String freeShippingHeader();

   String pushNotificationsPrompt();

   String getReady();

   String findStoresFailureMessage();

   String nonAuthenticatedRedeemMessage();

   String pleaseReEnterPassword();

   Function1 quantityFormatter();

   String memberExclusive();

   /**
    * The count is a raw int and the store name ready text; the parameters differ in type, so the
    * compiler catches a swapped order here.
    */
   String itemsAtStoreLabel(int count, String storeName);

   String scentSubscriptionPromo();

   String ruleOneUppercase();

   String barcodeCenterHint2();

   String selectStoreLabel();

   String itemsBeingShipped();

   String searchHeading(String query);

   String rewardsMilestoneLabel();

   String getFilter();

   String getFilters();

   String getIcon();
   /**
    * iconDescription is the hub for the icon texts: iconContentDescription, the four
    * nativeCommerce icon defaults and getIconTint all reach getIcon() through it, so overriding
    * this one method changes all six, while overriding getIcon() changes them only where they are
    * not overridden.
    */
   default String iconDescription() { return getIcon(); }
   default String iconContentDescription() { return iconDescription(); }
   // the native commerce icons' descriptions (nativeCommerce IconLabelContent), each the icon's
   default String compactIconDescription() { return iconDescription(); }
   default String regularIconDescription() { return iconDescription(); }
   default String primaryIconDescription() { return iconDescription(); }
   default String secondaryIconDescription() { return iconDescription(); }
   // the hyperlink demo's names (app.ui6.ScreenContent): its icons' description, its two icon chips' labels, its error text
   default String getIconTint() { return iconDescription(); }
   /**
    * getActionLabel returns the debug screen's actionLabel(), which labelText and, through it,
    * getSecondaryHeader also return; getSecondaryActionLabel reads cancelLabel(), not
    * cancelButton().
    */
   default String getActionLabel() { return actionLabel(); }
   default String getSecondaryActionLabel() { return cancelLabel(); }
   /**
    * getTitle() reads genericErrorTitle(), not genericErrorTitle2(), and several defaults end
    * here: titleText, headerText, sectionTitle and modalTitle directly, and headerTitle and
    * getSectionTitle through them. Changing this one method therefore retitles every screen that
    * reads any of those names.
    */
   default String getTitle() { return genericErrorTitle(); }
   // the texts that app.ui.compose2.StateTransformer hands out: the negative balance question (its markup tags stripped
   // there), the gift card form's invalid number and PIN messages, and by role a message and the payment summary
   default String loyaltyInfo() { return negativeBalanceFaq(); }
   /**
    * alertText and dialogText give the gift card form's invalid number and invalid PIN texts,
    * invalidGiftCardNumber() and invalidPinNumber(), rather than invalidGiftCardError() or
    * pinFormatError().
    */
   default String alertText() { return invalidGiftCardNumber(); }
   default String dialogText() { return invalidPinNumber(); }
   /**
    * displayText goes through messageText, declared further down (the order of members inside an
    * interface does not matter), and so ends at getMessage().
    */
   default String displayText() { return messageText(); }
   default String paymentInfo() { return paymentSummary(); }
   // the texts that shop.ReducerLambda reads by role (its screens are out), each the catalog's text of that role
   default String titleText() { return getTitle(); }
   /**
    * subtitleText returns getDescriptionText(), so headerDescription and getSectionSubtitle, which
    * read subtitleText, follow it as well.
    */
   default String subtitleText() { return getDescriptionText(); }
   default String headerText() { return getTitle(); }
   default String bodyText() { return getMessage(); }
   default String labelText() { return actionLabel(); }
   /**
    * buttonText returns buttonTitle(), the slot buttons' label, so the role-named button text and
    * that label are one text.
    */
   default String buttonText() { return buttonTitle(); }
   default String messageText() { return getMessage(); }
   // the order summary screen's texts by role (nativeCommerce OrderSummaryKt): its header, its section and the section's
   // text with links
   default String headerTitle() { return titleText(); }
   /**
    * headerDescription reaches getDescriptionText() through subtitleText, so it can be changed at
    * either link; sectionLink returns the plain message, getMessage().
    */
   default String headerDescription() { return subtitleText(); }
   default String sectionTitle() { return getTitle(); }
   default String sectionLink() { return getMessage(); }
   // the store locator's texts as its map search names them (shop.ReducerLambda): a search of the map's area that found none
   default StoreLocatorStrings getStoreLocator() { return this::noStoresInArea; }

   /**
    * getMessage() ends six default chains: bodyText, messageText, sectionLink and modalMessage
    * read it directly, and displayText and getSectionNote through messageText, so a change to it
    * reaches every screen that reads any of those names.
    */
   String getMessage();

   String getPolicy();

   String getState();

   /**
    * Takes the percentage as an unformatted double, unlike the String amounts elsewhere, so
    * turning it into digits and a percent sign happens inside the implementation, while the label
    * arrives ready.
    */
   String percentOffLabel(String label, double percent);

   String verificationRequired();

   String seeResults();

   String invalidPhoneNumberError();

   /**
    * Both bounds come as ready-made Strings, minimum first and maximum second; as same-typed
    * parameters they compile swapped.
    */
   String priceRangeLabel(String minPrice, String maxPrice);

   String rewardsProgramDescription();

   String brandLogo();

   String invalidPersonNameError();

   String licensePlateHelpMessage();

   String enableLocationPrompt();

   String flashOnDescription();

   String angleRightIcon();

   String joinRewardsPrompt();

   String privacyTabLabel();

   String chevronRightIcon();

   String limitedQuantity();

   String scentScriptionParagraph4B();

   String specialOfferLabel();

   String saveFavesLabel();

   String goNowButton();

   String matchingAddressesFound();

   String rewardsNotAvailableMessage();

   String searchResultsHeading();

   String serverSideError();

   String bopisDisabledFeatureWarning();

   String bagLabel();

   String signUpAndSaveCallToAction();

   String scanCardAtRegisterHint();

   String shippingNotAvailableMessage();

   String itemAddedMessage(String productName);

   String itemsForPickUp();

   String recommendationsPrompt();

   String removeItemConfirm(String productName);

   String rewardCount(int count);

   String order();

   String gridViewDescription();

   String scentScriptionParagraph4A();

   String enrollLogoDescription();

   String notTooLate();

   String flashAutoDescription();

   /**
    * The distance is a raw double, while storeDistanceLabel takes a distance that is already
    * formatted. Check which form a call site holds before choosing one of the two.
    */
   String distanceAwayLabel(String distanceUnit, double distance);

   String enterPromoCodePrompt();

   /**
    * points is a long; formatPointsBalance passes its int through here, widened without loss, so
    * any int balance fits.
    */
   String pointsTotalLabel(long points);

   String privacySecuritySectionTitle();

   String ineligibleItemLabel();

   String storeHoursTabLabel();

   String shipItem();

   String buttonLabel();

   String gotakverificationUpdateErrorMessage();

   String onlineLabel();

   String ruleMaximumCharacters();

   String findMySizeLabel();

   String cookieConsentLink();

   String addBillingAddress();

   String enrollNowTitle();

   String alertDismissButtonLabel();

   String pickupSwipePrompt();

   String pinFormatError();

   String discountedShipping();

   String dismissButton();

   /**
    * Takes one distance String with no unit parameter, unlike distanceLabel and
    * formatStoreDistance, which take the unit separately after the distance.
    */
   String storeDistanceLabel(String distance);

   String scentScriptionParagraph5();

   String numericPasswordRule();

   String failedValidationError();

   String ineligibleError();

   /**
    * A raw Function2 like formatSource: the caller invokes it with two Object arguments and casts
    * the Object it returns.
    */
   Function2 priceRangeFormatter();

   String signInOrEnrollPrompt();

   String referencePriceNotice();

   String earnPointsDescription();

   String specialCharacterPasswordRule();

   String changeStoreLabel();

   Function1 reviewCountFormatter();

   String storeAvailabilityLabel();

   String noStoresNearby();

   String potentialSavings();

   String emailLabel();

   String levelExplanation();

   String createAccountPreLink();

   String findStoreNearMeLabel();

   String furtherInstructions();

   String enrollmentInvalidError();

   String selectFilterButton();

   String none();

   String signInToBuy();

   String pickUpInStoreErrorDescription();

   String rewardsHelpLink();

   String copyPromoCodeLabel();

   String startGiftMessage();

   String termsTradeMarkSection();

   String enterPhoneNumberPreferencePrompt();

   String findStoresNearbyButton();

   /**
    * Returns text for an int count directly, while storeCountFormatter returns a raw Function1 for
    * the same kind of count; a wording change must go to whichever of the two a screen uses.
    */
   String storeCount(int count);

   String removeLabel();

   String spendNPrompt(int points);

   String smsConsentText();

   String doneButton();

   String storeHoursToday(String hours);

   String alertDescriptionLabel();

   String automaticHiddenDescription();

   String switchAllToShipping();

   String dateValidationErrorMessage();

   String saveButton();

   String applyButton();

   String clearAllButton();

   String opensAtTime(String time);

   String sortByLabel();

   String closesAtTime(String time);

   String filterByLabel();
   // the filter sheet's buttons (app.support.FilterSheets) by role: clear all, see results (with the selected count), done
   default String clearAllLabel() { return clearAll(); }
   /**
    * Appends the count in parentheses to seeResults(), with one space before: for a count of 3 the
    * result is seeResults() followed by " (3)". The number is written by Java string
    * concatenation, so its digits and the parentheses are the same in every language, and a
    * negative count shows with a minus sign.
    */
   default String showResultsLabel(int count) { return seeResults() + " (" + count + ")"; }
   /**
    * doneLabel reads doneButton(), and clearAllLabel above reads clearAll() rather than
    * clearAllButton().
    */
   default String doneLabel() { return doneButton(); }

   String priceLowToHigh();

   String priceHighToLow();

   String newestArrivals();

   String bestSellers();

   String topRated();

   String addToBagButton();

   String addedToBagMessage();

   Function1 stepFormatter();

   String removeFromBagLabel();

   String moveToBagLabel();

   String saveForLaterButton();

   String quantityPickerDescription();

   String pointsEarnedMessage(String points);

   String increaseQuantityDescription();

   String decreaseQuantityDescription();
   // The quantity stepper's icons read these two under their own names.
   default String thresholdLabel() { return decreaseQuantityDescription(); }
   default String comparisonLabel() { return increaseQuantityDescription(); }

   Function2 pageFormatter();

   String sizeLabel();

   String colorLabel();

   String productDetailsHeading();

   String ingredientsHeading();

   String howToUseHeading();

   String writeReviewButton();

   /**
    * A raw ArrayList, so its elements come out as Object and need a cast; monthOptions, by
    * contrast, is declared as ArrayList<String>.
    */
   ArrayList helpTopics();

   String ratingDescription();

   String recommendedForYou();

   String recentlyViewedHeading();

   /** The recently viewed carousel's title where its module gives none. */
   default String recentlyViewedTitle() { return recentlyViewedHeading(); }

   String youMayAlsoLike();

   String shareProductDescription();

   String favoriteButtonDescription();

   String removeFavoriteDescription();

   String emptyFavoritesMessage();

   String emptyOrdersMessage();

   String orderDetailsHeading();

   String orderStatusLabel();

   String trackPackageButton();

   String orderShippedStatus();

   String orderDeliveredStatus();

   String orderCancelledStatus();

   String orderProcessingStatus();

   String readyForPickupStatus();

   String estimatedDeliveryLabel();

   String shippingAddressHeading();

   String billingAddressHeading();

   String paymentMethodHeading();

   String cardNumberLabel();

   String cardholderNameLabel();

   String expiryMonthLabel();

   String expiryYearLabel();

   String defaultPaymentLabel();

   String setAsDefaultLabel();

   String deleteCardLabel();

   String deleteCardConfirmation();

   String cardDeletedMessage();

   String cardExpiredError();

   String cardDeclinedError();

   String rewardValueLabel(String amount);

   String invalidCardNumberError();

   String taxLabel();

   String estimatedTaxLabel();

   String shippingAndHandlingLabel();

   String orderPlacedTitle();

   String thankYouForOrder();

   String streetAddressLabel();

   String apartmentLabel();

   String cityLabel();

   String stateLabel();

   String phoneLabel();

   String requiredFieldError();

   String invalidZipError();

   String addressSavedMessage();

   String addressDeletedMessage();

   String editAddressTitle();

   String defaultAddressLabel();

   String verifyAddressTitle();

   String suggestedAddressLabel();

   String enteredAddressLabel();

   String useSuggestedAddress();

   String keepEnteredAddress();

   String forgotPasswordLink();

   String expiresOnLabel(String date);

   String showPasswordDescription();

   String hidePasswordDescription();

   String newPasswordLabel();

   String confirmPasswordLabel();

   String currentPasswordLabel();

   String passwordUpdatedMessage();

   String passwordsDoNotMatch();

   String incorrectPasswordError();

   String accountLockedMessage();

   String sessionExpiredMessage();

   String signInAgainButton();

   Function2 savingsFormatter();

   String rememberMeLabel();

   String birthdayLabel();

   String birthdayHint();

   String profileUpdatedMessage();

   String editProfileTitle();

   String myProfileLabel();

   String settingsLabel();

   String notificationsSettingsLabel();

   String appVersionLabel();

   String helpCenterLabel();

   Function1 countdownFormatter();

   String faqLabel();

   String termsOfUseLink();

   String accessibilityStatementLink();

   String doNotSellLink();

   String feedbackLabel();

   String rateAppPrompt();

   String shareAppLabel();

   /**
    * Two ints, eligible items first and total items second; swapping them compiles, so call sites
    * must keep this order.
    */
   String bopisAvailableMessage(int eligibleItems, int totalItems);

   String updateAvailableTitle();

   String updateAppMessage();

   String pointsForRewardLabel(int points, String rewardName);

   String updateNowButton();

   String notNowButton();

   String maintenanceMessage();

   String loadingDescription();

   String refreshLabel();

   String pullToRefreshHint();

   String loadMoreButton();

   String endOfListMessage();

   /** The component samples' list message (nativeCommerce ComponentLambda2's description): the end-of-list message. */
   default String listMessage() { return endOfListMessage(); }

   String noInternetTitle();

   String cardEndingIn(String lastDigits);

   String connectionTimeoutMessage();

   String yesLabel();

   String noLabel();

   String signedInAsLabel(String email);

   String skipLabel();

   String nextButton();

   String previousButton();

   String finishButton();

   String resetLinkSentMessage(String email);

   String learnMoreLink();

   String seeMoreLabel();

   String seeLessLabel();

   String searchResultsFor(String query);

   String readMoreLabel();

   String showAllLabel();

   String expandDescription();

   String collapseDescription();

   String menuDescription();

   String homeTabLabel();

   String shopTabLabel();

   String accountTabLabel();

   String searchTabLabel();

   String clearSearchDescription();

   String voiceSearchDescription();

   String recentSearchesHeading();

   String clearRecentSearches();

   String noSearchResultsTitle();

   String searchTipsMessage();

   String categoriesHeading();

   String newArrivalsLabel();

   String saleLabel();

   String clearanceLabel();

   String onlineExclusiveLabel();

   String inStoreOnlyLabel();

   String backInStockLabel();

   String notifyMeButton();

   String notifyMeConfirmation();

   String soldOutLabel();

   String comingSoonLabel();

   String preorderLabel();

   String giftWrapLabel();

   String giftReceiptLabel();

   String giftCardNumberLabel();

   String giftCardPinHint();

   String giftCardBalanceLabel();

   String shipToAddress(String address);

   String remainingBalanceLabel();

   String balanceCheckedMessage();

   /**
    * Returns the text directly for an int count, while itemCountFormatter returns a raw Function1
    * for the caller to invoke; both exist, so check which one a screen calls before changing the
    * wording.
    */
   String itemCountLabel(int count);

   String pointsBalanceLabel();

   String pointsToNextReward();

   String rewardExpiresSoon();

   String rewardExpiredLabel();

   String rewardRedeemedLabel();

   String memberSinceLabel();

   String memberNumberLabel();

   String tierStatusLabel();

   String birthdayRewardLabel();

   String doublePointsLabel();

   String bonusEventLabel();

   String storeHoursLabel();

   String closedNowLabel();

   String closingSoonLabel();

   String opensAtLabel();

   String pickupAtStore(String storeName);

   String directionsButton();

   String callStoreButton();

   String pointsAwayMessage(int points);

   String storeDetailsHeading();

   String distanceUnitLabel();

   String mapViewDescription();

   String balanceAmountLabel(String balance);

   // The strings that LocalizedStrings holds under these names.
   String regularPriceOfferMessage();

   String redeemLabel();

   String helloLabel();

   String pointsEarnedLabel(int points);

   String activatedLabel();

   String exclusionsNoteLabel();

   String passwordRequirementsMessage();

   String bagErrorMessage();

   String enableLocationMessage();

   String giftCardsUnavailableMessage();

   String walletLabel();

   String letUsHelpLabel();

   String emailWhenEligibleMessage();

   String noStoresNearMessage(String location);

   String finishProfileMessage();

   String topGiftLabel();

   String switchAllToPickUpLabel();

   String walletRedeemInstructions();

   String scentScriptionHelpMessage();

   String reviewsLabel();

   /** The word after a review count ("12 Reviews"), as the ratings summary names it. */
   default String reviewCountLabel() { return reviewsLabel(); }

   String scentScriptionOfferMessage();

   String expiredPromoMessage();

   String joinRewardsOfferMessage();

   String orderNumberLabel();

   String tapHeartRetryLabel();

   String brandName();

   String retryErrorMessage();

   String orderPlacedMessage();

   String optionalLabel();

   String awardBadgeLabel();

   String balanceExplanationLabel();

   String onlinePreviewLabel();

   String scentScriptionUnavailableMessage();

   String subscribeAndSaveMessage();

   String cartTotalLabel(String total);

   String recipientPromptMessage();

   String formatYesLabel(int count);

   String toolTipButtonDescription();

   String loginLabel();

   String reenrollMessage();

   String loyaltyCardInstructions();

   String mostHelpfulReviewLabel();

   String noPromotionsMessage();

   String noPickupItemsMessage();

   String resetPasswordLabel();

   String incorrectSecurityCodeMessage();

   String rewardsSignUpMessage();

   String billingSameAsShippingLabel();

   String completeProfileLabel();

   String enterSecurityCodeMessage();

   String emailAddressLabel();

   String searchHint();

   String forScentScriptionLabel();

   String rightArrowIcon();

   String editShippingAddress();

   String markUpWords(String param);

   String sort();

   String undo();

   String signInOrJoin();

   String pointsHistoryEnd();

   String giftCardRemoved();

   String tapToPlay();

   String selectStoreToCheckAvailability();

   String appTermsOfUse();

   String pointsUntilNextReward();

   String rewardsTitle();

   String contactInformation();

   String saveChanges();

   String resetPasswordInstructions();

   String promoCodeRemoved();

   String giftCardLimitNote();

   String headToStore(String param1, String param2);

   String rewardTitle();

   String endOfPage();

   String textAlertsOff();

   String scanToAdd();

   String datePlaced();

   String physicalGiftCard();

   String dataLoadError();

   String itemRemoved();

   String negativeQuestion();

   String signInToAddItems();

   String pickupLocationLabel();

   String promotionCodeInstructions(String code);

   String rewardsSignUpPitch();

   String storeHours();

   String cardholderName();

   String close();

   String contactUs();

   String completeRequiredFields();

   String invalidGiftCardNumber();

   String questionMarkIcon();

   String invalidPassword();

   String characterLimitReached();

   String invalidEmail();

   String membersGetMore();

   String startShopping();

   String findStores();

   String estimatedArrival(String date);

   String unavailableForPickup();

   String storeDetailsLink();

   String itemsForPickup(String items);

   String orderReadyNotice();

   String at();

   String pickupIdNotice();

   String addGiftCard2();

   String yourOffers();

   String pickUp();

   String overview();

   String next();

   String toLabel();

   String apply();

   String saveAddress();

   String enterNewPasswordPrompt();

   String shippingAvailable();

   String memberSignInOrUp();

   String almostThere();

   String noShippingMethods();

   String removeReward();

   String country();

   String reviewPrivacyPractices();

   String haveQuestions();

   String resetPasswordNotice();

   String giftCard();

   String enterEmail();

   String saveShippingAddress();

   String pickupContactInfo();

   String textWhenPickupReady();

   String month();

   String onlinePointsNotice();

   String loveItListIcon();

   String privacyPolicy();

   String requiredFieldsError();

   String version();

   String scanBarcode();

   String imageLoadError();

   String giftCardTerms();

   String pickupReadyTime();

   String onlineSectionDivider();

   String emailMyLink();

   String reportLink();

   String hazmatShippingError(String hazmatProducts);

   String currentLocation();

   String easyReturns();

   String phoneNumber();

   /**
    * Three ints in the order selected index, this dot's index, page count; they compile in any
    * order, so call sites must keep this one.
    */
   String pageIndicatorDescription(int selectedIndex, int index, int pageCount);

   /**
    * textFormat, secondaryTextFormat, primaryTextFormat and textFormatter are four separate raw
    * Function1 members; nothing in this interface ties them together, so each implementation
    * supplies each one, and a change to one leaves the others as they were.
    */
   Function1 textFormat();

   String setStore();

   String phoneNumberLink(String phoneNumber);

   String expired();

   String touchIdButton();

   String numberLabel(int number);

   Function1 secondaryTextFormat();

   String pickupHoldNotice();

   String inStoreSectionDivider();

   String unrecognizedProduct();

   /**
    * Same parameter shape as distanceAwayLabel, unit first and a raw double distance, while
    * distanceLabel and formatStoreDistance below take a formatted distance String first and the
    * unit second.
    */
   String distanceAway(String distanceUnit, double distance);

   String membershipBenefits();

   String storeLocatorButton();

   String selectStyle();

   String regionRestrictedMessage();

   String giftMessageNotice();

   String notAvailableAt(String location);

   String online();

   /**
    * Distance first, unit second, the reverse of distanceAway; both are Strings here, so a swapped
    * call compiles and shows only in the output.
    */
   String distanceLabel(String distance, String distanceUnit);

   String noRewardsLastUpdated(String date);

   String contentLoadFailed();

   String recipientEmailLabel();

   /**
    * formatDaysAgo and getDaysAgoText both take a long day count; monthsAgo and getYearsAgoText
    * take their counts as long as well, so an int passes to any of them by widening.
    */
   String formatDaysAgo(long days);

   String shippingAddressLabel();

   String changesSavedMessage();

   String bopisUnavailableMessage();

   String oneTimeUseNotice();

   String orPayWithCardLabel();

   String readyForPickupMessage();

   Function1 primaryTextFormat();

   String keepAddressLabel();

   String mailingAddressText();

   String welcomePrefix();

   String appliedLabel();

   String subscribedMessage();

   String zipFormatError();

   String ratingIconDescription();

   String enterZipCodeLabel();

   String contactCustomerCareLabel();

   String whereArePointsLabel();

   String specialDayGiftMessage();

   String addToBagLabel();

   String loveItScanItLabel();

   String removeFromBagError();

   String learnMoreMarkup();

   String formatCopySku(String productId);

   String fixHighlightedFieldsError();

   String reactivateAccountTitle();

   String accountRequirementsMessage();

   String passwordNumberRule();

   String giftCardUnavailableMessage();

   String benefitsLabel();

   String helpfulLabel();

   String onlinePointsDisclaimer();

   String locationServicesIconDescription();

   String replaceLabel();

   String formatDiscountedShippingMessage(String amount);

   String howOthersStyledLabel();

   String successIconDescription();

   /**
    * successIconLabel is the success icon's description under a second name; overriding
    * successIconDescription() changes both.
    */
   default String successIconLabel() { return successIconDescription(); }
   // the wish list's product card (app/product/ui/ProductCardUi): its heart, and the undo panel of a removed product
   default String likeButtonDescription() { return removeFavoriteDescription(); }
   /** The account switcher's label and its icon's description: the account label. */
   default String accountSwitcherLabel() { return accountLabel(); }
   /**
    * The switcher's label and its icon's description both return accountLabel(), so they read
    * alike unless one of them is overridden.
    */
   default String accountSwitcherIconDescription() { return accountLabel(); }
   /** The flashlight scanner's torch icon descriptions, on and off, and its hint under the scan window. */
   default String onText() { return flashOnDescription(); }
   default String offText() { return flashOffDescription(); }
   default String flashlightHint() { return barcodeCenterHint(); }
   /** The checkout's pickup contact form: its title before a contact is set, its subtitles, its add and save buttons. */
   default String placeholderTitle() { return pickUpContact(); }
   default String pickupFormSubtitle() { return pickupContactInfo(); }
   default String readyFormSubtitle() { return readyForPickupMessage(); }
   default String noneFormButtonText() { return addNewPickupContact(); }
   /**
    * formButtonText reads the generic saveButton(), not saveChanges() or getSaveLabel(), and
    * noneFormButtonText reads addNewPickupContact() rather than newPickUpContact().
    */
   default String formButtonText() { return saveButton(); }
   /** Its text-me-when-ready box and the SMS consent under it. */
   default String checkboxLabel() { return textWhenPickupReady(); }
   default String checkboxNote() { return smsConsentText(); }
   /**
    * undoHeader reads itemRemoved(), not itemRemovedMessage() or itemRemovedSnackbar(), and
    * undoLabel reads undo().
    */
   default String undoHeader() { return itemRemoved(); }
   default String undoLabel() { return undo(); }

   String existingAccountMessage();

   String formatCardEnding(String last4Digits);

   String welcomeBackTitle();

   String invalidPhoneError();

   String directionsLabel();

   String appliedTagLabel();

   String pickUpInStoreLabel();

   String ginghamBackgroundDescription();

   String helloGreeting();

   String foundSomethingPrompt();

   String formatStoreDistance(String distance, String distanceUnit);

   String faqAndTermsMarkup();

   String formatAtLocation(String location);

   String oopsIconDescription();

   String formatAccessibilitySupport(String phoneNumber);

   String offerDetailsNavigationDescription();

   String saveInfoPrompt();

   String badgeIconDescription();

   String passwordResetSuccessMessage();

   String selectDateLabel();

   String giftMessageSavedMessage();

   String rewardsLookupHint();

   String signOutConfirmation();

   String billingAddressLabel();

   String pickupContactPrompt();

   String pushNotificationsLabel();

   String pickupPersonLabel();

   String checkOutOffersLabel();

   String continueToPaymentLabel();

   String returnsExchangesLabel();

   String reviewOrderLabel();

   String pickupReadyMessage();

   String itemsSentViaEmailLabel();

   String productImageDescription();

   String signInMarkup();

   String estimatedArrivalPrefix();

   String scentSubscriptionTerms();

   String yearLabel();

   String accountCancelledTitle();

   String formatPlusCount(int count);

   String rewardsHowItWorksMarkup();

   String itemUnavailableMessage();

   String getReturnPolicyText();

   String getContinueShoppingText();

   String getAddressOrDefault(String address);

   String getBarcodeScanHint();

   String getRetryText();

   String getScentScriptionEligibleText();

   String getAmexIconDescription();

   String getContinueLabel();

   /**
    * getPrimaryStyle, getTitleStyleRef and getPanelStyle return raw Function1 values, which Kotlin
    * callers can read as the properties primaryStyle, titleStyleRef and panelStyle.
    */
   Function1 getPrimaryStyle();

   String getPurchaseOnWebLabel();

   String getSaveItText();

   String getPromoCodeLabel();

   String getBarcodeCenterHint();

   String getAddressLabel();

   String getItemRemovedMessage2();

   String getSentViaEmailMessage();

   String getCategoryCarouselImageDescription();

   String getSelectLabel();

   String getAppliedPromoLabel();

   String getValidationIconDescription();

   /**
    * statusIconLabel forwards to getValidationIconDescription(), giving that abstract text a
    * second name.
    */
   default String statusIconLabel() { return getValidationIconDescription(); }

   String getSaveLabel();

   String getNewLabel();

   String getEditPickUpContactLabel();

   String getSignInPrompt();

   String getOffersConsentText();

   String getDetailsLabel();

   String getDeleteCardConfirmation();

   String getPaymentLabel();

   String getConsentWithdrawalText();

   String getAccountTerminatedMessage();

   String getRewardsCardScanHint();

   String getInternationalPricingNote();

   String getNoInternetMessage();

   String getEnterPromoCodePrompt();

   /**
    * One of several int-taking points texts, with pointsEarnedLabel and pointsAwayMessage;
    * formatPointsBalance uses none of them but pointsTotalLabel.
    */
   String getPointsLabel(int points);

   String getDoneLabel();

   String getAddressLine2Hint();

   String getDetailsHtmlLabel();

   String getWhatIsThisLabel();

   String getPayPalUnavailableMessage();

   String getZipSearchHint();

   String getGuestRewardsLogoDescription();

   String getPickUpItemLabel(String itemName);

   String getAccountDeletionWarning();

   String getSignUpLabel();

   String getPrivacyChoicesLabel();

   String getRewardCodeInstructions();

   String getMaxRewardsAppliedMessage();

   String getCloseOverlayLabel();

   String getSorryTitle();

   /**
    * giftCardAmount forwards here, so this one, not the no-argument amountLabel(), is the bag's
    * gift card amount text; the amount arrives already formatted.
    */
   String getAmountLabel(String amountValue);

   String getListViewIconDescription();

   String getPointsToNextRewardLabel(int points);

   String getDiscountsLabel();

   String getCheckoutProductImageDescription();

   String getOfferActivationErrorMessage();

   String getRequiresActivationLabel();

   String getEmailLabel();

   String getPickupLocationLabel(String location);

   String getScentScriptionAvailableText();

   String getRedeemOnlineLabel();

   String getOrderLimitMessage();

   String getPrivacyTermsLinksText();

   String getShopCollectionLabel();

   String getTagIconDescription();

   String getAvailableLabel();

   String getOopsTitle();

   String getSuccessTitle();

   String getPointsTimingNote();

   String getOhSnapTitle();

   Function1 getTitleStyleRef();

   String getNoSpacesHint();

   String getOnlineUseRestrictionText();

   String getForgotPasswordLabel();

   String getSatisfactionGuaranteeHeading();

   String getItemsLabel();

   String getUpdateAccountLabel();

   String getFindStoreNearbyLabel();

   String getGiftCardScamWarning();

   String getStatesPrivacyRightsLabel();

   String getFreeLabel();

   /**
    * Takes the count as an int and the points as ready-made text along with the date, so the
    * implementation receives both the number and the caller's text of it; pointsBalance and
    * rewardsToUse take the same pairing.
    */
   String getPointsExpirationMessage(int count, String points, String expirationDate);

   String getDaysAgoText(long days);

   String getThanksLabel();

   String getRewardPromoBanner();

   String getShippingUnavailableLabel();

   String getForShippingLabel();

   String getSaveShippingMethodLabel();

   String getDismissButtonLabel();

   String getRemoveGiftCardsLabel();

   String getYearsAgoText(long years);

   String getPaymentMethodsLabel();

   String getDeleteAccountLabel();

   String getFromLabel();

   String getLinkSuffix();
   /** The same suffix as the link button reads it (nativeCommerce renderButton). */
   default String linkSuffix() { return getLinkSuffix(); }

   String getEarnPointsDescription();

   String getUnavailableForShippingLabel();

   String getScanCardAtRegisterHint();

   Function1 getPanelStyle();

   String getOffersConsentDisclosure();

   String pointsBalance(int count, String points);

   String subscribeAndSaveDescription();

   String sameAsShippingAddress();

   String upgrade();

   String awardWinnerReadersChoice();

   String versionLabel(String currentVersion);

   String mastercardIcon();

   /** The card deal page's background picture, as its description reads. */
   String getBackgroundImageDescription();

   /** The card deal page's title over its card picture. */
   String getDealDetailsTitle();

   /**
    * The price is a raw double with its currency as text, so the number's rounding and grouping
    * happen inside the implementation, unlike the String amounts most other members take.
    */
   String formatPrice(String currency, double price);

   String myRewardsCard();

   String writeAReview();

   String cookiePreferenceCenter();

   String shippingOptionLabel(String price, String name);

   String noInternetConnection();

   String subscriptionSavingsDescription();

   String redeemInStore();

   String availableOffers();

   String goodToKnow();

   String pin();

   String totalPointsLabel();

   String allergenDisclosure();

   String privacyNotices();

   String butFirst();

   String noRewardsAvailable();

   String cannotChangeEmail();

   String send();

   String invalidPinNumber();

   String redeemYourRewards();

   String estimatedDelivery();

   String ingredients();

   String rewardsSignUpDescription();

   String learnMore();

   String orderTotalLabel(String total);

   String specialCharactersNotSupported();

   String walletTopBannerDescription(String tabName);

   String addOptionalMessage();

   String enterYourPassword();

   String inAStore();

   String giftCardAlreadyRedeemed();

   String subscribeAndSaveTitle();

   String monthsAgo(long months);

   String firstName();

   String rewardsLogoDescription();

   String leavingAppNotice();

   String saveForLater();

   String giftCardNotSupported();

   String noPointsEarned();

   String ok();

   String orderTotalUsd();

   String edit();

   String rewardsExpiryReminder();

   String fieldRequired();

   String flashOffButton();

   String newPickUpContact();

   String eGiftCard();

   String barcodeImage();

   String customerCareContact(String phoneNumber);

   String signIn();

   String loveIt();

   String pickupInstructions();

   /**
    * styleProvider and captionStyle are raw Function2 values and styleSelector a raw Function1, so
    * callers invoke the first two with two arguments and the last with one, casting each result.
    */
   Function2 styleProvider();

   String orders();

   String addNewCard();

   String includeGiftMessage();

   String promoCodeUnavailable();

   Function1 styleSelector();

   String createYourAccount();

   String faqs();

   String ohSnapIcon();

   String browseRecommendations();

   String rewards();

   String beforeYouGo();

   String removeSpecialCharacters();

   String howRewardsWork();

   String bewareOfScams();

   String treatYourselfFreeProduct();

   String hide();

   String on();

   String savingWithSubscription();

   String gridViewIconDescription();

   String locationServices();

   String securityCodeRequired();

   String joinToday();

   String sendEvery();

   String joinNow();

   String passwordRequirementsError();

   String deleteStoredCardLabel();

   String addPaymentMethod();

   String safetyDataSheet();

   String addToBagError();

   String pleaseEnterCity();

   String deselectFilterDescription();

   String lastNameRequired();

   String tryAgain();

   String hello();

   String proTipsIntro();

   Function1 offerFormat();

   String longLabelsSample();

   String promoCodeApplied();

   String selectStoreAvailability();

   String storesNearMessage(String address);

   String requiredLabel();

   String phoneNumberLabel();

   String scanOfflineMessage();

   String helpLinks();

   String finishSignupMessage();

   /**
    * Typed ArrayList<String>, unlike helpTopics' raw ArrayList; the subscription frequencies are
    * built by subscriptionFrequencyOptions from month() and months() instead.
    */
   ArrayList<String> monthOptions();

   String topSeller();

   String step1();

   String resendLink();

   String youHave();

   String createAccount();

   String backToShoppingDescription();

   String financialIncentivesNotice();

   String storeIconDescription();

   String checkInbox();

   String schedule();

   String readRewardsFaqs();

   String memberPerksDescription();

   String giftCardLinks();

   String zeroBalanceGiftCard();

   String privacyAndLegal();

   String hmmPrompt();

   String tapToUnmute();

   String totalLabel();

   String copiedSkuMessage(String productId);

   String discoverIconDescription();

   String continueAsGuest();

   String offersAndDeals();

   String clearAll();

   String pointsHistory();

   String validForThirtyDays();

   String whoToThankPrompt();

   String change();

   String newPassword();

   String saveHeartHint();

   String enjoy();

   String joinLoyaltyTerms();

   String paymentSummary();

   String bag();

   String scentNotes();

   String offLabel();

   String pointUntilNextReward();

   String updateLabel();

   String continueToDeliveryOptions();

   String textAlertsOn();

   Function2 captionStyle();

   String brandLogoDescription();

   String detailsLabel();

   String stepTwo();

   String someoneElseIsPickingUp();

   String youDeserveIt();

   String rewardsCard();

   String searchLabel();

   String zipCodeLabel();

   Function1 textFormatter();

   String autoDeliveryPitch();

   String showingStoresNearYou();

   String somethingWentWrong();

   String orderReceived();

   String satisfactionGuaranteed();

   String addedToBag();

   String plpHeaderUpperAsset();

   /**
    * Two ints, mark then size, where pageIndicatorDescription takes three; swapping them compiles.
    */
   String pageIndicator(int mark, int size);

   String easilyUpdateProducts();

   String rewardsToUse(int count, String rewards);

   String rewardsUnavailableInArea();

   String viewSettings();

   String limitedEdition();

   String joinRewardsToEarnPoints();

   String euFragranceAllergen();

   String pleaseSelectCountry();

   String deliveryOptions();

   String iWillPickUpThisOrder();

   String scanFailed();

   String expiresOn(String expirationDate);

   String safetyDataSheetDescription();

   String toggleLanguage();

   /**
    * Separate from pointsExpireOnSentence below, which pointsExpirationText forwards to, so
    * changing this member does not change the rewards card's expiry sentence.
    */
   String pointsExpireOn(String sin);

   String stillHaveQuestions();

   String cardNumber();

   String becomeAMember();

   String iWillPickUpTheOrder();

   String oneCodePerOrder();

   String messagePrintedOnPackingSlip();

   String pointsExpireOnSentence(String expirationDate);

   /** The rewards card's points expiry, as the member home's text mapper names it: the sentence above. */
   default String pointsExpirationText(String expirationDate) { return pointsExpireOnSentence(expirationDate); }

   /** The rewards card's expiring points: their count, shown as [formattedPoints] gives it, and the date. */
   String pointsExpiringText(int points, kotlin.jvm.functions.Function0<String> formattedPoints, String expirationDate);

   /** The rewards card's points to the next reward: their count, shown as [formattedPoints] gives it, and the catalog's words for it. */
   default String pointsToNextRewardText(int points, kotlin.jvm.functions.Function0<String> formattedPoints) {
      // Invokes formattedPoints once, adds one space and picks the unit by points: exactly 1 takes
      // pointUntilNextReward(), any other value, zero and negatives included, takes
      // pointsUntilNextReward(). For points 1200 with a supplier giving "1,200" the result is
      // "1,200 " followed by the plural text. The shown number comes from the supplier while the
      // unit comes from points, so both must describe the same value; a null supplier throws
      // NullPointerException.
      return formattedPoints.invoke() + " " + (points == 1 ? pointUntilNextReward() : pointsUntilNextReward());
   }

   /** The rewards card's rewards available: the catalog's count of rewards ([formattedCount] is the same number grouped). */
   default String rewardsAvailableText(int count, kotlin.jvm.functions.Function0<String> formattedCount) {
      // Only count is used: the text comes from rewardCount(count), and formattedCount is never
      // invoked, so its grouping does not appear here and any side effect in it does not run.
      return rewardCount(count);
   }

   String shareButton();

   String shopLabel();

   String recentlyViewed();

   String newScan();

   String alreadyHaveAnAccount();

   String saveMessage();

   String cancelAnyTime();

   String enterFirstName();

   String deliveryScheduleDescription();

   String appliedToYourOrder();

   String trending();

   String verificationEmailSent();

   String productCarouselImage();

   String verifyBeforePersonalInfo();

   String mostHelpfulCriticalReview();

   String tryPopularSearches();

   String showPin();

   String giftCardImage();

   String contactsUsageNotice();

   String seeTodaysDeals();

   String weGotIt();

   String enterValidZipCode();

   String scanRewardsCardInstructions();

   String lastName();

   String areYouSure();

   String holdOnToGiftCard();

   String addContactInformation();

   String pleaseEnterZip();

   String salesTax();

   String pickupAt(String parseSize);

   String promotionActivationNotice();

   String promoCodeCannotBeApplied();

   String peopleFoundHelpful(int key);

   String yourOrderForShipping();

   String continueToPassword();

   String errorApplyingReward();

   String onlineExclusive();

   String allItemsSwitchedToShipping();

   String promoDetails();

   String noReviews();

   String pickUpAvailable();

   String showLabel();

   String accessibilityPolicy();

   String paypalIcon();

   String giftCardCheckoutHint();

   String city();

   String deleteAddress();

   String verifyBeforeGiftCardPin();

   String serverErrorMessage();

   String pickUpInStoreCount(int batch);

   String passwordLabel();

   String unlockExclusiveRewards();

   String doneIconDescription();

   String sectionHeader();

   String giftCardIconDescription();

   String giftCardTitle();

   String giftCardBalance(String amount);

   String chevronDescription();

   /**
    * getWhyIsBalanceNegative, whyIsMyBalanceNegativeText and negativeBalanceFaq (read by
    * loyaltyInfo) are three separate abstract members, so a change of wording must be made in the
    * one a screen reads.
    */
   String getWhyIsBalanceNegative();

   String getInfoIconDescription();

   String supportTitle();

   String supportMessage();

   String getSupportButtonLabel();

   /** The catalog's text for a text that a screen hands in as it stands. */
   String localize(String text);

   /** A text looked up by its key (the component samples' lookup): the catalog's [localize] of it. */
   default String translate(String key) { return localize(key); }

   /**
    * An abstract text of its own, unrelated to the headerText default, which reads getTitle();
    * changing one leaves the other as it was.
    */
   String getHeaderText();

   /**
    * Separate from invalidEmail() (which emailAddressInvalidText returns) and invalidEmailError();
    * each implementation supplies all three.
    */
   String getInvalidEmailText();

   /** The title of the Scent-Scription terms page. */
   String getPrimaryButtonText();

   /** The title of the Scent-Scription questions page. */
   String getSecondaryButtonText();

   /**
    * Ends the chains of subtitleText, descriptionText and getSectionDescription, and through
    * subtitleText also those of headerDescription and getSectionSubtitle.
    */
   String getDescriptionText();

   /** The member home's rewards link text. */
   String learnHowRewardWorksText();

   /** The member home's note on how points are counted. */
   String pointsRelatedInfoText();

   /** Why a member's points balance can be below zero. */
   String whyIsMyBalanceNegativeText();

   /** The slot buttons' labels (app.birthday's primary and highlighted button contents). */
   String buttonTitle();

   String secondaryButtonTitle();

   /** A text field's message once its character limit is reached. */
   String getCharacterLimitMessage();

   /** A text field's counter: the characters entered of the most allowed. */
   String characterCount(int count, int max);
   /**
    * The modals' texts as the modal lambdas read them (app.modal.ModalLambdaFunction): the title, message, header, body,
    * subtitle and description are the catalog's texts of those roles (above), the buttons its continue and close; the
    * two that the catalog gives in no form, a plain label each from its name.
    */
   default String modalTitle() { return getTitle(); }

   default String modalMessage() { return getMessage(); }

   default String descriptionText() { return getDescriptionText(); }

   /**
    * Returns a fixed English literal, not a catalog text, so every language shows these words
    * until its implementation overrides this default; confirmText below does the same with
    * "Confirm".
    */
   default String doItLater() { return "Do it later"; }

   default String continueText() { return continueButton(); }

   /**
    * closeText reads close(), not closeButton() or closeLabel(), and continueText reads
    * continueButton() rather than continueShopping() or getContinueLabel().
    */
   default String closeText() { return close(); }

   default String confirmText() { return "Confirm"; }

   /** A form's general error message (app.ui5's preview page): the catalog's something-went-wrong text. */
   default String errorText() { return somethingWentWrong(); }

   /** The points counter's unit (app.util.AppUtils' points balance): one point, or more. */
   default String pointsSingular() { return "point"; }

   /**
    * Like pointsSingular, a fixed English literal that stays the same in every language unless the
    * default is overridden; pointsToNextRewardText takes its unit from pointUntilNextReward() and
    * pointsUntilNextReward() instead.
    */
   default String pointsPlural() { return "points"; }

   /** The member's points balance under the counter: the catalog's points total. */
   default String formatPointsBalance(int points) { return pointsTotalLabel(points); }

   // The basket page's item rows (app/basket/BasketPageKt), by role: the delivery options' texts.
   default String shipToHomeLabel() { return shipItem(); }
   /**
    * inStockLabel reads getAvailableLabel(), not availableLabel(); outOfStockLabel and
    * allocationErrorMessage both read unavailable(), so an out-of-stock row and an allocation
    * error show the same text.
    */
   default String inStockLabel() { return getAvailableLabel(); }
   default String outOfStockLabel() { return unavailable(); }
   /** The pick up option's title; the chosen store (its tab) is not part of the catalog's text. */
   default String storePickupLabel(String activeTab) { return pickUpInStoreLabel(); }
   /**
    * subscriptionLabel and subscribedLabel below both return subscribedMessage(), so the row's
    * label and the subscribed title change together.
    */
   default String subscriptionLabel() { return subscribedMessage(); }
   /**
    * giftCardAmount passes its amount to getAmountLabel(String), not to the no-argument
    * amountLabel(); quantityText likewise passes its int straight to quantityLabel.
    */
   default String giftCardAmount(String amount) { return getAmountLabel(amount); }
   default String giftCardRecipient(String recipient) { return recipientLabel(recipient); }
   default String quantityText(int quantity) { return quantityLabel(quantity); }
   default String fulfillmentTitle() { return deliveryOptions(); }
   default String fulfillmentAction() { return change(); }
   /**
    * fulfillmentMessage shows genericErrorMessage(), not genericErrorMessage2(), so the delivery
    * options' message is the generic error text.
    */
   default String fulfillmentMessage() { return genericErrorMessage(); }
   default String allocationErrorMessage() { return unavailable(); }

   // the bag's list texts by role (app.basket.ui.CartItemContent): a label in the current language, the section's title,
   // subtitle, description and note, and its two headers
   default String labelFor(String label) { return localize(label); }
   default String getSectionTitle() { return sectionTitle(); }
   default String getSectionSubtitle() { return subtitleText(); }
   default String getSectionDescription() { return getDescriptionText(); }
   default String getSectionNote() { return messageText(); }
   default String getPrimaryHeader() { return headerText(); }
   /**
    * getPrimaryHeader ends at getTitle() through headerText, and getSecondaryHeader at
    * actionLabel() through labelText, so the two headers follow the title and the debug screen's
    * action label.
    */
   default String getSecondaryHeader() { return labelText(); }

   // the bag line's subscription texts (app.basket.ui.SubscriptionComposables): its frequencies, from every month to
   // twice a year, their label, its title once subscribed, its description and its learn-more link
   default java.util.List<String> subscriptionFrequencyOptions() {
      // Builds a new mutable list on each call, so a caller may change its copy without affecting
      // later calls.
      java.util.List<String> options = new ArrayList<>();
      // Writes each count by plain concatenation, then a space and the unit: month() for 1,
      // months() for 2 to 6, giving six entries, "1 " plus month() first and "6 " plus months()
      // last. The digits are not localized, and the list holds exactly these six in ascending
      // order.
      for (int months = 1; months <= 6; months++) options.add(months + " " + (months == 1 ? month() : months()));
      return options;
   }
   default String subscriptionFrequencyLabel() { return sendEvery(); }
   default String subscribedLabel() { return subscribedMessage(); }
   default String subscriptionDescription() { return subscribeAndSaveDescription(); }
   /**
    * learnMoreLabel reads learnMore(), not learnMoreLink() or learnMoreMarkup();
    * subscriptionDescription reads subscribeAndSaveDescription() rather than
    * subscriptionSavingsDescription().
    */
   default String learnMoreLabel() { return learnMore(); }
}
