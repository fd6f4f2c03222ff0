package account.onboarding

/** Where the create-password screen goes on with the email once its enrollment email is sent. */
typealias OnNavigate = (String) -> Unit
