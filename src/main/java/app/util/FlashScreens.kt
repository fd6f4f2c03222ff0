@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.dorsazo.bbw.R
import app.strings.appStrings
import app.checkout2.ScreenComponentDelegate
import app.compose5.PermissionHolder
import app.compose5.PermissionStatus
import app.flash.FlashBasic
import app.flash.FlashContent
import app.flash.FlashError
import app.flash.FlashPreview
import app.flash.FlashSettings
import app.flow3.ObservableValue
import app.oidc.browser.ActivityContract
import app.screen.actions.ErrorScreenButtonAction
import app.support.PermissionLifecycleEffect
import app.support.SpacerComponent
import app.theme.DesignSystem
import app.ui.IconAction
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

// Moved as they stand from ScreenHelpers2.kt: the flash settings screens, a coroutine's creation and start, a cached
// typeface and a Kotlin class name's parse (app.flash's FlashBasic/FlashContent/FlashError/FlashPreview/FlashSettings,
// app.compose5.PermissionHolder/PermissionStatus, app.support.PermissionLifecycleEffect/SpacerComponent, app.ui.IconAction,
// the stdlib's coded continuations mm.c_2..f_2, Compose's coded u0.b_2/x1.d_2, kotlinx-metadata's kn.e_2, in no file).
@Composable
internal fun AccountSection(
    delegate: ScreenComponentDelegate,
    modifier: Modifier,
) {
    val context = LocalContext.current
    AppDialogs(
        title = appStrings().accountTitle.uppercase(Locale.ROOT),
        imageResId = R.drawable.ic_title_profile_chip,
        label = appStrings().accountLabel,
        status = appStrings().accountStatus,
        reason = appStrings().accountReason,
        primaryAction = ErrorScreenButtonAction(
            text = appStrings().accountTitle.uppercase(Locale.ROOT),
            onClick = { delegate.openAppSettings(context) },
        ),
        secondaryAction = ErrorScreenButtonAction(
            text = Nn.x_2.m(appStrings().accountSecondaryButton),
            onClick = { delegate.skip() },
        ),
        onClick = { delegate.close() },
        modifier = modifier,
    )
}

@Composable
internal fun ErrorState(
    delegate: ScreenComponentDelegate,
) {
    ObservableValue(
        appStrings().errorTitle,
        null,
        IconAction(
            R.drawable.ic_circle,
            DesignSystem.resolveColor(DesignSystem.colors.accent),
            appStrings().errorActionButton,
            { delegate.retry() },
        ),
    )
    SpacerComponent()
}

@Composable
internal fun SettingsSection(
    delegate: ScreenComponentDelegate,
    modifier: Modifier,
) {
    AppDialogs(
        title = appStrings().settingsTitle.uppercase(Locale.ROOT),
        imageResId = R.drawable.ic_title_rum_image,
        label = appStrings().sectionLabel,
        status = appStrings().sectionStatus,
        reason = appStrings().settingsReason,
        primaryAction = ErrorScreenButtonAction(
            text = appStrings().primaryButton.uppercase(Locale.ROOT),
            onClick = { delegate.retry() },
        ),
        secondaryAction = ErrorScreenButtonAction(
            text = Nn.x_2.m(appStrings().secondaryButton),
            onClick = { delegate.skip() },
        ),
        onClick = { delegate.close() },
        modifier = modifier,
    )
}

@Composable
internal fun DetailSection(
    delegate: ScreenComponentDelegate,
    modifier: Modifier,
) {
    AppDialogs(
        title = appStrings().errorTitle.uppercase(Locale.ROOT),
        imageResId = R.drawable.ic_title_rum_image,
        label = appStrings().sectionLabel,
        status = appStrings().sectionStatus,
        reason = appStrings().detailReason,
        primaryAction = ErrorScreenButtonAction(
            text = appStrings().primaryButton.uppercase(Locale.ROOT),
            onClick = { delegate.retry() },
        ),
        secondaryAction = ErrorScreenButtonAction(
            text = appStrings().secondaryButton,
            onClick = { delegate.skip() },
        ),
        onClick = { delegate.close() },
        modifier = modifier,
    )
}

@Composable
internal fun ContentScreen(
    delegate: ScreenComponentDelegate,
    modifier: Modifier = Modifier,
) {
    val state by delegate.uiState.rememberObservedState()
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignSystem.resolveColor(DesignSystem.colors.background))
            .focusable()
            .focusTarget(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current
        // Walks the context wrappers up to the hosting activity
        val permissionHolder = remember {
            // Stops at the first Activity; reaching a context that is not a ContextWrapper first
            // throws. This runs once, as the result is remembered.
            var current: Context = context
            while (true) {
                if (current !is ContextWrapper) {
                    throw IllegalStateException("Permissions should be called in the context of an Activity")
                }
                if (current is Activity) {
                    break
                }
                current = current.baseContext
            }
            PermissionHolder(context, current as Activity)
        }
        PermissionLifecycleEffect(permissionHolder, null)
        val onPermissionResult: (Boolean) -> Unit = {}
        // The status is refreshed before the result is passed on, so readers see the new state.
        val permissionLauncher = rememberLauncherForActivityResult(ActivityContract(2)) { granted ->
            permissionHolder.refreshStatus()
            onPermissionResult(granted)
        }
        DisposableEffect(permissionHolder, permissionLauncher) {
            // The holder only keeps the launcher while this composition is active and drops it on
            // dispose.
            permissionHolder.launcher = permissionLauncher
            onDispose { permissionHolder.launcher = null }
        }
        // Read once on first composition, so the result callback compares against the status from
        // when the screen was entered.
        val wasGranted = remember { permissionHolder.status == PermissionStatus.Granted }
        val resultLauncher = rememberLauncherForActivityResult(ActivityContract(2)) { granted ->
            delegate.onPermissionResult(granted, wasGranted)
        }
        // Keyed on the remembered holder, so this runs once for the life of the composition.
        LaunchedEffect(permissionHolder) {
            delegate.onPermissionState(permissionHolder, resultLauncher)
        }
        // Each screen type maps to one section, and the section receives the same modifier as this
        // Column.
        when (state.screen) {
            is FlashPreview -> {
                AccountSection(
                    delegate = delegate,
                    modifier = modifier,
                )
            }
            is FlashSettings -> {
                TextFormatter(
                    delegate = delegate,
                    modifier = modifier,
                )
            }
            is FlashBasic -> {
                DetailSection(
                    delegate = delegate,
                    modifier = modifier,
                )
            }
            is FlashError -> {
                ErrorState(
                    delegate = delegate,
                )
            }
            is FlashContent -> {
                SettingsSection(
                    delegate = delegate,
                    modifier = modifier,
                )
            }
        }
    }
}

