package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import app.checkout2.BillingAddressComponent
import app.component.base.Failure
import app.dropdown.ModernDropdown
import app.strings.AppStrings
import app.theme.DesignSystem
import app.theme.toComposeColor
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceComposables
import com.dorsazo.bbw.ui.nativeCommerce.components.FormField
import com.dorsazo.bbw.ui.nativeCommerce.components.ItemSize
import com.dorsazo.bbw.ui.nativeCommerce.components.RadioSize
import java.util.Locale

// Moved as they stand from FormScreens.kt: the billing address form's surface and content and the check box and radio
// samples (the built BillingAddressComponent of another shape: focusedField, uiEvents; app.dropdown.ModernDropdown and
// nativeCommerce FormField/ItemSize/RadioSize, in no file).
@Composable
fun FormSurface(state: BillingAddressComponent) {
    // Three flows are collected here, but only the component itself is handed to FormContent,
    // which collects state again on its own.
    val screenState =
        state.state.collectAsState()
    val focusedField =
        state.focusedField.collectAsState()
    val uiEvents =
        state.uiEvents.collectAsState()


    // The top and bottom bars are empty, and the content padding from the Scaffold is not applied
    // to the form.
    Scaffold(
        topBar = {

        },
        bottomBar = {

        },

        containerColor = DesignSystem.colors.background.toComposeColor()
    ) { padding ->
        FormContent(
            state = state
        )
    }
}

@Composable
fun FormContent(
    modifier: Modifier = Modifier,
    state: BillingAddressComponent,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val screenState = state.state.collectAsState()
    val state2 = screenState.value
    // One flag drives every field and dropdown below through enabled = !isLoading, so the whole
    // form locks while a load is in progress.
    val isLoading = state2.isLoading
    // Last state label picked from the state dropdown
    var selectedStateLabel: String? = null
    // Holds which text field last gained focus: first name 0, last name 1, phone 2, city 3,
    // building 4, post code 5. Street and the two dropdowns never set it, so focusing them leaves
    // the previous index in place. It stays null until a numbered field is focused, and remember
    // keeps it across recompositions.
    var lastFocusedFieldIndex by remember { mutableStateOf<Int?>(null) }

        Column(
            modifier = modifier.fillMaxSize().padding(vertical = DesignSystem.spacing.xxLarge),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.xLarge),
        ) {
            // Each numbered field records its index only on gaining focus. Losing focus never
            // clears the index.
            FormField(
                modifier = Modifier.onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        lastFocusedFieldIndex = 0
                    }
                },
                error = state2.firstNameError,
                onNameChanged = state::onFirstNameChanged,
                label = AppStrings.current.firstNameLabel(),
                value = state2.address.firstName,
                enabled = !isLoading,

                keyboardActions = KeyboardActions(onDone = {
                    state.validateFirstName()
                    keyboardController?.hide()
                })
            )

            FormField(
                modifier = Modifier.onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        lastFocusedFieldIndex = 1
                    }
                },
                error = state2.lastNameError,
                onNameChanged = state::onLastNameChanged,
                label = AppStrings.current.lastNameLabel(),
                value = state2.address.lastName,
                enabled = !isLoading,

                keyboardActions = KeyboardActions(onDone = {
                    state.validateLastName()
                    keyboardController?.hide()
                })
            )


            // onDone clears focus before validating. Phone and post code are the only fields that
            // do this. The others just validate and hide the keyboard, so their focus stays put.
            FormField(
                modifier = Modifier.onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        lastFocusedFieldIndex = 2
                    }
                },
                error = state2.phoneNumberError,
                onNameChanged = state::onPhoneNumberChanged,
                label = AppStrings.current.phoneLabel(),
                value = state2.address.phoneNumber,
                enabled = !isLoading,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone
                ),

                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    state.validatePhoneNumber()
                    keyboardController?.hide()
                })
            )

            FormField(
                modifier = Modifier.onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        lastFocusedFieldIndex = 3
                    }
                },
                error = state2.cityError,
                onNameChanged = state::onCityChanged,
                label = AppStrings.current.cityLabel(),
                value = state2.address.city,
                enabled = !isLoading,

                keyboardActions = KeyboardActions(onDone = {
                    state.validateCity()
                    keyboardController?.hide()
                })
            )


            // Street has no error binding and no validation on Done, and unlike the others it is
            // forced to single line and full width.
            FormField(
                modifier = Modifier.fillMaxWidth(),
                error = null,
                onNameChanged = state::onStreetChanged,
                label = AppStrings.current.streetLabel(),
                value = state2.address.street,
                enabled = !isLoading,
                singleLine = true,

                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                })
            )

            // The placeholder is only used for display. currentValue keeps the raw
            // selectedCountry, so an empty selection stays empty and is never mistaken for a real
            // country. An error is shown only when countryError is a Failure with a message. Any
            // other value shows no error.
            ModernDropdown(
                modifier = Modifier.fillMaxWidth(),
                items = (state.addressCountries.map { it.label }),
                selectedItem = state2.selectedCountry.ifEmpty { AppStrings.current.selectPlaceholder() },
                currentValue = state2.selectedCountry,
                onItemSelected = state::onCountryChanged,
                enabled = !isLoading,
                label = AppStrings.current.countryLabel(),
                errorMessage = (state2.countryError as? Failure)?.message?.let { AppStrings.resolve(it) }
            )

            FormField(
                modifier = Modifier.onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        lastFocusedFieldIndex = 4
                    }
                },
                error = state2.bldgError,
                onNameChanged = state::onBldgChanged,
                label = AppStrings.current.buildingLabel(),
                value = state2.address.bldg,
                enabled = !isLoading,

                keyboardActions = KeyboardActions(onDone = {
                    state.validateBldg()
                    keyboardController?.hide()
                })
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacing.large),
            ) {
                // Weight 1f here and on the state dropdown gives the two an equal share of the
                // row. The label is upper-cased with the device default locale, so the casing
                // rules follow the user's locale. NumberPassword brings up a digits-only keypad.
                FormField(
                    modifier = Modifier.weight(1f).fillMaxWidth().onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            lastFocusedFieldIndex = 5
                        }
                    },
                    error = state2.postCodeError,
                    onNameChanged = state::onPostCodeChanged,
                    label = AppStrings.current.postCodeLabel().uppercase(Locale.getDefault()),
                    value = state2.address.postCode,
                    enabled = !isLoading,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword
                    ),

                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                        state.validatePostCode()
                        keyboardController?.hide()
                    })
                )

                // Shows address.province, or the placeholder while it is empty, but passes
                // selectedState as currentValue, so the shown text and the current value come from
                // two different fields. After a pick it clears focus and hides the keyboard so no
                // text field stays active behind the dropdown.
                ModernDropdown(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    label = AppStrings.current.state,
                    items = (state.addressStates.map { it.label }),
                    selectedItem = state2.address.province.ifEmpty { AppStrings.current.selectPlaceholder() },
                    currentValue = state2.selectedState,
                    onItemSelected = { selected ->
                        selectedStateLabel = selected
                        state.onProvinceChanged(selected)
                        focusManager.clearFocus()
                        keyboardController?.hide()
                    },

                    enabled = !isLoading,
                    errorMessage = (state2.stateError as? Failure)?.message?.let { AppStrings.resolve(it) }
                )


            }


        }
    }

