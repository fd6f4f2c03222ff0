package network

import api.model.ApiError
import api.model.ApiResponse
import app.store.ApiResult
import app.store.Left
import app.store.Right
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Query
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import java.io.IOException
import java.net.URI

/**
 * Runs the app's GraphQL operations against its server: posts {operationName, query, variables} (the
 * variables written by the operation itself) and reads the answer's data through the operation's own
 * adapter. A transport failure, an HTTP error status, an answer with GraphQL errors and no data, or an
 * answer the adapter can't read is a [Left] holding an [ApiError]; anything else is a [Right] holding
 * the [ApiResponse] (status, data, headers). The HTTP work is OkHttp's, the JSON work Apollo's.
 *
 * The setting `standin.url` (a system property), when set, points the server URL at that address (the
 * stand-in server of stubs/standin), keeping the URL's path.
 */
class GraphQlExecutor(serverUrl: String, private val http: OkHttpClient = OkHttpClient()) {

    val serverUrl: String = rebase(serverUrl)

    /**
     * [cache] says whether a kept answer may serve the call; this client keeps no answers, so every call
     * goes to the server.
     */
    suspend fun <D> query(operation: Query<D>, cache: Boolean = true): ApiResult<ApiResponse<D>> =
        withContext(Dispatchers.IO) {
            run(operation.name(), operation.document(), operation.adapter()) {
                operation.serializeVariables(it, l6.j_2.f)
            }
        }

    suspend fun <D> execute(operation: Query<D>, cache: Boolean = true): ApiResult<ApiResponse<D>> =
        query(operation, cache)

    /** The operations written as Apollo's own types run the same way. */
    suspend fun <D : Operation.Data> query(operation: Operation<D>, cache: Boolean = true): ApiResult<ApiResponse<D>> =
        withContext(Dispatchers.IO) {
            run(operation.name(), operation.document(), operation.adapter()) {
                operation.serializeVariables(it, CustomScalarAdapters.Empty)
            }
        }

    suspend fun <D : Operation.Data> execute(operation: Operation<D>, cache: Boolean = true): ApiResult<ApiResponse<D>> =
        query(operation, cache)

    private fun <D> run(
        name: String,
        document: String,
        adapter: Adapter<*>,
        variables: (JsonWriter) -> Unit,
    ): ApiResult<ApiResponse<D>> {
        val request = Request.Builder()
            .url(serverUrl)
            .post(body(name, document, variables).toRequestBody(JSON))
            .header("Accept", "application/json")
            .build()
        return try {
            http.newCall(request).execute().use { response ->
                val text = response.body?.string().orEmpty()
                if (!response.isSuccessful) {
                    Left(ApiError(response.code, "$name: HTTP ${response.code} $text"))
                } else {
                    val (data, errors) = read<D>(adapter, text)
                    if (data == null && errors.isNotEmpty()) {
                        Left(ApiError(response.code, "$name: ${errors.joinToString("; ")}"))
                    } else {
                        Right(ApiResponse(response.code, data, response.headers.toMultimap()))
                    }
                }
            }
        } catch (e: IOException) {
            Left(ApiError(0, "$name: ${e.message}", e))
        } catch (e: RuntimeException) {
            Left(ApiError(0, "$name: ${e.message}", e))
        }
    }

    private fun body(name: String, document: String, variables: (JsonWriter) -> Unit): String {
        val buffer = Buffer()
        val writer = BufferedSinkJsonWriter(buffer)
        writer.beginObject()
        writer.name("operationName").value(name)
        writer.name("query").value(document)
        writer.name("variables").beginObject()
        variables(writer)
        writer.endObject()
        writer.endObject()
        writer.flush()
        return buffer.readUtf8()
    }

    /** The answer's data, read by the operation's adapter (null when absent), and its errors' messages. */
    @Suppress("UNCHECKED_CAST")
    private fun <D> read(adapter: Adapter<*>, text: String): Pair<D?, List<String>> {
        val reader = BufferedSourceJsonReader(Buffer().writeUtf8(text))
        var data: D? = null
        val errors = mutableListOf<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "data" -> data = if (reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue()
                    null
                } else {
                    adapter.fromJson(reader, CustomScalarAdapters.Empty) as D
                }
                "errors" -> (AnyAdapter.fromJson(reader, CustomScalarAdapters.Empty) as? List<*>)?.forEach {
                    errors += ((it as? Map<*, *>)?.get("message") ?: it).toString()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return data to errors
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()

        fun rebase(url: String): String {
            val standIn = System.getProperty("standin.url")?.takeIf { it.isNotEmpty() } ?: return url
            val given = URI.create(url)
            val path = given.rawPath.orEmpty().removePrefix("/")
            val query = given.rawQuery?.let { "?$it" }.orEmpty()
            return standIn.trimEnd('/') + "/" + path + query
        }
    }
}
