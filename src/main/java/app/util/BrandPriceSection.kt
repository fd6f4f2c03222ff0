package app.util

import android.view.View
import app.ui.compose2.ConditionalClickListener
import app.ui.compose2.ToggleAccessibilityDelegate
import com.datadog.android.rum.model.ViewEvent
import kh.t_2
import com.google.gson.JsonParseException

/**
 * The accessibility delegate and click listener both take isDisabled, so screen readers and taps
 * follow the same enabled state.
 */
fun bindClickableView(view: View, progressBar: View, isDisabled: Boolean, onClick: () -> Unit) {
    // Accessibility delegate
    view.setAccessibilityDelegate(ToggleAccessibilityDelegate(isDisabled))

    // Click listener
    view.setOnClickListener(
        ConditionalClickListener(
            isDisabled = isDisabled,
            onClick = onClick
        )
    )

    // Secondary view visibility and accessibility settings
    progressBar.visibility = if (!isDisabled) View.VISIBLE else View.GONE
    // The progress bar is decoration only: it is kept out of accessibility, focus and clicks so
    // events reach the main view.
    progressBar.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    progressBar.isFocusable = false
    progressBar.isClickable = false
    progressBar.isFocusableInTouchMode = false
}

/**
 * Reads "test_execution_id" and wraps it in ViewEvent.CiTest; state, number-format and null-pointer failures
 * are all rethrown as one JsonParseException with the cause kept.
 */
fun parseCiTest(jsonObject: t_2): ViewEvent.CiTest {
    try {
        val testExecutionId = jsonObject.o("test_execution_id").j()
        return ViewEvent.CiTest(testExecutionId)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type CiTest", e)
    }
}
