package network

import android.content.Context
import session.UserSession

class ApiGatewayBuilder {
    class Builder(private val context: Context, private val session: UserSession) : RetrofitClientSettings<Builder>() {
        private var mgtUrl = ""

        fun setBaseUrl(url: String): Builder = also { this.url = url }
        fun setMgtUrl(url: String): Builder = also { mgtUrl = url }
        fun build(): ApiGateway = ApiGateway(retrofit(), mgtUrl)
    }
}
