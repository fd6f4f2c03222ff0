package reviews

import android.content.Context

object BazaarVoiceManagerFactory {
    fun create(context: Context, clientId: String, apiKey: String, production: Boolean): BazaarVoiceManager =
        BazaarVoiceManager(clientId, apiKey, production)
}
