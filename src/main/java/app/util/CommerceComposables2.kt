/*
 * Holds a composable that shows a legal confirmation screen wired to a ScreenComponentDelegate,
 * and a function that merges the schemas of several types into one.
 */
package app.util

import androidx.compose.runtime.Composable
import app.checkout2.ScreenComponentDelegate
import contract.ResultContract
import legal.showLegalScreen
import schema.Schema
import schema.SchemaConstants
import schema.UnionSchema
import schema.WrappedSchema
import shop.DelegatingComponent
import app.strings.AppStrings
import types.TypeInfo

@Composable
fun ComposeSection(providerComponent: ScreenComponentDelegate) {
    // Results from this launcher go back to providerComponent.onResult, and the confirm button
    // hands the same launcher to onConfirm, so the provider both starts the request and receives
    // its answer.
    val launcher = rememberResultLauncher(ResultContract(1)) { result ->
        providerComponent.onResult(result)
    }
    showLegalScreen(
        title = AppStrings.current().primaryText(),
        iconId = 2131231010,
        subtitle = AppStrings.current().primaryText(),
        description = AppStrings.current().primaryText(),
        buttonText = AppStrings.current().confirmText(),
        secondaryButtonText = AppStrings.current().dismissText(),
        onButtonClick = { providerComponent.onConfirm(launcher) },
        delegatingComponent = providerComponent.content as DelegatingComponent
    )
}

fun combineTypes(message: String, types: Collection<TypeInfo>): Schema {
    // Example: three types whose schemas leave two after filterValid give a UnionSchema over both,
    // named by message and wrapped in WrappedSchema; a single survivor is returned unwrapped, and
    // none gives EMPTY.
    val validTypes = types.map { it.schema() }.filterValid()
    val unionType = when {
        validTypes.isEmpty() -> SchemaConstants.EMPTY
        validTypes.size == 1 -> validTypes[0]
        else -> UnionSchema(message, validTypes.toTypedArray())
    }
    return when {
        validTypes.size > 1 -> WrappedSchema(unionType)
        else -> unionType
    }
}
