/*
 * Streams app_config and configKey payloads to a kind-0 dispatcher that merges them into the
 * manager's config.
 */
package remotedata

class FetchAppConfigJob(
    private val manager: RemoteDataManager,
    private val configKey: String,
) {
    suspend fun run() {
        val flow = manager.remoteData.payloadFlow(listOf("app_config", configKey))
        flow.collect(RemoteDataDispatcher(manager, 0))
    }
}
