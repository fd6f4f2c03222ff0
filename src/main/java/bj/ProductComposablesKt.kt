/*
 * Jetpack Compose UI for two flows: an enrollment form driven by EnrollmentViewModel, and a
 * product details section built from a ShopProduct plus the state flow of a
 * DefaultProductComponent. It also holds shared pieces: info screens, success and failure banners,
 * and icon tags. EnrollmentScreen collects the view model's state and passes it to EnrollmentForm.
 * The form draws each field's value and error from that state and sends edits, taps, Done actions
 * and focus loss back to the view model, so validation results arrive only as new state.
 * ProductInfoSection mixes static product fields with the component's loaded state for prices and
 * gift card copy, and keeps a local flag that opens a bottom sheet of promotion details. Tags get
 * their text from buildTagText, which pairs an annotated string with an inline slot for a tooltip
 * icon.
 */
package bj

import Gb.AppTopBar
import Jf.AppBottomSheet
import Jf.AppText
import Jf.FormTextField
import Jf.ProductBadge
import Jf.RichText
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import Jf.formatPrice
import La.DefaultProductComponent
import La.InitialLoadSucceeded
import La.PrivacyLegalComponent
import La.PrivacyLegalFooter
import M1.PrimaryButton
import M1.SecondaryButton
import Pb.SheetVisibility
import Tb.ToolTipIcon
import U7.PromoDetails
import U7.ShopProduct
import Z4.ColorToken
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import b7.appStrings
import d5.RatingSummary
import app.account2.EnrollmentFormState
import app.account2.EnrollmentTopBar
import app.account2.EnrollmentViewModel
import hb.Palette
import app.theme.AppTheme
import app.theme.toColor
import app.theme.toTextStyle
import app.birthday.BirthdayField
import app.ui.components.LegalDisclaimer
import java.util.Locale

@JvmField
var looper: Looper? = null

/**
 * Scaffold with the enrollment top bar. The state flow is collected inside the content lambda, and
 * the scaffold's inner padding is added to the caller's modifier before that modifier reaches the
 * form.
 */
@Composable
fun EnrollmentScreen(
    viewModel: EnrollmentViewModel,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = { EnrollmentTopBar(viewModel) },
        containerColor = AppTheme.colors.background.toColor(),
        content = { innerPadding ->
            val state by viewModel.state.collectAsState()
            EnrollmentForm(modifier.padding(innerPadding), state, viewModel)
        },
    )
}

/**
 * Full-width secondary button with a spacingL gap above it. The label goes through Kotlin's
 * locale-invariant uppercase(), so callers pass it in normal case.
 */
@Composable
fun ScreenButton(
    buttonText: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.spacingL),
        contentAlignment = Alignment.Center,
    ) {
        SecondaryButton(
            text = buttonText.uppercase(),
            isLoading = false,
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background.toColor()),
            onClick = onClick,
        )
    }
}

/**
 * Centered body-large text with a spacingL top gap, used under the title in InfoScreen.
 */
@Composable
fun DescriptionText(contentDesc: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.spacingL),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = contentDesc,
            style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textHeading),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Image centered across the full width; imageDescription becomes its accessibility content
 * description.
 */
@Composable
fun HeaderImage(
    imageRes: Int,
    imageDescription: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(imageRes),
            contentDescription = imageDescription,
        )
    }
}

/**
 * Centered title that uses a spacingXl top gap, unlike the spacingL gap used by DescriptionText
 * and ScreenButton.
 */
@Composable
fun TitleText(contentTitle: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.spacingXl),
        contentAlignment = Alignment.Center,
    ) {
        AppText(
            text = contentTitle,
            style = AppTheme.typography.titleLarge.copy(color = AppTheme.colors.textHeading),
        )
    }
}

/**
 * Vertical form whose values and error messages all come from state; the only local state is focus
 * bookkeeping. Each editable field pushes text through its own view model change call. Fields
 * validate on the keyboard Done action, and first name, last name and phone also validate when
 * they lose focus.
 */
