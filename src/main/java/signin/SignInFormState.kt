package signin

import app.component.base.LocalizedString
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update

/** The sign-in form as [SignInRootComponent2] shows it: its texts, the entered credentials and the attempt's progress. */
data class SignInState(
    val title: LocalizedString,
    val footerTitle: LocalizedString,
    val version: String,
    val loginButtonTitle: LocalizedString,
    val welcomeBackTitle: LocalizedString,
    val forgotPasswordTitle: LocalizedString,
    val email: String,
    val password: String,
    val errorMessage: LocalizedString?,
    val showJoinButton: Boolean,
    val isPasswordVisible: Boolean,
    val isConsentCheckboxChecked: Boolean,
    val greetingOfConsentTitle: LocalizedString,
    val showDialogue: Boolean,
    val isInProgress: Boolean,
    val isHeroConsentFlag: Boolean,
    val isReactivationConfirmed: Boolean,
    val slasCookie: String?,
)

/** Sets the value to [block] applied to the current one. */
fun <T : Any> MutableValue<T>.transform(block: T.() -> T) = update { it.block() }
