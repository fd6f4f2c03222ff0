package app.root

import app.signin.SignInReason

/**
 * A configuration of the root stack. Those that are saved with the stack are DetailKeys (UiState),
 * whose companion supplies their serializer.
 */
interface RootConfig : ActionMarker {
    data class ProductDetail(val productId: String, val fromSearch: Boolean) : RootConfig
    data class Link(val link: String) : RootConfig
    data class SignIn(val email: String, val reason: SignInReason, val onSuccess: (() -> Unit)?) : RootConfig
    data object ComponentsCatalog : RootConfig
}
