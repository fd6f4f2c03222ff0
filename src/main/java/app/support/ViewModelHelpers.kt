/*
 * Shows a modal bottom sheet over a component's screen and builds a Jj.h from view-model inputs.
 * ContentScreen starts the sheet half expanded. It places AccountTerminatedComponentContent inside
 * with a consent handler made from the context. It hands the same sheet state to the component's
 * screen content, then asks the sheet to show once composed.
 */
package app.support

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import Ca.SheetComponent
import app.theme.LocalCustomColors
import app.theme.LocalCustomDimens
import app.theme.ammpColorValue
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ContentScreen(component: SheetComponent) {
    val context = LocalContext.current
    val consentHandler = com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2(context, 5)

    val scope = rememberCoroutineScope()

    // With skipHalfExpanded false, the half-expanded value stays available as the starting state.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.HalfExpanded, skipHalfExpanded = false)

    // Only the top corners are rounded, both with the theme's corner radius.
    val sheetShape = RoundedCornerShape(
        topStart = LocalCustomDimens.current.cornerRadius, topEnd = LocalCustomDimens.current.cornerRadius
    )

    ModalBottomSheetLayout(
        sheetContent = {
            AccountTerminatedComponentContent(
                component = component, authenticatedConsentManager = consentHandler
            )
        },
        sheetState = sheetState,
        sheetShape = sheetShape,
        sheetBackgroundColor = ammpColorValue(LocalCustomColors.current.sheetBackground),
        content = {
            component.screenContent(sheetState)
        })

    // The show request is launched once, on the first composition.
    LaunchedEffect(Unit) {
        // show() suspends while the sheet animates, and leaving the composition cancels it.
        sheetState.show()
    }
}

/**
 * The arguments reach Jj.h in a different order from the parameters: class, owner, extras, then
 * factory.
 */
internal fun createViewModel(
    scope: Zf.j_2,
    viewModelClass: KClass<*>,
    owner: () -> Any?,
    factory: () -> Any,
    extras: () -> Any?
): Jj.h = Jj.h(viewModelClass, owner, extras, factory)
