package app.root

import app.functions.AuthenticatedGiftCardAction
import auth.SignInUserType

/** Sign-in request. */
data class SignInRoot(
    val email: String,
    val signInUserType: SignInUserType,
    val onSuccessOfAuthenticatedGiftCard: AuthenticatedGiftCardAction?,
) : ActionMarker