@Composable
fun EnrollmentForm(
    modifier: Modifier,
    state: EnrollmentFormState,
    viewModel: EnrollmentViewModel,
) {
    // The phone and zip Done actions use these to hide the keyboard and drop focus;
    // keyboardController can be null, hence the safe calls.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembers the last focused field so it can be validated once it loses focus.
    var focusedField by remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = modifier.fillMaxSize().padding(start = appSpacing().spacingL, end = appSpacing().spacingL),
    ) {
        Spacer(Modifier.padding(top = appSpacing().spacingXl))
        // Email is read-only because enabled is false and onValueChange ignores input. Its only
        // interaction is a tap, sent to onEmailTapped through pointerInput tap detection.
        FormTextField(
            label = appStrings().emailHint,
            modifier = Modifier.pointerInput(Unit) {
                detectTapGestures { viewModel.onEmailTapped() }
            },
            onValueChange = {},
            value = state.email,
            errorMessage = state.emailError,
            enabled = false,
            trailingIcon = null,
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Focusing first name sets focusedField to 0. When the field later loses focus while the
        // value is still 0, validateFirstName runs. onFocusChanged also reports an unfocused state
        // when first attached, but focusedField is null then, so untouched fields are not
        // validated on first display.
        FormTextField(
            value = state.firstName,
            onValueChange = { viewModel.onFirstNameChanged(it) },
            label = appStrings().firstNameHint,
            errorMessage = state.firstNameError,
            keyboardActions = KeyboardActions(onDone = {
                viewModel.validateFirstName()
                keyboardController?.hide()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) focusedField = 0 else if (focusedField == 0) viewModel.validateFirstName()
            },
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Same pattern as first name, using index 1. A field validates on blur only if it was the
        // last tracked field to gain focus.
        FormTextField(
            value = state.lastName,
            onValueChange = { viewModel.onLastNameChanged(it) },
            label = appStrings().lastNameHint,
            errorMessage = state.lastNameError,
            keyboardActions = KeyboardActions(onDone = {
                viewModel.validateLastName()
                keyboardController?.hide()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) focusedField = 1 else if (focusedField == 1) viewModel.validateLastName()
            },
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Phone uses the phone keyboard and index 2. Its Done action also clears focus, which
        // sends an unfocused event while focusedField is 2, so validatePhone can run a second time
        // through the focus handler.
        FormTextField(
            value = state.phone,
            onValueChange = { viewModel.onPhoneChanged(it) },
            label = appStrings().phoneHint,
            errorMessage = state.phoneError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(onDone = {
                viewModel.validatePhone()
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                if (focusState.isFocused) focusedField = 2 else if (focusedField == 2) viewModel.validatePhone()
            },
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Zip code has no focus handler, so it validates only on Done. Its label is uppercased
        // with the device's default locale, and NumberPassword requests a numeric keypad.
        FormTextField(
            label = appStrings().zipCodeHint.uppercase(Locale.getDefault()),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            keyboardActions = KeyboardActions(onDone = {
                viewModel.validateZipCode()
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            onValueChange = { viewModel.onZipCodeChanged(it) },
            value = state.zipCode,
            errorMessage = state.zipCodeError,
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Birthday taps go to onBirthdayTapped, and picker results arrive as month and day through
        // onDateSelected. The value and enabled flag are read from viewModel.state.value, while
        // the error comes from the collected state parameter.
        BirthdayField(
            modifier = Modifier.pointerInput(Unit) {
                detectTapGestures { viewModel.onBirthdayTapped() }
            },
            value = viewModel.state.value.birthday,
            enabled = viewModel.state.value.birthdayEnabled,
            errorMessage = state.birthdayError,
            isRequired = false,
            onValueChange = { viewModel.onBirthdayChanged(it) },
            onDateSelected = { month, day -> viewModel.onBirthdaySelected(month, day) },
        )
        Spacer(Modifier.padding(top = appSpacing().spacingL))
        // Submit is disabled while any of the first name, last name, phone or zip errors is set;
        // email and birthday errors do not disable it. For example, a non-null phoneError with
        // every other error null gives isDisabled true.
        PrimaryButton(
            text = appStrings().submitButtonText.uppercase(),
            modifier = Modifier.fillMaxWidth(),
            isDisabled = state.firstNameError != null || state.lastNameError != null ||
                state.phoneError != null || state.zipCodeError != null,
            onClick = { viewModel.onSubmit() },
            isLoading = state.isLoading,
        )
        // Terms content comes from the view model and is drawn in the primary text color token.
        LegalDisclaimer(
            Modifier.padding(top = appSpacing().spacingL),
            viewModel.termsContent,
            appColors().textPrimary,
        )
        // Cancel button with spacingL above and below, closing the form column.
        SecondaryButton(
            text = appStrings().cancelButtonText.uppercase(),
            isLoading = false,
            modifier = Modifier
                .padding(top = appSpacing().spacingL, bottom = appSpacing().spacingL)
                .fillMaxWidth()
                .background(appColors().background.toColor()),
            onClick = { viewModel.onCancel() },
        )
    }
}

/**
 * Stacks the header image, title, description, action button and privacy footer in that order,
 * inside the scaffold's padding. All text, the image and the button callback come from the caller.
 */
@Composable
fun InfoScreen(
    screenTitle: String,
    imageRes: Int,
    imageDescription: String,
    contentTitle: String,
    contentDesc: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    privacyLegalComponent: PrivacyLegalComponent,
) {
    Scaffold(
        topBar = { AppTopBar(title = screenTitle) },
        content = { innerPadding ->
            Column(Modifier.padding(innerPadding)) {
                HeaderImage(imageRes, imageDescription)
                TitleText(contentTitle)
                DescriptionText(contentDesc)
                ScreenButton(buttonText, onButtonClick)
                PrivacyLegalFooter(privacyLegalComponent)
            }
        },
    )
}

/**
 * Error banner: a leading alert icon, the message text and a trailing close icon. Padding is
 * applied before the error background, so the caller's outer spacing stays outside the colored
 * area.
 */
@Composable
fun FailureBanner(
    modifier: Modifier,
    failureMsg: String,
) {
    Box(
        modifier = modifier
            .padding(top = appSpacing().spacingXl, start = appSpacing().spacingL, end = appSpacing().spacingL)
            .background(appColors().errorBackground.toColor()),
    ) {
        Row(modifier = Modifier.padding(appSpacing().spacingM)) {
            Icon(
                imageVector = ImageVector.vectorResource(2131230847),
                contentDescription = appStrings().alertIconDescription,
                tint = appColors().errorIcon.toColor(),
                modifier = Modifier.padding(appSpacing().spacingXs),
            )
            // weight(1f) gives the message all the width the two icons leave, which keeps the
            // close icon pinned to the end while long messages wrap.
            AppText(
                text = failureMsg,
                style = appTypography().bodyMedium.copy(color = appColors().textError, isUnderlined = false),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = appSpacing().spacingS, end = appSpacing().spacingS, top = appSpacing().spacingXs),
            )
            Icon(
                imageVector = ImageVector.vectorResource(2131230877),
                contentDescription = appStrings().closeIconDescription,
                tint = appColors().accent.toColor(),
                modifier = Modifier.padding(appSpacing().spacingXs),
            )
        }
    }
}

/**
 * Clickable row with an image sized spacingM, the average rating, a short divider and the
 * underlined review count. Both numbers use toString(), so an average of 4.5 shows as 4.5 and a
 * count of 120 as 120.
 */
@Composable
private fun RatingSummaryRow(
    rating: RatingSummary,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(2131231102),
            contentDescription = null,
            modifier = Modifier.size(appSpacing().spacingM),
        )
        Spacer(Modifier.width(appSpacing().spacingXs))
        AppText(
            text = rating.average.toString(),
            style = appTypography().labelLarge.copy(color = appColors().textPrimary),
        )
        // Height is limited to spacingM and horizontal padding is added, so the divider separates
        // the two numbers without spanning the full row height.
        VerticalDivider(
            modifier = Modifier
                .height(appSpacing().spacingM)
                .padding(horizontal = appSpacing().spacingS)
                .background(appColors().divider.toColor()),
            thickness = 1.dp,
        )
        // Material Text is used here with a TextDecoration, which underlines the review count in
        // the subtle text color.
        Text(
            text = rating.reviewCount.toString(),
            style = appTypography().labelMedium.toTextStyle(),
            color = appColors().textSubtle.toColor(),
            textDecoration = TextDecoration.Underline,
        )
    }
}

/**
 * Product header: badge, name with rating, subtitle, prices and gift card copy, followed by an
 * optional promotion tag with its bottom sheet, an exclusive tag and a disclaimer. Static fields
 * come from product. The display price and gift card data exist only once the component's
 * loadState is InitialLoadSucceeded.
 */
@Composable
fun ProductInfoSection(
    modifier: Modifier = Modifier,
    product: ShopProduct,
    productComponent: DefaultProductComponent,
    onRatingClicked: () -> Unit,
) {
    // Local flag that drives the promotion sheet. The tag's tooltip click sets it, and dismissing
    // the sheet clears it.
    var showPromotionSheet by remember { mutableStateOf(false) }
    val productState by productComponent.state.collectAsState()
    // Null until loading succeeds; it is read only for products with a price range.
    val loadedPrice = (productState.loadState as? InitialLoadSucceeded)?.displayPrice
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = appSpacing().spacingM)
            .padding(vertical = appSpacing().spacingL),
        verticalArrangement = Arrangement.spacedBy(appSpacing().spacingL),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                // The badge and the spacer after it appear only for a non-null, non-empty badge;
                // the badge style comes from the component state.
                product.badge?.takeIf { it.isNotEmpty() }?.let { badge ->
                    ProductBadge(
                        badge,
                        Modifier.padding(bottom = appSpacing().spacingS),
                        appColors().badgeBackground,
                        appColors().badgeText,
                        productState.badgeStyle,
                    )
                    Spacer(Modifier.height(appSpacing().spacingM))
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    product.name.takeIf { it.isNotEmpty() }?.let { name ->
                        AppText(
                            text = name,
                            style = appTypography().titleLarge.copy(color = appColors().textPrimary),
                        )
                    }
                    // The weighted spacer pushes the rating to the end of the row. The rating row
                    // appears only when product.rating is a RatingSummary.
                    Spacer(Modifier.weight(1f))
                    (product.rating as? RatingSummary)?.let { rating ->
                        RatingSummaryRow(rating, { onRatingClicked() })
                    }
                }
                product.subtitle.takeIf { it.isNotEmpty() }?.let { subtitle ->
                    AppText(
                        text = subtitle,
                        modifier = Modifier.padding(top = appSpacing().spacingXs),
                        style = appTypography().labelMedium.copy(color = appColors().textPrimary),
                    )
                }
                Row(
                    modifier = Modifier.padding(top = appSpacing().spacingS),
                    horizontalArrangement = Arrangement.spacedBy(appSpacing().spacingXs),
                ) {
                    val listPrices = product.listPrices
                    val salePrice = product.salePrice
                    // The list price is struck through when a different, non-zero sale price exists.
                    val isDiscounted = salePrice != null && salePrice != 0.0 && salePrice != listPrices.firstOrNull()
                    // With listPrices [20.0] and salePrice 15.0, isDiscounted is true: 15.0 shows
                    // first, then 20.0 muted and struck through. With salePrice 20.0, only the
                    // sale price shows, because the equal list price is skipped. With salePrice
                    // 0.0, both show and nothing is struck through.
                    if (salePrice != null) {
                        AppText(formatPrice(salePrice), Modifier, appTypography().price)
                    }
                    // Without a price range only the first list price is considered. It is hidden
                    // when it equals the sale price, so the same amount is not printed twice.
                    if (!product.hasPriceRange) {
                        val listPrice = listPrices.firstOrNull()
                        if (listPrice != null && (salePrice == null || salePrice != listPrice)) {
                            AppText(
                                formatPrice(listPrice),
                                Modifier,
                                appTypography().price.copy(
                                    color = if (isDiscounted) appColors().textMuted else appColors().textPrimary,
                                    isStrikethrough = isDiscounted,
                                ),
                            )
                        }
                    } else {
                        // With a price range, the loaded display price takes the list price's
                        // place and the same discount styling. Until loading succeeds it falls
                        // back to empty text.
                        AppText(
                            text = loadedPrice ?: "",
                            style = appTypography().price.copy(
                                color = if (isDiscounted) appColors().textMuted else appColors().textPrimary,
                                isStrikethrough = isDiscounted,
                            ),
                        )
                    }
                }
                // Gift card copy is looked up in appSettings by the gift card's type. It is null,
                // and nothing is drawn, when loading has not succeeded, the product has no gift
                // card, or no copy matches the type.
                val giftCardCopy = (productComponent.state.value.loadState as? InitialLoadSucceeded)
                    ?.data?.product?.giftCard
                    ?.let { giftCard -> productComponent.appSettings.findGiftCardCopy(giftCard.type)?.value }
                if (giftCardCopy != null) {
                    AppText(
                        text = giftCardCopy,
                        modifier = Modifier.padding(top = appSpacing().spacingM),
                        style = appTypography().labelSmall,
                    )
                }
            }
        }
        // Only the first promotion is used. If its title is empty, the whole promotion block is
        // dropped even when later promotions have titles; for example, titles "" and "Sale" show
        // no tag.
        var promotions: List<PromoDetails>? = product.promotions.takeIf { it.isNotEmpty() }
        if (promotions?.get(0)?.title.isNullOrEmpty()) {
            promotions = null
        }
        if (promotions != null) {
            val promo = promotions[0]
            // The tooltip is shown only when the promotion has details, and tapping it opens the
            // sheet by setting showPromotionSheet.
            ProductTag(
                Modifier,
                promo.title,
                appColors().promoTag,
                2131231099,
                promo.details.isNotEmpty(),
                { showPromotionSheet = true },
            )
            // The sheet is composed whenever a promotion exists, and only its state switches
            // between HALF_EXPANDED and HIDDEN with the flag. Dismissing resets the flag, so the
            // next tooltip tap can open it again.
            AppBottomSheet(
                sheetState = if (showPromotionSheet) SheetVisibility.HALF_EXPANDED else SheetVisibility.HIDDEN,
                containerColor = Palette.Gray00.color,
                content = { PromotionDetails(promo) },
                onDismissRequest = { showPromotionSheet = false },
                showDragHandle = true,
            )
        }
        // The exclusive tag keeps the default showToolTip of false and passes a no-op tooltip
        // callback.
        if (product.isExclusive) {
            ProductTag(
                Modifier,
                appStrings().exclusiveTagText,
                appColors().textPrimary,
                2131231118,
                onToolTipClick = {},
            )
        }
        // The disclaimer appears only when non-empty and is drawn in the accent color.
        product.disclaimer.takeIf { it.isNotEmpty() }?.let { disclaimer ->
            AppText(
                text = disclaimer,
                modifier = Modifier.clickable {},
                style = appTypography().labelSmall.copy(color = appColors().accent),
            )
        }
    }
}

