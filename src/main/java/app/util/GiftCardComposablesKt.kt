package app.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.amount.AmountSelector
import app.cards.GiftCardType
import app.dto.PreferenceDto
import app.fields.MultilineTextField
import app.giftcard.CommerceState
import app.logging.InternalLogger
import app.logging.LogTarget
import app.model.Preference
import app.support.AppText
import app.theme.AppTheme
import app.shared.LinkText
import app.shared.LoadingOverlay
import app.strings.appStrings
import app.theme.LocalAppColors
import app.theme.LocalAppSpacing
import app.theme.LocalAppTypography
import app.theme.resolveColor
import app.theme.resolveTextStyle
import app.validation.ErrorText
import app.validation.FieldError
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButtonStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceTextField
import kotlinx.coroutines.launch
import java.io.File
import java.nio.charset.Charset
import kotlin.math.abs

/**
 * Shows three values on dials. Each dial is turned by the part of its value
 * past the last whole thousand, mapped onto a full circle.
 */
@Composable
fun BalanceDials(
    dial1Delta: Float,
    dial2Delta: Float,
    dial3Delta: Float,
    giftCardBalances: Int,
    gitCardAmount: Int,
    giftCardTipAmount: Int
) {
    // The whole-thousand count is taken from the first value only, because remember has no key.
    // Integer division truncates toward zero, so 2350 gives 2 and -1250 gives -1.
    val dial1Turns = remember { mutableIntStateOf(dial1Delta.toInt() / 1000) }
    val dial2Turns = remember { mutableIntStateOf(dial2Delta.toInt() / 1000) }
    val dial3Turns = remember { mutableIntStateOf(dial3Delta.toInt() / 1000) }
    // The remainder past the whole thousands becomes a fraction of a full turn. For 2350 that is
    // 350 / 1000 * 360 = 126 degrees. For -1250 it is abs(-1250 + 1000) = 250, which gives 90
    // degrees, so negative values turn the same way as positive ones.
    val dial1Angle = abs(dial1Delta - dial1Turns.intValue * 1000) / 1000f * 360.0f
    // The animatable starts at the first computed angle, so nothing moves on first display. Later
    // values animate from wherever the dial currently is.
    val dial1Animatable = remember { Animatable(dial1Angle) }
    val dial2Angle = abs(dial2Delta - dial2Turns.intValue * 1000) / 1000f * 360.0f
    val dial2Animatable = remember { Animatable(dial2Angle) }
    val dial3Angle = abs(dial3Delta - dial3Turns.intValue * 1000) / 1000f * 360.0f
    val dial3Animatable = remember { Animatable(dial3Angle) }
    val scope = rememberCoroutineScope()
    // Keyed on the delta, so every new value restarts the animation toward the freshly computed
    // angle. A running animation is replaced by the new target.
    LaunchedEffect(dial1Turns.intValue, dial1Delta) {
        scope.launch { dial1Animatable.animateTo(dial1Angle) }
    }
    LaunchedEffect(dial3Turns.intValue, dial3Delta) {
        scope.launch { dial3Animatable.animateTo(dial3Angle) }
    }
    LaunchedEffect(dial2Turns.intValue, dial2Delta) {
        scope.launch { dial2Animatable.animateTo(dial2Angle) }
    }
    BalanceDials2(
        dial1Animatable,
        dial3Animatable,
        dial2Animatable,
        giftCardBalances,
        gitCardAmount,
        giftCardTipAmount
    )
}

