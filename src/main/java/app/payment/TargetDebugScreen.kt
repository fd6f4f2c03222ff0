/*
 * Renders one of two Compose layouts from one class: the account-load form or a column of Target
 * debug buttons. Which one depends on the constructor that built the instance. Both constructors
 * store their arguments in the same untyped fields, and invoke casts them back to the types that
 * constructor received, so each field means something different per layout. The form reads its
 * text, field states and submit enablement from the passed states, and wires CardPinInputHandler
 * for edits and ModelClickAction for submit. The debug layout builds a click action per button
 * from the session and stored values, and shows two state values as text under their buttons.
 */
package app.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.base.ModelClickAction
import app.buttons.AppButton
import app.common.AppTextField
import app.common.ErrorBanner
import app.support.appColors
import app.support.appSpacing
import app.support.appTypography
import app.common.drawablePainter
import app.debug.IndexedClickAction
import app.design.toComposeColor
import app.design.toTextStyle
import app.events.ThreeValueClickAction
import app.experience.TargetRequest
import app.experience.TargetSession
import app.focus.FieldFocusHandler
import app.forms.FieldState
import app.giftcard.AccountLoadComponent
import app.giftcard.AccountLoadState
import app.shared.PairClickAction
import app.strings.appStrings
import app.target.ProviderClickAction
import com.dorsazo.bbw.ui.nativeCommerce.components.StateClickAction

// kind 0 draws the card number / PIN form, kind 1 the Target debug buttons.
class TargetDebugScreen {
    /**
     * Fixed by the constructor: 0 for the form, 1 for the debug buttons.
     */
    private val kind: Int
    /**
     * A TargetSession or an AccountLoadComponent depending on kind. invoke casts it unchecked, so
     * a mismatch throws ClassCastException.
     */
    private val dataSource: Any
    /**
     * In the form it holds an AccountLoadState. In the debug layout it is read as a String shown
     * under the Get Propositions button.
     */
    private val uiState: MutableState<*>
    /**
     * In the form it is handed to the card field's focus handler. In the debug layout it is read
     * as a String shown under Get ID Versions.
     */
    private val prefetchKeyState: MutableState<*>
    /**
     * Card number text in the form; a HashMap in the debug layout.
     */
    private val firstInputState: Any
    /**
     * The card field's FieldState in the form; an ArrayList in the debug layout.
     */
    private val displayLocations: Any
    private val secondInputState: Any
    private val thirdInputState: Any
    private val fourthInputState: Any
    /**
     * The PIN field's FieldState in the form; a TargetRequest in the debug layout.
     */
    private val prefetchRequest: Any
    /**
     * The submit enablement flag in the form; a TargetRequest in the debug layout.
     */
    private val toggleState: Any

    /**
     * Debug-layout constructor; sets kind to 1.
     */
    constructor(
        dataSource: TargetSession,
        firstInputState: HashMap<*, *>,
        secondInputState: HashMap<*, *>,
        thirdInputState: HashMap<*, *>,
        fourthInputState: HashMap<*, *>,
        displayLocations: ArrayList<*>,
        prefetchRequest: TargetRequest,
        toggleState: TargetRequest,
        uiState: MutableState<*>,
        prefetchKeyState: MutableState<*>
    ) {
        kind = 1
        this.dataSource = dataSource
        this.firstInputState = firstInputState
        this.secondInputState = secondInputState
        this.thirdInputState = thirdInputState
        this.fourthInputState = fourthInputState
        this.displayLocations = displayLocations
        this.prefetchRequest = prefetchRequest
        this.toggleState = toggleState
        this.uiState = uiState
        this.prefetchKeyState = prefetchKeyState
    }

    /**
     * Form constructor; sets kind to 0. Arguments are assigned to fields by name, not by position,
     * so its parameter order differs from the other constructor's.
     */
    constructor(
        dataSource: AccountLoadComponent,
        uiState: MutableState<*>,
        prefetchKeyState: MutableState<*>,
        firstInputState: MutableState<*>,
        displayLocations: State<*>,
        secondInputState: MutableState<*>,
        thirdInputState: MutableState<*>,
        fourthInputState: MutableState<*>,
        prefetchRequest: State<*>,
        toggleState: State<*>
    ) {
        kind = 0
        this.dataSource = dataSource
        this.uiState = uiState
        this.prefetchKeyState = prefetchKeyState
        this.firstInputState = firstInputState
        this.displayLocations = displayLocations
        this.secondInputState = secondInputState
        this.thirdInputState = thirdInputState
        this.fourthInputState = fourthInputState
        this.prefetchRequest = prefetchRequest
        this.toggleState = toggleState
    }

