/*
 * Builds the payment step of checkout as Compose UI backed by a CheckoutRootComponent.
 * PaymentSection collects the component's flows and renders a Scaffold that holds CheckoutScreen,
 * with a toast drawn over it. CheckoutScreen lists credit card options as GiftCardItem cards, then
 * a GiftCardList of applied gift cards built from GiftCardRow, then a continue button. A bottom
 * sheet holds GiftCardEntryForm, whose apply button hands the number and PIN to the component and
 * closes the sheet. The tapped card index is kept in PaymentSection and passed back down to decide
 * which card gets the highlighted border.
 */
package app.account

import android.view.WindowManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.basket.model.PaymentInstruments
import app.checkout2.CheckoutRootComponent
import app.checkout2.CheckoutTopBar
import app.checkout2.CreditCardOption
import app.checkout2.SiteConfigVisibility
import app.checkout2.ToastEvent
import app.compose3.OverlayVisibility
import app.flow.collectAsMutableState
import app.support.AppText
import app.support.BottomSheetComponent
import app.theme.DesignSystem
import app.support.DrawableResources
import app.text.appStrings
import app.theme.customColors
import app.theme.customSpacing
import app.theme.toColor
import app.ui.ErrorBanner
import app.ui.TextLinkButton
import com.dorsazo.bbw.MainActivity
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonStyle
import app.support.IconResources
import com.dorsazo.bbw.ui.nativeCommerce.components.InfoToast
import com.dorsazo.bbw.ui.nativeCommerce.components.LinkButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.TextFieldComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ToastComponents
import com.dorsazo.bbw.ui.nativeCommerce.components.ToastVariant
import kotlinx.coroutines.flow.update

/**
 * Border widths are plain floats turned into dp where they are used; the default outline is the
 * thin one, and the selected width doubles it to mark the highlighted card.
 */
private const val borderWidthThin = 1f
private const val borderWidthSelected = 2f
private const val borderWidthDefault = borderWidthThin
/**
 * Shared by clip and border on both card types, so the outline follows the same rounded shape the
 * content is clipped to.
 */
private const val cornerRadius = 12f

/**
 * Gift card entry form shown inside the bottom sheet. Number and PIN are local remembered strings,
 * while the error texts come from the component's giftCardState. Validation is always delegated to
 * the component: the button's enabled check passes false as the second argument, and the
 * re-validation paths pass true.
 */
@Composable
fun GiftCardEntryForm(
    component: CheckoutRootComponent,
    activity: MainActivity,
    onSaveClick: () -> Unit
) {
    val giftCardState by component.giftCardState.collectAsMutableState()
    val keyboardController = LocalSoftwareKeyboardController.current
    var gcNumber by remember { mutableStateOf("") }
    var pinNumber by remember { mutableStateOf("") }
    // derivedStateOf reads the delegated giftCardState, so these error values refresh whenever the
    // component emits a new gift card state, even though remember has no keys.
    val gcNumberError by remember { derivedStateOf { giftCardState.numberError } }
    val pinError by remember { derivedStateOf { giftCardState.pinError } }
    var showMask by remember { mutableStateOf(false) }
    var showLoader by remember { mutableStateOf(false) }
    // Once showError is true, every edit of either field re-validates that field, and showError
    // drops back to false as soon as the component accepts the value.
    var showError by remember { mutableStateOf(false) }

    // Keyed on Unit, so this runs once when the form enters composition. The current soft input
    // mode is read before switching to adjust-resize, so the keyboard resizes the window instead
    // of covering the fields, and onDispose puts the saved mode back when the sheet content
    // leaves.
    DisposableEffect(Unit) {
        val window = activity.window
        val originalMode = window.attributes.softInputMode
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onDispose { window.setSoftInputMode(originalMode) }
    }

    LaunchedEffect(showMask, showLoader) {
        if (showMask) showError = !component.validateGiftCardNumber(gcNumber, true)
        if (showLoader) showError = !component.validateGiftCardPin(pinNumber, true)
    }

    // Padding comes before background, so the white fill covers only the area inside the padding;
    // verticalScroll lets the form scroll when the resized window is shorter than its content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(DesignSystem.spacing().small)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Spacer(modifier = Modifier.height(DesignSystem.spacing().xxLarge))
        AppText(
            text = appStrings().giftCardTitle(),
            style = DesignSystem.typography().headline.copy(color = DesignSystem.colors().textPrimary)
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacing().xLarge))
        TextFieldComponents.textField(
            value = gcNumber,
            onValueChange = { newValue ->
                gcNumber = newValue
                if (showError) showError = !component.validateGiftCardNumber(newValue, true)
            },
            label = appStrings().giftCardNumberLabel(),
            error = gcNumberError,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() })
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacing().medium))
        Row {
            TextFieldComponents.textField(
                value = pinNumber,
                onValueChange = { newValue ->
                    pinNumber = newValue
                    if (showError) showError = !component.validateGiftCardPin(newValue, true)
                },
                label = appStrings().giftCardPinLabel(),
                error = pinError,
                isPassword = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                modifier = Modifier.fillMaxWidth(0.5f)
            )
        }
        Spacer(modifier = Modifier.height(DesignSystem.spacing().xxLarge))
        // Resolved during composition and captured by the click lambda, which passes it to
        // applyGiftCard along with the entered values.
        val giftCardError = appStrings().giftCardErrorMessage()
        ButtonComponents.CommerceButton(
            variant = ButtonSize.LargeDefault,
            text = appStrings().applyLabel(),
            modifier = Modifier.fillMaxWidth(),
            disabled = !component.validateGiftCardNumber(gcNumber, false) ||
                !component.validateGiftCardPin(pinNumber, false),
            onClick = {
                component.applyGiftCard(gcNumber, pinNumber, giftCardError)
                onSaveClick()
            }
        )
    }
}