/**
 * Sheet body with the promotion title and details, each shown only when non-empty. The title's
 * semantics description repeats its text. The details sit in their own vertical scroll so long
 * text can scroll within the sheet, and isTraversalGroup has accessibility services traverse the
 * details as one group.
 */
@Composable
private fun PromotionDetails(promo: PromoDetails) {
    Column(
        modifier = Modifier.padding(horizontal = appSpacing().spacingM, vertical = appSpacing().spacingXxxl),
        verticalArrangement = Arrangement.spacedBy(appSpacing().spacingM),
    ) {
        promo.title.takeIf { it.isNotEmpty() }?.let { title ->
            RichText(
                text = title,
                style = appTypography().titleMedium.copy(color = appColors().textPrimary),
                modifier = Modifier.fillMaxWidth().semantics { contentDescription = title },
                textAlign = TextAlign.Start,
            )
        }
        promo.details.takeIf { it.isNotEmpty() }?.let { details ->
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                RichText(
                    text = details,
                    style = appTypography().bodySmall.copy(color = appColors().accent),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = appSpacing().spacingL)
                        .semantics { isTraversalGroup = true },
                )
            }
        }
    }
}

/**
 * Same layout as FailureBanner with success colors and a success icon; the trailing close icon
 * uses the same drawable as the failure banner's.
 */
