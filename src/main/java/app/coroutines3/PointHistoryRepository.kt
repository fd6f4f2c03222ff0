/*
 * Keeps a member's points history in a state flow backed by a JSON file, and fetches it 25 records
 * at a time. On construction it restores that state from the file and a stored timestamp. Each
 * successful fetch merges the new page into the file's records, rewrites the file and publishes
 * the parsed result. A fetch with no cursor first drops the file and the state, so the merge
 * starts empty.
 */
package app.coroutines3

import app.auth4.ClientSettings
import app.points2.PointsHistoryRequestBody
import app.pointshistory.PointsHistoryApiModel
import app.pointshistory.PointsHistoryRecordApiModel
import app.prefs.PreferenceStore
import app.rewards.history.PageHandle
import app.rewards.history.PointsHistoryPage
import app.scent.config.ConfigWrapper
import app.store.Left
import app.store.Right
import app.ui3.FileStorage
import app.util.parseTransactions
import json.JsonProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import request.ApiRequest

class PointHistoryRepository(private val apiService: ConfigWrapper,
                             internal val storage: FileStorage,
                             private val preferences: PreferenceStore,
                             private val session: ClientSettings) {

    private val historyState = MutableStateFlow<PointHistoryCachedData?>(null)
    private val keyBodyRewardsRecordDate = "com.bathandbodyworks.PointHistoryRecordLastUpdated"
    /**
     * This is the same mutable flow object, so outside code can also write to it.
     */
    val historyFlow = historyState

    init {
        val cache = storage.readFile("PointsHistoryRecordResponseData.json")
            ?.let { JsonProvider.json.decodeFromString(PointsHistoryApiModel.serializer(), it) }
            ?.let {  parseTransactions(it) }
        if (cache != null) {

            var recordTimestamp: Instant? = null

            runCatching {
                // A missing or unparseable stored value leaves the timestamp null instead of
                // failing construction.
                recordTimestamp = preferences.getStringOrNull(keyBodyRewardsRecordDate)?.let { Instant.parse(it) }
            }

            var pageHandle: PageHandle? = null
            // For example, 50 cached points out of 120 total give a handle at offset 50; once
            // every record is cached, no handle is made.
            if (cache.points.size < cache.totalRecords) {
                pageHandle = PageHandle(cache.points.size)
            }
            historyState.value = PointHistoryCachedData(
                cache.points,
                pageHandle,
                recordTimestamp
            )
        }

    }

    suspend fun loadPointsPage(cursor: PageHandle?): PointsHistoryPage? {

        // Without a member id, no request is made and null is returned.
        val memberId = session.memberId ?: return null

        val offset = cursor?.offset ?: 0
        val limit = 25
        val body = PointsHistoryRequestBody().apply { this.limit = limit; skip = offset }
        val request = ApiRequest<PointsHistoryRequestBody, PointsHistoryApiModel>("/v1/members/$memberId/points", null, body)

        when (val ret = apiService.client.execute(request)) {

            is Right -> {

                val mRecordResponse = ret.value.body

                val pageRecord = Clock.System.now()

                // The time is stored as ISO text so the init block can parse it back, and it is
                // written even when the body is null.
                preferences.putString(keyBodyRewardsRecordDate, pageRecord.toString())

                // A null cursor means the first page, so the old file and state are dropped and
                // the merge below starts from nothing.
                if (cursor == null) {
                    historyFlow.value = null
                    storage.deleteFile("PointsHistoryRecordResponseData.json")
                }

                mRecordResponse?.let {

                    val cacheResponse = storage.readFile("PointsHistoryRecordResponseData.json")
                        ?.let { cached -> JsonProvider.json.decodeFromString(PointsHistoryApiModel.serializer(), cached) }
                    // Cached records come first, so when an id repeats, the earlier copy is the
                    // one kept.
                    val newRecords = cacheResponse?.data.orEmpty() + it.data.orEmpty()

                    // keep the first record for each point id
                    val dedupedRecord: List<PointsHistoryRecordApiModel?> =
                        newRecords.distinctBy { it?.pointId }

                    val respRecord = PointsHistoryApiModel(it.totalRecords, dedupedRecord)

                    storage.writeFile(
                        "PointsHistoryRecordResponseData.json",
                        JsonProvider.json.encodeToString(PointsHistoryApiModel.serializer(), respRecord)
                    )

                    val model = parseTransactions(respRecord)

                    // For example, offset 25 gives 50; with 40 total records, no next handle is
                    // made.
                    val nextOffset = offset + limit
                    val nextHandle = if (nextOffset < model.totalRecords) PageHandle(nextOffset) else null

                    val data = PointHistoryCachedData(
                        model.points,
                        nextHandle,
                        pageRecord
                    )

                    historyState.value = data

                    return PointsHistoryPage(model.points, nextHandle, pageRecord)
                }
            }

            is Left -> {}
        }


        // This is reached on an error result or a null response body.
        return null
    }
}
