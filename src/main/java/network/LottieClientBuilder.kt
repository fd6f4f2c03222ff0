package network

import android.content.Context
import session.UserSession

class LottieClientBuilder {
    class Builder(private val context: Context, url: String) : RetrofitClientSettings<Builder>() {
        private var session: UserSession? = null

        init {
            this.url = url
        }

        fun setClient(session: UserSession): Builder = also { this.session = session }
        fun build(): LottieClient = LottieClient(retrofit())
    }
}
