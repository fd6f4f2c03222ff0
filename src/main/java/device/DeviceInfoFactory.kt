package device

import android.content.Context

object DeviceInfoFactory {
    /** [maxLength] caps each value's length. */
    fun create(context: Context, maxLength: Int): DeviceInfo = DeviceInfo(context.applicationContext, maxLength)
}
