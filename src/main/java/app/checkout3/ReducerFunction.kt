/*
 * Implements many small functions behind one Function1 class, chosen by the integer selector. Some
 * branches cast the argument to StringResources and return a piece of text, and several of these
 * uppercase it. Other branches cast it to OnboardingState and return a copy with its password,
 * error-message or name fields changed. The error-setting branches nest a new ReducerFunction with
 * a text selector inside GridItemMeasure and LocalizedString, so the message text is picked later
 * from whatever resources that inner function receives. Passing the wrong argument type for a
 * selector makes the cast throw ClassCastException.
 */
package app.checkout3

import app.account2.StateUpdater
import app.component.base.GridItemMeasure
import app.component.base.LocalizedString
import app.strings.StringResources

/**
 * Selectors 0 through 28 each have their own branch; any other value, including a negative one,
 * reaches the else branch and expects an OnboardingState.
 */
class ReducerFunction(val selector: Int) : Function1<Any, Any> {

    /**
     * Each call reads only the selector and p1, and the instance holds no other state, so the same
     * instance can be applied many times.
     */
    override fun invoke(p1: Any): Any {
        when(selector) {
            12 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.screenTitle()
            }
            15 -> {
                val stringResources: StringResources = p1 as StringResources

                // Locale.ROOT keeps the uppercasing rules the same whatever the default locale is.
                return stringResources.primaryButtonText().uppercase(java.util.Locale.ROOT)
            }
            18 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.headerText().uppercase(java.util.Locale.ROOT)
            }
            25 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.birthdayErrorText()
            }
            17 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.secondaryButtonText().uppercase(java.util.Locale.ROOT)
            }
            27 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.sectionTitle().uppercase(java.util.Locale.ROOT)
            }
            22 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(isPasswordMasked = true, isPasswordFieldTapped = false)
            }
            16 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.firstNameErrorText()
            }
            10 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.lastNameErrorText()
            }
            4 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.fieldHintText()
            }
            // These four selectors never read the resources and always yield an empty string.
            23,2,14,6 -> {
                val string: StringResources = p1 as StringResources

                return ""
            }
            19 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Unlike 21 and 22, which set isPasswordMasked to true, this branch sets it to
                // null; all three reset isPasswordFieldTapped to false.
                return onboardingState1.copy(isPasswordMasked = null, isPasswordFieldTapped = false)
            }
            11 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Changes only the tapped flag and leaves isPasswordMasked as it was.
                return onboardingState1.copy(isPasswordFieldTapped = false)
            }
            21 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(isPasswordMasked = true, isPasswordFieldTapped = false)
            }
            9 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.formErrorText()
            }
            5 -> {
                val stringResources: StringResources = p1 as StringResources

                return stringResources.lastNameErrorText()
            }
            26 -> {
                val stringResources: StringResources = p1 as StringResources

                // Selectors 5, 10 and 26 all return lastNameErrorText(), and branch 3 nests
                // selector 26.
                return stringResources.lastNameErrorText()
            }
            20 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Selectors 20 and 24 give the same result: the field is marked as tapped and
                // unmasked.
                return onboardingState1.copy(isPasswordMasked = false, isPasswordFieldTapped = true)
            }
            24 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(isPasswordMasked = false, isPasswordFieldTapped = true)
            }
            7 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Selectors 7, 0 and 13 each clear one error message and keep the rest of the
                // state; selectors 8, 1 and 3 set those same fields.
                return onboardingState1.copy(birthdayErrorMessage = null)
            }
            0 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(firstNameInvalidErrorMessage = null)
            }
            13 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(lastNameInvalidErrorMessage = null)
            }
            3 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // For example, ReducerFunction(3) applied to a state returns a copy whose
                // lastNameInvalidErrorMessage wraps ReducerFunction(26). That inner function,
                // given a StringResources, returns lastNameErrorText(), and no other field of the
                // state changes.
                return onboardingState1.copy(
                    lastNameInvalidErrorMessage = GridItemMeasure(
                        LocalizedString(
                            ReducerFunction(
                                26
                            )
                        )
                    )
                )
            }
            8 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Follows the same pattern with selector 25, which resolves to
                // birthdayErrorText().
                return onboardingState1.copy(
                    birthdayErrorMessage = GridItemMeasure(
                        LocalizedString(
                            ReducerFunction(
                                25
                            )
                        )
                    )
                )
            }
            1 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Follows the same pattern with selector 16, which resolves to
                // firstNameErrorText().
                return onboardingState1.copy(
                    firstNameInvalidErrorMessage = GridItemMeasure(
                        LocalizedString(
                            ReducerFunction(
                                16
                            )
                        )
                    )
                )
            }
            28 -> {
                val onboardingState1: OnboardingState = p1 as OnboardingState

                // Replaces the first name, last name, phone and birthday fields at once: the first
                // three use TextFormatLambda with selectors 0 to 2, and birthday uses
                // StateUpdater(25).
                return onboardingState1.copy(
                    firstName = LocalizedString(TextFormatLambda(0)),
                    lastName = LocalizedString(TextFormatLambda(1)),
                    phoneNumber = LocalizedString(TextFormatLambda(2)),
                    birthday = LocalizedString(StateUpdater(25))
                )
            }
            else -> {
                // Any selector outside 0 to 28 lands here and fills the same four fields from
                // StateUpdater selectors 26 to 29 instead.
                val onboardingState1: OnboardingState = p1 as OnboardingState

                return onboardingState1.copy(
                    firstName = LocalizedString(StateUpdater(26)),
                    lastName = LocalizedString(StateUpdater(27)),
                    phoneNumber = LocalizedString(StateUpdater(28)),
                    birthday = LocalizedString(StateUpdater(29))
                )
            }
        }
    }
}
