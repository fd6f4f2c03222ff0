package device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/** The device facts that the older app's services send with their requests. */
class DeviceInfo(private val context: Context, private val maxLength: Int) {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String =
        (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "").take(maxLength)

    fun getModel(): String = (Build.MODEL ?: "").take(maxLength)

    fun getBrand(): String = (Build.BRAND ?: "").take(maxLength)
}
