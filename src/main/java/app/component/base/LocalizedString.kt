package app.component.base

/**
 * Text resolved lazily against a ContextHolder, so it can follow the current context.
 */
data class LocalizedString(val resolver: (ContextHolder) -> String)
{
    /**
     * The sign-in screen's texts, as its component names them: the catalog's where it holds them (the title, the
     * forgotten password link, the greetings that the form shows, the empty password's and the refused sign-in's
     * messages), else written here (the sign-in button; the footer, the welcome back title and a new loyalty member's
     * greeting, which no screen shows, as plain labels made from their names).
     */
    companion object {
        /**
         * A text the string catalog gives: [text] reads it from the catalog (as the screens' dispatch functions do),
         * here the current language's.
         */
        operator fun invoke(text: (Any?) -> Any?): LocalizedString =
            LocalizedString { text(app.strings.AppStrings.current()) as String }

        /** A text read from the string catalog by a lambda typed with it (the store locator's search error). */
        @JvmName("fromCatalog")
        operator fun invoke(text: (app.strings.StringCatalog) -> String): LocalizedString =
            LocalizedString { text(app.strings.AppStrings.current()) }

        /** The app's string resource [resId], in the holder's context. */
        operator fun invoke(resId: Int): LocalizedString = LocalizedString { it.context.getString(resId) }

        val SignIn = LocalizedString(app.strings.StringCatalog::signIn)
        val SignInFooterTitle = LocalizedString { "Sign in footer title" }
        val SignInButton = LocalizedString { "Sign in" }
        val SignInWelcomeBack = LocalizedString { "Sign in welcome back" }
        val ForgotPassword = LocalizedString(app.strings.StringCatalog::getForgotPasswordLabel)
        val ConsentGreeting = LocalizedString(app.strings.StringCatalog::enterPasswordPrompt)
        val ConsentGreetingCreateLoyalty = LocalizedString { "Consent greeting create loyalty" }
        val Authenticate = LocalizedString(app.strings.StringCatalog::getSignInPrompt)
        val WelcomeBack = LocalizedString(app.strings.StringCatalog::welcomeBackTitle)
        val ReturnToClub = LocalizedString(app.strings.StringCatalog::reenrollMessage)
        val ErrorMessaging = LocalizedString(app.strings.StringCatalog::enterYourPassword)
        val InvalidCredentialsMessaging = LocalizedString(app.strings.StringCatalog::signInFailedMessage)
    }
}
