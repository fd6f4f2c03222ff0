/*
 * Draws styled text through Material3 Text and supplies small helpers for building maps and
 * reading GraphQL JSON. ShowText uppercases the text when the typography asks for it and colours
 * it through DesignSystem. The AppText object exposes that function under several call shapes, and
 * every one of them ends in it. render rebuilds the default arguments from a bit mask and an
 * integer overflow code, then runs the text as a composable with the caller's composer.
 */
package app.support

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.color.TypographyStyle
import app.theme.DesignSystem
import app.theme.TextColors
import brush.ButtonModifier
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.exception.ApolloException

@JvmField
var textColorsLocal: TextColors? = null

/**
 * Uppercasing happens before the text reaches Text, so the transformed string is the one that gets
 * measured and clipped to maxLines.
 */
@Composable
fun ShowText(text: String, modifier: Modifier = Modifier, ammpTypography: TypographyStyle, textAlign: TextAlign? = null, maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip){
    val textTransformed = if (ammpTypography.allUppercase) text.uppercase() else text
    Text(
        text = textTransformed, modifier = modifier, style = DesignSystem.toColoredTextStyle(ammpTypography),
        textAlign = textAlign, overflow = overflow, maxLines = maxLines
    )
}

/**
 * A null map counts as empty, so callers need no separate null check.
 */
fun Map<*, *>?.isNullOrEmpty(): Boolean{
    return if(this == null)  true else this.isEmpty()
}

/**
 * Returns Nothing, so a call can end an expression. The message carries the reader's current JSON
 * path.
 */
fun throwMissingField(jsonReader: JsonReader, field: String): Nothing {
    throw ApolloException("Field '$field' is missing or null at path ${jsonReader.getPath()}", null)
}

/**
 * Nothing is stored when the key or value is null, or when the value is an empty string, map or
 * collection. Any other value replaces an existing entry under the same key.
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

/**
 * The text and GraphQL helpers that callers name through AppText. render and its other names take the
 * composer, its changed flags and the mask of parameters left at their defaults (bit 1 modifier,
 * 3 textAlign, 4 maxLines, 5 overflow), as compiled composable calls do, and draw [ShowText].
 */
object AppText {
    /**
     * missingField and missingValue behave the same way; both fail through throwMissingField.
     */
    @JvmStatic
    fun missingField(reader: JsonReader, field: String): Nothing = throwMissingField(reader, field)

    @JvmStatic
    fun missingValue(reader: JsonReader, field: String): Nothing = throwMissingField(reader, field)

    @Composable
    @JvmStatic
    fun ShowText(text: String, modifier: Modifier = Modifier, style: TypographyStyle, textAlign: TextAlign? = null,
                 maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip) =
        app.support.ShowText(text, modifier, style, textAlign, maxLines, overflow)

    /** The form the Kotlin screens call, `AppText(text, modifier, style)`; no text (the large price card's title) shows as empty. */
    @Composable
    operator fun invoke(text: String?, modifier: Modifier = Modifier, style: TypographyStyle, textAlign: TextAlign? = null,
                        maxLines: Int = Int.MAX_VALUE, overflow: TextOverflow = TextOverflow.Clip) =
        app.support.ShowText(text.orEmpty(), modifier, style, textAlign, maxLines, overflow)

    /** The same text with its style given as `textStyle` (`app.util.ClosableText`). */
    @Composable
    operator fun invoke(text: String, modifier: Modifier = Modifier, textStyle: TypographyStyle, textAlign: TextAlign? = null) =
        app.support.ShowText(text, modifier, textStyle, textAlign)

    /** The text aligned by its number, as the bag's list headers give it (`modifier_ = ButtonModifier(1)`). */
    @Composable
    operator fun invoke(text: String, style: TypographyStyle, modifier: Modifier = Modifier, modifier_: ButtonModifier) =
        app.support.ShowText(text, modifier, style, modifier_.textAlign)

    /**
     * Leaves textAlign, maxLines and overflow at ShowText's defaults.
     */
    @Composable
    @JvmStatic
    fun Label(text: String, modifier: Modifier = Modifier, style: TypographyStyle) = app.support.ShowText(text, modifier, style)

    /**
     * Each set bit in defaults picks the default in place of the passed argument: 2 for modifier,
     * 8 for textAlign, 16 for maxLines and 32 for overflow. Example: defaults 34 with overflow 2
     * draws with Modifier and TextOverflow.Clip, because the overflow bit wins over the code.
     */
    @JvmStatic
    @JvmName("render") // Java callers: a TextAlign parameter would otherwise give the method a mangled name
    fun render(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
               overflow: Int, composer: Composer, changed: Int, defaults: Int) {
        // A null modifier falls back to Modifier even when its default bit is clear.
        val content: @Composable () -> Unit = {
            app.support.ShowText(
                text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, style,
                if (defaults and 8 != 0) null else textAlign,
                if (defaults and 16 != 0) Int.MAX_VALUE else maxLines,
                when {
                    // The default bit is checked first, so it overrides any overflow code. Codes
                    // other than 2 to 5 fall through to Clip.
                    defaults and 32 != 0 -> TextOverflow.Clip
                    overflow == 2 -> TextOverflow.Ellipsis
                    overflow == 3 -> TextOverflow.Visible
                    overflow == 4 -> TextOverflow.StartEllipsis
                    overflow == 5 -> TextOverflow.MiddleEllipsis
                    else -> TextOverflow.Clip
                }
            )
        }
        // Invoking the composable lambda as a two-argument function passes the caller's composer
        // and changed flags straight through, so the text joins the caller's composition.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Text, text, show and renderText are further names for render, and each forwards every
     * argument unchanged.
     */
    @JvmStatic
    fun Text(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
             overflow: Int, composer: Composer, changed: Int, defaults: Int) =
        render(text, modifier, style, textAlign, maxLines, overflow, composer, changed, defaults)

    @JvmStatic
    fun text(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
             overflow: Int, composer: Composer, changed: Int, defaults: Int) =
        render(text, modifier, style, textAlign, maxLines, overflow, composer, changed, defaults)

    @JvmStatic
    fun show(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
             overflow: Int, composer: Composer, changed: Int, defaults: Int) =
        render(text, modifier, style, textAlign, maxLines, overflow, composer, changed, defaults)

    @JvmStatic
    fun renderText(text: String, modifier: Modifier?, style: TypographyStyle, textAlign: TextAlign?, maxLines: Int,
                   overflow: Int, composer: Composer, changed: Int, defaults: Int) =
        render(text, modifier, style, textAlign, maxLines, overflow, composer, changed, defaults)
}

/** [AppText] under the name that other screens give it (`StyledText(text, modifier, style, textAlign)`, `StyledText.render`). */
typealias StyledText = AppText