fun <R, T> (suspend R.() -> T).createCoroutine(receiver: R, completion: Continuation<T>): Continuation<Unit> =
    if (this is BaseContinuationImpl) {
        create(receiver, completion)
    } else {
        val context = completion.context
        // An empty context takes a separate wrapper, as no interception is needed.
        if (context === EmptyCoroutineContext)
            mm.c_2(completion, receiver, this)
        else
            mm.d_2(completion, context, this, receiver)
    }

// Reuses the given or the last created instance when all inputs still match
internal fun rememberCachedTypeface(
    previous: u0.b_2?,
    layoutDirection: LayoutDirection,
    paramStyle: TextStyle,
    density: Density,
    resolver: FontFamily.Resolver,
): u0.b_2 {
    // A match needs the same direction and resolver instances, an equal resolved style and an
    // equal density value.
    if (previous != null && layoutDirection === previous.a &&
        resolveDefaults(paramStyle, layoutDirection) == previous.b &&
        density.density == previous.c.a &&
        resolver === previous.d) {
        return previous
    }
    val existingStatic = u0.b_2.h
    if (existingStatic != null && layoutDirection === existingStatic.a &&
        resolveDefaults(paramStyle, layoutDirection) == existingStatic.b &&
        density.density == existingStatic.c.a &&
        resolver === existingStatic.d) {
        return existingStatic
    }

    val resolvedStyle = resolveDefaults(paramStyle, layoutDirection)
    val densityValue = density.density
    val fontScale = density.fontScale
    val densityInfo = x1.d_2(densityValue, fontScale)

    val created = u0.b_2(layoutDirection, resolvedStyle, densityInfo, resolver)
    // The new instance replaces the shared one, so a later call can reuse it even without a
    // previous value.
    u0.b_2.h = created
    return created
}
internal fun kn.e_2.parseClassName(
    prefix: String,
    removePrefix: Boolean = true,
    addPrefix: String? = null,
): kn.e_2? {
    if (!b) {
        val identifier = c()
        if (identifier.startsWith(prefix, false) && identifier.length != prefix.length) {
            val next = identifier[prefix.length]
            // The character after the prefix must not be a lower-case ASCII letter ('{' follows
            // 'z'), so with prefix "get" the name "getName" matches but "getaway" does not.
            if ('a' > next || next >= '{') {
                // With addPrefix set, the prefix is swapped and the name goes back with its case
                // unchanged and without the f check.
                if (addPrefix != null) {
                    return kn.e_2.e(addPrefix + identifier.removePrefix(prefix))
                }
                if (!removePrefix) {
                    return this
                }
                // Example: prefix "get" and "getURLValue" give "URLValue", whose upper-case run
                // "URLV" ends at index 4, so "URL" is lowercased and "urlValue" results. "getURL"
                // becomes "url" and "getX" becomes "x".
                var name = identifier.removePrefix(prefix)
                // Lowercases the leading run of upper-case letters, keeping the last one before a lower-case letter
                if (name.length != 0 && AsciiCase.isUpperCaseAt(0, name)) {
                    if (name.length != 1 && AsciiCase.isUpperCaseAt(1, name)) {
                        val firstNotUpper = name.indices.firstOrNull { !AsciiCase.isUpperCaseAt(it, name) }
                        name = if (firstNotUpper != null) {
                            // Index 0 and 1 are upper-case here, so firstNotUpper is at least 2
                            // and end at least 1.
                            val end = firstNotUpper - 1
                            AsciiCase.toLowerCaseAscii(name.substring(0, end)) + name.substring(end)
                        } else {
                            AsciiCase.toLowerCaseAscii(name)
                        }
                    } else if (name.length != 0) {
                        val first = name[0]
                        // '[' follows 'Z', so only A to Z are lowercased.
                        if ('A' <= first && first < '[') {
                            name = first.lowercaseChar() + name.substring(1)
                        }
                    }
                }
                // The result is only returned when f accepts the name; otherwise this falls
                // through to null.
                if (kn.e_2.f(name)) {
                    return kn.e_2.e(name)
                }
            }
        }
    }
    return null
}

// Runs the block directly with a completion wrapped into a continuation implementation
fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>): Any? {
    val context = completion.context
    val continuation: BaseContinuationImpl =
        if (context === EmptyCoroutineContext) mm.e_2(completion) else mm.f_2(completion, context)
    @Suppress("UNCHECKED_CAST")
    return (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, continuation)
}
