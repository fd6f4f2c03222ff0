package signin

import kotlinx.serialization.KSerializer

/**
 * The configurations of the sign-in stack (SignInRootComponent): the email step ([Root]) and completing an
 * account ([CompleteAccount]).
 */
sealed interface SignInConfig {
    companion object {
        fun serializer(): KSerializer<SignInConfig> = SignInConfigCompanion.serializer()
    }
}