@Composable
fun BalanceDials2(
    dial1Animatable: Animatable<Float, AnimationVector1D>,
    dial2Animatable: Animatable<Float, AnimationVector1D>,
    dial3Animatable: Animatable<Float, AnimationVector1D>,
    giftCardBalances: Int,
    gitCardAmount: Int,
    giftCardTipAmount: Int
) {
    Column {
        // The box is as wide as the row allows and about 1.9 times as wide as it is tall. The
        // canvases inside fill it and draw around its center.
        Box(
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.large
                )
                .fillMaxWidth()
                .aspectRatio(1.9032258f)
                .background(resolveColor(AppTheme.colors.surfaceSecondary), RectangleShape)
        ) {
            // The arc, the short hand and the long hand are drawn in this order, so the hands
            // paint over the arc.
            ProgressDials(dial2Animatable.value, gitCardAmount, giftCardTipAmount)
            DialMarker({ dial3Animatable.value })
            TapTarget({ dial1Animatable.value })
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(resolveColor(AppTheme.colors.surfaceSecondary), RectangleShape)
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.extraSmall,
                    end = AppTheme.spacing.large
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "0",
                style = resolveTextStyle(AppTheme.typography.numeric).copy(
                    color = resolveColor(AppTheme.colors.textPrimary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
            Text(
                text = giftCardBalances.toString(),
                style = resolveTextStyle(AppTheme.typography.numeric).copy(
                    color = resolveColor(AppTheme.colors.textPrimary),
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

/** Draws a hand rotated by the angle that [angle] returns, filling the enclosing box. */
@Composable
fun BoxScope.DialMarker(angle: () -> Float) {
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        // The rotation is in degrees about the canvas center. Zero points straight up, because the
        // line runs from the center toward the top edge.
        rotate(angle()) {
            // The hand ends 15% of the height below the top. It is shorter than the hand drawn by
            // TapTarget, which stops at 30%.
            drawLine(
                color = Color.White,
                start = center,
                end = Offset(center.x, size.height * 0.15f),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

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

@Composable
fun SubmitButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    // The minimum height keeps the button area at least 85 dp tall even if the button itself is
    // shorter.
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 85.dp)) {
        CommerceButton(
            style = CommerceButtonStyle.FullWidthDefault,
            text = text,
            enabled = enabled,
            onClick = { onClick() }
        )
    }
}

@Composable
fun TitleRow() {
    Row(
        modifier = Modifier.heightIn(min = 91.dp).fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        AppText(text = appStrings().giftCardTitle, style = LocalAppTypography.current.title)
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
    scope.launch { sheetState.show() }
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

@Composable
fun BoxScope.TapTarget(angle: () -> Float) {
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        // Same geometry as DialMarker, but with a thicker stroke.
        rotate(angle()) {
            drawLine(
                color = Color.White,
                start = center,
                end = Offset(center.x, size.height * 0.3f),
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

@Composable
fun BoxScope.ProgressDials(
    targetProgress: Float,
    giftCardBalances: Int,
    gitCardAmount: Int
) {
    // rememberSaveable keeps the overlay flag and arc offset across configuration changes and
    // process recreation.
    val showOverlay = rememberSaveable { mutableStateOf(false) }
    val arcOffset = rememberSaveable { mutableStateOf(0f) }
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        drawArc(
            color = Color.White,
            startAngle = arcOffset.value - 90f,
            sweepAngle = targetProgress,
            useCenter = false,
            style = Stroke(width = 2.dp.toPx())
        )
    }
    DialOverlay(showOverlay.value, giftCardBalances, gitCardAmount)
    // The overlay shows only for a positive value. Zero and negative values hide it, and it is
    // re-evaluated only when that value changes.
    LaunchedEffect(giftCardBalances) {
        showOverlay.value = giftCardBalances > 0
    }
}

/**
 * On any exception this reports false, so "cannot read" and "check failed" look the same to
 * callers.
 */
fun File.canReadSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.canRead() }

fun File.deleteSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.delete() }

fun File.existsSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.exists() }

/**
 * Failure gives 0, which callers cannot tell apart from an empty or missing file.
 */
fun File.lengthSafe(internalLogger: InternalLogger): Long =
    safeCall(0L, internalLogger) { it.length() }

/**
 * Null means either a failure, which is logged, or that the path is not a readable directory,
 * which listFiles itself reports as null.
 */
fun File.listFilesSafe(internalLogger: InternalLogger): Array<File>? {
    return try {
        listFiles()
    } catch (e: SecurityException) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Security exception while accessing file: $path" },
            e
        )
        null
    } catch (e: Exception) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unexpected error while accessing file: $path" },
            e
        )
        null
    }
}

fun File.mkdirsSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.mkdirs() }

/** Reads the file only when it exists and is readable; returns null otherwise or on failure. */
fun File.readTextSafe(charset: Charset, internalLogger: InternalLogger): String? =
    if (existsSafe(internalLogger) && canReadSafe(internalLogger)) {
        safeCall(null, internalLogger) { it.readText(charset) }
    } else {
        null
    }

/** Runs [block] on this file, logging any exception and returning [default] instead. */
fun <T> File.safeCall(default: T, internalLogger: InternalLogger, block: (File) -> T): T {
    return try {
        block(this)
    } catch (e: SecurityException) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Security exception while accessing file: $path" },
            e
        )
        default
    } catch (e: Exception) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unexpected error while accessing file: $path" },
            e
        )
        default
    }
}

fun PreferenceDto.toPreference(): Preference {
    // Missing DTO fields fall back to false and empty strings, so conversion never fails on nulls.
    val isEnabled = enabled ?: false
    val preferenceId = id ?: ""
    val preferenceName = name ?: ""
    return Preference(preferenceId, preferenceName, isEnabled)
}
