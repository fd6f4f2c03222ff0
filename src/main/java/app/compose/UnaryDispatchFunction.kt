/*
 * Implements a one-argument function whose branch is fixed by caseIndex when the object is built.
 * Most branches cast the argument to one state type and return a modified copy. Branches read text
 * from a StringCatalog, reset email and password form fields, and set error, loading or basket
 * fields on a bag UiState. Others replace reward or points data with fresh empty instances. Case 6
 * passes a UnaryDispatchFunction(7) to LocalizedString instead of a resolved string, and indices
 * above 28 return Unit.
 */
package app.compose

import app.bag.BagErrorType
import app.bag.PointsAcceleratorsState
import app.bag.RewardListData
import app.bag.SaveForLaterProductList
import app.bag.UiState
import app.component.base.Failure
import app.component.base.LocalizedString
import app.auth.EmailState
import app.auth.PasswordState
import app.strings.StringCatalog
import app.util.UnitConverter
import androidx.compose.foundation.lazy.grid.b_2
import androidx.compose.foundation.lazy.grid.t_2
import java.util.Locale

class UnaryDispatchFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> run {
                val scope: t_2 = p1 as t_2
                // Cases 0 to 2 are identical: each builds a grid span from the scope's b value via
                // UnitConverter.toSpanPacked.
                b_2(UnitConverter.toSpanPacked(scope.b))
            }
            1 -> run {
                val scope: t_2 = p1 as t_2
                b_2(UnitConverter.toSpanPacked(scope.b))
            }
            2 -> run {
                val scope: t_2 = p1 as t_2
                b_2(UnitConverter.toSpanPacked(scope.b))
            }
            3 -> run {
                val receiver: StringCatalog = p1 as StringCatalog
                receiver.headerText
            }
            4 -> run {
                val it: PasswordState = p1 as PasswordState
                // One copy both clears the password error and marks the form valid; all other
                // fields keep their values.
                it.copy(passwordInvalidErrorMessage = null, isFormValid = true)
            }
            5 -> run {
                val it: EmailState = p1 as EmailState
                // Clears the email message; case 6 sets one instead.
                it.copy(emailAddressMessage = null)
            }
            6 -> run {
                val it: EmailState = p1 as EmailState
                // The failure wraps a UnaryDispatchFunction(7), so the message is given as a
                // StringCatalog lookup of invalidEmailText and not as fixed text.
                it.copy(emailAddressMessage = Failure(LocalizedString(UnaryDispatchFunction(7))))
            }
            7 -> run {
                val receiver: StringCatalog = p1 as StringCatalog
                receiver.invalidEmailText
            }
            8 -> run {
                val it: UiState = p1 as UiState
                // Cases 8 to 23 change only the named UiState fields. For example, case 13 turns
                // loading off and sets GENERAL in a single copy.
                it.copy(error = null)
            }
            9 -> run {
                val it: UiState = p1 as UiState
                it.copy(error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED)
            }
            10 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = true)
            }
            11 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = true)
            }
            12 -> run {
                val old: RewardListData = p1 as RewardListData
                // The incoming data is ignored, and a new RewardListData with an empty rewardList
                // is returned, the same as in case 24.
                val it = RewardListData()
                it.rewardList = emptyList<Any>()
                it
            }
            13 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = false, error = BagErrorType.GENERAL)
            }
            14 -> run {
                val it: UiState = p1 as UiState
                // Drops both the basket and any error in one copy.
                it.copy(basket = null, error = null)
            }
            15 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = true)
            }
            16 -> run {
                val it: UiState = p1 as UiState
                it.copy(error = BagErrorType.INVALID_BASKET)
            }
            17 -> run {
                val it: UiState = p1 as UiState
                it.copy(error = BagErrorType.BASKET_NOT_FOUND)
            }
            18 -> run {
                val it: UiState = p1 as UiState
                // Replaces the saved-for-later products with an empty list instead of a null
                // field.
                it.copy(saveForLater = SaveForLaterProductList(emptyList<Any>()))
            }
            19 -> run {
                val it: PointsAcceleratorsState = p1 as PointsAcceleratorsState
                // Like cases 12 and 24, this branch ignores its input and returns a fresh
                // PointsAcceleratorsState with an empty meltaToList.
                val it2 = PointsAcceleratorsState()
                it2.meltaToList = emptyList<Any>()
                it2
            }
            20 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = false)
            }
            21 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = false)
            }
            22 -> run {
                val it: UiState = p1 as UiState
                it.copy(isLoading = false)
            }
            23 -> run {
                val it: UiState = p1 as UiState
                it.copy(error = BagErrorType.RELOAD_OR_QTY_UPDATE_FAILED)
            }
            24 -> run {
                val it: RewardListData = p1 as RewardListData
                val it2 = RewardListData()
                it2.rewardList = emptyList<Any>()
                it2
            }
            25 -> run {
                val receiver: StringCatalog = p1 as StringCatalog
                // Locale.ROOT keeps the uppercasing independent of the device locale, so rules
                // such as the Turkish dotted i do not change the button text.
                receiver.primaryButtonText.uppercase(Locale.ROOT)
            }
            26 -> run {
                val receiver: StringCatalog = p1 as StringCatalog
                receiver.secondaryButtonText.uppercase(Locale.ROOT)
            }
            27 -> run {
                // Like the else branch, case 27 ignores its argument and returns Unit.
                Unit
            }
            28 -> run {
                val receiver: StringCatalog = p1 as StringCatalog
                // Returns descriptionText unchanged, without the uppercasing of cases 25 and 26.
                receiver.descriptionText
            }
            else -> run {
                Unit
            }
        }
    }
}
