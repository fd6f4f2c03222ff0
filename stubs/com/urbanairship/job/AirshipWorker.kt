// Stand-in for the Urban Airship SDK's job worker (com.urbanairship.job.AirshipWorker), which no registry here
// serves. The SDK's jobs run in it; there are no Airship components here to run them, so a job's action is
// logged and the work ends.
package com.urbanairship.job

import android.content.Context
import android.util.Log
import androidx.work.Worker
import androidx.work.WorkerParameters

class AirshipWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        Log.d("AirshipWorker", "job ${inputData.getString("action")} of ${inputData.getString("component")}")
        return Result.success()
    }
}
