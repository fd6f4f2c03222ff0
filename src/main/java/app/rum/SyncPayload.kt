/*
 * Pairs schedule data with a timestamp and optional remote data info, and prints them labelled
 * Payload.
 */
package app.rum

import app.remoteinfo.RemoteDataInfo

data class SyncPayload(
    val data: ScheduleData,
    val timestamp: Long,
    val remoteDataInfo: RemoteDataInfo?
) {
    override fun toString(): String =
        "Payload(data=$data, timestamp=$timestamp, remoteDataInfo=$remoteDataInfo)"
}