/**
 * Renders the gift card heading, one GiftCardRow per applied instrument, and the add button. These
 * are emitted as siblings with no container of their own, so the caller's layout decides how they
 * are arranged.
 */
@Composable
fun GiftCardList(
    giftCardList: List<PaymentInstruments>,
    onClick: () -> Unit,
    onRemove: (PaymentInstruments) -> Unit
) {
    Column(modifier = Modifier.padding(vertical = DesignSystem.spacing().xxSmall)) {
        AppText(
            text = appStrings().giftCardsTitle(),
            modifier = Modifier.fillMaxWidth(),
            style = DesignSystem.typography().body.copy(color = DesignSystem.colors().textPrimary, allCaps = false)
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacing().xxSmall))
        AppText(
            text = appStrings().giftCardsDescription(),
            style = DesignSystem.typography().caption.copy(color = DesignSystem.colors().textPrimary, allCaps = false)
        )
    }
    Spacer(modifier = Modifier.fillMaxWidth().height(DesignSystem.spacing().medium))
    // Each row's remove callback closes over its own instrument, so the parent receives exactly
    // the instrument that was tapped.
    giftCardList.forEach { giftCard ->
        GiftCardRow(
            onRemove = { onRemove(giftCard) },
            item = giftCard
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(customSpacing().itemGap))
    }
    Spacer(modifier = Modifier.fillMaxWidth().height(customSpacing().sectionGap))
    ButtonComponents.ButtonByVariant(
        variant = ButtonStyle.LargeDefault,
        text = appStrings().addGiftCardLabel(),
        // no more cards can be added once two are applied
        disabled = giftCardList.size >= 2,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        onClick = { onClick() }
    )
}

/**
 * Draws one credit card option. The border colour is chosen by priority: expired first, then newly
 * added, then default. For example, an expired card at the highlighted index gets the error colour
 * but the selected width of 2 dp.
 */
@Composable
fun GiftCardItem(
    creditCard: CreditCardOption,
    isNewlyAddedCard: Boolean,
    onSelect: () -> Unit,
    onEdit: () -> Unit
) {
    val card = creditCard.paymentInstrument.card
    val isExpired = card.isExpired
    val borderWidth = if (isNewlyAddedCard) borderWidthSelected else borderWidthDefault
    val borderColor = when {
        isExpired -> customColors().borderError
        isNewlyAddedCard -> customColors().borderSelected
        else -> customColors().borderDefault
    }.toColor()
    // The brand icon is picked by the enum ordinal, mapped to fixed drawable ids. Any ordinal
    // above 4 throws, so a new brand constant needs its own branch here.
    val iconRes = when (card.brand.ordinal) {
        0 -> 2131231408
        1 -> 2131231148
        2 -> 2131230912
        3 -> 2131230848
        4 -> 2131231327
        else -> throw NoWhenBranchMatchedException()
    }

    // clickable sits after clip, so the ripple stays inside the rounded shape. padding comes last,
    // so the whole padded card responds to taps. Taps on expired cards do nothing, and their
    // titles are drawn in the disabled colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius.dp))
            .border(BorderStroke(borderWidth.dp, borderColor), RoundedCornerShape(cornerRadius.dp))
            .background(DesignSystem.colors().cardBackground.toColor())
            .clickable(onClick = { if (!isExpired) onSelect() })
            .padding(DesignSystem.spacing().medium)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            val titleStyle = DesignSystem.typography().body
            val titleColor = if (isExpired) DesignSystem.colors().textDisabled else DesignSystem.colors().textPrimary
            AppText(
                text = appStrings().cardTypeName(card.cardType),
                style = titleStyle.copy(color = titleColor)
            )
            Spacer(modifier = Modifier.width(DesignSystem.spacing().xSmall))
            Image(
                painter = DrawableResources.painter(iconRes),
                contentDescription = appStrings().getIcon()
            )
            // The edit link appears only for editable options. The weighted spacer pushes it to
            // the row's end, and the fixed spacer before it keeps at least the large gap when the
            // row is tight.
            if (creditCard.isEditable) {
                Spacer(modifier = Modifier.width(DesignSystem.spacing().large))
                Spacer(modifier = Modifier.weight(1f))
                IconResources.IconLabel(
                    text = appStrings().editLabel(),
                    size = LinkButtonSize.Small,
                    onClick = onEdit
                )
            }
        }
        // Expired cards get an extra caption row under the title.
        if (isExpired) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AppText(
                    text = appStrings().cardExpiredMessage(),
                    style = DesignSystem.typography().caption.copy(color = DesignSystem.colors().textDisabled)
                )
            }
        }
    }
}

