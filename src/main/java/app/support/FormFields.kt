/*
 * Turns org.json trees into plain Kotlin maps and lists, and draws Compose form pieces: a labeled
 * single-line text field with validation feedback, an icon-plus-message row, plain error text and
 * a status label. The JSON helpers recurse through unwrapJson, which hands each nested object or
 * array back to the matching converter, so the whole tree is copied into HashMap and ArrayList
 * values. LabeledTextField keeps its own focus state. When it is given a Failure or Success
 * validation, it hands the message row to IconMessage. The last function maps two stored session
 * values to an AuthState.
 */
package app.support

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.auth.model.AuthState
import app.auth.model.Authenticated
import app.auth.model.Unauthenticated
import com.dorsazo.bbw.R
import app.color.ThemeMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.session3.AuthSessionStore
import strings.localizedString
import strings.localizedStrings
import app.theme.LocalBorders
import app.theme.LocalColors
import app.theme.LocalTypography
import app.theme.toColor
import app.theme.toTextStyle
import app.component.base.Failure
import app.component.base.Success
import app.component.base.ErrorMessage as ValidationState

object FormFields {
    /**
     * Returns true for null or for an object with no keys; an object holding only JSONObject.NULL
     * values still counts as non-empty, because length counts keys.
     */
    fun isJsonEmpty(obj: JSONObject?): Boolean =
        obj == null || obj.length() == 0

    /**
     * Returns null for a null input, otherwise a new map with every key of obj. Nested objects and
     * arrays become maps and lists through unwrapJson. JSONObject.NULL values are stored as Kotlin
     * null under their key, so containsKey stays true for them.
     */
    @Throws(JSONException::class)
    fun jsonObjectToMap(obj: JSONObject?): HashMap<String, Any?>? {
        if (obj == null) return null
        val map = HashMap<String, Any?>()
        obj.keys().forEach { key ->
            map[key] = unwrapJson(obj.get(key))
        }
        return map
    }

    /**
     * Walks the array by index, so the result keeps the same order and length. JSONObject.NULL
     * elements become null entries instead of being dropped, e.g. [1, null, {"a":2}] becomes [1,
     * null, {a=2}].
     */
    @Throws(JSONException::class)
    fun jsonArrayToList(array: JSONArray?): ArrayList<Any?>? {
        if (array == null) return null
        val list = ArrayList<Any?>()
        for (i in 0 until array.length()) {
            list.add(unwrapJson(array.get(i)))
        }
        return list
    }

    /**
     * Dispatch point of the mutual recursion with the two converters; recursion depth follows the
     * nesting depth of the JSON. Strings, numbers and booleans pass through unchanged.
     */
    @Throws(JSONException::class)
    fun unwrapJson(value: Any?): Any? = when (value) {
        // Both Kotlin null and the JSONObject.NULL sentinel collapse to null, so results from
        // these converters never contain the sentinel.
        null, JSONObject.NULL -> null
        is JSONObject -> jsonObjectToMap(value)
        is JSONArray -> jsonArrayToList(value)
        else -> value
    }

