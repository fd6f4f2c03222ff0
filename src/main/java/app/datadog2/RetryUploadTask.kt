/*
 * Runs one upload pass for a feature. It reads the feature's next stored batch, uploads it with
 * the current context, and confirms the batch back to storage. When the result is a
 * RetryableResult, it offers a fresh task into the shared queue. The code here only adds to
 * retryQueue and never takes from it.
 */
package app.datadog2

import java.util.LinkedList
import confirmation.ID_FOR_RETRY
import device.DeviceContext
import features.FeatureScope
import storage.EventStub
import app.events4.PanelListener
import upload.DatadogContext
import upload.RetryableResult
import upload.UploadResult

/**
 * A [Runnable] that uploads the next batch of [feature] and queues a new task when the upload result is retryable.
 */
class RetryUploadTask(
    val retryQueue: LinkedList<RetryUploadTask>,
    val worker: SdkCore,
    val feature: FeatureScope
) : Runnable {

    // region Runnable


    override fun run() {


        val datadogContext: DeviceContext? = worker.getContext()
        // With no context yet, the task returns before reading any batch and queues no follow-up.
        if (datadogContext == null) {

            return
        }

        feature.let { featureScope ->
            val featureUploader: PanelListener = featureScope.storage
            val uploadManager: DatadogContext = featureScope.uploader
            val batchId = featureUploader.readNextBatch()
            // An empty store also ends the pass without queuing a retry.
            if (batchId == null) {


                return
            }
            val batchInfo: EventStub = batchId.id
            val uploadStatus: UploadResult = uploadManager.upload(
                datadogContext,
                batchId.data,
                batchId.metadata,
                batchInfo
            )
            // The last argument is the negation of shouldRetry, so it is true only for results
            // that are not to be retried.
            featureUploader.confirmBatchRead(batchInfo, ID_FOR_RETRY(uploadStatus.code), uploadStatus.shouldRetry.not())
            if (uploadStatus is RetryableResult) {
                // The new task shares the same queue, worker and feature scope, so repeated
                // retryable results keep adding one task per pass.
                retryQueue.offer(RetryUploadTask(retryQueue, worker,featureScope))
            }
        }
    }

    // endregion
}
