/*
 * Draws Compose buttons whose colours, size and enabled flag come from one state value, and lazily
 * loads the shortcut helpers found through reflection. Each button composable keeps a remembered
 * interaction source and reads its pressed flag. It turns that flag and its two disable flags into
 * a state with createButtonState. The colour helpers below map that state to theme colours. The
 * two loaders fill the top-level volatile fields on first call and return the cached value
 * afterwards.
 */
package app.ui.button

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.J0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.birthday.ButtonContentLambda
import app.birthday.DisabledMode
import app.birthday.DisabledState
import app.birthday.EnabledMode
import app.birthday.LabelContentLambda
import app.color.Color2
import app.state.ButtonState
import app.support.ProducerHelpers
import app.support.StateReader
import app.theme.DesignSystem
import brush.ButtonModifier
import com.dorsazo.bbw.MainActivity
import java.net.MalformedURLException
import java.net.URL

/**
 * Cache for getSaverInstance; null means it has not been resolved yet, and once set it is returned
 * without another reflective lookup.
 */
@Volatile
@JvmField
var saverInstance: SaverInstance? = null

/**
 * Cache for loadShortcutListeners; null until the first scan of the package's activities finishes,
 * after which that list is reused.
 */
@Volatile
@JvmField
var shortcutListeners: ArrayList<Any?>? = null

@Composable
fun styledButton(
    buttonText: String,
    disabled: Boolean = false,
    modifier: ButtonModifier? = null,
    forceDisabled: Boolean = false,
    contentModifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    containerColor: Color2 = DesignSystem.textColorsLocal.current.backgroundInvertedDefault,
    contentColor: Color2 = DesignSystem.textColorsLocal.current.textInverted,
    onClick: Function0<Unit>,
) {
    // Remembered so the same source survives recomposition; it is also handed to Button, which is
    // how presses reach collectPressedState on the next line.
    val interactionSource = remember { MutableInteractionSource() }
    // The pressed value is read before the colours are chosen, so a press recomposes the button
    // with its pressed colours.
    val state = createButtonState(disabled, forceDisabled, StateReader.collectPressedState(interactionSource).value)
    // The same two colours fill both the enabled and disabled slots, so the look depends only on
    // the state-based choices, not on Button's own enabled flag.
    val colors = ButtonDefaults.buttonColors(
        DesignSystem.ammpColorValue(selectedColor(state, containerColor)),
        DesignSystem.ammpColorValue(fallbackColor(state, contentColor)),
        DesignSystem.ammpColorValue(selectedColor(state, containerColor)),
        DesignSystem.ammpColorValue(fallbackColor(state, contentColor)),
    )
    val spacing = DesignSystem.spacingLocal.current
    // Horizontal padding follows the theme's large spacing, while vertical padding is fixed at 14
    // dp on both top and bottom.
    val padding = PaddingValues(
        spacing.large, 14.dp,
        spacing.large, 14.dp,
    )
    // Only DisabledState takes the J0_2.o call with 147f and 48f. EnabledMode and DisabledMode
    // both take J0_2.a with 120f and 48f.
    val buttonModifier = if (state == DisabledState) {
        contentModifier.then(J0_2.o(Modifier, 147f, 48f))
    } else {
        contentModifier.then(J0_2.a(Modifier, 120f, 48f))
    }
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = state.isEnabled(),
        shape = shape,
        colors = colors,
        elevation = null,
        border = null,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = ButtonContentLambda(state, buttonText, modifier, 0),
    )
}

@Composable
fun smallButton(
    buttonText: String, disabled: Boolean = false, forceDisabled: Boolean = false,
    modifier: ButtonModifier? = null, contentModifier: Modifier = Modifier, onClick: Function0<Unit>,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Same state rules as styledButton: forceDisabled beats disabled, and pressed matters only
    // when neither is set.
    val state = createButtonState(disabled, forceDisabled, StateReader.collectPressedState(interactionSource).value)
    // The container slot gets contentColor(state) and the content slot gets borderColor(state).
    // For example, a pressed enabled button uses backgroundPressed behind textPressed.
    val colors = ButtonDefaults.buttonColors(
        DesignSystem.ammpColorValue(contentColor(state)),
        DesignSystem.ammpColorValue(borderColor(state)),
        DesignSystem.ammpColorValue(contentColor(state)),
        DesignSystem.ammpColorValue(borderColor(state)),
    )
    val spacing = DesignSystem.spacingLocal.current
    val padding = PaddingValues(
        spacing.large, 14.dp,
        spacing.large, 14.dp,
    )
    // Sizing follows the same rule as styledButton, with DisabledState getting its own J0_2 call
    // and numbers.
    val buttonModifier = if (state == DisabledState) {
        contentModifier.then(J0_2.o(Modifier, 147f, 48f))
    } else {
        contentModifier.then(J0_2.a(Modifier, 120f, 48f))
    }
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = state.isEnabled(),
        shape = RectangleShape,
        colors = colors,
        elevation = null,
        border = null,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = ButtonContentLambda(state, buttonText, modifier, 1),
    )
}

