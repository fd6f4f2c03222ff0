/*
 * Implements a four-argument callback whose behaviour is chosen by variant. Variants 3 and 4
 * format an address into two lines, variant 2 builds a PlatformSelectionBehaviorsImpl, and every
 * other variant only casts its arguments and returns Unit. Callers receive Any, so only variants
 * 2, 3 and 4 yield something other than Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose3

import android.content.Context
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.ui.text.intl.LocaleList
import app.components.TitledEntry as ComponentLink
import app.components.ShopProduct as Product
import kotlin.coroutines.CoroutineContext

class ComposeLambdaFactory(
    // Selects which four-argument callback this instance implements.
    val variant: Int
) : (Any?, Any?, Any?, Any?) -> Any {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (variant) {
            0 -> {
                // These casts only check argument types. A mismatched argument, or a null for a
                // non-nullable type, makes the cast throw before Unit is returned.
                first as String
                second as String
                third as Int
                fourth as Int
                return Unit
            }
            1 -> {
                first as ComponentLink
                second as String
                third as String?
                fourth as String?
                return Unit
            }
            2 -> {
                val coroutineContext = first as CoroutineContext
                val context = second as Context
                val textType = third as SelectedTextType
                val localeList = fourth as LocaleList
                // Returns the PlatformSelectionBehaviorsImpl value built from all four arguments rather than Unit.
                return PlatformSelectionBehaviorsImpl(coroutineContext, context, textType, localeList)
            }
            3 -> {
                val address1 = first as String
                val city = second as String
                val stateCode = third as String
                val postalCode = fourth as String
                // Builds the first line from address1 and the second as "city, stateCode
                // postalCode". For example, "A", "B", "CD" and "123" give "A\nB, CD 123".
                return "$address1\n$city, $stateCode $postalCode"
            }
            4 -> {
                val address1 = first as String
                val city = second as String
                val stateCode = third as String
                val postalCode = fourth as String
                // Gives the same two lines as variant 3 with " [Spanish]" appended, so the inputs
                // above give "A\nB, CD 123 [Spanish]".
                return "$address1\n$city, $stateCode $postalCode [Spanish]"
            }
            5 -> {
                first as String
                second as Product?
                third as String
                fourth as String
                return Unit
            }
            6 -> {
                first as ComponentLink
                second as String
                third as String?
                fourth as String?
                return Unit
            }
            7 -> {
                first as String
                second as Boolean
                third as Boolean
                fourth as Int
                return Unit
            }
            8 -> {
                first as String
                second as String
                third as String?
                fourth as String?
                return Unit
            }
            9 -> {
                first as String
                second as Boolean
                third as Boolean
                fourth as Int
                return Unit
            }
            10 -> {
                first as String
                second as String
                third as String?
                fourth as String?
                return Unit
            }
            else -> {
                // Any variant not listed, including negative ones, takes this branch, which
                // expects the same argument types as variants 1 and 6.
                first as ComponentLink
                second as String
                third as String?
                fourth as String?
                return Unit
            }
        }
    }
}
