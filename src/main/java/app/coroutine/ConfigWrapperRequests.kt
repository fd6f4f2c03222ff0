package app.coroutine

import api.model.ApiResponse
import app.net.request.ApiRequest
import app.scent.config.ConfigWrapper
import app.store.ApiResult
import kotlin.reflect.typeOf

/** A GET of [path] (with its query) on the wrapped service, its answer read as [O]. */
internal suspend inline fun <reified O> ConfigWrapper.get(path: String): ApiResult<ApiResponse<O>> =
    config.get(ApiRequest<Unit, O>(path, null, typeOf<Unit>() to typeOf<O>()))
