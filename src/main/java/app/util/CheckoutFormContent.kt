/*
 * Builds a checkout contact-details form from the flow and handlers of a CheckoutComponent2.
 * renderFormBody collects contactDetailsFlow as state and lays out a scrollable column with a
 * header, four text fields and a checkbox with a note. The action buttons sit below that column.
 * The FormType picks both the header and the buttons: none and idle forms get a placeholder title
 * and renderFormButton, while pickup and ready forms get a subtitle and renderFormActions. The
 * form keeps no field values of its own, so every edit and click goes back to the component, and
 * the fields show whatever the flow emits next.
 */
package app.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.V1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.strings.AppStrings
import app.support.AppText
import app.support.ProducerHelpers
import app.theme.DesignSystem
import checkout.pickupinfo.FormType
import checkout.pickupinfo.FormTypeIdle
import checkout.pickupinfo.FormTypeNone
import checkout.pickupinfo.FormTypePickup
import checkout.pickupinfo.FormTypeReady
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutComponent2
import app.support.LabeledCheckbox
import app.support.LinkText
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceTextField
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.collectAsState


// Bottom area of the form: a single button for none/idle forms, two alternative buttons otherwise.
@Composable
fun renderFormContent(
    formType: FormType,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onTertiaryClick: () -> Unit,
    onQuaternaryClick: () -> Unit
) {
    // Each branch passes on only two of the four callbacks: none and idle forms use the primary
    // and secondary ones, and pickup and ready forms use the tertiary and quaternary ones.
    when (formType) {
        is FormTypeNone, is FormTypeIdle -> {
            renderFormButton(formType, onPrimaryClick, onSecondaryClick)
        }
        is FormTypePickup, is FormTypeReady -> {
            // renderFormActions receives onTertiaryClick and onQuaternaryClick under its own
            // parameter names, onPrimaryClick and onSecondaryClick.
            renderFormActions(formType, onTertiaryClick, onQuaternaryClick)
        }
    }
}

@Composable
fun renderFormTitle(formType: FormType) {
    // This uses the same grouping of types as renderFormContent, so a form's header and its
    // buttons always come from the same branch.
    when (formType) {
        is FormTypeNone, is FormTypeIdle -> {
            renderPlaceholder()
        }
        is FormTypePickup, is FormTypeReady -> {
            renderFormSubtitle(formType)
        }
    }
}

@Composable
fun renderFormButton(formType: FormType, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    V1_2.f(Modifier.fillMaxWidth(), 1, DesignSystem.colorValue(DesignSystem.LocalColors.current.divider))

    // Only FormTypeNone gets its own label; FormTypeIdle falls to the else branch and uses
    // formButtonText.
    val buttonText = if (formType is FormTypeNone) {
        AppStrings.current().noneFormButtonText()
    } else {
        AppStrings.current().formButtonText()
    }

    // The button's padding is contentPadding on all sides. For a none form the click runs
    // onPrimaryClick, and for an idle form it runs onSecondaryClick.
    CommerceButton(
        buttonSize = ButtonSize.LargeDefault,
        label = buttonText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(DesignSystem.LocalSpacing.current.contentPadding),
        onClick = { if (formType is FormTypeNone) onPrimaryClick() else onSecondaryClick() }
    )
}

@Composable
fun renderPlaceholder() {
    AppText(
        text = AppStrings.current().placeholderTitle(),
        style = ProducerHelpers.currentLocalTextStyle().heading.copy(
            color = ProducerHelpers.currentLocalColors().primaryText
        )
    )
    // The gap below the title is the sum of two density values; for example, 16.dp section spacing
    // plus 8.dp item spacing gives 24.dp before the first field.
    renderVerticalSpacer(ProducerHelpers.currentLocalDensity().sectionSpacing + ProducerHelpers.currentLocalDensity().itemSpacing)
}

