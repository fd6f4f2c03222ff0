/*
 * Derives a display name (kind 0) or the major OS version (any other kind) from a DeviceInfo.
 */
package app.device3

import kotlin.jvm.internal.Lambda

class DeviceNameSupplier(private val deviceInfo: DeviceInfo, private val kind: Int) : Lambda<String>(0), () -> String {
  override fun invoke(): String =
    when(kind){
      0 -> with(deviceInfo){
        // Brand "B" with model "1" gives "B 1", but model "B 1" stays "B 1".
        val modelName = if (manufacturer.isBlank() || model.startsWith(manufacturer)) model else "$manufacturer $model"
        modelName
      }
      else -> with(deviceInfo){
        // "12.1" gives "12"; a version with no dot returns whole.
        osVersion.split('.').first()
      }
    }
}
