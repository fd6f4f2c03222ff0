/*
 * Compose helpers for a browser-style toolbar, plus a parser for a Datadog RUM long-task record.
 * NavigationToolbar watches a scroll value and shrinks itself to zero height while that value
 * grows. It lays out back, forward and share icon buttons. The two arrow buttons get their icon
 * tint from resolveColor, so a disabled button shows the design system's disabled color.
 * ShareButton hands the current Context to the caller's handler. parseLongTask reads one "count"
 * field and rethrows Gson access failures as JsonParseException.
 */
package app.util

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme.DesignSystem
import app.theme.toColor
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent.LongTask

/**
 * A missing "count" key makes get return null, so asLong throws NullPointerException. A
 * non-numeric string throws NumberFormatException. These and IllegalStateException are rewrapped
 * with the cause kept.
 */
fun parseLongTask(json: JsonObject): LongTask {
    try {
        return LongTask(
            count = json.get("count").asLong
        )
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTask", e)
    }
}

@Composable
fun ButtonUpdate(onClick: () -> Unit, enabled: Boolean) {
    IconButton(
        onClick = onClick,
        enabled = enabled
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            tint = resolveColor(enabled)
        )
    }
}

@Composable
fun SecondaryButton(onClick: () -> Unit, enabled: Boolean) {
    IconButton(
        onClick = onClick,
        enabled = enabled
    ) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = null,
            tint = resolveColor(enabled)
        )
    }
}

@Composable
fun ShareButton(onClick: (Context) -> Unit) {

    // The context is read during composition because LocalContext.current is only readable inside
    // a composable, not inside the click lambda.
    val context = LocalContext.current

    IconButton(
        onClick = {
            onClick(context)
        }
    ) {
        Icon(
            imageVector = Icons.Filled.Share,
            contentDescription = null
        )
    }

}

@Composable
fun resolveColor(enabled: Boolean): Color {
    // For example, enabled = false gives DesignSystem.colors.disabledColor converted through
    // toColor.
    return when {
        enabled -> {
            val enabledColor = DesignSystem.colors.enabledColor
            enabledColor.toColor()
        }
        else -> {
            val disabledColor = DesignSystem.colors.disabledColor
            disabledColor.toColor()
        }
    }
}

/**
 * Browser-style toolbar with back, forward and share buttons; collapses while content scrolls down.
 */
@Composable
fun NavigationToolbar(
    scrollProvider: () -> Int,
    onBackButtonBtnClick: () -> Unit,
    canGoBack: Boolean,
    onBackForwardBtnClick: () -> Unit,
    canGoForward: Boolean,
    onShareBtnClick: (Context) -> Unit
) {

    var visible by remember { mutableStateOf(true) }

    LaunchedEffect(Unit) {
        // The baseline starts at 0, so a first reading of 0 keeps the bar shown, while any larger
        // first reading hides it at once.
        var previousScroll = 0
        // Going from 0 to 120 hides the bar because 120 > 0; going from 120 to 80 shows it again.
        // snapshotFlow skips equal consecutive values.
        snapshotFlow { scrollProvider() }.collect { scroll ->
            visible = scroll <= previousScroll
            previousScroll = scroll
        }
    }

    // Toggling between 44.dp and 0.dp is the only way the bar hides; its buttons are never removed
    // from composition.
    val toolbarHeight = if (visible) 44.dp else 0.dp

    val backgroundColor = DesignSystem.colors.backgroundColor.toColor()

    // animateContentSize comes before height, so the jump between the two heights is animated.
    Column(
        Modifier
            .animateContentSize()
            .height(toolbarHeight)
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back and forward are nested as one group, so SpaceEvenly spreads two items: that
            // pair and the share button.
            Column {
                Row {
                    ButtonUpdate(onBackButtonBtnClick, canGoBack)
                    SecondaryButton(onBackForwardBtnClick, canGoForward)
                }
            }
            ShareButton(onShareBtnClick)
        }
    }

}