/**
 * Gallery of checkbox and radio variants. Every value is local remembered state with no link to
 * any screen model.
 */
@Composable
fun CheckboxRadioSamples() {
    // Checkbox states
    var checkboxSmall by remember { mutableStateOf(false) }
    var checkboxSmall2 by remember { mutableStateOf(true) }
    var checkboxMedium by remember { mutableStateOf(false) }
    var checkboxMedium2 by remember { mutableStateOf(true) }
    // These two are read by both the small and medium disabled rows, and their change handlers are
    // no-ops, so they keep their starting values: checkboxDisabledFalse is always checked and
    // checkboxDisabledTrue always unchecked.
    var checkboxDisabledFalse by remember { mutableStateOf(true) }
    var checkboxDisabledTrue by remember { mutableStateOf(false) }


    // Radio states
    var radioSmall by remember { mutableStateOf("Option1") }
    var radioMedium by remember { mutableStateOf("Option1") }
    // The described groups use their own keys, SmallOption1..3 and MediumOption1..3, so they never
    // share a selection with the plain groups.
    var radioSmallWithDesc by remember { mutableStateOf("SmallOption1") }
    var radioMediumWithDesc by remember { mutableStateOf("MediumOption1") }


    // fillMaxHeight follows verticalScroll in the chain, so the height it receives is the scroll
    // content's unbounded height rather than the screen height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .fillMaxHeight()
            .background(DesignSystem.colors.background.toComposeColor()),
    ) {
        // Small Checkbox Samples
        Spacer(Modifier.padding(DesignSystem.spacing.medium))
        Column(
            modifier = Modifier.padding(horizontal = DesignSystem.spacing.medium),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacing.medium)
        ) {

            Text(" Small Checkbox:")

            CommerceComposables.Checkbox(
                checked = checkboxSmall,
                onCheckedChange = { checkboxSmall = it },
                description = "Checkbox item",
                itemSize = ItemSize.SMALL
            )
            CommerceComposables.Checkbox(
                checked = checkboxSmall2,
                onCheckedChange = { checkboxSmall2 = it },
                description = "Checkbox item",
                itemSize = ItemSize.SMALL
            )


            Text(" Small Disabled  Checkbox:")

            CommerceComposables.Checkbox(
                checked = checkboxDisabledFalse,
                onCheckedChange = {},
                description = "Checkbox item",
                enabled = false,
            )
            CommerceComposables.Checkbox(
                checked = checkboxDisabledTrue,
                onCheckedChange = {},
                description = "Checkbox item",
                enabled = false,
            )

            // Medium Checkbox Samples
            Spacer(Modifier.height(DesignSystem.spacing.small))

            Text(" Medium Checkbox:")
            CommerceComposables.Checkbox(
                checked = checkboxMedium,
                onCheckedChange = { checkboxMedium = it },
                description = "Checkbox item",
                itemSize = ItemSize.MEDIUM
            )
            CommerceComposables.Checkbox(
                checked = checkboxMedium2,
                onCheckedChange = { checkboxMedium2 = it },
                description = "Checkbox item",
                itemSize = ItemSize.MEDIUM
            )

            Text(" Medium Disabled  Checkbox:")
            CommerceComposables.Checkbox(
                checked = checkboxDisabledFalse,
                onCheckedChange = {},
                description = "Checkbox item",
                enabled = false,
                itemSize = ItemSize.MEDIUM
            )
            CommerceComposables.Checkbox(
                checked = checkboxDisabledTrue,
                onCheckedChange = {},
                description = "Checkbox item",
                enabled = false,
                itemSize = ItemSize.MEDIUM
            )

            // Small Radio Samples
            Spacer(Modifier.height(DesignSystem.spacing.medium))
            Text("Small Radio Buttons:")
            CommerceComposables.RadioButton(
                selected = radioSmall == "Option1",
                onSelectionChange = { radioSmall = "Option1" },
                description = "Radio button item",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                selected = radioSmall == "Option2",
                onSelectionChange = { radioSmall = "Option2" },
                description = "Radio button item",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                selected = radioSmall == "Option3",
                onSelectionChange = { radioSmall = "Option3" },
                description = "Radio button item",
                radioSize = RadioSize.SMALL
            )

            Text("Small Disabled Radio Buttons:")
            // Disabled samples fix selected as a literal and ignore taps, so they always show one
            // off and one on button.
            CommerceComposables.RadioButton(
                enabled = false,
                selected = false,
                onSelectionChange = {},
                description = "Radio button item",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                enabled = false,
                selected = true,
                onSelectionChange = {},
                description = "Radio button item",
                radioSize = RadioSize.SMALL
            )

            // Medium Radio Samples
            Spacer(Modifier.height(DesignSystem.spacing.medium))

            Text("Medium Radio Buttons:")
            CommerceComposables.RadioButton(
                selected = radioMedium == "Option1",
                onSelectionChange = { radioMedium = "Option1" },
                description = "Radio button item",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                selected = radioMedium == "Option2",
                onSelectionChange = { radioMedium = "Option2" },
                description = "Radio button item",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                selected = radioMedium == "Option3",
                onSelectionChange = { radioMedium = "Option3" },
                description = "Radio button item",
                radioSize = RadioSize.MEDIUM
            )

            Text("Medium Disabled Radio Buttons:")
            CommerceComposables.RadioButton(
                enabled = false,
                selected = false,
                onSelectionChange = {},
                description = "Radio button item",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                enabled = false,
                selected = true,
                onSelectionChange = {},
                description = "Radio button item",
                radioSize = RadioSize.MEDIUM
            )

            // Small Radio Samples with description
            Spacer(Modifier.height(DesignSystem.spacing.medium))
            Text("Small Radio Buttons with Description:")
            CommerceComposables.RadioButton(
                selected = radioSmallWithDesc == "SmallOption1",
                onSelectionChange = { radioSmallWithDesc = "SmallOption1" },
                description =  "Radio button item title",
                descriptionMessage = "Radio button item description",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                selected = radioSmallWithDesc == "SmallOption2",
                onSelectionChange = { radioSmallWithDesc = "SmallOption2" },
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                selected = radioSmallWithDesc == "SmallOption3",
                onSelectionChange = { radioSmallWithDesc = "SmallOption3" },
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.SMALL
            )

            Text("Small Disabled Radio Buttons with Description:")
            CommerceComposables.RadioButton(
                enabled = false,
                selected = false,
                onSelectionChange = {},
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.SMALL
            )
            CommerceComposables.RadioButton(
                enabled = false,
                selected = true,
                onSelectionChange = {},
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.SMALL
            )

            // Medium Radio Samples with description
            Spacer(Modifier.height(DesignSystem.spacing.medium))

            Text("Medium Radio Buttons with Description:")
            CommerceComposables.RadioButton(
                selected = radioMediumWithDesc == "MediumOption1",
                onSelectionChange = { radioMediumWithDesc = "MediumOption1" },
                description = "Radio button item title",
                descriptionMessage = "Radio button item description",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                selected = radioMediumWithDesc == "MediumOption2",
                onSelectionChange = { radioMediumWithDesc = "MediumOption2" },
                description = "Radio button item title",
                descriptionMessage = "Radio button item description",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                selected = radioMediumWithDesc == "MediumOption3",
                onSelectionChange = { radioMediumWithDesc = "MediumOption3" },
                description = "Radio button item title",
                descriptionMessage = "Radio button item description",
                radioSize = RadioSize.MEDIUM
            )

            Text("Medium Disabled Radio Buttons with Description:")
            CommerceComposables.RadioButton(
                enabled = false,
                selected = false,
                onSelectionChange = {},
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.MEDIUM
            )
            CommerceComposables.RadioButton(
                enabled = false,
                selected = true,
                onSelectionChange = {},
                description = "Radio button item title",
                descriptionMessage =  "Radio button item description",
                radioSize = RadioSize.MEDIUM
            )


        }

        Spacer(Modifier.height(DesignSystem.spacing.medium))


    }
}
