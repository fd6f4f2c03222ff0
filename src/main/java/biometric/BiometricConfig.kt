package biometric

/**
 * What the sign-in prompt shows: its title and subtitle, the text of the button that closes it,
 * and whether the device's screen lock may stand in for a fingerprint or face.
 */
data class BiometricConfig(
    val title: String,
    val negativeButtonText: String,
    val subtitle: String? = null,
    val allowDeviceCredential: Boolean = false
)
