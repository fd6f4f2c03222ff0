package http

import android.content.Context
import network.HttpClient
import network.RetrofitClientSettings

class HttpClientBuilder {
    class Builder(private val context: Context) : RetrofitClientSettings<Builder>() {
        private var mgtUrl = ""

        fun setMgtUrl(url: String): Builder = also { mgtUrl = url }
        fun setEnvironmentUrl(url: String): Builder = also { this.url = url }
        fun build(): HttpClient = HttpClient(retrofit())
    }
}
