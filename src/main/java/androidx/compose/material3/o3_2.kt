package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material 3's text under the coded name the screens call: [b] takes Text's seventeen arguments in their
 * order (as Text had them before its auto size), then the composer, the two `$changed` words and the `$default` mask; each argument whose mask bit is
 * set keeps the library's default (the style: the local text style).
 */
object o3_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text = text,
                modifier = if (isDefault(default, 1)) Modifier else modifier ?: Modifier,
                color = colorOf(if (isDefault(default, 2)) null else color),
                fontSize = textUnitOf(if (isDefault(default, 3)) null else fontSize),
                fontStyle = if (isDefault(default, 4)) null else fontStyle as? FontStyle ?: (fontStyle as? Int)?.let { FontStyle(it) },
                fontWeight = if (isDefault(default, 5)) null else fontWeight,
                fontFamily = if (isDefault(default, 6)) null else fontFamily,
                letterSpacing = textUnitOf(if (isDefault(default, 7)) null else letterSpacing),
                textDecoration = if (isDefault(default, 8)) null else textDecoration,
                textAlign = if (isDefault(default, 9)) null else textAlign as? TextAlign ?: (textAlign as? Int)?.let { TextAlign(it) },
                lineHeight = textUnitOf(if (isDefault(default, 10)) null else lineHeight),
                overflow = if (isDefault(default, 11)) TextOverflow.Clip else overflow as? TextOverflow ?: TextOverflow((overflow as Number).toInt()),
                softWrap = if (isDefault(default, 12)) true else softWrap,
                maxLines = if (isDefault(default, 13)) Int.MAX_VALUE else maxLines,
                minLines = if (isDefault(default, 14)) 1 else minLines,
                onTextLayout = if (isDefault(default, 15)) null else onTextLayout,
                style = if (isDefault(default, 16) || style == null) LocalTextStyle.current else style,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
