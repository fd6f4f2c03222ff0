package app.camera

import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.QuirkSettings

/**
 * The settings the app's metadata asks for: whether a quirk a device has is on by default, and the quirk classes forced
 * on and off (each a [Quirk]), built with CameraX's own builder.
 */
@Suppress("UNCHECKED_CAST")
fun QuirkSettings(enabledWhenDeviceHasQuirk: Boolean, forceEnabled: Set<Class<*>>, forceDisabled: Set<Class<*>>): QuirkSettings =
    QuirkSettings.Builder()
        .setEnabledWhenDeviceHasQuirk(enabledWhenDeviceHasQuirk)
        .forceEnableQuirks(forceEnabled as Set<Class<out Quirk>>)
        .forceDisableQuirks(forceDisabled as Set<Class<out Quirk>>)
        .build()
