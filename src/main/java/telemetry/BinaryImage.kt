package telemetry

import com.datadog.android.rum.model.ErrorEvent

/** Datadog RUM's binary image of an error's crash report, under the name its parser returns. */
typealias BinaryImage = ErrorEvent.BinaryImage

/** A binary image from its fields in the order the parser reads them, handed on to Datadog's model. */
fun BinaryImage(
    uuid: String,
    name: String,
    loadAddress: String?,
    maxAddress: String?,
    arch: String?,
    isSystem: Boolean,
): BinaryImage = ErrorEvent.BinaryImage(uuid, name, isSystem, loadAddress, maxAddress, arch)
