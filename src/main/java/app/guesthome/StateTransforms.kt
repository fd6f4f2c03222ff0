/*
 * Bundles many unrelated one-argument transforms behind a single function type and picks one by
 * the integer kind fixed at construction. Each branch casts the untyped argument to the type it
 * expects, so a mismatched argument throws ClassCastException. The branches cover copies of load,
 * toggle, form and step state, text taken from a string catalog, semantics and drawing, a lazy
 * list, and fixed sample messages. Many branches only check the argument's type and return Unit.
 */
package app.guesthome

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import app.catalog.CatalogItem
import app.content.model.ContentModuleLink
import app.form.FormState
import app.form.FormStatus
import app.preview.PreviewOption
import app.preview.PreviewOptionItem
import app.steps.Step
import app.steps.StepState
import app.strings.StringCatalog
import java.util.Locale

// Each kind selects one independent transform of its argument
class StateTransforms(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> {
                val current = state as LoadState
                // Only a succeeded initial load carries a pending event to clear; any other load
                // state is returned as is.
                if (current is InitialLoadSucceeded) current.copy(pendingEvent = null) else current
            }

            1 -> ToggleState(!(state as ToggleState).isOn)

            // Locale.ROOT keeps the uppercasing the same on every device locale, so a Turkish
            // locale does not change how the letter i is uppercased.
            2 -> (state as StringCatalog).primaryButtonLabel.uppercase(Locale.ROOT)

            3 -> (state as StringCatalog).secondaryButtonLabel.uppercase(Locale.ROOT)

            4 -> (state as StringCatalog).title

            5 -> {
                // The nullable cast lets null through, and either way the result is Unit.
                state as SemanticsPropertyReceiver?
                Unit
            }

            6 -> {
                val scope = state as ContentDrawScope
                // Clip only above the content; the other sides stay unbounded
                scope.clipRect(
                    left = -Float.MAX_VALUE,
                    top = 0f,
                    right = Float.MAX_VALUE,
                    bottom = Float.MAX_VALUE
                ) {
                    scope.drawContent()
                }
                Unit
            }

            7 -> (state as FormState).copy(status = FormStatus.Idle, isLoading = false)

            8 -> (state as FormState).copy(isLoading = true)

            9 -> (state as FormState).copy(status = FormStatus.Idle)

            // This branch gives the same result as kind 9.
            10 -> (state as FormState).copy(status = FormStatus.Idle)

            11 -> (state as FormState).copy(status = FormStatus.Active)

            12 -> (state as StepState).copy(step = Step.Entry)

            13 -> (state as StepState).copy(step = Step.Review)

            14 -> (state as StepState).copy(step = Step.Done)

            15 -> {
                val receiver = state as SemanticsPropertyReceiver
                receiver.role = Role.Image
                Unit
            }

            16 -> {
                state as ContentModuleLink
                Unit
            }

            17 -> {
                (state as LazyListScope).items(PreviewOption.entries) { option ->
                    PreviewOptionItem(option)
                }
                Unit
            }

            18 -> {
                // This branch and the other bare casts that follow return Unit and fail only when
                // the argument has the wrong type.
                state as String
                Unit
            }

            19 -> {
                state as String
                Unit
            }

            20 -> {
                state as Int
                Unit
            }

            21 -> {
                state as String
                Unit
            }

            22 -> {
                state as String
                Unit
            }

            23 -> {
                // This cast also accepts null.
                state as String?
                Unit
            }

            24 -> {
                state as CatalogItem
                Unit
            }

            25 -> {
                state as Boolean
                Unit
            }

            26 -> {
                state as String
                Unit
            }

            27 -> {
                state as String
                Unit
            }

            28 -> {
                // Kind 28 and every kind outside 0 to 28, negatives included, return a fixed
                // sample message after checking for a string catalog.
                state as StringCatalog
                "Example error message"
            }

            else -> {
                state as StringCatalog
                "Example success message"
            }
        }
    }
}
