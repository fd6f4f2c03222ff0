package app.root

import account.onboarding.AccountRestriction

/** Sign-in request for an account with the given email restriction. */
data class RestrictedEmailSignInRoot(val accountType: AccountRestriction) : ActionMarker
