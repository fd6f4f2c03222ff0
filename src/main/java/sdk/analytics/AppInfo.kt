package sdk.analytics

/** The app and device facts sent with each analytics event. */
data class AppInfo(
    val appId: String,
    val appName: String,
    val clientOS: String,
    val clientSDKVersion: String,
    val merchantAppVersion: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val isSimulator: Boolean,
)
