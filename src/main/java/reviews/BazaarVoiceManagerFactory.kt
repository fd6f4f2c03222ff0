package reviews

import android.app.Application
import android.content.Context
import com.dorsazo.bbw.bbw_mobile_application.api.valdelio.ValdeLioManagerImpl

/** Builds the application's product-reviews client (production environment when [production]). */
object BazaarVoiceManagerFactory {
    fun create(context: Context, clientId: String, apiKey: String, production: Boolean): BazaarVoiceManager =
        ValdeLioManagerImpl.newInstance(context.applicationContext as Application, clientId, apiKey, production)
}
