/*
 * Holds the client configuration, two ActionInvoker stores, the BuildFlavor and an OS label for a
 * DeviceInfoSource, all fixed once in the constructor.
 */
package app.events3

import app.actions.ActionInvoker
import app.build.BuildFlavor
import device.DeviceInfoSource
import settings.ClientConfigData
import ui.UiHelpers

class AndroidDeviceInfo : DeviceInfoSource {
    val sessionInfo: BuildFlavor
    val secondaryStore: ActionInvoker
    val primaryStore: ActionInvoker
    val configuration: ClientConfigData
    val osVersionLabel: String

    constructor(
        configuration: ClientConfigData,
        deviceOSVersion: String,
        uiHelpers: UiHelpers,
        primaryStore: ActionInvoker,
        secondaryStore: ActionInvoker,
        sessionInfo: BuildFlavor
    ) {
        this.configuration = configuration
        this.primaryStore = primaryStore
        this.secondaryStore = secondaryStore
        this.sessionInfo = sessionInfo
        // The label is the version string with "Android " in front, e.g. "14" becomes "Android
        // 14"; it is built once here.
        this.osVersionLabel = "Android ".plus(deviceOSVersion)
    }
}