@Composable
fun renderFormActions(formType: FormType, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    V1_2.f(Modifier.fillMaxWidth(), 1, DesignSystem.colorValue(ProducerHelpers.currentLocalColors().divider))

    // The button itself is padded only horizontally, so the vertical gap comes from this spacer
    // and its match below the button.
    Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().contentPadding))

    // Both branches have the same size, label and modifier; only onClick differs. A ready form
    // runs onPrimaryClick, which is the component's onTertiaryClick, and a pickup form runs
    // onSecondaryClick, which is onQuaternaryClick.
    if (formType is FormTypeReady) {
        CommerceButton(
            buttonSize = ButtonSize.LargeDefault,
            label = AppStrings.current().formButtonText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding),
            onClick = onPrimaryClick
        )
    } else {
        CommerceButton(
            buttonSize = ButtonSize.LargeDefault,
            label = AppStrings.current().formButtonText(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding),
            onClick = onSecondaryClick
        )
    }

    Spacer(Modifier.height(ProducerHelpers.currentLocalDensity().contentPadding))
}

@Composable
fun renderFormSubtitle(formType: FormType) {
    // This function is only reached for pickup and ready forms, so the else branch stands for
    // FormTypePickup.
    val subtitle = if (formType is FormTypeReady) {
        AppStrings.current().readyFormSubtitle()
    } else {
        AppStrings.current().pickupFormSubtitle()
    }
    AppText(
        text = subtitle,
        style = ProducerHelpers.currentLocalTextStyle().heading.copy(
            color = ProducerHelpers.currentLocalColors().primaryText
        )
    )
    renderVerticalSpacer(ProducerHelpers.currentLocalDensity().sectionSpacing + ProducerHelpers.currentLocalDensity().itemSpacing)
}

@Composable
fun renderFormBody(modifier: Modifier, state: CheckoutComponent2, formType: FormType) {
    // Every emission from contactDetailsFlow triggers a recomposition, and the fields below read
    // formState.value on each pass.
    val formState = state.contactDetailsFlow.collectAsState()

    // The caller's modifier goes to the inner scroll column, not to this outer one.
    Column(Modifier) {
        // Scrollable fields take the remaining height; the buttons stay below them.
        Column(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding)
                .verticalScroll(rememberScrollState())
        ) {
            renderFormTitle(formType)

            // The typed text goes to the component's handler, and the field displays only what
            // comes back through the flow. If the handler rejects or changes the input, the field
            // shows the result.
            CommerceTextField(
                value = formState.value.firstName,
                onValueChange = { state.onFirstNameChange(it) },
                label = AppStrings.current().firstNameLabel(),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.lastName,
                onValueChange = { state.onLastNameChange(it) },
                label = AppStrings.current().lastNameLabel(),
                modifier = Modifier.padding().fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.email,
                onValueChange = { state.onEmailChange(it) },
                label = AppStrings.current().emailLabel(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()
            CommerceTextField(
                value = formState.value.phone,
                onValueChange = { state.onPhoneChange(it) },
                label = AppStrings.current().phoneLabel(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                modifier = Modifier.fillMaxWidth()
            )
            renderVerticalSpacer()

            Column(Modifier) {
                // Unlike the text fields, the checkbox sends a whole new snapshot: it copies
                // formState.value as it stands at click time with isChecked replaced, and passes
                // that to updateContactDetails.
                LabeledCheckbox(
                    Modifier,
                    AppStrings.current().checkboxLabel(),
                    formState.value.isChecked,
                    16.dp,
                    onCheckedChange = { checked ->
                        state.updateContactDetails(formState.value.copy(isChecked = checked))
                    }
                )
                LinkText(
                    text = AppStrings.current().checkboxNote(),
                    modifier = Modifier.padding(horizontal = ProducerHelpers.currentLocalDensity().contentPadding),
                    style = ProducerHelpers.currentLocalTextStyle().caption.copy(
                        color = ProducerHelpers.currentLocalColors().secondaryText
                    ),
                    textAlign = TextAlign.Justify,
                    onLinkClick = {}
                )
            }
            renderVerticalSpacer()
        }

        // Placed after the weighted column, the buttons keep their place below the fields however
        // far those are scrolled. Each lambda defers to the matching handler on the component.
        renderFormContent(
            formType,
            { state.onPrimaryClick() },
            { state.onSecondaryClick() },
            { state.onTertiaryClick() },
            { state.onQuaternaryClick() }
        )
    }
}

/**
 * The default height, sectionSpacing, is read from DesignSystem.LocalSpacing at each call site.
 * The headers pass a larger sum instead.
 */
@Composable
fun renderVerticalSpacer(height: Dp = DesignSystem.LocalSpacing.current.sectionSpacing) {
    Spacer(Modifier.height(height))
}
