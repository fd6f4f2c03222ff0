/*
 * Maps an untyped input to a result through a branch fixed at construction, so one class serves as
 * many small lambdas. The form branches return an edited copy of CreateAccountFormState, either
 * clearing an error or attaching a Failure whose text comes from another mapper instance that
 * reads the StringCatalog. The other branches return catalog messages, build a JSON serial
 * descriptor, format a map entry, set semantics or draw outlines. Each branch first casts its
 * input to the type it expects, so a mismatched input throws ClassCastException.
 */
package app.demo

import android.content.res.Resources
import androidx.compose.material3.o2_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.J_2
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.color.AppColors
import app.color.ColorPalette
import app.component.base.Failure
import app.component.base.LocalizedString
import app.components.BagInfo
import app.melrivo.DescriptorProvider
import app.strings.StringCatalog
import app.theme.DesignSystem
import app.ui3.VideoViewState
import app.ui5.ViewStateMapper
import j1.u_2
import j1.v_2
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import so.p_2
import to.L_2

// Runs one of several small state, string, semantics and drawing functions, selected by [id].
class ScreenStateMapper(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * Ignores rootComponent and always builds the id 2 branch, which sets the password error.
     */
    constructor(rootComponent: RootComponent) : this(2)

    override fun invoke(input: Any?): Any? {
        return when (id) {
            // Ids 0, 3, 5, 7 and 14 each clear one error field, and the copy leaves every other
            // field unchanged.
            0 -> (input as CreateAccountFormState).copy(lastNameErrorMessage = null)

            // Catalog readers 1, 10, 11 and 12 are the text sources that branches 4, 6, 2 and 9
            // wrap inside LocalizedString, while 13 is referenced by no branch here.
            1 -> (input as StringCatalog).invalidPhoneNumberMessage()

            // Attaches a password Failure whose text comes from branch 11, the invalid password
            // message.
            2 -> (input as CreateAccountFormState)
                .copy(passwordErrorMessage = Failure(LocalizedString(ScreenStateMapper(11))))

            3 -> (input as CreateAccountFormState).copy(phoneNumberErrorMessage = null)

            // For example, id 4 turns a state with no phone error into one whose
            // phoneNumberErrorMessage wraps branch 1, the invalid phone message.
            4 -> (input as CreateAccountFormState)
                .copy(phoneNumberErrorMessage = Failure(LocalizedString(ScreenStateMapper(1))))

            5 -> (input as CreateAccountFormState).copy(emailErrorMessage = null)

            6 -> (input as CreateAccountFormState)
                .copy(emailErrorMessage = Failure(LocalizedString(ScreenStateMapper(10))))

            7 -> (input as CreateAccountFormState).copy(confirmPasswordErrorMessage = null)

            8 -> (input as CreateAccountFormState)
                .copy(confirmPasswordErrorMessage = Failure(LocalizedString(ViewStateMapper(28))))

            9 -> (input as CreateAccountFormState)
                .copy(birthdayErrorMessage = Failure(LocalizedString(ScreenStateMapper(12))))

            10 -> (input as StringCatalog).invalidEmailMessage()

            11 -> (input as StringCatalog).invalidPasswordMessage()

            12 -> (input as StringCatalog).invalidBirthdayMessage()

            13 -> (input as StringCatalog).requiredFieldMessage()

            14 -> (input as CreateAccountFormState).copy(zipCodeErrorMessage = null)

            15 -> {
                val layer = input as J_2
                // Offsets the layer by 24dp and by the screen width minus 102dp, then applies 45 degrees.
                layer.v(layer.density * 24)
                // Resources.getSystem() reports the whole display rather than the current window,
                // so in split-screen or resized windows this width can exceed the space the layer
                // actually occupies.
                val displayMetrics = Resources.getSystem().displayMetrics
                layer.u(displayMetrics.widthPixels - layer.density * 102)
                layer.f(45.0f)
                Unit
            }

            16 -> {
                val builder = input as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // Declares five elements in this order, giving them indices 0 to 4, each
                // non-optional and without annotations, with descriptors built by p_2 over
                // DescriptorProvider branches 18 to 22.
                builder.element("JsonPrimitive", p_2(DescriptorProvider(18)), annotations, false)
                builder.element("JsonNull", p_2(DescriptorProvider(19)), annotations, false)
                builder.element("JsonLiteral", p_2(DescriptorProvider(20)), annotations, false)
                builder.element("JsonObject", p_2(DescriptorProvider(21)), annotations, false)
                builder.element("JsonArray", p_2(DescriptorProvider(22)), annotations, false)
                Unit
            }

            17 -> {
                val entry = input as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                // Produces the text L_2.a writes for the key, followed by a colon and the value's
                // toString, and a non-String key or non-JsonElement value throws
                // ClassCastException.
                val builder = StringBuilder()
                L_2.a(key, builder)
                builder.append(':').append(value).toString()
            }

            // Negates the Int, so 40 gives -40, while Int.MIN_VALUE overflows and comes back
            // unchanged.
            18 -> -(input as Int)

            // Returns the input unchanged and only checks that it is an Int.
            19 -> input as Int

            20 -> {
                u_2.a.a(input as SemanticsPropertyReceiver, true)
                Unit
            }

            21 -> {
                // Branches 21 to 23 do nothing but cast, so their only observable effect is a
                // ClassCastException on an input of the wrong type.
                input as VideoViewState
                Unit
            }

            22 -> {
                input as BagInfo
                Unit
            }

            23 -> {
                input as Boolean
                Unit
            }

            24 -> {
                with(input as DrawScope) {
                    // Strokes the whole draw area with the default corner radius, using a 3px line
                    // of 10px dashes and 10px gaps that start at phase 0.
                    drawRoundRect(
                        color = Color.a,
                        style = Stroke(
                            width = 3.0f,
                            pathEffect = PathEffect.dashPathEffect(floatArrayOf(10.0f, 10.0f), 0.0f)
                        )
                    )
                }
                Unit
            }

            25 -> {
                with(input as DrawScope) {
                    // Draws a diagonal from the top-right corner to the bottom-left corner, using
                    // the design line thickness converted to pixels with this scope's density, and
                    // rounded ends.
                    drawLine(
                        color = AppColors.toColor(ColorPalette.Gray50.color),
                        start = Offset(size.width, 0.0f),
                        end = Offset(0.0f, size.height),
                        strokeWidth = DesignSystem.lineThickness.toPx(),
                        cap = StrokeCap.Round
                    )
                }
                Unit
            }

            26 -> {
                // Branches 26 and 27 make the same call with 5.
                v_2.c(input as SemanticsPropertyReceiver, 5)
                Unit
            }

            27 -> {
                v_2.c(input as SemanticsPropertyReceiver, 5)
                Unit
            }

            28 -> {
                // Returns true for every o2_2, and any id outside 0 to 28, negative ids included,
                // falls through to the generic error message below.
                input as o2_2
                true
            }

            else -> (input as StringCatalog).genericErrorMessage()
        }
    }
}