@Composable
fun iconButton(
    buttonText: String,
    disabled: Boolean = false,
    forceDisabled: Boolean = false,
    contentModifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    iconSize: Float = 2f,
    containerColor: Color2 = DesignSystem.textColorsLocal.current.backgroundInvertedDefault,
    onClick: Function0<Unit>,
) {
    // This variant takes no ButtonModifier and draws its label through LabelContentLambda rather
    // than ButtonContentLambda.
    val interactionSource = remember { MutableInteractionSource() }
    val state = createButtonState(disabled, forceDisabled, StateReader.collectPressedState(interactionSource).value)
    val colors = ButtonDefaults.buttonColors(
        DesignSystem.ammpColorValue(iconColor(state)),
        DesignSystem.ammpColorValue(labelColor(state)),
        DesignSystem.ammpColorValue(iconColor(state)),
        DesignSystem.ammpColorValue(labelColor(state)),
    )
    val spacing = DesignSystem.spacingLocal.current
    val padding = PaddingValues(
        spacing.large, 14.dp,
        spacing.large, 14.dp,
    )
    val buttonModifier = if (state == DisabledState) {
        contentModifier.then(J0_2.o(Modifier, 147f, 48f))
    } else {
        contentModifier.then(J0_2.a(Modifier, 120f, 48f))
    }
    // The border width is iconSize in dp, so the default 2f gives a 2 dp stroke. Its colour is
    // borderInput while pressed, containerColor when enabled and not pressed or in DisabledState,
    // and backgroundTransparent in DisabledMode.
    val border = BorderStroke(
        iconSize.dp,
        DesignSystem.ammpColorValue(
            when (state) {
                is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.borderInput else containerColor
                is DisabledState -> containerColor
                is DisabledMode -> DesignSystem.textColorsLocal.current.backgroundTransparent
            }
        )
    )
    Button(
        onClick = { onClick() },
        modifier = buttonModifier,
        enabled = state.isEnabled(),
        shape = shape,
        colors = colors,
        elevation = null,
        border = border,
        contentPadding = padding,
        interactionSource = interactionSource,
        content = LabelContentLambda(1, state, buttonText),
    )
}

@Composable
fun labelRow(buttonText: String, selected: Boolean = false, modifier: Modifier = Modifier, onClick: Function0<Unit>) {
    // Spacing and colours are read through ProducerHelpers rather than DesignSystem locals. The
    // selected flag only swaps text and background to their muted variants.
    val spacing = ProducerHelpers.currentLocalDensity
    val textColor = if (selected) ProducerHelpers.currentLocalLocale.textMuted else ProducerHelpers.currentLocalLocale.textPrimary
    val background = if (selected) ProducerHelpers.currentLocalLocale.backgroundMuted else ProducerHelpers.currentLocalLocale.backgroundTransparent
    Row(
        modifier = modifier.padding(horizontal = spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing.small, Alignment.Start),
    ) {
        // Thin divider drawn in front of the label
        Spacer(
            modifier = J0_2.g(
                J0_2.r(
                    Modifier.background(
                        DesignSystem.ammpColorValue(ProducerHelpers.currentLocalLocale.borderDefault),
                        RectangleShape,
                    ),
                    1f,
                ),
                ProducerHelpers.currentLocalDensity.large.value,
            )
        )
        // Only the text is clickable, not the whole row, so taps on the divider or padding do
        // nothing.
        Text(
            text = buttonText,
            modifier = Modifier
                .composed { Modifier.clickable(onClick = onClick) }
                .background(DesignSystem.ammpColorValue(background), RectangleShape),
            color = DesignSystem.ammpColorValue(textColor),
            style = DesignSystem.toTextStyle(ProducerHelpers.currentLocalClock.label),
        )
    }
}

/**
 * Used for the container colour. An enabled press switches to backgroundInvertedPressed,
 * DisabledState keeps the caller's fallback, and DisabledMode uses backgroundMuted.
 */
@Composable
fun selectedColor(state: ButtonState, fallback: Color2): Color2 = when (state) {
    is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.backgroundInvertedPressed else fallback
    is DisabledState -> fallback
    is DisabledMode -> DesignSystem.textColorsLocal.current.backgroundMuted
}

/**
 * The order of checks decides precedence. For example, disabled=true with forceDisabled=true gives
 * DisabledMode, disabled=true alone gives DisabledState, and neither gives EnabledMode carrying
 * the pressed flag.
 */
fun createButtonState(disabled: Boolean, forceDisabled: Boolean, pressed: Boolean): ButtonState = if (forceDisabled) {
    DisabledMode
} else if (disabled) {
    DisabledState
} else {
    EnabledMode(pressed)
}

/**
 * Transparent in every case except an enabled, pressed button, which shows backgroundPressed.
 */
