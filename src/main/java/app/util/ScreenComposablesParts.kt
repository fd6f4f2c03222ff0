package app.util

import android.database.sqlite.SQLiteDatabase
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import app.auth.SubmissionState
import app.auth.SubmissionStore
import app.strings.AppStrings
import app.component.base.InputValidation
import app.theme.AppTheme
import app.design.FormTextField
import app.design.StatusMessage
import app.theme.DesignSystem
import app.ui.button.styledButton

// Moved as they stand from ScreenComposables.kt: the heart counter, recommendation button, validation fields and
// messages and the bottom toolbar placeholder demos, a preference value's read and a database write when writable
// (app.auth.SubmissionState/SubmissionStore, app.design.FormTextField/StatusMessage, app.ui.button.styledButton, the
// catalog's heart and sheet texts, the coded Xi.l_2/w_2, in no file).
/**
 * Heart counter with an animated heart and a fading label.
 */
@Composable
fun HeartCounterDisplay(
    count: Int,
    showZeroHearts: Boolean
) {
    // rememberSaveable keeps the flag across configuration changes, so the fade-in does not replay
    // after rotation.
    val isVisible = rememberSaveable { mutableStateOf(false) }
    val heartAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(2131820553))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (count > 0) {
            AnimatedVisibility(
                visible = isVisible.value,
                enter = fadeIn(tween(durationMillis = 2000, easing = LinearEasing))
            ) { }
            Spacer(modifier = Modifier.width(DesignSystem.spacing.small))
        }
        Box {
            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))
            Image(
                painter = painterResource(2131230853),
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The count text and the zero-heart icon share this alpha, so both fade in over 2000
            // ms together with the label.
            val heartAlpha by animateFloatAsState(
                targetValue = if (isVisible.value) 1f else 0f,
                animationSpec = tween(durationMillis = 2000),
                label = "Heart fade in animation"
            )
            if (count > 0) {
                Text(
                    text = count.toString(),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(bottom = 12.dp)
                        .alpha(heartAlpha),
                    style = DesignSystem.textStyle(AppTheme.typography.heading).copy(
                        color = DesignSystem.color(AppTheme.colors.counterText),
                        fontSize = 24.sp,
                        textAlign = TextAlign.Center
                    )
                )
            } else {
                Box(
                    modifier = Modifier.size(35.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon shrinks to 10 dp while the Lottie heart is shown and grows to 23 dp
                    // when it is not, animating over 1000 ms.
                    val iconSize by animateDpAsState(
                        targetValue = if (showZeroHearts) 10.dp else 23.dp,
                        animationSpec = tween(durationMillis = 1000),
                        label = "Heart icon padding animation"
                    )
                    // The animation loops forever while showZeroHearts is true and is removed from
                    // composition when it becomes false.
                    if (showZeroHearts) {
                        LottieAnimation(
                            composition = heartAnimation,
                            modifier = Modifier.size(30.dp).align(Alignment.Center),
                            iterations = LottieConstants.IterateForever
                        )
                    }
                    Icon(
                        painter = painterResource(2131231411),
                        contentDescription = AppStrings.current.heartCountZero,
                        modifier = Modifier.size(iconSize).graphicsLayer { alpha = heartAlpha },
                        tint = DesignSystem.color(AppTheme.colors.heartIcon)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(AppTheme.spacing.small))
        // A count of 0 picks the zero label; a negative count falls through to the many label.
        val label = when (count) {
            0 -> AppStrings.current.heartCountZero
            1 -> AppStrings.current.heartCountOne
            else -> AppStrings.current.heartCountMany
        }
        AnimatedVisibility(
            visible = isVisible.value,
            enter = fadeIn(tween(durationMillis = 2000, easing = LinearEasing))
        ) {
            Text(text = label)
        }
    }

    // Start the fade-in once the counter enters the composition
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs only once per entry into composition; changes in count do
        // not restart the fade.
        isVisible.value = true
    }
}

/**
 * Sheet with a header and a full-width action button.
 */
@Composable
fun RecommendationActionButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(modifier = modifier) {
        SheetHeader(
            modifier = Modifier.fillMaxWidth(),
            title = AppStrings.current.sheetTitle,
            subtitle = AppStrings.current.sheetSubtitle
        )
        Spacer(modifier = Modifier.weight(1f))
        // Locale.ROOT keeps the uppercasing independent of the device locale, which changes
        // letters such as i in Turkish.
        val buttonText = AppStrings.current.sheetButton.uppercase(Locale.ROOT)
        styledButton(
            text = buttonText,
            isLoading = false,
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystem.color(DesignSystem.colors.buttonBackground)),
            onClick = { onClick() }
        )
        Spacer(modifier = Modifier.height(DesignSystem.spacing.large))
    }
}

