package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.color.TypographyStyle
import app.theme.DesignSystem
import app.theme.TextColors

@JvmField
var textColorsLocal: TextColors? = null

@Composable
fun ShowText(text: String, modifier: Modifier = Modifier, ammpTypography: TypographyStyle, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip){
    // Kotlin's uppercase() is locale-invariant, so the result doesn't depend on the device locale.
    val textTransformed = if (ammpTypography.allUppercase) text.uppercase() else text
    Text(
        text = textTransformed, modifier = modifier, style = DesignSystem.toColoredTextStyle(ammpTypography),
        textAlign = textAlign, overflow = overflow, maxLines = maxLines
    )
}

/**
 * A null map counts as empty.
 */
fun Map<*, *>?.isNullOrEmpty(): Boolean{
    return if(this == null)  true else this.isEmpty()
}

fun throwMissingField(jsonReader: p6.e_2, field: String) {
    throw r6.d_2("Field '$field' is missing or null at path ${jsonReader.n()}", null)
}

/**
 * Nothing is stored for a null key or value, or for an empty string, map or collection. Other
 * values, including 0 and false, are always stored.
 */
fun putIfPresent(value: Any?, key: String?, map: HashMap<String, Any?>){
    if(key != null && value != null){
        when(value){
            is String -> if(value != "") map[key] = value
            is Map<*, *> -> if(value.isNotEmpty()) map[key] = value
            is Collection<*> -> if(value.isNotEmpty()) map[key] = value
            else -> map[key] = value
        }
    }
}
