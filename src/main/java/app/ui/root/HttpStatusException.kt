/*
 * A RuntimeException that carries an integer code naming the kind of failure. Each constructor
 * feeds a different source into the message (free text, a cause, a Parcel, or an HTTP response),
 * and some of them fix the code themselves: 24 for the Parcel form and 10 for the HTTP form. For
 * code 0 the message getter always returns a fixed chain-of-causes header instead of the stored
 * message.
 */
package app.ui.root

import android.os.Parcel
import app.root.HttpResponseHolder
import java.util.Objects

/**
 * Runtime exception shared by several kinds of failure; [code] tells which kind it stands for.
 */
public open class HttpStatusException : RuntimeException {

    /**
     * Set exactly once by every constructor and never changed afterwards.
     */
    @JvmField
    public val code: Int

    public constructor(code: Int) : super() {
        this.code = code
    }

    public constructor(code: Int, message: String?, cause: Throwable?) : super(message, cause) {
        this.code = code
    }

    public constructor(code: Int, message: String?, flag: Boolean) : super(message) {
        this.code = code
    }

    public constructor(code: Int, cause: Throwable?) : super(cause) {
        this.code = code
    }

    /**
     * The message is always this fixed text; only the code comes from the caller.
     */
    public constructor(code: Int, flag: Boolean) :
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).") {
        this.code = code
    }

    /**
     * The code is always 24. The message appends the parcel's read position and total size, so
     * "bad data" at position 8 of 64 bytes becomes "bad data Parcel: pos=8 size=64".
     */
    public constructor(message: String, parcel: Parcel) :
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize()) {
        this.code = 24
    }

    public constructor(message: String, code: Int) : super(message) {
        this.code = code
    }

    /**
     * The code is always 10, and the message is built from the raw response before this body runs.
     */
    public constructor(response: HttpResponseHolder) : super(httpMessage(response)) {
        this.code = 10
    }

    /**
     * Code 0 overrides whatever message a constructor passed. Any other code returns the stored
     * message, which may be null for the code-only and cause-only constructors.
     */
    override val message: String?
        get() = if (code == 0) "Chain of Causes for CompositeException In Order Received =>" else super.message

    private companion object {
        // Builds the "HTTP <status> <reason>" text from the raw response.
        fun httpMessage(response: HttpResponseHolder): String {
            // Throws NullPointerException with "response == null" before any field is read.
            Objects.requireNonNull(response, "response == null")
            val rawResponse = response.rawResponse
            // A status of 404 with reason "Not Found" gives "HTTP 404 Not Found".
            return "HTTP " + rawResponse.code + " " + rawResponse.message
        }
    }
}
