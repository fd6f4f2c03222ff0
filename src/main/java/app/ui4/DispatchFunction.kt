/*
 * Packs many small lambdas into one Function1 class, with the integer kind picking the body. Most
 * kinds take a SignInState and return an updated copy that sets screen texts, error fields or
 * membership flags. Others read a label from a StringCatalog, return a record id, build an enter
 * and exit transition pair, or return Unit or an empty string. Each branch casts its argument, so
 * the wrong type throws ClassCastException.
 */
package app.ui4

import androidx.compose.animation.E_2
import androidx.compose.animation.M_2
import androidx.compose.animation.T_2
import androidx.compose.animation.V_2
import androidx.compose.animation.j_2
import app.component.base.Failure
import app.component.base.LocalizedString
import app.points.PointsHistoryRecord
import signin.ProductFieldMapper
import signin.ResultMapper
import signin.SignInState
import app.strings.StringCatalog
import app.dispatch4.e_2
import so.a_2
import kotlinx.serialization.json.JsonBuilder

internal class DispatchFunction(private val kind: Int) : Function1<Any?, Any> {
    /**
     * The kind is fixed at construction. Any kind without its own branch, such as 29, falls to the
     * final branch and expects a StringCatalog.
     */
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            Unit
        }

        1 -> {
            Unit
        }
        2 ->
            Unit
        3 -> {
            val record = it as PointsHistoryRecord
            record.recordId
        }

        4 -> {
            // Fade in and out over 300 ms
            val enter: T_2 = M_2.d(e_2.t(300, 0, null, 6), 2)

            // The exit side uses the same timing arguments as the enter side, so both halves
            // match.
            val exit: V_2 = M_2.e(e_2.t(300, 0, null, 6), 2)

            val flags = j_2.b
            E_2(enter, exit)
        }

        5 -> {
            // Fade in and out over 300 ms
            val enter: T_2 = M_2.d(e_2.t(300, 0, null, 6), 2)

            val exit: V_2 = M_2.e(e_2.t(300, 0, null, 6), 2)

            val flags = j_2.b
            E_2(enter, exit)
        }

        6 -> {
            val builder = it as JsonBuilder
            // Sets the builder's i property to a_2.NONE and yields Unit, so this kind fits a
            // configuration block on a JsonBuilder.
            builder.i = a_2.NONE

            Unit
        }

        7 -> {
            val localizedString = it as StringCatalog
            // Kinds 7 and 9 differ only in which action label they read, and both return it
            // upper-cased.
            localizedString.primaryActionLabel().uppercase()
        }

        8 -> {
            val state = it as SignInState
            state.copy(noActiveMembershipFound = true)
        }

        9 -> {
            val localizedString = it as StringCatalog
            localizedString.secondaryActionLabel().uppercase()
        }

        10 -> {
            val state = it as SignInState
            state.copy(noActiveMembershipFound = true)
        }

        11 -> {
            val state = it as SignInState
            // Clears the membership flag and the success result, and sets an error message wrapped
            // around kind 14, which returns an empty string.
            state.copy(
                noActiveMembershipFound = false,
                requestSucceeded = null,
                errorMessage = LocalizedString(DispatchFunction(14)),
            )
        }

        12 -> {
            val state = it as SignInState
            // Marks the request as failed, with an error message built from kind 13, which reads
            // requestFailedMessage from the catalog it is given.
            state.copy(requestSucceeded = false, errorMessage = LocalizedString(DispatchFunction(13)))
        }

        13 -> {
            val catalog = it as StringCatalog
            catalog.requestFailedMessage()
        }

        14 -> {
            ""
        }

        15 -> {
            val state = it as SignInState
            state.copy(technicalError = null)
        }

        16 -> {
            ""
        }

        17 -> {
            ""
        }

        18 -> {
            ""
        }

        19 -> {
            ""
        }

        20 -> {
            ""
        }

        21 -> {
            ""
        }

        22 -> {
            val signInState = it as SignInState
            // The title comes from kind 29, which lands in the final branch and returns the
            // catalog's signInTitle. The other four texts come from ProductFieldMapper kinds 0 to
            // 3.
            signInState.copy(
                titleText = LocalizedString(DispatchFunction(29)),
                subtitleText = LocalizedString(ProductFieldMapper(0)),
                inputHintText = LocalizedString(ProductFieldMapper(1)),
                primaryButtonText = LocalizedString(ProductFieldMapper(2)),
                secondaryButtonText = LocalizedString(ProductFieldMapper(3)),
            )
        }

        23 -> {
            val signInState = it as SignInState
            // Kinds 23 and 24 swap all five screen texts to other ProductFieldMapper kinds and
            // leave the flow flags untouched.
            signInState.copy(
                titleText = LocalizedString(ProductFieldMapper(14)),
                subtitleText = LocalizedString(ProductFieldMapper(15)),
                inputHintText = LocalizedString(ProductFieldMapper(17)),
                primaryButtonText = LocalizedString(ProductFieldMapper(18)),
                secondaryButtonText = LocalizedString(ProductFieldMapper(19)),
            )
        }

        24 -> {
            val signInState = it as SignInState
            signInState.copy(
                titleText = LocalizedString(ProductFieldMapper(9)),
                subtitleText = LocalizedString(ProductFieldMapper(10)),
                inputHintText = LocalizedString(ProductFieldMapper(11)),
                primaryButtonText = LocalizedString(ProductFieldMapper(12)),
                secondaryButtonText = LocalizedString(ProductFieldMapper(13)),
            )
        }

        25 -> {
            val signInState = it as SignInState
            // Records a technical failure built from mapper kind 27 and marks the request failed,
            // with the error message taken from ResultMapper kind 1.
            signInState.copy(
                technicalError = Failure(LocalizedString(ProductFieldMapper(27))),
                requestSucceeded = false,
                errorMessage = LocalizedString(ResultMapper(1)),
            )
        }

        26 -> {
            val signInState = it as SignInState
            // Kinds 26 and 27 set new texts and also switch alternateFlow off. Kind 27 takes its
            // secondary text from ResultMapper kind 0.
            signInState.copy(
                titleText = LocalizedString(ProductFieldMapper(20)),
                subtitleText = LocalizedString(ProductFieldMapper(21)),
                inputHintText = LocalizedString(ProductFieldMapper(22)),
                primaryButtonText = LocalizedString(ProductFieldMapper(23)),
                secondaryButtonText = LocalizedString(ProductFieldMapper(24)),
                alternateFlow = false,
            )
        }

        27 -> {
            val signInState = it as SignInState
            signInState.copy(
                titleText = LocalizedString(ProductFieldMapper(25)),
                subtitleText = LocalizedString(ProductFieldMapper(26)),
                inputHintText = LocalizedString(ProductFieldMapper(28)),
                primaryButtonText = LocalizedString(ProductFieldMapper(29)),
                secondaryButtonText = LocalizedString(ResultMapper(0)),
                alternateFlow = false,
            )
        }

        28 -> {
            val signInState = it as SignInState
            // Turns the alternate flow on, shows the alternate input and hides the default one,
            // along with setting five new texts.
            signInState.copy(
                titleText = LocalizedString(ProductFieldMapper(4)),
                subtitleText = LocalizedString(ProductFieldMapper(5)),
                inputHintText = LocalizedString(ProductFieldMapper(6)),
                primaryButtonText = LocalizedString(ProductFieldMapper(7)),
                secondaryButtonText = LocalizedString(ProductFieldMapper(8)),
                alternateFlow = true,
                alternateInputVisible = true,
                defaultInputVisible = false,
            )
        }

        else -> {
            val catalog = it as StringCatalog
            catalog.signInTitle()
        }
    }
}
