package network

import okhttp3.Interceptor

/** The API client whose interceptor each of the older app's HTTP clients adds. */
interface ApiClient {
    fun interceptor(): Interceptor
}