@Composable
fun SuccessBanner(
    modifier: Modifier,
    successMsg: String,
) {
    Box(
        modifier = modifier
            .padding(top = appSpacing().spacingXl, start = appSpacing().spacingL, end = appSpacing().spacingL)
            .background(appColors().successBackground.toColor()),
    ) {
        Row(modifier = Modifier.padding(appSpacing().spacingM)) {
            Icon(
                imageVector = ImageVector.vectorResource(2131230869),
                contentDescription = appStrings().successIconDescription,
                tint = appColors().successIcon.toColor(),
                modifier = Modifier.padding(appSpacing().spacingXs),
            )
            AppText(
                text = successMsg,
                style = appTypography().bodyMedium.copy(color = appColors().textSuccess, isUnderlined = false),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = appSpacing().spacingS, end = appSpacing().spacingS, top = appSpacing().spacingXs),
            )
            Icon(
                imageVector = ImageVector.vectorResource(2131230877),
                contentDescription = appStrings().closeIconDescription,
                tint = appColors().accent.toColor(),
                modifier = Modifier.padding(appSpacing().spacingXs),
            )
        }
    }
}

/**
 * Row of a fixed-size icon and weighted text that carries the tag name plus an inline tooltip slot
 * from buildTagText. tagColor is applied by copying the labelSmall style.
 */
