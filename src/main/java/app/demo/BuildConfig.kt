/*
 * Groups the build type, three base URLs and the version number into one immutable value, printed
 * under the label UiState.
 */
package app.demo

data class BuildConfig(
    val buildType: String,
    val bondBaseUrl: String,
    val mgtBaseUrl: String,
    val sfccBaseUrl: String,
    val versionNumber: String,
) {
    override fun toString(): String =
        "UiState(buildType=$buildType, bondBaseUrl=$bondBaseUrl, mgtBaseUrl=$mgtBaseUrl, " +
            "sfccBaseUrl=$sfccBaseUrl, versionNumber=$versionNumber)"
}
