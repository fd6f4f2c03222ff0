package app.connectivity

/** The device's connectivity as [app.network2.NetworkConnectivityMonitor] reports it. */
sealed interface NetworkState

/** A network that reaches the internet over Wi-Fi or cellular is up. */
object Connected : NetworkState

/** No such network is up (the state before the system has reported one). */
object Disconnected : NetworkState

/** The system refused the request to watch the networks. */
object Error : NetworkState
