/*
 * Returns the language list for the current Accept-Language value, taking it from an in-memory map
 * when present and otherwise calling the API client with that header. A successful response's
 * LanguageResponse array is mapped to LanguageEntry values and cached under the same key, while
 * failures come back as Left with an Error.
 */
package app.coroutine4

import api.model.ApiError
import api.model.ApiResponse
import api.request.ApiRequest
import app.api.SessionProvider
import app.languages.LanguageEntry
import app.languages.remote.LanguageResponse
import app.localization.LanguageKeys
import app.repository.Store
import app.store.ApiResult
import app.store.Left
import app.store.Right
import app.util.ContentHelpers.getKoin
import kotlin.reflect.typeOf

class LocalizationRepository(
    private val dependencies: Store
) : SessionProvider {
    private val languageStore: LanguageKeys by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get()
    }

    /**
     * Keyed by the acceptLanguage value, so each language setting keeps its own list; nothing in
     * this class removes entries.
     */
    private val cache = mutableMapOf<Any, Any>()

    suspend fun fetchLanguages(): ApiResult<List<LanguageEntry>> {
        // 1. Check in-memory cache
        val cached = cache[languageStore.acceptLanguage]
        if (cached != null) {
            @Suppress("UNCHECKED_CAST")
            return Right(cached as List<LanguageEntry>)
        }

        // 2. Fetch from API
        val request = ApiRequest(
            "",
            mapOf("Accept-Language" to dependencies.languageStore.acceptLanguage),
            typeOf<Unit>() to typeOf<Array<LanguageResponse>>()
        )
        val result = dependencies.apiClient.execute(request)

        // 3. Map to local model and cache
        return when (result) {
            is Right -> {
                val response = result.value as ApiResponse<*>
                // Only a 200 with a non-empty list is cached and returned; a 200 with a null body
                // or an empty array falls through to Left(Error("200")).
                if (response.statusCode == 200) {
                    @Suppress("UNCHECKED_CAST")
                    val list = (response.body as Array<LanguageResponse>?)
                        ?.map { LanguageEntry(id = it.categoryId, name = it.categoryName) }
                    if (!list.isNullOrEmpty()) {
                        cache[languageStore.acceptLanguage] = list
                        return Right(list)
                    }
                }
                Left(Error("${response.statusCode}"))
            }
            is Left -> Left(Error((result.value as ApiError).message))
        }
    }
}
