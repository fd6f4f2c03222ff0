package app.root

import app.signin.SignInReason

/**
 * A configuration of the root stack. Those that are saved with the stack are DetailKeys (UiState),
 * whose companion supplies their serializer.
 */
interface RootConfig : ActionMarker {
    data class ProductDetail(val productId: String, val fromSearch: Boolean) : RootConfig
    data class Link(val link: String) : RootConfig
    data class Orders(val orderLink: String?) : RootConfig
    data object PaymentMethods : RootConfig
    data class SignIn(val email: String, val reason: SignInReason, val onSuccess: (() -> Unit)?) : RootConfig
    data class PointsHistory(val pointsHistoryLink: String) : RootConfig
    data class Addresses(val addressLink: String) : RootConfig
    data class AddressDetails(val addressLink: String) : RootConfig
    data class Help(val screenType: String) : RootConfig
    data object ComponentsCatalog : RootConfig
}
