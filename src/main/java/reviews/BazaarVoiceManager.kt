package reviews

/** The reviews service's settings for this app: client id, key and whether it is the production environment. */
class BazaarVoiceManager(val clientId: String, val apiKey: String, val production: Boolean)