@Composable
fun ProductTag(
    modifier: Modifier,
    tagName: String,
    tagColor: ColorToken,
    iconRes: Int,
    showToolTip: Boolean = false,
    onToolTipClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.spacingS),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.spacing.spacingM),
            contentScale = ContentScale.Fit,
        )
        // The text and its inline content map must go to the same Text, because Text resolves the
        // inline slot by looking up its id in that map.
        val (tagText, inlineContent) = buildTagText(tagName, showToolTip, { onToolTipClick() })
        Text(
            text = tagText,
            modifier = Modifier.weight(1f),
            inlineContent = inlineContent,
            style = AppTheme.typography.labelSmall.copy(color = tagColor).toTextStyle(),
        )
    }
}

/**
 * Returns the tag text and the matching inline content map for a Text. The placeholder is always
 * appended, whatever showToolTip is; showToolTip and the click callback are only passed on to
 * ToolTipIcon.
 */
fun buildTagText(
    tagName: String,
    showToolTip: Boolean,
    onToolTipClick: () -> Unit,
): Pair<AnnotatedString, Map<String, InlineTextContent>> {
    // The tag name is followed by an inline slot that hosts the tooltip icon.
    val tagText = buildAnnotatedString {
        append(tagName)
        // The first argument is the id, which must match the map key below. The second is the
        // alternate text shown if the map lacks that id, and accessibility features also use it to
        // describe the slot.
        appendInlineContent("toolTipIcon", "toolTipIcon")
    }
    // The placeholder is a 16.sp square centered on the text line, so the icon's slot scales with
    // the user's font size.
    val inlineContent = mapOf(
        "toolTipIcon" to InlineTextContent(
            Placeholder(16.sp, 16.sp, PlaceholderVerticalAlign.Center),
        ) {
            ToolTipIcon(showToolTip, onToolTipClick)
        },
    )
    // Returning a Pair lets ProductTag destructure the text and its map in one declaration.
    return tagText to inlineContent
}
