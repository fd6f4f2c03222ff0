package app.config.data

import api.model.ApiResponse
import app.flow4.NetworkAdapter
import app.store.ApiResult
import request.ApiRequest

/**
 * One of the app's REST services, as the dependency modules hold it (one for each service, named by it):
 * [execute] sends a request with a body as a POST and one without as a GET; [get] and [put] name the
 * method. The calls go through [adapter]'s client.
 */
open class ScentScriptionConfigData(val adapter: NetworkAdapter) {

    suspend fun <O> execute(request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> =
        adapter.client.send(if (request.body == null) "GET" else "POST", request)

    /** [execute] under the name the wallet's and the session's repositories call. */
    suspend fun <O> send(request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> = execute(request)

    suspend fun <O> get(request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> = adapter.client.send("GET", request)

    suspend fun <O> put(request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> = adapter.client.send("PUT", request)
}
