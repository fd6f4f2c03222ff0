/*
 * Packs many small mappers into one Function1 picked by branch. They cover fixed results,
 * StringCatalog text (some uppercased), copies of ContactFormState, FieldState or
 * CreateAccountState with an error message set or cleared, and restoring a saved text state.
 * Error-setting branches wrap a new ViewStateMapper, built on a text branch, in LocalizedString.
 * So 8, 12 and 17 pair with catalog branches 20, 19 and 18, and 26 pairs with the fixed text of
 * 27. Each branch casts p1 to the type it needs, so input of another type throws
 * ClassCastException.
 */
package app.ui5

import app.component.base.Failure
import app.component.base.LocalizedString
import app.core.Assertions
import app.core.EnclosingScope
import app.demo.ContactFormState
import app.demo.CreateAccountState
import app.demo.FieldState
import app.strings.StringCatalog
import app.support.ImageFile
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextRangeUtils
import app.support.TextState

class ViewStateMapper(val branch: Int) : Function1<Any?, Any?> {
    /**
     * The scope argument is not kept; this constructor always selects branch 2, which hands p1 to
     * Assertions.fail.
     */
    constructor(scope: EnclosingScope) : this(2)

    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                return true
            }
            1 -> {
                return Unit
            }
            2 -> {
                return Assertions.fail(p1)
            }
            3 -> {
                return Unit
            }
            4 -> {
                // Restores a text value from its two saved parts
                p1 as List<Any?>
                val importRes = p1[0]
                // p1 must be a list with at least two elements. Index 0 goes through textSaver's
                // restore and index 1 through selectionSaver's restore.
                val tmp0 = if (importRes != false && importRes != null) (ImageFile.textSaver.restore as Function1<Any, Any?>).invoke(importRes) as TextRange else null
                // A null or false element leaves the value null, and this !! then throws
                // NullPointerException.
                val importSubscript = tmp0!!
                val importFinVal = p1[1]
                val tmp1 = if (importFinVal != false && importFinVal != null) (ImageFile.selectionSaver.restore as Function1<Any, Any?>).invoke(importFinVal) as TextRangeUtils else null
                val importOptRes = tmp1!!
                // The selection part is passed as its packedValue, and the third argument is
                // always null.
                return TextState(importSubscript, importOptRes.packedValue, null)
            }
            5 -> {
                return Unit
            }
            6 -> {
                return p1 == null
            }
            7 -> {
                p1 as ContactFormState
                return p1.copy(
                    zipCodeErrorMessage = null
                )
            }
            8 -> {
                p1 as ContactFormState
                val localizedName = LocalizedString(ViewStateMapper(20))
                return p1.copy(
                    zipCodeErrorMessage = Failure(localizedName)
                )
            }
            9 -> {
                p1 as StringCatalog
                // Branches 9, 10, 13, 21 and 22 uppercase their label; branches 14, 15, 23 and 24
                // return catalog text unchanged.
                return p1.primaryActionLabel().uppercase()
            }
            10 -> {
                p1 as StringCatalog
                return p1.secondaryActionLabel().uppercase()
            }
            11 -> {
                p1 as ContactFormState
                return p1.copy(
                    phoneNumberInvalidErrorMessage = null
                )
            }
            12 -> {
                p1 as ContactFormState
                val localizedName = LocalizedString(ViewStateMapper(19))
                return p1.copy(
                    phoneNumberInvalidErrorMessage = Failure(localizedName)
                )
            }
            13 -> {
                p1 as StringCatalog
                return p1.submitLabel().uppercase()
            }
            14 -> {
                p1 as StringCatalog
                return p1.headlineText()
            }
            15 -> {
                p1 as StringCatalog
                return p1.bodyText()
            }
            16 -> {
                p1 as ContactFormState
                return p1.copy(
                    emailAddressErrorMessage = null
                )
            }
            17 -> {
                p1 as ContactFormState
                val localizedName = LocalizedString(ViewStateMapper(18))
                return p1.copy(
                    emailAddressErrorMessage = Failure(localizedName)
                )
            }
            18 -> {
                p1 as StringCatalog
                return p1.emailAddressErrorText()
            }
            19 -> {
                p1 as StringCatalog
                return p1.phoneNumberErrorText()
            }
            20 -> {
                p1 as StringCatalog
                return p1.zipCodeErrorText()
            }
            21 -> {
                p1 as StringCatalog
                return p1.confirmLabel().uppercase()
            }
            22 -> {
                p1 as StringCatalog
                return p1.dismissLabel().uppercase()
            }
            23 -> {
                p1 as StringCatalog
                return p1.captionText()
            }
            24 -> {
                p1 as StringCatalog
                return p1.bodyText()
            }
            25 -> {
                return "Example Error Message"
            }
            26 -> {
                p1 as FieldState
                // Works as a toggle: a FieldState that already has an error gets it cleared, and
                // one without an error gets a Failure built from branch 27's fixed text.
                val errorMessage = if (p1.errorMessage != null) {
                    null
                } else {
                    val localizedName = LocalizedString(ViewStateMapper(27))
                    Failure(localizedName)
                }
                return p1.copy(
                    errorMessage = errorMessage
                )
            }
            27 -> {
                return "Example Error Message"
            }
            28 -> {
                p1 as StringCatalog
                // Returns the same catalog text as branch 20.
                return p1.zipCodeErrorText()
            }
            else -> {
                // Any branch number not listed above, including negatives, lands here and clears
                // the CreateAccountState error.
                p1 as CreateAccountState
                return p1.copy(
                    errorMessage = null
                )
            }
        }
    }
}
