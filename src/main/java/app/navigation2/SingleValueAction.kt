/*
 * Wraps one string and, depending on kind, applies it to the given input. It can return the string
 * unchanged, build a fading gradient overlay for a draw cache, wrap it in StoreState, set an
 * accessibility description and role on a semantics receiver, or copy it into one field of an
 * enrollment or onboarding form state. Each branch casts input to the type it expects, so a wrong
 * pairing of kind and input throws ClassCastException. Branches that mutate a receiver return
 * Unit.
 */
package app.navigation2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.account2.EnrollmentFormState
import app.checkout3.OnboardingState
import app.featureflags.StoreState

class SingleValueAction(
    val kind: Int,
    val value: String,
) : (Any?) -> Any? {

    /**
     * Several kinds share a body, for example 6 and 7, 11 and 14, or 15, 16 and 19, so the same
     * effect is reachable under more than one number.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> value
            1 -> {
                // The gradient spans the cached node height, so a 200px-tall node gets a gradient
                // from y=200 up to y=0. The parsed color's alpha is forced to 1, so only the
                // gradient controls transparency.
                val scope = input as CacheDrawScope
                // Vertical gradient: opaque color at the bottom edge, fading to transparent at the top
                val brush = Brush.linearGradient(
                    colors = listOf(
                        DesignSystem.parseHexColor(value).copy(alpha = 1f),
                        Color.Transparent
                    ),
                    start = Offset(0f, scope.size.height),
                    end = Offset(0f, 0f),
                )
                // Content is drawn first and the rectangle second, so the gradient lies over the
                // content; swapping the two calls would hide it underneath.
                scope.onDrawWithContent {
                    drawContent()
                    drawRect(brush)
                }
            }
            2 -> StoreState(value)
            3 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Unlike kinds 4 and 8, kind 3 treats value as a key and uses the text that
                // Lookup.get returns for it.
                receiver.contentDescription = Lookup.get(value).text
                Unit
            }
            4 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            5 -> value
            6 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value
                // Marks the node as an image, so accessibility services announce the description
                // as an image label.
                receiver.role = Role.Image
                Unit
            }
            7 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value
                receiver.role = Role.Image
                Unit
            }
            8 -> {
                val receiver = input as SemanticsPropertyReceiver
                receiver.contentDescription = value
                Unit
            }
            9 -> value
            // Kinds 10 to 19 return a new EnrollmentFormState with one field replaced; copy leaves
            // the input instance as it was.
            10 -> (input as EnrollmentFormState).copy(prePopulatedEmail = value)
            11 -> (input as EnrollmentFormState).copy(birthday = value)
            12 -> (input as EnrollmentFormState).copy(phoneNumber = value)
            13 -> (input as EnrollmentFormState).copy(zipCode = value)
            14 -> (input as EnrollmentFormState).copy(birthday = value)
            15 -> (input as EnrollmentFormState).copy(firstName = value)
            16 -> (input as EnrollmentFormState).copy(firstName = value)
            17 -> (input as EnrollmentFormState).copy(rewardsCount = value)
            18 -> (input as EnrollmentFormState).copy(prePopulatedErrorMessage = value)
            19 -> (input as EnrollmentFormState).copy(firstName = value)
            // Kinds 20 to 28 do the same for OnboardingState, and any kind above 28 or below 0
            // falls to the else branch that sets password.
            20 -> (input as OnboardingState).copy(email = value)
            21 -> (input as OnboardingState).copy(firstName = value)
            22 -> (input as OnboardingState).copy(zipCode = value)
            23 -> (input as OnboardingState).copy(zipCode = value)
            24 -> (input as OnboardingState).copy(phoneNumber = value)
            25 -> (input as OnboardingState).copy(newPassword = value)
            26 -> (input as OnboardingState).copy(email = value)
            27 -> (input as OnboardingState).copy(title = value)
            28 -> (input as OnboardingState).copy(currentPassword = value)
            else -> (input as OnboardingState).copy(password = value)
        }
    }
}
