/*
 * Renders a small HTML subset as styled Compose text and packs key–value pairs into an Android
 * Bundle. renderHtmlText normalises line breaks and parses the markup into segments with bold,
 * italic and underline annotations. It turns those into an annotated string and draws it with the
 * typography's coloured style, upper-cased if the typography asks for it. The second
 * renderHtmlText overload forwards to the first with default alignment and overflow. toBundle
 * picks the typed Bundle setter for each value by its runtime type.
 */
package app.support

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.withStyle
import app.color.TypographyStyle
import app.component.base.AnnotationStyle
import app.component.base.AnnotatedString as TextSegment
import app.html.HtmlParser
import app.html.decodeEntity
import app.theme.toColoredTextStyle
import java.io.Serializable

@Composable
fun renderHtmlText(text: String, modifier: Modifier = Modifier, ammpTypography: TypographyStyle, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip) {
    // Parsing is remembered per text value, so it reruns only when text changes; a new typography
    // or modifier reuses the same segments.
    val segments =
        remember(
            text,
        ) {
            // Preprocess: handle both <br> and <br/> variations
            val cleanedText =
                text
                    .replace(Regex("""\r?\n|\r"""), "") // Remove all types of newlines first
            // The pattern is case-insensitive and allows spaces and an optional slash, so <br>,
            // <BR/> and <br /> each yield exactly one newline.
            val processedHtml =
                cleanedText
                    .replace(Regex("""<br\s*/?>""", RegexOption.IGNORE_CASE), "\n") // Then replace br tags with single newline

            // Each parsed node's text is entity-decoded before it becomes a segment carrying that
            // node's annotations.
            val parser = HtmlParser(processedHtml) { it.decodeEntity() }
            parser.parse().map { node ->
                val decodedText = node.string.decodeEntity()
                TextSegment(decodedText, node.annotations)
            }
        }

    val annotatedString =
        buildAnnotatedString {
            // Each segment gets its own span. An absent annotation leaves that field null, so the
            // Text style's weight, style or decoration applies there instead.
            segments.forEach { segment ->
                val style =
                    SpanStyle(
                        fontWeight = if (segment.annotations.contains(AnnotationStyle.BOLD)) FontWeight.Bold else null,
                        fontStyle = if (segment.annotations.contains(AnnotationStyle.ITALIC)) FontStyle.Italic else null,
                        textDecoration = if (segment.annotations.contains(AnnotationStyle.UNDERLINE)) TextDecoration.Underline else null,
                    )
                withStyle(style) {
                    append(segment.string)
                }
            }
        }

    // Upper-casing is applied after the spans are built, so the bold, italic and underline ranges
    // stay on the same characters.
    Text(
        text = if (ammpTypography.allUppercase) annotatedString.toUpperCase() else annotatedString,
        modifier = modifier,
        style = ammpTypography.toColoredTextStyle(),
        maxLines = maxLines,
        overflow = overflow,
        textAlign = textAlign,
    )
}

/**
 * The Bundle is sized to the pair count; a repeated key keeps the last value written.
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle =
    Bundle(pairs.size).apply {
        // Branches are tried in order, so a value matching several types takes the first. Arrays
        // are handled before the Serializable branch, which Java arrays would also match.
        pairs.forEach { (k, v) ->
            when (v) {
                // A null value is stored as a null string, so the key still exists in the Bundle.
                null -> putString(k, null)
                is Boolean -> putBoolean(k, v)
                is Byte -> putByte(k, v)
                is Char -> putChar(k, v)
                is Double -> putDouble(k, v)
                is Float -> putFloat(k, v)
                is Int -> putInt(k, v)
                is Long -> putLong(k, v)
                is Short -> putShort(k, v)
                is Bundle -> putBundle(k, v)
                is CharSequence -> putCharSequence(k, v)
                is Parcelable -> putParcelable(k, v)
                is BooleanArray -> putBooleanArray(k, v)
                is ByteArray -> putByteArray(k, v)
                is CharArray -> putCharArray(k, v)
                is DoubleArray -> putDoubleArray(k, v)
                is FloatArray -> putFloatArray(k, v)
                is IntArray -> putIntArray(k, v)
                is LongArray -> putLongArray(k, v)
                is ShortArray -> putShortArray(k, v)

                is Array<*> -> {
                    // The array's declared component type decides the branch, not its elements.
                    // For example, arrayOf("a") goes to putStringArray, while arrayOf<Any>("a")
                    // has component type Object and ends in the exception.
                    val componentType = v::class.java.componentType!!

                    @Suppress("UNCHECKED_CAST")
                    when {
                        Parcelable::class.java.isAssignableFrom(componentType) -> {
                            putParcelableArray(k, v as Array<Parcelable>)
                        }
                        // String is tested before CharSequence, so string arrays use the
                        // string-array setter.
                        String::class.java.isAssignableFrom(componentType) -> {
                            putStringArray(k, v as Array<String>)
                        }
                        CharSequence::class.java.isAssignableFrom(componentType) -> {
                            putCharSequenceArray(k, v as Array<CharSequence>)
                        }
                        // Any other serializable component type stores the whole array as a single
                        // Serializable.
                        Serializable::class.java.isAssignableFrom(componentType) -> {
                            putSerializable(k, v as Serializable)
                        }
                        else -> throw IllegalArgumentException("Illegal value array type ${componentType.canonicalName} for key \"$k\"")
                    }
                }
                is Serializable -> putSerializable(k, v)
                is IBinder -> putBinder(k, v)
                is Size -> putSize(k, v)
                is SizeF -> putSizeF(k, v)
                else -> throw IllegalArgumentException("Illegal value type ${v::class.java.canonicalName} for key \"$k\"")
            }
        }
    }

/**
 * The HTML text as the large price card's price form calls it (app/birthday/CardComposables): its text as `input`, its style as
 * `textStyle`. No caller shows what its `tag` does; the text is drawn the same for each.
 */
@Composable
fun renderHtmlText(input: String, modifier: Modifier = Modifier, textStyle: TypographyStyle, tag: Int, maxLines: Int = Int.MAX_VALUE) =
    renderHtmlText(input, modifier, textStyle, maxLines = maxLines)
