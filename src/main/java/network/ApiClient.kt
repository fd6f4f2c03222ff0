package network

import okhttp3.Interceptor

/** The app's client of its GraphQL server, as the repositories hold it: its operations run through [client]. */
open class ApiClient(val client: GraphQlExecutor) {

    /** The interceptor that each of the older app's REST clients adds; this one passes requests on unchanged. */
    open fun interceptor(): Interceptor = Interceptor { chain -> chain.proceed(chain.request()) }
}
