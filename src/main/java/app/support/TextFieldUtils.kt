/*
 * Provides a card-framed text field and helpers that build ClassId values. BorderedTextField wraps
 * CardTextFieldContent in a Material3 Card whose shape, container colour and elevation come from
 * its parameters. Each ClassId helper pairs a package from FqNames with a name made by
 * Fetch.identifier, and invertMap swaps a map's keys and values.
 */
package app.support

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.DesignSystem
import app.text.TextState
import app.birthday.CardTextFieldContent
import names.ClassId
import names.Fetch
import names.FqNames

/**
 * Only the container colour is overridden; the other card colours keep their CardDefaults values.
 * Arguments reach CardTextFieldContent by position, with trailingIcon placed before icon, so any
 * change to that function's parameter order must be mirrored here.
 */
@Composable
fun BorderedTextField(
    str: TextState,
    onValueChange: (String) -> Unit,
    mainLibraryPackage: String,
    secret: Boolean = true,
    reverseLayout: Boolean,
    messageId: Shape,
    containerColor: Color,
    blocksAndState: Dp,
    string: KeyboardOptions,
    errorMessage: KeyboardActions,
    icon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    navOptions: Modifier,
) {
    // Without elevation the field is outlined with the danger border colour instead.
    val borderModifier = if (blocksAndState == 0.dp) {
        // The border is 1dp wide and uses the field's own shape, so it follows the card outline.
        val stroke = BorderStroke(1.dp, DesignSystem.spacingDp1(DesignSystem.getTextColorsLocal1().getBorderDangerDefault()))
        Modifier.border(stroke.width, stroke.brush, messageId)
    } else {
        Modifier
    }
    val colors = CardDefaults.cardColors()
    Card(
        modifier = navOptions.then(borderModifier),
        shape = messageId,
        colors = colors.copy(containerColor, colors.contentColor, colors.disabledContainerColor, colors.disabledContentColor),
        elevation = CardDefaults.cardElevation(blocksAndState),
    ) {
        CardTextFieldContent(
            secret,
            reverseLayout,
            str,
            onValueChange,
            string,
            errorMessage,
            trailingIcon,
            icon,
            containerColor,
            mainLibraryPackage
        )
    }
}

fun topLevelClassId(name: String): ClassId {
    return ClassId(FqNames.ROOT, Fetch.identifier(name))
}

fun internalClassId(name: String) = ClassId(
    FqNames.INTERNAL,
    Fetch.identifier(name)
)

/**
 * Iterates in insertion order, so when values repeat, the last key wins: {a=1, b=1} becomes {1=b}.
 */
fun invertMap(input: LinkedHashMap<*, *>) : Map<Any?, Any?> {
    return input.entries.associate { (key, value) -> value to key }
}

/**
 * The package comes from NESTED, and the name is the given identifier with NESTED's short class
 * name appended.
 */
fun createNestedClassId(name: Fetch) = ClassId(
    FqNames.NESTED.packageFqName,
    Fetch.identifier(name.asString() + FqNames.NESTED.shortClassName().asString())
)

fun builtInClassId(name: String) = ClassId(
    FqNames.BUILT_INS,
    Fetch.identifier(name)
)

/**
 * Uses only the short name of the given ClassId and drops its package. A short name of Int yields
 * a ROOT-level UInt.
 */
fun unsignedClassId(name: ClassId) = ClassId(
    FqNames.ROOT,
    Fetch.identifier("U" + name.shortClassName().asString())
)
