package com.lansano.otpublishers.headless.Internal

/** The consent kit's string checks, under the coded name its UI and data helpers call. */
object a_2 {
    /** Whether [value] is absent or empty. */
    @JvmStatic
    fun l(value: String?): Boolean = value.isNullOrEmpty()
}