@Composable
fun contentColor(state: ButtonState): Color2 = when (state) {
    is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.backgroundPressed else DesignSystem.textColorsLocal.current.backgroundTransparent
    is DisabledState -> DesignSystem.textColorsLocal.current.backgroundTransparent
    is DisabledMode -> DesignSystem.textColorsLocal.current.backgroundTransparent
}

/**
 * Follows the same pattern as labelColor: textPressed while pressed, textPrimary when enabled or
 * in DisabledState, and textMuted only in DisabledMode.
 */
@Composable
fun borderColor(state: ButtonState): Color2 = when (state) {
    is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.textPressed else DesignSystem.textColorsLocal.current.textPrimary
    is DisabledState -> DesignSystem.textColorsLocal.current.textPrimary
    is DisabledMode -> DesignSystem.textColorsLocal.current.textMuted
}

/**
 * Container colour for iconButton. It uses backgroundDefault unless the button is pressed
 * (backgroundPressed) or in DisabledMode (backgroundMuted).
 */
@Composable
fun iconColor(state: ButtonState): Color2 = when (state) {
    is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.backgroundPressed else DesignSystem.textColorsLocal.current.backgroundDefault
    is DisabledState -> DesignSystem.textColorsLocal.current.backgroundDefault
    is DisabledMode -> DesignSystem.textColorsLocal.current.backgroundMuted
}

@Composable
fun labelColor(state: ButtonState): Color2 = when (state) {
    is EnabledMode -> if (state.pressed) DesignSystem.textColorsLocal.current.textPressed else DesignSystem.textColorsLocal.current.textPrimary
    is DisabledState -> DesignSystem.textColorsLocal.current.textPrimary
    is DisabledMode -> DesignSystem.textColorsLocal.current.textMuted
}

/**
 * Scans the app's own activities for the shortcut-listener action and reads each one's
 * implementation class name from its meta-data. The result is built once and cached in
 * shortcutListeners.
 */
fun loadShortcutListeners(activity: MainActivity): List<Any?> {
    if (shortcutListeners == null) {
        val arrayList = ArrayList<Any?>()
        val packageManager = activity.packageManager
        val intent = Intent("androidx.core.content.pm.SHORTCUT_LISTENER")
        intent.setPackage(activity.packageName)
        // The flag 128 is PackageManager.GET_META_DATA. Without it, activityInfo.metaData would be
        // null and every entry would be skipped by the continue below.
        for (resolveInfo in packageManager.queryIntentActivities(intent, 128)) {
            val metaData =
                resolveInfo.activityInfo?.metaData ?: continue
            val implCompat =
                metaData.getString("androidx.core.content.pm.shortcut_listener_impl") ?: continue
            // Any failure, whether from a missing class, a missing getInstance(Context) method or
            // an exception raised during the call, drops that entry silently and the loop moves to
            // the next activity.
            try {
                val listener = Class.forName(
                    implCompat,
                    false,
                    SaverInstance::class.java.classLoader
                )
                    .getMethod("getInstance", Context::class.java)
                    .invoke(
                        null,
                        activity
                    )
                // A returned instance never has the listener type, so only a missing instance is kept
                if (listener != null) {
                    throw ClassCastException()
                }
                arrayList.add(null)
            } catch (ignore: Exception) {
            }
        }
        // Checked again after the scan so that if another caller stored a list in the meantime,
        // that stored list is kept and this one is discarded.
        if (shortcutListeners == null) {
            shortcutListeners = arrayList
        }
    }
    return shortcutListeners!!
}

/**
 * Tries to get the share-target saver through its static getInstance(Context) method. If that
 * cannot be done, it caches a plain SaverInstance, so the return value is never null.
 */
fun getSaverInstance(activity: MainActivity): SaverInstance {
    if (saverInstance == null) {
        try {
            // Failures to find the class, find the method, or cast the result to SaverInstance are
            // all caught below and leave the field null.
            saverInstance = Class.forName(
                "androidx.sharetarget.ShortcutInfoCompatSaverImpl",
                false,
                SaverInstance::class.java.classLoader
            )
                .getMethod("getInstance", Context::class.java)
                .invoke(
                    null,
                    activity
                ) as SaverInstance?
        } catch (ignore: Exception) {
        }
        // This fallback also covers getInstance returning null, not only the exception cases.
        if (saverInstance == null) {
            saverInstance = SaverInstance()
        }
    }
    return saverInstance!!
}

/**
 * Content colour for styledButton. The caller's colour is kept in both EnabledMode and
 * DisabledState, and only DisabledMode switches to textMuted.
 */
@Composable
fun fallbackColor(state: ButtonState, color: Color2): Color2 = when (state) {
    is EnabledMode -> color
    is DisabledState -> color
    is DisabledMode -> DesignSystem.textColorsLocal.current.textMuted
}

/**
 * Checks if the provided URL String is valid
 */
fun isValidUrl(s: String?): Boolean {
    // Null, empty and whitespace-only strings return false here, before any parsing is attempted.
    if (s.isNullOrBlank()) return false

    return try {
        URL(s)
        true
    } catch (e: MalformedURLException) {
        false
    }
}
