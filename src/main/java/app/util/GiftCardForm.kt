package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.amount.AmountSelector
import app.cards.GiftCardType
import app.dto.PreferenceDto
import app.fields.MultilineTextField
import app.giftcard.CommerceState
import app.model.Preference
import app.support.AppText
import app.theme.AppTheme
import app.shared.LinkText
import app.shared.LoadingOverlay
import app.strings.appStrings
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.resolveColor
import app.validation.ErrorText
import app.validation.FieldError
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceTextField
import kotlinx.coroutines.launch

// Moved as they stand from GiftCardComposablesKt.kt: the gift card form and its sheet, and a preference's mapping
// (app.giftcard.CommerceState, app.amount.AmountSelector, app.cards.GiftCardType, app.fields.MultilineTextField,
// app.shared.LinkText/LoadingOverlay, app.validation.ErrorText/FieldError, app.dto.PreferenceDto, app.model.Preference
// and the catalog's gift card texts, in no file).
/** Gift card details form: amount, names, e-mail for electronic cards, message and card type. */
@Composable
fun GiftCardForm(state: CommerceState) {
    val messageFieldHeight = 168.dp
    val spacing = LocalAppSpacing.current
    val sectionArrangement = Arrangement.spacedBy(spacing.small, Alignment.Top)
    val formState = state.formState.collectAsState()
    val validation = state.validationState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The link offers the opposite of the current card type, since tapping it toggles the type.
    val cardTypeLinkLabel = if (formState.value.cardType == GiftCardType.ELECTRONIC) {
        appStrings().switchToPhysicalCardLabel
    } else {
        appStrings().switchToElectronicCardLabel
    }
    // Presets are given a leading "$" when it is missing, so "25" and "$25" both display as "$25".
    val amounts = state.presetAmounts.get().map { amount ->
        if (!amount.startsWith("$")) "$" + amount else amount
    }
    val amountPlaceholder = appStrings().customAmountPlaceholder
    val amountTitle = appStrings().amountTitle
    // The stored amount is prefixed the same way as the presets so the selection can match a
    // preset label. An empty amount means nothing is selected, not "$".
    val selectedAmount = formState.value.amount.takeIf { it.isNotEmpty() }?.let { amount ->
        if (!amount.startsWith("$")) "$" + amount else amount
    }
    // The missing-amount error stays hidden until the user has tried to submit, so a fresh form
    // opens without errors.
    val amountError = if (formState.value.amount.isEmpty() && state.submitAttempted.get()) {
        appStrings().amountRequiredError
    } else {
        null
    }
    AmountSelector(
        title = amountTitle,
        amounts = amounts,
        placeholder = amountPlaceholder,
        selectedAmount = selectedAmount,
        onAmountSelected = { state.onAmountSelected(it) },
        error = amountError
    )

    val recipientNameLabel = appStrings().recipientNameLabel
    val recipientNameError = errorUnless(
        ErrorText { it.recipientNameRequiredError },
        validation.value.recipientNameValid
    )
    CommerceTextField(
        value = formState.value.recipientName,
        onValueChange = { state.onRecipientNameChanged(it) },
        label = recipientNameLabel,
        error = recipientNameError,
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        modifier = Modifier.onFocusChanged { focusState ->
            state.onRecipientNameFocusChanged(focusState.isFocused, formState.value.recipientName)
        }
    )

    val senderNameLabel = appStrings().senderNameLabel
    val senderNameError = errorUnless(
        ErrorText { it.senderNameRequiredError },
        validation.value.senderNameValid
    )
    CommerceTextField(
        value = formState.value.senderName,
        onValueChange = { state.onSenderNameChanged(it) },
        label = senderNameLabel,
        error = senderNameError,
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        modifier = Modifier.onFocusChanged { focusState ->
            state.onSenderNameFocusChanged(focusState.isFocused, formState.value.senderName)
        }
    )

    // The e-mail field exists only for electronic cards. Switching to physical removes it from
    // composition.
    if (formState.value.cardType == GiftCardType.ELECTRONIC) {
        val emailLabel = appStrings().recipientEmailLabel
        val emailPresent = validation.value.emailPresent
        val missingEmail = ErrorText { it.recipientEmailRequiredError }
        val emailValid = validation.value.emailValid
        val invalidEmail = ErrorText { it.recipientEmailInvalidError }
        // A missing e-mail is reported ahead of a malformed one, so only one e-mail error shows at
        // a time.
        val emailError = if (!emailPresent) {
            FieldError(missingEmail)
        } else if (!emailValid) {
            FieldError(invalidEmail)
        } else {
            null
        }
        CommerceTextField(
            value = formState.value.recipientEmail,
            onValueChange = { state.onRecipientEmailChanged(it) },
            label = emailLabel,
            error = emailError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            }),
            modifier = Modifier.onFocusChanged { focusState ->
                state.onRecipientEmailFocusChanged(focusState.isFocused, formState.value.recipientEmail)
            }
        )
    }

    Column(verticalArrangement = sectionArrangement) {
        AppText(
            text = appStrings().message,
            style = AppTheme.typography.heading.copy(color = AppTheme.colors.textSecondary),
            textAlign = TextAlign.End
        )
        // The message is capped at 120 characters and can be edited only for electronic cards.
        MultilineTextField(
            value = formState.value.message,
            onValueChange = { state.onMessageChanged(it) },
            maxLength = 120,
            placeholder = appStrings().messagePlaceholder,
            minHeight = messageFieldHeight,
            showCharacterCount = true,
            enabled = formState.value.cardType == GiftCardType.ELECTRONIC
        )
        if (formState.value.cardType == GiftCardType.PHYSICAL) {
            Column(
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium, Alignment.Top)
            ) {
                AppText(text = appStrings().physicalCardNote, style = AppTheme.typography.body)
                HorizontalDivider()
                AppText(text = appStrings().physicalCardShippingNote, style = AppTheme.typography.body)
            }
        }
    }

    Column(verticalArrangement = sectionArrangement) {
        AppText(text = appStrings().cardTypeTitle, style = AppTheme.typography.heading)
        LinkText(
            text = cardTypeLinkLabel,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textLink),
            textAlign = TextAlign.Start,
            onClick = { state.onCardTypeToggled() }
        )
    }

    Column(
        modifier = Modifier.padding(bottom = AppTheme.spacing.extraLarge),
        verticalArrangement = sectionArrangement
    ) {
        AppText(text = appStrings().deliveryTitle, style = AppTheme.typography.heading)
        LinkText(
            text = appStrings().deliveryMethodLabel,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textLink),
            onClick = {}
        )
    }
}
/** Hosts the gift card form in an expanded bottom sheet. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BalanceScreen(state: CommerceState) {
    val scope = rememberCoroutineScope()
    val validation = state.validationState.collectAsState()
    val scrollState = rememberScrollState()
    val isLoading = state.isLoading.collectAsState()
    val isEditMode = state.isEditMode.collectAsState()
    val title = if (isEditMode.value) {
        appStrings().editGiftCardTitle
    } else {
        appStrings().addGiftCardTitle
    }
    val buttonLabel = if (isEditMode.value) {
        appStrings().saveChangesLabel
    } else {
        appStrings().addToBagLabel
    }
    val description = if (isEditMode.value) {
        appStrings().editGiftCardDescription
    } else {
        appStrings().addGiftCardDescription
    }
    // With half-expanded skipped, the sheet only moves between fully expanded and hidden.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true
    )
    val cornerRadius = LocalAppSpacing.current.medium
    val sheetShape = RoundedCornerShape(topStart = cornerRadius, topEnd = LocalAppSpacing.current.medium)
    ModalBottomSheetLayout(
        sheetContent = {
            Column(modifier = Modifier.verticalScroll(scrollState)) {
                AppText(text = title, style = AppTheme.typography.title)
                AppText(text = description, style = AppTheme.typography.body)
                GiftCardForm(state)
            }
            SubmitButton(
                text = buttonLabel,
                enabled = validation.value.recipientNameValid,
                onClick = { state.onSubmit() }
            )
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = resolveColor(LocalAppColors.current.sheetBackground),
        content = {
            LaunchedEffect(sheetState.currentValue) {
                // Any move to Hidden, such as a swipe down, counts as dismissal and is passed to
                // the state.
                if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    state.onDismiss()
                }
            }
        }
    )
    LaunchedEffect(Unit) { sheetState.show() }
    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        state.onScreenShown()
    }
    if (isLoading.value) {
        LoadingOverlay()
    }
    // Each change in the validation result scrolls the sheet back to the top, where the fields and
    // their errors start.
    LaunchedEffect(validation.value) {
        scope.launch { scrollState.animateScrollTo(0) }
    }
}
fun PreferenceDto.toPreference(): Preference {
    // Missing DTO fields fall back to false and empty strings, so conversion never fails on nulls.
    val isEnabled = enabled ?: false
    val preferenceId = id ?: ""
    val preferenceName = name ?: ""
    return Preference(preferenceId, preferenceName, isEnabled)
}
