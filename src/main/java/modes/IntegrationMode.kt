package modes

/** How the bot-protection SDK is joined to the app: natively, or through a web view. */
enum class IntegrationMode { NATIVE, WEB_VIEW }