/**
 * Shows one applied gift card with its number and balance. The outline always uses the selected
 * colour and width, because applied cards are already in use. SpaceEvenly spreads the text column
 * and the remove link across the row.
 */
@Composable
fun GiftCardRow(
    onRemove: () -> Unit,
    item: PaymentInstruments
) {
    val borderColor = customColors().borderSelected.toColor()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(cornerRadius.dp))
            .border(BorderStroke(borderWidthSelected.dp, borderColor), RoundedCornerShape(cornerRadius.dp))
            .background(DesignSystem.colors().cardBackground.toColor())
            .padding(DesignSystem.spacing().medium),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            AppText(
                text = item.gcNumber,
                style = DesignSystem.typography().body.copy(color = DesignSystem.colors().textPrimary)
            )
            AppText(
                text = appStrings().giftCardBalance(appStrings().formatCurrency("$", item.amount)),
                style = DesignSystem.typography().body.copy(color = DesignSystem.colors().textPrimary)
            )
        }
        Spacer(modifier = Modifier.width(DesignSystem.spacing().xSmall))
        TextLinkButton(
            modifier = Modifier,
            text = appStrings().removeLabel(),
            isBold = false,
            color = DesignSystem.colors().textPrimary,
            onClick = { onRemove() }
        )
    }
}

/**
 * Payment screen body: a title, an optional error banner, a scrolling list of card options and
 * gift cards, and a continue button, with the gift card entry sheet layered on top. Card taps go
 * up through onEvent; edit, remove and continue go straight to the component.
 */
@Composable
fun CheckoutScreen(
    modifier: Modifier,
    contentPadding: PaddingValues,
    component: CheckoutRootComponent,
    paymentOptions: List<CreditCardOption>,
    isBusy: Boolean,
    retryCount: Int,
    onEvent: (Int, CreditCardOption) -> Unit,
    paymentInstruments: List<PaymentInstruments>,
    messages: OverlayVisibility,
    onNavigateToProduct: SiteConfigVisibility,
    screenState: SiteConfigVisibility
) {
    // Draws nothing if the context is not MainActivity, because the entry form needs its window
    // and editPaymentCard needs the activity.
    val activity = LocalContext.current as? MainActivity ?: return
    // Seeded once from messages, since remember has no key. After that, the add button opens the
    // sheet, and save or dismiss closes it.
    var sheetVisibility by remember { mutableStateOf(messages) }
    val checkoutError by component.checkoutError.collectAsMutableState()
    val paymentSelection by component.paymentSelection.collectAsMutableState()
    val genericError = appStrings().genericErrorMessage()

    Column(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxSize()
            .background(DesignSystem.colors().background.toColor())
    ) {
        AppText(
            text = appStrings().paymentTitle(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacing().small),
            style = DesignSystem.typography().headline.copy(color = DesignSystem.colors().textPrimary, allCaps = false)
        )
        // The banner shows only for a non-empty message; the generic fallback text stands in if
        // the message reads as null.
        if (!checkoutError.message.isNullOrEmpty()) {
            Spacer(modifier = Modifier.fillMaxWidth().height(DesignSystem.spacing().xLarge))
            ErrorBanner(checkoutError.message ?: genericError)
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(DesignSystem.spacing().xLarge))
        // weight(1f) lets this scrolling area take the leftover height, so the continue column
        // below stays pinned at the bottom of the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(horizontal = DesignSystem.spacing().small),
                verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing().xSmall)
            ) {
                // The highlight goes to the card whose index equals retryCount, which is
                // PaymentSection's selected index. With -1 no card matches. Tapping the card at
                // index 2 while not busy sets the index to 2, and that card then draws the
                // selected border.
                itemsIndexed(paymentOptions) { index, option ->
                    GiftCardItem(
                        creditCard = option,
                        isNewlyAddedCard = index == retryCount,
                        onSelect = { if (!isBusy) onEvent(index, option) },
                        onEdit = { component.editPaymentCard(activity, option, paymentSelection) }
                    )
                }
                // All applied gift cards and the add button share one lazy item placed after the
                // card options.
                item {
                    GiftCardList(
                        giftCardList = paymentInstruments,
                        onClick = { sheetVisibility = OverlayVisibility.VISIBLE },
                        onRemove = { giftCard -> component.removeGiftCard(giftCard, genericError) }
                    )
                }
            }
        }
        // Kept outside the scrolling column, so continue stays visible however long the list is.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystem.colors().background.toColor())
        ) {
            ButtonComponents.CommerceButton(
                variant = ButtonSize.LargeDefault,
                text = appStrings().continueLabel(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DesignSystem.spacing().small),
                onClick = { component.continueToReview() }
            )
        }
    }
    // Declared after the main column, so the sheet is drawn above the screen content. It reuses
    // the same component, so applied gift cards show up through the component's giftCards flow.
    BottomSheetComponent(
        visibility = sheetVisibility,
        content = {
            GiftCardEntryForm(
                component = component,
                activity = activity,
                onSaveClick = { sheetVisibility = OverlayVisibility.HIDDEN }
            )
        },
        onDismiss = { sheetVisibility = OverlayVisibility.HIDDEN },
        dismissible = true
    )
}

