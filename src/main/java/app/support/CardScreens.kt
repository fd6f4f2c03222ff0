/*
 * Builds three composable screen pieces: two Scaffold screens whose top bar and body come from a
 * component passed in, and a full-width label row with a time icon. The form screen observes the
 * component's formState and passes it twice to ScreenContent2, once directly and once through a
 * remembered derived state. The sign-in screen observes the component's state and passes an
 * Android context and a BiometricAvailability built from it. Both scaffolds take their background
 * from the local text colors' backgroundBase through DesignSystem.ammpColorValue.
 */
package app.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.dorsazo.bbw.R
import app.strings.AppStrings
import address.form.CardLambda
import app.basket.ui.ScreenContent2
import app.checkout2.AccountComponent
import app.component.base.LocalizedString
import serialization.lazy.LazySerializable
import app.theme.DesignSystem
import app.ui5.AccountSectionComposable
import app.ui3.BiometricAvailability
import app.util.observeAsState
import signin.SignInRootComponent

object CardScreens {

    @Composable
    fun showScrollableForm(account: AccountComponent, formType: LazySerializable, modifier: Modifier = Modifier) {
        val formState by account.formState.observeAsState()
        // The derived state is created once and re-reads the observed formState, so
        // screenState.value and formState hold the same value whenever ScreenContent2 runs.
        val screenState = remember { derivedStateOf { formState } }

        // The scroll position survives recomposition because rememberScrollState keeps one
        // ScrollState, which is handed to ScreenContent2.
        val scrollState = rememberScrollState()

        val colors = DesignSystem.textColorsLocal.current
        val containerColor = DesignSystem.ammpColorValue(colors.backgroundBase)

        Scaffold(topBar = {
            CardLambda(account)
        }, containerColor = containerColor) {
            // Arguments in order: caller modifier, the component, the scroll state, the form type,
            // the derived value and the directly observed value.
            ScreenContent2(modifier,
                account,
                scrollState,
                formType,
                screenState.value,
                formState)
        }
    }

    @Composable
    fun showLabelRow(label: LocalizedString) {
        // The row spans the full width on the secondary background and is padded on all sides by
        // spacing2.
        Row(modifier = Modifier
            .fillMaxWidth()
            .background(DesignSystem.ammpColorValue(AppTheme.colors.backgroundSecondary))
            .padding(AppTheme.spacing.spacing2)) {
            // The icon is described by a localized string from AppStrings and tinted with the
            // default icon color.
            Icon(
                painter = IconResource.get(R.drawable.vector_time_24),
                contentDescription = AppStrings.strings().timeIconDescription(),
                tint = DesignSystem.ammpColorValue(AppTheme.colors.iconDefault)
            )
            // The LocalizedString is turned into display text through AppStrings before it is
            // drawn.
            val textValue = AppStrings.resolve(label)
            val textModifier = Modifier.padding(start = AppTheme.spacing.spacing1)
            // The body style is copied with the default text color, and underline is explicitly
            // turned off.
            val textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textDefault, underline = false)
            ComposeHelperText(textValue, textModifier, textStyle, onTextLayout = {})
        }
        // The spacer is emitted after the Row, not inside it, so the spacing3 gap lands wherever
        // the caller's layout places the next sibling.
        Spacer(modifier = Modifier.height(AppTheme.spacing.spacing3))
    }

    @Composable
    fun showContextContent(account: SignInRootComponent, modifier: Modifier = Modifier) {
        // Reading through the delegate recomposes this screen whenever the component's state
        // changes.
        val screenState by account.state.observeAsState()
        val context = LocalContext.current
        // The detector is not wrapped in remember, so a new BiometricAvailability is built on
        // every recomposition.
        val detector = BiometricAvailability(context)
        val colors = DesignSystem.textColorsLocal.current
        val containerColor = DesignSystem.ammpColorValue(colors.backgroundBase)

        Scaffold(topBar = {
            AccountSectionComposable(account)
        }, containerColor = containerColor) {
            // ScreenContent2 receives the caller modifier, the component, the current state, the
            // context and the detector.
            ScreenContent2(modifier,
                account,
                screenState,
                context,
                detector)
        }
    }

}
