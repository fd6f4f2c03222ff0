package network

import android.content.Context
import session.UserSession

class BondClientBuilder {
    class Builder(private val context: Context, private val session: UserSession) : RetrofitClientSettings<Builder>() {
        fun setUrl(url: String): Builder = also { this.url = url }
        fun build(): BondClient = BondClient(retrofit())
    }
}
