package app.component.base

/**
 * Text resolved lazily against a ContextHolder, so it can follow the current context.
 */
data class LocalizedString(val resolver: (ContextHolder) -> String)
{
    /**
     * The sign-in screen's texts, as its component names them: the catalog's where it holds them (the title, the
     * forgotten password link, the welcome back greeting, the refused sign-in's message), else a plain label made
     * from the name.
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
        val SignInButton = LocalizedString { "Sign in button" }
        val SignInWelcomeBack = LocalizedString { "Sign in welcome back" }
        val ForgotPassword = LocalizedString(app.strings.StringCatalog::getForgotPasswordLabel)
        val ConsentGreeting = LocalizedString { "Consent greeting" }
        val ConsentGreetingCreateLoyalty = LocalizedString { "Consent greeting create loyalty" }
        val Authenticate = LocalizedString { "Authenticate" }
        val WelcomeBack = LocalizedString(app.strings.StringCatalog::welcomeBackTitle)
        val ReturnToClub = LocalizedString { "Return to club" }
        val ErrorMessaging = LocalizedString { "Error messaging" }
        val InvalidCredentialsMessaging = LocalizedString(app.strings.StringCatalog::signInFailedMessage)
    }
}
