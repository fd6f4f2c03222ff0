package app.auth

import api.model.ApiError
import api.model.ApiResponse
import app.store.ApiResult
import app.store.Left
import app.store.Right
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import request.ApiRequest
import json.JsonProvider
import java.io.IOException
import java.net.URI
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * The HTTP client of one of the app's REST services: every call goes to [baseUrl] with the headers that
 * [getAuthHeaders] gives at that moment. A request's body is sent as JSON and the answer read as JSON, each
 * with the serializer of the request's type (a `KType` or a `KClass`; `Unit` for nothing). A transport
 * failure, an error status or an answer that can't be read is a [Left] holding an [ApiError]; anything
 * else a [Right] holding the [ApiResponse]. The HTTP work is OkHttp's, the JSON work kotlinx.serialization's.
 * [isTokenExpired] and [saveBearerCookies] are the session's, as the dependency modules hand them in.
 *
 * The setting `standin.url` (a system property), when set, points the base URL at that address (the
 * stand-in server of stubs/standin), keeping the URL's path.
 */
class TokenClient(
    baseUrl: String,
    val getAuthHeaders: () -> Map<String, String>,
    val isTokenExpired: (Map<String, String>) -> Boolean,
    val saveBearerCookies: () -> Unit,
    private val http: OkHttpClient = OkHttpClient(),
) {
    val baseUrl: String = rebase(baseUrl)

    @Suppress("UNCHECKED_CAST")
    suspend fun <O> send(method: String, request: ApiRequest<*, O>): ApiResult<ApiResponse<O>> =
        withContext(Dispatchers.IO) {
            val url = (baseUrl.trimEnd('/') + "/" + request.path.removePrefix("/")).toHttpUrl().newBuilder()
            request.query?.forEach { (name, value) -> url.addQueryParameter(name, value) }
            val builder = Request.Builder().url(url.build())
            (getAuthHeaders() + request.headers.orEmpty()).forEach { (name, value) -> if (value != null) builder.header(name, value) }
            builder.header("Accept", "application/json")
            val bodyText = request.body?.let { JsonProvider.json.encodeToString(serializerOf(request.types?.first, it), it) }
            builder.method(method, if (method == "GET") null else bodyText.orEmpty().toRequestBody(MEDIA_TYPE))
            try {
                http.newCall(builder.build()).execute().use { response ->
                    val answer = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        Left(ApiError(response.code, answer))
                    } else {
                        val answerType = request.types?.second
                        val value = if (answer.isBlank() || isUnit(answerType)) null
                            else JsonProvider.json.decodeFromString(serializerOf(answerType, null), answer)
                        Right(ApiResponse(response.code, value as O?, response.headers.toMultimap()))
                    }
                }
            } catch (e: IOException) {
                Left(ApiError(0, "$method ${request.path}: ${e.message}", e))
            } catch (e: RuntimeException) {
                Left(ApiError(0, "$method ${request.path}: ${e.message}", e))
            }
        }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

        fun isUnit(type: Any?) = type == Unit::class || (type as? KType)?.classifier == Unit::class

        /** The serializer of [type] (a KType or a KClass), else of [value]'s class. */
        @Suppress("UNCHECKED_CAST")
        fun serializerOf(type: Any?, value: Any?): KSerializer<Any?> = when (type) {
            is KType -> serializer(type)
            is KClass<*> -> serializer(type.java)
            else -> serializer(value!!.javaClass)
        } as KSerializer<Any?>

        fun rebase(url: String): String {
            val standIn = System.getProperty("standin.url")?.takeIf { it.isNotEmpty() } ?: return url
            val path = URI.create(url).rawPath.orEmpty().removePrefix("/")
            return standIn.trimEnd('/') + "/" + path
        }
    }
}