/**
 * Form with a validated text field and a submit button.
 */
@Composable
fun ValidationTextFields(
    modifier: Modifier,
    state: SubmissionState,
    dispatch: SubmissionStore
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier) {
        SheetHeader(
            modifier = Modifier.fillMaxWidth(),
            title = AppStrings.current.formSubmit,
            subtitle = null
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))

        val fieldDescription = AppStrings.current.formFieldDescription
        // Done on the keyboard and the button both hide the keyboard before submitting, so either
        // way ends in the same state.
        FormTextField(
            value = state.password,
            onValueChange = { newValue -> dispatch.onPasswordChange(newValue) },
            label = AppStrings.current.formInputCaption,
            isError = state.hasError,
            isPasswordVisible = state.isPasswordVisible,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                dispatch.submit()
            }),
            trailingIcon = { PasswordVisibilityIcon(state, dispatch) },
            modifier = Modifier.semantics { contentDescription = fieldDescription }
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))

        // Receives the store as well as the text; the checks read the password from the store and
        // use value only to decide whether there is input.
        ValidationStatusMessages(value = state.password, state = dispatch)

        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        Spacer(modifier = Modifier.weight(1f))
        styledButton(
            text = AppStrings.current.formSubmit.uppercase(Locale.ROOT),
            isLoading = false,
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystem.color(AppTheme.colors.buttonBackground)),
            onClick = {
                keyboardController?.hide()
                dispatch.submit()
            }
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
    }
}

/**
 * Status messages for each validation rule.
 */
@Composable
fun ValidationStatusMessages(
    value: String,
    state: SubmissionStore
) {
    // With empty input every rule shows as not met, so no rule appears satisfied before typing
    // starts.
    val hasInput = value.isNotEmpty()

    StatusMessage(
        isValid = hasInput && InputValidation.isZip(state.formState.value.password),
        message = AppStrings.current.statusZipCodeMessage
    )
    StatusMessage(
        isValid = if (hasInput) InputValidation.emailRegex.containsMatchIn(state.formState.value.password) else false,
        message = AppStrings.current.statusEmailMessage
    )
    StatusMessage(
        isValid = if (hasInput) InputValidation.phoneRegex.containsMatchIn(state.formState.value.password) else false,
        message = AppStrings.current.statusPhoneMessage
    )
    StatusMessage(
        isValid = if (hasInput) InputValidation.formatRegex.containsMatchIn(state.formState.value.password) else false,
        message = AppStrings.current.statusFormatMessage
    )
    StatusMessage(
        isValid = hasInput && InputValidation.meetsRule(state.formState.value.password),
        message = AppStrings.current.statusRuleMessage
    )
}

/**
 * Scaffold hosting the validated form.
 */
@Composable
fun BottomToolbarPlaceholder(
    dispatch: SubmissionStore
) {
    // Collecting both flows here recomposes the form when either the form state or the loading
    // flag changes.
    val formState by dispatch.formState.collectAsState()
    val isLoading by dispatch.isLoading.collectAsState()

    Scaffold(
        topBar = { SubmissionTopBar(dispatch) },
        containerColor = DesignSystem.color(DesignSystem.colors.buttonBackground)
    ) { padding ->
        ValidationTextFields(
            modifier = Modifier.padding(padding),
            state = formState,
            dispatch = dispatch
        )
        // The indicator is placed after the form inside the scaffold content, so it is drawn over
        // the form.
        if (isLoading) {
            CircularProgressIndicator()
        }
    }
}
/**
 * Looks up the adapter for the runtime class in e.b and returns what its b.v produces for b; any
 * class outside the listed cases yields null rather than throwing.
 */
