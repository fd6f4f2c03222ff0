/*
 * Prefetches encoded images into Fresco's cache for a batch of relative image paths and, for
 * module images, reports each image's outcome through a MutableLiveData. Callers only get it
 * through newInstance, typed as BatchImageService. Each loadImages variant builds a URI with
 * ImageUtils, skips any image already in the bitmap memory cache, requests the rest with
 * buildRequest, and subscribes with an executor that runs callbacks on the delivering thread. The
 * LiveData variant changes the ModuleImageStatus it holds in place and posts that same object
 * after every status change.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.content

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.ModuleImageStatus
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.RotationOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.Executor

class BatchImageLoader private constructor(private val context: Context) : BatchImageService {
    /**
     * Companion creates an object and encapsulates with BatchImageService.class
     */
    companion object {
        /**
         * The constructor is private, so this factory is the only way to create an instance, and
         * it exposes only the interface methods.
         */
        @JvmStatic
        fun newInstance(context: Context): BatchImageService {
            return BatchImageLoader(context)
        }
    }

    /**
     * FULL_FETCH as the lowest permitted level lets the pipeline go past its caches to the
     * network, and progressive rendering and local thumbnail previews are turned off.
     */
    private fun buildRequest(uri: Uri, decodeOptions: ImageDecodeOptions): ImageRequest {
        return ImageRequestBuilder.newBuilderWithSource(uri)
            .setImageDecodeOptions(decodeOptions)
            .setRotationOptions(RotationOptions.autoRotate())
            .setLocalThumbnailPreviewsEnabled(false)
            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
            .setProgressiveRenderingEnabled(false)
            .build()
    }

    /**
     * Runs the given runnable on the calling thread.
     */
    private fun runInline(runnable: Runnable) {
        runnable.run()
    }

    /**
     * Runs the given runnable on the calling thread.
     */
    private fun runInlineForLiveData(runnable: Runnable) {
        // Callbacks run here may be on a background thread, which is why the LiveData callbacks
        // use postValue instead of setValue.
        runnable.run()
    }

    /**
     * Downloads the given images into the cache.
     *
     * @param relativeUrls  relative paths of the images to be loaded.
     */
    override fun loadImages(relativeUrls: List<String?>?) {
        loadImages(relativeUrls, false)
    }

    override fun loadImages(relativeUrls: List<String?>?, fullImage: Boolean) {
        // A null or empty list returns before Fresco's pipeline is touched.
        if (relativeUrls == null || relativeUrls.isEmpty()) {
            return
        }
        val imagePipeline = Fresco.getImagePipeline()
        val decodeOptions = ImageDecodeOptions.newBuilder().build()
        for (urlVal in relativeUrls) {
            // With fullImage true, width 0 is passed to ImageUtils; otherwise the screen width
            // decides the width segment of the URL.
            val uri =
                if (fullImage) ImageUtils.buildImageURI(0, urlVal, context) else ImageUtils
                    .buildImageURI(urlVal, context)
            // Only the bitmap memory cache is checked, so an image that is only in a disk cache is
            // still requested.
            if (imagePipeline.isInBitmapMemoryCache(uri)) continue
            val dataSource = imagePipeline.fetchEncodedImage(buildRequest(uri, decodeOptions), context)
            dataSource.subscribe(
                object : DataSubscriber<CloseableReference<PooledByteBuffer>> {
                    // The fetched bytes are not read; the fetch is done for its caching side
                    // effect, and closing releases the data source.
                    override fun onNewResult(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        dataSource.close()
                    }

                    override fun onFailure(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        dataSource.close()
                    }

                    override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        dataSource.close()
                    }

                    // Progress updates are ignored.
                    override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {}
                },
                object : Executor {
                    override fun execute(command: Runnable) {
                        runInline(command)
                    }
                }
            )
        }
    }

    /**
     * This method used to load module images from the module data and update
     * the ModuleImageStatus value for every single image download
     */
    override fun loadImages(liveData: MutableLiveData<ModuleImageStatus>?) {
        // Callers must set a ModuleImageStatus on the LiveData before calling, or an
        // IllegalArgumentException is thrown.
        if (liveData == null || liveData.value == null) {
            throw IllegalArgumentException("LiveData value cannot not be null...")
        }
        val imagePipeline = Fresco.getImagePipeline()
        val decodeOptions = ImageDecodeOptions.newBuilder().build()
        val moduleImageStatus = liveData.value
        moduleImageStatus?.clearCompletedList()
        // A status with no image list gives a count of 0, so the loop does not run and nothing is
        // posted.
        val count = moduleImageStatus?.images?.size ?: 0
        for (i in 0 until count) {
            val moduleImage = moduleImageStatus?.images?.get(i)
            // Every image is marked InProgress before its cache check, so observers can tell
            // pending images from finished ones.
            moduleImage?.imageStatus = LBABaseModuleImage.ImageStatus.InProgress
            val uri = ImageUtils.buildImageURI(moduleImage?.src, context)
            // A cached image is marked Success at once and posted, with no fetch.
            if (imagePipeline.isInBitmapMemoryCache(uri)) {
                moduleImageStatus?.updateStatusAtPosition(LBABaseModuleImage.ImageStatus.Success, i)
                liveData.postValue(moduleImageStatus)
                continue
            }
            // The position is copied so the asynchronous callbacks below update the status at the
            // right index.
            val index = i
            val dataSource = imagePipeline.fetchEncodedImage(buildRequest(uri, decodeOptions), context)
            dataSource.subscribe(
                object : DataSubscriber<CloseableReference<PooledByteBuffer>> {
                    override fun onNewResult(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        // The same ModuleImageStatus object is posted each time, so observers see
                        // every earlier update along with this one.
                        moduleImageStatus?.updateStatusAtPosition(LBABaseModuleImage.ImageStatus.Success, index)
                        liveData.postValue(moduleImageStatus)
                        dataSource.close()
                    }

                    override fun onFailure(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        // A failed fetch is recorded as Fail, so the batch can still complete.
                        moduleImageStatus?.updateStatusAtPosition(LBABaseModuleImage.ImageStatus.Fail, index)
                        liveData.postValue(moduleImageStatus)
                        dataSource.close()
                    }

                    override fun onCancellation(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {
                        // A cancelled fetch is recorded as Fail, the same as a failed one.
                        moduleImageStatus?.updateStatusAtPosition(LBABaseModuleImage.ImageStatus.Fail, index)
                        liveData.postValue(moduleImageStatus)
                        dataSource.close()
                    }

                    override fun onProgressUpdate(dataSource: DataSource<CloseableReference<PooledByteBuffer>>) {}
                },
                object : Executor {
                    override fun execute(command: Runnable) {
                        runInlineForLiveData(command)
                    }
                }
            )
        }
    }
}
