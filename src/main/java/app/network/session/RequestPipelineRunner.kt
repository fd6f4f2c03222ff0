/*
 * Runs one request flow: builds a StoreFetchRequest from the request source, feeds it to the
 * pipeline lambda and passes the result to ProxyUtils.handleResponse.
 */
package app.network.session

import api.handler.ResponseHandler
import api.request.ApiRequest
import app.functions.GridItemMeasure
import app.ui.components.ProxyUtils
import store.StoreFetchRequest

class RequestPipelineRunner(
    private val pipelineScope: suspend (StoreFetchRequest) -> gl.b_2,
    private val requestSource: ApiRequest,
    private val responseHandler: ResponseHandler,
    private val clientConfig: ApiClient
) {

    suspend fun run() {
        val context = StoreFetchRequest(requestSource, 12)
        // If this throws, handleResponse is skipped and the exception propagates out of run.
        val requestResult = pipelineScope(context)
        ProxyUtils.handleResponse(
            requestSource,
            requestResult,
            responseHandler,
            GridItemMeasure(clientConfig, 7)
        )
    }
}
