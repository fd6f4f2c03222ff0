/*
 * Produces one of two unexpected-status messages, chosen by which public constructor built the
 * instance, with the status code inserted into the text.
 */
package app.sdk

import com.datadog.android.api.net.Request

class UnexpectedStateMessage private constructor(val kind: Int, val statusCode: Int) : Function0<String> {

    constructor(statusCode: Int) : this(0, statusCode)

    // The request argument only selects the upload-error message.
    constructor(statusCode: Int, request: Request?) : this(1, statusCode)

    override fun invoke(): String = when (kind) {
        0 -> "Unexpected app state $statusCode "
        else -> "Unexpected status code $statusCode on upload request: RUM Request"
    }
}
