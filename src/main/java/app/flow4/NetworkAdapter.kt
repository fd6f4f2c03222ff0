package app.flow4

import app.auth.TokenClient

/** Hands a service's REST calls to its [client]. */
class NetworkAdapter(val client: TokenClient)
