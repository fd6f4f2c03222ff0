package app.root

import okhttp3.Response

/**
 * An HTTP response as received, for the error that reports its status line.
 */
class HttpResponseHolder(val rawResponse: Response)
