/*
 * Bundles storage, a feature name and file, and a logger with an upload context that is either a
 * FeatureConfig or a StorageConfig. The private constructor stores either kind in the untyped
 * uploadContext, so readers must check its type. The FeatureConfig overload also requires a
 * non-null featureName.
 */
package storage

import featureconfig.FeatureConfig
import java.io.File
import logging.InternalLogger
import storageconfig.StorageConfig
import video.VideoItem

class FeatureStorageContext private constructor(
    val storage: VideoItem?,
    val featureName: String?,
    val featureFile: File?,
    val internalLogger: InternalLogger,
    val uploadContext: Any?
) {
    constructor(
        storage: VideoItem?,
        featureName: String,
        featureFile: File?,
        internalLogger: InternalLogger,
        featureConfig: FeatureConfig?
    ) : this(
        storage = storage,
        featureName = featureName,
        featureFile = featureFile,
        internalLogger = internalLogger,
        uploadContext = featureConfig
    )

    constructor(
        storage: VideoItem?,
        featureName: String?,
        featureFile: File?,
        internalLogger: InternalLogger,
        storageConfig: StorageConfig?
    ) : this(
        storage = storage,
        featureName = featureName,
        featureFile = featureFile,
        internalLogger = internalLogger,
        uploadContext = storageConfig
    )

    companion object {
        // One shared zero-length array, for wherever an empty byte result is needed without
        // allocating a new one.
        @JvmField
        val EMPTY_BYTE_ARRAY = ByteArray(0)
    }
}
