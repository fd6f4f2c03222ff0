package apiclient

import api.model.ApiError
import api.model.ApiResponse
import app.store.ApiResult
import app.store.Left
import app.store.Right
import apirequest.GetRequest
import apirequest.PostRequest
import apirequest.PutRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.URI
import kotlin.reflect.KClass

/**
 * The client of the app's REST services (shopper baskets and customers): sends a request's body as JSON,
 * written with the serializer of the request's first type, and reads the answer with the serializer of its
 * second. A transport failure, an error status or an answer that can't be read is a [Left] holding an
 * [ApiError]; anything else is a [Right] holding the [ApiResponse] (status, body, headers). The HTTP work is
 * OkHttp's, the JSON work kotlinx.serialization's. [headers] gives the headers every call carries (the
 * session's authorization).
 *
 * The setting `standin.url` (a system property), when set, points the base URL at that address (the stand-in
 * server of stubs/standin), keeping the URL's path.
 */
class ApiClient(
    baseUrl: String,
    private val headers: () -> Map<String, String> = { emptyMap() },
    private val http: OkHttpClient = OkHttpClient(),
) {

    val baseUrl: String = rebase(baseUrl)

    suspend fun <I : Any, O : Any> get(request: GetRequest<I, O>): ApiResult<ApiResponse<O>> =
        send("GET", request.path, request.headers, null, request.types)

    suspend fun <I : Any, O : Any> post(request: PostRequest<I, O>): ApiResult<ApiResponse<O>> =
        send("POST", request.path, request.headers, request.body, request.types)

    suspend fun <I : Any, O : Any> put(request: PutRequest<I, O>): ApiResult<ApiResponse<O>> =
        send("PUT", request.path, null, request.body, request.types)

    /** A PATCH: [request]'s body changes part of what stands at its path. */
    suspend fun <I : Any, O : Any> patch(request: PutRequest<I, O>): ApiResult<ApiResponse<O>> =
        send("PATCH", request.path, null, request.body, request.types)

    suspend fun <I : Any, O : Any> delete(request: GetRequest<I, O>): ApiResult<ApiResponse<O>> =
        send("DELETE", request.path, request.headers, null, request.types)

    private suspend fun <I : Any, O : Any> send(
        method: String,
        path: String,
        extraHeaders: Map<String, String>?,
        body: I?,
        types: Pair<KClass<I>, KClass<O>>,
    ): ApiResult<ApiResponse<O>> = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(baseUrl.trimEnd('/') + "/" + path.removePrefix("/"))
        (headers() + extraHeaders.orEmpty()).forEach { (name, value) -> builder.header(name, value) }
        builder.header("Accept", "application/json")
        val text = if (body == null) "" else JSON.encodeToString(serializerOf(types.first), body)
        builder.method(method, if (method == "GET") null else text.toRequestBody(MEDIA_TYPE))
        try {
            http.newCall(builder.build()).execute().use { response ->
                val answer = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    Left(ApiError(response.code, answer))
                } else {
                    val value = if (answer.isBlank()) null else JSON.decodeFromString(serializerOf(types.second), answer)
                    Right(ApiResponse(response.code, value, response.headers.toMultimap()))
                }
            }
        } catch (e: IOException) {
            Left(ApiError(0, "$method $path: ${e.message}", e))
        } catch (e: RuntimeException) {
            Left(ApiError(0, "$method $path: ${e.message}", e))
        }
    }

    private companion object {
        val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        val JSON = Json { ignoreUnknownKeys = true; explicitNulls = false }

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> serializerOf(type: KClass<T>): KSerializer<T> = serializer(type.java) as KSerializer<T>

        fun rebase(url: String): String {
            val standIn = System.getProperty("standin.url")?.takeIf { it.isNotEmpty() } ?: return url
            val given = URI.create(url)
            val path = given.rawPath.orEmpty().removePrefix("/")
            return standIn.trimEnd('/') + "/" + path
        }
    }
}