val Xi.l_2.value: Any?
    get() {
        val clazz = e.b
        val adapters = Xi.v_2.a
        // Array and JSONArray adapters are created on first use and cached
        val adapter = adapters[clazz] ?: when (clazz) {
            String::class.java -> Xi.v_2.g()
            Int::class.javaPrimitiveType -> Xi.v_2.c()
            Double::class.javaPrimitiveType -> Xi.v_2.b()
            Long::class.javaPrimitiveType -> Xi.v_2.e()
            Boolean::class.javaPrimitiveType -> Xi.v_2.a()
            Array<String>::class.java -> Xi.v_2.f()
            // The adapter is kept both in its own field and in the map, so a cleared map still
            // reuses the field instead of building a new one through Xi.k.
            IntArray::class.java ->
                (Xi.v_2.h ?: Xi.k(com.lansano.otpublishers.headless.Internal.Helper.c_2(), M4.u1(14))).also {
                    Xi.v_2.h = it
                    adapters[IntArray::class.java] = it
                }
            DoubleArray::class.java ->
                (Xi.v_2.j ?: Xi.k(com.lansano.otpublishers.headless.Internal.Helper.c_2(), vh.a_2(13))).also {
                    Xi.v_2.j = it
                    adapters[DoubleArray::class.java] = it
                }
            LongArray::class.java ->
                (Xi.v_2.i ?: Xi.k(com.lansano.otpublishers.headless.Internal.Helper.c_2(), Xg.e_2(13))).also {
                    Xi.v_2.i = it
                    adapters[LongArray::class.java] = it
                }
            BooleanArray::class.java ->
                (Xi.v_2.k ?: Xi.k(com.lansano.otpublishers.headless.Internal.Helper.c_2(), of.j_2())).also {
                    Xi.v_2.k = it
                    adapters[BooleanArray::class.java] = it
                }
            JSONObject::class.java -> Xi.v_2.d()
            JSONArray::class.java ->
                (Xi.v_2.m ?: Xi.k(Il.e_2(14), Xg.e_2(14))).also {
                    Xi.v_2.m = it
                    adapters[JSONArray::class.java] = it
                }
            else -> null
        }

        // Null when no adapter matched, and also when the adapter's b is null.
        return adapter?.b?.v(b)
    }

/**
 * Runs writeTask now if the database is writable, otherwise queues it; exceptions from the task
 * are logged with errorMessage and never reach the caller.
 */
fun Xi.w_2.writeIfWritable(errorMessage: String, writeTask: (SQLiteDatabase) -> Unit) {
    val onError: (Exception) -> Unit = { ex ->
        Qi.i_2.a("Tealium-1.9.1", "$errorMessage: ${ex.message}")
    }
    // Queued tasks are stored in this wrapped form, so a failure in one flushed task is logged and
    // does not stop the rest of the flush.
    val writeTaskWithDatabase: (SQLiteDatabase) -> Unit = { database: SQLiteDatabase ->
        try {
            writeTask(database)
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    val writableDb = a()
    // A null or read-only database defers the write instead of dropping it; the task runs only on
    // a later call that finds the database writable.
    if (writableDb == null || writableDb.isReadOnly) {
        Qi.i_2.a("Tealium-1.9.1", "Database is not in a writable state")
        a.add(writeTaskWithDatabase)
    } else {
        // Flush any queued writes
        if (a.isNotEmpty()) {
            a.forEach {
                it(writableDb)
                // Removing from a while iterating over it depends on a's collection type
                // tolerating that.
                a.remove(it)
            }
        }
        writeTaskWithDatabase(writableDb)
    }
}
