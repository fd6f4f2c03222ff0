/*
 * Captures the device's SDK_INT as a decimal string at construction, such as "33".
 */
package app.device2;

import android.os.Build;

public final class SdkVersionInfo {
    public final String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
}