    /**
     * Stacks a label row, a bordered input and optional validation and bottom content in a column.
     * The modifier parameter is applied to the text field itself, not to the outer column, which
     * always fills the width.
     */
    @Composable
    fun LabeledTextField(
        text: String,
        onValueChange: (String) -> Unit,
        label: String,
        showLabelSuffix: Boolean = false,
        placeholder: String = "",
        validation: ValidationState? = null,
        enabled: Boolean = true,
        editable: Boolean = true,
        isPassword: Boolean = false,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
        type: ThemeMode = ThemeMode.DARK,
        trailingIcon: (@Composable () -> Unit)? = null,
        bottomContent: (@Composable () -> Unit)? = null,
        modifier: Modifier = Modifier,
    ) {
        // Local UI state fed by onFocusChanged below; it only affects the border when validation
        // is neither Failure nor Success.
        var isFocused by remember { mutableStateOf(false) }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(appSpacing().medium, Alignment.Top),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(appSpacing().small, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val labelStyle = appTypography().label.toTextStyle()
                // Disabled wins over theme. When enabled, DARK uses textPrimary and any other
                // ThemeMode uses textInverse.
                val labelColor = if (enabled) {
                    if (type == ThemeMode.DARK) appColors().textPrimary else appColors().textInverse
                } else {
                    appColors().textInactive
                }
                Text(text = label, color = labelColor.toColor(), style = labelStyle)
                // The suffix text comes from localizedStrings and follows the same enabled/theme
                // rule as the label, except that DARK uses textSecondary.
                if (showLabelSuffix) {
                    val suffix = localizedStrings().labelSuffix()
                    val suffixStyle = appTypography().caption.toTextStyle()
                    val suffixColor = if (enabled) {
                        if (type == ThemeMode.DARK) appColors().textSecondary else appColors().textInverse
                    } else {
                        appColors().textInactive
                    }
                    Text(text = suffix, color = suffixColor.toColor(), style = suffixStyle)
                }
            }
            // A field that is enabled but not editable gets the same disabled color as a disabled
            // one.
            val fieldColor = if (enabled && editable) appColors().textPrimary else appColors().textDisabled
            val fieldStyle = appTypography().input.copy(color = fieldColor).toTextStyle()
            // Validation state takes precedence over focus for the border
            val fieldBorder = when (validation) {
                is Failure -> LocalBorders.current.failure
                is Success -> LocalBorders.current.success
                else -> if (isFocused) LocalBorders.current.focused else LocalBorders.current.unfocused
            }
            // enabled is passed as enabled && editable, so editable = false also blocks input on
            // the field.
            BasicTextField(
                value = text,
                onValueChange = onValueChange,
                modifier = modifier
                    .height(appSpacing().fieldHeight)
                    .fillMaxWidth()
                    .border(fieldBorder.width, fieldBorder.brush, RectangleShape)
                    .onFocusChanged { isFocused = it.isFocused },
                enabled = enabled && editable,
                textStyle = fieldStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
                visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Placeholder and inner text share this box. The inner field is drawn
                        // after the placeholder, so it sits on top, and weight(1f) leaves room for
                        // the trailing icon.
                        Box(modifier = Modifier.weight(1f)) {
                            // The placeholder appears only while text is empty, e.g. "" shows it
                            // and "a" hides it; it uses the default Text style, not fieldStyle.
                            if (text.isEmpty()) {
                                Text(text = placeholder)
                            }
                            innerTextField()
                        }
                        // The trailing icon is hidden for password fields and whenever the field
                        // cannot be edited.
                        if (enabled && editable && !isPassword) {
                            trailingIcon?.invoke()
                        }
                    }
                },
            )
            // Only Failure and Success render a message row, and validation.message goes through
            // localizedString. Any other ErrorMessage value, or null, shows nothing.
            when (validation) {
                is Failure -> IconMessage(
                    message = localizedString(validation.message),
                    iconRes = 2131230869,
                    assetAccessibilityLabel = localizedStrings().failureIconLabel(),
                    isPositive = false,
                    type = type,
                )
                is Success -> IconMessage(
                    message = localizedString(validation.message),
                    iconRes = 2131230847,
                    assetAccessibilityLabel = localizedStrings().successIconLabel(),
                    isPositive = true,
                    type = type,
                )
                else -> {}
            }
            // Drawn last, below any validation message.
            bottomContent?.invoke()
        }
    }

    /**
     * Icon and message share one tint, so they match. iconRes is loaded with
     * ImageVector.vectorResource, so it must name a vector drawable.
     */
    @Composable
    fun IconMessage(
        message: String,
        iconRes: Int,
        assetAccessibilityLabel: String,
        isPositive: Boolean,
        type: ThemeMode,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(appSpacing().small, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Four-way pick: positive or negative, each with a DARK variant and a variant for any
            // other ThemeMode.
            val tintToken = if (isPositive) {
                if (type == ThemeMode.DARK) appColors().positiveDark else appColors().positive
            } else {
                if (type == ThemeMode.DARK) appColors().negativeDark else appColors().negative
            }
            val tint = tintToken.toColor()
            Icon(
                imageVector = ImageVector.vectorResource(iconRes),
                contentDescription = assetAccessibilityLabel,
                tint = tint,
            )
            Text(text = message, color = tint, style = appTypography().body.toTextStyle())
        }
    }

    @JvmStatic
    @Composable
    fun ErrorText(message: String) {
        val style = LocalTypography.current.body.toTextStyle()
        Text(text = message, color = LocalColors.current.textSecondary.toColor(), style = style)
    }

    /**
     * icon = true shows ic_check with accent text, and false shows asset_file with textSecondary
     * text. The content description is the same in both cases.
     */
    @Composable
    fun IconLabel(icon: Boolean, text: String, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.padding(vertical = appSpacing().small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val textColor = if (icon) appColors().accent.toColor() else appColors().textSecondary.toColor()
            Image(
                painter = painterResource(
                    if (icon) R.drawable.ic_check else R.drawable.asset_file
                ),
                contentDescription = localizedStrings().statusIconLabel(),
                modifier = Modifier.size(appSpacing().large),
            )
            Spacer(Modifier.width(appSpacing().medium))
            Text(text = text, color = textColor, style = appTypography().body.toTextStyle())
        }
    }

    /**
     * Reads two keys from storage. A String email with is_slas_access_mode true yields
     * Unauthenticated(email), and any other mode value yields Authenticated(email). When the email
     * is not a String, the result is Unauthenticated with that value, e.g. null.
     */
    fun AuthSessionStore.toSlasCredentials(): AuthState {
        val isSlasAccessMode = storage.getBoolean("is_slas_access_mode")
        return when (val email = storage.getString("slas_email")) {
            is String -> when (isSlasAccessMode) {
                true -> Unauthenticated(email)
                else -> Authenticated(email)
            }
            else -> Unauthenticated(email)
        }
    }
}