/**
 * Entry point for the payment step. It collects the component's flows, holds the selected card
 * index and the toast counter, and wires CheckoutScreen's tap callback to update both. The toast
 * is drawn in the same Box after the Scaffold, so it overlays the screen.
 */
@Composable
fun PaymentSection(
    modifier: Modifier = Modifier,
    component: CheckoutRootComponent
) {
    val selectionMessage by component.selectionMessage.collectAsMutableState()
    val isLoading by component.isLoading.collectAsMutableState()
    val availableOptions by component.paymentOptions.collectAsMutableState()
    val billingVisibility by component.billingVisibility.collectAsMutableState()
    val giftCardVisibility by component.giftCardVisibility.collectAsMutableState()
    // updated by the effect below whenever the available options change
    var paymentOptions by remember { mutableStateOf<List<CreditCardOption>>(emptyList()) }
    // -1 means no card is selected, so no card gets the highlighted border.
    var selectedIndex by remember { mutableIntStateOf(-1) }
    // Pairs the toast variant with a counter; bumping the counter asks the toast to show again,
    // even when the message text is the same.
    var toastState by remember { mutableStateOf(Pair<ToastVariant, Int>(InfoToast(), 0)) }
    var toastMessage by remember { mutableStateOf("") }
    val giftCards by component.giftCards.collectAsMutableState()
    component.paymentSelection.collectAsMutableState()
    var sheetVisibility by remember { mutableStateOf(OverlayVisibility.HIDDEN) }

    // Each time the available options change, they are copied into local state and the selection
    // is reset to -1. This keeps an old index from highlighting a different card in the new list.
    LaunchedEffect(paymentOptions, availableOptions) {
        paymentOptions = availableOptions
        selectedIndex = -1
    }

    Box(modifier = modifier.fillMaxSize()) {
        Scaffold(
            topBar = { CheckoutTopBar(component) },
            containerColor = customColors().screenBackground.toColor()
        ) { innerPadding ->
            CheckoutScreen(
                modifier = modifier,
                contentPadding = innerPadding,
                component = component,
                paymentOptions = paymentOptions,
                isBusy = isLoading,
                retryCount = selectedIndex,
                onEvent = { index, _ ->
                    selectedIndex = index
                    toastMessage = selectionMessage
                    toastState = toastState.copy(second = toastState.second + 1)
                },
                paymentInstruments = giftCards,
                messages = sheetVisibility,
                onNavigateToProduct = billingVisibility,
                screenState = giftCardVisibility
            )
        }
        // Anchored bottom-start inside the Box and shown for two seconds; onIndexChange writes the
        // toast's own counter updates back into toastState.
        ToastComponents.Toast(
            modifier = modifier
                .align(Alignment.BottomStart)
                .padding(customSpacing().sectionGap),
            index = toastState.second,
            variant = toastState.first,
            displaySeconds = 2f,
            onIndexChange = { toastState = toastState.copy(second = it) },
            message = toastMessage
        )
        // Whenever a toast message has been set, the component's toast event flow is reset to Idle
        // during composition.
        if (toastMessage.isNotEmpty()) {
            component.toastEvent.update { ToastEvent.Idle }
        }
    }
}
