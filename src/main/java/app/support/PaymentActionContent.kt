package app.support

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checkout2.ScreenComponentDelegate
import app.permission.LocationPermissionDisplayedAction
import app.strings.AppStrings
import kotlinx.coroutines.launch

/** The first start's location screen: its texts and its button (the screen is kept as shown, and the tabs follow). */
@Composable
fun PaymentActionContent(component: ScreenComponentDelegate, modifier: Modifier? = null) {
    val strings = AppStrings.current
    EducationScreen(
        modifier, strings.enableLocationServices(), strings.locationPermissionMessage(),
        listOf(strings.actionLabel() to { component.scope.launch { LocationPermissionDisplayedAction(component)() }; Unit }),
    )
}
