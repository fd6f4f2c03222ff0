package app.network.session

import kotlinx.coroutines.runBlocking

class HeaderInjector(
    private val mode: Int,
    private val client: ApiClient
) {

    /**
     * Mode 0 adds headers before the request is sent. Any other mode runs the 401 check instead.
     * The subject argument is not used.
     */
    suspend fun intercept(pipelineContext: ql.e_2<*, *>, subject: Any) {
        when (mode) {
            0 -> injectHeaders(pipelineContext)
            else -> refreshOnUnauthorized(pipelineContext)
        }
    }

    private suspend fun injectHeaders(pipelineContext: ql.e_2<*, *>) {

        // 1. Versuche, die Session zu erneuern (Token-Refresh)
        client.refreshSessionAction?.let { action ->
            runBlocking {
                // This blocks until the refresh finishes, so headers are read only afterwards. An
                // ApiError thrown by the refresh stops this request before any header is added.
                SessionRefresher(action).refresh()
            }
        }

        // 2. Falls der HeadersProvider vorhanden ist, wende ihn an
        client.headersProvider?.let { provider ->
            // Hole die Header aus dem Provider
            val headers = provider()

            // Filtere nur gültige, nicht-null-Header
            val validHeaders = headers.filterValues { it != null }

            // Füge die validierten Header zu den Anfrage-Headern hinzu
            for ((name, value) in validHeaders) {
                (pipelineContext.a as el.d_2).c.y0(name, value!!)
            }
        }

        // 3. Fahre mit der Verarbeitung der Pipeline fort!
        pipelineContext.f()
    }

    private suspend fun refreshOnUnauthorized(pipelineContext: ql.e_2<*, *>) {
        // Prüfe auf die 401 Antwort und führe Aktionen aus, falls nötig
        client.sessionTokenProvider?.let { tokenProvider ->
            val response = pipelineContext.a as Sk.c_2
            // The token provider runs only on status 401. Its result is ignored, and the pipeline
            // always continues either way.
            if (response.g().i().a == 401) {
                tokenProvider()
            }
        }

        // Fahre mit der Verarbeitung der Pipeline fort
        pipelineContext.f()
    }
}
