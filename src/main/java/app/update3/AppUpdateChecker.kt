/*
 * Fetches the force-upgrade item list for the current platform, converts each item with
 * toAccountInfo, and keeps the result in memory for an hour. A successful fetch also writes the
 * raw list as JSON to FileStorage, and the method falls back to fileStore.readCachedList() when
 * the request fails or returns no body. cachedList and lastCheckTime are the shared state: the
 * first decides whether a cache exists at all, the second when it expires.
 */
package app.update3

import network.ApiRequest
import app.checkout.Platform
import app.members.MemberSearchRepository
import app.prefs.PreferenceStore
import app.store.Left
import app.store.Right
import app.ui3.FileStorage
import app.update2.AppUpdateItemsApiModel
import app.update.AppUpdateData as AccountInfo
import app.util.readCachedList
import app.util.toAccountInfo
import datetime.Timestamp
import json.JsonProvider
import java.time.Instant
import kotlin.reflect.typeOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.builtins.ListSerializer

class AppUpdateChecker(
    private val platform: Platform,
    private val apiClient: MemberSearchRepository,
    private val fileStore: FileStorage,
    val settings: PreferenceStore,
) {
    private var cachedList: List<AccountInfo>? = null
    /**
     * DISTANT_PAST means no successful fetch yet; only a non-null response body moves it forward.
     */
    private var lastCheckTime: Timestamp = Timestamp.DISTANT_PAST
    suspend fun checkForUpdate(): List<AccountInfo> {
        if (cachedList != null) {

            val now = Instant.now()
            val timeDifference = Timestamp(now) - lastCheckTime

            // Reuse the cached list while no more than one hour has passed since the last check
            if (!(timeDifference > 1.toDuration(DurationUnit.HOURS))) {
                return cachedList.orEmpty()
            }
        }

        val apiPath = "/modules/v3/forceupgrade"
        // Exhaustive over Platform, so a new platform value will not compile until it is mapped
        // here.
        val platformForApi = when (platform) {
            Platform.IOS -> "ios"
            Platform.ANDROID -> "android"
        }

        val query = mapOf(
            "brand" to "ACME",
            "deviceType" to platformForApi
        )

        val result =
            apiClient.httpClient.execute(
                ApiRequest(
                    apiPath,
                    null,
                    query,
                    typeOf<Map<String, String>>() to typeOf<List<AppUpdateItemsApiModel>>()
                )
            )

        val fetchedList = when (result) {
            is Right -> {
                val remoteItems = result.value.body as List<AppUpdateItemsApiModel>?
                if (remoteItems != null) {
                    lastCheckTime = Timestamp(Instant.now())
                    val jsonString = JsonProvider.json.encodeToString(
                        serializer = ListSerializer(AppUpdateItemsApiModel.serializer()),
                        value = remoteItems
                    )
                    fileStore.writeFile("AppUpdateResponseData.json", jsonString)
                    remoteItems.map { it.toAccountInfo() }
                } else {
                    fileStore.readCachedList()
                }
            }
            is Left -> {
                val error = result.value
                // Failures leave lastCheckTime unchanged, so after a failed refresh every call
                // within the next hour requests the server again rather than reusing the fallback
                // list.
                fileStore.readCachedList()
            }
        }

        // Whatever the branch produced becomes the cache; orEmpty turns a null into an empty list
        // for the caller.
        cachedList = fetchedList
        return cachedList.orEmpty()
    }
}
