package com.lansano.otpublishers.headless.Internal.Log

import android.util.Log

/**
 * The consent kit's logger: each message goes to the device log under its tag at the given
 * android.util.Log priority (3 debug, 4 info, 5 warn, 6 error).
 */
object OTLogger {
    @JvmStatic
    fun c(tag: String?, level: Int, message: String) {
        Log.println(level, tag, message)
    }

    @JvmStatic
    fun log(tag: String, level: Int, message: String) = c(tag, level, message)
}
