package network

import android.content.Context
import okhttp3.Authenticator
import okhttp3.Credentials
import session.UserSession

class ShopClientBuilder {
    class Builder(private val context: Context, private val session: UserSession) : RetrofitClientSettings<Builder>() {
        private var clientId = ""
        private var clientSecret = ""
        private var emailClientId = ""
        private var posKey = ""

        fun setUrl(url: String): Builder = also { this.url = url }
        fun setClientId(clientId: String): Builder = also { this.clientId = clientId }
        fun setCredentials(emailClientId: String, clientSecret: String, posKey: String): Builder = also {
            this.emailClientId = emailClientId
            this.clientSecret = clientSecret
            this.posKey = posKey
        }

        fun build(): ShopClient {
            // A 401 is answered once with the client's credentials; a second 401 gives up.
            val authenticator = Authenticator { _, response ->
                if (response.request.header("Authorization") != null) null
                else response.request.newBuilder()
                    .header("Authorization", Credentials.basic(emailClientId, clientSecret))
                    .header("x-dw-client-id", clientId)
                    .build()
            }
            return ShopClient(retrofit(authenticator), authenticator)
        }
    }
}