    /**
     * receiver is cast to PaddingValues in the form branch and ignored in the debug branch.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                val scaffoldPadding = receiver as PaddingValues
                // Scaffold padding comes before the background, so the background fills only the
                // area inside it. The second padding insets content within the background, and
                // verticalScroll comes last so the content scrolls inside the padded area.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(scaffoldPadding)
                        .background(toComposeColor(appColors().screenBackground), RectangleShape)
                        .padding(horizontal = appSpacing().large, vertical = appSpacing().medium)
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = appStrings().screenTitle(),
                        textAlign = TextAlign.Center,
                        style = toTextStyle(appTypography().title)
                    )
                    Image(
                        painter = drawablePainter(2131231007),
                        contentDescription = appStrings().cardImageDescription(),
                        modifier = Modifier.padding(horizontal = appSpacing().extraLarge, vertical = appSpacing().medium),
                        contentScale = ContentScale.Fit
                    )
                    Text(
                        modifier = Modifier.padding(bottom = appSpacing().medium),
                        text = appStrings().screenDescription(),
                        textAlign = TextAlign.Center,
                        style = toTextStyle(appTypography().body)
                    )
                    // The banner appears only when loading is false and an error is set, so any
                    // error is hidden while loading.
                    if (!(uiState.value as AccountLoadState).isLoading) {
                        val error = (uiState.value as AccountLoadState).error
                        if (error != null) {
                            ErrorBanner(error)
                        }
                    }

                    // remember without keys creates this handler once and keeps it across
                    // recompositions.
                    val cardFocusHandler = remember { FieldFocusHandler(24, prefetchKeyState) }
                    val cardModifier = Modifier.onFocusChanged(cardFocusHandler)
                    @Suppress("UNCHECKED_CAST")
                    val cardNumber = firstInputState as MutableState<String>
                    // Reading .value during composition subscribes this composable. Writes from
                    // the handler then recompose it with the new text.
                    val cardValue = cardNumber.value
                    val cardFieldState = (displayLocations as State<*>).value as FieldState
                    val cardKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val cardLabel = appStrings().cardNumberLabel()
                    val viewModel = dataSource as AccountLoadComponent
                    @Suppress("UNCHECKED_CAST")
                    val touched = secondInputState as MutableState<Boolean>
                    // Keyed on viewModel only. If touched or cardNumber were replaced by new state
                    // objects while viewModel stays the same, the remembered handler would keep
                    // the old ones.
                    val cardHandler = remember(viewModel) { CardPinInputHandler(viewModel, touched, cardNumber, 0) }
                    AppTextField(
                        value = cardValue,
                        onValueChange = cardHandler,
                        label = cardLabel,
                        state = cardFieldState,
                        keyboardOptions = cardKeyboard,
                        modifier = cardModifier
                    )
                    Spacer(Modifier.height(appSpacing().medium))

                    // Unlike the card field, this focus handler gets thirdInputState and 25.
                    val pinFocusHandler = remember { FieldFocusHandler(25, thirdInputState as MutableState<*>) }
                    val pinModifier = Modifier.onFocusChanged(pinFocusHandler)
                    @Suppress("UNCHECKED_CAST")
                    val pin = fourthInputState as MutableState<String>
                    val pinValue = pin.value
                    // In this layout prefetchRequest must hold a State of FieldState, or the cast
                    // throws.
                    val pinFieldState = (prefetchRequest as State<*>).value as FieldState
                    val pinKeyboard = KeyboardOptions(keyboardType = KeyboardType.Number)
                    val pinLabel = appStrings().pinLabel()
                    val pinHandler = remember(viewModel) { CardPinInputHandler(viewModel, touched, pin, 1) }
                    AppTextField(
                        value = pinValue,
                        onValueChange = pinHandler,
                        label = pinLabel,
                        state = pinFieldState,
                        keyboardOptions = pinKeyboard,
                        modifier = pinModifier
                    )
                    Spacer(Modifier.height(appSpacing().medium))

                    val submitLabel = appStrings().submitButtonLabel()
                    // toggleState must hold a Boolean here; that value alone sets enabled.
                    val submitEnabled = (toggleState as State<*>).value as Boolean
                    val submitModifier = Modifier.fillMaxWidth()
                    // Receives the card and PIN state objects themselves, not their current
                    // strings, plus 28.
                    val submitAction = remember(viewModel) { ModelClickAction(viewModel, cardNumber, pin, 28) }
                    AppButton(
                        text = submitLabel,
                        enabled = submitEnabled,
                        modifier = submitModifier,
                        onClick = submitAction
                    )
                }
            }
            else -> {
                // Here dataSource must be a TargetSession.
                val session = dataSource as TargetSession
                AppButton(
                    text = "Target Retrieve Location Content for provided mBox locations",
                    onClick = remember(session) { ProviderClickAction(session, 0) }
                )
                // The gap follows each button or button-and-caption group, not every element.
                val gap = 8.dp
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Update Propositions Content",
                    onClick = remember(firstInputState, secondInputState, thirdInputState) {
                        ThreeValueClickAction(firstInputState, secondInputState, thirdInputState, 10)
                    }
                )
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target On Propositions Update",
                    onClick = remember { IndexedClickAction(8) }
                )
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Send Experience Event",
                    onClick = remember(fourthInputState, firstInputState) {
                        PairClickAction(13, fourthInputState, firstInputState)
                    }
                )
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Get Propositions",
                    onClick = remember { StateClickAction(19, uiState) }
                )
                // uiState must hold a String in this layout; a null or other value makes the cast
                // throw. Any new value recomposes this text.
                Text(text = uiState.value as String)
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Clicked Location for prefetch mBox",
                    onClick = remember(session) { ProviderClickAction(session, 1) }
                )
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Display Location for mBox",
                    onClick = remember(session, displayLocations) { PairClickAction(14, session, displayLocations) }
                )
                Text(text = "Must call Retrieve Location Content Button(Target Retrieve Location Content) then calling Button(Target Prefetch Content) prior given a Prefetch Request for above action")
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Clear Cache",
                    onClick = remember { IndexedClickAction(9) }
                )
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Get ID Versions",
                    onClick = remember { StateClickAction(20, prefetchKeyState) }
                )
                // prefetchKeyState must hold a String here, or the cast throws.
                Text(text = prefetchKeyState.value as String)
                Spacer(Modifier.height(gap))
                AppButton(
                    text = "Target Prefetch Content",
                    onClick = remember(session, prefetchRequest, toggleState) {
                        ThreeValueClickAction(session, prefetchRequest, toggleState, 9)
                    }
                )
            }
        }
    }
}
