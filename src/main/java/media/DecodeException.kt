package media

import java.io.IOException

/** An image that could not be decoded. */
class DecodeException(message: String, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String) = DecodeException(message, cause)
    }
}
