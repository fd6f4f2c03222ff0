package logging

import com.lansano.otpublishers.headless.Internal.Log.OTLogger

/** The consent kit's log helper: a message with its detail appended, logged under the tag at the given priority. */
object LogHelper {
    @JvmStatic
    fun log(message: String, level: Int, detail: String, tag: String) = OTLogger.c(tag, level, message + detail)
}
