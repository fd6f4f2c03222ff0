/*
 * Schedules a one-off background upload job through WorkManager, and parses a JSON object into a
 * Fid value. scheduleUploadWorker builds a delayed request for UploadWorker that needs a
 * non-roaming network, marks it with the instance name, and enqueues it under a fixed unique name.
 * parseFid reads three fields and turns the listed read failures into JsonParseException. The two
 * methods share no state.
 */
package app.util

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import com.datadog.android.api.InternalLogger
import com.datadog.android.core.UploadWorker
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent.Fid
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

object SubMenuMapper {

    @JvmStatic
    fun scheduleUploadWorker(context: Context, instanceName: String, internalLogger: InternalLogger) {
        // One target serves the success log; the failure log also adds telemetry.
        val source = InternalLogger.Target.MAINTAINER

        try {
            val workManager = WorkManagerImpl.getInstance(context)
            val workCondition: NetworkType = NetworkType.NOT_ROAMING
            val constraints = Constraints(workCondition, false, false, false, false, -1L, -1L, LinkedHashSet<Constraints.ContentUriTrigger>().toSet())
            // The tag and the input data both carry instanceName, and the job waits at least 5000
            // ms after enqueueing before it runs.
            val workRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java).setConstraints(constraints).addTag("DatadogBackgroundUpload/$instanceName").setInitialDelay(
                5000,
                TimeUnit.MILLISECONDS
            ).setInputData(Data.Builder().putString("_dd.sdk.instanceName", instanceName).build()).build()
            val workRequests = java.util.Collections.singletonList(workRequest)
            // ExistingWorkPolicy.REPLACE under "DatadogUploadWorker" replaces pending work of that
            // unique name, so repeated calls keep one queued job.
            val workEnqueuer = WorkContinuationImpl(
                workManager,
                "DatadogUploadWorker",
                ExistingWorkPolicy.REPLACE,
                workRequests
            )
            workEnqueuer.enqueue()
            internalLogger.log(InternalLogger.Level.INFO, source, { "Upload worker scheduled" })
        } catch (e: Exception) {
            // Every exception is logged and swallowed, so callers never see a scheduling failure.
            internalLogger.log(InternalLogger.Level.ERROR, listOf(source, InternalLogger.Target.TELEMETRY), { "Failed to schedule the upload worker" }, e)
        }
    }

    @JvmStatic
    fun parseFid(t: JsonObject): Fid {
        return try {
            // A missing "duration" or "timestamp" key gives null from get, so asLong throws
            // NullPointerException, which is caught below.
            val duration = t.get("duration").asLong
            val timestamp = t.get("timestamp").asLong
            // The safe call leaves targetSelector null when the key is absent.
            val targetSelector = t.get("target_selector")?.asString
            Fid(
                duration = duration,
                timestamp = timestamp,
                targetSelector = targetSelector
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Fid", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Fid", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Fid", e)
        }
    }

}
